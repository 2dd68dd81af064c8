package io.quarkus.cli.plugin;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import picocli.CommandLine;

/**
 * An installed plugin, run as a subcommand of {@code quarkus} with every argument that follows its name.
 */
@CommandLine.Command
public abstract class PluginCommand implements Callable<Integer> {

    @CommandLine.Unmatched
    List<String> arguments = new ArrayList<>();

    @CommandLine.Spec
    protected CommandLine.Model.CommandSpec spec;

    protected String location;

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * @return the program that runs the plugin, and its arguments before the plugin's own
     */
    protected abstract List<String> command();

    @Override
    public Integer call() throws Exception {
        List<String> command = new ArrayList<>(command());
        command.addAll(arguments);
        return new ProcessBuilder(command).directory(Path.of(System.getProperty("user.dir")).toFile()).inheritIO().start().waitFor();
    }
}
