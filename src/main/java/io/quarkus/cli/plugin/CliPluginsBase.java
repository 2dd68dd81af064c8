package io.quarkus.cli.plugin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.quarkus.cli.build.BaseBuildCommand;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

/**
 * A command on the installed plugins, kept in {@code ~/.quarkus/cli/plugins/quarkus-cli-catalog.json} as a
 * {@code plugins} object that maps each name to its {@code name}, {@code type}, {@code location} and {@code description}.
 */
public abstract class CliPluginsBase extends BaseBuildCommand {

    private static final ObjectMapper JSON = new ObjectMapper();

    private static Path catalogFile() {
        return Path.of(System.getProperty("user.home"), ".quarkus", "cli", "plugins", "quarkus-cli-catalog.json");
    }

    /**
     * @return the installed plugins, by name
     */
    public static ObjectNode readPlugins() throws IOException {
        JsonNode plugins = Files.exists(catalogFile()) ? JSON.readTree(catalogFile().toFile()).path("plugins") : null;
        return plugins instanceof ObjectNode installed ? installed : JSON.createObjectNode();
    }

    protected static void writePlugins(ObjectNode plugins) throws IOException {
        Files.createDirectories(catalogFile().getParent());
        ObjectNode catalog = JSON.createObjectNode();
        catalog.set("plugins", plugins);
        JSON.writerWithDefaultPrettyPrinter().writeValue(catalogFile().toFile(), catalog);
    }

    /**
     * @return the executable file of that name in a directory of the PATH, or {@code null}
     */
    public static Path findOnPath(String name) {
        return pathExecutables().filter(file -> file.getFileName().toString().equals(name)).findFirst().orElse(null);
    }

    /**
     * @return the executables {@code quarkus-<name>} of the PATH that are not installed, by plugin name
     */
    protected static Map<String, Path> installablePlugins(ObjectNode installed) {
        Map<String, Path> installable = new TreeMap<>();
        pathExecutables().filter(file -> file.getFileName().toString().startsWith("quarkus-"))
                .forEach(file -> installable.putIfAbsent(pluginName(file.getFileName().toString()), file));
        installable.keySet().removeIf(installed::has);
        return installable;
    }

    /**
     * @return the plugin name of a file: its name without {@code quarkus-} and extension
     */
    protected static String pluginName(String fileName) {
        String name = fileName.startsWith("quarkus-") ? fileName.substring("quarkus-".length()) : fileName;
        return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    private static Stream<Path> pathExecutables() {
        return Stream.of(System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))
                .filter(dir -> !dir.isEmpty()).map(Path::of).filter(Files::isDirectory).flatMap(dir -> {
                    try (Stream<Path> files = Files.list(dir)) {
                        return files.filter(file -> Files.isRegularFile(file) && Files.isExecutable(file)).sorted().toList().stream();
                    } catch (IOException e) {
                        return Stream.empty();
                    }
                });
    }

    protected String describe(JsonNode plugin) {
        return String.format("%-16s %-10s %-50s %s", plugin.path("name").asText(), plugin.path("type").asText(),
                plugin.path("location").asText(), plugin.path("description").asText());
    }
}
