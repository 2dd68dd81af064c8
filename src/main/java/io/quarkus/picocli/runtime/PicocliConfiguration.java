package io.quarkus.picocli.runtime;

/**
 * The picocli configuration: this application sets nothing, its top command is the {@code @TopCommand} bean.
 */
public class PicocliConfiguration {
}
