package io.quarkus.arc.setup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

public class Default_ComponentsProvider$$function$$1 implements Supplier {
    @Override
    public Object get() {
        ArrayList list = new ArrayList<>();
        new HashMap<>();
        return list;
    }

    public Default_ComponentsProvider$$function$$1() {
    }
}
