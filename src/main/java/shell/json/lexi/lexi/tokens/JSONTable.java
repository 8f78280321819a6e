/*
 * Collects the tokens of JSON text into one ordered vector and defines the token objects that fill
 * it. A scanner drives the table through the JSONUser callbacks. Each tokenX call builds one
 * immutable token holding the line and character position it is given, plus a value for reals,
 * numbers and strings, and appends it to the shared vector. A consumer reads the vector through
 * getTokens, can reverse part of it with reverseTokens, and empties it with reset before reuse.
 * Every token class answers exactly one of the is-queries with true, and that flag is how callers
 * tell token kinds apart.
 */
package shell.json.lexi.lexi.tokens;

import org.syrabex.taltavex.runtime.AustenUtil;
import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.solar.general.SimpleVector;

public final class JSONTable implements JSONUser
{
	/**
	 * Holds the tokens in the order the callbacks arrive. This same vector is returned by
	 * getTokens and cleared by reset, so every reader sees later additions.
	 */
	private final SimpleVector<JSONToken> tableStore_;
	/**
	 * Both constructors give this array length zero. It is final and is never reassigned in this
	 * class, so its length stays zero for the table's whole life.
	 */
	private final int[] marks_;
	
	/**
	 * Starts with a private, empty vector that this table alone creates.
	 */
	public JSONTable()
	{
		tableStore_ = new SimpleVector<JSONToken>();
		marks_ = new int[0];
	}
	
	/**
	 * Keeps the caller's vector itself, not a copy. Tokens added later land in that vector, and
	 * reset empties it for the caller too. Any tokens already in it stay in front of new ones.
	 */
	public JSONTable(SimpleVector<JSONToken> target)
	{
		tableStore_ = target;
		marks_ = new int[0];
	}
	
	/**
	 * Stores the current token count, meaning the number of tokens added so far, in the mark slot
	 * at markIndex. A later getMarkToken with the same index reads it back.
	 */
	public final void markToken(int markIndex)
	{
		marks_[markIndex] = tableStore_.size();
	}
	
	/**
	 * Passes startToken straight to the vector's reverseOrderOfElements. The table adds no bounds
	 * checks of its own, so the vector's rules for that index apply.
	 */
	public final void reverseTokens(int startToken)
	{
		tableStore_.reverseOrderOfElements(startToken);
	}
	
	/**
	 * Reads back the count that markToken last stored in this slot. The table does no bookkeeping
	 * of its own around the slot.
	 */
	public final int getMarkToken(int markIndex)
	{
		return marks_[markIndex];
	}
	
	/**
	 * Returns the live vector, not a snapshot. Tokens appended by later callbacks and removals
	 * made by reset show up in whatever the caller holds.
	 */
	public final SimpleVector<JSONToken> getTokens()
	{
		return tableStore_;
	}
	
	@Override
	public final String toString()
	{
		// The prefix is fixed text followed by the vector's own string form. For example, with two
		// tokens the result is "JSON token table for JSON " followed by whatever that vector
		// prints for its elements.
		return "JSON" + " " + "token table" + " " + "for" + " " + "JSON" + " " + tableStore_;
	}
	
	/**
	 * Removes only the tokens. Values stored by markToken are left as they were.
	 */
	public final void reset()
	{
		tableStore_.removeAllElements();
	}
	
	/**
	 * Like every callback below, this stores lineNumber and characterNumber exactly as passed,
	 * with no range check. A scanner that passes zero-based or one-based positions gets the same
	 * numbers back from the token.
	 */
	@Override
	public final void tokenLEFT_CURLY(int lineNumber, int characterNumber)
	{
		LEFT_CURLYTokenImpl token = new LEFT_CURLYTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}
	
	@Override
	public final void tokenRIGHT_CURLY(int lineNumber, int characterNumber)
	{
		RIGHT_CURLYTokenImpl token = new RIGHT_CURLYTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}
	
	@Override
	public final void tokenLEFT_SQUARE(int lineNumber, int characterNumber)
	{
		LEFT_SQUARETokenImpl token = new LEFT_SQUARETokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}
	
	@Override
	public final void tokenCOLON(int lineNumber, int characterNumber)
	{
		COLONTokenImpl token = new COLONTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}
	
	@Override
	public final void tokenRIGHT_SQUARE(int lineNumber, int characterNumber)
	{
		RIGHT_SQUARETokenImpl token = new RIGHT_SQUARETokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}
	
