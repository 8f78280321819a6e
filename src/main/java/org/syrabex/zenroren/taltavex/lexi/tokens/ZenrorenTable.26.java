package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds the concrete token classes for this token set. Each nested class implements the full
 * ZenrorenToken predicate set and answers true for exactly one isXXX method. A parser can therefore
 * identify a token's kind with a single predicate call instead of instanceof.
 */
public final class ZenrorenTable implements ZenrorenUser
{
	/**
	 * Token for a CHAR lexeme. Only its text and source position are kept. All fields are final,
	 * so an instance does not change after construction.
	 */
	public static final class CHARTokenImpl_1 implements ZenrorenToken
	{
		private final int lineNumber_;
		private final int characterNumber_;
		private final String value_;
		
		/**
		 * The value is stored exactly as passed, with no null or length check. getStringValue
		 * hands back whatever the lexer supplied, including null.
		 */
		public CHARTokenImpl_1(String value,int lineNumber,int characterNumber)
		{
			this.value_=value;
			this.lineNumber_=lineNumber;
			this.characterNumber_=characterNumber;
		}
		
		public final int getLineNumber()
		{
			return(this.lineNumber_);
		}
		
		public final int getCharacterNumber()
		{
			return(this.characterNumber_);
		}
		
		/**
		 * A CHAR token has no sub-elements. This returns null rather than an empty array, so
		 * callers must check for null before iterating.
		 */
		public final BaseToken[] getArrayElements()
		{
			return(null);
		}
		
		/**
		 * The numeric and boolean getters return fixed defaults (0, 0L, false, 0.0D) and never
		 * parse value_. The content of a CHAR token is only reachable through getStringValue.
		 */
		public final int getIntValue()
		{
			return(0);
		}
		
		public final long getLongValue()
		{
			return(0L);
		}
		
		public final String getStringValue()
		{
			return(this.value_);
		}
		
		public final boolean getBooleanValue()
		{
			return(false);
		}
		
		public final double getDoubleValue()
		{
			return(0.0D);
		}
		
		/**
		 * The debug text is the kind, the line and the character position, with two spaces before
		 * the position; "CHAR line 3  7" is one example. The value is left out, so two CHAR tokens
		 * at the same place print identically.
		 */
		public final String toString()
		{
			return("CHAR line "+this.lineNumber_+"  "+this.characterNumber_);
		}
		
		public final boolean isNEW_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isRIGHT_TRIANGLE()
		{
			return(false);
		}
		
		public final boolean isOP_ASSIGN_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isROOT_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isHEX_VALUE()
		{
			return(false);
		}
		
		public final boolean isCPU_AVR5_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isLOCAL_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isRIGHT_SQUARE()
		{
			return(false);
		}
		
		public final boolean isDOT_DATA()
		{
			return(false);
		}
		
		public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isGROUP_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isFUNCTION_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isLEFT_ROUND()
		{
			return(false);
		}
		
		public final boolean isDOLLAR_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isLONG_INT()
		{
			return(false);
		}
		
		public final boolean isID()
		{
			return(false);
		}
		
		public final boolean isELSE_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isINTEGER()
		{
			return(false);
		}
		
		public final boolean isQUESTION_MARK_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isLEFT_CURLY()
		{
			return(false);
		}
		
		public final boolean isCPU_6502_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isVAR_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isIMPORT_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isMESSY_ASSIGN_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isORG_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isRIGHT_CURLY()
		{
			return(false);
		}
		
		public final boolean isLEFT_SQUARE()
		{
			return(false);
		}
		
		public final boolean isCOLON_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isBOOLEAN()
		{
			return(false);
		}
		
		public final boolean isOR_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDOUBLE_PLUS_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isIN_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isRIGHT_ROUND()
		{
			return(false);
		}
		
		public final boolean isDOUBLE_MINUS_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isMINUS_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isSEMI_COLON_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isBREAK_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isON_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isPLUS_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDOT_SHORT()
		{
			return(false);
		}
		
