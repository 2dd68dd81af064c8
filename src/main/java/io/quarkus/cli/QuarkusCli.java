/*
 * Top command and entry point of the CLI. run builds the picocli command line through the injected
 * factory and adds a subcommand for each installed plugin. It then replaces the help's command
 * list with a tree of every command and installs handlers that print errors instead of stack
 * traces. After execution, a usage error whose first argument names no command prints an install
 * hint if a quarkus-NAME executable is on the PATH. Run with no subcommand, the command prints its
 * version and usage.
 */
package io.quarkus.cli;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.cli.plugin.CliPluginsBase;
import io.quarkus.cli.plugin.JBangCommand;
import io.quarkus.cli.plugin.PluginCommand;
import io.quarkus.cli.plugin.ShellCommand;
import io.quarkus.runtime.QuarkusApplication;

import jakarta.inject.Inject;

import java.io.PrintWriter;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.concurrent.Callable;

import picocli.CommandLine;

@CommandLine.Command(name = "quarkus", versionProvider = Version.class,
        description = "Create Quarkus projects and drive their builds.", commandListHeading = "%nCommands:%n",
        subcommands = { Create.class, Build.class, Dev.class, Test.class, ProjectExtensions.class, Image.class,
                Deploy.class, Registry.class, Info.class, Update.class, Version.class, CliPlugins.class, Completion.class })
public class QuarkusCli implements QuarkusApplication, Callable<Integer> {

    @Inject
    CommandLine.IFactory factory;

    @CommandLine.Option(names = { "-h", "--help" }, usageHelp = true, description = "Show this help message and exit.")
    boolean help;

    @CommandLine.Option(names = { "-v", "--version" }, versionHelp = true, description = "Print version information and exit.")
    boolean version;

    @CommandLine.Spec
    CommandLine.Model.CommandSpec spec;

    @Override
    public int run(String... args) throws Exception {
        CommandLine cmd = new CommandLine(this, factory);
        // This runs before the plugins are added, so it covers only the built-in command tree.
        addHelpOption(cmd);
        for (JsonNode plugin : CliPluginsBase.readPlugins()) {
            // "jbang" selects JBangCommand; any other type, including a missing one (which reads
            // as ""), selects ShellCommand.
            Class<? extends PluginCommand> type = plugin.path("type").asText().equals("jbang") ? JBangCommand.class : ShellCommand.class;
            PluginCommand command = factory.create(type);
            command.setLocation(plugin.path("location").asText());
            CommandLine pluginLine = new CommandLine(command, factory);
            pluginLine.getCommandSpec().usageMessage().description(plugin.path("description").asText());
            // The plugin is registered under its stored name, so typing that name runs it.
            cmd.addSubcommand(plugin.path("name").asText(), pluginLine);
        }
        // The command list of the help is rendered at help time, so plugin commands also appear in
        // the tree.
        cmd.getHelpSectionMap().put(CommandLine.Model.UsageMessageSpec.SECTION_KEY_COMMAND_LIST,
                help -> commandTree(cmd, "  "));
        cmd.setParameterExceptionHandler((e, arguments) -> {
            e.getCommandLine().getErr().println(e.getMessage());
            e.getCommandLine().usage(e.getCommandLine().getErr());
            // A parse error prints its message and then the usage, both to the error stream, and
            // exits with USAGE (2).
            return CommandLine.ExitCode.USAGE;
        });
        cmd.setExecutionExceptionHandler((e, commandLine, parseResult) -> {
            // Any other exception prints only its message, or toString when the message is null,
            // and exits with SOFTWARE (1).
            commandLine.getErr().println(e.getMessage() != null ? e.getMessage() : e.toString());
            return CommandLine.ExitCode.SOFTWARE;
        });
        int exitCode = cmd.execute(args);
        // For example, "quarkus foo" with no foo command fails as USAGE; checkMissingCommand gives
        // "foo", and the hint appears when quarkus-foo is on the PATH.
        if (exitCode == CommandLine.ExitCode.USAGE) {
            checkMissingCommand(cmd, args).filter(name -> CliPluginsBase.findOnPath("quarkus-" + name) != null)
                    .ifPresent(name -> cmd.getErr().printf("%nThe plugin %s is available: install it with%n  quarkus plugin add %s%n",
                            name, name));
        }
        return exitCode;
    }

    /**
     * @return the first argument when it names no command of the top command
     */
    public Optional<String> checkMissingCommand(CommandLine commandLine, String[] args) {
        // No arguments, a leading option such as --help, or a known command name means nothing is
        // missing.
        if (args.length == 0 || args[0].startsWith("-") || commandLine.getSubcommands().containsKey(args[0])) {
            return Optional.empty();
        }
        return Optional.of(args[0]);
    }

    @Override
    public Integer call() {
        PrintWriter out = spec.commandLine().getOut();
        // Runs only when no subcommand is given; it exits with OK (0).
        out.println("Quarkus CLI version " + Version.clientVersion());
        out.println();
        spec.commandLine().usage(out);
        return CommandLine.ExitCode.OK;
    }

    /**
     * Gives each subcommand that has none the {@code -h, --help} option of the top command.
     */
    private static void addHelpOption(CommandLine command) {
        for (CommandLine subcommand : command.getSubcommands().values()) {
            // An existing --help option is kept, and the recursion reaches every level of
            // subcommands.
            if (subcommand.getCommandSpec().findOption("--help") == null) {
                subcommand.getCommandSpec().addOption(CommandLine.Model.OptionSpec.builder("-h", "--help").usageHelp(true)
                        .description("Show this help message and exit.").build());
            }
            addHelpOption(subcommand);
        }
    }

    /**
     * @return each subcommand of the command with its description, and under it its own subcommands
     */
    private static String commandTree(CommandLine command, String indent) {
        StringBuilder tree = new StringBuilder();
        // getSubcommands maps aliases to the same CommandLine, so the set lists each command once,
        // in insertion order. For example, update, up and upgrade yield one entry.
        for (CommandLine subcommand : new LinkedHashSet<>(command.getSubcommands().values())) {
            CommandLine.Model.CommandSpec spec = subcommand.getCommandSpec();
            String[] description = spec.usageMessage().description();
            // The indented names are padded to 28 columns, e.g. "  update, up, upgrade", followed
            // by the first description line or nothing.
            tree.append(String.format("%-28s %s%n", indent + String.join(", ", spec.names()),
                    description.length > 0 ? description[0] : ""));
            // Nested commands follow their parent, indented two more spaces.
            tree.append(commandTree(subcommand, indent + "  "));
        }
        return tree.toString();
    }
}
