/*
 * Template of an extension's deployment processor, whose single build step declares the feature
 * under the placeholder extension name.
 */
package {package}.deployment;

import io.quarkus.deployment.annotations.BuildStep;
import io.quarkus.deployment.builditem.FeatureBuildItem;

class {className}Processor {

    private static final String FEATURE = "{extensionName}";

    @BuildStep
    FeatureBuildItem feature() {
        return new FeatureBuildItem(FEATURE);
    }
}
