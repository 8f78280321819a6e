/*
 * Runtime variable storage contract: set a variable's value or visibility by int index, and read
 * its initial value by VariableIndex.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.language.GRuntimeValue;

public interface GRuntimeVariablesI {
  public void updateVariable(int variableIndex,double value,double overwriteTriggerValue);
  public void updateVariableIsVisible(int variableIndex,boolean isVisible);
  public GRuntimeValue getVariableInitialValue(VariableIndex variableIndex);
}
