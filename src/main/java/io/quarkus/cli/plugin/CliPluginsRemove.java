/*
 * Picocli "remove" (alias "rm") command that deletes one plugin entry from the catalog and
 * rewrites the catalog.
 */
package io.quarkus.cli.plugin;

import com.fasterxml.jackson.databind.node.ObjectNode;

import picocli.CommandLine;

@CommandLine.Command(name = "remove", aliases = { "rm" }, description = "Remove an installed plugin.")
public class CliPluginsRemove extends CliPluginsBase {

    @CommandLine.Parameters(paramLabel = "NAME", description = "The plugin's name.")
    String name;

    @Override
    public Integer call() throws Exception {
        ObjectNode plugins = readPlugins();
        // ObjectNode.remove returns null when the name is absent; the catalog is then left
        // unwritten and the exit code is SOFTWARE.
        if (plugins.remove(name) == null) {
            spec.commandLine().getErr().println("No plugin named " + name + " is installed.");
            return CommandLine.ExitCode.SOFTWARE;
        }
        writePlugins(plugins);
        spec.commandLine().getOut().println("Removed plugin " + name + ".");
        return CommandLine.ExitCode.OK;
    }
}
