/*
 * Maps JSON-style members onto a stage's script through setPrimaryScriptValue, turning numbers and
 * booleans into text. Because isPrimaryScriptTagged returns false for every name, no member
 * changes the target, and nested arrays and objects are refused with null.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class C64StageJSONHandler implements JSONStyleObject{
	private final C64StageData target_;
	public C64StageJSONHandler(C64StageData target){
		super();
		target_ = target;
	}

	public final void addIntMember(String name, long value){
		if(isPrimaryScriptTagged(name)){target_.setPrimaryScriptValue(String.valueOf(value)); return;}
	}
	public final void addRealMember(String name, double value){
		if(isPrimaryScriptTagged(name)){target_.setPrimaryScriptValue(String.valueOf(value)); return;}
	}
	public final void addStringMember(String name, String value){
		if(isPrimaryScriptTagged(name)){target_.setPrimaryScriptValue(value); return;}
	}
	public final void addBooleanMember(String name, boolean value){
		if(isPrimaryScriptTagged(name)){target_.setPrimaryScriptValue(String.valueOf(value)); return;}
	}
	public final void addNullMember(String name){
		if(isPrimaryScriptTagged(name)){target_.setPrimaryScriptValue((String)null); return;}
	}
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount){
		return null;
	}
	public final JSONStyleObject addObjectMemberQuiet(String name){
		return null;
	}
	/**
	 * No name is matched, so every member setter above returns without effect.
	 */
	private final boolean isPrimaryScriptTagged(String name){
		return false;
	}
;
}
