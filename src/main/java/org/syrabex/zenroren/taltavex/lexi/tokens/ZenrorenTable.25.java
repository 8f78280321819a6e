package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one immutable token class per token kind, and each class answers every ZenrorenToken
 * predicate with a fixed value. A kind added to the interface needs its predicate added to every
 * class here, returning true only in its own class and in any class that also belongs to a
 * grouping kind such as OPERATION_SYMBOL.
 */
public final class ZenrorenTable implements ZenrorenUser
{

	
	
	
/**
 * A star token stores only its position, because its text is always "*". Both fields are final, so
 * an instance never changes after construction.
 */
public final static class STAR_SYMBOLTokenImpl
	implements ZenrorenToken
{
	
	private final int lineNumber_;
	private final int characterNumber_;
	
	/**
	 * The position is stored exactly as passed, with no range check.
	 */
	public STAR_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
	{
		lineNumber_ = lineNumber;
		characterNumber_ = characterNumber;
	}
	
	public final int getLineNumber(){ return (lineNumber_); }
	public final int getCharacterNumber(){ return (characterNumber_); }
	
	/**
	 * Returns null, not an empty array, so callers must test for null before iterating.
	 */
	public final BaseToken[] getArrayElements(){ return (null); }
	/**
	 * The numeric and boolean getters return fixed defaults. A 0 or false here does not mean the
	 * source held that value, so check the kind with the is* predicates before reading them.
	 */
	public final int getIntValue(){ return 0; }
	public final long getLongValue(){ return 0; }
	public final String getStringValue(){ return ("*"); }
	public final boolean getBooleanValue(){ return false; }
	public final double getDoubleValue(){ return 0; }
	
	public final String toString()
	{
		// Two spaces separate the line number from the character number, and the symbol text
		// itself is not included.
		return ("STAR_SYMBOL line "+lineNumber_+"  "+characterNumber_);
	}
	
	
	public final boolean isNEW_KEYWORD(){ return (false); }
	public final boolean isRIGHT_TRIANGLE(){ return (false); }
	public final boolean isOP_ASSIGN_SYMBOL(){ return (false); }
	public final boolean isROOT_KEYWORD(){ return (false); }
	public final boolean isHEX_VALUE(){ return (false); }
	public final boolean isCPU_AVR5_KEYWORD(){ return (false); }
	public final boolean isLOCAL_KEYWORD(){ return (false); }
	public final boolean isRIGHT_SQUARE(){ return (false); }
	public final boolean isDOT_DATA(){ return (false); }
	public final boolean isEXCLAMATION_MARK_SYMBOL(){ return (false); }
	public final boolean isGROUP_KEYWORD(){ return (false); }
	public final boolean isFUNCTION_KEYWORD(){ return (false); }
	public final boolean isLEFT_ROUND(){ return (false); }
	public final boolean isDOLLAR_SYMBOL(){ return (false); }
	public final boolean isLONG_INT(){ return (false); }
	public final boolean isID(){ return (false); }
	public final boolean isELSE_KEYWORD(){ return (false); }
	public final boolean isINTEGER(){ return (false); }
	public final boolean isQUESTION_MARK_SYMBOL(){ return (false); }
	public final boolean isLEFT_CURLY(){ return (false); }
	public final boolean isCPU_6502_KEYWORD(){ return (false); }
	public final boolean isVAR_KEYWORD(){ return (false); }
	public final boolean isIMPORT_KEYWORD(){ return (false); }
	public final boolean isMESSY_ASSIGN_SYMBOL(){ return (false); }
	public final boolean isORG_KEYWORD(){ return (false); }
	public final boolean isRIGHT_CURLY(){ return (false); }
	public final boolean isLEFT_SQUARE(){ return (false); }
	public final boolean isCOLON_SYMBOL(){ return (false); }
	public final boolean isBOOLEAN(){ return (false); }
	public final boolean isOR_SYMBOL(){ return (false); }
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){ return (false); }
	public final boolean isDOUBLE_PLUS_SYMBOL(){ return (false); }
	public final boolean isIN_KEYWORD(){ return (false); }
	public final boolean isRIGHT_ROUND(){ return (false); }
	public final boolean isDOUBLE_MINUS_SYMBOL(){ return (false); }
	public final boolean isMINUS_SYMBOL(){ return (false); }
	public final boolean isSEMI_COLON_SYMBOL(){ return (false); }
	public final boolean isBREAK_KEYWORD(){ return (false); }
	public final boolean isON_KEYWORD(){ return (false); }
	public final boolean isPLUS_SYMBOL(){ return (false); }
	public final boolean isDOT_SHORT(){ return (false); }
	public final boolean isREPEAT_KEYWORD(){ return (false); }
	public final boolean isCHAR(){ return (false); }
	public final boolean isIF_KEYWORD(){ return (false); }
	/**
	 * isOPERATION_SYMBOL is true here as well as isSTAR_SYMBOL, so a star answers yes to two
	 * predicates. A test for operation symbols matches star and slash alike, so where the two need
	 * different handling the isSTAR_SYMBOL test has to run before the operation test.
	 */
	public final boolean isOPERATION_SYMBOL(){ return (true); }
	public final boolean isDOT_BYTE(){ return (false); }
	public final boolean isCPU_PIC16_KEYWORD(){ return (false); }
	public final boolean isSUB_KEYWORD(){ return (false); }
	public final boolean isAT_KEYWORD(){ return (false); }
	public final boolean isASSIGNMENT(){ return (false); }
	public final boolean isEXTERN_KEYWORD(){ return (false); }
	public final boolean isDESIGN_KEYWORD(){ return (false); }
	public final boolean isDOUBLE(){ return (false); }
	public final boolean isFOR_KEYWORD(){ return (false); }
	public final boolean isWHILE_KEYWORD(){ return (false); }
	public final boolean isAMPERSAND_SYMBOL(){ return (false); }
	public final boolean isDEFINE_KEYWORD(){ return (false); }
	public final boolean isINLINE_KEYWORD(){ return (false); }
	public final boolean isADJUST_KEYWORD(){ return (false); }
	public final boolean isTRIPPLE_DOT(){ return (false); }
	public final boolean isCOMMA_SYMBOL(){ return (false); }
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){ return (false); }
	public final boolean isDO_KEYWORD(){ return (false); }
	public final boolean isSTRUCT_KEYWORD(){ return (false); }
	public final boolean isCOLON(){ return (false); }
	public final boolean isHASH_SYMBOL(){ return (false); }
	public final boolean isREG_POOL_KEYWORD(){ return (false); }
	public final boolean isBINARY_VALUE(){ return (false); }
	public final boolean isUNTIL_KEYWORD(){ return (false); }
	public final boolean isSTRING(){ return (false); }
	public final boolean isSTAR_SYMBOL(){ return (true); }
	public final boolean isLEFT_TRIANGLE(){ return (false); }
	public final boolean isAT_SYMBOL(){ return (false); }
	public final boolean isFULL_STOP_SYMBOL(){ return (false); }
	public final boolean isDOT_INT(){ return (false); }
	public final boolean isSLASH_SYMBOL(){ return (false); }
	public final boolean isBORROW_KEYWORD(){ return (false); }
	
}


	
public final static class SLASH_SYMBOLTokenImpl
	implements ZenrorenToken
{
	
	private final int lineNumber_;
	private final int characterNumber_;
	
	public SLASH_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
	{
		lineNumber_ = lineNumber;
		characterNumber_ = characterNumber;
	}
	
	public final int getLineNumber(){ return (lineNumber_); }
	public final int getCharacterNumber(){ return (characterNumber_); }
	
	public final BaseToken[] getArrayElements(){ return (null); }
	public final int getIntValue(){ return 0; }
	public final long getLongValue(){ return 0; }
	/**
	 * The fixed text "/" is returned whatever the source held, so only the position differs
	 * between instances.
	 */
	public final String getStringValue(){ return ("/"); }
	public final boolean getBooleanValue(){ return false; }
	public final double getDoubleValue(){ return 0; }
	
	public final String toString()
	{
		return ("SLASH_SYMBOL line "+lineNumber_+"  "+characterNumber_);
	}
	
	
	public final boolean isNEW_KEYWORD(){ return (false); }
	public final boolean isRIGHT_TRIANGLE(){ return (false); }
	public final boolean isOP_ASSIGN_SYMBOL(){ return (false); }
	public final boolean isROOT_KEYWORD(){ return (false); }
	public final boolean isHEX_VALUE(){ return (false); }
	public final boolean isCPU_AVR5_KEYWORD(){ return (false); }
	public final boolean isLOCAL_KEYWORD(){ return (false); }
	public final boolean isRIGHT_SQUARE(){ return (false); }
	public final boolean isDOT_DATA(){ return (false); }
	public final boolean isEXCLAMATION_MARK_SYMBOL(){ return (false); }
	public final boolean isGROUP_KEYWORD(){ return (false); }
	public final boolean isFUNCTION_KEYWORD(){ return (false); }
	public final boolean isLEFT_ROUND(){ return (false); }
	public final boolean isDOLLAR_SYMBOL(){ return (false); }
	public final boolean isLONG_INT(){ return (false); }
	public final boolean isID(){ return (false); }
	public final boolean isELSE_KEYWORD(){ return (false); }
	public final boolean isINTEGER(){ return (false); }
	public final boolean isQUESTION_MARK_SYMBOL(){ return (false); }
	public final boolean isLEFT_CURLY(){ return (false); }
	public final boolean isCPU_6502_KEYWORD(){ return (false); }
	public final boolean isVAR_KEYWORD(){ return (false); }
	public final boolean isIMPORT_KEYWORD(){ return (false); }
	public final boolean isMESSY_ASSIGN_SYMBOL(){ return (false); }
	public final boolean isORG_KEYWORD(){ return (false); }
	public final boolean isRIGHT_CURLY(){ return (false); }
	public final boolean isLEFT_SQUARE(){ return (false); }
	public final boolean isCOLON_SYMBOL(){ return (false); }
	public final boolean isBOOLEAN(){ return (false); }
	public final boolean isOR_SYMBOL(){ return (false); }
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){ return (false); }
	public final boolean isDOUBLE_PLUS_SYMBOL(){ return (false); }
	public final boolean isIN_KEYWORD(){ return (false); }
	public final boolean isRIGHT_ROUND(){ return (false); }
	public final boolean isDOUBLE_MINUS_SYMBOL(){ return (false); }
	public final boolean isMINUS_SYMBOL(){ return (false); }
	public final boolean isSEMI_COLON_SYMBOL(){ return (false); }
	public final boolean isBREAK_KEYWORD(){ return (false); }
	public final boolean isON_KEYWORD(){ return (false); }
	public final boolean isPLUS_SYMBOL(){ return (false); }
	public final boolean isDOT_SHORT(){ return (false); }
	public final boolean isREPEAT_KEYWORD(){ return (false); }
	public final boolean isCHAR(){ return (false); }
	public final boolean isIF_KEYWORD(){ return (false); }
	/**
	 * The same double classification as the star token: isOPERATION_SYMBOL and isSLASH_SYMBOL are
	 * both true. Only isSLASH_SYMBOL tells a slash apart from a star.
	 */
	public final boolean isOPERATION_SYMBOL(){ return (true); }
	public final boolean isDOT_BYTE(){ return (false); }
	public final boolean isCPU_PIC16_KEYWORD(){ return (false); }
	public final boolean isSUB_KEYWORD(){ return (false); }
	public final boolean isAT_KEYWORD(){ return (false); }
	public final boolean isASSIGNMENT(){ return (false); }
	public final boolean isEXTERN_KEYWORD(){ return (false); }
	public final boolean isDESIGN_KEYWORD(){ return (false); }
	public final boolean isDOUBLE(){ return (false); }
	public final boolean isFOR_KEYWORD(){ return (false); }
	public final boolean isWHILE_KEYWORD(){ return (false); }
	public final boolean isAMPERSAND_SYMBOL(){ return (false); }
	public final boolean isDEFINE_KEYWORD(){ return (false); }
	public final boolean isINLINE_KEYWORD(){ return (false); }
	public final boolean isADJUST_KEYWORD(){ return (false); }
	public final boolean isTRIPPLE_DOT(){ return (false); }
	public final boolean isCOMMA_SYMBOL(){ return (false); }
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){ return (false); }
	public final boolean isDO_KEYWORD(){ return (false); }
	public final boolean isSTRUCT_KEYWORD(){ return (false); }
	public final boolean isCOLON(){ return (false); }
	public final boolean isHASH_SYMBOL(){ return (false); }
	public final boolean isREG_POOL_KEYWORD(){ return (false); }
	public final boolean isBINARY_VALUE(){ return (false); }
	public final boolean isUNTIL_KEYWORD(){ return (false); }
	public final boolean isSTRING(){ return (false); }
	public final boolean isSTAR_SYMBOL(){ return (false); }
	public final boolean isLEFT_TRIANGLE(){ return (false); }
	public final boolean isAT_SYMBOL(){ return (false); }
	public final boolean isFULL_STOP_SYMBOL(){ return (false); }
	public final boolean isDOT_INT(){ return (false); }
	public final boolean isSLASH_SYMBOL(){ return (true); }
	public final boolean isBORROW_KEYWORD(){ return (false); }
	
}


	
/**
 * A CHAR token keeps the text passed to it, unlike the symbol tokens, whose text is fixed by their
 * class.
 */
