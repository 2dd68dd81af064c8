/*
 * Checks how the CLI hands commands to the project's build tool, mostly through dry runs that
 * print the tool command line instead of running it. The tool is chosen from whichever build file
 * sits in the temporary directory, which serves as both project and home directory. Cases cover
 * each subcommand for Maven and both Gradle build files, a missing build file, project wrappers,
 * options turned into tool arguments, and one real run of a script standing in as the wrapper.
 */
package io.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class BuildToolDelegationTest {

    @TempDir
    Path dir;

    /**
     * BuildTool only checks that the build file exists, so an empty one is enough to pick the
     * tool.
     */
    private String dryRun(String buildFile, String command) throws Exception {
        Files.writeString(dir.resolve(buildFile), "");
        Cli.Result result = Cli.run(dir, dir, (command + " --dry-run").split(" "));
        // On a nonzero exit code the failure message shows what the CLI wrote to standard error.
        assertEquals(0, result.exitCode(), result.err());
        assertTrue(result.out().contains("Directory: " + dir), result.out());
        // The first output line holds the dry-run command, for example "Dry run: mvn install" for
        // build on a pom.xml project.
        return result.out().lines().findFirst().orElseThrow();
    }

    /**
     * CsvSource trims the spaces around each cell, so the padding only aligns the columns; upgrade
     * and update give the same goal.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "build             | mvn install",
            "dev               | mvn quarkus:dev",
            "test              | mvn quarkus:test",
            "info              | mvn quarkus:info",
            "update            | mvn quarkus:update",
            "upgrade           | mvn quarkus:update",
            "image build       | mvn package -Dquarkus.container-image.build=true",
            "image build docker    | mvn package -Dquarkus.container-image.build=true -Dquarkus.container-image.builder=docker",
            "image build jib       | mvn package -Dquarkus.container-image.build=true -Dquarkus.container-image.builder=jib",
            "image build buildpack | mvn package -Dquarkus.container-image.build=true -Dquarkus.container-image.builder=buildpack",
            "image build openshift | mvn package -Dquarkus.container-image.build=true -Dquarkus.container-image.builder=openshift",
            "image push        | mvn package -Dquarkus.container-image.push=true",
            "deploy            | mvn package -Dquarkus.kubernetes.deploy=true",
            "deploy kubernetes | mvn package -Dquarkus.kubernetes.deploy=true -Dquarkus.kubernetes.deployment-target=kubernetes",
            "deploy openshift  | mvn package -Dquarkus.kubernetes.deploy=true -Dquarkus.kubernetes.deployment-target=openshift",
            "deploy knative    | mvn package -Dquarkus.kubernetes.deploy=true -Dquarkus.kubernetes.deployment-target=knative",
            "deploy kind       | mvn package -Dquarkus.kubernetes.deploy=true -Dquarkus.kubernetes.deployment-target=kind",
            "deploy minikube   | mvn package -Dquarkus.kubernetes.deploy=true -Dquarkus.kubernetes.deployment-target=minikube",
    })
    void mavenProjectCommands(String command, String expected) throws Exception {
        assertEquals("Dry run: " + expected, dryRun("pom.xml", command));
    }

    /**
     * Both Gradle build files map to the same gradle command, so build.gradle.kts yields "gradle
     * build" exactly as build.gradle does.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "build.gradle     | build        | gradle build",
            "build.gradle     | dev          | gradle quarkusDev",
            "build.gradle     | test         | gradle quarkusTest",
            "build.gradle     | info         | gradle quarkusInfo",
            "build.gradle     | update       | gradle quarkusUpdate",
            "build.gradle     | image push   | gradle build -Dquarkus.container-image.push=true",
            "build.gradle.kts | deploy kind  | gradle build -Dquarkus.kubernetes.deploy=true -Dquarkus.kubernetes.deployment-target=kind",
            "build.gradle.kts | build        | gradle build",
    })
    void gradleProjectCommands(String buildFile, String command, String expected) throws Exception {
        assertEquals("Dry run: " + expected, dryRun(buildFile, command));
    }

    @Test
    void withoutBuildFileTheToolIsUnknown() {
        // Without --dry-run too, each command fails while detecting the tool, before any process
        // is started.
        for (String command : new String[] { "build", "dev", "image build docker", "deploy kind" }) {
            Cli.Result result = Cli.run(dir, dir, command.split(" "));
            assertEquals(1, result.exitCode());
            // The message from BuildTool.of reaches standard error, and the CLI exits with 1.
            assertEquals("Unable to determine the build tool used for the project at " + dir, result.err().strip());
        }
    }

    @Test
    void theProjectWrapperIsPreferred() throws Exception {
        // The wrapper is only checked for existence, so an empty, non-executable file still
        // switches the command to ./mvnw.
        Files.writeString(dir.resolve("mvnw"), "");
        assertEquals("Dry run: ./mvnw install", dryRun("pom.xml", "build"));
        // BuildTool.of tries Maven first, so with pom.xml left in place the Gradle project would
        // still be taken as Maven.
        Files.delete(dir.resolve("pom.xml"));
        Files.writeString(dir.resolve("gradlew"), "");
        assertEquals("Dry run: ./gradlew quarkusDev", dryRun("build.gradle", "dev"));
    }

    @Test
    void optionsReachTheCommandLine() throws Exception {
        // --clean puts clean before the goal, --no-tests becomes -DskipTests, --native sets the
        // package type, and -D properties and --offline pass through in that order.
        assertEquals("Dry run: mvn clean install -DskipTests -Dquarkus.package.type=native -Dfoo=bar --offline",
                dryRun("pom.xml", "build --clean --no-tests --native -Dfoo=bar --offline"));
        assertEquals("Dry run: mvn clean quarkus:dev -Da=b", dryRun("pom.xml", "dev --clean -Da=b"));
        Files.delete(dir.resolve("pom.xml"));
        // For Gradle, --no-tests becomes "-x test" instead of a property.
        assertEquals("Dry run: gradle clean build -x test --offline", dryRun("build.gradle", "build --clean --no-tests --offline"));
    }

    @Test
    void imageAndDeployOptionsAddTheirPropertiesAndASubcommandKeepsItsParents() throws Exception {
        // Options given to image build before the jib subcommand still apply: their properties
        // come first, then build and builder, then the subcommand's own -D and finally --offline.
        assertEquals("Dry run: mvn package -Dquarkus.container-image.group=g -Dquarkus.container-image.name=n"
                + " -Dquarkus.container-image.tag=t -Dquarkus.container-image.registry=r -Dquarkus.container-image.build=true"
                + " -Dquarkus.container-image.builder=jib -Dx=y --offline",
                dryRun("pom.xml", "image build --group=g --name=n --tag=t --registry=r --offline jib -Dx=y"));
        assertEquals("Dry run: mvn package -Dquarkus.container-image.push=true -Dquarkus.container-image.username=u"
                + " -Dquarkus.container-image.password=p",
                dryRun("pom.xml", "image push --registry-username=u --registry-password=p"));
        // --image-build on deploy also sets the container-image build property, placed before the
        // deployment target.
        assertEquals("Dry run: mvn package -Dquarkus.kubernetes.deploy=true -Dquarkus.kubernetes.namespace=ns"
                + " -Dquarkus.container-image.build=true -Dquarkus.kubernetes.deployment-target=minikube",
                dryRun("pom.xml", "deploy --namespace=ns --image-build minikube"));
    }

    @Test
    void aRealRunRunsTheToolInTheProjectAndReturnsItsExitCode() throws Exception {
        Files.writeString(dir.resolve("pom.xml"), "");
        // The script records its working directory and its arguments in ran.txt, then exits with 7
        // so the passed-through exit code can be told apart.
        Path wrapper = Files.writeString(dir.resolve("mvnw"), "#!/bin/sh\npwd > ran.txt\necho \"$@\" >> ran.txt\nexit 7\n");
        // Setting POSIX permissions makes the script executable; this test needs a file system
        // that supports them.
        Files.setPosixFilePermissions(wrapper, PosixFilePermissions.fromString("rwxr-xr-x"));
        assertEquals(7, Cli.run(dir, dir, "build", "--no-tests").exitCode());
        // The expected directory is the real path, since the temporary directory may sit behind a
        // symbolic link that pwd resolves.
        assertEquals(dir.toRealPath() + "\ninstall -DskipTests\n", Files.readString(dir.resolve("ran.txt")));
    }
}
