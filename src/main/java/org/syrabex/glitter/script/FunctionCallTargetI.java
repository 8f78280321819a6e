/*
 * Receives the built form of a function call, either as a macro expression or as a scratch app
 * expression.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;

public interface FunctionCallTargetI {
	void setMacroFunction(MacroExpressionI value);

	void setScratchFunction(AppExpressionI value);
}
