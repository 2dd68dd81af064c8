/*
 * Base for commands that generate a new project. It keeps the group, artifact and version parsed
 * from the optional coordinates argument. createApplication picks the files an application gets,
 * template fills each file's placeholders, and writeProject puts the files into a new directory
 * named after the artifact id, refusing one that already exists.
 */
package io.quarkus.cli.create;

import io.quarkus.cli.ExtensionCatalog;
import io.quarkus.cli.Version;
import io.quarkus.devtools.project.BuildTool;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import picocli.CommandLine;

/**
 * A command that writes a new project, in the directory of its artifact id, from the templates of {@code /create}.
 */
public abstract class BaseCreateCommand implements Callable<Integer> {

    @CommandLine.Spec
    protected CommandLine.Model.CommandSpec spec;

    /**
     * These defaults stay when the coordinates argument is absent or leaves a part empty.
     */
    protected String groupId = "org.acme";
    protected String artifactId = "code-with-quarkus";
    protected String version = "1.0.0-SNAPSHOT";

    @CommandLine.Parameters(arity = "0..1", paramLabel = "[GROUP-ID:]ARTIFACT-ID[:VERSION]",
            description = "The project's coordinates (default: org.acme:code-with-quarkus:1.0.0-SNAPSHOT).")
    void setCoordinates(String coordinates) {
        // The -1 limit keeps trailing empty parts so positions hold. With no colon the only part
        // is the artifact; otherwise the artifact is the second part. For example, my-app sets
        // only the artifact id, com.x:my-app:2.0 sets all three, and :my-app: keeps the default
        // group and version.
        String[] parts = coordinates.split(":", -1);
        int artifact = parts.length == 1 ? 0 : 1;
        groupId = artifact == 1 && !parts[0].isEmpty() ? parts[0] : groupId;
        artifactId = parts[artifact].isEmpty() ? artifactId : parts[artifact];
        version = parts.length > 2 && !parts[2].isEmpty() ? parts[2] : version;
    }

    /**
     * Writes an application with Quarkus ArC and the extensions, and the example class when the options ask for code.
     */
    protected int createApplication(CreateProjectOptions options, List<String> extensions, String example)
            throws IOException {
        BuildTool tool = options.buildTool();
        // arc always comes first. distinct drops the repeat if the user also names it, so -x arc
        // adds it once. An unknown name throws before any file is written.
        String dependencies = ExtensionCatalog.findAll(Stream.concat(Stream.of("arc"), extensions.stream()).toList()).stream()
                .map(ExtensionCatalog.Extension::artifact).distinct()
                .map(artifact -> tool.dependency(artifact, "    ")).collect(Collectors.joining());
        // Without --package-name the group id becomes the package, for example org.acme.
        String packageName = options.packageName != null ? options.packageName : groupId;
        Map<String, String> values = values(packageName);
        values.put("dependencies", dependencies);
        Map<String, String> files = new LinkedHashMap<>();
        files.put(tool.getBuildFile(), template(tool.getBuildFile(), values));
        // Both Gradle variants also get a settings file matching their DSL, plus
        // gradle.properties.
        if (tool != BuildTool.MAVEN) {
            String settings = tool == BuildTool.GRADLE ? "settings.gradle" : "settings.gradle.kts";
            files.put(settings, template(settings, values));
            files.put("gradle.properties", template("gradle.properties", values));
        }
        files.put("src/main/resources/application.properties", template("application.properties", values));
        // example names both the template and the class. The file goes under the package's
        // directory, so org.acme and Hello give src/main/java/org/acme/Hello.java.
        if (example != null && !options.noCode) {
            files.put("src/main/java/" + packageName.replace('.', '/') + "/" + example + ".java",
                    template(example + ".java", values));
        }
        return writeProject(files);
    }

    /**
     * These are the placeholders every template can use; quarkusVersion is the CLI's own version.
     */
    protected Map<String, String> values(String packageName) {
        Map<String, String> values = new HashMap<>();
        values.put("groupId", groupId);
        values.put("artifactId", artifactId);
        values.put("version", version);
        values.put("quarkusVersion", Version.clientVersion());
        values.put("package", packageName);
        return values;
    }

    /**
     * @return the template of {@code /create} with each {@code {name}} of the values replaced by its value
     */
    protected static String template(String name, Map<String, String> values) {
        // The template is read as UTF-8 and each {key} is replaced in turn. A placeholder with no
        // entry in the map is left as it is.
        try (InputStream in = BaseCreateCommand.class.getResourceAsStream("/create/" + name)) {
            String template = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (Map.Entry<String, String> value : values.entrySet()) {
                template = template.replace("{" + value.getKey() + "}", value.getValue());
            }
            return template;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Writes the files, by their path in the project, into a new directory named after the artifact id.
     */
    protected int writeProject(Map<String, String> files) throws IOException {
        // Resolved against the working directory when the write happens, so the project lands
        // inside the directory where the command runs.
        Path projectDir = Path.of(System.getProperty("user.dir")).toAbsolutePath().resolve(artifactId);
        // An existing directory stops the command before any write, so an earlier project is never
        // overwritten.
        if (Files.exists(projectDir)) {
            throw new IllegalStateException("Unable to create the project: " + projectDir + " already exists");
        }
        for (Map.Entry<String, String> file : files.entrySet()) {
            Path path = projectDir.resolve(file.getKey());
            // Parent directories are created for each file because the paths are nested, for
            // example src/main/resources.
            Files.createDirectories(path.getParent());
            Files.writeString(path, file.getValue());
        }
        spec.commandLine().getOut().println("Project " + groupId + ":" + artifactId + ":" + version + " created in " + projectDir);
        return CommandLine.ExitCode.OK;
    }
}
