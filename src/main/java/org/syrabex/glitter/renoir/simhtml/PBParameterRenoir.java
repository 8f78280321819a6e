/*
 * Holds one parameter name and prints it in three forms: as a bare argument, as an assignment into
 * a field of the same name with an added underscore, and as a read of that field through a
 * variable name the caller supplies. Unlike the expression classes it implements no interface, and
 * its outputTo prints nothing, only reporting the deletion state. Each of the three printing
 * methods returns true without output once markForDeletion has been called, and false otherwise.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class PBParameterRenoir
{
	private boolean isToDelete_;
	private String parameterNameParameter_;
	/**
	 * Holds the last variable name passed to getValueOutputTo; it stays null until that method has
	 * been called once.
	 */
	private String functionVariableNameForGetValueValue_;
	{
		isToDelete_ = false;
	}
	public PBParameterRenoir(String parameterName)
	{
		parameterNameParameter_ = parameterName;
	}
	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) return(true);
		return(false);
	}
	public final void reset() {;}
	public final void markForDeletion()
	{
		isToDelete_ = true;
	}
	public final int getParameterNameAsInt() { return(0); }
	public final long getParameterNameAsLong() { return(0); }
	public final double getParameterNameAsDouble() { return(0); }
	/**
	 * True means a name is present; the name's text is not checked, so an empty string also gives
	 * true.
	 */
	public final boolean getParameterNameAsBoolean()
	{
		if(parameterNameParameter_ != null)
			return(true);
		return(false);
	}
	public final String getParameterNameAsString() { return(parameterNameParameter_); }
	public final String getParameterName() { return(parameterNameParameter_); }
	public final void setParameterName(String value) { parameterNameParameter_ = value; }
	/**
	 * Prints only the name, with no separator, so the caller adds any commas between arguments.
	 */
	public final boolean argumentOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) return(true);
		target.print(getParameterName());
		return(false);
	}
	/**
	 * For the name "speed" this prints this.speed_ = speed; and then ends the line, so each
	 * assignment takes its own line.
	 */
	public final boolean assignmentOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) return(true);
		target.print("this.");
		target.print(getParameterName());
		target.print("_ = ");
		target.print(getParameterName());
		target.print(";");
		target.newLine();
		return(false);
	}
	/**
	 * For variable "f" and name "speed" this prints f.speed_ with no newline, so it can sit inside
	 * a larger expression.
	 */
	public final boolean getValueOutputTo(PrettyPrinter target, String functionVariableNameValue)
	{
		if(isToDelete_) return(true);
		// The argument is stored in a field so the private getter can read it, and it stays there
		// until the next call replaces it.
		functionVariableNameForGetValueValue_ = functionVariableNameValue;
		target.print(getFunctionVariableNameForGetValueValue());
		target.print(".");
		target.print(getParameterName());
		target.print("_");
		return(false);
	}
	private final String getFunctionVariableNameForGetValueValue() { return(functionVariableNameForGetValueValue_); }
}
