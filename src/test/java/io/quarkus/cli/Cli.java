/*
 * run swaps standard output and error and the user.dir and user.home properties for one in-process
 * run, and the finally block puts all four back even when the run throws. process instead starts a
 * new JVM on the same class path, with the project as working directory and the given PATH.
 */
package io.quarkus.cli;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the CLI as its start does, in a project directory and with a home directory: in this JVM, or in a new one
 * for a run that needs its own PATH.
 */
final class Cli {

    record Result(int exitCode, String out, String err) {
    }

    private Cli() {
    }

    static Result run(Path dir, Path home, String... args) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        String userDir = System.getProperty("user.dir");
        String userHome = System.getProperty("user.home");
        ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
        ByteArrayOutputStream errBytes = new ByteArrayOutputStream();
        // Auto-flushing streams make sure everything printed is in the byte buffers when they are
        // read.
        System.setOut(new PrintStream(outBytes, true));
        System.setErr(new PrintStream(errBytes, true));
        System.setProperty("user.dir", dir.toString());
        System.setProperty("user.home", home.toString());
        try {
            int exitCode = Main.run(args);
            return new Result(exitCode, outBytes.toString(), errBytes.toString());
        } finally {
            System.setOut(out);
            System.setErr(err);
            System.setProperty("user.dir", userDir);
            System.setProperty("user.home", userHome);
        }
    }

    /**
     * The home directory reaches the child as -Duser.home, and the working directory stands in for
     * user.dir.
     */
    static Result process(Path dir, Path home, String path, String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Duser.home=" + home, "-cp", System.getProperty("java.class.path"), Main.class.getName()));
        command.addAll(List.of(args));
        // Output files are created inside the home directory and left there after the run.
        Path out = Files.createTempFile(home, "out", ".txt");
        Path err = Files.createTempFile(home, "err", ".txt");
        // Redirecting to files rather than pipes keeps the child from blocking on a full pipe
        // while waitFor waits.
        ProcessBuilder builder = new ProcessBuilder(command).directory(dir.toFile())
                .redirectOutput(out.toFile()).redirectError(err.toFile());
        // The inherited PATH is replaced outright, so a lookup such as findOnPath sees only the
        // directories given.
        builder.environment().put("PATH", path);
        int exitCode = builder.start().waitFor();
        return new Result(exitCode, Files.readString(out), Files.readString(err));
    }
}
