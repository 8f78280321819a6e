package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.AustenUtil;

/**
 * Holds the token classes for the numeric literal kinds. Each one answers every GJavaToken kind
 * predicate with a constant.
 */
public final class GJavaTable implements GJavaUser
{

    
    /**
     * Token for a floating-point literal. It is immutable: the value and source position are fixed
     * at construction, and every is* query except isDOUBLE is false.
     */
    static final public class DOUBLETokenImpl_1 implements GJavaToken
    {
        /**
         * lineNumber and characterNumber are stored as given, with no range check.
         */
        public DOUBLETokenImpl_1(final double value, final int lineNumber, final int characterNumber)
        {
            value_ = value;
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        final public int getLineNumber()
        {
            return lineNumber_;
        }

        final public int getCharacterNumber()
        {
            return characterNumber_;
        }

        /**
         * Returns null rather than an empty array, so callers must check for null before
         * iterating.
         */
        final public org.syrabex.taltavex.runtime.BaseToken [] getArrayElements()
        {
            return null;
        }

        /**
         * Always 0, whatever the stored double. The value is not truncated or rounded here, so
         * numeric callers must go through getDoubleValue.
         */
        final public int getIntValue()
        {
            return 0;
        }

        /**
         * Like getIntValue, this gives 0 for every double, large ones included.
         */
        final public long getLongValue()
        {
            return 0;
        }

        /**
         * Uses Double's own text form, so 2 becomes "2.0" and 1e10 becomes "1.0E10". The result
         * need not match how the literal was written in the source.
         */
        final public java.lang.String getStringValue()
        {
            return String.valueOf(value_);
        }

        /**
         * True only for strictly positive values. 0.0, -0.0, negatives and NaN all give false; for
         * example, 0.5 is true and -1.0 is false.
         */
        final public boolean getBooleanValue()
        {
            if (value_>0)
                return true;
            else return false;
        }

        final public double getDoubleValue()
        {
            return value_;
        }

        final public String toString()
        {
            return "DOUBLE line "+lineNumber_+"  "+characterNumber_;
        }

        final public boolean isNEW_KEYWORD()
        {
            return false;
        }

        final public boolean isRIGHT_TRIANGLE()
        {
            return false;
        }

        final public boolean isOP_ASSIGN_SYMBOL()
        {
            return false;
        }

        final public boolean isWEAK_KEYWORD()
        {
            return false;
        }

        final public boolean isCLONED_KEYWORD()
        {
            return false;
        }

        final public boolean isRIGHT_SQUARE()
        {
            return false;
        }

        final public boolean isEXCLAMATION_MARK_SYMBOL()
        {
            return false;
        }

        final public boolean isLEFT_ROUND()
        {
            return false;
        }

        final public boolean isDOLLAR_SYMBOL()
        {
            return false;
        }

        final public boolean isUNKNOWN_KEYWORD()
        {
            return false;
        }

        final public boolean isLONG_INT()
        {
            return false;
        }

        final public boolean isID()
        {
            return false;
        }

        final public boolean isELSE_KEYWORD()
        {
            return false;
        }

        final public boolean isINTEGER()
        {
            return false;
        }

        final public boolean isFLAG_KEYWORD()
        {
            return false;
        }

        final public boolean isFAIL_KEYWORD()
        {
            return false;
        }

        final public boolean isFOUND_KEYWORD()
        {
            return false;
        }

        final public boolean isLIST_KEYWORD()
        {
            return false;
        }

        final public boolean isQUESTION_MARK_SYMBOL()
        {
            return false;
        }

        final public boolean isLEFT_CURLY()
        {
            return false;
        }

        final public boolean isVAR_KEYWORD()
        {
            return false;
        }

        final public boolean isIMPORT_KEYWORD()
        {
            return false;
        }

        final public boolean isMESSY_ASSIGN_SYMBOL()
        {
            return false;
        }

        final public boolean isRIGHT_CURLY()
        {
            return false;
        }

        final public boolean isSLOPPY_KEYWORD()
        {
            return false;
        }

        final public boolean isLEFT_SQUARE()
        {
            return false;
        }

        final public boolean isSTRONG_KEYWORD()
        {
            return false;
        }

        final public boolean isBOOLEAN()
        {
            return false;
        }

        final public boolean isOR_SYMBOL()
        {
            return false;
        }

        final public boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
            return false;
        }

