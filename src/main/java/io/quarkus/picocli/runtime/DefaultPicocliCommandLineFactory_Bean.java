/*
 * Describes the application-scoped DefaultPicocliCommandLineFactory bean to the container. The
 * constructor builds one reference provider for each constructor parameter: an Instance<Object>
 * qualified by TopCommand, the PicocliConfiguration, and a CommandLine.IFactory. create resolves
 * them in parameter order and calls the constructor. get never calls create; it returns a client
 * proxy built lazily once and cached in a volatile field. Equality depends only on the identifier
 * string.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.picocli.runtime.annotations.TopCommand_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import picocli.CommandLine;

/**
 * Application scoped bean for {@link DefaultPicocliCommandLineFactory}.
 */
@SuppressWarnings("unchecked")
public class DefaultPicocliCommandLineFactory_Bean implements InjectableBean, Supplier {



  /**
   * The fixed identifier is passed to the client proxy and is what equals compares.
   */
  public String getIdentifier() {
    return "71c9f02aa0acd13671b659c0d855cfe38184c03e";
  }

  /**
   * As a Supplier the bean supplies itself, so it can be handed where a supplier of this bean is
   * expected.
   */
  @Override
  public Object get() {
    return this;
  }

  /**
   * volatile lets a proxy built by one thread be seen by others. proxy() takes no lock, so racing
   * first calls may each build one, all with the same identifier.
   */
  private volatile DefaultPicocliCommandLineFactory_ClientProxy proxy;

