/*
 * Registers RegistryRemoveCommand with the ArC container, giving its identifier, its types and how
 * to create it. Each get(CreationalContext) goes through create and doCreate, which call the
 * no-argument constructor and inject nothing. A parent context is told about the instance only
 * when the creational context holds dependents. Equality rests on the identifier string.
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

public class RegistryRemoveCommand_Bean implements InjectableBean, Supplier {

    /**
     * Built once from four entries, including Callable<Integer> as a parameterized type, and
     * returned unchanged by getTypes.
     */
    private final Set types;

    public RegistryRemoveCommand_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Classes are looked up without initialization, so no static code in them runs here;
            // BaseRegistryCommand is listed so that type also resolves to this bean.
            this.types = Sets
                    .of(Class.forName("io.quarkus.cli.registry.BaseRegistryCommand", false, classLoader),  new ParameterizedTypeImpl(Callable.class, Integer.class), Class.forName("io.quarkus.cli.RegistryRemoveCommand", false, classLoader), Object.class);
        } catch (Throwable e) {
            // A lookup failure is a checked exception; sneakyThrow rethrows it without a throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // Identifier that equals compares; it must be unique among beans.
        return "caa38f7018fa2e78f20dddf245769ea1ee10a99a";
    }

    @Override
    public Object get() {
        // The Supplier view returns the descriptor rather than a command.
        return this;
    }

    private RegistryRemoveCommand doCreate(CreationalContext creationalContext) {
        return new RegistryRemoveCommand();
    }

    @Override
    public RegistryRemoveCommand create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    // Runtime exceptions are rethrown as they are, and checked ones become
                    // CreationException.
                    throw e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable e) {
            // Errors and every other throwable escape unchanged through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    @Override
    public RegistryRemoveCommand get(CreationalContext creationalContext) {
        RegistryRemoveCommand registryRemoveCommandInstance = create(creationalContext);
        // Returns the new command directly when the context holds no dependents that would need
        // destroying with it.
        if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            return registryRemoveCommandInstance;
        }
        // With dependents present, the command is added to the parent context, so they are
        // destroyed together.
        CreationalContextImpl.<RegistryRemoveCommand>addDependencyToParent(this, registryRemoveCommandInstance, creationalContext);
        return registryRemoveCommandInstance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return RegistryRemoveCommand.class;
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
            // Any InjectableBean with the same identifier is equal, whatever its class.
            return "caa38f7018fa2e78f20dddf245769ea1ee10a99a".equals(((InjectableBean)other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fixed hash, in line with equals for this class.
        return 382561460;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown unchanged and the method never
        // returns.
        throw (T) thrown;
    }

}
