/*
 * Receives JSON-style members for one MPUStageData and would route a tagged member into its
 * working primaryScript value, converting numbers and booleans with String.valueOf.
 * isPrimaryScriptTagged returns false for every name, so none of the add methods change the
 * target, and nested arrays and objects are refused by returning null.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class MPUStageJSONHandler implements JSONStyleObject {
	private final MPUStageData target_;

	public MPUStageJSONHandler(MPUStageData target) {
		super();
		this.target_ = target;
	}
	
	/**
	 * Returns false for every name, so each guarded setPrimaryScriptValue call below is skipped.
	 */
	private final boolean isPrimaryScriptTagged(String name) {
		return false;
	}
	
	@Override
	public final void addIntMember(String name, long v) {
		if (isPrimaryScriptTagged(name)) {
			target_.setPrimaryScriptValue(String.valueOf( v ));
			return;
		}
	}
	@Override
	public final void addRealMember(String name, double v) {
		if (isPrimaryScriptTagged(name)) {
			target_.setPrimaryScriptValue(String.valueOf( v ));
			return;
		}
	}
	@Override
	public final void addStringMember(String name, String value) {
		if (isPrimaryScriptTagged(name)) {
			target_.setPrimaryScriptValue(value);
			return;
		}
	}
	@Override
	public final void addBooleanMember(String name, boolean v) {
		if (isPrimaryScriptTagged(name)) {
			target_.setPrimaryScriptValue(String.valueOf( v ));
			return;
		}
	}
	@Override
	public final void addNullMember(String name) {
		if (isPrimaryScriptTagged(name)) {
			target_.setPrimaryScriptValue(null);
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

}
