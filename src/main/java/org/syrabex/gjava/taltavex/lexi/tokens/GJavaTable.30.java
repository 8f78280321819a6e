package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds the concrete token classes for the "<" and ">" symbols. Each one is immutable and records
 * only where the symbol was found.
 */
public final class GJavaTable implements GJavaUser
{
	
	/**
	 * Token for "<". Apart from its position, every answer is a constant.
	 */
	public static final class LEFT_TRIANGLETokenImpl implements GJavaToken
	{		
		private final int	  lineNumber_;
		private final int characterNumber_;
		
		/**
		 * The position is stored exactly as given and never checked, so zero or negative values
		 * pass through unchanged.
		 */
		public LEFT_TRIANGLETokenImpl( final int lineNumber, final int characterNumber )
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
		
		public final int		getLineNumber()					{ return lineNumber_;   }
		public final int		getCharacterNumber()			{ return characterNumber_; }
		/**
		 * Symbol tokens carry no elements, so this returns null rather than an empty array;
		 * callers must test for null before iterating.
		 */
		public final BaseToken[]	getArrayElements()			{ return null; }
		/**
		 * The numeric and boolean getters return fixed defaults because the symbol has no literal
		 * value. A zero here does not mean the source held a 0.
		 */
		public final int		getIntValue()					{ return 0;}
		public final long		getLongValue()					{ return 0;}
		/**
		 * Always the literal symbol, whatever source text produced the token. Where it sat comes
		 * from the position fields.
		 */
		public final java.lang.String getStringValue()			{ return "<";	}
		public final boolean 	getBooleanValue()				{ return false; }
		public final double		getDoubleValue()				{ return 0;}
		public final java.lang.String toString()				{ return "LEFT_TRIANGLE line "+lineNumber_+"  "+characterNumber_; }
		
		/**
		 * This is the only predicate that answers true for this class. Code that dispatches on the
		 * is* methods relies on exactly one of them being true per token.
		 */
		public final boolean	isLEFT_TRIANGLE()						{ return true; }
		
		/**
		 * Every remaining predicate is fixed to false. Any predicate added to GJavaToken must be
		 * added here as well, returning false.
		 */
		public final boolean	isCOLON()						{ return false; }
		public final boolean	isDOLLAR_SYMBOL()				{ return false; }
		public final boolean	isRIGHT_TRIANGLE()				{ return false; }
		public final boolean	isEXCLAMATION_MARK_SYMBOL()		{ return false; }
		public final boolean	isOP_ASSIGN_SYMBOL()			{ return false; }
		public final boolean	isOPERATION_SYMBOL()			{ return false; }
		public final boolean	isQUESTION_MARK_SYMBOL()		{ return false; }
		public final boolean	isLOW_LEVEL_OTHER_JAVA_SYMBOL()	{ return false; }
		public final boolean	isTOP_LEVEL_OTHER_JAVA_SYMBOL()	{ return false; }
		public final boolean	isSTAR_SYMBOL()					{ return false; }
		public final boolean	isCOMMA_SYMBOL()				{ return false; }
		public final boolean	isAMPERSAND_SYMBOL()			{ return false; }
		public final boolean	isTRIPPLE_DOT()					{ return false; }
		public final boolean	isMESSY_ASSIGN_SYMBOL()			{ return false; }
		public final boolean	isASSIGNMENT()					{ return false; }
		public final boolean	isMINUS_SYMBOL()				{ return false; }
		public final boolean	isPLUS_SYMBOL()					{ return false; }
		public final boolean	isAT_SYMBOL()					{ return false; }
		public final boolean	isDOUBLE_PLUS_SYMBOL()			{ return false; }

		public final boolean	isRIGHT_SQUARE()				{ return false; }
		public final boolean	isSLASH_SYMBOL()				{ return false; }
		public final boolean	isLEFT_SQUARE()					{ return false; }
		public final boolean	isFULL_STOP_SYMBOL()			{ return false; }
		public final boolean	isRIGHT_ROUND()					{ return false; }
		public final boolean	isSEMI_COLON_SYMBOL()			{ return false; }
		public final boolean	isRIGHT_CURLY()					{ return false; }
		public final boolean	isLEFT_ROUND()					{ return false; }
		public final boolean	isLEFT_CURLY()					{ return false; }

