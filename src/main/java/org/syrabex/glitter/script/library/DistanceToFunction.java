/*
 * Registers the script function distanceTo. Its single argument, named sprite at index 0, is
 * compiled into an app-space call that returns a double. The compiled argument reaches one of two
 * callbacks on an anonymous expression target: setMacroSpace for a macro expression and
 * setAppSpace for an app expression. In macro space, a value that can supply a sprite becomes a
 * direct sprite access. Any other macro is checked against the string type and becomes a by-name
 * call, and app space only ever builds that by-name form.
 */
package org.syrabex.glitter.script.library;

import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

class DistanceToFunction extends StandardGSFunctions.AbstractAppGSFunction {
	@Override
	public String getFunctionName() {
		return "distanceTo";
	}

	/**
	 * Both branches report their call with this type, so the function returns a double whatever
	 * form the sprite argument took.
	 */
	final GTypeI RETURN_TYPE = StandardGTypes.DOUBLE_TYPE;

	@Override
	public void buildUsage(final ExpressionTargetI myTarget, FunctionArgumentValueAccessI arguments,
			final ErrorOutput functionError, boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI
			environment) {
		// The request is for argument index 0, and useMacroVersionIfAvailable and environment are
		// passed on, so the argument machinery picks which callback below receives the compiled
		// value.
		arguments.requestArgument("sprite", 0, new AbstractGeneralExpressionTarget() {
			@Override
			public void setMacroSpace(MacroExpressionI result, GTypeI type, final ErrorTarget expressionError) {
				// Sprite
				if (type.isCanSupply(StandardGTypes.SPRITE_TYPE)) {
					try {
						// A sprite-capable macro is converted straight to a sprite access, so no
						// name lookup is compiled into the call.
						var spriteExpression = result.convertToSpriteAccessExpressionMacro(expressionError
								.createParseMark());
						myTarget.setAppSpace(new StandardGSFunctions.DistanceToSpriteCall(spriteExpression),
								RETURN_TYPE, expressionError);
					} catch (ParsingException e) {
						// A failed conversion is recorded on the argument's error target instead
						// of propagating, and myTarget is then not set by this branch.
						e.updateError(expressionError);
					}
				} else {
					// checkInvalidTypes gets STRING_TYPE as the expected type and the argument's
					// actual type, and reports any mismatch against expressionError.
					GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE, type, expressionError,
							environment);
					try {
						// The macro is lowered to an app expression and finalised before it is
						// wrapped.
						var spriteExpression = result.convertToAppExpression(expressionError.createParseMark())
								.createAppExpressionFinal();
						// The by-name call also keeps its own parse mark, and it is registered
						// against functionError, the function's error output, rather than the
						// argument's.
						myTarget.setAppSpace(new StandardGSFunctions.DistanceToSpriteCallWithString
								(spriteExpression, expressionError.createParseMark()), RETURN_TYPE, functionError);
					} catch (ParsingException e) {
						e.updateError(expressionError);
					}
				}
			}

			@Override
			public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
				// In app space there is no sprite shortcut: the value is always checked as a
				// string and wrapped in the same by-name call as the macro fallback.
				GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE, type, expressionError,
						environment);
				try {
					var spriteExpression = result.createAppExpressionFinal();
					myTarget.setAppSpace(new StandardGSFunctions.DistanceToSpriteCallWithString
							(spriteExpression, expressionError.createParseMark()), RETURN_TYPE, functionError);
				} catch (ParsingException e) {
					e.updateError(expressionError);
				}
			}
		}, useMacroVersionIfAvailable, environment);
	}
}
