/*
 * Compiles the playSound script function, which takes a single argument named name at index 0 and
 * produces a void call. A macro that can supply a sound becomes a PlaySoundCall over a direct
 * sound access. Other macros, and all app-space values, are checked as strings and wrapped in
 * AppPlaySoundWithStringCall with a parse mark. Debug output traces the macro path: it prints the
 * argument type on entry and a marker once the sound access conversion succeeds.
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
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

class PlaySoundFunction extends StandardGSFunctions.AbstractAppGSFunction {
	@Override
	public String getFunctionName() {
		return "playSound";
	}

	@Override
	public void buildUsage(final ExpressionTargetI myTarget, FunctionArgumentValueAccessI arguments, final ErrorOutput
			functionError, boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI environment) {
		final GTypeI RETURN_TYPE = StandardGTypes.VOID_TYPE;
		arguments.requestArgument("name", 0, new AbstractGeneralExpressionTarget() {
			@Override
			public void setMacroSpace(MacroExpressionI result, GTypeI type, final ErrorTarget expressionError) {
				// Logs the incoming type on every macro callback, before a branch is chosen.
				Debug.println("MACRO space:", type);
				if (type.isCanSupply(StandardGTypes.SOUND_TYPE)) {
					try {
						var soundExpression = result.convertToSoundAccessExpression(expressionError
								.createParseMark());
						// Reached only if convertToSoundAccessExpression did not throw, so this
						// line marks a successful conversion.
						Debug.println("DOING SOUND ACCESS");
						myTarget.setAppSpace(new StandardGSFunctions.PlaySoundCall(soundExpression,
								expressionError.createParseMark()), StandardGTypes.VOID_TYPE, expressionError);
					} catch (ParsingException e) {
						e.updateError(expressionError);
					}
				} else {
					// A macro that cannot supply a sound must be a string, and any mismatch is
					// reported on the argument's error target.
					GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE, type, expressionError,
							environment);
					try {
						// The macro is lowered to app space and finalised, so the name stays an
						// app-space expression inside the call.
						var soundNameExpression = result.convertToAppExpression(expressionError.createParseMark())
								.createAppExpressionFinal();
						// The by-name call is registered against functionError, while the sound
						// branch above uses expressionError.
						myTarget.setAppSpace(new StandardGSFunctions.AppPlaySoundWithStringCall
								(soundNameExpression, expressionError.createParseMark()), RETURN_TYPE, functionError);
					} catch (ParsingException e) {
						e.updateError(expressionError);
					}
				}
			}

			@Override
			public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
				// App-space arguments have no sound shortcut and always take the by-name path.
				GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE, type, expressionError,
					environment);
				try {
					var spriteExpression = result.createAppExpressionFinal();
					myTarget.setAppSpace(new StandardGSFunctions.AppPlaySoundWithStringCall
							(spriteExpression, expressionError.createParseMark()), RETURN_TYPE, functionError);
				} catch (ParsingException e) {
					// Errors from finalising or wrapping are recorded on expressionError, and no
					// call is set on myTarget.
					e.updateError(expressionError);
				}
			}
		}, useMacroVersionIfAvailable, environment);
	}
}
