/*
 * Contract for compiled top-level elements that emit themselves into a blueprint root environment
 * and may stop by throwing AlgorithmHaltedException.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public interface GRootElementI
{
    public void executeToBluePrint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback callback_or_null) throws AlgorithmHaltedException;
}
