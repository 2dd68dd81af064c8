/*
 * Describes ProjectExtensionsRemove to the ArC container by giving its bean types, a fixed
 * identifier and a way to build instances. The container calls get(CreationalContext), which calls
 * create, which calls doCreate, so each call builds a new object with the no-argument constructor
 * and injects nothing. The type set is built once in the constructor and then only read.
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

public class ProjectExtensionsRemove_Bean implements InjectableBean, Supplier {

    /**
     * Types that injection points are matched against; filled once in the constructor and returned
     * as is by getTypes.
     */
    private final Set types;

    public ProjectExtensionsRemove_Bean() {
        try {
            // Classes are looked up by name with initialize set to false, so building this set
            // runs no static initializers of those classes.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Callable<Integer> is stored as a parameterized type, so it matches an injection
            // point that asks for that exact generic type.
            this.types = Sets
                    .of(Class.forName("io.quarkus.cli.ProjectExtensionsRemove", false, classLoader),  new ParameterizedTypeImpl(Callable.class, Integer.class), Class.forName("io.quarkus.cli.build.BaseBuildCommand", false, classLoader), Object.class);
        } catch (Throwable e) {
            // A class that cannot be found raises a checked exception, which leaves the
            // constructor through sneakyThrow with no throws clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // Fixed identifier; equals compares only this string, so it must stay unique among beans.
        return "3cbf8524bf360ebb941ca9b10fdf60f0d94e3587";
    }

    @Override
    public Object get() {
        // As a Supplier, the bean returns itself, so code holding a Supplier reference gets this
        // descriptor.
        return this;
    }

    private ProjectExtensionsRemove doCreate(CreationalContext creationalContext) {
        return new ProjectExtensionsRemove();
    }

    @Override
    public ProjectExtensionsRemove create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                // Runtime exceptions pass through unchanged, and checked ones are wrapped in
                // CreationException, so callers see one unchecked failure type.
                if (e instanceof RuntimeException) {
                    throw e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable e) {
            // The outer catch also takes Errors and rethrows every throwable unchanged.
            throw sneakyThrow(e);
        }
    }

    @Override
    public ProjectExtensionsRemove get(CreationalContext creationalContext) {
        ProjectExtensionsRemove projectExtensionsRemoveInstance = create(creationalContext);
        // If creation put no dependent objects into the context, the new instance does not need to
        // be tied to a parent.
        if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            return projectExtensionsRemoveInstance;
        }
        // Otherwise the instance is recorded with the parent context, so its dependents can be
        // destroyed together with it.
        CreationalContextImpl.<ProjectExtensionsRemove>addDependencyToParent(this, projectExtensionsRemoveInstance, creationalContext);
        return projectExtensionsRemoveInstance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return ProjectExtensionsRemove.class;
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
            // Any InjectableBean that reports the same identifier is equal, even if it is of
            // another class.
            return "3cbf8524bf360ebb941ca9b10fdf60f0d94e3587".equals(((InjectableBean)other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant hash, so instances of this class that are equal under equals also hash alike.
        return -1738966522;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
