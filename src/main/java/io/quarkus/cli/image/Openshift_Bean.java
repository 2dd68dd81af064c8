/*
 * Describes the OpenShift image command to the ArC container and builds its instances. The
 * constructor resolves six injectable types once into a final set. The container's get(context)
 * calls create, create delegates to doCreate, and doCreate runs the no-argument constructor. The
 * instance is linked to the parent context only when the context holds dependents, and equals and
 * hashCode rely on constants.
 */
package io.quarkus.cli.image;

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

public class Openshift_Bean implements InjectableBean, Supplier {
   /**
    * Holds this command, its three superclasses, Callable<Integer> and Object.
    */
   private final Set types;

   public Openshift_Bean() {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         // Class.forName with initialize false resolves the classes without running their static
         // initializers; a resolution failure is rethrown unchecked by sneakyThrow.
         this.types = Sets.of(Class.forName("io.quarkus.cli.image.BaseImageSubCommand", false, contextClassLoader), Class.forName("io.quarkus.cli.BuildToolDelegatingCommand", false, contextClassLoader), Class.forName("io.quarkus.cli.image.Openshift", false, contextClassLoader), Class.forName("io.quarkus.cli.image.BaseImageCommand", false, contextClassLoader), new ParameterizedTypeImpl(Callable.class, Integer.class), Object.class);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public String getIdentifier() {
      return "0acb3ea8d0d62b608c93f16487e004783e941167";
   }

   /**
    * Hands back this descriptor, not an Openshift command.
    */
   public Object get() {
      return this;
   }

   /**
    * Nothing is injected; the context argument is ignored.
    */
   private Openshift doCreate(CreationalContext context) {
      return new Openshift();
   }

   public Openshift create(CreationalContext context) {
      try {
         try {
            return this.doCreate(context);
         } catch (Exception e) {
            // Wraps only checked exceptions in CreationException; runtime exceptions and errors
            // leave with their original type.
            if (e instanceof RuntimeException) {
               throw e;
            } else {
               throw new CreationException(e);
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public Openshift get(CreationalContext context) {
      Openshift instance = this.create(context);
      // The cast assumes a CreationalContextImpl and fails for any other context class.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return instance;
      } else {
         CreationalContextImpl.addDependencyToParent(this, instance, context);
         return instance;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return Openshift.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         // Another InjectableBean is equal exactly when it reports this identifier.
         return other instanceof InjectableBean ? "0acb3ea8d0d62b608c93f16487e004783e941167".equals(((InjectableBean)other).getIdentifier()) : false;
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Fixed hash, unaffected by the types held.
      return 666798284;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
