/*
 * ArC descriptor for the CommandLine.IFactory returned by
 * PicocliCommandLineProducer.picocliFactory. create obtains the declaring producer through the
 * supplied reference provider, unwraps its client proxy to the contextual instance and calls the
 * method. get calls create on every lookup, so no instance is cached here. The bean is a default
 * bean of kind PRODUCER_METHOD.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import picocli.CommandLine;

/**
 * Producer method bean for {@link PicocliCommandLineProducer#picocliFactory}.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class PicocliCommandLineProducer_ProducerMethod_picocliFactory_4eb72d87cca379e3d2cbbcde35856ed962ed6e88_Bean
        implements InjectableBean<CommandLine.IFactory>, Supplier {

    private final Set<Type> types = Sets.of(CommandLine.IFactory.class, Object.class);

    // This supplies the provider of the declaring bean; it is asked on each create call, not at
    // construction.
    private final Supplier<InjectableReferenceProvider<PicocliCommandLineProducer>> declaringProviderSupplier;

    public PicocliCommandLineProducer_ProducerMethod_picocliFactory_4eb72d87cca379e3d2cbbcde35856ed962ed6e88_Bean(
            Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    @Override
    public String getIdentifier() {
        return "6bb33457b7a5d46a3814cb5ef199895ffda94e7c";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public CommandLine.IFactory create(CreationalContext<CommandLine.IFactory> creationalContext) {
        // The provider returns a client proxy; arc_contextualInstance gives the real producer, on
        // which picocliFactory is then called.
        PicocliCommandLineProducer declaringProvider = (PicocliCommandLineProducer) ((ClientProxy) declaringProviderSupplier
                .get().get(new CreationalContextImpl(this))).arc_contextualInstance();
        return declaringProvider.picocliFactory();
    }

    @Override
    public CommandLine.IFactory get(CreationalContext<CommandLine.IFactory> creationalContext) {
        CommandLine.IFactory instance = create(creationalContext);
        // The context must be a CreationalContextImpl, or the cast throws; only when it recorded
        // dependent instances is the new factory registered with its parent through
        // addDependencyToParent.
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
        return PicocliCommandLineProducer.class;
    }

    @Override
    public boolean isDefaultBean() {
        // As a default bean, it is used only when no other IFactory bean is present.
        return true;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof InjectableBean<?> other && getIdentifier().equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1349576711;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
