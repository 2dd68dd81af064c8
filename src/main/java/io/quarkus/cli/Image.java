/*
 * The image command groups the build and push subcommands.
 */
package io.quarkus.cli;

import java.util.concurrent.Callable;

import picocli.CommandLine;

@CommandLine.Command(name = "image", description = "Build or push project container image.",
        subcommands = { io.quarkus.cli.image.Build.class, io.quarkus.cli.image.Push.class })
public class Image implements Callable<Integer> {

    @CommandLine.Spec
    CommandLine.Model.CommandSpec spec;

    @Override
    public Integer call() {
        // Run without a subcommand, it prints the usage, which lists build and push, and returns
        // 0.
        spec.commandLine().usage(spec.commandLine().getOut());
        return 0;
    }
}
