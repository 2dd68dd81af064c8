/*
 * A deploy target: BaseKubernetesDeployCommand puts the command name, kind, in as the deployment
 * target.
 */
package io.quarkus.cli.deploy;

import picocli.CommandLine;

@CommandLine.Command(name = "kind", description = "Deploy to Kind.")
public class Kind extends BaseKubernetesDeployCommand {
}
