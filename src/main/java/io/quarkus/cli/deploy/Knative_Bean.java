/*
 * Describes the Knative deploy command to the ArC container, exposing it as Knative,
 * BaseKubernetesDeployCommand, BuildToolDelegatingCommand, Callable<Integer> and Object. Each
 * get(context) call creates a new Knative via create and doCreate and links it to the parent
 * context when dependents exist. Equality and hashing use fixed values rather than state.
 */
package io.quarkus.cli.deploy;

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

public class Knative_Bean implements InjectableBean, Supplier
{

    private final Set types;

    public Knative_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Lookups skip static initialization; a missing class propagates unwrapped through
            // rethrow, so the constructor fails.
            this.types = Sets.of(Class.forName("io.quarkus.cli.deploy.BaseKubernetesDeployCommand", false, contextClassLoader), Class.forName("io.quarkus.cli.BuildToolDelegatingCommand", false, contextClassLoader), new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class, Class.forName("io.quarkus.cli.deploy.Knative", false, contextClassLoader));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "1e80eb0bbdbb4e6d8aa1de83dbb56bac411a614f";
    }

    public Object get() {
        // Supplier view of the bean: it returns itself rather than a Knative.
        return this;
    }

    private Knative doCreate(CreationalContext context) {
        return new Knative();
    }

    public Knative create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Only checked exceptions are wrapped; RuntimeException keeps its original type.
            throw new CreationException(e);
        }
    }

    public Knative get(CreationalContext context) {
        Knative knative = this.create(context);
        // Requires a CreationalContextImpl, or else ClassCastException; the parent link is skipped
        // when no dependents were recorded.
        if (!((CreationalContextImpl)context).hasDependentInstances())
            return knative;
        CreationalContextImpl.addDependencyToParent(this, knative, context);
        return knative;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return Knative.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (other instanceof InjectableBean) {
            InjectableBean bean = (InjectableBean)other;
            // Identifier comparison only: class and type set play no part.
            return "1e80eb0bbdbb4e6d8aa1de83dbb56bac411a614f".equals(bean.getIdentifier());
        } else
            return false;
    }

    public int hashCode() {
        // Returns the same constant for every instance.
        return -2083806166;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original object; the RuntimeException return type exists
        // only so the call site can write throw rethrow(...).
        throw (T) thrown;
    }

}
