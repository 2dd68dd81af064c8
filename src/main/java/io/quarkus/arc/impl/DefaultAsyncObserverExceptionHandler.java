package io.quarkus.arc.impl;

/**
 * Handles the exceptions of asynchronous observers. This application has no observer, so there is nothing to handle.
 */
public class DefaultAsyncObserverExceptionHandler {
}
