/*
 * Receives the entries of a BPVariableSet one at a time during instructSet: exportList for list
 * entries, with their size, and exportVariable for single entries.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.language.GRuntimeValue;

public interface BPVariableSetTargetI
{
    /**
     * Neither export method receives the entry's type; that is only available through
     * BPVariableTargetI.
     */
    void exportList(String variableName, VariableIndex index,
            GRuntimeValue value, boolean isPersistent, NetVariableIndex netVariableIndexOrNull, double scratchX, double scratchY,
            double width, double height, boolean isVisible);

    void exportVariable(String variableName, VariableIndex index,
            GRuntimeValue value, boolean isPersistent, NetVariableIndex netVariableIndexOrNull, double scratchX, double scratchY,
            boolean isVisible);

}
