/*
 * Receives one variable's full description from its instruct call: setIsList from a list entry,
 * with size and component type, or setIsSingle from a single entry, with its variable type.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.language.GRuntimeValue;

public interface BPVariableTargetI
{
    void setIsList(String variableName, boolean isPersistent, NetVariableIndex netVariableIndexOrNull, double scratchX, double scratchY, double width, double height, GRuntimeValue value, boolean isVisible, VariableIndex index, BPTypeI componentType);

    void setIsSingle(String variableName, boolean isPersistent, NetVariableIndex netVariableIndexOrNull, double scratchX, double scratchY, GRuntimeValue value, boolean isVisible, VariableIndex index, BPTypeI variableType);
}
