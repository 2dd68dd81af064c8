/*
 * Picocli subcommand "docker"; all its options and behavior come from BaseImageSubCommand.
 */
package io.quarkus.cli.image;

import picocli.CommandLine;

@CommandLine.Command(name = "docker", description = "Build a container image with Docker.")
public class Docker extends BaseImageSubCommand {
}
