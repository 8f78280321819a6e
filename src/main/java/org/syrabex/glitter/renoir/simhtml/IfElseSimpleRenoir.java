/*
 * Renders a two-branch conditional statement through a PrettyPrinter. outputTo prints the header
 * with the condition group printed inline, then prints the true block and the false block, each
 * inside its own braces. Each block is a multi-statement renderer that prints its own lines. For
 * condition x with blocks A and B, the output is if(x) {, then A, then } else {, then B, then },
 * with each block printed at a raised indent level. After markForDeletion, every later outputTo
 * prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IfElseSimpleRenoir implements SimpleCodeGroup {

	/**
	 * Only markForDeletion sets this, and the empty reset does not clear it.
	 */
	private boolean isToDelete_ = false;

	// Parameterised Constructor
	public IfElseSimpleRenoir (HExpressionGroup conditional, SimpleCodeMultiRenoir trueStatements, SimpleCodeMultiRenoir falseStatements) {

		this.conditionalParameter_ = conditional;
		this.trueStatementsParameter_ = trueStatements;
		this.falseStatementsParameter_ = falseStatements;

	}

	// ---------- MANDATORY (ABSTRACT) METHODS BELOW THIS LINE ---------- //

	@Override
	public final boolean outputTo (PrettyPrinter output) {
		// Returning true tells the caller the whole statement, including both blocks, was
		// suppressed.
		if (isToDelete_) {
			// Variable or value is to be ignored
			return true;
		}
		
		output.print ("if(");
		HExpressionGroup conditionalItem = getConditional();
		// The condition and both blocks must be non-null by this point, because each is
		// dereferenced without a check.
		conditionalItem.outputTo (output);
		output.print (") ");
		output.print ("{");
		// Each increaseIndent has a matching decreaseIndent in the same branch, so the printer's
		// indent level is back where it started once this statement is printed.
		output.increaseIndent();
		output.newLine();
		SimpleCodeMultiRenoir multiStatementTrueItem = getTrueStatements();
		multiStatementTrueItem.outputTo (output);
		// The indent is lowered before the closing brace, so it is not left raised for whatever
		// the caller prints next.
		output.decreaseIndent();
		output.print ("}");
		// The else keyword goes on the same line as the true block's closing brace.
		output.print (" else ");
		output.print ("{");
		output.increaseIndent();
		output.newLine();
		SimpleCodeMultiRenoir multiStatementFalseItem = getFalseStatements();
		// The false block is printed the same way as the true block, between its own raise and
		// lowering of the indent.
		multiStatementFalseItem.outputTo (output);
		output.decreaseIndent();
		output.print ("}");
		// The trailing newline ends the statement, so the next statement starts on its own line.
		output.newLine();
		
		return false;
	}

	public final void reset () {

	}

	public final void markForDeletion () {
		isToDelete_ = true;
	}

	// ---------- MANDATORY (ABSTRACT) METHODS ABOVE THIS LINE ---------- //

	// Methods
	private HExpressionGroup conditionalParameter_;

	/**
	 * Returns 0 whatever the condition group holds; the long and double forms below do the same.
	 */
	public final int getConditionalAsInt () {
		return  0;
	}

	public final long getConditionalAsLong () {
		return 0L;
	}

	public final double getConditionalAsDouble () {
		return 0.0;
	}

	/**
	 * True for any non-null condition, false for null; the block forms below follow the same rule.
	 */
	public final boolean getConditionalAsBoolean () {
		if (conditionalParameter_ != null) {
			return true;
		}
		return false;
	}

	public final String getConditionalAsString () {
		
		// Groups report the fixed text [GROUP], while the two statement blocks below report
		// [BLOCK].
		return "[GROUP]";
	}

	// Getter, does not cast constant
	public final HExpressionGroup getConditional () {
		return conditionalParameter_;
	}

	// Setter
	public final void setConditional (HExpressionGroup value) {
		conditionalParameter_ = value;
	}
	private SimpleCodeMultiRenoir trueStatementsParameter_;

	public final int getTrueStatementsAsInt () {
		return  0;
	}

	public final long getTrueStatementsAsLong () {
		return 0L;
	}

	public final double getTrueStatementsAsDouble () {
		return 0.0;
	}

	public final boolean getTrueStatementsAsBoolean () {
		if (trueStatementsParameter_ != null) {
			return true;
		}
		return false;
	}

	public final String getTrueStatementsAsString () {
		
		return "[BLOCK]";
	}

	// Getter, does not cast constant
	public final SimpleCodeMultiRenoir getTrueStatements () {
		return trueStatementsParameter_;
	}

	// Setter
	public final void setTrueStatements (SimpleCodeMultiRenoir value) {
		trueStatementsParameter_ = value;
	}
	private SimpleCodeMultiRenoir falseStatementsParameter_;

	public final int getFalseStatementsAsInt () {
		return  0;
	}

	public final long getFalseStatementsAsLong () {
		return 0L;
	}

	public final double getFalseStatementsAsDouble () {
		return 0.0;
	}

	public final boolean getFalseStatementsAsBoolean () {
		if (falseStatementsParameter_ != null) {
			return true;
		}
		return false;
	}

	public final String getFalseStatementsAsString () {
		
		return "[BLOCK]";
	}

	// Getter, does not cast constant
	public final SimpleCodeMultiRenoir getFalseStatements () {
		return falseStatementsParameter_;
	}

	// Setter
	public final void setFalseStatements (SimpleCodeMultiRenoir value) {
		falseStatementsParameter_ = value;
	}
}
