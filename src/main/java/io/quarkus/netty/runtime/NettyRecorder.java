package io.quarkus.netty.runtime;

import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;

import java.util.function.Supplier;

public class NettyRecorder {

    /**
     * @return the supplier of an event loop group of that many threads (0: netty's default), made when first asked for
     */
    public Supplier<EventLoopGroup> createEventLoop(int nThreads) {
        return () -> new NioEventLoopGroup(nThreads);
    }
}
