package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one immutable token class per keyword. Every instance answers each is* query, and only the
 * query for its own kind returns true, so callers can tell a token's kind without instanceof
 * checks or casts.
 */
public final class ZenrorenTable implements ZenrorenUser
{

	/********** AT_KEYWORD **********/

	public final static class AT_KEYWORDTokenImpl implements ZenrorenToken
	{
		/**
		 * The only state is the position where the keyword was read. It is fixed at construction;
		 * the keyword text needs no field because it is constant.
		 */
		private final int lineNumber_;

		private final int characterNumber_;

		/**
		 * No range check is made, so zero or negative positions are stored as passed. Neither
		 * equals nor hashCode is overridden, so two tokens at the same position are still distinct
		 * objects.
		 */
		public AT_KEYWORDTokenImpl(int lineNumber_, int characterNumber_)
		{
			this.lineNumber_ = lineNumber_;
			this.characterNumber_ = characterNumber_;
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
		 * Keyword tokens carry no elements, and this returns null rather than an empty array. Any
		 * caller that walks array elements has to test for null before using the result.
		 */
		public final BaseToken[] getArrayElements()
		{
			return null;
		}

		/**
		 * The numeric, boolean and double getters return fixed zero or false for every keyword
		 * token. A zero from one of them never means the source held the number zero; test the
		 * kind first.
		 */
		public final int getIntValue() 
		{
			return 0;
		}

		public final long getLongValue() 
		{
			return 0l;
		}

		/**
		 * This is always the keyword's own text, whatever the position. Two AT_KEYWORD tokens from
		 * different lines give equal string values but are not equal objects.
		 */
		public final String getStringValue() 
		{
			return "at";
		}

		public final boolean getBooleanValue() 
		{
			return false;
		}

		public final double getDoubleValue() 
		{
			return 0.0;
		}

		/**
		 * This debug text has two spaces between the line and character numbers. For example, line
		 * 3 at character 7 gives "AT_KEYWORD line 3  7". Anything that splits this text depends on
		 * that spacing.
		 */
		public final String toString()
		{
			return "AT_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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

		/**
		 * COLON_SYMBOL and COLON are separate kinds. A token that answers true to one does not
		 * answer true to the other, so a test for a colon must name the kind it means.
		 */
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

		/**
		 * This is the only predicate in this class that returns true. It must stay in step with
		 * the class name, getStringValue and toString, or kind checks and the token's text will
		 * disagree.
		 */
		public final boolean isAT_KEYWORD()
		{
			return true;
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
			// This is the last of the kind predicates. Each class in this table answers the same
			// list, with all but its own kind false.
			return false;
		}

	}
	/********** AT_KEYWORD **********/

	/********** ADJUST_KEYWORD **********/

	public final static class ADJUST_KEYWORDTokenImpl implements ZenrorenToken
	{
		/**
		 * The fields have the same meaning and the same lack of checks as in AT_KEYWORDTokenImpl.
		 */
		private final int lineNumber_;

		private final int characterNumber_;

		/**
		 * The positions are stored unchanged. The constructor does nothing else, so a token made
		 * for a line that was never read is accepted silently.
		 */
		public ADJUST_KEYWORDTokenImpl(int lineNumber_, int characterNumber_)
		{
			this.lineNumber_ = lineNumber_;
			this.characterNumber_ = characterNumber_;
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
			// As with every keyword token, this returns null here, not an empty array.
			return null;
		}

		public final int getIntValue() 
		{
			return 0;
		}

		public final long getLongValue() 
		{
			return 0l;
		}

		public final String getStringValue() 
		{
			// This returns the fixed text "adjust" regardless of position. It is the value the
			// kind predicate below has to agree with.
			return "adjust";
		}

		public final boolean getBooleanValue() 
		{
			return false;
		}

		public final double getDoubleValue() 
		{
			return 0.0;
		}

		public final String toString()
		{
			// The format matches the other keyword tokens, with the kind name followed by the line
			// and the character, separated by two spaces.
			return "ADJUST_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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

		/**
		 * This is the single true predicate of this class. Every other kind predicate here,
		 * including AT_KEYWORD and GROUP_KEYWORD, stays false, so a token is never two kinds at
		 * once.
		 */
		public final boolean isADJUST_KEYWORD()
		{
			return true;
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

	}
	/********** ADJUST_KEYWORD **********/

	/********** GROUP_KEYWORD **********/

	public final static class GROUP_KEYWORDTokenImpl implements ZenrorenToken
	{
		/**
		 * The fields again hold only the position; the token's text and kind come from the class
		 * itself.
		 */
		private final int lineNumber_;

		private final int characterNumber_;

		/**
		 * The positions are kept exactly as given, with no validation, and no copy of the source
		 * text is taken.
		 */
		public GROUP_KEYWORDTokenImpl(int lineNumber_, int characterNumber_)
		{
			this.lineNumber_ = lineNumber_;
			this.characterNumber_ = characterNumber_;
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
			// This returns null, like the other keyword tokens, so array-based callers have to
			// guard against it.
			return null;
		}

		public final int getIntValue() 
		{
			return 0;
		}

		public final long getLongValue() 
		{
			return 0l;
		}

		public final String getStringValue() 
		{
			// This returns the fixed text "group". Code that compares string values to find this
			// keyword relies on the exact lowercase spelling returned here.
			return "group";
		}

		public final boolean getBooleanValue() 
		{
			return false;
		}

		public final double getDoubleValue() 
		{
			return 0.0;
		}

		public final String toString()
		{
			// This is the debug form, e.g. line 12 at character 1 gives "GROUP_KEYWORD line 12
			// 1".
			return "GROUP_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
			// This is the only true predicate of this class. If it were moved to another
			// predicate, the token would report a different kind while still returning "group" as
			// its string value.
			return true;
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
			return false;
		}

	}
	/********** GROUP_KEYWORD **********/
}
