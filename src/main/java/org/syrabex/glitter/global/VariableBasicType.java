/*
 * Lists the basic types a variable or command argument can have. Each constant supplies a display
 * name, a short ID, a command-info ID, the script type it maps to, a parser that turns source text
 * into a compiled constant, and default text. The two static lookups lowercase their input and
 * scan all constants, falling back to STRING when nothing matches. Parsers that fail report
 * through the ErrorTarget and still return a zero value, so compilation can continue.
 */
package org.syrabex.glitter.global;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.primitive.CompiledBooleanPrimitive;
import org.syrabex.glitter.script.primitive.CompiledDoublePrimitive;
import org.syrabex.glitter.script.primitive.CompiledIntPrimitive;
import org.syrabex.glitter.script.primitive.CompiledStringPrimitive;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorTarget;

/**
 * A basic list of possible variable or command argument types.
 */
@SuppressWarnings("deprecation")
public enum VariableBasicType
{
NUMBER
    {
	@Override
	public String toString()
	{
	return "Number";
	}

	@Override
	public String getIDString()
	{
	return "num";
	}

	@Override
	public String getCommandInfoID()
	{
	return "number";
	}

	@Override
	public GTypeI getGlitterType()
	{
	return StandardGTypes.DOUBLE_TYPE;
	}

	@Override
	public CompiledMacroExpressionI createMacroValueFromBase(String valueBase, ErrorTarget error)
	    {
	    // Tries an int first, then a double; for example, "2" gives an int 2, "2.5" gives a double
	    // 2.5, and "3000000000" overflows int and becomes a double. Text that neither parser
	    // accepts reports an error and yields 0.0.
	    try
		{
		return new CompiledIntPrimitive(Integer.parseInt(valueBase),null);
		}
	    catch (NumberFormatException e)
		{
		try
		    {
		    return new CompiledDoublePrimitive(Double.parseDouble(valueBase),null);
		    }
		catch (NumberFormatException e2)
		    {
		    GlitterCompileErrors.setExpectingDoubleValue(error,valueBase);
		    return new CompiledDoublePrimitive(0.0d,null);
		    }
		}
	    }

	@Override
	public String getDefaultValueString()
	{
	return "0";
	}
    },STRING
    {
	@Override
	public String toString()
	{
	return "String";
	}

	@Override
	public String getIDString()
	{
	return "str";
	}

	@Override
	public String getCommandInfoID()
	{
	return "string";
	}

	@Override
	public GTypeI getGlitterType()
	{
	return StandardGTypes.STRING_TYPE;
	}

	@Override
	public CompiledMacroExpressionI createMacroValueFromBase(String valueBase, ErrorTarget error)
	    {
	    // Keeps the text as-is; no quotes are added or removed.
	    return new CompiledStringPrimitive(valueBase,null);
	    }

	@Override
	public String getDefaultValueString()
	{
	// Unlike the parsed value, this default includes its surrounding quotes.
	return "\"hello\"";
	}
    },BOOLEAN
    {
	@Override
	public String toString()
	{
	return "Boolean";
	}

	@Override
	public String getIDString()
	{
	return "bol";
	}

	@Override
	public String getCommandInfoID()
	{
	return "boolean";
	}

	@Override
	public GTypeI getGlitterType()
	{
	return StandardGTypes.BOOLEAN_TYPE;
	}

	@Override
	public CompiledMacroExpressionI createMacroValueFromBase(String valueBase, ErrorTarget error)
	    {
	    // Only "true" in any letter case gives true; any other text, including "1" or " true",
	    // silently gives false with no error reported.
	    return CompiledBooleanPrimitive.getPrimitive(valueBase.toLowerCase().equals("true"));
	    }

	@Override
	public String getDefaultValueString()
	{
	return "false";
	}
    },INTEGER
    {
	@Override
	public String toString()
	{
	return "Integer";
	}

	@Override
	public String getIDString()
	{
	return "int";
	}

	@Override
	public String getCommandInfoID()
	{
	return "int";
	}

	@Override
	public GTypeI getGlitterType()
	{
	return StandardGTypes.INT_TYPE;
	}

	@Override
	public CompiledMacroExpressionI createMacroValueFromBase(String valueBase, ErrorTarget error)
	    {
	    try
		{
		// Out-of-range text such as "3000000000" fails here, which reports an error and yields 0.
		return new CompiledIntPrimitive(Integer.parseInt(valueBase),null);
		}
	    catch (NumberFormatException e)
		{
		GlitterCompileErrors.setExpectingIntValue(error,valueBase);
		return new CompiledIntPrimitive(0L,null);
		}
	    }

	@Override
	public String getDefaultValueString()
	{
	return "0";
	}
    },FLOAT
    {
	@Override
	public String toString()
	{
	return "Float";
	}

	@Override
	public String getIDString()
	{
	return "flt";
	}

	@Override
	public GTypeI getGlitterType()
	{
	return StandardGTypes.DOUBLE_TYPE;
	}

	@Override
	public String getCommandInfoID()
	{
	return "float";
	}

	@Override
	public CompiledMacroExpressionI createMacroValueFromBase(String valueBase, ErrorTarget error)
	    {
	    try
		{
		// Always produces a double, even for whole numbers such as "2".
		return new CompiledDoublePrimitive(Double.parseDouble(valueBase),null);
		}
	    catch (NumberFormatException e)
		{
		GlitterCompileErrors.setExpectingDoubleValue(error,valueBase);
		return new CompiledDoublePrimitive(0.0d,null);
		}
	    }

	@Override
	public String getDefaultValueString()
	{
	return "0";
	}
    },COLOUR
    {
	@Override
	public String toString()
	{
	return "Color";
	}

	@Override
	public String getIDString()
	{
	return "col";
	}

	@Override
	public String getCommandInfoID()
	{
	return "colour";
	}

	@Override
	public GTypeI getGlitterType()
	{
	Debug.finishMeMarker();
	return StandardGTypes.INT_TYPE;
	}

	@Override
	public CompiledMacroExpressionI createMacroValueFromBase(String valueBase, ErrorTarget error)
	    {
	    Thread.dumpStack();
	    try
		{
		return new CompiledIntPrimitive(Integer.parseInt(valueBase),null);
		}
	    catch (NumberFormatException e)
		{
		GlitterCompileErrors.setExpectingIntValue(error,valueBase);
		return new CompiledIntPrimitive(0L,null);
		}
	    }

	@Override
	public String getDefaultValueString()
	{
	return "0";
	}
    };

/**
 * Separate from getIDString: INTEGER uses "int" for both, while the other constants use different
 * strings for the two.
 */
public abstract String getCommandInfoID();
public abstract String getIDString();
public abstract GTypeI getGlitterType();

/**
 * All six short IDs are distinct, so scan order does not affect the result; for example, "INT"
 * lowercases to "int" and finds INTEGER, while "xyz" returns STRING instead of failing.
 */
public static VariableBasicType getFromID(String typeValue)
    {
    typeValue = typeValue.toLowerCase();
    for (VariableBasicType t : VariableBasicType.values())
	{
	if (t.getIDString().equals(typeValue)) return t;
	}
    return STRING;
    }

/**
 * Works like getFromID but matches command-info IDs, so "Number" finds NUMBER; unknown text also
 * returns STRING.
 */
public static VariableBasicType getCommandInfoFromID(String typeValue)
    {
    typeValue = typeValue.toLowerCase();
    for (VariableBasicType t : VariableBasicType.values())
	{
	if (t.getCommandInfoID().equals(typeValue)) return t;
	}
    return STRING;
    }

public abstract CompiledMacroExpressionI createMacroValueFromBase(String valueBase, ErrorTarget error);
public abstract String getDefaultValueString();
}
