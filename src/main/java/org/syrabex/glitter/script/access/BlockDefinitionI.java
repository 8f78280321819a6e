/*
 * Describes a callable block: its global function index, a flag source for whether it is
 * non-functional, and how it compiles call arguments into app expressions, reporting problems to
 * the given error output.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.util.BooleanSource;
import org.syrabex.solar.language.ErrorOutput;

public interface BlockDefinitionI {
	
	public BooleanSource getIsNonFunctional();
	
	public GlobalFunctionIndex getGlobalFunctionIndex();

	public CompiledAppExpressionI[] createArguments(FunctionArgumentValueAccessI argumentValueAccess,
			ErrorOutput resultError, GSExecutionEnvironmentI exEnv);

}
