/*
 * A single-method contract for reading a macro's runtime value from a given runtime environment.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.solar.language.GRuntimeValue;

public interface GeneralMacroValueAccessI {
	GRuntimeValue getMacroValue(GRuntimeEnvironmentI environment);
}
