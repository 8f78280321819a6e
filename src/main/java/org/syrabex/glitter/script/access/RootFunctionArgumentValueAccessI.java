/*
 * Gives root-level expressions for call arguments, either one by name or position or all unnamed
 * ones at once. Each comes wrapped in an Access that pairs the expression with its type and error
 * location.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.solar.language.ErrorTarget;

public interface RootFunctionArgumentValueAccessI {

	final class Access{
	
		private final RootExpressionI result_;
		private final ErrorTarget expressionError_;
		private GTypeI type_;

		public Access(RootExpressionI result, GTypeI type, ErrorTarget expressionError){
			this.result_ = result;
			this.type_=type;
			this.expressionError_=expressionError;
		}

		public RootExpressionI getResult(){
			return result_;
		}

		public ErrorTarget getError(){
			return expressionError_;
		}

		
		
	}

	
	
	Access requestRootArgument(String unnamedName, int index, boolean macroWritableRequired, ErrorTarget errorTarget);

	Access[] requestAllUnnamed();

	
	
}
