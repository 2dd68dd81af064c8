package io.quarkus.arc;

import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Qualifiers;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.AmbiguousResolutionException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

/**
 * The injection container: the beans of every {@link ComponentsProvider} and the contexts of the
 * singleton and application scopes.
 */
public class ArcContainer {

    /**
     * The map is keyed by identifier, so a later bean with the same identifier replaces an earlier
     * one.
     */
    private final Map<String, InjectableBean<?>> beans = new HashMap<>();
    /**
     * Only these two scopes have a context. Any other scope gets null from getActiveContext, and
     * its instances are destroyed by their own bean.
     */
    private final Map<Class<? extends Annotation>, InjectableContext> contexts = Map.of(
            Singleton.class, new InjectableContext(Singleton.class),
            ApplicationScoped.class, new InjectableContext(ApplicationScoped.class));

    ArcContainer() {
        // Providers are read in ServiceLoader order, which decides which bean wins when
        // identifiers collide.
        for (ComponentsProvider provider : ServiceLoader.load(ComponentsProvider.class)) {
            for (InjectableBean<?> bean : provider.getComponents().getBeans()) {
                beans.put(bean.getIdentifier(), bean);
            }
        }
    }

    public InjectableBean<?> bean(String identifier) {
        return beans.get(identifier);
    }

    /**
     * @return the active context of the scope, or {@code null} for the dependent pseudo-scope, which has none
     */
    public InjectableContext getActiveContext(Class<? extends Annotation> scope) {
        return contexts.get(scope);
    }

    /**
     * Looks up the bean that has the given type. A dependent bean gives a new instance on each lookup,
     * a normal scoped bean its client proxy.
     *
     * @return a handle whose instance is {@code null} when no bean has that type
     * @throws AmbiguousResolutionException when several beans have that type
     */
    @SuppressWarnings("unchecked")
    public <T> InstanceHandle<T> instance(Class<T> type) {
        List<InjectableBean<?>> matching = beans(type, Qualifiers.IP_DEFAULT_QUALIFIERS);
        // No match is not an error here: it gives a handle whose instance is null.
        if (matching.size() > 1) {
            throw new AmbiguousResolutionException("Several beans of " + type.getName() + ": " + matching);
        }
        return instance((InjectableBean<T>) matching.stream().findFirst().orElse(null));
    }

    /**
     * @return the beans that have the type and every one of the qualifiers
     */
    public List<InjectableBean<?>> beans(Class<?> type, Set<Annotation> qualifiers) {
        // Qualifiers are matched by annotation type only, and their member values are ignored. An
        // empty qualifier set matches every bean of the type.
        return beans.values().stream().filter(bean -> bean.getTypes().contains(type) && qualifiers.stream()
                .allMatch(q -> bean.getQualifiers().stream().anyMatch(b -> b.annotationType() == q.annotationType())))
                .toList();
    }

    /**
     * @return a handle of a reference of the bean, or of {@code null} when the bean is {@code null}
     */
    public <T> InstanceHandle<T> instance(InjectableBean<T> bean) {
        CreationalContextImpl<T> creationalContext = new CreationalContextImpl<>(bean);
        // The instance is fetched once, when the handle is made, so every get on the handle
        // returns that same object.
        T instance = bean != null ? bean.get(creationalContext) : null;
        return new InstanceHandle<>() {
            @Override
            public T get() {
                return instance;
            }

            @Override
            public InjectableBean<T> getBean() {
                return bean;
            }

            @Override
            public void destroy() {
                if (bean != null) {
                    // A scoped bean is destroyed through its context. A bean with no context is
                    // destroyed directly with this handle's creational context.
                    InjectableContext context = getActiveContext(bean.getScope());
                    if (context != null) {
                        context.destroy(bean);
                    } else {
                        bean.destroy(instance, creationalContext);
                    }
                }
            }
        };
    }

    void shutdown() {
        // Application-scoped instances are destroyed before singletons.
        for (InjectableContext context : List.of(getActiveContext(ApplicationScoped.class), getActiveContext(Singleton.class))) {
            context.destroy();
        }
    }
}
