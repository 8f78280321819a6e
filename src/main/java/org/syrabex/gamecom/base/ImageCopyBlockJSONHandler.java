/*
 * Feeds parsed JSON members into one ImageCopyBlockData. Each member is routed by name through
 * four checks in a fixed order (id, middle X, middle Y, pixel density), and its value is converted
 * to that field's type before the setter is called. A value whose type a field cannot take is
 * dropped, and nested arrays or objects get no child handler.
 */
package org.syrabex.gamecom.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class ImageCopyBlockJSONHandler implements JSONStyleObject {
	
	private final ImageCopyBlockData target_;
	
	public ImageCopyBlockJSONHandler (
			ImageCopyBlockData target) {
		
		target_ = target;
	}
	
	/**
	 * Integers: the id gets the decimal text (42 becomes "42"), middle coordinates are widened to
	 * double, and pixel density is narrowed through JSONUtil.toInt.
	 */
	@Override
	public final void addIntMember(String name, long value) {
		if (isIdTagged(name)) {
			target_.setIdValue(String.valueOf(value));
			return;
		}
		if (isMiddleXTagged(name)) {
			target_.setMiddleXValue((double)value);
			return;
		}
		if (isMiddleYTagged(name)) {
			target_.setMiddleYValue((double)value);
			return;
		}
		if (isPixelDensityTagged(name)) {
			target_.setPixelDensityValue(JSONUtil.toInt(value));
			return;
		}
	}
	
	/**
	 * Reals: the id gets Java's double text, so 3.0 becomes "3.0" rather than "3"; a real pixel
	 * density is ignored instead of truncated.
	 */
	@Override
	public final void addRealMember(String name, double value) {
		if (isIdTagged(name)) {
			target_.setIdValue(String.valueOf(value));
			return;
		}
		if (isMiddleXTagged(name)) {
			target_.setMiddleXValue(value);
			return;
		}
		if (isMiddleYTagged(name)) {
			target_.setMiddleYValue(value);
			return;
		}
		if (isPixelDensityTagged(name)) {
			return;
		}
	}
	
	/**
	 * Only the id accepts a string; the numeric fields ignore it.
	 */
	@Override
	public final void addStringMember(String name, String value) {
		if (isIdTagged(name)) {
			target_.setIdValue(value);
			return;
		}
		if (isMiddleXTagged(name)) {
			return;
		}
		if (isMiddleYTagged(name)) {
			return;
		}
		if (isPixelDensityTagged(name)) {
			return;
		}
	}
	
	@Override
	public final void addBooleanMember(String name, boolean value) {
		if (isIdTagged(name)) {
			target_.setIdValue(String.valueOf(value));
			return;
		}
		if (isMiddleXTagged(name)) {
			return;
		}
		if (isMiddleYTagged(name)) {
			return;
		}
		if (isPixelDensityTagged(name)) {
			return;
		}
	}
	
	/**
	 * A JSON null clears the id to null and resets each numeric field to zero.
	 */
	@Override
	public final void addNullMember(String name) {
		if (isIdTagged(name)) {
			target_.setIdValue(null);
			return;
		}
		if (isMiddleXTagged(name)) {
			target_.setMiddleXValue(0.0);
			return;
		}
		if (isMiddleYTagged(name)) {
			target_.setMiddleYValue(0.0);
			return;
		}
		if (isPixelDensityTagged(name)) {
			target_.setPixelDensityValue(0);
			return;
		}
	}
	
	@Override
	public final JSONStyleArray addArrayMemberQuiet(String name,
			int elementCount) {
		return null;
	}
	
	@Override
	public final JSONStyleObject addObjectMemberQuiet(String name) {
		return null;
	}
	
	private final boolean isIdTagged(String name) {
		return false;
	}
	private final boolean isMiddleXTagged(String name) {
		return false;
	}
	private final boolean isMiddleYTagged(String name) {
		return false;
	}
	private final boolean isPixelDensityTagged(String name) {
		return false;
	}
	
}
