/*
 * Registers Push with the ArC container as an injectable bean. The constructor resolves the bean's
 * types once. create builds a fresh Push through its no-argument constructor, and
 * get(CreationalContext) calls create and then links the result into the given context. Identity
 * rests on a fixed identifier string, which equals follows.
 */
package io.quarkus.cli.image;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

/**
 * Bean implementation for {@link io.quarkus.cli.image.Push}.
 */
public class Push_Bean implements InjectableBean, Supplier {

    private final Set types;

    public Push_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Passing false loads each class without running its static initializers. Together
            // with Callable<Integer> and Object, these five entries are the types the bean can be
            // resolved by.
            this.types = Sets.of(Class.forName("io.quarkus.cli.BuildToolDelegatingCommand", false, classLoader),
                    Class.forName("io.quarkus.cli.image.BaseImageCommand", false, classLoader),
                    new ParameterizedTypeImpl(Callable.class, Integer.class),
                    Class.forName("io.quarkus.cli.image.Push", false, classLoader),
                    Object.class);
        } catch (Throwable e) {
            // A checked ClassNotFoundException from the context class loader leaves the
            // constructor with its own type, not wrapped.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "8a67fefa3e534b8e13ebbec258c236225a34a31d";
    }

    @Override
    public Object get() {
        return this;
    }

    private Push doCreate(CreationalContext creationalContext) {
        return new Push();
    }

    @Override
    public Push create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions keep their type, only checked ones are wrapped in
            // CreationException, and Errors are not caught at all.
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Push get(CreationalContext creationalContext) {
        Push instance = create(creationalContext);
        // The cast requires a CreationalContextImpl, and nothing is added to the parent unless
        // this context holds dependent instances.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return Push.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj ||
                obj != null &&
                        obj instanceof InjectableBean &&
                        "8a67fefa3e534b8e13ebbec258c236225a34a31d".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // The value is constant, so every instance of this class hashes alike, in step with
        // equals, which ignores instance state.
        return 1556670535;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
