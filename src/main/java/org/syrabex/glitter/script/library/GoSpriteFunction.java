/*
 * Compiles the goSprite script function, which takes one sprite argument at index 0 and yields a
 * void GoToSpriteCall. There is no string fallback: both the macro and the app callback check the
 * argument type against SPRITE_TYPE and convert it to a sprite access expression. The macro
 * callback uses the macro conversion and the app callback the app one. Both then store the same
 * call type on myTarget and send conversion failures to the argument's error target.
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
import org.syrabex.glitter.script.lang.expression.SpriteAccessExpressionI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

class GoSpriteFunction extends StandardGSFunctions.AbstractAppGSFunction {
	@Override
	public String getFunctionName() {
		return "goSprite";
	}

	/**
	 * The call yields no value, so both callbacks report it as void.
	 */
	final GTypeI RETURN_TYPE = StandardGTypes.VOID_TYPE;

	@Override
	public void buildUsage(final ExpressionTargetI myTarget, FunctionArgumentValueAccessI arguments,
			final ErrorOutput functionError, boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI
			environment) {
		arguments.requestArgument("sprite", 0, new AbstractGeneralExpressionTarget() {
			@Override
			public void setMacroSpace(MacroExpressionI result, GTypeI type, final ErrorTarget expressionError) {
				// Sprite
				GlitterCompileErrors.checkInvalidTypes(StandardGTypes.SPRITE_TYPE, type, expressionError,
						environment);
				try {
					// The parse mark is created from the argument's error target, which ties any
					// conversion error to the sprite argument.
					SpriteAccessExpressionI spriteExpression = result.convertToSpriteAccessExpressionMacro(expressionError
							.createParseMark());
					// Unlike the string path in distanceTo, the call is registered against
					// expressionError, not functionError.
					myTarget.setAppSpace(new StandardGSFunctions.GoToSpriteCall(spriteExpression), RETURN_TYPE, expressionError);
				} catch (ParsingException e) {
					e.updateError(expressionError);
				}
			}

			@Override
			public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
				GlitterCompileErrors.checkInvalidTypes(StandardGTypes.SPRITE_TYPE, type, expressionError,
						environment);
				try {
					// The app-side conversion replaces the macro one; the rest of this callback
					// matches setMacroSpace.
					SpriteAccessExpressionI spriteExpression = result.convertToSpriteAccessExpression(expressionError.
							createParseMark());
					myTarget.setAppSpace(new StandardGSFunctions.GoToSpriteCall(spriteExpression), RETURN_TYPE,
							expressionError);
				} catch (ParsingException e) {
					// On failure, the exception updates expressionError and nothing is set on
					// myTarget.
					e.updateError(expressionError);
				}
			}
		}, useMacroVersionIfAvailable, environment);
	}
}
