/*
 * The reading interface that parsers work against. It offers peek and skip, checks whose boolean
 * flag says whether a successful check also advances, reads and skips up to a terminator, and the
 * parse position of the cursor.
 */
package org.syrabex.solar.language;

/** A cursor over source text, read one character at a time. getNextCharacter gives 0 at the end. */
public interface CharacterSource {
	public boolean isHasMoreCharacters();
	public char getNextCharacter();
	public char peekNextCharacter();
	public void skipNextCharacter();
	public boolean checkNewLine(boolean moveForwardIfNewLine);
	public boolean checkMatch(CharacterMatch matcher, boolean moveForwardIfMatch);
	public boolean checkNextCharacter(char c, boolean moveForwardIfMatch);
	public void reset();
	public String getReadTo(char terminator, boolean readTerminator);
	/**
	 * The terminator can be a CharacterMatch instead of one character. Separate flags say whether
	 * it is included in the text, whether it is passed over, and whether text is returned when no
	 * terminator turns up.
	 */
	public String getReadTo(CharacterMatch terminator, boolean readTerminator, boolean moveForwardOverTerminator, boolean readIfTerminatorNotFound);
	public void skipWhitespace(boolean includeNewLines);
	public void skipTo(char terminator, boolean readTerminator);
	public ParseInfo getCursorParseInfo();
}
