/*
 * Startup step that builds the dependency-injection container and then a bean container wrapping
 * it, storing both in the shared StartupContext. Later steps read them back by key. deploy records
 * the step name for this task, creates an empty argument array and hands off to deploy_0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$generateResources844392269 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        try {
            io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
            // initContainer takes the shutdown context stored under its class name. Its result is
            // stored as proxykey38 and read straight back on the next statement, so these two
            // calls must stay in this order.
            startupContext.putValue("proxykey38", recorder.initContainer(((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")), null, false));
            java.util.ArrayList<Object> list = new java.util.ArrayList<>();
            startupContext.putValue("proxykey40", recorder.initBeanContainer(((io.quarkus.arc.ArcContainer) startupContext.getValue("proxykey38")), list));
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    public Object[] $quarkus$createArray() {
    	return new Object[0];
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
