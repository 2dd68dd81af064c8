/*
 * Prints each catalog category with its id, its name and the number of catalog extensions whose
 * category equals that id.
 */
package io.quarkus.cli;

import io.quarkus.cli.build.BaseBuildCommand;

import picocli.CommandLine;

@CommandLine.Command(name = "categories", aliases = { "cat" },
        description = "List the extension categories.")
public class ProjectExtensionsCategories extends BaseBuildCommand {

    @Override
    public Integer call() {
        // The result is unused, but the call throws when the current directory has no build file,
        // so the listing only works inside a project.
        buildTool();
        for (ExtensionCatalog.Category category : ExtensionCatalog.categories()) {
            long count = ExtensionCatalog.extensions().stream().filter(e -> e.category().equals(category.id())).count();
            // Id and name are each padded to at least 16 columns; longer values push the count to
            // the right.
            spec.commandLine().getOut().printf("%-16s %-16s %d extensions%n", category.id(), category.name(), count);
        }
        return CommandLine.ExitCode.OK;
    }
}