		public final boolean	isOR_SYMBOL()					{ return false; }

		public final boolean	isBOOLEAN()						{ return false; }
		public final boolean	isSTRING()						{ return false; }
		public final boolean	isID()							{ return false; }
		public final boolean	isLONG_INT()					{ return false; }
		public final boolean	isDOUBLE()						{ return false; }
		public final boolean	isINTEGER()						{ return false; }
		public final boolean	isCHAR()						{ return false; }

		public final boolean	isELSE_KEYWORD()				{ return false; }
		public final boolean	isFAIL_KEYWORD()				{ return false; }
		public final boolean	isFOUND_KEYWORD()				{ return false; }
		public final boolean	isCONSTRUCTOR_KEYWORD()			{ return false; }
		public final boolean	isSTRONG_KEYWORD()				{ return false; }
		public final boolean	isWEAK_KEYWORD()				{ return false; }
		public final boolean	isCLONED_KEYWORD()				{ return false; }
		public final boolean	isSLOPPY_KEYWORD()				{ return false; }
		public final boolean	isKEY_KEYWORD()					{ return false; }
		public final boolean	isERROR_VARIABLE()				{ return false; }
		public final boolean	isLOST_KEYWORD()				{ return false; }
		public final boolean	isMESSAGE_KEYWORD()				{ return false; }

		public final boolean	isACTION_KEYWORD()				{ return false; }
		public final boolean	isNEW_KEYWORD()					{ return false; }
		public final boolean	isNET_KEYWORD()					{ return false; }
		public final boolean	isTHEN_KEYWORD()				{ return false; }
		public final boolean	isIMPORT_KEYWORD()				{ return false; }
		
		public final boolean	isLET_KEYWORD()					{ return false; }
		public final boolean	isAPP_KEYWORD()					{ return false; }
		public final boolean	isTRACK_KEYWORD()				{ return false; }
		public final boolean	isVAR_KEYWORD()					{ return false; }
		public final boolean	isIF_KEYWORD()					{ return false; }
		public final boolean	isDO_KEYWORD()					{ return false; }

		public final boolean	isREPEAT_KEYWORD()				{ return false; }
		
		public final boolean	isUNTIL_KEYWORD()				{ return false; }
		public final boolean	isLOUDNESS_KEYWORD()			{ return false; }
		
		public final boolean	isYIELD_KEYWORD()				{ return false; }
		public final boolean	isPAUSE_KEYWORD()				{ return false; }
		
		public final boolean	isUNKNOWN_KEYWORD()				{ return false; }

		public final boolean	isFLAG_KEYWORD()				{ return false; }
		public final boolean	isFOREVER_KEYWORD()				{ return false; }
		public final boolean	isSTART_KEYWORD()				{ return false; }
		public final boolean	isLIST_KEYWORD()				{ return false; }
		public final boolean	isTIMER_KEYWORD()				{ return false; }
		public final boolean	isWHILE_KEYWORD()				{ return false; }
		public final boolean	isBLOCK_KEYWORD()				{ return false; }
		public final boolean	isCLICKED_KEYWORD()				{ return false; }
		public final boolean	isBREAK_KEYWORD()				{ return false; }
		public final boolean	isSERVER_KEYWORD()				{ return false; } 
		public final boolean	isON_KEYWORD()					{ return false; } 
		public final boolean	isPUBLIC_KEYWORD()				{ return false; }
		public final boolean	isCLIENT_KEYWORD()				{ return false; }
		public final boolean	isGOTO_KEYWORD()				{ return false; }
		public final boolean	isBROADCAST_KEYWORD()			{ return false; }
		public final boolean	isDELETE_KEYWORD()				{ return false; }
		public final boolean	isEXSPACE_KEYWORD()				{ return false; }
		public final boolean	isHALT_KEYWORD()				{ return false; }
		public final boolean	isBACKDROP_KEYWORD()			{ return false; }

	}
	
