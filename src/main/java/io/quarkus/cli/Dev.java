/*
 * Runs the project in dev mode by passing a list of build-tool goals to the BuildToolRun mixin,
 * which carries --dry-run, -D and --offline.
 */
package io.quarkus.cli;

import io.quarkus.cli.build.BaseBuildCommand;
import io.quarkus.cli.build.BuildToolRun;
import io.quarkus.devtools.project.BuildTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import picocli.CommandLine;

@CommandLine.Command(name = "dev", description = "Run the current project in dev (live coding) mode.")
public class Dev extends BaseBuildCommand {

    @CommandLine.Mixin
    BuildToolRun run;

    @CommandLine.Option(names = "--clean", description = "Clean the project first.")
    boolean clean;

    @Override
    public Integer call() throws Exception {
        BuildTool tool = buildTool();
        List<String> arguments = new ArrayList<>();
        // clean goes first so the project is cleaned before dev mode starts; for example, Maven
        // with --clean runs clean quarkus:dev.
        if (clean) {
            arguments.add("clean");
        }
        // Any tool other than Maven gets the Gradle task name.
        arguments.add(tool == BuildTool.MAVEN ? "quarkus:dev" : "quarkusDev");
        return run.run(projectRoot(), tool, arguments, Map.of());
    }
}
