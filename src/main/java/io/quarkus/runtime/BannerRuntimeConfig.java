package io.quarkus.runtime;

/**
 * The banner configuration, {@code quarkus.banner.enabled}.
 */
public class BannerRuntimeConfig {

    public final boolean enabled;

    public BannerRuntimeConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
