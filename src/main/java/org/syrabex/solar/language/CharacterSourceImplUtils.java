/*
 * Gives CharacterSource implementations shared loops for skipWhitespace and skipTo. Both are built
 * only from isHasMoreCharacters, peekNextCharacter and skipNextCharacter, so they work on any
 * implementation of that interface.
 */
package org.syrabex.solar.language;

/** Shared cursor moves for CharacterSource implementations. */
public final class CharacterSourceImplUtils {
	private CharacterSourceImplUtils() {
	}

	/** Skips spaces and tabs, and line breaks too when includeNewLines is set. */
	public static final void skipWhitespace(CharacterSource source, boolean includeNewLines) {
		while (source.isHasMoreCharacters()) {
			final char c = source.peekNextCharacter();
			// Only space and tab count as whitespace here, not form feeds or other Unicode spaces.
			// Newline and carriage return count as well when includeNewLines is set.
			if (c == ' ' || c == '\t' || (includeNewLines && (c == '\n' || c == '\r'))) {
				source.skipNextCharacter();
			} else {
				return;
			}
		}
	}

	/** Moves up to the terminator, and over it when readTerminator is set. */
	public static final void skipTo(CharacterSource source, char terminator, boolean readTerminator) {
		// If the terminator never appears, the source is left at its end.
		while (source.isHasMoreCharacters()) {
			if (source.peekNextCharacter() == terminator) {
				if (readTerminator) {
					source.skipNextCharacter();
				}
				return;
			}
			source.skipNextCharacter();
		}
	}
}
