/*
 * Describes the ProjectExtensionsAdd command as an ArC bean. The type set is resolved once in the
 * constructor. get(CreationalContext) delegates to create, which wraps checked failures from
 * doCreate. The new object is then tied to the parent context if dependents are being tracked.
 * Equality and hashing rest on a fixed identifier and a fixed number.
 */
package io.quarkus.cli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

public class ProjectExtensionsAdd_Bean implements InjectableBean, Supplier {

  private final Set types;

  public ProjectExtensionsAdd_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // The entries are Callable<Integer>, ProjectExtensionsAdd, BaseBuildCommand and Object. They
      // are loaded via the context class loader with initialization skipped.
      this.types = 
        Sets.of(
          new ParameterizedTypeImpl(
            Callable.class, 
            Integer.class
          ), 
          Class.forName("io.quarkus.cli.ProjectExtensionsAdd", false, contextClassLoader), 
          Class.forName("io.quarkus.cli.build.BaseBuildCommand", false, contextClassLoader), 
          Object.class
        );
    } catch (Throwable thrown) {
      // The original throwable reaches the caller unchanged, so a missing class appears as
      // ClassNotFoundException rather than a wrapper.
      throw rethrow(thrown);
    }
  }

  public String getIdentifier() {
    return "3c1ce7bfbe71989c1fe4a8bf645bcb30fac7ee7e";
  }

  public Object get() {
    return this;
  }

  /**
   * The context is ignored and the no-argument constructor is called, so every call yields a new,
   * unshared instance.
   */
  private ProjectExtensionsAdd doCreate(CreationalContext creationalContext) {
    return new ProjectExtensionsAdd();
  }

  public ProjectExtensionsAdd create(CreationalContext creationalContext) {
    ProjectExtensionsAdd instance;
    try {
      instance = doCreate(creationalContext);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new CreationException(e);
    }
    return instance;
  }

  public ProjectExtensionsAdd get(CreationalContext creationalContext) {
    ProjectExtensionsAdd instance = create(creationalContext);
    // The new instance is attached to the parent only when the ArC context already tracks
    // dependent instances.
    if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    }
    return instance;
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return ProjectExtensionsAdd.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Only identifiers are compared, so a different InjectableBean object with the same identifier
   * string is equal. Null or a non-bean is never equal.
   */
  public boolean equals(Object obj) {
    if (obj == this)
      return true;
    if (obj != null && obj instanceof InjectableBean) {
      InjectableBean other = (InjectableBean) obj;
      return getIdentifier().equals(other.getIdentifier());
    }
    return false;
  }

  public int hashCode() {
    return -168499327;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable unchecked, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
