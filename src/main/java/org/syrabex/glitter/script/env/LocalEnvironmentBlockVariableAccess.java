/*
 * Reads and writes one macro or block-parameter variable through its slot index inside a given
 * variable space of the runtime environment. createMacroVariable resets that slot with the value,
 * and both getters read the same slot, so a value stored through either interface is visible
 * through the other.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.compiled.MacroVariableAccessI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.script.access.BlockParameterVariableAccessI;
import org.syrabex.solar.language.GRuntimeValue;

/** Accesses a macro variable held in a variable space of the local runtime environment */
public final class LocalEnvironmentBlockVariableAccess implements MacroVariableAccessI, BlockParameterVariableAccessI
{
    /**
     * Slot position within the variable space identified by variableSpaceID_.
     */
    private final int variableIndex_;
    private final VariableSpaceIndex variableSpaceID_;

    public LocalEnvironmentBlockVariableAccess(
            int variableIndex,
            VariableSpaceIndex variableSpaceID)
    {
        variableIndex_ = variableIndex;
        variableSpaceID_ = variableSpaceID;
    }

    @Override
    public String toString()
    {
        return "ENV VAR REF:" + variableIndex_ + " Space:" + variableSpaceID_;
    }

    @Override
    public void createMacroVariable(GRuntimeEnvironmentI environment, GRuntimeValue value)
    {
        environment.resetLocalValue(variableIndex_, variableSpaceID_, value);
    }

    @Override
    public GRuntimeValue getMacroVariableValue(GRuntimeEnvironmentI environment)
    {
        // Reads the same slot as getMacroValue; the two methods exist for the two implemented
        // interfaces.
        return environment.getLocalValue(variableIndex_, variableSpaceID_);
    }

    @Override
    public GRuntimeValue getMacroValue(GRuntimeEnvironmentI environment)
    {
        return environment.getLocalValue(variableIndex_, variableSpaceID_);
    }
}
