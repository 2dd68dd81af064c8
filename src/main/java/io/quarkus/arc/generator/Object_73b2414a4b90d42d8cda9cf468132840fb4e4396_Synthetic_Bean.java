/*
 * Registers a synthetic bean of types String[] and Object whose value comes from the supplier
 * stored in ArcRecorder.syntheticBeanProviders under a fixed key. Unlike the singleton beans, it
 * keeps the Dependent scope from InjectableBean. get(CreationalContext) calls create directly, so
 * every lookup runs the supplier again and no context caches the result.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class Object_73b2414a4b90d42d8cda9cf468132840fb4e4396_Synthetic_Bean implements InjectableBean<Object>, Supplier<Object_73b2414a4b90d42d8cda9cf468132840fb4e4396_Synthetic_Bean> {

    private final Set<Type> types;

    public Object_73b2414a4b90d42d8cda9cf468132840fb4e4396_Synthetic_Bean() {
        // Listing String[] lets injection points of that array type resolve to this bean, even
        // though create is declared to return Object.
        this.types = Sets.of(String[].class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "73b2414a4b90d42d8cda9cf468132840fb4e4396";
    }

    @Override
    public Object_73b2414a4b90d42d8cda9cf468132840fb4e4396_Synthetic_Bean get() {
        return this;
    }

    @Override
    public Object create(CreationalContext<Object> creationalContext) {
        // The raw command-line arguments, from the StartupContext
        return ArcRecorder.syntheticBeanProviders.get("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a").get();
    }

    @Override
    public Object get(CreationalContext<Object> creationalContext) {
        // No context is involved: the result is whatever the supplier returns on this call. A
        // missing key makes the map lookup null, and the call then throws.
        return create(creationalContext);
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return Object.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality goes by identifier only, the same as for the other beans that the contexts look
        // up.
        return obj instanceof InjectableBean<?> other && getIdentifier().equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        return -458312711;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
