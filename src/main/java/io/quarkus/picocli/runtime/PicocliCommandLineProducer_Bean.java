/*
 * ArC descriptor for the PicocliCommandLineProducer bean: create makes the real instance, while
 * get hands out a client proxy that resolves the instance through the application-scoped context
 * on each call. The proxy is built lazily and cached, and equality is by identifier.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Application scoped bean for {@link PicocliCommandLineProducer}.
 */
public class PicocliCommandLineProducer_Bean implements InjectableBean<PicocliCommandLineProducer>, Supplier<PicocliCommandLineProducer_Bean> {

    private final Set<Type> types = Sets.of(PicocliCommandLineProducer.class, Object.class);

    /**
     * The field is volatile so that a proxy stored by one thread is seen fully built by other
     * threads.
     */
    private volatile PicocliCommandLineProducer_ClientProxy proxy;

    @Override
    public String getIdentifier() {
        return "e09fb9623c41cc43fe32e974ed0eb4e96807d959";
    }

    @Override
    public PicocliCommandLineProducer_Bean get() {
        return this;
    }

    @Override
    public PicocliCommandLineProducer create(CreationalContext<PicocliCommandLineProducer> creationalContext) {
        return new PicocliCommandLineProducer();
    }

    @Override
    public PicocliCommandLineProducer get(CreationalContext<PicocliCommandLineProducer> creationalContext) {
        // The field is read once so the check and the return see the same reference; when it is
        // still null, a proxy is built and stored for later calls.
        PicocliCommandLineProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new PicocliCommandLineProducer_ClientProxy(getIdentifier());
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        // The proxy's constructor reads this scope through bean.getScope() to pick its active
        // context.
        return ApplicationScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return PicocliCommandLineProducer.class;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof InjectableBean<?> other && getIdentifier().equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1867215429;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
