/*
 * Declares the callback contract for token consumers: one void method per token kind, each given
 * the token's basedOffset and length, so an implementer tells token kinds apart by which method is
 * invoked. Kinds whose spelling varies also pass the text, and the double and long literal kinds
 * pass a value that is already converted. An implementation must supply every method, numbered
 * variants included, because the interface declares no defaults.
 */
package org.syrabex.zenroren.taltavex.lexi.tokens;

// Interface that must be implemented by any users of the tokeniser.
public interface ZenrorenUser {
	public void tokenIMPORT_KEYWORD(int basedOffset, int length);
	public void tokenIF_KEYWORD(int basedOffset, int length);
	public void tokenTRIPPLE_DOT(int basedOffset, int length);
	public void tokenBREAK_KEYWORD(int basedOffset, int length);
	public void tokenBORROW_KEYWORD(int basedOffset, int length);
	public void tokenREG_POOL_KEYWORD(int basedOffset, int length);
	public void tokenDOT_BYTE(int basedOffset, int length);
	public void tokenDOT_SHORT(int basedOffset, int length);
	/**
	 * Separate callback from tokenDOT_SHORT with identical parameters; an implementation that
	 * wants both handled alike has to forward one to the other itself.
	 */
	public void tokenDOT_SHORT_1(int basedOffset, int length);
	public void tokenDOT_INT(int basedOffset, int length);
	/**
	 * Distinct from tokenDOT_INT even though the parameters match, so each needs its own handling.
	 */
	public void tokenDOT_INT_1(int basedOffset, int length);
	public void tokenDOT_DATA(int basedOffset, int length);
	public void tokenLOCAL_KEYWORD(int basedOffset, int length);
	public void tokenELSE_KEYWORD(int basedOffset, int length);
	public void tokenREPEAT_KEYWORD(int basedOffset, int length);
	public void tokenON_KEYWORD(int basedOffset, int length);
	public void tokenIN_KEYWORD(int basedOffset, int length);
	public void tokenWHILE_KEYWORD(int basedOffset, int length);
	public void tokenUNTIL_KEYWORD(int basedOffset, int length);
	public void tokenINLINE_KEYWORD(int basedOffset, int length);
	public void tokenSTRUCT_KEYWORD(int basedOffset, int length);
	public void tokenFOR_KEYWORD(int basedOffset, int length);
	public void tokenDO_KEYWORD(int basedOffset, int length);
	public void tokenVAR_KEYWORD(int basedOffset, int length);
	/**
	 * Separate from tokenVAR_KEYWORD with the same parameters.
	 */
	public void tokenVAR_KEYWORD_1(int basedOffset, int length);
	public void tokenNEW_KEYWORD(int basedOffset, int length);
	public void tokenFUNCTION_KEYWORD(int basedOffset, int length);
	public void tokenDESIGN_KEYWORD(int basedOffset, int length);
	public void tokenDEFINE_KEYWORD(int basedOffset, int length);
	public void tokenAT_KEYWORD(int basedOffset, int length);
	public void tokenADJUST_KEYWORD(int basedOffset, int length);
	public void tokenGROUP_KEYWORD(int basedOffset, int length);
	public void tokenEXTERN_KEYWORD(int basedOffset, int length);
	public void tokenROOT_KEYWORD(int basedOffset, int length);
	public void tokenORG_KEYWORD(int basedOffset, int length);
	public void tokenCPU_6502_KEYWORD(int basedOffset, int length);
	public void tokenCPU_AVR5_KEYWORD(int basedOffset, int length);
	public void tokenCPU_PIC16_KEYWORD(int basedOffset, int length);
	public void tokenSUB_KEYWORD(int basedOffset, int length);
	public void tokenBOOLEAN(int basedOffset, int length);
	/**
	 * Neither boolean callback receives a value, so only the method invoked, the offset and the
	 * length describe the token.
	 */
	public void tokenBOOLEAN_1(int basedOffset, int length);
	public void tokenLEFT_SQUARE(int basedOffset, int length);
	public void tokenRIGHT_SQUARE(int basedOffset, int length);
	public void tokenLEFT_TRIANGLE(int basedOffset, int length);
	public void tokenRIGHT_TRIANGLE(int basedOffset, int length);
	public void tokenHASH_SYMBOL(int basedOffset, int length);
	public void tokenCOLON_SYMBOL(int basedOffset, int length);
	/**
	 * Unlike the fixed-symbol callbacks, this one also passes the token text, so the implementer
	 * can see which spelling appeared.
	 */
	public void tokenOP_ASSIGN_SYMBOL(String text, int basedOffset, int length);
	public void tokenMESSY_ASSIGN_SYMBOL(int basedOffset, int length);
	/**
	 * Carries the text for the same reason as tokenOP_ASSIGN_SYMBOL.
	 */
	public void tokenTOP_LEVEL_OTHER_JAVA_SYMBOL(String text, int basedOffset, int length);
	public void tokenDOUBLE_PLUS_SYMBOL(int basedOffset, int length);
	public void tokenDOUBLE_MINUS_SYMBOL(int basedOffset, int length);
	/**
	 * Also receives text, so one method covers several spellings.
	 */
	public void tokenLOW_LEVEL_OTHER_JAVA_SYMBOL(String text, int basedOffset, int length);
	public void tokenSTRING(String text, int basedOffset, int length);
	public void tokenEXCLAMATION_MARK_SYMBOL(int basedOffset, int length);
	public void tokenAMPERSAND_SYMBOL(int basedOffset, int length);
	public void tokenAT_SYMBOL(int basedOffset, int length);
	public void tokenFULL_STOP_SYMBOL(int basedOffset, int length);
	public void tokenLEFT_CURLY(int basedOffset, int length);
	public void tokenRIGHT_CURLY(int basedOffset, int length);
	public void tokenLEFT_ROUND(int basedOffset, int length);
	public void tokenRIGHT_ROUND(int basedOffset, int length);
	public void tokenSEMI_COLON_SYMBOL(int basedOffset, int length);
	public void tokenCOLON(int basedOffset, int length);
	public void tokenOR_SYMBOL(int basedOffset, int length);
	public void tokenMINUS_SYMBOL(int basedOffset, int length);
	public void tokenDOLLAR_SYMBOL(int basedOffset, int length);
	public void tokenCOMMA_SYMBOL(int basedOffset, int length);
	public void tokenASSIGNMENT(int basedOffset, int length);
	public void tokenQUESTION_MARK_SYMBOL(int basedOffset, int length);
	public void tokenPLUS_SYMBOL(int basedOffset, int length);
	public void tokenSTAR_SYMBOL(int basedOffset, int length);
	public void tokenSLASH_SYMBOL(int basedOffset, int length);
	public void tokenCHAR(String text, int basedOffset, int length);
	/**
	 * Separate from tokenCHAR but with the same text, offset and length parameters.
	 */
	public void tokenCHAR_1(String text, int basedOffset, int length);
	public void tokenID(String text, int basedOffset, int length);
	/**
	 * Receives the already parsed double rather than the source text, so the original spelling can
	 * only be recovered from the offset and length.
	 */
	public void tokenDOUBLE(double value, int basedOffset, int length);
	/**
	 * Also delivers a converted double, separately from tokenDOUBLE.
	 */
	public void tokenDOUBLE_1(double value, int basedOffset, int length);
	/**
	 * The literal arrives as a long, so no text is passed.
	 */
	public void tokenLONG_INT(long value, int basedOffset, int length);
	/**
	 * Hex literals arrive as text, not as a number, so conversion and any overflow handling fall
	 * to the implementer.
	 */
	public void tokenHEX_VALUE(String text, int basedOffset, int length);
	/**
	 * Binary literals likewise arrive as unconverted text.
	 */
	public void tokenBINARY_VALUE(String text, int basedOffset, int length);
	/**
	 * Text-carrying variant, separate from tokenHEX_VALUE.
	 */
	public void tokenHEX_VALUE_1(String text, int basedOffset, int length);
}
