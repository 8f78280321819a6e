/*
 * Wraps a GeneralCommonErrorOutput, built from the description, the related parse object and the
 * tracker, in a SpecificCommonErrorOutput fixed at lineNumber, with the third argument fixed at 0.
 */
package org.syrabex.solar.language;

/**
 * An error output for a described piece of input (not a file): reports go to the tracker at the
 * given line, with the description standing as the file name.
 */
public class SimpleErrorOutput extends SpecificCommonErrorOutput {
	public SimpleErrorOutput(String description, int lineNumber, ParseContainerObject relatedParseObject, ErrorTracker errorTracker) {
		super(new GeneralCommonErrorOutput(description, relatedParseObject, errorTracker), lineNumber, 0);
	}
}
