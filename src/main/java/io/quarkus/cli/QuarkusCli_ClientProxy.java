/*
 * Stands in for QuarkusCli wherever it is injected. Each overridden method looks up the current
 * application-scoped instance and forwards the call to it. The bean and its active context are
 * fetched once, in the constructor, from the container by bean identifier.
 */
package io.quarkus.cli;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Optional;

import picocli.CommandLine;

public class QuarkusCli_ClientProxy extends QuarkusCli implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public QuarkusCli_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        bean = container.bean(beanId);
        // The context is fetched here once, so later calls keep using this context object.
        context = container.getActiveContext(bean.getScope());
    }

    private QuarkusCli delegate() {
        // The instance is looked up on every call rather than stored, so the proxy always reaches
        // what the context currently holds.
        return (QuarkusCli) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public int run(String[]  args) throws Exception {
        // If bean is null, the call runs on the proxy's own inherited QuarkusCli state instead of
        // a delegate; the same rule applies to each method below.
        return bean != null ? delegate().run(args) : super.run(args);
    }

    @Override
    public String toString() {
        return bean != null ? delegate().toString() : super.toString();
    }

    @Override
    public Optional<String> checkMissingCommand(CommandLine  commandLine, String[]  args) {
        return bean != null ? delegate().checkMissingCommand(commandLine, args) : super.checkMissingCommand(commandLine, args);
    }

    @Override
    public Integer call() {
        return bean != null ? delegate().call() : super.call();
    }
}
