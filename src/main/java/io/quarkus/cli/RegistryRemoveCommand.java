/*
 * Removes registry ids from the stored list, and saves only when at least one of them was present.
 */
package io.quarkus.cli;

import io.quarkus.cli.registry.BaseRegistryCommand;

import java.util.List;

import picocli.CommandLine;

@CommandLine.Command(name = "remove", description = "Remove registries from the configuration.")
public class RegistryRemoveCommand extends BaseRegistryCommand {

    @CommandLine.Parameters(arity = "1", split = ",", paramLabel = "ID[,ID...]", description = "The ids of the registries.")
    List<String> ids;

    @Override
    public Integer call() throws Exception {
        List<String> registries = readRegistries();
        boolean changed = false;
        for (String id : ids) {
            // List.remove drops only the first equal entry and reports whether it found one. An
            // absent id is reported but still exits 0.
            if (registries.remove(id)) {
                changed = true;
                spec.commandLine().getOut().println("Removed registry " + id);
            } else {
                spec.commandLine().getOut().println("Registry " + id + " is not configured");
            }
        }
        // An unchanged list is not rewritten.
        if (changed) {
            writeRegistries(registries);
        }
        return CommandLine.ExitCode.OK;
    }
}
