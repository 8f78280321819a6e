/*
 * Builds a statement given the statement formed before it.
 */
package org.syrabex.glitter.internalrunner.process;

public interface StatementBuilder {
	ProcessStatement formStatement(ProcessStatement lastStatement);
}
