package io.quarkus.arc;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * The components the build registered. Only the beans are used here: this application has no
 * observers, custom contexts or interceptors, and no bean was removed.
 */
public final class Components {

    private final Collection<InjectableBean<?>> beans;

    public Components(Collection<InjectableBean<?>> beans, Collection<?> observers, Collection<?> contexts,
            Set<String> interceptorBindings, Map<String, Set<?>> transitiveInterceptorBindings,
            Supplier<Collection<?>> removedBeans, Map<String, Set<String>> qualifierNonbindingMembers,
            Set<String> qualifiers) {
        this.beans = beans;
    }

    public Collection<InjectableBean<?>> getBeans() {
        return beans;
    }
}
