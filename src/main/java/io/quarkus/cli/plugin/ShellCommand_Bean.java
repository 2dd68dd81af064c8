/*
 * Gives the ArC container what it needs to resolve and build ShellCommand beans. The types set is
 * computed once at construction. create returns a new ShellCommand or throws a CreationException
 * for checked failures. get(CreationalContext) calls create, then links the instance to the parent
 * context when dependents exist. The bean equals any InjectableBean with its identifier.
 */
package io.quarkus.cli.plugin;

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
 * Bean implementation for {@link io.quarkus.cli.plugin.ShellCommand}.
 */
public class ShellCommand_Bean implements InjectableBean, Supplier {

    private final Set types;

    public ShellCommand_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Classes load through the context class loader without initialization, and the set
            // also holds Callable<Integer> and Object.
            this.types = Sets.of(Class.forName("io.quarkus.cli.plugin.ShellCommand", false, classLoader),
                    Class.forName("io.quarkus.cli.plugin.PluginCommand", false, classLoader),
                    new ParameterizedTypeImpl(Callable.class, Integer.class),
                    Object.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "77bac0d90daff8a503c81533a8da041638d68bc7";
    }

    @Override
    public Object get() {
        // Hands back this descriptor, not a ShellCommand; instances are made by create.
        return this;
    }

    private ShellCommand doCreate(CreationalContext creationalContext) {
        return new ShellCommand();
    }

    @Override
    public ShellCommand create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // An unchecked exception from the constructor is rethrown unchanged, and anything
            // checked is wrapped.
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public ShellCommand get(CreationalContext creationalContext) {
        ShellCommand instance = create(creationalContext);
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            // The new object is registered with the parent only when the CreationalContextImpl
            // holds dependent instances.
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
        return ShellCommand.class;
    }

    @Override
    public boolean isSuppressed() {
        // The bean is never suppressed.
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj ||
                obj != null &&
                        obj instanceof InjectableBean &&
                        "77bac0d90daff8a503c81533a8da041638d68bc7".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // The value is fixed, so all instances of this class hash alike, agreeing with
        // identifier-based equals.
        return 272405358;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
