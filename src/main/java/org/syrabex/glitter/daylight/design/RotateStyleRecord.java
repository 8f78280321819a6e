/*
 * Wraps a two-field "RotateStyle" runtime object holding the left-right rotation flag in field 0
 * and the normal rotation flag in field 1. It is built unbound, filled through the constructor or
 * setAllAttributes, and attached to a host value by setup, which returns this for chaining.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class RotateStyleRecord
{
	private final GRuntimeObject					value_;
	
	public RotateStyleRecord()
	{
		value_ = new GRuntimeObject(2,"RotateStyle");
	}
	
	public RotateStyleRecord(final boolean leftRightRotateValue,final boolean normalRotateValue)
	{
		value_ = new GRuntimeObject(2,"RotateStyle");
		value_.getField(0).setAsBooleanNoNotify(leftRightRotateValue);
		value_.getField(1).setAsBooleanNoNotify(normalRotateValue);
	}
	
	public final RotateStyleRecord setup(final GRuntimeValue g)
	{
		g.setAsRuntimeObjectNoNotify(value_,true,null);
		return(this);
	}
	
	public final GRuntimeObject getBaseValueX()
	{
		return value_;
	}
	
	public final RotateStyleRecord setAllAttributes(final boolean leftRightRotateValue,final boolean normalRotateValue)
	{
		value_.getField(0).setAsBooleanNoNotify(leftRightRotateValue);
		value_.getField(1).setAsBooleanNoNotify(normalRotateValue);
		return(this);
	}
}
