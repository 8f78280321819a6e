/*
 * Builds the English text of diagnostics from plain string concatenation. Most kinds of problem
 * have a Base method giving a short title and a Detail method giving a full sentence that quotes
 * the names involved. The only instance is DEFAULT_INSTANCE and it holds no state, so it can be
 * shared freely. A null argument appears in the text as "null".
 */
package org.syrabex.solar.language;

public class ErrorTextFormer
{
	public static final ErrorTextFormer DEFAULT_INSTANCE = new ErrorTextFormer();
	
	/**
	 * Private, so DEFAULT_INSTANCE is the only instance.
	 */
	private ErrorTextFormer()
	{
	}
	
	public String formRepeatedObjectErrorBase(String objectType)
	{
		return "Repeated " + objectType;
	}

	public String formRepeatedObjectErrorDetail(String objectType, String objectName)
	{
		return "The " + objectType + " '" + objectName + "' is repeated within scope";
	}

	/**
	 * Adds the details in parentheses at the end, so ("field", "x", "twice") gives "The field 'x'
	 * is repeated within scope (twice)".
	 */
	public String formRepeatedObjectErrorDetail(String objectType, String objectName, String details)
	{
		return "The " + objectType + " '" + objectName + "' is repeated within scope (" + details + ")";
	}

	public String formUnexpectedObjectErrorBase(String objectType)
	{
		return "Unexpected " + objectType;
	}

	public String formUnexpectedObjectErrorDetail(String objectType, String objectName)
	{
		return "The " + objectType + " '" + objectName + "' is not expected";
	}

	public String formRecursiveObjectErrorBase(String objectType)
	{
		return "Recursive " + objectType;
	}

	/**
	 * ("class", "A", "B") gives "Recursive relationship of class with 'A' and 'B'".
	 */
	public String formRecursiveObjectErrorDetail(String objectType, String objectName, String problemName)
	{
		return "Recursive relationship of " + objectType + " with '" + objectName + "' and '" + problemName + "'";
	}

	public String formGeneralSyntaxErrorBase()
	{
		return "General syntax error";
	}

	/**
	 * The syntax, semantic error and semantic warning details share the "Specifics:" prefix with
	 * no space after the colon.
	 */
	public String formGeneralSyntaxErrorDetail(String specifics)
	{
		return "Specifics:" + specifics;
	}

	public String formGeneralSemanticErrorBase()
	{
		return "General semantic error";
	}

	public String formGeneralSemanticErrorDetail(String specifics)
	{
		return "Specifics:" + specifics;
	}

	public String formGeneralSemanticWarningBase()
	{
		return "General semantic warning";
	}

	public String formGeneralSemanticWarningDetail(String specifics)
	{
		return "Specifics:" + specifics;
	}

	public String formObjectNotFoundErrorBase(String objectType)
	{
		return "Unknown " + objectType;
	}

	public String formObjectNotFoundErrorDetail(String objectType, String objectName)
	{
		return "The " + objectType + " '" + objectName + "' can not be found within scope";
	}

	/**
	 * The type name is not used in the title, so every invalid type gets the same "Invalid type"
	 * as formInvalidTypeExpectingErrorBase.
	 */
	public String formInvalidTypeErrorBase(String typeName)
	{
		return "Invalid type";
	}

	public String formInvalidTypeErrorDetail(String typeName)
	{
		return "The type '" + typeName + "' is invalid in this context";
	}

	public String formCannotProvideTypeErrorBase(String typeName)
	{
		return "Type not provided";
	}

	public String formCannotProvideTypeErrorDetail(String typeName)
	{
		return "The type '" + typeName + "' is not provided";
	}

	public String formInvalidTypeExpectingErrorBase(String typeName)
	{
		return "Invalid type";
	}

	/**
	 * ("int", "a string") gives "The type 'int' is invalid in this context, expecting a string".
	 */
	public String formInvalidTypeExpectingErrorDetail(String typeName, String expected)
	{
		return "The type '" + typeName + "' is invalid in this context, expecting "+expected;
	}

	public String formInvalidVariableErrorBase(String variableName)
	{
		return "Invalid variable";
	}

	/**
	 * The reason follows "because" as given, so it should read as a clause: ("x", "it is unset")
	 * gives "The variable 'x' is invalid in this context because it is unset".
	 */
	public String formInvalidVariableErrorDetail(String variableName, String reason)
	{
		return "The variable '" + variableName + "' is invalid in this context because "+reason;
	}

	public String formInvalidConstructionErrorBase(String constructType)
	{
		return "Invalid " + constructType;
	}

	/**
	 * Unlike the variable detail, this puts a comma before "because": ("loop", "l1", "it has no
	 * body") gives "The loop 'l1' is invalid in this context, because it has no body".
	 */
	public String formInvalidConstructionErrorDetail(String constructType, String constructName, String reason)
	{
		return "The "+constructType+" '" + constructName + "' is invalid in this context, because "+reason;
	}

	public String formAmbiguousTypeErrorBase(String typeName)
	{
		return "Ambiguous type";
	}

	public String formAmbiguousTypeErrorDetail(String typeName)
	{
		return "The type '" + typeName + "' is ambiguous in this context";
	}

	public String formValueWrongTypeErrorBase(String typeWanted)
	{
		return "Value wrong type";
	}

	/**
	 * ("int") gives "The type 'int' is not obtainable in this context".
	 */
	public String formValueWrongTypeErrorDetail(String typeWanted)
	{
		return "The type '" + typeWanted + "' is not obtainable in this context";
	}

	public String formAmbiguousTypeDetailsErrorBase(String typeName)
	{
		return "Ambiguous type";
	}

	public String formAmbiguousTypeDetailsErrorDetail(String typeName,String details)
	{
		return "The type '" + typeName + "' is ambiguous in this context ("+details+")";
	}

	public String formInvalidPatternErrorBase(String modeName)
	{
		return "Invalid pattern states";
	}

	public String formInvalidPatternErrorDetail(String modeName)
	{
		return "A pattern in mode '" + modeName + "' has an invalid expression";
	}

	/**
	 * This title is the same as formUnexpectedParameterErrorBase, so the count-based and the named
	 * forms look alike in a summary.
	 */
	public String formUnexpectedParametersErrorBase()
	{
		return "Unexpected parameter";
	}

	/**
	 * ("call", 2) gives "More parameters than expected in call, expecting 2 at most".
	 */
	public String formUnexpectedParametersErrorDetail(String context, int maximumExpected)
	{
		return "More parameters than expected in "+context+", expecting "+maximumExpected+" at most";
	}

	public String formUnexpectedParameterErrorBase()
	{
		return "Unexpected parameter";
	}

	public String formUnexpectedParameterErrorDetail(String parameterName)
	{
		return "Parameter '"+parameterName+"' is not expected";
	}

	public String formMissingParameterErrorBase()
	{
		return "Missing parameter";
	}

	public String formMissingParameterErrorDetail(String parameterName)
	{
		return "Parameter '"+parameterName+"' is required, but not present";
	}

	public String formReturnValueExpectedErrorBase()
	{
		return "Return value expected";
	}

	public String formReturnValueExpectedErrorDetail()
	{
		return "A return value is required, but not present";
	}

	public String formInvalidReturnValueErrorBase()
	{
		return "Return value invalid";
	}

	public String formInvalidReturnValueErrorDetail()
	{
		return "A return value is not expected in this context";
	}

	/**
	 * I/O errors have only a title here, with no matching detail method.
	 */
	public String formGeneralIOErrorBase()
	{
		return "I/O error";
	}
}
