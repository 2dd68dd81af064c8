package io.quarkus.runtime;

/**
 * The application's main logic: it runs with the command-line arguments and returns the exit code.
 */
public interface QuarkusApplication {

    int run(String... args) throws Exception;
}
