/*
 * Wraps an app-space expression together with a ScratchAdjusterI. Compiling it first compiles the
 * base, then wraps that result and the same adjuster in a CompiledScratchAdjusterExpression. It
 * can only be used as an expression: asking for a statement form fails at compile time.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.solar.exceptions.ParsingException;

public class ScratchAdjusterExpression extends AbstractGeneralExpression implements AppExpressionI {

	private final AppExpressionI base_;
	private final ScratchAdjusterI adjuster_;
	
	public ScratchAdjusterExpression(AppExpressionI base, ScratchAdjusterI adjuster) {
		base_ = base;
		adjuster_ = adjuster;
	}
	
	/**
	 * Always throws, so an adjusted expression used on its own as a statement is reported as a
	 * compile error instead of being compiled.
	 */
	@Override
	public CompiledAppStatementI convertToCompiledScratchStatement()
			throws ParsingException {
		throw GlitterCompileErrors.createExpressionCannotBeAStatement();
	}

	@Override
	public AppExpressionI getNotted(GSExecutionEnvironmentI environment)
			throws ParsingException {
		return base_;
	}
	
	@Override
	public CompiledAppExpressionI createAppExpressionFinal()
			throws ParsingException {
		// The base is compiled first, so any ParsingException it raises propagates before the
		// wrapper is created.
		final CompiledAppExpressionI baseCompiled = base_.createAppExpressionFinal();
		return new CompiledScratchAdjusterExpression(baseCompiled, adjuster_);
	}
}
