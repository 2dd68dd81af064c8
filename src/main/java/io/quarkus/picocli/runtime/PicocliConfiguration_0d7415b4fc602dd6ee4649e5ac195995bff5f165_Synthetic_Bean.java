/*
 * ArC descriptor for a synthetic PicocliConfiguration bean in Singleton scope. create builds a
 * fresh PicocliConfiguration, and get obtains the instance from the active Singleton context,
 * which keeps one instance and calls create only on the first request. Equality goes by identifier
 * and the hash is a constant.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class PicocliConfiguration_0d7415b4fc602dd6ee4649e5ac195995bff5f165_Synthetic_Bean implements InjectableBean<PicocliConfiguration>, Supplier<PicocliConfiguration_0d7415b4fc602dd6ee4649e5ac195995bff5f165_Synthetic_Bean> {

    private final Set<Type> types;

    public PicocliConfiguration_0d7415b4fc602dd6ee4649e5ac195995bff5f165_Synthetic_Bean() {
        // The bean can be looked up only as PicocliConfiguration or Object.
        this.types = Sets.of(PicocliConfiguration.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "0d7415b4fc602dd6ee4649e5ac195995bff5f165";
    }

    @Override
    public PicocliConfiguration_0d7415b4fc602dd6ee4649e5ac195995bff5f165_Synthetic_Bean get() {
        return this;
    }

    @Override
    public PicocliConfiguration create(CreationalContext<PicocliConfiguration> creationalContext) {
        // The instance is built with the no-argument constructor, and nothing is set on it here.
        return new PicocliConfiguration();
    }

    @Override
    public PicocliConfiguration get(CreationalContext<PicocliConfiguration> creationalContext) {
        // Going through the context rather than calling create keeps one shared instance.
        return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return PicocliConfiguration.class;
    }

    @Override
    public Kind getKind() {
        // The kind is SYNTHETIC, while getBeanClass still names PicocliConfiguration.
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof InjectableBean<?> other && getIdentifier().equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        // The constant hash agrees with equals, which compares identifiers only.
        return -1020399335;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
