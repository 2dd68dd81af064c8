/*
 * Builds a picocli CommandLine around the top command taken from the CDI Instance, with the given
 * IFactory creating subcommands and other picocli-managed objects.
 */
package io.quarkus.picocli.runtime;

import jakarta.enterprise.inject.Instance;

import picocli.CommandLine;

public class DefaultPicocliCommandLineFactory implements PicocliCommandLineFactory {

    private final Instance<Object> topCommand;
    private final CommandLine.IFactory picocliFactory;

    public DefaultPicocliCommandLineFactory(Instance<Object> topCommand, PicocliConfiguration picocliConfiguration,
            CommandLine.IFactory picocliFactory) {
        this.topCommand = topCommand;
        this.picocliFactory = picocliFactory;
    }

    @Override
    public CommandLine create() {
        // topCommand.get() is resolved again on each create call.
        return new CommandLine(topCommand.get(), picocliFactory);
    }
}
