package io.quarkus.arc.impl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Sets {

    private Sets() {
    }

    /**
     * @return an unmodifiable set of the elements
     */
    @SafeVarargs
    public static <E> Set<E> of(E... elements) {
        return Collections.unmodifiableSet(new HashSet<>(Set.of(elements)));
    }
}
