/*
 * Routes JSON-style member callbacks onto a CodeBaseInputData, sending scalars and nulls to its
 * index or value setters and returning null for nested arrays and objects. Every change goes
 * through the working-value setters, so listeners hear it but nothing is committed.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class CodeBaseInputJSONHandler implements JSONStyleObject {
private final CodeBaseInputData target_;
/**
 * Both tag tests return false for every name, so as written no member reaches the target.
 */
private final boolean isIndexTagged(String name) {return(false);}
private final boolean isValueTagged(String name) {return(false);}

public CodeBaseInputJSONHandler(CodeBaseInputData target) {
	super();
	target_ = target;
}

@Override
public final void addIntMember(String name, long value) {
	// Integers reach the index through JSONUtil.toInt; for the value, each scalar type is stored
	// as its String.valueOf text.
	if (isIndexTagged(name)) {target_.setIndexValue(JSONUtil.toInt(value));return;}
	if (isValueTagged(name)) {target_.setValueValue(String.valueOf(value));return;}
}

@Override
public final void addRealMember(String name, double value) {
	if (isIndexTagged(name)) return;
	if (isValueTagged(name)) {target_.setValueValue(String.valueOf(value));return;}
}

@Override
public final void addStringMember(String name, String value) {
	if (isIndexTagged(name)) return;
	if (isValueTagged(name)) {target_.setValueValue(value);return;}
}

@Override
public final void addBooleanMember(String name, boolean value) {
	if (isIndexTagged(name)) return;
	if (isValueTagged(name)) {target_.setValueValue(String.valueOf(value));return;}
}

@Override
public final void addNullMember(String name) {
	// A JSON null resets the index to 0 or the value to null.
	if (isIndexTagged(name)) {target_.setIndexValue(0);return;}
	if (isValueTagged(name)) {target_.setValueValue(null);return;}
}

@Override
public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {return(null);}

@Override
public final JSONStyleObject addObjectMemberQuiet(String name) {return(null);}

}
