package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.AustenUtil;

/**
 * Holds the token store and the marks, and adds one token of each kind to the store.
 */
public final class ZenrorenTable implements ZenrorenUser
{
	/**
	 * This is the single list that every token method appends to. Tokens sit in the order the
	 * methods were called, and each new one goes at the end.
	 */
	private final SimpleVector<ZenrorenToken> tableStore_;
	/**
	 * Both constructors create this array with length zero, and since it is final it is never
	 * replaced.
	 */
	private final int[] marks_;

	public ZenrorenTable()
	{
		tableStore_ = new SimpleVector<ZenrorenToken>();
		marks_ = new int[0];
	}

	public ZenrorenTable(SimpleVector<ZenrorenToken> target)
	{
		// The vector is kept as given, not copied. Every token added here therefore lands in the
		// caller's vector, and reset empties it for the caller too.
		tableStore_ = target;
		marks_ = new int[0];
	}

	public final void markToken(int markIndex)
	{
		// A mark is the store size at the moment of marking, which is the index the next added
		// token will take. With 3 tokens stored, the mark becomes 3.
		marks_[markIndex] = tableStore_.size();
	}

	public final void reverseTokens(int startToken)
	{
		// Works on the same store that getTokens returns, so anyone holding that vector sees the
		// new order.
		tableStore_.reverseOrderOfElements(startToken);
	}

	public final int getMarkToken(int markIndex)
	{
		// The stored index is returned as it is. It is not checked against the current store size,
		// which may have shrunk after a reset.
		return marks_[markIndex];
	}

	public final SimpleVector<ZenrorenToken> getTokens()
	{
		// Hands out the live store rather than a copy, so later additions, reversals and resets
		// show through to whoever holds it.
		return tableStore_;
	}

	@Override
	public final String toString()
	{
		return "Zenroren token table for Zenroren "+tableStore_;
	}

	public final void reset()
	{
		// Only the tokens are cleared; marks_ is left as it is.
		tableStore_.removeAllElements();
	}

	@Override
	public final void tokenIMPORT_KEYWORD(int lineNumber, int characterNumber)
	{
		// Each token method builds one token from the line and character position it is given and
		// appends it. Nothing here checks or sorts positions, so store order is call order, not
		// source-position order.
		IMPORT_KEYWORDTokenImpl token = new IMPORT_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenIF_KEYWORD(int lineNumber, int characterNumber)
	{
		IF_KEYWORDTokenImpl token = new IF_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenTRIPPLE_DOT(int lineNumber, int characterNumber)
	{
		TRIPPLE_DOTTokenImpl token = new TRIPPLE_DOTTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenBREAK_KEYWORD(int lineNumber, int characterNumber)
	{
		BREAK_KEYWORDTokenImpl token = new BREAK_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenBORROW_KEYWORD(int lineNumber, int characterNumber)
	{
		BORROW_KEYWORDTokenImpl token = new BORROW_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenREG_POOL_KEYWORD(int lineNumber, int characterNumber)
	{
		REG_POOL_KEYWORDTokenImpl token = new REG_POOL_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDOT_BYTE(int lineNumber, int characterNumber)
	{
		DOT_BYTETokenImpl token = new DOT_BYTETokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDOT_SHORT(int lineNumber, int characterNumber)
	{
		DOT_SHORTTokenImpl token = new DOT_SHORTTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDOT_SHORT_1(int lineNumber, int characterNumber)
	{
		// Builds DOT_SHORTTokenImpl_1, a different class from the one tokenDOT_SHORT uses, so a
		// consumer can tell the two kinds apart by class.
		DOT_SHORTTokenImpl_1 token = new DOT_SHORTTokenImpl_1(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDOT_INT(int lineNumber, int characterNumber)
	{
		DOT_INTTokenImpl token = new DOT_INTTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDOT_INT_1(int lineNumber, int characterNumber)
	{
		// Like the other _1 methods, this uses its own token class rather than the one its
		// unsuffixed twin builds.
		DOT_INTTokenImpl_1 token = new DOT_INTTokenImpl_1(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDOT_DATA(int lineNumber, int characterNumber)
	{
		DOT_DATATokenImpl token = new DOT_DATATokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenLOCAL_KEYWORD(int lineNumber, int characterNumber)
	{
		LOCAL_KEYWORDTokenImpl token = new LOCAL_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenELSE_KEYWORD(int lineNumber, int characterNumber)
	{
		ELSE_KEYWORDTokenImpl token = new ELSE_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenREPEAT_KEYWORD(int lineNumber, int characterNumber)
	{
		REPEAT_KEYWORDTokenImpl token = new REPEAT_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenON_KEYWORD(int lineNumber, int characterNumber)
	{
		ON_KEYWORDTokenImpl token = new ON_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenIN_KEYWORD(int lineNumber, int characterNumber)
	{
		IN_KEYWORDTokenImpl token = new IN_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenWHILE_KEYWORD(int lineNumber, int characterNumber)
	{
		WHILE_KEYWORDTokenImpl token = new WHILE_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenUNTIL_KEYWORD(int lineNumber, int characterNumber)
	{
		UNTIL_KEYWORDTokenImpl token = new UNTIL_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenINLINE_KEYWORD(int lineNumber, int characterNumber)
	{
		INLINE_KEYWORDTokenImpl token = new INLINE_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenSTRUCT_KEYWORD(int lineNumber, int characterNumber)
	{
		STRUCT_KEYWORDTokenImpl token = new STRUCT_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenFOR_KEYWORD(int lineNumber, int characterNumber)
	{
		FOR_KEYWORDTokenImpl token = new FOR_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDO_KEYWORD(int lineNumber, int characterNumber)
	{
		DO_KEYWORDTokenImpl token = new DO_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenVAR_KEYWORD(int lineNumber, int characterNumber)
	{
		VAR_KEYWORDTokenImpl token = new VAR_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenVAR_KEYWORD_1(int lineNumber, int characterNumber)
	{
		VAR_KEYWORDTokenImpl_1 token = new VAR_KEYWORDTokenImpl_1(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenNEW_KEYWORD(int lineNumber, int characterNumber)
	{
		NEW_KEYWORDTokenImpl token = new NEW_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenFUNCTION_KEYWORD(int lineNumber, int characterNumber)
	{
		FUNCTION_KEYWORDTokenImpl token = new FUNCTION_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDESIGN_KEYWORD(int lineNumber, int characterNumber)
	{
		DESIGN_KEYWORDTokenImpl token = new DESIGN_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDEFINE_KEYWORD(int lineNumber, int characterNumber)
	{
		DEFINE_KEYWORDTokenImpl token = new DEFINE_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenAT_KEYWORD(int lineNumber, int characterNumber)
	{
		AT_KEYWORDTokenImpl token = new AT_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenADJUST_KEYWORD(int lineNumber, int characterNumber)
	{
		ADJUST_KEYWORDTokenImpl token = new ADJUST_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenGROUP_KEYWORD(int lineNumber, int characterNumber)
	{
		GROUP_KEYWORDTokenImpl token = new GROUP_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenEXTERN_KEYWORD(int lineNumber, int characterNumber)
	{
		EXTERN_KEYWORDTokenImpl token = new EXTERN_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenROOT_KEYWORD(int lineNumber, int characterNumber)
	{
		ROOT_KEYWORDTokenImpl token = new ROOT_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenORG_KEYWORD(int lineNumber, int characterNumber)
	{
		ORG_KEYWORDTokenImpl token = new ORG_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenCPU_6502_KEYWORD(int lineNumber, int characterNumber)
	{
		CPU_6502_KEYWORDTokenImpl token = new CPU_6502_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenCPU_AVR5_KEYWORD(int lineNumber, int characterNumber)
	{
		CPU_AVR5_KEYWORDTokenImpl token = new CPU_AVR5_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenCPU_PIC16_KEYWORD(int lineNumber, int characterNumber)
	{
		CPU_PIC16_KEYWORDTokenImpl token = new CPU_PIC16_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenSUB_KEYWORD(int lineNumber, int characterNumber)
	{
		SUB_KEYWORDTokenImpl token = new SUB_KEYWORDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenBOOLEAN(int lineNumber, int characterNumber)
	{
		BOOLEANTokenImpl token = new BOOLEANTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenBOOLEAN_1(int lineNumber, int characterNumber)
	{
		BOOLEANTokenImpl_1 token = new BOOLEANTokenImpl_1(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenLEFT_SQUARE(int lineNumber, int characterNumber)
	{
		LEFT_SQUARETokenImpl token = new LEFT_SQUARETokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenRIGHT_SQUARE(int lineNumber, int characterNumber)
	{
		RIGHT_SQUARETokenImpl token = new RIGHT_SQUARETokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenLEFT_TRIANGLE(int lineNumber, int characterNumber)
	{
		LEFT_TRIANGLETokenImpl token = new LEFT_TRIANGLETokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenRIGHT_TRIANGLE(int lineNumber, int characterNumber)
	{
		RIGHT_TRIANGLETokenImpl token = new RIGHT_TRIANGLETokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenHASH_SYMBOL(int lineNumber, int characterNumber)
	{
		HASH_SYMBOLTokenImpl token = new HASH_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenCOLON_SYMBOL(int lineNumber, int characterNumber)
	{
		COLON_SYMBOLTokenImpl token = new COLON_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenOP_ASSIGN_SYMBOL(String value, int lineNumber, int characterNumber)
	{
		// Tokens that carry text keep the value passed in alongside the position. The table
		// neither inspects nor converts it, and no null or empty check is made here.
		OP_ASSIGN_SYMBOLTokenImpl token = new OP_ASSIGN_SYMBOLTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenMESSY_ASSIGN_SYMBOL(int lineNumber, int characterNumber)
	{
		MESSY_ASSIGN_SYMBOLTokenImpl token = new MESSY_ASSIGN_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenTOP_LEVEL_OTHER_JAVA_SYMBOL(String value, int lineNumber, int characterNumber)
	{
		TOP_LEVEL_OTHER_JAVA_SYMBOLTokenImpl token = new TOP_LEVEL_OTHER_JAVA_SYMBOLTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDOUBLE_PLUS_SYMBOL(int lineNumber, int characterNumber)
	{
		DOUBLE_PLUS_SYMBOLTokenImpl token = new DOUBLE_PLUS_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDOUBLE_MINUS_SYMBOL(int lineNumber, int characterNumber)
	{
		DOUBLE_MINUS_SYMBOLTokenImpl token = new DOUBLE_MINUS_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenLOW_LEVEL_OTHER_JAVA_SYMBOL(String value, int lineNumber, int characterNumber)
	{
		LOW_LEVEL_OTHER_JAVA_SYMBOLTokenImpl token = new LOW_LEVEL_OTHER_JAVA_SYMBOLTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenSTRING(String value, int lineNumber, int characterNumber)
	{
		// The string value goes straight to the token. Whatever form the caller produced is what
		// the store holds.
		STRINGTokenImpl token = new STRINGTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenEXCLAMATION_MARK_SYMBOL(int lineNumber, int characterNumber)
	{
		EXCLAMATION_MARK_SYMBOLTokenImpl token = new EXCLAMATION_MARK_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenAMPERSAND_SYMBOL(int lineNumber, int characterNumber)
	{
		AMPERSAND_SYMBOLTokenImpl token = new AMPERSAND_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenAT_SYMBOL(int lineNumber, int characterNumber)
	{
		AT_SYMBOLTokenImpl token = new AT_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenFULL_STOP_SYMBOL(int lineNumber, int characterNumber)
	{
		FULL_STOP_SYMBOLTokenImpl token = new FULL_STOP_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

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
	public final void tokenLEFT_ROUND(int lineNumber, int characterNumber)
	{
		LEFT_ROUNDTokenImpl token = new LEFT_ROUNDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenRIGHT_ROUND(int lineNumber, int characterNumber)
	{
		RIGHT_ROUNDTokenImpl token = new RIGHT_ROUNDTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenSEMI_COLON_SYMBOL(int lineNumber, int characterNumber)
	{
		SEMI_COLON_SYMBOLTokenImpl token = new SEMI_COLON_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenCOLON(int lineNumber, int characterNumber)
	{
		COLONTokenImpl token = new COLONTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenOR_SYMBOL(int lineNumber, int characterNumber)
	{
		OR_SYMBOLTokenImpl token = new OR_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenMINUS_SYMBOL(int lineNumber, int characterNumber)
	{
		MINUS_SYMBOLTokenImpl token = new MINUS_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDOLLAR_SYMBOL(int lineNumber, int characterNumber)
	{
		DOLLAR_SYMBOLTokenImpl token = new DOLLAR_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenCOMMA_SYMBOL(int lineNumber, int characterNumber)
	{
		COMMA_SYMBOLTokenImpl token = new COMMA_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenASSIGNMENT(int lineNumber, int characterNumber)
	{
		ASSIGNMENTTokenImpl token = new ASSIGNMENTTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenQUESTION_MARK_SYMBOL(int lineNumber, int characterNumber)
	{
		QUESTION_MARK_SYMBOLTokenImpl token = new QUESTION_MARK_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenPLUS_SYMBOL(int lineNumber, int characterNumber)
	{
		PLUS_SYMBOLTokenImpl token = new PLUS_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenSTAR_SYMBOL(int lineNumber, int characterNumber)
	{
		STAR_SYMBOLTokenImpl token = new STAR_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenSLASH_SYMBOL(int lineNumber, int characterNumber)
	{
		SLASH_SYMBOLTokenImpl token = new SLASH_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenCHAR(String value, int lineNumber, int characterNumber)
	{
		CHARTokenImpl token = new CHARTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenCHAR_1(String value, int lineNumber, int characterNumber)
	{
		CHARTokenImpl_1 token = new CHARTokenImpl_1(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenID(String value, int lineNumber, int characterNumber)
	{
		// Identifier text is stored as received, so two IDs with the same text are still two
		// separate tokens in the store.
		IDTokenImpl token = new IDTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDOUBLE(double value, int lineNumber, int characterNumber)
	{
		// DOUBLE tokens take a value that is already a double. Any parsing of the source text
		// happens before this call.
		DOUBLETokenImpl token = new DOUBLETokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDOUBLE_1(double value, int lineNumber, int characterNumber)
	{
		DOUBLETokenImpl_1 token = new DOUBLETokenImpl_1(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenLONG_INT(long value, int lineNumber, int characterNumber)
	{
		// Receives a long that has already been converted. A value that does not fit in a long has
		// to be handled before this point.
		LONG_INTTokenImpl token = new LONG_INTTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenHEX_VALUE(String value, int lineNumber, int characterNumber)
	{
		// Hex text is stored as a String with no number parsed here, unlike tokenLONG_INT, which
		// already receives a long.
		HEX_VALUETokenImpl token = new HEX_VALUETokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenBINARY_VALUE(String value, int lineNumber, int characterNumber)
	{
		// Binary text is likewise kept as a String. Converting it to a number is left to whoever
		// reads the token.
		BINARY_VALUETokenImpl token = new BINARY_VALUETokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

    @Override
    public final void tokenHEX_VALUE_1(String  value,int lineNumber,int characterNumber)
    {
        // The value string is handed to the token unchanged and no conversion of the hex text
        // happens in this method. Line and character numbers pass through exactly as given.
        final HEX_VALUETokenImpl_1 token=new HEX_VALUETokenImpl_1(value,lineNumber,characterNumber);
        // Appends to the end, so a token created earlier always sits at a lower index than one
        // created later.
        tableStore_.addElement(token);
    }

    /**
     * "if"
     */
    public static final class IF_KEYWORDTokenImpl implements ZenrorenToken
    {
        /**
         * Token for the "if" keyword. Line and character are stored as given with no range check.
         * Both fields are final, so the position cannot change after construction.
         */
        public IF_KEYWORDTokenImpl(int line,int character)
        {
            lineNumber_=line;
            characterNumber_=character;
        }

        private final int lineNumber_;
        private final int characterNumber_;

        @Override
        public final int              getLineNumber()           {return lineNumber_;}
        @Override
        public final int              getCharacterNumber()      {return characterNumber_;}
        /**
         * Returns null rather than an empty array. Callers must check for null before iterating or
         * reading a length.
         */
        @Override
        public final BaseToken[]      getArrayElements()        {return null;}
        /**
         * The numeric and boolean getters return fixed defaults of zero or false. Only
         * getStringValue carries information for this token, so a zero here is not a scanned
         * value.
         */
        @Override
        public final int              getIntValue()             {return 0;}
        @Override
        public final long             getLongValue()            {return 0L;}
        /**
         * The text is a constant, not the scanned characters. Two "if" tokens therefore differ
         * only by their line and character numbers.
         */
        @Override
        public final String           getStringValue()          {return "if";}
        @Override
        public final boolean          getBooleanValue()         {return false;}
        @Override
        public final double           getDoubleValue()          {return 0.0d;}

        @Override
        public final String toString()
        {
            // For example, a token made with line 12 and character 5 prints as "IF_KEYWORD line 12
            // 5". There are two spaces before the character number, which matters to anything that
            // splits this text.
            return "IF_KEYWORD line "+lineNumber_+"  "+characterNumber_;
        }

        @Override
        public final boolean isNEW_KEYWORD()                   {return false;}
        @Override
        public final boolean isRIGHT_TRIANGLE()                {return false;}
        @Override
        public final boolean isOP_ASSIGN_SYMBOL()             {return false;}
        @Override
        public final boolean isROOT_KEYWORD()                  {return false;}
        @Override
        public final boolean isHEX_VALUE()                     {return false;}
        @Override
        public final boolean isCPU_AVR5_KEYWORD()              {return false;}
        @Override
        public final boolean isLOCAL_KEYWORD()                 {return false;}
        @Override
        public final boolean isRIGHT_SQUARE()                  {return false;}
        @Override
        public final boolean isDOT_DATA()                      {return false;}
        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL()       {return false;}
        @Override
        public final boolean isGROUP_KEYWORD()                 {return false;}
        @Override
        public final boolean isFUNCTION_KEYWORD()              {return false;}
        @Override
        public final boolean isLEFT_ROUND()                    {return false;}
        @Override
        public final boolean isDOLLAR_SYMBOL()                 {return false;}
        @Override
        public final boolean isLONG_INT()                      {return false;}
        @Override
        public final boolean isID()                            {return false;}
        @Override
        public final boolean isELSE_KEYWORD()                  {return false;}
        @Override
        public final boolean isINTEGER()                       {return false;}
        @Override
        public final boolean isQUESTION_MARK_SYMBOL()          {return false;}
        @Override
        public final boolean isLEFT_CURLY()                    {return false;}
        @Override
        public final boolean isCPU_6502_KEYWORD()              {return false;}
        @Override
        public final boolean isVAR_KEYWORD()                   {return false;}
        @Override
        public final boolean isIMPORT_KEYWORD()                {return false;}
        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL()           {return false;}
        @Override
        public final boolean isORG_KEYWORD()                   {return false;}
        @Override
        public final boolean isRIGHT_CURLY()                   {return false;}
        @Override
        public final boolean isLEFT_SQUARE()                   {return false;}
        @Override
        public final boolean isCOLON_SYMBOL()                  {return false;}
        @Override
        public final boolean isBOOLEAN()                       {return false;}
        @Override
        public final boolean isOR_SYMBOL()                     {return false;}
        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()   {return false;}
        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL()            {return false;}
        @Override
        public final boolean isIN_KEYWORD()                    {return false;}
        @Override
        public final boolean isRIGHT_ROUND()                   {return false;}
        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL()           {return false;}
        @Override
        public final boolean isMINUS_SYMBOL()                  {return false;}
        @Override
        public final boolean isSEMI_COLON_SYMBOL()             {return false;}
        @Override
        public final boolean isBREAK_KEYWORD()                 {return false;}
        @Override
        public final boolean isON_KEYWORD()                    {return false;}
        @Override
        public final boolean isPLUS_SYMBOL()                   {return false;}
        @Override
        public final boolean isDOT_SHORT()                     {return false;}
        @Override
        public final boolean isREPEAT_KEYWORD()                {return false;}
        @Override
        public final boolean isCHAR()                          {return false;}
        /**
         * This is the only predicate that returns true for this class. isID stays false, so an
         * "if" token is never accepted by a check that only asks for an identifier.
         */
        @Override
        public final boolean isIF_KEYWORD()                    {return true;}
        @Override
        public final boolean isOPERATION_SYMBOL()              {return false;}
        @Override
        public final boolean isDOT_BYTE()                      {return false;}
        @Override
        public final boolean isCPU_PIC16_KEYWORD()             {return false;}
        @Override
        public final boolean isSUB_KEYWORD()                   {return false;}
        @Override
        public final boolean isAT_KEYWORD()                    {return false;}
        @Override
        public final boolean isASSIGNMENT()                    {return false;}
        @Override
        public final boolean isEXTERN_KEYWORD()                {return false;}
        @Override
        public final boolean isDESIGN_KEYWORD()                {return false;}
        @Override
        public final boolean isDOUBLE()                        {return false;}
        @Override
        public final boolean isFOR_KEYWORD()                   {return false;}
        @Override
        public final boolean isWHILE_KEYWORD()                 {return false;}
        @Override
        public final boolean isAMPERSAND_SYMBOL()              {return false;}
        @Override
        public final boolean isDEFINE_KEYWORD()                {return false;}
        @Override
        public final boolean isINLINE_KEYWORD()                {return false;}
        @Override
        public final boolean isADJUST_KEYWORD()                {return false;}
        @Override
        public final boolean isTRIPPLE_DOT()                   {return false;}
        @Override
        public final boolean isCOMMA_SYMBOL()                  {return false;}
        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()   {return false;}
        @Override
        public final boolean isDO_KEYWORD()                    {return false;}
        @Override
        public final boolean isSTRUCT_KEYWORD()                {return false;}
        @Override
        public final boolean isCOLON()                         {return false;}
        @Override
        public final boolean isHASH_SYMBOL()                   {return false;}
        @Override
        public final boolean isREG_POOL_KEYWORD()              {return false;}
        @Override
        public final boolean isBINARY_VALUE()                  {return false;}
        @Override
        public final boolean isUNTIL_KEYWORD()                 {return false;}
        @Override
        public final boolean isSTRING()                        {return false;}
        @Override
        public final boolean isSTAR_SYMBOL()                   {return false;}
        @Override
        public final boolean isLEFT_TRIANGLE()                 {return false;}
        @Override
        public final boolean isAT_SYMBOL()                     {return false;}
        @Override
        public final boolean isFULL_STOP_SYMBOL()              {return false;}
        @Override
        public final boolean isDOT_INT()                       {return false;}
        @Override
        public final boolean isSLASH_SYMBOL()                  {return false;}
        @Override
        public final boolean isBORROW_KEYWORD()                {return false;}
    }

    /**
     * "import"
     */
    public static final class IMPORT_KEYWORDTokenImpl implements ZenrorenToken
    {
        /**
         * Token for the "import" keyword, built the same way as the "if" token. The position is
         * stored as given with no range check and is fixed once constructed.
         */
        public IMPORT_KEYWORDTokenImpl(int line,int character)
        {
            lineNumber_=line;
            characterNumber_=character;
        }

        private final int lineNumber_;
        private final int characterNumber_;

        @Override
        public final int              getLineNumber()           {return lineNumber_;}
        @Override
        public final int              getCharacterNumber()      {return characterNumber_;}
        /**
         * Returns null rather than an empty array, so any caller walking elements must guard
         * against it.
         */
        @Override
        public final BaseToken[]      getArrayElements()        {return null;}
        /**
         * Fixed zero and false defaults, as for the "if" token. A caller reading a number from
         * this token always gets 0 whatever the input was.
         */
        @Override
        public final int              getIntValue()             {return 0;}
        @Override
        public final long             getLongValue()            {return 0L;}
        /**
         * Always the literal keyword. Because isID is also true, code that reads an identifier's
         * name through this getter receives "import".
         */
        @Override
        public final String           getStringValue()          {return "import";}
        @Override
        public final boolean          getBooleanValue()         {return false;}
        @Override
        public final double           getDoubleValue()          {return 0.0d;}

        @Override
        public final String toString()
        {
            // For example, a token at line 1, character 1 prints as "IMPORT_KEYWORD line 1  1",
            // with the same two-space gap as the "if" token.
            return "IMPORT_KEYWORD line "+lineNumber_+"  "+characterNumber_;
        }

        @Override
        public final boolean isNEW_KEYWORD()                   {return false;}
        @Override
        public final boolean isRIGHT_TRIANGLE()                {return false;}
        @Override
        public final boolean isOP_ASSIGN_SYMBOL()             {return false;}
        @Override
        public final boolean isROOT_KEYWORD()                  {return false;}
        @Override
        public final boolean isHEX_VALUE()                     {return false;}
        @Override
        public final boolean isCPU_AVR5_KEYWORD()              {return false;}
        @Override
        public final boolean isLOCAL_KEYWORD()                 {return false;}
        @Override
        public final boolean isRIGHT_SQUARE()                  {return false;}
        @Override
        public final boolean isDOT_DATA()                      {return false;}
        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL()       {return false;}
        @Override
        public final boolean isGROUP_KEYWORD()                 {return false;}
        @Override
        public final boolean isFUNCTION_KEYWORD()              {return false;}
        @Override
        public final boolean isLEFT_ROUND()                    {return false;}
        @Override
        public final boolean isDOLLAR_SYMBOL()                 {return false;}
        @Override
        public final boolean isLONG_INT()                      {return false;}
        /**
         * Unlike the "if" token, this one also answers true to isID. Any check that accepts an
         * identifier will therefore accept "import" as well, so changing this value changes which
         * inputs such checks let through.
         */
        @Override
        public final boolean isID()                            {return true;}
        @Override
        public final boolean isELSE_KEYWORD()                  {return false;}
        @Override
        public final boolean isINTEGER()                       {return false;}
        @Override
        public final boolean isQUESTION_MARK_SYMBOL()          {return false;}
        @Override
        public final boolean isLEFT_CURLY()                    {return false;}
        @Override
        public final boolean isCPU_6502_KEYWORD()              {return false;}
        @Override
        public final boolean isVAR_KEYWORD()                   {return false;}
        /**
         * Both isIMPORT_KEYWORD and isID are true for this class. A dispatch that tests isID
         * before isIMPORT_KEYWORD takes the identifier path for this token, so the order of those
         * tests matters wherever both are checked.
         */
        @Override
        public final boolean isIMPORT_KEYWORD()                {return true;}
        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL()           {return false;}
        @Override
        public final boolean isORG_KEYWORD()                   {return false;}
        @Override
        public final boolean isRIGHT_CURLY()                   {return false;}
        @Override
        public final boolean isLEFT_SQUARE()                   {return false;}
        @Override
        public final boolean isCOLON_SYMBOL()                  {return false;}
        @Override
        public final boolean isBOOLEAN()                       {return false;}
        @Override
        public final boolean isOR_SYMBOL()                     {return false;}
        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()   {return false;}
        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL()            {return false;}
        @Override
        public final boolean isIN_KEYWORD()                    {return false;}
        @Override
        public final boolean isRIGHT_ROUND()                   {return false;}
        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL()           {return false;}
        @Override
        public final boolean isMINUS_SYMBOL()                  {return false;}
        @Override
        public final boolean isSEMI_COLON_SYMBOL()             {return false;}
        @Override
        public final boolean isBREAK_KEYWORD()                 {return false;}
        @Override
        public final boolean isON_KEYWORD()                    {return false;}
        @Override
        public final boolean isPLUS_SYMBOL()                   {return false;}
        @Override
        public final boolean isDOT_SHORT()                     {return false;}
        @Override
        public final boolean isREPEAT_KEYWORD()                {return false;}
        @Override
        public final boolean isCHAR()                          {return false;}
        @Override
        public final boolean isIF_KEYWORD()                    {return false;}
        @Override
        public final boolean isOPERATION_SYMBOL()              {return false;}
        @Override
        public final boolean isDOT_BYTE()                      {return false;}
        @Override
        public final boolean isCPU_PIC16_KEYWORD()             {return false;}
        @Override
        public final boolean isSUB_KEYWORD()                   {return false;}
        @Override
        public final boolean isAT_KEYWORD()                    {return false;}
        @Override
        public final boolean isASSIGNMENT()                    {return false;}
        @Override
        public final boolean isEXTERN_KEYWORD()                {return false;}
        @Override
        public final boolean isDESIGN_KEYWORD()                {return false;}
        @Override
        public final boolean isDOUBLE()                        {return false;}
        @Override
        public final boolean isFOR_KEYWORD()                   {return false;}
        @Override
        public final boolean isWHILE_KEYWORD()                 {return false;}
        @Override
        public final boolean isAMPERSAND_SYMBOL()              {return false;}
        @Override
        public final boolean isDEFINE_KEYWORD()                {return false;}
        @Override
        public final boolean isINLINE_KEYWORD()                {return false;}
        @Override
        public final boolean isADJUST_KEYWORD()                {return false;}
        @Override
        public final boolean isTRIPPLE_DOT()                   {return false;}
        @Override
        public final boolean isCOMMA_SYMBOL()                  {return false;}
        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()   {return false;}
        @Override
        public final boolean isDO_KEYWORD()                    {return false;}
        @Override
        public final boolean isSTRUCT_KEYWORD()                {return false;}
        @Override
        public final boolean isCOLON()                         {return false;}
        @Override
        public final boolean isHASH_SYMBOL()                   {return false;}
        @Override
        public final boolean isREG_POOL_KEYWORD()              {return false;}
        @Override
        public final boolean isBINARY_VALUE()                  {return false;}
        @Override
        public final boolean isUNTIL_KEYWORD()                 {return false;}
        @Override
        public final boolean isSTRING()                        {return false;}
        @Override
        public final boolean isSTAR_SYMBOL()                   {return false;}
        @Override
        public final boolean isLEFT_TRIANGLE()                 {return false;}
        @Override
        public final boolean isAT_SYMBOL()                     {return false;}
        @Override
        public final boolean isFULL_STOP_SYMBOL()              {return false;}
        @Override
        public final boolean isDOT_INT()                       {return false;}
        @Override
        public final boolean isSLASH_SYMBOL()                  {return false;}
        @Override
        public final boolean isBORROW_KEYWORD()                {return false;}
    }	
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
		
	}
   /**
    * Token implementation which represents 
    * REG_POOL_KEYWORD 
    */
   public static final class REG_POOL_KEYWORDTokenImpl
      implements ZenrorenToken
   {
      /**
       * Constructor which gets the starting line number and character number of the token.
       * 
       * @param lineNumber starting line number of the token
       * @param characterNumber starting character number of the token
       */
      public REG_POOL_KEYWORDTokenImpl(int lineNumber, int characterNumber)
      {
         // The position is stored as given with no range check. Zero or negative values pass
         // through unchanged to getLineNumber, getCharacterNumber and toString.
         lineNumber_ = lineNumber;
         // Both fields are final, so this constructor is the only place they are set. The token's
         // position cannot change after creation.
         characterNumber_ = characterNumber;
      }

      /**
       * Get the starting line number of the token.
       * 
       * @return the starting line number of the token
       */
       public final int getLineNumber()
       {
          // This returns the value given to the constructor unchanged. No numbering base is
          // applied here.
          return lineNumber_;
       }

      /**
       * Get the starting character number of the token.
       * 
       * @return the starting character number of the token
       */
       public final int getCharacterNumber()
       {
          // This returns the value given to the constructor unchanged. Whether counting starts at
          // zero or one is set by whoever builds the token.
          return characterNumber_;
       }

       /**
        * Return the elements of array token.
        * This method will always return null.
        * 
        * @return null
        */
       public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements()
       {
          // This returns null, not an empty array. A caller that walks array elements must test
          // for null first, because a keyword token has no elements and indexing the result would
          // throw.
          return null;
       }

       /**
        * Return the integer value of the token.
        * This method will always return 0.
        * 
        * @return 0
        */
       public final int getIntValue()
       {
          // The 0 is a fixed placeholder, not a parsed value. The result alone cannot show that
          // the token holds no number, so a caller should check the kind before trusting it.
          return 0;
       }

       /**
        * Return the long value of the token.
        * This method will always return 0L.
        * 
        * @return 0L
        */
       public final long getLongValue()
       {
          // The 0L is a placeholder like the int value. It would be indistinguishable from a real
          // zero if the kind were not checked first.
          return 0L;
       }

       /**
        * Return the token as a String.
        * This method will always return "regpool".
        * 
        * @return "regpool".
        */
       public final String getStringValue()
       {
          // The text is a constant of the class, so every REG_POOL_KEYWORD token reports "regpool"
          // whatever its position. The position is held only in the two fields.
          return "regpool";
       }

       /**
        * Return the boolean value of the token.
        * This method will always return false.
        * 
        * @return false
        */
       public final boolean getBooleanValue()
       {
          // The false here is a default, not a boolean value read from the input. isBOOLEAN also
          // answers false for this kind.
          return false;
       }

       /**
        * Return the double value of the token.
        * This method will always return 0.0.
        * 
        * @return 0.0
        */
       public final double getDoubleValue()
       {
          // The 0.0 is a placeholder like the other numeric accessors. This token kind carries no
          // numeric value at all.
          return 0.0;
       }

       /**
        * Return a String representation of the token.  For example: REG_POOL_KEYWORD line 44  76
        * 
        * @return String representation of the token
        */
       public final String toString()
       {
          // The string is built by concatenation with two spaces between the numbers. For line 3,
          // character 9 this gives "REG_POOL_KEYWORD line 3  9". It names the kind, not the
          // "regpool" text, so use getStringValue when the token's text is needed.
          return "REG_POOL_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
       }

      /**
       * This method can be used to determine if this token instance is an NEW_KEYWORD.
       * 
       * @return false
       */
      public final boolean isNEW_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_TRIANGLE.
       * 
       * @return false
       */
      public final boolean isRIGHT_TRIANGLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OP_ASSIGN_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOP_ASSIGN_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ROOT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isROOT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an HEX_VALUE.
       * 
       * @return false
       */
      public final boolean isHEX_VALUE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_AVR5_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_AVR5_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LOCAL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isLOCAL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_SQUARE.
       * 
       * @return false
       */
      public final boolean isRIGHT_SQUARE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_DATA.
       * 
       * @return false
       */
      public final boolean isDOT_DATA()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an EXCLAMATION_MARK_SYMBOL.
       * 
       * @return false
       */
      public final boolean isEXCLAMATION_MARK_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an GROUP_KEYWORD.
       * 
       * @return false
       */
      public final boolean isGROUP_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FUNCTION_KEYWORD.
       * 
       * @return false
       */
      public final boolean isFUNCTION_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_ROUND.
       * 
       * @return false
       */
      public final boolean isLEFT_ROUND()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOLLAR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOLLAR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LONG_INT.
       * 
       * @return false
       */
      public final boolean isLONG_INT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ID.
       * 
       * @return false
       */
      public final boolean isID()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ELSE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isELSE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an INTEGER.
       * 
       * @return false
       */
      public final boolean isINTEGER()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an QUESTION_MARK_SYMBOL.
       * 
       * @return false
       */
      public final boolean isQUESTION_MARK_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_CURLY.
       * 
       * @return false
       */
      public final boolean isLEFT_CURLY()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_6502_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_6502_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an VAR_KEYWORD.
       * 
       * @return false
       */
      public final boolean isVAR_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IMPORT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIMPORT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an MESSY_ASSIGN_SYMBOL.
       * 
       * @return false
       */
      public final boolean isMESSY_ASSIGN_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ORG_KEYWORD.
       * 
       * @return false
       */
      public final boolean isORG_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_CURLY.
       * 
       * @return false
       */
      public final boolean isRIGHT_CURLY()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_SQUARE.
       * 
       * @return false
       */
      public final boolean isLEFT_SQUARE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COLON_SYMBOL.
       * 
       * @return false
       */
      public final boolean isCOLON_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BOOLEAN.
       * 
       * @return false
       */
      public final boolean isBOOLEAN()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LOW_LEVEL_OTHER_JAVA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE_PLUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOUBLE_PLUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_ROUND.
       * 
       * @return false
       */
      public final boolean isRIGHT_ROUND()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE_MINUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOUBLE_MINUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an MINUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isMINUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SEMI_COLON_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSEMI_COLON_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BREAK_KEYWORD.
       * 
       * @return false
       */
      public final boolean isBREAK_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ON_KEYWORD.
       * 
       * @return false
       */
      public final boolean isON_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an PLUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isPLUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_SHORT.
       * 
       * @return false
       */
      public final boolean isDOT_SHORT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an REPEAT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isREPEAT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CHAR.
       * 
       * @return false
       */
      public final boolean isCHAR()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IF_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIF_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OPERATION_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOPERATION_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_BYTE.
       * 
       * @return false
       */
      public final boolean isDOT_BYTE()
        {
           // This answers false even though DOT_BYTE is declared in this same table. Each kind
           // query answers true only in the class that carries that kind's name.
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_PIC16_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_PIC16_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SUB_KEYWORD.
       * 
       * @return false
       */
      public final boolean isSUB_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isAT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ASSIGNMENT.
       * 
       * @return false
       */
      public final boolean isASSIGNMENT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an EXTERN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isEXTERN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DESIGN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDESIGN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE.
       * 
       * @return false
       */
      public final boolean isDOUBLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FOR_KEYWORD.
       * 
       * @return false
       */
      public final boolean isFOR_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an WHILE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isWHILE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AMPERSAND_SYMBOL.
       * 
       * @return false
       */
      public final boolean isAMPERSAND_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DEFINE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDEFINE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an INLINE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isINLINE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ADJUST_KEYWORD.
       * 
       * @return false
       */
      public final boolean isADJUST_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an TRIPPLE_DOT.
       * 
       * @return false
       */
      public final boolean isTRIPPLE_DOT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COMMA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isCOMMA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an TOP_LEVEL_OTHER_JAVA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DO_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDO_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STRUCT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isSTRUCT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COLON.
       * 
       * @return false
       */
      public final boolean isCOLON()
        {
           // COLON and COLON_SYMBOL are separate kinds with separate queries. Answering false here
           // says nothing about the other query, which is also false in this class.
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an HASH_SYMBOL.
       * 
       * @return false
       */
      public final boolean isHASH_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an REG_POOL_KEYWORD.
       * 
       * @return true
       */
      public final boolean isREG_POOL_KEYWORD()
        {
           // This is the only kind query in this class that answers true. A REG_POOL_KEYWORD token
           // answers false to every other kind, including its siblings DOT_BYTE and DOT_SHORT in
           // this table, so a caller may test the kinds in any order and stop at the first true
           // answer.
           return true;
        }

      /**
       * This method can be used to determine if this token instance is an BINARY_VALUE.
       * 
       * @return false
       */
      public final boolean isBINARY_VALUE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an UNTIL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isUNTIL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STRING.
       * 
       * @return false
       */
      public final boolean isSTRING()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STAR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSTAR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_TRIANGLE.
       * 
       * @return false
       */
      public final boolean isLEFT_TRIANGLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AT_SYMBOL.
       * 
       * @return false
       */
      public final boolean isAT_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FULL_STOP_SYMBOL.
       * 
       * @return false
       */
      public final boolean isFULL_STOP_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_INT.
       * 
       * @return false
       */
      public final boolean isDOT_INT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SLASH_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSLASH_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BORROW_KEYWORD.
       * 
       * @return false
       */
      public final boolean isBORROW_KEYWORD()
        {
           return false;
        }

      /**
       * Store the starting line number and character number for the token.
       */
      private final int lineNumber_;
      /**
       * With both fields final, a token holds no state beyond these two numbers. An instance can
       * be handed to many readers without copying, since nothing in the class can change it.
       */
      private final int characterNumber_;
   }

   /**
    * Token implementation which represents 
    * DOT_BYTE 
    */
   public static final class DOT_BYTETokenImpl
      implements ZenrorenToken
   {
      /**
       * Constructor which gets the starting line number and character number of the token.
       * 
       * @param lineNumber starting line number of the token
       * @param characterNumber starting character number of the token
       */
      public DOT_BYTETokenImpl(int lineNumber, int characterNumber)
      {
         // The position is stored as given with no range check. Zero or negative values pass
         // through unchanged.
         lineNumber_ = lineNumber;
         // Both fields are final and set only here, so a DOT_BYTE token keeps the position it was
         // built with.
         characterNumber_ = characterNumber;
      }

      /**
       * Get the starting line number of the token.
       * 
       * @return the starting line number of the token
       */
       public final int getLineNumber()
       {
          return lineNumber_;
       }

      /**
       * Get the starting character number of the token.
       * 
       * @return the starting character number of the token
       */
       public final int getCharacterNumber()
       {
          return characterNumber_;
       }

       /**
        * Return the elements of array token.
        * This method will always return null.
        * 
        * @return null
        */
       public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements()
       {
          // This returns null, not an empty array. A caller must check for null before reading
          // elements from a DOT_BYTE token.
          return null;
       }

       /**
        * Return the integer value of the token.
        * This method will always return 0.
        * 
        * @return 0
        */
       public final int getIntValue()
       {
          // The 0 is a fixed placeholder for a token that carries no number. It matches what
          // getLongValue and getDoubleValue return for this kind.
          return 0;
       }

       /**
        * Return the long value of the token.
        * This method will always return 0L.
        * 
        * @return 0L
        */
       public final long getLongValue()
       {
          return 0L;
       }

       /**
        * Return the token as a String.
        * This method will always return ".byte".
        * 
        * @return ".byte".
        */
       public final String getStringValue()
       {
          // The text is a constant of the class, so every DOT_BYTE token reports ".byte", leading
          // dot included, whatever its position.
          return ".byte";
       }

       /**
        * Return the boolean value of the token.
        * This method will always return false.
        * 
        * @return false
        */
       public final boolean getBooleanValue()
       {
          return false;
       }

       /**
        * Return the double value of the token.
        * This method will always return 0.0.
        * 
        * @return 0.0
        */
       public final double getDoubleValue()
       {
          return 0.0;
       }

       /**
        * Return a String representation of the token.  For example: DOT_BYTE line 44  76
        * 
        * @return String representation of the token
        */
       public final String toString()
       {
          // The string is built with two spaces between the numbers. For line 12, character 1 this
          // gives "DOT_BYTE line 12  1". It holds the kind name, not ".byte".
          return "DOT_BYTE line " + lineNumber_ + "  " + characterNumber_;
       }

      /**
       * This method can be used to determine if this token instance is an NEW_KEYWORD.
       * 
       * @return false
       */
      public final boolean isNEW_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_TRIANGLE.
       * 
       * @return false
       */
      public final boolean isRIGHT_TRIANGLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OP_ASSIGN_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOP_ASSIGN_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ROOT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isROOT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an HEX_VALUE.
       * 
       * @return false
       */
      public final boolean isHEX_VALUE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_AVR5_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_AVR5_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LOCAL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isLOCAL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_SQUARE.
       * 
       * @return false
       */
      public final boolean isRIGHT_SQUARE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_DATA.
       * 
       * @return false
       */
      public final boolean isDOT_DATA()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an EXCLAMATION_MARK_SYMBOL.
       * 
       * @return false
       */
      public final boolean isEXCLAMATION_MARK_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an GROUP_KEYWORD.
       * 
       * @return false
       */
      public final boolean isGROUP_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FUNCTION_KEYWORD.
       * 
       * @return false
       */
      public final boolean isFUNCTION_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_ROUND.
       * 
       * @return false
       */
      public final boolean isLEFT_ROUND()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOLLAR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOLLAR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LONG_INT.
       * 
       * @return false
       */
      public final boolean isLONG_INT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ID.
       * 
       * @return false
       */
      public final boolean isID()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ELSE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isELSE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an INTEGER.
       * 
       * @return false
       */
      public final boolean isINTEGER()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an QUESTION_MARK_SYMBOL.
       * 
       * @return false
       */
      public final boolean isQUESTION_MARK_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_CURLY.
       * 
       * @return false
       */
      public final boolean isLEFT_CURLY()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_6502_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_6502_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an VAR_KEYWORD.
       * 
       * @return false
       */
      public final boolean isVAR_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IMPORT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIMPORT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an MESSY_ASSIGN_SYMBOL.
       * 
       * @return false
       */
      public final boolean isMESSY_ASSIGN_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ORG_KEYWORD.
       * 
       * @return false
       */
      public final boolean isORG_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_CURLY.
       * 
       * @return false
       */
      public final boolean isRIGHT_CURLY()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_SQUARE.
       * 
       * @return false
       */
      public final boolean isLEFT_SQUARE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COLON_SYMBOL.
       * 
       * @return false
       */
      public final boolean isCOLON_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BOOLEAN.
       * 
       * @return false
       */
      public final boolean isBOOLEAN()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LOW_LEVEL_OTHER_JAVA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE_PLUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOUBLE_PLUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_ROUND.
       * 
       * @return false
       */
      public final boolean isRIGHT_ROUND()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE_MINUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOUBLE_MINUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an MINUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isMINUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SEMI_COLON_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSEMI_COLON_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BREAK_KEYWORD.
       * 
       * @return false
       */
      public final boolean isBREAK_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ON_KEYWORD.
       * 
       * @return false
       */
      public final boolean isON_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an PLUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isPLUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_SHORT.
       * 
       * @return false
       */
      public final boolean isDOT_SHORT()
        {
           // A DOT_BYTE token never reports itself as DOT_SHORT. The ".byte" and ".short" kinds
           // are told apart by this pair of answers, not by their text.
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an REPEAT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isREPEAT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CHAR.
       * 
       * @return false
       */
      public final boolean isCHAR()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IF_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIF_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OPERATION_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOPERATION_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_BYTE.
       * 
       * @return true
       */
      public final boolean isDOT_BYTE()
        {
           // This is the only kind query in this class that answers true. Every other query,
           // including isDOT_SHORT and isREG_POOL_KEYWORD, answers false, so exactly one kind is
           // reported for a DOT_BYTE token.
           return true;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_PIC16_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_PIC16_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SUB_KEYWORD.
       * 
       * @return false
       */
      public final boolean isSUB_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isAT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ASSIGNMENT.
       * 
       * @return false
       */
      public final boolean isASSIGNMENT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an EXTERN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isEXTERN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DESIGN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDESIGN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE.
       * 
       * @return false
       */
      public final boolean isDOUBLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FOR_KEYWORD.
       * 
       * @return false
       */
      public final boolean isFOR_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an WHILE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isWHILE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AMPERSAND_SYMBOL.
       * 
       * @return false
       */
      public final boolean isAMPERSAND_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DEFINE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDEFINE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an INLINE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isINLINE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ADJUST_KEYWORD.
       * 
       * @return false
       */
      public final boolean isADJUST_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an TRIPPLE_DOT.
       * 
       * @return false
       */
      public final boolean isTRIPPLE_DOT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COMMA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isCOMMA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an TOP_LEVEL_OTHER_JAVA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DO_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDO_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STRUCT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isSTRUCT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COLON.
       * 
       * @return false
       */
      public final boolean isCOLON()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an HASH_SYMBOL.
       * 
       * @return false
       */
      public final boolean isHASH_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an REG_POOL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isREG_POOL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BINARY_VALUE.
       * 
       * @return false
       */
      public final boolean isBINARY_VALUE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an UNTIL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isUNTIL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STRING.
       * 
       * @return false
       */
      public final boolean isSTRING()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STAR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSTAR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_TRIANGLE.
       * 
       * @return false
       */
      public final boolean isLEFT_TRIANGLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AT_SYMBOL.
       * 
       * @return false
       */
      public final boolean isAT_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FULL_STOP_SYMBOL.
       * 
       * @return false
       */
      public final boolean isFULL_STOP_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_INT.
       * 
       * @return false
       */
      public final boolean isDOT_INT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SLASH_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSLASH_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BORROW_KEYWORD.
       * 
       * @return false
       */
      public final boolean isBORROW_KEYWORD()
        {
           return false;
        }

      /**
       * Store the starting line number and character number for the token.
       */
      private final int lineNumber_;
      /**
       * With both fields final, a DOT_BYTE token holds no state beyond its start position.
       */
      private final int characterNumber_;
   }

   /**
    * Token implementation which represents 
    * DOT_SHORT 
    */
   public static final class DOT_SHORTTokenImpl
      implements ZenrorenToken
   {
      /**
       * Constructor which gets the starting line number and character number of the token.
       * 
       * @param lineNumber starting line number of the token
       * @param characterNumber starting character number of the token
       */
      public DOT_SHORTTokenImpl(int lineNumber, int characterNumber)
      {
         // The position is stored as given with no range check. Zero or negative values pass
         // through unchanged.
         lineNumber_ = lineNumber;
         // Both fields are final and set only here, so a DOT_SHORT token keeps the position it was
         // built with.
         characterNumber_ = characterNumber;
      }

      /**
       * Get the starting line number of the token.
       * 
       * @return the starting line number of the token
       */
       public final int getLineNumber()
       {
          return lineNumber_;
       }

      /**
       * Get the starting character number of the token.
       * 
       * @return the starting character number of the token
       */
       public final int getCharacterNumber()
       {
          return characterNumber_;
       }

       /**
        * Return the elements of array token.
        * This method will always return null.
        * 
        * @return null
        */
       public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements()
       {
          // This returns null, not an empty array. A caller must check for null before reading
          // elements from a DOT_SHORT token.
          return null;
       }

       /**
        * Return the integer value of the token.
        * This method will always return 0.
        * 
        * @return 0
        */
       public final int getIntValue()
       {
          // The 0 is a fixed placeholder for a token that carries no number. Check the kind before
          // treating it as data.
          return 0;
       }

       /**
        * Return the long value of the token.
        * This method will always return 0L.
        * 
        * @return 0L
        */
       public final long getLongValue()
       {
          return 0L;
       }

       /**
        * Return the token as a String.
        * This method will always return ".short".
        * 
        * @return ".short".
        */
       public final String getStringValue()
       {
          // The text is a constant of the class, so every DOT_SHORT token reports ".short",
          // leading dot included, whatever its position.
          return ".short";
       }

       /**
        * Return the boolean value of the token.
        * This method will always return false.
        * 
        * @return false
        */
       public final boolean getBooleanValue()
       {
          return false;
       }

       /**
        * Return the double value of the token.
        * This method will always return 0.0.
        * 
        * @return 0.0
        */
       public final double getDoubleValue()
       {
          return 0.0;
       }

       /**
        * Return a String representation of the token.  For example: DOT_SHORT line 44  76
        * 
        * @return String representation of the token
        */
       public final String toString()
       {
          // The string is built with two spaces between the numbers. For line 7, character 20 this
          // gives "DOT_SHORT line 7  20". It holds the kind name, not ".short".
          return "DOT_SHORT line " + lineNumber_ + "  " + characterNumber_;
       }

      /**
       * This method can be used to determine if this token instance is an NEW_KEYWORD.
       * 
       * @return false
       */
      public final boolean isNEW_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_TRIANGLE.
       * 
       * @return false
       */
      public final boolean isRIGHT_TRIANGLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OP_ASSIGN_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOP_ASSIGN_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ROOT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isROOT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an HEX_VALUE.
       * 
       * @return false
       */
      public final boolean isHEX_VALUE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_AVR5_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_AVR5_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LOCAL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isLOCAL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_SQUARE.
       * 
       * @return false
       */
      public final boolean isRIGHT_SQUARE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_DATA.
       * 
       * @return false
       */
      public final boolean isDOT_DATA()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an EXCLAMATION_MARK_SYMBOL.
       * 
       * @return false
       */
      public final boolean isEXCLAMATION_MARK_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an GROUP_KEYWORD.
       * 
       * @return false
       */
      public final boolean isGROUP_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FUNCTION_KEYWORD.
       * 
       * @return false
       */
      public final boolean isFUNCTION_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_ROUND.
       * 
       * @return false
       */
      public final boolean isLEFT_ROUND()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOLLAR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOLLAR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LONG_INT.
       * 
       * @return false
       */
      public final boolean isLONG_INT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ID.
       * 
       * @return false
       */
      public final boolean isID()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ELSE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isELSE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an INTEGER.
       * 
       * @return false
       */
      public final boolean isINTEGER()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an QUESTION_MARK_SYMBOL.
       * 
       * @return false
       */
      public final boolean isQUESTION_MARK_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_CURLY.
       * 
       * @return false
       */
      public final boolean isLEFT_CURLY()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_6502_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_6502_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an VAR_KEYWORD.
       * 
       * @return false
       */
      public final boolean isVAR_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IMPORT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIMPORT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an MESSY_ASSIGN_SYMBOL.
       * 
       * @return false
       */
      public final boolean isMESSY_ASSIGN_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ORG_KEYWORD.
       * 
       * @return false
       */
      public final boolean isORG_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_CURLY.
       * 
       * @return false
       */
      public final boolean isRIGHT_CURLY()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_SQUARE.
       * 
       * @return false
       */
      public final boolean isLEFT_SQUARE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COLON_SYMBOL.
       * 
       * @return false
       */
      public final boolean isCOLON_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BOOLEAN.
       * 
       * @return false
       */
      public final boolean isBOOLEAN()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LOW_LEVEL_OTHER_JAVA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE_PLUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOUBLE_PLUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_ROUND.
       * 
       * @return false
       */
      public final boolean isRIGHT_ROUND()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE_MINUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOUBLE_MINUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an MINUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isMINUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SEMI_COLON_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSEMI_COLON_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BREAK_KEYWORD.
       * 
       * @return false
       */
      public final boolean isBREAK_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ON_KEYWORD.
       * 
       * @return false
       */
      public final boolean isON_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an PLUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isPLUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_SHORT.
       * 
       * @return true
       */
      public final boolean isDOT_SHORT()
        {
           // This is the only kind query in this class that answers true. A DOT_SHORT token
           // answers false to isDOT_BYTE and to every other kind, so the two data-size kinds never
           // overlap.
           return true;
        }

      /**
       * This method can be used to determine if this token instance is an REPEAT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isREPEAT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CHAR.
       * 
       * @return false
       */
      public final boolean isCHAR()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IF_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIF_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OPERATION_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOPERATION_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_BYTE.
       * 
       * @return false
       */
      public final boolean isDOT_BYTE()
        {
           // A DOT_SHORT token never reports itself as DOT_BYTE, which mirrors the answer DOT_BYTE
           // gives to isDOT_SHORT.
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_PIC16_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_PIC16_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SUB_KEYWORD.
       * 
       * @return false
       */
      public final boolean isSUB_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isAT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ASSIGNMENT.
       * 
       * @return false
       */
      public final boolean isASSIGNMENT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an EXTERN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isEXTERN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DESIGN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDESIGN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE.
       * 
       * @return false
       */
      public final boolean isDOUBLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FOR_KEYWORD.
       * 
       * @return false
       */
      public final boolean isFOR_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an WHILE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isWHILE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AMPERSAND_SYMBOL.
       * 
       * @return false
       */
      public final boolean isAMPERSAND_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DEFINE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDEFINE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an INLINE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isINLINE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ADJUST_KEYWORD.
       * 
       * @return false
       */
      public final boolean isADJUST_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an TRIPPLE_DOT.
       * 
       * @return false
       */
      public final boolean isTRIPPLE_DOT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COMMA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isCOMMA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an TOP_LEVEL_OTHER_JAVA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DO_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDO_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STRUCT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isSTRUCT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COLON.
       * 
       * @return false
       */
      public final boolean isCOLON()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an HASH_SYMBOL.
       * 
       * @return false
       */
      public final boolean isHASH_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an REG_POOL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isREG_POOL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BINARY_VALUE.
       * 
       * @return false
       */
      public final boolean isBINARY_VALUE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an UNTIL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isUNTIL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STRING.
       * 
       * @return false
       */
      public final boolean isSTRING()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STAR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSTAR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_TRIANGLE.
       * 
       * @return false
       */
      public final boolean isLEFT_TRIANGLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AT_SYMBOL.
       * 
       * @return false
       */
      public final boolean isAT_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FULL_STOP_SYMBOL.
       * 
       * @return false
       */
      public final boolean isFULL_STOP_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_INT.
       * 
       * @return false
       */
      public final boolean isDOT_INT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SLASH_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSLASH_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BORROW_KEYWORD.
       * 
       * @return false
       */
      public final boolean isBORROW_KEYWORD()
        {
           return false;
        }

      /**
       * Store the starting line number and character number for the token.
       */
      private final int lineNumber_;
      /**
       * With both fields final, a DOT_SHORT token holds no state beyond its start position.
       */
      private final int characterNumber_;
   }

    /**
     * This is an immutable token of kind DOT_SHORT whose text is always ".word". Both fields are
     * final and nothing else holds state, so one instance gives the same answers for its whole
     * life and can be passed around freely.
     */
    public static final class DOT_SHORTTokenImpl_1
            implements ZenrorenToken {

        /**
         * Final fields make each token fixed at construction, so the position cannot drift after
         * the token is made.
         */
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Both positions are stored exactly as given. No range check is made, so zero or negative
         * numbers come back unchanged from the getters and from toString().
         */
        public DOT_SHORTTokenImpl_1(final int lineNumber, final int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        public final BaseToken[] getArrayElements() {
            // This returns null, not an empty array, so a caller that loops over the elements must
            // test for null first or it will throw.
            return null;
        }

        public final int getIntValue() {
            // The value getters here all return fixed zeros, false or null, because this token
            // carries only its directive text. A 0 from getIntValue() is not a parsed number and
            // must not be taken as one.
            return 0;
        }

        public final long getLongValue() {
            return (long) 0;
        }

        public final String getStringValue() {
            // The kind is DOT_SHORT but the text is ".word". Code that branches on isDOT_SHORT()
            // treats this token like any other DOT_SHORT token. Only this string shows which
            // directive was written in the source.
            return ".word";
        }

        public final boolean getBooleanValue() {
            // This false is a fixed answer for a text-only token, not a parsed value.
            return false;
        }

        public final double getDoubleValue() {
            return 0.0;
        }


        public final String toString() {
            // This prints the kind, not the text, so ".word" never appears here. Line 3 and
            // character 7 give "DOT_SHORT line 3  7", with two spaces before the character number;
            // anything that splits this output must allow for that gap.
            return "DOT_SHORT line " + lineNumber_ + "  " + characterNumber_;
        }

        public final boolean isNEW_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        public final boolean isOP_ASSIGN_SYMBOL() {
            return false;
        }

        public final boolean isROOT_KEYWORD() {
            return false;
        }

        public final boolean isHEX_VALUE() {
            return false;
        }

        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        public final boolean isDOT_DATA() {
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        public final boolean isFUNCTION_KEYWORD() {
            return false;
        }

        public final boolean isLEFT_ROUND() {
            return false;
        }

        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        public final boolean isLONG_INT() {
            return false;
        }

        public final boolean isID() {
            return false;
        }

        public final boolean isELSE_KEYWORD() {
            return false;
        }

        public final boolean isINTEGER() {
            return false;
        }

        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_CURLY() {
            return false;
        }

        public final boolean isCPU_6502_KEYWORD() {
            return false;
        }

        public final boolean isVAR_KEYWORD() {
            return false;
        }

        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return false;
        }

        public final boolean isORG_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_CURLY() {
            return false;
        }

        public final boolean isLEFT_SQUARE() {
            return false;
        }

        public final boolean isCOLON_SYMBOL() {
            return false;
        }

        public final boolean isBOOLEAN() {
            return false;
        }

        public final boolean isOR_SYMBOL() {
            return false;
        }

        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        public final boolean isIN_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_ROUND() {
            return false;
        }

        public final boolean isDOUBLE_MINUS_SYMBOL() {
            return false;
        }

        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        public final boolean isON_KEYWORD() {
            return false;
        }

        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        public final boolean isDOT_SHORT() {
            // This is the only predicate in this class that returns true. Every other is-method
            // answers false, so a chain of kind tests settles on exactly one kind for this token.
            return true;
        }

        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        public final boolean isCHAR() {
            return false;
        }

        public final boolean isIF_KEYWORD() {
            return false;
        }

        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        public final boolean isDOT_BYTE() {
            return false;
        }

        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        public final boolean isSUB_KEYWORD() {
            return false;
        }

        public final boolean isAT_KEYWORD() {
            return false;
        }

        public final boolean isASSIGNMENT() {
            return false;
        }

        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE() {
            return false;
        }

        public final boolean isFOR_KEYWORD() {
            return false;
        }

        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        public final boolean isADJUST_KEYWORD() {
            return false;
        }

        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        public final boolean isDO_KEYWORD() {
            return false;
        }

        public final boolean isSTRUCT_KEYWORD() {
            return false;
        }

        public final boolean isCOLON() {
            return false;
        }

        public final boolean isHASH_SYMBOL() {
            return false;
        }

        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        public final boolean isBINARY_VALUE() {
            return false;
        }

        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        public final boolean isSTRING() {
            return false;
        }

        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        public final boolean isAT_SYMBOL() {
            return false;
        }

        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        public final boolean isDOT_INT() {
            return false;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        public final boolean isBORROW_KEYWORD() {
            return false;
        }

    }

    /**
     * This is an immutable token of kind DOT_INT whose text is always ".int". It shares its kind
     * and its toString() label with DOT_INTTokenImpl_1 and differs only in getStringValue().
     */
    public static final class DOT_INTTokenImpl
            implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * The positions are kept unchanged with no range check, so whatever the caller passes is
         * what getLineNumber() and getCharacterNumber() return.
         */
        public DOT_INTTokenImpl(final int lineNumber, final int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        public final BaseToken[] getArrayElements() {
            // This is null rather than an empty array, the same as in the other token classes, so
            // callers must check before walking the elements.
            return null;
        }

        public final int getIntValue() {
            // As in the other classes, this 0 is a fixed answer for a text-only token, not a value
            // read from the source.
            return 0;
        }

        public final long getLongValue() {
            return (long) 0;
        }

        public final String getStringValue() {
            // The text is ".int", while DOT_INTTokenImpl_1 reports the same DOT_INT kind with
            // ".quad". Changing either string changes what callers see for that spelling only, not
            // the kind.
            return ".int";
        }

        public final boolean getBooleanValue() {
            // There is no boolean value behind this token, so false is a fixed answer and not a
            // reading of the source text.
            return false;
        }

        public final double getDoubleValue() {
            return 0.0;
        }


        public final String toString() {
            return "DOT_INT line " + lineNumber_ + "  " + characterNumber_;
        }

        public final boolean isNEW_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        public final boolean isOP_ASSIGN_SYMBOL() {
            return false;
        }

        public final boolean isROOT_KEYWORD() {
            return false;
        }

        public final boolean isHEX_VALUE() {
            return false;
        }

        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        public final boolean isDOT_DATA() {
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        public final boolean isFUNCTION_KEYWORD() {
            return false;
        }

        public final boolean isLEFT_ROUND() {
            return false;
        }

        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        public final boolean isLONG_INT() {
            return false;
        }

        public final boolean isID() {
            return false;
        }

        public final boolean isELSE_KEYWORD() {
            return false;
        }

        public final boolean isINTEGER() {
            return false;
        }

        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_CURLY() {
            return false;
        }

        public final boolean isCPU_6502_KEYWORD() {
            return false;
        }

        public final boolean isVAR_KEYWORD() {
            return false;
        }

        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return false;
        }

        public final boolean isORG_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_CURLY() {
            return false;
        }

        public final boolean isLEFT_SQUARE() {
            return false;
        }

        public final boolean isCOLON_SYMBOL() {
            return false;
        }

        public final boolean isBOOLEAN() {
            return false;
        }

        public final boolean isOR_SYMBOL() {
            return false;
        }

        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        public final boolean isIN_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_ROUND() {
            return false;
        }

        public final boolean isDOUBLE_MINUS_SYMBOL() {
            return false;
        }

        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        public final boolean isON_KEYWORD() {
            return false;
        }

        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        public final boolean isDOT_SHORT() {
            return false;
        }

        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        public final boolean isCHAR() {
            return false;
        }

        public final boolean isIF_KEYWORD() {
            return false;
        }

        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        public final boolean isDOT_BYTE() {
            return false;
        }

        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        public final boolean isSUB_KEYWORD() {
            return false;
        }

        public final boolean isAT_KEYWORD() {
            return false;
        }

        public final boolean isASSIGNMENT() {
            return false;
        }

        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE() {
            return false;
        }

        public final boolean isFOR_KEYWORD() {
            return false;
        }

        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        public final boolean isADJUST_KEYWORD() {
            return false;
        }

        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        public final boolean isDO_KEYWORD() {
            return false;
        }

        public final boolean isSTRUCT_KEYWORD() {
            return false;
        }

        public final boolean isCOLON() {
            return false;
        }

        public final boolean isHASH_SYMBOL() {
            return false;
        }

        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        public final boolean isBINARY_VALUE() {
            return false;
        }

        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        public final boolean isSTRING() {
            return false;
        }

        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        public final boolean isAT_SYMBOL() {
            return false;
        }

        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        public final boolean isDOT_INT() {
            // This is the only predicate here that returns true. DOT_INTTokenImpl_1 answers true
            // to the same test, so the kind alone does not fix the spelling.
            return true;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        public final boolean isBORROW_KEYWORD() {
            return false;
        }

    }

    /**
     * This is an immutable token of kind DOT_INT whose text is always ".quad". Kind tests and
     * toString() match DOT_INTTokenImpl, so only getStringValue() reveals which directive was
     * read.
     */
    public static final class DOT_INTTokenImpl_1
            implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * The positions are kept unchanged with no range check, the same as in the other token
         * classes here.
         */
        public DOT_INTTokenImpl_1(final int lineNumber, final int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        public final BaseToken[] getArrayElements() {
            // This is null, not an empty array; a caller that loops over the elements must guard
            // against it.
            return null;
        }

        public final int getIntValue() {
            // This is a fixed 0 like the other value getters; ".quad" carries no number of its own
            // here.
            return 0;
        }

        public final long getLongValue() {
            return (long) 0;
        }

        public final String getStringValue() {
            // This class and DOT_INTTokenImpl both answer true to isDOT_INT() and both print
            // "DOT_INT" from toString(). This string, ".quad" here and ".int" there, is the only
            // member that tells the two apart, so a caller that needs the width must read it
            // rather than the kind test.
            return ".quad";
        }

        public final boolean getBooleanValue() {
            // This false is a fixed answer, since the token carries no boolean of its own.
            return false;
        }

        public final double getDoubleValue() {
            return 0.0;
        }


        public final String toString() {
            // This label is identical to the one in DOT_INTTokenImpl, so a printed token does not
            // show whether ".int" or ".quad" was read. For example, line 4 and character 9 give
            // "DOT_INT line 4  9" for both classes.
            return "DOT_INT line " + lineNumber_ + "  " + characterNumber_;
        }

        public final boolean isNEW_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        public final boolean isOP_ASSIGN_SYMBOL() {
            return false;
        }

        public final boolean isROOT_KEYWORD() {
            return false;
        }

        public final boolean isHEX_VALUE() {
            return false;
        }

        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        public final boolean isDOT_DATA() {
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        public final boolean isFUNCTION_KEYWORD() {
            return false;
        }

        public final boolean isLEFT_ROUND() {
            return false;
        }

        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        public final boolean isLONG_INT() {
            return false;
        }

        public final boolean isID() {
            return false;
        }

        public final boolean isELSE_KEYWORD() {
            return false;
        }

        public final boolean isINTEGER() {
            return false;
        }

        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_CURLY() {
            return false;
        }

        public final boolean isCPU_6502_KEYWORD() {
            return false;
        }

        public final boolean isVAR_KEYWORD() {
            return false;
        }

        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return false;
        }

        public final boolean isORG_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_CURLY() {
            return false;
        }

        public final boolean isLEFT_SQUARE() {
            return false;
        }

        public final boolean isCOLON_SYMBOL() {
            return false;
        }

        public final boolean isBOOLEAN() {
            return false;
        }

        public final boolean isOR_SYMBOL() {
            return false;
        }

        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        public final boolean isIN_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_ROUND() {
            return false;
        }

        public final boolean isDOUBLE_MINUS_SYMBOL() {
            return false;
        }

        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        public final boolean isON_KEYWORD() {
            return false;
        }

        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        public final boolean isDOT_SHORT() {
            return false;
        }

        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        public final boolean isCHAR() {
            return false;
        }

        public final boolean isIF_KEYWORD() {
            return false;
        }

        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        public final boolean isDOT_BYTE() {
            return false;
        }

        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        public final boolean isSUB_KEYWORD() {
            return false;
        }

        public final boolean isAT_KEYWORD() {
            return false;
        }

        public final boolean isASSIGNMENT() {
            return false;
        }

        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE() {
            return false;
        }

        public final boolean isFOR_KEYWORD() {
            return false;
        }

        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        public final boolean isADJUST_KEYWORD() {
            return false;
        }

        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        public final boolean isDO_KEYWORD() {
            return false;
        }

        public final boolean isSTRUCT_KEYWORD() {
            return false;
        }

        public final boolean isCOLON() {
            return false;
        }

        public final boolean isHASH_SYMBOL() {
            return false;
        }

        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        public final boolean isBINARY_VALUE() {
            return false;
        }

        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        public final boolean isSTRING() {
            return false;
        }

        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        public final boolean isAT_SYMBOL() {
            return false;
        }

        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        public final boolean isDOT_INT() {
            // This is the only predicate here that returns true, and it is the same one
            // DOT_INTTokenImpl answers true to. Callers that test kinds cannot separate ".quad"
            // from ".int" this way.
            return true;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        public final boolean isBORROW_KEYWORD() {
            return false;
        }

    }
    
    /**
     * Token for the `.data` directive. Its text and kind are fixed; only the position varies
     * between instances. Of all the kind tests below, only isDOT_DATA answers true.
     */
    public static final class DOT_DATATokenImpl implements ZenrorenToken
    {
        /**
         * Both position fields are final, so a token never changes after construction and one
         * instance can be shared by any number of readers.
         */
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * Positions are stored exactly as given, with no range check. Zero or negative values pass
         * through unchanged to the getters and to toString.
         */
        public DOT_DATATokenImpl(int inLineNumber,int inCharacterNumber)
        {
            lineNumber_=inLineNumber;
            characterNumber_=inCharacterNumber;
        }
        public final int getLineNumber()
        {
            return(lineNumber_);
        }
        public final int getCharacterNumber()
        {
            return(characterNumber_);
        }
        public final BaseToken[] getArrayElements()
        {
            // This returns null rather than an empty array, so a caller walking array elements
            // must test for null before iterating.
            return(null);
        }
        /**
         * These four value getters return fixed defaults (0, 0, false, 0.0). They are not parsed
         * from the token text, so a zero here means only "no value for this kind".
         */
        public final int getIntValue()
        {
            return(0);
        }
        public final long getLongValue()
        {
            return(0);
        }
        public final String getStringValue()
        {
            // The leading dot is part of the text. The same string is returned for every instance,
            // whatever its position.
            return(".data");
        }
        public final boolean getBooleanValue()
        {
            return(false);
        }
        public final double getDoubleValue()
        {
            return(0.0);
        }
        public final String toString()
        {
            // The line number is labelled but the character number is not, and two spaces separate
            // them. For example, line 3, character 7 gives "DOT_DATA line 3  7".
            return("DOT_DATA line "+lineNumber_+"  "+characterNumber_);
        }
        /**
         * Every class here lists the kind tests in the same order. A kind added to ZenrorenToken
         * therefore needs a matching method in each class: true in its own class and false in all
         * the others.
         */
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
        /**
         * This is the one kind test that answers true for this class. Code that dispatches on kind
         * relies on exactly one test being true.
         */
        public final boolean isDOT_DATA()
        {
            return(true);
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
        /**
         * The DOT_SHORT, DOT_BYTE and DOT_INT tests stay false here. Only the data directive is
         * reported by this class.
         */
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
        /**
         * COLON and COLON_SYMBOL are separate tests, and both are false for this token.
         */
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
        /**
         * This stays false even though the text starts with a dot. A caller must not treat a
         * directive as a full stop.
         */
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
     * Token for the `local` keyword. Its text and kind are fixed, and only isLOCAL_KEYWORD answers
     * true.
     */
    public static final class LOCAL_KEYWORDTokenImpl implements ZenrorenToken
    {
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * Positions are taken as given, with no check, just as in the other token classes here.
         */
        public LOCAL_KEYWORDTokenImpl(int inLineNumber,int inCharacterNumber)
        {
            lineNumber_=inLineNumber;
            characterNumber_=inCharacterNumber;
        }
        public final int getLineNumber()
        {
            return(lineNumber_);
        }
        public final int getCharacterNumber()
        {
            return(characterNumber_);
        }
        public final BaseToken[] getArrayElements()
        {
            // Like the other kinds here, this returns null rather than an empty array.
            return(null);
        }
        public final int getIntValue()
        {
            return(0);
        }
        public final long getLongValue()
        {
            return(0);
        }
        public final String getStringValue()
        {
            // The keyword text is lower case and identical for every instance.
            return("local");
        }
        public final boolean getBooleanValue()
        {
            return(false);
        }
        public final double getDoubleValue()
        {
            return(0.0);
        }
        public final String toString()
        {
            // The format has two spaces before the unlabelled character number. For example, line
            // 12, character 4 gives "LOCAL_KEYWORD line 12  4".
            return("LOCAL_KEYWORD line "+lineNumber_+"  "+characterNumber_);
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
        /**
         * This is the single true kind test for this class.
         */
        public final boolean isLOCAL_KEYWORD()
        {
            return(true);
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
         * The keyword is not also reported as an identifier. A caller that accepts any ID will not
         * accept this token.
         */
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
     * Token for the `else` keyword. Its text and kind are fixed, and only isELSE_KEYWORD answers
     * true.
     */
    public static final class ELSE_KEYWORDTokenImpl implements ZenrorenToken
    {
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * Positions are taken as given, with no check, matching the other token classes here.
         */
        public ELSE_KEYWORDTokenImpl(int inLineNumber,int inCharacterNumber)
        {
            lineNumber_=inLineNumber;
            characterNumber_=inCharacterNumber;
        }
        public final int getLineNumber()
        {
            return(lineNumber_);
        }
        public final int getCharacterNumber()
        {
            return(characterNumber_);
        }
        public final BaseToken[] getArrayElements()
        {
            // This returns null, not an empty array, as in every class shown.
            return(null);
        }
        public final int getIntValue()
        {
            return(0);
        }
        public final long getLongValue()
        {
            return(0);
        }
        public final String getStringValue()
        {
            // The keyword text is lower case and identical for every instance.
            return("else");
        }
        public final boolean getBooleanValue()
        {
            return(false);
        }
        public final double getDoubleValue()
        {
            return(0.0);
        }
        public final String toString()
        {
            // The format has two spaces before the unlabelled character number. For example, line
            // 5, character 1 gives "ELSE_KEYWORD line 5  1".
            return("ELSE_KEYWORD line "+lineNumber_+"  "+characterNumber_);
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
         * An `else` is not also reported as an identifier.
         */
        public final boolean isID()
        {
            return(false);
        }
        /**
         * This is the single true kind test for this class.
         */
        public final boolean isELSE_KEYWORD()
        {
            return(true);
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
        /**
         * This stays false even though `if` and `else` are often handled together, so each must be
         * tested separately.
         */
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

    /**
     * Token for the struct keyword at one source position. Both fields are final and there are no
     * setters, so an instance never changes after construction. It carries nothing beyond its
     * position, its kind and the fixed text "struct".
     */
    public static final class STRUCT_KEYWORDTokenImpl implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * The position is stored as given with no range check. Zero or negative values pass
         * unchanged to getLineNumber, getCharacterNumber and toString.
         */
        public STRUCT_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final int getLineNumber() {
            return this.lineNumber_;
        }

        @Override
        public final int getCharacterNumber() {
            return this.characterNumber_;
        }

        @Override
        public final BaseToken[] getArrayElements() {
            // Returns null rather than an empty array because a keyword has no elements. A caller
            // that iterates the result of any token without checking the kind first must check for
            // null.
            return null;
        }

        @Override
        public final int getIntValue() {
            // A keyword carries no numeric value, so this and the other value getters answer 0,
            // 0L, 0.0 or false. A caller cannot tell this 0 from a literal zero without first
            // checking the token kind.
            return 0;
        }

        @Override
        public final long getLongValue() {
            return 0;
        }

        @Override
        public final String getStringValue() {
            // The text is fixed and not read from the source. Every STRUCT token gives the same
            // string, and only the line and character numbers tell two of them apart.
            return "struct";
        }

        @Override
        public final boolean getBooleanValue() {
            // False is a placeholder, not a parsed boolean literal. isBOOLEAN answers false for
            // this class, and that is what marks the value as meaningless.
            return false;
        }

        @Override
        public final double getDoubleValue() {
            // Constant zero. isDOUBLE answers false here, so callers should not read this as a
            // literal.
            return 0d;
        }

        @Override
        public final String toString() {
            // Gives, for example, "STRUCT_KEYWORD line 12  5": the kind name, the line, then two
            // spaces and the character number, with no label on the second number.
            return "STRUCT_KEYWORD line " + this.lineNumber_ + "  " + this.characterNumber_;
        }

        /**
         * The kind checks from here down cover every token kind the interface declares, each
         * answering false except isID and this class's own keyword. A new kind added to the
         * interface without a default needs a method here and in every other token class.
         */
        @Override
        public final boolean isNEW_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isROOT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isHEX_VALUE() {
            return false;
        }

        @Override
        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isDOT_DATA() {
            return false;
        }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFUNCTION_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_ROUND() {
            return false;
        }

        @Override
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLONG_INT() {
            return false;
        }

        /**
         * Keyword tokens answer true here as well as to their own kind check. A grammar rule that
         * asks only for an identifier will therefore accept "struct" at this point, and only
         * isSTRUCT_KEYWORD tells the two apart. Rules that must reject keywords as names need to
         * test the keyword check too.
         */
        @Override
        public final boolean isID() {
            return true;
        }

        @Override
        public final boolean isELSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isINTEGER() {
            return false;
        }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_CURLY() {
            return false;
        }

        @Override
        public final boolean isCPU_6502_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isVAR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isORG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_CURLY() {
            return false;
        }

        @Override
        public final boolean isLEFT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isCOLON_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isBOOLEAN() {
            return false;
        }

        @Override
        public final boolean isOR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isIN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_ROUND() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isON_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_SHORT() {
            return false;
        }

        @Override
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCHAR() {
            return false;
        }

        @Override
        public final boolean isIF_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_BYTE() {
            return false;
        }

        @Override
        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSUB_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isASSIGNMENT() {
            return false;
        }

        @Override
        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE() {
            return false;
        }

        @Override
        public final boolean isFOR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isADJUST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        @Override
        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDO_KEYWORD() {
            return false;
        }

        /**
         * This and isID are the only two kind checks in this class that answer true. Every other
         * check answers false, so a parser switching on the first true check must test the keyword
         * before isID.
         */
        @Override
        public final boolean isSTRUCT_KEYWORD() {
            return true;
        }

        @Override
        public final boolean isCOLON() {
            return false;
        }

        @Override
        public final boolean isHASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBINARY_VALUE() {
            return false;
        }

        @Override
        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTRING() {
            return false;
        }

        @Override
        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isAT_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_INT() {
            return false;
        }

        @Override
        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isBORROW_KEYWORD() {
            return false;
        }
    }

    /**
     * Token for the for keyword at one source position. It holds only the position in final
     * fields, so it cannot change once built. Its kind and text are fixed by the class.
     */
    public static final class FOR_KEYWORDTokenImpl implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Stores the position unchecked. Whatever numbering the caller uses, whether starting from
         * zero or one, is carried through as is.
         */
        public FOR_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final int getLineNumber() {
            return this.lineNumber_;
        }

        @Override
        public final int getCharacterNumber() {
            return this.characterNumber_;
        }

        @Override
        public final BaseToken[] getArrayElements() {
            // Null, not an empty array. Iterating the result without a null check throws for this
            // token.
            return null;
        }

        @Override
        public final int getIntValue() {
            // Constant 0. It is not a parsed value, so check the kind before trusting it.
            return 0;
        }

        @Override
        public final long getLongValue() {
            return 0;
        }

        @Override
        public final String getStringValue() {
            // A constant, so the text never reflects how the source spelled the word. Position is
            // the only thing that differs between two FOR tokens.
            return "for";
        }

        @Override
        public final boolean getBooleanValue() {
            return false;
        }

        @Override
        public final double getDoubleValue() {
            return 0d;
        }

        @Override
        public final String toString() {
            // Same layout as the other keyword classes: "FOR_KEYWORD line 3  0" for line 3,
            // character 0, with two spaces before the character number.
            return "FOR_KEYWORD line " + this.lineNumber_ + "  " + this.characterNumber_;
        }

        /**
         * Same block of kind checks as the other keyword classes. Only isID and isFOR_KEYWORD
         * differ from false.
         */
        @Override
        public final boolean isNEW_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isROOT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isHEX_VALUE() {
            return false;
        }

        @Override
        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isDOT_DATA() {
            return false;
        }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFUNCTION_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_ROUND() {
            return false;
        }

        @Override
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLONG_INT() {
            return false;
        }

        /**
         * As with the other keyword classes, this answers true, so "for" passes any check that
         * asks only for an identifier. Test isFOR_KEYWORD to tell the keyword from a plain name.
         */
        @Override
        public final boolean isID() {
            return true;
        }

        @Override
        public final boolean isELSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isINTEGER() {
            return false;
        }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_CURLY() {
            return false;
        }

        @Override
        public final boolean isCPU_6502_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isVAR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isORG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_CURLY() {
            return false;
        }

        @Override
        public final boolean isLEFT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isCOLON_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isBOOLEAN() {
            return false;
        }

        @Override
        public final boolean isOR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isIN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_ROUND() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isON_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_SHORT() {
            return false;
        }

        @Override
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCHAR() {
            return false;
        }

        @Override
        public final boolean isIF_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_BYTE() {
            return false;
        }

        @Override
        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSUB_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isASSIGNMENT() {
            return false;
        }

        @Override
        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE() {
            return false;
        }

        /**
         * One of exactly two checks answering true in this class, the other being isID. The order
         * in which a caller tests them decides whether "for" is read as a keyword or a name.
         */
        @Override
        public final boolean isFOR_KEYWORD() {
            return true;
        }

        @Override
        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isADJUST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        @Override
        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTRUCT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCOLON() {
            return false;
        }

        @Override
        public final boolean isHASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBINARY_VALUE() {
            return false;
        }

        @Override
        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTRING() {
            return false;
        }

        @Override
        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isAT_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_INT() {
            return false;
        }

        @Override
        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isBORROW_KEYWORD() {
            return false;
        }
    }

    /**
     * Token for the do keyword at one source position. Like the other keyword classes, it keeps
     * only the position in final fields and answers every value getter with a constant.
     */
    public static final class DO_KEYWORDTokenImpl implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Stores the position unchecked, exactly as passed in.
         */
        public DO_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final int getLineNumber() {
            return this.lineNumber_;
        }

        @Override
        public final int getCharacterNumber() {
            return this.characterNumber_;
        }

        @Override
        public final BaseToken[] getArrayElements() {
            // Null, not an empty array, as in the other keyword classes.
            return null;
        }

        @Override
        public final int getIntValue() {
            // Constant 0, like every other value getter on a keyword token.
            return 0;
        }

        @Override
        public final long getLongValue() {
            return 0;
        }

        @Override
        public final String getStringValue() {
            // A constant string, the same for every DO token whatever its position.
            return "do";
        }

        @Override
        public final boolean getBooleanValue() {
            return false;
        }

        @Override
        public final double getDoubleValue() {
            return 0d;
        }

        @Override
        public final String toString() {
            // Same layout: "DO_KEYWORD line 7  14", with the character number after two spaces and
            // no label.
            return "DO_KEYWORD line " + this.lineNumber_ + "  " + this.characterNumber_;
        }

        /**
         * Same block of kind checks as the other keyword classes. Only isID and isDO_KEYWORD
         * answer true.
         */
        @Override
        public final boolean isNEW_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isROOT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isHEX_VALUE() {
            return false;
        }

        @Override
        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isDOT_DATA() {
            return false;
        }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFUNCTION_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_ROUND() {
            return false;
        }

        @Override
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLONG_INT() {
            return false;
        }

        /**
         * Answers true like the other keyword tokens, so "do" also satisfies an identifier-only
         * check. isDO_KEYWORD is what separates it from a user name.
         */
        @Override
        public final boolean isID() {
            return true;
        }

        @Override
        public final boolean isELSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isINTEGER() {
            return false;
        }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_CURLY() {
            return false;
        }

        @Override
        public final boolean isCPU_6502_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isVAR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isORG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_CURLY() {
            return false;
        }

        @Override
        public final boolean isLEFT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isCOLON_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isBOOLEAN() {
            return false;
        }

        @Override
        public final boolean isOR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isIN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_ROUND() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isON_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_SHORT() {
            return false;
        }

        @Override
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCHAR() {
            return false;
        }

        @Override
        public final boolean isIF_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_BYTE() {
            return false;
        }

        @Override
        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSUB_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isASSIGNMENT() {
            return false;
        }

        @Override
        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE() {
            return false;
        }

        @Override
        public final boolean isFOR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isADJUST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        @Override
        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        /**
         * Together with isID, the only true answer in this class. A caller that tests isID first
         * will see a name and never reach this check.
         */
        @Override
        public final boolean isDO_KEYWORD() {
            return true;
        }

        @Override
        public final boolean isSTRUCT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCOLON() {
            return false;
        }

        @Override
        public final boolean isHASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBINARY_VALUE() {
            return false;
        }

        @Override
        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTRING() {
            return false;
        }

        @Override
        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isAT_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_INT() {
            return false;
        }

        @Override
        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isBORROW_KEYWORD() {
            return false;
        }
    }

	/**
	 * Token for the VAR_KEYWORD kind spelled "var". The position is fixed at construction. The
	 * kind, text and value never vary between instances.
	 */
	public final static class VAR_KEYWORDTokenImpl implements ZenrorenToken
	{
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Takes the position as given, with no range checks. Zero or negative numbers are stored
		 * as they are.
		 */
		public VAR_KEYWORDTokenImpl(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		public final int    getLineNumber() { return lineNumber_; }
		public final int    getCharacterNumber() { return characterNumber_; }
		/**
		 * Returns null, not an empty array. Callers that read elements from any token here must
		 * check for null first.
		 */
		public final BaseToken[] getArrayElements() { return null; }
		/**
		 * These numeric and boolean answers are fixed placeholders, not parsed data. A 0 or false
		 * here cannot be told apart from a real zero or false literal, so callers must check the
		 * token kind before trusting them.
		 */
		public final int    getIntValue()    { return 0; }
		public final long   getLongValue()	{ return 0L; }
		/**
		 * A keyword token has no value of its own, so its spelling is returned as the string
		 * value.
		 */
		public final String getStringValue() { return "var"; }
		public final boolean getBooleanValue()	{ return false; }
		/**
		 * The int literal 0 widens to 0.0.
		 */
		public final double getDoubleValue() { return 0; }
	
		/**
		 * Two spaces separate the line and the character number. For example, line 12, character 5
		 * gives "VAR_KEYWORD line 12  5". Anything that parses this text relies on that exact
		 * layout.
		 */
		public final String toString()
		{
			return "VAR_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		}
		/**
		 * Each class answers true to exactly one of these kind checks and false to all the rest. A
		 * token's kind is read from which check is true. If a class returned true from two checks,
		 * code testing them in different orders would disagree.
		 */
		public final boolean isNEW_KEYWORD()	{ return false; }
		public final boolean isRIGHT_TRIANGLE()	{ return false; }
		public final boolean isOP_ASSIGN_SYMBOL()	{ return false; }
		public final boolean isROOT_KEYWORD()	{ return false; }
		public final boolean isHEX_VALUE()	{ return false; }
		public final boolean isCPU_AVR5_KEYWORD()	{ return false; }
		public final boolean isLOCAL_KEYWORD()	{ return false; }
		public final boolean isRIGHT_SQUARE()	{ return false; }
		public final boolean isDOT_DATA()	{ return false; }
		public final boolean isEXCLAMATION_MARK_SYMBOL()	{ return false; }
		public final boolean isGROUP_KEYWORD()	{ return false; }
		public final boolean isFUNCTION_KEYWORD()	{ return false; }
		public final boolean isLEFT_ROUND()	{ return false; }
		public final boolean isDOLLAR_SYMBOL()	{ return false; }

		public final boolean isLONG_INT()	{ return false; }
		public final boolean isID()	{ return false; }
		public final boolean isELSE_KEYWORD()	{ return false; }
		public final boolean isINTEGER()	{ return false; }

		public final boolean isQUESTION_MARK_SYMBOL()	{ return false; }
		public final boolean isLEFT_CURLY()	{ return false; }
		public final boolean isCPU_6502_KEYWORD()	{ return false; }
		/**
		 * This is the single true answer for this class.
		 */
		public final boolean isVAR_KEYWORD()	{ return true; }
		public final boolean isIMPORT_KEYWORD()	{ return false; }
		public final boolean isMESSY_ASSIGN_SYMBOL()	{ return false; }
		public final boolean isORG_KEYWORD()	{ return false; }
		public final boolean isRIGHT_CURLY()	{ return false; }
		public final boolean isLEFT_SQUARE()	{ return false; }
		public final boolean isCOLON_SYMBOL()	{ return false; }
		public final boolean isBOOLEAN()	{ return false; }

		public final boolean isOR_SYMBOL()	{ return false; }
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()	{ return false; }
		public final boolean isDOUBLE_PLUS_SYMBOL()	{ return false; }
		public final boolean isIN_KEYWORD()	{ return false; }
		public final boolean isRIGHT_ROUND()	{ return false; }
		public final boolean isDOUBLE_MINUS_SYMBOL()	{ return false; }
		public final boolean isMINUS_SYMBOL()	{ return false; }
		public final boolean isSEMI_COLON_SYMBOL()	{ return false; }
		public final boolean isBREAK_KEYWORD()	{ return false; }
		public final boolean isON_KEYWORD()	{ return false; }

		public final boolean isPLUS_SYMBOL()	{ return false; }
		public final boolean isDOT_SHORT()	{ return false; }
		public final boolean isREPEAT_KEYWORD()	{ return false; }
		public final boolean isCHAR()	{ return false; }

		public final boolean isIF_KEYWORD()	{ return false; }
		public final boolean isOPERATION_SYMBOL()	{ return false; }
		public final boolean isDOT_BYTE()	{ return false; }
		public final boolean isCPU_PIC16_KEYWORD() { return false; }
		public final boolean isSUB_KEYWORD() { return false; }
		public final boolean isAT_KEYWORD() {return false; }
		public final boolean isASSIGNMENT() {return false; }
		public final boolean isEXTERN_KEYWORD() {return false; }
		public final boolean isDESIGN_KEYWORD() {return false; }
		public final boolean isDOUBLE() {return false; }
		public final boolean isFOR_KEYWORD() {return false; }
		public final boolean isWHILE_KEYWORD() {return false; }
		public final boolean isAMPERSAND_SYMBOL() {return false; }
		public final boolean isDEFINE_KEYWORD() {return false; }
		public final boolean isINLINE_KEYWORD() {return false; }
		public final boolean isADJUST_KEYWORD() {return false; }
		public final boolean isTRIPPLE_DOT() {return false; }
		public final boolean isCOMMA_SYMBOL() {return false; }
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false; }
		public final boolean isDO_KEYWORD() {return false; }
		public final boolean isSTRUCT_KEYWORD() { return false; }

		/**
		 * isCOLON and isCOLON_SYMBOL are separate checks. Both are false here, so setting one does
		 * not imply the other.
		 */
		public final boolean isCOLON() { return false; }

		public final boolean isHASH_SYMBOL() { return false; }
		public final boolean isREG_POOL_KEYWORD() { return false; }
		public final boolean isBINARY_VALUE() { return false; }

		public final boolean isUNTIL_KEYWORD() { return false; }
		public final boolean isSTRING() { return false; }
		public final boolean isSTAR_SYMBOL() { return false; }
		public final boolean isLEFT_TRIANGLE() { return false; }
		public final boolean isAT_SYMBOL() { return false; }
		public final boolean isFULL_STOP_SYMBOL() { return false; }
		public final boolean isDOT_INT() { return false; }
		public final boolean isSLASH_SYMBOL() { return false; }
		public final boolean isBORROW_KEYWORD() { return false; }
	}
	/**
	 * This is a second class for the VAR_KEYWORD kind. It differs from VAR_KEYWORDTokenImpl only
	 * in getStringValue, which returns "let" instead of "var". Anything that keys on isVAR_KEYWORD
	 * or toString treats both spellings alike. Only getStringValue tells them apart.
	 */
	public final static class VAR_KEYWORDTokenImpl_1 implements ZenrorenToken
	{
		private final int lineNumber_;
		private final int characterNumber_;

		public VAR_KEYWORDTokenImpl_1(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		public final int    getLineNumber() { return lineNumber_; }
		public final int    getCharacterNumber() { return characterNumber_; }
		public final BaseToken[] getArrayElements() { return null; }
		public final int    getIntValue()    { return 0; }
		public final long   getLongValue()	{ return 0L; }
		/**
		 * This text is the only thing that separates this class from VAR_KEYWORDTokenImpl.
		 * Changing it to "var" would make the two classes indistinguishable.
		 */
		public final String getStringValue() { return "let"; }
		public final boolean getBooleanValue()	{ return false; }
		public final double getDoubleValue() { return 0; }
	
		/**
		 * This output is identical to VAR_KEYWORDTokenImpl's for the same position. It never shows
		 * whether the source said "var" or "let".
		 */
		public final String toString()
		{
			return "VAR_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		}
		public final boolean isNEW_KEYWORD()	{ return false; }
		public final boolean isRIGHT_TRIANGLE()	{ return false; }
		public final boolean isOP_ASSIGN_SYMBOL()	{ return false; }
		public final boolean isROOT_KEYWORD()	{ return false; }
		public final boolean isHEX_VALUE()	{ return false; }
		public final boolean isCPU_AVR5_KEYWORD()	{ return false; }
		public final boolean isLOCAL_KEYWORD()	{ return false; }
		public final boolean isRIGHT_SQUARE()	{ return false; }
		public final boolean isDOT_DATA()	{ return false; }
		public final boolean isEXCLAMATION_MARK_SYMBOL()	{ return false; }
		public final boolean isGROUP_KEYWORD()	{ return false; }
		public final boolean isFUNCTION_KEYWORD()	{ return false; }
		public final boolean isLEFT_ROUND()	{ return false; }
		public final boolean isDOLLAR_SYMBOL()	{ return false; }

		public final boolean isLONG_INT()	{ return false; }
		public final boolean isID()	{ return false; }
		public final boolean isELSE_KEYWORD()	{ return false; }
		public final boolean isINTEGER()	{ return false; }

		public final boolean isQUESTION_MARK_SYMBOL()	{ return false; }
		public final boolean isLEFT_CURLY()	{ return false; }
		public final boolean isCPU_6502_KEYWORD()	{ return false; }
		/**
		 * This is the single true answer here as well, so a "let" token is taken as a VAR_KEYWORD
		 * everywhere a kind check is used.
		 */
		public final boolean isVAR_KEYWORD()	{ return true; }
		public final boolean isIMPORT_KEYWORD()	{ return false; }
		public final boolean isMESSY_ASSIGN_SYMBOL()	{ return false; }
		public final boolean isORG_KEYWORD()	{ return false; }
		public final boolean isRIGHT_CURLY()	{ return false; }
		public final boolean isLEFT_SQUARE()	{ return false; }
		public final boolean isCOLON_SYMBOL()	{ return false; }
		public final boolean isBOOLEAN()	{ return false; }

		public final boolean isOR_SYMBOL()	{ return false; }
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()	{ return false; }
		public final boolean isDOUBLE_PLUS_SYMBOL()	{ return false; }
		public final boolean isIN_KEYWORD()	{ return false; }
		public final boolean isRIGHT_ROUND()	{ return false; }
		public final boolean isDOUBLE_MINUS_SYMBOL()	{ return false; }
		public final boolean isMINUS_SYMBOL()	{ return false; }
		public final boolean isSEMI_COLON_SYMBOL()	{ return false; }
		public final boolean isBREAK_KEYWORD()	{ return false; }
		public final boolean isON_KEYWORD()	{ return false; }

		public final boolean isPLUS_SYMBOL()	{ return false; }
		public final boolean isDOT_SHORT()	{ return false; }
		public final boolean isREPEAT_KEYWORD()	{ return false; }
		public final boolean isCHAR()	{ return false; }

		public final boolean isIF_KEYWORD()	{ return false; }
		public final boolean isOPERATION_SYMBOL()	{ return false; }
		public final boolean isDOT_BYTE()	{ return false; }
		public final boolean isCPU_PIC16_KEYWORD() { return false; }
		public final boolean isSUB_KEYWORD() { return false; }
		public final boolean isAT_KEYWORD() {return false; }
		public final boolean isASSIGNMENT() {return false; }
		public final boolean isEXTERN_KEYWORD() {return false; }
		public final boolean isDESIGN_KEYWORD() {return false; }
		public final boolean isDOUBLE() {return false; }
		public final boolean isFOR_KEYWORD() {return false; }
		public final boolean isWHILE_KEYWORD() {return false; }
		public final boolean isAMPERSAND_SYMBOL() {return false; }
		public final boolean isDEFINE_KEYWORD() {return false; }
		public final boolean isINLINE_KEYWORD() {return false; }
		public final boolean isADJUST_KEYWORD() {return false; }
		public final boolean isTRIPPLE_DOT() {return false; }
		public final boolean isCOMMA_SYMBOL() {return false; }
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false; }
		public final boolean isDO_KEYWORD() {return false; }
		public final boolean isSTRUCT_KEYWORD() { return false; }

		public final boolean isCOLON() { return false; }

		public final boolean isHASH_SYMBOL() { return false; }
		public final boolean isREG_POOL_KEYWORD() { return false; }
		public final boolean isBINARY_VALUE() { return false; }

		public final boolean isUNTIL_KEYWORD() { return false; }
		public final boolean isSTRING() { return false; }
		public final boolean isSTAR_SYMBOL() { return false; }
		public final boolean isLEFT_TRIANGLE() { return false; }
		public final boolean isAT_SYMBOL() { return false; }
		public final boolean isFULL_STOP_SYMBOL() { return false; }
		public final boolean isDOT_INT() { return false; }
		public final boolean isSLASH_SYMBOL() { return false; }
		public final boolean isBORROW_KEYWORD() { return false; }
	}
	/**
	 * Token for NEW_KEYWORD. It has the same layout as the VAR_KEYWORD classes, with only the
	 * string value, the toString label and the single true kind check changed. A new fixed-text
	 * kind added here has to follow the same pattern, with one true check and false for every
	 * other.
	 */
	public final static class NEW_KEYWORDTokenImpl implements ZenrorenToken
	{
		private final int lineNumber_;
		private final int characterNumber_;

		public NEW_KEYWORDTokenImpl(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		public final int    getLineNumber() { return lineNumber_; }
		public final int    getCharacterNumber() { return characterNumber_; }
		/**
		 * Returns null here as in the other token classes, so a null check is needed for every
		 * fixed-text token.
		 */
		public final BaseToken[] getArrayElements() { return null; }
		public final int    getIntValue()    { return 0; }
		public final long   getLongValue()	{ return 0L; }
		/**
		 * The returned spelling is "new". It is also the token's string value, since the keyword
		 * has no other payload.
		 */
		public final String getStringValue() { return "new"; }
		public final boolean getBooleanValue()	{ return false; }
		public final double getDoubleValue() { return 0; }
	
		public final String toString()
		{
			// For example, line 3, character 1 gives "NEW_KEYWORD line 3  1".
			return "NEW_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		}
		/**
		 * This is the only kind check that returns true for this class. The VAR_KEYWORD check
		 * stays false, so the two kinds never overlap.
		 */
		public final boolean isNEW_KEYWORD()	{ return true; }
		public final boolean isRIGHT_TRIANGLE()	{ return false; }
		public final boolean isOP_ASSIGN_SYMBOL()	{ return false; }
		public final boolean isROOT_KEYWORD()	{ return false; }
		public final boolean isHEX_VALUE()	{ return false; }
		public final boolean isCPU_AVR5_KEYWORD()	{ return false; }
		public final boolean isLOCAL_KEYWORD()	{ return false; }
		public final boolean isRIGHT_SQUARE()	{ return false; }
		public final boolean isDOT_DATA()	{ return false; }
		public final boolean isEXCLAMATION_MARK_SYMBOL()	{ return false; }
		public final boolean isGROUP_KEYWORD()	{ return false; }
		public final boolean isFUNCTION_KEYWORD()	{ return false; }
		public final boolean isLEFT_ROUND()	{ return false; }
		public final boolean isDOLLAR_SYMBOL()	{ return false; }

		public final boolean isLONG_INT()	{ return false; }
		public final boolean isID()	{ return false; }
		public final boolean isELSE_KEYWORD()	{ return false; }
		public final boolean isINTEGER()	{ return false; }

		public final boolean isQUESTION_MARK_SYMBOL()	{ return false; }
		public final boolean isLEFT_CURLY()	{ return false; }
		public final boolean isCPU_6502_KEYWORD()	{ return false; }
		public final boolean isVAR_KEYWORD()	{ return false; }
		public final boolean isIMPORT_KEYWORD()	{ return false; }
		public final boolean isMESSY_ASSIGN_SYMBOL()	{ return false; }
		public final boolean isORG_KEYWORD()	{ return false; }
		public final boolean isRIGHT_CURLY()	{ return false; }
		public final boolean isLEFT_SQUARE()	{ return false; }
		public final boolean isCOLON_SYMBOL()	{ return false; }
		public final boolean isBOOLEAN()	{ return false; }

		public final boolean isOR_SYMBOL()	{ return false; }
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()	{ return false; }
		public final boolean isDOUBLE_PLUS_SYMBOL()	{ return false; }
		public final boolean isIN_KEYWORD()	{ return false; }
		public final boolean isRIGHT_ROUND()	{ return false; }
		public final boolean isDOUBLE_MINUS_SYMBOL()	{ return false; }
		public final boolean isMINUS_SYMBOL()	{ return false; }
		public final boolean isSEMI_COLON_SYMBOL()	{ return false; }
		public final boolean isBREAK_KEYWORD()	{ return false; }
		public final boolean isON_KEYWORD()	{ return false; }

		public final boolean isPLUS_SYMBOL()	{ return false; }
		public final boolean isDOT_SHORT()	{ return false; }
		public final boolean isREPEAT_KEYWORD()	{ return false; }
		public final boolean isCHAR()	{ return false; }

		public final boolean isIF_KEYWORD()	{ return false; }
		public final boolean isOPERATION_SYMBOL()	{ return false; }
		public final boolean isDOT_BYTE()	{ return false; }
		public final boolean isCPU_PIC16_KEYWORD() { return false; }
		public final boolean isSUB_KEYWORD() { return false; }
		public final boolean isAT_KEYWORD() {return false; }
		public final boolean isASSIGNMENT() {return false; }
		public final boolean isEXTERN_KEYWORD() {return false; }
		public final boolean isDESIGN_KEYWORD() {return false; }
		public final boolean isDOUBLE() {return false; }
		public final boolean isFOR_KEYWORD() {return false; }
		public final boolean isWHILE_KEYWORD() {return false; }
		public final boolean isAMPERSAND_SYMBOL() {return false; }
		public final boolean isDEFINE_KEYWORD() {return false; }
		public final boolean isINLINE_KEYWORD() {return false; }
		public final boolean isADJUST_KEYWORD() {return false; }
		public final boolean isTRIPPLE_DOT() {return false; }
		public final boolean isCOMMA_SYMBOL() {return false; }
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false; }
		public final boolean isDO_KEYWORD() {return false; }
		public final boolean isSTRUCT_KEYWORD() { return false; }

		public final boolean isCOLON() { return false; }

		public final boolean isHASH_SYMBOL() { return false; }
		public final boolean isREG_POOL_KEYWORD() { return false; }
		public final boolean isBINARY_VALUE() { return false; }

		public final boolean isUNTIL_KEYWORD() { return false; }
		public final boolean isSTRING() { return false; }
		public final boolean isSTAR_SYMBOL() { return false; }
		public final boolean isLEFT_TRIANGLE() { return false; }
		public final boolean isAT_SYMBOL() { return false; }
		public final boolean isFULL_STOP_SYMBOL() { return false; }
		public final boolean isDOT_INT() { return false; }
		public final boolean isSLASH_SYMBOL() { return false; }
		public final boolean isBORROW_KEYWORD() { return false; }
	}


  /******************************************************************
  *
  *
  * Lexicon & Grammar (non-terminals and terminals).
  *
  *
  ******************************************************************/

  /*
   *
   * KeyWord token types.
   *
   */

  public static final class FUNCTION_KEYWORDTokenImpl implements ZenrorenToken {

    /**
     * Line and character are stored exactly as passed in. Nothing checks their range, so zero or
     * negative values pass unchanged through to the getters and toString. Both fields are final,
     * so the position cannot change after construction.
     */
    private final int lineNumber_;
    private final int characterNumber_;

    public FUNCTION_KEYWORDTokenImpl(final int lineNumber,final int characterNumber) {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }

    public final int getLineNumber() { return lineNumber_; }
    public final int getCharacterNumber() { return characterNumber_; }
    /**
     * A keyword token has no elements, and this returns null rather than an empty array. Any
     * caller that walks the elements must check for null before reading length or iterating.
     */
    public final BaseToken[] getArrayElements() { return null; }

    /**
     * For a keyword, only getStringValue carries data. The numeric and boolean getters return
     * fixed defaults, so a 0, 0L, 0.0 or false here says nothing about the source text. It must
     * not be read as a parsed literal.
     */
    public final int getIntValue() { return 0; }
    public final long getLongValue() { return 0L; }
    /**
     * This text is a constant, not the characters read from the input. It matches the lexeme only
     * while this class is built solely for that exact word.
     */
    public final String getStringValue() { return "function"; }
    public final boolean getBooleanValue() { return false; }
    public final double getDoubleValue() { return 0.0d;  }


    /**
     * Two spaces separate the line from the character. A token built with (12, 5) prints
     * "FUNCTION_KEYWORD line 12  5". Anything that splits this text depends on that spacing.
     */
    public final String toString() {
      return "FUNCTION_KEYWORD line "+lineNumber_+"  "+characterNumber_;
    }
    public final boolean isNEW_KEYWORD() { return false; }
    public final boolean isRIGHT_TRIANGLE() { return false; }
    public final boolean isOP_ASSIGN_SYMBOL() { return false; }
    public final boolean isROOT_KEYWORD() { return false; }
    public final boolean isHEX_VALUE() { return false; }
    public final boolean isCPU_AVR5_KEYWORD() { return false; }
    public final boolean isLOCAL_KEYWORD() { return false; }
    public final boolean isRIGHT_SQUARE() { return false; }
    public final boolean isDOT_DATA() { return false; }
    public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
    public final boolean isGROUP_KEYWORD() { return false; }
    /**
     * This is the only predicate in this class that returns true, so testing the predicates
     * identifies the kind uniquely. All three classes list the same predicates in the same order.
     * A kind added to one class has to be added to every class, returning true only in its own.
     */
    public final boolean isFUNCTION_KEYWORD() { return true; }
    public final boolean isLEFT_ROUND() { return false; }
    public final boolean isDOLLAR_SYMBOL() { return false; }
    public final boolean isLONG_INT() { return false; }
    public final boolean isID() { return false; }
    public final boolean isELSE_KEYWORD() { return false; }
    public final boolean isINTEGER() { return false; }
    public final boolean isQUESTION_MARK_SYMBOL() { return false; }
    public final boolean isLEFT_CURLY() { return false; }
    public final boolean isCPU_6502_KEYWORD() { return false; }
    public final boolean isVAR_KEYWORD() { return false; }
    public final boolean isIMPORT_KEYWORD() { return false; }
    public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
    public final boolean isORG_KEYWORD() { return false; }
    public final boolean isRIGHT_CURLY() { return false; }
    public final boolean isLEFT_SQUARE() { return false; }
    public final boolean isCOLON_SYMBOL() { return false; }
    public final boolean isBOOLEAN() { return false; }
    public final boolean isOR_SYMBOL() { return false; }
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
    public final boolean isIN_KEYWORD() { return false; }
    public final boolean isRIGHT_ROUND() { return false; }
    public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
    public final boolean isMINUS_SYMBOL() { return false; }
    public final boolean isSEMI_COLON_SYMBOL() { return false; }
    public final boolean isBREAK_KEYWORD() { return false; }
    public final boolean isON_KEYWORD() { return false; }
    public final boolean isPLUS_SYMBOL() { return false; }
    public final boolean isDOT_SHORT() { return false; }
    public final boolean isREPEAT_KEYWORD() { return false; }
    public final boolean isCHAR() { return false; }
    public final boolean isIF_KEYWORD() { return false; }
    public final boolean isOPERATION_SYMBOL() { return false; }
    public final boolean isDOT_BYTE() { return false; }
    public final boolean isCPU_PIC16_KEYWORD() { return false; }
    public final boolean isSUB_KEYWORD() { return false; }
    public final boolean isAT_KEYWORD() { return false; }
    public final boolean isASSIGNMENT() { return false; }
    public final boolean isEXTERN_KEYWORD() { return false; }
    public final boolean isDESIGN_KEYWORD() { return false; }
    public final boolean isDOUBLE() { return false; }
    public final boolean isFOR_KEYWORD() { return false; }
    public final boolean isWHILE_KEYWORD() { return false; }
    public final boolean isAMPERSAND_SYMBOL() { return false; }
    public final boolean isDEFINE_KEYWORD() { return false; }
    public final boolean isINLINE_KEYWORD() { return false; }
    public final boolean isADJUST_KEYWORD() { return false; }
    public final boolean isTRIPPLE_DOT() { return false; }
    public final boolean isCOMMA_SYMBOL() { return false; }
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDO_KEYWORD() { return false; }
    public final boolean isSTRUCT_KEYWORD() { return false; }
    public final boolean isCOLON() { return false; }
    public final boolean isHASH_SYMBOL() { return false; }
    public final boolean isREG_POOL_KEYWORD() { return false; }
    public final boolean isBINARY_VALUE() { return false; }
    public final boolean isUNTIL_KEYWORD() { return false; }
    public final boolean isSTRING() { return false; }
    public final boolean isSTAR_SYMBOL() { return false; }
    public final boolean isLEFT_TRIANGLE() { return false; }
    public final boolean isAT_SYMBOL() { return false; }
    public final boolean isFULL_STOP_SYMBOL() { return false; }
    public final boolean isDOT_INT() { return false; }
    public final boolean isSLASH_SYMBOL() { return false; }
    public final boolean isBORROW_KEYWORD() { return false; }
  }


  /**
   * Same shape as the function keyword token. It differs only in the fixed text "design", the kind
   * name printed by toString, and which predicate returns true.
   */
  public static final class DESIGN_KEYWORDTokenImpl implements ZenrorenToken {

    private final int lineNumber_;
    private final int characterNumber_;

    public DESIGN_KEYWORDTokenImpl(final int lineNumber,final int characterNumber) {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }

    public final int getLineNumber() { return lineNumber_; }
    public final int getCharacterNumber() { return characterNumber_; }
    /**
     * Null rather than an empty array, as in the other keyword tokens. Callers must check for null
     * before use.
     */
    public final BaseToken[] getArrayElements() { return null; }

    public final int getIntValue() { return 0; }
    public final long getLongValue() { return 0L; }
    /**
     * Constant keyword text, not the input characters. The numeric and boolean getters around it
     * return fixed defaults that carry no meaning.
     */
    public final String getStringValue() { return "design"; }
    public final boolean getBooleanValue() { return false; }
    public final double getDoubleValue() { return 0.0d;  }


    public final String toString() {
      // A token built with (3, 1) prints "DESIGN_KEYWORD line 3  1", with two spaces before the
      // character number.
      return "DESIGN_KEYWORD line "+lineNumber_+"  "+characterNumber_;
    }
    public final boolean isNEW_KEYWORD() { return false; }
    public final boolean isRIGHT_TRIANGLE() { return false; }
    public final boolean isOP_ASSIGN_SYMBOL() { return false; }
    public final boolean isROOT_KEYWORD() { return false; }
    public final boolean isHEX_VALUE() { return false; }
    public final boolean isCPU_AVR5_KEYWORD() { return false; }
    public final boolean isLOCAL_KEYWORD() { return false; }
    public final boolean isRIGHT_SQUARE() { return false; }
    public final boolean isDOT_DATA() { return false; }
    public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
    public final boolean isGROUP_KEYWORD() { return false; }
    public final boolean isFUNCTION_KEYWORD() { return false; }
    public final boolean isLEFT_ROUND() { return false; }
    public final boolean isDOLLAR_SYMBOL() { return false; }
    public final boolean isLONG_INT() { return false; }
    public final boolean isID() { return false; }
    public final boolean isELSE_KEYWORD() { return false; }
    public final boolean isINTEGER() { return false; }
    public final boolean isQUESTION_MARK_SYMBOL() { return false; }
    public final boolean isLEFT_CURLY() { return false; }
    public final boolean isCPU_6502_KEYWORD() { return false; }
    public final boolean isVAR_KEYWORD() { return false; }
    public final boolean isIMPORT_KEYWORD() { return false; }
    public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
    public final boolean isORG_KEYWORD() { return false; }
    public final boolean isRIGHT_CURLY() { return false; }
    public final boolean isLEFT_SQUARE() { return false; }
    public final boolean isCOLON_SYMBOL() { return false; }
    public final boolean isBOOLEAN() { return false; }
    public final boolean isOR_SYMBOL() { return false; }
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
    public final boolean isIN_KEYWORD() { return false; }
    public final boolean isRIGHT_ROUND() { return false; }
    public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
    public final boolean isMINUS_SYMBOL() { return false; }
    public final boolean isSEMI_COLON_SYMBOL() { return false; }
    public final boolean isBREAK_KEYWORD() { return false; }
    public final boolean isON_KEYWORD() { return false; }
    public final boolean isPLUS_SYMBOL() { return false; }
    public final boolean isDOT_SHORT() { return false; }
    public final boolean isREPEAT_KEYWORD() { return false; }
    public final boolean isCHAR() { return false; }
    public final boolean isIF_KEYWORD() { return false; }
    public final boolean isOPERATION_SYMBOL() { return false; }
    public final boolean isDOT_BYTE() { return false; }
    public final boolean isCPU_PIC16_KEYWORD() { return false; }
    public final boolean isSUB_KEYWORD() { return false; }
    public final boolean isAT_KEYWORD() { return false; }
    public final boolean isASSIGNMENT() { return false; }
    public final boolean isEXTERN_KEYWORD() { return false; }
    /**
     * The only true predicate in this class. Any new kind needs its predicate here too, returning
     * false.
     */
    public final boolean isDESIGN_KEYWORD() { return true; }
    public final boolean isDOUBLE() { return false; }
    public final boolean isFOR_KEYWORD() { return false; }
    public final boolean isWHILE_KEYWORD() { return false; }
    public final boolean isAMPERSAND_SYMBOL() { return false; }
    public final boolean isDEFINE_KEYWORD() { return false; }
    public final boolean isINLINE_KEYWORD() { return false; }
    public final boolean isADJUST_KEYWORD() { return false; }
    public final boolean isTRIPPLE_DOT() { return false; }
    public final boolean isCOMMA_SYMBOL() { return false; }
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDO_KEYWORD() { return false; }
    public final boolean isSTRUCT_KEYWORD() { return false; }
    public final boolean isCOLON() { return false; }
    public final boolean isHASH_SYMBOL() { return false; }
    public final boolean isREG_POOL_KEYWORD() { return false; }
    public final boolean isBINARY_VALUE() { return false; }
    public final boolean isUNTIL_KEYWORD() { return false; }
    public final boolean isSTRING() { return false; }
    public final boolean isSTAR_SYMBOL() { return false; }
    public final boolean isLEFT_TRIANGLE() { return false; }
    public final boolean isAT_SYMBOL() { return false; }
    public final boolean isFULL_STOP_SYMBOL() { return false; }
    public final boolean isDOT_INT() { return false; }
    public final boolean isSLASH_SYMBOL() { return false; }
    public final boolean isBORROW_KEYWORD() { return false; }
  }


  /**
   * Same shape as the other two keyword tokens, with the fixed text "define". Its predicate set
   * must stay the same as theirs, with only isDEFINE_KEYWORD returning true.
   */
  public static final class DEFINE_KEYWORDTokenImpl implements ZenrorenToken {

    /**
     * Position is kept as given with no range check, and the fields are final, as in the other
     * token classes.
     */
    private final int lineNumber_;
    private final int characterNumber_;

    public DEFINE_KEYWORDTokenImpl(final int lineNumber,final int characterNumber) {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }

    public final int getLineNumber() { return lineNumber_; }
    public final int getCharacterNumber() { return characterNumber_; }
    /**
     * Null, not an empty array. Callers must check for null before use.
     */
    public final BaseToken[] getArrayElements() { return null; }

    public final int getIntValue() { return 0; }
    public final long getLongValue() { return 0L; }
    /**
     * Constant text, so it equals the lexeme only if this class is created just for that word.
     */
    public final String getStringValue() { return "define"; }
    public final boolean getBooleanValue() { return false; }
    public final double getDoubleValue() { return 0.0d;  }


    public final String toString() {
      // A token built with (7, 20) prints "DEFINE_KEYWORD line 7  20".
      return "DEFINE_KEYWORD line "+lineNumber_+"  "+characterNumber_;
    }
    public final boolean isNEW_KEYWORD() { return false; }
    public final boolean isRIGHT_TRIANGLE() { return false; }
    public final boolean isOP_ASSIGN_SYMBOL() { return false; }
    public final boolean isROOT_KEYWORD() { return false; }
    public final boolean isHEX_VALUE() { return false; }
    public final boolean isCPU_AVR5_KEYWORD() { return false; }
    public final boolean isLOCAL_KEYWORD() { return false; }
    public final boolean isRIGHT_SQUARE() { return false; }
    public final boolean isDOT_DATA() { return false; }
    public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
    public final boolean isGROUP_KEYWORD() { return false; }
    public final boolean isFUNCTION_KEYWORD() { return false; }
    public final boolean isLEFT_ROUND() { return false; }
    public final boolean isDOLLAR_SYMBOL() { return false; }
    public final boolean isLONG_INT() { return false; }
    public final boolean isID() { return false; }
    public final boolean isELSE_KEYWORD() { return false; }
    public final boolean isINTEGER() { return false; }
    public final boolean isQUESTION_MARK_SYMBOL() { return false; }
    public final boolean isLEFT_CURLY() { return false; }
    public final boolean isCPU_6502_KEYWORD() { return false; }
    public final boolean isVAR_KEYWORD() { return false; }
    public final boolean isIMPORT_KEYWORD() { return false; }
    public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
    public final boolean isORG_KEYWORD() { return false; }
    public final boolean isRIGHT_CURLY() { return false; }
    public final boolean isLEFT_SQUARE() { return false; }
    public final boolean isCOLON_SYMBOL() { return false; }
    public final boolean isBOOLEAN() { return false; }
    public final boolean isOR_SYMBOL() { return false; }
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
    public final boolean isIN_KEYWORD() { return false; }
    public final boolean isRIGHT_ROUND() { return false; }
    public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
    public final boolean isMINUS_SYMBOL() { return false; }
    public final boolean isSEMI_COLON_SYMBOL() { return false; }
    public final boolean isBREAK_KEYWORD() { return false; }
    public final boolean isON_KEYWORD() { return false; }
    public final boolean isPLUS_SYMBOL() { return false; }
    public final boolean isDOT_SHORT() { return false; }
    public final boolean isREPEAT_KEYWORD() { return false; }
    public final boolean isCHAR() { return false; }
    public final boolean isIF_KEYWORD() { return false; }
    public final boolean isOPERATION_SYMBOL() { return false; }
    public final boolean isDOT_BYTE() { return false; }
    public final boolean isCPU_PIC16_KEYWORD() { return false; }
    public final boolean isSUB_KEYWORD() { return false; }
    public final boolean isAT_KEYWORD() { return false; }
    public final boolean isASSIGNMENT() { return false; }
    public final boolean isEXTERN_KEYWORD() { return false; }
    public final boolean isDESIGN_KEYWORD() { return false; }
    public final boolean isDOUBLE() { return false; }
    public final boolean isFOR_KEYWORD() { return false; }
    public final boolean isWHILE_KEYWORD() { return false; }
    public final boolean isAMPERSAND_SYMBOL() { return false; }
    /**
     * The only true predicate in this class. A kind test that relies on exactly one predicate
     * being true breaks if another one here also returns true.
     */
    public final boolean isDEFINE_KEYWORD() { return true; }
    public final boolean isINLINE_KEYWORD() { return false; }
    public final boolean isADJUST_KEYWORD() { return false; }
    public final boolean isTRIPPLE_DOT() { return false; }
    public final boolean isCOMMA_SYMBOL() { return false; }
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDO_KEYWORD() { return false; }
    public final boolean isSTRUCT_KEYWORD() { return false; }
    public final boolean isCOLON() { return false; }
    public final boolean isHASH_SYMBOL() { return false; }
    public final boolean isREG_POOL_KEYWORD() { return false; }
    public final boolean isBINARY_VALUE() { return false; }
    public final boolean isUNTIL_KEYWORD() { return false; }
    public final boolean isSTRING() { return false; }
    public final boolean isSTAR_SYMBOL() { return false; }
    public final boolean isLEFT_TRIANGLE() { return false; }
    public final boolean isAT_SYMBOL() { return false; }
    public final boolean isFULL_STOP_SYMBOL() { return false; }
    public final boolean isDOT_INT() { return false; }
    public final boolean isSLASH_SYMBOL() { return false; }
    public final boolean isBORROW_KEYWORD() { return false; }
  }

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




  /**
   * Token for the "extern" keyword. Only the position is stored. The text and every other answer
   * are constants, so an instance never changes after construction.
   */
  public final static class EXTERN_KEYWORDTokenImpl implements ZenrorenToken {
    /**
     * Stored exactly as passed in. No range check is made, so a zero or negative position comes
     * back unchanged from the getters and from toString.
     */
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * Only the position is passed in, never the matched source text. getStringValue therefore
     * reports the keyword's fixed spelling, whatever characters produced the token.
     */
    public EXTERN_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
      lineNumber_=lineNumber;
      characterNumber_=characterNumber;
    }

    @Override
    public final int getLineNumber() {
      return lineNumber_;
    }

    @Override
    public final int getCharacterNumber() {
      return characterNumber_;
    }

    /**
     * Returns null rather than an empty array. Callers walking array elements must test for null
     * before reading a length.
     */
    @Override
    public final BaseToken[] getArrayElements() {
      return null;
    }

    /**
     * Keyword tokens carry no value, so the int, long, double and boolean getters always return 0
     * or false. A 0 here cannot be told apart from a literal zero, so check the kind with an is*
     * predicate before reading a value.
     */
    @Override
    public final int getIntValue() {
      return 0;
    }

    @Override
    public final long getLongValue() {
      return 0L;
    }

    /**
     * Always the fixed text "extern", in lower case.
     */
    @Override
    public final String getStringValue() {
      return "extern";
    }

    @Override
    public final boolean getBooleanValue() {
      return false;
    }

    @Override
    public final double getDoubleValue() {
      return 0;
    }

    /**
     * Diagnostic form: the kind name, "line", the line number, two spaces, then the character
     * number. For line 12, character 5 this gives "EXTERN_KEYWORD line 12  5". The character
     * number has no label, so the two numbers are told apart only by their order.
     */
    @Override
    public final String toString() {
      return "EXTERN_KEYWORD line "+lineNumber_+"  "+characterNumber_;
    }

    /**
     * Of all the is* predicates in this class, only isEXTERN_KEYWORD returns true. Unless
     * ZenrorenToken supplies a default, each predicate added to it needs a false-returning override
     * here and in the sibling classes, or they no longer compile.
     */
    @Override
    public final boolean isNEW_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }

    @Override
    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isROOT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isHEX_VALUE() {
      return false;
    }

    @Override
    public final boolean isCPU_AVR5_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLOCAL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_SQUARE() {
      return false;
    }

    @Override
    public final boolean isDOT_DATA() {
      return false;
    }

    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isGROUP_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFUNCTION_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLEFT_ROUND() {
      return false;
    }

    @Override
    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLONG_INT() {
      return false;
    }

    @Override
    public final boolean isID() {
      return false;
    }

    @Override
    public final boolean isELSE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isINTEGER() {
      return false;
    }

    @Override
    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLEFT_CURLY() {
      return false;
    }

    @Override
    public final boolean isCPU_6502_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isVAR_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isIMPORT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isORG_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_CURLY() {
      return false;
    }

    @Override
    public final boolean isLEFT_SQUARE() {
      return false;
    }

    @Override
    public final boolean isCOLON_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isBOOLEAN() {
      return false;
    }

    @Override
    public final boolean isOR_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isIN_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_ROUND() {
      return false;
    }

    @Override
    public final boolean isDOUBLE_MINUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isMINUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isBREAK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isON_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPLUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDOT_SHORT() {
      return false;
    }

    @Override
    public final boolean isREPEAT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCHAR() {
      return false;
    }

    @Override
    public final boolean isIF_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isOPERATION_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDOT_BYTE() {
      return false;
    }

    @Override
    public final boolean isCPU_PIC16_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSUB_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isAT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isASSIGNMENT() {
      return false;
    }

    /**
     * The single true predicate. It must agree with the class name, getStringValue and the
     * toString label, because callers dispatch on the predicate while diagnostics show the label.
     */
    @Override
    public final boolean isEXTERN_KEYWORD() {
      return true;
    }

    @Override
    public final boolean isDESIGN_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isDOUBLE() {
      return false;
    }

    @Override
    public final boolean isFOR_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isWHILE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isAMPERSAND_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDEFINE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isINLINE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isADJUST_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isTRIPPLE_DOT() {
      return false;
    }

    @Override
    public final boolean isCOMMA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDO_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSTRUCT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCOLON() {
      return false;
    }

    @Override
    public final boolean isHASH_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isREG_POOL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBINARY_VALUE() {
      return false;
    }

    @Override
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSTRING() {
      return false;
    }

    @Override
    public final boolean isSTAR_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLEFT_TRIANGLE() {
      return false;
    }

    @Override
    public final boolean isAT_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDOT_INT() {
      return false;
    }

    @Override
    public final boolean isSLASH_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isBORROW_KEYWORD() {
      return false;
    }
  }
  /**
   * Token for the "root" keyword. It follows the same rules as EXTERN_KEYWORDTokenImpl and differs
   * only in its text, its toString label and which predicate is true.
   */
  public final static class ROOT_KEYWORDTokenImpl implements ZenrorenToken {
    /**
     * Stored as given with no range check, like the other keyword tokens.
     */
    private final int lineNumber_;
    private final int characterNumber_;

    public ROOT_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
      lineNumber_=lineNumber;
      characterNumber_=characterNumber;
    }

    @Override
    public final int getLineNumber() {
      return lineNumber_;
    }

    @Override
    public final int getCharacterNumber() {
      return characterNumber_;
    }

    /**
     * Null, not an empty array; callers must check before use.
     */
    @Override
    public final BaseToken[] getArrayElements() {
      return null;
    }

    /**
     * Always 0, like the other value getters in this class. Test isROOT_KEYWORD rather than
     * reading a value.
     */
    @Override
    public final int getIntValue() {
      return 0;
    }

    @Override
    public final long getLongValue() {
      return 0L;
    }

    /**
     * Fixed text "root", with no leading dot, unlike the ".org" token.
     */
    @Override
    public final String getStringValue() {
      return "root";
    }

    @Override
    public final boolean getBooleanValue() {
      return false;
    }

    @Override
    public final double getDoubleValue() {
      return 0;
    }

    /**
     * For line 3, character 1 this gives "ROOT_KEYWORD line 3  1", with two spaces before the
     * character number.
     */
    @Override
    public final String toString() {
      return "ROOT_KEYWORD line "+lineNumber_+"  "+characterNumber_;
    }

    /**
     * Every predicate in this class returns false except isROOT_KEYWORD.
     */
    @Override
    public final boolean isNEW_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }

    @Override
    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }

    /**
     * The only true predicate here. Keep it in step with the class name and the toString label.
     */
    @Override
    public final boolean isROOT_KEYWORD() {
      return true;
    }

    @Override
    public final boolean isHEX_VALUE() {
      return false;
    }

    @Override
    public final boolean isCPU_AVR5_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLOCAL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_SQUARE() {
      return false;
    }

    @Override
    public final boolean isDOT_DATA() {
      return false;
    }

    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isGROUP_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFUNCTION_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLEFT_ROUND() {
      return false;
    }

    @Override
    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLONG_INT() {
      return false;
    }

    @Override
    public final boolean isID() {
      return false;
    }

    @Override
    public final boolean isELSE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isINTEGER() {
      return false;
    }

    @Override
    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLEFT_CURLY() {
      return false;
    }

    @Override
    public final boolean isCPU_6502_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isVAR_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isIMPORT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isORG_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_CURLY() {
      return false;
    }

    @Override
    public final boolean isLEFT_SQUARE() {
      return false;
    }

    @Override
    public final boolean isCOLON_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isBOOLEAN() {
      return false;
    }

    @Override
    public final boolean isOR_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isIN_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_ROUND() {
      return false;
    }

    @Override
    public final boolean isDOUBLE_MINUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isMINUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isBREAK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isON_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPLUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDOT_SHORT() {
      return false;
    }

    @Override
    public final boolean isREPEAT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCHAR() {
      return false;
    }

    @Override
    public final boolean isIF_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isOPERATION_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDOT_BYTE() {
      return false;
    }

    @Override
    public final boolean isCPU_PIC16_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSUB_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isAT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isASSIGNMENT() {
      return false;
    }

    @Override
    public final boolean isEXTERN_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isDESIGN_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isDOUBLE() {
      return false;
    }

    @Override
    public final boolean isFOR_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isWHILE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isAMPERSAND_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDEFINE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isINLINE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isADJUST_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isTRIPPLE_DOT() {
      return false;
    }

    @Override
    public final boolean isCOMMA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDO_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSTRUCT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCOLON() {
      return false;
    }

    @Override
    public final boolean isHASH_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isREG_POOL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBINARY_VALUE() {
      return false;
    }

    @Override
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSTRING() {
      return false;
    }

    @Override
    public final boolean isSTAR_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLEFT_TRIANGLE() {
      return false;
    }

    @Override
    public final boolean isAT_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDOT_INT() {
      return false;
    }

    @Override
    public final boolean isSLASH_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isBORROW_KEYWORD() {
      return false;
    }
  }
  /**
   * Token for the ".org" keyword. Like the other two, it stores only its position and answers
   * everything else with constants.
   */
  public final static class ORG_KEYWORDTokenImpl implements ZenrorenToken {
    /**
     * Stored unchecked, so whatever position the creator passes is what diagnostics later report.
     */
    private final int lineNumber_;
    private final int characterNumber_;

    public ORG_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
      lineNumber_=lineNumber;
      characterNumber_=characterNumber;
    }

    @Override
    public final int getLineNumber() {
      return lineNumber_;
    }

    @Override
    public final int getCharacterNumber() {
      return characterNumber_;
    }

    /**
     * Null rather than an empty array, matching the other keyword tokens.
     */
    @Override
    public final BaseToken[] getArrayElements() {
      return null;
    }

    /**
     * Always 0. A ".org" token holds no address value itself, so any number that follows in the
     * source must come from a later token.
     */
    @Override
    public final int getIntValue() {
      return 0;
    }

    @Override
    public final long getLongValue() {
      return 0L;
    }

    /**
     * The text keeps its leading dot, unlike "extern" and "root". Code comparing getStringValue
     * against a bare word will not match this token, so test isORG_KEYWORD instead.
     */
    @Override
    public final String getStringValue() {
      return ".org";
    }

    @Override
    public final boolean getBooleanValue() {
      return false;
    }

    @Override
    public final double getDoubleValue() {
      return 0;
    }

    /**
     * For line 40, character 2 this gives "ORG_KEYWORD line 40  2". The label has no dot even
     * though getStringValue does.
     */
    @Override
    public final String toString() {
      return "ORG_KEYWORD line "+lineNumber_+"  "+characterNumber_;
    }

    /**
     * Every predicate in this class returns false except isORG_KEYWORD.
     */
    @Override
    public final boolean isNEW_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }

    @Override
    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isROOT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isHEX_VALUE() {
      return false;
    }

    @Override
    public final boolean isCPU_AVR5_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLOCAL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_SQUARE() {
      return false;
    }

    @Override
    public final boolean isDOT_DATA() {
      return false;
    }

    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isGROUP_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFUNCTION_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLEFT_ROUND() {
      return false;
    }

    @Override
    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLONG_INT() {
      return false;
    }

    @Override
    public final boolean isID() {
      return false;
    }

    @Override
    public final boolean isELSE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isINTEGER() {
      return false;
    }

    @Override
    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLEFT_CURLY() {
      return false;
    }

    @Override
    public final boolean isCPU_6502_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isVAR_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isIMPORT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }

    /**
     * The only true predicate here. It is the reliable way to recognise this token, since its text
     * differs in form from the other keywords.
     */
    @Override
    public final boolean isORG_KEYWORD() {
      return true;
    }

    @Override
    public final boolean isRIGHT_CURLY() {
      return false;
    }

    @Override
    public final boolean isLEFT_SQUARE() {
      return false;
    }

    @Override
    public final boolean isCOLON_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isBOOLEAN() {
      return false;
    }

    @Override
    public final boolean isOR_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isIN_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_ROUND() {
      return false;
    }

    @Override
    public final boolean isDOUBLE_MINUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isMINUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isBREAK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isON_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPLUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDOT_SHORT() {
      return false;
    }

    @Override
    public final boolean isREPEAT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCHAR() {
      return false;
    }

    @Override
    public final boolean isIF_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isOPERATION_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDOT_BYTE() {
      return false;
    }

    @Override
    public final boolean isCPU_PIC16_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSUB_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isAT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isASSIGNMENT() {
      return false;
    }

    @Override
    public final boolean isEXTERN_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isDESIGN_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isDOUBLE() {
      return false;
    }

    @Override
    public final boolean isFOR_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isWHILE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isAMPERSAND_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDEFINE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isINLINE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isADJUST_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isTRIPPLE_DOT() {
      return false;
    }

    @Override
    public final boolean isCOMMA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDO_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSTRUCT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCOLON() {
      return false;
    }

    @Override
    public final boolean isHASH_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isREG_POOL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBINARY_VALUE() {
      return false;
    }

    @Override
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSTRING() {
      return false;
    }

    @Override
    public final boolean isSTAR_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLEFT_TRIANGLE() {
      return false;
    }

    @Override
    public final boolean isAT_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDOT_INT() {
      return false;
    }

    @Override
    public final boolean isSLASH_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isBORROW_KEYWORD() {
      return false;
    }
  }

	/**
	 * Token for the .cpu6502 keyword. It records only where the keyword was found. Its text is a
	 * constant and it carries no value.
	 */
	public static final class CPU_6502_KEYWORDTokenImpl implements ZenrorenToken {

		/**
		 * Both position fields are final, so a token's position never changes after construction.
		 */
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Positions are stored exactly as given, with no check. Zero or negative values pass
		 * straight through to getLineNumber, getCharacterNumber and toString.
		 */
		public CPU_6502_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {

			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;

		}

    @Override
		public final int getLineNumber() {

			return lineNumber_;

		}

    @Override
		public final int getCharacterNumber() {

			return characterNumber_;

		}

    @Override
		public final BaseToken[] getArrayElements() {

			// A keyword token carries no elements, so this returns null rather than an empty
			// array. Callers that iterate the result must check for null first.
			return null;

		}

    @Override
		public final int getIntValue() {

			// A keyword token holds no number, so this zero cannot be told apart from a real
			// literal zero. Test the kind with the is... methods before reading a value.
			return 0;

		}

    @Override
		public final long getLongValue() {

			// There is no long value, so 0 is returned. It is the same placeholder that
			// getIntValue uses.
			return 0;

		}

    @Override
		public final String getStringValue() {

			// The text is a constant and is not taken from the source, so it is always ".cpu6502",
			// leading dot included, however the keyword was matched. Code that echoes or compares
			// the keyword sees exactly this spelling.
			return ".cpu6502";

		}

    @Override
		public final boolean getBooleanValue() {

			// Returns false because the token has no boolean value, not because it holds a false
			// literal. Check the kind first.
			return false;

		}

    @Override
		public final double getDoubleValue() {

			// Returns 0.0 as a placeholder for the same reason as the other value getters.
			return 0.0;

		}

		@Override
		public final String toString() {

			// The output puts two spaces between the line and character numbers. For example, a
			// token built with (3, 7) prints "CPU_6502_KEYWORD line 3  7". Anything that splits
			// this text must allow for that gap.
			return "CPU_6502_KEYWORD" + " line " + lineNumber_ + "  " + characterNumber_;

		}

    @Override
    public final boolean isNEW_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }
    @Override
    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isROOT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isHEX_VALUE() {
      return false;
    }
    @Override
    public final boolean isCPU_AVR5_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isLOCAL_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isRIGHT_SQUARE() {
      return false;
    }
    @Override
    public final boolean isDOT_DATA() {
      return false;
    }
    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isGROUP_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isFUNCTION_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isLEFT_ROUND() {
      return false;
    }
    @Override
    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isLONG_INT() {
      return false;
    }
    @Override
    public final boolean isID() {
      return false;
    }
    @Override
    public final boolean isELSE_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isINTEGER() {
      return false;
    }
    @Override
    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isLEFT_CURLY() {
      return false;
    }
    @Override
    public final boolean isCPU_6502_KEYWORD() {
      // This is the only is... method in this class that answers true, so a token of this class
      // matches exactly one kind. Any new is... method added for tokens needs its own answer here,
      // and only the CPU_6502 check may return true.
      return true;
    }
    @Override
    public final boolean isVAR_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isIMPORT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isORG_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isRIGHT_CURLY() {
      return false;
    }
    @Override
    public final boolean isLEFT_SQUARE() {
      return false;
    }
    @Override
    public final boolean isCOLON_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isBOOLEAN() {
      return false;
    }
    @Override
    public final boolean isOR_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isIN_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isRIGHT_ROUND() {
      return false;
    }
    @Override
    public final boolean isDOUBLE_MINUS_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isMINUS_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isBREAK_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isON_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isPLUS_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDOT_SHORT() {
      return false;
    }
    @Override
    public final boolean isREPEAT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isCHAR() {
      return false;
    }
    @Override
    public final boolean isIF_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isOPERATION_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDOT_BYTE() {
      return false;
    }
    @Override
    public final boolean isCPU_PIC16_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isSUB_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isAT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isASSIGNMENT() {
      return false;
    }
    @Override
    public final boolean isEXTERN_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isDESIGN_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isDOUBLE() {
      return false;
    }
    @Override
    public final boolean isFOR_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isWHILE_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isAMPERSAND_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDEFINE_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isINLINE_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isADJUST_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isTRIPPLE_DOT() {
      return false;
    }
    @Override
    public final boolean isCOMMA_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDO_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isSTRUCT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isCOLON() {
      return false;
    }
    @Override
    public final boolean isHASH_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isREG_POOL_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isBINARY_VALUE() {
      return false;
    }
    @Override
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isSTRING() {
      return false;
    }
    @Override
    public final boolean isSTAR_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isLEFT_TRIANGLE() {
      return false;
    }
    @Override
    public final boolean isAT_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDOT_INT() {
      return false;
    }
    @Override
    public final boolean isSLASH_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isBORROW_KEYWORD() {
      return false;
    }
	}

	/**
	 * Token for the .cpuAVR5 keyword. Like the 6502 token, it records only its position, has
	 * constant text and carries no value.
	 */
	public static final class CPU_AVR5_KEYWORDTokenImpl implements ZenrorenToken {

		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Positions are stored unchecked, so whatever the caller passes is what getLineNumber and
		 * toString report.
		 */
		public CPU_AVR5_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {

			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;

		}

    @Override
		public final int getLineNumber() {

			return lineNumber_;

		}

    @Override
		public final int getCharacterNumber() {

			return characterNumber_;

		}

    @Override
		public final BaseToken[] getArrayElements() {

			// Returns null here as well, not an empty array, so callers must check before
			// iterating.
			return null;

		}

    @Override
		public final int getIntValue() {

			// Placeholder zero: this token has no numeric value, so check the kind before trusting
			// it.
			return 0;

		}

    @Override
		public final long getLongValue() {

			return 0;

		}

    @Override
		public final String getStringValue() {

			// This is fixed text as well. It is always ".cpuAVR5", with that exact capitalisation
			// and the leading dot.
			return ".cpuAVR5";

		}

    @Override
		public final boolean getBooleanValue() {

			return false;

		}

    @Override
		public final double getDoubleValue() {

			return 0.0;

		}

		@Override
		public final String toString() {

			// Uses the same layout as the other token classes, with two spaces before the
			// character number. A token built with (12, 1) prints "CPU_AVR5_KEYWORD line 12  1".
			return "CPU_AVR5_KEYWORD" + " line " + lineNumber_ + "  " + characterNumber_;

		}

    @Override
    public final boolean isNEW_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }
    @Override
    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isROOT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isHEX_VALUE() {
      return false;
    }
    @Override
    public final boolean isCPU_AVR5_KEYWORD() {
      // Only the AVR5 check answers true in this class. Keep it the single true answer so that
      // type tests on the token stay exclusive.
      return true;
    }
    @Override
    public final boolean isLOCAL_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isRIGHT_SQUARE() {
      return false;
    }
    @Override
    public final boolean isDOT_DATA() {
      return false;
    }
    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isGROUP_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isFUNCTION_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isLEFT_ROUND() {
      return false;
    }
    @Override
    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isLONG_INT() {
      return false;
    }
    @Override
    public final boolean isID() {
      return false;
    }
    @Override
    public final boolean isELSE_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isINTEGER() {
      return false;
    }
    @Override
    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isLEFT_CURLY() {
      return false;
    }
    @Override
    public final boolean isCPU_6502_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isVAR_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isIMPORT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isORG_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isRIGHT_CURLY() {
      return false;
    }
    @Override
    public final boolean isLEFT_SQUARE() {
      return false;
    }
    @Override
    public final boolean isCOLON_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isBOOLEAN() {
      return false;
    }
    @Override
    public final boolean isOR_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isIN_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isRIGHT_ROUND() {
      return false;
    }
    @Override
    public final boolean isDOUBLE_MINUS_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isMINUS_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isBREAK_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isON_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isPLUS_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDOT_SHORT() {
      return false;
    }
    @Override
    public final boolean isREPEAT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isCHAR() {
      return false;
    }
    @Override
    public final boolean isIF_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isOPERATION_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDOT_BYTE() {
      return false;
    }
    @Override
    public final boolean isCPU_PIC16_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isSUB_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isAT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isASSIGNMENT() {
      return false;
    }
    @Override
    public final boolean isEXTERN_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isDESIGN_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isDOUBLE() {
      return false;
    }
    @Override
    public final boolean isFOR_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isWHILE_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isAMPERSAND_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDEFINE_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isINLINE_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isADJUST_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isTRIPPLE_DOT() {
      return false;
    }
    @Override
    public final boolean isCOMMA_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDO_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isSTRUCT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isCOLON() {
      return false;
    }
    @Override
    public final boolean isHASH_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isREG_POOL_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isBINARY_VALUE() {
      return false;
    }
    @Override
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isSTRING() {
      return false;
    }
    @Override
    public final boolean isSTAR_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isLEFT_TRIANGLE() {
      return false;
    }
    @Override
    public final boolean isAT_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDOT_INT() {
      return false;
    }
    @Override
    public final boolean isSLASH_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isBORROW_KEYWORD() {
      return false;
    }
	}

	/**
	 * Token for the .cpuPIC16 keyword. Like the other two CPU tokens, it records only its
	 * position, has constant text and carries no value.
	 */
	public static final class CPU_PIC16_KEYWORDTokenImpl implements ZenrorenToken {

		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Positions are stored unchecked, so whatever the caller passes is what getLineNumber and
		 * toString report.
		 */
		public CPU_PIC16_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {

			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;

		}

    @Override
		public final int getLineNumber() {

			return lineNumber_;

		}

    @Override
		public final int getCharacterNumber() {

			return characterNumber_;

		}

    @Override
		public final BaseToken[] getArrayElements() {

			// Returns null here as well, not an empty array, so callers must check before
			// iterating.
			return null;

		}

    @Override
		public final int getIntValue() {

			// Placeholder zero: this token has no numeric value, so check the kind before trusting
			// it.
			return 0;

		}

    @Override
		public final long getLongValue() {

			return 0;

		}

    @Override
		public final String getStringValue() {

			// This is fixed text as well. It is always ".cpuPIC16", with that exact capitalisation
			// and the leading dot.
			return ".cpuPIC16";

		}

    @Override
		public final boolean getBooleanValue() {

			return false;

		}

    @Override
		public final double getDoubleValue() {

			return 0.0;

		}

		@Override
		public final String toString() {

			// Uses the same layout, with two spaces before the character number. A token built
			// with (5, 20) prints "CPU_PIC16_KEYWORD line 5  20".
			return "CPU_PIC16_KEYWORD" + " line " + lineNumber_ + "  " + characterNumber_;

		}

    @Override
    public final boolean isNEW_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }
    @Override
    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isROOT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isHEX_VALUE() {
      return false;
    }
    @Override
    public final boolean isCPU_AVR5_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isLOCAL_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isRIGHT_SQUARE() {
      return false;
    }
    @Override
    public final boolean isDOT_DATA() {
      return false;
    }
    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isGROUP_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isFUNCTION_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isLEFT_ROUND() {
      return false;
    }
    @Override
    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isLONG_INT() {
      return false;
    }
    @Override
    public final boolean isID() {
      return false;
    }
    @Override
    public final boolean isELSE_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isINTEGER() {
      return false;
    }
    @Override
    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isLEFT_CURLY() {
      return false;
    }
    @Override
    public final boolean isCPU_6502_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isVAR_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isIMPORT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isORG_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isRIGHT_CURLY() {
      return false;
    }
    @Override
    public final boolean isLEFT_SQUARE() {
      return false;
    }
    @Override
    public final boolean isCOLON_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isBOOLEAN() {
      return false;
    }
    @Override
    public final boolean isOR_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isIN_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isRIGHT_ROUND() {
      return false;
    }
    @Override
    public final boolean isDOUBLE_MINUS_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isMINUS_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isBREAK_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isON_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isPLUS_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDOT_SHORT() {
      return false;
    }
    @Override
    public final boolean isREPEAT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isCHAR() {
      return false;
    }
    @Override
    public final boolean isIF_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isOPERATION_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDOT_BYTE() {
      return false;
    }
    @Override
    public final boolean isCPU_PIC16_KEYWORD() {
      // Only the PIC16 check answers true in this class. Keep it the single true answer so that
      // type tests on the token stay exclusive.
      return true;
    }
    @Override
    public final boolean isSUB_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isAT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isASSIGNMENT() {
      return false;
    }
    @Override
    public final boolean isEXTERN_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isDESIGN_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isDOUBLE() {
      return false;
    }
    @Override
    public final boolean isFOR_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isWHILE_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isAMPERSAND_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDEFINE_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isINLINE_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isADJUST_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isTRIPPLE_DOT() {
      return false;
    }
    @Override
    public final boolean isCOMMA_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDO_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isSTRUCT_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isCOLON() {
      return false;
    }
    @Override
    public final boolean isHASH_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isREG_POOL_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isBINARY_VALUE() {
      return false;
    }
    @Override
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }
    @Override
    public final boolean isSTRING() {
      return false;
    }
    @Override
    public final boolean isSTAR_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isLEFT_TRIANGLE() {
      return false;
    }
    @Override
    public final boolean isAT_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isDOT_INT() {
      return false;
    }
    @Override
    public final boolean isSLASH_SYMBOL() {
      return false;
    }
    @Override
    public final boolean isBORROW_KEYWORD() {
      return false;
    }
	}

    /**
     * The boolean literal token whose value is always true. Its false counterpart is
     * BOOLEANTokenImpl_1, and the two differ only in getBooleanValue.
     */
    public static final class BOOLEANTokenImpl
        implements ZenrorenToken {

        /**
         * The position is set once in the constructor and never changes, so a token can be shared
         * after creation without its position moving.
         */
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * The line and character numbers are stored as given, with no range check. Zero or
         * negative values pass through unchanged into getLineNumber and toString.
         */
        public BOOLEANTokenImpl ( int lineNumber, int characterNumber ) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }
        public final int getLineNumber() {
            return lineNumber_;
        }
        public final int getCharacterNumber() {
            return characterNumber_;
        }
        /**
         * Returns null, not an empty array, so a caller that walks elements of any token from this
         * table must check for null first.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }
        /**
         * The narrowing cast can never lose bits here, because getLongValue is always 0. A
         * subclass-free change that returns a larger long would silently truncate above
         * Integer.MAX_VALUE.
         */
        public final int getIntValue() {
            return (int) getLongValue();
        }
        /**
         * A boolean literal has no numeric form, so the long, int and double values are all zero
         * regardless of whether the literal is true or false.
         */
        public final long getLongValue() {
            return 0;
        }
        /**
         * The text is derived from the fixed boolean through String.valueOf, so it is "true" here
         * and "false" in BOOLEANTokenImpl_1. If getBooleanValue changes, this text changes with
         * it.
         */
        public final String getStringValue() {
            return String.valueOf(getBooleanValue());
        }
        public final boolean getBooleanValue() {
            return true;
        }
        public final double getDoubleValue() {
            return 0.0;
        }
        /**
         * The format puts two spaces between the line and the character number. For example, line
         * 3, character 7 gives "BOOLEAN line 3  7". Code that parses this text depends on that
         * spacing.
         */
        public final String toString() {
            return "BOOLEAN" + " line " + getLineNumber() + "  " + getCharacterNumber();
        }
        public final boolean isNEW_KEYWORD() { return false; }
        public final boolean isRIGHT_TRIANGLE() { return false; }
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }
        public final boolean isROOT_KEYWORD() { return false; }
        public final boolean isHEX_VALUE() { return false; }
        public final boolean isCPU_AVR5_KEYWORD() { return false; }
        public final boolean isLOCAL_KEYWORD() { return false; }
        public final boolean isRIGHT_SQUARE() { return false; }
        public final boolean isDOT_DATA() { return false; }
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
        public final boolean isGROUP_KEYWORD() { return false; }
        public final boolean isFUNCTION_KEYWORD() { return false; }
        public final boolean isLEFT_ROUND() { return false; }
        public final boolean isDOLLAR_SYMBOL() { return false; }
        public final boolean isLONG_INT() { return false; }
        public final boolean isID() { return false; }
        public final boolean isELSE_KEYWORD() { return false; }
        public final boolean isINTEGER() { return false; }
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }
        public final boolean isLEFT_CURLY() { return false; }
        public final boolean isCPU_6502_KEYWORD() { return false; }
        public final boolean isVAR_KEYWORD() { return false; }
        public final boolean isIMPORT_KEYWORD() { return false; }
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
        public final boolean isORG_KEYWORD() { return false; }
        public final boolean isRIGHT_CURLY() { return false; }
        public final boolean isLEFT_SQUARE() { return false; }
        public final boolean isCOLON_SYMBOL() { return false; }
        /**
         * This is the only predicate in this class that answers true. Every class in this table
         * keeps exactly one true predicate, so dispatch on the is* methods finds one kind per
         * token. A new kind added to ZenrorenToken needs a false predicate in every class and a
         * true one in its own.
         */
        public final boolean isBOOLEAN() { return true; }
        public final boolean isOR_SYMBOL() { return false; }
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
        public final boolean isIN_KEYWORD() { return false; }
        public final boolean isRIGHT_ROUND() { return false; }
        public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
        public final boolean isMINUS_SYMBOL() { return false; }
        public final boolean isSEMI_COLON_SYMBOL() { return false; }
        public final boolean isBREAK_KEYWORD() { return false; }
        public final boolean isON_KEYWORD() { return false; }
        public final boolean isPLUS_SYMBOL() { return false; }
        public final boolean isDOT_SHORT() { return false; }
        public final boolean isREPEAT_KEYWORD() { return false; }
        public final boolean isCHAR() { return false; }
        public final boolean isIF_KEYWORD() { return false; }
        public final boolean isOPERATION_SYMBOL() { return false; }
        public final boolean isDOT_BYTE() { return false; }
        public final boolean isCPU_PIC16_KEYWORD() { return false; }
        public final boolean isSUB_KEYWORD() { return false; }
        public final boolean isAT_KEYWORD() { return false; }
        public final boolean isASSIGNMENT() { return false; }
        public final boolean isEXTERN_KEYWORD() { return false; }
        public final boolean isDESIGN_KEYWORD() { return false; }
        public final boolean isDOUBLE() { return false; }
        public final boolean isFOR_KEYWORD() { return false; }
        public final boolean isWHILE_KEYWORD() { return false; }
        public final boolean isAMPERSAND_SYMBOL() { return false; }
        public final boolean isDEFINE_KEYWORD() { return false; }
        public final boolean isINLINE_KEYWORD() { return false; }
        public final boolean isADJUST_KEYWORD() { return false; }
        public final boolean isTRIPPLE_DOT() { return false; }
        public final boolean isCOMMA_SYMBOL() { return false; }
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDO_KEYWORD() { return false; }
        public final boolean isSTRUCT_KEYWORD() { return false; }
        public final boolean isCOLON() { return false; }
        public final boolean isHASH_SYMBOL() { return false; }
        public final boolean isREG_POOL_KEYWORD() { return false; }
        public final boolean isBINARY_VALUE() { return false; }
        public final boolean isUNTIL_KEYWORD() { return false; }
        public final boolean isSTRING() { return false; }
        public final boolean isSTAR_SYMBOL() { return false; }
        public final boolean isLEFT_TRIANGLE() { return false; }
        public final boolean isAT_SYMBOL() { return false; }
        public final boolean isFULL_STOP_SYMBOL() { return false; }
        public final boolean isDOT_INT() { return false; }
        public final boolean isSLASH_SYMBOL() { return false; }
        public final boolean isBORROW_KEYWORD() { return false; }
    }

    /**
     * The boolean literal token whose value is always false. Apart from that value it mirrors
     * BOOLEANTokenImpl, including its toString label and its is* answers.
     */
    public static final class BOOLEANTokenImpl_1
        implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;
        public BOOLEANTokenImpl_1 ( int lineNumber, int characterNumber ) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }
        public final int getLineNumber() {
            return lineNumber_;
        }
        public final int getCharacterNumber() {
            return characterNumber_;
        }
        public final BaseToken[] getArrayElements() {
            return null;
        }
        public final int getIntValue() {
            return (int) getLongValue();
        }
        public final long getLongValue() {
            return 0;
        }
        public final String getStringValue() {
            return String.valueOf(getBooleanValue());
        }
        /**
         * This fixed false is the single difference from BOOLEANTokenImpl and drives
         * getStringValue.
         */
        public final boolean getBooleanValue() {
            return false;
        }
        public final double getDoubleValue() {
            return 0.0;
        }
        /**
         * This text is identical to the one in BOOLEANTokenImpl, so toString cannot tell a true
         * token from a false one. Only getBooleanValue and getStringValue reveal which literal was
         * read.
         */
        public final String toString() {
            return "BOOLEAN" + " line " + getLineNumber() + "  " + getCharacterNumber();
        }
        public final boolean isNEW_KEYWORD() { return false; }
        public final boolean isRIGHT_TRIANGLE() { return false; }
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }
        public final boolean isROOT_KEYWORD() { return false; }
        public final boolean isHEX_VALUE() { return false; }
        public final boolean isCPU_AVR5_KEYWORD() { return false; }
        public final boolean isLOCAL_KEYWORD() { return false; }
        public final boolean isRIGHT_SQUARE() { return false; }
        public final boolean isDOT_DATA() { return false; }
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
        public final boolean isGROUP_KEYWORD() { return false; }
        public final boolean isFUNCTION_KEYWORD() { return false; }
        public final boolean isLEFT_ROUND() { return false; }
        public final boolean isDOLLAR_SYMBOL() { return false; }
        public final boolean isLONG_INT() { return false; }
        public final boolean isID() { return false; }
        public final boolean isELSE_KEYWORD() { return false; }
        public final boolean isINTEGER() { return false; }
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }
        public final boolean isLEFT_CURLY() { return false; }
        public final boolean isCPU_6502_KEYWORD() { return false; }
        public final boolean isVAR_KEYWORD() { return false; }
        public final boolean isIMPORT_KEYWORD() { return false; }
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
        public final boolean isORG_KEYWORD() { return false; }
        public final boolean isRIGHT_CURLY() { return false; }
        public final boolean isLEFT_SQUARE() { return false; }
        public final boolean isCOLON_SYMBOL() { return false; }
        /**
         * Both boolean classes answer true here, so the is* predicates classify the token as
         * BOOLEAN without saying which value it holds.
         */
        public final boolean isBOOLEAN() { return true; }
        public final boolean isOR_SYMBOL() { return false; }
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
        public final boolean isIN_KEYWORD() { return false; }
        public final boolean isRIGHT_ROUND() { return false; }
        public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
        public final boolean isMINUS_SYMBOL() { return false; }
        public final boolean isSEMI_COLON_SYMBOL() { return false; }
        public final boolean isBREAK_KEYWORD() { return false; }
        public final boolean isON_KEYWORD() { return false; }
        public final boolean isPLUS_SYMBOL() { return false; }
        public final boolean isDOT_SHORT() { return false; }
        public final boolean isREPEAT_KEYWORD() { return false; }
        public final boolean isCHAR() { return false; }
        public final boolean isIF_KEYWORD() { return false; }
        public final boolean isOPERATION_SYMBOL() { return false; }
        public final boolean isDOT_BYTE() { return false; }
        public final boolean isCPU_PIC16_KEYWORD() { return false; }
        public final boolean isSUB_KEYWORD() { return false; }
        public final boolean isAT_KEYWORD() { return false; }
        public final boolean isASSIGNMENT() { return false; }
        public final boolean isEXTERN_KEYWORD() { return false; }
        public final boolean isDESIGN_KEYWORD() { return false; }
        public final boolean isDOUBLE() { return false; }
        public final boolean isFOR_KEYWORD() { return false; }
        public final boolean isWHILE_KEYWORD() { return false; }
        public final boolean isAMPERSAND_SYMBOL() { return false; }
        public final boolean isDEFINE_KEYWORD() { return false; }
        public final boolean isINLINE_KEYWORD() { return false; }
        public final boolean isADJUST_KEYWORD() { return false; }
        public final boolean isTRIPPLE_DOT() { return false; }
        public final boolean isCOMMA_SYMBOL() { return false; }
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDO_KEYWORD() { return false; }
        public final boolean isSTRUCT_KEYWORD() { return false; }
        public final boolean isCOLON() { return false; }
        public final boolean isHASH_SYMBOL() { return false; }
        public final boolean isREG_POOL_KEYWORD() { return false; }
        public final boolean isBINARY_VALUE() { return false; }
        public final boolean isUNTIL_KEYWORD() { return false; }
        public final boolean isSTRING() { return false; }
        public final boolean isSTAR_SYMBOL() { return false; }
        public final boolean isLEFT_TRIANGLE() { return false; }
        public final boolean isAT_SYMBOL() { return false; }
        public final boolean isFULL_STOP_SYMBOL() { return false; }
        public final boolean isDOT_INT() { return false; }
        public final boolean isSLASH_SYMBOL() { return false; }
        public final boolean isBORROW_KEYWORD() { return false; }
    }

    /**
     * The token for the keyword "sub". It carries no numeric or boolean payload, so those getters
     * return zero or false.
     */
    public static final class SUB_KEYWORDTokenImpl
        implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;
        public SUB_KEYWORDTokenImpl ( int lineNumber, int characterNumber ) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }
        public final int getLineNumber() {
            return lineNumber_;
        }
        public final int getCharacterNumber() {
            return characterNumber_;
        }
        public final BaseToken[] getArrayElements() {
            return null;
        }
        public final int getIntValue() {
            return (int) getLongValue();
        }
        public final long getLongValue() {
            return 0;
        }
        /**
         * The keyword text is a constant and does not come from the source input, so it is always
         * the lower-case "sub".
         */
        public final String getStringValue() {
            return "sub";
        }
        /**
         * A keyword has no truth value, so this returns false. That makes it indistinguishable by
         * value from BOOLEANTokenImpl_1; only isBOOLEAN separates them.
         */
        public final boolean getBooleanValue() {
            return false;
        }
        public final double getDoubleValue() {
            return 0.0;
        }
        public final String toString() {
            // The label is fixed text and does not include the keyword itself, so the output is
            // "SUB_KEYWORD line 1  1" rather than anything containing "sub".
            return "SUB_KEYWORD" + " line " + getLineNumber() + "  " + getCharacterNumber();
        }
        public final boolean isNEW_KEYWORD() { return false; }
        public final boolean isRIGHT_TRIANGLE() { return false; }
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }
        public final boolean isROOT_KEYWORD() { return false; }
        public final boolean isHEX_VALUE() { return false; }
        public final boolean isCPU_AVR5_KEYWORD() { return false; }
        public final boolean isLOCAL_KEYWORD() { return false; }
        public final boolean isRIGHT_SQUARE() { return false; }
        public final boolean isDOT_DATA() { return false; }
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
        public final boolean isGROUP_KEYWORD() { return false; }
        public final boolean isFUNCTION_KEYWORD() { return false; }
        public final boolean isLEFT_ROUND() { return false; }
        public final boolean isDOLLAR_SYMBOL() { return false; }
        public final boolean isLONG_INT() { return false; }
        public final boolean isID() { return false; }
        public final boolean isELSE_KEYWORD() { return false; }
        public final boolean isINTEGER() { return false; }
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }
        public final boolean isLEFT_CURLY() { return false; }
        public final boolean isCPU_6502_KEYWORD() { return false; }
        public final boolean isVAR_KEYWORD() { return false; }
        public final boolean isIMPORT_KEYWORD() { return false; }
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
        public final boolean isORG_KEYWORD() { return false; }
        public final boolean isRIGHT_CURLY() { return false; }
        public final boolean isLEFT_SQUARE() { return false; }
        public final boolean isCOLON_SYMBOL() { return false; }
        public final boolean isBOOLEAN() { return false; }
        public final boolean isOR_SYMBOL() { return false; }
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
        public final boolean isIN_KEYWORD() { return false; }
        public final boolean isRIGHT_ROUND() { return false; }
        public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
        public final boolean isMINUS_SYMBOL() { return false; }
        public final boolean isSEMI_COLON_SYMBOL() { return false; }
        public final boolean isBREAK_KEYWORD() { return false; }
        public final boolean isON_KEYWORD() { return false; }
        public final boolean isPLUS_SYMBOL() { return false; }
        public final boolean isDOT_SHORT() { return false; }
        public final boolean isREPEAT_KEYWORD() { return false; }
        public final boolean isCHAR() { return false; }
        public final boolean isIF_KEYWORD() { return false; }
        public final boolean isOPERATION_SYMBOL() { return false; }
        public final boolean isDOT_BYTE() { return false; }
        public final boolean isCPU_PIC16_KEYWORD() { return false; }
        /**
         * This is the only true predicate for this class, matching the "SUB_KEYWORD" label in
         * toString and the "sub" text.
         */
        public final boolean isSUB_KEYWORD() { return true; }
        public final boolean isAT_KEYWORD() { return false; }
        public final boolean isASSIGNMENT() { return false; }
        public final boolean isEXTERN_KEYWORD() { return false; }
        public final boolean isDESIGN_KEYWORD() { return false; }
        public final boolean isDOUBLE() { return false; }
        public final boolean isFOR_KEYWORD() { return false; }
        public final boolean isWHILE_KEYWORD() { return false; }
        public final boolean isAMPERSAND_SYMBOL() { return false; }
        public final boolean isDEFINE_KEYWORD() { return false; }
        public final boolean isINLINE_KEYWORD() { return false; }
        public final boolean isADJUST_KEYWORD() { return false; }
        public final boolean isTRIPPLE_DOT() { return false; }
        public final boolean isCOMMA_SYMBOL() { return false; }
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDO_KEYWORD() { return false; }
        public final boolean isSTRUCT_KEYWORD() { return false; }
        public final boolean isCOLON() { return false; }
        public final boolean isHASH_SYMBOL() { return false; }
        public final boolean isREG_POOL_KEYWORD() { return false; }
        public final boolean isBINARY_VALUE() { return false; }
        public final boolean isUNTIL_KEYWORD() { return false; }
        public final boolean isSTRING() { return false; }
        public final boolean isSTAR_SYMBOL() { return false; }
        public final boolean isLEFT_TRIANGLE() { return false; }
        public final boolean isAT_SYMBOL() { return false; }
        public final boolean isFULL_STOP_SYMBOL() { return false; }
        public final boolean isDOT_INT() { return false; }
        public final boolean isSLASH_SYMBOL() { return false; }
        public final boolean isBORROW_KEYWORD() { return false; }
    }
  /**
   * Token for the ">" lexeme. It carries only its source position. The text is fixed, so no value
   * is stored.
   */
  public static final class RIGHT_TRIANGLETokenImpl implements ZenrorenToken 
  {
  
    private final int lineNumber_;
    private final int characterNumber_;
  
    /**
     * The position is stored as given, with no range check. Zero, negative or out-of-order
     * positions are kept unchanged and show up as-is in toString and the getters.
     */
    public RIGHT_TRIANGLETokenImpl(int lineNumber,int characterNumber) 
    {
      super();
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
  
    public final int getLineNumber() {return lineNumber_;}
    public final int getCharacterNumber() {return characterNumber_;}
    /**
     * This returns null, not an empty array. Callers that walk the elements must test for null
     * first, or they will throw a NullPointerException on this token.
     */
    public final BaseToken[] getArrayElements() {return null;}
    /**
     * The numeric and boolean getters return the type defaults (0, 0L, false, 0.0). These cannot
     * be told apart from a real zero or false value on another token kind. Callers should check
     * the kind with an is* predicate before reading a value.
     */
    public final int getIntValue() {return 0;}/* Nothing to return */
    public final long getLongValue() {return 0L;}/* Nothing to return */
    /**
     * The text is a constant, so every instance returns the same ">" whatever the position. Two
     * instances differ only in line and character number.
     */
    public final String getStringValue() {return ">";}
    public final boolean getBooleanValue() {return false;}/* Nothing to return */
    public final double getDoubleValue() {return 0.0;}/* Nothing to return */
    /**
     * The output is the kind name, the word "line", the line number, two spaces, then the
     * character number, with no label on the second number. Example: line 3, character 7 gives
     * "RIGHT_TRIANGLE line 3  7". Anything that parses this text depends on that exact spacing.
     */
    public final String toString() {return "RIGHT_TRIANGLE line " + this.lineNumber_ + "  " + this.characterNumber_;}/* good only for simple tokens */
  
    public final boolean isNEW_KEYWORD() {return false;}
    /**
     * This is the only predicate in this class that returns true. isLEFT_TRIANGLE below stays
     * false, so "<" and ">" remain distinct kinds.
     */
    public final boolean isRIGHT_TRIANGLE() {return true;}
    public final boolean isOP_ASSIGN_SYMBOL() {return false;}
    public final boolean isROOT_KEYWORD() {return false;}
    public final boolean isHEX_VALUE() {return false;}
    public final boolean isCPU_AVR5_KEYWORD() {return false;}
    public final boolean isLOCAL_KEYWORD() {return false;}
    public final boolean isRIGHT_SQUARE() {return false;}
    public final boolean isDOT_DATA() {return false;}
    public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
    public final boolean isGROUP_KEYWORD() {return false;}
    public final boolean isFUNCTION_KEYWORD() {return false;}
    public final boolean isLEFT_ROUND() {return false;}
    public final boolean isDOLLAR_SYMBOL() {return false;}
    public final boolean isLONG_INT() {return false;}
    public final boolean isID() {return false;}
    public final boolean isELSE_KEYWORD() {return false;}
    public final boolean isINTEGER() {return false;}
    public final boolean isQUESTION_MARK_SYMBOL() {return false;}
    public final boolean isLEFT_CURLY() {return false;}
    public final boolean isCPU_6502_KEYWORD() {return false;}
    public final boolean isVAR_KEYWORD() {return false;}
    public final boolean isIMPORT_KEYWORD() {return false;}
    public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
    public final boolean isORG_KEYWORD() {return false;}
    public final boolean isRIGHT_CURLY() {return false;}
    public final boolean isLEFT_SQUARE() {return false;}
    public final boolean isCOLON_SYMBOL() {return false;}
    public final boolean isBOOLEAN() {return false;}
    public final boolean isOR_SYMBOL() {return false;}
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
    public final boolean isIN_KEYWORD() {return false;}
    public final boolean isRIGHT_ROUND() {return false;}
    public final boolean isDOUBLE_MINUS_SYMBOL() {return false;}
    public final boolean isMINUS_SYMBOL() {return false;}
    public final boolean isSEMI_COLON_SYMBOL() {return false;}
    public final boolean isBREAK_KEYWORD() {return false;}
    public final boolean isON_KEYWORD() {return false;}
    public final boolean isPLUS_SYMBOL() {return false;}
    public final boolean isDOT_SHORT() {return false;}
    public final boolean isREPEAT_KEYWORD() {return false;}
    public final boolean isCHAR() {return false;}
    public final boolean isIF_KEYWORD() {return false;}
    public final boolean isOPERATION_SYMBOL() {return false;}
    public final boolean isDOT_BYTE() {return false;}
    public final boolean isCPU_PIC16_KEYWORD() {return false;}
    public final boolean isSUB_KEYWORD() {return false;}
    public final boolean isAT_KEYWORD() {return false;}
    public final boolean isASSIGNMENT() {return false;}
    public final boolean isEXTERN_KEYWORD() {return false;}
    public final boolean isDESIGN_KEYWORD() {return false;}
    public final boolean isDOUBLE() {return false;}
    public final boolean isFOR_KEYWORD() {return false;}
    public final boolean isWHILE_KEYWORD() {return false;}
    public final boolean isAMPERSAND_SYMBOL() {return false;}
    public final boolean isDEFINE_KEYWORD() {return false;}
    public final boolean isINLINE_KEYWORD() {return false;}
    public final boolean isADJUST_KEYWORD() {return false;}
    public final boolean isTRIPPLE_DOT() {return false;}
    public final boolean isCOMMA_SYMBOL() {return false;}
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDO_KEYWORD() {return false;}
    public final boolean isSTRUCT_KEYWORD() {return false;}
    public final boolean isCOLON() {return false;}
    public final boolean isHASH_SYMBOL() {return false;}
    public final boolean isREG_POOL_KEYWORD() {return false;}
    public final boolean isBINARY_VALUE() {return false;}
    public final boolean isUNTIL_KEYWORD() {return false;}
    public final boolean isSTRING() {return false;}
    public final boolean isSTAR_SYMBOL() {return false;}
    public final boolean isLEFT_TRIANGLE() {return false;}
    public final boolean isAT_SYMBOL() {return false;}
    public final boolean isFULL_STOP_SYMBOL() {return false;}
    public final boolean isDOT_INT() {return false;}
    public final boolean isSLASH_SYMBOL() {return false;}
    public final boolean isBORROW_KEYWORD() {return false;}
  } // RIGHT_TRIANGLETokenImpl

  /**
   * Token for the "[" lexeme, laid out as RIGHT_TRIANGLETokenImpl.
   */
  public static final class LEFT_SQUARETokenImpl implements ZenrorenToken 
  {
  
    private final int lineNumber_;
    private final int characterNumber_;
    public LEFT_SQUARETokenImpl(int lineNumber,int characterNumber) 
    {
      super();
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
  
    public final int getLineNumber() {return lineNumber_;}
    public final int getCharacterNumber() {return characterNumber_;}
    public final BaseToken[] getArrayElements() {return null;}
    public final int getIntValue() {return 0;}/* Nothing to return */
    public final long getLongValue() {return 0L;}/* Nothing to return */
    public final String getStringValue() {return "[";}
    public final boolean getBooleanValue() {return false;}/* Nothing to return */
    public final double getDoubleValue() {return 0.0;}/* Nothing to return */
    public final String toString() {return "LEFT_SQUARE line " + this.lineNumber_ + "  " + this.characterNumber_;}/* good only for simple tokens */
  
    public final boolean isNEW_KEYWORD() {return false;}
    public final boolean isRIGHT_TRIANGLE() {return false;}
    public final boolean isOP_ASSIGN_SYMBOL() {return false;}
    public final boolean isROOT_KEYWORD() {return false;}
    public final boolean isHEX_VALUE() {return false;}
    public final boolean isCPU_AVR5_KEYWORD() {return false;}
    public final boolean isLOCAL_KEYWORD() {return false;}
    public final boolean isRIGHT_SQUARE() {return false;}
    public final boolean isDOT_DATA() {return false;}
    public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
    public final boolean isGROUP_KEYWORD() {return false;}
    public final boolean isFUNCTION_KEYWORD() {return false;}
    public final boolean isLEFT_ROUND() {return false;}
    public final boolean isDOLLAR_SYMBOL() {return false;}
    public final boolean isLONG_INT() {return false;}
    public final boolean isID() {return false;}
    public final boolean isELSE_KEYWORD() {return false;}
    public final boolean isINTEGER() {return false;}
    public final boolean isQUESTION_MARK_SYMBOL() {return false;}
    public final boolean isLEFT_CURLY() {return false;}
    public final boolean isCPU_6502_KEYWORD() {return false;}
    public final boolean isVAR_KEYWORD() {return false;}
    public final boolean isIMPORT_KEYWORD() {return false;}
    public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
    public final boolean isORG_KEYWORD() {return false;}
    public final boolean isRIGHT_CURLY() {return false;}
    public final boolean isLEFT_SQUARE() {return true;}
    public final boolean isCOLON_SYMBOL() {return false;}
    public final boolean isBOOLEAN() {return false;}
    public final boolean isOR_SYMBOL() {return false;}
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
    public final boolean isIN_KEYWORD() {return false;}
    public final boolean isRIGHT_ROUND() {return false;}
    public final boolean isDOUBLE_MINUS_SYMBOL() {return false;}
    public final boolean isMINUS_SYMBOL() {return false;}
    public final boolean isSEMI_COLON_SYMBOL() {return false;}
    public final boolean isBREAK_KEYWORD() {return false;}
    public final boolean isON_KEYWORD() {return false;}
    public final boolean isPLUS_SYMBOL() {return false;}
    public final boolean isDOT_SHORT() {return false;}
    public final boolean isREPEAT_KEYWORD() {return false;}
    public final boolean isCHAR() {return false;}
    public final boolean isIF_KEYWORD() {return false;}
    public final boolean isOPERATION_SYMBOL() {return false;}
    public final boolean isDOT_BYTE() {return false;}
    public final boolean isCPU_PIC16_KEYWORD() {return false;}
    public final boolean isSUB_KEYWORD() {return false;}
    public final boolean isAT_KEYWORD() {return false;}
    public final boolean isASSIGNMENT() {return false;}
    public final boolean isEXTERN_KEYWORD() {return false;}
    public final boolean isDESIGN_KEYWORD() {return false;}
    public final boolean isDOUBLE() {return false;}
    public final boolean isFOR_KEYWORD() {return false;}
    public final boolean isWHILE_KEYWORD() {return false;}
    public final boolean isAMPERSAND_SYMBOL() {return false;}
    public final boolean isDEFINE_KEYWORD() {return false;}
    public final boolean isINLINE_KEYWORD() {return false;}
    public final boolean isADJUST_KEYWORD() {return false;}
    public final boolean isTRIPPLE_DOT() {return false;}
    public final boolean isCOMMA_SYMBOL() {return false;}
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDO_KEYWORD() {return false;}
    public final boolean isSTRUCT_KEYWORD() {return false;}
    public final boolean isCOLON() {return false;}
    public final boolean isHASH_SYMBOL() {return false;}
    public final boolean isREG_POOL_KEYWORD() {return false;}
    public final boolean isBINARY_VALUE() {return false;}
    public final boolean isUNTIL_KEYWORD() {return false;}
    public final boolean isSTRING() {return false;}
    public final boolean isSTAR_SYMBOL() {return false;}
    public final boolean isLEFT_TRIANGLE() {return false;}
    public final boolean isAT_SYMBOL() {return false;}
    public final boolean isFULL_STOP_SYMBOL() {return false;}
    public final boolean isDOT_INT() {return false;}
    public final boolean isSLASH_SYMBOL() {return false;}
    public final boolean isBORROW_KEYWORD() {return false;}
  } // LEFT_SQUARETokenImpl

  /**
   * Token for the "]" lexeme, laid out as RIGHT_TRIANGLETokenImpl.
   */
  public static final class RIGHT_SQUARETokenImpl implements ZenrorenToken 
  {
  
    private final int lineNumber_;
    private final int characterNumber_;
    public RIGHT_SQUARETokenImpl(int lineNumber,int characterNumber) 
    {
      super();
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
  
    public final int getLineNumber() {return lineNumber_;}
    public final int getCharacterNumber() {return characterNumber_;}
    public final BaseToken[] getArrayElements() {return null;}
    public final int getIntValue() {return 0;}/* Nothing to return */
    public final long getLongValue() {return 0L;}/* Nothing to return */
    public final String getStringValue() {return "]";}
    public final boolean getBooleanValue() {return false;}/* Nothing to return */
    public final double getDoubleValue() {return 0.0;}/* Nothing to return */
    public final String toString() {return "RIGHT_SQUARE line " + this.lineNumber_ + "  " + this.characterNumber_;}/* good only for simple tokens */
  
    public final boolean isNEW_KEYWORD() {return false;}
    public final boolean isRIGHT_TRIANGLE() {return false;}
    public final boolean isOP_ASSIGN_SYMBOL() {return false;}
    public final boolean isROOT_KEYWORD() {return false;}
    public final boolean isHEX_VALUE() {return false;}
    public final boolean isCPU_AVR5_KEYWORD() {return false;}
    public final boolean isLOCAL_KEYWORD() {return false;}
    public final boolean isRIGHT_SQUARE() {return true;}
    public final boolean isDOT_DATA() {return false;}
    public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
    public final boolean isGROUP_KEYWORD() {return false;}
    public final boolean isFUNCTION_KEYWORD() {return false;}
    public final boolean isLEFT_ROUND() {return false;}
    public final boolean isDOLLAR_SYMBOL() {return false;}
    public final boolean isLONG_INT() {return false;}
    public final boolean isID() {return false;}
    public final boolean isELSE_KEYWORD() {return false;}
    public final boolean isINTEGER() {return false;}
    public final boolean isQUESTION_MARK_SYMBOL() {return false;}
    public final boolean isLEFT_CURLY() {return false;}
    public final boolean isCPU_6502_KEYWORD() {return false;}
    public final boolean isVAR_KEYWORD() {return false;}
    public final boolean isIMPORT_KEYWORD() {return false;}
    public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
    public final boolean isORG_KEYWORD() {return false;}
    public final boolean isRIGHT_CURLY() {return false;}
    public final boolean isLEFT_SQUARE() {return false;}
    public final boolean isCOLON_SYMBOL() {return false;}
    public final boolean isBOOLEAN() {return false;}
    public final boolean isOR_SYMBOL() {return false;}
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
    public final boolean isIN_KEYWORD() {return false;}
    public final boolean isRIGHT_ROUND() {return false;}
    public final boolean isDOUBLE_MINUS_SYMBOL() {return false;}
    public final boolean isMINUS_SYMBOL() {return false;}
    public final boolean isSEMI_COLON_SYMBOL() {return false;}
    public final boolean isBREAK_KEYWORD() {return false;}
    public final boolean isON_KEYWORD() {return false;}
    public final boolean isPLUS_SYMBOL() {return false;}
    public final boolean isDOT_SHORT() {return false;}
    public final boolean isREPEAT_KEYWORD() {return false;}
    public final boolean isCHAR() {return false;}
    public final boolean isIF_KEYWORD() {return false;}
    public final boolean isOPERATION_SYMBOL() {return false;}
    public final boolean isDOT_BYTE() {return false;}
    public final boolean isCPU_PIC16_KEYWORD() {return false;}
    public final boolean isSUB_KEYWORD() {return false;}
    public final boolean isAT_KEYWORD() {return false;}
    public final boolean isASSIGNMENT() {return false;}
    public final boolean isEXTERN_KEYWORD() {return false;}
    public final boolean isDESIGN_KEYWORD() {return false;}
    public final boolean isDOUBLE() {return false;}
    public final boolean isFOR_KEYWORD() {return false;}
    public final boolean isWHILE_KEYWORD() {return false;}
    public final boolean isAMPERSAND_SYMBOL() {return false;}
    public final boolean isDEFINE_KEYWORD() {return false;}
    public final boolean isINLINE_KEYWORD() {return false;}
    public final boolean isADJUST_KEYWORD() {return false;}
    public final boolean isTRIPPLE_DOT() {return false;}
    public final boolean isCOMMA_SYMBOL() {return false;}
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDO_KEYWORD() {return false;}
    public final boolean isSTRUCT_KEYWORD() {return false;}
    public final boolean isCOLON() {return false;}
    public final boolean isHASH_SYMBOL() {return false;}
    public final boolean isREG_POOL_KEYWORD() {return false;}
    public final boolean isBINARY_VALUE() {return false;}
    public final boolean isUNTIL_KEYWORD() {return false;}
    public final boolean isSTRING() {return false;}
    public final boolean isSTAR_SYMBOL() {return false;}
    public final boolean isLEFT_TRIANGLE() {return false;}
    public final boolean isAT_SYMBOL() {return false;}
    public final boolean isFULL_STOP_SYMBOL() {return false;}
    public final boolean isDOT_INT() {return false;}
    public final boolean isSLASH_SYMBOL() {return false;}
    public final boolean isBORROW_KEYWORD() {return false;}
  } // RIGHT_SQUARETokenImpl

  /**
   * Token for the "<" lexeme, laid out as RIGHT_TRIANGLETokenImpl.
   */
  public static final class LEFT_TRIANGLETokenImpl implements ZenrorenToken 
  {
  
    private final int lineNumber_;
    private final int characterNumber_;
    public LEFT_TRIANGLETokenImpl(int lineNumber,int characterNumber) 
    {
      super();
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
  
    public final int getLineNumber() {return lineNumber_;}
    public final int getCharacterNumber() {return characterNumber_;}
    public final BaseToken[] getArrayElements() {return null;}
    public final int getIntValue() {return 0;}/* Nothing to return */
    public final long getLongValue() {return 0L;}/* Nothing to return */
    public final String getStringValue() {return "<";}
    public final boolean getBooleanValue() {return false;}/* Nothing to return */
    public final double getDoubleValue() {return 0.0;}/* Nothing to return */
    public final String toString() {return "LEFT_TRIANGLE line " + this.lineNumber_ + "  " + this.characterNumber_;}/* good only for simple tokens */
  
    public final boolean isNEW_KEYWORD() {return false;}
    public final boolean isRIGHT_TRIANGLE() {return false;}
    public final boolean isOP_ASSIGN_SYMBOL() {return false;}
    public final boolean isROOT_KEYWORD() {return false;}
    public final boolean isHEX_VALUE() {return false;}
    public final boolean isCPU_AVR5_KEYWORD() {return false;}
    public final boolean isLOCAL_KEYWORD() {return false;}
    public final boolean isRIGHT_SQUARE() {return false;}
    public final boolean isDOT_DATA() {return false;}
    public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
    public final boolean isGROUP_KEYWORD() {return false;}
    public final boolean isFUNCTION_KEYWORD() {return false;}
    public final boolean isLEFT_ROUND() {return false;}
    public final boolean isDOLLAR_SYMBOL() {return false;}
    public final boolean isLONG_INT() {return false;}
    public final boolean isID() {return false;}
    public final boolean isELSE_KEYWORD() {return false;}
    public final boolean isINTEGER() {return false;}
    public final boolean isQUESTION_MARK_SYMBOL() {return false;}
    public final boolean isLEFT_CURLY() {return false;}
    public final boolean isCPU_6502_KEYWORD() {return false;}
    public final boolean isVAR_KEYWORD() {return false;}
    public final boolean isIMPORT_KEYWORD() {return false;}
    public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
    public final boolean isORG_KEYWORD() {return false;}
    public final boolean isRIGHT_CURLY() {return false;}
    public final boolean isLEFT_SQUARE() {return false;}
    public final boolean isCOLON_SYMBOL() {return false;}
    public final boolean isBOOLEAN() {return false;}
    public final boolean isOR_SYMBOL() {return false;}
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
    public final boolean isIN_KEYWORD() {return false;}
    public final boolean isRIGHT_ROUND() {return false;}
    public final boolean isDOUBLE_MINUS_SYMBOL() {return false;}
    public final boolean isMINUS_SYMBOL() {return false;}
    public final boolean isSEMI_COLON_SYMBOL() {return false;}
    public final boolean isBREAK_KEYWORD() {return false;}
    public final boolean isON_KEYWORD() {return false;}
    public final boolean isPLUS_SYMBOL() {return false;}
    public final boolean isDOT_SHORT() {return false;}
    public final boolean isREPEAT_KEYWORD() {return false;}
    public final boolean isCHAR() {return false;}
    public final boolean isIF_KEYWORD() {return false;}
    public final boolean isOPERATION_SYMBOL() {return false;}
    public final boolean isDOT_BYTE() {return false;}
    public final boolean isCPU_PIC16_KEYWORD() {return false;}
    public final boolean isSUB_KEYWORD() {return false;}
    public final boolean isAT_KEYWORD() {return false;}
    public final boolean isASSIGNMENT() {return false;}
    public final boolean isEXTERN_KEYWORD() {return false;}
    public final boolean isDESIGN_KEYWORD() {return false;}
    public final boolean isDOUBLE() {return false;}
    public final boolean isFOR_KEYWORD() {return false;}
    public final boolean isWHILE_KEYWORD() {return false;}
    public final boolean isAMPERSAND_SYMBOL() {return false;}
    public final boolean isDEFINE_KEYWORD() {return false;}
    public final boolean isINLINE_KEYWORD() {return false;}
    public final boolean isADJUST_KEYWORD() {return false;}
    public final boolean isTRIPPLE_DOT() {return false;}
    public final boolean isCOMMA_SYMBOL() {return false;}
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDO_KEYWORD() {return false;}
    public final boolean isSTRUCT_KEYWORD() {return false;}
    public final boolean isCOLON() {return false;}
    public final boolean isHASH_SYMBOL() {return false;}
    public final boolean isREG_POOL_KEYWORD() {return false;}
    public final boolean isBINARY_VALUE() {return false;}
    public final boolean isUNTIL_KEYWORD() {return false;}
    public final boolean isSTRING() {return false;}
    public final boolean isSTAR_SYMBOL() {return false;}
    public final boolean isLEFT_TRIANGLE() {return true;}
    public final boolean isAT_SYMBOL() {return false;}
    public final boolean isFULL_STOP_SYMBOL() {return false;}
    public final boolean isDOT_INT() {return false;}
    public final boolean isSLASH_SYMBOL() {return false;}
    public final boolean isBORROW_KEYWORD() {return false;}
  } // LEFT_TRIANGLETokenImpl
  /**
   * Token for the "#" lexeme. It has the same shape and position handling as
   * RIGHT_TRIANGLETokenImpl. Only the text, the toString prefix and the one true predicate differ.
   */
  public static final class HASH_SYMBOLTokenImpl implements ZenrorenToken 
  {
  
    private final int lineNumber_;
    private final int characterNumber_;
  
    public HASH_SYMBOLTokenImpl(int lineNumber,int characterNumber) 
    {
      super();
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
  
    public final int getLineNumber() {return lineNumber_;}
    public final int getCharacterNumber() {return characterNumber_;}
    public final BaseToken[] getArrayElements() {return null;}
    public final int getIntValue() {return 0;}/* Nothing to return */
    public final long getLongValue() {return 0L;}/* Nothing to return */
    /**
     * This is a fixed text, the same for every instance. It returns the lexeme itself, not a value
     * parsed from source.
     */
    public final String getStringValue() {return "#";}
    public final boolean getBooleanValue() {return false;}/* Nothing to return */
    public final double getDoubleValue() {return 0.0;}/* Nothing to return */
    /**
     * Same format as the other classes. Example: line 12, character 1 gives "HASH_SYMBOL line 12
     * 1".
     */
    public final String toString() {return "HASH_SYMBOL line " + this.lineNumber_ + "  " + this.characterNumber_;}/* good only for simple tokens */
  
    public final boolean isNEW_KEYWORD() {return false;}
    public final boolean isRIGHT_TRIANGLE() {return false;}
    public final boolean isOP_ASSIGN_SYMBOL() {return false;}
    public final boolean isROOT_KEYWORD() {return false;}
    public final boolean isHEX_VALUE() {return false;}
    public final boolean isCPU_AVR5_KEYWORD() {return false;}
    public final boolean isLOCAL_KEYWORD() {return false;}
    public final boolean isRIGHT_SQUARE() {return false;}
    public final boolean isDOT_DATA() {return false;}
    public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
    public final boolean isGROUP_KEYWORD() {return false;}
    public final boolean isFUNCTION_KEYWORD() {return false;}
    public final boolean isLEFT_ROUND() {return false;}
    public final boolean isDOLLAR_SYMBOL() {return false;}
    public final boolean isLONG_INT() {return false;}
    public final boolean isID() {return false;}
    public final boolean isELSE_KEYWORD() {return false;}
    public final boolean isINTEGER() {return false;}
    public final boolean isQUESTION_MARK_SYMBOL() {return false;}
    public final boolean isLEFT_CURLY() {return false;}
    public final boolean isCPU_6502_KEYWORD() {return false;}
    public final boolean isVAR_KEYWORD() {return false;}
    public final boolean isIMPORT_KEYWORD() {return false;}
    public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
    public final boolean isORG_KEYWORD() {return false;}
    public final boolean isRIGHT_CURLY() {return false;}
    public final boolean isLEFT_SQUARE() {return false;}
    public final boolean isCOLON_SYMBOL() {return false;}
    public final boolean isBOOLEAN() {return false;}
    public final boolean isOR_SYMBOL() {return false;}
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
    public final boolean isIN_KEYWORD() {return false;}
    public final boolean isRIGHT_ROUND() {return false;}
    public final boolean isDOUBLE_MINUS_SYMBOL() {return false;}
    public final boolean isMINUS_SYMBOL() {return false;}
    public final boolean isSEMI_COLON_SYMBOL() {return false;}
    public final boolean isBREAK_KEYWORD() {return false;}
    public final boolean isON_KEYWORD() {return false;}
    public final boolean isPLUS_SYMBOL() {return false;}
    public final boolean isDOT_SHORT() {return false;}
    public final boolean isREPEAT_KEYWORD() {return false;}
    public final boolean isCHAR() {return false;}
    public final boolean isIF_KEYWORD() {return false;}
    public final boolean isOPERATION_SYMBOL() {return false;}
    public final boolean isDOT_BYTE() {return false;}
    public final boolean isCPU_PIC16_KEYWORD() {return false;}
    public final boolean isSUB_KEYWORD() {return false;}
    public final boolean isAT_KEYWORD() {return false;}
    public final boolean isASSIGNMENT() {return false;}
    public final boolean isEXTERN_KEYWORD() {return false;}
    public final boolean isDESIGN_KEYWORD() {return false;}
    public final boolean isDOUBLE() {return false;}
    public final boolean isFOR_KEYWORD() {return false;}
    public final boolean isWHILE_KEYWORD() {return false;}
    public final boolean isAMPERSAND_SYMBOL() {return false;}
    public final boolean isDEFINE_KEYWORD() {return false;}
    public final boolean isINLINE_KEYWORD() {return false;}
    public final boolean isADJUST_KEYWORD() {return false;}
    public final boolean isTRIPPLE_DOT() {return false;}
    public final boolean isCOMMA_SYMBOL() {return false;}
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDO_KEYWORD() {return false;}
    public final boolean isSTRUCT_KEYWORD() {return false;}
    public final boolean isCOLON() {return false;}
    /**
     * This is the single true predicate for this class. Every other is* method here returns false,
     * including DOLLAR_SYMBOL and AT_SYMBOL.
     */
    public final boolean isHASH_SYMBOL() {return true;}
    public final boolean isREG_POOL_KEYWORD() {return false;}
    public final boolean isBINARY_VALUE() {return false;}
    public final boolean isUNTIL_KEYWORD() {return false;}
    public final boolean isSTRING() {return false;}
    public final boolean isSTAR_SYMBOL() {return false;}
    public final boolean isLEFT_TRIANGLE() {return false;}
    public final boolean isAT_SYMBOL() {return false;}
    public final boolean isFULL_STOP_SYMBOL() {return false;}
    public final boolean isDOT_INT() {return false;}
    public final boolean isSLASH_SYMBOL() {return false;}
    public final boolean isBORROW_KEYWORD() {return false;}
  } // HASH_SYMBOLTokenImpl
  /**
   * Token for the ":" lexeme. It is separate from whatever kind isCOLON reports. This class
   * answers only to isCOLON_SYMBOL.
   */
  public static final class COLON_SYMBOLTokenImpl implements ZenrorenToken 
  {
  
    private final int lineNumber_;
    private final int characterNumber_;
  
    public COLON_SYMBOLTokenImpl(int lineNumber,int characterNumber) 
    {
      super();
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
  
    public final int getLineNumber() {return lineNumber_;}
    public final int getCharacterNumber() {return characterNumber_;}
    public final BaseToken[] getArrayElements() {return null;}
    public final int getIntValue() {return 0;}/* Nothing to return */
    public final long getLongValue() {return 0L;}/* Nothing to return */
    /**
     * The same ":" text is returned for every instance. getStringValue alone cannot tell this
     * token from another kind that shares the text. Use isCOLON_SYMBOL to identify it.
     */
    public final String getStringValue() {return ":";}
    public final boolean getBooleanValue() {return false;}/* Nothing to return */
    public final double getDoubleValue() {return 0.0;}/* Nothing to return */
    /**
     * Example: line 4, character 20 gives "COLON_SYMBOL line 4  20".
     */
    public final String toString() {return "COLON_SYMBOL line " + this.lineNumber_ + "  " + this.characterNumber_;}/* good only for simple tokens */
  
    public final boolean isNEW_KEYWORD() {return false;}
    public final boolean isRIGHT_TRIANGLE() {return false;}
    public final boolean isOP_ASSIGN_SYMBOL() {return false;}
    public final boolean isROOT_KEYWORD() {return false;}
    public final boolean isHEX_VALUE() {return false;}
    public final boolean isCPU_AVR5_KEYWORD() {return false;}
    public final boolean isLOCAL_KEYWORD() {return false;}
    public final boolean isRIGHT_SQUARE() {return false;}
    public final boolean isDOT_DATA() {return false;}
    public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
    public final boolean isGROUP_KEYWORD() {return false;}
    public final boolean isFUNCTION_KEYWORD() {return false;}
    public final boolean isLEFT_ROUND() {return false;}
    public final boolean isDOLLAR_SYMBOL() {return false;}
    public final boolean isLONG_INT() {return false;}
    public final boolean isID() {return false;}
    public final boolean isELSE_KEYWORD() {return false;}
    public final boolean isINTEGER() {return false;}
    public final boolean isQUESTION_MARK_SYMBOL() {return false;}
    public final boolean isLEFT_CURLY() {return false;}
    public final boolean isCPU_6502_KEYWORD() {return false;}
    public final boolean isVAR_KEYWORD() {return false;}
    public final boolean isIMPORT_KEYWORD() {return false;}
    public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
    public final boolean isORG_KEYWORD() {return false;}
    public final boolean isRIGHT_CURLY() {return false;}
    public final boolean isLEFT_SQUARE() {return false;}
    /**
     * This is the only predicate in this class that returns true. A change that also made isCOLON
     * true would give one token two kinds. That breaks the rule that exactly one predicate holds
     * per class.
     */
    public final boolean isCOLON_SYMBOL() {return true;}
    public final boolean isBOOLEAN() {return false;}
    public final boolean isOR_SYMBOL() {return false;}
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
    public final boolean isIN_KEYWORD() {return false;}
    public final boolean isRIGHT_ROUND() {return false;}
    public final boolean isDOUBLE_MINUS_SYMBOL() {return false;}
    public final boolean isMINUS_SYMBOL() {return false;}
    public final boolean isSEMI_COLON_SYMBOL() {return false;}
    public final boolean isBREAK_KEYWORD() {return false;}
    public final boolean isON_KEYWORD() {return false;}
    public final boolean isPLUS_SYMBOL() {return false;}
    public final boolean isDOT_SHORT() {return false;}
    public final boolean isREPEAT_KEYWORD() {return false;}
    public final boolean isCHAR() {return false;}
    public final boolean isIF_KEYWORD() {return false;}
    public final boolean isOPERATION_SYMBOL() {return false;}
    public final boolean isDOT_BYTE() {return false;}
    public final boolean isCPU_PIC16_KEYWORD() {return false;}
    public final boolean isSUB_KEYWORD() {return false;}
    public final boolean isAT_KEYWORD() {return false;}
    public final boolean isASSIGNMENT() {return false;}
    public final boolean isEXTERN_KEYWORD() {return false;}
    public final boolean isDESIGN_KEYWORD() {return false;}
    public final boolean isDOUBLE() {return false;}
    public final boolean isFOR_KEYWORD() {return false;}
    public final boolean isWHILE_KEYWORD() {return false;}
    public final boolean isAMPERSAND_SYMBOL() {return false;}
    public final boolean isDEFINE_KEYWORD() {return false;}
    public final boolean isINLINE_KEYWORD() {return false;}
    public final boolean isADJUST_KEYWORD() {return false;}
    public final boolean isTRIPPLE_DOT() {return false;}
    public final boolean isCOMMA_SYMBOL() {return false;}
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDO_KEYWORD() {return false;}
    public final boolean isSTRUCT_KEYWORD() {return false;}
    /**
     * This stays false for a COLON_SYMBOL token even though both names refer to a colon. Code that
     * checks only isCOLON will not match tokens built from this class.
     */
    public final boolean isCOLON() {return false;}
    public final boolean isHASH_SYMBOL() {return false;}
    public final boolean isREG_POOL_KEYWORD() {return false;}
    public final boolean isBINARY_VALUE() {return false;}
    public final boolean isUNTIL_KEYWORD() {return false;}
    public final boolean isSTRING() {return false;}
    public final boolean isSTAR_SYMBOL() {return false;}
    public final boolean isLEFT_TRIANGLE() {return false;}
    public final boolean isAT_SYMBOL() {return false;}
    public final boolean isFULL_STOP_SYMBOL() {return false;}
    public final boolean isDOT_INT() {return false;}
    public final boolean isSLASH_SYMBOL() {return false;}
    public final boolean isBORROW_KEYWORD() {return false;}
  }

    /**
     * Token for OP_ASSIGN_SYMBOL. Instances are immutable because all three fields are final and
     * set once in the constructor. Of all the is-methods, only isOP_ASSIGN_SYMBOL answers true, so
     * a caller can tell the kind without instanceof. Adding a kind to ZenrorenToken means adding a
     * false-returning method here and in each sibling class.
     */
    public static final class OP_ASSIGN_SYMBOLTokenImpl implements ZenrorenToken {
        private final int lineNumber_;
        private final int characterNumber_;
        private final String value_;

        /**
         * The text comes first and the two ints follow, while the fields are declared as line,
         * character, text. Swapping the two int arguments still compiles and silently exchanges
         * line and column in toString and in the getters. A null value is kept as given and later
         * handed back by getStringValue.
         */
        public OP_ASSIGN_SYMBOLTokenImpl(final String value, final int lineNumber, final int characterNumber) {
            value_ = value;
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        public final boolean isNEW_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        /**
         * This is the one true answer in this class. It must stay in step with the kind name
         * written by toString, or a log would name one kind while the checks find another.
         */
        public final boolean isOP_ASSIGN_SYMBOL() {
            return true;
        }

        public final boolean isROOT_KEYWORD() {
            return false;
        }

        public final boolean isHEX_VALUE() {
            return false;
        }

        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        public final boolean isDOT_DATA() {
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        public final boolean isFUNCTION_KEYWORD() {
            return false;
        }

        public final boolean isLEFT_ROUND() {
            return false;
        }

        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        public final boolean isLONG_INT() {
            return false;
        }

        public final boolean isID() {
            return false;
        }

        public final boolean isELSE_KEYWORD() {
            return false;
        }

        public final boolean isINTEGER() {
            return false;
        }

        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_CURLY() {
            return false;
        }

        public final boolean isCPU_6502_KEYWORD() {
            return false;
        }

        public final boolean isVAR_KEYWORD() {
            return false;
        }

        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return false;
        }

        public final boolean isORG_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_CURLY() {
            return false;
        }

        public final boolean isLEFT_SQUARE() {
            return false;
        }

        public final boolean isCOLON_SYMBOL() {
            return false;
        }

        public final boolean isBOOLEAN() {
            return false;
        }

        public final boolean isOR_SYMBOL() {
            return false;
        }

        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        public final boolean isIN_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_ROUND() {
            return false;
        }

        public final boolean isDOUBLE_MINUS_SYMBOL() {
            return false;
        }

        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        public final boolean isON_KEYWORD() {
            return false;
        }

        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        public final boolean isDOT_SHORT() {
            return false;
        }

        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        public final boolean isCHAR() {
            return false;
        }

        public final boolean isIF_KEYWORD() {
            return false;
        }

        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        public final boolean isDOT_BYTE() {
            return false;
        }

        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        public final boolean isSUB_KEYWORD() {
            return false;
        }

        public final boolean isAT_KEYWORD() {
            return false;
        }

        public final boolean isASSIGNMENT() {
            return false;
        }

        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE() {
            return false;
        }

        public final boolean isFOR_KEYWORD() {
            return false;
        }

        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        public final boolean isADJUST_KEYWORD() {
            return false;
        }

        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        public final boolean isDO_KEYWORD() {
            return false;
        }

        public final boolean isSTRUCT_KEYWORD() {
            return false;
        }

        public final boolean isCOLON() {
            return false;
        }

        public final boolean isHASH_SYMBOL() {
            return false;
        }

        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        public final boolean isBINARY_VALUE() {
            return false;
        }

        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        public final boolean isSTRING() {
            return false;
        }

        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        public final boolean isAT_SYMBOL() {
            return false;
        }

        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        public final boolean isDOT_INT() {
            return false;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        public final boolean isBORROW_KEYWORD() {
            return false;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * Returns null, not an empty array. A caller that loops over the result without checking
         * for null gets a NullPointerException.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * Zero here does not mean the source held a zero, because this token has no numeric value.
         * Check the kind before reading a number. The same holds for getLongValue and
         * getDoubleValue below.
         */
        public final int getIntValue() {
            return 0;
        }

        public final long getLongValue() {
            return 0;
        }

        /**
         * Returns the text handed to the constructor, unchanged. It is the only getter besides the
         * position pair that carries data from the source.
         */
        public final String getStringValue() {
            return value_;
        }

        /**
         * False here is a fixed default, not a value read from the source.
         */
        public final boolean getBooleanValue() {
            return false;
        }

        public final double getDoubleValue() {
            return 0;
        }

        /**
         * Prints the kind, then the line, then the character, with two spaces before the
         * character. For example, a token built at line 12, character 5 prints "OP_ASSIGN_SYMBOL
         * line 12  5". The value is left out, so two tokens at one position with different text
         * print alike.
         */
        public final String toString() {
            return "OP_ASSIGN_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }

    }

    /**
     * Token for MESSY_ASSIGN_SYMBOL. Unlike the other two token classes here, it carries no text
     * of its own, only a position, so it is built from the line and character numbers alone.
     */
    public static final class MESSY_ASSIGN_SYMBOLTokenImpl implements ZenrorenToken {
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Only the position is kept. Both numbers are stored as passed, with no range check, so a
         * zero or negative number comes back unchanged from the getters.
         */
        public MESSY_ASSIGN_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        public final boolean isNEW_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        public final boolean isOP_ASSIGN_SYMBOL() {
            return false;
        }

        public final boolean isROOT_KEYWORD() {
            return false;
        }

        public final boolean isHEX_VALUE() {
            return false;
        }

        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        public final boolean isDOT_DATA() {
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        public final boolean isFUNCTION_KEYWORD() {
            return false;
        }

        public final boolean isLEFT_ROUND() {
            return false;
        }

        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        public final boolean isLONG_INT() {
            return false;
        }

        public final boolean isID() {
            return false;
        }

        public final boolean isELSE_KEYWORD() {
            return false;
        }

        public final boolean isINTEGER() {
            return false;
        }

        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_CURLY() {
            return false;
        }

        public final boolean isCPU_6502_KEYWORD() {
            return false;
        }

        public final boolean isVAR_KEYWORD() {
            return false;
        }

        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        /**
         * This is the only kind this class answers true to. The other 78 checks are fixed at
         * false.
         */
        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return true;
        }

        public final boolean isORG_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_CURLY() {
            return false;
        }

        public final boolean isLEFT_SQUARE() {
            return false;
        }

        public final boolean isCOLON_SYMBOL() {
            return false;
        }

        public final boolean isBOOLEAN() {
            return false;
        }

        public final boolean isOR_SYMBOL() {
            return false;
        }

        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        public final boolean isIN_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_ROUND() {
            return false;
        }

        public final boolean isDOUBLE_MINUS_SYMBOL() {
            return false;
        }

        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        public final boolean isON_KEYWORD() {
            return false;
        }

        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        public final boolean isDOT_SHORT() {
            return false;
        }

        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        public final boolean isCHAR() {
            return false;
        }

        public final boolean isIF_KEYWORD() {
            return false;
        }

        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        public final boolean isDOT_BYTE() {
            return false;
        }

        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        public final boolean isSUB_KEYWORD() {
            return false;
        }

        public final boolean isAT_KEYWORD() {
            return false;
        }

        public final boolean isASSIGNMENT() {
            return false;
        }

        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE() {
            return false;
        }

        public final boolean isFOR_KEYWORD() {
            return false;
        }

        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        public final boolean isADJUST_KEYWORD() {
            return false;
        }

        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        public final boolean isDO_KEYWORD() {
            return false;
        }

        public final boolean isSTRUCT_KEYWORD() {
            return false;
        }

        public final boolean isCOLON() {
            return false;
        }

        public final boolean isHASH_SYMBOL() {
            return false;
        }

        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        public final boolean isBINARY_VALUE() {
            return false;
        }

        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        public final boolean isSTRING() {
            return false;
        }

        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        public final boolean isAT_SYMBOL() {
            return false;
        }

        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        public final boolean isDOT_INT() {
            return false;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        public final boolean isBORROW_KEYWORD() {
            return false;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * Returns null, as the other token classes do, so callers must test for null before use.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * This is a fixed zero, not a parsed number. The long and double getters below behave the
         * same way.
         */
        public final int getIntValue() {
            return 0;
        }

        public final long getLongValue() {
            return 0;
        }

        /**
         * Every instance answers with the same literal "void", because the constructor takes no
         * text. Code that needs the characters actually matched cannot get them from this token,
         * and comparing the value cannot tell one messy-assign token from another.
         */
        public final String getStringValue() {
            return "void";
        }

        public final boolean getBooleanValue() {
            return false;
        }

        public final double getDoubleValue() {
            return 0;
        }

        /**
         * Uses the same layout as the other token classes. For example, line 3, character 7 prints
         * "MESSY_ASSIGN_SYMBOL line 3  7".
         */
        public final String toString() {
            return "MESSY_ASSIGN_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }

    }

    /**
     * Token for TOP_LEVEL_OTHER_JAVA_SYMBOL. It is built and read the same way as the
     * OP_ASSIGN_SYMBOL token: it keeps its own text and a position, and it answers true only to
     * isTOP_LEVEL_OTHER_JAVA_SYMBOL.
     */
    public static final class TOP_LEVEL_OTHER_JAVA_SYMBOLTokenImpl implements ZenrorenToken {
        private final int lineNumber_;
        private final int characterNumber_;
        private final String value_;

        /**
         * Takes the text first, then the line and character. Passing the ints in the other order
         * compiles but exchanges line and column. A null text is stored and returned as null.
         */
        public TOP_LEVEL_OTHER_JAVA_SYMBOLTokenImpl(final String value, final int lineNumber, final int characterNumber) {
            value_ = value;
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        public final boolean isNEW_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        public final boolean isOP_ASSIGN_SYMBOL() {
            return false;
        }

        public final boolean isROOT_KEYWORD() {
            return false;
        }

        public final boolean isHEX_VALUE() {
            return false;
        }

        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        public final boolean isDOT_DATA() {
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        public final boolean isFUNCTION_KEYWORD() {
            return false;
        }

        public final boolean isLEFT_ROUND() {
            return false;
        }

        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        public final boolean isLONG_INT() {
            return false;
        }

        public final boolean isID() {
            return false;
        }

        public final boolean isELSE_KEYWORD() {
            return false;
        }

        public final boolean isINTEGER() {
            return false;
        }

        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_CURLY() {
            return false;
        }

        public final boolean isCPU_6502_KEYWORD() {
            return false;
        }

        public final boolean isVAR_KEYWORD() {
            return false;
        }

        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return false;
        }

        public final boolean isORG_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_CURLY() {
            return false;
        }

        public final boolean isLEFT_SQUARE() {
            return false;
        }

        public final boolean isCOLON_SYMBOL() {
            return false;
        }

        public final boolean isBOOLEAN() {
            return false;
        }

        public final boolean isOR_SYMBOL() {
            return false;
        }

        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        public final boolean isIN_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_ROUND() {
            return false;
        }

        public final boolean isDOUBLE_MINUS_SYMBOL() {
            return false;
        }

        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        public final boolean isON_KEYWORD() {
            return false;
        }

        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        public final boolean isDOT_SHORT() {
            return false;
        }

        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        public final boolean isCHAR() {
            return false;
        }

        public final boolean isIF_KEYWORD() {
            return false;
        }

        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        public final boolean isDOT_BYTE() {
            return false;
        }

        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        public final boolean isSUB_KEYWORD() {
            return false;
        }

        public final boolean isAT_KEYWORD() {
            return false;
        }

        public final boolean isASSIGNMENT() {
            return false;
        }

        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE() {
            return false;
        }

        public final boolean isFOR_KEYWORD() {
            return false;
        }

        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        public final boolean isADJUST_KEYWORD() {
            return false;
        }

        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        /**
         * This is the single true answer in this class, matching the kind name in toString.
         */
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return true;
        }

        public final boolean isDO_KEYWORD() {
            return false;
        }

        public final boolean isSTRUCT_KEYWORD() {
            return false;
        }

        public final boolean isCOLON() {
            return false;
        }

        public final boolean isHASH_SYMBOL() {
            return false;
        }

        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        public final boolean isBINARY_VALUE() {
            return false;
        }

        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        public final boolean isSTRING() {
            return false;
        }

        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        public final boolean isAT_SYMBOL() {
            return false;
        }

        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        public final boolean isDOT_INT() {
            return false;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        public final boolean isBORROW_KEYWORD() {
            return false;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * Null, not an empty array. The token holds no elements.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        public final int getIntValue() {
            return 0;
        }

        public final long getLongValue() {
            return 0;
        }

        /**
         * Returns the text exactly as it was given to the constructor. This is the only place the
         * matched symbol can be read back.
         */
        public final String getStringValue() {
            return value_;
        }

        public final boolean getBooleanValue() {
            return false;
        }

        public final double getDoubleValue() {
            return 0;
        }

        /**
         * The value is not included. Two tokens at the same line and character with different text
         * produce identical strings, so this output is not enough to tell them apart.
         */
        public final String toString() {
            return "TOP_LEVEL_OTHER_JAVA_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }

    }

    /**
     * Instances are immutable: both fields are final and set once in the constructor. This kind
     * keeps only its position and no text.
     */
    public static final class DOUBLE_PLUS_SYMBOLTokenImpl implements ZenrorenToken
        {
        private final int         lineNumber_;
        private final int         characterNumber_;

    /**
     * Line and character numbers are stored as given with no range check. Zero or negative values
     * pass straight through to the getters and toString.
     */
    public DOUBLE_PLUS_SYMBOLTokenImpl(final int lineNumber,final int characterNumber)
        {
        lineNumber_=lineNumber;
        characterNumber_=characterNumber;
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
     * Returns null rather than an empty array, so callers must test for null before reading its
     * length or looping over it.
     */
    @Override
	public final BaseToken[] getArrayElements()
        {
        return null;
        }

    /**
     * This 0 is a placeholder, not a parsed number, and it can't be told apart from a real zero.
     * Test the kind before reading a numeric value.
     */
    @Override
	public final int getIntValue()
        {
        return 0;
        }

    /**
     * The 0L is a placeholder, the same as getIntValue, and means no value was parsed.
     */
    @Override
	public final long getLongValue()
    	{
    	return 0L;
    	}

    /**
     * Returns the fixed text "void" for every instance, because this kind carries no text of its
     * own. A caller can't tell this apart from a token whose real text is "void" without asking a
     * kind query first.
     */
    @Override
	public final String getStringValue()
        {
        return "void";
        }

    /**
     * The false is a placeholder and says nothing about the token's content.
     */
    @Override
	public final boolean getBooleanValue()
        {
        return false;
        }

    /**
     * The float literal 0.0f widens exactly to the double 0.0, so the result equals 0.0 with no
     * rounding.
     */
    @Override
	public final double getDoubleValue()
        {
        return 0.0f;
        }

    /**
     * The format is the kind name, "line", the line number, two spaces, then the character number.
     * For line 3, character 7 this gives "DOUBLE_PLUS_SYMBOL line 3  7".
     */
    @Override
	public final String toString()
        {
        return "DOUBLE_PLUS_SYMBOL line "+lineNumber_+"  "+characterNumber_;
        }

    /**
     * Every kind query in this class answers false except isDOUBLE_PLUS_SYMBOL. When a kind is
     * added to ZenrorenToken, give it a false answer here so that exactly one query stays true;
     * otherwise a token could match two kinds.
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

    /**
     * This is the only kind query in this class that answers true. A double plus token answers
     * false to isPLUS_SYMBOL, so code that accepts both forms must ask both queries.
     */
    @Override
	public final boolean isDOUBLE_PLUS_SYMBOL()
        {
        return true;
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
     * This class has the same shape as DOUBLE_PLUS_SYMBOLTokenImpl. Only the kind query that
     * answers true and the toString label differ.
     */
    public static final class DOUBLE_MINUS_SYMBOLTokenImpl implements ZenrorenToken
        {
        private final int         lineNumber_;
        private final int         characterNumber_;

    /**
     * Line and character numbers are stored as given with no range check.
     */
    public DOUBLE_MINUS_SYMBOLTokenImpl(final int lineNumber,final int characterNumber)
        {
        lineNumber_=lineNumber;
        characterNumber_=characterNumber;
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
     * Returns null rather than an empty array; callers must test for null first.
     */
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

    /**
     * Returns the same fixed "void" as the double plus token, so the two kinds can only be told
     * apart by their kind queries.
     */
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

    /**
     * The float literal 0.0f widens exactly to the double 0.0.
     */
    @Override
	public final double getDoubleValue()
        {
        return 0.0f;
        }

    /**
     * The format is the kind name, "line", the line number, two spaces, then the character number,
     * for example "DOUBLE_MINUS_SYMBOL line 3  7".
     */
    @Override
	public final String toString()
        {
        return "DOUBLE_MINUS_SYMBOL line "+lineNumber_+"  "+characterNumber_;
        }

    /**
     * Every kind query in this class answers false except isDOUBLE_MINUS_SYMBOL. Keep exactly one
     * true answer per class when adding kinds.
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

    /**
     * This is the only true answer in this class. isMINUS_SYMBOL stays false, so a double minus
     * token is never taken for a single minus.
     */
    @Override
	public final boolean isDOUBLE_MINUS_SYMBOL()
        {
        return true;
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

    /**
     * Besides its position, this kind keeps the text it was built with, and getStringValue hands
     * that text back. All other value queries return placeholders.
     */
    public static final class LOW_LEVEL_OTHER_JAVA_SYMBOLTokenImpl implements ZenrorenToken
        {
        private final int         lineNumber_;
        private final int         characterNumber_;
        private final String      value_;

    /**
     * Unlike the two symbol tokens above, this constructor takes the text first and the position
     * after it: value, then line, then character. Swapping the two int arguments still compiles,
     * so check argument order at call sites. The value is stored as passed, with no null or empty
     * check.
     */
    public LOW_LEVEL_OTHER_JAVA_SYMBOLTokenImpl(final String value,final int lineNumber,final int characterNumber)
        {
        value_=value;
        lineNumber_=lineNumber;
        characterNumber_=characterNumber;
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
     * Returns null even though this kind carries text, since the text is reached only through
     * getStringValue.
     */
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

    /**
     * Returns the text given to the constructor unchanged, so a null passed in comes back as null.
     * The other two classes return a fixed "void" instead.
     */
    @Override
	public final String getStringValue()
        {
        return value_;
        }

    @Override
	public final boolean getBooleanValue()
        {
        return false;
        }

    /**
     * The float literal 0.0f widens exactly to the double 0.0, and the stored text is never parsed
     * into a number.
     */
    @Override
	public final double getDoubleValue()
        {
        return 0.0f;
        }

    /**
     * Uses the same layout as the other classes and leaves out the stored text. Two tokens with
     * different text at the same position therefore print the same.
     */
    @Override
	public final String toString()
        {
        return "LOW_LEVEL_OTHER_JAVA_SYMBOL line "+lineNumber_+"  "+characterNumber_;
        }

    /**
     * Every kind query in this class answers false except isLOW_LEVEL_OTHER_JAVA_SYMBOL. Keep
     * exactly one true answer per class when adding kinds.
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

    /**
     * This is the only true answer in this class. isTOP_LEVEL_OTHER_JAVA_SYMBOL stays false, so a
     * token of this kind never matches the top level kind as well.
     */
    @Override
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
        return true;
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
   * Token for a string literal. Unlike the symbol tokens it stores its text, so it is the one
   * class here with a value field.
   */
  public static final class STRINGTokenImpl
          implements ZenrorenToken{
    
    // Fields .................................................................
    
    private final int lineNumber_;
    /**
     * Position fields are stored as given with no range check, and being final, a token's reported
     * place never changes after it is built.
     */
    private final int characterNumber_;
    private final String value_;
 
    // Constructor ============================================================
    public STRINGTokenImpl(String value, int lineNumber, int characterNumber) {
      // The value is kept exactly as passed, with no null check, and getStringValue hands back
      // this same reference.
      value_ = value;
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    
    // Public =================================================================
    
    public final int getLineNumber() {
      return lineNumber_;
    }

    public final int getCharacterNumber() {
      return characterNumber_;
    }
    
    /**
     * Returns null rather than an empty array for this non-array token, so a caller must test for
     * null before reading a length or looping.
     */
    public final BaseToken[] getArrayElements() {
      return null;
    }    
    
    /**
     * Value getters that do not fit this token's kind return a fixed default (0, 0L, false, 0.0)
     * rather than failing. A zero here cannot be told apart from a real zero, so check the kind
     * first with the isXXXX methods.
     */
    public final int getIntValue() {
      return 0;
    }

    public final long getLongValue() {
      return 0L;
    }

    /**
     * Returns the text given to the constructor, which is null if null was passed. This is the
     * only token of these three whose value varies per instance.
     */
    public final String getStringValue() {
      return value_;
    }

    /**
     * false here only means this is not a boolean token. It does not depend on the string's
     * content, so a string holding "true" still yields false.
     */
    public final boolean getBooleanValue() {
      return false;
    }

    public final double getDoubleValue() {
      return 0.0;
    }
    
    /**
     * Gives the kind name and position with two spaces between them; for example, line 3,
     * character 7 prints "STRING line 3  7". The value itself is not included, so two strings at
     * the same place print the same.
     */
    public final String toString() {
      return "STRING line "+lineNumber_+"  "+characterNumber_;
    }
    
    // isXXXX .................................................................
    
    public final boolean isNEW_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }

    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }

    public final boolean isROOT_KEYWORD() {
      return false;
    }

    public final boolean isHEX_VALUE() {
      return false;
    }

    public final boolean isCPU_AVR5_KEYWORD() {
      return false;
    }

    public final boolean isLOCAL_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_SQUARE() {
      return false;
    }

    public final boolean isDOT_DATA() {
      return false;
    }

    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }

    public final boolean isGROUP_KEYWORD() {
      return false;
    }

    public final boolean isFUNCTION_KEYWORD() {
      return false;
    }

    public final boolean isLEFT_ROUND() {
      return false;
    }

    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }

    public final boolean isLONG_INT() {
      return false;
    }

    public final boolean isID() {
      return false;
    }

    public final boolean isELSE_KEYWORD() {
      return false;
    }

    public final boolean isINTEGER() {
      return false;
    }

    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }

    public final boolean isLEFT_CURLY() {
      return false;
    }

    public final boolean isCPU_6502_KEYWORD() {
      return false;
    }

    public final boolean isVAR_KEYWORD() {
      return false;
    }

    public final boolean isIMPORT_KEYWORD() {
      return false;
    }

    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }

    public final boolean isORG_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_CURLY() {
      return false;
    }

    public final boolean isLEFT_SQUARE() {
      return false;
    }

    public final boolean isCOLON_SYMBOL() {
      return false;
    }

    public final boolean isBOOLEAN() {
      return false;
    }

    public final boolean isOR_SYMBOL() {
      return false;
    }

    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }

    public final boolean isIN_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_ROUND() {
      return false;
    }

    public final boolean isDOUBLE_MINUS_SYMBOL() {
      return false;
    }

    public final boolean isMINUS_SYMBOL() {
      return false;
    }

    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }

    public final boolean isBREAK_KEYWORD() {
      return false;
    }

    public final boolean isON_KEYWORD() {
      return false;
    }

    public final boolean isPLUS_SYMBOL() {
      return false;
    }

    public final boolean isDOT_SHORT() {
      return false;
    }

    public final boolean isREPEAT_KEYWORD() {
      return false;
    }

    public final boolean isCHAR() {
      return false;
    }

    public final boolean isIF_KEYWORD() {
      return false;
    }

    public final boolean isOPERATION_SYMBOL() {
      return false;
    }

    public final boolean isDOT_BYTE() {
      return false;
    }

    public final boolean isCPU_PIC16_KEYWORD() {
      return false;
    }

    public final boolean isSUB_KEYWORD() {
      return false;
    }

    public final boolean isAT_KEYWORD() {
      return false;
    }

    public final boolean isASSIGNMENT() {
      return false;
    }

    public final boolean isEXTERN_KEYWORD() {
      return false;
    }

    public final boolean isDESIGN_KEYWORD() {
      return false;
    }

    public final boolean isDOUBLE() {
      return false;
    }

    public final boolean isFOR_KEYWORD() {
      return false;
    }

    public final boolean isWHILE_KEYWORD() {
      return false;
    }

    public final boolean isAMPERSAND_SYMBOL() {
      return false;
    }

    public final boolean isDEFINE_KEYWORD() {
      return false;
    }

    public final boolean isINLINE_KEYWORD() {
      return false;
    }

    public final boolean isADJUST_KEYWORD() {
      return false;
    }

    public final boolean isTRIPPLE_DOT() {
      return false;
    }

    public final boolean isCOMMA_SYMBOL() {
      return false;
    }

    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    public final boolean isDO_KEYWORD() {
      return false;
    }

    public final boolean isSTRUCT_KEYWORD() {
      return false;
    }

    public final boolean isCOLON() {
      return false;
    }

    public final boolean isHASH_SYMBOL() {
      return false;
    }

    public final boolean isREG_POOL_KEYWORD() {
      return false;
    }

    public final boolean isBINARY_VALUE() {
      return false;
    }

    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    /**
     * The only isXXXX method of this class that returns true. STRING belongs to no wider group
     * such as OPERATION_SYMBOL.
     */
    public final boolean isSTRING() {
      return true;
    }

    public final boolean isSTAR_SYMBOL() {
      return false;
    }

    public final boolean isLEFT_TRIANGLE() {
      return false;
    }

    public final boolean isAT_SYMBOL() {
      return false;
    }

    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }

    public final boolean isDOT_INT() {
      return false;
    }

    public final boolean isSLASH_SYMBOL() {
      return false;
    }

    public final boolean isBORROW_KEYWORD() {
      return false;
    }
  }
  
  /**
   * Token for "!". It keeps only its position; its text is fixed, so no value is stored.
   */
  public static final class EXCLAMATION_MARK_SYMBOLTokenImpl
          implements ZenrorenToken{
    
    // Fields .................................................................
    
    private final int lineNumber_;
    private final int characterNumber_;
    
    // Constructor ============================================================
    
    public EXCLAMATION_MARK_SYMBOLTokenImpl(int lineNumber, int characterNumber) {
      // Positions come straight from the caller and neither is checked, so a negative or zero
      // number passes through unchanged to getLineNumber, getCharacterNumber and toString.
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    
    // Public =================================================================
    
    public final int getLineNumber() {
      return lineNumber_;
    }

    public final int getCharacterNumber() {
      return characterNumber_;
    }
    
    public final BaseToken[] getArrayElements() {
      return null;
    }    
    
    public final int getIntValue() {
      return 0;
    }

    public final long getLongValue() {
      return 0L;
    }

    public final String getStringValue() {
      // Constant text, the same for every instance regardless of source position.
      return "!";
    }

    public final boolean getBooleanValue() {
      return false;
    }

    public final double getDoubleValue() {
      return 0.0;
    }
    
    /**
     * Same "KIND line L  C" layout as the other tokens; for example, "EXCLAMATION_MARK_SYMBOL line
     * 12  4".
     */
    public final String toString() {
      return "EXCLAMATION_MARK_SYMBOL line "+lineNumber_+"  "+characterNumber_;
    }
    
    // isXXXX .................................................................
    
    public final boolean isNEW_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }

    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }

    public final boolean isROOT_KEYWORD() {
      return false;
    }

    public final boolean isHEX_VALUE() {
      return false;
    }

    public final boolean isCPU_AVR5_KEYWORD() {
      return false;
    }

    public final boolean isLOCAL_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_SQUARE() {
      return false;
    }

    public final boolean isDOT_DATA() {
      return false;
    }

    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return true;
    }

    public final boolean isGROUP_KEYWORD() {
      return false;
    }

    public final boolean isFUNCTION_KEYWORD() {
      return false;
    }

    public final boolean isLEFT_ROUND() {
      return false;
    }

    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }

    public final boolean isLONG_INT() {
      return false;
    }

    public final boolean isID() {
      return false;
    }

    public final boolean isELSE_KEYWORD() {
      return false;
    }

    public final boolean isINTEGER() {
      return false;
    }

    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }

    public final boolean isLEFT_CURLY() {
      return false;
    }

    public final boolean isCPU_6502_KEYWORD() {
      return false;
    }

    public final boolean isVAR_KEYWORD() {
      return false;
    }

    public final boolean isIMPORT_KEYWORD() {
      return false;
    }

    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }

    public final boolean isORG_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_CURLY() {
      return false;
    }

    public final boolean isLEFT_SQUARE() {
      return false;
    }

    public final boolean isCOLON_SYMBOL() {
      return false;
    }

    public final boolean isBOOLEAN() {
      return false;
    }

    public final boolean isOR_SYMBOL() {
      return false;
    }

    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }

    public final boolean isIN_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_ROUND() {
      return false;
    }

    public final boolean isDOUBLE_MINUS_SYMBOL() {
      return false;
    }

    public final boolean isMINUS_SYMBOL() {
      return false;
    }

    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }

    public final boolean isBREAK_KEYWORD() {
      return false;
    }

    public final boolean isON_KEYWORD() {
      return false;
    }

    public final boolean isPLUS_SYMBOL() {
      return false;
    }

    public final boolean isDOT_SHORT() {
      return false;
    }

    public final boolean isREPEAT_KEYWORD() {
      return false;
    }

    public final boolean isCHAR() {
      return false;
    }

    public final boolean isIF_KEYWORD() {
      return false;
    }

    /**
     * Unlike the ampersand token, the exclamation mark is not counted as an operation symbol, so a
     * check on isOPERATION_SYMBOL alone will not pick it up.
     */
    public final boolean isOPERATION_SYMBOL() {
      return false;
    }

    public final boolean isDOT_BYTE() {
      return false;
    }

    public final boolean isCPU_PIC16_KEYWORD() {
      return false;
    }

    public final boolean isSUB_KEYWORD() {
      return false;
    }

    public final boolean isAT_KEYWORD() {
      return false;
    }

    public final boolean isASSIGNMENT() {
      return false;
    }

    public final boolean isEXTERN_KEYWORD() {
      return false;
    }

    public final boolean isDESIGN_KEYWORD() {
      return false;
    }

    public final boolean isDOUBLE() {
      return false;
    }

    public final boolean isFOR_KEYWORD() {
      return false;
    }

    public final boolean isWHILE_KEYWORD() {
      return false;
    }

    public final boolean isAMPERSAND_SYMBOL() {
      return false;
    }

    public final boolean isDEFINE_KEYWORD() {
      return false;
    }

    public final boolean isINLINE_KEYWORD() {
      return false;
    }

    public final boolean isADJUST_KEYWORD() {
      return false;
    }

    public final boolean isTRIPPLE_DOT() {
      return false;
    }

    public final boolean isCOMMA_SYMBOL() {
      return false;
    }

    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    public final boolean isDO_KEYWORD() {
      return false;
    }

    public final boolean isSTRUCT_KEYWORD() {
      return false;
    }

    public final boolean isCOLON() {
      return false;
    }

    public final boolean isHASH_SYMBOL() {
      return false;
    }

    public final boolean isREG_POOL_KEYWORD() {
      return false;
    }

    public final boolean isBINARY_VALUE() {
      return false;
    }

    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    public final boolean isSTRING() {
      return false;
    }

    public final boolean isSTAR_SYMBOL() {
      return false;
    }

    public final boolean isLEFT_TRIANGLE() {
      return false;
    }

    public final boolean isAT_SYMBOL() {
      return false;
    }

    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }

    public final boolean isDOT_INT() {
      return false;
    }

    public final boolean isSLASH_SYMBOL() {
      return false;
    }

    public final boolean isBORROW_KEYWORD() {
      return false;
    }
  }
  
  /**
   * Token for "&". Like the exclamation mark it stores only its position, but it also reports
   * itself as an operation symbol.
   */
  public static final class AMPERSAND_SYMBOLTokenImpl
          implements ZenrorenToken{
    
    // Fields .................................................................
    private final int lineNumber_;
    private final int characterNumber_;
    // Constructor ============================================================
    
    public AMPERSAND_SYMBOLTokenImpl(int lineNumber, int characterNumber) {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    
    // Public =================================================================
    public final int getLineNumber() {
      return lineNumber_;
    }

    public final int getCharacterNumber() {
      return characterNumber_;
    }
    
    public final BaseToken[] getArrayElements() {
      return null;
    }    
    
    public final int getIntValue() {
      return 0;
    }

    public final long getLongValue() {
      return 0L;
    }

    /**
     * Fixed "&" regardless of position. getIntValue and the other numeric getters still return 0,
     * not a character code.
     */
    public final String getStringValue() {
      return "&";
    }

    public final boolean getBooleanValue() {
      return false;
    }

    public final double getDoubleValue() {
      return 0.0;
    }
    
    public final String toString() {
      return "AMPERSAND_SYMBOL line "+lineNumber_+"  "+characterNumber_;
    }
    
    // isXXXX .................................................................
    
    public final boolean isNEW_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }

    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }

    public final boolean isROOT_KEYWORD() {
      return false;
    }

    public final boolean isHEX_VALUE() {
      return false;
    }

    public final boolean isCPU_AVR5_KEYWORD() {
      return false;
    }

    public final boolean isLOCAL_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_SQUARE() {
      return false;
    }

    public final boolean isDOT_DATA() {
      return false;
    }

    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }

    public final boolean isGROUP_KEYWORD() {
      return false;
    }

    public final boolean isFUNCTION_KEYWORD() {
      return false;
    }

    public final boolean isLEFT_ROUND() {
      return false;
    }

    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }

    public final boolean isLONG_INT() {
      return false;
    }

    public final boolean isID() {
      return false;
    }

    public final boolean isELSE_KEYWORD() {
      return false;
    }

    public final boolean isINTEGER() {
      return false;
    }

    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }

    public final boolean isLEFT_CURLY() {
      return false;
    }

    public final boolean isCPU_6502_KEYWORD() {
      return false;
    }

    public final boolean isVAR_KEYWORD() {
      return false;
    }

    public final boolean isIMPORT_KEYWORD() {
      return false;
    }

    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }

    public final boolean isORG_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_CURLY() {
      return false;
    }

    public final boolean isLEFT_SQUARE() {
      return false;
    }

    public final boolean isCOLON_SYMBOL() {
      return false;
    }

    public final boolean isBOOLEAN() {
      return false;
    }

    public final boolean isOR_SYMBOL() {
      return false;
    }

    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }

    public final boolean isIN_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_ROUND() {
      return false;
    }

    public final boolean isDOUBLE_MINUS_SYMBOL() {
      return false;
    }

    public final boolean isMINUS_SYMBOL() {
      return false;
    }

    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }

    public final boolean isBREAK_KEYWORD() {
      return false;
    }

    public final boolean isON_KEYWORD() {
      return false;
    }

    public final boolean isPLUS_SYMBOL() {
      return false;
    }

    public final boolean isDOT_SHORT() {
      return false;
    }

    public final boolean isREPEAT_KEYWORD() {
      return false;
    }

    public final boolean isCHAR() {
      return false;
    }

    public final boolean isIF_KEYWORD() {
      return false;
    }

    /**
     * This returns true alongside isAMPERSAND_SYMBOL, so an ampersand token answers yes to two
     * kinds at once. Code that tests isOPERATION_SYMBOL before the specific check will send
     * ampersands down the operator path. Keep the two flags in step if the grouping changes.
     */
    public final boolean isOPERATION_SYMBOL() {
      return true;
    }

    public final boolean isDOT_BYTE() {
      return false;
    }

    public final boolean isCPU_PIC16_KEYWORD() {
      return false;
    }

    public final boolean isSUB_KEYWORD() {
      return false;
    }

    public final boolean isAT_KEYWORD() {
      return false;
    }

    public final boolean isASSIGNMENT() {
      return false;
    }

    public final boolean isEXTERN_KEYWORD() {
      return false;
    }

    public final boolean isDESIGN_KEYWORD() {
      return false;
    }

    public final boolean isDOUBLE() {
      return false;
    }

    public final boolean isFOR_KEYWORD() {
      return false;
    }

    public final boolean isWHILE_KEYWORD() {
      return false;
    }

    /**
     * Kept true together with isOPERATION_SYMBOL above; both describe this same token.
     */
    public final boolean isAMPERSAND_SYMBOL() {
      return true;
    }

    public final boolean isDEFINE_KEYWORD() {
      return false;
    }

    public final boolean isINLINE_KEYWORD() {
      return false;
    }

    public final boolean isADJUST_KEYWORD() {
      return false;
    }

    public final boolean isTRIPPLE_DOT() {
      return false;
    }

    public final boolean isCOMMA_SYMBOL() {
      return false;
    }

    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    public final boolean isDO_KEYWORD() {
      return false;
    }

    public final boolean isSTRUCT_KEYWORD() {
      return false;
    }

    public final boolean isCOLON() {
      return false;
    }

    public final boolean isHASH_SYMBOL() {
      return false;
    }

    public final boolean isREG_POOL_KEYWORD() {
      return false;
    }

    public final boolean isBINARY_VALUE() {
      return false;
    }

    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    public final boolean isSTRING() {
      return false;
    }

    public final boolean isSTAR_SYMBOL() {
      return false;
    }

    public final boolean isLEFT_TRIANGLE() {
      return false;
    }

    public final boolean isAT_SYMBOL() {
      return false;
    }

    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }

    public final boolean isDOT_INT() {
      return false;
    }

    public final boolean isSLASH_SYMBOL() {
      return false;
    }

    public final boolean isBORROW_KEYWORD() {
      return false;
    }
  }

/**
 * Token for the at sign. Once built it cannot change, because both position fields are final and
 * no method assigns them. An instance can therefore be kept or shared after lexing.
 */
public final static class AT_SYMBOLTokenImpl implements ZenrorenToken {
    
  /**
   * Read back by getLineNumber, getCharacterNumber and toString, and set only in the constructor.
   */
  private final int lineNumber_;
  private final int characterNumber_;

  
  /**
   * Stores the position as given, with no range check. Zero or negative values pass through
   * unchanged to the getters and to toString.
   */
  public AT_SYMBOLTokenImpl(int lineNumber, int characterNumber){

    lineNumber_ = lineNumber;
    characterNumber_ = characterNumber;
  }

  /**
   * This token carries no value of its own. The boolean, double, int and long getters answer a
   * fixed false or zero, which cannot be told apart from a real zero literal, so callers should
   * test the token type before reading a value.
   */
  @Override
  public final boolean getBooleanValue(){
    return false;
  }
  
  @Override
  public  final double getDoubleValue(){
    return 0.0;
  }
  

  @Override
  public  final int getIntValue(){
    return 0;
  }

  /**
   * The int literal 0 widens to 0L, so this agrees with getIntValue.
   */
  @Override
  public final long getLongValue(){
    return 0;
  }
  
  /**
   * The string value is the symbol text itself, one character long.
   */
  @Override
  public final String getStringValue(){
    return "@";
  }
  
  @Override
  public final String toString(){
    
    // Example: a token at line 3, character 7 prints as "AT_SYMBOL line 3  7". There are two
    // spaces before the character number, and that number has no label of its own.
    return "AT_SYMBOL" + " line " + lineNumber_ + "  " + characterNumber_;
  }
  
  @Override
  public final int getLineNumber(){
    return lineNumber_;
  }
  

  /**
   * Answers null rather than an empty array, so a caller that iterates the elements must test for
   * null first.
   */
  @Override
  public final BaseToken[] getArrayElements(){
    return null;
  }
  

  @Override
  public final int getCharacterNumber(){
    return characterNumber_;
  }

  /**
   * This is the only type query in this class that answers true, so an AT_SYMBOL token passes
   * exactly one type test.
   */
  @Override
  public final boolean isAT_SYMBOL() {
    return true;
  }
  /**
   * Every remaining type query answers false. A query added to ZenrorenToken needs a matching
   * method here too, or this class stops compiling.
   */
  @Override
  public final boolean isAT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isADJUST_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isAMPERSAND_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isASSIGNMENT() {
    return false;
  }
  @Override
  public final boolean isBOOLEAN() {
    return false;
  }
  @Override
  public final boolean isBORROW_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isBREAK_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCHAR() {
    return false;
  }
  @Override
  public final boolean isCOLON() {
    return false;
  }
  @Override
  public final boolean isCOLON_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isCOMMA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isCPU_6502_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCPU_AVR5_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCPU_PIC16_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDEFINE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDESIGN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDO_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDOLLAR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isDOT_BYTE() {
    return false;
  }
  @Override
  public final boolean isDOT_DATA() {
    return false;
  }
  @Override
  public final boolean isDOT_INT() {
    return false;
  }
  @Override
  public final boolean isDOT_SHORT() {
    return false;
  }
  @Override
  public final boolean isDOUBLE() {
    return false;
  }
  @Override
  public final boolean isDOUBLE_MINUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isDOUBLE_PLUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isELSE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isEXCLAMATION_MARK_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isEXTERN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isFOR_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isFULL_STOP_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isFUNCTION_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isGROUP_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isHASH_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isHEX_VALUE() {
    return false;
  }
  @Override
  public final boolean isID() {
    return false;
  }
  @Override
  public final boolean isIF_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isIMPORT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isIN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isINLINE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isINTEGER() {
    return false;
  }
  @Override
  public final boolean isLEFT_CURLY() {
    return false;
  }
  @Override
  public final boolean isLEFT_ROUND() {
    return false;
  }
  @Override
  public final boolean isLEFT_SQUARE() {
    return false;
  }
  @Override
  public final boolean isLEFT_TRIANGLE() {
    return false;
  }
  @Override
  public final boolean isLOCAL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isLONG_INT() {
    return false;
  }
  @Override
  public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isMESSY_ASSIGN_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isMINUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isNEW_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isON_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isOP_ASSIGN_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isOPERATION_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isOR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isORG_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isPLUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isQUESTION_MARK_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isREG_POOL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isREPEAT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isRIGHT_CURLY() {
    return false;
  }
  @Override
  public final boolean isRIGHT_ROUND() {
    return false;
  }
  @Override
  public final boolean isRIGHT_SQUARE() {
    return false;
  }
  @Override
  public final boolean isRIGHT_TRIANGLE() {
    return false;
  }
  @Override
  public final boolean isROOT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isSEMI_COLON_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSLASH_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSTAR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSTRING() {
    return false;
  }
  @Override
  public final boolean isSTRUCT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isSUB_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isTRIPPLE_DOT() {
    return false;
  }
  @Override
  public final boolean isUNTIL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isVAR_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isWHILE_KEYWORD() {
    return false;
  }
  /**
   * BINARY_VALUE sits last here, out of alphabetical order. Calls go through the interface by
   * method name, so the order of these methods has no effect on behaviour.
   */
  @Override
  public final boolean isBINARY_VALUE() {
    return false;
  }
}



/**
 * Token for the full stop. It has the same shape as AT_SYMBOLTokenImpl: a fixed position, no
 * carried value, and exactly one type query that answers true.
 */
public final static class FULL_STOP_SYMBOLTokenImpl implements ZenrorenToken {
    
  private final int lineNumber_;
  private final int characterNumber_;

  
  /**
   * Like the other constructors in this table, this stores the position unchecked.
   */
  public FULL_STOP_SYMBOLTokenImpl(int lineNumber, int characterNumber){

    lineNumber_ = lineNumber;
    characterNumber_ = characterNumber;
  }

  @Override
  public final boolean getBooleanValue(){
    return false;
  }
  
  @Override
  public  final double getDoubleValue(){
    return 0.0;
  }
  

  @Override
  public  final int getIntValue(){
    return 0;
  }

  @Override
  public final long getLongValue(){
    return 0;
  }
  
  @Override
  public final String getStringValue(){
    return "void";
  }
  
  @Override
  public final String toString(){
    
    // Example: a token at line 12, character 1 prints as "FULL_STOP_SYMBOL line 12  1", with the
    // same two-space gap as the other tokens.
    return "FULL_STOP_SYMBOL" + " line " + lineNumber_ + "  " + characterNumber_;
  }
  
  @Override
  public final int getLineNumber(){
    return lineNumber_;
  }
  

  /**
   * Null here as well, not an empty array, so the same null test applies before iterating.
   */
  @Override
  public final BaseToken[] getArrayElements(){
    return null;
  }
  

  @Override
  public final int getCharacterNumber(){
    return characterNumber_;
  }

  /**
   * This is the only true type query for this class. isAT_SYMBOL and isAT_KEYWORD below are
   * separate queries, and both answer false here.
   */
  @Override
  public final boolean isFULL_STOP_SYMBOL() {
    return true;
  }
  /**
   * The false answers start here and follow a different order from AT_SYMBOLTokenImpl. That is
   * harmless, since only the method set has to match the interface.
   */
  @Override
  public final boolean isAT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isAT_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isADJUST_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isAMPERSAND_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isASSIGNMENT() {
    return false;
  }
  @Override
  public final boolean isBOOLEAN() {
    return false;
  }
  @Override
  public final boolean isBORROW_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isBREAK_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCHAR() {
    return false;
  }
  @Override
  public final boolean isCOLON() {
    return false;
  }
  @Override
  public final boolean isCOLON_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isCOMMA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isCPU_6502_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCPU_AVR5_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCPU_PIC16_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDEFINE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDESIGN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDO_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDOLLAR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isDOT_BYTE() {
    return false;
  }
  @Override
  public final boolean isDOT_DATA() {
    return false;
  }
  @Override
  public final boolean isDOT_INT() {
    return false;
  }
  @Override
  public final boolean isDOT_SHORT() {
    return false;
  }
  @Override
  public final boolean isDOUBLE() {
    return false;
  }
  @Override
  public final boolean isDOUBLE_MINUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isDOUBLE_PLUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isELSE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isEXCLAMATION_MARK_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isEXTERN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isFOR_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isFUNCTION_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isGROUP_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isHASH_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isHEX_VALUE() {
    return false;
  }
  @Override
  public final boolean isID() {
    return false;
  }
  @Override
  public final boolean isIF_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isIMPORT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isIN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isINLINE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isINTEGER() {
    return false;
  }
  @Override
  public final boolean isLEFT_CURLY() {
    return false;
  }
  @Override
  public final boolean isLEFT_ROUND() {
    return false;
  }
  @Override
  public final boolean isLEFT_SQUARE() {
    return false;
  }
  @Override
  public final boolean isLEFT_TRIANGLE() {
    return false;
  }
  @Override
  public final boolean isLOCAL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isLONG_INT() {
    return false;
  }
  @Override
  public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isMESSY_ASSIGN_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isMINUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isNEW_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isON_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isOP_ASSIGN_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isOPERATION_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isOR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isORG_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isPLUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isQUESTION_MARK_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isREG_POOL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isREPEAT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isRIGHT_CURLY() {
    return false;
  }
  @Override
  public final boolean isRIGHT_ROUND() {
    return false;
  }
  @Override
  public final boolean isRIGHT_SQUARE() {
    return false;
  }
  @Override
  public final boolean isRIGHT_TRIANGLE() {
    return false;
  }
  @Override
  public final boolean isROOT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isSEMI_COLON_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSLASH_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSTAR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSTRING() {
    return false;
  }
  @Override
  public final boolean isSTRUCT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isSUB_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isTRIPPLE_DOT() {
    return false;
  }
  @Override
  public final boolean isUNTIL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isVAR_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isWHILE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isBINARY_VALUE() {
    return false;
  }
}



/**
 * Token for the opening curly brace. It has the same shape as the other token classes in this
 * table: a fixed position, zero or false values, and a single true type query.
 */
public final static class LEFT_CURLYTokenImpl implements ZenrorenToken {
    
  private final int lineNumber_;
  private final int characterNumber_;

  
  /**
   * The position is stored unchecked, so a caller that needs valid positions must check them
   * before constructing.
   */
  public LEFT_CURLYTokenImpl(int lineNumber, int characterNumber){

    lineNumber_ = lineNumber;
    characterNumber_ = characterNumber;
  }

  @Override
  public final boolean getBooleanValue(){
    return false;
  }
  
  @Override
  public  final double getDoubleValue(){
    return 0.0;
  }
  

  @Override
  public  final int getIntValue(){
    return 0;
  }

  @Override
  public final long getLongValue(){
    return 0;
  }
  
  @Override
  public final String getStringValue(){
    // The string value is the brace character itself.
    return "{";
  }
  
  @Override
  public final String toString(){
    
    // Example: a token at line 5, character 0 prints as "LEFT_CURLY line 5  0".
    return "LEFT_CURLY" + " line " + lineNumber_ + "  " + characterNumber_;
  }
  
  @Override
  public final int getLineNumber(){
    return lineNumber_;
  }

  /**
   * Null rather than an empty array, matching the other token classes in this table.
   */
  @Override
  public final BaseToken[] getArrayElements(){
    return null;
  }
  

  @Override
  public final int getCharacterNumber(){
    return characterNumber_;
  }

  /**
   * This is the only true type query here. A LEFT_CURLY token answers false to isRIGHT_CURLY,
   * isLEFT_ROUND, isLEFT_SQUARE, isLEFT_TRIANGLE and every other bracket query, so code that
   * matches brackets must test each kind by name.
   */
  @Override
  public final boolean isLEFT_CURLY() {
    return true;
  }
  /**
   * All the remaining type queries answer false. Each token class lists them in its own order, so
   * adding or removing a query means editing every class in this table.
   */
  @Override
  public final boolean isADJUST_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isAMPERSAND_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isASSIGNMENT() {
    return false;
  }
  @Override
  public final boolean isAT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isAT_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isBOOLEAN() {
    return false;
  }
  @Override
  public final boolean isBORROW_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isBREAK_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCHAR() {
    return false;
  }
  @Override
  public final boolean isCOLON() {
    return false;
  }
  @Override
  public final boolean isCOLON_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isCOMMA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isCPU_6502_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCPU_AVR5_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCPU_PIC16_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDEFINE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDESIGN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDO_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDOLLAR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isDOT_BYTE() {
    return false;
  }
  @Override
  public final boolean isDOT_DATA() {
    return false;
  }
  @Override
  public final boolean isDOT_INT() {
    return false;
  }
  @Override
  public final boolean isDOT_SHORT() {
    return false;
  }
  @Override
  public final boolean isDOUBLE() {
    return false;
  }
  @Override
  public final boolean isDOUBLE_MINUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isDOUBLE_PLUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isELSE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isEXCLAMATION_MARK_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isEXTERN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isFOR_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isFULL_STOP_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isFUNCTION_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isGROUP_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isHASH_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isHEX_VALUE() {
    return false;
  }
  @Override
  public final boolean isID() {
    return false;
  }
  @Override
  public final boolean isIF_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isIMPORT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isIN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isINLINE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isINTEGER() {
    return false;
  }
  @Override
  public final boolean isLEFT_ROUND() {
    return false;
  }
  @Override
  public final boolean isLEFT_SQUARE() {
    return false;
  }
  @Override
  public final boolean isLEFT_TRIANGLE() {
    return false;
  }
  @Override
  public final boolean isLOCAL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isLONG_INT() {
    return false;
  }
  @Override
  public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isMESSY_ASSIGN_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isMINUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isNEW_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isON_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isOP_ASSIGN_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isOPERATION_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isOR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isORG_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isPLUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isQUESTION_MARK_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isREG_POOL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isREPEAT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isRIGHT_CURLY() {
    return false;
  }
  @Override
  public final boolean isRIGHT_ROUND() {
    return false;
  }
  @Override
  public final boolean isRIGHT_SQUARE() {
    return false;
  }
  @Override
  public final boolean isRIGHT_TRIANGLE() {
    return false;
  }
  @Override
  public final boolean isROOT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isSEMI_COLON_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSLASH_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSTAR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSTRING() {
    return false;
  }
  @Override
  public final boolean isSTRUCT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isSUB_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isTRIPPLE_DOT() {
    return false;
  }
  @Override
  public final boolean isUNTIL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isVAR_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isWHILE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isBINARY_VALUE() {
    return false;
  }
}
	public static final class RIGHT_CURLYTokenImpl implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;
		public RIGHT_CURLYTokenImpl(int lineNumber,int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
		@Override public final int getLineNumber() { 
			return lineNumber_;
		}
		@Override public final int getCharacterNumber() {
			return characterNumber_;
		}
		@Override public final BaseToken [] getArrayElements() { return null; }
		@Override public final int getIntValue() { return 0; }
		@Override public final long getLongValue() { return 0L; }
		@Override public final String getStringValue() { return "}"; }
		@Override public final boolean getBooleanValue() { return false; }
		@Override public final double getDoubleValue() { return 0.0d; }
		public final String toString() {
			return "RIGHT_CURLY line "+lineNumber_+"  "+characterNumber_;
		}
		@Override public final boolean isSTRING() { return false; }
		@Override public final boolean isBOOLEAN() { return false; }
		@Override public final boolean isDOUBLE() { return false; }
		@Override public final boolean isCHAR() { return false; }
		@Override public final boolean isLONG_INT() { return false; }
		@Override public final boolean isINTEGER() { return false; }
		/* UN KEYWORDS */
		@Override public final boolean isIN_KEYWORD() { return false; }
		@Override public final boolean isON_KEYWORD() { return false; }
		@Override public final boolean isBORROW_KEYWORD() { return false; }
		@Override public final boolean isADJUST_KEYWORD() { return false; }
		/* KEYWORDS */
		@Override public final boolean isELSE_KEYWORD() { return false; }
		@Override public final boolean isFOR_KEYWORD() { return false; }
		@Override public final boolean isIF_KEYWORD() { return false; }
		@Override public final boolean isWHILE_KEYWORD() { return false; }
		@Override public final boolean isREPEAT_KEYWORD() { return false; }
		@Override public final boolean isUNTIL_KEYWORD() { return false; }
		@Override public final boolean isDO_KEYWORD() { return false; }
		@Override public final boolean isBREAK_KEYWORD() { return false; }
		@Override public final boolean isNEW_KEYWORD() { return false; }
		@Override public final boolean isDEFINE_KEYWORD() { return false; }
		@Override public final boolean isGROUP_KEYWORD() { return false; }
		@Override public final boolean isSTRUCT_KEYWORD() { return false; }
		@Override public final boolean isDESIGN_KEYWORD() { return false; }
		@Override public final boolean isVAR_KEYWORD() { return false; }
		@Override public final boolean isCPU_6502_KEYWORD() { return false; }
		@Override public final boolean isCPU_PIC16_KEYWORD() { return false; }
		@Override public final boolean isCPU_AVR5_KEYWORD() { return false; }
		@Override public final boolean isROOT_KEYWORD() { return false; }
		@Override public final boolean isSUB_KEYWORD() { return false; }
		@Override public final boolean isFUNCTION_KEYWORD() { return false; }
		@Override public final boolean isLOCAL_KEYWORD() { return false; }
		@Override public final boolean isREG_POOL_KEYWORD() { return false; }
		@Override public final boolean isINLINE_KEYWORD() { return false; }
		@Override public final boolean isORG_KEYWORD() { return false; }
		@Override public final boolean isEXTERN_KEYWORD() { return false; }
		@Override public final boolean isIMPORT_KEYWORD() { return false; }
		/* TOKENS */
		@Override public final boolean isID() { return false; }
		@Override public final boolean isRIGHT_CURLY() { return true; }
		@Override public final boolean isLEFT_CURLY() { return false; }
		@Override public final boolean isRIGHT_SQUARE() { return false; }
		@Override public final boolean isLEFT_SQUARE() { return false; }
		@Override public final boolean isRIGHT_ROUND() { return false; } 
		@Override public final boolean isLEFT_ROUND() { return false; }
		@Override public final boolean isRIGHT_TRIANGLE() { return false; }
		@Override public final boolean isLEFT_TRIANGLE() { return false; }
		@Override public final boolean isSEMI_COLON_SYMBOL() { return false; }
		@Override public final boolean isFULL_STOP_SYMBOL() { return false; }
		@Override public final boolean isTRIPPLE_DOT() { return false; }
		@Override public final boolean isDOT_BYTE() { return false; }
		@Override public final boolean isDOT_SHORT() { return false; }
		@Override public final boolean isDOT_INT() { return false; }
		@Override public final boolean isDOT_DATA() { return false; }
		@Override public final boolean isCOMMA_SYMBOL() { return false; }
		@Override public final boolean isCOLON() { return false; }
		@Override public final boolean isCOLON_SYMBOL() { return false; }
		@Override public final boolean isHEX_VALUE() { return false; }
		@Override public final boolean isBINARY_VALUE() { return false; }
		@Override public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
		@Override public final boolean isASSIGNMENT() { return false; }
		@Override public final boolean isDOLLAR_SYMBOL() { return false; }
		@Override public final boolean isAT_KEYWORD() { return false; }
		@Override public final boolean isAT_SYMBOL() { return false; }
		@Override public final boolean isPLUS_SYMBOL() { return false; }
		@Override public final boolean isMINUS_SYMBOL() { return false; }
		@Override public final boolean isSTAR_SYMBOL() { return false; }
		@Override public final boolean isSLASH_SYMBOL() { return false; }
		@Override public final boolean isOP_ASSIGN_SYMBOL() { return false; }
		@Override public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
		@Override public final boolean isHASH_SYMBOL() { return false; }
		@Override public final boolean isAMPERSAND_SYMBOL() { return false; }
		@Override public final boolean isOR_SYMBOL() { return false; }
		@Override public final boolean isQUESTION_MARK_SYMBOL() { return false; }
		@Override public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
		@Override public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
		@Override public final boolean isOPERATION_SYMBOL() { return false; }
		@Override public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
		@Override public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }		
	}
	public static final class LEFT_ROUNDTokenImpl implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;
		public LEFT_ROUNDTokenImpl(int lineNumber,int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
		@Override public final int getLineNumber() { 
			return lineNumber_;
		}
		@Override public final int getCharacterNumber() {
			return characterNumber_;
		}
		@Override public final BaseToken [] getArrayElements() { return null; }
		@Override public final int getIntValue() { return 0; }
		@Override public final long getLongValue() { return 0L; }
		@Override public final String getStringValue() { return "("; }
		@Override public final boolean getBooleanValue() { return false; }
		@Override public final double getDoubleValue() { return 0.0d; }
		public final String toString() {
			return "LEFT_ROUND line "+lineNumber_+"  "+characterNumber_;
		}
		@Override public final boolean isSTRING() { return false; }
		@Override public final boolean isBOOLEAN() { return false; }
		@Override public final boolean isDOUBLE() { return false; }
		@Override public final boolean isCHAR() { return false; }
		@Override public final boolean isLONG_INT() { return false; }
		@Override public final boolean isINTEGER() { return false; }
		/* UN KEYWORDS */
		@Override public final boolean isIN_KEYWORD() { return false; }
		@Override public final boolean isON_KEYWORD() { return false; }
		@Override public final boolean isBORROW_KEYWORD() { return false; }
		@Override public final boolean isADJUST_KEYWORD() { return false; }
		/* KEYWORDS */
		@Override public final boolean isELSE_KEYWORD() { return false; }
		@Override public final boolean isFOR_KEYWORD() { return false; }
		@Override public final boolean isIF_KEYWORD() { return false; }
		@Override public final boolean isWHILE_KEYWORD() { return false; }
		@Override public final boolean isREPEAT_KEYWORD() { return false; }
		@Override public final boolean isUNTIL_KEYWORD() { return false; }
		@Override public final boolean isDO_KEYWORD() { return false; }
		@Override public final boolean isBREAK_KEYWORD() { return false; }
		@Override public final boolean isNEW_KEYWORD() { return false; }
		@Override public final boolean isDEFINE_KEYWORD() { return false; }
		@Override public final boolean isGROUP_KEYWORD() { return false; }
		@Override public final boolean isSTRUCT_KEYWORD() { return false; }
		@Override public final boolean isDESIGN_KEYWORD() { return false; }
		@Override public final boolean isVAR_KEYWORD() { return false; }
		@Override public final boolean isCPU_6502_KEYWORD() { return false; }
		@Override public final boolean isCPU_PIC16_KEYWORD() { return false; }
		@Override public final boolean isCPU_AVR5_KEYWORD() { return false; }
		@Override public final boolean isROOT_KEYWORD() { return false; }
		@Override public final boolean isSUB_KEYWORD() { return false; }
		@Override public final boolean isFUNCTION_KEYWORD() { return false; }
		@Override public final boolean isLOCAL_KEYWORD() { return false; }
		@Override public final boolean isREG_POOL_KEYWORD() { return false; }
		@Override public final boolean isINLINE_KEYWORD() { return false; }
		@Override public final boolean isORG_KEYWORD() { return false; }
		@Override public final boolean isEXTERN_KEYWORD() { return false; }
		@Override public final boolean isIMPORT_KEYWORD() { return false; }
		/* TOKENS */
		@Override public final boolean isID() { return false; }
		@Override public final boolean isRIGHT_CURLY() { return false; }
		@Override public final boolean isLEFT_CURLY() { return false; }
		@Override public final boolean isRIGHT_SQUARE() { return false; }
		@Override public final boolean isLEFT_SQUARE() { return false; }
		@Override public final boolean isRIGHT_ROUND() { return false; } 
		@Override public final boolean isLEFT_ROUND() { return true; }
		@Override public final boolean isRIGHT_TRIANGLE() { return false; }
		@Override public final boolean isLEFT_TRIANGLE() { return false; }
		@Override public final boolean isSEMI_COLON_SYMBOL() { return false; }
		@Override public final boolean isFULL_STOP_SYMBOL() { return false; }
		@Override public final boolean isTRIPPLE_DOT() { return false; }
		@Override public final boolean isDOT_BYTE() { return false; }
		@Override public final boolean isDOT_SHORT() { return false; }
		@Override public final boolean isDOT_INT() { return false; }
		@Override public final boolean isDOT_DATA() { return false; }
		@Override public final boolean isCOMMA_SYMBOL() { return false; }
		@Override public final boolean isCOLON() { return false; }
		@Override public final boolean isCOLON_SYMBOL() { return false; }
		@Override public final boolean isHEX_VALUE() { return false; }
		@Override public final boolean isBINARY_VALUE() { return false; }
		@Override public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
		@Override public final boolean isASSIGNMENT() { return false; }
		@Override public final boolean isDOLLAR_SYMBOL() { return false; }
		@Override public final boolean isAT_KEYWORD() { return false; }
		@Override public final boolean isAT_SYMBOL() { return false; }
		@Override public final boolean isPLUS_SYMBOL() { return false; }
		@Override public final boolean isMINUS_SYMBOL() { return false; }
		@Override public final boolean isSTAR_SYMBOL() { return false; }
		@Override public final boolean isSLASH_SYMBOL() { return false; }
		@Override public final boolean isOP_ASSIGN_SYMBOL() { return false; }
		@Override public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
		@Override public final boolean isHASH_SYMBOL() { return false; }
		@Override public final boolean isAMPERSAND_SYMBOL() { return false; }
		@Override public final boolean isOR_SYMBOL() { return false; }
		@Override public final boolean isQUESTION_MARK_SYMBOL() { return false; }
		@Override public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
		@Override public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
		@Override public final boolean isOPERATION_SYMBOL() { return false; }
		@Override public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
		@Override public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }		
	}
	public static final class RIGHT_ROUNDTokenImpl implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;
		public RIGHT_ROUNDTokenImpl(int lineNumber,int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
		@Override public final int getLineNumber() { 
			return lineNumber_;
		}
		@Override public final int getCharacterNumber() {
			return characterNumber_;
		}
		@Override public final BaseToken [] getArrayElements() { return null; }
		@Override public final int getIntValue() { return 0; }
		@Override public final long getLongValue() { return 0; }
		@Override public final String getStringValue() { return ")"; }
		@Override public final boolean getBooleanValue() { return false; }
		@Override public final double getDoubleValue() { return 0.0d; }
		public final String toString() {
			return "RIGHT_ROUND line "+lineNumber_+"  "+characterNumber_;
		}
		@Override public final boolean isSTRING() { return false; }
		@Override public final boolean isBOOLEAN() { return false; }
		@Override public final boolean isDOUBLE() { return false; }
		@Override public final boolean isCHAR() { return false; }
		@Override public final boolean isLONG_INT() { return false; }
		@Override public final boolean isINTEGER() { return false; }
		/* UN KEYWORDS */
		@Override public final boolean isIN_KEYWORD() { return false; }
		@Override public final boolean isON_KEYWORD() { return false; }
		@Override public final boolean isBORROW_KEYWORD() { return false; }
		@Override public final boolean isADJUST_KEYWORD() { return false; }
		/* KEYWORDS */
		@Override public final boolean isELSE_KEYWORD() { return false; }
		@Override public final boolean isFOR_KEYWORD() { return false; }
		@Override public final boolean isIF_KEYWORD() { return false; }
		@Override public final boolean isWHILE_KEYWORD() { return false; }
		@Override public final boolean isREPEAT_KEYWORD() { return false; }
		@Override public final boolean isUNTIL_KEYWORD() { return false; }
		@Override public final boolean isDO_KEYWORD() { return false; }
		@Override public final boolean isBREAK_KEYWORD() { return false; }
		@Override public final boolean isNEW_KEYWORD() { return false; }
		@Override public final boolean isDEFINE_KEYWORD() { return false; }
		@Override public final boolean isGROUP_KEYWORD() { return false; }
		@Override public final boolean isSTRUCT_KEYWORD() { return false; }
		@Override public final boolean isDESIGN_KEYWORD() { return false; }
		@Override public final boolean isVAR_KEYWORD() { return false; }
		@Override public final boolean isCPU_6502_KEYWORD() { return false; }
		@Override public final boolean isCPU_PIC16_KEYWORD() { return false; }
		@Override public final boolean isCPU_AVR5_KEYWORD() { return false; }
		@Override public final boolean isROOT_KEYWORD() { return false; }
		@Override public final boolean isSUB_KEYWORD() { return false; }
		@Override public final boolean isFUNCTION_KEYWORD() { return false; }
		@Override public final boolean isLOCAL_KEYWORD() { return false; }
		@Override public final boolean isREG_POOL_KEYWORD() { return false; }
		@Override public final boolean isINLINE_KEYWORD() { return false; }
		@Override public final boolean isORG_KEYWORD() { return false; }
		@Override public final boolean isEXTERN_KEYWORD() { return false; }
		@Override public final boolean isIMPORT_KEYWORD() { return false; }
		/* TOKENS */
		@Override public final boolean isID() { return false; }
		@Override public final boolean isRIGHT_CURLY() { return false; }
		@Override public final boolean isLEFT_CURLY() { return false; }
		@Override public final boolean isRIGHT_SQUARE() { return false; }
		@Override public final boolean isLEFT_SQUARE() { return false; }
		@Override public final boolean isRIGHT_ROUND() { return true; }
		@Override public final boolean isLEFT_ROUND() { return false; }
		@Override public final boolean isRIGHT_TRIANGLE() { return false; }
		@Override public final boolean isLEFT_TRIANGLE() { return false; }
		@Override public final boolean isSEMI_COLON_SYMBOL() { return false; }
		@Override public final boolean isFULL_STOP_SYMBOL() { return false; }
		@Override public final boolean isTRIPPLE_DOT() { return false; }
		@Override public final boolean isDOT_BYTE() { return false; }
		@Override public final boolean isDOT_SHORT() { return false; }
		@Override public final boolean isDOT_INT() { return false; }
		@Override public final boolean isDOT_DATA() { return false; }
		@Override public final boolean isCOMMA_SYMBOL() { return false; }
		@Override public final boolean isCOLON() { return false; }
		@Override public final boolean isCOLON_SYMBOL() { return false; }
		@Override public final boolean isHEX_VALUE() { return false; }
		@Override public final boolean isBINARY_VALUE() { return false; }
		@Override public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
		@Override public final boolean isASSIGNMENT() { return false; }
		@Override public final boolean isDOLLAR_SYMBOL() { return false; }
		@Override public final boolean isAT_KEYWORD() { return false; }
		@Override public final boolean isAT_SYMBOL() { return false; }
		@Override public final boolean isPLUS_SYMBOL() { return false; }
		@Override public final boolean isMINUS_SYMBOL() { return false; }
		@Override public final boolean isSTAR_SYMBOL() { return false; }
		@Override public final boolean isSLASH_SYMBOL() { return false; }
		@Override public final boolean isOP_ASSIGN_SYMBOL() { return false; }
		@Override public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
		@Override public final boolean isHASH_SYMBOL() { return false; }
		@Override public final boolean isAMPERSAND_SYMBOL() { return false; }
		@Override public final boolean isOR_SYMBOL() { return false; }
		@Override public final boolean isQUESTION_MARK_SYMBOL() { return false; }
		@Override public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
		@Override public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
		@Override public final boolean isOPERATION_SYMBOL() { return false; }
		@Override public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
		@Override public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }		
	}
  /*
   * <code>OR_SYMBOL: "|"</code>
   */
  public final static class OR_SYMBOLTokenImpl implements ZenrorenToken
  {
    /**
     * Token for the literal "|". Only the position varies between instances; the text and every
     * kind answer are fixed, and both fields are final, so an instance never changes after
     * construction.
     */
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * The positions are stored exactly as given, with no range check. A zero or negative value
     * passes straight through to the getters and to toString.
     */
    public OR_SYMBOLTokenImpl(int lineNumber, int characterNumber)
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
      // This returns null rather than an empty array. A caller that loops over the elements of any
      // token must check for null first.
      return null;
    }

    @Override
    public final int getIntValue()
    {
      // This token carries no numeric value, so the int, long and double getters return 0 and
      // getBooleanValue returns false. A caller cannot tell that 0 from a real zero literal, so it
      // should test the kind predicate before reading a value.
      return 0;
    }

    @Override
    public final long getLongValue()
    {
      return 0;
    }

    @Override
    public final String getStringValue()
    {
      // This is the token's own text and is the same for every instance, so two OR tokens have
      // equal string values whatever their positions.
      return "|";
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

    @Override
    public final String toString()
    {
        // For line 3, character 7 this gives "OR_SYMBOL line 3  7", with two spaces between the
        // two numbers. Anything that reads this text back depends on that layout.
        return "OR_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
    }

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
      // This is the only class in this table that answers true here.
      return true;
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

    /**
     * OR is the only token in this table that answers true for two kind predicates. A test on
     * isOPERATION_SYMBOL therefore also accepts "|", so code that needs to treat OR on its own
     * must check isOR_SYMBOL first.
     */
    @Override
    public final boolean isOPERATION_SYMBOL()
    {
      return true;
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
  /*
   * <code>COLON: ":"</code>
   */
  public final static class COLONTokenImpl implements ZenrorenToken
  {
    /**
     * Token for the literal ":". It is reported through isCOLON, not through isCOLON_SYMBOL, and
     * its position fields are final and unchecked, as in the OR token.
     */
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * The positions are stored as given. Nothing here rejects zero or negative values.
     */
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
      // This returns null, not an empty array, as in the other fixed-text tokens.
      return null;
    }

    @Override
    public final int getIntValue()
    {
      // The numeric and boolean getters return 0 and false because ":" carries no value. Check
      // isCOLON before relying on them.
      return 0;
    }

    @Override
    public final long getLongValue()
    {
      return 0;
    }

    @Override
    public final String getStringValue()
    {
      // This is the fixed text of the token and is identical for every instance.
      return ":";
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

    @Override
    public final String toString()
    {
        // For line 12, character 4 this gives "COLON line 12  4", with the same two-space layout
        // as the other tokens.
        return "COLON line " + lineNumber_ + "  " + characterNumber_;
    }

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
      // This returns false even though the token's text is ":". COLON and COLON_SYMBOL are
      // separate kinds, and a token from this class answers true only to isCOLON, so code that
      // expects a ":" must test the predicate the grammar actually produced.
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
      // Unlike OR, a colon is not an operation symbol. Operator handling that keys on
      // isOPERATION_SYMBOL skips it.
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
      // This is the single predicate this class answers true.
      return true;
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
  /*
   * <code>SEMI_COLON_SYMBOL: ";"</code>
   */
  public final static class SEMI_COLON_SYMBOLTokenImpl implements ZenrorenToken
  {
    /**
     * Token for the literal ";". It has the same shape as the other fixed-text tokens: a final
     * position, fixed text, and exactly one true kind predicate.
     */
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * The positions are copied without validation.
     */
    public SEMI_COLON_SYMBOLTokenImpl(int lineNumber, int characterNumber)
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
      // This returns null, not an empty array, so callers need a null check before iterating.
      return null;
    }

    @Override
    public final int getIntValue()
    {
      // The value getters return 0 and false because ";" carries no value. Test
      // isSEMI_COLON_SYMBOL before reading them.
      return 0;
    }

    @Override
    public final long getLongValue()
    {
      return 0;
    }

    @Override
    public final String getStringValue()
    {
      // This returns the token's text, the same for every instance.
      return ";";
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

    @Override
    public final String toString()
    {
        // For line 1, character 20 this gives "SEMI_COLON_SYMBOL line 1  20", with two spaces
        // before the character number.
        return "SEMI_COLON_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
    }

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
      // This is the only predicate this class answers true. The semicolon is not reported as an
      // operation symbol.
      return true;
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
      // The semicolon stays outside the operation-symbol group, so a test on isOPERATION_SYMBOL
      // never accepts it.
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
     * A comma symbol token. It holds only its position; its text, its zero values and its answers
     * to every kind query are fixed by the class.
     */
    public static final class COMMA_SYMBOLTokenImpl implements ZenrorenToken {

        /**
         * Both positions are final and set once by the constructor, so a token keeps the location
         * it was created with and can be shared without copying.
         */
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * The numbers are stored exactly as passed, with no range check. Zero or negative values
         * are kept and come back unchanged from the getters and from toString.
         */
        public COMMA_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final int getLineNumber() {
            return lineNumber_;
        }

        @Override
        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * Symbol tokens carry no elements and report null rather than an empty array. A caller
         * that walks the elements of an arbitrary token must test for null before reading a length
         * or iterating.
         */
        @Override
        public final BaseToken[] getArrayElements() { return null; }

        /**
         * The int, long, boolean and double getters on a symbol always answer zero or false. That
         * is not a parsed value, so a caller has to confirm the kind through an is... query before
         * trusting any of them.
         */
        @Override
        public final int getIntValue() { return 0; }

        @Override
        public final long getLongValue() { return 0; }

        /**
         * The text is fixed to the symbol itself and does not depend on position, so two comma
         * tokens always report equal strings and differ only in line and character numbers.
         */
        @Override
        public final String getStringValue() { return ","; }

        @Override
        public final boolean getBooleanValue() { return false; }

        @Override
        public final double getDoubleValue() { return 0; }

        /**
         * Worked example: a comma at line 3, character 7 prints as "COMMA_SYMBOL line 3  7", with
         * two spaces between the numbers. Anything that splits this text on single spaces will see
         * an empty field there.
         */
        @Override
        public final String toString() {
            return "COMMA_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }

        @Override
        public final boolean isAT_KEYWORD() { return false; }

        @Override
        public final boolean isLONG_INT() { return false; }

        @Override
        public final boolean isON_KEYWORD() { return false; }

        @Override
        public final boolean isSUB_KEYWORD() { return false; }

        @Override
        public final boolean isADJUST_KEYWORD() { return false; }

        @Override
        public final boolean isROOT_KEYWORD() { return false; }

        /**
         * Of all the kind queries on this class, only this one answers true, so a comma matches
         * exactly one kind.
         */
        @Override
        public final boolean isCOMMA_SYMBOL() { return true; }

        @Override
        public final boolean isLEFT_ROUND() { return false; }

        @Override
        public final boolean isASSIGNMENT() { return false; }

        @Override
        public final boolean isGROUP_KEYWORD() { return false; }

        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }

        @Override
        public final boolean isDOT_BYTE() { return false; }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }

        @Override
        public final boolean isORG_KEYWORD() { return false; }

        @Override
        public final boolean isREPEAT_KEYWORD() { return false; }

        @Override
        public final boolean isDOUBLE() { return false; }

        @Override
        public final boolean isRIGHT_ROUND() { return false; }

        @Override
        public final boolean isLEFT_SQUARE() { return false; }

        @Override
        public final boolean isHEX_VALUE() { return false; }

        @Override
        public final boolean isRIGHT_CURLY() { return false; }

        @Override
        public final boolean isRIGHT_SQUARE() { return false; }

        @Override
        public final boolean isBINARY_VALUE() { return false; }

        @Override
        public final boolean isHASH_SYMBOL() { return false; }

        @Override
        public final boolean isCPU_AVR5_KEYWORD() { return false; }

        @Override
        public final boolean isID() { return false; }

        @Override
        public final boolean isUNTIL_KEYWORD() { return false; }

        @Override
        public final boolean isAT_SYMBOL() { return false; }

        @Override
        public final boolean isCOLON() { return false; }

        @Override
        public final boolean isDESIGN_KEYWORD() { return false; }

        @Override
        public final boolean isINTEGER() { return false; }

        @Override
        public final boolean isBORROW_KEYWORD() { return false; }

        @Override
        public final boolean isIF_KEYWORD() { return false; }

        @Override
        public final boolean isSTRING() { return false; }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }

        @Override
        public final boolean isWHILE_KEYWORD() { return false; }

        @Override
        public final boolean isCHAR() { return false; }

        @Override
        public final boolean isSEMI_COLON_SYMBOL() { return false; }

        @Override
        public final boolean isFUNCTION_KEYWORD() { return false; }

        @Override
        public final boolean isLEFT_CURLY() { return false; }

        @Override
        public final boolean isLOCAL_KEYWORD() { return false; }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }

        @Override
        public final boolean isRIGHT_TRIANGLE() { return false; }

        @Override
        public final boolean isDO_KEYWORD() { return false; }

        @Override
        public final boolean isDOT_SHORT() { return false; }

        @Override
        public final boolean isDEFINE_KEYWORD() { return false; }

        @Override
        public final boolean isOR_SYMBOL() { return false; }

        @Override
        public final boolean isVAR_KEYWORD() { return false; }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }

        @Override
        public final boolean isELSE_KEYWORD() { return false; }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }

        @Override
        public final boolean isBOOLEAN() { return false; }

        @Override
        public final boolean isREG_POOL_KEYWORD() { return false; }

        @Override
        public final boolean isEXTERN_KEYWORD() { return false; }

        @Override
        public final boolean isINLINE_KEYWORD() { return false; }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }

        @Override
        public final boolean isNEW_KEYWORD() { return false; }

        @Override
        public final boolean isLEFT_TRIANGLE() { return false; }

        @Override
        public final boolean isTRIPPLE_DOT() { return false; }

        @Override
        public final boolean isSTRUCT_KEYWORD() { return false; }

        @Override
        public final boolean isIN_KEYWORD() { return false; }

        @Override
        public final boolean isDOT_INT() { return false; }

        @Override
        public final boolean isDOT_DATA() { return false; }

        @Override
        public final boolean isCPU_6502_KEYWORD() { return false; }

        @Override
        public final boolean isSTAR_SYMBOL() { return false; }

        @Override
        public final boolean isOPERATION_SYMBOL() { return false; }

        @Override
        public final boolean isFOR_KEYWORD() { return false; }

        @Override
        public final boolean isDOLLAR_SYMBOL() { return false; }

        @Override
        public final boolean isBREAK_KEYWORD() { return false; }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }

        @Override
        public final boolean isMINUS_SYMBOL() { return false; }

        @Override
        public final boolean isFULL_STOP_SYMBOL() { return false; }

        @Override
        public final boolean isCOLON_SYMBOL() { return false; }

        @Override
        public final boolean isAMPERSAND_SYMBOL() { return false; }

        @Override
        public final boolean isSLASH_SYMBOL() { return false; }

        @Override
        public final boolean isPLUS_SYMBOL() { return false; }

        @Override
        public final boolean isIMPORT_KEYWORD() { return false; }

        @Override
        public final boolean isCPU_PIC16_KEYWORD() { return false; }

    }

    /**
     * A dollar symbol token, built the same way as the comma token, with "$" as its text and only
     * isDOLLAR_SYMBOL answering true.
     */
    public static final class DOLLAR_SYMBOLTokenImpl implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;

        public DOLLAR_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final int getLineNumber() {
            return lineNumber_;
        }

        @Override
        public final int getCharacterNumber() {
            return characterNumber_;
        }

        @Override
        public final BaseToken[] getArrayElements() { return null; }

        @Override
        public final int getIntValue() { return 0; }

        @Override
        public final long getLongValue() { return 0; }

        @Override
        public final String getStringValue() { return "$"; }

        @Override
        public final boolean getBooleanValue() { return false; }

        @Override
        public final double getDoubleValue() { return 0; }

        @Override
        public final String toString() {
            return "DOLLAR_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }

        @Override
        public final boolean isAT_KEYWORD() { return false; }

        @Override
        public final boolean isLONG_INT() { return false; }

        @Override
        public final boolean isON_KEYWORD() { return false; }

        @Override
        public final boolean isSUB_KEYWORD() { return false; }

        @Override
        public final boolean isADJUST_KEYWORD() { return false; }

        @Override
        public final boolean isROOT_KEYWORD() { return false; }

        @Override
        public final boolean isCOMMA_SYMBOL() { return false; }

        @Override
        public final boolean isLEFT_ROUND() { return false; }

        @Override
        public final boolean isASSIGNMENT() { return false; }

        @Override
        public final boolean isGROUP_KEYWORD() { return false; }

        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }

        @Override
        public final boolean isDOT_BYTE() { return false; }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }

        @Override
        public final boolean isORG_KEYWORD() { return false; }

        @Override
        public final boolean isREPEAT_KEYWORD() { return false; }

        @Override
        public final boolean isDOUBLE() { return false; }

        @Override
        public final boolean isRIGHT_ROUND() { return false; }

        @Override
        public final boolean isLEFT_SQUARE() { return false; }

        @Override
        public final boolean isHEX_VALUE() { return false; }

        @Override
        public final boolean isRIGHT_CURLY() { return false; }

        @Override
        public final boolean isRIGHT_SQUARE() { return false; }

        @Override
        public final boolean isBINARY_VALUE() { return false; }

        @Override
        public final boolean isHASH_SYMBOL() { return false; }

        @Override
        public final boolean isCPU_AVR5_KEYWORD() { return false; }

        @Override
        public final boolean isID() { return false; }

        @Override
        public final boolean isUNTIL_KEYWORD() { return false; }

        @Override
        public final boolean isAT_SYMBOL() { return false; }

        @Override
        public final boolean isCOLON() { return false; }

        @Override
        public final boolean isDESIGN_KEYWORD() { return false; }

        @Override
        public final boolean isINTEGER() { return false; }

        @Override
        public final boolean isBORROW_KEYWORD() { return false; }

        @Override
        public final boolean isIF_KEYWORD() { return false; }

        @Override
        public final boolean isSTRING() { return false; }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }

        @Override
        public final boolean isWHILE_KEYWORD() { return false; }

        @Override
        public final boolean isCHAR() { return false; }

        @Override
        public final boolean isSEMI_COLON_SYMBOL() { return false; }

        @Override
        public final boolean isFUNCTION_KEYWORD() { return false; }

        @Override
        public final boolean isLEFT_CURLY() { return false; }

        @Override
        public final boolean isLOCAL_KEYWORD() { return false; }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }

        @Override
        public final boolean isRIGHT_TRIANGLE() { return false; }

        @Override
        public final boolean isDO_KEYWORD() { return false; }

        @Override
        public final boolean isDOT_SHORT() { return false; }

        @Override
        public final boolean isDEFINE_KEYWORD() { return false; }

        @Override
        public final boolean isOR_SYMBOL() { return false; }

        @Override
        public final boolean isVAR_KEYWORD() { return false; }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }

        @Override
        public final boolean isELSE_KEYWORD() { return false; }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }

        @Override
        public final boolean isBOOLEAN() { return false; }

        @Override
        public final boolean isREG_POOL_KEYWORD() { return false; }

        @Override
        public final boolean isEXTERN_KEYWORD() { return false; }

        @Override
        public final boolean isINLINE_KEYWORD() { return false; }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }

        @Override
        public final boolean isNEW_KEYWORD() { return false; }

        @Override
        public final boolean isLEFT_TRIANGLE() { return false; }

        @Override
        public final boolean isTRIPPLE_DOT() { return false; }

        @Override
        public final boolean isSTRUCT_KEYWORD() { return false; }

        @Override
        public final boolean isIN_KEYWORD() { return false; }

        @Override
        public final boolean isDOT_INT() { return false; }

        @Override
        public final boolean isDOT_DATA() { return false; }

        @Override
        public final boolean isCPU_6502_KEYWORD() { return false; }

        @Override
        public final boolean isSTAR_SYMBOL() { return false; }

        @Override
        public final boolean isOPERATION_SYMBOL() { return false; }

        @Override
        public final boolean isFOR_KEYWORD() { return false; }

        /**
         * Only this query answers true on this class. Unlike the minus, the dollar is not also
         * reported as an operation symbol.
         */
        @Override
        public final boolean isDOLLAR_SYMBOL() { return true; }

        @Override
        public final boolean isBREAK_KEYWORD() { return false; }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }

        @Override
        public final boolean isMINUS_SYMBOL() { return false; }

        @Override
        public final boolean isFULL_STOP_SYMBOL() { return false; }

        @Override
        public final boolean isCOLON_SYMBOL() { return false; }

        @Override
        public final boolean isAMPERSAND_SYMBOL() { return false; }

        @Override
        public final boolean isSLASH_SYMBOL() { return false; }

        @Override
        public final boolean isPLUS_SYMBOL() { return false; }

        @Override
        public final boolean isIMPORT_KEYWORD() { return false; }

        @Override
        public final boolean isCPU_PIC16_KEYWORD() { return false; }

    }

    /**
     * A minus symbol token. Unlike the comma and dollar tokens, it answers true to two kind
     * queries, isMINUS_SYMBOL and isOPERATION_SYMBOL.
     */
    public static final class MINUS_SYMBOLTokenImpl implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;

        public MINUS_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final int getLineNumber() {
            return lineNumber_;
        }

        @Override
        public final int getCharacterNumber() {
            return characterNumber_;
        }

        @Override
        public final BaseToken[] getArrayElements() { return null; }

        @Override
        public final int getIntValue() { return 0; }

        @Override
        public final long getLongValue() { return 0; }

        @Override
        public final String getStringValue() { return "-"; }

        @Override
        public final boolean getBooleanValue() { return false; }

        @Override
        public final double getDoubleValue() { return 0; }

        @Override
        public final String toString() {
            // The printed label names only MINUS_SYMBOL, even though the token also answers true
            // to isOPERATION_SYMBOL, so the text shows one of its two kinds.
            return "MINUS_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }

        @Override
        public final boolean isAT_KEYWORD() { return false; }

        @Override
        public final boolean isLONG_INT() { return false; }

        @Override
        public final boolean isON_KEYWORD() { return false; }

        @Override
        public final boolean isSUB_KEYWORD() { return false; }

        @Override
        public final boolean isADJUST_KEYWORD() { return false; }

        @Override
        public final boolean isROOT_KEYWORD() { return false; }

        @Override
        public final boolean isCOMMA_SYMBOL() { return false; }

        @Override
        public final boolean isLEFT_ROUND() { return false; }

        @Override
        public final boolean isASSIGNMENT() { return false; }

        @Override
        public final boolean isGROUP_KEYWORD() { return false; }

        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }

        @Override
        public final boolean isDOT_BYTE() { return false; }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }

        @Override
        public final boolean isORG_KEYWORD() { return false; }

        @Override
        public final boolean isREPEAT_KEYWORD() { return false; }

        @Override
        public final boolean isDOUBLE() { return false; }

        @Override
        public final boolean isRIGHT_ROUND() { return false; }

        @Override
        public final boolean isLEFT_SQUARE() { return false; }

        @Override
        public final boolean isHEX_VALUE() { return false; }

        @Override
        public final boolean isRIGHT_CURLY() { return false; }

        @Override
        public final boolean isRIGHT_SQUARE() { return false; }

        @Override
        public final boolean isBINARY_VALUE() { return false; }

        @Override
        public final boolean isHASH_SYMBOL() { return false; }

        @Override
        public final boolean isCPU_AVR5_KEYWORD() { return false; }

        @Override
        public final boolean isID() { return false; }

        @Override
        public final boolean isUNTIL_KEYWORD() { return false; }

        @Override
        public final boolean isAT_SYMBOL() { return false; }

        @Override
        public final boolean isCOLON() { return false; }

        @Override
        public final boolean isDESIGN_KEYWORD() { return false; }

        @Override
        public final boolean isINTEGER() { return false; }

        @Override
        public final boolean isBORROW_KEYWORD() { return false; }

        @Override
        public final boolean isIF_KEYWORD() { return false; }

        @Override
        public final boolean isSTRING() { return false; }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }

        @Override
        public final boolean isWHILE_KEYWORD() { return false; }

        @Override
        public final boolean isCHAR() { return false; }

        @Override
        public final boolean isSEMI_COLON_SYMBOL() { return false; }

        @Override
        public final boolean isFUNCTION_KEYWORD() { return false; }

        @Override
        public final boolean isLEFT_CURLY() { return false; }

        @Override
        public final boolean isLOCAL_KEYWORD() { return false; }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }

        @Override
        public final boolean isRIGHT_TRIANGLE() { return false; }

        @Override
        public final boolean isDO_KEYWORD() { return false; }

        @Override
        public final boolean isDOT_SHORT() { return false; }

        @Override
        public final boolean isDEFINE_KEYWORD() { return false; }

        @Override
        public final boolean isOR_SYMBOL() { return false; }

        @Override
        public final boolean isVAR_KEYWORD() { return false; }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }

        @Override
        public final boolean isELSE_KEYWORD() { return false; }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }

        @Override
        public final boolean isBOOLEAN() { return false; }

        @Override
        public final boolean isREG_POOL_KEYWORD() { return false; }

        @Override
        public final boolean isEXTERN_KEYWORD() { return false; }

        @Override
        public final boolean isINLINE_KEYWORD() { return false; }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }

        @Override
        public final boolean isNEW_KEYWORD() { return false; }

        @Override
        public final boolean isLEFT_TRIANGLE() { return false; }

        @Override
        public final boolean isTRIPPLE_DOT() { return false; }

        @Override
        public final boolean isSTRUCT_KEYWORD() { return false; }

        @Override
        public final boolean isIN_KEYWORD() { return false; }

        @Override
        public final boolean isDOT_INT() { return false; }

        @Override
        public final boolean isDOT_DATA() { return false; }

        @Override
        public final boolean isCPU_6502_KEYWORD() { return false; }

        @Override
        public final boolean isSTAR_SYMBOL() { return false; }

        /**
         * A minus token answers true here as well as to isMINUS_SYMBOL, so it is the one class
         * shown that belongs to two kinds at once. Code that tests isOPERATION_SYMBOL before
         * isMINUS_SYMBOL will send a minus down the operation path, so reordering those tests
         * changes which branch a minus reaches.
         */
        @Override
        public final boolean isOPERATION_SYMBOL() { return true; }

        @Override
        public final boolean isFOR_KEYWORD() { return false; }

        @Override
        public final boolean isDOLLAR_SYMBOL() { return false; }

        @Override
        public final boolean isBREAK_KEYWORD() { return false; }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }

        /**
         * This is the second true answer on this class, next to isOPERATION_SYMBOL. Any dispatch
         * that assumes exactly one is... query is true per token does not hold for a minus.
         */
        @Override
        public final boolean isMINUS_SYMBOL() { return true; }

        @Override
        public final boolean isFULL_STOP_SYMBOL() { return false; }

        @Override
        public final boolean isCOLON_SYMBOL() { return false; }

        @Override
        public final boolean isAMPERSAND_SYMBOL() { return false; }

        @Override
        public final boolean isSLASH_SYMBOL() { return false; }

        @Override
        public final boolean isPLUS_SYMBOL() { return false; }

        @Override
        public final boolean isIMPORT_KEYWORD() { return false; }

        @Override
        public final boolean isCPU_PIC16_KEYWORD() { return false; }

    }


	/**
	 * Token for "=". Its only state is the line and character position, and both are final. equals
	 * and hashCode are not overridden, so two tokens at the same position are still different
	 * objects and compare unequal.
	 */
	public final static class ASSIGNMENTTokenImpl implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Positions are stored as given, with no range check. Whatever numbering the caller uses,
		 * starting at zero or at one, passes through unchanged to getLineNumber,
		 * getCharacterNumber and toString.
		 */
		public ASSIGNMENTTokenImpl(final int lineNumber, final int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() { return lineNumber_; } // Override
		@Override
		public final int getCharacterNumber() { return characterNumber_; } // Override

		/**
		 * Returns null, not an empty array. A caller that iterates the result must test for null
		 * first, because this token carries no elements.
		 */
		@Override
		public final BaseToken[] getArrayElements() { return null; } // Override
		/**
		 * The numeric and boolean getters mean nothing for this token and return zero or false.
		 * Only getStringValue carries the token's text.
		 */
		@Override
		public final int getIntValue() { return 0; } // Override
		@Override
		public final long getLongValue() { return (long) 0; } // Override
		@Override
		public final String getStringValue() { return "="; } // Override
		@Override
		public final boolean getBooleanValue() { return false; } // Override
		@Override
		public final double getDoubleValue() { return (double) 0; } // Override
		/**
		 * For example, a token at line 3, character 7 prints as "ASSIGNMENT line 3  7". There are
		 * two spaces before the character number, and anything that reads this output depends on
		 * that layout.
		 */
		@Override
		public final String toString() { return "ASSIGNMENT line " + lineNumber_ + "  " + characterNumber_; } // Override

		/**
		 * The predicates below all answer false except isASSIGNMENT. A new predicate added to the
		 * interface has to be added here too, or this class no longer compiles.
		 */
		@Override
		public final boolean isNEW_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_TRIANGLE() { return false; } // Override
		/**
		 * Stays false even though this token is an assignment. A plain "=" never matches the
		 * op-assign or messy-assign checks, so those three stay distinct kinds.
		 */
		@Override
		public final boolean isOP_ASSIGN_SYMBOL() { return false; } // Override
		@Override
		public final boolean isROOT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isHEX_VALUE() { return false; } // Override
		@Override
		public final boolean isCPU_AVR5_KEYWORD() { return false; } // Override
		@Override
		public final boolean isLOCAL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_SQUARE() { return false; } // Override
		@Override
		public final boolean isDOT_DATA() { return false; } // Override
		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; } // Override
		@Override
		public final boolean isGROUP_KEYWORD() { return false; } // Override
		@Override
		public final boolean isFUNCTION_KEYWORD() { return false; } // Override
		@Override
		public final boolean isLEFT_ROUND() { return false; } // Override
		@Override
		public final boolean isDOLLAR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLONG_INT() { return false; } // Override
		@Override
		public final boolean isID() { return false; } // Override
		@Override
		public final boolean isELSE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isINTEGER() { return false; } // Override
		@Override
		public final boolean isQUESTION_MARK_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLEFT_CURLY() { return false; } // Override
		@Override
		public final boolean isCPU_6502_KEYWORD() { return false; } // Override
		@Override
		public final boolean isVAR_KEYWORD() { return false; } // Override
		@Override
		public final boolean isIMPORT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL() { return false; } // Override
		@Override
		public final boolean isORG_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_CURLY() { return false; } // Override
		@Override
		public final boolean isLEFT_SQUARE() { return false; } // Override
		@Override
		public final boolean isCOLON_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBOOLEAN() { return false; } // Override
		@Override
		public final boolean isOR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isIN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_ROUND() { return false; } // Override
		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isMINUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isSEMI_COLON_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBREAK_KEYWORD() { return false; } // Override
		@Override
		public final boolean isON_KEYWORD() { return false; } // Override
		@Override
		public final boolean isPLUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOT_SHORT() { return false; } // Override
		@Override
		public final boolean isREPEAT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isCHAR() { return false; } // Override
		@Override
		public final boolean isIF_KEYWORD() { return false; } // Override
		@Override
		public final boolean isOPERATION_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOT_BYTE() { return false; } // Override
		@Override
		public final boolean isCPU_PIC16_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSUB_KEYWORD() { return false; } // Override
		@Override
		public final boolean isAT_KEYWORD() { return false; } // Override
		/**
		 * The only predicate that answers true for this class.
		 */
		@Override
		public final boolean isASSIGNMENT() { return true; } // Override
		@Override
		public final boolean isEXTERN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isDESIGN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isDOUBLE() { return false; } // Override
		@Override
		public final boolean isFOR_KEYWORD() { return false; } // Override
		@Override
		public final boolean isWHILE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isAMPERSAND_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDEFINE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isINLINE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isADJUST_KEYWORD() { return false; } // Override
		@Override
		public final boolean isTRIPPLE_DOT() { return false; } // Override
		@Override
		public final boolean isCOMMA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDO_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSTRUCT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isCOLON() { return false; } // Override
		@Override
		public final boolean isHASH_SYMBOL() { return false; } // Override
		@Override
		public final boolean isREG_POOL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isBINARY_VALUE() { return false; } // Override
		@Override
		public final boolean isUNTIL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSTRING() { return false; } // Override
		@Override
		public final boolean isSTAR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLEFT_TRIANGLE() { return false; } // Override
		@Override
		public final boolean isAT_SYMBOL() { return false; } // Override
		@Override
		public final boolean isFULL_STOP_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOT_INT() { return false; } // Override
		@Override
		public final boolean isSLASH_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBORROW_KEYWORD() { return false; } // Override
    }

	/**
	 * Token for "?". It has the same layout and position rules as the assignment token above, and
	 * only one of its predicates answers true.
	 */
	public final static class QUESTION_MARK_SYMBOLTokenImpl implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;

		public QUESTION_MARK_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() { return lineNumber_; } // Override
		@Override
		public final int getCharacterNumber() { return characterNumber_; } // Override

		/**
		 * Null rather than an empty array, as with the other tokens in this table.
		 */
		@Override
		public final BaseToken[] getArrayElements() { return null; } // Override
		@Override
		public final int getIntValue() { return 0; } // Override
		@Override
		public final long getLongValue() { return (long) 0; } // Override
		/**
		 * The text of the token, "?". The other value getters return zero or false.
		 */
		@Override
		public final String getStringValue() { return "?"; } // Override
		@Override
		public final boolean getBooleanValue() { return false; } // Override
		@Override
		public final double getDoubleValue() { return (double) 0; } // Override
		/**
		 * For example, line 12, character 4 prints as "QUESTION_MARK_SYMBOL line 12  4", with two
		 * spaces before the character number.
		 */
		@Override
		public final String toString() { return "QUESTION_MARK_SYMBOL line " + lineNumber_ + "  " + characterNumber_; } // Override

		@Override
		public final boolean isNEW_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_TRIANGLE() { return false; } // Override
		@Override
		public final boolean isOP_ASSIGN_SYMBOL() { return false; } // Override
		@Override
		public final boolean isROOT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isHEX_VALUE() { return false; } // Override
		@Override
		public final boolean isCPU_AVR5_KEYWORD() { return false; } // Override
		@Override
		public final boolean isLOCAL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_SQUARE() { return false; } // Override
		@Override
		public final boolean isDOT_DATA() { return false; } // Override
		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; } // Override
		@Override
		public final boolean isGROUP_KEYWORD() { return false; } // Override
		@Override
		public final boolean isFUNCTION_KEYWORD() { return false; } // Override
		@Override
		public final boolean isLEFT_ROUND() { return false; } // Override
		@Override
		public final boolean isDOLLAR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLONG_INT() { return false; } // Override
		@Override
		public final boolean isID() { return false; } // Override
		@Override
		public final boolean isELSE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isINTEGER() { return false; } // Override
		/**
		 * The only predicate that answers true for this class.
		 */
		@Override
		public final boolean isQUESTION_MARK_SYMBOL() { return true; } // Override
		@Override
		public final boolean isLEFT_CURLY() { return false; } // Override
		@Override
		public final boolean isCPU_6502_KEYWORD() { return false; } // Override
		@Override
		public final boolean isVAR_KEYWORD() { return false; } // Override
		@Override
		public final boolean isIMPORT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL() { return false; } // Override
		@Override
		public final boolean isORG_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_CURLY() { return false; } // Override
		@Override
		public final boolean isLEFT_SQUARE() { return false; } // Override
		@Override
		public final boolean isCOLON_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBOOLEAN() { return false; } // Override
		@Override
		public final boolean isOR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isIN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_ROUND() { return false; } // Override
		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isMINUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isSEMI_COLON_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBREAK_KEYWORD() { return false; } // Override
		@Override
		public final boolean isON_KEYWORD() { return false; } // Override
		@Override
		public final boolean isPLUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOT_SHORT() { return false; } // Override
		@Override
		public final boolean isREPEAT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isCHAR() { return false; } // Override
		@Override
		public final boolean isIF_KEYWORD() { return false; } // Override
		/**
		 * Unlike plus, "?" is not counted as an operation symbol. It can be reached only through
		 * isQUESTION_MARK_SYMBOL.
		 */
		@Override
		public final boolean isOPERATION_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOT_BYTE() { return false; } // Override
		@Override
		public final boolean isCPU_PIC16_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSUB_KEYWORD() { return false; } // Override
		@Override
		public final boolean isAT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isASSIGNMENT() { return false; } // Override
		@Override
		public final boolean isEXTERN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isDESIGN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isDOUBLE() { return false; } // Override
		@Override
		public final boolean isFOR_KEYWORD() { return false; } // Override
		@Override
		public final boolean isWHILE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isAMPERSAND_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDEFINE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isINLINE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isADJUST_KEYWORD() { return false; } // Override
		@Override
		public final boolean isTRIPPLE_DOT() { return false; } // Override
		@Override
		public final boolean isCOMMA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDO_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSTRUCT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isCOLON() { return false; } // Override
		@Override
		public final boolean isHASH_SYMBOL() { return false; } // Override
		@Override
		public final boolean isREG_POOL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isBINARY_VALUE() { return false; } // Override
		@Override
		public final boolean isUNTIL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSTRING() { return false; } // Override
		@Override
		public final boolean isSTAR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLEFT_TRIANGLE() { return false; } // Override
		@Override
		public final boolean isAT_SYMBOL() { return false; } // Override
		@Override
		public final boolean isFULL_STOP_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOT_INT() { return false; } // Override
		@Override
		public final boolean isSLASH_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBORROW_KEYWORD() { return false; } // Override
    }

	/**
	 * Token for "+". Unlike the other two tokens here, it answers true to two predicates:
	 * isPLUS_SYMBOL and isOPERATION_SYMBOL.
	 */
	public final static class PLUS_SYMBOLTokenImpl implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;

		public PLUS_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() { return lineNumber_; } // Override
		@Override
		public final int getCharacterNumber() { return characterNumber_; } // Override

		/**
		 * Null rather than an empty array; callers must test for it before iterating.
		 */
		@Override
		public final BaseToken[] getArrayElements() { return null; } // Override
		@Override
		public final int getIntValue() { return 0; } // Override
		@Override
		public final long getLongValue() { return (long) 0; } // Override
		/**
		 * The text of the token, "+". The numeric getters return zero no matter where the token
		 * stands.
		 */
		@Override
		public final String getStringValue() { return "+"; } // Override
		@Override
		public final boolean getBooleanValue() { return false; } // Override
		@Override
		public final double getDoubleValue() { return (double) 0; } // Override
		/**
		 * For example, line 1, character 0 prints as "PLUS_SYMBOL line 1  0", with two spaces
		 * before the character number.
		 */
		@Override
		public final String toString() { return "PLUS_SYMBOL line " + lineNumber_ + "  " + characterNumber_; } // Override

		@Override
		public final boolean isNEW_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_TRIANGLE() { return false; } // Override
		@Override
		public final boolean isOP_ASSIGN_SYMBOL() { return false; } // Override
		@Override
		public final boolean isROOT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isHEX_VALUE() { return false; } // Override
		@Override
		public final boolean isCPU_AVR5_KEYWORD() { return false; } // Override
		@Override
		public final boolean isLOCAL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_SQUARE() { return false; } // Override
		@Override
		public final boolean isDOT_DATA() { return false; } // Override
		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; } // Override
		@Override
		public final boolean isGROUP_KEYWORD() { return false; } // Override
		@Override
		public final boolean isFUNCTION_KEYWORD() { return false; } // Override
		@Override
		public final boolean isLEFT_ROUND() { return false; } // Override
		@Override
		public final boolean isDOLLAR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLONG_INT() { return false; } // Override
		@Override
		public final boolean isID() { return false; } // Override
		@Override
		public final boolean isELSE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isINTEGER() { return false; } // Override
		@Override
		public final boolean isQUESTION_MARK_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLEFT_CURLY() { return false; } // Override
		@Override
		public final boolean isCPU_6502_KEYWORD() { return false; } // Override
		@Override
		public final boolean isVAR_KEYWORD() { return false; } // Override
		@Override
		public final boolean isIMPORT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL() { return false; } // Override
		@Override
		public final boolean isORG_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_CURLY() { return false; } // Override
		@Override
		public final boolean isLEFT_SQUARE() { return false; } // Override
		@Override
		public final boolean isCOLON_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBOOLEAN() { return false; } // Override
		@Override
		public final boolean isOR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isIN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_ROUND() { return false; } // Override
		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isMINUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isSEMI_COLON_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBREAK_KEYWORD() { return false; } // Override
		@Override
		public final boolean isON_KEYWORD() { return false; } // Override
		/**
		 * This is one of two predicates that answer true here; isOPERATION_SYMBOL is the other.
		 */
		@Override
		public final boolean isPLUS_SYMBOL() { return true; } // Override
		@Override
		public final boolean isDOT_SHORT() { return false; } // Override
		@Override
		public final boolean isREPEAT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isCHAR() { return false; } // Override
		@Override
		public final boolean isIF_KEYWORD() { return false; } // Override
		/**
		 * This makes "+" match both the specific check and the general operation check. Code that
		 * tests the predicates in turn handles a plus under whichever of the two it tests first,
		 * so reordering those tests changes which branch a "+" takes. Turning this off would hide
		 * plus from every caller that asks only for operation symbols.
		 */
		@Override
		public final boolean isOPERATION_SYMBOL() { return true; } // Override
		@Override
		public final boolean isDOT_BYTE() { return false; } // Override
		@Override
		public final boolean isCPU_PIC16_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSUB_KEYWORD() { return false; } // Override
		@Override
		public final boolean isAT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isASSIGNMENT() { return false; } // Override
		@Override
		public final boolean isEXTERN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isDESIGN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isDOUBLE() { return false; } // Override
		@Override
		public final boolean isFOR_KEYWORD() { return false; } // Override
		@Override
		public final boolean isWHILE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isAMPERSAND_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDEFINE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isINLINE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isADJUST_KEYWORD() { return false; } // Override
		@Override
		public final boolean isTRIPPLE_DOT() { return false; } // Override
		@Override
		public final boolean isCOMMA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDO_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSTRUCT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isCOLON() { return false; } // Override
		@Override
		public final boolean isHASH_SYMBOL() { return false; } // Override
		@Override
		public final boolean isREG_POOL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isBINARY_VALUE() { return false; } // Override
		@Override
		public final boolean isUNTIL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSTRING() { return false; } // Override
		@Override
		public final boolean isSTAR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLEFT_TRIANGLE() { return false; } // Override
		@Override
		public final boolean isAT_SYMBOL() { return false; } // Override
		@Override
		public final boolean isFULL_STOP_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOT_INT() { return false; } // Override
		@Override
		public final boolean isSLASH_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBORROW_KEYWORD() { return false; } // Override
    }

	
	
	
/**
 * A star token stores only its position, because its text is always "*". Both fields are final, so
 * an instance never changes after construction.
 */
public final static class STAR_SYMBOLTokenImpl
	implements ZenrorenToken
{
	
	private final int lineNumber_;
	private final int characterNumber_;
	
	/**
	 * The position is stored exactly as passed, with no range check.
	 */
	public STAR_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
	{
		lineNumber_ = lineNumber;
		characterNumber_ = characterNumber;
	}
	
	public final int getLineNumber(){ return (lineNumber_); }
	public final int getCharacterNumber(){ return (characterNumber_); }
	
	/**
	 * Returns null, not an empty array, so callers must test for null before iterating.
	 */
	public final BaseToken[] getArrayElements(){ return (null); }
	/**
	 * The numeric and boolean getters return fixed defaults. A 0 or false here does not mean the
	 * source held that value, so check the kind with the is* predicates before reading them.
	 */
	public final int getIntValue(){ return 0; }
	public final long getLongValue(){ return 0; }
	public final String getStringValue(){ return ("*"); }
	public final boolean getBooleanValue(){ return false; }
	public final double getDoubleValue(){ return 0; }
	
	public final String toString()
	{
		// Two spaces separate the line number from the character number, and the symbol text
		// itself is not included.
		return ("STAR_SYMBOL line "+lineNumber_+"  "+characterNumber_);
	}
	
	
	public final boolean isNEW_KEYWORD(){ return (false); }
	public final boolean isRIGHT_TRIANGLE(){ return (false); }
	public final boolean isOP_ASSIGN_SYMBOL(){ return (false); }
	public final boolean isROOT_KEYWORD(){ return (false); }
	public final boolean isHEX_VALUE(){ return (false); }
	public final boolean isCPU_AVR5_KEYWORD(){ return (false); }
	public final boolean isLOCAL_KEYWORD(){ return (false); }
	public final boolean isRIGHT_SQUARE(){ return (false); }
	public final boolean isDOT_DATA(){ return (false); }
	public final boolean isEXCLAMATION_MARK_SYMBOL(){ return (false); }
	public final boolean isGROUP_KEYWORD(){ return (false); }
	public final boolean isFUNCTION_KEYWORD(){ return (false); }
	public final boolean isLEFT_ROUND(){ return (false); }
	public final boolean isDOLLAR_SYMBOL(){ return (false); }
	public final boolean isLONG_INT(){ return (false); }
	public final boolean isID(){ return (false); }
	public final boolean isELSE_KEYWORD(){ return (false); }
	public final boolean isINTEGER(){ return (false); }
	public final boolean isQUESTION_MARK_SYMBOL(){ return (false); }
	public final boolean isLEFT_CURLY(){ return (false); }
	public final boolean isCPU_6502_KEYWORD(){ return (false); }
	public final boolean isVAR_KEYWORD(){ return (false); }
	public final boolean isIMPORT_KEYWORD(){ return (false); }
	public final boolean isMESSY_ASSIGN_SYMBOL(){ return (false); }
	public final boolean isORG_KEYWORD(){ return (false); }
	public final boolean isRIGHT_CURLY(){ return (false); }
	public final boolean isLEFT_SQUARE(){ return (false); }
	public final boolean isCOLON_SYMBOL(){ return (false); }
	public final boolean isBOOLEAN(){ return (false); }
	public final boolean isOR_SYMBOL(){ return (false); }
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){ return (false); }
	public final boolean isDOUBLE_PLUS_SYMBOL(){ return (false); }
	public final boolean isIN_KEYWORD(){ return (false); }
	public final boolean isRIGHT_ROUND(){ return (false); }
	public final boolean isDOUBLE_MINUS_SYMBOL(){ return (false); }
	public final boolean isMINUS_SYMBOL(){ return (false); }
	public final boolean isSEMI_COLON_SYMBOL(){ return (false); }
	public final boolean isBREAK_KEYWORD(){ return (false); }
	public final boolean isON_KEYWORD(){ return (false); }
	public final boolean isPLUS_SYMBOL(){ return (false); }
	public final boolean isDOT_SHORT(){ return (false); }
	public final boolean isREPEAT_KEYWORD(){ return (false); }
	public final boolean isCHAR(){ return (false); }
	public final boolean isIF_KEYWORD(){ return (false); }
	/**
	 * isOPERATION_SYMBOL is true here as well as isSTAR_SYMBOL, so a star answers yes to two
	 * predicates. A test for operation symbols matches star and slash alike, so where the two need
	 * different handling the isSTAR_SYMBOL test has to run before the operation test.
	 */
	public final boolean isOPERATION_SYMBOL(){ return (true); }
	public final boolean isDOT_BYTE(){ return (false); }
	public final boolean isCPU_PIC16_KEYWORD(){ return (false); }
	public final boolean isSUB_KEYWORD(){ return (false); }
	public final boolean isAT_KEYWORD(){ return (false); }
	public final boolean isASSIGNMENT(){ return (false); }
	public final boolean isEXTERN_KEYWORD(){ return (false); }
	public final boolean isDESIGN_KEYWORD(){ return (false); }
	public final boolean isDOUBLE(){ return (false); }
	public final boolean isFOR_KEYWORD(){ return (false); }
	public final boolean isWHILE_KEYWORD(){ return (false); }
	public final boolean isAMPERSAND_SYMBOL(){ return (false); }
	public final boolean isDEFINE_KEYWORD(){ return (false); }
	public final boolean isINLINE_KEYWORD(){ return (false); }
	public final boolean isADJUST_KEYWORD(){ return (false); }
	public final boolean isTRIPPLE_DOT(){ return (false); }
	public final boolean isCOMMA_SYMBOL(){ return (false); }
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){ return (false); }
	public final boolean isDO_KEYWORD(){ return (false); }
	public final boolean isSTRUCT_KEYWORD(){ return (false); }
	public final boolean isCOLON(){ return (false); }
	public final boolean isHASH_SYMBOL(){ return (false); }
	public final boolean isREG_POOL_KEYWORD(){ return (false); }
	public final boolean isBINARY_VALUE(){ return (false); }
	public final boolean isUNTIL_KEYWORD(){ return (false); }
	public final boolean isSTRING(){ return (false); }
	public final boolean isSTAR_SYMBOL(){ return (true); }
	public final boolean isLEFT_TRIANGLE(){ return (false); }
	public final boolean isAT_SYMBOL(){ return (false); }
	public final boolean isFULL_STOP_SYMBOL(){ return (false); }
	public final boolean isDOT_INT(){ return (false); }
	public final boolean isSLASH_SYMBOL(){ return (false); }
	public final boolean isBORROW_KEYWORD(){ return (false); }
	
}


	
public final static class SLASH_SYMBOLTokenImpl
	implements ZenrorenToken
{
	
	private final int lineNumber_;
	private final int characterNumber_;
	
	public SLASH_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
	{
		lineNumber_ = lineNumber;
		characterNumber_ = characterNumber;
	}
	
	public final int getLineNumber(){ return (lineNumber_); }
	public final int getCharacterNumber(){ return (characterNumber_); }
	
	public final BaseToken[] getArrayElements(){ return (null); }
	public final int getIntValue(){ return 0; }
	public final long getLongValue(){ return 0; }
	/**
	 * The fixed text "/" is returned whatever the source held, so only the position differs
	 * between instances.
	 */
	public final String getStringValue(){ return ("/"); }
	public final boolean getBooleanValue(){ return false; }
	public final double getDoubleValue(){ return 0; }
	
	public final String toString()
	{
		return ("SLASH_SYMBOL line "+lineNumber_+"  "+characterNumber_);
	}
	
	
	public final boolean isNEW_KEYWORD(){ return (false); }
	public final boolean isRIGHT_TRIANGLE(){ return (false); }
	public final boolean isOP_ASSIGN_SYMBOL(){ return (false); }
	public final boolean isROOT_KEYWORD(){ return (false); }
	public final boolean isHEX_VALUE(){ return (false); }
	public final boolean isCPU_AVR5_KEYWORD(){ return (false); }
	public final boolean isLOCAL_KEYWORD(){ return (false); }
	public final boolean isRIGHT_SQUARE(){ return (false); }
	public final boolean isDOT_DATA(){ return (false); }
	public final boolean isEXCLAMATION_MARK_SYMBOL(){ return (false); }
	public final boolean isGROUP_KEYWORD(){ return (false); }
	public final boolean isFUNCTION_KEYWORD(){ return (false); }
	public final boolean isLEFT_ROUND(){ return (false); }
	public final boolean isDOLLAR_SYMBOL(){ return (false); }
	public final boolean isLONG_INT(){ return (false); }
	public final boolean isID(){ return (false); }
	public final boolean isELSE_KEYWORD(){ return (false); }
	public final boolean isINTEGER(){ return (false); }
	public final boolean isQUESTION_MARK_SYMBOL(){ return (false); }
	public final boolean isLEFT_CURLY(){ return (false); }
	public final boolean isCPU_6502_KEYWORD(){ return (false); }
	public final boolean isVAR_KEYWORD(){ return (false); }
	public final boolean isIMPORT_KEYWORD(){ return (false); }
	public final boolean isMESSY_ASSIGN_SYMBOL(){ return (false); }
	public final boolean isORG_KEYWORD(){ return (false); }
	public final boolean isRIGHT_CURLY(){ return (false); }
	public final boolean isLEFT_SQUARE(){ return (false); }
	public final boolean isCOLON_SYMBOL(){ return (false); }
	public final boolean isBOOLEAN(){ return (false); }
	public final boolean isOR_SYMBOL(){ return (false); }
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){ return (false); }
	public final boolean isDOUBLE_PLUS_SYMBOL(){ return (false); }
	public final boolean isIN_KEYWORD(){ return (false); }
	public final boolean isRIGHT_ROUND(){ return (false); }
	public final boolean isDOUBLE_MINUS_SYMBOL(){ return (false); }
	public final boolean isMINUS_SYMBOL(){ return (false); }
	public final boolean isSEMI_COLON_SYMBOL(){ return (false); }
	public final boolean isBREAK_KEYWORD(){ return (false); }
	public final boolean isON_KEYWORD(){ return (false); }
	public final boolean isPLUS_SYMBOL(){ return (false); }
	public final boolean isDOT_SHORT(){ return (false); }
	public final boolean isREPEAT_KEYWORD(){ return (false); }
	public final boolean isCHAR(){ return (false); }
	public final boolean isIF_KEYWORD(){ return (false); }
	/**
	 * The same double classification as the star token: isOPERATION_SYMBOL and isSLASH_SYMBOL are
	 * both true. Only isSLASH_SYMBOL tells a slash apart from a star.
	 */
	public final boolean isOPERATION_SYMBOL(){ return (true); }
	public final boolean isDOT_BYTE(){ return (false); }
	public final boolean isCPU_PIC16_KEYWORD(){ return (false); }
	public final boolean isSUB_KEYWORD(){ return (false); }
	public final boolean isAT_KEYWORD(){ return (false); }
	public final boolean isASSIGNMENT(){ return (false); }
	public final boolean isEXTERN_KEYWORD(){ return (false); }
	public final boolean isDESIGN_KEYWORD(){ return (false); }
	public final boolean isDOUBLE(){ return (false); }
	public final boolean isFOR_KEYWORD(){ return (false); }
	public final boolean isWHILE_KEYWORD(){ return (false); }
	public final boolean isAMPERSAND_SYMBOL(){ return (false); }
	public final boolean isDEFINE_KEYWORD(){ return (false); }
	public final boolean isINLINE_KEYWORD(){ return (false); }
	public final boolean isADJUST_KEYWORD(){ return (false); }
	public final boolean isTRIPPLE_DOT(){ return (false); }
	public final boolean isCOMMA_SYMBOL(){ return (false); }
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){ return (false); }
	public final boolean isDO_KEYWORD(){ return (false); }
	public final boolean isSTRUCT_KEYWORD(){ return (false); }
	public final boolean isCOLON(){ return (false); }
	public final boolean isHASH_SYMBOL(){ return (false); }
	public final boolean isREG_POOL_KEYWORD(){ return (false); }
	public final boolean isBINARY_VALUE(){ return (false); }
	public final boolean isUNTIL_KEYWORD(){ return (false); }
	public final boolean isSTRING(){ return (false); }
	public final boolean isSTAR_SYMBOL(){ return (false); }
	public final boolean isLEFT_TRIANGLE(){ return (false); }
	public final boolean isAT_SYMBOL(){ return (false); }
	public final boolean isFULL_STOP_SYMBOL(){ return (false); }
	public final boolean isDOT_INT(){ return (false); }
	public final boolean isSLASH_SYMBOL(){ return (true); }
	public final boolean isBORROW_KEYWORD(){ return (false); }
	
}


	
/**
 * A CHAR token keeps the text passed to it, unlike the symbol tokens, whose text is fixed by their
 * class.
 */
public final static class CHARTokenImpl
	implements ZenrorenToken
{
	
	private final int lineNumber_;
	private final int characterNumber_;
	private final String value_;
	
	/**
	 * The arguments run value, line, character, unlike the symbol tokens, which take only line and
	 * character. The value is stored as given with no null check, so getStringValue returns null
	 * if null is passed in.
	 */
	public CHARTokenImpl(final String value, final int lineNumber, final int characterNumber)
	{
		value_ = value;
		lineNumber_ = lineNumber;
		characterNumber_ = characterNumber;
	}
	
	public final int getLineNumber(){ return (lineNumber_); }
	public final int getCharacterNumber(){ return (characterNumber_); }
	
	public final BaseToken[] getArrayElements(){ return (null); }
	public final int getIntValue(){ return 0; }
	public final long getLongValue(){ return 0; }
	/**
	 * This is the only getter that carries the token's content. getIntValue and the other numeric
	 * getters still return 0, so the value can be read only as a string.
	 */
	public final String getStringValue(){ return (value_); }
	public final boolean getBooleanValue(){ return false; }
	public final double getDoubleValue(){ return 0; }
	
	public final String toString()
	{
		// The stored value is left out of this text, so two CHAR tokens at the same position print
		// identically. Use getStringValue to see the value.
		return ("CHAR line "+lineNumber_+"  "+characterNumber_);
	}
	
	
	public final boolean isNEW_KEYWORD(){ return (false); }
	public final boolean isRIGHT_TRIANGLE(){ return (false); }
	public final boolean isOP_ASSIGN_SYMBOL(){ return (false); }
	public final boolean isROOT_KEYWORD(){ return (false); }
	public final boolean isHEX_VALUE(){ return (false); }
	public final boolean isCPU_AVR5_KEYWORD(){ return (false); }
	public final boolean isLOCAL_KEYWORD(){ return (false); }
	public final boolean isRIGHT_SQUARE(){ return (false); }
	public final boolean isDOT_DATA(){ return (false); }
	public final boolean isEXCLAMATION_MARK_SYMBOL(){ return (false); }
	public final boolean isGROUP_KEYWORD(){ return (false); }
	public final boolean isFUNCTION_KEYWORD(){ return (false); }
	public final boolean isLEFT_ROUND(){ return (false); }
	public final boolean isDOLLAR_SYMBOL(){ return (false); }
	public final boolean isLONG_INT(){ return (false); }
	public final boolean isID(){ return (false); }
	public final boolean isELSE_KEYWORD(){ return (false); }
	public final boolean isINTEGER(){ return (false); }
	public final boolean isQUESTION_MARK_SYMBOL(){ return (false); }
	public final boolean isLEFT_CURLY(){ return (false); }
	public final boolean isCPU_6502_KEYWORD(){ return (false); }
	public final boolean isVAR_KEYWORD(){ return (false); }
	public final boolean isIMPORT_KEYWORD(){ return (false); }
	public final boolean isMESSY_ASSIGN_SYMBOL(){ return (false); }
	public final boolean isORG_KEYWORD(){ return (false); }
	public final boolean isRIGHT_CURLY(){ return (false); }
	public final boolean isLEFT_SQUARE(){ return (false); }
	public final boolean isCOLON_SYMBOL(){ return (false); }
	public final boolean isBOOLEAN(){ return (false); }
	public final boolean isOR_SYMBOL(){ return (false); }
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){ return (false); }
	public final boolean isDOUBLE_PLUS_SYMBOL(){ return (false); }
	public final boolean isIN_KEYWORD(){ return (false); }
	public final boolean isRIGHT_ROUND(){ return (false); }
	public final boolean isDOUBLE_MINUS_SYMBOL(){ return (false); }
	public final boolean isMINUS_SYMBOL(){ return (false); }
	public final boolean isSEMI_COLON_SYMBOL(){ return (false); }
	public final boolean isBREAK_KEYWORD(){ return (false); }
	public final boolean isON_KEYWORD(){ return (false); }
	public final boolean isPLUS_SYMBOL(){ return (false); }
	public final boolean isDOT_SHORT(){ return (false); }
	public final boolean isREPEAT_KEYWORD(){ return (false); }
	/**
	 * isCHAR is the only predicate of this class that returns true; in particular a CHAR token is
	 * never an operation symbol.
	 */
	public final boolean isCHAR(){ return (true); }
	public final boolean isIF_KEYWORD(){ return (false); }
	public final boolean isOPERATION_SYMBOL(){ return (false); }
	public final boolean isDOT_BYTE(){ return (false); }
	public final boolean isCPU_PIC16_KEYWORD(){ return (false); }
	public final boolean isSUB_KEYWORD(){ return (false); }
	public final boolean isAT_KEYWORD(){ return (false); }
	public final boolean isASSIGNMENT(){ return (false); }
	public final boolean isEXTERN_KEYWORD(){ return (false); }
	public final boolean isDESIGN_KEYWORD(){ return (false); }
	public final boolean isDOUBLE(){ return (false); }
	public final boolean isFOR_KEYWORD(){ return (false); }
	public final boolean isWHILE_KEYWORD(){ return (false); }
	public final boolean isAMPERSAND_SYMBOL(){ return (false); }
	public final boolean isDEFINE_KEYWORD(){ return (false); }
	public final boolean isINLINE_KEYWORD(){ return (false); }
	public final boolean isADJUST_KEYWORD(){ return (false); }
	public final boolean isTRIPPLE_DOT(){ return (false); }
	public final boolean isCOMMA_SYMBOL(){ return (false); }
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){ return (false); }
	public final boolean isDO_KEYWORD(){ return (false); }
	public final boolean isSTRUCT_KEYWORD(){ return (false); }
	public final boolean isCOLON(){ return (false); }
	public final boolean isHASH_SYMBOL(){ return (false); }
	public final boolean isREG_POOL_KEYWORD(){ return (false); }
	public final boolean isBINARY_VALUE(){ return (false); }
	public final boolean isUNTIL_KEYWORD(){ return (false); }
	public final boolean isSTRING(){ return (false); }
	public final boolean isSTAR_SYMBOL(){ return (false); }
	public final boolean isLEFT_TRIANGLE(){ return (false); }
	public final boolean isAT_SYMBOL(){ return (false); }
	public final boolean isFULL_STOP_SYMBOL(){ return (false); }
	public final boolean isDOT_INT(){ return (false); }
	public final boolean isSLASH_SYMBOL(){ return (false); }
	public final boolean isBORROW_KEYWORD(){ return (false); }
	
}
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

	/**
	 * Token for a floating point literal. All state is final and set once by the constructor, so
	 * an instance can be shared freely after the lexer creates it. Exactly one of the is...
	 * queries, isDOUBLE, answers true.
	 */
	public static final class DOUBLETokenImpl_1 implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;
		private final double value_;

		/**
		 * The argument order is value, then line, then character. The two position ints are easy
		 * to swap by mistake, and nothing here checks their range.
		 */
		public DOUBLETokenImpl_1(double value, int lineNumber, int characterNumber) {
			this.value_ = value;
			this.lineNumber_ = lineNumber;
			this.characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() {
			return lineNumber_;
		}

		@Override
		public final int getCharacterNumber() {
			return characterNumber_;
		}

		/**
		 * Never returns an empty array, always null, because a single literal has no elements.
		 * Callers walking array elements must check for null before iterating.
		 */
		@Override
		public final BaseToken[] getArrayElements() {
			return null;
		}

		/**
		 * The int and long views of a DOUBLE token always return 0, whatever the value. They do
		 * not truncate, so 2.9 gives 0, not 2. Callers that need the number must use
		 * getDoubleValue.
		 */
		@Override
		public final int getIntValue() {
			return 0;
		}

		@Override
		public final long getLongValue() {
			return 0;
		}

		/**
		 * String.valueOf(double) gives Java's own formatting, not the source spelling. 100 becomes
		 * "100.0", 10000000 becomes "1.0E7", and an input written as 1.50 comes back as "1.5".
		 */
		@Override
		public final String getStringValue() {
			return String.valueOf(value_);
		}

		/**
		 * The test is strictly greater than zero. 0.0, -0.0, negatives and NaN all read as false;
		 * only positive values, including tiny ones like 1e-300, read as true.
		 */
		@Override
		public final boolean getBooleanValue() {
			return value_ > 0.0;
		}

		@Override
		public final double getDoubleValue() {
			return value_;
		}

		@Override
		public final boolean isNEW_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_TRIANGLE() {
			return false;
		}

		@Override
		public final boolean isOP_ASSIGN_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isROOT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isHEX_VALUE() {
			return false;
		}

		@Override
		public final boolean isCPU_AVR5_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLOCAL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isDOT_DATA() {
			return false;
		}

		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isGROUP_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFUNCTION_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLEFT_ROUND() {
			return false;
		}

		@Override
		public final boolean isDOLLAR_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLONG_INT() {
			return false;
		}

		@Override
		public final boolean isID() {
			return false;
		}

		@Override
		public final boolean isELSE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isINTEGER() {
			return false;
		}

		@Override
		public final boolean isQUESTION_MARK_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLEFT_CURLY() {
			return false;
		}

		@Override
		public final boolean isCPU_6502_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isVAR_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isIMPORT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isORG_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_CURLY() {
			return false;
		}

		@Override
		public final boolean isLEFT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isCOLON_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isBOOLEAN() {
			return false;
		}

		@Override
		public final boolean isOR_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isIN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_ROUND() {
			return false;
		}

		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isMINUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isSEMI_COLON_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isBREAK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isON_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_SHORT() {
			return false;
		}

		@Override
		public final boolean isREPEAT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCHAR() {
			return false;
		}

		@Override
		public final boolean isIF_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isOPERATION_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_BYTE() {
			return false;
		}

		@Override
		public final boolean isCPU_PIC16_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSUB_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isASSIGNMENT() {
			return false;
		}

		@Override
		public final boolean isEXTERN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDESIGN_KEYWORD() {
			return false;
		}

		/**
		 * The only kind query in this class that answers true. When a new is... method is added to
		 * ZenrorenToken, every token class here must return false for it except the one class that
		 * owns that kind.
		 */
		@Override
		public final boolean isDOUBLE() {
			return true;
		}

		@Override
		public final boolean isFOR_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isWHILE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAMPERSAND_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDEFINE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isINLINE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isADJUST_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isTRIPPLE_DOT() {
			return false;
		}

		@Override
		public final boolean isCOMMA_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDO_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSTRUCT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCOLON() {
			return false;
		}

		@Override
		public final boolean isHASH_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isREG_POOL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBINARY_VALUE() {
			return false;
		}

		@Override
		public final boolean isUNTIL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSTRING() {
			return false;
		}

		@Override
		public final boolean isSTAR_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLEFT_TRIANGLE() {
			return false;
		}

		@Override
		public final boolean isAT_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isFULL_STOP_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_INT() {
			return false;
		}

		@Override
		public final boolean isSLASH_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isBORROW_KEYWORD() {
			return false;
		}

		/**
		 * The text holds only the kind and position, not the value. A token at line 3, character 7
		 * prints as "DOUBLE line 3  7", with two spaces before the character number.
		 */
		@Override
		public final String toString() {
			return "DOUBLE line "+lineNumber_+"  " + characterNumber_;
		}
	}

	/**
	 * Token for an integer literal held as a long. Unlike the other two token kinds here, it
	 * answers true to two kind queries and gives a real value through every numeric getter.
	 */
	public static final class LONG_INTTokenImpl implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;
		private final long value_;

		public LONG_INTTokenImpl(long value, int lineNumber, int characterNumber) {
			this.value_ = value;
			this.lineNumber_ = lineNumber;
			this.characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() {
			return lineNumber_;
		}

		@Override
		public final int getCharacterNumber() {
			return characterNumber_;
		}

		@Override
		public final BaseToken[] getArrayElements() {
			return null;
		}

		/**
		 * The narrowing to int is left to AustenUtil.longToInt rather than a plain cast, so any
		 * range handling lives there and not in this token.
		 */
		@Override
		public final int getIntValue() {
			return AustenUtil.longToInt(value_);
		}

		@Override
		public final long getLongValue() {
			return value_;
		}

		@Override
		public final String getStringValue() {
			return String.valueOf(value_);
		}

		/**
		 * Same rule as the DOUBLE token: only values strictly above zero are true, so 0 and every
		 * negative long read as false.
		 */
		@Override
		public final boolean getBooleanValue() {
			return value_ > 0;
		}

		/**
		 * Widening the long to double is exact only up to 2^53 in magnitude. Above that it rounds,
		 * e.g. 9007199254740993 becomes 9007199254740992.0.
		 */
		@Override
		public final double getDoubleValue() {
			return value_;
		}

		@Override
		public final boolean isNEW_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_TRIANGLE() {
			return false;
		}

		@Override
		public final boolean isOP_ASSIGN_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isROOT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isHEX_VALUE() {
			return false;
		}

		@Override
		public final boolean isCPU_AVR5_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLOCAL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isDOT_DATA() {
			return false;
		}

		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isGROUP_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFUNCTION_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLEFT_ROUND() {
			return false;
		}

		@Override
		public final boolean isDOLLAR_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLONG_INT() {
			return true;
		}

		@Override
		public final boolean isID() {
			return false;
		}

		@Override
		public final boolean isELSE_KEYWORD() {
			return false;
		}

		/**
		 * Both isLONG_INT and isINTEGER answer true here, so a caller that accepts INTEGER tokens
		 * also accepts this one. Adding a separate int token class must not reorder checks that
		 * rely on isINTEGER to catch long literals.
		 */
		@Override
		public final boolean isINTEGER() {
			return true;
		}

		@Override
		public final boolean isQUESTION_MARK_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLEFT_CURLY() {
			return false;
		}

		@Override
		public final boolean isCPU_6502_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isVAR_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isIMPORT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isORG_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_CURLY() {
			return false;
		}

		@Override
		public final boolean isLEFT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isCOLON_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isBOOLEAN() {
			return false;
		}

		@Override
		public final boolean isOR_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isIN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_ROUND() {
			return false;
		}

		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isMINUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isSEMI_COLON_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isBREAK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isON_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_SHORT() {
			return false;
		}

		@Override
		public final boolean isREPEAT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCHAR() {
			return false;
		}

		@Override
		public final boolean isIF_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isOPERATION_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_BYTE() {
			return false;
		}

		@Override
		public final boolean isCPU_PIC16_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSUB_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isASSIGNMENT() {
			return false;
		}

		@Override
		public final boolean isEXTERN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDESIGN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDOUBLE() {
			return false;
		}

		@Override
		public final boolean isFOR_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isWHILE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAMPERSAND_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDEFINE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isINLINE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isADJUST_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isTRIPPLE_DOT() {
			return false;
		}

		@Override
		public final boolean isCOMMA_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDO_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSTRUCT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCOLON() {
			return false;
		}

		@Override
		public final boolean isHASH_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isREG_POOL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBINARY_VALUE() {
			return false;
		}

		@Override
		public final boolean isUNTIL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSTRING() {
			return false;
		}

		@Override
		public final boolean isSTAR_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLEFT_TRIANGLE() {
			return false;
		}

		@Override
		public final boolean isAT_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isFULL_STOP_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_INT() {
			return false;
		}

		@Override
		public final boolean isSLASH_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isBORROW_KEYWORD() {
			return false;
		}

		/**
		 * Prints the position only, as "LONG_INT line 12  4" for line 12, character 4, with two
		 * spaces; the numeric value is not included.
		 */
		@Override
		public final String toString() {
			return "LONG_INT line "+lineNumber_+"  " + characterNumber_;
		}
	}

	/**
	 * Token for a hex literal kept as raw text. Only isHEX_VALUE answers true; the value is never
	 * parsed inside this class.
	 */
	public static final class HEX_VALUETokenImpl implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;
		private final String value_;

		/**
		 * Takes the value first, then line and character, matching the other token constructors so
		 * the lexer can build each kind the same way.
		 */
		public HEX_VALUETokenImpl(String value, int lineNumber, int characterNumber) {
			this.value_ = value;
			this.lineNumber_ = lineNumber;
			this.characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() {
			return lineNumber_;
		}

		@Override
		public final int getCharacterNumber() {
			return characterNumber_;
		}

		@Override
		public final BaseToken[] getArrayElements() {
			return null;
		}

		/**
		 * A HEX_VALUE token carries its text only. The int, long, double and boolean views all
		 * return 0 or false regardless of that text, so any numeric meaning has to be derived from
		 * getStringValue.
		 */
		@Override
		public final int getIntValue() {
			return 0;
		}

		@Override
		public final long getLongValue() {
			return 0;
		}

		/**
		 * Returns the stored string exactly as passed to the constructor, with no trimming or
		 * conversion. A null passed in comes back as null.
		 */
		@Override
		public final String getStringValue() {
			return value_;
		}

		@Override
		public final boolean getBooleanValue() {
			return false;
		}

		@Override
		public final double getDoubleValue() {
			return 0.0;
		}

		@Override
		public final boolean isNEW_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_TRIANGLE() {
			return false;
		}

		@Override
		public final boolean isOP_ASSIGN_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isROOT_KEYWORD() {
			return false;
		}

		/**
		 * The single true kind query for this class; all others, including isINTEGER and
		 * isLONG_INT, stay false, so hex tokens are not taken as integers.
		 */
		@Override
		public final boolean isHEX_VALUE() {
			return true;
		}

		@Override
		public final boolean isCPU_AVR5_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLOCAL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isDOT_DATA() {
			return false;
		}

		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isGROUP_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFUNCTION_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLEFT_ROUND() {
			return false;
		}

		@Override
		public final boolean isDOLLAR_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLONG_INT() {
			return false;
		}

		@Override
		public final boolean isID() {
			return false;
		}

		@Override
		public final boolean isELSE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isINTEGER() {
			return false;
		}

		@Override
		public final boolean isQUESTION_MARK_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLEFT_CURLY() {
			return false;
		}

		@Override
		public final boolean isCPU_6502_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isVAR_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isIMPORT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isORG_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_CURLY() {
			return false;
		}

		@Override
		public final boolean isLEFT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isCOLON_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isBOOLEAN() {
			return false;
		}

		@Override
		public final boolean isOR_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isIN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_ROUND() {
			return false;
		}

		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isMINUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isSEMI_COLON_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isBREAK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isON_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_SHORT() {
			return false;
		}

		@Override
		public final boolean isREPEAT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCHAR() {
			return false;
		}

		@Override
		public final boolean isIF_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isOPERATION_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_BYTE() {
			return false;
		}

		@Override
		public final boolean isCPU_PIC16_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSUB_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isASSIGNMENT() {
			return false;
		}

		@Override
		public final boolean isEXTERN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDESIGN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDOUBLE() {
			return false;
		}

		@Override
		public final boolean isFOR_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isWHILE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAMPERSAND_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDEFINE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isINLINE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isADJUST_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isTRIPPLE_DOT() {
			return false;
		}

		@Override
		public final boolean isCOMMA_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDO_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSTRUCT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCOLON() {
			return false;
		}

		@Override
		public final boolean isHASH_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isREG_POOL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBINARY_VALUE() {
			return false;
		}

		@Override
		public final boolean isUNTIL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSTRING() {
			return false;
		}

		@Override
		public final boolean isSTAR_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLEFT_TRIANGLE() {
			return false;
		}

		@Override
		public final boolean isAT_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isFULL_STOP_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_INT() {
			return false;
		}

		@Override
		public final boolean isSLASH_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isBORROW_KEYWORD() {
			return false;
		}

		/**
		 * Prints the position only, e.g. "HEX_VALUE line 5  0", and leaves out the stored text.
		 */
		@Override
		public final String toString() {
			return "HEX_VALUE line "+lineNumber_+"  " + characterNumber_;
		}
	}
  /**
   * BINARY_VALUE token. It keeps only the matched source text; every numeric getter returns a
   * fixed default, so callers must parse getStringValue themselves.
   */
  public static final class BINARY_VALUETokenImpl implements ZenrorenToken {
    private final int lineNumber_;
    private final int characterNumber_;
    private final String value_;
    
    /**
     * Values are stored exactly as given, with no null or range check. A null _value comes back
     * unchanged from getStringValue.
     */
    public BINARY_VALUETokenImpl(String _value, int _lineNumber, int _characterNumber) {
      value_=_value;
      lineNumber_=_lineNumber;
      characterNumber_=_characterNumber;
    }

    
    public final int getLineNumber() {
      return lineNumber_;
    }
    
    
    public final int getCharacterNumber() {
      return characterNumber_;
    }
    
    
    /**
     * Returns null rather than an empty array, so callers must null-check before iterating.
     */
    public final BaseToken[] getArrayElements() {
      return null;
    }
    
    
    /**
     * Always 0 whatever the text held, so this cannot tell one binary literal from another. Read
     * the value from getStringValue instead.
     */
    public final int getIntValue() {
      return 0;
    }
    
    
    /**
     * Always 0, for the same reason as getIntValue.
     */
    public final long getLongValue() {
      return 0;
    }
    
    
    public final String getStringValue() {
      return value_;
    }
    
    
    /**
     * Always false; this token carries no boolean value.
     */
    public final boolean getBooleanValue() {
      return false;
    }
    
    
    public final double getDoubleValue() {
      return 0.0;
    }
    
    
    /**
     * The token text is not included, and two spaces separate the line and character numbers. For
     * example, line 3, character 7 gives "BINARY_VALUE line 3  7".
     */
    public final String toString() {
      return "BINARY_VALUE line "+lineNumber_+"  "+characterNumber_;
    }
    
    
    /**
     * From here on, every kind predicate returns false except isBINARY_VALUE. A caller testing
     * kinds one by one therefore gets true exactly once for this token.
     */
    public final boolean isNEW_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }
    
    
    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }
    
    
    public final boolean isROOT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isHEX_VALUE() {
      return false;
    }
    
    
    public final boolean isCPU_AVR5_KEYWORD() {
      return false;
    }
    
    
    public final boolean isLOCAL_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_SQUARE() {
      return false;
    }
    
    
    public final boolean isDOT_DATA() {
      return false;
    }
    
    
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }
    
    
    public final boolean isGROUP_KEYWORD() {
      return false;
    }
    
    
    public final boolean isFUNCTION_KEYWORD() {
      return false;
    }
    
    
    public final boolean isLEFT_ROUND() {
      return false;
    }
    
    
    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLONG_INT() {
      return false;
    }
    
    
    public final boolean isID() {
      return false;
    }
    
    
    public final boolean isELSE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isINTEGER() {
      return false;
    }
    
    
    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLEFT_CURLY() {
      return false;
    }
    
    
    public final boolean isCPU_6502_KEYWORD() {
      return false;
    }
    
    
    public final boolean isVAR_KEYWORD() {
      return false;
    }
    
    
    public final boolean isIMPORT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }
    
    
    public final boolean isORG_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_CURLY() {
      return false;
    }
    
    
    public final boolean isLEFT_SQUARE() {
      return false;
    }
    
    
    public final boolean isCOLON_SYMBOL() {
      return false;
    }
    
    
    public final boolean isBOOLEAN() {
      return false;
    }
    
    
    public final boolean isOR_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isIN_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_ROUND() {
      return false;
    }
    
    
    public final boolean isDOUBLE_MINUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isMINUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }
    
    
    public final boolean isBREAK_KEYWORD() {
      return false;
    }
    
    
    public final boolean isON_KEYWORD() {
      return false;
    }
    
    
    public final boolean isPLUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOT_SHORT() {
      return false;
    }
    
    
    public final boolean isREPEAT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isCHAR() {
      return false;
    }
    
    
    public final boolean isIF_KEYWORD() {
      return false;
    }
    
    
    public final boolean isOPERATION_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOT_BYTE() {
      return false;
    }
    
    
    public final boolean isCPU_PIC16_KEYWORD() {
      return false;
    }
    
    
    public final boolean isSUB_KEYWORD() {
      return false;
    }
    
    
    public final boolean isAT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isASSIGNMENT() {
      return false;
    }
    
    
    public final boolean isEXTERN_KEYWORD() {
      return false;
    }
    
    
    public final boolean isDESIGN_KEYWORD() {
      return false;
    }
    
    
    public final boolean isDOUBLE() {
      return false;
    }
    
    
    public final boolean isFOR_KEYWORD() {
      return false;
    }
    
    
    public final boolean isWHILE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isAMPERSAND_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDEFINE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isINLINE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isADJUST_KEYWORD() {
      return false;
    }
    
    
    public final boolean isTRIPPLE_DOT() {
      return false;
    }
    
    
    public final boolean isCOMMA_SYMBOL() {
      return false;
    }
    
    
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDO_KEYWORD() {
      return false;
    }
    
    
    public final boolean isSTRUCT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isCOLON() {
      return false;
    }
    
    
    public final boolean isHASH_SYMBOL() {
      return false;
    }
    
    
    public final boolean isREG_POOL_KEYWORD() {
      return false;
    }
    
    
    /**
     * The only predicate in this class that returns true.
     */
    public final boolean isBINARY_VALUE() {
      return true;
    }
    
    
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }
    
    
    public final boolean isSTRING() {
      return false;
    }
    
    
    public final boolean isSTAR_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLEFT_TRIANGLE() {
      return false;
    }
    
    
    public final boolean isAT_SYMBOL() {
      return false;
    }
    
    
    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOT_INT() {
      return false;
    }
    
    
    public final boolean isSLASH_SYMBOL() {
      return false;
    }
    
    
    public final boolean isBORROW_KEYWORD() {
      return false;
    }
    
  }
  
  /**
   * HEX_VALUE token, with the same shape as the BINARY_VALUE class. It stores only the source
   * text, and its numeric getters return fixed defaults.
   */
  public static final class HEX_VALUETokenImpl_1 implements ZenrorenToken {
    private final int lineNumber_;
    private final int characterNumber_;
    private final String value_;
    
    /**
     * Values are stored exactly as given, with no null or range check.
     */
    public HEX_VALUETokenImpl_1(String _value, int _lineNumber, int _characterNumber) {
      value_=_value;
      lineNumber_=_lineNumber;
      characterNumber_=_characterNumber;
    }

    
    public final int getLineNumber() {
      return lineNumber_;
    }
    
    
    public final int getCharacterNumber() {
      return characterNumber_;
    }
    
    
    /**
     * Returns null rather than an empty array, so callers must null-check before iterating.
     */
    public final BaseToken[] getArrayElements() {
      return null;
    }
    
    
    /**
     * Always 0 regardless of the hex text. Parse getStringValue to get the number.
     */
    public final int getIntValue() {
      return 0;
    }
    
    
    /**
     * Always 0, for the same reason as getIntValue.
     */
    public final long getLongValue() {
      return 0;
    }
    
    
    public final String getStringValue() {
      return value_;
    }
    
    
    public final boolean getBooleanValue() {
      return false;
    }
    
    
    public final double getDoubleValue() {
      return 0.0;
    }
    
    
    /**
     * The token text is omitted, with two spaces before the character number. For example, line
     * 12, character 4 gives "HEX_VALUE line 12  4".
     */
    public final String toString() {
      return "HEX_VALUE line "+lineNumber_+"  "+characterNumber_;
    }
    
    
    public final boolean isNEW_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }
    
    
    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }
    
    
    public final boolean isROOT_KEYWORD() {
      return false;
    }
    
    
    /**
     * The only predicate in this class that returns true; all the others return false.
     */
    public final boolean isHEX_VALUE() {
      return true;
    }
    
    
    public final boolean isCPU_AVR5_KEYWORD() {
      return false;
    }
    
    
    public final boolean isLOCAL_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_SQUARE() {
      return false;
    }
    
    
    public final boolean isDOT_DATA() {
      return false;
    }
    
    
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }
    
    
    public final boolean isGROUP_KEYWORD() {
      return false;
    }
    
    
    public final boolean isFUNCTION_KEYWORD() {
      return false;
    }
    
    
    public final boolean isLEFT_ROUND() {
      return false;
    }
    
    
    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLONG_INT() {
      return false;
    }
    
    
    public final boolean isID() {
      return false;
    }
    
    
    public final boolean isELSE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isINTEGER() {
      return false;
    }
    
    
    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLEFT_CURLY() {
      return false;
    }
    
    
    public final boolean isCPU_6502_KEYWORD() {
      return false;
    }
    
    
    public final boolean isVAR_KEYWORD() {
      return false;
    }
    
    
    public final boolean isIMPORT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }
    
    
    public final boolean isORG_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_CURLY() {
      return false;
    }
    
    
    public final boolean isLEFT_SQUARE() {
      return false;
    }
    
    
    public final boolean isCOLON_SYMBOL() {
      return false;
    }
    
    
    public final boolean isBOOLEAN() {
      return false;
    }
    
    
    public final boolean isOR_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isIN_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_ROUND() {
      return false;
    }
    
    
    public final boolean isDOUBLE_MINUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isMINUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }
    
    
    public final boolean isBREAK_KEYWORD() {
      return false;
    }
    
    
    public final boolean isON_KEYWORD() {
      return false;
    }
    
    
    public final boolean isPLUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOT_SHORT() {
      return false;
    }
    
    
    public final boolean isREPEAT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isCHAR() {
      return false;
    }
    
    
    public final boolean isIF_KEYWORD() {
      return false;
    }
    
    
    public final boolean isOPERATION_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOT_BYTE() {
      return false;
    }
    
    
    public final boolean isCPU_PIC16_KEYWORD() {
      return false;
    }
    
    
    public final boolean isSUB_KEYWORD() {
      return false;
    }
    
    
    public final boolean isAT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isASSIGNMENT() {
      return false;
    }
    
    
    public final boolean isEXTERN_KEYWORD() {
      return false;
    }
    
    
    public final boolean isDESIGN_KEYWORD() {
      return false;
    }
    
    
    public final boolean isDOUBLE() {
      return false;
    }
    
    
    public final boolean isFOR_KEYWORD() {
      return false;
    }
    
    
    public final boolean isWHILE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isAMPERSAND_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDEFINE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isINLINE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isADJUST_KEYWORD() {
      return false;
    }
    
    
    public final boolean isTRIPPLE_DOT() {
      return false;
    }
    
    
    public final boolean isCOMMA_SYMBOL() {
      return false;
    }
    
    
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDO_KEYWORD() {
      return false;
    }
    
    
    public final boolean isSTRUCT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isCOLON() {
      return false;
    }
    
    
    public final boolean isHASH_SYMBOL() {
      return false;
    }
    
    
    public final boolean isREG_POOL_KEYWORD() {
      return false;
    }
    
    
    public final boolean isBINARY_VALUE() {
      return false;
    }
    
    
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }
    
    
    public final boolean isSTRING() {
      return false;
    }
    
    
    public final boolean isSTAR_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLEFT_TRIANGLE() {
      return false;
    }
    
    
    public final boolean isAT_SYMBOL() {
      return false;
    }
    
    
    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOT_INT() {
      return false;
    }
    
    
    public final boolean isSLASH_SYMBOL() {
      return false;
    }
    
    
    public final boolean isBORROW_KEYWORD() {
      return false;
    }
    
  }
}
