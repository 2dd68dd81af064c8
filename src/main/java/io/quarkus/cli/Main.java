/*
 * Starts the CLI in three stages. It stores the raw arguments in a StartupContext, then runs a
 * fixed list of startup tasks in order against that shared context. It then looks up QuarkusCli in
 * the Arc container and returns its exit code, which main passes to System.exit.
 */
package io.quarkus.cli;

import io.quarkus.arc.Arc;
import io.quarkus.deployment.steps.ArcProcessor$generateResources844392269;
import io.quarkus.deployment.steps.BannerProcessor$recordBanner921118789;
import io.quarkus.deployment.steps.NettyProcessor$registerEventLoopBeans354313433;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown1209845420;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;
import java.util.function.Supplier;

/**
 * The start: runs the recorded steps, then the {@link QuarkusCli} application, and exits with its code.
 */
public class Main {

    /**
     * The exit call sits only here, so run can be called without ending the JVM.
     */
    public static void main(String... args) {
        System.exit(run(args));
    }

    static int run(String... args) {
        try (StartupContext context = new StartupContext()) {
            Supplier<String[]> rawArgs = () -> args;
            // The raw arguments go into the context under this key before any step runs, because
            // every step receives the same context.
            context.putValue("io.quarkus.runtime.StartupContext.raw-command-line-args", rawArgs);
            // The list order is the run order: the two static-init tasks run before the four
            // runtime-init ones.
            List<StartupTask> steps = List.of(
                    // static init
                    new ArcProcessor$generateResources844392269(),
                    new SyntheticBeansProcessor$initStatic1190120725(),
                    // runtime init
                    new BannerProcessor$recordBanner921118789(),
                    new NettyProcessor$registerEventLoopBeans354313433(),
                    new SyntheticBeansProcessor$initRuntime975230615(),
                    new ShutdownListenerBuildStep$setupShutdown1209845420());
            for (StartupTask step : steps) {
                try {
                    step.deploy(context);
                } catch (RuntimeException e) {
                    System.err.println("Failed to start: step " + context.getCurrentBuildStepName() + " failed: " + e);
                    return 1;
                }
            }
            // Reached only when every step has succeeded. Any exception here, including a checked
            // one, goes to the outer catch and gives 1, and the context is closed once run
            // returns.
            return Arc.container().instance(QuarkusCli.class).get().run(args);
        } catch (Exception e) {
            System.err.println(e);
            return 1;
        }
    }
}
