/*
 * Presents an already compiled app expression as an app expression for the compiler, so
 * createAppExpressionFinal hands back the stored object unchanged and no further compilation takes
 * place.
 */
package org.syrabex.glitter.script.util;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.solar.exceptions.ParsingException;

public class PrecompiledAppExpression extends AbstractGeneralExpression implements AppExpressionI {
	private CompiledAppExpressionI compiled_;
	
	public PrecompiledAppExpression(CompiledAppExpressionI compiled) {
		compiled_=compiled;
	}

	@Override
	public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
		// A wrapped value is an expression only, so using it as a statement fails with a
		// ParsingException.
		throw GlitterCompileErrors.createExpressionCannotBeAStatement();
	}
	

	@Override
	public CompiledAppExpressionI createAppExpressionFinal() {
		return compiled_;
	}





}
