package io.quarkus.arc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class ArcRecorder {

    /**
     * The suppliers of the synthetic beans' instances, by the key each synthetic bean reads.
     */
    public static final Map<String, Supplier<?>> syntheticBeanProviders = new ConcurrentHashMap<>();

    /**
     * Starts the container and has it shut down with the application. This application sets no
     * context factory of its own.
     */
    public ArcContainer initContainer(ShutdownContext shutdown, RuntimeValue<?> currentContextFactory,
            boolean strictCompatibility) {
        ArcContainer container = Arc.initialize();
        shutdown.addShutdownTask(Arc::shutdown);
        return container;
    }

    /**
     * @return the container, which is the bean container of the other recorders; no listener is registered here
     */
    public ArcContainer initBeanContainer(ArcContainer container, List<?> listeners) {
        return container;
    }

    /**
     * @return the supplier of a synthetic bean's instance: the value that the given supplier or runtime value
     *         gives, or the value itself
     */
    public Supplier<Object> createFunction(Object value) {
        return () -> value instanceof Supplier<?> supplier ? supplier.get()
                : value instanceof RuntimeValue<?> runtimeValue ? runtimeValue.getValue() : value;
    }

    public void initStaticSupplierBeans(Map<String, Supplier<?>> beans) {
        syntheticBeanProviders.putAll(beans);
    }

    public void initRuntimeSupplierBeans(Map<String, Supplier<?>> beans) {
        syntheticBeanProviders.putAll(beans);
    }
}
