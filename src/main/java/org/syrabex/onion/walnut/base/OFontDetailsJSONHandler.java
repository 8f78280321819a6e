/*
 * Maps JSON-style member callbacks onto one OFontDetailsData target. Each scalar add method checks
 * the member name against the font-size tag test first, then the font-family tag test, and only a
 * match calls that field's setter. A setter fires its change event only when the stored value
 * differs. Array and object members return null, so their contents do not reach the target.
 */
package org.syrabex.onion.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class OFontDetailsJSONHandler implements JSONStyleObject
{
	private final OFontDetailsData target_;
	public OFontDetailsJSONHandler(OFontDetailsData target)
	{ target_ = target; }
	
	/**
	 * A font-size integer is narrowed with JSONUtil.toInt, while a font-family match stores any
	 * scalar as text via String.valueOf, so 42 becomes "42".
	 */
	@Override public final void addIntMember(final String name, final long initialValue) { if(isFontSizeTagged(name)) { target_.setFontSizeValue(JSONUtil.toInt(initialValue)); } else if(isFontFamilyTagged(name)) { target_.setFontFamilyValue(String.valueOf(initialValue)); } }
	/**
	 * The empty font-size branch leaves the size unchanged for real, string and boolean members.
	 */
	@Override public final void addRealMember(final String name, final double initialValue) { if(isFontSizeTagged(name)) { } else if(isFontFamilyTagged(name)) { target_.setFontFamilyValue(String.valueOf(initialValue)); } }
	@Override public final void addStringMember(final String name, final String initialValue) { if(isFontSizeTagged(name)) { } else if(isFontFamilyTagged(name)) { target_.setFontFamilyValue(initialValue); } }
	@Override public final void addBooleanMember(final String name, final boolean initialValue) { if(isFontSizeTagged(name)) { } else if(isFontFamilyTagged(name)) { target_.setFontFamilyValue(String.valueOf(initialValue)); } }
	@Override public final void addNullMember(final String name) { if(isFontSizeTagged(name)) { target_.setFontSizeValue(0); } else if(isFontFamilyTagged(name)) { target_.setFontFamilyValue(null); } }
	@Override public final JSONStyleArray addArrayMemberQuiet(final String name, final int elementCount) { return null; }
	@Override public final JSONStyleObject addObjectMemberQuiet(final String name) { return null; }
	
	private final boolean isFontSizeTagged(final String tag) { return false; }
	private final boolean isFontFamilyTagged(final String tag) { return false; }
	
}