		public final boolean isREPEAT_KEYWORD()
		{
			return(false);
		}
		
		/**
		 * This is the only predicate that answers true in this class; every other isXXX returns
		 * false. isCHAR is therefore the single test that identifies this token through the
		 * ZenrorenToken interface.
		 */
		public final boolean isCHAR()
		{
			return(true);
		}
		
		public final boolean isIF_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isOPERATION_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDOT_BYTE()
		{
			return(false);
		}
		
		public final boolean isCPU_PIC16_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isSUB_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isAT_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isASSIGNMENT()
		{
			return(false);
		}
		
		public final boolean isEXTERN_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isDESIGN_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isDOUBLE()
		{
			return(false);
		}
		
		public final boolean isFOR_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isWHILE_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isAMPERSAND_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDEFINE_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isINLINE_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isADJUST_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isTRIPPLE_DOT()
		{
			return(false);
		}
		
		public final boolean isCOMMA_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDO_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isSTRUCT_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isCOLON()
		{
			return(false);
		}
		
		public final boolean isHASH_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isREG_POOL_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isBINARY_VALUE()
		{
			return(false);
		}
		
		public final boolean isUNTIL_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isSTRING()
		{
			return(false);
		}
		
		public final boolean isSTAR_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isLEFT_TRIANGLE()
		{
			return(false);
		}
		
		public final boolean isAT_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isFULL_STOP_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDOT_INT()
		{
			return(false);
		}
		
		public final boolean isSLASH_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isBORROW_KEYWORD()
		{
			return(false);
		}
	}
	
	/**
	 * Token for an identifier. It has the same layout and defaults as CHARTokenImpl_1: text plus
	 * position, numeric getters fixed at zero, and null array elements. isID is its only true
	 * predicate.
	 */
	public static final class IDTokenImpl implements ZenrorenToken
	{
		private final int lineNumber_;
		private final int characterNumber_;
		private final String value_;
		
		/**
		 * The identifier text is kept as given, with no null check.
		 */
		public IDTokenImpl(String value,int lineNumber,int characterNumber)
		{
			this.value_=value;
			this.lineNumber_=lineNumber;
			this.characterNumber_=characterNumber;
		}
		
		public final int getLineNumber()
		{
			return(this.lineNumber_);
		}
		
		public final int getCharacterNumber()
		{
			return(this.characterNumber_);
		}
		
		/**
		 * Returns null here too, so code walking array elements must not assume every token
		 * supplies an array.
		 */
		public final BaseToken[] getArrayElements()
		{
			return(null);
		}
		
		public final int getIntValue()
		{
			return(0);
		}
		
		public final long getLongValue()
		{
			return(0L);
		}
		
		public final String getStringValue()
		{
			return(this.value_);
		}
		
		public final boolean getBooleanValue()
		{
			return(false);
		}
		
		public final double getDoubleValue()
		{
			return(0.0D);
		}
		
		/**
		 * Same format as the CHAR token but with the prefix ID. A token at line 12, character 4
		 * prints "ID line 12  4".
		 */
		public final String toString()
		{
			return("ID line "+this.lineNumber_+"  "+this.characterNumber_);
		}
		
		public final boolean isNEW_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isRIGHT_TRIANGLE()
		{
			return(false);
		}
		
		public final boolean isOP_ASSIGN_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isROOT_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isHEX_VALUE()
		{
			return(false);
		}
		
		public final boolean isCPU_AVR5_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isLOCAL_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isRIGHT_SQUARE()
		{
			return(false);
		}
		
		public final boolean isDOT_DATA()
		{
			return(false);
		}
		
		public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isGROUP_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isFUNCTION_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isLEFT_ROUND()
		{
			return(false);
		}
		
		public final boolean isDOLLAR_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isLONG_INT()
		{
			return(false);
		}
		
		/**
		 * The only true predicate in this class; the rest of the isXXX set returns false.
		 */
		public final boolean isID()
		{
			return(true);
		}
		
