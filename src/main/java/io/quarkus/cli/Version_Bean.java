/*
 * Describes the Version class to the ArC container, advertising it under Version, picocli's
 * CommandLine.IVersionProvider, Callable<Integer> and Object. get(context) builds a new Version
 * through create and doCreate and attaches it to the parent context only if that context holds
 * dependent instances; the no-argument get returns the bean itself.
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

public class Version_Bean implements InjectableBean, Supplier
{

    private final Set types;

    public Version_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // The nested interface is looked up by its binary name with the $ separator; all
            // lookups skip static initialization and use the thread's context loader.
            this.types = Sets.of(Class.forName("io.quarkus.cli.Version", false, contextClassLoader), Class.forName("picocli.CommandLine$IVersionProvider", false, contextClassLoader), new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "5025daab977840c3c4bb25e5f428fc89a55b3893";
    }

    public Object get() {
        return this;
    }

    private Version doCreate(CreationalContext context) {
        // The context is not consulted when building the instance.
        return new Version();
    }

    public Version create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (RuntimeException e) {
            // Unchecked failures keep their type; only checked exceptions are wrapped in
            // CreationException.
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    public Version get(CreationalContext context) {
        Version version = this.create(context);
        // A context other than CreationalContextImpl makes this cast throw ClassCastException.
        if (!((CreationalContextImpl)context).hasDependentInstances())
            return version;
        CreationalContextImpl.addDependencyToParent(this, version, context);
        return version;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return Version.class;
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
            // Equality holds for any InjectableBean returning this identifier, even one of another
            // class.
            return "5025daab977840c3c4bb25e5f428fc89a55b3893".equals(bean.getIdentifier());
        } else
            return false;
    }

    public int hashCode() {
        // A fixed value, independent of state.
        return 1467959581;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
