/*
 * Receives one callback per recognised token, each with its line and character position. Kinds
 * that carry a payload also pass the decoded string, double or long value.
 */
package shell.simple.austen.lexi.tokens;

public interface SimpleUser {
	void tokenIMPORT_KEYWORD(int lineNumber, int characterNumber);
	/**
	 * tokenBOOLEAN and tokenBOOLEAN_1 take only a position, so neither passes a boolean value
	 * itself.
	 */
	void tokenBOOLEAN(int lineNumber, int characterNumber);
	void tokenBOOLEAN_1(int lineNumber, int characterNumber);
	void tokenLEFT_SQUARE(int lineNumber, int characterNumber);
	void tokenRIGHT_SQUARE(int lineNumber, int characterNumber);
	/**
	 * tokenSTRING is the only callback with a parameter named stringValue; tokenCHAR, tokenCHAR_1
	 * and tokenID pass their text as idValue.
	 */
	void tokenSTRING(String stringValue, int lineNumber, int characterNumber);
	void tokenEXCLAMATION_MARK_SYMBOL(int lineNumber, int characterNumber);
	void tokenAMPERSAND_SYMBOL(int lineNumber, int characterNumber);
	void tokenAT_SYMBOL(int lineNumber, int characterNumber);
	void tokenFULL_STOP_SYMBOL(int lineNumber, int characterNumber);
	void tokenLEFT_CURLY(int lineNumber, int characterNumber);
	void tokenRIGHT_CURLY(int lineNumber, int characterNumber);
	void tokenLEFT_ROUND(int lineNumber, int characterNumber);
	void tokenRIGHT_ROUND(int lineNumber, int characterNumber);
	void tokenSEMI_COLON_SYMBOL(int lineNumber, int characterNumber);
	void tokenCOLON(int lineNumber, int characterNumber);
	void tokenOR_SYMBOL(int lineNumber, int characterNumber);
	void tokenMINUS_SYMBOL(int lineNumber, int characterNumber);
	void tokenDOLLAR_SYMBOL(int lineNumber, int characterNumber);
	void tokenCOMMA_SYMBOL(int lineNumber, int characterNumber);
	void tokenASSIGNMENT(int lineNumber, int characterNumber);
	void tokenQUESTION_MARK_SYMBOL(int lineNumber, int characterNumber);
	void tokenPLUS_SYMBOL(int lineNumber, int characterNumber);
	void tokenSTAR_SYMBOL(int lineNumber, int characterNumber);
	void tokenSLASH_SYMBOL(int lineNumber, int characterNumber);
	void tokenCHAR(String idValue, int lineNumber, int characterNumber);
	void tokenCHAR_1(String idValue, int lineNumber, int characterNumber);
	void tokenID(String idValue, int lineNumber, int characterNumber);
	/**
	 * tokenDOUBLE and tokenDOUBLE_1 share the same signature and stay separate callbacks.
	 */
	void tokenDOUBLE(double value, int lineNumber, int characterNumber);
	void tokenDOUBLE_1(double value, int lineNumber, int characterNumber);
	/**
	 * No int-sized integer callback is declared, so whole numbers reach a user only as a long.
	 */
	void tokenLONG_INT(long value, int lineNumber, int characterNumber);
}
