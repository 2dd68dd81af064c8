/*
 * Registers synthetic beans at runtime. Values left by earlier tasks (raw command-line arguments,
 * the two Netty event loops and proxykey13) are each wrapped by createFunction and stored under a
 * new key. They are then gathered into a map keyed by bean name and passed to
 * initRuntimeSupplierBeans. This task must follow the Netty step, whose keys it reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
            io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
            // Each wrapper is stored before the map is built, because the map entries read it back
            // from the context by key.
            startupContext.putValue("proxykey29", recorder.createFunction(startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
            startupContext.putValue("proxykey32", recorder.createFunction(startupContext.getValue("proxykey15")));
            startupContext.putValue("proxykey33", recorder.createFunction(startupContext.getValue("proxykey17")));
            startupContext.putValue("proxykey34", recorder.createFunction(startupContext.getValue("proxykey13")));
            // Each key names one synthetic bean. The key-to-proxykey pairing below decides which
            // object each bean supplies.
            java.util.HashMap<Object, Object> map = new java.util.HashMap<>();
            // proxykey32 wraps proxykey15, the loop created with argument 1. proxykey33 wraps
            // proxykey17, the loop created with argument 0.
            map.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", startupContext.getValue("proxykey32"));
            map.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", startupContext.getValue("proxykey33"));
            map.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", startupContext.getValue("proxykey29"));
            map.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", startupContext.getValue("proxykey34"));
            recorder.initRuntimeSupplierBeans(((java.util.Map) map));
    }
    
    public Object[] $quarkus$createArray() {
    	return new Object[0];
    }
}
