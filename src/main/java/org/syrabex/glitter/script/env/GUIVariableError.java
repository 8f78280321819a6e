package org.syrabex.glitter.script.env;

import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.ErrorTextFormer;
import org.syrabex.solar.language.ErrorTracker;

/**
 * Representation of GUI variable error
 */
public class GUIVariableError implements ErrorTarget {
	private final String objectName_;
	private final String guiVariableName_;
	private final ErrorTextFormer textFormer_;
	/**
	 * Null until valueWrongType runs. Each call replaces the previous text, so only the latest
	 * wrong-type error is kept.
	 */
	private String base_;
	/**
	 * Set in the same call as base_ and from the same wanted type, so the two texts always
	 * describe one error.
	 */
	private String details_;
	private final ErrorTracker errorTracker_;
	private final CompileObjectMark parseMark_;

	/**
	 * Arguments are stored as given, with no null checks. The parse mark is fixed for the whole
	 * life of this object.
	 */
	public GUIVariableError(final String objectName_,
			final String guiVariableName_, final ErrorTextFormer textFormer_,
			final CompileObjectMark parseMark_,
			final ErrorTracker errorTracker_) {

		this.objectName_ = objectName_;
		this.guiVariableName_ = guiVariableName_;
		this.textFormer_ = textFormer_;
		this.parseMark_ = parseMark_;
		this.errorTracker_ = errorTracker_;
	}

	/**
	 * No new mark is made here: every call returns the same mark that was passed to the
	 * constructor.
	 */
	public CompileObjectMark createParseMark() {
		return parseMark_;
	}

	/**
	 * Both texts come from the text former. This method only stores them and passes nothing to the
	 * error tracker.
	 */
	public void valueWrongType(final String typeWanted) {
		base_ = textFormer_.formValueWrongTypeErrorBase(typeWanted);
		details_ = textFormer_.formValueWrongTypeErrorDetail(typeWanted);
	}

	public void generalIOError(final String error) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void systemError(final String errorType, final String errorContext) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void repeatedObjectError(final String objectType, final String context) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void unexpectedObjectError(final String objectType, final String context) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void generalSyntaxError(final String context) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void generalSemanticError(final String error) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void recursiveObjectError(final String objectType, final String name, final String context) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void objectNotFoundError(final String objectType, final String context) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void invalidTypeError(final String target) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void cannotProvideTypeError(final String valueDescription) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void invalidTypeError(final String compareType1,
			final String compareType2) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void invalidVariableError(final String variableName,
			final String context) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void invalidConstructionError(final String constructorType,
			final String exceptionType, final String exceptionMessage) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void ambiguousTypeError(final String typeName) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void ambiguousTypeError(final String variableName,
			final String description) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void invalidPatternError(final String patternName) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void unexpectedParameter(final String typeName, final int maximum) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void unexpectedParameter(final String context) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void missingParameter(final String context) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void returnValueExpected() {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void invalidReturnStatement() {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}

	public void generalSemanticWarning(final String context) {
		// TODO New GUI Error Type
		Thread.dumpStack();
	}
}
