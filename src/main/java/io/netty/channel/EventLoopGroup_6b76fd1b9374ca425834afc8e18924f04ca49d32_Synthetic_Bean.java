/*
 * Registers the event loop group as a singleton synthetic bean of the container. The bean does not
 * build its instance: create looks up a supplier in ArcRecorder.syntheticBeanProviders under a
 * fixed key and casts what that supplier gives. The map must therefore be filled before the first
 * lookup; a missing key makes the map return null, and the call then throws NullPointerException.
 * get(CreationalContext) goes through the active Singleton context, which calls create once and
 * keeps the result. destroy shuts the group down gracefully when that context destroys its
 * instances.
 */
package io.netty.channel;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class EventLoopGroup_6b76fd1b9374ca425834afc8e18924f04ca49d32_Synthetic_Bean implements InjectableBean<EventLoopGroup>, Supplier<EventLoopGroup_6b76fd1b9374ca425834afc8e18924f04ca49d32_Synthetic_Bean> {

    /**
     * The bean types by which injection resolves to this bean are the group type and Object, held
     * in an unmodifiable set.
     */
    private final Set<Type> types;

    public EventLoopGroup_6b76fd1b9374ca425834afc8e18924f04ca49d32_Synthetic_Bean() {
        this.types = Sets.of(EventLoopGroup.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "6b76fd1b9374ca425834afc8e18924f04ca49d32";
    }

    @Override
    public EventLoopGroup_6b76fd1b9374ca425834afc8e18924f04ca49d32_Synthetic_Bean get() {
        // The Supplier view returns this same bean object, not a new one.
        return this;
    }

    @Override
    public EventLoopGroup create(CreationalContext<EventLoopGroup> creationalContext) {
        // The main event loop group (netty's default number of threads)
        return (EventLoopGroup) ArcRecorder.syntheticBeanProviders.get("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8").get();
    }

    @Override
    public EventLoopGroup get(CreationalContext<EventLoopGroup> creationalContext) {
        // Needs a running container, because Arc.container() returns null before initialize and
        // after shutdown.
        return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public void destroy(EventLoopGroup instance, CreationalContext<EventLoopGroup> creationalContext) {
        // Replaces the default destroy, which only releases the creational context; this version
        // shuts the group down and does not release the context.
        instance.shutdownGracefully();
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return EventLoopGroup.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        // Two beans are equal when their identifiers match, whatever their classes, which is how
        // the contexts' maps find an instance.
        return obj instanceof InjectableBean<?> other && getIdentifier().equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1841223047;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
