/*
 * Supplies Instance<X> injection points. The constructor takes the type argument X from the
 * point's parameterized type and keeps its raw class. Each get then returns a new InstanceImpl for
 * that class and the point's qualifiers.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Instance;

import java.lang.annotation.Annotation;
import java.lang.reflect.Member;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Provides the {@link Instance} of an {@code Instance<X>} injection point.
 */
public class InstanceProvider<T> implements InjectableReferenceProvider<Instance<T>> {

    private final Class<?> requiredType;
    private final Set<Annotation> qualifiers;

    public InstanceProvider(Type type, Set<Annotation> qualifiers, InjectableBean<?> targetBean, Set<Annotation> annotations,
            Member javaMember, int position, boolean isTransient) {
        // Expects the point to be declared as Instance<X>; a raw Instance type would fail this
        // cast with ClassCastException.
        Type required = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A generic argument keeps only its raw type: for Instance<List<String>> the required type
        // becomes List.class.
        this.requiredType = (Class<?>) (required instanceof ParameterizedType p ? p.getRawType() : required);
        this.qualifiers = qualifiers;
    }

    @Override
    public Instance<T> get(CreationalContext<Instance<T>> creationalContext) {
        return new InstanceImpl<>(requiredType, qualifiers);
    }
}
