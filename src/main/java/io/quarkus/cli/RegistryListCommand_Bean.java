/*
 * Registers RegistryListCommand with the ArC container by identifier and bean types.
 * get(CreationalContext) runs create and doCreate, so each call builds a new instance with the
 * no-argument constructor, with no fields injected. The instance is handed to the parent context
 * only when the creational context reports dependent instances.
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

public class RegistryListCommand_Bean implements InjectableBean, Supplier {

    /**
     * Fixed type set that the container matches injection points against; getTypes returns this
     * same set.
     */
    private final Set types;

    public RegistryListCommand_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Classes are loaded without initialization through the context class loader. Listing
            // BaseRegistryCommand lets injection by that base type find this bean.
            this.types = Sets
                    .of(Class.forName("io.quarkus.cli.RegistryListCommand", false, classLoader), Class.forName("io.quarkus.cli.registry.BaseRegistryCommand", false, classLoader),  new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class);
        } catch (Throwable e) {
            // ClassNotFoundException is checked; sneakyThrow lets it leave the constructor
            // undeclared.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // Identifier used by equals; beans that share it count as one bean.
        return "7d286d6cd0ec9239b328ba8fa0dac2eb0d9a9e7d";
    }

    @Override
    public Object get() {
        // Supplier access returns the descriptor itself.
        return this;
    }

    private RegistryListCommand doCreate(CreationalContext creationalContext) {
        return new RegistryListCommand();
    }

    @Override
    public RegistryListCommand create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    // Unchecked exceptions pass through, and checked ones are wrapped in
                    // CreationException, so creation failures stay unchecked.
                    throw e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable e) {
            // Any Error is rethrown unchanged by the outer catch.
            throw sneakyThrow(e);
        }
    }

    @Override
    public RegistryListCommand get(CreationalContext creationalContext) {
        RegistryListCommand registryListCommandInstance = create(creationalContext);
        // If creation added no dependents to the context, the instance stands alone and is
        // returned at once.
        if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            return registryListCommandInstance;
        }
        // Otherwise the parent context records the instance, so its dependents are released along
        // with it.
        CreationalContextImpl.<RegistryListCommand>addDependencyToParent(this, registryListCommandInstance, creationalContext);
        return registryListCommandInstance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return RegistryListCommand.class;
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
            // Two beans are equal when their identifiers match, regardless of class.
            return "7d286d6cd0ec9239b328ba8fa0dac2eb0d9a9e7d".equals(((InjectableBean)other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with equals for this class.
        return 1929181160;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Throws the given throwable unchanged, because the cast to T has no effect at runtime.
        throw (T) thrown;
    }

}
