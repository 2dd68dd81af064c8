package io.quarkus.cli;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Optional;

/**
 * The catalog of the extensions that the CLI knows, read from {@code quarkus-extension-catalog.json}: it stands in
 * for the extension registry's catalog, which no server serves here.
 */
public final class ExtensionCatalog {

    public record Category(String id, String name) {
    }

    public record Extension(String id, String artifact, String name, String description, String category) {

        public String groupId() {
            return artifact.substring(0, artifact.indexOf(':'));
        }

        public String artifactId() {
            return artifact.substring(artifact.indexOf(':') + 1);
        }
    }

    private record Catalog(List<Category> categories, List<Extension> extensions) {
    }

    private static final Catalog CATALOG = read();

    private ExtensionCatalog() {
    }

    private static Catalog read() {
        try (InputStream in = ExtensionCatalog.class.getResourceAsStream("/quarkus-extension-catalog.json")) {
            return new ObjectMapper().readValue(in, Catalog.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static List<Category> categories() {
        return CATALOG.categories();
    }

    public static List<Extension> extensions() {
        return CATALOG.extensions();
    }

    /**
     * @param name a short id such as {@code smallrye-health}, an artifact id, or {@code group:artifact[:version]}
     */
    public static Optional<Extension> find(String name) {
        String[] parts = name.split(":");
        return CATALOG.extensions().stream().filter(e -> parts.length == 1
                ? e.id().equals(name) || e.artifactId().equals(name)
                : e.artifact().equals(parts[0] + ":" + parts[1])).findFirst();
    }

    /**
     * @return the extensions of the names, in their order
     * @throws IllegalArgumentException naming the first unknown name
     */
    public static List<Extension> findAll(List<String> names) {
        return names.stream().map(name -> find(name)
                .orElseThrow(() -> new IllegalArgumentException("Unknown extension: " + name))).toList();
    }
}
