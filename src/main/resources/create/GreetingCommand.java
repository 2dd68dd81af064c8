/*
 * Prints "Hello <name>!" for the single positional argument, which defaults to picocli, and
 * mixinStandardHelpOptions adds the help and version options.
 */
package {package};

import picocli.CommandLine.Command;
import picocli.CommandLine.Parameters;

@Command(name = "greeting", mixinStandardHelpOptions = true)
public class GreetingCommand implements Runnable {

    @Parameters(paramLabel = "<name>", defaultValue = "picocli", description = "The name to greet.")
    String name;

    @Override
    public void run() {
        System.out.printf("Hello %s!%n", name);
    }
}
