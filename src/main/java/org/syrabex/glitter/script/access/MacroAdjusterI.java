/*
 * Changes a runtime value in place; callers use the mutated value.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.solar.language.GRuntimeValue;

public interface MacroAdjusterI {
	
	public void adjust(final GRuntimeValue target);

	
	
}
