package io.quarkus.runtime;

/**
 * A recorded build step, run at start.
 */
public interface StartupTask {

    void deploy(StartupContext context);
}
