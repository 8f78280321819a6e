/*
 * Describes a block that waits while a condition holds, the mirror of the wait-until block, and
 * prints it through a PrettyPrinter. The constructor form hands the condition to WaitWhileX inside
 * a function literal. The declaration form prints a marker comment. The generator form prints
 * while(c) with a GT_WEAK_RUNNING yield inside. Each output method prints nothing and returns true
 * once marked for deletion, and returns false otherwise.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**Weak yields loop while condition is true.*/
public final class CBWaitWhileRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;
	private HExpressionGroup conditionParameter_;
	
	public CBWaitWhileRenoir(HExpressionGroup condition)
	{
		conditionParameter_ = condition;
	}
	
	public final void reset() {}
	
	/**Marks the code object to be deleted and not processed*/
	public final void markForDeletion() { isToDelete_ = true; }

	// getters & setters
	public final int getConditionAsInt() {return 0; }
	public final long getConditionAsLong() {return 0L; }
	public final double getConditionAsDouble() {return 0.0; }
	/**
	 * True only when a condition is set. The int, long, double and string views are fixed values.
	 */
	public final boolean getConditionAsBoolean() {
		if(conditionParameter_!=null) { return true; }
		return false;
		}
	public final String getConditionAsString() { return "[GROUP]"; }
	/**Expression to check*/
	public final HExpressionGroup getCondition() { return conditionParameter_; }
	/**Sets the value of condition parameter to value.*/
	public final void setCondition(HExpressionGroup value) 
	{ conditionParameter_ = value; }

	public final boolean constructorRefXOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) {return true;}
	
		target.print("new WaitWhileX(function() { return ");
		HExpressionGroup value = this.getCondition();
		// The condition must be non-null, or NullPointerException is thrown after part of the text
		// is printed.
		value.outputTo(target);
		target.print("; } )");
		return false;
	}
	
	public final boolean declarationOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) {return true;}
		
		target.print("/* CB Wait while */ ");
		target.newLine();
		return false;
	}

	public final boolean declarationYOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) {return true;}
		
		// while(condition)
		target.print("while(");
		// Unlike the wait-until form, the condition is printed without negation, so for c the loop
		// keeps yielding GT_WEAK_RUNNING while c holds. The indent calls bracket the single yield
		// line.
		HExpressionGroup value = this.getCondition();
		value.outputTo(target);
		target.print(") "); target.print("{");  target.increaseIndent();
		target.newLine();
		
		//yield GT_WEAK_RUNNING
		target.print("yield GT_WEAK_RUNNING; "); target.newLine();
		target.decreaseIndent(); target.print("}"); target.newLine();
		return false;
	}
	
	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) {return true;}
		
		return false;
	}
}
