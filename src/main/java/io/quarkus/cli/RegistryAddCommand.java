/*
 * Adds registry ids to the list that BaseRegistryCommand reads and writes, and saves only when at
 * least one id was new.
 */
package io.quarkus.cli;

import io.quarkus.cli.registry.BaseRegistryCommand;

import java.util.List;

import picocli.CommandLine;

@CommandLine.Command(name = "add", description = "Add registries to the configuration.")
public class RegistryAddCommand extends BaseRegistryCommand {

    /**
     * Because of split, one argument a,b gives two ids.
     */
    @CommandLine.Parameters(arity = "1", split = ",", paramLabel = "ID[,ID...]", description = "The ids of the registries.")
    List<String> ids;

    @Override
    public Integer call() throws Exception {
        List<String> registries = readRegistries();
        boolean changed = false;
        for (String id : ids) {
            // An id already present is reported and skipped, including one repeated in the same
            // argument, so adding never creates a duplicate entry.
            if (registries.contains(id)) {
                spec.commandLine().getOut().println("Registry " + id + " is already configured");
            } else {
                registries.add(id);
                changed = true;
                spec.commandLine().getOut().println("Added registry " + id);
            }
        }
        // If every id was already present, nothing is written.
        if (changed) {
            writeRegistries(registries);
        }
        return CommandLine.ExitCode.OK;
    }
}
