package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one nested token class per keyword. Each class answers its kind through is* predicates
 * rather than a stored type code, so adding a kind means adding its predicate to every class.
 */
public final class GJavaTable implements GJavaUser {


	
	/**
	 * Immutable token for the start keyword. Its position is fixed at construction and every other
	 * answer is a constant.
	 */
	public static final class START_KEYWORDTokenImpl implements GJavaToken
	{

	    /**
	     * These are final, so a token's position cannot change after construction and an instance
	     * can be shared freely once built.
	     */
	    private final int lineNumber_;
	    private final int characterNumber_;


	    /** Provide a token instance */
	    public START_KEYWORDTokenImpl(int lineNumber, int characterNumber)
	    {
	        // Positions are stored as given with no range check, so zero or negative values pass
	        // unchanged to getLineNumber and toString.
	        lineNumber_ = lineNumber;
	        characterNumber_ = characterNumber;
	    }

	    /**
	     * This is the only predicate that answers true for this class. Every other is* method
	     * returns false, so exactly one kind test matches a start token.
	     */
	    public final boolean isSTART_KEYWORD(){return true;}
	
		public final boolean isFOUND_KEYWORD(){return false;}
		
		public final boolean isSLOPPY_KEYWORD(){return false;}
		
		public final boolean isHALT_KEYWORD(){return false;}
		
		public final boolean isBACKDROP_KEYWORD(){return false;}
		
		public final boolean isVAR_KEYWORD(){return false;}
		
		public final boolean isDO_KEYWORD(){return false;}
		
		public final boolean isLEFT_TRIANGLE(){return false;}
		
		public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
		
		public final boolean isNET_KEYWORD(){return false;}
		
		public final boolean isFULL_STOP_SYMBOL(){return false;}
		
		public final boolean isFAIL_KEYWORD(){return false;}
		
		public final boolean isQUESTION_MARK_SYMBOL(){return false;}
		
		public final boolean isDOUBLE(){return false;}
		
		public final boolean isCLIENT_KEYWORD(){return false;}
		
		public final boolean isBREAK_KEYWORD(){return false;}
		
		public final boolean isFOREVER_KEYWORD(){return false;}
		
		public final boolean isLET_KEYWORD(){return false;}
		
		public final boolean isOP_ASSIGN_SYMBOL(){return false;}
		
		public final boolean isMESSAGE_KEYWORD(){return false;}
		
		public final boolean isEXSPACE_KEYWORD(){return false;}
		
		public final boolean isAPP_KEYWORD(){return false;}
		
		public final boolean isTHEN_KEYWORD(){return false;}
		
		public final boolean isPLUS_SYMBOL(){return false;}
		
		public final boolean isLEFT_ROUND(){return false;}
		
		public final boolean isGOTO_KEYWORD(){return false;}
		
		public final boolean isIMPORT_KEYWORD(){return false;}
		
		public final boolean isLOST_KEYWORD(){return false;}
		
		public final boolean isCOMMA_SYMBOL(){return false;}
		
		public final boolean isSTRING(){return false;}
		
		public final boolean isRIGHT_ROUND(){return false;}
		
		public final boolean isBOOLEAN(){return false;}
		
		public final boolean isRIGHT_CURLY(){return false;}
		
		public final boolean isERROR_VARIABLE(){return false;}
		
		public final boolean isRIGHT_TRIANGLE(){return false;}
		
		public final boolean isCOLON(){return false;}
		
		public final boolean isUNKNOWN_KEYWORD(){return false;}
		
		public final boolean isREPEAT_KEYWORD(){return false;}
		
		public final boolean isKEY_KEYWORD(){return false;}
		
		public final boolean isSLASH_SYMBOL(){return false;}
		
		public final boolean isNEW_KEYWORD(){return false;}
		
		public final boolean isINTEGER(){return false;}
		
		public final boolean isAT_SYMBOL(){return false;}
		
		public final boolean isPAUSE_KEYWORD(){return false;}
		
		public final boolean isLEFT_SQUARE(){return false;}
		
		public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
		
		public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
		
		public final boolean isTRIPPLE_DOT(){return false;}
		
		public final boolean isCHAR(){return false;}
		
		public final boolean isBLOCK_KEYWORD(){return false;}
		
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		
		public final boolean isFLAG_KEYWORD(){return false;}
		
		public final boolean isSEMI_COLON_SYMBOL(){return false;}
		
		public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
		
		public final boolean isACTION_KEYWORD(){return false;}
		
		public final boolean isCLICKED_KEYWORD(){return false;}
		
		public final boolean isELSE_KEYWORD(){return false;}
		
		public final boolean isSERVER_KEYWORD(){return false;}
		
		public final boolean isAMPERSAND_SYMBOL(){return false;}
		
		public final boolean isPUBLIC_KEYWORD(){return false;}
		
		public final boolean isWEAK_KEYWORD(){return false;}
		
