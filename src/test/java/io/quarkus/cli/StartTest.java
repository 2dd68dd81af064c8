/*
 * Covers the top-level CLI behaviour and the injection container behind it. The first tests run
 * the CLI with no arguments, help, version, completion and an unknown command, checking output
 * text and exit codes 0 and 2. The last test deploys three build steps into a StartupContext to
 * start the ArC container directly. It then checks bean scopes, the client proxy around QuarkusCli
 * and the picocli factory it holds, and that closing the context shuts the container down.
 */
package io.quarkus.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InstanceHandle;
import io.quarkus.deployment.steps.ArcProcessor$generateResources844392269;
import io.quarkus.deployment.steps.NettyProcessor$registerEventLoopBeans354313433;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.runtime.StartupContext;

import jakarta.enterprise.inject.AmbiguousResolutionException;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import picocli.CommandLine;

class StartTest {

    @TempDir
    Path dir;

    @Test
    void noArgumentsPrintsTheVersionAndTheCommandTree() {
        // With no arguments the CLI exits with 0 and prints the version line and the indented
        // command tree, where deeper indentation marks nested subcommands.
        Cli.Result result = Cli.run(dir, dir);
        assertEquals(0, result.exitCode());
        assertTrue(result.out().startsWith("Quarkus CLI version 3.1.0.Final"), result.out());
        assertTrue(result.out().contains("\n  create "), result.out());
        assertTrue(result.out().contains("\n    app "), result.out());
        assertTrue(result.out().contains("\n      docker "), result.out());
        // Aliases appear comma-separated on the same line as the command.
        assertTrue(result.out().contains("\n  plugin, plug "), result.out());
    }

    @Test
    void commandHelpShowsItsSubcommands() {
        // ext is an alias, and the usage line shows the full command name extension.
        Cli.Result result = Cli.run(dir, dir, "ext", "--help");
        assertEquals(0, result.exitCode());
        assertTrue(result.out().contains("Usage: quarkus extension"), result.out());
        assertTrue(result.out().contains("remove, rm"), result.out());
    }

    @Test
    void versionCommandAndOptionPrintTheVersion() {
        // The version subcommand and both option forms print the same bare version string.
        for (String arg : new String[] { "version", "--version", "-v" }) {
            Cli.Result result = Cli.run(dir, dir, arg);
            assertEquals(0, result.exitCode());
            assertEquals("3.1.0.Final", result.out().strip());
        }
    }

    @Test
    void completionPrintsABashScriptOfTheSubcommands() {
        Cli.Result result = Cli.run(dir, dir, "completion");
        assertEquals(0, result.exitCode());
        assertTrue(result.out().startsWith("#!/usr/bin/env bash"));
        // The script lists the top-level commands and their aliases in this order.
        assertTrue(result.out().contains("local commands=\"create build dev test extension ext image deploy"), result.out());
    }

    @Test
    void unknownCommandIsAUsageError() {
        Cli.Result result = Cli.run(dir, dir, "nosuchcommand");
        assertEquals(2, result.exitCode());
        // An unknown command exits with 2, and the error text is the unmatched-argument message
        // followed by the usage line.
        assertTrue(result.err().startsWith("Unmatched argument at index 0: 'nosuchcommand'\nUsage: quarkus [-hv] [COMMAND]"), result.err());
    }

    @Test
    void containerCreatesDependentBeansAnewAndApplicationScopedOnceBehindTheProxy() throws Exception {
        // try-with-resources closes the context at the end, which the final assert checks through
        // Arc.container() returning null.
        try (StartupContext context = new StartupContext()) {
            // The three steps are deployed in this order before the container is looked up through
            // Arc.container().
            new ArcProcessor$generateResources844392269().deploy(context);
            new NettyProcessor$registerEventLoopBeans354313433().deploy(context);
            new SyntheticBeansProcessor$initRuntime975230615().deploy(context);
            ArcContainer container = Arc.container();
            // Each lookup of Build gives a new instance, while Main gives the same one every time.
            assertNotSame(container.instance(Build.class).get(), container.instance(Build.class).get());
            assertSame(container.instance(Main.class).get(), container.instance(Main.class).get());
            // Looking up EventLoopGroup by type is ambiguous because more than one bean matches,
            // so the test fetches one bean by its id instead.
            assertThrows(AmbiguousResolutionException.class, () -> container.instance(EventLoopGroup.class));
            InstanceHandle<?> group = container.instance(container.bean("92f1c3a38cd361eb7ad27a9fe6324edba5748ae1"));
            // After destroy, a new lookup of the same bean yields a different instance.
            group.destroy();
            assertNotSame(group.get(), container.instance(container.bean("92f1c3a38cd361eb7ad27a9fe6324edba5748ae1")).get());

            QuarkusCli cli = container.instance(QuarkusCli.class).get();
            // The lookup returns a client proxy; arc_contextualInstance unwraps the real
            // QuarkusCli, and the same object comes back on a second lookup.
            assertInstanceOf(QuarkusCli_ClientProxy.class, cli);
            Object instance = ((ClientProxy) cli).arc_contextualInstance();
            assertInstanceOf(QuarkusCli.class, instance);
            assertSame(instance, ((ClientProxy) container.instance(QuarkusCli.class).get()).arc_contextualInstance());

            // Reads the factory field directly; each create call yields a new Dev, and the factory
            // can also build a type that is not a bean, such as StringBuilder.
            CommandLine.IFactory factory = ((QuarkusCli) instance).factory;
            assertNotSame(factory.create(Dev.class), factory.create(Dev.class));
            assertInstanceOf(StringBuilder.class, factory.create(StringBuilder.class));
        }
        assertNull(Arc.container());
    }
}
