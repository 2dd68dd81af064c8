package io.quarkus.arc.impl;

import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Default;

import java.lang.annotation.Annotation;
import java.util.Set;

public final class Qualifiers {

    /** The qualifiers of an injection point that names none. */
    public static final Set<Annotation> IP_DEFAULT_QUALIFIERS = Set.of(Default.Literal.INSTANCE);

    /** The qualifiers of a bean that declares none. */
    public static final Set<Annotation> DEFAULT_QUALIFIERS = Set.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE);

    private Qualifiers() {
    }
}