	/**
	 * Token for ">". It mirrors LEFT_TRIANGLETokenImpl, differing only in the symbol, its name and
	 * which triangle predicate is true.
	 */
	public static final class RIGHT_TRIANGLETokenImpl implements GJavaToken
	{		
		private final int	  lineNumber_;
		private final int characterNumber_;
		
		/**
		 * The position is stored unchecked and cannot change afterwards, because both fields are
		 * final.
		 */
		public RIGHT_TRIANGLETokenImpl( final int lineNumber, final int characterNumber )
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
		
		public final int		getLineNumber()					{ return lineNumber_;   }
		public final int		getCharacterNumber()			{ return characterNumber_; }
		/**
		 * Returns null rather than an empty array, as in LEFT_TRIANGLETokenImpl, so callers must
		 * test for null before iterating.
		 */
		public final BaseToken[]	getArrayElements()			{ return null; }
		/**
		 * Fixed defaults, since ">" has no literal value. Only getStringValue carries meaning for
		 * this token.
		 */
		public final int		getIntValue()					{ return 0;}
		public final long		getLongValue()					{ return 0;}
		/**
		 * Always ">", independent of the matched source text.
		 */
		public final java.lang.String getStringValue()			{ return ">";	} 
		public final boolean 	getBooleanValue()				{ return false; }
		public final double		getDoubleValue()				{ return 0;}
		public final java.lang.String toString()				{ return "RIGHT_TRIANGLE line "+lineNumber_+"  "+characterNumber_; }
		
		public final boolean	isLEFT_TRIANGLE()				{ return false; }
		/**
		 * The only predicate that answers true here. LEFT_TRIANGLE is listed first but stays
		 * false, so a token is never both triangles.
		 */
		public final boolean	isRIGHT_TRIANGLE()				{ return true; }

		/**
		 * As in LEFT_TRIANGLETokenImpl, every remaining predicate is false and must stay in step
		 * with GJavaToken.
		 */
		public final boolean	isCOLON()						{ return false; }
		public final boolean	isDOLLAR_SYMBOL()				{ return false; }
		public final boolean	isEXCLAMATION_MARK_SYMBOL()		{ return false; }
		public final boolean	isOP_ASSIGN_SYMBOL()			{ return false; }
		public final boolean	isOPERATION_SYMBOL()			{ return false; }
		public final boolean	isQUESTION_MARK_SYMBOL()		{ return false; }
		public final boolean	isLOW_LEVEL_OTHER_JAVA_SYMBOL()	{ return false; }
		public final boolean	isTOP_LEVEL_OTHER_JAVA_SYMBOL()	{ return false; }
		public final boolean	isSTAR_SYMBOL()					{ return false; }
		public final boolean	isCOMMA_SYMBOL()				{ return false; }
		public final boolean	isAMPERSAND_SYMBOL()			{ return false; }
		public final boolean	isTRIPPLE_DOT()					{ return false; }
		public final boolean	isMESSY_ASSIGN_SYMBOL()			{ return false; }
		public final boolean	isASSIGNMENT()					{ return false; }
		public final boolean	isMINUS_SYMBOL()				{ return false; }
		public final boolean	isPLUS_SYMBOL()					{ return false; }
		public final boolean	isAT_SYMBOL()					{ return false; }
		public final boolean	isDOUBLE_PLUS_SYMBOL()			{ return false; }

		public final boolean	isRIGHT_SQUARE()				{ return false; }
		public final boolean	isSLASH_SYMBOL()				{ return false; }
		public final boolean	isLEFT_SQUARE()					{ return false; }
		public final boolean	isFULL_STOP_SYMBOL()			{ return false; }
		public final boolean	isRIGHT_ROUND()					{ return false; }
		public final boolean	isSEMI_COLON_SYMBOL()			{ return false; }
		public final boolean	isRIGHT_CURLY()					{ return false; }
		public final boolean	isLEFT_ROUND()					{ return false; }
		public final boolean	isLEFT_CURLY()					{ return false; }

