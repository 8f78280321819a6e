/*
 * Compiled read of a file variable. At blueprint time it asks the variable access to build a
 * get-value blueprint item for the caller's object index and the value type.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public final class CompiledAppVariableAccessExpression implements CompiledAppExpressionI {

    private final FileVariableAccessI variableAccess_;
    private final ObjectIndex callerObjectIndex_;
    private final GTypeI valueType_;

    public CompiledAppVariableAccessExpression( final ObjectIndex callerObjectIndex, final FileVariableAccessI variableAccess, final GTypeI valueType ) {

        callerObjectIndex_ = callerObjectIndex;
        variableAccess_ = variableAccess;
        valueType_ = valueType;
    
    }

    @Override
    public BPItemI calculateBlueprintValue(final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback ) throws AlgorithmHaltedException {
    
        // Each call produces a new blueprint item. The value type is converted to its blueprint
        // form at this point, not when the object is constructed.
        return variableAccess_.createGetVariableValueBP( callerObjectIndex_, environment, valueType_.toBlueprint() );
    
    }
    
}
