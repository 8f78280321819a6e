package taltavex.general.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

public final class ErrorToken implements BasicTokensToken
{
    /**
     * Returns null instead of an empty array, so code that reads array elements must guard against
     * null.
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
     * "error" is the only value not left at a zero or false default, which lets printed output
     * tell this token apart.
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

    /**
     * Line and character are fixed at 0 rather than taken from the input, so reports using them
     * cannot locate the failing text.
     */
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

    /**
     * With every kind test false, a parser choosing a rule by token kind matches nothing on this
     * token and must handle it as a mismatch.
     */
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

    /**
     * Present because BasicTokensToken declares a LONG_INT kind; it answers false like the rest.
     */
    @Override
    public final boolean isLONG_INT()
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
