package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one final token class per keyword. Each class hard-codes every answer, so adding a type
 * test to GJavaToken means adding that method to every class here, or none of them compile.
 */
public final class GJavaTable implements GJavaUser{

	
	
	  /**
	   * Implementation of "LOST_KEYWORD" Token interface
	   */
	  public final static class LOST_KEYWORDTokenImpl implements GJavaToken {
		    /**
		     * Final fields fix the token's position once it is constructed.
		     */
		    private final int lineNumber_;
		    private final int characterNumber_;

		    /**
		     * Positions are stored exactly as given. Nothing checks their range, so zero or
		     * negative values pass through unchanged.
		     */
		    public LOST_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
	  		lineNumber_=lineNumber;
			characterNumber_=characterNumber;
		    }

		    public final int getLineNumber() {return lineNumber_;}
		    public final int getCharacterNumber() {return characterNumber_;}
		    /**
		     * A keyword has no child tokens, so this returns null rather than an empty array.
		     * Callers must check for null before iterating.
		     */
		    public final BaseToken[] getArrayElements() {return null;}
		    /**
		     * A keyword carries no value, so the numeric getters return zero and getBooleanValue()
		     * returns false. These results do not mean a literal 0 or false was read.
		     */
		    public final int getIntValue() {return 0;}
		    public final long getLongValue() {return 0L;}
		    /**
		     * The value is the keyword's own spelling, so reading this token as an identifier
		     * yields "lost".
		     */
		    public final String getStringValue() {return "lost";}
		    public final boolean getBooleanValue() {return false;}
		    public final double getDoubleValue() {return 0.0;}
	  
		    public final String toString() {
	   		return "LOST_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		    }
	  
		    public final boolean isNEW_KEYWORD() {return false;}
		    public final boolean isRIGHT_TRIANGLE() {return false;}
		    public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		    public final boolean isWEAK_KEYWORD() {return false;}
		    public final boolean isCLONED_KEYWORD() {return false;}
		    public final boolean isRIGHT_SQUARE() {return false;}
		    public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		    public final boolean isLEFT_ROUND() {return false;}
		    public final boolean isDOLLAR_SYMBOL() {return false;}
		    public final boolean isUNKNOWN_KEYWORD() {return false;}
		    public final boolean isLONG_INT() {return false;}
		    /**
		     * Answers true alongside isLOST_KEYWORD(), so any test for an identifier also matches
		     * this keyword token. Setting it to false changes which tokens pass as identifiers.
		     */
		    public final boolean isID() {return true;}
		    public final boolean isELSE_KEYWORD() {return false;}
		    public final boolean isINTEGER() {return false;}
		    public final boolean isFLAG_KEYWORD() {return false;}
		    public final boolean isFAIL_KEYWORD() {return false;}
		    public final boolean isFOUND_KEYWORD() {return false;}
		    public final boolean isLIST_KEYWORD() {return false;}
		    public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		    public final boolean isLEFT_CURLY() {return false;}
		    public final boolean isVAR_KEYWORD() {return false;}
		    public final boolean isIMPORT_KEYWORD() {return false;}
		    public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		    public final boolean isRIGHT_CURLY() {return false;}
		    public final boolean isSLOPPY_KEYWORD() {return false;}
		    public final boolean isLEFT_SQUARE() {return false;}
		    public final boolean isSTRONG_KEYWORD() {return false;}
		    public final boolean isBOOLEAN() {return false;}
		    public final boolean isOR_SYMBOL() {return false;}
		    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		    public final boolean isKEY_KEYWORD() {return false;}
		    public final boolean isACTION_KEYWORD() {return false;}
		    public final boolean isGOTO_KEYWORD() {return false;}
		    public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		    public final boolean isTHEN_KEYWORD() {return false;}
		    public final boolean isCLIENT_KEYWORD() {return false;}
		    public final boolean isSERVER_KEYWORD() {return false;}
		    public final boolean isRIGHT_ROUND() {return false;}
		    public final boolean isNET_KEYWORD() {return false;}
		    public final boolean isLOUDNESS_KEYWORD() {return false;}
		    public final boolean isMINUS_SYMBOL() {return false;}
		    public final boolean isSEMI_COLON_SYMBOL() {return false;}
		    public final boolean isAPP_KEYWORD() {return false;}
		    public final boolean isBREAK_KEYWORD() {return false;}
		    public final boolean isERROR_VARIABLE() {return false;}
		    public final boolean isON_KEYWORD() {return false;}
		    public final boolean isTRACK_KEYWORD() {return false;}
		    public final boolean isPLUS_SYMBOL() {return false;}
		    public final boolean isDELETE_KEYWORD() {return false;}
		    public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		    public final boolean isREPEAT_KEYWORD() {return false;}
		    public final boolean isCHAR() {return false;}
		    /**
		     * Together with isID() above, this is one of exactly two type tests that answer true
		     * here. Every other is*() method answers false.
		     */
		    public final boolean isLOST_KEYWORD() {return true;}
		    public final boolean isIF_KEYWORD() {return false;}
		    public final boolean isOPERATION_SYMBOL() {return false;}
		    public final boolean isHALT_KEYWORD() {return false;}
		    public final boolean isYIELD_KEYWORD() {return false;}
		    public final boolean isBROADCAST_KEYWORD() {return false;}
		    public final boolean isASSIGNMENT() {return false;}
		    public final boolean isTIMER_KEYWORD() {return false;}
		    public final boolean isBLOCK_KEYWORD() {return false;}
		    public final boolean isDOUBLE() {return false;}
		    public final boolean isWHILE_KEYWORD() {return false;}
		    public final boolean isPUBLIC_KEYWORD() {return false;}
		    public final boolean isAMPERSAND_SYMBOL() {return false;}
		    public final boolean isTRIPPLE_DOT() {return false;}
		    public final boolean isCOMMA_SYMBOL() {return false;}
		    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		    public final boolean isDO_KEYWORD() {return false;}
		    public final boolean isCOLON() {return false;}
		    public final boolean isBACKDROP_KEYWORD() {return false;}
		    public final boolean isSTART_KEYWORD() {return false;}
		    public final boolean isPAUSE_KEYWORD() {return false;}
		    public final boolean isLET_KEYWORD() {return false;}
		    public final boolean isFOREVER_KEYWORD() {return false;}
		    public final boolean isEXSPACE_KEYWORD() {return false;}
		    public final boolean isUNTIL_KEYWORD() {return false;}
		    public final boolean isCLICKED_KEYWORD() {return false;}
		    public final boolean isSTRING() {return false;}
		    public final boolean isSTAR_SYMBOL() {return false;}
		    public final boolean isLEFT_TRIANGLE() {return false;}
		    public final boolean isAT_SYMBOL() {return false;}
		    public final boolean isFULL_STOP_SYMBOL() {return false;}
		    public final boolean isMESSAGE_KEYWORD() {return false;}
		    public final boolean isSLASH_SYMBOL() {return false;}
		  }
	
	
	