        final public boolean isKEY_KEYWORD()
        {
            return false;
        }

        final public boolean isACTION_KEYWORD()
        {
            return false;
        }

        final public boolean isGOTO_KEYWORD()
        {
            return false;
        }

        final public boolean isDOUBLE_PLUS_SYMBOL()
        {
            return false;
        }

        final public boolean isTHEN_KEYWORD()
        {
            return false;
        }

        final public boolean isCLIENT_KEYWORD()
        {
            return false;
        }

        final public boolean isSERVER_KEYWORD()
        {
            return false;
        }

        final public boolean isRIGHT_ROUND()
        {
            return false;
        }

        final public boolean isNET_KEYWORD()
        {
            return false;
        }

        final public boolean isLOUDNESS_KEYWORD()
        {
            return false;
        }

        final public boolean isMINUS_SYMBOL()
        {
            return false;
        }

        final public boolean isSEMI_COLON_SYMBOL()
        {
            return false;
        }

        final public boolean isAPP_KEYWORD()
        {
            return false;
        }

        final public boolean isBREAK_KEYWORD()
        {
            return false;
        }

        final public boolean isERROR_VARIABLE()
        {
            return false;
        }

        final public boolean isON_KEYWORD()
        {
            return false;
        }

        final public boolean isTRACK_KEYWORD()
        {
            return false;
        }

        final public boolean isPLUS_SYMBOL()
        {
            return false;
        }

        final public boolean isDELETE_KEYWORD()
        {
            return false;
        }

        final public boolean isCONSTRUCTOR_KEYWORD()
        {
            return false;
        }

        final public boolean isREPEAT_KEYWORD()
        {
            return false;
        }

        final public boolean isCHAR()
        {
            return false;
        }

        final public boolean isLOST_KEYWORD()
        {
            return false;
        }

        final public boolean isIF_KEYWORD()
        {
            return false;
        }

        final public boolean isOPERATION_SYMBOL()
        {
            return false;
        }

        final public boolean isHALT_KEYWORD()
        {
            return false;
        }

        final public boolean isYIELD_KEYWORD()
        {
            return false;
        }

        final public boolean isBROADCAST_KEYWORD()
        {
            return false;
        }

        final public boolean isASSIGNMENT()
        {
            return false;
        }

        final public boolean isTIMER_KEYWORD()
        {
            return false;
        }

        final public boolean isBLOCK_KEYWORD()
        {
            return false;
        }

        /**
         * The only predicate that answers true for this token kind.
         */
        final public boolean isDOUBLE()
        {
            return true;
        }

        final public boolean isWHILE_KEYWORD()
        {
            return false;
        }

        final public boolean isPUBLIC_KEYWORD()
        {
            return false;
        }

        final public boolean isAMPERSAND_SYMBOL()
        {
            return false;
        }

        final public boolean isTRIPPLE_DOT()
        {
            return false;
        }

        final public boolean isCOMMA_SYMBOL()
        {
            return false;
        }

        final public boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
            return false;
        }

        final public boolean isDO_KEYWORD()
        {
            return false;
        }

        final public boolean isCOLON()
        {
            return false;
        }

        final public boolean isBACKDROP_KEYWORD()
        {
            return false;
        }

        final public boolean isSTART_KEYWORD()
        {
            return false;
        }

        final public boolean isPAUSE_KEYWORD()
        {
            return false;
        }

        final public boolean isLET_KEYWORD()
        {
            return false;
        }

        final public boolean isFOREVER_KEYWORD()
        {
            return false;
        }

        final public boolean isEXSPACE_KEYWORD()
        {
            return false;
        }

        final public boolean isUNTIL_KEYWORD()
        {
            return false;
        }

        final public boolean isCLICKED_KEYWORD()
        {
            return false;
        }

        final public boolean isSTRING()
        {
            return false;
        }

        final public boolean isSTAR_SYMBOL()
        {
            return false;
        }

        final public boolean isLEFT_TRIANGLE()
        {
            return false;
        }

        final public boolean isAT_SYMBOL()
        {
            return false;
        }

        final public boolean isFULL_STOP_SYMBOL()
        {
            return false;
        }

        final public boolean isMESSAGE_KEYWORD()
        {
            return false;
        }

        final public boolean isSLASH_SYMBOL()
        {
            return false;
        }

