/*
 * Describes the Kubernetes deploy command to the ArC container and creates instances of it. The
 * constructor fixes the type set of Kubernetes, BaseKubernetesDeployCommand,
 * BuildToolDelegatingCommand, Callable<Integer> and Object. get(context) calls create, which calls
 * doCreate, and ties the new object to the parent context only when that context has dependent
 * instances.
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

public class Kubernetes_Bean implements InjectableBean, Supplier
{

    private final Set types;

    public Kubernetes_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Classes are loaded by name through the context class loader without static
            // initialization, and any failure aborts the constructor with the original throwable.
            this.types = Sets.of(Class.forName("io.quarkus.cli.deploy.BaseKubernetesDeployCommand", false, contextClassLoader), Class.forName("io.quarkus.cli.BuildToolDelegatingCommand", false, contextClassLoader), new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class, Class.forName("io.quarkus.cli.deploy.Kubernetes", false, contextClassLoader));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "d7144fae2600726ac1671eb5db5f22f128911df3";
    }

    public Object get() {
        return this;
    }

    private Kubernetes doCreate(CreationalContext context) {
        // No injection or context use: a bare no-argument construction.
        return new Kubernetes();
    }

    public Kubernetes create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Keeps RuntimeException types intact and wraps only checked exceptions.
            throw new CreationException(e);
        }
    }

    public Kubernetes get(CreationalContext context) {
        Kubernetes kubernetes = this.create(context);
        if (!((CreationalContextImpl)context).hasDependentInstances())
            return kubernetes;
        // Reached only when the context, cast to CreationalContextImpl, reports dependent
        // instances.
        CreationalContextImpl.addDependencyToParent(this, kubernetes, context);
        return kubernetes;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return Kubernetes.class;
    }

    public boolean isSuppressed() {
        // Never suppressed: always false.
        return false;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (other instanceof InjectableBean) {
            InjectableBean bean = (InjectableBean)other;
            // Matches any InjectableBean with this identifier string, regardless of its class.
            return "d7144fae2600726ac1671eb5db5f22f128911df3".equals(bean.getIdentifier());
        } else
            return false;
    }

    public int hashCode() {
        return -1954148156;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a plain throw of the original throwable, checked or not.
        throw (T) thrown;
    }

}
