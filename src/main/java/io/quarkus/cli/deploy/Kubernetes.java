/*
 * A deploy target: BaseKubernetesDeployCommand puts the command name, kubernetes, in as the
 * deployment target.
 */
package io.quarkus.cli.deploy;

import picocli.CommandLine;

@CommandLine.Command(name = "kubernetes", description = "Deploy to Kubernetes.")
public class Kubernetes extends BaseKubernetesDeployCommand {
}
