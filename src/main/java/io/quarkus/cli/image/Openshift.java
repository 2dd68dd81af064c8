/*
 * Picocli subcommand "openshift"; all its options and behavior come from BaseImageSubCommand.
 */
package io.quarkus.cli.image;

import picocli.CommandLine;

@CommandLine.Command(name = "openshift", description = "Build a container image with OpenShift.")
public class Openshift extends BaseImageSubCommand {
}
