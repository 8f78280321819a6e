/*
 * Emits a statement that raises a variable by an expression's value, writing nothing itself.
 * outputTo passes the printer, the fixed name currentSpecifics and the value group to the
 * variable's increaseValueOutputTo. The variable therefore decides the exact text, and the value
 * group is printed only if that method prints it. After markForDeletion, every later outputTo
 * prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IncreaseSingleLocalVariableRenoir implements SimpleCodeGroup {

	/**
	 * Only markForDeletion sets this, and the empty reset does not clear it.
	 */
	private boolean isToDelete_ = false;

	// Parameterised Constructor
	public IncreaseSingleLocalVariableRenoir (SingleVariableRenoir variable, HExpressionGroup value) {

		this.variableParameter_ = variable;
		this.valueParameter_ = value;

	}

	// ---------- MANDATORY (ABSTRACT) METHODS BELOW THIS LINE ---------- //

	@Override
	public final boolean outputTo (PrettyPrinter output) {
		// Returning true tells the caller the statement was suppressed; the variable is not asked
		// to print.
		if (isToDelete_) {
			// Variable or value is to be ignored
			return true;
		}
		
		SingleVariableRenoir variableItem = getVariable();
		// The variable must be non-null here, because it is dereferenced without a check; the
		// value is passed on as it stands, null included.
		variableItem.increaseValueOutputTo (output, "currentSpecifics", getValue());
		
		return false;
	}

	public final void reset () {

	}

	public final void markForDeletion () {
		isToDelete_ = true;
	}

	// ---------- MANDATORY (ABSTRACT) METHODS ABOVE THIS LINE ---------- //

	// Methods
	private SingleVariableRenoir variableParameter_;

	/**
	 * Returns 0 whatever the variable holds; the long and double forms below do the same.
	 */
	public final int getVariableAsInt () {
		return  0;
	}

	public final long getVariableAsLong () {
		return 0L;
	}

	public final double getVariableAsDouble () {
		return 0.0;
	}

	public final boolean getVariableAsBoolean () {
		if (variableParameter_ != null) {
			return true;
		}
		return false;
	}

	/**
	 * The variable reports [BLOCK], while the value group below reports [GROUP].
	 */
	public final String getVariableAsString () {
		
		return "[BLOCK]";
	}

	// Getter, does not cast constant
	public final SingleVariableRenoir getVariable () {
		return variableParameter_;
	}

	// Setter
	public final void setVariable (SingleVariableRenoir value) {
		variableParameter_ = value;
	}
	private HExpressionGroup valueParameter_;

	public final int getValueAsInt () {
		return  0;
	}

	public final long getValueAsLong () {
		return 0L;
	}

	public final double getValueAsDouble () {
		return 0.0;
	}

	/**
	 * True for any non-null value group, false for null.
	 */
	public final boolean getValueAsBoolean () {
		if (valueParameter_ != null) {
			return true;
		}
		return false;
	}

	public final String getValueAsString () {
		
		return "[GROUP]";
	}

	// Getter, does not cast constant
	public final HExpressionGroup getValue () {
		return valueParameter_;
	}

	// Setter
	public final void setValue (HExpressionGroup value) {
		valueParameter_ = value;
	}
}
