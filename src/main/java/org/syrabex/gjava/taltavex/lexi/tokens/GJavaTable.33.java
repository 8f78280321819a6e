package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one final token class per token kind, all implementing GJavaToken. A class reports its
 * kind by returning true from exactly one is* predicate and false from every other. Adding a
 * predicate to GJavaToken means adding it to each class here, with true only in the matching one.
 */
public final class GJavaTable implements GJavaUser
{
	/**
	 * Token for a single symbol text of this kind. It implements only the accessors needed for a
	 * text value. All other value accessors return defaults.
	 */
	static public final class LOW_LEVEL_OTHER_JAVA_SYMBOLTokenImpl implements GJavaToken
	{
		private final int lineNumber_;
		private final int characterNumber_;
		private final String value_;
		
		/**
		 * Stores the text and position unchanged, with no range or null check. Negative positions
		 * or a null value are kept and returned as they are. Fields are final, so a token never
		 * changes after construction.
		 */
		public LOW_LEVEL_OTHER_JAVA_SYMBOLTokenImpl (String value, int lineNumber, int characterNumber)
		{
			value_=value;
			lineNumber_=lineNumber;
			characterNumber_=characterNumber;
		}

		public final int getLineNumber()
		{
			return lineNumber_;
		}

		public final int getCharacterNumber()
		{
			return characterNumber_;		
		}
		

		
				
				
			
		/**
		 * Returns null rather than an empty array, so callers must check for null before taking
		 * length or iterating.
		 */
		public final BaseToken[] getArrayElements()
		{
			return null;
		}		
		
		
	

/**
 * This token carries only text, so every numeric and boolean accessor returns a fixed default. A
 * result of 0 or false says nothing about the token and cannot be told apart from a real zero.
 */
public final int getIntValue()
		{
			return 0;
		}
		
		
	
public final long getLongValue()
		{
			return 0;
		}
		
		
		
		/**
		 * Returns the text exactly as passed to the constructor, including null if null was
		 * passed. This is the only accessor that reflects the token's content.
		 */
		public final String getStringValue()
		{
			return value_;
		}
		
	
		public final boolean getBooleanValue()
		{
			return false;
		}
						
					
			
public final double getDoubleValue()
		{
			return 0;
		}
						
		
	

		public final String toString()
		{
			return new String("LOW_LEVEL_OTHER_JAVA_SYMBOL line "+lineNumber_+"  "+characterNumber_);
		}		
			
			

/**
 * The predicates from here to the end of the class all return false except the one naming this
 * token's own kind. Their order carries no meaning.
 */
public final boolean isNEW_KEYWORD()
		{
			return false;
		}
	

public final boolean isRIGHT_TRIANGLE()
		{
			return false;
		}
	

public final boolean isOP_ASSIGN_SYMBOL()
		{
			return false;
		}
	

public final boolean isWEAK_KEYWORD()
		{
			return false;
		}
	

public final boolean isCLONED_KEYWORD()
		{
			return false;
		}
	

public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
	

public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return false;
		}
	

public final boolean isLEFT_ROUND()
		{
			return false;
		}
	

public final boolean isDOLLAR_SYMBOL()
		{
			return false;
		}
	

public final boolean isUNKNOWN_KEYWORD()
		{
			return false;
		}
	

public final boolean isLONG_INT()
		{
			return false;
		}
	

public final boolean isID()
		{
			return false;
		}
	

public final boolean isELSE_KEYWORD()
		{
			return false;
		}
	

public final boolean isINTEGER()
		{
			return false;
		}
	

public final boolean isFLAG_KEYWORD()
		{
			return false;
		}
	

public final boolean isFAIL_KEYWORD()
		{
			return false;
		}
	

public final boolean isFOUND_KEYWORD()
		{
			return false;
		}
	

public final boolean isLIST_KEYWORD()
		{
			return false;
		}
	

public final boolean isQUESTION_MARK_SYMBOL()
		{
			return false;
		}
	

public final boolean isLEFT_CURLY()
		{
			return false;
		}
	

public final boolean isVAR_KEYWORD()
		{
			return false;
		}
	

public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}
	

public final boolean isMESSY_ASSIGN_SYMBOL()
		{
			return false;
		}
	

public final boolean isRIGHT_CURLY()
		{
			return false;
		}
	

