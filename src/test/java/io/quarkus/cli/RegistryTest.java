/*
 * Tests the registry command against a YAML config under a temporary home. With no file, the
 * built-in default list is shown and nothing is written. add writes the default registry followed
 * by the new ids, and remove drops one. Repeated or unknown ids leave the file untouched, and
 * --config sends reads and writes to another file.
 */
package io.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RegistryTest {

    @TempDir
    Path home;

    /**
     * The default config location inside the temporary home.
     */
    private Path config() {
        return home.resolve(".quarkus/config.yaml");
    }

    @Test
    void withoutAFileTheListIsTheDefault() {
        Cli.Result result = Cli.run(home, home, "registry");
        assertEquals(0, result.exitCode());
        assertTrue(result.out().contains("\nregistry.quarkus.io\n(The default registry list"), result.out());
        assertFalse(Files.exists(config()));
    }

    @Test
    void addWritesTheDefaultAndTheNewIdsAndListShowsThem() throws Exception {
        // Both ids are given in one comma-separated argument and are split into separate entries.
        assertEquals(0, Cli.run(home, home, "registry", "add", "registry.acme.org,registry.other.org").exitCode());
        // registry.quarkus.io is written first even though only the other two ids were requested.
        assertEquals("registries:\n- registry.quarkus.io\n- registry.acme.org\n- registry.other.org\n", Files.readString(config()));
        Cli.Result result = Cli.run(home, home, "registry", "list");
        assertTrue(result.out().contains("registry.quarkus.io\nregistry.acme.org\nregistry.other.org\n(Read from " + config() + ")"),
                result.out());
    }

    @Test
    void removeLeavesTheOthers() throws Exception {
        Cli.run(home, home, "registry", "add", "registry.acme.org,registry.other.org");
        assertEquals(0, Cli.run(home, home, "registry", "remove", "registry.acme.org").exitCode());
        assertEquals("registries:\n- registry.quarkus.io\n- registry.other.org\n", Files.readString(config()));
    }

    @Test
    void addingAnIdAgainOrRemovingAnUnknownOneSaysSoAndChangesNothing() throws Exception {
        Cli.run(home, home, "registry", "add", "registry.acme.org");
        String before = Files.readString(config());
        // Setting the modification time to zero means any rewrite, even with identical content,
        // would change it.
        Files.setLastModifiedTime(config(), FileTime.fromMillis(0));
        Cli.Result added = Cli.run(home, home, "registry", "add", "registry.acme.org");
        assertTrue(added.out().contains("Registry registry.acme.org is already configured"), added.out());
        Cli.Result removed = Cli.run(home, home, "registry", "remove", "nosuch.org");
        assertTrue(removed.out().contains("Registry nosuch.org is not configured"), removed.out());
        assertEquals(before, Files.readString(config()));
        // The time is still zero, so neither command rewrote the file.
        assertEquals(0, Files.getLastModifiedTime(config()).toMillis());
    }

    @Test
    void configOptionPicksAnotherFile() throws Exception {
        Path other = home.resolve("other.yaml");
        // Uses the --config=path form; the list call below uses the separate-argument form.
        Cli.run(home, home, "registry", "add", "--config=" + other, "registry.acme.org");
        assertEquals("registries:\n- registry.quarkus.io\n- registry.acme.org\n", Files.readString(other));
        assertFalse(Files.exists(config()));
        assertTrue(Cli.run(home, home, "registry", "list", "--config", other.toString()).out().contains("(Read from " + other + ")"));
    }
}
