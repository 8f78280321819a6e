/*
 * Wraps a three-field "SceneBlock" runtime object with the scene index in field 0, the scene id
 * string in field 1 and the count of base sprites in field 2. The no-argument constructor leaves
 * the fields unset; setAllAttributes writes all three and setup binds the object into a host
 * value, both returning this so calls can be chained.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class SceneBlockRecord
{
	private final GRuntimeObject					value_;
	
	public SceneBlockRecord()
	{
		value_ = new GRuntimeObject(3,"SceneBlock");
	}
	
	public SceneBlockRecord(final int sceneIndexValue,final String sceneIDValue,final int numberOfBaseSpritesValue)
	{
		value_ = new GRuntimeObject(3,"SceneBlock");
		value_.getField(0).setAsIntNoNotify(sceneIndexValue);
		value_.getField(1).setAsStringNoNotify(sceneIDValue);
		value_.getField(2).setAsIntNoNotify(numberOfBaseSpritesValue);
	}
	
	public final SceneBlockRecord setup(final GRuntimeValue g)
	{
		g.setAsRuntimeObjectNoNotify(value_,true,null);
		return(this);
	}
	
	public final GRuntimeObject getBaseValueX()
	{
		return value_;
	}
	
	public final SceneBlockRecord setAllAttributes(final int sceneIndexValue,final String sceneIDValue,final int numberOfBaseSpritesValue)
	{
		value_.getField(0).setAsIntNoNotify(sceneIndexValue);
		value_.getField(1).setAsStringNoNotify(sceneIDValue);
		value_.getField(2).setAsIntNoNotify(numberOfBaseSpritesValue);
		return(this);
	}
}
