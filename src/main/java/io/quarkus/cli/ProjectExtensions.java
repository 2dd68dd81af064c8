/*
 * Groups the extension subcommands under extension, alias ext. Run alone, it runs its list
 * subcommand.
 */
package io.quarkus.cli;

import java.util.concurrent.Callable;

import picocli.CommandLine;

@CommandLine.Command(name = "extension", aliases = { "ext" },
        description = "Configure extensions of an existing project.",
        subcommands = { ProjectExtensionsList.class, ProjectExtensionsCategories.class, ProjectExtensionsAdd.class,
                ProjectExtensionsRemove.class })
public class ProjectExtensions implements Callable<Integer> {

    @CommandLine.Spec
    CommandLine.Model.CommandSpec spec;

    @Override
    public Integer call() {
        // execute runs list with no arguments, so it shows the installed extensions unfiltered and
        // returns list's exit code.
        return spec.commandLine().getSubcommands().get("list").execute();
    }
}
