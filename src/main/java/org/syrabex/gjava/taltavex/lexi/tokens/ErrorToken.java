/*
 * Represents a token that carries no usable data: every accessor returns a fixed default and every
 * is* predicate returns false, so it matches no token kind. The class is final and has no fields,
 * so any two instances behave the same and can stand in for each other. Code walking a token
 * stream can hold one where a GJavaToken is expected without a null token, but must still cope
 * with the defaults it hands back.
 */
package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

public final class ErrorToken implements GJavaToken {
/**
 * Returns null rather than an empty array, so a caller that iterates the result needs a null check
 * first.
 */
public final BaseToken[] getArrayElements(){return null;}
/**
 * The numeric accessors all return zero, which looks the same as a real token whose value is zero;
 * test the token kind before trusting them.
 */
public final int getIntValue(){return 0;}
public final long getLongValue(){return 0;}
/**
 * The only non-default value in the class: a fixed literal that is the same for every instance.
 */
public final String getStringValue(){return "error";}
public final boolean getBooleanValue() {return false;}
public final double getDoubleValue(){return 0.0;}
/**
 * Both position accessors return 0, so a report built from this token has no real line or column
 * to show.
 */
public final int getLineNumber(){return 0;}
public final int getCharacterNumber(){return 0;}
/**
 * Each kind predicate from here to the end returns false, so a chain of if/else tests over them
 * falls through every branch and needs a final else for unmatched tokens.
 */
public final boolean isID(){return false;}
public final boolean isSTRING(){return false;}
public final boolean isINTEGER(){return false;}
public final boolean isLONG_INT(){return false;}
public final boolean isDOUBLE(){return false;}
public final boolean isCHAR() {return false;}
public final boolean isLEFT_CURLY() {return false;}
public final boolean isRIGHT_CURLY() {return false;}
public final boolean isLEFT_ROUND() {return false;}
public final boolean isRIGHT_ROUND() {return false;}
public final boolean isSEMI_COLON_SYMBOL() {return false;}
public final boolean isCOLON() {return false;}
public final boolean isOR_SYMBOL() {return false;}
public final boolean isMINUS_SYMBOL() {return false;}
public final boolean isAT_SYMBOL() {return false;}
public final boolean isDOLLAR_SYMBOL() {return false;}
public final boolean isCOMMA_SYMBOL() {return false;}
public final boolean isFULL_STOP_SYMBOL() {return false;}
public final boolean isASSIGNMENT() {return false;}
public final boolean isQUESTION_MARK_SYMBOL() {return false;}
public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
public final boolean isAMPERSAND_SYMBOL() {return false;}
public final boolean isPLUS_SYMBOL() {return false;}
public final boolean isSTAR_SYMBOL() {return false;}
public final boolean isSLASH_SYMBOL() {return false;}
public final boolean isOPERATION_SYMBOL() {return false;}
	public final boolean isIMPORT_KEYWORD(){return false;}
	public final boolean isON_KEYWORD(){return false;}
	public final boolean isIF_KEYWORD(){return false;}
	public final boolean isELSE_KEYWORD(){return false;}
	public final boolean isEXSPACE_KEYWORD(){return false;}
	public final boolean isREPEAT_KEYWORD(){return false;}
	public final boolean isWHILE_KEYWORD(){return false;}
	public final boolean isDO_KEYWORD(){return false;}
	public final boolean isFOREVER_KEYWORD(){return false;}
	public final boolean isAPP_KEYWORD(){return false;}
	public final boolean isBOOLEAN(){return false;}
	public final boolean isLEFT_SQUARE(){return false;}
	public final boolean isRIGHT_SQUARE(){return false;}
	public final boolean isGOTO_KEYWORD(){return false;}
	public final boolean isLET_KEYWORD(){return false;}
	public final boolean isVAR_KEYWORD(){return false;}
	public final boolean isLIST_KEYWORD(){return false;}
	public final boolean isLEFT_TRIANGLE(){return false;}
	public final boolean isRIGHT_TRIANGLE(){return false;}
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
	public final boolean isPUBLIC_KEYWORD(){return false;}
	public final boolean isUNKNOWN_KEYWORD(){return false;}
	public final boolean isBROADCAST_KEYWORD(){return false;}
	public final boolean isMESSAGE_KEYWORD(){return false;}
	public final boolean isDELETE_KEYWORD(){return false;}
	public final boolean isKEY_KEYWORD(){return false;}
	public final boolean isBACKDROP_KEYWORD(){return false;}
	public final boolean isFLAG_KEYWORD(){return false;}
	public final boolean isCLICKED_KEYWORD(){return false;}
	public final boolean isTRACK_KEYWORD(){return false;}
	public final boolean isSTART_KEYWORD(){return false;}
	public final boolean isACTION_KEYWORD(){return false;}
	public final boolean isSLOPPY_KEYWORD(){return false;}
	public final boolean isNEW_KEYWORD(){return false;}
	public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
	public final boolean isNET_KEYWORD(){return false;}
	public final boolean isTHEN_KEYWORD(){return false;}
	public final boolean isFAIL_KEYWORD(){return false;}
	public final boolean isTRIPPLE_DOT(){return false;}
	public final boolean isTIMER_KEYWORD(){return false;}
	public final boolean isLOUDNESS_KEYWORD(){return false;}
	public final boolean isCLIENT_KEYWORD(){return false;}
	public final boolean isSERVER_KEYWORD(){return false;}
	public final boolean isFOUND_KEYWORD(){return false;}
	public final boolean isLOST_KEYWORD(){return false;}
	public final boolean isBLOCK_KEYWORD(){return false;}
	public final boolean isCLONED_KEYWORD(){return false;}
	public final boolean isUNTIL_KEYWORD(){return false;}
	public final boolean isYIELD_KEYWORD(){return false;}
	public final boolean isBREAK_KEYWORD(){return false;}
	public final boolean isHALT_KEYWORD(){return false;}
	public final boolean isPAUSE_KEYWORD(){return false;}
	public final boolean isWEAK_KEYWORD(){return false;}
	public final boolean isSTRONG_KEYWORD(){return false;}
		/**
		 * Also false, so isERROR_VARIABLE does not pick out an ErrorToken; tell it apart by its
		 * class instead.
		 */
		public final boolean isERROR_VARIABLE(){return false;}
	public final boolean isOP_ASSIGN_SYMBOL() {return false;}
public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
}
