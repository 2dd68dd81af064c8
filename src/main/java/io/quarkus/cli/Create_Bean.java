/*
 * Describes Create to the ArC container as an injectable bean. Its three bean types are fixed when
 * the constructor runs. create returns a new Create from its no-argument constructor. get calls
 * create and, only when the creational context has dependent instances, attaches the new object to
 * the parent context. A fixed identifier decides equality.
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

public class Create_Bean implements InjectableBean<Create>, Supplier {

    private final Set<Type> types;

    public Create_Bean() {
        try {
            // Classes come from the thread's context class loader and are not initialized by this
            // lookup.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Only Callable<Integer>, Object and Create are types of this bean, so lookups by
            // other types do not match it.
            this.types = Sets.of(new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class, Class.forName("io.quarkus.cli.Create", false, cl));
        } catch (Throwable t) {
            // A lookup failure escapes the constructor as the original throwable.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "e1396ac3c06be290a9050ed9b9cc532ead3e1d82";
    }

    @Override
    public Object get() {
        // The Supplier contract is met by returning this bean descriptor.
        return this;
    }

    private Create doCreate(CreationalContext<Create> creationalContext) {
        return new Create();
    }

    @Override
    public Create create(CreationalContext<Create> creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw rethrow(e);
                }
                // A checked exception becomes CreationException. A RuntimeException is rethrown
                // without a wrapper.
                throw rethrow(new CreationException(e));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Create get(CreationalContext<Create> creationalContext) {
        Create instance = create(creationalContext);
        // This assumes the context is a CreationalContextImpl. A context with no dependent
        // instances returns the object directly.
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
        return Create.class;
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
            // Any InjectableBean whose getIdentifier returns this same string counts as equal.
            return "e1396ac3c06be290a9050ed9b9cc532ead3e1d82".equals(((InjectableBean<?>) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The constant hash is the same for every instance of this class.
        return -1290056357;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets checked throwables escape undeclared, and callers write throw
        // rethrow(t) to end the branch.
        throw (T) thrown;
    }
}
