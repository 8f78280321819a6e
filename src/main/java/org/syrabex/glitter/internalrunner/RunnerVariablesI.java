/*
 * Variable storage for a runner. File variables are addressed by a variable set index and a slot
 * number, root variables by int, VariableIndex or name, and child scopes by a set index and a
 * sub-scope index. Read and write access take a compile mark through separate getters.
 */
package org.syrabex.glitter.internalrunner;

import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public interface RunnerVariablesI {

    /**
     * Built once from -1, so every caller shares the same instance for the root set.
     */
    public static final VariableSetIndex ROOT_VARIABLE_SET_INDEX = new VariableSetIndex(-1);

    public void setFileVariable(VariableSetIndex setIndex, int i, GRuntimeValue value);
   
    public GRuntimeValue getFileVariableForWrite(VariableSetIndex variableSetIndex, int i, CompileObjectMark parseMark);
  
    public GRuntimeValue getFileVariableForRead(VariableSetIndex variableSetIndex, int i, CompileObjectMark parseMark);
  
    public void setRootFileVariable(int variableIndex, GRuntimeValue value);

    public void setRootFileVariable(VariableIndex varIndex, GRuntimeValue value);

    public GRuntimeValue getRootFileVariable(int variableIndex);

    public GRuntimeValue getRootFileVariable(VariableIndex varIndex);

    public GRuntimeValue getRootFileVariableByNameOrNull(String fileVarName);

    public RunnerVariablesI getSubScopeVariablesChild(VariableSetIndex setIndex, int subScopeIndex);

}
