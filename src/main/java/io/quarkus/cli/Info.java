/*
 * Runs the build tool's project-info goal through the BuildToolRun mixin, with no extra
 * properties.
 */
package io.quarkus.cli;

import io.quarkus.cli.build.BaseBuildCommand;
import io.quarkus.cli.build.BuildToolRun;
import io.quarkus.devtools.project.BuildTool;

import java.util.List;
import java.util.Map;

import picocli.CommandLine;

@CommandLine.Command(name = "info", description = "Display project information and verify versions health (platform and extensions).")
public class Info extends BaseBuildCommand {

    @CommandLine.Mixin
    BuildToolRun run;

    @Override
    public Integer call() throws Exception {
        BuildTool tool = buildTool();
        // Maven gets quarkus:info and any other tool gets quarkusInfo; the tool's exit code
        // becomes the command's exit code.
        return run.run(projectRoot(), tool, List.of(tool == BuildTool.MAVEN ? "quarkus:info" : "quarkusInfo"), Map.of());
    }
}
