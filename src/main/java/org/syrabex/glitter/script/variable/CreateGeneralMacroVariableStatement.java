/*
 * Creates a macro variable during macro execution from an optional default expression. The initial
 * value is built fresh on each run: the expression is evaluated when one is given, and a void
 * value is used otherwise. Unlike the app variable creators, nothing is written into the
 * file-variable initial-value store. All four entry points delegate to executeGeneral, so stage,
 * sprite, C64 stage and blueprint execution all behave the same.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.MacroVariableAccessI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.lang.statement.SimpleMacroStatementI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.GRuntimeValue;

public final class CreateGeneralMacroVariableStatement implements SimpleMacroStatementI {

    private final String variableName_;
    private final GTypeI type_;
    private final CompiledMacroExpressionI defaultValueMaybeNull_;
    private final MacroVariableAccessI variableAccess_;

    public CreateGeneralMacroVariableStatement( final String variableName, final MacroVariableAccessI variableAccess, final GTypeI type, final CompiledMacroExpressionI defaultValueMaybeNull ) {
        variableName_ = variableName;
        variableAccess_ = variableAccess;
        type_ = type;
        defaultValueMaybeNull_ = defaultValueMaybeNull;

    }

    /**
     * Produces the value first and then passes it to createMacroVariable. The order matters,
     * because the variable is created from whatever value exists at that moment.
     */
    public void executeGeneral( final GRuntimeEnvironmentI environment ) {
    
        final GRuntimeValue initialValue;
        if ( defaultValueMaybeNull_ != null ) {
            // The expression is evaluated on every run, so its value can differ between
            // environments.
            initialValue = defaultValueMaybeNull_.calculateMacroValue( environment );
        }
        else {
            // With no default expression, the variable starts as void rather than as the type's
            // default value.
            initialValue = new GRuntimeValue().setAsVoid();            
        }

        variableAccess_.createMacroVariable( environment, initialValue );
        
    }
    
    @Override
    public void executeGeneralStage( final GStageDetailsI stageDetails, final GRuntimeEnvironmentI environment, final AlgorithmCallback algorithmCallback) {
        executeGeneral( environment );
    }
    
    @Override
    public void executeC64Stage( final GRuntimeEnvironmentI environment, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
        executeGeneral(environment);
    }

    @Override
    public void executeGeneralSprite( final GSpriteDetailsI details, final GRuntimeEnvironmentI environment, final AlgorithmCallback algorithmCallback) {
        executeGeneral(environment);
    }

    @Override
    public void executeToBlueprint( final ExecuteBlueprintRootEnvironmentI data, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
       // The blueprint path uses the runtime environment held by data.
       executeGeneral( data.getRuntimeEnvironment() );
    }
    
}
