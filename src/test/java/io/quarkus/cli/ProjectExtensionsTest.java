/*
 * Checks the extension commands that act on an existing project. They list installed and
 * installable extensions, filter by category and search text, add and remove dependencies in
 * Maven, Gradle and Kotlin DSL build files, and count extensions per category. Most tests first
 * create org.acme:web through the CLI and then run ext commands with that project as the first
 * argument to Cli.run. Failure cases check exit code 1, the exact error text and an unchanged
 * build file. A hand-written pom shows that dependencies under dependencyManagement are not
 * counted.
 */
package io.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ProjectExtensionsTest {

    @TempDir
    Path dir;

    /**
     * Prepends the three create arguments to the options; for example, project("--gradle") runs
     * create app org.acme:web --gradle, asserts exit 0 and returns the web directory.
     */
    private Path project(String... options) {
        String[] args = new String[options.length + 3];
        args[0] = "create";
        args[1] = "app";
        args[2] = "org.acme:web";
        System.arraycopy(options, 0, args, 3, options.length);
        assertEquals(0, Cli.run(dir, dir, args).exitCode());
        return dir.resolve("web");
    }

    @Test
    void extListsTheInstalledExtensions() {
        Path project = project();
        // The loop shows that bare ext behaves like ext list.
        for (String command : new String[] { "ext", "ext list" }) {
            Cli.Result result = Cli.run(project, dir, command.split(" "));
            assertEquals(0, result.exitCode());
            // The artifact id is padded to a fixed column before the display name.
            assertTrue(result.out().contains("quarkus-resteasy-reactive                     RESTEasy Reactive\n"), result.out());
            assertFalse(result.out().contains("smallrye-health"));
        }
    }

    @Test
    void listInstallableFiltersByCategoryAndSearch() {
        Path project = project();
        // Covers the -i short form and the --category=value form.
        String cloud = Cli.run(project, dir, "ext", "list", "-i", "--category=cloud").out();
        assertTrue(cloud.contains("quarkus-kubernetes ") && cloud.contains("quarkus-container-image-jib "), cloud);
        assertFalse(cloud.contains("smallrye-health") || cloud.contains("resteasy"), cloud);
        String health = Cli.run(project, dir, "ext", "ls", "--installable", "-s", "HEALTH").out();
        // The upper-case HEALTH matches smallrye-health, and the output is exactly two lines long,
        // so no other extension matches the search.
        assertTrue(health.contains("quarkus-smallrye-health") && health.lines().count() == 2, health);
    }

    @ParameterizedTest
    @CsvSource({ "--maven, pom.xml", "--gradle, build.gradle", "--gradle-kotlin-dsl, build.gradle.kts" })
    void addAndRemoveChangeOnlyTheDependency(String tool, String buildFile) throws Exception {
        Path project = project(tool);
        String original = Files.readString(project.resolve(buildFile));
        // One extension is named by its short name and one by full groupId:artifactId coordinates.
        Cli.Result added = Cli.run(project, dir, "ext", "add", "smallrye-health", "io.quarkus:quarkus-rest-client-reactive");
        assertEquals(0, added.exitCode(), added.err());
        assertTrue(added.out().contains("io.quarkus:quarkus-smallrye-health has been installed"), added.out());
        String changed = Files.readString(project.resolve(buildFile));
        // Each added Maven dependency takes four pom lines (open tag, groupId, artifactId, close
        // tag) but one line in a Gradle file, so two extensions add 8 or 2 lines.
        assertEquals(original.lines().count() + (tool.equals("--maven") ? 8 : 2), changed.lines().count(), changed);
        assertTrue(Cli.run(project, dir, "ext", "list").out().contains("quarkus-smallrye-health "));

        // Removes by short name and by artifact id; equality with the original text shows removal
        // restores the file exactly.
        Cli.Result removed = Cli.run(project, dir, "ext", "rm", "smallrye-health", "quarkus-rest-client-reactive");
        assertEquals(0, removed.exitCode(), removed.err());
        assertEquals(original, Files.readString(project.resolve(buildFile)));
    }

    @Test
    void addingAnInstalledExtensionSaysSoAndChangesNothing() throws Exception {
        Path project = project();
        String original = Files.readString(project.resolve("pom.xml"));
        // resteasy-reactive is already in the default app, so the add reports it and writes
        // nothing.
        Cli.Result result = Cli.run(project, dir, "ext", "add", "resteasy-reactive");
        assertEquals(0, result.exitCode());
        assertTrue(result.out().contains("io.quarkus:quarkus-resteasy-reactive is already installed"), result.out());
        assertEquals(original, Files.readString(project.resolve("pom.xml")));
    }

    @Test
    void addingAnUnknownExtensionFailsAndChangesNothing() throws Exception {
        Path project = project();
        String original = Files.readString(project.resolve("pom.xml"));
        // The valid extension comes first, so the unchanged pom shows that all names are checked
        // before anything is written.
        Cli.Result result = Cli.run(project, dir, "ext", "add", "smallrye-health", "nosuch");
        assertEquals(1, result.exitCode());
        assertEquals("Unknown extension: nosuch", result.err().strip());
        assertEquals(original, Files.readString(project.resolve("pom.xml")));
    }

    @Test
    void removingAnExtensionThatIsNotInstalledFails() {
        // The default app has no health extension, and the error names it by its full io.quarkus
        // coordinates.
        Cli.Result result = Cli.run(project(), dir, "ext", "remove", "smallrye-health");
        assertEquals(1, result.exitCode());
        assertEquals("Extension io.quarkus:quarkus-smallrye-health is not installed", result.err().strip());
    }

    @Test
    void categoriesCountTheirExtensions() {
        Cli.Result result = Cli.run(project(), dir, "ext", "cat");
        assertEquals(0, result.exitCode());
        // The expected count is computed from ExtensionCatalog, so the test follows the catalog;
        // id and name are padded to 16 columns.
        long cloud = ExtensionCatalog.extensions().stream().filter(e -> e.category().equals("cloud")).count();
        assertTrue(result.out().contains(String.format("%-16s %-16s %d extensions", "cloud", "Cloud", cloud)), result.out());
        // The output has exactly one line per category.
        assertEquals(ExtensionCatalog.categories().size(), result.out().lines().count());
    }

    @Test
    void outsideAProjectTheBuildToolIsUnknown() {
        // The temporary directory has no build file, so every ext subcommand, including cat, fails
        // with the same message.
        for (String command : new String[] { "ext", "ext add smallrye-health", "ext rm arc", "ext cat" }) {
            Cli.Result result = Cli.run(dir, dir, command.split(" "));
            assertEquals(1, result.exitCode());
            assertEquals("Unable to determine the build tool used for the project at " + dir, result.err().strip());
        }
    }

    @Test
    void onlyTheProjectDependenciesCountNotTheManagedOnes() throws Exception {
        // The direct dependency lists artifactId before groupId, and quarkus-bom appears only
        // under dependencyManagement.
        Files.writeString(dir.resolve("pom.xml"), """
                <project>
                  <dependencyManagement>
                    <dependencies>
                      <dependency>
                        <groupId>io.quarkus</groupId>
                        <artifactId>quarkus-bom</artifactId>
                      </dependency>
                    </dependencies>
                  </dependencyManagement>
                  <dependencies>
                    <dependency>
                      <artifactId>quarkus-arc</artifactId>
                      <groupId>io.quarkus</groupId>
                    </dependency>
                  </dependencies>
                </project>
                """);
        // Only quarkus-arc is listed; the bom under dependencyManagement is not counted as an
        // installed extension.
        assertEquals("Installed extensions:\nquarkus-arc                                   ArC\n",
                Cli.run(dir, dir, "ext", "list").out());
        assertEquals(0, Cli.run(dir, dir, "ext", "add", "kubernetes").exitCode());
        // The new dependency is appended after the last existing one inside the project's own
        // dependencies, using the file's indentation.
        assertTrue(Files.readString(dir.resolve("pom.xml")).contains("""
                    </dependency>
                    <dependency>
                      <groupId>io.quarkus</groupId>
                      <artifactId>quarkus-kubernetes</artifactId>
                    </dependency>
                  </dependencies>
                </project>
                """));
    }
}
