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



  public String getIdentifier() {
    return "71c9f02aa0acd13671b659c0d855cfe38184c03e";
  }

  @Override
  public Object get() {
    return this;
  }

  private volatile DefaultPicocliCommandLineFactory_ClientProxy proxy;

  private DefaultPicocliCommandLineFactory_ClientProxy proxy() {
    DefaultPicocliCommandLineFactory_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new DefaultPicocliCommandLineFactory_ClientProxy(getIdentifier());
      this.proxy = proxy;
    }
    return proxy;
  }

  @SuppressWarnings("unchecked")
  private final Supplier injectProviderSupplier3;
  private final Supplier<InjectableReferenceProvider<PicocliConfiguration>> injectProviderSupplier2;
  private final Supplier<InjectableReferenceProvider<Instance>> injectProviderSupplier1;

  public DefaultPicocliCommandLineFactory_Bean(Supplier beanSupplier,
      Supplier injectBeanSupplier) {

    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();

      // @TopCommand qualifier of the Instance<Object> injection point
      Set<Annotation> qualifiers2 = new HashSet<>();
      qualifiers2.add(TopCommand_ArcAnnotationLiteral.INSTANCE);
      // Constructor DefaultPicocliCommandLineFactory(Instance, PicocliConfiguration, CommandLine.IFactory)
      Constructor constructor2 = Reflections.findConstructor(DefaultPicocliCommandLineFactory.class,
          Instance.class,
          PicocliConfiguration.class,
          CommandLine.IFactory.class);
      Type InstanceOfObjectTypeImpl = new ParameterizedTypeImpl(
          Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()),
          Object.class);
      Set<Annotation> qualifiers1 = new HashSet<>();
      qualifiers1.add(TopCommand_ArcAnnotationLiteral.INSTANCE);
      InjectableReferenceProvider injectProvider2 = new InstanceProvider(InstanceOfObjectTypeImpl, qualifiers2, this,
          qualifiers1, constructor2, 0, false);
      this.injectProviderSupplier1 = new FixedValueSupplier<>(injectProvider2);

      // PicocliConfiguration injection point with default qualifiers
      Set<Annotation> qualifiers1_2 = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Constructor constructor1_2 = Reflections.findConstructor(DefaultPicocliCommandLineFactory.class,
          Instance.class,
          PicocliConfiguration.class,
          CommandLine.IFactory.class);
      InjectableReferenceProvider injectProvider1 = new CurrentInjectionPointProvider(this, beanSupplier,
          Class.forName("io.quarkus.picocli.runtime.PicocliConfiguration", false, cl),
          qualifiers1_2, new HashSet<>(), constructor1_2, 1, false);
      this.injectProviderSupplier2 = new FixedValueSupplier<>(injectProvider1);

      // CommandLine.IFactory injection point
      this.injectProviderSupplier3 = injectBeanSupplier;

      this.types =
          Sets.of(Object.class,
              Class.forName("io.quarkus.picocli.runtime.DefaultPicocliCommandLineFactory", false, cl),
              Class.forName("io.quarkus.picocli.runtime.PicocliCommandLineFactory", false, cl));
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  private DefaultPicocliCommandLineFactory doCreate(CreationalContext creationalContext) {
    // Instance<Object> argument
    InjectableReferenceProvider<Instance> injectProvider2 = injectProviderSupplier1.get();
    CreationalContext creationalContext2 = CreationalContextImpl.child(injectProvider2, creationalContext);
    Instance injectInstance2 = injectProvider2.get(creationalContext2);

    // PicocliConfiguration argument
    InjectableReferenceProvider<PicocliConfiguration> injectProvider1 = injectProviderSupplier2.get();
    CreationalContext creationalContext1 = CreationalContextImpl.child(injectProvider1, creationalContext);
    PicocliConfiguration injectInstance1 = injectProvider1.get(creationalContext1);

    // CommandLine.IFactory argument
    InjectableReferenceProvider<CommandLine.IFactory> injectProvider3 =
        (InjectableReferenceProvider<CommandLine.IFactory>) injectProviderSupplier3.get();
    CreationalContext creationalContext3 = CreationalContextImpl.child(injectProvider3, creationalContext);
    CommandLine.IFactory injectInstance3 = injectProvider3.get(creationalContext3);

    DefaultPicocliCommandLineFactory instance = new DefaultPicocliCommandLineFactory(injectInstance2, injectInstance1,
        injectInstance3);
    return instance;
  }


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



  public boolean equals(Object object) {
    return (this == object) ? true
        : (object == null) ? false
            : (object instanceof InjectableBean) ? getIdentifier().equals(((InjectableBean) object).getIdentifier())
                : false;
  }

  public int hashCode() {
    return 939207234;
  }

  public String toString() {
    return Beans.toString(this);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

}
