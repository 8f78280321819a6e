/*
 * Extends macro value access with creating a macro variable with an initial value in a runtime
 * environment, and reading its current value back.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.solar.language.GRuntimeValue;

public interface MacroVariableAccessI extends GeneralMacroValueAccessI {

    void createMacroVariable(GRuntimeEnvironmentI environment, GRuntimeValue initialValue);
    GRuntimeValue getMacroVariableValue(GRuntimeEnvironmentI environment);
}
