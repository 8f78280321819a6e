/*
 * Records the variables found at import, each with its value text and current kind. Script code
 * then reports how each variable is used so its kind can be refined before declarations are
 * printed. Entries are kept both in a name map, which serves usage reports, and in a singly linked
 * list whose head is the newest entry, which serves printing. The expected call order is
 * importVariables, then the usage reports, then outputDeclaration, as createObjectScripts in
 * S2ImportUtil does.
 */
package org.syrabex.glitter.s2import;

import java.util.HashMap;

import org.syrabex.glitter.s2general.ScratchVarType;
import org.syrabex.glitter.s2script.GlitterTestPrettyPrinter;
import org.syrabex.glitter.walnut.json.base.S2VariableJSONBlock;
import org.syrabex.solar.general.Debug;

import shell.json.util.JSONPrimitive;

public class ImportVariableTracker
{
	private final HashMap<String, Variable> variableLookup_ = new HashMap<String, Variable>();
	/**
	 * Head of the list; each node links to the one added before it, so the head is the last
	 * variable imported.
	 */
	private Variable variableList_;
	public ImportVariableTracker()
	{
		
	}
	
	/**
	 * One imported variable; only its kind changes after construction.
	 */
	private final static class Variable 
	{
		private final String scratchName_;
		private ScratchVarType type_; 
		private final String value_;
		private final Variable previous_;
		public Variable(String scratchName, String value, ScratchVarType type, Variable previous)
		{
			scratchName_ = scratchName;
			value_ = value;
			type_ = type;
			previous_ = previous;
		}
		
		/**
		 * Recurses into older nodes first, so declarations come out in import order, and the
		 * recursion depth equals the number of variables. After each semicolon, a matching
		 * variable command adds a setup line with its x and y, plus a show or hide line.
		 */
		public void outputDeclarationR(GlitterTestPrettyPrinter scriptBuffer, S2ImportUtil.VarCommandSource commandSource)
		{
			if(previous_ != null) previous_.outputDeclarationR(scriptBuffer, commandSource);
			type_.outputDeclaration(scratchName_, scriptBuffer, commandSource, value_);
			scriptBuffer.println(";");
			Scratch2Command varCommand = commandSource.getVarCommandQuiet(scratchName_);
			if(varCommand != null)
			{
				scriptBuffer.pvar(scratchName_).print(".").print("setup").print("(").pdouble(varCommand.getX()).print(", ").pdouble(varCommand.getY()).println(");");
				scriptBuffer.pvar(scratchName_).print(".").print(varCommand.isVisible() ? "show" : "hide").println("();");
			}
			scriptBuffer.newLine();
		}
		
		public void usedAsDouble()
		{
			type_ = type_.adjustUsedAsDouble();
		}
		
		public void usedAsInt()
		{
			Debug.println("Variable ", scratchName_, " used as int :", type_);
			type_ = type_.adjustUsedAsInt();
			Debug.println("Post Variable ", scratchName_, " used as int :", type_);
		}

		public void usedAsBoolean()
		{
			type_ = type_.adjustUsedAsBoolean();
		}

		public void usedAsString()
		{
			type_ = type_.adjustUsedAsString();
		}		
		
		public void usedAsAny()
		{
			type_ = type_.adjustUsedAsAny();
		}
	}
	
	/**
	 * Usage reports for names that were never imported are ignored.
	 */
	public void variableUsedAsDouble(String variableName)
	{
		Variable v = variableLookup_.get(variableName);
		if(v != null) v.usedAsDouble();
	}
	public void variableUsedAsInt(String variableName)
	{
		Variable v = variableLookup_.get(variableName);
		if(v != null) v.usedAsInt();
	}
	public void variableUsedAsBoolean(String variableName)
	{
		Variable v = variableLookup_.get(variableName);
		if(v != null) v.usedAsBoolean();
	}
	public void variableUsedAsString(String variableName)
	{
		Variable v = variableLookup_.get(variableName);
		if(v != null) v.usedAsString();
	}
	public void variableUsedAsAny(String variableName)
	{
		Variable v = variableLookup_.get(variableName);
		if(v != null) v.usedAsAny();
	}
	
	public void outputDeclaration(GlitterTestPrettyPrinter scriptBuffer, S2ImportUtil.VarCommandSource commandSource)
	{
		if(variableList_ != null)
		{
			scriptBuffer.println("//Sprite variables");
			variableList_.outputDeclarationR(scriptBuffer, commandSource);
			scriptBuffer.newLine();
			scriptBuffer.newLine();
		}
	}
	
	
	public void addVariableUsesOtherVariable(String sourceVariable, String targetVariable)
	{
		
	}

	/**
	 * Prepends to the list and maps the name to the new node. A repeated name leaves the older
	 * node in the list, where it is still declared, but later usage reports reach only the newer
	 * one.
	 */
	private final void addVariable(String scratchName, String value, ScratchVarType type)
	{
		Variable var = variableList_ = new Variable(scratchName, value, type, variableList_);
		variableLookup_.put(scratchName, var);	
	}
	/**
	 * Each JSON value is sorted into a kind by the callback and stored as text. For example, the
	 * int 3 is stored as "3" with INT, and that text is converted again by the kind's declaration
	 * output.
	 */
	public void importVariables(S2VariableJSONBlock[] variables)
	{
		for(final S2VariableJSONBlock var : variables)
		{
			final String scratchName = var.getNameValue();
			var.getValueValue().queryValueWithStringConversion
			(
				new JSONPrimitive.ValueUser()
				{
					@Override
					public void setIsInt(long value)
					{
						addVariable(scratchName, String.valueOf(value), ScratchVarType.INT);
					}

					@Override
					public void setIsDouble(double value)
					{
						addVariable(scratchName, String.valueOf(value), ScratchVarType.DOUBLE);
					}

					@Override
					public void setIsBoolean(boolean value)
					{
						addVariable(scratchName, String.valueOf(value), ScratchVarType.BOOLEAN);
					}

					@Override
					public void setIsString(String value)
					{
						addVariable(scratchName, String.valueOf(value), ScratchVarType.STRING);
					}
		
					@Override
					public void setValueNotSet()
					{
						// A variable without a value gets NOT_SET, whose declaration prints no
						// initial value.
						addVariable(scratchName, "", ScratchVarType.NOT_SET);
					}
				}
			);
		}
	}
}
