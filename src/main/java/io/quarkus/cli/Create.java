/*
 * The create command lists project types as subcommands.
 */
package io.quarkus.cli;

import java.util.concurrent.Callable;

import picocli.CommandLine;

@CommandLine.Command(name = "create", description = "Create a new project.",
        subcommands = { CreateApp.class, CreateCli.class, CreateExtension.class })
public class Create implements Callable<Integer> {

    @CommandLine.Spec
    CommandLine.Model.CommandSpec spec;

    @Override
    public Integer call() {
        spec.commandLine().getOut().println("Creating an application (the default project type, see --help).");
        // Executes app with no arguments, so app runs with its own defaults; the exit code is
        // app's.
        return spec.commandLine().getSubcommands().get("app").execute();
    }
}
