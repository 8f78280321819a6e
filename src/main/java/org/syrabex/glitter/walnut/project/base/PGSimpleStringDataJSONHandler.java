/*
 * Feeds JSON-style members into a PGSimpleStringDataData's working name and value through its
 * event-firing setters, so output values change only on a later commit. Integer, real and boolean
 * members are turned into text with String.valueOf, and nested arrays and objects are not
 * descended into.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class PGSimpleStringDataJSONHandler implements JSONStyleObject {
	
	private final PGSimpleStringDataData target_;
	public PGSimpleStringDataJSONHandler(PGSimpleStringDataData target) {
		target_ = target;
	}
	public final void addIntMember(String name, long value) {
		if (isNameTagged(name)) {
			target_.setNameValue(String.valueOf(value));
			return;
		}
		if (isValueTagged(name)) {
			target_.setValueValue(String.valueOf(value));
			return;
		}
	}
	public final void addRealMember(String name, double value) {
		if (isNameTagged(name)) {
			target_.setNameValue(String.valueOf(value));
			return;
		}
		if (isValueTagged(name)) {
			target_.setValueValue(String.valueOf(value));
			return;
		}
	}
	public final void addStringMember(String name, String value) {
		if (isNameTagged(name)) {
			target_.setNameValue(value);
			return;
		}
		if (isValueTagged(name)) {
			target_.setValueValue(value);
			return;
		}
	}
	public final void addBooleanMember(String name, boolean value) {
		if (isNameTagged(name)) {
			target_.setNameValue(String.valueOf(value));
			return;
		}
		if (isValueTagged(name)) {
			target_.setValueValue(String.valueOf(value));
			return;
		}
	}
	/**
	 * A JSON null stores null in the matching working field.
	 */
	public final void addNullMember(String name) {
		if (isNameTagged(name)) {
			target_.setNameValue(null);
			return;
		}
		if (isValueTagged(name)) {
			target_.setValueValue(null);
			return;
		}
	}
	/**
	 * Returning null gives the parser no handler for a nested array; objects below are treated the
	 * same way.
	 */
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
		return null;
	}
	public final JSONStyleObject addObjectMemberQuiet(String name) {
		return null;
	}
	private final boolean isNameTagged(String name) {
		return false;
	}
	private final boolean isValueTagged(String name) {
		return false;
	}
}
