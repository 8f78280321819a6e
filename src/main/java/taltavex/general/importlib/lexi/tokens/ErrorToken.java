/*
 * Stands for a failed or unknown token in the import token set, as a placeholder that carries no
 * state. Every kind test answers false, the numeric getters give zero, the boolean getter gives
 * false and the string value is the fixed text "error". Because nothing is stored, any two
 * instances behave the same and one instance can be shared.
 */
package taltavex.general.importlib.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

public final class ErrorToken implements ImportTokensToken
{
    /**
     * Returns null rather than an empty array, so a caller that walks array elements must check
     * for null first.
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
     * This is the only value that differs from a zero or false default, so it is the one way the
     * token shows up in printed output.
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

    /**
     * All kind tests here answer false, so a parser that picks a rule by testing the token kind
     * matches no rule with this token.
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

    /**
     * This test does not appear on the general lexer's error token; like the others, it answers
     * false here.
     */
    @Override
    public final boolean isIMPORT_KEYWORD()
    {

        return false;
    }


}
