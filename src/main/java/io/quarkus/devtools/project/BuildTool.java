package io.quarkus.devtools.project;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The build tools of a Quarkus project, each known by its build file.
 */
public enum BuildTool {

    MAVEN("pom.xml", "mvnw", "mvn"),
    GRADLE("build.gradle", "gradlew", "gradle"),
    GRADLE_KOTLIN_DSL("build.gradle.kts", "gradlew", "gradle");

    private final String buildFile;
    private final String wrapper;
    private final String executable;

    BuildTool(String buildFile, String wrapper, String executable) {
        this.buildFile = buildFile;
        this.wrapper = wrapper;
        this.executable = executable;
    }

    public String getBuildFile() {
        return buildFile;
    }

    /**
     * @return the tool whose build file the project has
     * @throws IllegalStateException when it has none
     */
    public static BuildTool of(Path projectDir) {
        for (BuildTool tool : values()) {
            if (Files.isRegularFile(projectDir.resolve(tool.buildFile))) {
                return tool;
            }
        }
        throw new IllegalStateException("Unable to determine the build tool used for the project at " + projectDir);
    }

    /**
     * @return the project's wrapper when it has one, else the tool's command from the PATH
     */
    public String executable(Path projectDir) {
        return Files.exists(projectDir.resolve(wrapper)) ? "./" + wrapper : executable;
    }

    /**
     * @param coordinates {@code groupId:artifactId}
     * @param indent one level of the build file's indentation
     * @return the declaration of the dependency as it stands in this tool's build file, ending with a new line
     */
    public String dependency(String coordinates, String indent) {
        String[] parts = coordinates.split(":");
        return switch (this) {
            case MAVEN -> indent.repeat(2) + "<dependency>\n"
                    + indent.repeat(3) + "<groupId>" + parts[0] + "</groupId>\n"
                    + indent.repeat(3) + "<artifactId>" + parts[1] + "</artifactId>\n"
                    + indent.repeat(2) + "</dependency>\n";
            case GRADLE -> indent + "implementation '" + coordinates + "'\n";
            case GRADLE_KOTLIN_DSL -> indent + "implementation(\"" + coordinates + "\")\n";
        };
    }

    /**
     * @return the {@code groupId:artifactId} of each dependency of the project, in the order of the build file
     */
    public List<String> getDependencies(String content) {
        Matcher matcher = dependencies(content);
        List<String> dependencies = new ArrayList<>();
        while (matcher.find()) {
            dependencies.add(coordinates(matcher));
        }
        return dependencies;
    }

    /**
     * @return the content of the build file with the dependency added at the end of the project's dependencies, the rest kept as it was
     */
    public String addDependency(String content, String coordinates) {
        Matcher matcher = dependencies(content);
        int lineStart = content.lastIndexOf('\n', matcher.regionEnd()) + 1;
        String indent = this == MAVEN ? content.substring(lineStart, matcher.regionEnd())
                : matcher.find() ? matcher.group(1) : "    ";
        return content.substring(0, lineStart) + dependency(coordinates, indent) + content.substring(lineStart);
    }

    /**
     * @return the content of the build file without the lines that declare the dependency
     */
    public String removeDependency(String content, String coordinates) {
        Matcher matcher = dependencies(content);
        while (matcher.find()) {
            if (coordinates.equals(coordinates(matcher))) {
                int lineStart = content.lastIndexOf('\n', matcher.start()) + 1;
                int lineEnd = content.indexOf('\n', matcher.end() - 1) + 1;
                return content.substring(0, lineStart) + content.substring(lineEnd);
            }
        }
        return content;
    }

    private static final Pattern MAVEN_DEPENDENCIES = Pattern.compile("<dependencies>");
    private static final Pattern MAVEN_DEPENDENCIES_END = Pattern.compile("</dependencies>");
    private static final Pattern MAVEN_DEPENDENCY = Pattern.compile("<dependency>.*?</dependency>", Pattern.DOTALL);
    private static final Pattern MAVEN_GROUP_ID = Pattern.compile("<groupId>\\s*(.*?)\\s*</groupId>");
    private static final Pattern MAVEN_ARTIFACT_ID = Pattern.compile("<artifactId>\\s*(.*?)\\s*</artifactId>");
    private static final Pattern GRADLE_DEPENDENCIES = Pattern.compile("(?m)^dependencies\\s*\\{");
    private static final Pattern GRADLE_DEPENDENCIES_END = Pattern.compile("(?m)^}");
    /** A dependency line of a Gradle build file, with its indentation and its {@code groupId:artifactId}. */
    private static final Pattern GRADLE_DEPENDENCY = Pattern
            .compile("(?m)^([ \\t]*)\\w+[ (]*[\"']([\\w.-]+:[\\w.-]+)(?::[^\"']*)?[\"'][ )]*$");

    /**
     * @return the {@code groupId:artifactId} of the dependency the matcher found
     */
    private String coordinates(Matcher dependency) {
        if (this != MAVEN) {
            return dependency.group(2);
        }
        Matcher groupId = MAVEN_GROUP_ID.matcher(dependency.group());
        Matcher artifactId = MAVEN_ARTIFACT_ID.matcher(dependency.group());
        return (groupId.find() ? groupId.group(1) : "") + ":" + (artifactId.find() ? artifactId.group(1) : "");
    }

    /**
     * @return a matcher of the dependencies, whose region is the project's dependencies block: from {@code <dependencies>}
     *         outside the dependency management (Maven) or {@code dependencies {} (Gradle) to its closing tag or brace
     */
    private Matcher dependencies(String content) {
        Matcher start = (this == MAVEN ? MAVEN_DEPENDENCIES : GRADLE_DEPENDENCIES).matcher(content);
        if (!start.find(this == MAVEN ? Math.max(0, content.indexOf("</dependencyManagement>")) : 0)) {
            throw new IllegalStateException("The " + buildFile + " of the project declares no dependencies block");
        }
        Matcher end = (this == MAVEN ? MAVEN_DEPENDENCIES_END : GRADLE_DEPENDENCIES_END).matcher(content);
        return (this == MAVEN ? MAVEN_DEPENDENCY : GRADLE_DEPENDENCY).matcher(content)
                .region(start.end(), end.find(start.end()) ? end.start() : content.length());
    }
}
