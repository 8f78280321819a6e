/*
 * Describes a register: it reports its details to a JRegisterTargetI callback and builds a
 * target-runtime string reference.
 */
package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.build.JBTargetRuntimeStringExpressionBuilderI;
import org.syrabex.zenroren.compiling.BuildEnvironmentI;

public interface JRegisterI {

	void getRegisterDetails(JRegisterTargetI target);

	JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringVariableRefX(BuildEnvironmentI environment);

	String getTypeName();

	int getRegisterCode();

}
