package io.quarkus.runtime;

/**
 * Takes the tasks to run when the application stops.
 */
public interface ShutdownContext {

    void addShutdownTask(Runnable runnable);
}
