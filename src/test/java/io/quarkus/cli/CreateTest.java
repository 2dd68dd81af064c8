/*
 * Runs the create command in a temporary directory and checks the files it writes. These are build
 * files for Maven, Gradle and Gradle Kotlin DSL, starter sources, and the parent, runtime and
 * deployment modules of an extension. Each test calls Cli.run with the same temporary directory as
 * both of its first two arguments, then reads the generated files back by relative path. Omitted
 * coordinates fall back to org.acme, code-with-quarkus and 1.0.0-SNAPSHOT. Failure cases check
 * that an existing directory or an unknown extension gives exit code 1 and leaves nothing new on
 * disk.
 */
package io.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CreateTest {

    /**
     * JUnit gives each test a fresh empty directory, so project names such as hello can be reused
     * across tests without clashing.
     */
    @TempDir
    Path dir;

    /**
     * Fails the test unless the CLI exits with 0, using its error output as the assertion message
     * so a failed creation shows the reason.
     */
    private void create(String... args) {
        Cli.Result result = Cli.run(dir, dir, args);
        assertEquals(0, result.exitCode(), result.err());
    }

    /**
     * Reads a generated file relative to the temporary directory; an IOException, such as a
     * missing file, propagates and fails the test.
     */
    private String read(String file) throws IOException {
        return Files.readString(dir.resolve(file));
    }

    @Test
    void appWithAnExtensionImportsThePlatformAndHasNoExampleWithoutRest() throws Exception {
        // Only smallrye-health is requested, so the asserts below expect quarkus-arc and the
        // health extension in the pom but no REST dependency and no src/main/java.
        create("create", "app", "org.acme:hello", "-x", "smallrye-health");
        String pom = read("hello/pom.xml");
        assertTrue(pom.contains("<quarkus.platform.group-id>io.quarkus.platform</quarkus.platform.group-id>"));
        assertTrue(pom.contains("<quarkus.platform.artifact-id>quarkus-bom</quarkus.platform.artifact-id>"));
        assertTrue(pom.contains("<quarkus.platform.version>3.1.0.Final</quarkus.platform.version>"));
        assertTrue(pom.contains("<artifactId>quarkus-arc</artifactId>"));
        assertTrue(pom.contains("<artifactId>quarkus-smallrye-health</artifactId>"));
        // Searches the whole pom text, so any occurrence of resteasy, in a dependency or
        // elsewhere, fails the test.
        assertFalse(pom.contains("resteasy"));
        assertTrue(Files.exists(dir.resolve("hello/src/main/resources/application.properties")));
        assertFalse(Files.exists(dir.resolve("hello/src/main/java")));
    }

    @Test
    void appHasRestAndTheGreetingResourceByDefault() throws Exception {
        // With no -x option the app gets resteasy-reactive and a GreetingResource in the package
        // taken from the group id org.acme.
        create("create", "app", "org.acme:web");
        assertTrue(read("web/pom.xml").contains("<artifactId>quarkus-resteasy-reactive</artifactId>"));
        String resource = read("web/src/main/java/org/acme/GreetingResource.java");
        assertTrue(resource.startsWith("package org.acme;"));
        assertTrue(resource.contains("@Path(\"/hello\")"));
    }

    @Test
    void cliWithGradleHasPicocliAndTheGreetingCommand() throws Exception {
        // No coordinates are given, so the project lands in code-with-quarkus and uses the group
        // org.acme.
        create("create", "cli", "--gradle");
        String build = read("code-with-quarkus/build.gradle");
        // The expected text includes the four-space indent and the trailing newline, so the exact
        // line format of the build file is checked.
        assertTrue(build.contains("    implementation 'io.quarkus:quarkus-picocli'\n"), build);
        assertTrue(build.contains("group 'org.acme'"));
        assertTrue(read("code-with-quarkus/settings.gradle").contains("rootProject.name = 'code-with-quarkus'"));
        assertTrue(read("code-with-quarkus/gradle.properties").contains("quarkusPlatformVersion=3.1.0.Final"));
        assertTrue(read("code-with-quarkus/src/main/java/org/acme/GreetingCommand.java").contains("@Command(name = \"greeting\""));
    }

    @Test
    void kotlinDslFilesPackageAndNoCode() throws Exception {
        // Two extensions are passed in one comma-separated -x value, and --no-code suppresses
        // sources even though -p sets a package.
        create("create", "app", "org.acme:kt", "--gradle-kotlin-dsl", "-x", "picocli,kubernetes", "-p", "com.example", "--no-code");
        String build = read("kt/build.gradle.kts");
        // The expected text has the picocli line directly followed by the kubernetes line, the
        // same order they were given to -x.
        assertTrue(build.contains("    implementation(\"io.quarkus:quarkus-picocli\")\n    implementation(\"io.quarkus:quarkus-kubernetes\")\n"), build);
        assertTrue(read("kt/settings.gradle.kts").contains("rootProject.name = \"kt\""));
        assertFalse(Files.exists(dir.resolve("kt/src/main/java")));
        // A second project in the same directory shows that -p without --no-code puts
        // GreetingResource under com/example instead of org/acme.
        create("create", "app", "org.acme:pkg", "-p", "com.example");
        assertTrue(read("pkg/src/main/java/com/example/GreetingResource.java").startsWith("package com.example;"));
    }

    @Test
    void extensionHasItsParentRuntimeAndDeploymentModules() throws Exception {
        // The artifact id greeting produces the directory quarkus-greeting and the runtime
        // artifact quarkus-greeting.
        create("create", "extension", "org.acme:greeting");
        String parent = read("quarkus-greeting/pom.xml");
        assertTrue(parent.contains("<module>runtime</module>") && parent.contains("<module>deployment</module>"));
        assertTrue(parent.contains("<artifactId>quarkus-bom</artifactId>") && parent.contains("<quarkus.version>3.1.0.Final</quarkus.version>"));
        assertTrue(read("quarkus-greeting/runtime/pom.xml").contains("<artifactId>quarkus-greeting</artifactId>"));
        assertTrue(read("quarkus-greeting/runtime/pom.xml").contains("<artifactId>quarkus-extension-maven-plugin</artifactId>"));
        // The extension metadata file gives the display name Greeting for the artifact id
        // greeting.
        assertTrue(read("quarkus-greeting/runtime/src/main/resources/META-INF/quarkus-extension.yaml").contains("name: Greeting"));
        assertTrue(read("quarkus-greeting/deployment/pom.xml").contains("<artifactId>quarkus-greeting-deployment</artifactId>"));
        String processor = read("quarkus-greeting/deployment/src/main/java/org/acme/greeting/deployment/GreetingProcessor.java");
        // The processor declares the feature name as a constant and registers it through a
        // FeatureBuildItem.
        assertTrue(processor.contains("FEATURE = \"greeting\"") && processor.contains("new FeatureBuildItem(FEATURE)"));
    }

    @Test
    void coordinatesTakeTheirDefaultsAndPartialForms() throws Exception {
        // A bare create with no subcommand creates an application, as the first output line shows,
        // using all default coordinates.
        Cli.Result result = Cli.run(dir, dir, "create");
        assertTrue(result.out().startsWith("Creating an application"), result.out());
        String pom = read("code-with-quarkus/pom.xml");
        // The newlines and indentation are part of the expected text, so group, artifact and
        // version must appear consecutively in this order.
        assertTrue(pom.contains("<groupId>org.acme</groupId>\n    <artifactId>code-with-quarkus</artifactId>\n    <version>1.0.0-SNAPSHOT</version>"));
        // A single segment without a colon becomes the artifact id, and the group falls back to
        // org.acme.
        create("create", "app", "my-app");
        assertTrue(read("my-app/pom.xml").contains("<groupId>org.acme</groupId>\n    <artifactId>my-app</artifactId>"));
        // Three segments are group:artifact:version, and the group com.acme also sets the source
        // package path com/acme.
        create("create", "app", "com.acme:full:2.0");
        assertTrue(read("full/pom.xml").contains("<groupId>com.acme</groupId>\n    <artifactId>full</artifactId>\n    <version>2.0</version>"));
        assertTrue(Files.exists(dir.resolve("full/src/main/java/com/acme/GreetingResource.java")));
        // A name that already starts with quarkus- is kept as the directory name, and the parent
        // pom's artifact id gets a -parent suffix.
        create("create", "extension", "quarkus-named");
        assertTrue(read("quarkus-named/pom.xml").contains("<groupId>org.acme</groupId>\n    <artifactId>quarkus-named-parent</artifactId>"));
    }

    @Test
    void anExistingDirectoryIsAnError() throws Exception {
        // The target directory exists but is empty before the run.
        Files.createDirectory(dir.resolve("hello"));
        Cli.Result result = Cli.run(dir, dir, "create", "app", "org.acme:hello");
        assertEquals(1, result.exitCode());
        // The message names the full resolved path that already exists.
        assertTrue(result.err().contains(dir.resolve("hello") + " already exists"), result.err());
        // The directory is still empty afterwards, so nothing was written into it;
        // try-with-resources closes the listing stream.
        try (var files = Files.list(dir.resolve("hello"))) {
            assertEquals(0, files.count());
        }
    }

    @Test
    void anUnknownExtensionIsAnErrorBeforeAnythingIsWritten() {
        // A valid extension comes before the unknown one, so the missing directory shows that
        // every name is checked before anything is created.
        Cli.Result result = Cli.run(dir, dir, "create", "app", "org.acme:hello", "-x", "smallrye-health,nosuch");
        assertEquals(1, result.exitCode());
        // strip() drops surrounding whitespace such as the trailing newline, so only the message
        // text is compared.
        assertEquals("Unknown extension: nosuch", result.err().strip());
        assertFalse(Files.exists(dir.resolve("hello")));
    }
}
