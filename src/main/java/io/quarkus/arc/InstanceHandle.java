package io.quarkus.arc;

import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.inject.Instance;

/**
 * This handle enhances the functionality of {@link Instance.Handle}.
 * <p>
 * If the associated bean is not known or the bean scope is
 * {@link jakarta.enterprise.context.Dependent}, the instance is by default destroyed once {@link #close()} is called on the
 * handle.
 * <p>
 * This characteristic makes the handle especially useful when dynamically looking up a bean that has also
 * {@link jakarta.enterprise.context.Dependent} scope:
 *
 * <pre>
 * Instance<SomeDependentBean> inst = ...;
 * try (InstanceHandle<SomeDependentBean> handle = inst.getHandle()) {
 *    SomeDependentBean bean = handle.get();
 *    bean.ping();
 * }
 * </pre>
 *
 * The above code ensures that the bean of {@link jakarta.enterprise.context.Dependent} scope is properly destroyed.
 *
 * @param <T> the bean type
 */
public interface InstanceHandle<T> extends AutoCloseable, Instance.Handle<T> {

    /**
     *
     * @return the instance
     */
    @Override
    T get();

    /**
     *
     * @return {@code true} if an instance is available (i.e. {@link #get()} returns a non-null value)
     */
    default boolean isAvailable() {
        return get() != null;
    }

    /**
     *
     * @param other the value that will be returned if no instance is available
     * @return an instance or the other value
     */
    default T orElse(T other) {
        T val = get();
        return val != null ? val : other;
    }

    /**
     * Destroys the instance.
     */
    @Override
    default void destroy() {
        // Empty impl by default
    }

    /**
     * It could be useful to know the actual bean in order to determine the bean scope, for example.
     *
     * @return the bean of this instance or {@code null} if the bean is not known
     */
    @Override
    default InjectableBean<T> getBean() {
        // By default, we don't know the bean
        return null;
    }

    /**
     * The object is destroyed once this method is called if the associated bean is not known or the bean scope is
     * {@link Dependent}.
     */
    @Override
    default void close() {
        InjectableBean<T> bean = getBean();
        if (bean == null || Dependent.class.equals(bean.getScope())) {
            destroy();
        }
    }

}
