/*
 * Registers RegistryAddCommand with the ArC container, giving its types, a fixed identifier and a
 * way to create it. get(CreationalContext) calls create, which calls doCreate, so each call makes
 * a new instance with the no-argument constructor and no injection. The new object is linked to a
 * parent context only when the creational context holds dependents.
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

public class RegistryAddCommand_Bean implements InjectableBean, Supplier {

    /**
     * Set of types this bean answers to, built once and shared through getTypes.
     */
    private final Set types;

    public RegistryAddCommand_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Includes BaseRegistryCommand, so an injection point of that base type can resolve to
            // this bean as well as to the other registry beans that list it.
            this.types = Sets
                    .of(Class.forName("io.quarkus.cli.registry.BaseRegistryCommand", false, classLoader),  new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class, Class.forName("io.quarkus.cli.RegistryAddCommand", false, classLoader));
        } catch (Throwable e) {
            // A failed class lookup is rethrown through sneakyThrow, so the constructor needs no
            // throws clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // Identifier that equals compares, so it has to differ from every other bean's identifier.
        return "ed5b682070a2c98750965c92c7b95a7225625df2";
    }

    @Override
    public Object get() {
        // The Supplier returns this descriptor, not a command instance.
        return this;
    }

    private RegistryAddCommand doCreate(CreationalContext creationalContext) {
        return new RegistryAddCommand();
    }

    @Override
    public RegistryAddCommand create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                // Runtime exceptions are rethrown directly, and checked exceptions are wrapped in
                // CreationException.
                if (e instanceof RuntimeException) {
                    throw e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable e) {
            // The outer catch passes Errors and every other throwable on unchanged.
            throw sneakyThrow(e);
        }
    }

    @Override
    public RegistryAddCommand get(CreationalContext creationalContext) {
        RegistryAddCommand registryAddCommandInstance = create(creationalContext);
        // No dependent instances means nothing has to be cleaned up with a parent, so the command
        // is returned directly.
        if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            return registryAddCommandInstance;
        }
        // Registers the command with the parent context, so its dependents are destroyed together
        // with it.
        CreationalContextImpl.<RegistryAddCommand>addDependencyToParent(this, registryAddCommandInstance, creationalContext);
        return registryAddCommandInstance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return RegistryAddCommand.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal, whatever its runtime
            // class.
            return "ed5b682070a2c98750965c92c7b95a7225625df2".equals(((InjectableBean)other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fixed hash for this class, in line with equals.
        return 811225238;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown and the RuntimeException
        // result is never returned.
        throw (T) thrown;
    }

}
