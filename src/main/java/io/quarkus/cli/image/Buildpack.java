/*
 * The command name "buildpack" is set as quarkus.container-image.builder.
 */
package io.quarkus.cli.image;

import picocli.CommandLine;

@CommandLine.Command(name = "buildpack", description = "Build a container image with Buildpack.")
public class Buildpack extends BaseImageSubCommand {
}
