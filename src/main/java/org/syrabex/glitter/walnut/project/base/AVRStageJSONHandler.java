/*
 * Routes JSON-style members into the MPUStageData given at construction, whose one handled field
 * is the primary script. Every add method checks the single predicate, which returns false for any
 * name as shown. On a match it stores the value as text. Nested arrays and objects return null.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class AVRStageJSONHandler implements JSONStyleObject {
	private final MPUStageData target_;
	
	public AVRStageJSONHandler(MPUStageData target)
	{
		target_ = target;
	}
	
	private final boolean isPrimaryScriptTagged(String comparison)
	{
		return false;
	}
	

	public final void addIntMember(String name, long value) 
	{
		// Numbers and booleans are stored as String.valueOf text, so 3 becomes "3"; a JSON null
		// stores null.
		if (isPrimaryScriptTagged(name)) {target_.setPrimaryScriptValue(String.valueOf(value)); return; }
	}

	
	public final void addRealMember(String name, double value) 
	{
		if (isPrimaryScriptTagged(name)) {target_.setPrimaryScriptValue(String.valueOf(value)); return; }
	}

	
	public final void addStringMember(String name, String value) 
	{
		if (isPrimaryScriptTagged(name)) {target_.setPrimaryScriptValue(value); return; }
	}

	
	public final void addBooleanMember(String name, boolean value) 
	{
		if (isPrimaryScriptTagged(name)) {target_.setPrimaryScriptValue(String.valueOf(value)); return; }
	}

	
	public final void addNullMember(String name) 
	{
		if (isPrimaryScriptTagged(name)) {target_.setPrimaryScriptValue(null); return; }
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
