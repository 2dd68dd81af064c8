/*
 * Creates a command-line project. picocli always comes first in the extension list, followed by
 * the user's extensions, and the GreetingCommand example is always requested.
 */
package io.quarkus.cli;

import io.quarkus.cli.create.BaseCreateCommand;
import io.quarkus.cli.create.CreateProjectOptions;

import java.util.ArrayList;
import java.util.List;

import picocli.CommandLine;

@CommandLine.Command(name = "cli", description = "Create a Quarkus command-line project.")
public class CreateCli extends BaseCreateCommand {

    @CommandLine.Mixin
    CreateProjectOptions options;

    @Override
    public Integer call() throws Exception {
        List<String> extensions = new ArrayList<>(List.of("picocli"));
        extensions.addAll(options.extensions);
        return createApplication(options, extensions, "GreetingCommand");
    }
}
