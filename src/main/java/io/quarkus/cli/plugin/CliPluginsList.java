/*
 * Picocli "list" (alias "ls") command that prints the plugins from the catalog returned by
 * readPlugins, or, with -i, the quarkus- executables on the PATH that are not yet installed.
 */
package io.quarkus.cli.plugin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.PrintWriter;
import java.nio.file.Path;
import java.util.Map;

import picocli.CommandLine;

@CommandLine.Command(name = "list", aliases = { "ls" }, description = "List the installed plugins.")
public class CliPluginsList extends CliPluginsBase {

    @CommandLine.Option(names = { "-i", "--installable" }, description = "List the plugins on the PATH that can be installed.")
    boolean installable;

    @Override
    public Integer call() throws Exception {
        PrintWriter out = spec.commandLine().getOut();
        ObjectNode plugins = readPlugins();
        if (installable) {
            // installablePlugins drops names already in the catalog and returns the rest sorted by
            // name, each with the first matching file found on the PATH.
            Map<String, Path> found = installablePlugins(plugins);
            out.println(found.isEmpty() ? "No plugin on the PATH can be installed." : "Plugins that can be installed:");
            found.forEach((name, file) -> out.printf("%-16s %s%n", name, file));
        } else if (plugins.isEmpty()) {
            out.println("No plugin is installed.");
        } else {
            // The header uses the same column widths as describe, so names and types line up under
            // it.
            out.println(String.format("%-16s %-10s %-50s %s", "Name", "Type", "Location", "Description"));
            for (JsonNode plugin : plugins) {
                out.println(describe(plugin));
            }
        }
        return CommandLine.ExitCode.OK;
    }
}
