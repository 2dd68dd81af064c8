/*
 * Lists extensions in one of two modes. By default it shows the installed ones, taken from the
 * build file's dependencies. With --installable it shows the catalog extensions not yet among
 * them. Both modes pass each entry through matches, which applies --search and --category
 * together.
 */
package io.quarkus.cli;

import io.quarkus.cli.build.BaseBuildCommand;
import io.quarkus.devtools.project.BuildTool;

import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import picocli.CommandLine;

@CommandLine.Command(name = "list", aliases = { "ls" },
        description = "List the installed extensions, or those that can be installed.")
public class ProjectExtensionsList extends BaseBuildCommand {

    @CommandLine.Option(names = { "-i", "--installable" }, description = "List the extensions that can be installed.")
    boolean installable;

    @CommandLine.Option(names = { "-s", "--search" }, paramLabel = "PATTERN", description = "Only the extensions whose id or name holds the pattern.")
    String search;

    @CommandLine.Option(names = "--category", paramLabel = "ID", description = "Only the extensions of the category.")
    String category;

    @Override
    public Integer call() throws Exception {
        BuildTool tool = buildTool();
        // Dependencies are read once as group:artifact strings and compared with each catalog
        // extension's artifact.
        List<String> installed = tool.getDependencies(Files.readString(projectRoot().resolve(tool.getBuildFile())));
        PrintWriter out = spec.commandLine().getOut();
        if (installable) {
            out.println("Extensions that can be installed:");
            ExtensionCatalog.extensions().stream()
                    .filter(e -> !installed.contains(e.artifact()) && matches(e.artifactId(), e.name(), e.category()))
                    .forEach(e -> out.printf("%-45s %s%n", e.artifactId(), e.name()));
        } else {
            out.println("Installed extensions:");
            // Only dependencies whose group is io.quarkus are listed; others never appear, even if
            // the catalog has them.
            for (String artifact : installed.stream().filter(a -> a.startsWith("io.quarkus:")).toList()) {
                // find is given group:artifact, so it matches on the catalog artifact. A
                // dependency missing from the catalog still prints, with an empty name and a null
                // category.
                Optional<ExtensionCatalog.Extension> extension = ExtensionCatalog.find(artifact);
                String artifactId = artifact.substring(artifact.indexOf(':') + 1);
                String name = extension.map(ExtensionCatalog.Extension::name).orElse("");
                if (matches(artifactId, name, extension.map(ExtensionCatalog.Extension::category).orElse(null))) {
                    out.printf("%-45s %s%n", artifactId, name);
                }
            }
        }
        return CommandLine.ExitCode.OK;
    }

    // Both filters must pass, and an unset filter passes everything. The search is a
    // case-insensitive substring test on the artifact id, a space and the name, so the pattern
    // HEALTH matches an artifact id ending in smallrye-health. The category must match exactly, so
    // an entry with no category fails any --category.
    private boolean matches(String artifactId, String name, String extensionCategory) {
        return (search == null || (artifactId + " " + name).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)))
                && (category == null || category.equals(extensionCategory));
    }
}
