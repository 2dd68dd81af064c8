/*
 * Extends the Jakarta Bean contract with an identifier, a kind and default and suppressed flags.
 * Its defaults describe a plain Dependent class bean with the default qualifiers and with no name,
 * stereotypes or injection points, so a bean overrides only what differs.
 */
package io.quarkus.arc;

import io.quarkus.arc.impl.Qualifiers;

import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.Bean;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.lang.annotation.Annotation;
import java.util.Set;

/**
 * A bean of the container: it creates its instances and hands out references to them.
 */
public interface InjectableBean<T> extends Bean<T>, InjectableReferenceProvider<T> {

    String getIdentifier();

    @Override
    default Class<? extends Annotation> getScope() {
        return Dependent.class;
    }

    @Override
    default Set<Annotation> getQualifiers() {
        return Qualifiers.DEFAULT_QUALIFIERS;
    }

    @Override
    default void destroy(T instance, CreationalContext<T> creationalContext) {
        // With CreationalContextImpl, releasing destroys each dependent instance recorded in the
        // context and then empties the list.
        creationalContext.release();
    }

    @Override
    default String getName() {
        return null;
    }

    @Override
    default Set<Class<? extends Annotation>> getStereotypes() {
        return Set.of();
    }

    @Override
    default boolean isAlternative() {
        return false;
    }

    @Override
    default Set<InjectionPoint> getInjectionPoints() {
        return Set.of();
    }

    /**
     * Synthetic beans override this with SYNTHETIC; any bean that does not override it reports
     * CLASS.
     */
    default Kind getKind() {
        return Kind.CLASS;
    }

    default boolean isDefaultBean() {
        return false;
    }

    default boolean isSuppressed() {
        return false;
    }

    enum Kind {
        CLASS,
        PRODUCER_METHOD,
        SYNTHETIC,
    }
}
