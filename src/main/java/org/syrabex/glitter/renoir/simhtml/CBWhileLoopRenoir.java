/*
 * Describes a while loop whose body is any CodeBlockXGroup and prints it through a PrettyPrinter.
 * The constructor form builds a WhileX call from a condition function literal, the sub block's own
 * constructor form and a status constant. The generator form nests the sub block's generator form
 * inside a while loop. isStrong chooses GT_STRONG_RUNNING over GT_RUNNING. Each output method
 * prints nothing and returns true once marked for deletion. The sub block's return value is
 * ignored, so a sub block marked for deletion prints nothing in its place.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**Loops while condition is true. Can have different yield modes.*/
public final class CBWhileLoopRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;
	private HExpressionGroup conditionalParameter_;
	private CodeBlockXGroup subBlockParameter_;
	private boolean isStrongParameter_;
	
	public CBWhileLoopRenoir(HExpressionGroup conditional, CodeBlockXGroup subBlock,
			boolean isStrong)
	{
		conditionalParameter_ = conditional;
		subBlockParameter_ = subBlock;
		isStrongParameter_ = isStrong;
	}
	
	public final void reset() {}
	
	/**Marks the code object to be deleted and not processed*/
	public final void markForDeletion() { isToDelete_ = true; }

	// getters & setters
	public final int getConditionalAsInt() {return 0; }
	public final long getConditionalAsLong() {return 0L; }
	public final double getConditionalAsDouble() {return 0.0; }
	public final boolean getConditionalAsBoolean() {
		if(conditionalParameter_!=null) { return true; }
		return false;
		}
	public final String getConditionalAsString() { return "[GROUP]"; }
	/**The condition to check for.*/
	public final HExpressionGroup getConditional() { return conditionalParameter_; }
	/**Sets the value of conditional parameter to value.*/
	public final void setConditional(HExpressionGroup value) 
	{ conditionalParameter_ = value; }

	public final int getSubBlockAsInt() {return 0; }
	public final long getSubBlockAsLong() {return 0L; }
	public final double getSubBlockAsDouble() {return 0.0; }
	public final boolean getSubBlockAsBoolean() {
		if(subBlockParameter_!=null) { return true; }
		return false;
		}
	/**
	 * Reports [GROUP] for the sub block as well. Only the boolean view tells whether a sub block
	 * is set.
	 */
	public final String getSubBlockAsString() { return "[GROUP]"; }
	/**The block to do*/
	public final CodeBlockXGroup getSubBlock() { return subBlockParameter_; }
	/**Sets the value of subBlock parameter to value.*/
	public final void setSubBlock(CodeBlockXGroup value)
	{ subBlockParameter_ = value; }

	public final int getIsStrongAsInt() {return 0; }
	public final long getIsStrongAsLong() {return 0L; }
	public final double getIsStrongAsDouble() {return 0.0; }
	public final boolean getIsStrongAsBoolean() {
		return  isStrongParameter_;
		}
	public final String getIsStrongAsString() {return String.valueOf(isStrongParameter_); }
	public final boolean getIsStrong() { return isStrongParameter_; }
	public final void setIsStrong(boolean value) { isStrongParameter_ = value; }
	
	public final boolean constructorRefXOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) { return true; }
		
		target.print("new WhileX(function() { return ");
		HExpressionGroup conditional = this.getConditional();
		// The condition and sub block must both be non-null. For a condition c, a sub block
		// printing B and isStrong true, the text is new WhileX(function() { return c; }, B,
		// GT_STRONG_RUNNING ).
		conditional.outputTo(target);
		target.print("; }, ");
		CodeBlockXGroup subBlock = this.getSubBlock();
		// The sub block writes its own constructor form, so any CodeBlockXGroup, including another
		// loop, can nest here.
		subBlock.constructorRefXOutputTo(target);
		target.print(", ");
		boolean conditionalValue = this.getIsStrongAsBoolean();
		if(conditionalValue) {target.print("GT_STRONG_RUNNING");}
		else {target.print("GT_RUNNING");}
		target.print(" )");
		
		return false;
	}
	
	public final boolean declarationOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) { return true; }
		
		target.print("/* CB While loop */ ");
		target.newLine();
		return false;
	}

	public final boolean declarationYOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) { return true; }
		
		// 		while(condition) {subblock; if(condition) { yield GT_RUNNING; } }
		// while(
		target.print("while(");
		HExpressionGroup conditional = this.getConditional();
		conditional.outputTo(target);
		target.print(") ");
		target.print("{"); target.increaseIndent(); target.newLine();
		
			// subblock;
			CodeBlockXGroup subBlock = this.getSubBlock();
			// Inlines the sub block's generator form. A nested CBWaitUntilRenoir, for example,
			// contributes its own inner while loop and yields inside this one.
			subBlock.declarationYOutputTo(target);
			
			// yield;
			target.print("if(");
			// The second check means the pass that turns the condition false leaves the loop
			// without yielding.
			conditional = this.getConditional();
			conditional.outputTo(target);
			target.print(") ");
			target.print("{");
			// This form yields the status constant chosen by isStrong, as the constructor form does.
			target.increaseIndent(); target.newLine();
			
				// yield GT_RUNNING or GT_STRONG_RUNNING
				if(this.getIsStrongAsBoolean()) {target.print("yield GT_STRONG_RUNNING; ");}
				else {target.print("yield GT_RUNNING; ");}
				target.newLine();
				
			target.decreaseIndent(); target.print("}"); target.newLine();
		target.decreaseIndent(); target.print("}"); target.newLine();
		
		return false;
	}
	
	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) { return true; }
		
		return false;
	}
}
