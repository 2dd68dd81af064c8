/*
 * Provides the container bean that builds a PicocliRunner around the CommandLine made by another
 * bean's provider. The provider is looked up through a supplier only when create runs, not when
 * this bean is built. get calls create and links the new runner to its parent context only if
 * dependents were made. The bean also supplies itself as a Supplier, and two bean objects are
 * equal when their identifiers match.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.runtime.QuarkusApplication;

import jakarta.enterprise.context.spi.CreationalContext;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import picocli.CommandLine;

/**
 * Dependent bean for {@link PicocliRunner}, with the command line of the {@code picocliCommandLine} producer.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class PicocliRunner_Bean implements InjectableBean<PicocliRunner>, Supplier {

    private final Set<Type> types = Sets.of(PicocliRunner.class, QuarkusApplication.class, Object.class);

    // Deferred so that the CommandLine provider need not exist yet when this bean object is
    // constructed.
    private final Supplier<InjectableReferenceProvider<CommandLine>> commandLineProviderSupplier;

    public PicocliRunner_Bean(Supplier commandLineProviderSupplier) {
        this.commandLineProviderSupplier = commandLineProviderSupplier;
    }

    @Override
    public String getIdentifier() {
        return "f83b6cf1d687169da3c9e3d47766a806418f7002";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public PicocliRunner create(CreationalContext<PicocliRunner> creationalContext) {
        InjectableReferenceProvider<CommandLine> commandLineProvider = commandLineProviderSupplier.get();
        // A child context ties the CommandLine's own dependents to this runner's context, so they
        // are destroyed together with it.
        return new PicocliRunner(commandLineProvider.get(CreationalContextImpl.child(commandLineProvider, creationalContext)));
    }

    @Override
    public PicocliRunner get(CreationalContext<PicocliRunner> creationalContext) {
        PicocliRunner instance = create(creationalContext);
        // With no dependent instances there is nothing to destroy later, so the parent is not told
        // of this instance.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return PicocliRunner.class;
    }

    @Override
    public boolean isDefaultBean() {
        // Returning true lets any other bean of these types take precedence over this runner.
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only identifiers, so a different object for the same bean still counts as
        // equal.
        return obj instanceof InjectableBean<?> other && getIdentifier().equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        return 427119858;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
