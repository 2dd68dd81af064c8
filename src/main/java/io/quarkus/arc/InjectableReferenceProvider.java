package io.quarkus.arc;

import jakarta.enterprise.context.spi.CreationalContext;

/**
 * Provides a reference to be injected: a bean's instance, its client proxy, or another value.
 */
public interface InjectableReferenceProvider<T> {

    T get(CreationalContext<T> creationalContext);
}
