/*
 * Wraps a fixed blueprint item as an app expression that is already compiled. Compiling returns
 * the object itself, and evaluation always yields the stored item, ignoring the execution data.
 * Using it as a statement fails with a compile error, since it only produces a value.
 */
package org.syrabex.glitter.script.general;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.lang.expression.AbstractSimpleScratchExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.solar.exceptions.ParsingException;

public final class SimpleBPExpression extends AbstractSimpleScratchExpression implements AppExpressionI,CompiledAppExpressionI
{
    /**
     * Returned unchanged on every evaluation and shared by all uses of this instance.
     */
    private final BPItemI expression_;
    
    public SimpleBPExpression(final BPItemI expression)
    {
        expression_ = expression;
    }
    
    @Override
    public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException
    {
        throw GlitterCompileErrors.createExpressionCannotBeAStatement();
    }

    @Override
    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException
    {
        return this;
    }

    @Override
    public BPItemI calculateBlueprintValue(final ExecuteBlueprintGeneralData environment)
    {
        return expression_;
    }
    
}
