/*
 * Supplies Deploy to the ArC container as an injectable bean. The constructor fixes the bean type
 * set once by loading classes by name. create builds a Deploy with its no-argument constructor.
 * get calls create and registers the result with the parent context only if the creational context
 * already holds dependent instances. Equality compares fixed identifier strings.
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

public class Deploy_Bean implements InjectableBean<Deploy>, Supplier {

    private final Set<Type> types;

    public Deploy_Bean() {
        try {
            // Passing false as the initialize flag avoids running static initializers of
            // BuildToolDelegatingCommand and Deploy here.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Lookups by BuildToolDelegatingCommand, Callable<Integer>, Deploy or Object can match
            // this bean.
            this.types = Sets.of(Class.forName("io.quarkus.cli.BuildToolDelegatingCommand", false, cl), new ParameterizedTypeImpl(Callable.class, Integer.class),
                Class.forName("io.quarkus.cli.Deploy", false, cl), Object.class);
        } catch (Throwable t) {
            // When a class is not found, the checked exception leaves the constructor unwrapped.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "d472e6d4c4fa3403ce7565a2c5d41d5a4a33e11f";
    }

    @Override
    public Object get() {
        // Returns the bean descriptor itself, not a Deploy.
        return this;
    }

    private Deploy doCreate(CreationalContext<Deploy> creationalContext) {
        return new Deploy();
    }

    @Override
    public Deploy create(CreationalContext<Deploy> creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw rethrow(e);
                }
                // Only checked exceptions are wrapped in CreationException. Unchecked ones keep
                // their type.
                throw rethrow(new CreationException(e));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Deploy get(CreationalContext<Deploy> creationalContext) {
        Deploy instance = create(creationalContext);
        // The cast requires a CreationalContextImpl. Without dependents, the parent context is not
        // touched.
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
        return Deploy.class;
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
            // The identifier alone decides equality, so a different class reporting the same
            // string is equal.
            return "d472e6d4c4fa3403ce7565a2c5d41d5a4a33e11f".equals(((InjectableBean<?>) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 197782555;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast to T is erased, the throwable is thrown as is, and no throws clause is
        // needed on callers.
        throw (T) thrown;
    }
}
