package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;

import jakarta.enterprise.context.spi.CreationalContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Provides the reference of the bean that an injection point resolves to. No bean of this application
 * reads its injection point, so the point itself is not kept.
 */
public class CurrentInjectionPointProvider<T> implements InjectableReferenceProvider<T> {

    private final Supplier<InjectableReferenceProvider<T>> delegateSupplier;

    public CurrentInjectionPointProvider(InjectableBean<?> bean, Supplier<InjectableReferenceProvider<T>> delegateSupplier,
            Type requiredType, Set<Annotation> qualifiers, Set<Annotation> annotations, Member javaMember, int position,
            boolean isTransient) {
        this.delegateSupplier = delegateSupplier;
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        return delegateSupplier.get().get(creationalContext);
    }
}
