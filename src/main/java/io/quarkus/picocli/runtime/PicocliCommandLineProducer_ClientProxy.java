/*
 * Client proxy for PicocliCommandLineProducer: both producer methods forward to the instance that
 * the application-scoped context holds for the bean. That instance is looked up again on every
 * call rather than cached in the proxy.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import picocli.CommandLine;

public class PicocliCommandLineProducer_ClientProxy extends PicocliCommandLineProducer implements ClientProxy {

    private final InjectableBean<PicocliCommandLineProducer> bean;
    private final InjectableContext context;

    @SuppressWarnings("unchecked")
    public PicocliCommandLineProducer_ClientProxy(String beanId) {
        bean = (InjectableBean<PicocliCommandLineProducer>) Arc.container().bean(beanId);
        // The bean is found by identifier in the container, and its scope picks the context; both
        // must be resolvable when the proxy is built.
        context = Arc.container().getActiveContext(bean.getScope());
    }

    private PicocliCommandLineProducer delegate() {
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
    public CommandLine.IFactory picocliFactory() {
        return delegate().picocliFactory();
    }

    @Override
    public CommandLine picocliCommandLine(PicocliCommandLineFactory picocliCommandLineFactory) {
        return delegate().picocliCommandLine(picocliCommandLineFactory);
    }
}
