/*
 * Contract for a JSON lexer: it reads characters from the CharacterSource, appends each token in
 * source order to the target vector and reports lexing problems to the LexErrorCatcher.
 */
package shell.json.lexi.lexi.tokens;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CharacterSource;
import org.syrabex.taltavex.runtime.LexErrorCatcher;

/**
 * Lexes JSON text into tokens appended to the target vector.
 */
public interface JSONParser
{
	public void doParse(SimpleVector<JSONToken> target, CharacterSource text, LexErrorCatcher errorCatcher);
}
