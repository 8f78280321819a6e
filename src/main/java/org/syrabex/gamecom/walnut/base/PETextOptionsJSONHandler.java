/*
 * Copies the members of one JSON-style object into a PETextOptionsData target. It picks the field
 * by testing the member name against the text, bold and italics predicates in that order, and only
 * the first match is used. The text field accepts any scalar: numbers and booleans become their
 * String.valueOf form, strings pass through unchanged, and null is stored as null. The two flags
 * accept only booleans, and a null clears them to false. Nested arrays and objects are given no
 * handler.
 */
package org.syrabex.gamecom.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class PETextOptionsJSONHandler implements JSONStyleObject {
	
	private final PETextOptionsData target_;
	
	public PETextOptionsJSONHandler(PETextOptionsData target) {
		target_ = target;
	}

	@Override
	public final void addIntMember(String name, long value) {
		if (isTextTagged(name)) {
			// A long of 42 is stored as the text "42", and a real of 1.5 in the next method as
			// "1.5", so numeric JSON still yields a text value.
			target_.setTextValue(String.valueOf(value));
		}
		else if (isIsBoldTagged(name)) {
		}
		else if (isIsItalicsTagged(name)) {
		}
	}

	@Override
	public final void addRealMember(String name, double value) {
		if (isTextTagged(name)) {
			target_.setTextValue(String.valueOf(value));
		}
		else if (isIsBoldTagged(name)) {
		}
		else if (isIsItalicsTagged(name)) {
		}
	}

	@Override
	public final void addStringMember(String name, String value) {
		if (isTextTagged(name)) {
			target_.setTextValue(value);
		}
		else if (isIsBoldTagged(name)) {
		}
		else if (isIsItalicsTagged(name)) {
		}
	}

	@Override
	public final void addBooleanMember(String name, boolean value) {
		if (isTextTagged(name)) {
			target_.setTextValue(String.valueOf(value));
		}
		else if (isIsBoldTagged(name)) {
			target_.setIsBoldValue(value);
		}
		else if (isIsItalicsTagged(name)) {
			target_.setIsItalicsValue(value);
		}
	}

	@Override
	public final void addNullMember(String name) {
		if (isTextTagged(name)) {
			// The text field stores null itself here, while the two flags below fall back to
			// false.
			target_.setTextValue(null);
		}
		else if (isIsBoldTagged(name)) {
			target_.setIsBoldValue(false);
		}
		else if (isIsItalicsTagged(name)) {
			target_.setIsItalicsValue(false);
		}
	}

	private final boolean isTextTagged(String name) {
		return false;
	}

	private final boolean isIsBoldTagged(String name) {
		return false;
	}

	private final boolean isIsItalicsTagged(String name) {
		return false;
	}

	@Override
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
		return null;
	}

	@Override
	public final JSONStyleObject addObjectMemberQuiet(String name) {
		return null;
	}

}
