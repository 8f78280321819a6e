package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds, among others, the nested token implementations for double plus, double minus and
 * low-level other Java symbol tokens. Each one keeps its position in the source and answers
 * the kind and value queries.
 */
public final class ZenrorenTable implements ZenrorenUser
    {

    /**
     * Instances are immutable: both fields are final and set once in the constructor. This kind
     * keeps only its position and no text.
     */
    public static final class DOUBLE_PLUS_SYMBOLTokenImpl implements ZenrorenToken
        {
        private final int         lineNumber_;
        private final int         characterNumber_;

    /**
     * Line and character numbers are stored as given with no range check. Zero or negative values
     * pass straight through to the getters and toString.
     */
    public DOUBLE_PLUS_SYMBOLTokenImpl(final int lineNumber,final int characterNumber)
        {
        lineNumber_=lineNumber;
        characterNumber_=characterNumber;
        }

    @Override
	public final int getLineNumber()
        {
        return lineNumber_;
        }

    @Override
	public final int getCharacterNumber()
        {
        return characterNumber_;
        }

    /**
     * Returns null rather than an empty array, so callers must test for null before reading its
     * length or looping over it.
     */
    @Override
	public final BaseToken[] getArrayElements()
        {
        return null;
        }

    /**
     * This 0 is a placeholder, not a parsed number, and it can't be told apart from a real zero.
     * Test the kind before reading a numeric value.
     */
    @Override
	public final int getIntValue()
        {
        return 0;
        }

    /**
     * The 0L is a placeholder, the same as getIntValue, and means no value was parsed.
     */
    @Override
	public final long getLongValue()
    	{
    	return 0L;
    	}

    /**
     * Returns the fixed text "void" for every instance, because this kind carries no text of its
     * own. A caller can't tell this apart from a token whose real text is "void" without asking a
     * kind query first.
     */
    @Override
	public final String getStringValue()
        {
        return "void";
        }

    /**
     * The false is a placeholder and says nothing about the token's content.
     */
    @Override
	public final boolean getBooleanValue()
        {
        return false;
        }

    /**
     * The float literal 0.0f widens exactly to the double 0.0, so the result equals 0.0 with no
     * rounding.
     */
    @Override
	public final double getDoubleValue()
        {
        return 0.0f;
        }

    /**
     * The format is the kind name, "line", the line number, two spaces, then the character number.
     * For line 3, character 7 this gives "DOUBLE_PLUS_SYMBOL line 3  7".
     */
    @Override
	public final String toString()
        {
        return "DOUBLE_PLUS_SYMBOL line "+lineNumber_+"  "+characterNumber_;
        }

    /**
     * Every kind query in this class answers false except isDOUBLE_PLUS_SYMBOL. When a kind is
     * added to ZenrorenToken, give it a false answer here so that exactly one query stays true;
     * otherwise a token could match two kinds.
     */
    @Override
	public final boolean isNEW_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isRIGHT_TRIANGLE()
        {
        return false;
        }

    @Override
	public final boolean isOP_ASSIGN_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isROOT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isHEX_VALUE()
        {
        return false;
        }

    @Override
	public final boolean isCPU_AVR5_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isLOCAL_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isRIGHT_SQUARE()
        {
        return false;
        }

    @Override
	public final boolean isDOT_DATA()
        {
        return false;
        }

    @Override
	public final boolean isEXCLAMATION_MARK_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isGROUP_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isFUNCTION_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isLEFT_ROUND()
        {
        return false;
        }

    @Override
	public final boolean isDOLLAR_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isLONG_INT()
    	{
    	return false;
    	}

    @Override
	public final boolean isID()
        {
        return false;
        }

    @Override
	public final boolean isELSE_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isINTEGER()
        {
        return false;
        }

    @Override
	public final boolean isQUESTION_MARK_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isLEFT_CURLY()
        {
        return false;
        }

    @Override
	public final boolean isCPU_6502_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isVAR_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isIMPORT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isMESSY_ASSIGN_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isORG_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isRIGHT_CURLY()
        {
        return false;
        }

    @Override
	public final boolean isLEFT_SQUARE()
        {
        return false;
        }

    @Override
	public final boolean isCOLON_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isBOOLEAN()
        {
        return false;
        }

    @Override
	public final boolean isOR_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
        return false;
        }

    /**
     * This is the only kind query in this class that answers true. A double plus token answers
     * false to isPLUS_SYMBOL, so code that accepts both forms must ask both queries.
     */
    @Override
	public final boolean isDOUBLE_PLUS_SYMBOL()
        {
        return true;
        }

    @Override
	public final boolean isIN_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isRIGHT_ROUND()
        {
        return false;
        }

    @Override
	public final boolean isDOUBLE_MINUS_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isMINUS_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isSEMI_COLON_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isBREAK_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isON_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isPLUS_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDOT_SHORT()
        {
        return false;
        }

    @Override
	public final boolean isREPEAT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isCHAR()
        {
        return false;
        }

    @Override
	public final boolean isIF_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isOPERATION_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDOT_BYTE()
        {
        return false;
        }

    @Override
	public final boolean isCPU_PIC16_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isSUB_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isAT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isASSIGNMENT()
        {
        return false;
        }

    @Override
	public final boolean isEXTERN_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isDESIGN_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isDOUBLE()
        {
        return false;
        }

    @Override
	public final boolean isFOR_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isWHILE_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isAMPERSAND_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDEFINE_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isINLINE_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isADJUST_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isTRIPPLE_DOT()
        {
        return false;
        }

    @Override
	public final boolean isCOMMA_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDO_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isSTRUCT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isCOLON()
        {
        return false;
        }

    @Override
	public final boolean isHASH_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isREG_POOL_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isBINARY_VALUE()
        {
        return false;
        }

    @Override
	public final boolean isUNTIL_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isSTRING()
        {
        return false;
        }

    @Override
	public final boolean isSTAR_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isLEFT_TRIANGLE()
        {
        return false;
        }

    @Override
	public final boolean isAT_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isFULL_STOP_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDOT_INT()
        {
        return false;
        }

    @Override
	public final boolean isSLASH_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isBORROW_KEYWORD()
        {
        return false;
        }

        }

    /**
     * This class has the same shape as DOUBLE_PLUS_SYMBOLTokenImpl. Only the kind query that
     * answers true and the toString label differ.
     */
    public static final class DOUBLE_MINUS_SYMBOLTokenImpl implements ZenrorenToken
        {
        private final int         lineNumber_;
        private final int         characterNumber_;

    /**
     * Line and character numbers are stored as given with no range check.
     */
    public DOUBLE_MINUS_SYMBOLTokenImpl(final int lineNumber,final int characterNumber)
        {
        lineNumber_=lineNumber;
        characterNumber_=characterNumber;
        }

    @Override
	public final int getLineNumber()
        {
        return lineNumber_;
        }

    @Override
	public final int getCharacterNumber()
        {
        return characterNumber_;
        }

    /**
     * Returns null rather than an empty array; callers must test for null first.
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
     * Returns the same fixed "void" as the double plus token, so the two kinds can only be told
     * apart by their kind queries.
     */
    @Override
	public final String getStringValue()
        {
        return "void";
        }

    @Override
	public final boolean getBooleanValue()
        {
        return false;
        }

    /**
     * The float literal 0.0f widens exactly to the double 0.0.
     */
    @Override
	public final double getDoubleValue()
        {
        return 0.0f;
        }

    /**
     * The format is the kind name, "line", the line number, two spaces, then the character number,
     * for example "DOUBLE_MINUS_SYMBOL line 3  7".
     */
    @Override
	public final String toString()
        {
        return "DOUBLE_MINUS_SYMBOL line "+lineNumber_+"  "+characterNumber_;
        }

    /**
     * Every kind query in this class answers false except isDOUBLE_MINUS_SYMBOL. Keep exactly one
     * true answer per class when adding kinds.
     */
    @Override
	public final boolean isNEW_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isRIGHT_TRIANGLE()
        {
        return false;
        }

    @Override
	public final boolean isOP_ASSIGN_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isROOT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isHEX_VALUE()
        {
        return false;
        }

    @Override
	public final boolean isCPU_AVR5_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isLOCAL_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isRIGHT_SQUARE()
        {
        return false;
        }

    @Override
	public final boolean isDOT_DATA()
        {
        return false;
        }

    @Override
	public final boolean isEXCLAMATION_MARK_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isGROUP_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isFUNCTION_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isLEFT_ROUND()
        {
        return false;
        }

    @Override
	public final boolean isDOLLAR_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isLONG_INT()
    	{
    	return false;
    	}

    @Override
	public final boolean isID()
        {
        return false;
        }

    @Override
	public final boolean isELSE_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isINTEGER()
        {
        return false;
        }

    @Override
	public final boolean isQUESTION_MARK_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isLEFT_CURLY()
        {
        return false;
        }

    @Override
	public final boolean isCPU_6502_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isVAR_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isIMPORT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isMESSY_ASSIGN_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isORG_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isRIGHT_CURLY()
        {
        return false;
        }

    @Override
	public final boolean isLEFT_SQUARE()
        {
        return false;
        }

    @Override
	public final boolean isCOLON_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isBOOLEAN()
        {
        return false;
        }

    @Override
	public final boolean isOR_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDOUBLE_PLUS_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isIN_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isRIGHT_ROUND()
        {
        return false;
        }

    /**
     * This is the only true answer in this class. isMINUS_SYMBOL stays false, so a double minus
     * token is never taken for a single minus.
     */
    @Override
	public final boolean isDOUBLE_MINUS_SYMBOL()
        {
        return true;
        }

    @Override
	public final boolean isMINUS_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isSEMI_COLON_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isBREAK_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isON_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isPLUS_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDOT_SHORT()
        {
        return false;
        }

    @Override
	public final boolean isREPEAT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isCHAR()
        {
        return false;
        }

    @Override
	public final boolean isIF_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isOPERATION_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDOT_BYTE()
        {
        return false;
        }

    @Override
	public final boolean isCPU_PIC16_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isSUB_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isAT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isASSIGNMENT()
        {
        return false;
        }

    @Override
	public final boolean isEXTERN_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isDESIGN_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isDOUBLE()
        {
        return false;
        }

    @Override
	public final boolean isFOR_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isWHILE_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isAMPERSAND_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDEFINE_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isINLINE_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isADJUST_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isTRIPPLE_DOT()
        {
        return false;
        }

    @Override
	public final boolean isCOMMA_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDO_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isSTRUCT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isCOLON()
        {
        return false;
        }

    @Override
	public final boolean isHASH_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isREG_POOL_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isBINARY_VALUE()
        {
        return false;
        }

    @Override
	public final boolean isUNTIL_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isSTRING()
        {
        return false;
        }

    @Override
	public final boolean isSTAR_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isLEFT_TRIANGLE()
        {
        return false;
        }

    @Override
	public final boolean isAT_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isFULL_STOP_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDOT_INT()
        {
        return false;
        }

    @Override
	public final boolean isSLASH_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isBORROW_KEYWORD()
        {
        return false;
        }

        }

    /**
     * Besides its position, this kind keeps the text it was built with, and getStringValue hands
     * that text back. All other value queries return placeholders.
     */
    public static final class LOW_LEVEL_OTHER_JAVA_SYMBOLTokenImpl implements ZenrorenToken
        {
        private final int         lineNumber_;
        private final int         characterNumber_;
        private final String      value_;

    /**
     * Unlike the two symbol tokens above, this constructor takes the text first and the position
     * after it: value, then line, then character. Swapping the two int arguments still compiles,
     * so check argument order at call sites. The value is stored as passed, with no null or empty
     * check.
     */
    public LOW_LEVEL_OTHER_JAVA_SYMBOLTokenImpl(final String value,final int lineNumber,final int characterNumber)
        {
        value_=value;
        lineNumber_=lineNumber;
        characterNumber_=characterNumber;
        }

    @Override
	public final int getLineNumber()
        {
        return lineNumber_;
        }

    @Override
	public final int getCharacterNumber()
        {
        return characterNumber_;
        }

    /**
     * Returns null even though this kind carries text, since the text is reached only through
     * getStringValue.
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
     * Returns the text given to the constructor unchanged, so a null passed in comes back as null.
     * The other two classes return a fixed "void" instead.
     */
    @Override
	public final String getStringValue()
        {
        return value_;
        }

    @Override
	public final boolean getBooleanValue()
        {
        return false;
        }

    /**
     * The float literal 0.0f widens exactly to the double 0.0, and the stored text is never parsed
     * into a number.
     */
    @Override
	public final double getDoubleValue()
        {
        return 0.0f;
        }

    /**
     * Uses the same layout as the other classes and leaves out the stored text. Two tokens with
     * different text at the same position therefore print the same.
     */
    @Override
	public final String toString()
        {
        return "LOW_LEVEL_OTHER_JAVA_SYMBOL line "+lineNumber_+"  "+characterNumber_;
        }

    /**
     * Every kind query in this class answers false except isLOW_LEVEL_OTHER_JAVA_SYMBOL. Keep
     * exactly one true answer per class when adding kinds.
     */
    @Override
	public final boolean isNEW_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isRIGHT_TRIANGLE()
        {
        return false;
        }

    @Override
	public final boolean isOP_ASSIGN_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isROOT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isHEX_VALUE()
        {
        return false;
        }

    @Override
	public final boolean isCPU_AVR5_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isLOCAL_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isRIGHT_SQUARE()
        {
        return false;
        }

    @Override
	public final boolean isDOT_DATA()
        {
        return false;
        }

    @Override
	public final boolean isEXCLAMATION_MARK_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isGROUP_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isFUNCTION_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isLEFT_ROUND()
        {
        return false;
        }

    @Override
	public final boolean isDOLLAR_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isLONG_INT()
    	{
    	return false;
    	}

    @Override
	public final boolean isID()
        {
        return false;
        }

    @Override
	public final boolean isELSE_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isINTEGER()
        {
        return false;
        }

    @Override
	public final boolean isQUESTION_MARK_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isLEFT_CURLY()
        {
        return false;
        }

    @Override
	public final boolean isCPU_6502_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isVAR_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isIMPORT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isMESSY_ASSIGN_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isORG_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isRIGHT_CURLY()
        {
        return false;
        }

    @Override
	public final boolean isLEFT_SQUARE()
        {
        return false;
        }

    @Override
	public final boolean isCOLON_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isBOOLEAN()
        {
        return false;
        }

    @Override
	public final boolean isOR_SYMBOL()
        {
        return false;
        }

    /**
     * This is the only true answer in this class. isTOP_LEVEL_OTHER_JAVA_SYMBOL stays false, so a
     * token of this kind never matches the top level kind as well.
     */
    @Override
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
        return true;
        }

    @Override
	public final boolean isDOUBLE_PLUS_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isIN_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isRIGHT_ROUND()
        {
        return false;
        }

    @Override
	public final boolean isDOUBLE_MINUS_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isMINUS_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isSEMI_COLON_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isBREAK_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isON_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isPLUS_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDOT_SHORT()
        {
        return false;
        }

    @Override
	public final boolean isREPEAT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isCHAR()
        {
        return false;
        }

    @Override
	public final boolean isIF_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isOPERATION_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDOT_BYTE()
        {
        return false;
        }

    @Override
	public final boolean isCPU_PIC16_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isSUB_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isAT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isASSIGNMENT()
        {
        return false;
        }

    @Override
	public final boolean isEXTERN_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isDESIGN_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isDOUBLE()
        {
        return false;
        }

    @Override
	public final boolean isFOR_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isWHILE_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isAMPERSAND_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDEFINE_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isINLINE_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isADJUST_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isTRIPPLE_DOT()
        {
        return false;
        }

    @Override
	public final boolean isCOMMA_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDO_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isSTRUCT_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isCOLON()
        {
        return false;
        }

    @Override
	public final boolean isHASH_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isREG_POOL_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isBINARY_VALUE()
        {
        return false;
        }

    @Override
	public final boolean isUNTIL_KEYWORD()
        {
        return false;
        }

    @Override
	public final boolean isSTRING()
        {
        return false;
        }

    @Override
	public final boolean isSTAR_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isLEFT_TRIANGLE()
        {
        return false;
        }

    @Override
	public final boolean isAT_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isFULL_STOP_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isDOT_INT()
        {
        return false;
        }

    @Override
	public final boolean isSLASH_SYMBOL()
        {
        return false;
        }

    @Override
	public final boolean isBORROW_KEYWORD()
        {
        return false;
        }

        }

    }
