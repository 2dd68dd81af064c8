package io.quarkus.cli.plugin;

import java.nio.file.Path;
import java.util.List;

/**
 * A plugin that is a Java file or URL, run by JBang.
 */
public class JBangCommand extends PluginCommand {

    @Override
    protected List<String> command() {
        Path jbang = CliPluginsBase.findOnPath("jbang");
        if (jbang == null) {
            throw new IllegalStateException("JBang is needed to run the plugin " + spec.name() + ": put jbang on the PATH");
        }
        return List.of(jbang.toString(), location);
    }
}
