/*
 * ArC bean descriptor for RegisterSerializersAndDeserializersCustomizer in Singleton scope. create
 * makes a new instance, while get asks the active Singleton context, which calls create on the
 * first request and returns the stored instance afterwards. Equality is by identifier string, so
 * two descriptors with the same identifier compare equal.
 */
package io.quarkus.jackson.customizer;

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

public class RegisterSerializersAndDeserializersCustomizer_Bean implements InjectableBean<RegisterSerializersAndDeserializersCustomizer>, Supplier<RegisterSerializersAndDeserializersCustomizer_Bean> {

    private final Set<Type> types;

    public RegisterSerializersAndDeserializersCustomizer_Bean() {
        // The bean can be looked up by these two types only: the customizer class and Object.
        this.types = Sets.of(RegisterSerializersAndDeserializersCustomizer.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "8bee2b62fd4fca1e99a5cb4d4d87e32086fe3328";
    }

    @Override
    public RegisterSerializersAndDeserializersCustomizer_Bean get() {
        return this;
    }

    @Override
    public RegisterSerializersAndDeserializersCustomizer create(CreationalContext<RegisterSerializersAndDeserializersCustomizer> creationalContext) {
        return new RegisterSerializersAndDeserializersCustomizer();
    }

    @Override
    public RegisterSerializersAndDeserializersCustomizer get(CreationalContext<RegisterSerializersAndDeserializersCustomizer> creationalContext) {
        // Lookups go through the Singleton context rather than calling create, so every lookup
        // shares one instance.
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
        return RegisterSerializersAndDeserializersCustomizer.class;
    }

    @Override
    public boolean equals(Object obj) {
        // This matches any InjectableBean with the same identifier, not only this class.
        return obj instanceof InjectableBean<?> other && getIdentifier().equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        // The hash is constant, which is consistent with equals because every instance shares the
        // same identifier.
        return -1886367311;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
