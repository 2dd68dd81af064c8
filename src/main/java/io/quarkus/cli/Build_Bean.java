/*
 * Exposes Build to the ArC container as an injectable bean. The constructor resolves the bean's
 * type set once. create makes a new Build through its no-argument constructor, and get calls
 * create and hands the result to the parent context only when the creational context already holds
 * dependent instances. Equality rests on a fixed identifier string.
 */
package io.quarkus.cli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

public class Build_Bean implements InjectableBean<Build>, Supplier {

    private final Set<Type> types;

    public Build_Bean() {
        try {
            // Loading with initialize set to false resolves Build and BaseBuildCommand without
            // running their static initializers.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Lookups by Build, Callable<Integer>, BaseBuildCommand or Object can match this bean.
            this.types = Sets.of(Class.forName("io.quarkus.cli.Build", false, cl), new ParameterizedTypeImpl(Callable.class, Integer.class),
                Class.forName("io.quarkus.cli.build.BaseBuildCommand", false, cl), Object.class);
        } catch (Throwable t) {
            // If a class cannot be found, the checked ClassNotFoundException propagates unwrapped
            // and the bean is never built.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "d661e43c17fb55ebba0d76807e3c211146cb58cd";
    }

    @Override
    public Object get() {
        return this;
    }

    private Build doCreate(CreationalContext<Build> creationalContext) {
        return new Build();
    }

    @Override
    public Build create(CreationalContext<Build> creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    // Unchecked exceptions pass through as they are; only checked ones are wrapped
                    // in CreationException, with the original as its cause.
                    throw rethrow(e);
                }
                throw rethrow(new CreationException(e));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Build get(CreationalContext<Build> creationalContext) {
        Build instance = create(creationalContext);
        // The cast assumes a CreationalContextImpl, and any other context type fails here. With no
        // dependents, the instance is returned without touching the parent.
        if (!((CreationalContextImpl<?>) creationalContext).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return Build.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            // Any InjectableBean reporting the same identifier counts as equal, whatever its
            // class.
            return "d661e43c17fb55ebba0d76807e3c211146cb58cd".equals(((InjectableBean<?>) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1038453783;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
