/*
 * The command name "jib" is set as quarkus.container-image.builder.
 */
package io.quarkus.cli.image;

import picocli.CommandLine;

@CommandLine.Command(name = "jib", description = "Build a container image with Jib.")
public class Jib extends BaseImageSubCommand {
}
