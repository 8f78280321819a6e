/*
 * Writes the script text for one object from its Scratch 2 JSON blocks. Lists come first, then
 * variables whose kinds were refined by the scripts, then the converted code of every script.
 * createObjectScripts drives this pass with one ImportVariableTracker for the whole object.
 * appendTestList prints list declarations and setup calls, and appendTestVar prints variables
 * straight from their JSON values without kind tracking.
 */
package org.syrabex.glitter.s2import;

import org.syrabex.glitter.s2script.GlitterTestPrettyPrinter;
import org.syrabex.glitter.s2script.ImportScript;
import org.syrabex.glitter.walnut.json.base.S2ListJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ScriptBaseJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2VariableJSONBlock;

import shell.json.util.JSONPrimitive;

public class S2ImportUtil
{
	@Deprecated
	public interface VarCommandSource
	{
		/**
		 * Callers treat a null result as having no command and print no setup for that variable.
		 */
		Scratch2Command getVarCommandQuiet(String variableName);
	}
	
	/**
	 * Output order is fixed: a lists section only when lists exist, then the variables section, a
	 * code marker, and each script followed by two blank lines.
	 */
	public final static void createObjectScripts(S2ScriptBaseJSONBlock[] scripts, S2VariableJSONBlock[] variables, S2ListJSONBlock[] lists, GlitterTestPrettyPrinter scriptBuffer, VarCommandSource varCommandSource, Scratch2Project project)
	{
		int scriptsLength = scripts.length;
		ImportScript[] gScripts = new ImportScript[scriptsLength];
		// This one tracker goes to every script's initiateEnvironment before declarations are
		// printed, so any kind changes made there apply to the declarations.
		ImportVariableTracker varImporter = new ImportVariableTracker();
		varImporter.importVariables(variables);
		for(int i = 0; i < scriptsLength; i++)
		{
			S2ScriptBaseJSONBlock script = scripts[i];
			CommandSet commands = script.getScriptValue();
			double x = script.getXValue();
			double y = script.getYValue(); 
			gScripts[i] = commands.convertToGlitterScript(x, y);
		}
		// All scripts are converted before any environment is initiated, and all environments are
		// initiated before anything is written.
		for(int i = 0; i < scriptsLength; i++)
		{
			gScripts[i].initiateEnvironment(project, varImporter);
		}		
		if(lists.length > 0)
		{
			scriptBuffer.println("//Sprite lists");
			appendTestList(lists, scriptBuffer);
		}
		varImporter.outputDeclaration(scriptBuffer, varCommandSource);
		scriptBuffer.print("//Code").newLine();
		for(int i = 0; i < scriptsLength; i++)
		{
			gScripts[i].appendTestLanguage(scriptBuffer, project);
			scriptBuffer.newLine();
			scriptBuffer.newLine();
		}
	}
	
	
	/**
	 * Declares each variable with the kind of its JSON value and no usage refinement; a variable
	 * without a value becomes a scratch string with no initial value. A matching variable command
	 * adds a setup line with x and y, but, unlike ImportVariableTracker, no show or hide line.
	 */
	public final static void appendTestVar(S2VariableJSONBlock[] variables, final GlitterTestPrettyPrinter scriptBuffer, final VarCommandSource commandSource)
	{
		for(final S2VariableJSONBlock var : variables)
		{
			var.getValueValue().queryValueWithStringConversion
			(
				new JSONPrimitive.ValueUser()
				{
					@Override
					public void setIsInt(long value)
					{
						scriptBuffer.print("app int ").pregistervar(var.getNameValue()).print(" = ").plong(value);
					}

					@Override
					public void setIsDouble(double value)
					{
						scriptBuffer.print("app double ").pregistervar(var.getNameValue()).print(" = ").pdouble(value);						
					}

					@Override
					public void setIsBoolean(boolean value)
					{
						scriptBuffer.print("app boolean ").pregistervar(var.getNameValue()).print(" = ").pboolean(value);						
					}

					@Override
					public void setIsString(String value)
					{
						scriptBuffer.print("app string ").pregistervar(var.getNameValue()).print(" = ").pstring(value);						
					}
		
					@Override
					public void setValueNotSet()
					{
						scriptBuffer.print("scratch string ").pregistervar(var.getNameValue());						
					}
				}
			);
			// Written after the callback, so every kind's declaration shares this one terminator.
			scriptBuffer.println(";");
			Scratch2Command varCommand = commandSource.getVarCommandQuiet(var.getNameValue());
			if(varCommand != null)
			{
				scriptBuffer.pvar(var.getNameValue()).print(".").print("setup").print("(").pdouble(varCommand.getX()).print(", ").pdouble(varCommand.getY()).println(");");
			}
			scriptBuffer.newLine();
		}
	}

	
	
	
	/**
	 * For each list, writes a position comment, then a declaration typed from the list contents,
	 * then a setup call with x, y, width and height and a show or hide line.
	 */
	public final static void appendTestList(S2ListJSONBlock[] lists, final GlitterTestPrettyPrinter scriptBuffer)
	{
		for(final S2ListJSONBlock list : lists)
		{
			// The comment prints x and y through pint, while the setup call below prints them
			// through pdouble.
			scriptBuffer.print("// x:").pint(list.getXValue()).print(" y:").pint(list.getYValue()).newLine();
			JSONPrimitive[] contentsValue = list.getContentsValue();
			JSONPrimitive.queryArray
			(
				contentsValue,
				true,
				new JSONPrimitive.ArrayValueUser()
				{
					@Override
					public void setIsStrings(String[] value)
					{
						// Non-empty lists are declared as app arrays with the [1..] suffix, with
						// their elements on one indented line between the braces.
						scriptBuffer
						.print("app String[1..] ").pregistervar(list.getNameValue()).print(" = {").increaseIndent().newLine()
						.pstrings(value, ", ").newLine().decreaseIndent()
						.println("};");
					}

					@Override
					public void setIsInts(long[] value)
					{
						scriptBuffer
						.print("app int[1..] ").pregistervar(list.getNameValue()).print(" = {").increaseIndent().newLine()
						.plongs(value, ", ").newLine().decreaseIndent()
						.println("};");
					}

					@Override
					public void setIsEmpty()
					{
						// An empty list is declared as a scratch String array with no suffix and
						// empty braces on one line.
						scriptBuffer
						.print("scratch String[] ").pregistervar(list.getNameValue()).println(" = { };");
					}

					@Override
					public void setIsDoubles(double[] value)
					{
						scriptBuffer
						.print("app double[1..] ").pregistervar(list.getNameValue()).print(" = {").increaseIndent().newLine()
						.pdoubles(value, ", ").newLine().decreaseIndent()
						.println("};");
					}

					@Override
					public void setIsBooleans(boolean[] value)
					{
						scriptBuffer
						.print("app boolean[1..] ").pregistervar(list.getNameValue()).print(" = {").increaseIndent().newLine()
						.pbooleans(value, ", ").newLine().decreaseIndent()
						.println("};");
					}
				}
			);
			scriptBuffer.pvar(list.getNameValue()).print(".").print("setup").print("(").pdouble(list.getXValue()).print(", ").pdouble(list.getYValue()).print(", ").pdouble(list.getWidthValue()).print(", ").pdouble(list.getHeightValue()).println(");");
			scriptBuffer.pvar(list.getNameValue()).print(".").print(list.getVisibleValue() ? "show" : "hide").println("();");
		}
	}	
}
