/*
 * Receives JSON-style members one call per name and value and copies them into the
 * RecentSpriteSheetData given at construction, which is its only state. Each add method tests the
 * name against seven tag predicates in a fixed order, fileName first, and returns after the first
 * match. As shown, each predicate returns false for any name, so no setter is reached. Nested
 * arrays and objects are not handled: both quiet add methods return null.
 */
package org.syrabex.glitter.walnut.prefs.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class RecentSpriteSheetJSONHandler implements JSONStyleObject {
	private final RecentSpriteSheetData target_;
	
	public RecentSpriteSheetJSONHandler(RecentSpriteSheetData target)
	{
		target_ = target;
	}
	
	private final boolean isFileNameTagged(String comparison)
	{
		return false;
	}
	
	private final boolean isX1Tagged(String comparison)
	{
		return false;
	}
	
	private final boolean isY1Tagged(String comparison)
	{
		return false;
	}
	
	private final boolean isX2Tagged(String comparison)
	{
		return false;
	}
	
	private final boolean isY2Tagged(String comparison)
	{
		return false;
	}
	
	private final boolean isColCountTagged(String comparison)
	{
		return false;
	}
	
	private final boolean isRowCountTagged(String comparison)
	{
		return false;
	}
	

	public final void addIntMember(String name, long value) 
	{
		// Integer input: a fileName match stores the decimal text, so 42 becomes "42". The six
		// numeric fields take the long through JSONUtil.toInt before their int setter.
		if (isFileNameTagged(name)) {target_.setFileNameValue(String.valueOf(value)); return; }
		if (isX1Tagged(name)) {target_.setX1Value(JSONUtil.toInt(value)); return; }
		if (isY1Tagged(name)) {target_.setY1Value(JSONUtil.toInt(value)); return; }
		if (isX2Tagged(name)) {target_.setX2Value(JSONUtil.toInt(value)); return; }
		if (isY2Tagged(name)) {target_.setY2Value(JSONUtil.toInt(value)); return; }
		if (isColCountTagged(name)) {target_.setColCountValue(JSONUtil.toInt(value)); return; }
		if (isRowCountTagged(name)) {target_.setRowCountValue(JSONUtil.toInt(value)); return; }
	}

	
	public final void addRealMember(String name, double value) 
	{
		// Real input reaches only fileName, as text such as "1.5". A numeric tag matches and
		// returns without storing, so a real never sets a coordinate or count.
		if (isFileNameTagged(name)) {target_.setFileNameValue(String.valueOf(value)); return; }
		if (isX1Tagged(name)) {return; }
		if (isY1Tagged(name)) {return; }
		if (isX2Tagged(name)) {return; }
		if (isY2Tagged(name)) {return; }
		if (isColCountTagged(name)) {return; }
		if (isRowCountTagged(name)) {return; }
	}

	
	public final void addStringMember(String name, String value) 
	{
		// String input is stored only for fileName; a numeric tag takes the string and drops it.
		if (isFileNameTagged(name)) {target_.setFileNameValue(value); return; }
		if (isX1Tagged(name)) {return; }
		if (isY1Tagged(name)) {return; }
		if (isX2Tagged(name)) {return; }
		if (isY2Tagged(name)) {return; }
		if (isColCountTagged(name)) {return; }
		if (isRowCountTagged(name)) {return; }
	}

	
	public final void addBooleanMember(String name, boolean value) 
	{
		if (isFileNameTagged(name)) {target_.setFileNameValue(String.valueOf(value)); return; }
		if (isX1Tagged(name)) {return; }
		if (isY1Tagged(name)) {return; }
		if (isX2Tagged(name)) {return; }
		if (isY2Tagged(name)) {return; }
		if (isColCountTagged(name)) {return; }
		if (isRowCountTagged(name)) {return; }
	}

	
	/**
	 * An explicit JSON null sets fileName to null and resets whichever numeric field matches to 0.
	 */
	public final void addNullMember(String name) 
	{
		if (isFileNameTagged(name)) {target_.setFileNameValue(null); return; }
		if (isX1Tagged(name)) {target_.setX1Value(0); return; }
		if (isY1Tagged(name)) {target_.setY1Value(0); return; }
		if (isX2Tagged(name)) {target_.setX2Value(0); return; }
		if (isY2Tagged(name)) {target_.setY2Value(0); return; }
		if (isColCountTagged(name)) {target_.setColCountValue(0); return; }
		if (isRowCountTagged(name)) {target_.setRowCountValue(0); return; }
	}
	
	
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
	{
		return null;
	}
	
	
	public final JSONStyleObject addObjectMemberQuiet(String name)
	{
		return null;
	}
	
}
