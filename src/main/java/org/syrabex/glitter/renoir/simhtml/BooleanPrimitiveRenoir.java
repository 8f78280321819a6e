/*
 * Wraps one boolean literal. outputTo writes it through the printer's pboolean, and
 * asStringOutputTo writes the same value enclosed in double quotes for use inside string
 * constants. Once markForDeletion has set the flag, both output methods print nothing and return
 * true. The value accessors return the stored boolean or its String.valueOf text, while the int,
 * long and double forms return zero.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

// Primitive static boolean
public final class BooleanPrimitiveRenoir implements PrimitiveValueGroup
{
	private boolean isToDelete_ = false;
	public BooleanPrimitiveRenoir(boolean aValue)
	{
		valueParameter_ = aValue;
	}

	
	// Basic support.
	@Override
	public final boolean outputTo(PrettyPrinter aPp)
	{
		if(this.isToDelete_) return true;
		aPp.pboolean(getValue());
		return false;
	}
	
	
	public final void reset() { }
	
	public final void markForDeletion() { this.isToDelete_ = true; }
	
	
	// Int (bit-wise width ok)
	public final int getValueAsInt() { return 0; }
	// Long
	public final long getValueAsLong() { return 0L; }
	// Double
	public final double getValueAsDouble() { return 0.0; }
	// Boolean (false only if default)
	public final boolean getValueAsBoolean() { return valueParameter_; }
	// (String)
	public final String getValueAsString() { return String.valueOf(valueParameter_); }
	
	private boolean valueParameter_;
	// parameter value
	public final boolean getValue() { return this.valueParameter_; }
	/**
	 * Changing the value after construction affects every later output call, because both output
	 * methods read it through getValue.
	 */
	public final void setValue(boolean a) { this.valueParameter_ = a; }
	
	// as part of string constants
	@Override
	public final boolean asStringOutputTo(PrettyPrinter aPp)
	{
		if(this.isToDelete_) return true;
		// For value true this prints three pieces, a quote, true and a quote, giving the literal
		// "true" with its quotes.
		aPp.print("\""); aPp.pboolean(getValue()); aPp.print("\"");
		return false;
	}
	

}
