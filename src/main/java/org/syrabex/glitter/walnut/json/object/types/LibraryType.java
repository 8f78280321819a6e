/*
 * Immutable holder for one int value, set at construction and read back unchanged.
 */
package org.syrabex.glitter.walnut.json.object.types;

public final class LibraryType
{
	private final int value_;
	
	public LibraryType(int value)
	{
		value_ = value;
	}
	
	public final int getValue()
	{
		return value_;
	}

}
