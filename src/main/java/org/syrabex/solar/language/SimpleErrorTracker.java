/*
 * One entry point per issue, flagged as error or not, plus the count of errors so far.
 */
package org.syrabex.solar.language;

/** The smallest error sink: counts errors and takes each issue as a message with its mark. */
public interface SimpleErrorTracker {
	public int getErrorCount();
	public void trackIssue(boolean isError, Message message, String typeText, CompileObjectMark parseMark);
}
