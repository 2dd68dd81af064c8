/*
 * Exercises plugin management in a separate process. Two shell scripts in a temporary bin
 * directory act as installable executable plugins, and a one-class Java source file acts as a
 * JBang plugin. Before each test the scripts and the Java file are written, and PATH is built so
 * bin is searched first, then a stubs directory, then the inherited PATH. Tests add, list, run,
 * remove and sync plugins, and read the catalog JSON under the temporary home, checking exit
 * codes, output and error text.
 */
package io.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the CLI in a new JVM, with a temporary home and a PATH that starts with a temporary bin directory.
 */
class PluginsTest {

    @TempDir
    Path home;

    /**
     * Both are set before each test; path can be reassigned inside a test, and later calls to
     * quarkus use the new value.
     */
    Path bin;
    String path;

    @BeforeEach
    void executables() throws Exception {
        bin = Files.createDirectory(home.resolve("bin"));
        // The script echoes all its arguments and exits with 3, so a test can see both passed
        // through unchanged.
        executable("quarkus-hello", "#!/bin/sh\necho \"hello plugin: $*\"\nexit 3\n");
        executable("quarkus-bye", "#!/bin/sh\necho bye\n");
        // A single-file Java program run through JBang; it reads args[0], so it needs at least one
        // argument.
        Files.writeString(home.resolve("greet.java"),
                "class greet { public static void main(String... args) { System.out.println(\"Greetings, \" + args[0]); } }\n");
        // bin comes first so the quarkus-* scripts are found; the relative path stubs is resolved
        // against the test JVM's working directory.
        path = bin + File.pathSeparator + Path.of("stubs").toAbsolutePath() + File.pathSeparator + System.getenv("PATH");
    }

    /**
     * Writes the script and marks it executable; setPosixFilePermissions throws
     * UnsupportedOperationException on file systems without POSIX attributes.
     */
    private void executable(String name, String script) throws Exception {
        Files.writeString(bin.resolve(name), script);
        Files.setPosixFilePermissions(bin.resolve(name), PosixFilePermissions.fromString("rwxr-xr-x"));
    }

    private Cli.Result quarkus(String... args) throws Exception {
        // Passes home for both directory arguments together with the current path field, so a
        // reassigned path applies to every later call.
        return Cli.process(home, home, path, args);
    }

    @Test
    void listShowsTheInstalledAndTheInstallablePlugins() throws Exception {
        assertEquals("No plugin is installed.\n", quarkus("plugin").out());
        String installable = quarkus("plugin", "list", "-i").out();
        // The installable listing pads the name to a fixed column, followed by the full path of
        // the script.
        assertTrue(installable.contains("bye              " + bin.resolve("quarkus-bye")), installable);
        assertTrue(installable.contains("hello            " + bin.resolve("quarkus-hello")), installable);
        quarkus("plugin", "add", "hello", "-d", "Says hello");
        String installed = quarkus("plug", "ls").out();
        // plug and ls are aliases; the installed listing adds the type column executable and the
        // description given with -d.
        assertTrue(installed.contains("hello            executable " + bin.resolve("quarkus-hello")) && installed.contains("Says hello"),
                installed);
        // Once hello is installed it no longer appears among the installable plugins.
        assertFalse(quarkus("plugin", "list", "--installable").out().contains("hello"));
    }

    @Test
    void anInstalledExecutablePluginRunsWithItsArgumentsAndExitCode() throws Exception {
        assertEquals(0, quarkus("plugin", "add", "hello").exitCode());
        // The catalog is stored under the home directory, and the assertion relies on its spaced
        // "key" : "value" JSON formatting.
        String catalog = Files.readString(home.resolve(".quarkus/cli/plugins/quarkus-cli-catalog.json"));
        assertTrue(catalog.contains("\"type\" : \"executable\"") && catalog.contains("\"location\" : \"" + bin.resolve("quarkus-hello")),
                catalog);
        // --b and -h reach the script as plain arguments instead of being parsed as CLI options,
        // and the script's exit code 3 becomes the CLI's exit code.
        Cli.Result result = quarkus("hello", "a", "--b", "-h");
        assertEquals(3, result.exitCode());
        assertEquals("hello plugin: a --b -h\n", result.out());
        // Running with no arguments lists the installed plugin among the commands.
        assertTrue(quarkus().out().contains("\n  hello "));
    }

    @Test
    void aJavaFilePluginRunsThroughJBang() throws Exception {
        // The relative path ./greet.java is recorded with the type jbang and the absolute path
        // under home.
        assertEquals(0, quarkus("plugin", "add", "./greet.java").exitCode());
        assertTrue(quarkus("plugin", "list").out().contains("greet            jbang      " + home.resolve("greet.java")));
        Cli.Result result = quarkus("greet", "World");
        assertEquals(0, result.exitCode(), result.err());
        assertEquals("Greetings, World\n", result.out());

        // This PATH lacks the stubs directory and the inherited PATH, and the same run then fails
        // with exit code 1 and a message naming JBang.
        path = bin + File.pathSeparator + "/usr/bin" + File.pathSeparator + "/bin";
        Cli.Result withoutJBang = quarkus("greet", "World");
        assertEquals(1, withoutJBang.exitCode());
        assertTrue(withoutJBang.err().contains("JBang is needed to run the plugin greet"), withoutJBang.err());
    }

    @Test
    void removeAndSyncDropPlugins() throws Exception {
        quarkus("plugin", "add", "hello");
        quarkus("plugin", "add", "bye");
        assertEquals("Removed plugin hello.\n", quarkus("plugin", "rm", "hello").out());
        // Deleting the script leaves the recorded location pointing at nothing, which sync
        // detects.
        Files.delete(bin.resolve("quarkus-bye"));
        assertEquals("Removed plugin bye: " + bin.resolve("quarkus-bye") + " is gone.\n", quarkus("plugin", "sync").out());
        // A second sync finds nothing left to remove.
        assertEquals("All plugins are in sync.\n", quarkus("plugin", "sync").out());
        assertEquals("No plugin is installed.\n", quarkus("plugin", "list").out());
    }

    @Test
    void addingOrRemovingAnUnknownPluginFails() throws Exception {
        Cli.Result added = quarkus("plugin", "add", "nosuch");
        assertEquals(1, added.exitCode());
        // Only the start is checked, because more text may follow the message.
        assertTrue(added.err().startsWith("No plugin found for nosuch"), added.err());
        Cli.Result removed = quarkus("plugin", "remove", "nosuch");
        assertEquals(1, removed.exitCode());
        assertEquals("No plugin named nosuch is installed.\n", removed.err());
    }

    @Test
    void anUnknownCommandHintsAtAnInstallablePluginOfItsName() throws Exception {
        quarkus("plugin", "add", "hello");
        Cli.Result bye = quarkus("bye");
        // An unknown command exits with 2, and the hint appears for bye because an installable
        // plugin has exactly that name.
        assertEquals(2, bye.exitCode());
        assertTrue(bye.err().contains("The plugin bye is available: install it with\n  quarkus plugin add bye"), bye.err());
        // hell is close to the installed hello, yet it gets neither an install hint nor a
        // suggestion.
        Cli.Result typo = quarkus("hell");
        assertEquals(2, typo.exitCode());
        assertFalse(typo.err().contains("plugin add") || typo.err().contains("Did you mean"), typo.err());
    }
}
