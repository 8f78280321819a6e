package org.syrabex.zenroren.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.LexErrorCatcher;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CharacterSource;

/**
* Basic parser that all Zenroren Parser objects must implement.
* 
*/
public interface ZenrorenParser {
	
	/**
	* Parses the given character source into the token list, reporting problems to the error catcher.
	*/
	public void doParse(SimpleVector<ZenrorenToken> tokenList, CharacterSource sourceIn, LexErrorCatcher errorCatcher);

}
