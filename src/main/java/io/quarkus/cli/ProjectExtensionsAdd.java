/*
 * Adds catalog extensions as dependencies in the project's build file. It reads the file once,
 * edits its text in memory for each extension, then writes it back once.
 */
package io.quarkus.cli;

import io.quarkus.cli.build.BaseBuildCommand;
import io.quarkus.devtools.project.BuildTool;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import picocli.CommandLine;

@CommandLine.Command(name = "add", description = "Add extensions to the project.")
public class ProjectExtensionsAdd extends BaseBuildCommand {

    @CommandLine.Parameters(arity = "1..*", paramLabel = "EXT",
            description = "Extension: short id, artifact id or group:artifact[:version] (the platform gives the version).")
    List<String> extensions;

    @Override
    public Integer call() throws Exception {
        BuildTool tool = buildTool();
        Path buildFile = projectRoot().resolve(tool.getBuildFile());
        String content = Files.readString(buildFile);
        // findAll throws on the first unknown name before any edit, so a mistyped name leaves the
        // build file unchanged.
        for (ExtensionCatalog.Extension extension : ExtensionCatalog.findAll(extensions)) {
            // Dependencies are read from the edited content. If the same extension is named twice,
            // it is added once and then reported as already installed.
            if (tool.getDependencies(content).contains(extension.artifact())) {
                spec.commandLine().getOut().println("Extension " + extension.artifact() + " is already installed");
            } else {
                content = tool.addDependency(content, extension.artifact());
                spec.commandLine().getOut().println("Extension " + extension.artifact() + " has been installed");
            }
        }
        // The file is written even when nothing was added.
        Files.writeString(buildFile, content);
        return CommandLine.ExitCode.OK;
    }
}
