package io.quarkus.runtime.shutdown;

import java.util.List;

public class ShutdownRecorder {

    private static volatile List<?> shutdownListeners = List.of();

    public ShutdownRecorder(ShutdownConfig config) {
    }

    /**
     * Keeps the listeners to tell of the shutdown. This application registers none: its one entry is absent.
     */
    public void setListeners(List<?> listeners) {
        shutdownListeners = listeners;
    }
}
