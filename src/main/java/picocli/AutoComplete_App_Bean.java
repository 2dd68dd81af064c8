/*
 * Supplies instances of picocli's private AutoComplete$App class through reflection. The
 * constructor loads the class by name and opens its constructor, so each later create only has to
 * call newInstance. The bean's types are that class, Callable<Integer> and Object. If the class is
 * absent, construction of this bean fails with IllegalStateException. A failing constructor call
 * is wrapped in CreationException.
 */
package picocli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

/**
 * Dependent bean for {@code AutoComplete.App}, a private class of picocli that is created by reflection.
 */
public class AutoComplete_App_Bean implements InjectableBean<Object>, Supplier<AutoComplete_App_Bean> {

    private final Set<Type> types;
    private final Constructor<?> constructor;

    public AutoComplete_App_Bean() {
        try {
            // Passing false loads the class without running its static initializer; that runs when
            // the first instance is made.
            Class<?> app = Class.forName("picocli.AutoComplete$App", false, Thread.currentThread().getContextClassLoader());
            this.constructor = Reflections.findConstructor(app);
            // The class is private, so without this newInstance would throw
            // IllegalAccessException.
            this.constructor.setAccessible(true);
            this.types = Sets.of(app, new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "9a33e53f0bd8f1011e905a3cf835876d07e7c497";
    }

    @Override
    public AutoComplete_App_Bean get() {
        return this;
    }

    @Override
    public Object create(CreationalContext<Object> creationalContext) {
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new CreationException(e);
        }
    }

    @Override
    public Object get(CreationalContext<Object> creationalContext) {
        // Each call makes a new instance and registers nothing with the creational context.
        return create(creationalContext);
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        // The bean class comes from the reflectively loaded class, because it cannot be named in
        // source here.
        return constructor.getDeclaringClass();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof InjectableBean<?> other && getIdentifier().equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1534421977;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
