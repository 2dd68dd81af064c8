/*
 * Describes the CommandLine bean produced by the picocliCommandLine method of
 * PicocliCommandLineProducer. It is marked as a default bean of kind PRODUCER_METHOD. Each get
 * calls create, which unwraps the declaring bean's client proxy to its contextual instance and
 * resolves a PicocliCommandLineFactory. It then calls the producer method with that factory and
 * returns the result.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import picocli.CommandLine;

/**
 * Producer method bean for {@link PicocliCommandLineProducer#picocliCommandLine}.
 */
@SuppressWarnings("unchecked")
public class PicocliCommandLineProducer_ProducerMethod_picocliCommandLine_9215511af8bf79a5b9761758f9829960bca3fec0_Bean implements InjectableBean, Supplier {



  /**
   * equals compares this identifier.
   */
  public String getIdentifier() {
    return "7e6fab8a61bbb5e855cac6bce2495cbaf770bfa8";
  }

  @Override
  public Object get() {
    return this;
  }

  private final Supplier<InjectableReferenceProvider<PicocliCommandLineProducer>> declaringProviderSupplier;
  private final Supplier<InjectableReferenceProvider<PicocliCommandLineFactory>> factoryProviderSupplier;

  public PicocliCommandLineProducer_ProducerMethod_picocliCommandLine_9215511af8bf79a5b9761758f9829960bca3fec0_Bean(
      Supplier declaringProviderSupplier,
      Supplier factoryProviderSupplier) {
    // Only Class.forName can throw here; the throwable is rethrown unchecked through rethrow.
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();

      this.declaringProviderSupplier = declaringProviderSupplier;
      this.factoryProviderSupplier = factoryProviderSupplier;

      // getTypes exposes CommandLine and Object.
      this.types =
          Sets.of(Class.forName("picocli.CommandLine", false, cl), Object.class);
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  private CommandLine doCreate(CreationalContext creationalContext) {
    // The declaring bean is resolved in a new context owned by this bean, not in a child of the
    // caller's, so the declaring bean is not tracked as a dependent of the produced CommandLine.
    CreationalContextImpl declaringCreationalContext = new CreationalContextImpl(this);
    // The cast requires the declaring provider to hand back a ClientProxy. arc_contextualInstance
    // unwraps it, so the producer method runs on the underlying object.
    PicocliCommandLineProducer declaringProvider = (PicocliCommandLineProducer) ((ClientProxy) declaringProviderSupplier
        .get()
        .get(declaringCreationalContext))
            .arc_contextualInstance();
    InjectableReferenceProvider<PicocliCommandLineFactory> factoryProvider = factoryProviderSupplier.get();
    // The factory, unlike the declaring bean, is tracked under a child of the caller's context.
    CreationalContext factoryCreationalContext = CreationalContextImpl.child(factoryProvider, creationalContext);
    PicocliCommandLineFactory factory = factoryProvider.get(factoryCreationalContext);
    return declaringProvider.picocliCommandLine(factory);
  }


  @Override
  public CommandLine create(CreationalContext creationalContext) {
    try {
      return doCreate(creationalContext);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw e;
      } else {
        throw new CreationException(e);
      }
    }
  }

  @Override
  public CommandLine get(CreationalContext creationalContext) {
    // A new CommandLine is produced on every call; nothing is cached.
    CommandLine instance = create(creationalContext);
    // The cast requires a CreationalContextImpl. When the context has no dependent instances, the
    // result is returned without being recorded in the parent.
    if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      return instance;
    }
    // Otherwise the instance is recorded in the parent context together with its dependents.
    CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    return instance;
  }

  private final Set types;

  public Set getTypes() {
    return types;
  }

  /**
   * The cast works only if the supplier passed in is itself a bean descriptor, as with the get()
   * methods here that return this.
   */
  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return PicocliCommandLineProducer.class;
  }

  public Class getImplementationClass() {
    return CommandLine.class;
  }

  @Override
  public boolean isDefaultBean() {
    return true;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }



  /**
   * Equality depends on the identifier string only.
   */
  public boolean equals(Object object) {
    return (this == object) ? true
        : (object == null) ? false
            : (object instanceof InjectableBean) ? getIdentifier().equals(((InjectableBean) object).getIdentifier())
                : false;
  }

  /**
   * Constant, which matches equals because the identifier is fixed.
   */
  public int hashCode() {
    return -1655379361;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * Lets the constructor rethrow checked throwables without declaring them.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

}
