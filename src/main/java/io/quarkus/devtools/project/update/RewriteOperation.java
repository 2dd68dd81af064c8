package io.quarkus.devtools.project.update;

import io.quarkus.devtools.project.BuildTool;

import java.util.Map;

/**
 * A rewrite operation applied to a project.
 */
public interface RewriteOperation {

    /**
     * Converts this operation into a map for the given build tool.
     *
     * @return the map representation.
     */
    Map<String, Object> toMap(BuildTool buildTool);
}