		public final boolean isSTAR_SYMBOL(){return false;}
		
		public final boolean isOPERATION_SYMBOL(){return false;}
		
		public final boolean isLONG_INT(){return false;}
		
		public final boolean isLEFT_CURLY(){return false;}
		
		public final boolean isTRACK_KEYWORD(){return false;}
		
		public final boolean isOR_SYMBOL(){return false;}
		
		public final boolean isASSIGNMENT(){return false;}
		
		public final boolean isRIGHT_SQUARE(){return false;}
		
		public final boolean isTIMER_KEYWORD(){return false;}
		
		public final boolean isCLONED_KEYWORD(){return false;}
		
		public final boolean isIF_KEYWORD(){return false;}
		
		public final boolean isDELETE_KEYWORD(){return false;}
		
		public final boolean isUNTIL_KEYWORD(){return false;}
		
		public final boolean isWHILE_KEYWORD(){return false;}
		
		public final boolean isLOUDNESS_KEYWORD(){return false;}
		
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		
		public final boolean isBROADCAST_KEYWORD(){return false;}
		
		public final boolean isLIST_KEYWORD(){return false;}
		
		public final boolean isDOLLAR_SYMBOL(){return false;}
		
		public final boolean isON_KEYWORD(){return false;}
		
		public final boolean isYIELD_KEYWORD(){return false;}
		
		public final boolean isMINUS_SYMBOL(){return false;}
		
		public final boolean isSTRONG_KEYWORD(){return false;}
		
		public final boolean isID(){return false;}




	    public final int getCharacterNumber()
	        { return characterNumber_; }

	    public final int getLineNumber()
	        { return lineNumber_; }

	    /**
	     * A keyword holds no numeric or boolean payload, so these accessors return fixed zero or
	     * false values. A zero here cannot be told apart from a real zero value, so check the
	     * token kind before reading a value.
	     */
	    public final int getIntValue() { return 0; }
	    public final long getLongValue() { return 0; }
	    public final double getDoubleValue() { return 0.0; }
	    /**
	     * Returns null rather than an empty array, so a caller reading array elements from any
	     * token must check for null first.
	     */
	    public final BaseToken[] getArrayElements(){ return null; }
	    public final boolean getBooleanValue(){ return false; }
	    /**
	     * This is the keyword's source text, returned as a constant whatever position the token
	     * was read from.
	     */
	    public final String getStringValue() { return "start"; }
	    
	    public final String toString() {
	        return "START_KEYWORD"
	                + " line " + lineNumber_ // name, line
	                + "  " + characterNumber_;  // and position
	    }

	 

	}
	/**
	 * Immutable token for the while keyword. Its answers are constant apart from its position, and
	 * it also reports itself as an ID.
	 */
	public static final class WHILE_KEYWORDTokenImpl implements GJavaToken
	{

	    private final int lineNumber_;
	    private final int characterNumber_;


	    /** Provide a token instance */
	    public WHILE_KEYWORDTokenImpl(int lineNumber, int characterNumber)
	    {
	        // Stored as given with no range check, as for the start token.
	        lineNumber_ = lineNumber;
	        characterNumber_ = characterNumber;
	    }

	    public final boolean isWHILE_KEYWORD(){return true;}
	
		public final boolean isFOUND_KEYWORD(){return false;}
		
		public final boolean isSLOPPY_KEYWORD(){return false;}
		
		public final boolean isHALT_KEYWORD(){return false;}
		
		public final boolean isBACKDROP_KEYWORD(){return false;}
		
		public final boolean isVAR_KEYWORD(){return false;}
		
		public final boolean isDO_KEYWORD(){return false;}
		
		public final boolean isLEFT_TRIANGLE(){return false;}
		
		public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
		
		public final boolean isNET_KEYWORD(){return false;}
		
		public final boolean isFULL_STOP_SYMBOL(){return false;}
		
		public final boolean isFAIL_KEYWORD(){return false;}
		
		public final boolean isQUESTION_MARK_SYMBOL(){return false;}
		
		public final boolean isDOUBLE(){return false;}
		
		public final boolean isCLIENT_KEYWORD(){return false;}
		
		public final boolean isBREAK_KEYWORD(){return false;}
		
		public final boolean isFOREVER_KEYWORD(){return false;}
		
		public final boolean isLET_KEYWORD(){return false;}
		
		public final boolean isOP_ASSIGN_SYMBOL(){return false;}
		
		public final boolean isMESSAGE_KEYWORD(){return false;}
		
		public final boolean isEXSPACE_KEYWORD(){return false;}
		
		public final boolean isAPP_KEYWORD(){return false;}
		
		public final boolean isTHEN_KEYWORD(){return false;}
		
		public final boolean isPLUS_SYMBOL(){return false;}
		
		public final boolean isLEFT_ROUND(){return false;}
		
