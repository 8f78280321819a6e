/*
 * Receives diagnostics, with one method for each kind of error plus one for semantic warnings.
 * Most take names or free text, and the method names match the base and detail pairs in
 * ErrorTextFormer. createParseMark returns a CompileObjectMark for the current position.
 */
package org.syrabex.solar.language;

public interface ErrorTarget
{
	public CompileObjectMark createParseMark();

	public void valueWrongType(String typeWanted);

	public void generalIOError(String details);

	public void systemError(String error, String detail);

	public void repeatedObjectError(String objectType, String objectName);

	public void unexpectedObjectError(String objectType, String objectName);

	public void generalSyntaxError(String specifics);

	public void generalSemanticError(String specifics);

	public void recursiveObjectError(String objectType, String objectName, String problemName);

	public void objectNotFoundError(String objectType, String objectName);

	public void invalidTypeError(String typeName);

	public void cannotProvideTypeError(String typeName);

	public void invalidTypeError(String typeName, String expected);

	public void invalidVariableError(String variableName, String reason);

	public void invalidConstructionError(String constructType, String constructName, String reason);

	public void ambiguousTypeError(String typeName);

	public void ambiguousTypeError(String typeName, String details);

	public void invalidPatternError(String modeName);

	/**
	 * Takes the context and the largest number of parameters it allows; the overload below names a
	 * single unexpected parameter.
	 */
	public void unexpectedParameter(String context, int maximumExpected);

	public void unexpectedParameter(String parameterName);

	public void missingParameter(String parameterName);

	public void returnValueExpected();

	public void invalidReturnStatement();

	public void generalSemanticWarning(String specifics);
}
