package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one final nested class per token kind. Each class answers its own kind predicate with true
 * and every other predicate with false. Its typed getters return constants, so the only state a
 * token holds is its position.
 */
public final class ZenrorenTable
implements ZenrorenUser
{	
	/**
	 *
	 * TRIPPLE_DOT '...' Symbol
	 *
	 */
	public final static class TRIPPLE_DOTTokenImpl
	implements ZenrorenToken
	{
		
		/**
		 * The position is set once at construction and never changes afterwards, so an instance
		 * can be held or passed on after lexing without copying.
		 */
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Any int is accepted without a range check, including zero and negatives; the values pass
		 * through exactly as the caller numbered them.
		 */
		public TRIPPLE_DOTTokenImpl( final int lineNumber
		, final int characterNumber
		)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
	
		public final int getLineNumber()
		{
			return lineNumber_;
		}
	
		public final int getCharacterNumber()
		{
			return characterNumber_;
		}
		
		public final BaseToken[] getArrayElements()
		{
			// Returns null rather than an empty array, so a caller walking token elements must
			// test for null before looping over the result.
			return null;
		}
		
		public final int getIntValue()
		{
			// A symbol carries no numeric value, so this 0 cannot be told apart from a real zero
			// literal. The same holds for the long, double and boolean getters, so check the token
			// kind before reading a value.
			return 0;
		}
		
		public final long getLongValue()
		{
			return 0;
		}
		
		public final String getStringValue()
		{
			// The value is the fixed text of the symbol, identical for every instance, whatever
			// input produced it.
			return "...";
		}
		
		public final boolean getBooleanValue()
		{
			// This false is a fixed default, not a parsed boolean value.
			return false;
		}
		
		public final double getDoubleValue()
		{
			// The int literal 0 widens to 0.0; like the other numeric getters, this is a default
			// and carries no meaning.
			return 0;
		}	
		
		public final String toString()
		{
			// Builds the token name, then the line and character separated by two spaces. For
			// example, line 12 and character 7 give "TRIPPLE_DOT line 12  7". This text is
			// diagnostic and differs from getStringValue.
			final StringBuilder asString = new StringBuilder();
			asString.append("TRIPPLE_DOT").append(" line ");
			asString.append(lineNumber_).append("  ");
			asString.append(characterNumber_);
			return asString.toString();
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
		
		public final boolean isROOT_KEYWORD()
		{
			return false;
		}
		
		public final boolean isHEX_VALUE()
		{
			return false;
		}
		
		public final boolean isCPU_AVR5_KEYWORD()
		{
			return false;
		}
		
		public final boolean isLOCAL_KEYWORD()
		{
			return false;
		}
		
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		public final boolean isDOT_DATA()
		{
			return false;
		}
		
		public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return false;
		}
		
		public final boolean isGROUP_KEYWORD()
		{
			return false;
		}
		
		public final boolean isFUNCTION_KEYWORD()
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
		
		public final boolean isQUESTION_MARK_SYMBOL()
		{
			return false;
		}
		
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		public final boolean isCPU_6502_KEYWORD()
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
		
		public final boolean isORG_KEYWORD()
		{
			return false;
		}
		
		public final boolean isRIGHT_CURLY()
		{
			return false;
		}
		
		public final boolean isLEFT_SQUARE()
		{
			return false;
		}
		
		public final boolean isCOLON_SYMBOL()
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
		
		public final boolean isDOUBLE_PLUS_SYMBOL()
		{
			return false;
		}
		
		public final boolean isIN_KEYWORD()
		{
			return false;
		}
		
		public final boolean isRIGHT_ROUND()
		{
			return false;
		}
		
		public final boolean isDOUBLE_MINUS_SYMBOL()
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
		
		public final boolean isBREAK_KEYWORD()
		{
			return false;
		}
		
		public final boolean isON_KEYWORD()
		{
			return false;
		}
		
		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}
		
		public final boolean isDOT_SHORT()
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
		
		public final boolean isIF_KEYWORD()
		{
			return false;
		}
		
		public final boolean isOPERATION_SYMBOL()
		{
			return false;
		}
		
		public final boolean isDOT_BYTE()
		{
			return false;
		}
		
		public final boolean isCPU_PIC16_KEYWORD()
		{
			return false;
		}
		
		public final boolean isSUB_KEYWORD()
		{
			return false;
		}
		
		public final boolean isAT_KEYWORD()
		{
			return false;
		}
		
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		public final boolean isEXTERN_KEYWORD()
		{
			return false;
		}
		
		public final boolean isDESIGN_KEYWORD()
		{
			return false;
		}
		
		public final boolean isDOUBLE()
		{
			return false;
		}
		
		public final boolean isFOR_KEYWORD()
		{
			return false;
		}
		
		public final boolean isWHILE_KEYWORD()
		{
			return false;
		}
		
		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}
		
		public final boolean isDEFINE_KEYWORD()
		{
			return false;
		}
		
		public final boolean isINLINE_KEYWORD()
		{
			return false;
		}
		
		public final boolean isADJUST_KEYWORD()
		{
			return false;
		}
		
		public final boolean isTRIPPLE_DOT()
		{
			// This is the one predicate that answers true in this class; all other isX methods
			// return false, so exactly one kind test holds for any instance.
			return true;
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
		
		public final boolean isSTRUCT_KEYWORD()
		{
			return false;
		}
		
		public final boolean isCOLON()
		{
			return false;
		}
		
		public final boolean isHASH_SYMBOL()
		{
			return false;
		}
		
		public final boolean isREG_POOL_KEYWORD()
		{
			return false;
		}
		
		public final boolean isBINARY_VALUE()
		{
			return false;
		}
		
		public final boolean isUNTIL_KEYWORD()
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
		
		public final boolean isDOT_INT()
		{
			return false;
		}
		
		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}
		
		public final boolean isBORROW_KEYWORD()
		{
			return false;
		}
		
	} // TRIPPLE_DOTTokenImpl
	
	/**
	 *
	 * BREAK_KEYWORD 'break' Keyword
	 *
	 */
	public final static class BREAK_KEYWORDTokenImpl
	implements ZenrorenToken
	{
		
		/**
		 * Same immutable position pair as the other token classes, with no other state.
		 */
		private final int lineNumber_;
		private final int characterNumber_;

		public BREAK_KEYWORDTokenImpl( final int lineNumber
		, final int characterNumber
		)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
	
		public final int getLineNumber()
		{
			return lineNumber_;
		}
	
		public final int getCharacterNumber()
		{
			return characterNumber_;
		}
		
		public final BaseToken[] getArrayElements()
		{
			return null;
		}
		
		public final int getIntValue()
		{
			// A keyword has no numeric value; 0 here means absent, not a parsed zero.
			return 0;
		}
		
		public final long getLongValue()
		{
			return 0;
		}
		
		public final String getStringValue()
		{
			// Fixed keyword text; the position is the only data that differs between instances.
			return "break";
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
			// Same layout as the other tokens: line 3, character 1 gives "BREAK_KEYWORD line 3
			// 1".
			final StringBuilder asString = new StringBuilder();
			asString.append("BREAK_KEYWORD").append(" line ");
			asString.append(lineNumber_).append("  ");
			asString.append(characterNumber_);
			return asString.toString();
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
		
		public final boolean isROOT_KEYWORD()
		{
			return false;
		}
		
		public final boolean isHEX_VALUE()
		{
			return false;
		}
		
		public final boolean isCPU_AVR5_KEYWORD()
		{
			return false;
		}
		
		public final boolean isLOCAL_KEYWORD()
		{
			return false;
		}
		
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		public final boolean isDOT_DATA()
		{
			return false;
		}
		
		public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return false;
		}
		
		public final boolean isGROUP_KEYWORD()
		{
			return false;
		}
		
		public final boolean isFUNCTION_KEYWORD()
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
		
		public final boolean isQUESTION_MARK_SYMBOL()
		{
			return false;
		}
		
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		public final boolean isCPU_6502_KEYWORD()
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
		
		public final boolean isORG_KEYWORD()
		{
			return false;
		}
		
		public final boolean isRIGHT_CURLY()
		{
			return false;
		}
		
		public final boolean isLEFT_SQUARE()
		{
			return false;
		}
		
		public final boolean isCOLON_SYMBOL()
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
		
		public final boolean isDOUBLE_PLUS_SYMBOL()
		{
			return false;
		}
		
		public final boolean isIN_KEYWORD()
		{
			return false;
		}
		
		public final boolean isRIGHT_ROUND()
		{
			return false;
		}
		
		public final boolean isDOUBLE_MINUS_SYMBOL()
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
		
		public final boolean isBREAK_KEYWORD()
		{
			// Only this predicate is true for a break token; code that picks a branch by kind
			// relies on every other test staying false.
			return true;
		}
		
		public final boolean isON_KEYWORD()
		{
			return false;
		}
		
		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}
		
		public final boolean isDOT_SHORT()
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
		
		public final boolean isIF_KEYWORD()
		{
			return false;
		}
		
		public final boolean isOPERATION_SYMBOL()
		{
			return false;
		}
		
		public final boolean isDOT_BYTE()
		{
			return false;
		}
		
		public final boolean isCPU_PIC16_KEYWORD()
		{
			return false;
		}
		
		public final boolean isSUB_KEYWORD()
		{
			return false;
		}
		
		public final boolean isAT_KEYWORD()
		{
			return false;
		}
		
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		public final boolean isEXTERN_KEYWORD()
		{
			return false;
		}
		
		public final boolean isDESIGN_KEYWORD()
		{
			return false;
		}
		
		public final boolean isDOUBLE()
		{
			return false;
		}
		
		public final boolean isFOR_KEYWORD()
		{
			return false;
		}
		
		public final boolean isWHILE_KEYWORD()
		{
			return false;
		}
		
		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}
		
		public final boolean isDEFINE_KEYWORD()
		{
			return false;
		}
		
		public final boolean isINLINE_KEYWORD()
		{
			return false;
		}
		
		public final boolean isADJUST_KEYWORD()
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
		
		public final boolean isSTRUCT_KEYWORD()
		{
			return false;
		}
		
		public final boolean isCOLON()
		{
			return false;
		}
		
		public final boolean isHASH_SYMBOL()
		{
			return false;
		}
		
		public final boolean isREG_POOL_KEYWORD()
		{
			return false;
		}
		
		public final boolean isBINARY_VALUE()
		{
			return false;
		}
		
		public final boolean isUNTIL_KEYWORD()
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
		
		public final boolean isDOT_INT()
		{
			return false;
		}
		
		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}
		
		public final boolean isBORROW_KEYWORD()
		{
			return false;
		}
		
	} // BREAK_KEYWORDTokenImpl
	
	/**
	 *
	 * BORROW_KEYWORD 'borrow' Keyword
	 *
	 */
	public final static class BORROW_KEYWORDTokenImpl
	implements ZenrorenToken
	{
		
		/**
		 * Immutable line and character position; this is the whole per-instance state of a borrow
		 * token.
		 */
		private final int lineNumber_;
		private final int characterNumber_;

		public BORROW_KEYWORDTokenImpl( final int lineNumber
		, final int characterNumber
		)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
	
		public final int getLineNumber()
		{
			return lineNumber_;
		}
	
		public final int getCharacterNumber()
		{
			return characterNumber_;
		}
		
		public final BaseToken[] getArrayElements()
		{
			// Null, not an empty array, as for the other fixed-text tokens.
			return null;
		}
		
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
			// Fixed keyword text, independent of where the token was found.
			return "borrow";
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
			// Line 40, character 5 prints as "BORROW_KEYWORD line 40  5".
			final StringBuilder asString = new StringBuilder();
			asString.append("BORROW_KEYWORD").append(" line ");
			asString.append(lineNumber_).append("  ");
			asString.append(characterNumber_);
			return asString.toString();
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
		
		public final boolean isROOT_KEYWORD()
		{
			return false;
		}
		
		public final boolean isHEX_VALUE()
		{
			return false;
		}
		
		public final boolean isCPU_AVR5_KEYWORD()
		{
			return false;
		}
		
		public final boolean isLOCAL_KEYWORD()
		{
			return false;
		}
		
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		public final boolean isDOT_DATA()
		{
			return false;
		}
		
		public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return false;
		}
		
		public final boolean isGROUP_KEYWORD()
		{
			return false;
		}
		
		public final boolean isFUNCTION_KEYWORD()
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
		
		public final boolean isQUESTION_MARK_SYMBOL()
		{
			return false;
		}
		
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		public final boolean isCPU_6502_KEYWORD()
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
		
		public final boolean isORG_KEYWORD()
		{
			return false;
		}
		
		public final boolean isRIGHT_CURLY()
		{
			return false;
		}
		
		public final boolean isLEFT_SQUARE()
		{
			return false;
		}
		
		public final boolean isCOLON_SYMBOL()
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
		
		public final boolean isDOUBLE_PLUS_SYMBOL()
		{
			return false;
		}
		
		public final boolean isIN_KEYWORD()
		{
			return false;
		}
		
		public final boolean isRIGHT_ROUND()
		{
			return false;
		}
		
		public final boolean isDOUBLE_MINUS_SYMBOL()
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
		
		public final boolean isBREAK_KEYWORD()
		{
			return false;
		}
		
		public final boolean isON_KEYWORD()
		{
			return false;
		}
		
		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}
		
		public final boolean isDOT_SHORT()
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
		
		public final boolean isIF_KEYWORD()
		{
			return false;
		}
		
		public final boolean isOPERATION_SYMBOL()
		{
			return false;
		}
		
		public final boolean isDOT_BYTE()
		{
			return false;
		}
		
		public final boolean isCPU_PIC16_KEYWORD()
		{
			return false;
		}
		
		public final boolean isSUB_KEYWORD()
		{
			return false;
		}
		
		public final boolean isAT_KEYWORD()
		{
			return false;
		}
		
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		public final boolean isEXTERN_KEYWORD()
		{
			return false;
		}
		
		public final boolean isDESIGN_KEYWORD()
		{
			return false;
		}
		
		public final boolean isDOUBLE()
		{
			return false;
		}
		
		public final boolean isFOR_KEYWORD()
		{
			return false;
		}
		
		public final boolean isWHILE_KEYWORD()
		{
			return false;
		}
		
		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}
		
		public final boolean isDEFINE_KEYWORD()
		{
			return false;
		}
		
		public final boolean isINLINE_KEYWORD()
		{
			return false;
		}
		
		public final boolean isADJUST_KEYWORD()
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
		
		public final boolean isSTRUCT_KEYWORD()
		{
			return false;
		}
		
		public final boolean isCOLON()
		{
			return false;
		}
		
		public final boolean isHASH_SYMBOL()
		{
			return false;
		}
		
		public final boolean isREG_POOL_KEYWORD()
		{
			return false;
		}
		
		public final boolean isBINARY_VALUE()
		{
			return false;
		}
		
		public final boolean isUNTIL_KEYWORD()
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
		
		public final boolean isDOT_INT()
		{
			return false;
		}
		
		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}
		
		public final boolean isBORROW_KEYWORD()
		{
			// Only this predicate is true for a borrow token. Each class spells out every
			// predicate, so a new kind added to ZenrorenToken needs a new method in all three
			// classes here.
			return true;
		}
		
	} // BORROW_KEYWORDTokenImpl
	
} // ZenrorenTable
