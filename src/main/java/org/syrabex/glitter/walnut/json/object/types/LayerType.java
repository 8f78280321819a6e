/*
 * Immutable holder for one int value, set at construction and read back unchanged.
 */
package org.syrabex.glitter.walnut.json.object.types;

public final class LayerType
{
	private final int value_;
	
	public LayerType(int value)
	{
		value_ = value;
	}
	
	public final int getValue()
	{
		return value_;
	}

}
