package taltavex.general.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

public final class ErrorToken_1 implements BasicTokensToken_1
{
	/**
	 * Returns null rather than an empty array, so callers must check before reading elements.
	 */
	@Override
	public final BaseToken[] getArrayElements()
	{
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

	/**
	 * The fixed text "error" is the only value that is not a zero or false default.
	 */
	@Override
	public final String getStringValue()
	{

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

		return 0.0;
	}

	@Override
	public final int getLineNumber()
	{

		return 0;
	}

	@Override
	public final int getCharacterNumber()
	{

		return 0;
	}

	@Override
	public final boolean isID()
	{

		return false;
	}

	@Override
	public final boolean isSTRING()
	{

		return false;
	}

	@Override
	public final boolean isINTEGER()
	{

		return false;
	}

	@Override
	public final boolean isDOUBLE()
	{

		return false;
	}

	@Override
	public final boolean isCHAR()
	{

		return false;
	}

	@Override
	public final boolean isLEFT_CURLY()
	{

		return false;
	}

	@Override
	public final boolean isRIGHT_CURLY()
	{

		return false;
	}

	@Override
	public final boolean isLEFT_ROUND()
	{

		return false;
	}

	@Override
	public final boolean isRIGHT_ROUND()
	{

		return false;
	}

	@Override
	public final boolean isSEMI_COLON_SYMBOL()
	{

		return false;
	}

	@Override
	public final boolean isCOLON()
	{

		return false;
	}

	@Override
	public final boolean isOR_SYMBOL()
	{

		return false;
	}

	@Override
	public final boolean isMINUS_SYMBOL()
	{

		return false;
	}

	@Override
	public final boolean isAT_SYMBOL()
	{

		return false;
	}

	@Override
	public final boolean isDOLLAR_SYMBOL()
	{

		return false;
	}
	
	@Override
	public final boolean isCOMMA_SYMBOL()
	{

		return false;
	}

	@Override
	public final boolean isFULL_STOP_SYMBOL()
	{

		return false;
	}

	@Override
	public final boolean isASSIGNMENT()
	{

		return false;
	}

	@Override
	public final boolean isQUESTION_MARK_SYMBOL()
	{

		return false;
	}

	@Override
	public final boolean isEXCLAMATION_MARK_SYMBOL()
	{

		return false;
	}

	/**
	 * This test exists because BasicTokensToken_1 declares ESCAPE_SYMBOL in place of LONG_INT; it
	 * answers false like every other kind test here.
	 */
	@Override
	public final boolean isESCAPE_SYMBOL()
	{

		return false;
	}

	@Override
	public final boolean isAMPERSAND_SYMBOL()
	{

		return false;
	}

	@Override
	public final boolean isPLUS_SYMBOL()
	{

		return false;
	}

	@Override
	public final boolean isSTAR_SYMBOL()
	{

		return false;
	}

	@Override
	public final boolean isSLASH_SYMBOL()
	{

		return false;
	}

	@Override
	public final boolean isOPERATION_SYMBOL()
	{

		return false;
	}
}
