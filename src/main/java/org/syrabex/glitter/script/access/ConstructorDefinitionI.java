/*
 * Describes a constructor by its global function index and how it compiles call arguments into app
 * expressions, writing failures to the given error output.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.solar.language.ErrorOutput;

public interface ConstructorDefinitionI {
	
	public GlobalFunctionIndex getGlobalFunctionIndex();

	public CompiledAppExpressionI[] createArguments(FunctionArgumentValueAccessI argumentValueAccess,
			ErrorOutput resultError, GSExecutionEnvironmentI exEnv);

}
