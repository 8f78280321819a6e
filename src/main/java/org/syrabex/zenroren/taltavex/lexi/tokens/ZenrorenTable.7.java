package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Container for one immutable token class per keyword. Each class answers true from exactly one of
 * the ZenrorenToken kind predicates and false from all the others. A parser can therefore test a
 * token's kind with a plain method call instead of instanceof checks or a tag field.
 */
public
final
class ZenrorenTable
implements ZenrorenUser
{
	/**
	 * Token for the "repeat" keyword. It records only where the keyword appeared in the source and
	 * carries no value of its own.
	 */
	public final static class REPEAT_KEYWORDTokenImpl implements ZenrorenToken
	{

		/**
		 * Both position fields are final and set once by the constructor, so an instance never
		 * changes after it is built and can be shared between readers.
		 */
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * The line and character numbers are stored exactly as given. There is no range check, so
		 * zero or negative values pass through unchanged to getLineNumber, getCharacterNumber and
		 * toString.
		 */
		public REPEAT_KEYWORDTokenImpl(int theLineNumber, int theCharacterNumber)
		{
			lineNumber_ = theLineNumber;
			characterNumber_ = theCharacterNumber;
		}


		@Override
		public final int getLineNumber()
		{
			return lineNumber_;
		}


		@Override
		public final int getCharacterNumber()
		{
			return characterNumber_;
		}


		/**
		 * This returns null, not an empty array. Code that walks array elements of an arbitrary
		 * token must test for null first, or it will throw on any keyword token.
		 */
		@Override
		public final BaseToken[] getArrayElements()
		{
			return null;
		}


		/**
		 * The numeric, boolean and double getters below give fixed defaults because a keyword has
		 * no payload. A zero or false here cannot be told apart from a real literal zero or false,
		 * so callers must check the token kind before reading a value.
		 */
		@Override
		public final int getIntValue()
		{
			return 0;
		}


		@Override
		public final long getLongValue()
		{
			return 0L;
		}


		@Override
		public final String getStringValue()
		{
			// This is the keyword's spelling as a constant. It is the same for every instance,
			// whatever position the token came from.
			return "repeat";
		}


		@Override
		public final boolean getBooleanValue()
		{
			return false;
		}


		@Override
		public final double getDoubleValue()
		{
			return 0;
		}


		/**
		 * The text is the kind name, then "line", then the line number and the character number
		 * separated by two spaces. For example, line 12 and character 5 give "REPEAT_KEYWORD line
		 * 12  5". Anything that parses this text depends on that exact spacing.
		 */
		@Override
		public final String toString()
		{
			return "REPEAT_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
		}


		/**
		 * Every kind predicate in this class returns false except isREPEAT_KEYWORD. If a new kind
		 * is added to ZenrorenToken, this class needs a matching method that returns false, or it
		 * will not compile.
		 */
		@Override
		public final boolean isNEW_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isRIGHT_TRIANGLE()
		{
			return false;
		}


		@Override
		public final boolean isOP_ASSIGN_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isROOT_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isHEX_VALUE()
		{
			return false;
		}


		@Override
		public final boolean isCPU_AVR5_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isLOCAL_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}


		@Override
		public final boolean isDOT_DATA()
		{
			return false;
		}


		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isGROUP_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isFUNCTION_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isLEFT_ROUND()
		{
			return false;
		}


		@Override
		public final boolean isDOLLAR_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isLONG_INT()
		{
			return false;
		}


		@Override
		public final boolean isID()
		{
			return false;
		}


		@Override
		public final boolean isELSE_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isINTEGER()
		{
			return false;
		}


		@Override
		public final boolean isQUESTION_MARK_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		@Override
		public final boolean isCPU_6502_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isVAR_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isORG_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isRIGHT_CURLY()
		{
			return false;
		}


		@Override
		public final boolean isLEFT_SQUARE()
		{
			return false;
		}


		@Override
		public final boolean isCOLON_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isBOOLEAN()
		{
			return false;
		}


		@Override
		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isIN_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isMINUS_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isBREAK_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isON_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDOT_SHORT()
		{
			return false;
		}


		/**
		 * This is the only predicate in this class that returns true. Changing it, or making a
		 * second predicate return true, would let the parser treat the token as more than one
		 * kind.
		 */
		@Override
		public final boolean isREPEAT_KEYWORD()
		{
			return true;
		}


		@Override
		public final boolean isCHAR()
		{
			return false;
		}


		@Override
		public final boolean isIF_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isOPERATION_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDOT_BYTE()
		{
			return false;
		}


		@Override
		public final boolean isCPU_PIC16_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isSUB_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isAT_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}


		@Override
		public final boolean isEXTERN_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isDESIGN_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isDOUBLE()
		{
			return false;
		}


		@Override
		public final boolean isFOR_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isWHILE_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDEFINE_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isINLINE_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isADJUST_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isTRIPPLE_DOT()
		{
			return false;
		}


		@Override
		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDO_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isSTRUCT_KEYWORD()
		{
			return false;
		}


		/**
		 * isCOLON and isCOLON_SYMBOL are separate predicates, and both are false here. Neither one
		 * stands in for the other.
		 */
		@Override
		public final boolean isCOLON()
		{
			return false;
		}


		@Override
		public final boolean isHASH_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isREG_POOL_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isBINARY_VALUE()
		{
			return false;
		}


		@Override
		public final boolean isUNTIL_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isSTRING()
		{
			return false;
		}


		@Override
		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isLEFT_TRIANGLE()
		{
			return false;
		}


		@Override
		public final boolean isAT_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isFULL_STOP_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDOT_INT()
		{
			return false;
		}


		@Override
		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isBORROW_KEYWORD()
		{
			return false;
		}
	}


	/**
	 * Token for the "on" keyword. It follows the same layout as the repeat token: a position only,
	 * no value, and one true predicate.
	 */
	public final static class ON_KEYWORDTokenImpl implements ZenrorenToken
	{

		/**
		 * These fields are final and assigned only in the constructor, so the token is immutable
		 * once created.
		 */
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * The arguments are stored without validation. Whatever numbers the caller supplies appear
		 * unchanged in the getters and in toString.
		 */
		public ON_KEYWORDTokenImpl(int theLineNumber, int theCharacterNumber)
		{
			lineNumber_ = theLineNumber;
			characterNumber_ = theCharacterNumber;
		}


		@Override
		public final int getLineNumber()
		{
			return lineNumber_;
		}


		@Override
		public final int getCharacterNumber()
		{
			return characterNumber_;
		}


		/**
		 * This is null rather than an empty array. Any caller that iterates over the elements of a
		 * token must guard against null here.
		 */
		@Override
		public final BaseToken[] getArrayElements()
		{
			return null;
		}


		/**
		 * There is no value to report, so the int, long, boolean and double getters give zero or
		 * false. Those defaults say nothing about the source text.
		 */
		@Override
		public final int getIntValue()
		{
			return 0;
		}


		@Override
		public final long getLongValue()
		{
			return 0L;
		}


		/**
		 * The keyword's spelling as a constant, shared by every instance.
		 */
		@Override
		public final String getStringValue()
		{
			return "on";
		}


		@Override
		public final boolean getBooleanValue()
		{
			return false;
		}


		@Override
		public final double getDoubleValue()
		{
			return 0;
		}


		/**
		 * Line 3 and character 9 give "ON_KEYWORD line 3  9", with two spaces between the numbers.
		 */
		@Override
		public final String toString()
		{
			return "ON_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
		}


		/**
		 * All kind predicates in this class are false apart from isON_KEYWORD.
		 */
		@Override
		public final boolean isNEW_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isRIGHT_TRIANGLE()
		{
			return false;
		}


		@Override
		public final boolean isOP_ASSIGN_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isROOT_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isHEX_VALUE()
		{
			return false;
		}


		@Override
		public final boolean isCPU_AVR5_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isLOCAL_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}


		@Override
		public final boolean isDOT_DATA()
		{
			return false;
		}


		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isGROUP_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isFUNCTION_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isLEFT_ROUND()
		{
			return false;
		}


		@Override
		public final boolean isDOLLAR_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isLONG_INT()
		{
			return false;
		}


		@Override
		public final boolean isID()
		{
			return false;
		}


		@Override
		public final boolean isELSE_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isINTEGER()
		{
			return false;
		}


		@Override
		public final boolean isQUESTION_MARK_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		@Override
		public final boolean isCPU_6502_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isVAR_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isORG_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isRIGHT_CURLY()
		{
			return false;
		}


		@Override
		public final boolean isLEFT_SQUARE()
		{
			return false;
		}


		@Override
		public final boolean isCOLON_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isBOOLEAN()
		{
			return false;
		}


		@Override
		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isIN_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isMINUS_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isBREAK_KEYWORD()
		{
			return false;
		}


		/**
		 * This is the single true predicate in this class. Exactly one predicate per token class
		 * may return true.
		 */
		@Override
		public final boolean isON_KEYWORD()
		{
			return true;
		}


		@Override
		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDOT_SHORT()
		{
			return false;
		}


		@Override
		public final boolean isREPEAT_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isCHAR()
		{
			return false;
		}


		@Override
		public final boolean isIF_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isOPERATION_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDOT_BYTE()
		{
			return false;
		}


		@Override
		public final boolean isCPU_PIC16_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isSUB_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isAT_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}


		@Override
		public final boolean isEXTERN_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isDESIGN_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isDOUBLE()
		{
			return false;
		}


		@Override
		public final boolean isFOR_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isWHILE_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDEFINE_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isINLINE_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isADJUST_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isTRIPPLE_DOT()
		{
			return false;
		}


		@Override
		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDO_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isSTRUCT_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isCOLON()
		{
			return false;
		}


		@Override
		public final boolean isHASH_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isREG_POOL_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isBINARY_VALUE()
		{
			return false;
		}


		@Override
		public final boolean isUNTIL_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isSTRING()
		{
			return false;
		}


		@Override
		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isLEFT_TRIANGLE()
		{
			return false;
		}


		@Override
		public final boolean isAT_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isFULL_STOP_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDOT_INT()
		{
			return false;
		}


		@Override
		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isBORROW_KEYWORD()
		{
			return false;
		}
	}


	/**
	 * Token for the "in" keyword. It has the same shape as the other two: position only, no value,
	 * and one true predicate.
	 */
	public final static class IN_KEYWORDTokenImpl implements ZenrorenToken
	{

		/**
		 * Final fields set once in the constructor, so the token does not change after it is
		 * built.
		 */
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * No check is made on the numbers, so negative or zero positions are kept as passed.
		 */
		public IN_KEYWORDTokenImpl(int theLineNumber, int theCharacterNumber)
		{
			lineNumber_ = theLineNumber;
			characterNumber_ = theCharacterNumber;
		}


		@Override
		public final int getLineNumber()
		{
			return lineNumber_;
		}


		@Override
		public final int getCharacterNumber()
		{
			return characterNumber_;
		}


		/**
		 * The result is null, not an empty array. Callers must test for null before using it.
		 */
		@Override
		public final BaseToken[] getArrayElements()
		{
			return null;
		}


		/**
		 * The int, long, boolean and double getters give fixed zero or false values, because this
		 * keyword carries nothing to convert. The token kind should be checked before reading
		 * them.
		 */
		@Override
		public final int getIntValue()
		{
			return 0;
		}


		@Override
		public final long getLongValue()
		{
			return 0L;
		}


		/**
		 * The spelling is fixed and does not depend on the source position.
		 */
		@Override
		public final String getStringValue()
		{
			return "in";
		}


		@Override
		public final boolean getBooleanValue()
		{
			return false;
		}


		@Override
		public final double getDoubleValue()
		{
			return 0;
		}


		/**
		 * Line 7 and character 14 give "IN_KEYWORD line 7  14". The two spaces between the numbers
		 * match the other token classes.
		 */
		@Override
		public final String toString()
		{
			return "IN_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
		}


		/**
		 * Every kind predicate in this class returns false except isIN_KEYWORD.
		 */
		@Override
		public final boolean isNEW_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isRIGHT_TRIANGLE()
		{
			return false;
		}


		@Override
		public final boolean isOP_ASSIGN_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isROOT_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isHEX_VALUE()
		{
			return false;
		}


		@Override
		public final boolean isCPU_AVR5_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isLOCAL_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}


		@Override
		public final boolean isDOT_DATA()
		{
			return false;
		}


		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isGROUP_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isFUNCTION_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isLEFT_ROUND()
		{
			return false;
		}


		@Override
		public final boolean isDOLLAR_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isLONG_INT()
		{
			return false;
		}


		@Override
		public final boolean isID()
		{
			return false;
		}


		@Override
		public final boolean isELSE_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isINTEGER()
		{
			return false;
		}


		@Override
		public final boolean isQUESTION_MARK_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		@Override
		public final boolean isCPU_6502_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isVAR_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isORG_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isRIGHT_CURLY()
		{
			return false;
		}


		@Override
		public final boolean isLEFT_SQUARE()
		{
			return false;
		}


		@Override
		public final boolean isCOLON_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isBOOLEAN()
		{
			return false;
		}


		@Override
		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL()
		{
			return false;
		}


		/**
		 * This is the only true predicate in this class. The parser relies on exactly one kind
		 * answering true per token.
		 */
		@Override
		public final boolean isIN_KEYWORD()
		{
			return true;
		}


		@Override
		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isMINUS_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isBREAK_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isON_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDOT_SHORT()
		{
			return false;
		}


		@Override
		public final boolean isREPEAT_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isCHAR()
		{
			return false;
		}


		@Override
		public final boolean isIF_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isOPERATION_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDOT_BYTE()
		{
			return false;
		}


		@Override
		public final boolean isCPU_PIC16_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isSUB_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isAT_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}


		@Override
		public final boolean isEXTERN_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isDESIGN_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isDOUBLE()
		{
			return false;
		}


		@Override
		public final boolean isFOR_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isWHILE_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDEFINE_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isINLINE_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isADJUST_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isTRIPPLE_DOT()
		{
			return false;
		}


		@Override
		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDO_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isSTRUCT_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isCOLON()
		{
			return false;
		}


		@Override
		public final boolean isHASH_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isREG_POOL_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isBINARY_VALUE()
		{
			return false;
		}


		@Override
		public final boolean isUNTIL_KEYWORD()
		{
			return false;
		}


		@Override
		public final boolean isSTRING()
		{
			return false;
		}


		@Override
		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isLEFT_TRIANGLE()
		{
			return false;
		}


		@Override
		public final boolean isAT_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isFULL_STOP_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isDOT_INT()
		{
			return false;
		}


		@Override
		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


		@Override
		public final boolean isBORROW_KEYWORD()
		{
			return false;
		}
	}


}
