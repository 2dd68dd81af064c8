/*
 * Serves as the ArC bean for CliPluginsList, pairing a fixed type set with a factory. create
 * produces a new CliPluginsList on each call. get(CreationalContext) also records the instance in
 * the parent context when the context has dependents. equals and hashCode identify the bean by its
 * identifier string alone.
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
 * Bean implementation for {@link io.quarkus.cli.plugin.CliPluginsList}.
 */
public class CliPluginsList_Bean implements InjectableBean, Supplier {

    private final Set types;

    public CliPluginsList_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The set is built once and shared by every getTypes call; a class missing from the
            // context class loader makes construction fail.
            this.types = Sets.of(Class.forName("io.quarkus.cli.plugin.CliPluginsBase", false, classLoader),
                    new ParameterizedTypeImpl(Callable.class, Integer.class),
                    Class.forName("io.quarkus.cli.plugin.CliPluginsList", false, classLoader),
                    Class.forName("io.quarkus.cli.build.BaseBuildCommand", false, classLoader),
                    Object.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "8ab5ef9663f7841d84d65326de796fe6734a3304";
    }

    @Override
    public Object get() {
        return this;
    }

    private CliPluginsList doCreate(CreationalContext creationalContext) {
        return new CliPluginsList();
    }

    @Override
    public CliPluginsList create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions propagate unchanged, while a checked exception is wrapped so
            // callers see a CreationException with it as the cause.
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public CliPluginsList get(CreationalContext creationalContext) {
        CliPluginsList instance = create(creationalContext);
        // The cast assumes the container's CreationalContextImpl; any other implementation would
        // fail here with a ClassCastException.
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
        return CliPluginsList.class;
    }

    @Override
    public boolean isSuppressed() {
        // Always false, so this bean is never reported as suppressed.
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj ||
                obj != null &&
                        obj instanceof InjectableBean &&
                        "8ab5ef9663f7841d84d65326de796fe6734a3304".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1513051912;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Declaring T as the thrown type lets a checked Throwable be thrown without a throws clause.
     * The RuntimeException return type only lets the caller write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
