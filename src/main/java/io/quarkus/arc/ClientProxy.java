package io.quarkus.arc;

/**
 * Implemented by the client proxy of a normal scoped bean: each call goes to the current contextual instance.
 */
public interface ClientProxy {

    Object arc_contextualInstance();

    InjectableBean<?> arc_bean();
}
