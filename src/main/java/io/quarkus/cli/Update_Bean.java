/*
 * Describes the Update class to the ArC container. The constructor resolves the types it can be
 * injected as, and get(context) calls create, then doCreate, to build one new Update per call.
 * Equality is by identifier string and hashCode returns a constant, so neither depends on instance
 * state.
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

public class Update_Bean implements InjectableBean, Supplier
{

    private final Set types;

    public Update_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Update and BaseBuildCommand are loaded by name with initialization skipped; a
            // missing class reaches the caller as its original checked exception through rethrow.
            this.types = Sets.of(new ParameterizedTypeImpl(Callable.class, Integer.class), Class.forName("io.quarkus.cli.Update", false, contextClassLoader), Class.forName("io.quarkus.cli.build.BaseBuildCommand", false, contextClassLoader), Object.class);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "6b5d5689e2aad9497e508bc4af083d67ec9cf178";
    }

    public Object get() {
        return this;
    }

    private Update doCreate(CreationalContext context) {
        // The context is unused; construction is the plain no-argument call.
        return new Update();
    }

    public Update create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Checked failures are wrapped in CreationException, while runtime ones keep their own
            // type.
            throw new CreationException(e);
        }
    }

    public Update get(CreationalContext context) {
        Update update = this.create(context);
        // The cast requires a CreationalContextImpl; with no dependent instances recorded, the
        // object is returned without touching the parent.
        if (!((CreationalContextImpl)context).hasDependentInstances())
            return update;
        CreationalContextImpl.addDependencyToParent(this, update, context);
        return update;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return Update.class;
    }

    public boolean isSuppressed() {
        // Always false, so this bean is never reported as suppressed.
        return false;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (other instanceof InjectableBean) {
            InjectableBean bean = (InjectableBean)other;
            return "6b5d5689e2aad9497e508bc4af083d67ec9cf178".equals(bean.getIdentifier());
        } else
            return false;
    }

    public int hashCode() {
        return -815609317;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the exact throwable object is thrown; callers
        // write throw rethrow(...) so the compiler treats the catch block as ending there and the
        // final field needs no assignment on that path.
        throw (T) thrown;
    }

}