	/**
	   * Implementation of "FAIL_KEYWORD" Token interface
	   */
	  public final static class FAIL_KEYWORDTokenImpl implements GJavaToken {
		    private final int lineNumber_;
		    private final int characterNumber_;

		    /**
		     * No validation is done here, so any int is accepted for either position.
		     */
		    public FAIL_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
	  		lineNumber_=lineNumber;
			characterNumber_=characterNumber;
		    }

		    public final int getLineNumber() {return lineNumber_;}
		    public final int getCharacterNumber() {return characterNumber_;}
		    /**
		     * Null, not an empty array, since this token has no elements.
		     */
		    public final BaseToken[] getArrayElements() {return null;}
		    public final int getIntValue() {return 0;}
		    public final long getLongValue() {return 0L;}
		    /**
		     * Returns the keyword's spelling, "fail", which is also the text seen when the token
		     * is read as an identifier.
		     */
		    public final String getStringValue() {return "fail";}
		    public final boolean getBooleanValue() {return false;}
		    public final double getDoubleValue() {return 0.0;}
	  
		    public final String toString() {
	   		return "FAIL_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		    }
	  
		    public final boolean isNEW_KEYWORD() {return false;}
		    public final boolean isRIGHT_TRIANGLE() {return false;}
		    public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		    public final boolean isWEAK_KEYWORD() {return false;}
		    public final boolean isCLONED_KEYWORD() {return false;}
		    public final boolean isRIGHT_SQUARE() {return false;}
		    public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		    public final boolean isLEFT_ROUND() {return false;}
		    public final boolean isDOLLAR_SYMBOL() {return false;}
		    public final boolean isUNKNOWN_KEYWORD() {return false;}
		    public final boolean isLONG_INT() {return false;}
		    /**
		     * As in LOST_KEYWORDTokenImpl, this answers true, so identifier tests also accept this
		     * token.
		     */
		    public final boolean isID() {return true;}
		    public final boolean isELSE_KEYWORD() {return false;}
		    public final boolean isINTEGER() {return false;}
		    public final boolean isFLAG_KEYWORD() {return false;}
		    /**
		     * Only this test and isID() answer true for this class.
		     */
		    public final boolean isFAIL_KEYWORD() {return true;}
		    public final boolean isFOUND_KEYWORD() {return false;}
		    public final boolean isLIST_KEYWORD() {return false;}
		    public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		    public final boolean isLEFT_CURLY() {return false;}
		    public final boolean isVAR_KEYWORD() {return false;}
		    public final boolean isIMPORT_KEYWORD() {return false;}
		    public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		    public final boolean isRIGHT_CURLY() {return false;}
		    public final boolean isSLOPPY_KEYWORD() {return false;}
		    public final boolean isLEFT_SQUARE() {return false;}
		    public final boolean isSTRONG_KEYWORD() {return false;}
		    public final boolean isBOOLEAN() {return false;}
		    public final boolean isOR_SYMBOL() {return false;}
		    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		    public final boolean isKEY_KEYWORD() {return false;}
		    public final boolean isACTION_KEYWORD() {return false;}
		    public final boolean isGOTO_KEYWORD() {return false;}
		    public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		    public final boolean isTHEN_KEYWORD() {return false;}
		    public final boolean isCLIENT_KEYWORD() {return false;}
		    public final boolean isSERVER_KEYWORD() {return false;}
		    public final boolean isRIGHT_ROUND() {return false;}
		    public final boolean isNET_KEYWORD() {return false;}
		    public final boolean isLOUDNESS_KEYWORD() {return false;}
		    public final boolean isMINUS_SYMBOL() {return false;}
		    public final boolean isSEMI_COLON_SYMBOL() {return false;}
		    public final boolean isAPP_KEYWORD() {return false;}
		    public final boolean isBREAK_KEYWORD() {return false;}
		    public final boolean isERROR_VARIABLE() {return false;}
		    public final boolean isON_KEYWORD() {return false;}
		    public final boolean isTRACK_KEYWORD() {return false;}
		    public final boolean isPLUS_SYMBOL() {return false;}
		    public final boolean isDELETE_KEYWORD() {return false;}
		    public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		    public final boolean isREPEAT_KEYWORD() {return false;}
		    public final boolean isCHAR() {return false;}
		    public final boolean isLOST_KEYWORD() {return false;}
		    public final boolean isIF_KEYWORD() {return false;}
		    public final boolean isOPERATION_SYMBOL() {return false;}
		    public final boolean isHALT_KEYWORD() {return false;}
		    public final boolean isYIELD_KEYWORD() {return false;}
		    public final boolean isBROADCAST_KEYWORD() {return false;}
		    public final boolean isASSIGNMENT() {return false;}
		    public final boolean isTIMER_KEYWORD() {return false;}
		    public final boolean isBLOCK_KEYWORD() {return false;}
		    public final boolean isDOUBLE() {return false;}
		    public final boolean isWHILE_KEYWORD() {return false;}
		    public final boolean isPUBLIC_KEYWORD() {return false;}
		    public final boolean isAMPERSAND_SYMBOL() {return false;}
		    public final boolean isTRIPPLE_DOT() {return false;}
		    public final boolean isCOMMA_SYMBOL() {return false;}
		    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		    public final boolean isDO_KEYWORD() {return false;}
		    public final boolean isCOLON() {return false;}
		    public final boolean isBACKDROP_KEYWORD() {return false;}
		    public final boolean isSTART_KEYWORD() {return false;}
		    public final boolean isPAUSE_KEYWORD() {return false;}
		    public final boolean isLET_KEYWORD() {return false;}
		    public final boolean isFOREVER_KEYWORD() {return false;}
		    public final boolean isEXSPACE_KEYWORD() {return false;}
		    public final boolean isUNTIL_KEYWORD() {return false;}
		    public final boolean isCLICKED_KEYWORD() {return false;}
		    public final boolean isSTRING() {return false;}
		    public final boolean isSTAR_SYMBOL() {return false;}
		    public final boolean isLEFT_TRIANGLE() {return false;}
		    public final boolean isAT_SYMBOL() {return false;}
		    public final boolean isFULL_STOP_SYMBOL() {return false;}
		    public final boolean isMESSAGE_KEYWORD() {return false;}
		    public final boolean isSLASH_SYMBOL() {return false;}
		  }
	
	
}
