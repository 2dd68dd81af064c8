package io.quarkus.cli;

import io.quarkus.cli.build.BuildToolRun;
import io.quarkus.devtools.project.BuildTool;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import picocli.CommandLine;

/**
 * A command that packages the project with properties of its own. A subcommand of such a command runs what
 * its parent runs, with its own properties added.
 */
public abstract class BuildToolDelegatingCommand implements Callable<Integer> {

    @CommandLine.Mixin
    BuildToolRun run;

    @CommandLine.ParentCommand
    Object parent;

    @CommandLine.Spec
    protected CommandLine.Model.CommandSpec spec;

    /**
     * Puts the properties that this command passes on to the build tool.
     */
    protected void addProperties(Map<String, String> properties) {
        if (parent instanceof BuildToolDelegatingCommand parentCommand) {
            parentCommand.addProperties(properties);
        }
    }

    @Override
    public Integer call() throws Exception {
        Path projectRoot = Path.of(System.getProperty("user.dir")).toAbsolutePath();
        BuildTool tool = BuildTool.of(projectRoot);
        if (parent instanceof BuildToolDelegatingCommand parentCommand) {
            run.inherit(parentCommand.run);
        }
        Map<String, String> properties = new LinkedHashMap<>();
        addProperties(properties);
        return run.run(projectRoot, tool, List.of(tool == BuildTool.MAVEN ? "package" : "build"), properties);
    }
}
