package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;

public final class ClientProxies {

    private ClientProxies() {
    }

    /**
     * @return the instance of the application scoped bean, created on first use
     */
    public static <T> T getApplicationScopedDelegate(InjectableContext applicationContext, InjectableBean<T> bean) {
        return applicationContext.get(bean, new CreationalContextImpl<>(bean));
    }
}
