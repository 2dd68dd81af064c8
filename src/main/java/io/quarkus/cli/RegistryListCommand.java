/*
 * Prints the registry ids returned by readRegistries, then a line saying where they came from.
 */
package io.quarkus.cli;

import io.quarkus.cli.registry.BaseRegistryCommand;

import java.nio.file.Files;

import picocli.CommandLine;

@CommandLine.Command(name = "list", description = "List the configured registries.")
public class RegistryListCommand extends BaseRegistryCommand {

    @Override
    public Integer call() throws Exception {
        spec.commandLine().getOut().println("Configured Quarkus extension registries:");
        readRegistries().forEach(spec.commandLine().getOut()::println);
        // When the config file does not exist, the message reports the printed ids as the default
        // list.
        spec.commandLine().getOut().println(Files.exists(configFile()) ? "(Read from " + configFile() + ")"
                : "(The default registry list: " + configFile() + " does not exist)");
        return CommandLine.ExitCode.OK;
    }
}
