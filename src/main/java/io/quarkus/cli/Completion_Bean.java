/*
 * Registers Completion with the ArC container as an injectable bean. Its type set is resolved once
 * in the constructor. create calls the no-argument constructor of Completion, and get returns that
 * instance, first linking it to the parent context when the creational context holds dependent
 * instances. Two beans are equal when their fixed identifier strings match.
 */
package io.quarkus.cli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class Completion_Bean implements InjectableBean<Completion>, Supplier {

    private final Set<Type> types;

    public Completion_Bean() {
        try {
            // The context class loader resolves classes by name with initialize set to false, so
            // no static initializer runs yet.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The bean matches lookups by Runnable, AutoComplete$GenerateCompletion, Object or
            // Completion. Callable is not among these types.
            this.types = Sets.of(Runnable.class, Class.forName("picocli.AutoComplete$GenerateCompletion", false, cl), Object.class, Class.forName("io.quarkus.cli.Completion", false, cl));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "b299f1c8b041e79b367765109f854d8415392da0";
    }

    @Override
    public Object get() {
        // As a Supplier this returns the bean descriptor itself, not a Completion.
        return this;
    }

    private Completion doCreate(CreationalContext<Completion> creationalContext) {
        return new Completion();
    }

    @Override
    public Completion create(CreationalContext<Completion> creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw rethrow(e);
                }
                // A checked exception from the constructor is wrapped in CreationException, while
                // a RuntimeException escapes unchanged.
                throw rethrow(new CreationException(e));
            }
        } catch (Throwable t) {
            // Errors and the exceptions thrown by the inner block leave this outer catch
            // unaltered.
            throw rethrow(t);
        }
    }

    @Override
    public Completion get(CreationalContext<Completion> creationalContext) {
        Completion instance = create(creationalContext);
        // Requires a CreationalContextImpl. An empty context means the parent is left as it was.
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
        return Completion.class;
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
            return "b299f1c8b041e79b367765109f854d8415392da0".equals(((InjectableBean<?>) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is a fixed constant, so every instance of this class hashes alike.
        return 827396152;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable be thrown without a throws clause on the
        // caller.
        throw (T) thrown;
    }
}
