/*
 * Describes the Kind deploy command to the ArC container and constructs it on request. Its type
 * set lists Kind with BaseKubernetesDeployCommand, BuildToolDelegatingCommand, Callable<Integer>
 * and Object, fixed at construction. get(context) runs create and doCreate, then registers the new
 * object with the parent context only when that context holds dependent instances.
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

public class Kind_Bean implements InjectableBean, Supplier
{

    private final Set types;

    public Kind_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Three classes are resolved by name with initialize=false through the context class
            // loader; the first that cannot be loaded ends construction with its original
            // exception.
            this.types = Sets.of(Class.forName("io.quarkus.cli.deploy.BaseKubernetesDeployCommand", false, contextClassLoader), Class.forName("io.quarkus.cli.BuildToolDelegatingCommand", false, contextClassLoader), Class.forName("io.quarkus.cli.deploy.Kind", false, contextClassLoader), new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "97bd1028414d76a57fcb257d0d7bd707a67ad89c";
    }

    public Object get() {
        return this;
    }

    private io.quarkus.cli.deploy.Kind doCreate(CreationalContext context) {
        // Plain no-argument construction; the creational context is ignored.
        return new io.quarkus.cli.deploy.Kind();
    }

    public io.quarkus.cli.deploy.Kind create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Runtime exceptions propagate unchanged, while checked ones are wrapped.
            throw new CreationException(e);
        }
    }

    public io.quarkus.cli.deploy.Kind get(CreationalContext context) {
        io.quarkus.cli.deploy.Kind kind = this.create(context);
        // The cast assumes a CreationalContextImpl; without recorded dependents the new Kind is
        // returned straight away.
        if (!((CreationalContextImpl)context).hasDependentInstances())
            return kind;
        CreationalContextImpl.addDependencyToParent(this, kind, context);
        return kind;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return io.quarkus.cli.deploy.Kind.class;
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
            // Any InjectableBean whose identifier matches is equal, even if it is a different
            // class.
            return "97bd1028414d76a57fcb257d0d7bd707a67ad89c".equals(bean.getIdentifier());
        } else
            return false;
    }

    public int hashCode() {
        return 1061291641;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the caught throwable leaves exactly as it was thrown.
        throw (T) thrown;
    }

}
