/*
 * Creates a macro variable during macro execution. First it computes the variable's initial value
 * into the file-variable initial-value store for variableIndex_, then it creates the macro
 * variable from that same store. The source of the initial value is hidden behind DefaultHandler:
 * it is either a compiled macro expression evaluated on each run or a fixed runtime value copied
 * in. All four execution entry points delegate to executeGeneral.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.MacroVariableAccessI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.script.lang.statement.SimpleMacroStatementI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public final class AppVariableCreatorMacro implements SimpleMacroStatementI {

    /**
     * Writes the initial value into the store it is given; set by whichever constructor was used.
     */
    private final DefaultHandler initialValue_;
    private final VariableIndex variableIndex_;
    private final MacroVariableAccessI variableAccess_;
    private final CompileObjectMark opParseMark_;

    public AppVariableCreatorMacro( final MacroVariableAccessI variableAccess, final VariableIndex variableIndex, final CompiledMacroExpressionI initialValue, final CompileObjectMark opParseMark ) {
        // Adapts a compiled expression, which is evaluated again each time executeGeneral runs, so
        // its result can follow the current environment.
        this( variableAccess, variableIndex, new DefaultHandler() {

            @Override
            public void calculateMacroValueInto( final GRuntimeEnvironmentI environment, final GRuntimeValue currentInitialStore ) {

                initialValue.calculateMacroValueInto( environment, currentInitialStore );

            }

        }, opParseMark );
        
    }

    public AppVariableCreatorMacro(final MacroVariableAccessI variableAccess, final VariableIndex variableIndex, final GRuntimeValue initialValue, final CompileObjectMark opParseMark ) {
        // Adapts a fixed value, which is copied into the store with opParseMark attached to the
        // copy.
        this( variableAccess, variableIndex, new DefaultHandler() {

            @Override
            public void calculateMacroValueInto( final GRuntimeEnvironmentI environment, final GRuntimeValue currentInitialStore ) {

                initialValue.copyTo( currentInitialStore, opParseMark );

            }

        }, opParseMark );
        
    }

    /**
     * Both other constructors delegate here.
     */
    public AppVariableCreatorMacro( final MacroVariableAccessI variableAccess, final VariableIndex variableIndex, final DefaultHandler initialValue, final CompileObjectMark opParseMark ) {

        variableAccess_ = variableAccess;
        variableIndex_ = variableIndex;
        initialValue_ = initialValue;
        opParseMark_ = opParseMark;
        
    }

    public void executeGeneral( final GRuntimeEnvironmentI environment ) throws AlgorithmHaltedException {
        
       // The store is filled before the macro variable is created, so the variable starts from the
       // freshly computed value. Reversing these two steps would create it from the previous
       // contents.
       final GRuntimeValue currentInitial = environment.getFileVariableInitialValue( variableIndex_ );
       initialValue_.calculateMacroValueInto( environment, currentInitial );
       // When variableAccess_ is null, the initial-value store is still updated but no macro
       // variable is created.
       if ( variableAccess_ != null ) {
           variableAccess_.createMacroVariable( environment, currentInitial );          
       }
       else {
           Thread.dumpStack();
       }
       
    }
    
    @Override
    public void executeGeneralStage( final GStageDetailsI stageDetails, final GRuntimeEnvironmentI environment, final AlgorithmCallback algorithmCallback ) throws AlgorithmHaltedException {
        executeGeneral( environment );
    }
    
    @Override
    public void executeC64Stage( final GRuntimeEnvironmentI environment, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
        executeGeneral( environment );
    }

    @Override
    public void executeGeneralSprite( final GSpriteDetailsI details, final GRuntimeEnvironmentI environment, final AlgorithmCallback algorithmCallback ) throws AlgorithmHaltedException {
        executeGeneral( environment );        
    }
    
    @Override
    public void executeToBlueprint( final ExecuteBlueprintRootEnvironmentI data, final AlgorithmCallback algorithmCallback ) throws AlgorithmHaltedException {

        executeGeneral( data.getRuntimeEnvironment() );
        
    }

    /**
     * Fills an existing store in place rather than returning a new value.
     */
    private interface DefaultHandler {

        public void calculateMacroValueInto( final GRuntimeEnvironmentI environment, final GRuntimeValue currentInitialStore );

    }
    
}
