package org.syrabex.zenroren.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/*
 * Token implementation classes. Each one reports its own keyword text and
 * line and character position, and answers the token type queries from the
 * ZenrorenToken interface.
 */
public final class ZenrorenTable implements ZenrorenUser
{
	/**
	 * Token for the "while" keyword. Instances are immutable, since both position fields are final
	 * and every other answer is a constant, so one instance can be shared or kept after lexing.
	 */
	public static final class WHILE_KEYWORDTokenImpl implements ZenrorenToken
	{
		/**
		 * Stored exactly as the lexer passes it in. No range check is made, so a zero or negative
		 * value is kept as given.
		 */
		private final int lineNumber_;
		private final int characterNumber_;
		/**
		 * The lexer supplies the position. The keyword text is fixed by the class, not taken from
		 * the input.
		 */
		public WHILE_KEYWORDTokenImpl( final int lineNumber, final int characterNumber )
		{
			this.lineNumber_ = lineNumber;
			this.characterNumber_ = characterNumber;
		}
		public final int getLineNumber()
		{
			return this.lineNumber_;
		}
		public final int getCharacterNumber()
		{
			return this.characterNumber_;
		}
		/**
		 * Returns null rather than an empty array, so a caller that walks array elements of any
		 * token must check for null first.
		 */
		public final BaseToken[] getArrayElements()
		{
			return null;
		}
		/**
		 * The numeric getters all return zero for this token. A zero here cannot be told apart
		 * from a real numeric token holding zero, so callers should test the token type before
		 * reading a value.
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
		 * Always the fixed keyword text, whatever the source spelling or surrounding input was.
		 */
		public final String getStringValue()
		{
			return "while";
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
		 * Type name, then line, then character, with two spaces between the numbers. A token at
		 * line 3, character 7 prints "WHILE_KEYWORD line 3  7".
		 */
		public final String toString()
		{
			return "WHILE_KEYWORD line " + this.lineNumber_ + "  " + this.characterNumber_;
		}
		/**
		 * Each type query is a constant. Exactly one keyword query is true for this class, plus
		 * isID below, so adding a token type to ZenrorenToken means adding a constant answer here
		 * too.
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
		/**
		 * This keyword token also answers true to isID. A caller that tests isID before
		 * isWHILE_KEYWORD will see it as an identifier, so the order of those tests decides how
		 * "while" is read.
		 */
		public final boolean isID()
		{
			return true;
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
		/**
		 * The only keyword query that is true for this class.
		 */
		public final boolean isWHILE_KEYWORD()
		{
			return true;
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
	/**
	 * Token for the "until" keyword. It has the same layout and constant answers as the "while"
	 * token, differing only in its text, its toString label and which keyword query is true.
	 */
	public static final class UNTIL_KEYWORDTokenImpl implements ZenrorenToken
	{
		private final int lineNumber_;
		private final int characterNumber_;
		/**
		 * Position values are stored unchecked, as in the other token classes.
		 */
		public UNTIL_KEYWORDTokenImpl( final int lineNumber, final int characterNumber )
		{
			this.lineNumber_ = lineNumber;
			this.characterNumber_ = characterNumber;
		}
		public final int getLineNumber()
		{
			return this.lineNumber_;
		}
		public final int getCharacterNumber()
		{
			return this.characterNumber_;
		}
		/**
		 * Null, not an empty array. Callers must guard before iterating.
		 */
		public final BaseToken[] getArrayElements()
		{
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
		/**
		 * Fixed text, independent of the input that produced the token.
		 */
		public final String getStringValue()
		{
			return "until";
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
		 * For line 12, character 1 this yields "UNTIL_KEYWORD line 12  1".
		 */
		public final String toString()
		{
			return "UNTIL_KEYWORD line " + this.lineNumber_ + "  " + this.characterNumber_;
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
		/**
		 * True here as well, so "until" satisfies an identifier check along with its own keyword
		 * check.
		 */
		public final boolean isID()
		{
			return true;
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
		/**
		 * The only keyword query besides isID that is true for this class.
		 */
		public final boolean isUNTIL_KEYWORD()
		{
			return true;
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
	/**
	 * Token for the "inline" keyword. It follows the same pattern, so a change to one token
	 * class's shared answers normally has to be repeated in all three.
	 */
	public static final class INLINE_KEYWORDTokenImpl implements ZenrorenToken
	{
		private final int lineNumber_;
		private final int characterNumber_;
		/**
		 * Position is taken as given, and nothing here validates it.
		 */
		public INLINE_KEYWORDTokenImpl( final int lineNumber, final int characterNumber )
		{
			this.lineNumber_ = lineNumber;
			this.characterNumber_ = characterNumber;
		}
		public final int getLineNumber()
		{
			return this.lineNumber_;
		}
		public final int getCharacterNumber()
		{
			return this.characterNumber_;
		}
		/**
		 * Returns null. Callers must not assume a non-null array.
		 */
		public final BaseToken[] getArrayElements()
		{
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
		/**
		 * Constant keyword text, never read from the source.
		 */
		public final String getStringValue()
		{
			return "inline";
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
		 * Same format as the other tokens. Line 5, character 20 gives "INLINE_KEYWORD line 5  20".
		 */
		public final String toString()
		{
			return "INLINE_KEYWORD line " + this.lineNumber_ + "  " + this.characterNumber_;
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
		/**
		 * "inline" also reports itself as an identifier, so checks for isID and isINLINE_KEYWORD
		 * both succeed on it.
		 */
		public final boolean isID()
		{
			return true;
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
		/**
		 * The only keyword query besides isID that is true for this class.
		 */
		public final boolean isINLINE_KEYWORD()
		{
			return true;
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
}
