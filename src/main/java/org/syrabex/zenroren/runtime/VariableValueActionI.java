/*
 * Callback that receives a variable's value once that variable is initialised.
 */
package org.syrabex.zenroren.runtime;

import org.syrabex.solar.language.GRuntimeValue;

public interface VariableValueActionI {
    public void variableValueAvailble(GRuntimeValue variable);
}