public final boolean isSLOPPY_KEYWORD()
		{
			return false;
		}
	

public final boolean isLEFT_SQUARE()
		{
			return false;
		}
	

public final boolean isSTRONG_KEYWORD()
		{
			return false;
		}
	

public final boolean isBOOLEAN()
		{
			return false;
		}
	

public final boolean isOR_SYMBOL()
		{
			return false;
		}
	

/**
 * This is the only predicate that returns true for this class. Callers test the kind this way
 * rather than with instanceof, so changing it makes these tokens unrecognisable.
 */
public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return true;
		}
	

public final boolean isKEY_KEYWORD()
		{
			return false;
		}
	

public final boolean isACTION_KEYWORD()
		{
			return false;
		}
	

public final boolean isGOTO_KEYWORD()
		{
			return false;
		}
	

public final boolean isDOUBLE_PLUS_SYMBOL()
		{
			return false;
		}
	

public final boolean isTHEN_KEYWORD()
		{
			return false;
		}
	

public final boolean isCLIENT_KEYWORD()
		{
			return false;
		}
	

public final boolean isSERVER_KEYWORD()
		{
			return false;
		}
	

public final boolean isRIGHT_ROUND()
		{
			return false;
		}
	

public final boolean isNET_KEYWORD()
		{
			return false;
		}
	

public final boolean isLOUDNESS_KEYWORD()
		{
			return false;
		}
	

public final boolean isMINUS_SYMBOL()
		{
			return false;
		}
	

public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}
	

public final boolean isAPP_KEYWORD()
		{
			return false;
		}
	

public final boolean isBREAK_KEYWORD()
		{
			return false;
		}
	

public final boolean isERROR_VARIABLE()
		{
			return false;
		}
	

public final boolean isON_KEYWORD()
		{
			return false;
		}
	

public final boolean isTRACK_KEYWORD()
		{
			return false;
		}
	

public final boolean isPLUS_SYMBOL()
		{
			return false;
		}
	

public final boolean isDELETE_KEYWORD()
		{
			return false;
		}
	

public final boolean isCONSTRUCTOR_KEYWORD()
		{
			return false;
		}
	

public final boolean isREPEAT_KEYWORD()
		{
			return false;
		}
	

public final boolean isCHAR()
		{
			return false;
		}
	

public final boolean isLOST_KEYWORD()
		{
			return false;
		}
	

public final boolean isIF_KEYWORD()
		{
			return false;
		}
	

public final boolean isOPERATION_SYMBOL()
		{
			return false;
		}
	

public final boolean isHALT_KEYWORD()
		{
			return false;
		}
	

public final boolean isYIELD_KEYWORD()
		{
			return false;
		}
	

public final boolean isBROADCAST_KEYWORD()
		{
			return false;
		}
	

public final boolean isASSIGNMENT()
		{
			return false;
		}
	

public final boolean isTIMER_KEYWORD()
		{
			return false;
		}
	

public final boolean isBLOCK_KEYWORD()
		{
			return false;
		}
	

public final boolean isDOUBLE()
		{
			return false;
		}
	

public final boolean isWHILE_KEYWORD()
		{
			return false;
		}
	

public final boolean isPUBLIC_KEYWORD()
		{
			return false;
		}
	

public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}
	

public final boolean isTRIPPLE_DOT()
		{
			return false;
		}
	

public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}
	

public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return false;
		}
	

public final boolean isDO_KEYWORD()
		{
			return false;
		}
	

public final boolean isCOLON()
		{
			return false;
		}
	

public final boolean isBACKDROP_KEYWORD()
		{
			return false;
		}
	

public final boolean isSTART_KEYWORD()
		{
			return false;
		}
	

public final boolean isPAUSE_KEYWORD()
		{
			return false;
		}
	

public final boolean isLET_KEYWORD()
		{
			return false;
		}
	

public final boolean isFOREVER_KEYWORD()
		{
			return false;
		}
	

public final boolean isEXSPACE_KEYWORD()
		{
			return false;
		}
	

public final boolean isUNTIL_KEYWORD()
		{
			return false;
		}
	

public final boolean isCLICKED_KEYWORD()
		{
			return false;
		}
	

public final boolean isSTRING()
		{
			return false;
		}
	

