package io.quarkus.runtime;

import java.util.function.Supplier;

public class BannerRecorder {

    private final RuntimeValue<BannerRuntimeConfig> config;

    public BannerRecorder(RuntimeValue<BannerRuntimeConfig> config) {
        this.config = config;
    }

    /**
     * @return the banner to show at start, empty when the banner is disabled
     */
    public Supplier<String> provideBannerSupplier(String bannerText) {
        return () -> config.getValue().enabled ? bannerText : "";
    }
}
