/*
 * Error target that also reports its line, summary and error state.
 */
package org.syrabex.solar.language;

public interface ErrorOutput extends ErrorTarget
{
	public ErrorOutput createAdjusted(int lineOffset, int characterOffset);

	public int getLineNumber();
	public String getSummary();	

	public boolean isHadError();
}
