/*
 * Root-level expression with a type. By default it has no instance variables, cannot be assigned
 * to and is not in error; the first two cases throw ParsingException. The nested Error variant
 * marks a failed expression: it reports being in error and has the void type, so later steps can
 * go on without null checks.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorTarget;

public interface RootExpressionI{

	default RootExpressionI getInstanceVariableExpression(String name, CompileEnvironmentI env) throws ParsingException{
		throw ParsingException.createInvalidUsage("Expression no instance variables");
	}
	default boolean isInError(){
		return false;
	}
	default RootExpressionI usedAsAssignment(RootExpressionI assignmentValue, CompileEnvironmentI env) throws ParsingException{
		throw ParsingException.createInvalidUsage("Expression cannot be assignment target");
	}
	
	
	public GTypeI getType();
	
	
	
	public final static class Error implements RootExpressionI{
		
		private final ErrorTarget error_;

		public Error(ErrorTarget error){
			this.error_=error;
		}

		@Override
		public GTypeI getType(){
			return StandardGTypes.VOID_TYPE;
		}

		@Override
		public boolean isInError(){
			return true;
		}

	}

	
}