		public final boolean isELSE_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isINTEGER()
		{
			return(false);
		}
		
		public final boolean isQUESTION_MARK_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isLEFT_CURLY()
		{
			return(false);
		}
		
		public final boolean isCPU_6502_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isVAR_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isIMPORT_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isMESSY_ASSIGN_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isORG_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isRIGHT_CURLY()
		{
			return(false);
		}
		
		public final boolean isLEFT_SQUARE()
		{
			return(false);
		}
		
		public final boolean isCOLON_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isBOOLEAN()
		{
			return(false);
		}
		
		public final boolean isOR_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDOUBLE_PLUS_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isIN_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isRIGHT_ROUND()
		{
			return(false);
		}
		
		public final boolean isDOUBLE_MINUS_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isMINUS_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isSEMI_COLON_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isBREAK_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isON_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isPLUS_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDOT_SHORT()
		{
			return(false);
		}
		
		public final boolean isREPEAT_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isCHAR()
		{
			return(false);
		}
		
		public final boolean isIF_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isOPERATION_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDOT_BYTE()
		{
			return(false);
		}
		
		public final boolean isCPU_PIC16_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isSUB_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isAT_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isASSIGNMENT()
		{
			return(false);
		}
		
		public final boolean isEXTERN_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isDESIGN_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isDOUBLE()
		{
			return(false);
		}
		
		public final boolean isFOR_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isWHILE_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isAMPERSAND_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDEFINE_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isINLINE_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isADJUST_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isTRIPPLE_DOT()
		{
			return(false);
		}
		
		public final boolean isCOMMA_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDO_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isSTRUCT_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isCOLON()
		{
			return(false);
		}
		
		public final boolean isHASH_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isREG_POOL_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isBINARY_VALUE()
		{
			return(false);
		}
		
		public final boolean isUNTIL_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isSTRING()
		{
			return(false);
		}
		
		public final boolean isSTAR_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isLEFT_TRIANGLE()
		{
			return(false);
		}
		
		public final boolean isAT_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isFULL_STOP_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDOT_INT()
		{
			return(false);
		}
		
		public final boolean isSLASH_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isBORROW_KEYWORD()
		{
			return(false);
		}
	}
	
	/**
	 * Token for a floating-point literal. The value is held as a double. The string and boolean
	 * getters derive from it, while the int and long getters do not.
	 */
	public static final class DOUBLETokenImpl implements ZenrorenToken
	{
		private final int lineNumber_;
		private final int characterNumber_;
		private final double value_;
		
		/**
		 * There is no range check, so NaN and the infinities are stored as passed. They then print
		 * as "NaN" or "Infinity" through getStringValue.
		 */
		public DOUBLETokenImpl(double value,int lineNumber,int characterNumber)
		{
			this.value_=value;
			this.lineNumber_=lineNumber;
			this.characterNumber_=characterNumber;
		}
		
		public final int getLineNumber()
		{
			return(this.lineNumber_);
		}
		
		public final int getCharacterNumber()
		{
			return(this.characterNumber_);
		}
		
		/**
		 * No sub-elements, so this returns null, as the other token classes do.
		 */
		public final BaseToken[] getArrayElements()
		{
			return(null);
		}
		
		/**
		 * Returns 0 whatever the stored value is, so a DOUBLE token of 2.7 gives 0 here, not 2.
		 * Read the number through getDoubleValue.
		 */
		public final int getIntValue()
		{
			return(0);
		}
		
		/**
		 * Fixed at 0L for the same reason as getIntValue: the double is never converted to a whole
		 * number.
		 */
		public final long getLongValue()
		{
			return(0L);
		}
		
		/**
		 * The text comes from String.valueOf(double), not from the source lexeme. For example 5
		 * becomes "5.0" and 0.00001 becomes "1.0E-5", so the spelling written in the source cannot
		 * be recovered here.
		 */
		public final String getStringValue()
		{
			return(String.valueOf(this.value_));
		}
		
