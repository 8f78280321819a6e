/*
 * Receives the lexer's JSON tokens, one call per token, each with the line and character number
 * where the token was found. Only real, integer and string tokens also pass their decoded value,
 * so boolean and null tokens are told apart solely by which method is called.
 */
package shell.json.lexi.lexi.tokens;

public interface JSONUser
{
	/// '{'
	void tokenLEFT_CURLY(int lineNumber, int characterNumber);
	/// '}'
	void tokenRIGHT_CURLY(int lineNumber, int characterNumber);
	/// '['
	void tokenLEFT_SQUARE(int lineNumber, int characterNumber);
	/// ':'
	void tokenCOLON(int lineNumber, int characterNumber);
	/// ']'
	void tokenRIGHT_SQUARE(int lineNumber, int characterNumber);
	/// real number
	void tokenREAL(double realValue, int lineNumber, int characterNumber);
	/// real number
	void tokenREAL_1(double numberValue, int lineNumber, int characterNumber);
	/// integer number
	void tokenNUMBER(long numberValue, int lineNumber, int characterNumber);
	/// boolean
	void tokenBOOLEAN(int lineNumber, int characterNumber);
	/// keyword
	void tokenNULL_KEYWORD(int lineNumber, int characterNumber);
	/// boolean
	void tokenBOOLEAN_1(int lineNumber, int characterNumber);
	/// ','
	void tokenCOMMA(int lineNumber, int characterNumber);
	/// string
	void tokenSTRING(String string, int lineNumber, int characterNumber);
}
