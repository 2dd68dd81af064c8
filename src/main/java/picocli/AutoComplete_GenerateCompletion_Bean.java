/*
 * Describes picocli's completion-script command to the Arc container as a bean: the types it can
 * be injected as, its bean class, and how an instance is made.
 */
package picocli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class AutoComplete_GenerateCompletion_Bean implements InjectableBean<AutoComplete.GenerateCompletion>, Supplier<AutoComplete_GenerateCompletion_Bean> {

    private final Set<Type> types;

    public AutoComplete_GenerateCompletion_Bean() {
        // The bean matches an injection point of any of these three types, plain Runnable and
        // Object included.
        this.types = Sets.of(AutoComplete.GenerateCompletion.class, Runnable.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "f4c554534680b6f0c829a99c9b7a1a5100aad319";
    }

    @Override
    public AutoComplete_GenerateCompletion_Bean get() {
        // The bean object is its own supplier, so it can be passed where a Supplier of the bean is
        // wanted.
        return this;
    }

    @Override
    public AutoComplete.GenerateCompletion create(CreationalContext<AutoComplete.GenerateCompletion> creationalContext) {
        return new AutoComplete.GenerateCompletion();
    }

    @Override
    public AutoComplete.GenerateCompletion get(CreationalContext<AutoComplete.GenerateCompletion> creationalContext) {
        // No instance is kept: each call builds a new command through create.
        return create(creationalContext);
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return AutoComplete.GenerateCompletion.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality goes by identifier alone, so any InjectableBean with the same identifier counts
        // as equal.
        return obj instanceof InjectableBean<?> other && getIdentifier().equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        return -290414735;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