	@Override
	public final void tokenREAL(double value, int lineNumber, int characterNumber)
	{
		// Keeps the double as given, so NaN or infinity from the scanner is stored and later
		// reported unchanged.
		REALTokenImpl token = new REALTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}
	
	@Override
	public final void tokenREAL_1(double value, int lineNumber, int characterNumber)
	{
		// Builds a separate class whose behaviour matches REALTokenImpl. Only the runtime class
		// tells a token from this callback apart from one made by tokenREAL.
		REALTokenImpl_1 token = new REALTokenImpl_1(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}
	
	@Override
	public final void tokenNUMBER(long value, int lineNumber, int characterNumber)
	{
		// Keeps the full long. Narrowing to int happens only when a caller asks getIntValue.
		NUMBERTokenImpl token = new NUMBERTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}
	
	@Override
	public final void tokenBOOLEAN(int lineNumber, int characterNumber)
	{
		// Takes no value argument: the truth value lives in the class chosen here. Tokens from
		// this callback report true from getBooleanValue.
		BOOLEANTokenImpl token = new BOOLEANTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}
	
	@Override
	public final void tokenNULL_KEYWORD(int lineNumber, int characterNumber)
	{
		NULL_KEYWORDTokenImpl token = new NULL_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}
	
	@Override
	public final void tokenBOOLEAN_1(int lineNumber, int characterNumber)
	{
		// This is the other half of the pair with tokenBOOLEAN. Tokens from it report false from
		// getBooleanValue, although both kinds answer true to isBOOLEAN.
		BOOLEANTokenImpl_1 token = new BOOLEANTokenImpl_1(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}
	
	@Override
	public final void tokenCOMMA(int lineNumber, int characterNumber)
	{
		COMMATokenImpl token = new COMMATokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}
	
	@Override
	public final void tokenSTRING(String value, int lineNumber, int characterNumber)
	{
		// The string is stored as is. If the scanner passes null, getStringValue later returns
		// null.
		STRINGTokenImpl token = new STRINGTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}
	
	/**
	 * LEFT_CURLY token
	 */
	public static final class LEFT_CURLYTokenImpl implements JSONToken
	{
		;
		/**
		 * Position fields are final, so a token's location cannot change after the callback
		 * creates it.
		 */
		private final int lineNumber_;
		private final int characterNumber_;
		
		/**
		 * Parameter order here is line first, then character. Value-carrying token constructors
		 * take the value before these two.
		 */
		public LEFT_CURLYTokenImpl(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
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
		
		@Override
		public final BaseToken[] getArrayElements()
		{
			// No token in this file returns elements here. Any caller of getArrayElements must
			// handle null.
			return null;
		}
		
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
			// Punctuation tokens have no text value and all return the same literal "void".
			// Comparing string values therefore cannot tell braces, brackets, colons, commas or
			// null apart.
			return "void";
		}
		
		@Override
		public final boolean getBooleanValue()
		{
			return false;
		}
		
		@Override
		public final double getDoubleValue()
		{
			return 0D;
		}
		
		public final String toString()
		{
			return "LEFT_CURLY" + " " + "line" + " " + lineNumber_ + "  " + characterNumber_;
		}
		
		@Override
		public final boolean isCOMMA()
		{
			return false;
		}
		
		@Override
		public final boolean isNUMBER()
		{
			return false;
		}
		
		@Override
		public final boolean isLEFT_CURLY()
		{
			// This is the only query this class answers true. Checks in a parser depend on that
			// one-flag rule.
			return true;
		}
		
		@Override
		public final boolean isCOLON()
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
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		@Override
		public final boolean isBOOLEAN()
		{
			return false;
		}
		
		@Override
		public final boolean isNULL_KEYWORD()
		{
			return false;
		}
		
		@Override
		public final boolean isREAL()
		{
			return false;
		}
		
		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		@Override
		public final boolean isSTRING()
		{
			return false;
		}
		
		@Override
		public final boolean isERROR()
		{
			return false;
		}
		
		@Override
		public final boolean isID()
		{
			return false;
		}
	}
	
	/**
	 * RIGHT_CURLY token
	 */
	public static final class RIGHT_CURLYTokenImpl implements JSONToken
	{
		;
		private final int lineNumber_;
		private final int characterNumber_;
		
		/**
		 * Mirrors LEFT_CURLYTokenImpl field for field. Only the kind flag and the toString label
		 * differ.
		 */
		public RIGHT_CURLYTokenImpl(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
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
		
		@Override
		public final BaseToken[] getArrayElements()
		{
			return null;
		}
		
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
			// This is the same placeholder text used by the other punctuation tokens, not the
			// brace character.
			return "void";
		}
		
		@Override
		public final boolean getBooleanValue()
		{
			return false;
		}
		
		@Override
		public final double getDoubleValue()
		{
			return 0D;
		}
		
		public final String toString()
		{
			return "RIGHT_CURLY" + " " + "line" + " " + lineNumber_ + "  " + characterNumber_;
		}
		
		@Override
		public final boolean isCOMMA()
		{
			return false;
		}
		
		@Override
		public final boolean isNUMBER()
		{
			return false;
		}
		
		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		@Override
		public final boolean isCOLON()
		{
			return false;
		}
		
		@Override
		public final boolean isRIGHT_CURLY()
		{
			// A closing brace is recognised only through this flag, since its values all match the
			// other punctuation tokens.
			return true;
		}
		
		@Override
		public final boolean isLEFT_SQUARE()
		{
			return false;
		}
		
		@Override
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		@Override
		public final boolean isBOOLEAN()
		{
			return false;
		}
		
		@Override
		public final boolean isNULL_KEYWORD()
		{
			return false;
		}
		
		@Override
		public final boolean isREAL()
		{
			return false;
		}
		
		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		@Override
		public final boolean isSTRING()
		{
			return false;
		}
		
		@Override
		public final boolean isERROR()
		{
			return false;
		}
		
		@Override
		public final boolean isID()
		{
			return false;
		}
	}
	
	/**
	 * LEFT_SQUARE token
	 */
	public static final class LEFT_SQUARETokenImpl implements JSONToken
	{
		;
		private final int lineNumber_;
		private final int characterNumber_;
		
		public LEFT_SQUARETokenImpl(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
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
		
		@Override
		public final BaseToken[] getArrayElements()
		{
			// Although the class marks the start of an array, it carries no elements. Array
			// contents stay as separate tokens in the table's vector.
			return null;
		}
		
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
			return "void";
		}
		
		@Override
		public final boolean getBooleanValue()
		{
			return false;
		}
		
		@Override
		public final double getDoubleValue()
		{
			return 0D;
		}
		
		public final String toString()
		{
			return "LEFT_SQUARE" + " " + "line" + " " + lineNumber_ + "  " + characterNumber_;
		}
		
		@Override
		public final boolean isCOMMA()
		{
			return false;
		}
		
		@Override
		public final boolean isNUMBER()
		{
			return false;
		}
		
		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		@Override
		public final boolean isCOLON()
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
			// This is the single true flag for the opening bracket kind.
			return true;
		}
		
		@Override
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		@Override
		public final boolean isBOOLEAN()
		{
			return false;
		}
		
		@Override
		public final boolean isNULL_KEYWORD()
		{
			return false;
		}
		
		@Override
		public final boolean isREAL()
		{
			return false;
		}
		
		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		@Override
		public final boolean isSTRING()
		{
			return false;
		}
		
		@Override
		public final boolean isERROR()
		{
			return false;
		}
		
		@Override
		public final boolean isID()
		{
			return false;
		}
	}
	
	/**
	 * COLON token
	 */
	public static final class COLONTokenImpl implements JSONToken
	{
		;
		private final int lineNumber_;
		private final int characterNumber_;
		
		public COLONTokenImpl(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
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
		
		@Override
		public final BaseToken[] getArrayElements()
		{
			return null;
		}
		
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
			// A colon's string value is the "void" placeholder, not ":".
			return "void";
		}
		
		@Override
		public final boolean getBooleanValue()
		{
			return false;
		}
		
		@Override
		public final double getDoubleValue()
		{
			return 0D;
		}
		
		public final String toString()
		{
			return "COLON" + " " + "line" + " " + lineNumber_ + "  " + characterNumber_;
		}
		
		@Override
		public final boolean isCOMMA()
		{
			return false;
		}
		
		@Override
		public final boolean isNUMBER()
		{
			return false;
		}
		
		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		@Override
		public final boolean isCOLON()
		{
			// A colon is identified only by this flag.
			return true;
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
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		@Override
		public final boolean isBOOLEAN()
		{
			return false;
		}
		
		@Override
		public final boolean isNULL_KEYWORD()
		{
			return false;
		}
		
		@Override
		public final boolean isREAL()
		{
			return false;
		}
		
		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		@Override
		public final boolean isSTRING()
		{
			return false;
		}
		
		@Override
		public final boolean isERROR()
		{
			return false;
		}
		
		@Override
		public final boolean isID()
		{
			return false;
		}
	}
	
	/**
	 * RIGHT_SQUARE token
	 */
	public static final class RIGHT_SQUARETokenImpl implements JSONToken
	{
		;
		private final int lineNumber_;
		private final int characterNumber_;
		
		public RIGHT_SQUARETokenImpl(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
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
		
		@Override
		public final BaseToken[] getArrayElements()
		{
			// The closing bracket also returns null for elements, like the opening one.
			return null;
		}
		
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
			return "void";
		}
		
		@Override
		public final boolean getBooleanValue()
		{
			return false;
		}
		
		@Override
		public final double getDoubleValue()
		{
			return 0D;
		}
		
		public final String toString()
		{
			return "RIGHT_SQUARE" + " " + "line" + " " + lineNumber_ + "  " + characterNumber_;
		}
		
		@Override
		public final boolean isCOMMA()
		{
			return false;
		}
		
		@Override
		public final boolean isNUMBER()
		{
			return false;
		}
		
		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		@Override
		public final boolean isCOLON()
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
		public final boolean isRIGHT_SQUARE()
		{
			// This is the single true flag for the closing bracket kind.
			return true;
		}
		
		@Override
		public final boolean isBOOLEAN()
		{
			return false;
		}
		
		@Override
		public final boolean isNULL_KEYWORD()
		{
			return false;
		}
		
		@Override
		public final boolean isREAL()
		{
			return false;
		}
		
		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		@Override
		public final boolean isSTRING()
		{
			return false;
		}
		
		@Override
		public final boolean isERROR()
		{
			return false;
		}
		
		@Override
		public final boolean isID()
		{
			return false;
		}
	}
	
	/**
	 * REAL token
	 */
	public static final class REALTokenImpl implements JSONToken
	{
		;
		private final int lineNumber_;
		private final int characterNumber_;
		/**
		 * The parsed value is final and is read by the string, boolean and double accessors.
		 */
		private final double value_;
		
		public REALTokenImpl(double value, int lineNumber, int characterNumber)
		{
			value_ = value;
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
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
		
		@Override
		public final BaseToken[] getArrayElements()
		{
			return null;
		}
		
		@Override
		public final int getIntValue()
		{
			// Returns 0 no matter the value, so 3.0 gives 0 here. Callers wanting a number from a
			// real must use getDoubleValue.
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
			// Uses Java's double formatting, so 2.5 gives "2.5" and 1e20 gives "1.0E20", not the
			// scanned source text.
			return String.valueOf(value_);
		}
		
		@Override
		public final boolean getBooleanValue()
		{
			// Only strictly positive values count as true. 0.5 gives true, 0.0, -0.0 and -1.0 give
			// false, and NaN fails the comparison and gives false.
			if (value_ > 0D)
			{
				return true;
			}
			return false;
		}
		
		@Override
		public final double getDoubleValue()
		{
			return value_;
		}
		
		public final String toString()
		{
			// The text omits the value, so two reals at different positions differ only in their
			// numbers.
			return "REAL" + " " + "line" + " " + lineNumber_ + "  " + characterNumber_;
		}
		
		@Override
		public final boolean isCOMMA()
		{
			return false;
		}
		
		@Override
		public final boolean isNUMBER()
		{
			return false;
		}
		
		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		@Override
		public final boolean isCOLON()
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
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		@Override
		public final boolean isBOOLEAN()
		{
			return false;
		}
		
		@Override
		public final boolean isNULL_KEYWORD()
		{
			return false;
		}
		
		@Override
		public final boolean isREAL()
		{
			// This is the single true flag for the real kind. It is shared with REALTokenImpl_1.
			return true;
		}
		
		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		@Override
		public final boolean isSTRING()
		{
			return false;
		}
		
		@Override
		public final boolean isERROR()
		{
			return false;
		}
		
		@Override
		public final boolean isID()
		{
			return false;
		}
	}
	
	/**
	 * REAL token
	 */
	public static final class REALTokenImpl_1 implements JSONToken
	{
		;
		private final int lineNumber_;
		private final int characterNumber_;
		/**
		 * Same layout as REALTokenImpl: one final double plus position.
		 */
		private final double value_;
		
		public REALTokenImpl_1(double value, int lineNumber, int characterNumber)
		{
			value_ = value;
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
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
		
		@Override
		public final BaseToken[] getArrayElements()
		{
			return null;
		}
		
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
			// The formatting rule matches the other real class, so -0.25 gives "-0.25".
			return String.valueOf(value_);
		}
		
		@Override
		public final boolean getBooleanValue()
		{
			// The same strictly-positive rule applies: 1.0E-9 gives true, and 0.0 gives false.
			if (value_ > 0D)
			{
				return true;
			}
			return false;
		}
		
		@Override
		public final double getDoubleValue()
		{
			return value_;
		}
		
		public final String toString()
		{
			// Prints the same "REAL" label as REALTokenImpl, so toString output cannot tell the
			// two classes apart.
			return "REAL" + " " + "line" + " " + lineNumber_ + "  " + characterNumber_;
		}
		
		@Override
		public final boolean isCOMMA()
		{
			return false;
		}
		
		@Override
		public final boolean isNUMBER()
		{
			return false;
		}
		
		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		@Override
		public final boolean isCOLON()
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
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		@Override
		public final boolean isBOOLEAN()
		{
			return false;
		}
		
		@Override
		public final boolean isNULL_KEYWORD()
		{
			return false;
		}
		
		@Override
		public final boolean isREAL()
		{
			return true;
		}
		
		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		@Override
		public final boolean isSTRING()
		{
			return false;
		}
		
		@Override
		public final boolean isERROR()
		{
			return false;
		}
		
		@Override
		public final boolean isID()
		{
			return false;
		}
	}
	
	/**
	 * NUMBER token
	 */
	public static final class NUMBERTokenImpl implements JSONToken
	{
		;
		private final int lineNumber_;
		private final int characterNumber_;
		/**
		 * Holds the integer as a long, so values beyond int range are kept whole here.
		 */
		private final long value_;
		
		public NUMBERTokenImpl(long value, int lineNumber, int characterNumber)
		{
			value_ = value;
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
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
		
		@Override
		public final BaseToken[] getArrayElements()
		{
			return null;
		}
		
		@Override
		public final int getIntValue()
		{
			// Narrowing is left to AustenUtil.longToInt. Whatever that method does with
			// out-of-range longs is what callers get.
			return AustenUtil.longToInt(value_);
		}
		
		@Override
		public final long getLongValue()
		{
			// Returns the stored long unchanged, the one accessor without conversion.
			return value_;
		}
		
		@Override
		public final String getStringValue()
		{
			// Decimal form with a sign when negative: -42 gives "-42".
			return String.valueOf(value_);
		}
		
		@Override
		public final boolean getBooleanValue()
		{
			// Strictly positive means true: 7 gives true, while 0 and -3 give false.
			if (value_ > 0L)
			{
				return true;
			}
			return false;
		}
		
		@Override
		public final double getDoubleValue()
		{
			// The long is widened to double, which is exact only up to 2^53. For example,
			// 9007199254740993 comes back as 9007199254740992.0.
			return value_;
		}
		
		public final String toString()
		{
			// Like the real tokens, the text gives kind and position but not the number itself.
			return "NUMBER" + " " + "line" + " " + lineNumber_ + "  " + characterNumber_;
		}
		
		@Override
		public final boolean isCOMMA()
		{
			return false;
		}
		
		@Override
		public final boolean isNUMBER()
		{
			// This is the single true flag for the integer kind. Reals answer false here.
			return true;
		}
		
		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		@Override
		public final boolean isCOLON()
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
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		@Override
		public final boolean isBOOLEAN()
		{
			return false;
		}
		
		@Override
		public final boolean isNULL_KEYWORD()
		{
			return false;
		}
		
		@Override
		public final boolean isREAL()
		{
			return false;
		}
		
		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		@Override
		public final boolean isSTRING()
		{
			return false;
		}
		
		@Override
		public final boolean isERROR()
		{
			return false;
		}
		
		@Override
		public final boolean isID()
		{
			return false;
		}
	}
	
	/**
	 * BOOLEAN token
	 */
	public static final class BOOLEANTokenImpl implements JSONToken
	{
		;
		private final int lineNumber_;
		private final int characterNumber_;
		
		public BOOLEANTokenImpl(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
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
		
		@Override
		public final BaseToken[] getArrayElements()
		{
			return null;
		}
		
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
			// Fixed text "true", matching the constant getBooleanValue returns.
			return String.valueOf(true);
		}
		
		@Override
		public final boolean getBooleanValue()
		{
			// The value is fixed by the class, not stored, which is why the callback takes no
			// value argument.
			return true;
		}
		
		@Override
		public final double getDoubleValue()
		{
			return 0D;
		}
		
		public final String toString()
		{
			// Prints the same "BOOLEAN" label as BOOLEANTokenImpl_1. Only getBooleanValue or
			// getStringValue distinguishes them.
			return "BOOLEAN" + " " + "line" + " " + lineNumber_ + "  " + characterNumber_;
		}
		
		@Override
		public final boolean isCOMMA()
		{
			return false;
		}
		
		@Override
		public final boolean isNUMBER()
		{
			return false;
		}
		
		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		@Override
		public final boolean isCOLON()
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
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		@Override
		public final boolean isBOOLEAN()
		{
			// Both boolean classes answer true here, so this flag alone does not give the truth
			// value.
			return true;
		}
		
		@Override
		public final boolean isNULL_KEYWORD()
		{
			return false;
		}
		
		@Override
		public final boolean isREAL()
		{
			return false;
		}
		
		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		@Override
		public final boolean isSTRING()
		{
			return false;
		}
		
		@Override
		public final boolean isERROR()
		{
			return false;
		}
		
		@Override
		public final boolean isID()
		{
			return false;
		}
	}
	
	/**
	 * NULL_KEYWORD token
	 */
	public static final class NULL_KEYWORDTokenImpl implements JSONToken
	{
		;
		private final int lineNumber_;
		private final int characterNumber_;
		
		public NULL_KEYWORDTokenImpl(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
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
		
		@Override
		public final BaseToken[] getArrayElements()
		{
			return null;
		}
		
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
			// Same "void" text as punctuation tokens. Only isNULL_KEYWORD marks a JSON null.
			return "void";
		}
		
		@Override
		public final boolean getBooleanValue()
		{
			// A null reads as false and as zero in every numeric accessor, the same as the
			// punctuation tokens.
			return false;
		}
		
		@Override
		public final double getDoubleValue()
		{
			return 0D;
		}
		
		public final String toString()
		{
			return "NULL_KEYWORD" + " " + "line" + " " + lineNumber_ + "  " + characterNumber_;
		}
		
		@Override
		public final boolean isCOMMA()
		{
			return false;
		}
		
		@Override
		public final boolean isNUMBER()
		{
			return false;
		}
		
		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		@Override
		public final boolean isCOLON()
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
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		@Override
		public final boolean isBOOLEAN()
		{
			return false;
		}
		
		@Override
		public final boolean isNULL_KEYWORD()
		{
			// This is the single true flag for the null keyword.
			return true;
		}
		
		@Override
		public final boolean isREAL()
		{
			return false;
		}
		
		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		@Override
		public final boolean isSTRING()
		{
			return false;
		}
		
		@Override
		public final boolean isERROR()
		{
			return false;
		}
		
		@Override
		public final boolean isID()
		{
			return false;
		}
	}
	
	/**
	 * BOOLEAN token
	 */
	public static final class BOOLEANTokenImpl_1 implements JSONToken
	{
		;
		private final int lineNumber_;
		private final int characterNumber_;
		
		public BOOLEANTokenImpl_1(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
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
		
		@Override
		public final BaseToken[] getArrayElements()
		{
			return null;
		}
		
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
			// Fixed text "false", consistent with getBooleanValue below.
			return String.valueOf(false);
		}
		
		@Override
		public final boolean getBooleanValue()
		{
			// The constant false is what separates this class from BOOLEANTokenImpl.
			return false;
		}
		
		@Override
		public final double getDoubleValue()
		{
			return 0D;
		}
		
		public final String toString()
		{
			// Shares the "BOOLEAN" label, so logs show true and false tokens identically apart
			// from position.
			return "BOOLEAN" + " " + "line" + " " + lineNumber_ + "  " + characterNumber_;
		}
		
		@Override
		public final boolean isCOMMA()
		{
			return false;
		}
		
		@Override
		public final boolean isNUMBER()
		{
			return false;
		}
		
		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		@Override
		public final boolean isCOLON()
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
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		@Override
		public final boolean isBOOLEAN()
		{
			// This is true here as well as in the other boolean class.
			return true;
		}
		
		@Override
		public final boolean isNULL_KEYWORD()
		{
			return false;
		}
		
		@Override
		public final boolean isREAL()
		{
			return false;
		}
		
		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		@Override
		public final boolean isSTRING()
		{
			return false;
		}
		
		@Override
		public final boolean isERROR()
		{
			return false;
		}
		
		@Override
		public final boolean isID()
		{
			return false;
		}
	}
	
	/**
	 * COMMA token
	 */
	public static final class COMMATokenImpl implements JSONToken
	{
		;
		private final int lineNumber_;
		private final int characterNumber_;
		
		public COMMATokenImpl(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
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
		
		@Override
		public final BaseToken[] getArrayElements()
		{
			return null;
		}
		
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
			// A comma reports the "void" placeholder rather than ",".
			return "void";
		}
		
		@Override
		public final boolean getBooleanValue()
		{
			return false;
		}
		
		@Override
		public final double getDoubleValue()
		{
			return 0D;
		}
		
		public final String toString()
		{
			return "COMMA" + " " + "line" + " " + lineNumber_ + "  " + characterNumber_;
		}
		
		@Override
		public final boolean isCOMMA()
		{
			// This is the single true flag for the separator kind.
			return true;
		}
		
		@Override
		public final boolean isNUMBER()
		{
			return false;
		}
		
		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		@Override
		public final boolean isCOLON()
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
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		@Override
		public final boolean isBOOLEAN()
		{
			return false;
		}
		
		@Override
		public final boolean isNULL_KEYWORD()
		{
			return false;
		}
		
		@Override
		public final boolean isREAL()
		{
			return false;
		}
		
		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		@Override
		public final boolean isSTRING()
		{
			return false;
		}
		
		@Override
		public final boolean isERROR()
		{
			return false;
		}
		
		@Override
		public final boolean isID()
		{
			return false;
		}
	}
	
	/**
	 * STRING token
	 */
	public static final class STRINGTokenImpl implements JSONToken
	{
		;
		private final int lineNumber_;
		private final int characterNumber_;
		/**
		 * Holds whatever string the scanner passed, with no trimming or unescaping here.
		 */
		private final String value_;
		
		public STRINGTokenImpl(String value, int lineNumber, int characterNumber)
		{
			value_ = value;
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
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
		
		@Override
		public final BaseToken[] getArrayElements()
		{
			return null;
		}
		
		@Override
		public final int getIntValue()
		{
			// Returns 0 even when the text is "42". No parsing is done on string values.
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
			// This is the raw stored reference, so null comes back as null if the scanner gave
			// null.
			return value_;
		}
		
		@Override
		public final boolean getBooleanValue()
		{
			// Returns false even for the text "true". Only the boolean token classes report true.
			return false;
		}
		
		@Override
		public final double getDoubleValue()
		{
			return 0D;
		}
		
		public final String toString()
		{
			return "STRING" + " " + "line" + " " + lineNumber_ + "  " + characterNumber_;
		}
		
		@Override
		public final boolean isCOMMA()
		{
			return false;
		}
		
		@Override
		public final boolean isNUMBER()
		{
			return false;
		}
		
		@Override
		public final boolean isLEFT_CURLY()
		{
			return false;
		}
		
		@Override
		public final boolean isCOLON()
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
		public final boolean isRIGHT_SQUARE()
		{
			return false;
		}
		
		@Override
		public final boolean isBOOLEAN()
		{
			return false;
		}
		
		@Override
		public final boolean isNULL_KEYWORD()
		{
			return false;
		}
		
		@Override
		public final boolean isREAL()
		{
			return false;
		}
		
		/**
		 * None of the thirteen token classes in this table answers true to isASSIGNMENT, isERROR
		 * or isID.
		 */
		@Override
		public final boolean isASSIGNMENT()
		{
			return false;
		}
		
		@Override
		public final boolean isSTRING()
		{
			// This is the single true flag for the string kind.
			return true;
		}
		
		@Override
		public final boolean isERROR()
		{
			return false;
		}
		
		@Override
		public final boolean isID()
		{
			return false;
		}
	}
}