        private final double value_;
        private final int lineNumber_;
        private final int characterNumber_;
    }

    /**
     * Token for an integer literal held as a long. It is immutable like the double token, and it
     * answers true to both isLONG_INT and isINTEGER.
     */
    static final public class LONG_INTTokenImpl implements GJavaToken
    {
        /**
         * The value and position are stored as given; no range check is made on either.
         */
        public LONG_INTTokenImpl(final long value, final int lineNumber, final int characterNumber)
        {
            value_ = value;
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        final public int getLineNumber()
        {
            return lineNumber_;
        }

        final public int getCharacterNumber()
        {
            return characterNumber_;
        }

        /**
         * Returns null, as the double token does, so the result must not be iterated unchecked.
         */
        final public org.syrabex.taltavex.runtime.BaseToken [] getArrayElements()
        {
            return null;
        }

        /**
         * Narrowing to int is left to AustenUtil.longToInt; getLongValue returns the stored value
         * unchanged.
         */
        final public int getIntValue()
        {
            return AustenUtil.longToInt(value_);
        }

        final public long getLongValue()
        {
            return value_;
        }

        /**
         * Decimal text of the long, with a leading minus for negatives; for example, -42 gives
         * "-42".
         */
        final public java.lang.String getStringValue()
        {
            return String.valueOf(value_);
        }

        /**
         * True only when the value is above zero, so 0 and every negative long give false.
         */
        final public boolean getBooleanValue()
        {
            if (value_>0)
                return true;
            else return false;
        }

        /**
         * Widening a long to double keeps only 53 bits of precision. For example, 9007199254740993
         * comes back as 9007199254740992.0.
         */
        final public double getDoubleValue()
        {
            return value_;
        }

        /**
         * Reports kind and position only, in the same format as the double token, so two tokens
         * with different values print alike.
         */
        final public String toString()
        {
            return "LONG_INT line "+lineNumber_+"  "+characterNumber_;
        }

        final public boolean isNEW_KEYWORD()
        {
            return false;
        }

        final public boolean isRIGHT_TRIANGLE()
        {
            return false;
        }

        final public boolean isOP_ASSIGN_SYMBOL()
        {
            return false;
        }

        final public boolean isWEAK_KEYWORD()
        {
            return false;
        }

        final public boolean isCLONED_KEYWORD()
        {
            return false;
        }

        final public boolean isRIGHT_SQUARE()
        {
            return false;
        }

        final public boolean isEXCLAMATION_MARK_SYMBOL()
        {
            return false;
        }

        final public boolean isLEFT_ROUND()
        {
            return false;
        }

        final public boolean isDOLLAR_SYMBOL()
        {
            return false;
        }

        final public boolean isUNKNOWN_KEYWORD()
        {
            return false;
        }

        final public boolean isLONG_INT()
        {
            return true;
        }

        final public boolean isID()
        {
            return false;
        }

        final public boolean isELSE_KEYWORD()
        {
            return false;
        }

        /**
         * Both this and isLONG_INT answer true, so a check for isINTEGER also accepts long
         * literals. The double token answers true to only one predicate.
         */
        final public boolean isINTEGER()
        {
            return true;
        }

        final public boolean isFLAG_KEYWORD()
        {
            return false;
        }

        final public boolean isFAIL_KEYWORD()
        {
            return false;
        }

        final public boolean isFOUND_KEYWORD()
        {
            return false;
        }

        final public boolean isLIST_KEYWORD()
        {
            return false;
        }

        final public boolean isQUESTION_MARK_SYMBOL()
        {
            return false;
        }

        final public boolean isLEFT_CURLY()
        {
            return false;
        }

        final public boolean isVAR_KEYWORD()
        {
            return false;
        }

        final public boolean isIMPORT_KEYWORD()
        {
            return false;
        }

        final public boolean isMESSY_ASSIGN_SYMBOL()
        {
            return false;
        }

        final public boolean isRIGHT_CURLY()
        {
            return false;
        }

        final public boolean isSLOPPY_KEYWORD()
        {
            return false;
        }

        final public boolean isLEFT_SQUARE()
        {
            return false;
        }

        final public boolean isSTRONG_KEYWORD()
        {
            return false;
        }

        final public boolean isBOOLEAN()
        {
            return false;
        }

        final public boolean isOR_SYMBOL()
        {
            return false;
        }

        final public boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
            return false;
        }

        final public boolean isKEY_KEYWORD()
        {
            return false;
        }

        final public boolean isACTION_KEYWORD()
        {
            return false;
        }

        final public boolean isGOTO_KEYWORD()
        {
            return false;
        }

        final public boolean isDOUBLE_PLUS_SYMBOL()
        {
            return false;
        }

        final public boolean isTHEN_KEYWORD()
        {
            return false;
        }

        final public boolean isCLIENT_KEYWORD()
        {
            return false;
        }

        final public boolean isSERVER_KEYWORD()
        {
            return false;
        }

        final public boolean isRIGHT_ROUND()
        {
            return false;
        }

        final public boolean isNET_KEYWORD()
        {
            return false;
        }

        final public boolean isLOUDNESS_KEYWORD()
        {
            return false;
        }

        final public boolean isMINUS_SYMBOL()
        {
            return false;
        }

        final public boolean isSEMI_COLON_SYMBOL()
        {
            return false;
        }

        final public boolean isAPP_KEYWORD()
        {
            return false;
        }

        final public boolean isBREAK_KEYWORD()
        {
            return false;
        }

        final public boolean isERROR_VARIABLE()
        {
            return false;
        }

        final public boolean isON_KEYWORD()
        {
            return false;
        }

        final public boolean isTRACK_KEYWORD()
        {
            return false;
        }

        final public boolean isPLUS_SYMBOL()
        {
            return false;
        }

        final public boolean isDELETE_KEYWORD()
        {
            return false;
        }

        final public boolean isCONSTRUCTOR_KEYWORD()
        {
            return false;
        }

        final public boolean isREPEAT_KEYWORD()
        {
            return false;
        }

        final public boolean isCHAR()
        {
            return false;
        }

        final public boolean isLOST_KEYWORD()
        {
            return false;
        }

        final public boolean isIF_KEYWORD()
        {
            return false;
        }

        final public boolean isOPERATION_SYMBOL()
        {
            return false;
        }

        final public boolean isHALT_KEYWORD()
        {
            return false;
        }

        final public boolean isYIELD_KEYWORD()
        {
            return false;
        }

        final public boolean isBROADCAST_KEYWORD()
        {
            return false;
        }

        final public boolean isASSIGNMENT()
        {
            return false;
        }

        final public boolean isTIMER_KEYWORD()
        {
            return false;
        }

        final public boolean isBLOCK_KEYWORD()
        {
            return false;
        }

        final public boolean isDOUBLE()
        {
            return false;
        }

        final public boolean isWHILE_KEYWORD()
        {
            return false;
        }

        final public boolean isPUBLIC_KEYWORD()
        {
            return false;
        }

        final public boolean isAMPERSAND_SYMBOL()
        {
            return false;
        }

        final public boolean isTRIPPLE_DOT()
        {
            return false;
        }

        final public boolean isCOMMA_SYMBOL()
        {
            return false;
        }

        final public boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
            return false;
        }

        final public boolean isDO_KEYWORD()
        {
            return false;
        }

        final public boolean isCOLON()
        {
            return false;
        }

        final public boolean isBACKDROP_KEYWORD()
        {
            return false;
        }

        final public boolean isSTART_KEYWORD()
        {
            return false;
        }

        final public boolean isPAUSE_KEYWORD()
        {
            return false;
        }

        final public boolean isLET_KEYWORD()
        {
            return false;
        }

        final public boolean isFOREVER_KEYWORD()
        {
            return false;
        }

        final public boolean isEXSPACE_KEYWORD()
        {
            return false;
        }

        final public boolean isUNTIL_KEYWORD()
        {
            return false;
        }

        final public boolean isCLICKED_KEYWORD()
        {
            return false;
        }

        final public boolean isSTRING()
        {
            return false;
        }

        final public boolean isSTAR_SYMBOL()
        {
            return false;
        }

        final public boolean isLEFT_TRIANGLE()
        {
            return false;
        }

        final public boolean isAT_SYMBOL()
        {
            return false;
        }

        final public boolean isFULL_STOP_SYMBOL()
        {
            return false;
        }

        final public boolean isMESSAGE_KEYWORD()
        {
            return false;
        }

        final public boolean isSLASH_SYMBOL()
        {
            return false;
        }

        private final long value_;
        private final int lineNumber_;
        private final int characterNumber_;
    }

}