		/**
		 * True only for values strictly above zero. Zero, negative zero, every negative value and
		 * NaN all give false, because any comparison with NaN is false.
		 */
		public final boolean getBooleanValue()
		{
			if(this.value_>0.0D)
			{
				return(true);
			}
			
			return(false);
		}
		
		/**
		 * The only getter that returns the stored number unchanged.
		 */
		public final double getDoubleValue()
		{
			return(this.value_);
		}
		
		public final String toString()
		{
			// Same layout as the other tokens' debug text, with the DOUBLE prefix. The numeric
			// value is not included.
			return("DOUBLE line "+this.lineNumber_+"  "+this.characterNumber_);
		}
		
		public final boolean isNEW_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isRIGHT_TRIANGLE()
		{
			return(false);
		}
		
		public final boolean isOP_ASSIGN_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isROOT_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isHEX_VALUE()
		{
			return(false);
		}
		
		public final boolean isCPU_AVR5_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isLOCAL_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isRIGHT_SQUARE()
		{
			return(false);
		}
		
		public final boolean isDOT_DATA()
		{
			return(false);
		}
		
		public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isGROUP_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isFUNCTION_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isLEFT_ROUND()
		{
			return(false);
		}
		
		public final boolean isDOLLAR_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isLONG_INT()
		{
			return(false);
		}
		
		public final boolean isID()
		{
			return(false);
		}
		
		public final boolean isELSE_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isINTEGER()
		{
			return(false);
		}
		
		public final boolean isQUESTION_MARK_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isLEFT_CURLY()
		{
			return(false);
		}
		
		public final boolean isCPU_6502_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isVAR_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isIMPORT_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isMESSY_ASSIGN_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isORG_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isRIGHT_CURLY()
		{
			return(false);
		}
		
		public final boolean isLEFT_SQUARE()
		{
			return(false);
		}
		
		public final boolean isCOLON_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isBOOLEAN()
		{
			return(false);
		}
		
		public final boolean isOR_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDOUBLE_PLUS_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isIN_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isRIGHT_ROUND()
		{
			return(false);
		}
		
		public final boolean isDOUBLE_MINUS_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isMINUS_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isSEMI_COLON_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isBREAK_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isON_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isPLUS_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDOT_SHORT()
		{
			return(false);
		}
		
		public final boolean isREPEAT_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isCHAR()
		{
			return(false);
		}
		
		public final boolean isIF_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isOPERATION_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDOT_BYTE()
		{
			return(false);
		}
		
		public final boolean isCPU_PIC16_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isSUB_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isAT_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isASSIGNMENT()
		{
			return(false);
		}
		
		public final boolean isEXTERN_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isDESIGN_KEYWORD()
		{
			return(false);
		}
		
		/**
		 * The only true predicate for this class; all other kind tests answer false.
		 */
		public final boolean isDOUBLE()
		{
			return(true);
		}
		
		public final boolean isFOR_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isWHILE_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isAMPERSAND_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDEFINE_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isINLINE_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isADJUST_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isTRIPPLE_DOT()
		{
			return(false);
		}
		
		public final boolean isCOMMA_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDO_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isSTRUCT_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isCOLON()
		{
			return(false);
		}
		
		public final boolean isHASH_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isREG_POOL_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isBINARY_VALUE()
		{
			return(false);
		}
		
		public final boolean isUNTIL_KEYWORD()
		{
			return(false);
		}
		
		public final boolean isSTRING()
		{
			return(false);
		}
		
		public final boolean isSTAR_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isLEFT_TRIANGLE()
		{
			return(false);
		}
		
		public final boolean isAT_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isFULL_STOP_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isDOT_INT()
		{
			return(false);
		}
		
		public final boolean isSLASH_SYMBOL()
		{
			return(false);
		}
		
		public final boolean isBORROW_KEYWORD()
		{
			return(false);
		}
	}

}
