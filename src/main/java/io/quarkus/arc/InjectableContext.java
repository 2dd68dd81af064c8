/*
 * Keeps one instance per contextual in a map. The instance is created lazily on the first get that
 * carries a creational context, and it is destroyed through its contextual by destroy. Every
 * method that touches the map is synchronized on the context, so concurrent first calls create a
 * single instance.
 */
package io.quarkus.arc;

import jakarta.enterprise.context.spi.AlterableContext;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The context of a normal or singleton scope: one instance of each bean, created on first use and
 * destroyed when the container shuts down.
 */
public class InjectableContext implements AlterableContext {

    private final Class<? extends Annotation> scope;
    /**
     * The map is keyed by the contextual itself, so the beans' equals and hashCode, which compare
     * identifiers, decide which instance is found.
     */
    private final Map<Contextual<?>, Instance<?>> instances = new HashMap<>();

    public InjectableContext(Class<? extends Annotation> scope) {
        this.scope = scope;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Contextual<T> contextual, CreationalContext<T> creationalContext) {
        Instance<T> instance = (Instance<T>) instances.get(contextual);
        // A null creational context means lookup only: nothing is created, and null comes back
        // when no instance exists yet.
        if (instance == null && creationalContext != null) {
            instance = new Instance<>(contextual.create(creationalContext), creationalContext);
            instances.put(contextual, instance);
        }
        return instance != null ? instance.value : null;
    }

    @Override
    public <T> T get(Contextual<T> contextual) {
        return get(contextual, null);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized void destroy(Contextual<?> contextual) {
        // The entry is removed before the instance is destroyed, so a second destroy for the same
        // contextual finds nothing and does nothing.
        Instance<Object> instance = (Instance<Object>) instances.remove(contextual);
        if (instance != null) {
            ((Contextual<Object>) contextual).destroy(instance.value, instance.creationalContext);
        }
    }

    /**
     * Destroys every instance of this context.
     */
    public synchronized void destroy() {
        // The keys are copied first because destroy(Contextual) removes entries from this map;
        // iterating the live key set while removing would throw ConcurrentModificationException.
        List.copyOf(instances.keySet()).forEach(this::destroy);
    }

    /**
     * Keeps the creational context beside the value so that destroy can hand both back to the
     * contextual.
     */
    private record Instance<T>(T value, CreationalContext<T> creationalContext) {
    }
}
