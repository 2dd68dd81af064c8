/*
 * The image build command adds the build switch to the image properties, and its subcommands
 * choose a builder.
 */
package io.quarkus.cli.image;

import java.util.Map;

import picocli.CommandLine;

@CommandLine.Command(name = "build", description = "Build a container image.",
        subcommands = { Docker.class, Jib.class, Buildpack.class, Openshift.class })
public class Build extends BaseImageCommand {

    @Override
    protected void addProperties(Map<String, String> properties) {
        super.addProperties(properties);
        // Put after super, so it replaces any entry of the same name set by the parent classes.
        properties.put("quarkus.container-image.build", "true");
    }
}
