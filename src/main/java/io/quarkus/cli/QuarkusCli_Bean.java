/*
 * Registers QuarkusCli with the ArC container as an application-scoped bean. get does not build an
 * instance; it returns a client proxy that is created lazily and cached in a volatile field, and
 * the proxy looks up the real instance in the active application context. The real instance comes
 * from create and doCreate, which construct QuarkusCli and fill its factory field from a reference
 * provider obtained through the constructor's supplier. The types include QuarkusApplication and
 * Callable<Integer>.
 */
package io.quarkus.cli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import picocli.CommandLine;

public class QuarkusCli_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Gives the provider of the CommandLine.IFactory to inject. It is called in each doCreate
     * rather than in the constructor, so the provider is resolved only when an instance is built.
     */
    private final Supplier factoryProviderSupplier;

    /**
     * Cached proxy. volatile makes a proxy written by one thread visible to the others.
     */
    private volatile QuarkusCli_ClientProxy proxy;

    public QuarkusCli_Bean(Supplier factoryProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.factoryProviderSupplier = factoryProviderSupplier;
            // Lists QuarkusApplication, Callable<Integer>, Object and QuarkusCli, so an injection
            // point of any of these types can resolve here.
            this.types = Sets.of(Class.forName("io.quarkus.runtime.QuarkusApplication", false, classLoader),  new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class, Class.forName("io.quarkus.cli.QuarkusCli", false, classLoader));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "296fb683ddf5cd255c1dc1f8f03824bbee188d97";
    }

    @Override
    public Object get() {
        return this;
    }

    private QuarkusCli doCreate(CreationalContext creationalContext) {
        QuarkusCli instance = new QuarkusCli();
        try {

            {
                InjectableReferenceProvider factoryProvider = (InjectableReferenceProvider)this.factoryProviderSupplier.get();
                // A child creational context ties the factory instance to this bean's context, so
                // objects that depend on the factory are released along with QuarkusCli.
                CreationalContextImpl factoryCreationalContext = CreationalContextImpl.child(factoryProvider, creationalContext);

                    // The provider result is cast to IFactory; a provider of another type would
                    // fail here with a ClassCastException, which the catch below wraps.
                    instance.factory = (CommandLine.IFactory) factoryProvider.get(factoryCreationalContext
                    );


            }
        } catch (RuntimeException e) {
            // Any runtime failure while resolving the factory is rewrapped with a message that
            // names the field being injected.
            throw new RuntimeException("Error injecting picocli.CommandLine$IFactory io.quarkus.cli.QuarkusCli.factory", e);
        }

        return instance;
    }

    @Override
    public QuarkusCli create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    // Runtime exceptions keep their type, and checked ones are wrapped in
                    // CreationException.
                    throw e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public QuarkusCli get(CreationalContext creationalContext) {
        // Every call returns the same proxy and ignores the context argument, so callers never
        // receive the raw instance from here.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Application scope means the active application context keeps one QuarkusCli and every
        // proxy call reaches it.
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return QuarkusCli.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Equality is decided only by identifier, against any InjectableBean.
            return "296fb683ddf5cd255c1dc1f8f03824bbee188d97".equals(((InjectableBean)other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with identifier-based equals within this class.
        return -1062934052;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private QuarkusCli_ClientProxy proxy() {
        QuarkusCli_ClientProxy proxy = this.proxy;
        // Two threads can both find null and each build a proxy, and the last write wins. Both
        // proxies carry the same identifier and reach the same contextual instance.
        if (proxy == null) {
            proxy = new QuarkusCli_ClientProxy("296fb683ddf5cd255c1dc1f8f03824bbee188d97");
            this.proxy = proxy;
        }
        return proxy;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the throwable unchanged, and the return type only serves throw
        // sneakyThrow(e) at call sites.
        throw (T) thrown;
    }

}
