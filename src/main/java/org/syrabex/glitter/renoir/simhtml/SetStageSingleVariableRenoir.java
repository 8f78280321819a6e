/*
 * Hands a stage-level variable assignment to the held SingleVariableRenoir instead of printing
 * text itself: it passes the printer, the receiver name currentSpecifics and its value expression
 * to setStageValueOutputTo, which decides what is written. Both the variable and the value can be
 * replaced by setters before output, and markForDeletion suppresses output entirely.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetStageSingleVariableRenoir implements SimpleCodeGroup {

	public SetStageSingleVariableRenoir(final SingleVariableRenoir variable,
									final HExpressionGroup value) {
		super();
		variableParameter_ = variable;
		valueParameter_ = value;
	}

	@Override
	public final boolean outputTo(final PrettyPrinter target) {

		// A marked node delegates nothing and returns true; an unmarked one delegates once and
		// returns false.
		if (isToDelete_) {
			return true;
		}
		
		// Both fields are read at output time, so the variable must be non-null here; what the
		// value may be is up to setStageValueOutputTo.
		final SingleVariableRenoir v = this.getVariable();
		v.setStageValueOutputTo(target, 
							"currentSpecifics",
							this.getValue());
		
		// No newLine is printed here, unlike the sibling nodes, so line layout is left to
		// setStageValueOutputTo.
		return false;
	}

	public final void reset() {
		// TODO reset parameter here ...
	}

	public final void markForDeletion() {
		// TODO maybe reset the parameters ?
		isToDelete_ = true;
	}

	private boolean isToDelete_ = false;

	public final int getVariableAsInt() {
		return 0; // TODO placeholder ...
	}

	public final long getVariableAsLong() {
		return 0L; // TODO placeholder ...
	}

	public final double getVariableAsDouble() {
		return 0.0; // TODO placeholder ...
	}

	public final boolean getVariableAsBoolean() {
		// True while a variable is held, regardless of which one.
		return (variableParameter_ != null); // TODO placeholder ...
	}

	public final String getVariableAsString() {
		return "[BLOCK]"; // TODO placeholder ...
	}

	private SingleVariableRenoir variableParameter_;

	public final SingleVariableRenoir getVariable() {
		return this.variableParameter_;
	}

	public final void setVariable(final SingleVariableRenoir value) {
		this.variableParameter_ = value;
	}

	public final int getValueAsInt() {
		return 0; // TODO placeholder ...
	}

	public final long getValueAsLong() {
		return 0L; // TODO placeholder ...
	}

	public final double getValueAsDouble() {
		return 0.0; // TODO placeholder ...
	}

	public final boolean getValueAsBoolean() {
		// Likewise true while a value expression is held.
		return (valueParameter_ != null); // TODO placeholder ...
	}

	public final String getValueAsString() {
		return "[GROUP]"; // TODO placeholder ...
	}

	private HExpressionGroup valueParameter_;

	public final HExpressionGroup getValue() {
		return this.valueParameter_;
	}

	public final void setValue(final HExpressionGroup value) {
		this.valueParameter_ = value;
	}

}