  private DefaultPicocliCommandLineFactory_ClientProxy proxy() {
    // The field is read once into a local, so the null check and the return use the same value.
    DefaultPicocliCommandLineFactory_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new DefaultPicocliCommandLineFactory_ClientProxy(getIdentifier());
      this.proxy = proxy;
    }
    return proxy;
  }

  /**
   * Raw Supplier. doCreate casts its value to InjectableReferenceProvider<CommandLine.IFactory>.
   */
  @SuppressWarnings("unchecked")
  private final Supplier factoryProviderSupplier;
  private final Supplier<InjectableReferenceProvider<PicocliConfiguration>> configurationProviderSupplier;
  private final Supplier<InjectableReferenceProvider<Instance>> topCommandProviderSupplier;

  /**
   * configurationSupplier is wrapped in a CurrentInjectionPointProvider, while
   * factoryProviderSupplier is kept as given.
   */
  public DefaultPicocliCommandLineFactory_Bean(Supplier configurationSupplier,
      Supplier factoryProviderSupplier) {

    // Any Throwable, including ClassNotFoundException from Class.forName, is rethrown unchecked
    // and unwrapped.
    try {
      // Classes are loaded through the context class loader with initialize=false, so their static
      // initializers do not run here.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();

      // @TopCommand qualifier of the Instance<Object> injection point
      Set<Annotation> topCommandQualifiers = new HashSet<>();
      topCommandQualifiers.add(TopCommand_ArcAnnotationLiteral.INSTANCE);
      // Constructor DefaultPicocliCommandLineFactory(Instance, PicocliConfiguration, CommandLine.IFactory)
      Constructor constructor = Reflections.findConstructor(DefaultPicocliCommandLineFactory.class,
          Instance.class,
          PicocliConfiguration.class,
          CommandLine.IFactory.class);
      // Builds the parameterized type Instance<Object> for the first constructor parameter.
      Type instanceOfObjectType = new ParameterizedTypeImpl(
          Class.forName("jakarta.enterprise.inject.Instance", false, cl),
          Object.class);
      Set<Annotation> topCommandAnnotations = new HashSet<>();
      topCommandAnnotations.add(TopCommand_ArcAnnotationLiteral.INSTANCE);
      // Index 0 ties this provider to the first constructor parameter. The qualifier set and the
      // annotation set each hold only the TopCommand literal.
      InjectableReferenceProvider topCommandProvider = new InstanceProvider(instanceOfObjectType, topCommandQualifiers, this,
          topCommandAnnotations, constructor, 0, false);
      // FixedValueSupplier returns this same provider on every get().
      this.topCommandProviderSupplier = new FixedValueSupplier<>(topCommandProvider);

      // PicocliConfiguration injection point with default qualifiers
      InjectableReferenceProvider configurationProvider = new CurrentInjectionPointProvider(this, configurationSupplier,
          Class.forName("io.quarkus.picocli.runtime.PicocliConfiguration", false, cl),
          Qualifiers.IP_DEFAULT_QUALIFIERS, new HashSet<>(), constructor, 1, false);
      // Index 1 is the second constructor parameter, with default qualifiers and an empty
      // annotation set.
      this.configurationProviderSupplier = new FixedValueSupplier<>(configurationProvider);

      // CommandLine.IFactory injection point
      this.factoryProviderSupplier = factoryProviderSupplier;

      // getTypes returns this set: Object, the bean class and the PicocliCommandLineFactory
      // interface.
      this.types =
          Sets.of(Object.class,
              Class.forName("io.quarkus.picocli.runtime.DefaultPicocliCommandLineFactory", false, cl),
              Class.forName("io.quarkus.picocli.runtime.PicocliCommandLineFactory", false, cl));
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  /**
   * Each argument is resolved in a child of the caller's creational context, so its dependents are
   * tracked under that context. Resolution follows the order of the constructor's parameters.
   */
  private DefaultPicocliCommandLineFactory doCreate(CreationalContext creationalContext) {
    // Instance<Object> argument
    InjectableReferenceProvider<Instance> topCommandProvider = topCommandProviderSupplier.get();
    CreationalContext topCommandCreationalContext = CreationalContextImpl.child(topCommandProvider, creationalContext);
    Instance topCommand = topCommandProvider.get(topCommandCreationalContext);

    // PicocliConfiguration argument
    InjectableReferenceProvider<PicocliConfiguration> configurationProvider = configurationProviderSupplier.get();
    CreationalContext configurationCreationalContext = CreationalContextImpl.child(configurationProvider, creationalContext);
    PicocliConfiguration configuration = configurationProvider.get(configurationCreationalContext);

    // CommandLine.IFactory argument
    InjectableReferenceProvider<CommandLine.IFactory> factoryProvider =
        (InjectableReferenceProvider<CommandLine.IFactory>) factoryProviderSupplier.get();
    CreationalContext factoryCreationalContext = CreationalContextImpl.child(factoryProvider, creationalContext);
    CommandLine.IFactory factory = factoryProvider.get(factoryCreationalContext);

    return new DefaultPicocliCommandLineFactory(topCommand, configuration, factory);
  }


  /**
   * RuntimeExceptions pass through unchanged and checked exceptions are wrapped in
   * CreationException. Errors are not caught.
   */
  @Override
  public DefaultPicocliCommandLineFactory create(CreationalContext creationalContext) {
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

  /**
   * The creationalContext is ignored. Every call returns the same cached proxy, not a new
   * instance.
   */
  @Override
  public DefaultPicocliCommandLineFactory get(CreationalContext creationalContext) {
    // ApplicationScoped
    return proxy();
  }

  private final Set types;

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return DefaultPicocliCommandLineFactory.class;
  }

  @Override
  public boolean isSuppressed() {
    return false;
  }



  /**
   * Two beans are equal when their identifiers match, whatever their class.
   */
  public boolean equals(Object object) {
    return (this == object) ? true
        : (object == null) ? false
            : (object instanceof InjectableBean) ? getIdentifier().equals(((InjectableBean) object).getIdentifier())
                : false;
  }

  /**
   * The constant is consistent with equals, because the identifier never changes.
   */
  public int hashCode() {
    return 939207234;
  }

  public String toString() {
    return Beans.toString(this);
  }

  /**
   * At call sites T is inferred as an unchecked type, so checked throwables pass the compiler. The
   * RuntimeException return type lets callers write "throw rethrow(ex)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

}
