package io.quarkus.cli.build;

import io.quarkus.devtools.project.BuildTool;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import picocli.CommandLine;

/**
 * The options of every command that runs the project's build tool, and the run itself.
 */
public class BuildToolRun {

    @CommandLine.Option(names = "--dry-run", description = "Show the command that would run, and run nothing.")
    boolean dryRun;

    @CommandLine.Option(names = "-D", paramLabel = "name=value", description = "Property passed on to the build tool.")
    Map<String, String> properties = new LinkedHashMap<>();

    @CommandLine.Option(names = "--offline", description = "Work offline.")
    boolean offline;

    @CommandLine.Spec(CommandLine.Spec.Target.MIXEE)
    CommandLine.Model.CommandSpec spec;

    /**
     * Takes on the options that the parent command was given, where this command's own leave them unset.
     */
    public void inherit(BuildToolRun parent) {
        dryRun |= parent.dryRun;
        offline |= parent.offline;
        parent.properties.forEach(properties::putIfAbsent);
    }

    /**
     * Runs the tool in the project directory with the arguments, the command's properties and this run's options.
     *
     * @return the tool's exit code, or 0 on a dry run
     */
    public int run(Path projectRoot, BuildTool tool, List<String> arguments, Map<String, String> commandProperties)
            throws Exception {
        List<String> command = new ArrayList<>();
        command.add(tool.executable(projectRoot));
        command.addAll(arguments);
        Map<String, String> all = new LinkedHashMap<>(commandProperties);
        all.putAll(properties);
        all.forEach((name, value) -> command.add("-D" + name + "=" + value));
        if (offline) {
            command.add("--offline");
        }
        if (dryRun) {
            spec.commandLine().getOut().println("Dry run: " + String.join(" ", command));
            spec.commandLine().getOut().println("Directory: " + projectRoot);
            return 0;
        }
        return new ProcessBuilder(command).directory(projectRoot.toFile()).inheritIO().start().waitFor();
    }
}
