/*
 * Copies the current value of a macro variable back into the file variable's initial-value store
 * for variableIndex_. This moves data in the opposite direction to the creator macros.
 * executeGeneral and executeToBluePrint perform the same copy; the blueprint path takes its
 * runtime environment from data.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GRootElementI;
import org.syrabex.glitter.compiled.MacroVariableAccessI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.GRuntimeValue;

public final class AppVariableFinalTransferRoot implements GRootElementI {

    private final VariableIndex variableIndex_;
    private final MacroVariableAccessI variableAccess_;
    
    public AppVariableFinalTransferRoot( final MacroVariableAccessI variableAccess, final VariableIndex variableIndex ) {
    
        variableAccess_ = variableAccess;
        variableIndex_ = variableIndex;
        
    }

    public void executeGeneral( final GRuntimeEnvironmentI environment ) throws AlgorithmHaltedException {

        final GRuntimeValue value = variableAccess_.getMacroValue( environment );
        // The value is copied into the existing store object, which is not replaced, with a null
        // parse mark.
        value.copyTo( environment.getFileVariableInitialValue( variableIndex_ ), null );
        
    }

    @Override
    public void executeToBluePrint(final ExecuteBlueprintRootEnvironmentI data, final AlgorithmCallback algorithmCallback) {

        final GRuntimeEnvironmentI environment = data.getRuntimeEnvironment();
        
        final GRuntimeValue value = variableAccess_.getMacroValue( environment );
        value.copyTo( environment.getFileVariableInitialValue( variableIndex_ ), null );
        
    }

    
}
