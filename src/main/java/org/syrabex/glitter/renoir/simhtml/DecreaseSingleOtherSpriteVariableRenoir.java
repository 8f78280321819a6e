/*
 * Represents a statement that decreases one variable of another sprite, chosen by sprite index, by
 * an expression. outputTo hands the variable, the sprite index, the fixed name currentSpecifics
 * and the value group to SingleVariableRenoir.decreaseOtherValueOutputTo, which writes the text.
 * After markForDeletion, outputTo writes nothing and returns true so the owner can remove the
 * statement.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class DecreaseSingleOtherSpriteVariableRenoir 
					implements SimpleCodeGroup
{
	 //PART: flags
	 private boolean isToDelete_ = false;
	
	 //PART: normal parameters
	 private SingleVariableRenoir variableParameter_;
	 private int spriteIndexParameter_;
	 private HExpressionGroup valueParameter_;
	
	 //PART: constructor
	 public DecreaseSingleOtherSpriteVariableRenoir(final SingleVariableRenoir variable,
													final int spriteIndex,
						  					  		final HExpressionGroup value)
	 {
		 //handle normal parameters
		 variableParameter_ = variable;
		 // The sprite index is stored without any range check.
		 spriteIndexParameter_ = spriteIndex;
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
		 // The variable must be non-null by output time because it is dereferenced here. The
		 // sprite index is passed before the fixed name currentSpecifics.
		 variableValue.decreaseOtherValueOutputTo(target, getSpriteIndex(), "currentSpecifics", getValue());
		  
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
	
	 //PART: spriteIndex
	 public final int getSpriteIndexAsInt()
	 {
		 return spriteIndexParameter_;
	 }
		
	 public final long getSpriteIndexAsLong()
	 {
		 return spriteIndexParameter_;
	 }
		
	 public final double getSpriteIndexAsDouble()
	 {
		 return spriteIndexParameter_;
	 }
	
	 public final boolean getSpriteIndexAsBoolean()
	 {
	     // Sprite index 0 reads as false, like any index that is not strictly positive.
	     return (spriteIndexParameter_ > 0) ?  true : false;
	 }
	 
	 public final String getSpriteIndexAsString()
	 {
		 return String.valueOf(spriteIndexParameter_);
	 }
	
	 public final int getSpriteIndex()
	 {
		 // This is the value passed to decreaseOtherValueOutputTo during output.
		 return spriteIndexParameter_;
	 }
	
	 public final void setSpriteIndex(final int value)
	 {
		 spriteIndexParameter_ = value;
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
