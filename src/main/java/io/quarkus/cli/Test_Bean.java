/*
 * Describes the Test class to the ArC container and creates a fresh Test on every get(context)
 * call, since nothing is cached. get delegates to create, which delegates to doCreate. The type
 * set, built once at construction, holds Test, BaseBuildCommand, Callable<Integer> and Object.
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

public class Test_Bean implements InjectableBean, Supplier
{

    /**
     * Fixed after construction; getTypes hands out this same set each time.
     */
    private final Set types;

    public Test_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Both class lookups use initialize=false, so neither Test nor BaseBuildCommand has
            // its static initializer run here; either lookup failing aborts the constructor.
            this.types = Sets.of(Class.forName("io.quarkus.cli.Test", false, contextClassLoader), new ParameterizedTypeImpl(Callable.class, Integer.class), Class.forName("io.quarkus.cli.build.BaseBuildCommand", false, contextClassLoader), Object.class);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "43e21788da8ca4812351c720850224b4b8e47c20";
    }

    /**
     * As a Supplier the bean yields itself, not a Test instance.
     */
    public Object get() {
        return this;
    }

    private Test doCreate(CreationalContext context) {
        return new Test();
    }

    public Test create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (RuntimeException e) {
            // RuntimeException is rethrown as-is, so only checked exceptions become
            // CreationException.
            throw e;
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    public Test get(CreationalContext context) {
        Test test = this.create(context);
        if (!((CreationalContextImpl)context).hasDependentInstances())
            return test;
        // Reached only when the context recorded dependents; the new Test is then registered with
        // the parent context.
        CreationalContextImpl.addDependencyToParent(this, test, context);
        return test;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return Test.class;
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
            // Matches any InjectableBean with this identifier, regardless of class; null and
            // non-beans give false.
            return "43e21788da8ca4812351c720850224b4b8e47c20".equals(bean.getIdentifier());
        } else
            return false;
    }

    public int hashCode() {
        return -488844073;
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
