/*
 * Describes the Registry class to the ArC container and builds its instances on demand. The type
 * set is resolved once in the constructor; get(context) runs create and doCreate to call new
 * Registry() and links the result to the parent context only when dependents were recorded.
 */
package io.quarkus.cli;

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

public class Registry_Bean implements InjectableBean, Supplier
{

    private final Set types;

    public Registry_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Passing false loads Registry through the context class loader without running its
            // static initializers; a ClassNotFoundException leaves the constructor unwrapped.
            this.types = Sets.of(new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class, Class.forName("io.quarkus.cli.Registry", false, contextClassLoader));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "40693235ab520aac459dcc11969df4582f32ffb8";
    }

    public Object get() {
        return this;
    }

    private Registry doCreate(CreationalContext context) {
        // Ignores the context and uses the no-argument constructor, so nothing is injected here.
        return new Registry();
    }

    public Registry create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Runtime exceptions pass through untouched; only checked ones are wrapped.
            throw new CreationException(e);
        }
    }

    public Registry get(CreationalContext context) {
        // The context must be a CreationalContextImpl, or the cast below throws
        // ClassCastException.
        Registry registry = this.create(context);
        if (!((CreationalContextImpl)context).hasDependentInstances())
            return registry;
        CreationalContextImpl.addDependencyToParent(this, registry, context);
        return registry;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return Registry.class;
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
            // Any InjectableBean reporting the same identifier counts as equal, whatever its
            // class.
            return "40693235ab520aac459dcc11969df4582f32ffb8".equals(bean.getIdentifier());
        } else
            return false;
    }

    public int hashCode() {
        return -1961363105;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unwrapped; the return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
