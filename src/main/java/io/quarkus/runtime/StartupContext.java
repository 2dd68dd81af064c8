/*
 * Holds the named values that start-up steps pass on, in a map keyed by string, along with a stack
 * of shutdown tasks and the name of the current build step. The constructor publishes a
 * ShutdownContext under that interface's class name, and close empties the stack.
 */
package io.quarkus.runtime;

import java.io.Closeable;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The values that the start-up steps hand on to each other. Closing it runs the shutdown tasks, the last added first.
 */
public class StartupContext implements Closeable {

    private final Map<String, Object> values = new HashMap<>();
    private final Deque<Runnable> shutdownTasks = new ArrayDeque<>();
    private String currentBuildStepName;

    public StartupContext() {
        // Pushing to the head makes close pop the newest task first: tasks added as A then B run
        // as B then A.
        ShutdownContext shutdownContext = shutdownTasks::push;
        values.put(ShutdownContext.class.getName(), shutdownContext);
    }

    public void putValue(String name, Object value) {
        values.put(name, value);
    }

    /**
     * Returns null for a name that was never put.
     */
    public Object getValue(String name) {
        return values.get(name);
    }

    public void setCurrentBuildStepName(String name) {
        this.currentBuildStepName = name;
    }

    public String getCurrentBuildStepName() {
        return currentBuildStepName;
    }

    @Override
    public void close() {
        // The loop checks for emptiness on each pass, so any task a running task adds also runs
        // before close returns.
        while (!shutdownTasks.isEmpty()) {
            shutdownTasks.pop().run();
        }
    }
}
