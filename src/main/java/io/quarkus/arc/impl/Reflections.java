/*
 * Looks up a declared constructor by parameter types and turns the checked NoSuchMethodException
 * into an IllegalArgumentException that keeps it as the cause.
 */
package io.quarkus.arc.impl;

import java.lang.reflect.Constructor;

public final class Reflections {

    private Reflections() {
    }

    public static <T> Constructor<T> findConstructor(Class<T> clazz, Class<?>... parameterTypes) {
        try {
            return clazz.getDeclaredConstructor(parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No constructor " + clazz.getName() + " with those parameters", e);
        }
    }
}
