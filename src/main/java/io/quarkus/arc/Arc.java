package io.quarkus.arc;

/**
 * Starts, gives and shuts down the one container of the application.
 */
public final class Arc {

    private static volatile ArcContainer container;

    private Arc() {
    }

    public static synchronized ArcContainer initialize() {
        if (container == null) {
            container = new ArcContainer();
        }
        return container;
    }

    /**
     * @return the running container, or {@code null} if none is running
     */
    public static ArcContainer container() {
        return container;
    }

    public static synchronized void shutdown() {
        if (container != null) {
            container.shutdown();
            container = null;
        }
    }
}
