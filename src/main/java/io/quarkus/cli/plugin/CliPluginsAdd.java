/*
 * Installs a plugin: the argument is resolved to a type and a location, and an entry under the
 * derived name is stored in the plugins from readPlugins, then written back with writePlugins. A
 * .java file or URL becomes a jbang plugin. An executable file given by a path, or a quarkus-NAME
 * executable on the PATH, becomes an executable plugin.
 */
package io.quarkus.cli.plugin;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import picocli.CommandLine;

@CommandLine.Command(name = "add", description = "Install a plugin.")
public class CliPluginsAdd extends CliPluginsBase {

    @CommandLine.Parameters(paramLabel = "NAME|LOCATION",
            description = "A .java file or its URL (run with JBang), an executable file, or the name of a quarkus-NAME executable on the PATH.")
    String nameOrLocation;

    @CommandLine.Option(names = { "-d", "--description" }, paramLabel = "TEXT", description = "The plugin's description.")
    String description = "";

    @Override
    public Integer call() throws Exception {
        // Relative paths resolve against the current directory; absolute ones stay as given.
        Path file = projectRoot().resolve(nameOrLocation).normalize();
        Path onPath = findOnPath("quarkus-" + nameOrLocation);
        // Stays "executable" for both the file branch and the PATH branch.
        String type = "executable";
        String location;
        // A URL is recognised by "://" alone and is not checked for existence; a local .java file
        // must exist.
        if (nameOrLocation.endsWith(".java") && (nameOrLocation.contains("://") || Files.isRegularFile(file))) {
            type = "jbang";
            location = nameOrLocation.contains("://") ? nameOrLocation : file.toString();
        } else if ((nameOrLocation.contains("/") || nameOrLocation.contains(File.separator)) && Files.isRegularFile(file)
                && Files.isExecutable(file)) {
            location = file.toString();
        } else if (onPath != null) {
            location = onPath.toString();
        } else {
            throw new IllegalArgumentException("No plugin found for " + nameOrLocation
                    + ": give a .java file or URL, an executable file, or the name of a quarkus-NAME executable on the PATH");
        }
        // Takes the last segment after '/' or the platform separator, e.g.
        // "/opt/tools/quarkus-foo" gives "quarkus-foo", and derives the name from it.
        String name = pluginName(location.substring(Math.max(location.lastIndexOf('/'), location.lastIndexOf(File.separatorChar)) + 1));
        ObjectNode plugins = readPlugins();
        // putObject replaces any existing entry of the same name, so adding again overwrites it.
        ObjectNode plugin = plugins.putObject(name);
        plugin.put("name", name).put("type", type).put("location", location).put("description", description);
        writePlugins(plugins);
        spec.commandLine().getOut().println("Added plugin:");
        spec.commandLine().getOut().println(describe(plugin));
        return CommandLine.ExitCode.OK;
    }
}
