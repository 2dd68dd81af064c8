/*
 * Registers DefaultAsyncObserverExceptionHandler as a singleton class bean. create calls the
 * no-argument constructor. get(CreationalContext) asks the active Singleton context, which calls
 * create on the first request and returns the stored instance after that. Destroying uses the
 * InjectableBean default, which only releases the creational context, and the kind stays CLASS.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class DefaultAsyncObserverExceptionHandler_Bean implements InjectableBean<DefaultAsyncObserverExceptionHandler>, Supplier<DefaultAsyncObserverExceptionHandler_Bean> {

    private final Set<Type> types;

    public DefaultAsyncObserverExceptionHandler_Bean() {
        // The types are fixed at construction in an unmodifiable set, so getTypes can hand out the
        // same set to every caller.
        this.types = Sets.of(DefaultAsyncObserverExceptionHandler.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "be6955ad27defd149de26205bd8af788eaea5f95";
    }

    @Override
    public DefaultAsyncObserverExceptionHandler_Bean get() {
        return this;
    }

    @Override
    public DefaultAsyncObserverExceptionHandler create(CreationalContext<DefaultAsyncObserverExceptionHandler> creationalContext) {
        return new DefaultAsyncObserverExceptionHandler();
    }

    @Override
    public DefaultAsyncObserverExceptionHandler get(CreationalContext<DefaultAsyncObserverExceptionHandler> creationalContext) {
        // Needs a running container: Arc.container() returns null otherwise, and calling
        // getActiveContext on that null would throw NullPointerException.
        return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return DefaultAsyncObserverExceptionHandler.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to any InjectableBean with the same identifier; the fixed hashCode keeps instances
        // of this class consistent with that.
        return obj instanceof InjectableBean<?> other && getIdentifier().equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        return 713282061;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
