/*
 * Declares a Scratch 2 variable along with a hidden watcher for it, then builds blocks that read
 * and set it by name. The first constructor stores the variable on the root with an initial
 * integer 0 and points the watcher at "Stage". The second stores it in the given sprite with a
 * caller-supplied initial value and points the watcher at that sprite's name.
 */
package org.syrabex.glitter.s2export;

import org.syrabex.glitter.s2builder.S2BCommandSet;
import org.syrabex.glitter.s2builder.SB2ItemI;
import org.syrabex.glitter.s2builder.SB2TupleBlock;
import org.syrabex.glitter.walnut.json.base.S2CommandObjectJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ScratchRootJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2SpriteJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2VariableJSONBlock;

import shell.json.util.JSONPrimitive;

public final class SystemVariable
	{
	private final S2CommandObjectJSONBlock sceneIndexCommansJSON_;
	private final S2VariableJSONBlock variableJSON_;
	private final String variableName_;
	
	public SystemVariable(S2ScratchRootJSONBlock mainJSON, String variableName)
		{
		variableName_ = variableName;
		
		int variableColour = 0xff80;
		int modeValue = 1;
		
		double sliderMinValue = 0;
		double sliderMaxValue = 100;
		boolean isDiscreteValue = true;
		
		// The watcher is a "getVar:" command object labelled "System" with a discrete 0..100
		// slider at 0,0. It is added with visibility false, so it stays hidden.
		sceneIndexCommansJSON_ = mainJSON.addS2CommandObjectForChildren(
				"Stage",

				"getVar:", 
				variableName,
				
				variableColour,
				"System",
						
				modeValue,
				sliderMinValue, sliderMaxValue,
						
				isDiscreteValue,
				0d, 0d,  // x, y
				false);
				
		// The variable lives in the root's own variable list and starts at integer 0.
		variableJSON_ = mainJSON.createVariablesValueX(
				variableName,
				new JSONPrimitive().setIsInt(0L),
				false);
		}
	
	public SystemVariable(S2ScratchRootJSONBlock mainJSON,
			S2SpriteJSONBlock spriteJSON, String variableName, JSONPrimitive initialValue)
		{
		variableName_ = variableName;
		
		int variableColour = 0xff80;
		int modeValue = 1;
		
		double sliderMinValue = 0;
		double sliderMaxValue = 100;
		boolean isDiscreteValue = true;
		
		// The watcher targets the sprite's object name, so it follows that sprite's variable and
		// not a stage one.
		sceneIndexCommansJSON_ = mainJSON.addS2CommandObjectForChildren(
				spriteJSON.getObjectNameValue(),

				"getVar:", 
				variableName,
				
				variableColour,
				"System",
						
				modeValue,
				sliderMinValue, sliderMaxValue,
						
				isDiscreteValue,
				0d, 0d,  // x, y
				false);
				
		// Here the variable is stored in the sprite's JSON rather than the root, so it is local to
		// that sprite.
		variableJSON_ = spriteJSON.createVariablesValueX(
				variableName, 
				initialValue, false);
		}
	
	/**
	 * Reads the variable by its name string, so it resolves against whichever object's variable
	 * the reading script sees.
	 */
	public SB2TupleBlock createGetVariableExpression()
		{
		return new SB2TupleBlock("readVariable",false, new SB2ItemI[] { new SB2ItemI.StringExp(variableName_) });
		}
	
	public void addSetVariableExpression(S2BCommandSet targetSet, SB2ItemI value)
		{
		// Appends a set command to the given command set; the value can be any item expression.
		targetSet.addFunctionCall("setVar:to:", new SB2ItemI.StringExp(variableName_), value);
		}
	}
