/*
 * Supplies the CLI's version to two callers: picocli's version option, through IVersionProvider,
 * and the version command. The version is read once from a properties resource and cached.
 */
package io.quarkus.cli;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;
import java.util.concurrent.Callable;

import picocli.CommandLine;

@CommandLine.Command(name = "version", description = "Display CLI version information.")
public class Version implements CommandLine.IVersionProvider, Callable<Integer> {

    /**
     * Cached after the first successful read; every access goes through the synchronized getter.
     */
    private static String version;

    @CommandLine.Spec
    CommandLine.Model.CommandSpec spec;

    /**
     * @return the version of this CLI, which the build writes in {@code quarkus-cli-version.properties}
     */
    public static synchronized String clientVersion() {
        // The resource is loaded only while nothing is cached. If the file has no version key,
        // this stays null and the next call reads the file again.
        if (version == null) {
            Properties properties = new Properties();
            try (InputStream in = Version.class.getResourceAsStream("/quarkus-cli-version.properties")) {
                properties.load(in);
            } catch (IOException e) {
                // Read failures become unchecked, so getVersion and call need no throws clause.
                throw new UncheckedIOException(e);
            }
            version = properties.getProperty("version");
        }
        return version;
    }

    @Override
    public String[] getVersion() {
        return new String[] { clientVersion() };
    }

    @Override
    public Integer call() {
        spec.commandLine().getOut().println(clientVersion());
        return CommandLine.ExitCode.OK;
    }
}
