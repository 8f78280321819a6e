/*
 * Wraps an eleven-field "SceneSpriteSetup" runtime object describing a sprite placed in a scene:
 * index, position, clock angle, scale, visibility, clone flag and costume index as plain fields,
 * plus three nested parts. Field 4 holds a rotate style record, field 9 a base sprite record and
 * field 10 an array of event records. The constructor and setAllAttributes skip these three, which
 * are filled only through the set, create and add methods. Like the other records it is built
 * unbound and attached to a host value by setup.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class SceneSpriteSetupRecord
{
	/**
	 * Field layout: 0 index, 1 x, 2 y, 3 clock angle, 4 rotate style, 5 scale, 6 visible, 7 clone,
	 * 8 costume index, 9 base sprite, 10 events.
	 */
	private final GRuntimeObject					value_;
	
	public SceneSpriteSetupRecord()
	{
		value_ = new GRuntimeObject(11,"SceneSpriteSetup");
	}
	
	/**
	 * Writes fields 0 to 3 and 5 to 8; field 4 is skipped, so from scaleValue on each field index
	 * runs one ahead of the argument's position.
	 */
	public SceneSpriteSetupRecord(final int sceneSpriteIndexValue,final double initialXValue,final double initialYValue,final double clockAngleValue,final double scaleValue,final boolean isVisibleValue,final boolean isCloneValue,final int costumeIndexValue)
	{
		value_ = new GRuntimeObject(11,"SceneSpriteSetup");
		value_.getField(0).setAsIntNoNotify(sceneSpriteIndexValue);
		value_.getField(1).setAsDoubleNoNotify(initialXValue);
		value_.getField(2).setAsDoubleNoNotify(initialYValue);
		value_.getField(3).setAsDoubleNoNotify(clockAngleValue);
		value_.getField(5).setAsDoubleNoNotify(scaleValue);
		value_.getField(6).setAsBooleanNoNotify(isVisibleValue);
		value_.getField(7).setAsBooleanNoNotify(isCloneValue);
		value_.getField(8).setAsIntNoNotify(costumeIndexValue);
	}
	
	public final SceneSpriteSetupRecord setup(final GRuntimeValue g)
	{
		g.setAsRuntimeObjectNoNotify(value_,true,null);
		return(this);
	}
	
	public final GRuntimeObject getBaseValueX()
	{
		return value_;
	}
	
	/**
	 * Overwrites the same eight plain fields as the constructor and leaves fields 4, 9 and 10
	 * untouched.
	 */
	public final SceneSpriteSetupRecord setAllAttributes(final int sceneSpriteIndexValue,final double initialXValue,final double initialYValue,final double clockAngleValue,final double scaleValue,final boolean isVisibleValue,final boolean isCloneValue,final int costumeIndexValue)
	{
		value_.getField(0).setAsIntNoNotify(sceneSpriteIndexValue);
		value_.getField(1).setAsDoubleNoNotify(initialXValue);
		value_.getField(2).setAsDoubleNoNotify(initialYValue);
		value_.getField(3).setAsDoubleNoNotify(clockAngleValue);
		value_.getField(5).setAsDoubleNoNotify(scaleValue);
		value_.getField(6).setAsBooleanNoNotify(isVisibleValue);
		value_.getField(7).setAsBooleanNoNotify(isCloneValue);
		value_.getField(8).setAsIntNoNotify(costumeIndexValue);
		return(this);
	}
	
	/**
	 * Installs a rotate style the caller built; the two create methods instead build a new record
	 * bound into field 4.
	 */
	public final void setRotateStyleRecord(final RotateStyleRecord value)
	{
		value_.getField(4).setAsRuntimeObjectNoNotify(value.getBaseValueX());
	}
	
	public final RotateStyleRecord createRotateStyleRecord()
	{
		final RotateStyleRecord rg = new RotateStyleRecord();
		rg.setup(value_.getField(4));
		return(rg);
	}
	
	/**
	 * Builds the rotate style with both flags already set and binds it into field 4 in one call,
	 * the same slot the other rotate style methods use.
	 */
	public final RotateStyleRecord createRotateStyleRecordX(final boolean leftRightRotateValue,final boolean normalRotateValue)
	{
		final RotateStyleRecord rg = new RotateStyleRecord(leftRightRotateValue,normalRotateValue);
		rg.setup(value_.getField(4));
		return(rg);
	}
	
	/**
	 * Installs a sprite record the caller built into field 9.
	 */
	public final void setBaseSpriteRecord(final SpriteRecord value)
	{
		value_.getField(9).setAsRuntimeObjectNoNotify(value.getBaseValueX());
	}
	
	public final SpriteRecord createBaseSpriteRecord()
	{
		final SpriteRecord rg = new SpriteRecord();
		rg.setup(value_.getField(9));
		return(rg);
	}
	
	/**
	 * Passes all twelve arguments to the SpriteRecord constructor in the same order and binds the
	 * result into field 9.
	 */
	public final SpriteRecord createBaseSpriteRecordX(final String classNameValue,final int spriteIndexValue,final String varNameValue,final String scratchNameValue,final double initialXValue,final double initialYValue,final double initialClockAngleValue,final double initialScaleValue,final boolean isInitialNormalRotateValue,final boolean isInitialLeftRightRotateValue,final boolean initialVisibleValue,final int numberOfScenesValue)
	{
		final SpriteRecord rg = new SpriteRecord(classNameValue,spriteIndexValue,varNameValue,scratchNameValue,initialXValue,initialYValue,initialClockAngleValue,initialScaleValue,isInitialNormalRotateValue,isInitialLeftRightRotateValue,initialVisibleValue,numberOfScenesValue);
		rg.setup(value_.getField(9));
		return(rg);
	}
	
	/**
	 * Replaces field 10 with one element per given events record, in input order; a null array or
	 * null element throws NullPointerException.
	 */
	public final void setEventsRecords(final SceneObjectEventsRecord[] value)
	{
		final int ln = value.length;
		final GRuntimeValue[] values = new GRuntimeValue[ln];
		for(int i=0;i<ln;i++)
		{
			final SceneObjectEventsRecord gx = value[i];
			final GRuntimeValue v = new GRuntimeValue();
			v.setAsRuntimeObjectNoNotify(gx.getBaseValueX());
			values[i] = v;
		}
		final GRuntimeValue vf = value_.getField(10);
		vf.setAsArray(values);
	}
	
	/**
	 * Replaces field 10 with ln new events records, each already bound, whose click and
	 * scene-start lists are filled afterwards through their own methods; a negative ln throws
	 * NegativeArraySizeException.
	 */
	public final SceneObjectEventsRecord[] createEventsRecords(final int ln)
	{
		final GRuntimeValue[] values = new GRuntimeValue[ln];
		final SceneObjectEventsRecord[] vgn = new SceneObjectEventsRecord[ln];
		for(int i=0;i<ln;i++)
		{
			final GRuntimeValue v = new GRuntimeValue();
			values[i] = v;
			final SceneObjectEventsRecord g = new SceneObjectEventsRecord();
			g.setup(v);
			vgn[i] = g;
		}
		final GRuntimeValue vf = value_.getField(10);
		vf.setAsArray(values);
		return(vgn);
	}
	
	/**
	 * Appends one events record to field 10, keeping the existing ones, and returns it for
	 * filling.
	 */
	public final SceneObjectEventsRecord addEventsRecord()
	{
		final GRuntimeValue v = new GRuntimeValue();
		final GRuntimeValue vf = value_.getField(10);
		vf.addElement(v);
		final SceneObjectEventsRecord g = new SceneObjectEventsRecord();
		g.setup(v);
		return(g);
	}
}
