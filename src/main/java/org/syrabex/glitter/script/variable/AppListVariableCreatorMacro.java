/*
 * Fills in the initial value of a list variable during macro execution by evaluating a compiled
 * macro expression into the file variable's initial-value store for variableIndex_. Every entry
 * point (stage, sprite, C64 stage and blueprint) delegates to executeGeneral, so the result does
 * not depend on the target. When no initial value expression was given, nothing is written and the
 * store keeps whatever it already held.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.script.lang.statement.SimpleMacroStatementI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.GRuntimeValue;

public final class AppListVariableCreatorMacro implements SimpleMacroStatementI {

    private final CompiledMacroExpressionI initialValueMaybeNull_;
    private final VariableIndex variableIndex_;

    public AppListVariableCreatorMacro( final VariableIndex variableIndex, final CompiledMacroExpressionI initialValueMaybeNull ) {
        variableIndex_ = variableIndex;
        initialValueMaybeNull_ = initialValueMaybeNull;
        
    }

    /**
     * The value is written in place into the store object returned by getFileVariableInitialValue,
     * so nothing is returned. The store is looked up only when there is an expression to evaluate.
     */
    public void executeGeneral( final GRuntimeEnvironmentI environment ) throws AlgorithmHaltedException {
        
        if ( initialValueMaybeNull_ != null ) {
           final GRuntimeValue currentInitial = environment.getFileVariableInitialValue( variableIndex_ );
           initialValueMaybeNull_.calculateMacroValueInto( environment, currentInitial );            
        }
        
    }
    
    @Override
    public void executeGeneralStage( final GStageDetailsI stageDetails, final GRuntimeEnvironmentI environment, final AlgorithmCallback algorithmCallback ) throws AlgorithmHaltedException {
        executeGeneral( environment );
    }

    @Override
    public void executeGeneralSprite( final GSpriteDetailsI details, final GRuntimeEnvironmentI environment, final AlgorithmCallback algorithmCallback ) throws AlgorithmHaltedException {
        executeGeneral( environment );        
    }
    
    @Override
    public void executeC64Stage( final GRuntimeEnvironmentI environment, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
        executeGeneral( environment );
    }

    @Override
    public void executeToBlueprint( final ExecuteBlueprintRootEnvironmentI data, final AlgorithmCallback algorithmCallback ) throws AlgorithmHaltedException {
        // The blueprint path has no runtime environment of its own and uses the one held by data.
        executeGeneral( data.getRuntimeEnvironment() );
       
    }
    
}