public final boolean isSTAR_SYMBOL()
		{
			return false;
		}
	

public final boolean isLEFT_TRIANGLE()
		{
			return false;
		}
	

public final boolean isAT_SYMBOL()
		{
			return false;
		}
	

public final boolean isFULL_STOP_SYMBOL()
		{
			return false;
		}
	

public final boolean isMESSAGE_KEYWORD()
		{
			return false;
		}
	

public final boolean isSLASH_SYMBOL()
		{
			return false;
		}
	

	}

	/**
	 * Token for a string literal. It keeps its text in value_ and gives default values from the
	 * int, long, double, boolean and array accessors.
	 */
	static public final class STRINGTokenImpl implements GJavaToken
	{
		private final int lineNumber_;
		private final int characterNumber_;
		private final String value_;
		
		/**
		 * Same contract as the other token constructor: nothing is validated, and the fields
		 * cannot change afterwards.
		 */
		public STRINGTokenImpl (String value, int lineNumber, int characterNumber)
		{
			value_=value;
			lineNumber_=lineNumber;
			characterNumber_=characterNumber;
		}

		public final int getLineNumber()
		{
			return lineNumber_;
		}

		public final int getCharacterNumber()
		{
			return characterNumber_;		
		}
		

		
				
				
			
		/**
		 * Returns null, not an empty array, as for the other token class. A caller that iterates
		 * without a null check fails on any STRING token.
		 */
		public final BaseToken[] getArrayElements()
		{
			return null;
		}		
		
		
	

/**
 * Always 0, whatever the text holds. Any number inside the string must be parsed by the caller
 * from getStringValue.
 */
public final int getIntValue()
		{
			return 0;
		}
		
		
	
public final long getLongValue()
		{
			return 0;
		}
		
		
		
		public final String getStringValue()
		{
			return value_;
		}
		
	
		public final boolean getBooleanValue()
		{
			return false;
		}
						
					
			
public final double getDoubleValue()
		{
			return 0;
		}
						
		
	

		public final String toString()
		{
			return new String("STRING line "+lineNumber_+"  "+characterNumber_);
		}		
			
			

public final boolean isNEW_KEYWORD()
		{
			return false;
		}
	

public final boolean isRIGHT_TRIANGLE()
		{
			return false;
		}
	

public final boolean isOP_ASSIGN_SYMBOL()
		{
			return false;
		}
	

public final boolean isWEAK_KEYWORD()
		{
			return false;
		}
	

public final boolean isCLONED_KEYWORD()
		{
			return false;
		}
	

public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
	

public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return false;
		}
	

public final boolean isLEFT_ROUND()
		{
			return false;
		}
	

public final boolean isDOLLAR_SYMBOL()
		{
			return false;
		}
	

public final boolean isUNKNOWN_KEYWORD()
		{
			return false;
		}
	

public final boolean isLONG_INT()
		{
			return false;
		}
	

public final boolean isID()
		{
			return false;
		}
	

public final boolean isELSE_KEYWORD()
		{
			return false;
		}
	

public final boolean isINTEGER()
		{
			return false;
		}
	

public final boolean isFLAG_KEYWORD()
		{
			return false;
		}
	

public final boolean isFAIL_KEYWORD()
		{
			return false;
		}
	

public final boolean isFOUND_KEYWORD()
		{
			return false;
		}
	

public final boolean isLIST_KEYWORD()
		{
			return false;
		}
	

public final boolean isQUESTION_MARK_SYMBOL()
		{
			return false;
		}
	

public final boolean isLEFT_CURLY()
		{
			return false;
		}
	

public final boolean isVAR_KEYWORD()
		{
			return false;
		}
	

public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}
	

public final boolean isMESSY_ASSIGN_SYMBOL()
		{
			return false;
		}
	

public final boolean isRIGHT_CURLY()
		{
			return false;
		}
	

public final boolean isSLOPPY_KEYWORD()
		{
			return false;
		}
	

public final boolean isLEFT_SQUARE()
		{
			return false;
		}
	

public final boolean isSTRONG_KEYWORD()
		{
			return false;
		}
	

public final boolean isBOOLEAN()
		{
			return false;
		}
	

public final boolean isOR_SYMBOL()
		{
			return false;
		}
	

public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return false;
		}
	

