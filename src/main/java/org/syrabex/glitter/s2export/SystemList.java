/*
 * Creates a Scratch 2 list on the root JSON when constructed, then builds blocks that refer to it
 * by name. Some of these are expressions (length, non-empty check, item read). Others are commands
 * appended to a command set (delete, append, set item). Each block names the list as a plain
 * string, so it only works against the list created here.
 */
package org.syrabex.glitter.s2export;

import org.syrabex.glitter.s2builder.S2BCommandSet;
import org.syrabex.glitter.s2builder.SB2ItemI;
import org.syrabex.glitter.s2builder.SB2TupleBlock;
import org.syrabex.glitter.walnut.json.base.S2ListJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ScratchRootJSONBlock;

import shell.json.util.JSONPrimitive;

public final class SystemList
	{
	private final S2ListJSONBlock listJSON_;
	private final String listName_;
	
	public SystemList(S2ScratchRootJSONBlock mainJSON, String listName)
		{
		listName_ = listName;
		
		int variableColour = 0xff80;
		int modeValue = 1;
		
		// The list is created on the root with no initial items.
		listJSON_ = mainJSON.createListsValueX(listName, new JSONPrimitive[0], false, 0,0,100,100,false);
		}
	
	private SB2ItemI createListRef()
		{
		return new SB2ItemI.StringExp(listName_);
		}
	
	public SB2ItemI createGetLength()
		{
		return new SB2TupleBlock("lineCountOfList:",false,new SB2ItemI[] { createListRef() });
		}

	/**
	 * Builds length > 0, so the check is true once the list holds at least one item.
	 */
	public SB2ItemI createIsNotEmptyCheck()
		{
		return new SB2TupleBlock(">", false, createGetLength(), SB2ItemI.ZERO);
		}
	
	public void addDeleteListElement(S2BCommandSet target, SB2ItemI indexValue)
		{
		target.addFunctionCall("deleteLine:ofList:", indexValue, createListRef());
		}
	
	public void addAppendList(S2BCommandSet target, SB2ItemI valueToAdd)
		{
		target.addFunctionCall("append:toList:", valueToAdd, createListRef());
		}

	/**
	 * The index follows Scratch's list numbering, which starts at 1.
	 */
	public SB2TupleBlock createGetVariableExpression(SB2ItemI index)
		{
		return new SB2TupleBlock("getLine:ofList:",false, index, new SB2ItemI.StringExp(listName_));
		}

	public void addSetVariableExpression(
			S2BCommandSet targetSet, SB2ItemI index, SB2ItemI value)
		{
		targetSet.addFunctionCall("setLine:ofList:to:", index, new SB2ItemI.StringExp(listName_), value);
		}
	}
