package io.quarkus.arc;

/**
 * Service provider of the application's components, found through {@code META-INF/services}.
 */
public interface ComponentsProvider {

    Components getComponents();
}
