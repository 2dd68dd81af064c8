package io.quarkus.cli.plugin;

import java.util.List;

/**
 * A plugin that is an executable file.
 */
public class ShellCommand extends PluginCommand {

    @Override
    protected List<String> command() {
        return List.of(location);
    }
}
