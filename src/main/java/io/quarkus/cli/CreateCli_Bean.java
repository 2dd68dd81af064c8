/*
 * Makes CreateCli available to the ArC container as an injectable bean. The type set is resolved
 * by name in the constructor. create instantiates CreateCli with its no-argument constructor. get
 * wraps create and passes the new instance to CreationalContextImpl.addDependencyToParent only if
 * the context already tracks dependent instances. Identity is a fixed identifier string, and
 * rethrow throws any throwable undeclared.
 */
package io.quarkus.cli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

public class CreateCli_Bean implements InjectableBean<CreateCli>, Supplier {

    private final Set<Type> types;

    public CreateCli_Bean() {
        try {
            // initialize=false keeps CreateCli and BaseCreateCommand from being initialized just
            // to build the type set.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Lookups by CreateCli, Callable<Integer>, Object or BaseCreateCommand can resolve to
            // this bean.
            this.types = Sets.of(Class.forName("io.quarkus.cli.CreateCli", false, cl), new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class,
                Class.forName("io.quarkus.cli.create.BaseCreateCommand", false, cl));
        } catch (Throwable t) {
            // A class missing from the loader makes construction fail with the checked exception
            // itself, not a wrapper.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "ee255dd897da4f924dcc52d4936f5d9c1ac7b50d";
    }

    @Override
    public Object get() {
        // The Supplier view yields this bean, not a CreateCli instance.
        return this;
    }

    private CreateCli doCreate(CreationalContext<CreateCli> creationalContext) {
        return new CreateCli();
    }

    @Override
    public CreateCli create(CreationalContext<CreateCli> creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    // Runtime exceptions are rethrown as they are, and checked ones become a
                    // CreationException carrying the original cause.
                    throw rethrow(e);
                }
                throw rethrow(new CreationException(e));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public CreateCli get(CreationalContext<CreateCli> creationalContext) {
        CreateCli instance = create(creationalContext);
        // The cast fails for a context that is not a CreationalContextImpl. With no dependents
        // recorded, the parent context is left alone.
        if (!((CreationalContextImpl<?>) creationalContext).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return CreateCli.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            // Equality checks only the identifier, so an InjectableBean of another class with the
            // same identifier equals this one.
            return "ee255dd897da4f924dcc52d4936f5d9c1ac7b50d".equals(((InjectableBean<?>) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1525142359;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the throwable is rethrown exactly as it was
        // passed in.
        throw (T) thrown;
    }
}
