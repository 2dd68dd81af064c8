/*
 * Removes extension dependencies from the build file. It edits the file's text in memory and
 * writes it back once. The exit code shows whether every named extension was installed.
 */
package io.quarkus.cli;

import io.quarkus.cli.build.BaseBuildCommand;
import io.quarkus.devtools.project.BuildTool;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import picocli.CommandLine;

@CommandLine.Command(name = "remove", aliases = { "rm" },
        description = "Remove extensions from the project.")
public class ProjectExtensionsRemove extends BaseBuildCommand {

    @CommandLine.Parameters(arity = "1..*", paramLabel = "EXT", description = "Extension: short id, artifact id or group:artifact.")
    List<String> extensions;

    @Override
    public Integer call() throws Exception {
        BuildTool tool = buildTool();
        Path buildFile = projectRoot().resolve(tool.getBuildFile());
        String content = Files.readString(buildFile);
        int exitCode = CommandLine.ExitCode.OK;
        // Unknown names throw before any edit, so the file is left as it was.
        for (ExtensionCatalog.Extension extension : ExtensionCatalog.findAll(extensions)) {
            // The check uses the edited content. If the same extension is named twice, it is
            // removed once and then reported as not installed.
            if (tool.getDependencies(content).contains(extension.artifact())) {
                content = tool.removeDependency(content, extension.artifact());
                spec.commandLine().getOut().println("Extension " + extension.artifact() + " has been removed");
            } else {
                spec.commandLine().getErr().println("Extension " + extension.artifact() + " is not installed");
                // A missing extension makes the exit code a failure but does not stop the
                // remaining ones from being removed.
                exitCode = CommandLine.ExitCode.SOFTWARE;
            }
        }
        // The file is written even when nothing was removed.
        Files.writeString(buildFile, content);
        return exitCode;
    }
}
