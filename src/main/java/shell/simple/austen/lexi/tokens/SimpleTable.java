/*
 * Collects source tokens, each tagged with a line and character position, into one SimpleVector,
 * and defines a small immutable class for each token kind the table can hold. A caller invokes the
 * tokenX methods in source order. Each builds the matching nested token, passing a value for
 * strings, chars, identifiers and numbers, and hands it to tableStore_ through addElement.
 * Consumers read the result through getTokens, which returns the live vector, and reset empties
 * that same vector in place. Every token answers the whole set of isX kind tests, true for its own
 * kind plus a few grouped flags such as isOPERATION_SYMBOL. The marks_ array keeps token counts
 * that markToken writes and getMarkToken reads back.
 */
package shell.simple.austen.lexi.tokens;

import org.syrabex.taltavex.runtime.AustenUtil;
import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.solar.general.SimpleVector;

/**
 * Owns or shares one token vector and a small int array of saved counts. Tokens are only ever
 * added through the tokenX methods below, and only reset removes them.
 */
public final class SimpleTable implements SimpleUser
{

	/**
	 * Creates a table with a fresh, empty vector of its own. No other object sees the tokens added
	 * here until getTokens hands that vector out.
	 */
	public SimpleTable()
	{
		tableStore_ = new SimpleVector<SimpleToken>();
		marks_ = new int[0];
	}


	/**
	 * Keeps the caller's vector itself, not a copy. Tokens added through this table appear in
	 * target, and reset clears target for both sides. A null target is accepted here, and the
	 * first method that touches tableStore_ then throws NullPointerException.
	 */
	public SimpleTable(final SimpleVector<SimpleToken> target)
	{
		tableStore_ = target;
		marks_ = new int[0];
	}


	/**
	 * Saves how many tokens are stored at this moment in slot markIndex. With 5 tokens stored,
	 * markToken(0) puts 5 into marks_[0]. markIndex must lie within marks_, otherwise the array
	 * write throws ArrayIndexOutOfBoundsException. reset leaves saved counts alone, so a count
	 * taken before a reset can be larger than the new size.
	 */
	public final void markToken(final int markIndex)
	{
		marks_[markIndex] = tableStore_.size();
	}


	/**
	 * Passes startToken through unchanged with no range check of its own. Which elements move, and
	 * what happens for an index past the end, is decided by SimpleVector.reverseOrderOfElements.
	 */
	public final void reverseTokens(final int startToken)
	{
		tableStore_.reverseOrderOfElements(startToken);
	}


	/**
	 * Reads back a count stored by markToken. A slot never written holds 0, the Java default for
	 * an int array. The same bounds rule as markToken applies.
	 */
	public final int getMarkToken(final int markIndex)
	{
		return marks_[markIndex];
	}


	/**
	 * Returns the field itself, so changes the caller makes to the vector change this table too. A
	 * later reset also empties the vector the caller is holding.
	 */
	public final SimpleVector<SimpleToken> getTokens()
	{
		return tableStore_;
	}


	/**
	 * The token list part comes from SimpleVector's own string form. Each token inside it prints
	 * as its kind name, the word line, the line number, two spaces and the character number.
	 */
	public final String toString()
	{
		return "Simple token table for Simple " + tableStore_;
	}


	/**
	 * Empties the vector in place rather than replacing it. With the second constructor, this also
	 * clears the vector the caller passed in. marks_ is not touched.
	 */
	public final void reset()
	{
		tableStore_.removeAllElements();
	}


	/**
	 * Token for the import keyword. It stores only its position, because its text is fixed by the
	 * class. Both isIMPORT_KEYWORD and isID answer true for it.
	 */
	public final static class IMPORT_KEYWORDTokenImpl implements SimpleToken
	{

		/**
		 * Takes only a position. The keyword text is not passed in, so every instance reports the
		 * same string value.
		 */
		public IMPORT_KEYWORDTokenImpl(final int lineNumber, final int characterNumber)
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


		/**
		 * Returns null, not an empty array, and so does every other token class here. Callers must
		 * check for null before looping over the result.
		 */
		public final BaseToken[] getArrayElements()
		{
			return null;
		}


