/*
 * At startup, names the current build step, then builds a banner supplier from the runtime banner
 * configuration and a fixed banner text, and stores it in the startup context under a fixed key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class BannerProcessor$recordBanner921118789 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BannerProcessor.recordBanner");
        // The array is always empty here, so deploy_0 receives no values through args.
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
            io.quarkus.runtime.BannerRuntimeConfig config = io.quarkus.runtime.generated.Config.BannerRuntimeConfig;
            // Wraps the configuration in a RuntimeValue, the form the BannerRecorder constructor
            // takes.
            io.quarkus.runtime.RuntimeValue value = new io.quarkus.runtime.RuntimeValue<>(config);
            startupContext.putValue("proxykey20", new io.quarkus.runtime.BannerRecorder(value).provideBannerSupplier("__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n             Powered by Quarkus 3.1.0.Final\n"));
    }
    
    public Object[] $quarkus$createArray() {
    	return new Object[0];
    }
}
