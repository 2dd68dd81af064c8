/*
 * A ParameterizedType value with no owner type, built from a raw type and its arguments. It lets
 * code write types such as List<String> and compare them with any other ParameterizedType through
 * getRawType, getOwnerType and getActualTypeArguments.
 */
package io.quarkus.arc.impl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.stream.Collectors;

public class ParameterizedTypeImpl implements ParameterizedType {

    private final Type rawType;
    private final Type[] actualTypeArguments;

    public ParameterizedTypeImpl(Type rawType, Type... actualTypeArguments) {
        this.rawType = rawType;
        this.actualTypeArguments = actualTypeArguments;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy, so callers cannot change the arguments stored here.
        return actualTypeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to parameterized types with a null owner; a type that has an owner never
        // matches.
        return obj instanceof ParameterizedType other && rawType.equals(other.getRawType())
                && other.getOwnerType() == null
                && Arrays.equals(actualTypeArguments, other.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(actualTypeArguments) ^ rawType.hashCode();
    }

    @Override
    public String toString() {
        // Prints the raw type followed by its arguments in angle brackets, for example
        // java.util.List<java.lang.String>.
        return rawType.getTypeName() + Arrays.stream(actualTypeArguments).map(Type::getTypeName)
                .collect(Collectors.joining(", ", "<", ">"));
    }
}
