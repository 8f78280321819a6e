package org.syrabex.zenroren.taltavex.lexi.tokens;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.BaseToken;

/**
* Lexer token for the Zenroren language.
* 
*/
public interface ZenrorenToken extends BaseToken, BasicTokensToken {
	
	/**
	* Returns the integer-value for those tokens that represent integers, else 0.
	*/	
	int getIntValue();
	
	/**
	* Returns the long-value for those tokens that represent longs, else 0.
	*/
	long getLongValue();
	
	/**
	* Returns the String-value of this token.
	*/
	String getStringValue();
	
	/**
	* Returns the boolean-value for those tokens that represent booleans, else false.
	*/
	boolean getBooleanValue();
		
	/**
	* Returns the double-value for those tokens that represent doubles, else 0.
	*/
	double getDoubleValue();
	
	/**
	* Returns the line number for this token.
	*/
	int getLineNumber();

	/**
	 * Returns the character position within the line. An error token reports 0.
	 */
	int getCharacterNumber();

	
	/**
	 * Each isX method tests for exactly one token kind. A token should answer true to at most one
	 * of them.
	 */
	public boolean isIMPORT_KEYWORD();
	
	public boolean isIF_KEYWORD();
	
	public boolean isELSE_KEYWORD();

	public boolean isREPEAT_KEYWORD();
	
	public boolean isWHILE_KEYWORD();

	public boolean isDO_KEYWORD();

	/**
	 * Pairs with getBooleanValue, which is only meaningful when this is true.
	 */
	public boolean isBOOLEAN();
	
	/** [] */
	public boolean isLEFT_SQUARE();
	public boolean isRIGHT_SQUARE();
	
	/** <> */
	public boolean isLEFT_TRIANGLE();
	public boolean isRIGHT_TRIANGLE();
	
	/** Symbols................ */
	public boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL();
	public boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL();

	public boolean isORG_KEYWORD();
	
	public boolean isCPU_6502_KEYWORD();
	public boolean isCPU_AVR5_KEYWORD();
	public boolean isCPU_PIC16_KEYWORD();

	public boolean isSUB_KEYWORD();
	
	public boolean isFUNCTION_KEYWORD();
	
	public boolean isDEFINE_KEYWORD();
	
	public boolean isAT_KEYWORD();
	
	public boolean isINLINE_KEYWORD();
	
	public boolean isSTRUCT_KEYWORD();

	public boolean isROOT_KEYWORD();

	/** Symbols........ */
	public boolean isCOLON_SYMBOL();

	public boolean isLOCAL_KEYWORD();

	public boolean isTRIPPLE_DOT();

	public boolean isHASH_SYMBOL();

	public boolean isNEW_KEYWORD();

	public boolean isUNTIL_KEYWORD();

	public boolean isBREAK_KEYWORD();

	public boolean isGROUP_KEYWORD();

	public boolean isFOR_KEYWORD();

	public boolean isIN_KEYWORD();

	public boolean isON_KEYWORD();
	
	public boolean isEXTERN_KEYWORD();
	
	public boolean isDESIGN_KEYWORD();
	
	public boolean isADJUST_KEYWORD();

	public boolean isDOT_BYTE();

	public boolean isDOT_SHORT();

	public boolean isDOT_INT();

	public boolean isHEX_VALUE();

	public boolean isBINARY_VALUE();

	public boolean isDOT_DATA();

	public boolean isBORROW_KEYWORD();

	public boolean isREG_POOL_KEYWORD();

	public boolean isVAR_KEYWORD();

	public boolean isOP_ASSIGN_SYMBOL();

	public boolean isMESSY_ASSIGN_SYMBOL();

	public boolean isDOUBLE_PLUS_SYMBOL();

	public boolean isDOUBLE_MINUS_SYMBOL();

}
