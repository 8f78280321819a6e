package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.build.JBStatementI;
import org.syrabex.zenroren.compiling.BuildEnvironmentI;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.solar.language.ErrorOutput;

/**
 * Implements an assignment code generator for a known target, where the
 * source of the value is supplied when the assignment is built.
 * 
 */
public interface JAssignmentBuilderI {
	/**
	 * Builds the runtime statement to do the assignment.
	 * @param environment Current compilation environment
	 * @param valueSource Abstract source of the assigned value
	 * @param errorOutput Output for errors
	 * @return The assignment statement
	 */
	public JBStatementI buildAssignmentAccessX(BuildEnvironmentI environment, JExpressionValueSourceI valueSource, ErrorOutput errorOutput);
	/**
	 * The uninked type of the target that will be assigned.
	 * @return Uninked target type
	 */
	public JTypeI getTargetType();

}
