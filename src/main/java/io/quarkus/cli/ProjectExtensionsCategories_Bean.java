/*
 * Describes the ProjectExtensionsCategories command as an ArC bean. Its type set, resolved in the
 * constructor, covers the command class, Callable<Integer>, BaseBuildCommand and Object.
 * get(CreationalContext) makes a new instance via create and doCreate, then records it on the
 * parent context when dependents exist. The no-argument get returns the descriptor, and equality
 * follows the identifier string.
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

public class ProjectExtensionsCategories_Bean implements InjectableBean, Supplier {

  private final Set types;

  public ProjectExtensionsCategories_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // Each Class.forName call uses initialize false with the thread context class loader, so
      // looking up these types triggers no static setup.
      this.types = 
        Sets.of(
          Class.forName("io.quarkus.cli.ProjectExtensionsCategories", false, contextClassLoader), 
          new ParameterizedTypeImpl(
            Callable.class, 
            Integer.class
          ), 
          Class.forName("io.quarkus.cli.build.BaseBuildCommand", false, contextClassLoader), 
          Object.class
        );
    } catch (Throwable thrown) {
      // A failed lookup propagates as its own exception type. The throw form keeps the final types
      // field definitely assigned for the compiler.
      throw rethrow(thrown);
    }
  }

  public String getIdentifier() {
    return "5e832565ebbc2637d1a26110df0d0a4511a963e0";
  }

  public Object get() {
    return this;
  }

  private ProjectExtensionsCategories doCreate(CreationalContext creationalContext) {
    return new ProjectExtensionsCategories();
  }

  public ProjectExtensionsCategories create(CreationalContext creationalContext) {
    ProjectExtensionsCategories instance;
    // RuntimeException from doCreate passes through untouched. Any checked Exception becomes a
    // CreationException.
    try {
      instance = doCreate(creationalContext);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new CreationException(e);
    }
    return instance;
  }

  public ProjectExtensionsCategories get(CreationalContext creationalContext) {
    ProjectExtensionsCategories instance = create(creationalContext);
    // Requires an ArC CreationalContextImpl. Linking to the parent happens only when that context
    // holds dependent instances.
    if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    }
    return instance;
  }

  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return ProjectExtensionsCategories.class;
  }

  /**
   * Returns false unconditionally, because this bean offers no suppression condition.
   */
  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object obj) {
    if (obj == this)
      return true;
    if (obj != null && obj instanceof InjectableBean) {
      InjectableBean other = (InjectableBean) obj;
      return getIdentifier().equals(other.getIdentifier());
    }
    return false;
  }

  /**
   * The hash is a constant shared by all instances of this class. This is consistent with equals,
   * since they all report one identifier.
   */
  public int hashCode() {
    return -1397025133;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable unchecked, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
