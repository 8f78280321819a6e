/*
 * Backtracking support: set a mark, return to it, or fetch the text since it into a String or a
 * StringBuffer, along with its parse position.
 */
package org.syrabex.solar.language;

/** A character cursor that can mark a position, go back to it and read what lies since. */
public interface MarkableCharacterAccess {
	public void mark();
	public void revertToMark();
	public void appendAllFromMark(StringBuffer sb);
	public String getAllFromMark();
	public ParseInfo getMarkedParseInfo();
}
