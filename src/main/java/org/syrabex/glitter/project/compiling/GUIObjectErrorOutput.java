/*
 * Error target that discards everything: every report and warning method has an empty body, and no
 * parse mark is ever created.
 */
package org.syrabex.glitter.project.compiling;

import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTarget;

/**
 * Callers can hand this to code that requires an ErrorTarget when the errors should not be shown
 * or collected; each call returns without effect.
 */
public class GUIObjectErrorOutput implements ErrorTarget {

	@Override
	public void generalIOError(String error) {
	}

	@Override
	public void systemError(String error, String details) {
	}

	@Override
	public void repeatedObjectError(String objectType, String objectName) {
	}

	@Override
	public void unexpectedObjectError(String objectType, String objectName) {
	}

	@Override
	public void generalSyntaxError(String specifics) {
	}

	@Override
	public void generalSemanticError(String specifics) {
	}

	@Override
	public void recursiveObjectError(String objectType, String objectName,
			String problemName) {
	}

	@Override
	public void valueWrongType(String typeWanted) {
	}

	@Override
	public void objectNotFoundError(String objectType, String objectName) {
	}

	@Override
	public void invalidTypeError(String typeName) {
	}

	@Override
	public void cannotProvideTypeError(String typeName) {
	}

	@Override
	public void invalidTypeError(String typeName, String expected) {
	}

	@Override
	public void invalidVariableError(String typeName, String reason) {
	}

	@Override
	public void invalidConstructionError(String constructType, String constructName, String reason) {
	}

	@Override
	public void ambiguousTypeError(String typeName) {
	}

	@Override
	public void ambiguousTypeError(String typeName, String details) {
	}

	@Override
	public void invalidPatternError(String modeName) {
	}

	@Override
	public void unexpectedParameter(String context, int maximumExpected) {
	}

	@Override
	public void unexpectedParameter(String parameterName) {
	}

	@Override
	public void returnValueExpected() {
	}

	@Override
	public void invalidReturnStatement() {
	}

	@Override
	public void generalSemanticWarning(String specifics) {
	}

	@Override
	public CompileObjectMark createParseMark() {
		// Always null, so any caller that uses the returned mark must allow for null.
		return null;
	}

	@Override
	public void missingParameter(String parameterName) {
	}
}
