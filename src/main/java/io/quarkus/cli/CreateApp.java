/*
 * Creates an application project and uses resteasy-reactive when no extensions are given. It asks
 * for the GreetingResource example only when the resolved extensions include resteasy-reactive.
 */
package io.quarkus.cli;

import io.quarkus.cli.create.BaseCreateCommand;
import io.quarkus.cli.create.CreateProjectOptions;

import java.util.List;

import picocli.CommandLine;

@CommandLine.Command(name = "app", description = "Create a Quarkus application project.")
public class CreateApp extends BaseCreateCommand {

    @CommandLine.Mixin
    CreateProjectOptions options;

    @Override
    public Integer call() throws Exception {
        List<String> extensions = options.extensions.isEmpty() ? List.of("resteasy-reactive") : options.extensions;
        // Checks the ids of the resolved catalog entries, not the names as the user typed them.
        boolean rest = ExtensionCatalog.findAll(extensions).stream().anyMatch(e -> e.id().equals("resteasy-reactive"));
        return createApplication(options, extensions, rest ? "GreetingResource" : null);
    }
}
