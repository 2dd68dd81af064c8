/*
 * Runs the project's build tool for the build command. The options become tool arguments, and
 * --native adds a native package type property.
 */
package io.quarkus.cli;

import io.quarkus.cli.build.BaseBuildCommand;
import io.quarkus.cli.build.BuildToolRun;
import io.quarkus.devtools.project.BuildTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import picocli.CommandLine;

@CommandLine.Command(name = "build", description = "Build the current project.")
public class Build extends BaseBuildCommand {

    @CommandLine.Mixin
    BuildToolRun run;

    @CommandLine.Option(names = "--clean", description = "Clean the project first.")
    boolean clean;

    @CommandLine.Option(names = "--no-tests", description = "Skip the tests.")
    boolean noTests;

    @CommandLine.Option(names = "--native", description = "Build a native executable.")
    boolean buildNative;

    @Override
    public Integer call() throws Exception {
        BuildTool tool = buildTool();
        List<String> arguments = new ArrayList<>();
        if (clean) {
            arguments.add("clean");
        }
        // Maven runs install and every other tool runs build. With --clean and --no-tests, Maven
        // gets clean install -DskipTests, and the other tools get clean build -x test.
        arguments.add(tool == BuildTool.MAVEN ? "install" : "build");
        if (noTests) {
            arguments.addAll(tool == BuildTool.MAVEN ? List.of("-DskipTests") : List.of("-x", "test"));
        }
        return run.run(projectRoot(), tool, arguments, buildNative ? Map.of("quarkus.package.type", "native") : Map.of());
    }
}
