/*
 * Token type of the JSON lexer. Parsers identify a token's kind by calling these predicates rather
 * than by comparing a type code, while BaseToken supplies the value and the position. ErrorToken
 * answers false to all of them.
 */
package shell.json.lexi.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * A JSON token: the BaseToken values plus one test a token kind.
 */
public interface JSONToken extends BaseToken
{
	boolean isASSIGNMENT();
	boolean isBOOLEAN();
	boolean isCOLON();
	boolean isCOMMA();
	boolean isERROR();
	boolean isID();
	boolean isLEFT_CURLY();
	boolean isLEFT_SQUARE();
	boolean isNULL_KEYWORD();
	boolean isNUMBER();
	boolean isREAL();
	boolean isRIGHT_CURLY();
	boolean isRIGHT_SQUARE();
	boolean isSTRING();
}
