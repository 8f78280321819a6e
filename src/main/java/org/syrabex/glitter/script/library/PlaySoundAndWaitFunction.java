/*
 * Compiles the playSoundAndWait script function from a single argument named name at index 0,
 * producing a void call. When the argument arrives as a macro whose type can supply a sound, it
 * becomes a direct sound access wrapped in PlaySoundAndWaitCall. Any other macro, and every
 * app-space argument, is checked against the string type and compiled into
 * AppPlaySoundAndWaitWithStringCall. That call carries the finalised name expression and a parse
 * mark. Conversion failures are written back to the argument's error target instead of being
 * thrown.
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

class PlaySoundAndWaitFunction extends StandardGSFunctions.AbstractAppGSFunction {
	@Override
	public String getFunctionName() {
		return "playSoundAndWait";
	}

	@Override
	public void buildUsage(final ExpressionTargetI myTarget, FunctionArgumentValueAccessI arguments, final ErrorOutput
		functionError, boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI environment) {
		// A local rather than a field, captured by the anonymous target. The sound branch passes
		// VOID_TYPE directly, which is the same value.
		final GTypeI RETURN_TYPE = StandardGTypes.VOID_TYPE;
		arguments.requestArgument("name", 0, new AbstractGeneralExpressionTarget() {
			@Override
			public void setMacroSpace(MacroExpressionI result, GTypeI type, final ErrorTarget expressionError) {
				// isCanSupply picks the branch: a sound-capable macro skips the string check
				// entirely.
				if (type.isCanSupply(StandardGTypes.SOUND_TYPE)) {
					try {
						var soundExpression = result.convertToSoundAccessExpression(expressionError
							.createParseMark());
						// The sound call also gets a fresh parse mark from the argument's error
						// target, alongside the expression.
						myTarget.setAppSpace(new StandardGSFunctions.PlaySoundAndWaitCall(soundExpression,
							expressionError.createParseMark()), StandardGTypes.VOID_TYPE, expressionError);
					} catch (ParsingException e) {
						e.updateError(expressionError);
					}
				} else {
					// The string fallback reports type mismatches on expressionError, while the
					// call built below is registered against functionError.
					GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE, type, expressionError,
						environment);
					try {
						// The macro is lowered to app space and finalised, so the name goes into
						// the call as an app expression.
						var soundNameExpression = result.convertToAppExpression(expressionError.createParseMark())
							.createAppExpressionFinal();
						myTarget.setAppSpace(new StandardGSFunctions.AppPlaySoundAndWaitWithStringCall
							(soundNameExpression, expressionError.createParseMark()), RETURN_TYPE, functionError);
					} catch (ParsingException e) {
						e.updateError(expressionError);
					}
				}
			}

			@Override
			public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
				GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE, type, expressionError,
					environment);
				try {
					// The app expression only needs finalising before it is wrapped in the by-name
					// call.
					var spriteExpression = result.createAppExpressionFinal();
					myTarget.setAppSpace(new StandardGSFunctions.AppPlaySoundAndWaitWithStringCall
						(spriteExpression, expressionError.createParseMark()), RETURN_TYPE, functionError);
				} catch (ParsingException e) {
					// A ParsingException from finalising or wrapping is reported on the argument,
					// and myTarget stays unset.
					e.updateError(expressionError);
				}
			}
		}, useMacroVersionIfAvailable, environment);
	}
}
