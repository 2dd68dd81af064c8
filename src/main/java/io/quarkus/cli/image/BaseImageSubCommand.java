package io.quarkus.cli.image;

import java.util.Map;

/**
 * A builder of {@code image build}: it builds the image with the builder of its name.
 */
public abstract class BaseImageSubCommand extends BaseImageCommand {

    @Override
    protected void addProperties(Map<String, String> properties) {
        super.addProperties(properties);
        properties.put("quarkus.container-image.builder", spec.name());
    }
}
