/*
 * Wraps a macro expression so it can stand in where an app expression is expected during
 * compilation. Member access, scene navigation, broadcasting, scene-expression creation and object
 * construction are forwarded unchanged to the wrapped macro expression. Only final compilation
 * differs: the macro is compiled and wrapped in a CompiledMacroToAppExpression, which evaluates it
 * when the blueprint value is needed. When used as a statement, it throws instead of converting.
 */
package org.syrabex.glitter.script.util;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.expression.SceneExpressionI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

public final class MacroToAppExpression implements AppExpressionI
{
    
    private final MacroExpressionI base_;
    /**
     * Parse mark handed on to the compiled wrapper, which uses it when turning the macro's runtime
     * value into a blueprint item.
     */
    private final CompileObjectMark parseMark_;
    public MacroToAppExpression(MacroExpressionI base,CompileObjectMark parseMark)
    {
        base_=base;
        parseMark_ = parseMark;
    }


    @Override
    public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName,
            FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable,
            GTypeI expressionResultType, GSExecutionEnvironmentI environment) throws ParsingException
    {
        Debug.println("USING INSTANCE VARIABLE ON MACRO TTO APP:",base_);
        // The call target receives whatever result the wrapped macro expression produces; this
        // wrapper adds no conversion of its own.
        base_.useAsInstanceMethodAccess(methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, expressionResultType, environment);
        
    }

    @Override
    public final void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser,
            ExpressionCompileEnvironmentI compileEnvironment, ErrorOutput usageError, GTypeI expressionResultType,
            boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException
    {
        base_.useAsInstanceVariableAccess(variableName, resultUser, compileEnvironment, usageError, expressionResultType, useMacroVersionIfAvailable, executionEnvironment);

    }


    /**
     * Using this wrapper as a statement always fails with a ParsingException.
     */
    @Override
    public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException
    {
        // This is an expression, so there is no scratch statement
        throw GlitterCompileErrors.createExpressionCannotBeAStatement();
    }


    @Override
    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException
    {
        // The macro is compiled here, so a ParsingException from the wrapped expression propagates
        // to the caller rather than being recorded.
        return new CompiledMacroToAppExpression(base_.createMacroExpressionFinal(),parseMark_);
    }


    @Override
    public void useAsGoScene(StatementTargetI target) throws ParsingException
    {
        // Scene navigation is handled entirely by the wrapped expression; the parse mark is not
        // involved.
        base_.useAsGoScene(target);
    }


    @Override
    public void useAsBroadcastMessage(StatementTargetI target,boolean isWaitComplete) throws ParsingException
    {
        base_.useAsBroadcastMessage(target,isWaitComplete);
        
    }


    @Override
    public SceneExpressionI createAsSceneExpression() throws ParsingException
    {
        return base_.createAsSceneExpression();
    }


    @Override
    public void useAsNewObjectExpression(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
            GSExecutionEnvironmentI environment, ErrorOutput callError) throws ParsingException
    {
        // Object construction is likewise forwarded, with the wrapped expression writing its
        // result to the given target.
        base_.useAsNewObjectExpression(target, arguments, environment, callError);
 
    }



  
}
