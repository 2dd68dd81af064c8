/*
 * Defines the deploy command. Its addProperties override adds deployment settings to the property
 * map after the parent class's own entries. Its five subcommands, kubernetes, openshift, knative,
 * kind and minikube, each name one deployment target.
 */
package io.quarkus.cli;

import io.quarkus.cli.deploy.Kind;
import io.quarkus.cli.deploy.Knative;
import io.quarkus.cli.deploy.Kubernetes;
import io.quarkus.cli.deploy.Minikube;
import io.quarkus.cli.deploy.Openshift;

import java.util.Map;

import picocli.CommandLine;

@CommandLine.Command(name = "deploy", description = "Deploy the current project.",
        subcommands = { Kubernetes.class, Openshift.class, Knative.class, Kind.class, Minikube.class })
public class Deploy extends BuildToolDelegatingCommand {

    @CommandLine.Option(names = "--namespace", description = "The namespace to deploy to.")
    String namespace;

    @CommandLine.Option(names = "--image-build", description = "Build the container image too.")
    boolean imageBuild;

    @Override
    protected void addProperties(Map<String, String> properties) {
        // The parent's entries go in first, so any key put below replaces an entry of the same
        // name.
        super.addProperties(properties);
        properties.put("quarkus.kubernetes.deploy", "true");
        // Without --namespace the namespace key is left out rather than set to null.
        if (namespace != null) {
            properties.put("quarkus.kubernetes.namespace", namespace);
        }
        if (imageBuild) {
            properties.put("quarkus.container-image.build", "true");
        }
    }
}
