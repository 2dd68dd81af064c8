/*
 * Returns a new, empty ArrayList on every get call, so no two callers share one list.
 */
package io.quarkus.arc.setup;

import java.util.ArrayList;
import java.util.function.Supplier;

public class Default_ComponentsProvider$$function$$1 implements Supplier {
    @Override
    public Object get() {
        return new ArrayList<>();
    }

    public Default_ComponentsProvider$$function$$1() {
    }
}
