/*
 * Static helpers that convert strings and longs to primitive values.
 */
package org.syrabex.taltavex.runtime;

public class AustenUtil
{
	/**
	 * Unparseable input prints a stack trace and yields 0; the other parsers let their exceptions
	 * propagate.
	 */
	public static final int toInt(String value)
	{
		try
		{
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
			
			return 0;
		}
	}
	
	public static final int longToInt(long value)
	{
		return (int) value;
	}
	
	public static final long toLong(String value)
	{
		return Long.parseLong(value);
	}
	
	public static final double toDouble(String value)
	{
		return Double.parseDouble(value);
	}
	
	public static final boolean toBoolean(String value)
	{
		return Boolean.parseBoolean(value);
	}
}
