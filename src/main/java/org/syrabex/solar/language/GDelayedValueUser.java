/*
 * Callback that receives a runtime value once it becomes available.
 */
package org.syrabex.solar.language;

public interface GDelayedValueUser
{
	void valueAvailable(GRuntimeValue value);
}
