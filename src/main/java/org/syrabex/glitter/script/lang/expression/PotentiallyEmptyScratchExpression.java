/*
 * Wraps an already compiled app statement so that it runs only when a boolean check reads false at
 * blueprint execution. It is usable only as a statement. Asking for an app expression throws,
 * while statement conversion returns the object itself. The check is read on every
 * executeToBlueprint call, not at construction.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.util.BooleanSource;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;

public class PotentiallyEmptyScratchExpression extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI
{
	private final CompiledAppStatementI base_;
	private final BooleanSource emptyCheck_;
	
	public PotentiallyEmptyScratchExpression(final CompiledAppStatementI base, final BooleanSource emptyCheck)
	{
		this.base_ = base;
		this.emptyCheck_ = emptyCheck;
	}
	

	@Override
	public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException
	{
		throw GlitterCompileErrors.createExpressionMustBeAStatement();
	}

	@Override
	public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException
	{
		return this;
	}

	@Override
	public void executeToBlueprint(final ExecuteBlueprintGeneralData data, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
	{
		// For example, if emptyCheck_ yields true, nothing is added to the blueprint; if it yields
		// false, the wrapped statement executes with the same data and callback.
		if(this.emptyCheck_.getValue() == false)
		{
			this.base_.executeToBlueprint(data, algorithmCallback);
		}
	}

}
