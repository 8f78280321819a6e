/*
 * Compiles the stringLength script function over one argument named text at index 0, which must be
 * a string in either space. A macro argument is finalised as a compiled macro and handed, together
 * with myTarget, to StandardGTypes.setAsStringLengthMacro, which sets the result. An app argument
 * is finalised and wrapped in ScratchStringLengthOperation, which is reported to myTarget as an
 * int. Parsing failures in either path go to the argument's error target.
 */
package org.syrabex.glitter.script.library;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.explibrary.ScratchStringLengthOperation;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

class StringLengthFunction extends StandardGSFunctions.AbstractAppGSFunction {
	@Override
	public String getFunctionName() {
		return "stringLength";
	}

	@Override
	public void buildUsage(final ExpressionTargetI myTarget, FunctionArgumentValueAccessI arguments,
			final ErrorOutput functionError, boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI
			environment) {
		arguments.requestArgument("text", 0, new AbstractGeneralExpressionTarget() {
			@Override
			public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError) {
				// There is no alternative type here: every macro argument is checked as a string.
				GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE, type, expressionError,
					environment);
				try {
					// The argument is finalised as a macro expression rather than lowered to app
					// space.
					CompiledMacroExpressionI stringExpression = result.createMacroExpressionFinal();
					// Errors from building the length macro go to functionError, while the type
					// errors above go to expressionError.
					StandardGTypes.setAsStringLengthMacro(myTarget, stringExpression, functionError);
				} catch (ParsingException e) {
					e.updateError(expressionError);
				}
			}

			@Override
			public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
				// App-space arguments get the same string check before they are finalised.
				GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE, type, expressionError,
					environment);
				try {
					var spriteExpression = result.createAppExpressionFinal();
					// The length is reported as INT_TYPE, unlike the double or void results of the
					// sprite and sound functions.
					myTarget.setAppSpace(new ScratchStringLengthOperation(
						spriteExpression), StandardGTypes.INT_TYPE, functionError);
				} catch (ParsingException e) {
					// A ParsingException is reported on the text argument, and myTarget is not
					// set.
					e.updateError(expressionError);
				}
			}
		}, useMacroVersionIfAvailable, environment);
	}
}
