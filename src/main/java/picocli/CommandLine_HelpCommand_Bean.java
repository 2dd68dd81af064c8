/*
 * Describes picocli's help subcommand to the Arc container as a bean: the types it can be injected
 * as, its bean class, and how an instance is made.
 */
package picocli;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class CommandLine_HelpCommand_Bean implements InjectableBean<CommandLine.HelpCommand>, Supplier<CommandLine_HelpCommand_Bean> {

    private final Set<Type> types;

    public CommandLine_HelpCommand_Bean() {
        // Besides the class itself, the bean matches both help-initializable interfaces, Runnable
        // and Object.
        this.types = Sets.of(CommandLine.HelpCommand.class, CommandLine.IHelpCommandInitializable.class, CommandLine.IHelpCommandInitializable2.class, Runnable.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "8fcf031aab4f120f400706f98bf3123f5cf7be84";
    }

    @Override
    public CommandLine_HelpCommand_Bean get() {
        // Returning itself lets the bean object serve as its own supplier.
        return this;
    }

    @Override
    public CommandLine.HelpCommand create(CreationalContext<CommandLine.HelpCommand> creationalContext) {
        return new CommandLine.HelpCommand();
    }

    @Override
    public CommandLine.HelpCommand get(CreationalContext<CommandLine.HelpCommand> creationalContext) {
        // Nothing is cached: every lookup gets a fresh HelpCommand from create.
        return create(creationalContext);
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return CommandLine.HelpCommand.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Two beans are equal when their identifiers match, whatever their classes.
        return obj instanceof InjectableBean<?> other && getIdentifier().equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1404215432;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }
}
