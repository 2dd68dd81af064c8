package io.quarkus.cli.deploy;

import picocli.CommandLine;

/**
 * A deploy target: BaseKubernetesDeployCommand puts the command name, openshift, in as the
 * deployment target.
 */
@CommandLine.Command(name = "openshift", description = "Deploy to OpenShift.")
public class Openshift extends BaseKubernetesDeployCommand {
}
