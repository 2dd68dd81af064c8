package io.quarkus.runtime.shutdown;

/**
 * The shutdown configuration: this application sets no shutdown timeout, so it stops at once.
 */
public class ShutdownConfig {
}
