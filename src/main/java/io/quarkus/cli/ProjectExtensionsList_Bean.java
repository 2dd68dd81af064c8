/*
 * Describes the ProjectExtensionsList command as an ArC bean. The constructor fixes the advertised
 * types, including BaseBuildCommand. A call to get(CreationalContext) goes through create and
 * doCreate to construct a new ProjectExtensionsList. The instance is then registered with the
 * parent context when that context tracks dependents. The descriptor returns itself as a Supplier
 * and compares equal by identifier.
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

public class ProjectExtensionsList_Bean implements InjectableBean, Supplier {

  private final Set types;

  public ProjectExtensionsList_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // The set holds Callable<Integer>, BaseBuildCommand, Object and ProjectExtensionsList. The
      // classes are resolved through the context class loader without being initialized.
      this.types = 
        Sets.of(
          new ParameterizedTypeImpl(
            Callable.class, 
            Integer.class
          ), 
          Class.forName("io.quarkus.cli.build.BaseBuildCommand", false, contextClassLoader), 
          Object.class, 
          Class.forName("io.quarkus.cli.ProjectExtensionsList", false, contextClassLoader)
        );
    } catch (Throwable thrown) {
      // Whatever was thrown, such as ClassNotFoundException, is passed on as is rather than
      // wrapped.
      throw rethrow(thrown);
    }
  }

  public String getIdentifier() {
    return "8a95a304b113c87990e80055983c15abe50f7b73";
  }

  /**
   * This Supplier view yields the descriptor itself, not a command instance.
   */
  public Object get() {
    return this;
  }

  private ProjectExtensionsList doCreate(CreationalContext creationalContext) {
    return new ProjectExtensionsList();
  }

  public ProjectExtensionsList create(CreationalContext creationalContext) {
    ProjectExtensionsList instance;
    try {
      instance = doCreate(creationalContext);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new CreationException(e);
    }
    return instance;
  }

  public ProjectExtensionsList get(CreationalContext creationalContext) {
    ProjectExtensionsList instance = create(creationalContext);
    // The cast expects an ArC CreationalContextImpl. The parent gets the instance only when this
    // context already has dependents.
    if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    }
    return instance;
  }

  /**
   * Returns the set built in the constructor, the same object on every call.
   */
  public Set getTypes() {
    return types;
  }

  public Class getBeanClass() {
    return ProjectExtensionsList.class;
  }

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

  public int hashCode() {
    return -1034540370;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable unchecked, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