		/**
		 * No numeric meaning for a keyword, so the int, long and double accessors below return
		 * zero.
		 */
		public final int getIntValue()
		{
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		/**
		 * Returns the fixed keyword text rather than whatever characters were matched, so all
		 * instances print alike.
		 */
		public final String getStringValue()
		{
			return "import";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "IMPORT_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		/**
		 * True here as well as in isIMPORT_KEYWORD. A caller that tests isID before
		 * isIMPORT_KEYWORD treats this keyword as an identifier, so code that must tell the two
		 * apart has to test isIMPORT_KEYWORD first.
		 */
		public final boolean isID()
		{
			return true;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return true;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      /**
	       * Position fixed at construction. getLineNumber and getCharacterNumber return these
	       * values exactly as they were passed in.
	       */
	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the literal true. The value is fixed by the class rather than passed in, so
	 * whether tokenBOOLEAN or tokenBOOLEAN_1 is called decides which literal is recorded.
	 */
	public final static class BOOLEANTokenImpl implements SimpleToken
	{

		public BOOLEANTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		/**
		 * String.valueOf(true) yields the text true, which matches what getBooleanValue reports.
		 */
		public final String getStringValue()
		{
			return String.valueOf(true);
		}


		/**
		 * Constant true regardless of position. This is the one accessor that separates this class
		 * from BOOLEANTokenImpl_1, apart from the string value.
		 */
		public final boolean getBooleanValue()
		{
			return true;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "BOOLEAN line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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
		 * Also true in BOOLEANTokenImpl_1. A kind test alone cannot tell true from false literals,
		 * so callers read getBooleanValue for that.
		 */
		public final boolean isBOOLEAN()
		{
			return true;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      /**
	       * Only position is stored. The boolean value lives in the method bodies, not in a field.
	       */
	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the literal false, the counterpart of BOOLEANTokenImpl. It has the same kind flags
	 * and the same toString text, and differs only in the value it reports.
	 */
	public final static class BOOLEANTokenImpl_1 implements SimpleToken
	{

		public BOOLEANTokenImpl_1(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		/**
		 * String.valueOf(false) gives the text false, matching getBooleanValue below.
		 */
		public final String getStringValue()
		{
			return String.valueOf(false);
		}


		/**
		 * Constant false. Since the numeric accessors also return zero, this class gives a falsy
		 * answer on every value accessor.
		 */
		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			// Prints the same BOOLEAN label as the true variant. A log line therefore does not
			// show which literal it was, only where it appeared.
			return "BOOLEAN line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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
		 * True, the same as the true-literal class, so callers must not use isBOOLEAN to decide
		 * the value.
		 */
		public final boolean isBOOLEAN()
		{
			return true;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for an opening square bracket. It carries no payload besides its position, and its
	 * string value is the bracket character.
	 */
	public final static class LEFT_SQUARETokenImpl implements SimpleToken
	{

		public LEFT_SQUARETokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		/**
		 * Fixed bracket text. Callers can rebuild source text from getStringValue without knowing
		 * the token kind.
		 */
		public final String getStringValue()
		{
			return "[";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "LEFT_SQUARE line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
		{
			return false;
		}


		public final boolean isRIGHT_CURLY()
		{
			return false;
		}


		/**
		 * The kind flag callers test to find the start of a bracketed group. It is matched by a
		 * RIGHT_SQUARE token later in the vector.
		 */
		public final boolean isLEFT_SQUARE()
		{
			return true;
		}


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for a closing square bracket. It mirrors LEFT_SQUARETokenImpl apart from its string
	 * value and kind flag.
	 */
	public final static class RIGHT_SQUARETokenImpl implements SimpleToken
	{

		public RIGHT_SQUARETokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		/**
		 * Fixed closing bracket text, independent of position.
		 */
		public final String getStringValue()
		{
			return "]";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "RIGHT_SQUARE line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
		{
			return false;
		}


		/**
		 * The kind flag that pairs with isLEFT_SQUARE. Bracket matching across the vector is left
		 * to the caller.
		 */
		public final boolean isRIGHT_SQUARE()
		{
			return true;
		}


		public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return false;
		}


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for a string literal, and one of the few kinds that stores caller-supplied text. Only
	 * the text and position are kept, and the numeric and boolean accessors report zero or false.
	 */
	public final static class STRINGTokenImpl implements SimpleToken
	{

		/**
		 * The value is stored exactly as given, with no trimming or unquoting here. A null value
		 * is accepted and later comes back from getStringValue as null.
		 */
		public STRINGTokenImpl(final String value, final int lineNumber, final int characterNumber)
		{
			value_ = value;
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		/**
		 * Returns the stored text itself. Any quote handling or escape processing must already
		 * have been done by whoever called tokenSTRING.
		 */
		public final String getStringValue()
		{
			return value_;
		}


		public final boolean getBooleanValue()
		{
			// false even for a text such as true, because the literal is never parsed here.
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "STRING line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		/**
		 * Only kind flag that is true for this class. A string token does not report isCHAR, even
		 * for a one-character text.
		 */
		public final boolean isSTRING()
		{
			return true;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;
	      /**
	       * Set once in the constructor. Since String is immutable and the field is final, the
	       * token's text cannot change after it is built.
	       */
	      private final String value_;

	}


	/**
	 * Token for the exclamation mark. Unlike the arithmetic and logical binary symbols in this
	 * file, it reports false from isOPERATION_SYMBOL.
	 */
	public final static class EXCLAMATION_MARK_SYMBOLTokenImpl implements SimpleToken
	{

		public EXCLAMATION_MARK_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed one-character text for the symbol.
			return "!";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "EXCLAMATION_MARK_SYMBOL line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
		{
			return false;
		}


		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}


		/**
		 * The one kind test that identifies this token.
		 */
		public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return true;
		}


		/**
		 * False here, so a caller that collects operators through isOPERATION_SYMBOL does not pick
		 * up this symbol and must test isEXCLAMATION_MARK_SYMBOL itself.
		 */
		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the ampersand. It answers true both to isAMPERSAND_SYMBOL and to the grouped
	 * isOPERATION_SYMBOL test.
	 */
	public final static class AMPERSAND_SYMBOLTokenImpl implements SimpleToken
	{

		public AMPERSAND_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed ampersand text.
			return "&";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "AMPERSAND_SYMBOL line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		/**
		 * True, putting this token in the operator group together with the OR, MINUS, PLUS, STAR
		 * and SLASH token classes.
		 */
		public final boolean isOPERATION_SYMBOL()
		{
			return true;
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		/**
		 * The specific kind test. It is needed when a caller must tell this operator apart from
		 * the others that share isOPERATION_SYMBOL.
		 */
		public final boolean isAMPERSAND_SYMBOL()
		{
			return true;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the at sign. Position only, and it is not part of the operator group.
	 */
	public final static class AT_SYMBOLTokenImpl implements SimpleToken
	{

		public AT_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed at-sign text.
			return "@";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "AT_SYMBOL line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
		{
			return false;
		}


		/**
		 * The single kind test that is true for this class.
		 */
		public final boolean isAT_SYMBOL()
		{
			return true;
		}


		public final boolean isFULL_STOP_SYMBOL()
		{
			return false;
		}


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the full stop. It stores only its position and reports isFULL_STOP_SYMBOL true,
	 * and it is not in the operator group.
	 */
	public final static class FULL_STOP_SYMBOLTokenImpl implements SimpleToken
	{

		public FULL_STOP_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			return "void";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "FULL_STOP_SYMBOL line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
		{
			return false;
		}


		public final boolean isAT_SYMBOL()
		{
			return false;
		}


		/**
		 * The kind test callers use to recognise this token, since its string value is not a dot
		 * character.
		 */
		public final boolean isFULL_STOP_SYMBOL()
		{
			return true;
		}


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for an opening curly brace. It carries position only.
	 */
	public final static class LEFT_CURLYTokenImpl implements SimpleToken
	{

		public LEFT_CURLYTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed brace text.
			return "{";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "LEFT_CURLY line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		/**
		 * The flag callers test for an opening brace. Pairing with a RIGHT_CURLY token is left to
		 * whoever walks the vector.
		 */
		public final boolean isLEFT_CURLY()
		{
			return true;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for a closing curly brace, the mirror of LEFT_CURLYTokenImpl.
	 */
	public final static class RIGHT_CURLYTokenImpl implements SimpleToken
	{

		public RIGHT_CURLYTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed closing brace text.
			return "}";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "RIGHT_CURLY line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
		{
			return false;
		}


		public final boolean isRIGHT_CURLY()
		{
			// The flag that pairs with isLEFT_CURLY.
			return true;
		}


		public final boolean isLEFT_SQUARE()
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


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for an opening round parenthesis. It stores position only.
	 */
	public final static class LEFT_ROUNDTokenImpl implements SimpleToken
	{

		public LEFT_ROUNDTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed opening parenthesis text.
			return "(";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "LEFT_ROUND line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_ROUND()
		{
			// The flag for an opening parenthesis. It pairs with isRIGHT_ROUND on a later token.
			return true;
		}


		public final boolean isDOLLAR_SYMBOL()
		{
			return false;
		}


		public final boolean isLONG_INT()
		{
			return false;
		}


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for a closing round parenthesis, the mirror of LEFT_ROUNDTokenImpl.
	 */
	public final static class RIGHT_ROUNDTokenImpl implements SimpleToken
	{

		public RIGHT_ROUNDTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed closing parenthesis text.
			return ")";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "RIGHT_ROUND line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			// The flag that pairs with isLEFT_ROUND.
			return true;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the semicolon. It stores position only.
	 */
	public final static class SEMI_COLON_SYMBOLTokenImpl implements SimpleToken
	{

		public SEMI_COLON_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed semicolon text.
			return ";";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "SEMI_COLON_SYMBOL line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			// The kind test for this token. It is separate from isCOLON, which only COLONTokenImpl
			// answers true.
			return true;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the colon. Position only, and not part of the operator group.
	 */
	public final static class COLONTokenImpl implements SimpleToken
	{

		public COLONTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed colon text.
			return ":";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "COLON line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
		{
			// The single true kind flag of this class.
			return true;
		}


		public final boolean isRIGHT_CURLY()
		{
			return false;
		}


		public final boolean isLEFT_SQUARE()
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


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the vertical bar. Like the ampersand, it reports both its own kind and the grouped
	 * isOPERATION_SYMBOL test as true.
	 */
	public final static class OR_SYMBOLTokenImpl implements SimpleToken
	{

		public OR_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed vertical bar text.
			return "|";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "OR_SYMBOL line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
		{
			// True, so generic operator handling treats this token the same way as the other five
			// symbol classes in the group.
			return true;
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			// The specific kind test for this operator.
			return true;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the minus sign, and a member of the operator group. Its getIntValue and
	 * getDoubleValue return zero, so a negative literal's sign is not carried inside the number
	 * token that follows.
	 */
	public final static class MINUS_SYMBOLTokenImpl implements SimpleToken
	{

		public MINUS_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed minus text.
			return "-";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "MINUS_SYMBOL line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
		{
			// True, so the minus sign is found by an isOPERATION_SYMBOL test. The caller decides
			// whether it acts on one operand or two.
			return true;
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
		{
			// The specific kind test. It is needed when the caller must tell minus apart from the
			// other operators.
			return true;
		}


		public final boolean isAT_SYMBOL()
		{
			return false;
		}


		public final boolean isFULL_STOP_SYMBOL()
		{
			return false;
		}


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the dollar sign. It stores position only and is not in the operator group.
	 */
	public final static class DOLLAR_SYMBOLTokenImpl implements SimpleToken
	{

		public DOLLAR_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed dollar text.
			return "$";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "DOLLAR_SYMBOL line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_ROUND()
		{
			return false;
		}


		public final boolean isDOLLAR_SYMBOL()
		{
			// The single kind test that is true for this class.
			return true;
		}


		public final boolean isLONG_INT()
		{
			return false;
		}


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the comma. Position only.
	 */
	public final static class COMMA_SYMBOLTokenImpl implements SimpleToken
	{

		public COMMA_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed comma text.
			return ",";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "COMMA_SYMBOL line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			// The kind test for the comma. It is not part of the operator group.
			return true;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the equals sign used as assignment. It reports false from isOPERATION_SYMBOL, so
	 * it is kept apart from the arithmetic and logical operators.
	 */
	public final static class ASSIGNMENTTokenImpl implements SimpleToken
	{

		public ASSIGNMENTTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed equals-sign text.
			return "=";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "ASSIGNMENT line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
		{
			// False, so an operator scan that relies on this flag skips assignments, and callers
			// have to test isASSIGNMENT separately.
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


		public final boolean isASSIGNMENT()
		{
			// The single true kind flag of this class.
			return true;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the question mark. Position only, and not in the operator group.
	 */
	public final static class QUESTION_MARK_SYMBOLTokenImpl implements SimpleToken
	{

		public QUESTION_MARK_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed question-mark text.
			return "?";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "QUESTION_MARK_SYMBOL line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
		{
			return false;
		}


		public final boolean isINTEGER()
		{
			return false;
		}


		public final boolean isQUESTION_MARK_SYMBOL()
		{
			// The one kind test that identifies this token.
			return true;
		}


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the plus sign. It reports isPLUS_SYMBOL and isOPERATION_SYMBOL as true.
	 */
	public final static class PLUS_SYMBOLTokenImpl implements SimpleToken
	{

		public PLUS_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed plus text.
			return "+";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "PLUS_SYMBOL line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			// The specific kind test for plus.
			return true;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
		{
			// True, so plus joins the operator group together with ampersand, bar, minus, star and
			// slash.
			return true;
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the asterisk. It reports isSTAR_SYMBOL and isOPERATION_SYMBOL as true.
	 */
	public final static class STAR_SYMBOLTokenImpl implements SimpleToken
	{

		public STAR_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed asterisk text.
			return "*";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "STAR_SYMBOL line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
		{
			// True, so the star is handled by generic operator code.
			return true;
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			// The specific kind test for the star.
			return true;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for the forward slash. It reports isSLASH_SYMBOL and isOPERATION_SYMBOL as true.
	 */
	public final static class SLASH_SYMBOLTokenImpl implements SimpleToken
	{

		public SLASH_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Fixed slash text.
			return "/";
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "SLASH_SYMBOL line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
		{
			// True, so the slash is picked up by generic operator code.
			return true;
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			// The specific kind test for the slash.
			return true;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;

	}


	/**
	 * Token for a character literal that stores caller-supplied text. It reports isCHAR true, and
	 * CHARTokenImpl_1 has the same behaviour, so the two differ only in which tokenCHAR method
	 * builds them.
	 */
	public final static class CHARTokenImpl implements SimpleToken
	{

		/**
		 * The value is stored as given. Nothing here checks that it is one character long, and
		 * null is accepted.
		 */
		public CHARTokenImpl(final String value, final int lineNumber, final int characterNumber)
		{
			value_ = value;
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Returns the stored text itself, not a char. Callers take the character from the
			// string.
			return value_;
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "CHAR line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
		{
			// True, and isSTRING is false, so string and char literals stay separate even when the
			// text is the same.
			return true;
		}


		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}


		public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return false;
		}


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;
	      private final String value_;

	}


	/**
	 * Second character-literal class, with the same fields, flags and output as CHARTokenImpl.
	 * Only the class identity, and the factory tokenCHAR_1, tell the two apart.
	 */
	public final static class CHARTokenImpl_1 implements SimpleToken
	{

		public CHARTokenImpl_1(final String value, final int lineNumber, final int characterNumber)
		{
			value_ = value;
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Returns the stored text unchanged, as in CHARTokenImpl.
			return value_;
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "CHAR line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
		{
			// True, the same as the other char class, so a kind test cannot tell which of the two
			// factories created the token.
			return true;
		}


		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}


		public final boolean isEXCLAMATION_MARK_SYMBOL()
		{
			return false;
		}


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;
	      private final String value_;

	}


	/**
	 * Token for an identifier that stores the matched name. Position and name are its only state.
	 */
	public final static class IDTokenImpl implements SimpleToken
	{

		/**
		 * The name is stored as given. Keyword recognition is not done here, because
		 * tokenIMPORT_KEYWORD builds a separate class for that.
		 */
		public IDTokenImpl(final String value, final int lineNumber, final int characterNumber)
		{
			value_ = value;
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Returns the identifier text. It is the one accessor that carries meaning for this
			// kind, since the numeric and boolean accessors give zero or false.
			return value_;
		}


		public final boolean getBooleanValue()
		{
			return false;
		}


		public final double getDoubleValue()
		{
			return 0.0d;
		}


		public final String toString()
		{
			return "ID line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			// True here and also for the import keyword token. Code that needs only real
			// identifiers should also check isIMPORT_KEYWORD.
			return true;
		}


		public final boolean isDOUBLE()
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


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;
	      private final String value_;

	}


	/**
	 * Token for a floating-point literal. It stores the value as a double, and getDoubleValue,
	 * getStringValue and getBooleanValue are derived from it.
	 */
	public final static class DOUBLETokenImpl implements SimpleToken
	{

		/**
		 * Takes the value already parsed. Conversion from source text happens before tokenDOUBLE
		 * is called.
		 */
		public DOUBLETokenImpl(final double value, final int lineNumber, final int characterNumber)
		{
			value_ = value;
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


		/**
		 * Returns 0 rather than truncating, so 3.7 gives 0 here. Callers that want an integer must
		 * convert getDoubleValue themselves.
		 */
		public final int getIntValue()
		{
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// String.valueOf(double) uses Java's standard formatting: 2.5 gives 2.5, 3.0 gives 3.0
			// and 1e10 gives 1.0E10, so the text may differ from the source spelling.
			return String.valueOf(value_);
		}


		public final boolean getBooleanValue()
		{
			// Truthiness is a strict greater-than-zero test. For example 0.5 gives true, while
			// 0.0, -2.0 and NaN give false, since every comparison with NaN is false.
			boolean result;
			result = false;
			if(value_>0.0d)
			{
				result = true;
			}
				
			
			return result;
		}


		public final double getDoubleValue()
		{
			// Returns the stored double unchanged. This is the accessor callers should use for the
			// number.
			return value_;
		}


		public final String toString()
		{
			return "DOUBLE line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
		{
			// True, while isINTEGER stays false, so callers can tell floating and whole-number
			// literals apart by flag.
			return true;
		}


		public final boolean isINTEGER()
		{
			return false;
		}


		public final boolean isQUESTION_MARK_SYMBOL()
		{
			return false;
		}


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;
	      /**
	       * Final and primitive, so the number cannot change once the token is built.
	       */
	      private final double value_;

	}


	/**
	 * Second floating-point class, with the same storage and derived values as DOUBLETokenImpl. It
	 * is built only by tokenDOUBLE_1.
	 */
	public final static class DOUBLETokenImpl_1 implements SimpleToken
	{

		public DOUBLETokenImpl_1(final double value, final int lineNumber, final int characterNumber)
		{
			value_ = value;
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
			return 0;
		}


		public final long getLongValue()
		{
			return 0L;
		}


		public final String getStringValue()
		{
			// Same formatting rules as DOUBLETokenImpl, for example 0.1 gives 0.1.
			return String.valueOf(value_);
		}


		public final boolean getBooleanValue()
		{
			// Same strict positive test as the other double class: 1.0 gives true, and -0.0 gives
			// false because -0.0 > 0.0 is false.
			boolean result;
			result = false;
			if(value_>0.0d)
			{
				result = true;
			}
				
			
			return result;
		}


		public final double getDoubleValue()
		{
			return value_;
		}


		public final String toString()
		{
			return "DOUBLE line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
		{
			// True, so a kind test cannot tell this class from DOUBLETokenImpl.
			return true;
		}


		public final boolean isINTEGER()
		{
			return false;
		}


		public final boolean isQUESTION_MARK_SYMBOL()
		{
			return false;
		}


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;
	      private final double value_;

	}


	/**
	 * Token for a whole-number literal kept as a long. It is the one class here whose int, long,
	 * double, string and boolean accessors all come from a stored number.
	 */
	public final static class LONG_INTTokenImpl implements SimpleToken
	{

		/**
		 * Takes the value already parsed as a long, so range checks on the source text happen
		 * before tokenLONG_INT is called.
		 */
		public LONG_INTTokenImpl(final long value, final int lineNumber, final int characterNumber)
		{
			value_ = value;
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
			// Narrowing to int is delegated to AustenUtil.longToInt rather than a plain cast. How
			// values outside the int range are treated is decided there.
			return AustenUtil.longToInt(value_);
		}


		public final long getLongValue()
		{
			// Returns the full stored value with no narrowing.
			return value_;
		}


		public final String getStringValue()
		{
			// String.valueOf(long) gives plain decimal digits with a leading minus for negatives,
			// for example -42 gives -42.
			return String.valueOf(value_);
		}


		public final boolean getBooleanValue()
		{
			boolean result;
			result = false;
			// Strict positive test: 5 gives true, while 0 and -1 give false.
			if(value_>0L)
			{
				result = true;
			}
				
			
			return result;
		}


		public final double getDoubleValue()
		{
			// Widens the long to a double. Magnitudes above 2^53 can round, so 9007199254740993
			// comes back as 9007199254740992.0.
			return value_;
		}


		public final String toString()
		{
			return "LONG_INT line "+lineNumber_+"  "+characterNumber_;
		}


		public final boolean isPLUS_SYMBOL()
		{
			return false;
		}


		public final boolean isCHAR()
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


		public final boolean isOPERATION_SYMBOL()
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
			// True together with isINTEGER. Callers can test either flag, and double tokens report
			// false for both.
			return true;
		}


		public final boolean isASSIGNMENT()
		{
			return false;
		}


		public final boolean isID()
		{
			return false;
		}


		public final boolean isDOUBLE()
		{
			return false;
		}


		public final boolean isINTEGER()
		{
			// True, so this class answers both whole-number kind tests.
			return true;
		}


		public final boolean isQUESTION_MARK_SYMBOL()
		{
			return false;
		}


		public final boolean isAMPERSAND_SYMBOL()
		{
			return false;
		}


		public final boolean isLEFT_CURLY()
		{
			return false;
		}


		public final boolean isCOMMA_SYMBOL()
		{
			return false;
		}


		public final boolean isIMPORT_KEYWORD()
		{
			return false;
		}


		public final boolean isCOLON()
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


		public final boolean isBOOLEAN()
		{
			return false;
		}


		public final boolean isOR_SYMBOL()
		{
			return false;
		}


		public final boolean isSTRING()
		{
			return false;
		}


		public final boolean isRIGHT_ROUND()
		{
			return false;
		}


		public final boolean isSTAR_SYMBOL()
		{
			return false;
		}


		public final boolean isMINUS_SYMBOL()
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


		public final boolean isSEMI_COLON_SYMBOL()
		{
			return false;
		}


		public final boolean isSLASH_SYMBOL()
		{
			return false;
		}


	      private final int lineNumber_;
	      private final int characterNumber_;
	      /**
	       * Final primitive, set once in the constructor, and the source of every derived accessor
	       * above.
	       */
	      private final long value_;

	}


	/**
	 * For IMPORT_KEYWORD TOKEN.
	 */
      public final void tokenIMPORT_KEYWORD(final int lineNumber, final int characterNumber)
      {
        // Builds a keyword token from the position alone and adds it to tableStore_. No text is
        // passed, since the class fixes it.
        final IMPORT_KEYWORDTokenImpl token = new IMPORT_KEYWORDTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For BOOLEAN TOKEN.
	 */
      public final void tokenBOOLEAN(final int lineNumber, final int characterNumber)
      {
        // Adds a true-literal token. Calling this method rather than tokenBOOLEAN_1 is what
        // decides that the literal is true.
        final BOOLEANTokenImpl token = new BOOLEANTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For BOOLEAN TOKEN.
	 */
      public final void tokenBOOLEAN_1(final int lineNumber, final int characterNumber)
      {
        // Adds a false-literal token. The class chosen here, not an argument, supplies the false
        // value.
        final BOOLEANTokenImpl_1 token = new BOOLEANTokenImpl_1(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For LEFT_SQUARE TOKEN.
	 */
      public final void tokenLEFT_SQUARE(final int lineNumber, final int characterNumber)
      {
        // Adds an opening square bracket token at the given position.
        final LEFT_SQUARETokenImpl token = new LEFT_SQUARETokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For RIGHT_SQUARE TOKEN.
	 */
      public final void tokenRIGHT_SQUARE(final int lineNumber, final int characterNumber)
      {
        // Adds a closing square bracket token at the given position.
        final RIGHT_SQUARETokenImpl token = new RIGHT_SQUARETokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For STRING TOKEN.
	 */
      public final void tokenSTRING(final String value, final int lineNumber, final int characterNumber)
      {
        // Adds a string token that keeps value exactly as passed, including null.
        final STRINGTokenImpl token = new STRINGTokenImpl(value,lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For EXCLAMATION_MARK_SYMBOL TOKEN.
	 */
      public final void tokenEXCLAMATION_MARK_SYMBOL(final int lineNumber, final int characterNumber)
      {
        // Adds an exclamation mark token. Unlike the operator group, it will not answer true to
        // isOPERATION_SYMBOL.
        final EXCLAMATION_MARK_SYMBOLTokenImpl token = new EXCLAMATION_MARK_SYMBOLTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For AMPERSAND_SYMBOL TOKEN.
	 */
      public final void tokenAMPERSAND_SYMBOL(final int lineNumber, final int characterNumber)
      {
        // Adds an ampersand token, which later answers true to both isAMPERSAND_SYMBOL and
        // isOPERATION_SYMBOL.
        final AMPERSAND_SYMBOLTokenImpl token = new AMPERSAND_SYMBOLTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For AT_SYMBOL TOKEN.
	 */
      public final void tokenAT_SYMBOL(final int lineNumber, final int characterNumber)
      {
        // Adds an at-sign token carrying only its position.
        final AT_SYMBOLTokenImpl token = new AT_SYMBOLTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For FULL_STOP_SYMBOL TOKEN.
	 */
      public final void tokenFULL_STOP_SYMBOL(final int lineNumber, final int characterNumber)
      {
        // Adds a full stop token carrying only its position.
        final FULL_STOP_SYMBOLTokenImpl token = new FULL_STOP_SYMBOLTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For LEFT_CURLY TOKEN.
	 */
      public final void tokenLEFT_CURLY(final int lineNumber, final int characterNumber)
      {
        // Adds an opening curly brace token.
        final LEFT_CURLYTokenImpl token = new LEFT_CURLYTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For RIGHT_CURLY TOKEN.
	 */
      public final void tokenRIGHT_CURLY(final int lineNumber, final int characterNumber)
      {
        // Adds a closing curly brace token.
        final RIGHT_CURLYTokenImpl token = new RIGHT_CURLYTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For LEFT_ROUND TOKEN.
	 */
      public final void tokenLEFT_ROUND(final int lineNumber, final int characterNumber)
      {
        // Adds an opening parenthesis token.
        final LEFT_ROUNDTokenImpl token = new LEFT_ROUNDTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For RIGHT_ROUND TOKEN.
	 */
      public final void tokenRIGHT_ROUND(final int lineNumber, final int characterNumber)
      {
        // Adds a closing parenthesis token.
        final RIGHT_ROUNDTokenImpl token = new RIGHT_ROUNDTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For SEMI_COLON_SYMBOL TOKEN.
	 */
      public final void tokenSEMI_COLON_SYMBOL(final int lineNumber, final int characterNumber)
      {
        // Adds a semicolon token at the given position.
        final SEMI_COLON_SYMBOLTokenImpl token = new SEMI_COLON_SYMBOLTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For COLON TOKEN.
	 */
      public final void tokenCOLON(final int lineNumber, final int characterNumber)
      {
        // Adds a colon token at the given position.
        final COLONTokenImpl token = new COLONTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For OR_SYMBOL TOKEN.
	 */
      public final void tokenOR_SYMBOL(final int lineNumber, final int characterNumber)
      {
        // Adds a vertical bar token, which is a member of the operator group.
        final OR_SYMBOLTokenImpl token = new OR_SYMBOLTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For MINUS_SYMBOL TOKEN.
	 */
      public final void tokenMINUS_SYMBOL(final int lineNumber, final int characterNumber)
      {
        // Adds a minus token, which is a member of the operator group.
        final MINUS_SYMBOLTokenImpl token = new MINUS_SYMBOLTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For DOLLAR_SYMBOL TOKEN.
	 */
      public final void tokenDOLLAR_SYMBOL(final int lineNumber, final int characterNumber)
      {
        // Adds a dollar token carrying only its position.
        final DOLLAR_SYMBOLTokenImpl token = new DOLLAR_SYMBOLTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For COMMA_SYMBOL TOKEN.
	 */
      public final void tokenCOMMA_SYMBOL(final int lineNumber, final int characterNumber)
      {
        // Adds a comma token carrying only its position.
        final COMMA_SYMBOLTokenImpl token = new COMMA_SYMBOLTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For ASSIGNMENT TOKEN.
	 */
      public final void tokenASSIGNMENT(final int lineNumber, final int characterNumber)
      {
        // Adds an assignment token, which reports false from isOPERATION_SYMBOL.
        final ASSIGNMENTTokenImpl token = new ASSIGNMENTTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For QUESTION_MARK_SYMBOL TOKEN.
	 */
      public final void tokenQUESTION_MARK_SYMBOL(final int lineNumber, final int characterNumber)
      {
        // Adds a question mark token carrying only its position.
        final QUESTION_MARK_SYMBOLTokenImpl token = new QUESTION_MARK_SYMBOLTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For PLUS_SYMBOL TOKEN.
	 */
      public final void tokenPLUS_SYMBOL(final int lineNumber, final int characterNumber)
      {
        // Adds a plus token, which is a member of the operator group.
        final PLUS_SYMBOLTokenImpl token = new PLUS_SYMBOLTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For STAR_SYMBOL TOKEN.
	 */
      public final void tokenSTAR_SYMBOL(final int lineNumber, final int characterNumber)
      {
        // Adds a star token, which is a member of the operator group.
        final STAR_SYMBOLTokenImpl token = new STAR_SYMBOLTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For SLASH_SYMBOL TOKEN.
	 */
      public final void tokenSLASH_SYMBOL(final int lineNumber, final int characterNumber)
      {
        // Adds a slash token, which is a member of the operator group.
        final SLASH_SYMBOLTokenImpl token = new SLASH_SYMBOLTokenImpl(lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For CHAR TOKEN.
	 */
      public final void tokenCHAR(final String value, final int lineNumber, final int characterNumber)
      {
        // Adds a char token built from CHARTokenImpl, with value stored unchecked.
        final CHARTokenImpl token = new CHARTokenImpl(value,lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For CHAR TOKEN.
	 */
      public final void tokenCHAR_1(final String value, final int lineNumber, final int characterNumber)
      {
        // Adds a char token built from CHARTokenImpl_1. It behaves the same as tokenCHAR apart
        // from the concrete class.
        final CHARTokenImpl_1 token = new CHARTokenImpl_1(value,lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For ID TOKEN.
	 */
      public final void tokenID(final String value, final int lineNumber, final int characterNumber)
      {
        // Adds an identifier token holding the given name.
        final IDTokenImpl token = new IDTokenImpl(value,lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For DOUBLE TOKEN.
	 */
      public final void tokenDOUBLE(final double value, final int lineNumber, final int characterNumber)
      {
        // Adds a floating-point token built from DOUBLETokenImpl, keeping the parsed double as
        // given.
        final DOUBLETokenImpl token = new DOUBLETokenImpl(value,lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For DOUBLE TOKEN.
	 */
      public final void tokenDOUBLE_1(final double value, final int lineNumber, final int characterNumber)
      {
        // Adds a floating-point token built from DOUBLETokenImpl_1, which has the same behaviour
        // as tokenDOUBLE apart from the class.
        final DOUBLETokenImpl_1 token = new DOUBLETokenImpl_1(value,lineNumber,characterNumber);
        tableStore_.addElement(token);
      }


	/**
	 * For LONG_INT TOKEN.
	 */
      public final void tokenLONG_INT(final long value, final int lineNumber, final int characterNumber)
      {
        // Adds a whole-number token holding the full long value. Narrowing to int happens only
        // later, when getIntValue is called.
        final LONG_INTTokenImpl token = new LONG_INTTokenImpl(value,lineNumber,characterNumber);
        tableStore_.addElement(token);
      }




	/**
	 * The reference is final, but the contents grow through the tokenX methods and shrink only
	 * through reset. It may be shared with the vector given to the second constructor and with
	 * anyone who called getTokens.
	 */
	private final SimpleVector<SimpleToken> tableStore_;
	/**
	 * Holds the counts saved by markToken, one per slot. Its length is fixed when a constructor
	 * runs, and the final reference is never replaced.
	 */
	private final int[] marks_;

}
