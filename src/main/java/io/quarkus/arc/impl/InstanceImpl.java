/*
 * Implements programmatic lookup. Each call resolves the beans of the stored type and qualifiers
 * again through Arc.container().beans, so a result reflects the container at the time of the call,
 * not at construction. getHandle and get need exactly one match and return its instance handle,
 * while handles and iterator map every match. select narrows the lookup by building a new
 * InstanceImpl with a possibly narrower type and the union of the qualifiers.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InstanceHandle;

import jakarta.enterprise.inject.AmbiguousResolutionException;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.UnsatisfiedResolutionException;
import jakarta.enterprise.util.TypeLiteral;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The beans of a required type and qualifiers, resolved when asked.
 */
class InstanceImpl<T> implements Instance<T> {

    /**
     * Always a raw class: generic arguments are dropped before a type reaches this field.
     */
    private final Class<?> type;
    private final Set<Annotation> qualifiers;

    InstanceImpl(Class<?> type, Set<Annotation> qualifiers) {
        this.type = type;
        this.qualifiers = qualifiers;
    }

    @SuppressWarnings("unchecked")
    private List<InjectableBean<T>> beans() {
        return (List<InjectableBean<T>>) (List<?>) Arc.container().beans(type, qualifiers);
    }

    @Override
    public T get() {
        return getHandle().get();
    }

    @Override
    public InstanceHandle<T> getHandle() {
        List<InjectableBean<T>> beans = beans();
        // No match throws UnsatisfiedResolutionException, and two or more matches throw
        // AmbiguousResolutionException listing them; only a single match reaches the handle.
        if (beans.isEmpty()) {
            throw new UnsatisfiedResolutionException("No bean of " + type.getName() + " with " + qualifiers);
        } else if (beans.size() > 1) {
            throw new AmbiguousResolutionException("Several beans of " + type.getName() + " with " + qualifiers + ": " + beans);
        }
        return Arc.container().instance(beans.get(0));
    }

    @Override
    public Iterable<InstanceHandle<T>> handles() {
        // Returns an empty list rather than throwing when nothing matches; the list that toList
        // builds is unmodifiable.
        return beans().stream().map(Arc.container()::instance).toList();
    }

    @Override
    public Iterator<T> iterator() {
        // The beans are resolved at once, but each instance is obtained only when the iterator
        // reaches it, because stream mapping is lazy.
        return beans().stream().map(bean -> Arc.container().instance(bean).get()).iterator();
    }

    @Override
    public Instance<T> select(Annotation... qualifiers) {
        return selected(type, qualifiers);
    }

    @Override
    public <U extends T> Instance<U> select(Class<U> subtype, Annotation... qualifiers) {
        return selected(subtype, qualifiers);
    }

    @Override
    public <U extends T> Instance<U> select(TypeLiteral<U> subtype, Annotation... qualifiers) {
        // For a generic type literal only the raw class is kept, so List<String> and List<Integer>
        // select the same beans.
        return selected((Class<?>) (subtype.getType() instanceof ParameterizedType p ? p.getRawType() : subtype.getType()),
                qualifiers);
    }

    private <U> Instance<U> selected(Class<?> subtype, Annotation... qualifiers) {
        // New qualifiers are added to the current ones, not put in their place. For example,
        // {Default} followed by select(Any) gives {Default, Any}, and a qualifier passed again
        // appears only once in the set.
        Set<Annotation> all = new HashSet<>(this.qualifiers);
        all.addAll(List.of(qualifiers));
        return new InstanceImpl<>(subtype, all);
    }

    @Override
    public boolean isUnsatisfied() {
        return beans().isEmpty();
    }

    @Override
    public boolean isAmbiguous() {
        return beans().size() > 1;
    }

    /**
     * Nothing to do: a dependent instance given by this {@code Instance} belongs to its caller.
     */
    @Override
    public void destroy(T instance) {
    }
}
