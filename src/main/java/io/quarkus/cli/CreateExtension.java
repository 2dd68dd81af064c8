/*
 * Creates a multi-module extension project. It normalizes the artifact id and derives a class name
 * and a package from it. It then renders five templates into a root pom, runtime and deployment
 * modules and a processor class, and writes them in the order they were added.
 */
package io.quarkus.cli;

import io.quarkus.cli.create.BaseCreateCommand;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import picocli.CommandLine;

@CommandLine.Command(name = "extension", description = "Create a Quarkus extension project (Maven).")
public class CreateExtension extends BaseCreateCommand {

    @Override
    public Integer call() throws Exception {
        // An id without the prefix gets it added, so my-ext and quarkus-my-ext both give the name
        // my-ext.
        if (!artifactId.startsWith("quarkus-")) {
            artifactId = "quarkus-" + artifactId;
        }
        String name = artifactId.substring("quarkus-".length());
        // Capitalizes the first letter of each dash-separated part and joins the parts, so my-ext
        // gives MyExt; empty parts from doubled dashes add nothing.
        String className = Arrays.stream(name.split("-"))
                .map(part -> part.isEmpty() ? "" : Character.toUpperCase(part.charAt(0)) + part.substring(1))
                .collect(Collectors.joining());
        // With group org.acme and name my-ext, the package is org.acme.my.ext.
        String packageName = groupId + "." + name.replace('-', '.');
        Map<String, String> values = values(packageName);
        values.put("extensionName", name);
        values.put("className", className);
        Map<String, String> files = new LinkedHashMap<>();
        files.put("pom.xml", template("extension/pom.xml", values));
        files.put("runtime/pom.xml", template("extension/runtime-pom.xml", values));
        files.put("runtime/src/main/resources/META-INF/quarkus-extension.yaml", template("extension/quarkus-extension.yaml", values));
        files.put("deployment/pom.xml", template("extension/deployment-pom.xml", values));
        // The processor goes under the package path in deployment, for example
        // org/acme/my/ext/deployment/MyExtProcessor.java.
        files.put("deployment/src/main/java/" + packageName.replace('.', '/') + "/deployment/" + className + "Processor.java",
                template("extension/Processor.java", values));
        return writeProject(files);
    }
}
