package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The creational context of an instance: it keeps the dependent instances created for it, which are
 * destroyed when it is released.
 */
public class CreationalContextImpl<T> implements CreationalContext<T> {

    private final CreationalContextImpl<?> parent;
    private final List<Dependent<?>> dependents = new ArrayList<>();

    public CreationalContextImpl(Contextual<T> contextual) {
        this((CreationalContextImpl<?>) null);
    }

    private CreationalContextImpl(CreationalContextImpl<?> parent) {
        this.parent = parent;
    }

    public static <C> CreationalContextImpl<C> child(InjectableReferenceProvider<C> provider, CreationalContext<?> parent) {
        return new CreationalContextImpl<>((CreationalContextImpl<?>) parent);
    }

    /**
     * Hands the dependent instance over to the parent of its creational context, which destroys it when released.
     */
    public static <I> void addDependencyToParent(InjectableBean<I> bean, I instance, CreationalContext<I> creationalContext) {
        CreationalContextImpl<?> parent = ((CreationalContextImpl<I>) creationalContext).parent;
        if (parent != null) {
            parent.dependents.add(new Dependent<>(bean, instance, creationalContext));
        }
    }

    public boolean hasDependentInstances() {
        return !dependents.isEmpty();
    }

    @Override
    public void push(T incompleteInstance) {
    }

    @Override
    public void release() {
        for (Dependent<?> dependent : dependents) {
            dependent.destroy();
        }
        dependents.clear();
    }

    private record Dependent<I>(InjectableBean<I> bean, I instance, CreationalContext<I> creationalContext) {

        void destroy() {
            bean.destroy(instance, creationalContext);
        }
    }
}
