/*
 * Implements JSONToken as a fixed, stateless sentinel object. Every kind query returns false, so a
 * parser that expects some token kind sees a mismatch and can report it instead of failing on a
 * missing token. The getters return zero, false, null or a fixed text, so code that reads a value
 * or a position from it does not fail either.
 */
package shell.json.lexi.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Placeholder token for reads past the last token. Every kind test answers false and every getter
 * gives a neutral value, at position 0.
 */
public final class ErrorToken implements JSONToken
{
	@Override
	public final BaseToken[] getArrayElements()
	{
		// No element array here, so callers that iterate elements must check for null first.
		return null;
	}

	@Override
	public final int getIntValue()
	{
		return 0;
	}

	@Override
	public final long getLongValue()
	{
		return 0L;
	}

	@Override
	public final String getStringValue()
	{
		// Returns the fixed text error rather than null, so code that prints or compares the
		// string value never has to handle null.
		return "error";
	}

	@Override
	public final boolean getBooleanValue()
	{
		return false;
	}

	@Override
	public final double getDoubleValue()
	{
		return 0D;
	}

	@Override
	public final int getLineNumber()
	{
		// Line and character 0 point at no real place in the source.
		return 0;
	}

	@Override
	public final int getCharacterNumber()
	{
		return 0;
	}

	@Override
	public final boolean isASSIGNMENT()
	{
		return false;
	}

	@Override
	public final boolean isBOOLEAN()
	{
		return false;
	}

	@Override
	public final boolean isCOLON()
	{
		return false;
	}

	@Override
	public final boolean isCOMMA()
	{
		return false;
	}

	@Override
	public final boolean isERROR()
	{
		// isERROR also answers false, so code that looks for lexer error tokens does not count
		// this sentinel as one.
		return false;
	}

	@Override
	public final boolean isID()
	{
		return false;
	}

	@Override
	public final boolean isLEFT_CURLY()
	{
		return false;
	}

	@Override
	public final boolean isLEFT_SQUARE()
	{
		return false;
	}

	@Override
	public final boolean isNULL_KEYWORD()
	{
		return false;
	}

	@Override
	public final boolean isNUMBER()
	{
		return false;
	}

	@Override
	public final boolean isREAL()
	{
		return false;
	}

	@Override
	public final boolean isRIGHT_CURLY()
	{
		return false;
	}

	@Override
	public final boolean isRIGHT_SQUARE()
	{
		return false;
	}

	@Override
	public final boolean isSTRING()
	{
		return false;
	}
}
