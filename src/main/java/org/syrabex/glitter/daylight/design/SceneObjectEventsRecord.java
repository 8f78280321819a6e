/*
 * Wraps a two-field "SceneObjectEvents" runtime object whose field 0 holds an array of scene-start
 * code records and field 1 an array of click records. Each list has three ways in: set installs
 * records the caller built, create replaces the list with a given number of blank bound records,
 * and add appends one blank record. setup attaches the object to a host value, and the record is
 * unbound until it is called.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class SceneObjectEventsRecord
{
	private final GRuntimeObject					value_;
	
	public SceneObjectEventsRecord()
	{
		value_ = new GRuntimeObject(2,"SceneObjectEvents");
	}
	
	public final SceneObjectEventsRecord setup(final GRuntimeValue g)
	{
		g.setAsRuntimeObjectNoNotify(value_,true,null);
		return(this);
	}
	
	public final GRuntimeObject getBaseValueX()
	{
		return value_;
	}
	
	/**
	 * Wraps each record's object in a fresh value and replaces field 0 in input order; a null
	 * array or null element throws NullPointerException.
	 */
	public final void setSceneStartCodeRecords(final OnSceneStartXRecord[] value)
	{
		final int ln = value.length;
		final GRuntimeValue[] values = new GRuntimeValue[ln];
		for(int i=0;i<ln;i++)
		{
			final OnSceneStartXRecord gx = value[i];
			final GRuntimeValue v = new GRuntimeValue();
			v.setAsRuntimeObjectNoNotify(gx.getBaseValueX());
			values[i] = v;
		}
		final GRuntimeValue vf = value_.getField(0);
		vf.setAsArray(values);
	}
	
	/**
	 * Replaces field 0 with ln blank records, each already bound; for example ln = 0 leaves an
	 * empty list, and a negative ln throws NegativeArraySizeException.
	 */
	public final OnSceneStartXRecord[] createSceneStartCodeRecords(final int ln)
	{
		final GRuntimeValue[] values = new GRuntimeValue[ln];
		final OnSceneStartXRecord[] vgn = new OnSceneStartXRecord[ln];
		for(int i=0;i<ln;i++)
		{
			final GRuntimeValue v = new GRuntimeValue();
			values[i] = v;
			final OnSceneStartXRecord g = new OnSceneStartXRecord();
			g.setup(v);
			vgn[i] = g;
		}
		final GRuntimeValue vf = value_.getField(0);
		vf.setAsArray(values);
		return(vgn);
	}
	
	/**
	 * Appends to the current field 0 list instead of replacing it.
	 */
	public final OnSceneStartXRecord addSceneStartCodeRecord()
	{
		final GRuntimeValue v = new GRuntimeValue();
		final GRuntimeValue vf = value_.getField(0);
		vf.addElement(v);
		final OnSceneStartXRecord g = new OnSceneStartXRecord();
		g.setup(v);
		return(g);
	}
	
	/**
	 * Works like setSceneStartCodeRecords, but on the click list in field 1.
	 */
	public final void setOnClicksRecords(final OnClickRecord[] value)
	{
		final int ln = value.length;
		final GRuntimeValue[] values = new GRuntimeValue[ln];
		for(int i=0;i<ln;i++)
		{
			final OnClickRecord gx = value[i];
			final GRuntimeValue v = new GRuntimeValue();
			v.setAsRuntimeObjectNoNotify(gx.getBaseValueX());
			values[i] = v;
		}
		final GRuntimeValue vf = value_.getField(1);
		vf.setAsArray(values);
	}
	
	/**
	 * Replaces field 1 with ln blank click records, each bound before being returned for filling.
	 */
	public final OnClickRecord[] createOnClicksRecords(final int ln)
	{
		final GRuntimeValue[] values = new GRuntimeValue[ln];
		final OnClickRecord[] vgn = new OnClickRecord[ln];
		for(int i=0;i<ln;i++)
		{
			final GRuntimeValue v = new GRuntimeValue();
			values[i] = v;
			final OnClickRecord g = new OnClickRecord();
			g.setup(v);
			vgn[i] = g;
		}
		final GRuntimeValue vf = value_.getField(1);
		vf.setAsArray(values);
		return(vgn);
	}
	
	/**
	 * Appends one click record to field 1, keeping the existing ones.
	 */
	public final OnClickRecord addOnClicksRecord()
	{
		final GRuntimeValue v = new GRuntimeValue();
		final GRuntimeValue vf = value_.getField(1);
		vf.addElement(v);
		final OnClickRecord g = new OnClickRecord();
		g.setup(v);
		return(g);
	}
}
