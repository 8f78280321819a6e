/*
 * Contract for the lexer of the simple format: it reads from the CharacterSource, appends tokens
 * in order to the given vector and reports problems to the LexErrorCatcher.
 */
package shell.simple.austen.lexi.tokens;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CharacterSource;
import org.syrabex.taltavex.runtime.LexErrorCatcher;

/**
 * Lexes text in the simple format into tokens appended to the target vector.
 */
public interface SimpleParser {
	public void doParse(SimpleVector<SimpleToken> target, CharacterSource text, LexErrorCatcher errorCatcher);
}
