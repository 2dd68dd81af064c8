/*
 * Provides the ArC bean for JBangCommand. It has a fixed type set built in the constructor and a
 * create method that calls the no-argument constructor and wraps checked failures.
 * get(CreationalContext) adds the new instance to the parent context when dependents are present.
 * equals and hashCode go by the identifier only.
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
 * Bean implementation for {@link io.quarkus.cli.plugin.JBangCommand}.
 */
public class JBangCommand_Bean implements InjectableBean, Supplier {

    private final Set types;

    public JBangCommand_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The set has four types: JBangCommand and PluginCommand, loaded without
            // initialization, plus Callable<Integer> and Object.
            this.types = Sets.of(Class.forName("io.quarkus.cli.plugin.JBangCommand", false, classLoader),
                    Class.forName("io.quarkus.cli.plugin.PluginCommand", false, classLoader),
                    new ParameterizedTypeImpl(Callable.class, Integer.class),
                    Object.class);
        } catch (Throwable e) {
            // rethrow throws the failure with its original type, so even a checked
            // ClassNotFoundException escapes without wrapping.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "69f407de3d71acbcad4f20d26f4551a0bc1b97cd";
    }

    @Override
    public Object get() {
        return this;
    }

    private JBangCommand doCreate(CreationalContext creationalContext) {
        return new JBangCommand();
    }

    @Override
    public JBangCommand create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // RuntimeExceptions keep their type, checked exceptions become the cause of a
            // CreationException, and Errors are not caught.
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public JBangCommand get(CreationalContext creationalContext) {
        JBangCommand instance = create(creationalContext);
        // The cast assumes a CreationalContextImpl, and the parent link is made only if this
        // context has dependent instances.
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
        return JBangCommand.class;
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
                        "69f407de3d71acbcad4f20d26f4551a0bc1b97cd".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1148276011;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable, checked ones included,
     * can be thrown without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
