/*
 * Contract for finishing a build under an AlgorithmCallback, which may end with
 * AlgorithmHaltedException.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public interface ExportBuild {
	void completeBuild(AlgorithmCallback callback) throws AlgorithmHaltedException;
}
