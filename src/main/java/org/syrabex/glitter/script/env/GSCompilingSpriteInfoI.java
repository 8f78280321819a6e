/*
 * Compile-time handle on a sprite with one operation, buildConstructNew. It writes into the given
 * expression target, using the macro scope, argument access, isDirect flag and execution
 * environment, and is handed an ErrorOutput.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.solar.language.ErrorOutput;

public interface GSCompilingSpriteInfoI
{
	void buildConstructNew(MacroExScopeMark macroScope,
				ExpressionTargetI target,
	            FunctionArgumentValueAccessI argumentAccess,
	            ErrorOutput errorOutput,
	            boolean isDirect,
	            GSExecutionEnvironmentI environment);
}
