/*
 * Wraps a six-field "ProcedureBlock" runtime object: fields 0 to 3 hold the index, base name,
 * turbo flag and maximum run time in milliseconds, field 4 a code block group and field 5 an array
 * of parameter records. A record is built unbound and setup then attaches it to a host
 * GRuntimeValue. The create and add methods build child records already bound into fields 4 and 5,
 * while the set methods install objects the caller built.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class ProcedureBlockRecord
{
	private final GRuntimeObject					value_;
	
	/**
	 * Leaves all six fields as the GRuntimeObject constructor creates them; fill them with
	 * setAllAttributes and the child methods.
	 */
	public ProcedureBlockRecord()
	{
		value_ = new GRuntimeObject(6,"ProcedureBlock");
	}
	
	public ProcedureBlockRecord(final int indexValue,final String baseNameValue,final boolean isTurboValue,final int maxRunTimeMillisValue)
	{
		value_ = new GRuntimeObject(6,"ProcedureBlock");
		value_.getField(0).setAsIntNoNotify(indexValue);
		value_.getField(1).setAsStringNoNotify(baseNameValue);
		value_.getField(2).setAsBooleanNoNotify(isTurboValue);
		value_.getField(3).setAsIntNoNotify(maxRunTimeMillisValue);
	}
	
	/**
	 * Attaches the record to its host value; returns this so it can follow a constructor in one
	 * expression.
	 */
	public final ProcedureBlockRecord setup(final GRuntimeValue g)
	{
		g.setAsRuntimeObjectNoNotify(value_,true,null);
		return(this);
	}
	
	public final GRuntimeObject getBaseValueX()
	{
		return value_;
	}
	
	public final ProcedureBlockRecord setAllAttributes(final int indexValue,final String baseNameValue,final boolean isTurboValue,final int maxRunTimeMillisValue)
	{
		value_.getField(0).setAsIntNoNotify(indexValue);
		value_.getField(1).setAsStringNoNotify(baseNameValue);
		value_.getField(2).setAsBooleanNoNotify(isTurboValue);
		value_.getField(3).setAsIntNoNotify(maxRunTimeMillisValue);
		return(this);
	}
	
	/**
	 * Replaces field 5 with one element per given record, in input order; a null array or null
	 * element throws NullPointerException.
	 */
	public final void setParametersRecords(final PBParameterRecord[] value)
	{
		final int ln = value.length;
		final GRuntimeValue[] values = new GRuntimeValue[ln];
		for(int i=0;i<ln;i++)
		{
			final PBParameterRecord gx = value[i];
			final GRuntimeValue v = new GRuntimeValue();
			v.setAsRuntimeObjectNoNotify(gx.getBaseValueX());
			values[i] = v;
		}
		final GRuntimeValue vf = value_.getField(5);
		vf.setAsArray(values);
	}
	
	/**
	 * Builds ln blank parameter records, each bound to a new value, and installs them as field 5,
	 * replacing earlier parameters; a negative ln throws NegativeArraySizeException.
	 */
	public final PBParameterRecord[] createParametersRecords(final int ln)
	{
		final GRuntimeValue[] values = new GRuntimeValue[ln];
		final PBParameterRecord[] vgn = new PBParameterRecord[ln];
		for(int i=0;i<ln;i++)
		{
			final GRuntimeValue v = new GRuntimeValue();
			values[i] = v;
			final PBParameterRecord g = new PBParameterRecord();
			g.setup(v);
			vgn[i] = g;
		}
		final GRuntimeValue vf = value_.getField(5);
		vf.setAsArray(values);
		return(vgn);
	}
	
	/**
	 * Appends one blank parameter record to field 5, keeping those already there, and returns it
	 * for filling.
	 */
	public final PBParameterRecord addParametersRecord()
	{
		final GRuntimeValue v = new GRuntimeValue();
		final GRuntimeValue vf = value_.getField(5);
		vf.addElement(v);
		final PBParameterRecord g = new PBParameterRecord();
		g.setup(v);
		return(g);
	}
	
	public final void setCodeXGroup(final CodeBlockXGroup value)
	{
		value_.getField(4).setAsRuntimeObjectNoNotify(value.getBaseValueX());
	}
	
	public final CodeBlockXGroup createCodeXGroup()
	{
		// The group receives field 4 directly, so it is built in place rather than installed
		// afterwards as setCodeXGroup does.
		final CodeBlockXGroup rg = new CodeBlockXGroup(value_.getField(4));
		return(rg);
	}
}