		public final boolean	isOR_SYMBOL()					{ return false; }

		public final boolean	isBOOLEAN()						{ return false; }
		public final boolean	isSTRING()						{ return false; }
		public final boolean	isID()							{ return false; }
		public final boolean	isLONG_INT()					{ return false; }
		public final boolean	isDOUBLE()						{ return false; }
		public final boolean	isINTEGER()						{ return false; }
		public final boolean	isCHAR()						{ return false; }

		public final boolean	isELSE_KEYWORD()				{ return false; }
		public final boolean	isFAIL_KEYWORD()				{ return false; }
		public final boolean	isFOUND_KEYWORD()				{ return false; }
		public final boolean	isCONSTRUCTOR_KEYWORD()			{ return false; }
		public final boolean	isSTRONG_KEYWORD()				{ return false; }
		public final boolean	isWEAK_KEYWORD()				{ return false; }
		public final boolean	isCLONED_KEYWORD()				{ return false; }
		public final boolean	isSLOPPY_KEYWORD()				{ return false; }
		public final boolean	isKEY_KEYWORD()					{ return false; }
		public final boolean	isERROR_VARIABLE()				{ return false; }
		public final boolean	isLOST_KEYWORD()				{ return false; }
		public final boolean	isMESSAGE_KEYWORD()				{ return false; }

		public final boolean	isACTION_KEYWORD()				{ return false; }
		public final boolean	isNEW_KEYWORD()					{ return false; }
		public final boolean	isNET_KEYWORD()					{ return false; }
		public final boolean	isTHEN_KEYWORD()				{ return false; }
		public final boolean	isIMPORT_KEYWORD()				{ return false; }
		
		public final boolean	isLET_KEYWORD()					{ return false; }
		public final boolean	isAPP_KEYWORD()					{ return false; }
		public final boolean	isTRACK_KEYWORD()				{ return false; }
		public final boolean	isVAR_KEYWORD()					{ return false; }
		public final boolean	isIF_KEYWORD()					{ return false; }
		public final boolean	isDO_KEYWORD()					{ return false; }

		public final boolean	isREPEAT_KEYWORD()				{ return false; }
		
		public final boolean	isUNTIL_KEYWORD()				{ return false; }
		public final boolean	isLOUDNESS_KEYWORD()			{ return false; }
		
		public final boolean	isYIELD_KEYWORD()				{ return false; }
		public final boolean	isPAUSE_KEYWORD()				{ return false; }
		
		public final boolean	isUNKNOWN_KEYWORD()				{ return false; }

		public final boolean	isFLAG_KEYWORD()				{ return false; }
		public final boolean	isFOREVER_KEYWORD()				{ return false; }
		public final boolean	isSTART_KEYWORD()				{ return false; }
		public final boolean	isLIST_KEYWORD()				{ return false; }
		public final boolean	isTIMER_KEYWORD()				{ return false; }
		public final boolean	isWHILE_KEYWORD()				{ return false; }
		public final boolean	isBLOCK_KEYWORD()				{ return false; }
		public final boolean	isCLICKED_KEYWORD()				{ return false; }
		public final boolean	isBREAK_KEYWORD()				{ return false; }
		public final boolean	isSERVER_KEYWORD()				{ return false; } 
		public final boolean	isON_KEYWORD()					{ return false; } 
		public final boolean	isPUBLIC_KEYWORD()				{ return false; }
		public final boolean	isCLIENT_KEYWORD()				{ return false; }
		public final boolean	isGOTO_KEYWORD()				{ return false; }
		public final boolean	isBROADCAST_KEYWORD()			{ return false; }
		public final boolean	isDELETE_KEYWORD()				{ return false; }
		public final boolean	isEXSPACE_KEYWORD()				{ return false; }
		public final boolean	isHALT_KEYWORD()				{ return false; }
		public final boolean	isBACKDROP_KEYWORD()			{ return false; }

	}
	
}
