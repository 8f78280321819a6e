/*
 * Represents a boolean literal before compilation. It is already resolved, so both the resolution
 * pass and the endpoint lookup return the same object. The build pass hands the value and its
 * error location to the expression target. Its type is the standard boolean type both before and
 * after resolution, and it exposes no instance variables.
 */
package org.syrabex.glitter.script.primitive;

import org.syrabex.glitter.gscript.GSExpressionI;
import org.syrabex.glitter.gscript.GSExpressionResolvedI;
import org.syrabex.glitter.script.GSExpressionEndpointI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.RootExpressionI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

public final class BooleanPrimitiveExpression implements
    GSExpressionI,
    GSExpressionEndpointI, 
	RootExpressionI,
	GSExpressionResolvedI
{
	/**
	 * The literal value, fixed at construction.
	 */
	private final boolean value_;
	/**
	 * Source location handed to the target along with the value, and also returned by getError.
	 */
	private final ErrorOutput error_;
	
	public BooleanPrimitiveExpression(final boolean value, final ErrorOutput error) {
		value_ = value;
		error_ = error;
	}

	@Override
	public GSExpressionResolvedI resolutionPass(final ExpressionCompileEnvironmentI environment) {
		return this;
	}

	@Override
	public void buildPass(final ExpressionTargetI target, final boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI environment) {
		target.setBooleanPrimitive(value_, error_);
	}
	
	@Override
	public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(final String variableName) {
		// Any variable name, whatever it is, gets the null access object.
		return GeneralVariableSpaceAccessI.NULL_ACCESS;
	}

	@Override
	public GSExpressionEndpointI getAsExpressionEndpointAfterResolution() throws ParsingException {
		return this;
	}

	@Override
	public GTypeI getEarlyTypeIfPossible() throws ParsingException {
		return StandardGTypes.BOOLEAN_TYPE;
	}

	@Override
	public String getExpressionDescription() {
		// For example, a true literal is described as "Boolean=true".
		return "Boolean="+value_;
	}

	@Override
	public GTypeI getType() {
		return StandardGTypes.BOOLEAN_TYPE;
	}

	public ErrorTarget getError() {
		return error_;
	}
}
