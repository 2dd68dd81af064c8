/*
 * Registers one synthetic bean during static init. The value an earlier task stored under
 * proxykey24 is wrapped by createFunction, stored as proxykey31 and registered under a
 * JacksonSupport bean key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
            io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
            startupContext.putValue("proxykey31", recorder.createFunction(startupContext.getValue("proxykey24")));
            java.util.HashMap<Object, Object> map = new java.util.HashMap<>();
            map.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", startupContext.getValue("proxykey31"));
            // Same pattern as the runtime step, but it goes through initStaticSupplierBeans, so
            // proxykey24 must already exist when static init runs.
            recorder.initStaticSupplierBeans(((java.util.Map) map));
    }
    
    public Object[] $quarkus$createArray() {
    	return new Object[0];
    }
}
