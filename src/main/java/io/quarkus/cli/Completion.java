/*
 * Prints a completion script for the whole command tree by reusing picocli's GenerateCompletion.
 */
package io.quarkus.cli;

import picocli.AutoComplete;
import picocli.CommandLine;

@CommandLine.Command(name = "completion",
        description = "bash/zsh completion: source <(quarkus completion)")
public class Completion extends AutoComplete.GenerateCompletion {
}
