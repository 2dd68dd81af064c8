/*
 * Registers ProjectExtensions with the ArC container, giving its identifier, its types and how to
 * create it. get(CreationalContext) runs create and then doCreate, which calls the no-argument
 * constructor. The instance is linked to a parent context only when the creational context holds
 * dependents. Equality depends on the identifier string alone.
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

public class ProjectExtensions_Bean implements InjectableBean, Supplier {

    /**
     * Holds the ProjectExtensions class, Callable<Integer> and Object, so the bean can be injected
     * under any of these types.
     */
    private final Set types;

    public ProjectExtensions_Bean() {
        try {
            // The context class loader is used, and classes are loaded without initialization,
            // only to serve as type tokens.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.types = Sets
                    .of(Class.forName("io.quarkus.cli.ProjectExtensions", false, classLoader),  new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class);
        } catch (Throwable e) {
            // ClassNotFoundException is checked, and sneakyThrow lets it escape the constructor
            // undeclared.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // Used by equals and by the container to tell this bean apart; two descriptors with this
        // string count as one bean.
        return "8f2827ffa1086d292fa1b954df5b7c1e99994566";
    }

    @Override
    public Object get() {
        // Supplier view of the descriptor itself, not of a ProjectExtensions instance.
        return this;
    }

    private ProjectExtensions doCreate(CreationalContext creationalContext) {
        return new ProjectExtensions();
    }

    @Override
    public ProjectExtensions create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                // Unchecked exceptions are rethrown as they are, and checked ones become
                // CreationException.
                if (e instanceof RuntimeException) {
                    throw e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable e) {
            // Errors and all other throwables also leave unchanged through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    @Override
    public ProjectExtensions get(CreationalContext creationalContext) {
        ProjectExtensions projectExtensionsInstance = create(creationalContext);
        // With no dependent instances in the context, the new object is returned without
        // registering it anywhere.
        if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            return projectExtensionsInstance;
        }
        // When dependents exist, the instance is added to the parent context so that they are
        // destroyed together with it.
        CreationalContextImpl.<ProjectExtensions>addDependencyToParent(this, projectExtensionsInstance, creationalContext);
        return projectExtensionsInstance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return ProjectExtensions.class;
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
            // Matches any InjectableBean whose identifier is the same, whatever its class.
            return "8f2827ffa1086d292fa1b954df5b7c1e99994566".equals(((InjectableBean)other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fixed hash, consistent with equals for instances of this class.
        return -107195216;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable, checked or not, and the declared return
        // value is never produced.
        throw (T) thrown;
    }

}