		public final boolean isGOTO_KEYWORD(){return false;}
		
		public final boolean isIMPORT_KEYWORD(){return false;}
		
		public final boolean isLOST_KEYWORD(){return false;}
		
		public final boolean isCOMMA_SYMBOL(){return false;}
		
		public final boolean isSTRING(){return false;}
		
		public final boolean isRIGHT_ROUND(){return false;}
		
		public final boolean isBOOLEAN(){return false;}
		
		public final boolean isRIGHT_CURLY(){return false;}
		
		public final boolean isERROR_VARIABLE(){return false;}
		
		public final boolean isRIGHT_TRIANGLE(){return false;}
		
		public final boolean isCOLON(){return false;}
		
		public final boolean isUNKNOWN_KEYWORD(){return false;}
		
		public final boolean isREPEAT_KEYWORD(){return false;}
		
		public final boolean isKEY_KEYWORD(){return false;}
		
		public final boolean isSLASH_SYMBOL(){return false;}
		
		public final boolean isNEW_KEYWORD(){return false;}
		
		public final boolean isINTEGER(){return false;}
		
		public final boolean isAT_SYMBOL(){return false;}
		
		public final boolean isPAUSE_KEYWORD(){return false;}
		
		public final boolean isLEFT_SQUARE(){return false;}
		
		public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
		
		public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
		
		public final boolean isTRIPPLE_DOT(){return false;}
		
		public final boolean isCHAR(){return false;}
		
		public final boolean isBLOCK_KEYWORD(){return false;}
		
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		
		public final boolean isFLAG_KEYWORD(){return false;}
		
		public final boolean isSEMI_COLON_SYMBOL(){return false;}
		
		public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
		
		public final boolean isACTION_KEYWORD(){return false;}
		
		public final boolean isCLICKED_KEYWORD(){return false;}
		
		public final boolean isELSE_KEYWORD(){return false;}
		
		public final boolean isSERVER_KEYWORD(){return false;}
		
		public final boolean isAMPERSAND_SYMBOL(){return false;}
		
		public final boolean isPUBLIC_KEYWORD(){return false;}
		
		public final boolean isWEAK_KEYWORD(){return false;}
		
		public final boolean isSTAR_SYMBOL(){return false;}
		
		public final boolean isOPERATION_SYMBOL(){return false;}
		
		public final boolean isLONG_INT(){return false;}
		
		public final boolean isLEFT_CURLY(){return false;}
		
		public final boolean isTRACK_KEYWORD(){return false;}
		
		public final boolean isOR_SYMBOL(){return false;}
		
		public final boolean isASSIGNMENT(){return false;}
		
		public final boolean isRIGHT_SQUARE(){return false;}
		
		public final boolean isTIMER_KEYWORD(){return false;}
		
		public final boolean isCLONED_KEYWORD(){return false;}
		
		public final boolean isIF_KEYWORD(){return false;}
		
		public final boolean isDELETE_KEYWORD(){return false;}
		
		public final boolean isUNTIL_KEYWORD(){return false;}
		
		public final boolean isSTART_KEYWORD(){return false;}
		
		public final boolean isLOUDNESS_KEYWORD(){return false;}
		
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		
		public final boolean isBROADCAST_KEYWORD(){return false;}
		
		public final boolean isLIST_KEYWORD(){return false;}
		
		public final boolean isDOLLAR_SYMBOL(){return false;}
		
		public final boolean isON_KEYWORD(){return false;}
		
		public final boolean isYIELD_KEYWORD(){return false;}
		
		public final boolean isMINUS_SYMBOL(){return false;}
		
		public final boolean isSTRONG_KEYWORD(){return false;}
		
		/**
		 * Unlike the start token, this one answers true to isID as well as to isWHILE_KEYWORD. A
		 * check on isID alone therefore cannot tell it apart from an identifier, and any dispatch
		 * that tests isID before the keyword test will take this token as an identifier.
		 */
		public final boolean isID(){return true;}




	    public final int getCharacterNumber()
	        { return characterNumber_; }

	    public final int getLineNumber()
	        { return lineNumber_; }

	    /**
	     * These are fixed zero or false answers, since a keyword carries no value; check the kind
	     * before trusting them.
	     */
	    public final int getIntValue() { return 0; }
	    public final long getLongValue() { return 0; }
	    public final double getDoubleValue() { return 0.0; }
	    /**
	     * Returns null rather than an empty array, so callers must check for null before reading
	     * elements.
	     */
	    public final BaseToken[] getArrayElements(){ return null; }
	    public final boolean getBooleanValue(){ return false; }
	    /**
	     * This is the keyword's source text, constant for every instance.
	     */
	    public final String getStringValue() { return "while"; }
	    
	    public final String toString() {
	        return "WHILE_KEYWORD"
	                + " line " + lineNumber_ // name, line
	                + "  " + characterNumber_;  // and position
	    }

	
	}
	}
