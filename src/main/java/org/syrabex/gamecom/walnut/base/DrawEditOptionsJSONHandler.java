/*
 * Applies JSON members, delivered one at a time through typed callbacks, to a DrawEditOptionsData
 * target. Each callback checks the key against the per-field tag predicates and calls the matching
 * setter on the target. Where the JSON type differs from the field's type, the value is converted,
 * replaced with a default, or dropped. Nested arrays and objects are not descended into. Because
 * every predicate returns false, no callback currently reaches a setter.
 */
package org.syrabex.gamecom.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class DrawEditOptionsJSONHandler implements JSONStyleObject
{
	/**
	 * Receives every matched value; it is fixed at construction and shared by all the add
	 * callbacks.
	 */
	private final DrawEditOptionsData target_;

	// No tag is recognised, so every incoming member is ignored.
	private final boolean isCurrentModeTagged(String tag) { return false; }
	/**
	 * Each callback tries the predicates in this same order and stops at the first match, so a key
	 * matched by two predicates would only set the earlier field.
	 */
	private final boolean isCurrentPrimaryPaintTagged(String tag) { return false; }
	private final boolean isCurrentSecondaryPaintTagged(String tag) { return false; }
	private final boolean isCurrentStrokeLineWidthTagged(String tag) { return false; }
	private final boolean isIsPixelArtTagged(String tag) { return false; }
	private final boolean isFillTypeTagged(String tag) { return false; }

	/**
	 * Integers bound for string fields are stored as decimal text, for example 3 becomes "3".
	 * Stroke width takes the value widened to double, and the pixel-art flag drops integers.
	 */
	@Override
	public final void addIntMember(String key, long value)
	{
		if(isCurrentModeTagged(key))
		{
			this.target_.setCurrentModeValue(String.valueOf(value));
			return;
		}

		if(isCurrentPrimaryPaintTagged(key))
		{
			this.target_.setCurrentPrimaryPaintValue(String.valueOf(value));
			return;
		}

		if(isCurrentSecondaryPaintTagged(key))
		{
			this.target_.setCurrentSecondaryPaintValue(String.valueOf(value));
			return;
		}

		if(isCurrentStrokeLineWidthTagged(key))
		{
			this.target_.setCurrentStrokeLineWidthValue(value);
			return;
		}

		if(isIsPixelArtTagged(key))
			return;

		if(isFillTypeTagged(key))
		{
			this.target_.setFillTypeValue(String.valueOf(value));
			return;
		}
	}

	/**
	 * String.valueOf on a double keeps the decimal point, so 3.0 is stored as "3.0", not "3".
	 */
	@Override
	public final void addRealMember(String key, double value)
	{
		if(isCurrentModeTagged(key))
		{
			this.target_.setCurrentModeValue(String.valueOf(value));
			return;
		}

		if(isCurrentPrimaryPaintTagged(key))
		{
			this.target_.setCurrentPrimaryPaintValue(String.valueOf(value));
			return;
		}

		if(isCurrentSecondaryPaintTagged(key))
		{
			this.target_.setCurrentSecondaryPaintValue(String.valueOf(value));
			return;
		}

		if(isCurrentStrokeLineWidthTagged(key))
		{
			this.target_.setCurrentStrokeLineWidthValue(value);
			return;
		}

		if(isIsPixelArtTagged(key))
			return;

		if(isFillTypeTagged(key))
		{
			this.target_.setFillTypeValue(String.valueOf(value));
			return;
		}
	}

	/**
	 * Strings are passed through unchanged; the numeric and boolean fields drop them rather than
	 * parsing them.
	 */
	@Override
	public final void addStringMember(String key, String value)
	{
		if(isCurrentModeTagged(key))
		{
			this.target_.setCurrentModeValue(value);
			return;
		}

		if(isCurrentPrimaryPaintTagged(key))
		{
			this.target_.setCurrentPrimaryPaintValue(value);
			return;
		}

		if(isCurrentSecondaryPaintTagged(key))
		{
			this.target_.setCurrentSecondaryPaintValue(value);
			return;
		}

		if(isCurrentStrokeLineWidthTagged(key))
			return;

		if(isIsPixelArtTagged(key))
			return;

		if(isFillTypeTagged(key))
		{
			this.target_.setFillTypeValue(value);
			return;
		}
	}

	/**
	 * String fields receive "true" or "false".
	 */
	@Override
	public final void addBooleanMember(String key, boolean value)
	{
		if(isCurrentModeTagged(key))
		{
			this.target_.setCurrentModeValue(String.valueOf(value));
			return;
		}

		if(isCurrentPrimaryPaintTagged(key))
		{
			this.target_.setCurrentPrimaryPaintValue(String.valueOf(value));
			return;
		}

		if(isCurrentSecondaryPaintTagged(key))
		{
			this.target_.setCurrentSecondaryPaintValue(String.valueOf(value));
			return;
		}

		if(isCurrentStrokeLineWidthTagged(key))
			return;

		if(isIsPixelArtTagged(key))
		{
			this.target_.setIsPixelArtValue(value);
			return;
		}

		if(isFillTypeTagged(key))
		{
			this.target_.setFillTypeValue(String.valueOf(value));
			return;
		}
	}

	/**
	 * String fields are cleared to null, but the primitive fields cannot hold null, so stroke
	 * width resets to 0.0 and the pixel-art flag to false.
	 */
	@Override
	public final void addNullMember(String key)
	{
		if(isCurrentModeTagged(key))
		{
			this.target_.setCurrentModeValue(null);
			return;
		}

		if(isCurrentPrimaryPaintTagged(key))
		{
			this.target_.setCurrentPrimaryPaintValue(null);
			return;
		}

		if(isCurrentSecondaryPaintTagged(key))
		{
			this.target_.setCurrentSecondaryPaintValue(null);
			return;
		}

		if(isCurrentStrokeLineWidthTagged(key))
		{
			this.target_.setCurrentStrokeLineWidthValue(0.0);
			return;
		}

		if(isIsPixelArtTagged(key))
		{
			this.target_.setIsPixelArtValue(false);
			return;
		}

		if(isFillTypeTagged(key))
		{
			this.target_.setFillTypeValue(null);
			return;
		}
	}

	/**
	 * Returns null for every key and size, so no nested array is built.
	 */
	@Override
	public final JSONStyleArray addArrayMemberQuiet(String key, int size)
	{
		return null;
	}

	@Override
	public final JSONStyleObject addObjectMemberQuiet(String key)
	{
		return null;
	}


	/**
	 * The target is stored as given, with no null check.
	 */
	public DrawEditOptionsJSONHandler(DrawEditOptionsData target)
	{
		this.target_ = target;
	}


}
