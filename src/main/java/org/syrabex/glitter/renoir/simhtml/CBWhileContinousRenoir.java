/*
 * Describes a loop block that runs its sub block once per step while a condition holds, printed
 * through a PrettyPrinter. The declaration form emits a class named WhileBlock plus the index,
 * whose doX runs one pass and returns a status. The constructor form emits a new expression for
 * that same class, so both depend on the same index. The generator form emits a while loop that
 * yields after each pass in which the condition still holds. isStrong picks GT_STRONG_RUNNING over
 * GT_RUNNING in both forms.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**Loops while condition is true, running the sub block once per step.*/
public final class CBWhileContinousRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;
	/**
	 * Numbers the generated class. Index 3 gives class WhileBlock3 in the declaration and new
	 * WhileBlock3() in the constructor form, so two loops sharing an index would produce the same
	 * class name.
	 */
	private int indexParameter_;
	private HExpressionGroup conditionalParameter_;
	private SimpleCodeMultiRenoir subBlockParameter_;
	private boolean isStrongParameter_;
	
	public CBWhileContinousRenoir(int index, HExpressionGroup conditional, SimpleCodeMultiRenoir subBlock, boolean isStrong)
	{
		indexParameter_ = index;
		conditionalParameter_ = conditional;
		subBlockParameter_ = subBlock;
		isStrongParameter_ = isStrong;
	}

	public final void reset() {}
	
	/**Marks the code object to be deleted and not processed*/
	public final void markForDeletion() { isToDelete_ = true; }
	
	// getters & setters
	public final int getIndexAsInt() {return indexParameter_; }
	public final long getIndexAsLong() {return indexParameter_; }
	public final double getIndexAsDouble() {return indexParameter_; }
	/**
	 * True only for a positive index, so 0 and negative indices read as false.
	 */
	public final boolean getIndexAsBoolean() {
		if(indexParameter_>0) {return true;} return false;
		}
	public final String getIndexAsString() {return String.valueOf(indexParameter_); }
	public final int getIndex() { return indexParameter_; }
	public final void setIndex(int value) { indexParameter_ = value; }
	
	public final int getConditionalAsInt() {return 0; }
	public final long getConditionalAsLong() {return 0L; }
	public final double getConditionalAsDouble() {return 0.0; }
	public final boolean getConditionalAsBoolean() {
		if(conditionalParameter_!=null) {return true;} return false;
		}
	public final String getConditionalAsString() {return "[GROUP]"; }
	/**What to check when continuation comes in.*/
	public final HExpressionGroup getConditional() { return conditionalParameter_; }
	public final void setConditional(HExpressionGroup value) { conditionalParameter_ = value; }

	public final int getSubBlockAsInt() {return 0; }
	public final long getSubBlockAsLong() {return 0L; }
	public final double getSubBlockAsDouble() {return 0.0; }
	public final boolean getSubBlockAsBoolean() {
		if(subBlockParameter_!=null) {return true;}
		return false;
		}
	public final String getSubBlockAsString() {return "[BLOCK]"; }
	public final SimpleCodeMultiRenoir getSubBlock() { return subBlockParameter_; }
	public final void setSubBlock(SimpleCodeMultiRenoir value) { subBlockParameter_ = value; }
	
	/**
	 * The numeric views return 0 even when isStrong is true. Only getIsStrong,
	 * getIsStrongAsBoolean and getIsStrongAsString reflect the flag.
	 */
	public final int getIsStrongAsInt() {return 0; }
	public final long getIsStrongAsLong() {return 0L; }
	public final double getIsStrongAsDouble() {return 0.0; }
	public final boolean getIsStrongAsBoolean() {
		return isStrongParameter_;
		}
	public final String getIsStrongAsString() {return String.valueOf(isStrongParameter_); }
	public final boolean getIsStrong() { return isStrongParameter_; }
	public final void setIsStrong(boolean value) { isStrongParameter_ = value; }
	
	public final boolean constructorRefXOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) {return true;}
		
		target.print("new WhileBlock");
		// pint writes the index directly after the class name with no separator. This matches the
		// name that declarationOutputTo prints.
		target.pint(this.getIndex());
		target.print("()");
		return false;
	}

	public final boolean declarationOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) {return true;}
		
		// class WhileBlock<n> {
		target.print("class WhileBlock");
		target.pint(this.getIndex());
		target.print(" ");
		target.print("{"); target.increaseIndent(); target.newLine();
		
			// reset() { }
			target.print("reset() { } "); target.newLine();
			// doX(continuation) { // process here }
			target.print("doX(continuation) "); target.print("{"); target.increaseIndent();
			target.newLine();
			
				// if(condition) {
				target.print("if(");
				HExpressionGroup conditional = this.getConditional();
				// The condition must be non-null. It is printed twice, once here as the guard and
				// again in the return statement below.
				conditional.outputTo(target);
				target.print(")");
				target.print("{");
				target.increaseIndent(); target.newLine();
				
					// subblock
					SimpleCodeMultiRenoir subBlock = this.getSubBlock();
					// The sub block must be non-null. Its outputTo text becomes the body of one
					// pass.
					subBlock.outputTo(target);
					
					//return condition ? GT_STRONG_RUNNING/GT_RUNNING : GT_ENDED ;
					target.print("return ");
					// The condition is checked again after the pass. With isStrong false the text
					// is return c ? GT_RUNNING : GT_ENDED;, so a pass that makes c false reports
					// GT_ENDED at once rather than on a later call.
					conditional = this.getConditional();
					conditional.outputTo(target);
					target.print(" ? ");
					boolean isStrong = this.getIsStrongAsBoolean();
					if(isStrong) {target.print("GT_STRONG_RUNNING");}
					else {target.print("GT_RUNNING");}
					target.print(" : GT_ENDED; "); target.newLine();
					
				// When the guard fails before any pass, doX returns GT_ENDED without running the
				// sub block.
				target.decreaseIndent(); target.print("} else {");
				target.newLine(); target.increaseIndent();
				
					// return GT_ENDED;
					target.print("return GT_ENDED; "); target.newLine();
					
				// The three closing braces close the if-else, doX and the class, in that order.
				// Each follows a decreaseIndent paired with an increaseIndent above.
				target.decreaseIndent(); target.print("}"); target.newLine();
			target.decreaseIndent(); target.print("}"); target.newLine();
		target.decreaseIndent(); target.print("}");
		target.newLine();
		return false;
	}

	public final boolean declarationYOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) { return true; }
		
		// while(condition) {subblock; if(condition) { yield; } }
		// while(
		target.print("while(");
		HExpressionGroup conditional = this.getConditional();
		conditional.outputTo(target);
		target.print(") ");
		target.print("{"); target.increaseIndent(); target.newLine();
		
			// subblock;
			SimpleCodeMultiRenoir subBlock = this.getSubBlock();
			subBlock.outputTo(target);
			
			// yield;
			target.print("if(");
			// The second check skips the yield on the pass that makes the condition false, so the
			// loop ends without an extra step.
			conditional = this.getConditional();
			conditional.outputTo(target);
			target.print(") ");
			target.print("{");
			target.increaseIndent(); target.newLine();
			
				// yield important
				target.print("yield ");
				// The same isStrong choice as the declaration form, here emitted as yield
				// GT_STRONG_RUNNING; or yield GT_RUNNING;.
				boolean isStrong = this.getIsStrongAsBoolean();
				if(isStrong) { target.print("GT_STRONG_RUNNING"); }
				else { target.print("GT_RUNNING"); }
				target.print("; "); target.newLine();
				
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
