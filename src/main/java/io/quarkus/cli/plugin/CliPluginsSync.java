/*
 * Picocli "sync" command that drops catalog entries whose local location no longer exists, and
 * writes the catalog back only when at least one entry was dropped.
 */
package io.quarkus.cli.plugin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import picocli.CommandLine;

@CommandLine.Command(name = "sync", description = "Remove the installed plugins whose location is gone.")
public class CliPluginsSync extends CliPluginsBase {

    @Override
    public Integer call() throws Exception {
        ObjectNode plugins = readPlugins();
        // Gone entries are collected first and removed afterwards, so the ObjectNode is not
        // changed while it is being iterated.
        List<JsonNode> gone = new ArrayList<>();
        for (JsonNode plugin : plugins) {
            String location = plugin.path("location").asText();
            // Locations containing "://" count as URLs and are never checked; a deleted file path
            // is gone, while an https location always stays.
            if (!location.contains("://") && !Files.exists(Path.of(location))) {
                gone.add(plugin);
            }
        }
        if (gone.isEmpty()) {
            spec.commandLine().getOut().println("All plugins are in sync.");
            return CommandLine.ExitCode.OK;
        }
        for (JsonNode plugin : gone) {
            plugins.remove(plugin.path("name").asText());
            spec.commandLine().getOut().println("Removed plugin " + plugin.path("name").asText() + ": "
                    + plugin.path("location").asText() + " is gone.");
        }
        writePlugins(plugins);
        return CommandLine.ExitCode.OK;
    }
}
