/*
 * Client proxy for DefaultPicocliCommandLineFactory: each call looks up the application-scoped
 * instance through the bean and context captured in the constructor, and forwards to that
 * instance.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import picocli.CommandLine;

public class DefaultPicocliCommandLineFactory_ClientProxy extends DefaultPicocliCommandLineFactory implements ClientProxy {

    private final InjectableBean<DefaultPicocliCommandLineFactory> bean;
    private final InjectableContext context;

    @SuppressWarnings("unchecked")
    public DefaultPicocliCommandLineFactory_ClientProxy(String beanId) {
        // The superclass fields stay null; they are never read here because create is overridden
        // to forward to the delegate.
        super(null, null, null);
        bean = (InjectableBean<DefaultPicocliCommandLineFactory>) Arc.container().bean(beanId);
        // The context is fixed at construction from the bean's scope.
        context = Arc.container().getActiveContext(bean.getScope());
    }

    private DefaultPicocliCommandLineFactory delegate() {
        return ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean<?> arc_bean() {
        return bean;
    }

    @Override
    public CommandLine create() {
        return delegate().create();
    }
}
