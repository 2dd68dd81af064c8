/*
 * Collects the options of the commands that create an application.
 * BaseCreateCommand.createApplication reads them to choose the build tool, the extensions, the
 * package and whether to write example code.
 */
package io.quarkus.cli.create;

import io.quarkus.devtools.project.BuildTool;

import java.util.ArrayList;
import java.util.List;

import picocli.CommandLine;

/**
 * The options of the commands that create an application: its build tool, extensions, package and example code.
 */
public class CreateProjectOptions {

    @CommandLine.Option(names = "--maven", description = "Use Maven (the default).")
    boolean maven;

    @CommandLine.Option(names = "--gradle", description = "Use Gradle.")
    boolean gradle;

    @CommandLine.Option(names = "--gradle-kotlin-dsl", description = "Use Gradle with the Kotlin DSL.")
    boolean gradleKotlinDsl;

    /**
     * Because of split, one -x can carry several names, as in -x a,b, and the option can also be
     * repeated.
     */
    @CommandLine.Option(names = { "-x", "--extension", "--extensions" }, split = ",", paramLabel = "EXT",
            description = "Extension to add to the project, named as in 'ext add'.")
    public List<String> extensions = new ArrayList<>();

    @CommandLine.Option(names = { "-p", "--package-name" }, description = "The package of the example code (default: the group id).")
    String packageName;

    @CommandLine.Option(names = "--no-code", description = "Write no example code.")
    boolean noCode;

    /**
     * The Kotlin DSL takes precedence over plain Gradle, which takes precedence over Maven. Maven
     * is chosen whenever neither Gradle flag is set, and --gradle --gradle-kotlin-dsl gives the
     * Kotlin DSL.
     */
    BuildTool buildTool() {
        return gradleKotlinDsl ? BuildTool.GRADLE_KOTLIN_DSL : gradle ? BuildTool.GRADLE : BuildTool.MAVEN;
    }
}
