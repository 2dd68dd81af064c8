package io.quarkus.cli.deploy;

import io.quarkus.cli.BuildToolDelegatingCommand;

import java.util.Map;

/**
 * A target of {@code deploy}: it deploys to the target of its name.
 */
public abstract class BaseKubernetesDeployCommand extends BuildToolDelegatingCommand {

    @Override
    protected void addProperties(Map<String, String> properties) {
        super.addProperties(properties);
        properties.put("quarkus.kubernetes.deployment-target", spec.name());
    }
}
