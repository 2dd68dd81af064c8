package io.quarkus.runtime;

/**
 * A value made at run time and handed to a recorder.
 */
public class RuntimeValue<T> {

    private final T value;

    public RuntimeValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
