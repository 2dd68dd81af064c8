package io.quarkus.cli.build;

import io.quarkus.devtools.project.BuildTool;

import java.nio.file.Path;
import java.util.concurrent.Callable;

import picocli.CommandLine;

/**
 * A command that works on the project in the current directory.
 */
public abstract class BaseBuildCommand implements Callable<Integer> {

    @CommandLine.Spec
    protected CommandLine.Model.CommandSpec spec;

    protected Path projectRoot() {
        return Path.of(System.getProperty("user.dir")).toAbsolutePath();
    }

    /**
     * @throws IllegalStateException when the project has no build file
     */
    protected BuildTool buildTool() {
        return BuildTool.of(projectRoot());
    }
}
