/*
 * Turns a Handler callback into a compiled app statement. Converting to a statement returns the
 * object itself, and executing it to a blueprint just calls the handler with the execution data
 * and the algorithm callback. It cannot stand as a value, so requesting an expression raises a
 * compile error.
 */
package org.syrabex.glitter.script.general;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;

public final class SimpleInstanceStatementFunction extends AbstractGeneralExpression implements AppExpressionI,CompiledAppStatementI
{
    /**
     * Called once per execution; any AlgorithmHaltedException it throws passes straight out of
     * executeToBlueprint.
     */
    private final Handler handler_;
    
    public SimpleInstanceStatementFunction(final Handler handler)
    {
        handler_ = handler;
    }
    
    @Override
    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException
    {
        throw GlitterCompileErrors.createExpressionMustBeAStatement();    
    }

    @Override
    public CompiledAppStatementI convertToCompiledScratchStatement()
    {
        return this;
    }
    
    @Override
    public void executeToBlueprint(final ExecuteBlueprintGeneralData data,final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
    {
        handler_.doExecute(data,algorithmCallback);
    }
    
    /**
     * Usually supplied as a lambda; the handler alone decides which commands it writes into the
     * data.
     */
    public static interface Handler
    {
        public void doExecute(final ExecuteBlueprintGeneralData data,final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;
    }
}
