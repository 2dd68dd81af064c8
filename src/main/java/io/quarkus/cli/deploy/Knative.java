/*
 * A deploy target: BaseKubernetesDeployCommand puts the command name, knative, in as the
 * deployment target.
 */
package io.quarkus.cli.deploy;

import picocli.CommandLine;

@CommandLine.Command(name = "knative", description = "Deploy to Knative.")
public class Knative extends BaseKubernetesDeployCommand {
}
