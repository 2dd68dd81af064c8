/*
 * Startup step that creates two event loops through NettyRecorder and stores them as proxykey15
 * and proxykey17. The synthetic-bean runtime step later reads both keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class NettyProcessor$registerEventLoopBeans354313433 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("NettyProcessor.registerEventLoopBeans");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
            io.quarkus.netty.runtime.NettyRecorder recorder = new io.quarkus.netty.runtime.NettyRecorder();
            // The two calls differ only in their int argument. Each result goes under its own key,
            // so swapping them swaps which bean receives which loop.
            startupContext.putValue("proxykey15", recorder.createEventLoop(1));
            startupContext.putValue("proxykey17", recorder.createEventLoop(0));
    }
    
    public Object[] $quarkus$createArray() {
    	return new Object[0];
    }
}
