/*
 * The test command runs the tests continuously: the quarkus:test goal for Maven, the quarkusTest
 * task for any other tool, with no properties of its own.
 */
package io.quarkus.cli;

import io.quarkus.cli.build.BaseBuildCommand;
import io.quarkus.cli.build.BuildToolRun;
import io.quarkus.devtools.project.BuildTool;

import java.util.List;
import java.util.Map;

import picocli.CommandLine;

@CommandLine.Command(name = "test", description = "Run the current project in continuous testing mode.")
public class Test extends BaseBuildCommand {

    @CommandLine.Mixin
    BuildToolRun run;

    @Override
    public Integer call() throws Exception {
        // Throws IllegalStateException before anything runs when the directory has no build file.
        BuildTool tool = buildTool();
        return run.run(projectRoot(), tool, List.of(tool == BuildTool.MAVEN ? "quarkus:test" : "quarkusTest"), Map.of());
    }
}
