/*
 * Copies JSON-style members into the MPUProjectData passed to the constructor, which is its only
 * state. The three fields (project name, author and primary action set script) all take strings,
 * so each add method writes to whichever one matches first, checked in that order, and returns.
 * Each predicate returns false for any name as shown, so no setter runs. Array and object members
 * get a null handler.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class AVRProjectJSONHandler implements JSONStyleObject {
	private final MPUProjectData target_;
	
	public AVRProjectJSONHandler(MPUProjectData target)
	{
		target_ = target;
	}
	
	private final boolean isProjectNameTagged(String comparison)
	{
		return false;
	}
	
	private final boolean isProjectAuthorTagged(String comparison)
	{
		return false;
	}
	
	private final boolean isPrimaryActionSetScriptTagged(String comparison)
	{
		return false;
	}
	

	public final void addIntMember(String name, long value) 
	{
		// Non-string values are kept as their Java text: 7 gives "7", 2.5 gives "2.5" and true
		// gives "true".
		if (isProjectNameTagged(name)) {target_.setProjectNameValue(String.valueOf(value)); return; }
		if (isProjectAuthorTagged(name)) {target_.setProjectAuthorValue(String.valueOf(value)); return; }
		if (isPrimaryActionSetScriptTagged(name)) {target_.setPrimaryActionSetScriptValue(String.valueOf(value)); return; }
	}

	
	public final void addRealMember(String name, double value) 
	{
		if (isProjectNameTagged(name)) {target_.setProjectNameValue(String.valueOf(value)); return; }
		if (isProjectAuthorTagged(name)) {target_.setProjectAuthorValue(String.valueOf(value)); return; }
		if (isPrimaryActionSetScriptTagged(name)) {target_.setPrimaryActionSetScriptValue(String.valueOf(value)); return; }
	}

	
	public final void addStringMember(String name, String value) 
	{
		// Strings pass to the setter unchanged, with no conversion.
		if (isProjectNameTagged(name)) {target_.setProjectNameValue(value); return; }
		if (isProjectAuthorTagged(name)) {target_.setProjectAuthorValue(value); return; }
		if (isPrimaryActionSetScriptTagged(name)) {target_.setPrimaryActionSetScriptValue(value); return; }
	}

	
	public final void addBooleanMember(String name, boolean value) 
	{
		if (isProjectNameTagged(name)) {target_.setProjectNameValue(String.valueOf(value)); return; }
		if (isProjectAuthorTagged(name)) {target_.setProjectAuthorValue(String.valueOf(value)); return; }
		if (isPrimaryActionSetScriptTagged(name)) {target_.setPrimaryActionSetScriptValue(String.valueOf(value)); return; }
	}

	
	public final void addNullMember(String name) 
	{
		// A JSON null sets the matching field to null rather than to any text.
		if (isProjectNameTagged(name)) {target_.setProjectNameValue(null); return; }
		if (isProjectAuthorTagged(name)) {target_.setProjectAuthorValue(null); return; }
		if (isPrimaryActionSetScriptTagged(name)) {target_.setPrimaryActionSetScriptValue(null); return; }
	}
	
	
	/**
	 * A null return gives the caller no handler for a nested array under any name.
	 */
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
	{
		return null;
	}
	
	
	public final JSONStyleObject addObjectMemberQuiet(String name)
	{
		return null;
	}
	
}
