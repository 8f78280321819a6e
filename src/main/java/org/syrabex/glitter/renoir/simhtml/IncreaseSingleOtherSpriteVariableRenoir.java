/*
 * Emits a statement that raises a variable belonging to another sprite, chosen by index, by an
 * expression's value. outputTo writes nothing itself. It passes the printer, the stored sprite
 * index, the fixed name currentSpecifics and the value group to the variable's
 * increaseOtherValueOutputTo, so the variable decides the exact text. The sprite index is a plain
 * int, so its typed getters give real conversions, while the group-typed members give
 * placeholders. After markForDeletion, every later outputTo prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IncreaseSingleOtherSpriteVariableRenoir implements SimpleCodeGroup {

	/**
	 * Only markForDeletion sets this, and the empty reset does not clear it.
	 */
	private boolean isToDelete_ = false;

	// Parameterised Constructor
	public IncreaseSingleOtherSpriteVariableRenoir (SingleVariableRenoir variable, int spriteIndex, HExpressionGroup value) {

		this.variableParameter_ = variable;
		this.spriteIndexParameter_ = spriteIndex;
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
		// The variable must be non-null, because it is dereferenced without a check; the sprite
		// index is passed as stored, with no range check here.
		variableItem.increaseOtherValueOutputTo (output, getSpriteIndex(), "currentSpecifics", getValue());
		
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
	 * A fixed placeholder; only outputTo produces the variable's text.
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
	/**
	 * Any int is accepted, including zero and negative values, by the constructor and by
	 * setSpriteIndex.
	 */
	private int spriteIndexParameter_;

	// Getter, returns this object after being cast to the right type
	public final int getSpriteIndexAsInt () {
		return  spriteIndexParameter_;
	}

	public final long getSpriteIndexAsLong () {
		// Widening int to long is exact, so an index of 7 comes back as 7L.
		return this.spriteIndexParameter_;
	}

	public final double getSpriteIndexAsDouble () {
		return (double) this.spriteIndexParameter_;
	}

	public final boolean getSpriteIndexAsBoolean () {
		// Only positive indices count as true: an index of 3 gives true, while 0 or -1 gives
		// false.
		if (this.spriteIndexParameter_ > 0) {
			return true;
		}
		return false;
	}

	public final String getSpriteIndexAsString () {
		
		// Gives the decimal form of the index; 12 becomes "12" and -1 becomes "-1".
		return String.valueOf (this.spriteIndexParameter_);
	}

	// Getter, does not cast constant
	public final int getSpriteIndex () {
		return this.spriteIndexParameter_;
	}

	// Setter
	public final void setSpriteIndex (int value) {
		this.spriteIndexParameter_ = value;
	}
	private HExpressionGroup valueParameter_;

	/**
	 * Returns 0 whatever the value group holds; the long and double forms below do the same.
	 */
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
