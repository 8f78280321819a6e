/*
 * Callback that fills in the given GRuntimeValue instead of returning a new one.
 */
package org.syrabex.solar.language;

public interface GRuntimeValueSource
{
	void buildValue(GRuntimeValue runtimeValue);
}
