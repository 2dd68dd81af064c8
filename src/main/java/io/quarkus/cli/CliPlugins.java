/*
 * Groups the plugin subcommands. Run without a subcommand, it executes the list subcommand through
 * picocli, so plugin alone acts like plugin list.
 */
package io.quarkus.cli;

import io.quarkus.cli.plugin.CliPluginsAdd;
import io.quarkus.cli.plugin.CliPluginsList;
import io.quarkus.cli.plugin.CliPluginsRemove;
import io.quarkus.cli.plugin.CliPluginsSync;

import java.util.concurrent.Callable;

import picocli.CommandLine;

@CommandLine.Command(name = "plugin", aliases = { "plug" }, description = "Configure plugins of the Quarkus CLI.",
        subcommands = { CliPluginsList.class, CliPluginsAdd.class, CliPluginsRemove.class, CliPluginsSync.class })
public class CliPlugins implements Callable<Integer> {

    @CommandLine.Spec
    CommandLine.Model.CommandSpec spec;

    @Override
    public Integer call() {
        // execute returns the exit code of list, and that code becomes this command's result.
        return spec.commandLine().getSubcommands().get("list").execute();
    }
}
