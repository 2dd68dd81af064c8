/*
 * Base of the container-image commands. Its four options name the image, and its addProperties
 * turns each option that was given into a quarkus.container-image property, after the parent's
 * entries.
 */
package io.quarkus.cli.image;

import io.quarkus.cli.BuildToolDelegatingCommand;

import java.util.Map;

import picocli.CommandLine;

/**
 * A command on the project's container image, with the image's coordinates.
 */
public abstract class BaseImageCommand extends BuildToolDelegatingCommand {

    @CommandLine.Option(names = "--group", description = "The group part of the image name.")
    String group;

    @CommandLine.Option(names = "--name", description = "The name part of the image name.")
    String name;

    @CommandLine.Option(names = "--tag", description = "The tag of the image.")
    String tag;

    @CommandLine.Option(names = "--registry", description = "The registry of the image.")
    String registry;

    @Override
    protected void addProperties(Map<String, String> properties) {
        // The parent's entries go first, so the image keys below replace any entry of the same
        // name.
        super.addProperties(properties);
        putIfSet(properties, "quarkus.container-image.group", group);
        putIfSet(properties, "quarkus.container-image.name", name);
        putIfSet(properties, "quarkus.container-image.tag", tag);
        putIfSet(properties, "quarkus.container-image.registry", registry);
    }

    /**
     * An option that was not given adds no key, so no property is ever put with a null value.
     */
    static void putIfSet(Map<String, String> properties, String name, String value) {
        if (value != null) {
            properties.put(name, value);
        }
    }
}
