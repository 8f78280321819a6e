/*
 * Marker interface with no methods for the C64 root environment.
 */
package org.syrabex.glitter.c64.compiled;

public interface SpecificExceuteRootC64EnvironmentI {
}
