/*
 * The resolved form of an expression, asked for access to named instance variables; SIMPLE answers
 * every name with NULL_ACCESS.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;

public interface GSExpressionResolvedI 
{
	public final static GSExpressionResolvedI SIMPLE = new GSExpressionResolvedI()
	{
		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
			return GeneralVariableSpaceAccessI.NULL_ACCESS;
		}
	};
	GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName);
}
