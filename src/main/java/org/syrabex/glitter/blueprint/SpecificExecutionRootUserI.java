/*
 * Callback that learns which execution root applies, the standard root data or a C64 environment;
 * either setter may halt with AlgorithmHaltedException.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.c64.compiled.SpecificExceuteRootC64EnvironmentI;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public interface SpecificExecutionRootUserI {
    void setIsStandard(StandardExecuteBlueprintRootData rootData) throws AlgorithmHaltedException;

    void setIsC64(SpecificExceuteRootC64EnvironmentI c64Environment) throws AlgorithmHaltedException;
}
