/*
 * Receives JSON-style members for a ZPixelEditorData target but ignores every scalar value and
 * returns null for array and object members, so handling them never changes the target.
 */
package org.syrabex.gamecom.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

final public class ZPixelEditorJSONHandler implements JSONStyleObject {
	/**
	 * Stored but not read by any of these methods.
	 */
	final private ZPixelEditorData target_;
	
	public ZPixelEditorJSONHandler(ZPixelEditorData target) {
		target_ = target;
	}

	@Override
	public final void addIntMember(String name, long value) {
		
	}

	@Override
	public final void addRealMember(String name, double value) {
		
	}

	@Override
	public final void addStringMember(String name, String value) {
		
	}

	@Override
	public final void addBooleanMember(String name, boolean value) {

	}

	@Override
	public final void addNullMember(String name) {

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
