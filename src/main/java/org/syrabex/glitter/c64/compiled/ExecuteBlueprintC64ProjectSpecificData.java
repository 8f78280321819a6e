/*
 * Empty holder of C64-specific project data, created fresh for each build.
 */
package org.syrabex.glitter.c64.compiled;

public class ExecuteBlueprintC64ProjectSpecificData {
}
