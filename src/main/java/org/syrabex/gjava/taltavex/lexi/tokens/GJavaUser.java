/*
 * Receives lexical results as callbacks instead of token objects: each token kind has its own void
 * method, and every method takes the two ints absStart and absEnd. Kinds whose text varies also
 * receive a tokenValue, already converted to a String, double or long, while fixed keywords and
 * punctuation receive only the two ints. Nothing is returned, so an implementer must keep whatever
 * it needs from each call in its own state.
 */
package org.syrabex.gjava.taltavex.lexi.tokens;

public interface GJavaUser {

	/**
	 * Keyword callbacks carry no text argument; an implementer that needs the characters must
	 * recover them from the input through absStart and absEnd.
	 */
	public void tokenIMPORT_KEYWORD( int absStart, int absEnd);
	public void tokenON_KEYWORD( int absStart, int absEnd);
	public void tokenAPP_KEYWORD( int absStart, int absEnd);
	/**
	 * A separate callback from tokenAPP_KEYWORD; an implementation that wants both handled alike
	 * must forward one to the other itself.
	 */
	public void tokenAPP_KEYWORD_1( int absStart, int absEnd);
	public void tokenIF_KEYWORD( int absStart, int absEnd);
	public void tokenGOTO_KEYWORD( int absStart, int absEnd);
	public void tokenLET_KEYWORD( int absStart, int absEnd);
	public void tokenVAR_KEYWORD( int absStart, int absEnd);
	public void tokenLIST_KEYWORD( int absStart, int absEnd);
	public void tokenSLOPPY_KEYWORD( int absStart, int absEnd);
	public void tokenTRIPPLE_DOT( int absStart, int absEnd);
	public void tokenPAUSE_KEYWORD( int absStart, int absEnd);
	public void tokenBREAK_KEYWORD( int absStart, int absEnd);
	public void tokenHALT_KEYWORD( int absStart, int absEnd);
	public void tokenWEAK_KEYWORD( int absStart, int absEnd);
	public void tokenSTRONG_KEYWORD( int absStart, int absEnd);
	public void tokenERROR_VARIABLE( int absStart, int absEnd);
	public void tokenBROADCAST_KEYWORD( int absStart, int absEnd);
	public void tokenMESSAGE_KEYWORD( int absStart, int absEnd);
	public void tokenTIMER_KEYWORD( int absStart, int absEnd);
	public void tokenLOUDNESS_KEYWORD( int absStart, int absEnd);
	public void tokenELSE_KEYWORD( int absStart, int absEnd);
	public void tokenREPEAT_KEYWORD( int absStart, int absEnd);
	public void tokenFOREVER_KEYWORD( int absStart, int absEnd);
	public void tokenYIELD_KEYWORD( int absStart, int absEnd);
	/**
	 * YIELD_KEYWORD has three callbacks here, the plain one and _1 and _2, and each must be
	 * implemented on its own.
	 */
	public void tokenYIELD_KEYWORD_1( int absStart, int absEnd);
	public void tokenYIELD_KEYWORD_2( int absStart, int absEnd);
	public void tokenBLOCK_KEYWORD( int absStart, int absEnd);
	public void tokenNET_KEYWORD( int absStart, int absEnd);
	public void tokenNEW_KEYWORD( int absStart, int absEnd);
	public void tokenCONSTRUCTOR_KEYWORD( int absStart, int absEnd);
	public void tokenEXSPACE_KEYWORD( int absStart, int absEnd);
	public void tokenKEY_KEYWORD( int absStart, int absEnd);
	public void tokenBACKDROP_KEYWORD( int absStart, int absEnd);
	public void tokenDELETE_KEYWORD( int absStart, int absEnd);
	public void tokenACTION_KEYWORD( int absStart, int absEnd);
	public void tokenFLAG_KEYWORD( int absStart, int absEnd);
	public void tokenCLICKED_KEYWORD( int absStart, int absEnd);
	public void tokenSTART_KEYWORD( int absStart, int absEnd);
	public void tokenWHILE_KEYWORD( int absStart, int absEnd);
	public void tokenUNTIL_KEYWORD( int absStart, int absEnd);
	public void tokenDO_KEYWORD( int absStart, int absEnd);
	public void tokenPUBLIC_KEYWORD( int absStart, int absEnd);
	public void tokenUNKNOWN_KEYWORD( int absStart, int absEnd);
	public void tokenCLONED_KEYWORD( int absStart, int absEnd);
	public void tokenCLIENT_KEYWORD( int absStart, int absEnd);
	public void tokenSERVER_KEYWORD( int absStart, int absEnd);
	public void tokenFOUND_KEYWORD( int absStart, int absEnd);
	public void tokenLOST_KEYWORD( int absStart, int absEnd);
	public void tokenFAIL_KEYWORD( int absStart, int absEnd);
	public void tokenTHEN_KEYWORD( int absStart, int absEnd);
	public void tokenTRACK_KEYWORD( int absStart, int absEnd);
	public void tokenBOOLEAN( int absStart, int absEnd);
	/**
	 * BOOLEAN, like BOOLEAN_1 below it, passes no value, so its truth value has to be read from
	 * the input through absStart and absEnd.
	 */
	public void tokenBOOLEAN_1( int absStart, int absEnd);
	public void tokenLEFT_SQUARE( int absStart, int absEnd);
	public void tokenRIGHT_SQUARE( int absStart, int absEnd);
	public void tokenLEFT_TRIANGLE( int absStart, int absEnd);
	public void tokenRIGHT_TRIANGLE( int absStart, int absEnd);
	/**
	 * Unlike MESSY_ASSIGN_SYMBOL below, this symbol arrives with its matched text, so the exact
	 * spelling is at hand without rereading the input.
	 */
	public void tokenOP_ASSIGN_SYMBOL( String tokenValue, int absStart, int absEnd);
	public void tokenMESSY_ASSIGN_SYMBOL( int absStart, int absEnd);
	/**
	 * The top-level and low-level other-symbol callbacks both pass their text as a String, so one
	 * handler can serve both if it only needs the text.
	 */
	public void tokenTOP_LEVEL_OTHER_JAVA_SYMBOL( String tokenValue, int absStart, int absEnd);
	public void tokenDOUBLE_PLUS_SYMBOL( int absStart, int absEnd);
	public void tokenLOW_LEVEL_OTHER_JAVA_SYMBOL( String tokenValue, int absStart, int absEnd);
	/**
	 * String, char and identifier callbacks deliver their text as a String alongside absStart and
	 * absEnd.
	 */
	public void tokenSTRING( String tokenValue, int absStart, int absEnd);
	public void tokenEXCLAMATION_MARK_SYMBOL( int absStart, int absEnd);
	public void tokenAMPERSAND_SYMBOL( int absStart, int absEnd);
	public void tokenAT_SYMBOL( int absStart, int absEnd);
	public void tokenFULL_STOP_SYMBOL( int absStart, int absEnd);
	public void tokenLEFT_CURLY( int absStart, int absEnd);
	public void tokenRIGHT_CURLY( int absStart, int absEnd);
	public void tokenLEFT_ROUND( int absStart, int absEnd);
	public void tokenRIGHT_ROUND( int absStart, int absEnd);
	public void tokenSEMI_COLON_SYMBOL( int absStart, int absEnd);
	public void tokenCOLON( int absStart, int absEnd);
	public void tokenOR_SYMBOL( int absStart, int absEnd);
	public void tokenMINUS_SYMBOL( int absStart, int absEnd);
	public void tokenCOMMA_SYMBOL( int absStart, int absEnd);
	public void tokenASSIGNMENT( int absStart, int absEnd);
	public void tokenQUESTION_MARK_SYMBOL( int absStart, int absEnd);
	public void tokenPLUS_SYMBOL( int absStart, int absEnd);
	public void tokenSTAR_SYMBOL( int absStart, int absEnd);
	public void tokenSLASH_SYMBOL( int absStart, int absEnd);
	/**
	 * CHAR_1 on the next line has the same signature as CHAR but is a distinct callback that must
	 * be implemented too.
	 */
	public void tokenCHAR( String tokenValue, int absStart, int absEnd);
	public void tokenCHAR_1( String tokenValue, int absStart, int absEnd);
	public void tokenID( String tokenValue, int absStart, int absEnd);
	/**
	 * The value is already a double, so the implementer does no number parsing; DOUBLE_1 below is
	 * a second, separate callback with the same shape.
	 */
	public void tokenDOUBLE( double tokenValue, int absStart, int absEnd);
	public void tokenDOUBLE_1( double tokenValue, int absStart, int absEnd);
	/**
	 * The only callback carrying an integer value, and it is a long, so an int-sized consumer must
	 * narrow it and choose what to do when it does not fit.
	 */
	public void tokenLONG_INT( long tokenValue, int absStart, int absEnd);

}
