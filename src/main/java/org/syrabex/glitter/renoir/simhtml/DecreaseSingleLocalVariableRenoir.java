/*
 * Represents a statement that decreases one local variable by an expression. outputTo produces the
 * text by passing the variable, the fixed name currentSpecifics and the value group to
 * SingleVariableRenoir.decreaseValueOutputTo. After markForDeletion, outputTo writes nothing and
 * returns true so the owner can remove the statement.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class DecreaseSingleLocalVariableRenoir 
					implements SimpleCodeGroup
{
	 //PART: flags
	 private boolean isToDelete_ = false;
	
	 //PART: normal parameters
	 private SingleVariableRenoir variableParameter_;
	 private HExpressionGroup valueParameter_;
	
	 //PART: constructor
	 public DecreaseSingleLocalVariableRenoir(final SingleVariableRenoir variable,
						  					  final HExpressionGroup value)
	 {
		 //handle normal parameters
		 variableParameter_ = variable;
		 valueParameter_ = value;
	 }
	
	 //PART: output
	 @Override
	 public final boolean outputTo(final PrettyPrinter target)
	 {
		 //if marked for deletion, do nothing
		 if(isToDelete_ == true)
		 {
			 return true; //yes, remove
		 }
		
		 final SingleVariableRenoir variableValue = getVariable();
		 // The variable must be non-null by output time because it is dereferenced here. The value
		 // group is handed on as is.
		 variableValue.decreaseValueOutputTo(target, "currentSpecifics", getValue());
		  
		 return false; //do not remove
	 }
	
	 //PART: resets
	 public final void reset()
	 {
	 }
	
	 //PART: mark for deletion
	 public final void markForDeletion()
	 {
		 // The flag is never cleared, so every later outputTo call returns true.
		 isToDelete_ = true;
	 }
	
	 //PART: variable
	 public final int getVariableAsInt()
	 {
		 // Block and group fields have no numeric form, so these views return 0 and the string
		 // views return fixed placeholders.
		 return 0;
	 }
		
	 public final long getVariableAsLong()
	 {
		 return 0;
	 }
		
	 public final double getVariableAsDouble()
	 {
		 return 0.0;
	 }
	
	 public final boolean getVariableAsBoolean()
	 {
	     // True whenever a variable block is set.
	     return (variableParameter_ != null) ?  true : false;
	 }
	 
	 public final String getVariableAsString()
	 {
		 return "[BLOCK]";
	 }
	
	 public final SingleVariableRenoir getVariable()
	 {
		 return variableParameter_;
	 }
	
	 public final void setVariable(final SingleVariableRenoir value)
	 {
		 variableParameter_ = value;
	 }
	
	 //PART: value
	 public final int getValueAsInt()
	 {
		 return 0;
	 }
		
	 public final long getValueAsLong()
	 {
		 return 0;
	 }
		
	 public final double getValueAsDouble()
	 {
		 return 0.0;
	 }
	
	 public final boolean getValueAsBoolean()
	 {
	     return (valueParameter_ != null) ?  true : false;
	 }
	 
	 public final String getValueAsString()
	 {
		 return "[GROUP]";
	 }
	
	 public final HExpressionGroup getValue()
	 {
		 return valueParameter_;
	 }
	 
	 public final void setValue(final HExpressionGroup value)
	 {
		 valueParameter_ = value;
	 }
}
