package io.quarkus.runtime.generated;

/**
 * The run-time configuration of this application. A command-line tool prints no banner.
 */
public final class Config {

    public static final io.quarkus.runtime.BannerRuntimeConfig BannerRuntimeConfig = new io.quarkus.runtime.BannerRuntimeConfig(false);

    public static final io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig = new io.quarkus.runtime.shutdown.ShutdownConfig();

    private Config() {
    }
}
