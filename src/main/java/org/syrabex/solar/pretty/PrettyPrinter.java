/*
 * Output interface for text writers, where every write method returns the printer so calls can be
 * chained. Helpers such as DelimiterTracker and PrettyUtils build delimited lists and escaped
 * strings on top of it. Implementations decide how values, indentation and break points are
 * rendered, and only newLineIf has a body here.
 */
package org.syrabex.solar.pretty;

public interface PrettyPrinter
{
	public int getCharacterCount();

	public PrettyPrinter breakPoint();

	public PrettyPrinter increaseIndent();

	public PrettyPrinter decreaseIndent();

	public PrettyPrinter pstring(String text);

	public PrettyPrinter pstrings(String[] values);

	public PrettyPrinter print(String value);

	public PrettyPrinter println(String value);

	public PrettyPrinter pjava(String value, boolean newLine);

	public PrettyPrinter pdouble(double value);

	public PrettyPrinter pdoubleln(double value);

	public PrettyPrinter pint(int value);

	public PrettyPrinter pintln(int value);

	public PrettyPrinter pchar(char value);

	public PrettyPrinter pcharln(char value);

	public PrettyPrinter pboolean(boolean value);

	public PrettyPrinter pbooleanln(boolean value);

	public PrettyPrinter pbooleans(boolean[] values);

	public PrettyPrinter pints(int[] values);

	public PrettyPrinter pdoubles(double[] values);

	public PrettyPrinter prints(Object[] values);

	public PrettyPrinter prints(Object[] values, String delimiter);

	public PrettyPrinter pobject(Object value);

	public PrettyPrinter jbug(String string);

	public PrettyPrinter space();

	public PrettyPrinter tab();

	public PrettyPrinter newLine();

	/**
	 * Goes through newLine, so an implementation's own line-break handling also applies here.
	 */
	public default PrettyPrinter newLineIf(boolean doNewLine)
	{
		if (doNewLine)
		{
			newLine();
		}
		return this;
	}

	public PrettyPrinter pstrings(String[] values, String delimiter);

	public PrettyPrinter pdoubles(double[] values, String delimiter);

	public PrettyPrinter pints(int[] values, String delimiter);

	public PrettyPrinter plongs(long[] values, String delimiter);

	public PrettyPrinter pbooleans(boolean[] values, String delimiter);

	public PrettyPrinter plong(long value);

	public void ensureBufferSpace(int length);
}