public final static class CHARTokenImpl
	implements ZenrorenToken
{
	
	private final int lineNumber_;
	private final int characterNumber_;
	private final String value_;
	
	/**
	 * The arguments run value, line, character, unlike the symbol tokens, which take only line and
	 * character. The value is stored as given with no null check, so getStringValue returns null
	 * if null is passed in.
	 */
	public CHARTokenImpl(final String value, final int lineNumber, final int characterNumber)
	{
		value_ = value;
		lineNumber_ = lineNumber;
		characterNumber_ = characterNumber;
	}
	
	public final int getLineNumber(){ return (lineNumber_); }
	public final int getCharacterNumber(){ return (characterNumber_); }
	
	public final BaseToken[] getArrayElements(){ return (null); }
	public final int getIntValue(){ return 0; }
	public final long getLongValue(){ return 0; }
	/**
	 * This is the only getter that carries the token's content. getIntValue and the other numeric
	 * getters still return 0, so the value can be read only as a string.
	 */
	public final String getStringValue(){ return (value_); }
	public final boolean getBooleanValue(){ return false; }
	public final double getDoubleValue(){ return 0; }
	
	public final String toString()
	{
		// The stored value is left out of this text, so two CHAR tokens at the same position print
		// identically. Use getStringValue to see the value.
		return ("CHAR line "+lineNumber_+"  "+characterNumber_);
	}
	
	
	public final boolean isNEW_KEYWORD(){ return (false); }
	public final boolean isRIGHT_TRIANGLE(){ return (false); }
	public final boolean isOP_ASSIGN_SYMBOL(){ return (false); }
	public final boolean isROOT_KEYWORD(){ return (false); }
	public final boolean isHEX_VALUE(){ return (false); }
	public final boolean isCPU_AVR5_KEYWORD(){ return (false); }
	public final boolean isLOCAL_KEYWORD(){ return (false); }
	public final boolean isRIGHT_SQUARE(){ return (false); }
	public final boolean isDOT_DATA(){ return (false); }
	public final boolean isEXCLAMATION_MARK_SYMBOL(){ return (false); }
	public final boolean isGROUP_KEYWORD(){ return (false); }
	public final boolean isFUNCTION_KEYWORD(){ return (false); }
	public final boolean isLEFT_ROUND(){ return (false); }
	public final boolean isDOLLAR_SYMBOL(){ return (false); }
	public final boolean isLONG_INT(){ return (false); }
	public final boolean isID(){ return (false); }
	public final boolean isELSE_KEYWORD(){ return (false); }
	public final boolean isINTEGER(){ return (false); }
	public final boolean isQUESTION_MARK_SYMBOL(){ return (false); }
	public final boolean isLEFT_CURLY(){ return (false); }
	public final boolean isCPU_6502_KEYWORD(){ return (false); }
	public final boolean isVAR_KEYWORD(){ return (false); }
	public final boolean isIMPORT_KEYWORD(){ return (false); }
	public final boolean isMESSY_ASSIGN_SYMBOL(){ return (false); }
	public final boolean isORG_KEYWORD(){ return (false); }
	public final boolean isRIGHT_CURLY(){ return (false); }
	public final boolean isLEFT_SQUARE(){ return (false); }
	public final boolean isCOLON_SYMBOL(){ return (false); }
	public final boolean isBOOLEAN(){ return (false); }
	public final boolean isOR_SYMBOL(){ return (false); }
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){ return (false); }
	public final boolean isDOUBLE_PLUS_SYMBOL(){ return (false); }
	public final boolean isIN_KEYWORD(){ return (false); }
	public final boolean isRIGHT_ROUND(){ return (false); }
	public final boolean isDOUBLE_MINUS_SYMBOL(){ return (false); }
	public final boolean isMINUS_SYMBOL(){ return (false); }
	public final boolean isSEMI_COLON_SYMBOL(){ return (false); }
	public final boolean isBREAK_KEYWORD(){ return (false); }
	public final boolean isON_KEYWORD(){ return (false); }
	public final boolean isPLUS_SYMBOL(){ return (false); }
	public final boolean isDOT_SHORT(){ return (false); }
	public final boolean isREPEAT_KEYWORD(){ return (false); }
	/**
	 * isCHAR is the only predicate of this class that returns true; in particular a CHAR token is
	 * never an operation symbol.
	 */
	public final boolean isCHAR(){ return (true); }
	public final boolean isIF_KEYWORD(){ return (false); }
	public final boolean isOPERATION_SYMBOL(){ return (false); }
	public final boolean isDOT_BYTE(){ return (false); }
	public final boolean isCPU_PIC16_KEYWORD(){ return (false); }
	public final boolean isSUB_KEYWORD(){ return (false); }
	public final boolean isAT_KEYWORD(){ return (false); }
	public final boolean isASSIGNMENT(){ return (false); }
	public final boolean isEXTERN_KEYWORD(){ return (false); }
	public final boolean isDESIGN_KEYWORD(){ return (false); }
	public final boolean isDOUBLE(){ return (false); }
	public final boolean isFOR_KEYWORD(){ return (false); }
	public final boolean isWHILE_KEYWORD(){ return (false); }
	public final boolean isAMPERSAND_SYMBOL(){ return (false); }
	public final boolean isDEFINE_KEYWORD(){ return (false); }
	public final boolean isINLINE_KEYWORD(){ return (false); }
	public final boolean isADJUST_KEYWORD(){ return (false); }
	public final boolean isTRIPPLE_DOT(){ return (false); }
	public final boolean isCOMMA_SYMBOL(){ return (false); }
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){ return (false); }
	public final boolean isDO_KEYWORD(){ return (false); }
	public final boolean isSTRUCT_KEYWORD(){ return (false); }
	public final boolean isCOLON(){ return (false); }
	public final boolean isHASH_SYMBOL(){ return (false); }
	public final boolean isREG_POOL_KEYWORD(){ return (false); }
	public final boolean isBINARY_VALUE(){ return (false); }
	public final boolean isUNTIL_KEYWORD(){ return (false); }
	public final boolean isSTRING(){ return (false); }
	public final boolean isSTAR_SYMBOL(){ return (false); }
	public final boolean isLEFT_TRIANGLE(){ return (false); }
	public final boolean isAT_SYMBOL(){ return (false); }
	public final boolean isFULL_STOP_SYMBOL(){ return (false); }
	public final boolean isDOT_INT(){ return (false); }
	public final boolean isSLASH_SYMBOL(){ return (false); }
	public final boolean isBORROW_KEYWORD(){ return (false); }
	
}



}
