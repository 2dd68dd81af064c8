package io.quarkus.picocli.runtime;

import picocli.CommandLine;

/**
 * Makes the command line of the application's top command.
 */
public interface PicocliCommandLineFactory {

    CommandLine create();
}
