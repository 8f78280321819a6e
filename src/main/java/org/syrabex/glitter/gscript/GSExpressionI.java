/*
 * Contract for a parsed script expression: resolutionPass resolves it against an expression
 * environment, after which it yields an expression endpoint; endpoint and early type retrieval may
 * throw ParsingException.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.script.GSExpressionEndpointI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.solar.exceptions.ParsingException;

public interface GSExpressionI
{
	GSExpressionResolvedI resolutionPass(ExpressionCompileEnvironmentI env);
	GSExpressionEndpointI getAsExpressionEndpointAfterResolution() throws ParsingException;
	String getExpressionDescription();
	GTypeI getEarlyTypeIfPossible() throws ParsingException;
}