public final boolean isKEY_KEYWORD()
		{
			return false;
		}
	

public final boolean isACTION_KEYWORD()
		{
			return false;
		}
	

public final boolean isGOTO_KEYWORD()
		{
			return false;
		}
	

public final boolean isDOUBLE_PLUS_SYMBOL()
		{
			return false;
		}
	

public final boolean isTHEN_KEYWORD()
		{
			return false;
		}
	

public final boolean isCLIENT_KEYWORD()
		{
			return false;
		}
	

public final boolean isSERVER_KEYWORD()
		{
			return false;
		}
	

public final boolean isRIGHT_ROUND()
		{
			return false;
		}
	

public final boolean isNET_KEYWORD()
		{
			return false;
		}
	

public final boolean isLOUDNESS_KEYWORD()
		{
			return false;
		}
	

public final boolean isMINUS_SYMBOL()
		{
			return false;
		}
	

public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}
	

public final boolean isAPP_KEYWORD()
		{
			return false;
		}
	

public final boolean isBREAK_KEYWORD()
		{
			return false;
		}
	

public final boolean isERROR_VARIABLE()
		{
			return false;
		}
	

public final boolean isON_KEYWORD()
		{
			return false;
		}
	

public final boolean isTRACK_KEYWORD()
		{
			return false;
		}
	

public final boolean isPLUS_SYMBOL()
		{
			return false;
		}
	

public final boolean isDELETE_KEYWORD()
		{
			return false;
		}
	

public final boolean isCONSTRUCTOR_KEYWORD()
		{
			return false;
		}
	

public final boolean isREPEAT_KEYWORD()
		{
			return false;
		}
	

public final boolean isCHAR()
		{
			return false;
		}
	

public final boolean isLOST_KEYWORD()
		{
			return false;
		}
	

public final boolean isIF_KEYWORD()
		{
			return false;
		}
	

public final boolean isOPERATION_SYMBOL()
		{
			return false;
		}
	

public final boolean isHALT_KEYWORD()
		{
			return false;
		}
	

public final boolean isYIELD_KEYWORD()
		{
			return false;
		}
	

public final boolean isBROADCAST_KEYWORD()
		{
			return false;
		}
	

public final boolean isASSIGNMENT()
		{
			return false;
		}
	

public final boolean isTIMER_KEYWORD()
		{
			return false;
		}
	

public final boolean isBLOCK_KEYWORD()
		{
			return false;
		}
	

public final boolean isDOUBLE()
		{
			return false;
		}
	

public final boolean isWHILE_KEYWORD()
		{
			return false;
		}
	

public final boolean isPUBLIC_KEYWORD()
		{
			return false;
		}
	

public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}
	

public final boolean isTRIPPLE_DOT()
		{
			return false;
		}
	

public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}
	

public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return false;
		}
	

public final boolean isDO_KEYWORD()
		{
			return false;
		}
	

public final boolean isCOLON()
		{
			return false;
		}
	

public final boolean isBACKDROP_KEYWORD()
		{
			return false;
		}
	

public final boolean isSTART_KEYWORD()
		{
			return false;
		}
	

public final boolean isPAUSE_KEYWORD()
		{
			return false;
		}
	

public final boolean isLET_KEYWORD()
		{
			return false;
		}
	

public final boolean isFOREVER_KEYWORD()
		{
			return false;
		}
	

public final boolean isEXSPACE_KEYWORD()
		{
			return false;
		}
	

public final boolean isUNTIL_KEYWORD()
		{
			return false;
		}
	

public final boolean isCLICKED_KEYWORD()
		{
			return false;
		}
	

/**
 * This is the only predicate that returns true for STRING tokens. The kind is decided here, not
 * from the stored text.
 */
public final boolean isSTRING()
		{
			return true;
		}
	

public final boolean isSTAR_SYMBOL()
		{
			return false;
		}
	

public final boolean isLEFT_TRIANGLE()
		{
			return false;
		}
	

public final boolean isAT_SYMBOL()
		{
			return false;
		}
	

public final boolean isFULL_STOP_SYMBOL()
		{
			return false;
		}
	

public final boolean isMESSAGE_KEYWORD()
		{
			return false;
		}
	

public final boolean isSLASH_SYMBOL()
		{
			return false;
		}
	

	}
	

}
