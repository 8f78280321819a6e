/*
 * Represents a use of a file-level app variable while a script is compiled, and turns each use
 * into a compiled expression. Reads become a CompiledScratchVariableAccessExpression through
 * createAppExpressionFinal. Assignments and operator assignments return expression targets that
 * wrap the incoming value in a ScratchAssignVariableExpression or a
 * ScratchOpAssignVariableExpression, then hand it to the caller's result user in app space. Method
 * calls on the variable are resolved in a fixed order: first the shared scratch-variable methods,
 * then "setup", then the value type's own instance methods. The variable on its own can never be a
 * statement.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.OpAssignmentHandler;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.util.CompiledMacroToAppExpression;
import org.syrabex.glitter.script.variable.exp.CompiledScratchVariableAccessExpression;
import org.syrabex.glitter.script.variable.exp.ScratchVariableSetupMethodExpression;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

public final class AppVariableAccessExpression extends AbstractAppExpression implements AppExpressionI {

    private final FileVariableAccessI variableAccess_;
    private final GTypeI valueType_;
    /**
     * Object index used for reads and for setup. The assignment targets below use
     * environment.getExecutionObjectIndex() instead.
     */
    private final ObjectIndex callerObjectIndex_;
    private final boolean isDefinedInCaller_;
    
    public AppVariableAccessExpression( final ObjectIndex callerObjectIndex, final FileVariableAccessI variableAccess, final GTypeI valueType, final boolean isDefinedInCaller ) {
        callerObjectIndex_ = callerObjectIndex;
        variableAccess_ = variableAccess;
        valueType_ = valueType;
        isDefinedInCaller_ = isDefinedInCaller;
    }

    @Override
    public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
        
        // A bare variable reference used as a statement is always a compile error, which is thrown
        // rather than reported.
        throw GlitterCompileErrors.createExpressionCannotBeAStatement();
        
    }
    
    /**
     * Compiles setup(x, y) into a macro-space ScratchVariableSetupMethodExpression with a void
     * result. Problems are reported through functionError, not thrown.
     */
    private final void doSetup( final ExpressionTargetI methodCallTarget, final FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, final GSExecutionEnvironmentI environment ) {
        
        // Records the root-level error but does not return, so the arguments are still checked and
        // the target may still be set.
        if ( !environment.isRootLevel() ) {
            GlitterCompileErrors.setRequiresMarcoSpaceRootLevel( functionError );
        }
        // x is argument 0 and y is argument 1, and both must be macro arguments.
        final FunctionArgumentValueAccessI.MacroAccess xAccess = arguments.requestMacroArgumentQuiet("x", 0, true, functionError, environment );
        final FunctionArgumentValueAccessI.MacroAccess yAccess = arguments.requestMacroArgumentQuiet("y", 1, true, functionError, environment );
        
        // A null access means the argument could not be resolved, and its error is already in
        // functionError, so the target is left unset.
        if ( xAccess == null || yAccess == null ) {
            return;
        }
        
        final CompiledMacroExpressionI xExp = xAccess.createMacroExpressionFinalQuiet();
        final CompiledMacroExpressionI yExp = yAccess.createMacroExpressionFinalQuiet();

        // If either expression fails to build, no result is set on methodCallTarget.
        if ( xExp != null && yExp != null ) {
            methodCallTarget.setMacroSpace( new ScratchVariableSetupMethodExpression( callerObjectIndex_, xExp, yExp, variableAccess_ ), StandardGTypes.VOID_TYPE, functionError );
        }
        
    }
    
    @Override
    public void useAsInstanceMethodAccess( final ExpressionTargetI methodCallTarget, final String functionName, final FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, final boolean useMacroVersionIfAvailable, final GTypeI expressionResultType, final GSExecutionEnvironmentI environment ) throws ParsingException {
        
        // A true result means the shared scratch-variable handling has already consumed the call,
        // so neither "setup" nor the type's methods are consulted.
        if ( SharedScratchVariableStuff.baseUseAsInstanceMethodAccess( callerObjectIndex_, variableAccess_, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment ) ) {
            
            return;
            
        }
        
        // "setup" is checked before the value type, so a type method with that name is never
        // reached through this path.
        if ( functionName.equals("setup") ) {
            doSetup( methodCallTarget, arguments, functionError, environment );
        }
        else {       
          Debug.println( "APP VARIABLE CHECKING FOR TYPE METHOD:", functionName, " type:", valueType_  );
          // The receiver passed to the type is a freshly built compiled read of this variable.
          valueType_.useAsInstanceMethodApp( createAppExpressionFinal(), methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment );
        }
        
        
    }
    
    @Override
    public CompiledAppExpressionI createAppExpressionFinal() {
        
        // Each call builds a new read expression that carries the blueprint form of the value
        // type.
        return new CompiledScratchVariableAccessExpression( callerObjectIndex_, variableAccess_, valueType_.toBlueprint() );
        
    }

    @Override
    public ExpressionTargetI useAsOpAssignmentTargetForScratch( final OpAssignmentHandler handler, final ExpressionTargetI resultUser, final GSExecutionEnvironmentI environment, final ErrorTarget operationError ) {

        // Whether the right-hand value arrives in macro space or app space, the result is always
        // handed to resultUser in app space, typed as the variable's type rather than the given
        // type.
        return new AbstractGeneralExpressionTarget() {

            @Override
            public void setMacroSpace( final MacroExpressionI valueResult, final GTypeI givenType, final ErrorTarget expressionError ) {

                // Mismatches are reported into expressionError, and nothing below branches on the
                // outcome of this check.
                GlitterCompileErrors.checkInvalidTypes( valueType_, givenType, expressionError, environment );

                try {
                    // A single parse mark is shared by the macro-to-app wrapper and the op-assign
                    // expression, so errors from either point at the same place.
                    final CompileObjectMark parseMark = expressionError.createParseMark();
                    // The macro value is compiled and then wrapped in CompiledMacroToAppExpression
                    // so that it can serve as an app-space operand.
                    resultUser.setAppSpace( new ScratchOpAssignVariableExpression( environment.getExecutionObjectIndex(), handler, givenType, variableAccess_, new CompiledMacroToAppExpression( valueResult.createMacroExpressionFinal(), parseMark ), parseMark ), valueType_, expressionError );
                } catch ( final ParsingException e ) {
                    // A compile failure is attached to expressionError instead of propagating, and
                    // resultUser is not called.
                    e.updateError( expressionError );
                }

            }

            @Override
            public void setAppSpace( final AppExpressionI valueResult, final GTypeI givenType, final ErrorTarget expressionError ) {

                GlitterCompileErrors.checkInvalidTypes( valueType_, givenType, expressionError, environment );

                try {
                    resultUser.setAppSpace( new ScratchOpAssignVariableExpression( environment.getExecutionObjectIndex(), handler, givenType, variableAccess_, valueResult.createAppExpressionFinal(), expressionError.createParseMark() ), valueType_, expressionError );
                } catch ( final ParsingException e ) {
                    e.updateError( expressionError );
                }

            }

        };

    }    
    
    @Override
    public ExpressionTargetI useAsAssignmentTargetForAppSpace( final ExpressionTargetI resultUser, final boolean isMessy, final GSExecutionEnvironmentI environment ) throws ParsingException {

        // Same shape as the op-assignment target above, but for plain assignment; isMessy is
        // passed through to the type check.
        return new AbstractGeneralExpressionTarget() {

            @Override
            public void setMacroSpace( final MacroExpressionI valueResult, final GTypeI givenType, final ErrorTarget expressionError ) {
                
                GlitterCompileErrors.checkInvalidTypes( valueType_, givenType, isMessy, expressionError, environment );

                try {
                    final CompileObjectMark parseMark = expressionError.createParseMark();
                    resultUser.setAppSpace( new ScratchAssignVariableExpression( environment.getExecutionObjectIndex(), variableAccess_, new CompiledMacroToAppExpression( valueResult.createMacroExpressionFinal(), parseMark ), parseMark ), valueType_, expressionError );
                } catch ( final ParsingException e ) {
                    e.updateError( expressionError );
                }

            }

            @Override
            public void setAppSpace( final AppExpressionI valueResult, final GTypeI givenType, final ErrorTarget expressionError ) {
                
                GlitterCompileErrors.checkInvalidTypes( valueType_, givenType, isMessy, expressionError, environment );

                try {
                    // The app-space value is compiled directly, so no macro wrapper is needed
                    // here.
                    resultUser.setAppSpace( new ScratchAssignVariableExpression( environment.getExecutionObjectIndex(), variableAccess_, valueResult.createAppExpressionFinal(), expressionError.createParseMark() ), valueType_, expressionError );
                } catch ( final ParsingException e ) {
                    e.updateError( expressionError );
                }

            }

        };

    }
    
}
