/*
 * Defines the token contract for this language on top of BaseToken and BasicTokensToken: typed
 * value getters, a source position, and one boolean is* predicate per token kind. A consumer asks
 * a token its kind through the predicates, then reads the getter that fits that kind.
 */
package org.syrabex.gjava.taltavex.lexi.tokens;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.BaseToken;

public interface GJavaToken extends BaseToken, BasicTokensToken
{
	/**
	 * Only the getter matching the token's kind carries meaning; ErrorToken, for instance, returns
	 * 0, 0, "error", false and 0.0 from these five, so read a value only after checking the kind.
	 */
	public int getIntValue();

	public long getLongValue();

	public String getStringValue();

	public boolean getBooleanValue();

	public double getDoubleValue();

	/**
	 * ErrorToken returns 0 for both, so a position of 0 may come from a token with no real
	 * location.
	 */
	public int getLineNumber();

	public int getCharacterNumber();

	/**
	 * Kind predicates start here, one per kind; ErrorToken answers false to each, so a token may
	 * match none of them and callers need a fallback branch.
	 */
	public boolean isIMPORT_KEYWORD();

	public boolean isON_KEYWORD();

	public boolean isIF_KEYWORD();

	public boolean isELSE_KEYWORD();

	public boolean isEXSPACE_KEYWORD();

	public boolean isREPEAT_KEYWORD();

	public boolean isWHILE_KEYWORD();

	public boolean isDO_KEYWORD();

	public boolean isFOREVER_KEYWORD();

	public boolean isAPP_KEYWORD();

	public boolean isBOOLEAN();

	public boolean isLEFT_SQUARE();

	public boolean isRIGHT_SQUARE();

	public boolean isGOTO_KEYWORD();

	public boolean isLET_KEYWORD();

	public boolean isVAR_KEYWORD();

	public boolean isLIST_KEYWORD();

	public boolean isLEFT_TRIANGLE();

	public boolean isRIGHT_TRIANGLE();

	public boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL();

	public boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL();

	public boolean isPUBLIC_KEYWORD();

	public boolean isUNKNOWN_KEYWORD();

	public boolean isBROADCAST_KEYWORD();

	public boolean isMESSAGE_KEYWORD();

	public boolean isDELETE_KEYWORD();

	public boolean isKEY_KEYWORD();

	public boolean isBACKDROP_KEYWORD();

	public boolean isFLAG_KEYWORD();

	public boolean isCLICKED_KEYWORD();

	public boolean isTRACK_KEYWORD();

	public boolean isSTART_KEYWORD();

	public boolean isACTION_KEYWORD();

	public boolean isSLOPPY_KEYWORD();

	public boolean isNEW_KEYWORD();

	public boolean isCONSTRUCTOR_KEYWORD();

	public boolean isNET_KEYWORD();

	public boolean isTHEN_KEYWORD();

	public boolean isFAIL_KEYWORD();

	public boolean isTRIPPLE_DOT();

	public boolean isTIMER_KEYWORD();

	public boolean isLOUDNESS_KEYWORD();

    /**
     * The client and server predicates are declared without blank-line spacing but are ordinary
     * kind predicates like the rest.
     */
    public boolean isCLIENT_KEYWORD();
    public boolean isSERVER_KEYWORD();

	public boolean isFOUND_KEYWORD();

	public boolean isLOST_KEYWORD();

	public boolean isBLOCK_KEYWORD();

	public boolean isCLONED_KEYWORD();


	public boolean isUNTIL_KEYWORD();

	public boolean isYIELD_KEYWORD();

	public boolean isBREAK_KEYWORD();

	public boolean isHALT_KEYWORD();

	public boolean isPAUSE_KEYWORD();

	public boolean isWEAK_KEYWORD();

	public boolean isSTRONG_KEYWORD();

	/**
	 * Even ErrorToken returns false here, so this predicate cannot be used to detect ErrorToken
	 * instances.
	 */
	public boolean isERROR_VARIABLE();

	public boolean isOP_ASSIGN_SYMBOL();

	public boolean isMESSY_ASSIGN_SYMBOL();

	public boolean isDOUBLE_PLUS_SYMBOL();

}
