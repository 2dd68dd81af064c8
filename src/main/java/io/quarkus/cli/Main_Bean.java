/*
 * Describes a singleton bean for the CLI's Main class to the ArC container. It reports the bean's
 * types, scope and identity, and builds a plain Main instance on request. Lookups go through the
 * active Singleton context, which decides whether to reuse a held instance or call create. The
 * Supplier side hands back this same descriptor object.
 */
package io.quarkus.cli;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

// @Singleton
public class Main_Bean implements InjectableBean, Supplier {

  private final Set types;

  public Main_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // Class.forName with initialize false loads Main through the thread's context class loader
      // without running its static initializers. Any failure is rethrown unchecked.
      this.types = 
        Sets.of(
          Object.class, 
          Class.forName("io.quarkus.cli.Main", false, contextClassLoader)
        );
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getIdentifier() {
    return "fedc3d51e098859716ea6e3e0acc66f22c95d678";
  }

  public Object get() {
    return this;
  }

  private Main doCreate(CreationalContext creationalContext) {
    return new Main();
  }

  public Main create(CreationalContext creationalContext) {
    Main instance;
    try {
      instance = doCreate(creationalContext);
    } catch (RuntimeException e) {
      // Unchecked exceptions pass through unchanged, so only checked ones get wrapped in
      // CreationException.
      throw e;
    } catch (Exception e) {
      throw new CreationException(e);
    }
    return instance;
  }

  public Main get(CreationalContext creationalContext) {
    ArcContainer arcContainer = Arc.container();
    // A fresh creational context is tied to this bean. The Singleton context calls create only
    // when it holds no instance yet.
    CreationalContextImpl ctx =  new CreationalContextImpl(this);
    Context context = arcContainer.getActiveContext(Singleton.class);
    return (Main) context.get(this, ctx);
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return Main.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object obj) {
    if (obj == this)
      return true;
    if (obj != null && obj instanceof InjectableBean) {
      InjectableBean other = (InjectableBean) obj;
      // Equality rests on the identifier string alone, so any two InjectableBean objects with the
      // same identifier compare equal.
      return getIdentifier().equals(other.getIdentifier());
    }
    return false;
  }

  public int hashCode() {
    return 17745775;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable unchecked, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
