/*
 * Startup step that builds a ShutdownRecorder from the ShutdownConfig held in Config and hands it
 * a list of shutdown listeners.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
            io.quarkus.runtime.shutdown.ShutdownConfig config = io.quarkus.runtime.generated.Config.ShutdownConfig;
            io.quarkus.runtime.shutdown.ShutdownRecorder recorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(config);
            // Capacity 1 matches the single listener added below.
            java.util.ArrayList<Object> list = new java.util.ArrayList<>(1);
            // The listener is whatever an earlier task stored under proxykey26, so that task must
            // run before this one.
            list.add(startupContext.getValue("proxykey26"));
            recorder.setListeners(list);
    }
    
    public Object[] $quarkus$createArray() {
    	return new Object[0];
    }
}
