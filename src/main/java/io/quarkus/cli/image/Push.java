/*
 * Picocli "push" command that adds the push flag and optional registry credentials on top of the
 * properties its base command collects.
 */
package io.quarkus.cli.image;

import java.util.Map;

import picocli.CommandLine;

@CommandLine.Command(name = "push", description = "Push a container image.")
public class Push extends BaseImageCommand {

    @CommandLine.Option(names = "--registry-username", description = "The user name of the registry.")
    String registryUsername;

    @CommandLine.Option(names = "--registry-password", description = "The password of the registry.")
    String registryPassword;

    @Override
    protected void addProperties(Map<String, String> properties) {
        super.addProperties(properties);
        // Set unconditionally after the base call, so it replaces any value the base may have put
        // for this key.
        properties.put("quarkus.container-image.push", "true");
        putIfSet(properties, "quarkus.container-image.username", registryUsername);
        putIfSet(properties, "quarkus.container-image.password", registryPassword);
    }
}
