/*
 * Base for registry-list commands, which read and write the registries array of a YAML
 * configuration file: ~/.quarkus/config.yaml by default, or the path given with --config.
 * Subclasses call readRegistries, change the list and pass it to writeRegistries, which keeps the
 * file's other top-level keys.
 */
package io.quarkus.cli.registry;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;
import com.fasterxml.jackson.dataformat.yaml.YAMLGenerator;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import picocli.CommandLine;

/**
 * A command on the registry list of the tools configuration: {@code registries:} and one {@code - <id>} a line.
 */
public abstract class BaseRegistryCommand implements Callable<Integer> {

    protected static final String DEFAULT_REGISTRY = "registry.quarkus.io";

    /**
     * The YAML mapper writes no leading document marker and quotes strings only when needed.
     */
    private static final ObjectMapper YAML = new ObjectMapper(new YAMLFactory()
            .disable(YAMLGenerator.Feature.WRITE_DOC_START_MARKER).enable(YAMLGenerator.Feature.MINIMIZE_QUOTES));

    @CommandLine.Option(names = "--config", paramLabel = "PATH", description = "The configuration file (default: ~/.quarkus/config.yaml).")
    Path config;

    @CommandLine.Spec
    protected CommandLine.Model.CommandSpec spec;

    protected Path configFile() {
        return config != null ? config : Path.of(System.getProperty("user.home"), ".quarkus", "config.yaml");
    }

    /**
     * @return the configured registries, or the default list when there is no configuration file
     */
    protected List<String> readRegistries() throws IOException {
        List<String> registries = new ArrayList<>();
        // With no file, only the default registry is returned; a file without a registries key
        // yields an empty list instead, because path gives a missing node whose forEach does
        // nothing.
        if (!Files.exists(configFile())) {
            registries.add(DEFAULT_REGISTRY);
            return registries;
        }
        JsonNode listed = YAML.readTree(configFile().toFile()).path("registries");
        listed.forEach(registry -> registries.add(registry.asText()));
        return registries;
    }

    /**
     * Writes the registries into the configuration file, keeping whatever else it holds.
     */
    protected void writeRegistries(List<String> registries) throws IOException {
        Path file = configFile();
        // A file whose root is not a mapping, including an empty file, is replaced by a new
        // mapping that holds only registries.
        ObjectNode configuration = Files.exists(file) && YAML.readTree(file.toFile()) instanceof ObjectNode existing
                ? existing : YAML.createObjectNode();
        configuration.putArray("registries").addAll(registries.stream().map(configuration::textNode).toList());
        // createDirectories is skipped only when the absolute path has no parent, as for a
        // filesystem root.
        if (file.toAbsolutePath().getParent() != null) {
            Files.createDirectories(file.toAbsolutePath().getParent());
        }
        YAML.writeValue(file.toFile(), configuration);
        spec.commandLine().getOut().println("Registry list written to " + file);
    }
}
