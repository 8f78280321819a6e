/*
 * Collects the single result of an expression build as a dynamic expression, together with its
 * type and the error target to report against. Each setter converts its input. Macro and app
 * expressions are finalized and wrapped, boolean and integer primitives get the standard types,
 * and dynamic expressions are stored as given. Callers read the values through the getters once
 * the build has fed this target.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorTarget;

public class DynamicBuilderExpressionTarget implements ExpressionTargetI {
	private DynamicExpressionI result_;
	private ErrorTarget expressionError_;
	private GTypeI type_;

	/**
	 * Every setter sets this before converting its input, so it stays true even when conversion
	 * fails and isFoundResult is false. reset does not clear it.
	 */
	private boolean someValueReceived_ = false;

	public DynamicExpressionI getExpressionBase() {
		return result_;
	}

	public GTypeI getType() {
		return type_;
	}

	public ErrorTarget getError() {
		return expressionError_;
	}

	public void reset() {
		result_ = null;
		expressionError_ = null;
		type_ = null;
	}

	/**
	 * True only when a result is stored. A ParsingException in setMacroSpace or setAppSpace leaves
	 * result_ unchanged, which is null after reset.
	 */
	public boolean isFoundResult() {
		if (result_ != null)
			return true;
		return false;
	}

	@Override
	public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError) {
		someValueReceived_ = true;

		type_ = type;
		expressionError_ = expressionError;

		try {
			result_ = DynamicExpressionI.createFromMacro(result.createMacroExpressionFinal());
		} catch (ParsingException e) {
			// The failure goes to the given error target instead of propagating, and result_ keeps
			// its previous value. Type and error target were already stored above.
			e.updateError(expressionError);
		}
	}

	@Override
	public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
		someValueReceived_ = true;

		try {
			result_ = DynamicExpressionI.createFromScratch(result.createAppExpressionFinal());
		} catch (ParsingException e) {
			e.updateError(expressionError);
		}

		// These are stored after the try, so they are set whether or not finalizing the app
		// expression succeeded.
		type_ = type;
		expressionError_ = expressionError;
	}

	@Override
	public void setBooleanPrimitive(boolean value, ErrorTarget expressionError) {
		someValueReceived_ = true;

		expressionError_ = expressionError;
		type_ = StandardGTypes.BOOLEAN_TYPE;
		result_ = DynamicExpressionI.createFromBoolean(value);
	}

	@Override
	public void setIntegerPrimitive(long value, ErrorTarget expressionError) {
		someValueReceived_ = true;

		expressionError_ = expressionError;
		type_ = StandardGTypes.INT_TYPE;
		result_ = DynamicExpressionI.createFromInt(value);
	}

	public boolean isSomeValueReceived() {
		return someValueReceived_;
	}

	@Override
	public void setDynamicSpace(DynamicExpressionI result, GTypeI type, ErrorTarget expressionError) {
		someValueReceived_ = true;

		expressionError_ = expressionError;
		type_ = type;
		result_ = result;
	}
}
