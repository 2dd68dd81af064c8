/*
 * A deploy target: BaseKubernetesDeployCommand puts the command name, minikube, in as the
 * deployment target.
 */
package io.quarkus.cli.deploy;

import picocli.CommandLine;

@CommandLine.Command(name = "minikube", description = "Deploy to minikube.")
public class Minikube extends BaseKubernetesDeployCommand {
}
