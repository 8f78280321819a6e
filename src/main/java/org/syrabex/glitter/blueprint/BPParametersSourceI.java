/*
 * Source of parameters that reports them to a target and maps an index to an ID.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.LocalParameterIndex;

public interface BPParametersSourceI {
	void instructParameters(BPParametersTargetI parametersTarget);
	String getLocalParamterStrictID(LocalParameterIndex parameterIndex);
}
