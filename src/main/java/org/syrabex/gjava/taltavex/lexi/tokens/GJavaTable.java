package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.AustenUtil;

/*
 * Holds the token list and its position marks, and adds each kind of lexed
 * token to that list.
 */
public final class GJavaTable implements GJavaUser {

    /**
     * The single list every token method appends to, in call order, so a token's index here
     * matches the order in which it was reported.
     */
    private final SimpleVector<GJavaToken> tableStore_;

    /**
     * Mark slots hold list sizes recorded by markToken. Both constructors make this array length
     * zero, and being final it is never replaced, so no markIndex is in range and markToken or
     * getMarkToken throws ArrayIndexOutOfBoundsException.
     */
    private final int[] marks_;

    /**
     * Starts with its own empty list, which no other object holds until getTokens hands it out.
     */
    public GJavaTable() {
        tableStore_ = new SimpleVector<GJavaToken>();
        marks_ = new int[0];
    }

    /**
     * Keeps the caller's vector itself rather than a copy. Tokens added here appear in target
     * after whatever it already held, and reset empties target as well.
     */
    public GJavaTable(SimpleVector<GJavaToken> target) {
        tableStore_ = target;
        marks_ = new int[0];
    }

    /**
     * Records the current list size, which is the index the next appended token will get. With 5
     * tokens stored the mark becomes 5, and the sixth token lands at index 5. markIndex must lie
     * within marks_.
     */
    public final void markToken(int markIndex) {
        marks_[markIndex] = tableStore_.size();
    }

    /**
     * startToken goes straight to the vector with no check here. A size saved by markToken is the
     * natural value, since it names the first token added after that mark.
     */
    public final void reverseTokens(int startToken) {
        tableStore_.reverseOrderOfElements(startToken);
    }

    /**
     * Returns the size saved by markToken for this slot, and has the same index range as
     * markToken.
     */
    public final int getMarkToken(int markIndex) {
        return marks_[markIndex];
    }

    /**
     * Returns the live list, not a copy. Changes made through it change this table, and later
     * token calls and reset show up in what the caller holds.
     */
    public final SimpleVector<GJavaToken> getTokens() {
        return tableStore_;
    }

    @Override
    public final String toString() {
        // String concatenation renders the whole token list through the vector's toString, so this
        // output grows with the number of tokens.
        return "GJava token table for GJava " + tableStore_;
    }

    /**
     * Only the token list is cleared; values in marks_ stay as they were. A mark taken before
     * reset can therefore point past the end of the refilled list. When the table was built over a
     * shared vector, the caller's list is emptied too.
     */
    public final void reset() {
        tableStore_.removeAllElements();
    }

    /**
     * Each token method builds one token from the position it is given and appends it at the end,
     * so the list follows the order of calls. Positions are stored as given with no range check,
     * and the same token reported twice yields two entries. Within this class, reset is the only
     * way tokens leave the list.
     */
    @Override
    public final void tokenIMPORT_KEYWORD(int lineNumber, int characterNumber) {
        IMPORT_KEYWORDTokenImpl token = new IMPORT_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenON_KEYWORD(int lineNumber, int characterNumber) {
        ON_KEYWORDTokenImpl token = new ON_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenAPP_KEYWORD(int lineNumber, int characterNumber) {
        APP_KEYWORDTokenImpl token = new APP_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    /**
     * The _1 variant builds its own token class, separate from the unsuffixed one, so the two
     * calls yield tokens of different classes even though both land in the same list.
     */
    @Override
    public final void tokenAPP_KEYWORD_1(int lineNumber, int characterNumber) {
        APP_KEYWORDTokenImpl_1 token = new APP_KEYWORDTokenImpl_1(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenIF_KEYWORD(int lineNumber, int characterNumber) {
        IF_KEYWORDTokenImpl token = new IF_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenGOTO_KEYWORD(int lineNumber, int characterNumber) {
        GOTO_KEYWORDTokenImpl token = new GOTO_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenLET_KEYWORD(int lineNumber, int characterNumber) {
        LET_KEYWORDTokenImpl token = new LET_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenVAR_KEYWORD(int lineNumber, int characterNumber) {
        VAR_KEYWORDTokenImpl token = new VAR_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenLIST_KEYWORD(int lineNumber, int characterNumber) {
        LIST_KEYWORDTokenImpl token = new LIST_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenSLOPPY_KEYWORD(int lineNumber, int characterNumber) {
        SLOPPY_KEYWORDTokenImpl token = new SLOPPY_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenTRIPPLE_DOT(int lineNumber, int characterNumber) {
        TRIPPLE_DOTTokenImpl token = new TRIPPLE_DOTTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenPAUSE_KEYWORD(int lineNumber, int characterNumber) {
        PAUSE_KEYWORDTokenImpl token = new PAUSE_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenBREAK_KEYWORD(int lineNumber, int characterNumber) {
        BREAK_KEYWORDTokenImpl token = new BREAK_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenHALT_KEYWORD(int lineNumber, int characterNumber) {
        HALT_KEYWORDTokenImpl token = new HALT_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenWEAK_KEYWORD(int lineNumber, int characterNumber) {
        WEAK_KEYWORDTokenImpl token = new WEAK_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenSTRONG_KEYWORD(int lineNumber, int characterNumber) {
        STRONG_KEYWORDTokenImpl token = new STRONG_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenERROR_VARIABLE(int lineNumber, int characterNumber) {
        ERROR_VARIABLETokenImpl token = new ERROR_VARIABLETokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenBROADCAST_KEYWORD(int lineNumber, int characterNumber) {
        BROADCAST_KEYWORDTokenImpl token = new BROADCAST_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenMESSAGE_KEYWORD(int lineNumber, int characterNumber) {
        MESSAGE_KEYWORDTokenImpl token = new MESSAGE_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenTIMER_KEYWORD(int lineNumber, int characterNumber) {
        TIMER_KEYWORDTokenImpl token = new TIMER_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenLOUDNESS_KEYWORD(int lineNumber, int characterNumber) {
        LOUDNESS_KEYWORDTokenImpl token = new LOUDNESS_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenELSE_KEYWORD(int lineNumber, int characterNumber) {
        ELSE_KEYWORDTokenImpl token = new ELSE_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenREPEAT_KEYWORD(int lineNumber, int characterNumber) {
        REPEAT_KEYWORDTokenImpl token = new REPEAT_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenFOREVER_KEYWORD(int lineNumber, int characterNumber) {
        FOREVER_KEYWORDTokenImpl token = new FOREVER_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenYIELD_KEYWORD(int lineNumber, int characterNumber) {
        YIELD_KEYWORDTokenImpl token = new YIELD_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenYIELD_KEYWORD_1(int lineNumber, int characterNumber) {
        YIELD_KEYWORDTokenImpl_1 token = new YIELD_KEYWORDTokenImpl_1(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenYIELD_KEYWORD_2(int lineNumber, int characterNumber) {
        YIELD_KEYWORDTokenImpl_2 token = new YIELD_KEYWORDTokenImpl_2(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenBLOCK_KEYWORD(int lineNumber, int characterNumber) {
        BLOCK_KEYWORDTokenImpl token = new BLOCK_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenNET_KEYWORD(int lineNumber, int characterNumber) {
        NET_KEYWORDTokenImpl token = new NET_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenNEW_KEYWORD(int lineNumber, int characterNumber) {
        NEW_KEYWORDTokenImpl token = new NEW_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenCONSTRUCTOR_KEYWORD(int lineNumber, int characterNumber) {
        CONSTRUCTOR_KEYWORDTokenImpl token = new CONSTRUCTOR_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenEXSPACE_KEYWORD(int lineNumber, int characterNumber) {
        EXSPACE_KEYWORDTokenImpl token = new EXSPACE_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenKEY_KEYWORD(int lineNumber, int characterNumber) {
        KEY_KEYWORDTokenImpl token = new KEY_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenBACKDROP_KEYWORD(int lineNumber, int characterNumber) {
        BACKDROP_KEYWORDTokenImpl token = new BACKDROP_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenDELETE_KEYWORD(int lineNumber, int characterNumber) {
        DELETE_KEYWORDTokenImpl token = new DELETE_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenACTION_KEYWORD(int lineNumber, int characterNumber) {
        ACTION_KEYWORDTokenImpl token = new ACTION_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenFLAG_KEYWORD(int lineNumber, int characterNumber) {
        FLAG_KEYWORDTokenImpl token = new FLAG_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenCLICKED_KEYWORD(int lineNumber, int characterNumber) {
        CLICKED_KEYWORDTokenImpl token = new CLICKED_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenSTART_KEYWORD(int lineNumber, int characterNumber) {
        START_KEYWORDTokenImpl token = new START_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenWHILE_KEYWORD(int lineNumber, int characterNumber) {
        WHILE_KEYWORDTokenImpl token = new WHILE_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenUNTIL_KEYWORD(int lineNumber, int characterNumber) {
        UNTIL_KEYWORDTokenImpl token = new UNTIL_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenDO_KEYWORD(int lineNumber, int characterNumber) {
        DO_KEYWORDTokenImpl token = new DO_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenPUBLIC_KEYWORD(int lineNumber, int characterNumber) {
        PUBLIC_KEYWORDTokenImpl token = new PUBLIC_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenUNKNOWN_KEYWORD(int lineNumber, int characterNumber) {
        UNKNOWN_KEYWORDTokenImpl token = new UNKNOWN_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenCLONED_KEYWORD(int lineNumber, int characterNumber) {
        CLONED_KEYWORDTokenImpl token = new CLONED_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenCLIENT_KEYWORD(int lineNumber, int characterNumber) {
        CLIENT_KEYWORDTokenImpl token = new CLIENT_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenSERVER_KEYWORD(int lineNumber, int characterNumber) {
        SERVER_KEYWORDTokenImpl token = new SERVER_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenFOUND_KEYWORD(int lineNumber, int characterNumber) {
        FOUND_KEYWORDTokenImpl token = new FOUND_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenLOST_KEYWORD(int lineNumber, int characterNumber) {
        LOST_KEYWORDTokenImpl token = new LOST_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenFAIL_KEYWORD(int lineNumber, int characterNumber) {
        FAIL_KEYWORDTokenImpl token = new FAIL_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenTHEN_KEYWORD(int lineNumber, int characterNumber) {
        THEN_KEYWORDTokenImpl token = new THEN_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenTRACK_KEYWORD(int lineNumber, int characterNumber) {
        TRACK_KEYWORDTokenImpl token = new TRACK_KEYWORDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenBOOLEAN(int lineNumber, int characterNumber) {
        BOOLEANTokenImpl token = new BOOLEANTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenBOOLEAN_1(int lineNumber, int characterNumber) {
        BOOLEANTokenImpl_1 token = new BOOLEANTokenImpl_1(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenLEFT_SQUARE(int lineNumber, int characterNumber) {
        LEFT_SQUARETokenImpl token = new LEFT_SQUARETokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenRIGHT_SQUARE(int lineNumber, int characterNumber) {
        RIGHT_SQUARETokenImpl token = new RIGHT_SQUARETokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenLEFT_TRIANGLE(int lineNumber, int characterNumber) {
        LEFT_TRIANGLETokenImpl token = new LEFT_TRIANGLETokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenRIGHT_TRIANGLE(int lineNumber, int characterNumber) {
        RIGHT_TRIANGLETokenImpl token = new RIGHT_TRIANGLETokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    /**
     * Methods that take a value pass it unchanged into the token. This table does not check it for
     * null or empty text.
     */
    @Override
    public final void tokenOP_ASSIGN_SYMBOL(String value, int lineNumber, int characterNumber) {
        OP_ASSIGN_SYMBOLTokenImpl token = new OP_ASSIGN_SYMBOLTokenImpl(value, lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenMESSY_ASSIGN_SYMBOL(int lineNumber, int characterNumber) {
        MESSY_ASSIGN_SYMBOLTokenImpl token = new MESSY_ASSIGN_SYMBOLTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenTOP_LEVEL_OTHER_JAVA_SYMBOL(String value, int lineNumber, int characterNumber) {
        TOP_LEVEL_OTHER_JAVA_SYMBOLTokenImpl token = new TOP_LEVEL_OTHER_JAVA_SYMBOLTokenImpl(value, lineNumber,
                characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenDOUBLE_PLUS_SYMBOL(int lineNumber, int characterNumber) {
        DOUBLE_PLUS_SYMBOLTokenImpl token = new DOUBLE_PLUS_SYMBOLTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenLOW_LEVEL_OTHER_JAVA_SYMBOL(String value, int lineNumber, int characterNumber) {
        LOW_LEVEL_OTHER_JAVA_SYMBOLTokenImpl token = new LOW_LEVEL_OTHER_JAVA_SYMBOLTokenImpl(value, lineNumber,
                characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenSTRING(String value, int lineNumber, int characterNumber) {
        STRINGTokenImpl token = new STRINGTokenImpl(value, lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenEXCLAMATION_MARK_SYMBOL(int lineNumber, int characterNumber) {
        EXCLAMATION_MARK_SYMBOLTokenImpl token = new EXCLAMATION_MARK_SYMBOLTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenAMPERSAND_SYMBOL(int lineNumber, int characterNumber) {
        AMPERSAND_SYMBOLTokenImpl token = new AMPERSAND_SYMBOLTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenAT_SYMBOL(int lineNumber, int characterNumber) {
        AT_SYMBOLTokenImpl token = new AT_SYMBOLTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenFULL_STOP_SYMBOL(int lineNumber, int characterNumber) {
        FULL_STOP_SYMBOLTokenImpl token = new FULL_STOP_SYMBOLTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenLEFT_CURLY(int lineNumber, int characterNumber) {
        LEFT_CURLYTokenImpl token = new LEFT_CURLYTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenRIGHT_CURLY(int lineNumber, int characterNumber) {
        RIGHT_CURLYTokenImpl token = new RIGHT_CURLYTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenLEFT_ROUND(int lineNumber, int characterNumber) {
        LEFT_ROUNDTokenImpl token = new LEFT_ROUNDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

    @Override
    public final void tokenRIGHT_ROUND(int lineNumber, int characterNumber) {
        RIGHT_ROUNDTokenImpl token = new RIGHT_ROUNDTokenImpl(lineNumber, characterNumber);
        tableStore_.addElement(token);
    }

	/**
	 * Symbol callbacks carry only a position. The token's text comes from its class, not from the
	 * input.
	 */
	@Override
	public final void tokenSEMI_COLON_SYMBOL (int lineNumber, int characterNumber) {
		SEMI_COLON_SYMBOLTokenImpl token = new SEMI_COLON_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenCOLON (int lineNumber, int characterNumber) {
		COLONTokenImpl token = new COLONTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenOR_SYMBOL (int lineNumber, int characterNumber) {
		OR_SYMBOLTokenImpl token = new OR_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenMINUS_SYMBOL (int lineNumber, int characterNumber) {
		MINUS_SYMBOLTokenImpl token = new MINUS_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenCOMMA_SYMBOL (int lineNumber, int characterNumber) {
		COMMA_SYMBOLTokenImpl token = new COMMA_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenASSIGNMENT (int lineNumber, int characterNumber) {
		ASSIGNMENTTokenImpl token = new ASSIGNMENTTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenQUESTION_MARK_SYMBOL (int lineNumber, int characterNumber) {
		QUESTION_MARK_SYMBOLTokenImpl token = new QUESTION_MARK_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenPLUS_SYMBOL (int lineNumber, int characterNumber) {
		PLUS_SYMBOLTokenImpl token = new PLUS_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenSTAR_SYMBOL (int lineNumber, int characterNumber) {
		STAR_SYMBOLTokenImpl token = new STAR_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenSLASH_SYMBOL (int lineNumber, int characterNumber) {
		SLASH_SYMBOLTokenImpl token = new SLASH_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	/**
	 * CHAR and CHAR_1 are distinct token kinds that both keep the matched text. The value is
	 * stored as passed, with no check here for null or empty strings.
	 */
	@Override
	public final void tokenCHAR (String value, int lineNumber, int characterNumber) {
		CHARTokenImpl token = new CHARTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenCHAR_1 (String value, int lineNumber, int characterNumber) {
		CHARTokenImpl_1 token = new CHARTokenImpl_1(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenID (String value, int lineNumber, int characterNumber) {
		IDTokenImpl token = new IDTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	/**
	 * DOUBLE and DOUBLE_1 receive an already converted number, so any parse or range problem has
	 * to be settled before this call.
	 */
	@Override
	public final void tokenDOUBLE (double value, int lineNumber, int characterNumber) {
		DOUBLETokenImpl token = new DOUBLETokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDOUBLE_1 (double value, int lineNumber, int characterNumber) {
		DOUBLETokenImpl_1 token = new DOUBLETokenImpl_1(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	/**
	 * The literal arrives as a long, so anything wider than 64 bits must be dealt with by the
	 * caller before reaching here.
	 */
	@Override
	public final void tokenLONG_INT (long value, int lineNumber, int characterNumber) {
		LONG_INTTokenImpl token = new LONG_INTTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	/**
	 * Payload-free token for the "import" keyword. Position is the only per-instance state, and
	 * every value getter returns a fixed filler.
	 */
	public static final class IMPORT_KEYWORDTokenImpl
			implements GJavaToken {

		private final int lineNumber_, characterNumber_;

		public IMPORT_KEYWORDTokenImpl (int lineNumber, int characterNumber) {
			lineNumber_      = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber () {
			return lineNumber_;
		}

		@Override
		public final int getCharacterNumber () {
			return characterNumber_;
		}

		@Override
		public final BaseToken [ ] getArrayElements () {
			// Returns null rather than an empty array, so callers walking the elements must test
			// for null first.
			return null;
		}

		/**
		 * Keywords carry no number, and this zero cannot be told apart from a real zero literal.
		 * Check the token kind before trusting numeric getters.
		 */
		@Override
		public final int getIntValue () {
			return 0;
		}

		@Override
		public final long getLongValue () {
			return 0l;
		}

		@Override
		public final String getStringValue () {
			// Fixed keyword text. The spelling at the recorded position in the input is not kept.
			return "import";
		}

		@Override
		public final boolean getBooleanValue () {
			return false;
		}

		@Override
		public final double getDoubleValue () {
			return 0;
		}

		@Override
		public final String toString () {
			return "IMPORT_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
		}

		@Override
		public final boolean isNEW_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isRIGHT_TRIANGLE () {
			return false;
		}

		@Override
		public final boolean isOP_ASSIGN_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isWEAK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCLONED_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isRIGHT_SQUARE () {
			return false;
		}

		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLEFT_ROUND () {
			return false;
		}

		@Override
		public final boolean isDOLLAR_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isUNKNOWN_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLONG_INT () {
			return false;
		}

		/**
		 * This answers true alongside isIMPORT_KEYWORD, so any test that accepts an identifier
		 * also accepts this token. ON_KEYWORDTokenImpl answers false here. Flipping either flag
		 * changes which token sequences match an ID.
		 */
		@Override
		public final boolean isID () {
			return true;
		}

		@Override
		public final boolean isELSE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isINTEGER () {
			return false;
		}

		@Override
		public final boolean isFLAG_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isFAIL_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isFOUND_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLIST_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isQUESTION_MARK_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLEFT_CURLY () {
			return false;
		}

		@Override
		public final boolean isVAR_KEYWORD () {
			return false;
		}

		/**
		 * This is one of the two kind flags that answer true for this class; the other is isID.
		 */
		@Override
		public final boolean isIMPORT_KEYWORD () {
			return true;
		}

		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isRIGHT_CURLY () {
			return false;
		}

		@Override
		public final boolean isSLOPPY_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLEFT_SQUARE () {
			return false;
		}

		@Override
		public final boolean isSTRONG_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBOOLEAN () {
			return false;
		}

		@Override
		public final boolean isOR_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isKEY_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isACTION_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isGOTO_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isTHEN_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCLIENT_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSERVER_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isRIGHT_ROUND () {
			return false;
		}

		@Override
		public final boolean isNET_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLOUDNESS_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isMINUS_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isSEMI_COLON_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isAPP_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBREAK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isERROR_VARIABLE () {
			return false;
		}

		@Override
		public final boolean isON_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isTRACK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isPLUS_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isDELETE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCONSTRUCTOR_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isREPEAT_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCHAR () {
			return false;
		}

		@Override
		public final boolean isLOST_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isIF_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isOPERATION_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isHALT_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isYIELD_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBROADCAST_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isASSIGNMENT () {
			return false;
		}

		@Override
		public final boolean isTIMER_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBLOCK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isDOUBLE () {
			return false;
		}

		@Override
		public final boolean isWHILE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isPUBLIC_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isAMPERSAND_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isTRIPPLE_DOT () {
			return false;
		}

		@Override
		public final boolean isCOMMA_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isDO_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCOLON () {
			return false;
		}

		@Override
		public final boolean isBACKDROP_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSTART_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isPAUSE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLET_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isFOREVER_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isEXSPACE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isUNTIL_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCLICKED_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSTRING () {
			return false;
		}

		@Override
		public final boolean isSTAR_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLEFT_TRIANGLE () {
			return false;
		}

		@Override
		public final boolean isAT_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isFULL_STOP_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isMESSAGE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSLASH_SYMBOL () {
			return false;
		}

	}

	/**
	 * Payload-free token for the "on" keyword. It has the same layout as IMPORT_KEYWORDTokenImpl,
	 * but only isON_KEYWORD answers true.
	 */
	public static final class ON_KEYWORDTokenImpl
			implements GJavaToken {

		private final int lineNumber_, characterNumber_;

		public ON_KEYWORDTokenImpl (int lineNumber, int characterNumber) {
			lineNumber_      = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber () {
			return lineNumber_;
		}

		@Override
		public final int getCharacterNumber () {
			return characterNumber_;
		}

		@Override
		public final BaseToken [ ] getArrayElements () {
			// Returns null, not an empty array, just as the import token does.
			return null;
		}

		@Override
		public final int getIntValue () {
			return 0;
		}

		@Override
		public final long getLongValue () {
			return 0l;
		}

		@Override
		public final String getStringValue () {
			// Fixed keyword text, independent of the input characters at this position.
			return "on";
		}

		@Override
		public final boolean getBooleanValue () {
			return false;
		}

		@Override
		public final double getDoubleValue () {
			return 0;
		}

		@Override
		public final String toString () {
			return "ON_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
		}

		@Override
		public final boolean isNEW_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isRIGHT_TRIANGLE () {
			return false;
		}

		@Override
		public final boolean isOP_ASSIGN_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isWEAK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCLONED_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isRIGHT_SQUARE () {
			return false;
		}

		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLEFT_ROUND () {
			return false;
		}

		@Override
		public final boolean isDOLLAR_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isUNKNOWN_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLONG_INT () {
			return false;
		}

		/**
		 * Unlike IMPORT_KEYWORDTokenImpl, this token is not also reported as an identifier. A
		 * check that only asks isID rejects it.
		 */
		@Override
		public final boolean isID () {
			return false;
		}

		@Override
		public final boolean isELSE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isINTEGER () {
			return false;
		}

		@Override
		public final boolean isFLAG_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isFAIL_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isFOUND_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLIST_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isQUESTION_MARK_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLEFT_CURLY () {
			return false;
		}

		@Override
		public final boolean isVAR_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isIMPORT_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isRIGHT_CURLY () {
			return false;
		}

		@Override
		public final boolean isSLOPPY_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLEFT_SQUARE () {
			return false;
		}

		@Override
		public final boolean isSTRONG_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBOOLEAN () {
			return false;
		}

		@Override
		public final boolean isOR_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isKEY_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isACTION_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isGOTO_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isTHEN_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCLIENT_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSERVER_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isRIGHT_ROUND () {
			return false;
		}

		@Override
		public final boolean isNET_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLOUDNESS_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isMINUS_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isSEMI_COLON_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isAPP_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBREAK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isERROR_VARIABLE () {
			return false;
		}

		/**
		 * This is the sole kind flag that answers true for this class.
		 */
		@Override
		public final boolean isON_KEYWORD () {
			return true;
		}

		@Override
		public final boolean isTRACK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isPLUS_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isDELETE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCONSTRUCTOR_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isREPEAT_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCHAR () {
			return false;
		}

		@Override
		public final boolean isLOST_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isIF_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isOPERATION_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isHALT_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isYIELD_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBROADCAST_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isASSIGNMENT () {
			return false;
		}

		@Override
		public final boolean isTIMER_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBLOCK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isDOUBLE () {
			return false;
		}

		@Override
		public final boolean isWHILE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isPUBLIC_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isAMPERSAND_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isTRIPPLE_DOT () {
			return false;
		}

		@Override
		public final boolean isCOMMA_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isDO_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCOLON () {
			return false;
		}

		@Override
		public final boolean isBACKDROP_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSTART_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isPAUSE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLET_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isFOREVER_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isEXSPACE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isUNTIL_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCLICKED_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSTRING () {
			return false;
		}

		@Override
		public final boolean isSTAR_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLEFT_TRIANGLE () {
			return false;
		}

		@Override
		public final boolean isAT_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isFULL_STOP_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isMESSAGE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSLASH_SYMBOL () {
			return false;
		}

	}      
  /**
   * This is a token of kind APP_KEYWORD that carries only a source position. All of its values are
   * constants.
   */
  public static final class APP_KEYWORDTokenImpl
    implements GJavaToken
  {
    /**
     * The position is stored as given, with no range check. Zero or negative values are kept and
     * reported unchanged by getLineNumber, getCharacterNumber and toString.
     */
    public APP_KEYWORDTokenImpl ( final int lineNumber, final int characterNumber )
    {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    @Override
    public final int getLineNumber ( )
    {
      return lineNumber_;
    }
    @Override
    public final int getCharacterNumber ( )
    {
      return characterNumber_;
    }
    /**
     * This returns null rather than an empty array, so a caller that walks the elements of an
     * arbitrary token must check for null first.
     */
    @Override
    public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements ( )
    {
      return null;
    }
    /**
     * The numeric and boolean accessors return fixed defaults (0, 0L, false, 0.0). These cannot be
     * told apart from a real zero or false value, so check the token kind before reading a value.
     */
    @Override
    public final int getIntValue ( )
    {
      return 0;
    }
    @Override
    public final long getLongValue ( )
    {
      return 0L;
    }
    /**
     * Every instance of this class returns this same text, whatever its position. It is the only
     * accessor whose result differs from APP_KEYWORDTokenImpl_1.
     */
    @Override
    public final java.lang.String getStringValue ( )
    {
      return "scratch";
    }
    @Override
    public final boolean getBooleanValue ( )
    {
      return false;
    }
    @Override
    public final double getDoubleValue ( )
    {
      return 0.0;
    }
    @Override
    public final java.lang.String toString ( )
    {
      return "APP_KEYWORD" +
        " line " + lineNumber_ + "  " + characterNumber_;
    }
    /**
     * Every kind test except isAPP_KEYWORD returns false, so exactly one test holds for an
     * instance. Any test added to GJavaToken has to be implemented in both classes of this table.
     */
    @Override
    public final boolean isNEW_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_TRIANGLE ( )
    {
      return false;
    }
    @Override
    public final boolean isOP_ASSIGN_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isWEAK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCLONED_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_SQUARE ( )
    {
      return false;
    }
    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_ROUND ( )
    {
      return false;
    }
    @Override
    public final boolean isDOLLAR_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isUNKNOWN_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLONG_INT ( )
    {
      return false;
    }
    @Override
    public final boolean isID ( )
    {
      return false;
    }
    @Override
    public final boolean isELSE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isINTEGER ( )
    {
      return false;
    }
    @Override
    public final boolean isFLAG_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isFAIL_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isFOUND_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLIST_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isQUESTION_MARK_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_CURLY ( )
    {
      return false;
    }
    @Override
    public final boolean isVAR_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isIMPORT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isMESSY_ASSIGN_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_CURLY ( )
    {
      return false;
    }
    @Override
    public final boolean isSLOPPY_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_SQUARE ( )
    {
      return false;
    }
    @Override
    public final boolean isSTRONG_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isBOOLEAN ( )
    {
      return false;
    }
    @Override
    public final boolean isOR_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isKEY_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isACTION_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isGOTO_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isTHEN_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCLIENT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSERVER_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_ROUND ( )
    {
      return false;
    }
    @Override
    public final boolean isNET_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLOUDNESS_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isMINUS_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isSEMI_COLON_SYMBOL ( )
    {
      return false;
    }
    /**
     * This is the only kind test that holds for this class.
     */
    @Override
    public final boolean isAPP_KEYWORD ( )
    {
      return true;
    }
    @Override
    public final boolean isBREAK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isERROR_VARIABLE ( )
    {
      return false;
    }
    @Override
    public final boolean isON_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isTRACK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isPLUS_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isDELETE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCONSTRUCTOR_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isREPEAT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCHAR ( )
    {
      return false;
    }
    @Override
    public final boolean isLOST_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isIF_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isOPERATION_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isHALT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isYIELD_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isBROADCAST_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isASSIGNMENT ( )
    {
      return false;
    }
    @Override
    public final boolean isTIMER_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isBLOCK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isDOUBLE ( )
    {
      return false;
    }
    @Override
    public final boolean isWHILE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isPUBLIC_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isAMPERSAND_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isTRIPPLE_DOT ( )
    {
      return false;
    }
    @Override
    public final boolean isCOMMA_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isDO_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCOLON ( )
    {
      return false;
    }
    @Override
    public final boolean isBACKDROP_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSTART_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isPAUSE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLET_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isFOREVER_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isEXSPACE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isUNTIL_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCLICKED_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSTRING ( )
    {
      return false;
    }
    @Override
    public final boolean isSTAR_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_TRIANGLE ( )
    {
      return false;
    }
    @Override
    public final boolean isAT_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isFULL_STOP_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isMESSAGE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSLASH_SYMBOL ( )
    {
      return false;
    }
    /**
     * Both fields are final and set only in the constructor, so a token's position never changes
     * after it is created.
     */
    private final int      lineNumber_;
    private final int      characterNumber_;
  }
  /**
   * A second token class of the same kind. isAPP_KEYWORD is true here too, and toString prints the
   * same "APP_KEYWORD" prefix. Only getStringValue ("app" here, "scratch" in APP_KEYWORDTokenImpl)
   * or the runtime class tells the two apart, so code that must treat them differently cannot rely
   * on the kind tests or on toString.
   */
  public static final class APP_KEYWORDTokenImpl_1
    implements GJavaToken
  {
    /**
     * The position is stored unchecked, as in APP_KEYWORDTokenImpl.
     */
    public APP_KEYWORDTokenImpl_1 ( final int lineNumber, final int characterNumber )
    {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    @Override
    public final int getLineNumber ( )
    {
      return lineNumber_;
    }
    @Override
    public final int getCharacterNumber ( )
    {
      return characterNumber_;
    }
    @Override
    public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements ( )
    {
      return null;
    }
    @Override
    public final int getIntValue ( )
    {
      return 0;
    }
    @Override
    public final long getLongValue ( )
    {
      return 0L;
    }
    /**
     * Every instance returns this same text. It is the only accessor whose result differs from
     * APP_KEYWORDTokenImpl.
     */
    @Override
    public final java.lang.String getStringValue ( )
    {
      return "app";
    }
    @Override
    public final boolean getBooleanValue ( )
    {
      return false;
    }
    @Override
    public final double getDoubleValue ( )
    {
      return 0.0;
    }
    /**
     * This produces the same output as APP_KEYWORDTokenImpl.toString for the same position. Keep
     * the two in step if code compares printed tokens.
     */
    @Override
    public final java.lang.String toString ( )
    {
      return "APP_KEYWORD" +
        " line " + lineNumber_ + "  " + characterNumber_;
    }
    @Override
    public final boolean isNEW_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_TRIANGLE ( )
    {
      return false;
    }
    @Override
    public final boolean isOP_ASSIGN_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isWEAK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCLONED_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_SQUARE ( )
    {
      return false;
    }
    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_ROUND ( )
    {
      return false;
    }
    @Override
    public final boolean isDOLLAR_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isUNKNOWN_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLONG_INT ( )
    {
      return false;
    }
    @Override
    public final boolean isID ( )
    {
      return false;
    }
    @Override
    public final boolean isELSE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isINTEGER ( )
    {
      return false;
    }
    @Override
    public final boolean isFLAG_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isFAIL_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isFOUND_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLIST_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isQUESTION_MARK_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_CURLY ( )
    {
      return false;
    }
    @Override
    public final boolean isVAR_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isIMPORT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isMESSY_ASSIGN_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_CURLY ( )
    {
      return false;
    }
    @Override
    public final boolean isSLOPPY_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_SQUARE ( )
    {
      return false;
    }
    @Override
    public final boolean isSTRONG_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isBOOLEAN ( )
    {
      return false;
    }
    @Override
    public final boolean isOR_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isKEY_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isACTION_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isGOTO_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isTHEN_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCLIENT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSERVER_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_ROUND ( )
    {
      return false;
    }
    @Override
    public final boolean isNET_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLOUDNESS_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isMINUS_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isSEMI_COLON_SYMBOL ( )
    {
      return false;
    }
    /**
     * This is the only kind test that holds here, the same as in APP_KEYWORDTokenImpl.
     */
    @Override
    public final boolean isAPP_KEYWORD ( )
    {
      return true;
    }
    @Override
    public final boolean isBREAK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isERROR_VARIABLE ( )
    {
      return false;
    }
    @Override
    public final boolean isON_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isTRACK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isPLUS_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isDELETE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCONSTRUCTOR_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isREPEAT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCHAR ( )
    {
      return false;
    }
    @Override
    public final boolean isLOST_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isIF_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isOPERATION_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isHALT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isYIELD_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isBROADCAST_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isASSIGNMENT ( )
    {
      return false;
    }
    @Override
    public final boolean isTIMER_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isBLOCK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isDOUBLE ( )
    {
      return false;
    }
    @Override
    public final boolean isWHILE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isPUBLIC_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isAMPERSAND_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isTRIPPLE_DOT ( )
    {
      return false;
    }
    @Override
    public final boolean isCOMMA_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isDO_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCOLON ( )
    {
      return false;
    }
    @Override
    public final boolean isBACKDROP_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSTART_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isPAUSE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLET_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isFOREVER_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isEXSPACE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isUNTIL_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCLICKED_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSTRING ( )
    {
      return false;
    }
    @Override
    public final boolean isSTAR_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_TRIANGLE ( )
    {
      return false;
    }
    @Override
    public final boolean isAT_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isFULL_STOP_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isMESSAGE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSLASH_SYMBOL ( )
    {
      return false;
    }
    private final int      lineNumber_;
    private final int      characterNumber_;
  }


  /**
   * Token for the keyword "if". It keeps only where it was found, since the text and kind are
   * fixed for this class. Both fields are final, so a token never changes after it is built.
   */
  @SuppressWarnings("unchecked")
  public static final class IF_KEYWORDTokenImpl 
  implements GJavaToken
  {
    private final int lineNumber_;
    private final int characterNumber_;
    
    /**
     * Positions are stored as given, with no range check. A zero or negative value comes back
     * unchanged from the getters.
     */
    public IF_KEYWORDTokenImpl(int lineNumber, int characterNumber) 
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
     * A keyword has no sub-elements, so this always returns null rather than an empty array.
     * Callers must check for null before they index or loop.
     */
    public final BaseToken[] getArrayElements() 
    {
      return null;
    }

    /**
     * A keyword carries no number. The numeric and boolean getters return zero or false as fixed
     * defaults, so a zero here does not mean a literal 0 was read.
     */
    public final int getIntValue()
    {
      return 0;
    }

    public final long getLongValue()
    {
      return (long) 0;
    }

    /**
     * Returns the fixed keyword text, not the characters read from the source. Two IF_KEYWORD
     * tokens always give the same string.
     */
    public final String getStringValue()
    {
      return "if";
    }

    public final boolean getBooleanValue()
    {
      return false;
    }

    public final double getDoubleValue()
    {
      return (double) 0;
    }
    
    public final String toString() 
    {
      return "IF_KEYWORD line " +  lineNumber_     + "  " + characterNumber_;
    }

    /**
     * Every kind check from here on is false, apart from isIF_KEYWORD. Any kind added to
     * GJavaToken needs a method in this class and in every other token class, each answering false
     * except in the class for that kind.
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

    /**
     * This is the only kind check here that answers true. Callers can rely on an instance of this
     * class matching exactly one is* method.
     */
    public final boolean isIF_KEYWORD()
    {
      return true;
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
 * Token for the keyword "goto". Like the IF_KEYWORD class, it differs only in its fixed text, its
 * toString label and which kind check answers true.
 */
@SuppressWarnings("unchecked")
  public static final class GOTO_KEYWORDTokenImpl 
  implements GJavaToken
  {
    private final int lineNumber_;
    private final int characterNumber_;
    
    /**
     * Positions are stored unchecked and cannot change afterwards. getLineNumber and
     * getCharacterNumber return exactly these arguments.
     */
    public GOTO_KEYWORDTokenImpl(int lineNumber, int characterNumber) 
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
     * Always null rather than an empty array, because a keyword has no elements. Callers must
     * handle null.
     */
    public final BaseToken[] getArrayElements() 
    {
      return null;
    }

    /**
     * These are fixed defaults, not parsed values. A zero or false from any of these getters says
     * nothing about the source text.
     */
    public final int getIntValue()
    {
      return 0;
    }

    public final long getLongValue()
    {
      return (long) 0;
    }

    /**
     * Fixed keyword text, the same for every GOTO_KEYWORD token whatever its position.
     */
    public final String getStringValue()
    {
      return "goto";
    }

    public final boolean getBooleanValue()
    {
      return false;
    }

    public final double getDoubleValue()
    {
      return (double) 0;
    }
    
    public final String toString() 
    {
      return "GOTO_KEYWORD line " +  lineNumber_     + "  " + characterNumber_;
    }  

    /**
     * All kind checks here are false except isGOTO_KEYWORD. A new kind in GJavaToken needs a false
     * answer here as well.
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

    /**
     * This is the only kind check here that answers true, so a GOTO_KEYWORD token never also
     * reports itself as another kind.
     */
    public final boolean isGOTO_KEYWORD()
    {
      return true;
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
     * Token for the keyword "let". Instances are immutable once built, and the only per-instance
     * state is the source position.
     */
    public static final class LET_KEYWORDTokenImpl implements GJavaToken {
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * Positions are stored exactly as given, with no range check, so zero or negative values
         * pass through unchanged into the getters and toString.
         */
        public LET_KEYWORDTokenImpl(int _lineNumber, int _characterNumber) { lineNumber_=_lineNumber; characterNumber_=_characterNumber; }

        @Override public final int getLineNumber() { return lineNumber_; }
        @Override public final int getCharacterNumber() { return characterNumber_; }
        /**
         * Returns null rather than an empty array, so any caller that walks array elements must
         * test for null before using the result.
         */
        @Override public final BaseToken[] getArrayElements() { return null; }
        /**
         * A keyword carries no numeric or boolean value. The getters from here down to
         * getDoubleValue return zero or false, which cannot be told apart from a real zero
         * literal. Test the token kind before reading these values.
         */
        @Override public final int getIntValue() { return 0; }
        @Override public final long getLongValue() { return 0L; }
        /**
         * The value is the keyword text itself, and it does not depend on what the lexer actually
         * read.
         */
        @Override public final String getStringValue() { return "let"; }
        @Override public final boolean getBooleanValue() { return false; }
        @Override public final double getDoubleValue() { return 0.0; }
        @Override public final String toString() { return "LET_KEYWORD line "+lineNumber_+"  "+characterNumber_; }

        /**
         * Exactly one of the kind tests below returns true in each token class, and that one names
         * the class's own kind. Code that branches on these tests depends on that rule. If a kind
         * is added to the token interface, every token class needs its own false method for it.
         */
        @Override public final boolean isNEW_KEYWORD() { return false; }
        @Override public final boolean isRIGHT_TRIANGLE() { return false; }
        @Override public final boolean isOP_ASSIGN_SYMBOL() { return false; }
        @Override public final boolean isWEAK_KEYWORD() { return false; }
        @Override public final boolean isCLONED_KEYWORD() { return false; }
        @Override public final boolean isRIGHT_SQUARE() { return false; }
        @Override public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
        @Override public final boolean isLEFT_ROUND() { return false; }
        @Override public final boolean isDOLLAR_SYMBOL() { return false; }
        @Override public final boolean isUNKNOWN_KEYWORD() { return false; }
        @Override public final boolean isLONG_INT() { return false; }
        @Override public final boolean isID() { return false; }
        @Override public final boolean isELSE_KEYWORD() { return false; }
        @Override public final boolean isINTEGER() { return false; }
        @Override public final boolean isFLAG_KEYWORD() { return false; }
        @Override public final boolean isFAIL_KEYWORD() { return false; }
        @Override public final boolean isFOUND_KEYWORD() { return false; }
        @Override public final boolean isLIST_KEYWORD() { return false; }
        @Override public final boolean isQUESTION_MARK_SYMBOL() { return false; }
        @Override public final boolean isLEFT_CURLY() { return false; }
        @Override public final boolean isVAR_KEYWORD() { return false; }
        @Override public final boolean isIMPORT_KEYWORD() { return false; }
        @Override public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
        @Override public final boolean isRIGHT_CURLY() { return false; }
        @Override public final boolean isSLOPPY_KEYWORD() { return false; }
        @Override public final boolean isLEFT_SQUARE() { return false; }
        @Override public final boolean isSTRONG_KEYWORD() { return false; }
        @Override public final boolean isBOOLEAN() { return false; }
        @Override public final boolean isOR_SYMBOL() { return false; }
        @Override public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        @Override public final boolean isKEY_KEYWORD() { return false; }
        @Override public final boolean isACTION_KEYWORD() { return false; }
        @Override public final boolean isGOTO_KEYWORD() { return false; }
        @Override public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
        @Override public final boolean isTHEN_KEYWORD() { return false; }
        @Override public final boolean isCLIENT_KEYWORD() { return false; }
        @Override public final boolean isSERVER_KEYWORD() { return false; }
        @Override public final boolean isRIGHT_ROUND() { return false; }
        @Override public final boolean isNET_KEYWORD() { return false; }
        @Override public final boolean isLOUDNESS_KEYWORD() { return false; }
        @Override public final boolean isMINUS_SYMBOL() { return false; }
        @Override public final boolean isSEMI_COLON_SYMBOL() { return false; }
        @Override public final boolean isAPP_KEYWORD() { return false; }
        @Override public final boolean isBREAK_KEYWORD() { return false; }
        @Override public final boolean isERROR_VARIABLE() { return false; }
        @Override public final boolean isON_KEYWORD() { return false; }
        @Override public final boolean isTRACK_KEYWORD() { return false; }
        @Override public final boolean isPLUS_SYMBOL() { return false; }
        @Override public final boolean isDELETE_KEYWORD() { return false; }
        @Override public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
        @Override public final boolean isREPEAT_KEYWORD() { return false; }
        @Override public final boolean isCHAR() { return false; }
        @Override public final boolean isLOST_KEYWORD() { return false; }
        @Override public final boolean isIF_KEYWORD() { return false; }
        @Override public final boolean isOPERATION_SYMBOL() { return false; }
        @Override public final boolean isHALT_KEYWORD() { return false; }
        @Override public final boolean isYIELD_KEYWORD() { return false; }
        @Override public final boolean isBROADCAST_KEYWORD() { return false; }
        @Override public final boolean isASSIGNMENT() { return false; }
        @Override public final boolean isTIMER_KEYWORD() { return false; }
        @Override public final boolean isBLOCK_KEYWORD() { return false; }
        @Override public final boolean isDOUBLE() { return false; }
        @Override public final boolean isWHILE_KEYWORD() { return false; }
        @Override public final boolean isPUBLIC_KEYWORD() { return false; }
        @Override public final boolean isAMPERSAND_SYMBOL() { return false; }
        @Override public final boolean isTRIPPLE_DOT() { return false; }
        @Override public final boolean isCOMMA_SYMBOL() { return false; }
        @Override public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        @Override public final boolean isDO_KEYWORD() { return false; }
        @Override public final boolean isCOLON() { return false; }
        @Override public final boolean isBACKDROP_KEYWORD() { return false; }
        @Override public final boolean isSTART_KEYWORD() { return false; }
        @Override public final boolean isPAUSE_KEYWORD() { return false; }
        /**
         * This is the only kind test in this class that answers true.
         */
        @Override public final boolean isLET_KEYWORD() { return true; }
        @Override public final boolean isFOREVER_KEYWORD() { return false; }
        @Override public final boolean isEXSPACE_KEYWORD() { return false; }
        @Override public final boolean isUNTIL_KEYWORD() { return false; }
        @Override public final boolean isCLICKED_KEYWORD() { return false; }
        @Override public final boolean isSTRING() { return false; }
        @Override public final boolean isSTAR_SYMBOL() { return false; }
        @Override public final boolean isLEFT_TRIANGLE() { return false; }
        @Override public final boolean isAT_SYMBOL() { return false; }
        @Override public final boolean isFULL_STOP_SYMBOL() { return false; }
        @Override public final boolean isMESSAGE_KEYWORD() { return false; }
        @Override public final boolean isSLASH_SYMBOL() { return false; }
    }

    /**
     * Token for the keyword "var". It has the same shape and rules as the "let" token, and only
     * its text, its toString label and its one true kind test differ.
     */
    public static final class VAR_KEYWORDTokenImpl implements GJavaToken {
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * Positions are stored as given, without validation, just as in the "let" token.
         */
        public VAR_KEYWORDTokenImpl(int _lineNumber, int _characterNumber) { lineNumber_=_lineNumber; characterNumber_=_characterNumber; }

        @Override public final int getLineNumber() { return lineNumber_; }
        @Override public final int getCharacterNumber() { return characterNumber_; }
        /**
         * As with the "let" token, callers must handle a null result here instead of an empty
         * array.
         */
        @Override public final BaseToken[] getArrayElements() { return null; }
        /**
         * No numeric or boolean value is attached, so the getters from here to getDoubleValue
         * return zero or false.
         */
        @Override public final int getIntValue() { return 0; }
        @Override public final long getLongValue() { return 0L; }
        /**
         * Fixed keyword text, independent of the characters that were matched.
         */
        @Override public final String getStringValue() { return "var"; }
        @Override public final boolean getBooleanValue() { return false; }
        @Override public final double getDoubleValue() { return 0.0; }
        @Override public final String toString() { return "VAR_KEYWORD line "+lineNumber_+"  "+characterNumber_; }

        @Override public final boolean isNEW_KEYWORD() { return false; }
        @Override public final boolean isRIGHT_TRIANGLE() { return false; }
        @Override public final boolean isOP_ASSIGN_SYMBOL() { return false; }
        @Override public final boolean isWEAK_KEYWORD() { return false; }
        @Override public final boolean isCLONED_KEYWORD() { return false; }
        @Override public final boolean isRIGHT_SQUARE() { return false; }
        @Override public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
        @Override public final boolean isLEFT_ROUND() { return false; }
        @Override public final boolean isDOLLAR_SYMBOL() { return false; }
        @Override public final boolean isUNKNOWN_KEYWORD() { return false; }
        @Override public final boolean isLONG_INT() { return false; }
        @Override public final boolean isID() { return false; }
        @Override public final boolean isELSE_KEYWORD() { return false; }
        @Override public final boolean isINTEGER() { return false; }
        @Override public final boolean isFLAG_KEYWORD() { return false; }
        @Override public final boolean isFAIL_KEYWORD() { return false; }
        @Override public final boolean isFOUND_KEYWORD() { return false; }
        @Override public final boolean isLIST_KEYWORD() { return false; }
        @Override public final boolean isQUESTION_MARK_SYMBOL() { return false; }
        @Override public final boolean isLEFT_CURLY() { return false; }
        /**
         * This is the only kind test in this class that answers true. Every other test, including
         * isLET_KEYWORD, is false, so the two keyword tokens are never confused.
         */
        @Override public final boolean isVAR_KEYWORD() { return true; }
        @Override public final boolean isIMPORT_KEYWORD() { return false; }
        @Override public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
        @Override public final boolean isRIGHT_CURLY() { return false; }
        @Override public final boolean isSLOPPY_KEYWORD() { return false; }
        @Override public final boolean isLEFT_SQUARE() { return false; }
        @Override public final boolean isSTRONG_KEYWORD() { return false; }
        @Override public final boolean isBOOLEAN() { return false; }
        @Override public final boolean isOR_SYMBOL() { return false; }
        @Override public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        @Override public final boolean isKEY_KEYWORD() { return false; }
        @Override public final boolean isACTION_KEYWORD() { return false; }
        @Override public final boolean isGOTO_KEYWORD() { return false; }
        @Override public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
        @Override public final boolean isTHEN_KEYWORD() { return false; }
        @Override public final boolean isCLIENT_KEYWORD() { return false; }
        @Override public final boolean isSERVER_KEYWORD() { return false; }
        @Override public final boolean isRIGHT_ROUND() { return false; }
        @Override public final boolean isNET_KEYWORD() { return false; }
        @Override public final boolean isLOUDNESS_KEYWORD() { return false; }
        @Override public final boolean isMINUS_SYMBOL() { return false; }
        @Override public final boolean isSEMI_COLON_SYMBOL() { return false; }
        @Override public final boolean isAPP_KEYWORD() { return false; }
        @Override public final boolean isBREAK_KEYWORD() { return false; }
        @Override public final boolean isERROR_VARIABLE() { return false; }
        @Override public final boolean isON_KEYWORD() { return false; }
        @Override public final boolean isTRACK_KEYWORD() { return false; }
        @Override public final boolean isPLUS_SYMBOL() { return false; }
        @Override public final boolean isDELETE_KEYWORD() { return false; }
        @Override public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
        @Override public final boolean isREPEAT_KEYWORD() { return false; }
        @Override public final boolean isCHAR() { return false; }
        @Override public final boolean isLOST_KEYWORD() { return false; }
        @Override public final boolean isIF_KEYWORD() { return false; }
        @Override public final boolean isOPERATION_SYMBOL() { return false; }
        @Override public final boolean isHALT_KEYWORD() { return false; }
        @Override public final boolean isYIELD_KEYWORD() { return false; }
        @Override public final boolean isBROADCAST_KEYWORD() { return false; }
        @Override public final boolean isASSIGNMENT() { return false; }
        @Override public final boolean isTIMER_KEYWORD() { return false; }
        @Override public final boolean isBLOCK_KEYWORD() { return false; }
        @Override public final boolean isDOUBLE() { return false; }
        @Override public final boolean isWHILE_KEYWORD() { return false; }
        @Override public final boolean isPUBLIC_KEYWORD() { return false; }
        @Override public final boolean isAMPERSAND_SYMBOL() { return false; }
        @Override public final boolean isTRIPPLE_DOT() { return false; }
        @Override public final boolean isCOMMA_SYMBOL() { return false; }
        @Override public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        @Override public final boolean isDO_KEYWORD() { return false; }
        @Override public final boolean isCOLON() { return false; }
        @Override public final boolean isBACKDROP_KEYWORD() { return false; }
        @Override public final boolean isSTART_KEYWORD() { return false; }
        @Override public final boolean isPAUSE_KEYWORD() { return false; }
        @Override public final boolean isLET_KEYWORD() { return false; }
        @Override public final boolean isFOREVER_KEYWORD() { return false; }
        @Override public final boolean isEXSPACE_KEYWORD() { return false; }
        @Override public final boolean isUNTIL_KEYWORD() { return false; }
        @Override public final boolean isCLICKED_KEYWORD() { return false; }
        @Override public final boolean isSTRING() { return false; }
        @Override public final boolean isSTAR_SYMBOL() { return false; }
        @Override public final boolean isLEFT_TRIANGLE() { return false; }
        @Override public final boolean isAT_SYMBOL() { return false; }
        @Override public final boolean isFULL_STOP_SYMBOL() { return false; }
        @Override public final boolean isMESSAGE_KEYWORD() { return false; }
        @Override public final boolean isSLASH_SYMBOL() { return false; }
    }
    
    /**
     * Token for the "list" keyword. Both fields are final and every other getter returns a
     * constant, so an instance never changes after construction.
     */
    public static final class LIST_KEYWORDTokenImpl implements GJavaToken {
       private final int lineNumber_;
       private final int characterNumber_;
       
       /**
        * Stores the position exactly as passed, with no range check. Zero or negative values are
        * kept and appear unchanged in toString.
        */
       public LIST_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {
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
         * Returns null, not an empty array. A caller that loops over the result without a null
         * check throws NullPointerException.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }
        
        /**
         * Keyword tokens carry no number. This 0 does not mean the source held a zero, so test the
         * kind predicate before trusting a value getter.
         */
        public final int getIntValue() {
            return 0;
        }
        
        /**
         * Constant 0L for the same reason as getIntValue. It carries no meaning for a keyword.
         */
        public final long getLongValue() {
            return 0L;
        }
        
        
        /**
         * Always the fixed keyword text, not the scanned characters, so the result is the same for
         * every list token whatever its position.
         */
        public final String getStringValue() {
            return "list";
        }
        
        /**
         * false here is only the default for a non-boolean token. It is not a parsed literal.
         */
        public final boolean getBooleanValue() {
            return false;
        }
        
        
        /**
         * Constant 0.0. Read it only after the kind predicates show a numeric token, which this
         * never is.
         */
        public final double getDoubleValue() {
            return 0.0;
        }
        
        public final String toString() {
            return  "LIST_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
        
        public final boolean isWEAK_KEYWORD() {
            return false;
        }
        
        public final boolean isCLONED_KEYWORD() {
            return false;
        }
        
        public final boolean isRIGHT_SQUARE() {
            return false;
        }
        
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }
        
        
        public final boolean isLEFT_ROUND() {
            return false;
        }
        
        
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }
        
        
        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }
        
        public final boolean isLONG_INT() {
            return false;
        }
        
        /**
         * The list keyword is never an identifier. A parser that asks isID gets false here, so
         * "list" cannot be used as a name through this token, unlike "sloppy".
         */
        public final boolean isID() {
            return false;
        }
        
        public final boolean isELSE_KEYWORD() {
            return false;
        }
        
        public final boolean isINTEGER() {
            return false;
        }
        
        
        public final boolean isFLAG_KEYWORD() {
            return false;
        }
        
        
        public final boolean isFAIL_KEYWORD() {
            return false;
        }
        
        public final boolean isFOUND_KEYWORD() {
            return false;
        }
        
        /**
         * This is the only predicate that returns true for this type, so exactly one kind test
         * matches a list token.
         */
        public final boolean isLIST_KEYWORD() {
            return true;
        }
        
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }
        
        public final boolean isLEFT_CURLY() {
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
        
        
        public final boolean isRIGHT_CURLY() {
            return false;
        }
        
        
        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }
        
        public final boolean isLEFT_SQUARE() {
            return false;
        }
        
        public final boolean isSTRONG_KEYWORD() {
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
        
        
        public final boolean isKEY_KEYWORD() {
            return false;
        }
        
        
        public final boolean isACTION_KEYWORD() {
            return false;
        }
        
        
        public final boolean isGOTO_KEYWORD() {
            return false;
        }
        
        
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }
        
        
        public final boolean isTHEN_KEYWORD() {
            return false;
        }
        
        
        public final boolean isCLIENT_KEYWORD() {
            return false;
        }
        
        
        public final boolean isSERVER_KEYWORD() {
            return false;
        }
        
        
        public final boolean isRIGHT_ROUND() {
            return false;
        }
        
        
        public final boolean isNET_KEYWORD() {
            return false;
        }
        
        
        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }
        
        
        public final boolean isMINUS_SYMBOL() {
            return false;
        }
        
        
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }
        
        
        public final boolean isAPP_KEYWORD() {
            return false;
        }
        
        
        public final boolean isBREAK_KEYWORD() {
            return false;
        }
        
        
        public final boolean isERROR_VARIABLE() {
            return false;
        }
        
        
        public final boolean isON_KEYWORD() {
            return false;
        }
        
        
        public final boolean isTRACK_KEYWORD() {
            return false;
        }
        
        
        public final boolean isPLUS_SYMBOL() {
            return false;
        }
        
        
        public final boolean isDELETE_KEYWORD() {
            return false;
        }
        
        
        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }
        
        
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }
        
        public final boolean isCHAR() {
            return false;    
        }
        
        public final boolean isLOST_KEYWORD() {
          return false;
        }
        
        public final boolean isIF_KEYWORD() {
            return false;
        }
        
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }
        
        public final boolean isHALT_KEYWORD() {
            return false;
        }
        
        public final boolean isYIELD_KEYWORD() {
            return false;
        }
        
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }
        
        public final boolean isASSIGNMENT() {
            return false;
        }
        
        public final boolean isTIMER_KEYWORD() {
            return false;
        }
        
        public final boolean isBLOCK_KEYWORD() {
           return false;
        }
        
        public final boolean isDOUBLE() {
            return false;
        }
        
        public final boolean isWHILE_KEYWORD() {
            return false;
        }
        
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }
        
        public final boolean isAMPERSAND_SYMBOL() {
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
        
        public final boolean isCOLON() {
            return false;
        }
        
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }
        public final boolean isSTART_KEYWORD() {
            return false;
        }
        
        public final boolean isPAUSE_KEYWORD() {
            return false;
        }
        
        public final boolean isLET_KEYWORD() {
            return false;
        }
        
        public final boolean isFOREVER_KEYWORD() {
            return false;
        }
        
        
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }
        
        
        public final boolean isUNTIL_KEYWORD() {
            return false;    
        }
        
        public final boolean isCLICKED_KEYWORD() {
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
        
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }
        
        public final boolean isSLASH_SYMBOL() {
            return false;
        }
    }
    
    
    /**
     * Token for the "sloppy" keyword. It has the same shape as the list token, but answers true to
     * both isID and isSLOPPY_KEYWORD.
     */
    public static final class SLOPPY_KEYWORDTokenImpl implements GJavaToken {
       private final int lineNumber_;
       private final int characterNumber_;
       
       /**
        * Position is stored unchecked, as in the list token.
        */
       public SLOPPY_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {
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
         * Null, not an empty array, as for the list token. Callers must check before iterating.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }
        
        /**
         * Constant placeholder. A keyword has no integer value.
         */
        public final int getIntValue() {
            return 0;
        }
        
        public final long getLongValue() {
            return 0L;
        }
        
        
        /**
         * Fixed keyword text, independent of position.
         */
        public final String getStringValue() {
            return "sloppy";
        }
        
        public final boolean getBooleanValue() {
            return false;
        }
        
        
        public final double getDoubleValue() {
            return 0.0;
        }
        
        public final String toString() {
            return  "SLOPPY_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
        
        public final boolean isWEAK_KEYWORD() {
            return false;
        }
        
        public final boolean isCLONED_KEYWORD() {
            return false;
        }
        
        public final boolean isRIGHT_SQUARE() {
            return false;
        }
        
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }
        
        
        public final boolean isLEFT_ROUND() {
            return false;
        }
        
        
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }
        
        
        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }
        
        public final boolean isLONG_INT() {
            return false;
        }
        
        /**
         * Unlike the list token, this keyword also reports itself as an identifier. Any check on
         * isID accepts "sloppy" where a name is expected, and isSLOPPY_KEYWORD below is true too,
         * so two predicates hold at once for this type.
         */
        public final boolean isID() {
            return true;
        }
        
        public final boolean isELSE_KEYWORD() {
            return false;
        }
        
        public final boolean isINTEGER() {
            return false;
        }
        
        
        public final boolean isFLAG_KEYWORD() {
            return false;
        }
        
        
        public final boolean isFAIL_KEYWORD() {
            return false;
        }
        
        public final boolean isFOUND_KEYWORD() {
            return false;
        }
        
        public final boolean isLIST_KEYWORD() {
            return false;
        }
        
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }
        
        public final boolean isLEFT_CURLY() {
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
        
        
        public final boolean isRIGHT_CURLY() {
            return false;
        }
        
        
        /**
         * Because isID is also true, a caller that tests isID before this predicate takes the
         * identifier branch for this token and never reaches the keyword branch.
         */
        public final boolean isSLOPPY_KEYWORD() {
            return true;
        }
        
        public final boolean isLEFT_SQUARE() {
            return false;
        }
        
        public final boolean isSTRONG_KEYWORD() {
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
        
        
        public final boolean isKEY_KEYWORD() {
            return false;
        }
        
        
        public final boolean isACTION_KEYWORD() {
            return false;
        }
        
        
        public final boolean isGOTO_KEYWORD() {
            return false;
        }
        
        
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }
        
        
        public final boolean isTHEN_KEYWORD() {
            return false;
        }
        
        
        public final boolean isCLIENT_KEYWORD() {
            return false;
        }
        
        
        public final boolean isSERVER_KEYWORD() {
            return false;
        }
        
        
        public final boolean isRIGHT_ROUND() {
            return false;
        }
        
        
        public final boolean isNET_KEYWORD() {
            return false;
        }
        
        
        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }
        
        
        public final boolean isMINUS_SYMBOL() {
            return false;
        }
        
        
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }
        
        
        public final boolean isAPP_KEYWORD() {
            return false;
        }
        
        
        public final boolean isBREAK_KEYWORD() {
            return false;
        }
        
        
        public final boolean isERROR_VARIABLE() {
            return false;
        }
        
        
        public final boolean isON_KEYWORD() {
            return false;
        }
        
        
        public final boolean isTRACK_KEYWORD() {
            return false;
        }
        
        
        public final boolean isPLUS_SYMBOL() {
            return false;
        }
        
        
        public final boolean isDELETE_KEYWORD() {
            return false;
        }
        
        
        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }
        
        
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }
        
        public final boolean isCHAR() {
            return false;    
        }
        
        public final boolean isLOST_KEYWORD() {
          return false;
        }
        
        public final boolean isIF_KEYWORD() {
            return false;
        }
        
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }
        
        public final boolean isHALT_KEYWORD() {
            return false;
        }
        
        public final boolean isYIELD_KEYWORD() {
            return false;
        }
        
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }
        
        public final boolean isASSIGNMENT() {
            return false;
        }
        
        public final boolean isTIMER_KEYWORD() {
            return false;
        }
        
        public final boolean isBLOCK_KEYWORD() {
           return false;
        }
        
        public final boolean isDOUBLE() {
            return false;
        }
        
        public final boolean isWHILE_KEYWORD() {
            return false;
        }
        
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }
        
        public final boolean isAMPERSAND_SYMBOL() {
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
        
        public final boolean isCOLON() {
            return false;
        }
        
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }
        public final boolean isSTART_KEYWORD() {
            return false;
        }
        
        public final boolean isPAUSE_KEYWORD() {
            return false;
        }
        
        public final boolean isLET_KEYWORD() {
            return false;
        }
        
        public final boolean isFOREVER_KEYWORD() {
            return false;
        }
        
        
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }
        
        
        public final boolean isUNTIL_KEYWORD() {
            return false;    
        }
        
        public final boolean isCLICKED_KEYWORD() {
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
        
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }
        
        public final boolean isSLASH_SYMBOL() {
            return false;
        }
    }

  /**
   * This is a token for the three-character "..." symbol. It holds only a source position and
   * otherwise answers every query with a constant. Both fields are final and set once in the
   * constructor, so an instance cannot change after it is built.
   */
  public static final class TRIPPLE_DOTTokenImpl   implements GJavaToken   {

    //==============================================================================
    //==============================================================================
    // Attributes
    //==============================================================================
    //==============================================================================
    
    private final int lineNumber_;
    
    /**
     * Together with the line number, this is the only per-instance state. Every other answer this
     * token gives is a constant.
     */
    private final int characterNumber_;
    
    //==============================================================================
    //==============================================================================
    // Token properties
    //==============================================================================
    //==============================================================================

    public final int getLineNumber() { return this.lineNumber_; }
    
    /**
     * This returns the value passed to the constructor unchanged. Whether it counts from zero or
     * one is set by whoever creates the token.
     */
    public final int getCharacterNumber() { return this.characterNumber_; }
    
    /**
     * This returns null, not an empty array. Any caller that walks array elements must check for
     * null before reading a length or looping.
     */
    public final BaseToken[] getArrayElements() { return null; }
    
    /**
     * This token carries no number. The int, long, double and boolean getters all return their
     * zero or false defaults. A zero here is indistinguishable from a real zero, so callers must
     * test the token type before trusting these values.
     */
    public final int getIntValue() { return 0; }
    
    public final long getLongValue() { return 0; }
    
    /**
     * The text is a fixed constant and does not come from the scanned input. Every TRIPPLE_DOT
     * instance reports the same three characters, and only the position differs between instances.
     */
    public final String getStringValue() { return "..."; }
    
    public final boolean getBooleanValue() { return false; }
    
    public final double getDoubleValue() { return 0.0D; }
    
    public final String toString() { return "TRIPPLE_DOT line "+lineNumber_+"  "+characterNumber_; }

    //==============================================================================
    //==============================================================================
    // Token types
    //==============================================================================
    //==============================================================================
    
    public final boolean isNEW_KEYWORD() { return false; }
    
    public final boolean isRIGHT_TRIANGLE() { return false; }
    
    public final boolean isOP_ASSIGN_SYMBOL() { return false; }
    
    public final boolean isWEAK_KEYWORD() { return false; }
    
    public final boolean isCLONED_KEYWORD() { return false; }
    
    public final boolean isRIGHT_SQUARE() { return false; }
    
    public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
    
    public final boolean isLEFT_ROUND() { return false; }
    
    public final boolean isDOLLAR_SYMBOL() { return false; }
    
    public final boolean isUNKNOWN_KEYWORD() { return false; }
    
    public final boolean isLONG_INT() { return false; }
    
    /**
     * This returns false here, so a TRIPPLE_DOT is never accepted where an identifier is tested
     * for. That differs from PAUSE_KEYWORD, whose isID returns true.
     */
    public final boolean isID() { return false; }
    
    public final boolean isELSE_KEYWORD() { return false; }
    
    public final boolean isINTEGER() { return false; }
    
    public final boolean isFLAG_KEYWORD() { return false; }
    
    public final boolean isFAIL_KEYWORD() { return false; }
    
    public final boolean isFOUND_KEYWORD() { return false; }
    
    public final boolean isLIST_KEYWORD() { return false; }
    
    public final boolean isQUESTION_MARK_SYMBOL() { return false; }
    
    public final boolean isLEFT_CURLY() { return false; }
    
    public final boolean isVAR_KEYWORD() { return false; }
    
    public final boolean isIMPORT_KEYWORD() { return false; }
    
    public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
    
    public final boolean isRIGHT_CURLY() { return false; }
    
    public final boolean isSLOPPY_KEYWORD() { return false; }
    
    public final boolean isLEFT_SQUARE() { return false; }
    
    public final boolean isSTRONG_KEYWORD() { return false; }
    
    public final boolean isBOOLEAN() { return false; }
    
    public final boolean isOR_SYMBOL() { return false; }
    
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    
    public final boolean isKEY_KEYWORD() { return false; }
    
    public final boolean isACTION_KEYWORD() { return false; }
    
    public final boolean isGOTO_KEYWORD() { return false; }
    
    public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
    
    public final boolean isTHEN_KEYWORD() { return false; }
    
    public final boolean isCLIENT_KEYWORD() { return false; }
    
    public final boolean isSERVER_KEYWORD() { return false; }
    
    public final boolean isRIGHT_ROUND() { return false; }
    
    public final boolean isNET_KEYWORD() { return false; }
    
    public final boolean isLOUDNESS_KEYWORD() { return false; }
    
    public final boolean isMINUS_SYMBOL() { return false; }
    
    public final boolean isSEMI_COLON_SYMBOL() { return false; }
    
    public final boolean isAPP_KEYWORD() { return false; }
    
    public final boolean isBREAK_KEYWORD() { return false; }
    
    public final boolean isERROR_VARIABLE() { return false; }
    
    public final boolean isON_KEYWORD() { return false; }
    
    public final boolean isTRACK_KEYWORD() { return false; }
    
    public final boolean isPLUS_SYMBOL() { return false; }
    
    public final boolean isDELETE_KEYWORD() { return false; }
    
    public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
    
    public final boolean isREPEAT_KEYWORD() { return false; }
    
    public final boolean isCHAR() { return false; }
    
    public final boolean isLOST_KEYWORD() { return false; }
    
    public final boolean isIF_KEYWORD() { return false; }
    
    public final boolean isOPERATION_SYMBOL() { return false; }
    
    public final boolean isHALT_KEYWORD() { return false; }
    
    public final boolean isYIELD_KEYWORD() { return false; }
    
    public final boolean isBROADCAST_KEYWORD() { return false; }
    
    public final boolean isASSIGNMENT() { return false; }
    
    public final boolean isTIMER_KEYWORD() { return false; }
    
    public final boolean isBLOCK_KEYWORD() { return false; }
    
    public final boolean isDOUBLE() { return false; }
    
    public final boolean isWHILE_KEYWORD() { return false; }
    
    public final boolean isPUBLIC_KEYWORD() { return false; }
    
    public final boolean isAMPERSAND_SYMBOL() { return false; }
    
    /**
     * This is the only predicate in this class that returns true. Exactly one type test matches a
     * TRIPPLE_DOT token.
     */
    public final boolean isTRIPPLE_DOT() { return true; }
    
    public final boolean isCOMMA_SYMBOL() { return false; }
    
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    
    public final boolean isDO_KEYWORD() { return false; }
    
    public final boolean isCOLON() { return false; }
    
    public final boolean isBACKDROP_KEYWORD() { return false; }
    
    public final boolean isSTART_KEYWORD() { return false; }
    
    public final boolean isPAUSE_KEYWORD() { return false; }
    
    public final boolean isLET_KEYWORD() { return false; }
    
    public final boolean isFOREVER_KEYWORD() { return false; }
    
    public final boolean isEXSPACE_KEYWORD() { return false; }
    
    public final boolean isUNTIL_KEYWORD() { return false; }
    
    public final boolean isCLICKED_KEYWORD() { return false; }
    
    public final boolean isSTRING() { return false; }
    
    public final boolean isSTAR_SYMBOL() { return false; }
    
    public final boolean isLEFT_TRIANGLE() { return false; }
    
    public final boolean isAT_SYMBOL() { return false; }
    
    public final boolean isFULL_STOP_SYMBOL() { return false; }
    
    public final boolean isMESSAGE_KEYWORD() { return false; }
    
    public final boolean isSLASH_SYMBOL() { return false; }

    //==============================================================================
    //==============================================================================
    // Constructor
    //==============================================================================
    //==============================================================================
    
    public TRIPPLE_DOTTokenImpl( int lineNumber, int characterNumber ) {
      // The position is stored as given, with no range check. Negative or zero values are kept
      // unchanged and show up again in getLineNumber, getCharacterNumber and toString.
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    
  } //TRIPPLE_DOTTokenImpl()
  
  //==================================================================================
  //==================================================================================
  //==================================================================================
  //==================================================================================
  
  public static final class PAUSE_KEYWORDTokenImpl   implements GJavaToken   {

    //==============================================================================
    //==============================================================================
    // Attributes
    //==============================================================================
    //==============================================================================
    
    private final int lineNumber_;
    
    private final int characterNumber_;
    
    //==============================================================================
    //==============================================================================
    // Token properties
    //==============================================================================
    //==============================================================================

    public final int getLineNumber() { return this.lineNumber_; }
    
    /**
     * This returns the constructor argument unchanged. Its counting base is decided by the code
     * that creates the token.
     */
    public final int getCharacterNumber() { return this.characterNumber_; }
    
    /**
     * This returns null, not an empty array, as in the TRIPPLE_DOT class. Callers must check for
     * null before iterating.
     */
    public final BaseToken[] getArrayElements() { return null; }
    
    /**
     * This token has no numeric value, so this and the long, double and boolean getters return
     * zero or false. Check the type predicates before reading them.
     */
    public final int getIntValue() { return 0; }
    
    public final long getLongValue() { return 0; }
    
    /**
     * The text is a fixed literal, so every PAUSE_KEYWORD instance returns the same lowercase
     * word, whatever the input looked like. When the token is used as an identifier through isID,
     * this is the name a caller will get.
     */
    public final String getStringValue() { return "pause"; }
    
    public final boolean getBooleanValue() { return false; }
    
    public final double getDoubleValue() { return 0.0D; }
    
    public final String toString() { return "PAUSE_KEYWORD line "+lineNumber_+"  "+characterNumber_; }

    //==============================================================================
    //==============================================================================
    // Token types
    //==============================================================================
    //==============================================================================
    
    public final boolean isNEW_KEYWORD() { return false; }
    
    public final boolean isRIGHT_TRIANGLE() { return false; }
    
    public final boolean isOP_ASSIGN_SYMBOL() { return false; }
    
    public final boolean isWEAK_KEYWORD() { return false; }
    
    public final boolean isCLONED_KEYWORD() { return false; }
    
    public final boolean isRIGHT_SQUARE() { return false; }
    
    public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
    
    public final boolean isLEFT_ROUND() { return false; }
    
    public final boolean isDOLLAR_SYMBOL() { return false; }
    
    public final boolean isUNKNOWN_KEYWORD() { return false; }
    
    public final boolean isLONG_INT() { return false; }
    
    /**
     * This is one of two predicates that return true for this class, the other being
     * isPAUSE_KEYWORD. A "pause" token therefore also passes as an identifier. Code that branches
     * on isID before checking for the keyword will take the identifier path, so the order of those
     * checks decides how "pause" is read.
     */
    public final boolean isID() { return true; }
    
    public final boolean isELSE_KEYWORD() { return false; }
    
    public final boolean isINTEGER() { return false; }
    
    public final boolean isFLAG_KEYWORD() { return false; }
    
    public final boolean isFAIL_KEYWORD() { return false; }
    
    public final boolean isFOUND_KEYWORD() { return false; }
    
    public final boolean isLIST_KEYWORD() { return false; }
    
    public final boolean isQUESTION_MARK_SYMBOL() { return false; }
    
    public final boolean isLEFT_CURLY() { return false; }
    
    public final boolean isVAR_KEYWORD() { return false; }
    
    public final boolean isIMPORT_KEYWORD() { return false; }
    
    public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
    
    public final boolean isRIGHT_CURLY() { return false; }
    
    public final boolean isSLOPPY_KEYWORD() { return false; }
    
    public final boolean isLEFT_SQUARE() { return false; }
    
    public final boolean isSTRONG_KEYWORD() { return false; }
    
    public final boolean isBOOLEAN() { return false; }
    
    public final boolean isOR_SYMBOL() { return false; }
    
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    
    public final boolean isKEY_KEYWORD() { return false; }
    
    public final boolean isACTION_KEYWORD() { return false; }
    
    public final boolean isGOTO_KEYWORD() { return false; }
    
    public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
    
    public final boolean isTHEN_KEYWORD() { return false; }
    
    public final boolean isCLIENT_KEYWORD() { return false; }
    
    public final boolean isSERVER_KEYWORD() { return false; }
    
    public final boolean isRIGHT_ROUND() { return false; }
    
    public final boolean isNET_KEYWORD() { return false; }
    
    public final boolean isLOUDNESS_KEYWORD() { return false; }
    
    public final boolean isMINUS_SYMBOL() { return false; }
    
    public final boolean isSEMI_COLON_SYMBOL() { return false; }
    
    public final boolean isAPP_KEYWORD() { return false; }
    
    public final boolean isBREAK_KEYWORD() { return false; }
    
    public final boolean isERROR_VARIABLE() { return false; }
    
    public final boolean isON_KEYWORD() { return false; }
    
    public final boolean isTRACK_KEYWORD() { return false; }
    
    public final boolean isPLUS_SYMBOL() { return false; }
    
    public final boolean isDELETE_KEYWORD() { return false; }
    
    public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
    
    public final boolean isREPEAT_KEYWORD() { return false; }
    
    public final boolean isCHAR() { return false; }
    
    public final boolean isLOST_KEYWORD() { return false; }
    
    public final boolean isIF_KEYWORD() { return false; }
    
    public final boolean isOPERATION_SYMBOL() { return false; }
    
    public final boolean isHALT_KEYWORD() { return false; }
    
    public final boolean isYIELD_KEYWORD() { return false; }
    
    public final boolean isBROADCAST_KEYWORD() { return false; }
    
    public final boolean isASSIGNMENT() { return false; }
    
    public final boolean isTIMER_KEYWORD() { return false; }
    
    public final boolean isBLOCK_KEYWORD() { return false; }
    
    public final boolean isDOUBLE() { return false; }
    
    public final boolean isWHILE_KEYWORD() { return false; }
    
    public final boolean isPUBLIC_KEYWORD() { return false; }
    
    public final boolean isAMPERSAND_SYMBOL() { return false; }
    
    public final boolean isTRIPPLE_DOT() { return false; }
    
    public final boolean isCOMMA_SYMBOL() { return false; }
    
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    
    public final boolean isDO_KEYWORD() { return false; }
    
    public final boolean isCOLON() { return false; }
    
    public final boolean isBACKDROP_KEYWORD() { return false; }
    
    public final boolean isSTART_KEYWORD() { return false; }
    
    /**
     * This is the token's own type predicate. Unlike the TRIPPLE_DOT class, it is not the only
     * true answer here, because isID also returns true.
     */
    public final boolean isPAUSE_KEYWORD() { return true; }
    
    public final boolean isLET_KEYWORD() { return false; }
    
    public final boolean isFOREVER_KEYWORD() { return false; }
    
    public final boolean isEXSPACE_KEYWORD() { return false; }
    
    public final boolean isUNTIL_KEYWORD() { return false; }
    
    public final boolean isCLICKED_KEYWORD() { return false; }
    
    public final boolean isSTRING() { return false; }
    
    public final boolean isSTAR_SYMBOL() { return false; }
    
    public final boolean isLEFT_TRIANGLE() { return false; }
    
    public final boolean isAT_SYMBOL() { return false; }
    
    public final boolean isFULL_STOP_SYMBOL() { return false; }
    
    public final boolean isMESSAGE_KEYWORD() { return false; }
    
    public final boolean isSLASH_SYMBOL() { return false; }

    //==============================================================================
    //==============================================================================
    // Constructor
    //==============================================================================
    //==============================================================================
    
    public PAUSE_KEYWORDTokenImpl( int lineNumber, int characterNumber ) {
      // As in the TRIPPLE_DOT class, any int is accepted for either position and stored without a
      // check.
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    
  }
    
    


/**
 * Token for the break keyword. The position is fixed at construction and every other answer is
 * constant, so an instance never changes after it is built.
 */
public static final class BREAK_KEYWORDTokenImpl implements GJavaToken{
		private final int lineNumber_;
		private final int characterNumber_;
		
		/**
		 * Neither number is range-checked, so zero or negative values are stored and reported
		 * unchanged.
		 */
		public BREAK_KEYWORDTokenImpl(int lineNumber, int characterNumber){
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
		
		public final int getLineNumber(){return lineNumber_;}
		public final int getCharacterNumber(){return characterNumber_;}
		/**
		 * A keyword has no nested elements, so this returns null rather than an empty array. A
		 * caller that loops over the result must check for null first.
		 */
		public final BaseToken[] getArrayElements() {return null;}
		/**
		 * A keyword carries no literal, so the numeric and boolean getters give fixed defaults: 0,
		 * 0L, false and 0.0. Only getStringValue returns token data.
		 */
		public final int getIntValue() {return 0;}
		public final long getLongValue() {return 0L;}
		/**
		 * The keyword text is a constant, the same for every instance whatever its position.
		 */
		public final String getStringValue() {return "break";} 
		public final boolean getBooleanValue() {return false;}
		public final double getDoubleValue() {return 0.0D;}

		public final String toString(){
            return "BREAK_KEYWORD line " + lineNumber_ + "  "+ characterNumber_ ;
        }

		public final boolean isNEW_KEYWORD(){return false;}
		public final boolean isRIGHT_TRIANGLE(){return false;}
		public final boolean isOP_ASSIGN_SYMBOL(){return false;}
		public final boolean isWEAK_KEYWORD(){return false;}
		public final boolean isCLONED_KEYWORD(){return false;}
		public final boolean isRIGHT_SQUARE(){return false;}
		public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
		public final boolean isLEFT_ROUND(){return false;}
		public final boolean isDOLLAR_SYMBOL(){return false;}
		public final boolean isUNKNOWN_KEYWORD(){return false;}
		public final boolean isLONG_INT(){return false;}
		public final boolean isID(){return false;}
		public final boolean isELSE_KEYWORD(){return false;}
		public final boolean isINTEGER(){return false;}
		public final boolean isFLAG_KEYWORD(){return false;}
		public final boolean isFAIL_KEYWORD(){return false;}
		public final boolean isFOUND_KEYWORD(){return false;}
		public final boolean isLIST_KEYWORD(){return false;}
		public final boolean isQUESTION_MARK_SYMBOL(){return false;}
		public final boolean isLEFT_CURLY(){return false;}
		public final boolean isVAR_KEYWORD(){return false;}
		public final boolean isIMPORT_KEYWORD(){return false;}
		public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
		public final boolean isRIGHT_CURLY(){return false;}
		public final boolean isSLOPPY_KEYWORD(){return false;}
		public final boolean isLEFT_SQUARE(){return false;}
		public final boolean isSTRONG_KEYWORD(){return false;}
		public final boolean isBOOLEAN(){return false;}
		public final boolean isOR_SYMBOL(){return false;}
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		public final boolean isKEY_KEYWORD(){return false;}
		public final boolean isACTION_KEYWORD(){return false;}
		public final boolean isGOTO_KEYWORD(){return false;}
		public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
		public final boolean isTHEN_KEYWORD(){return false;}
		public final boolean isCLIENT_KEYWORD(){return false;}
		public final boolean isSERVER_KEYWORD(){return false;}
		public final boolean isRIGHT_ROUND(){return false;}
		public final boolean isNET_KEYWORD(){return false;}
		public final boolean isLOUDNESS_KEYWORD(){return false;}
		public final boolean isMINUS_SYMBOL(){return false;}
		public final boolean isSEMI_COLON_SYMBOL(){return false;}
		public final boolean isAPP_KEYWORD(){return false;}
		/**
		 * This is the only type test in the class that answers true, so callers can branch on it
		 * alone. A kind added to GJavaToken needs a matching method here, returning false, or this
		 * class no longer compiles.
		 */
		public final boolean isBREAK_KEYWORD(){return true;}
		public final boolean isERROR_VARIABLE(){return false;}
		public final boolean isON_KEYWORD(){return false;}
		public final boolean isTRACK_KEYWORD(){return false;}
		public final boolean isPLUS_SYMBOL(){return false;}
		public final boolean isDELETE_KEYWORD(){return false;}
		public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
		public final boolean isREPEAT_KEYWORD(){return false;}
		public final boolean isCHAR(){return false;}
		public final boolean isLOST_KEYWORD(){return false;}
		public final boolean isIF_KEYWORD(){return false;}
		public final boolean isOPERATION_SYMBOL(){return false;}
		public final boolean isHALT_KEYWORD(){return false;}
		public final boolean isYIELD_KEYWORD(){return false;}
		public final boolean isBROADCAST_KEYWORD(){return false;}
		public final boolean isASSIGNMENT(){return false;}
		public final boolean isTIMER_KEYWORD(){return false;}
		public final boolean isBLOCK_KEYWORD(){return false;}
		public final boolean isDOUBLE(){return false;}
		public final boolean isWHILE_KEYWORD(){return false;}
		public final boolean isPUBLIC_KEYWORD(){return false;}
		public final boolean isAMPERSAND_SYMBOL(){return false;}
		public final boolean isTRIPPLE_DOT(){return false;}
		public final boolean isCOMMA_SYMBOL(){return false;}
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		public final boolean isDO_KEYWORD(){return false;}
		public final boolean isCOLON(){return false;}
		public final boolean isBACKDROP_KEYWORD(){return false;}
		public final boolean isSTART_KEYWORD(){return false;}
		public final boolean isPAUSE_KEYWORD(){return false;}
		public final boolean isLET_KEYWORD(){return false;}
		public final boolean isFOREVER_KEYWORD(){return false;}
		public final boolean isEXSPACE_KEYWORD(){return false;}
		public final boolean isUNTIL_KEYWORD(){return false;}
		public final boolean isCLICKED_KEYWORD(){return false;}
		public final boolean isSTRING(){return false;}
		public final boolean isSTAR_SYMBOL(){return false;}
		public final boolean isLEFT_TRIANGLE(){return false;}
		public final boolean isAT_SYMBOL(){return false;}
		public final boolean isFULL_STOP_SYMBOL(){return false;}
		public final boolean isMESSAGE_KEYWORD(){return false;}
		public final boolean isSLASH_SYMBOL(){return false;}
	}

	/**
	 * Token for the halt keyword. The position is fixed at construction and every other answer is
	 * constant, so an instance never changes after it is built.
	 */
	public static final class HALT_KEYWORDTokenImpl implements GJavaToken{
		private final int lineNumber_;
		private final int characterNumber_;
		
		/**
		 * Neither number is range-checked, so zero or negative values are stored and reported
		 * unchanged.
		 */
		public HALT_KEYWORDTokenImpl(int lineNumber, int characterNumber){
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
		
		public final int getLineNumber(){return lineNumber_;}
		public final int getCharacterNumber(){return characterNumber_;}
		/**
		 * A keyword has no nested elements, so this returns null rather than an empty array.
		 * Callers must check for null before looping.
		 */
		public final BaseToken[] getArrayElements() {return null;}
		/**
		 * A keyword carries no literal, so these getters give fixed defaults: 0, 0L, false and
		 * 0.0. Only getStringValue returns token data.
		 */
		public final int getIntValue() {return 0;}
		public final long getLongValue() {return 0L;}
		/**
		 * The keyword text is a constant, shared by every instance whatever its position.
		 */
		public final String getStringValue() {return "halt";} 
		public final boolean getBooleanValue() {return false;}
		public final double getDoubleValue() {return 0.0D;}

		public final String toString(){
            return "HALT_KEYWORD line " + lineNumber_ + "  "+ characterNumber_ ;
        }

		public final boolean isNEW_KEYWORD(){return false;}
		public final boolean isRIGHT_TRIANGLE(){return false;}
		public final boolean isOP_ASSIGN_SYMBOL(){return false;}
		public final boolean isWEAK_KEYWORD(){return false;}
		public final boolean isCLONED_KEYWORD(){return false;}
		public final boolean isRIGHT_SQUARE(){return false;}
		public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
		public final boolean isLEFT_ROUND(){return false;}
		public final boolean isDOLLAR_SYMBOL(){return false;}
		public final boolean isUNKNOWN_KEYWORD(){return false;}
		public final boolean isLONG_INT(){return false;}
		public final boolean isID(){return false;}
		public final boolean isELSE_KEYWORD(){return false;}
		public final boolean isINTEGER(){return false;}
		public final boolean isFLAG_KEYWORD(){return false;}
		public final boolean isFAIL_KEYWORD(){return false;}
		public final boolean isFOUND_KEYWORD(){return false;}
		public final boolean isLIST_KEYWORD(){return false;}
		public final boolean isQUESTION_MARK_SYMBOL(){return false;}
		public final boolean isLEFT_CURLY(){return false;}
		public final boolean isVAR_KEYWORD(){return false;}
		public final boolean isIMPORT_KEYWORD(){return false;}
		public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
		public final boolean isRIGHT_CURLY(){return false;}
		public final boolean isSLOPPY_KEYWORD(){return false;}
		public final boolean isLEFT_SQUARE(){return false;}
		public final boolean isSTRONG_KEYWORD(){return false;}
		public final boolean isBOOLEAN(){return false;}
		public final boolean isOR_SYMBOL(){return false;}
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		public final boolean isKEY_KEYWORD(){return false;}
		public final boolean isACTION_KEYWORD(){return false;}
		public final boolean isGOTO_KEYWORD(){return false;}
		public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
		public final boolean isTHEN_KEYWORD(){return false;}
		public final boolean isCLIENT_KEYWORD(){return false;}
		public final boolean isSERVER_KEYWORD(){return false;}
		public final boolean isRIGHT_ROUND(){return false;}
		public final boolean isNET_KEYWORD(){return false;}
		public final boolean isLOUDNESS_KEYWORD(){return false;}
		public final boolean isMINUS_SYMBOL(){return false;}
		public final boolean isSEMI_COLON_SYMBOL(){return false;}
		public final boolean isAPP_KEYWORD(){return false;}
		public final boolean isBREAK_KEYWORD(){return false;}
		public final boolean isERROR_VARIABLE(){return false;}
		public final boolean isON_KEYWORD(){return false;}
		public final boolean isTRACK_KEYWORD(){return false;}
		public final boolean isPLUS_SYMBOL(){return false;}
		public final boolean isDELETE_KEYWORD(){return false;}
		public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
		public final boolean isREPEAT_KEYWORD(){return false;}
		public final boolean isCHAR(){return false;}
		public final boolean isLOST_KEYWORD(){return false;}
		public final boolean isIF_KEYWORD(){return false;}
		public final boolean isOPERATION_SYMBOL(){return false;}
		/**
		 * This is the only type test in the class that answers true. Any kind added to GJavaToken
		 * must also be added here, returning false, to keep the class compiling.
		 */
		public final boolean isHALT_KEYWORD(){return true;}
		public final boolean isYIELD_KEYWORD(){return false;}
		public final boolean isBROADCAST_KEYWORD(){return false;}
		public final boolean isASSIGNMENT(){return false;}
		public final boolean isTIMER_KEYWORD(){return false;}
		public final boolean isBLOCK_KEYWORD(){return false;}
		public final boolean isDOUBLE(){return false;}
		public final boolean isWHILE_KEYWORD(){return false;}
		public final boolean isPUBLIC_KEYWORD(){return false;}
		public final boolean isAMPERSAND_SYMBOL(){return false;}
		public final boolean isTRIPPLE_DOT(){return false;}
		public final boolean isCOMMA_SYMBOL(){return false;}
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		public final boolean isDO_KEYWORD(){return false;}
		public final boolean isCOLON(){return false;}
		public final boolean isBACKDROP_KEYWORD(){return false;}
		public final boolean isSTART_KEYWORD(){return false;}
		public final boolean isPAUSE_KEYWORD(){return false;}
		public final boolean isLET_KEYWORD(){return false;}
		public final boolean isFOREVER_KEYWORD(){return false;}
		public final boolean isEXSPACE_KEYWORD(){return false;}
		public final boolean isUNTIL_KEYWORD(){return false;}
		public final boolean isCLICKED_KEYWORD(){return false;}
		public final boolean isSTRING(){return false;}
		public final boolean isSTAR_SYMBOL(){return false;}
		public final boolean isLEFT_TRIANGLE(){return false;}
		public final boolean isAT_SYMBOL(){return false;}
		public final boolean isFULL_STOP_SYMBOL(){return false;}
		public final boolean isMESSAGE_KEYWORD(){return false;}
		public final boolean isSLASH_SYMBOL(){return false;}
	}

// Token for the "weak" keyword, which also counts as an identifier
public static final class WEAK_KEYWORDTokenImpl
implements GJavaToken
{
  /**
   * Both position fields are final, so a token's position cannot change after construction.
   */
  private final int lineNumber_;
  private final int characterNumber_;
  
  
  /**
   * Positions are stored exactly as given. Nothing checks their range, so zero or negative values
   * pass through unchanged.
   */
  public WEAK_KEYWORDTokenImpl( final int lineNumber, final int characterNumber )
  { 
    lineNumber_       = lineNumber;
    characterNumber_  = characterNumber;
  }
  
  @ Override
  public final int getLineNumber()
  { return lineNumber_;
  }
  
  @ Override
  public final int getCharacterNumber()
  { return characterNumber_;
  }
  
  /**
   * A keyword token has no elements, and this returns null rather than an empty array. Callers
   * must test for null before iterating.
   */
  @ Override
  public final BaseToken[] getArrayElements()
  { return null;
  }
  
  /**
   * The numeric and boolean getters have no meaning for a keyword. They return 0 or false, which
   * cannot be told apart from a real literal zero or false, so check the kind predicates before
   * reading them.
   */
  @ Override
  public final int getIntValue()
  { return 0;
  }
  
  @ Override
  public final long getLongValue()
  { return 0;
  }
  
  /**
   * This is a fixed value, not a copy of the source text. It is the name a caller gets when it
   * treats this token as an identifier.
   */
  @ Override
  public final String getStringValue()
  { return "weak";
  }
  
  @ Override
  public final boolean getBooleanValue()
  { return false;
  }
  
  @ Override
  public final double getDoubleValue()
  { return 0;
  }
  
  @ Override
  public final String toString()
  { return "WEAK_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
  }
  @ Override
  public final boolean isNEW_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_TRIANGLE()
  { return false;
  }
  @ Override
  public final boolean isOP_ASSIGN_SYMBOL()
  { return false;
  }
  /**
   * This is the only keyword predicate that answers true for this class. Every other keyword and
   * symbol predicate answers false.
   */
  @ Override
  public final boolean isWEAK_KEYWORD()
  { return true;
  }
  @ Override
  public final boolean isCLONED_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_SQUARE()
  { return false;
  }
  @ Override
  public final boolean isEXCLAMATION_MARK_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLEFT_ROUND()
  { return false;
  }
  @ Override
  public final boolean isDOLLAR_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isUNKNOWN_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLONG_INT()
  { return false;
  }
  /**
   * This also answers true, so two predicates hold at once for the same token. Code that tests
   * isID before isWEAK_KEYWORD takes "weak" as a plain name. Code that tests the keyword first
   * sees the keyword. The order of those checks decides which reading wins.
   */
  @ Override
  public final boolean isID()
  { return true;
  }
  @ Override
  public final boolean isELSE_KEYWORD()
  { return false;
  }
  /**
   * The literal predicates (integer, long, double, char, string, boolean) all answer false. The 0
   * and false values above therefore never describe a literal.
   */
  @ Override
  public final boolean isINTEGER()
  { return false;
  }
  @ Override
  public final boolean isFLAG_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isFAIL_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isFOUND_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLIST_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isQUESTION_MARK_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLEFT_CURLY()
  { return false;
  }
  @ Override
  public final boolean isVAR_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isIMPORT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isMESSY_ASSIGN_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_CURLY()
  { return false;
  }
  @ Override
  public final boolean isSLOPPY_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLEFT_SQUARE()
  { return false;
  }
  @ Override
  public final boolean isSTRONG_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isBOOLEAN()
  { return false;
  }
  @ Override
  public final boolean isOR_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isKEY_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isACTION_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isGOTO_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isDOUBLE_PLUS_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isTHEN_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCLIENT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSERVER_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_ROUND()
  { return false;
  }
  @ Override
  public final boolean isNET_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLOUDNESS_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isMINUS_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isSEMI_COLON_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isAPP_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isBREAK_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isERROR_VARIABLE()
  { return false;
  }
  @ Override
  public final boolean isON_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isTRACK_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isPLUS_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isDELETE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCONSTRUCTOR_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isREPEAT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCHAR()
  { return false;
  }
  @ Override
  public final boolean isLOST_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isIF_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isOPERATION_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isHALT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isYIELD_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isBROADCAST_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isASSIGNMENT()
  { return false;
  }
  @ Override
  public final boolean isTIMER_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isBLOCK_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isDOUBLE()
  { return false;
  }
  @ Override
  public final boolean isWHILE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isPUBLIC_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isAMPERSAND_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isTRIPPLE_DOT()
  { return false;
  }
  @ Override
  public final boolean isCOMMA_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isDO_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCOLON()
  { return false;
  }
  @ Override
  public final boolean isBACKDROP_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSTART_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isPAUSE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLET_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isFOREVER_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isEXSPACE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isUNTIL_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCLICKED_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSTRING()
  { return false;
  }
  @ Override
  public final boolean isSTAR_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLEFT_TRIANGLE()
  { return false;
  }
  @ Override
  public final boolean isAT_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isFULL_STOP_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isMESSAGE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSLASH_SYMBOL()
  { return false;
  }
 
}

// Token for the "strong" keyword, which also counts as an identifier
public static final class STRONG_KEYWORDTokenImpl
implements GJavaToken
{
  /**
   * Same position rules as the weak token: final, stored as given, no range check.
   */
  private final int lineNumber_;
  private final int characterNumber_;
  
  
  public STRONG_KEYWORDTokenImpl( final int lineNumber, final int characterNumber )
  { 
    lineNumber_       = lineNumber;
    characterNumber_  = characterNumber;
  }
  
  @ Override
  public final int getLineNumber()
  { return lineNumber_;
  }
  
  @ Override
  public final int getCharacterNumber()
  { return characterNumber_;
  }
  
  /**
   * Null, not an empty array, as for the weak token. Callers must check before iterating.
   */
  @ Override
  public final BaseToken[] getArrayElements()
  { return null;
  }
  
  /**
   * The numeric and boolean getters return 0 or false regardless of the source, so read the kind
   * predicates first.
   */
  @ Override
  public final int getIntValue()
  { return 0;
  }
  
  @ Override
  public final long getLongValue()
  { return 0;
  }
  
  /**
   * This is a fixed name, independent of the source text. It is what an identifier-expecting
   * caller receives.
   */
  @ Override
  public final String getStringValue()
  { return "strong";
  }
  
  @ Override
  public final boolean getBooleanValue()
  { return false;
  }
  
  @ Override
  public final double getDoubleValue()
  { return 0;
  }
  
  @ Override
  public final String toString()
  { return "STRONG_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
  }
  @ Override
  public final boolean isNEW_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_TRIANGLE()
  { return false;
  }
  @ Override
  public final boolean isOP_ASSIGN_SYMBOL()
  { return false;
  }
  /**
   * This must stay false. The weak and strong tokens differ only in which of these two predicates
   * answers true, plus their fixed string value.
   */
  @ Override
  public final boolean isWEAK_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCLONED_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_SQUARE()
  { return false;
  }
  @ Override
  public final boolean isEXCLAMATION_MARK_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLEFT_ROUND()
  { return false;
  }
  @ Override
  public final boolean isDOLLAR_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isUNKNOWN_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLONG_INT()
  { return false;
  }
  /**
   * As with the weak token, this keyword also answers true as an identifier. Which meaning applies
   * depends on whether a caller tests isID or isSTRONG_KEYWORD first.
   */
  @ Override
  public final boolean isID()
  { return true;
  }
  @ Override
  public final boolean isELSE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isINTEGER()
  { return false;
  }
  @ Override
  public final boolean isFLAG_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isFAIL_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isFOUND_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLIST_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isQUESTION_MARK_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLEFT_CURLY()
  { return false;
  }
  @ Override
  public final boolean isVAR_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isIMPORT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isMESSY_ASSIGN_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_CURLY()
  { return false;
  }
  @ Override
  public final boolean isSLOPPY_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLEFT_SQUARE()
  { return false;
  }
  /**
   * This is the only keyword predicate that answers true for this class. All the others, including
   * isWEAK_KEYWORD, answer false.
   */
  @ Override
  public final boolean isSTRONG_KEYWORD()
  { return true;
  }
  @ Override
  public final boolean isBOOLEAN()
  { return false;
  }
  @ Override
  public final boolean isOR_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isKEY_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isACTION_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isGOTO_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isDOUBLE_PLUS_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isTHEN_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCLIENT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSERVER_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_ROUND()
  { return false;
  }
  @ Override
  public final boolean isNET_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLOUDNESS_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isMINUS_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isSEMI_COLON_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isAPP_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isBREAK_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isERROR_VARIABLE()
  { return false;
  }
  @ Override
  public final boolean isON_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isTRACK_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isPLUS_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isDELETE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCONSTRUCTOR_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isREPEAT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCHAR()
  { return false;
  }
  @ Override
  public final boolean isLOST_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isIF_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isOPERATION_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isHALT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isYIELD_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isBROADCAST_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isASSIGNMENT()
  { return false;
  }
  @ Override
  public final boolean isTIMER_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isBLOCK_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isDOUBLE()
  { return false;
  }
  @ Override
  public final boolean isWHILE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isPUBLIC_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isAMPERSAND_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isTRIPPLE_DOT()
  { return false;
  }
  @ Override
  public final boolean isCOMMA_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isDO_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCOLON()
  { return false;
  }
  @ Override
  public final boolean isBACKDROP_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSTART_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isPAUSE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLET_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isFOREVER_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isEXSPACE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isUNTIL_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCLICKED_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSTRING()
  { return false;
  }
  @ Override
  public final boolean isSTAR_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLEFT_TRIANGLE()
  { return false;
  }
  @ Override
  public final boolean isAT_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isFULL_STOP_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isMESSAGE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSLASH_SYMBOL()
  { return false;
  }
 
}


    /**
     * Immutable token for the ERROR_VARIABLE kind. Only the position differs between instances;
     * everything else is constant. Every predicate of GJavaToken is written out here, so a kind
     * added to that interface needs a method in each of these classes.
     */
    public static final class ERROR_VARIABLETokenImpl implements GJavaToken {

        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * The position is stored exactly as passed, with no range check, so zero or negative
         * values come back unchanged from the getters and from toString.
         */
        public ERROR_VARIABLETokenImpl(int lineNumber, int charNumber){
            lineNumber_ = lineNumber;
            characterNumber_ = charNumber;
        }

        public final int getLineNumber(){
            return lineNumber_;
        }

        public final int getCharacterNumber(){
            return characterNumber_;
        }

        /**
         * Returns null rather than an empty array, so callers must check for null before reading
         * elements from a token that is not an array.
         */
        public final BaseToken[] getArrayElements(){
            return null;
        }

        /**
         * The numeric getters return zero and getBooleanValue returns false. This token carries no
         * value, so a zero here cannot be told apart from a literal zero without checking the kind
         * first.
         */
        public final int getIntValue(){
            return 0;
        }

        public final long getLongValue(){
            return 0L;
        }

        /**
         * The text is fixed for the kind and does not come from the scanned input, so every
         * ERROR_VARIABLE token reports "errorVar" wherever it occurred.
         */
        public final String getStringValue(){
            return "errorVar";
        }

        public final boolean getBooleanValue(){
            return false;
        }

        public final double getDoubleValue(){
            return 0D;
        }

        public final String toString(){
            return "ERROR_VARIABLE" + " line " + lineNumber_ + "  " + characterNumber_;
        }

        public final boolean isNEW_KEYWORD(){
            return false;
        }

        public final boolean isRIGHT_TRIANGLE(){
            return false;
        }

        public final boolean isOP_ASSIGN_SYMBOL(){
            return false;
        }

        public final boolean isWEAK_KEYWORD(){
            return false;
        }

        public final boolean isCLONED_KEYWORD(){
            return false;
        }

        public final boolean isRIGHT_SQUARE(){
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL(){
            return false;
        }

        public final boolean isLEFT_ROUND(){
            return false;
        }

        public final boolean isDOLLAR_SYMBOL(){
            return false;
        }

        public final boolean isUNKNOWN_KEYWORD(){
            return false;
        }

        public final boolean isLONG_INT(){
            return false;
        }

        /**
         * Unlike the broadcast keyword token, this token never counts as an identifier, so an
         * identifier check alone will not accept it.
         */
        public final boolean isID(){
            return false;
        }

        public final boolean isELSE_KEYWORD(){
            return false;
        }

        public final boolean isINTEGER(){
            return false;
        }

        public final boolean isFLAG_KEYWORD(){
            return false;
        }

        public final boolean isFAIL_KEYWORD(){
            return false;
        }

        public final boolean isFOUND_KEYWORD(){
            return false;
        }

        public final boolean isLIST_KEYWORD(){
            return false;
        }

        public final boolean isQUESTION_MARK_SYMBOL(){
            return false;
        }

        public final boolean isLEFT_CURLY(){
            return false;
        }

        public final boolean isVAR_KEYWORD(){
            return false;
        }

        public final boolean isIMPORT_KEYWORD(){
            return false;
        }

        public final boolean isMESSY_ASSIGN_SYMBOL(){
            return false;
        }

        public final boolean isRIGHT_CURLY(){
            return false;
        }

        public final boolean isSLOPPY_KEYWORD(){
            return false;
        }

        public final boolean isLEFT_SQUARE(){
            return false;
        }

        public final boolean isSTRONG_KEYWORD(){
            return false;
        }

        public final boolean isBOOLEAN(){
            return false;
        }

        public final boolean isOR_SYMBOL(){
            return false;
        }

        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){
            return false;
        }

        public final boolean isKEY_KEYWORD(){
            return false;
        }

        public final boolean isACTION_KEYWORD(){
            return false;
        }

        public final boolean isGOTO_KEYWORD(){
            return false;
        }

        public final boolean isDOUBLE_PLUS_SYMBOL(){
            return false;
        }

        public final boolean isTHEN_KEYWORD(){
            return false;
        }

        public final boolean isCLIENT_KEYWORD(){
            return false;
        }

        public final boolean isSERVER_KEYWORD(){
            return false;
        }

        public final boolean isRIGHT_ROUND(){
            return false;
        }

        public final boolean isNET_KEYWORD(){
            return false;
        }

        public final boolean isLOUDNESS_KEYWORD(){
            return false;
        }

        public final boolean isMINUS_SYMBOL(){
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL(){
            return false;
        }

        public final boolean isAPP_KEYWORD(){
            return false;
        }

        public final boolean isBREAK_KEYWORD(){
            return false;
        }

        /**
         * This is the only predicate that answers true for this class, so exactly one kind test
         * matches an ERROR_VARIABLE token.
         */
        public final boolean isERROR_VARIABLE(){
            return true;
        }

        public final boolean isON_KEYWORD(){
            return false;
        }

        public final boolean isTRACK_KEYWORD(){
            return false;
        }

        public final boolean isPLUS_SYMBOL(){
            return false;
        }

        public final boolean isDELETE_KEYWORD(){
            return false;
        }

        public final boolean isCONSTRUCTOR_KEYWORD(){
            return false;
        }

        public final boolean isREPEAT_KEYWORD(){
            return false;
        }

        public final boolean isCHAR(){
            return false;
        }

        public final boolean isLOST_KEYWORD(){
            return false;
        }

        public final boolean isIF_KEYWORD(){
            return false;
        }

        public final boolean isOPERATION_SYMBOL(){
            return false;
        }

        public final boolean isHALT_KEYWORD(){
            return false;
        }

        public final boolean isYIELD_KEYWORD(){
            return false;
        }

        public final boolean isBROADCAST_KEYWORD(){
            return false;
        }

        public final boolean isASSIGNMENT(){
            return false;
        }

        public final boolean isTIMER_KEYWORD(){
            return false;
        }

        public final boolean isBLOCK_KEYWORD(){
            return false;
        }

        public final boolean isDOUBLE(){
            return false;
        }

        public final boolean isWHILE_KEYWORD(){
            return false;
        }

        public final boolean isPUBLIC_KEYWORD(){
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL(){
            return false;
        }

        public final boolean isTRIPPLE_DOT(){
            return false;
        }

        public final boolean isCOMMA_SYMBOL(){
            return false;
        }

        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){
            return false;
        }

        public final boolean isDO_KEYWORD(){
            return false;
        }

        public final boolean isCOLON(){
            return false;
        }

        public final boolean isBACKDROP_KEYWORD(){
            return false;
        }

        public final boolean isSTART_KEYWORD(){
            return false;
        }

        public final boolean isPAUSE_KEYWORD(){
            return false;
        }

        public final boolean isLET_KEYWORD(){
            return false;
        }

        public final boolean isFOREVER_KEYWORD(){
            return false;
        }

        public final boolean isEXSPACE_KEYWORD(){
            return false;
        }

        public final boolean isUNTIL_KEYWORD(){
            return false;
        }

        public final boolean isCLICKED_KEYWORD(){
            return false;
        }

        public final boolean isSTRING(){
            return false;
        }

        public final boolean isSTAR_SYMBOL(){
            return false;
        }

        public final boolean isLEFT_TRIANGLE(){
            return false;
        }

        public final boolean isAT_SYMBOL(){
            return false;
        }

        public final boolean isFULL_STOP_SYMBOL(){
            return false;
        }

        public final boolean isMESSAGE_KEYWORD(){
            return false;
        }

        public final boolean isSLASH_SYMBOL(){
            return false;
        }

    }


    /**
     * Immutable token for the broadcast keyword. It differs from ERROR_VARIABLE only in its text,
     * its name in toString, and in answering true to both isBROADCAST_KEYWORD and isID.
     */
    public static final class BROADCAST_KEYWORDTokenImpl implements GJavaToken {

        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * The position is kept as given without checking. Both fields are final, so a token's
         * position cannot change after construction.
         */
        public BROADCAST_KEYWORDTokenImpl(int lineNumber, int charNumber){
            lineNumber_ = lineNumber;
            characterNumber_ = charNumber;
        }

        public final int getLineNumber(){
            return lineNumber_;
        }

        public final int getCharacterNumber(){
            return characterNumber_;
        }

        /**
         * As with ERROR_VARIABLE, this is null, not an empty array.
         */
        public final BaseToken[] getArrayElements(){
            return null;
        }

        /**
         * No value is carried, so the int, long and double getters all give zero regardless of
         * position.
         */
        public final int getIntValue(){
            return 0;
        }

        public final long getLongValue(){
            return 0L;
        }

        /**
         * Fixed keyword text, the same for every occurrence. Since isID is also true, code reading
         * an identifier's name from this token gets "broadcast".
         */
        public final String getStringValue(){
            return "broadcast";
        }

        public final boolean getBooleanValue(){
            return false;
        }

        public final double getDoubleValue(){
            return 0D;
        }

        public final String toString(){
            return "BROADCAST_KEYWORD" + " line " + lineNumber_ + "  " + characterNumber_;
        }

        public final boolean isNEW_KEYWORD(){
            return false;
        }

        public final boolean isRIGHT_TRIANGLE(){
            return false;
        }

        public final boolean isOP_ASSIGN_SYMBOL(){
            return false;
        }

        public final boolean isWEAK_KEYWORD(){
            return false;
        }

        public final boolean isCLONED_KEYWORD(){
            return false;
        }

        public final boolean isRIGHT_SQUARE(){
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL(){
            return false;
        }

        public final boolean isLEFT_ROUND(){
            return false;
        }

        public final boolean isDOLLAR_SYMBOL(){
            return false;
        }

        public final boolean isUNKNOWN_KEYWORD(){
            return false;
        }

        public final boolean isLONG_INT(){
            return false;
        }

        // This keyword also counts as an identifier
        public final boolean isID(){
            return true;
        }

        public final boolean isELSE_KEYWORD(){
            return false;
        }

        public final boolean isINTEGER(){
            return false;
        }

        public final boolean isFLAG_KEYWORD(){
            return false;
        }

        public final boolean isFAIL_KEYWORD(){
            return false;
        }

        public final boolean isFOUND_KEYWORD(){
            return false;
        }

        public final boolean isLIST_KEYWORD(){
            return false;
        }

        public final boolean isQUESTION_MARK_SYMBOL(){
            return false;
        }

        public final boolean isLEFT_CURLY(){
            return false;
        }

        public final boolean isVAR_KEYWORD(){
            return false;
        }

        public final boolean isIMPORT_KEYWORD(){
            return false;
        }

        public final boolean isMESSY_ASSIGN_SYMBOL(){
            return false;
        }

        public final boolean isRIGHT_CURLY(){
            return false;
        }

        public final boolean isSLOPPY_KEYWORD(){
            return false;
        }

        public final boolean isLEFT_SQUARE(){
            return false;
        }

        public final boolean isSTRONG_KEYWORD(){
            return false;
        }

        public final boolean isBOOLEAN(){
            return false;
        }

        public final boolean isOR_SYMBOL(){
            return false;
        }

        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){
            return false;
        }

        public final boolean isKEY_KEYWORD(){
            return false;
        }

        public final boolean isACTION_KEYWORD(){
            return false;
        }

        public final boolean isGOTO_KEYWORD(){
            return false;
        }

        public final boolean isDOUBLE_PLUS_SYMBOL(){
            return false;
        }

        public final boolean isTHEN_KEYWORD(){
            return false;
        }

        public final boolean isCLIENT_KEYWORD(){
            return false;
        }

        public final boolean isSERVER_KEYWORD(){
            return false;
        }

        public final boolean isRIGHT_ROUND(){
            return false;
        }

        public final boolean isNET_KEYWORD(){
            return false;
        }

        public final boolean isLOUDNESS_KEYWORD(){
            return false;
        }

        public final boolean isMINUS_SYMBOL(){
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL(){
            return false;
        }

        public final boolean isAPP_KEYWORD(){
            return false;
        }

        public final boolean isBREAK_KEYWORD(){
            return false;
        }

        public final boolean isERROR_VARIABLE(){
            return false;
        }

        public final boolean isON_KEYWORD(){
            return false;
        }

        public final boolean isTRACK_KEYWORD(){
            return false;
        }

        public final boolean isPLUS_SYMBOL(){
            return false;
        }

        public final boolean isDELETE_KEYWORD(){
            return false;
        }

        public final boolean isCONSTRUCTOR_KEYWORD(){
            return false;
        }

        public final boolean isREPEAT_KEYWORD(){
            return false;
        }

        public final boolean isCHAR(){
            return false;
        }

        public final boolean isLOST_KEYWORD(){
            return false;
        }

        public final boolean isIF_KEYWORD(){
            return false;
        }

        public final boolean isOPERATION_SYMBOL(){
            return false;
        }

        public final boolean isHALT_KEYWORD(){
            return false;
        }

        public final boolean isYIELD_KEYWORD(){
            return false;
        }

        /**
         * With isID, this is the second predicate that answers true here. Code that checks isID
         * before isBROADCAST_KEYWORD will treat this keyword as an identifier, so the order of
         * such checks decides which reading wins.
         */
        public final boolean isBROADCAST_KEYWORD(){
            return true;
        }

        public final boolean isASSIGNMENT(){
            return false;
        }

        public final boolean isTIMER_KEYWORD(){
            return false;
        }

        public final boolean isBLOCK_KEYWORD(){
            return false;
        }

        public final boolean isDOUBLE(){
            return false;
        }

        public final boolean isWHILE_KEYWORD(){
            return false;
        }

        public final boolean isPUBLIC_KEYWORD(){
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL(){
            return false;
        }

        public final boolean isTRIPPLE_DOT(){
            return false;
        }

        public final boolean isCOMMA_SYMBOL(){
            return false;
        }

        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){
            return false;
        }

        public final boolean isDO_KEYWORD(){
            return false;
        }

        public final boolean isCOLON(){
            return false;
        }

        public final boolean isBACKDROP_KEYWORD(){
            return false;
        }

        public final boolean isSTART_KEYWORD(){
            return false;
        }

        public final boolean isPAUSE_KEYWORD(){
            return false;
        }

        public final boolean isLET_KEYWORD(){
            return false;
        }

        public final boolean isFOREVER_KEYWORD(){
            return false;
        }

        public final boolean isEXSPACE_KEYWORD(){
            return false;
        }

        public final boolean isUNTIL_KEYWORD(){
            return false;
        }

        public final boolean isCLICKED_KEYWORD(){
            return false;
        }

        public final boolean isSTRING(){
            return false;
        }

        public final boolean isSTAR_SYMBOL(){
            return false;
        }

        public final boolean isLEFT_TRIANGLE(){
            return false;
        }

        public final boolean isAT_SYMBOL(){
            return false;
        }

        public final boolean isFULL_STOP_SYMBOL(){
            return false;
        }

        public final boolean isMESSAGE_KEYWORD(){
            return false;
        }

        public final boolean isSLASH_SYMBOL(){
            return false;
        }

    }

	/**
	 * Token for the "message" keyword. Of all the is-tests it answers true only to
	 * isMESSAGE_KEYWORD, so unlike the timer token it is never taken as an identifier.
	 */
	public final static class MESSAGE_KEYWORDTokenImpl implements GJavaToken {

	    private final int lineNumber_;
	    private final int characterNumber_;

		/**
		 * Only the source position is stored. Both values are kept as given, with no range check,
		 * and never change afterwards.
		 */
		public MESSAGE_KEYWORDTokenImpl(int line_number, int character_number) {
	        this.lineNumber_ = line_number; this.characterNumber_ = character_number;
	    }

		public final int getLineNumber() {return this.lineNumber_;}
	    public final int getCharacterNumber() {return this.characterNumber_;}
	    /**
	     * Returns null rather than an empty array, so a caller that walks array elements must
	     * null-check before reading the length.
	     */
	    public final BaseToken[] getArrayElements() {return null;}

	    /**
	     * A keyword carries no numeric or boolean payload. Every typed getter returns its type's
	     * zero value, so a zero here cannot tell a keyword from a literal zero; check the kind
	     * with the is-tests first.
	     */
	    public final int getIntValue() {return 0;}
	    public final long getLongValue() {return 0L;}
	    /**
	     * The keyword text is fixed, not taken from the input, so every message token yields the
	     * same string whatever its position.
	     */
	    public final String getStringValue() {return "message";}
	    public final boolean getBooleanValue() {return false;}
	    public final double getDoubleValue() {return 0.0D;}

	    /**
	     * Two spaces separate the line from the character number. Anything that parses this text
	     * depends on that exact layout.
	     */
	    public final String toString() {return "MESSAGE_KEYWORD line " + this.lineNumber_ + "  " + this.characterNumber_;}

		public final boolean isNEW_KEYWORD() {return false;}
		public final boolean isRIGHT_TRIANGLE() {return false;}
		public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		public final boolean isWEAK_KEYWORD() {return false;}
		public final boolean isCLONED_KEYWORD() {return false;}
		public final boolean isRIGHT_SQUARE() {return false;}
		public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		public final boolean isLEFT_ROUND() {return false;}
		public final boolean isDOLLAR_SYMBOL() {return false;}
		public final boolean isUNKNOWN_KEYWORD() {return false;}
		public final boolean isLONG_INT() {return false;}
		/**
		 * False here keeps "message" out of any place that asks only whether a token is an
		 * identifier.
		 */
		public final boolean isID() {return false;}
		public final boolean isELSE_KEYWORD() {return false;}
		public final boolean isINTEGER() {return false;}
		public final boolean isFLAG_KEYWORD() {return false;}
		public final boolean isFAIL_KEYWORD() {return false;}
		public final boolean isFOUND_KEYWORD() {return false;}
		public final boolean isLIST_KEYWORD() {return false;}
		public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		public final boolean isLEFT_CURLY() {return false;}
		public final boolean isVAR_KEYWORD() {return false;}
		public final boolean isIMPORT_KEYWORD() {return false;}
		public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		public final boolean isRIGHT_CURLY() {return false;}
		public final boolean isSLOPPY_KEYWORD() {return false;}
		public final boolean isLEFT_SQUARE() {return false;}
		public final boolean isSTRONG_KEYWORD() {return false;}
		public final boolean isBOOLEAN() {return false;}
		public final boolean isOR_SYMBOL() {return false;}
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isKEY_KEYWORD() {return false;}
		public final boolean isACTION_KEYWORD() {return false;}
		public final boolean isGOTO_KEYWORD() {return false;}
		public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		public final boolean isTHEN_KEYWORD() {return false;}
		public final boolean isCLIENT_KEYWORD() {return false;}
		public final boolean isSERVER_KEYWORD() {return false;}
		public final boolean isRIGHT_ROUND() {return false;}
		public final boolean isNET_KEYWORD() {return false;}
		public final boolean isLOUDNESS_KEYWORD() {return false;}
		public final boolean isMINUS_SYMBOL() {return false;}
		public final boolean isSEMI_COLON_SYMBOL() {return false;}
		public final boolean isAPP_KEYWORD() {return false;}
		public final boolean isBREAK_KEYWORD() {return false;}
		public final boolean isERROR_VARIABLE() {return false;}
		public final boolean isON_KEYWORD() {return false;}
		public final boolean isTRACK_KEYWORD() {return false;}
		public final boolean isPLUS_SYMBOL() {return false;}
		public final boolean isDELETE_KEYWORD() {return false;}
		public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		public final boolean isREPEAT_KEYWORD() {return false;}
		public final boolean isCHAR() {return false;}
		public final boolean isLOST_KEYWORD() {return false;}
		public final boolean isIF_KEYWORD() {return false;}
		public final boolean isOPERATION_SYMBOL() {return false;}
		public final boolean isHALT_KEYWORD() {return false;}
		public final boolean isYIELD_KEYWORD() {return false;}
		public final boolean isBROADCAST_KEYWORD() {return false;}
		public final boolean isASSIGNMENT() {return false;}
		public final boolean isTIMER_KEYWORD() {return false;}
		public final boolean isBLOCK_KEYWORD() {return false;}
		public final boolean isDOUBLE() {return false;}
		public final boolean isWHILE_KEYWORD() {return false;}
		public final boolean isPUBLIC_KEYWORD() {return false;}
		public final boolean isAMPERSAND_SYMBOL() {return false;}
		public final boolean isTRIPPLE_DOT() {return false;}
		public final boolean isCOMMA_SYMBOL() {return false;}
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isDO_KEYWORD() {return false;}
		public final boolean isCOLON() {return false;}
		public final boolean isBACKDROP_KEYWORD() {return false;}
		public final boolean isSTART_KEYWORD() {return false;}
		public final boolean isPAUSE_KEYWORD() {return false;}
		public final boolean isLET_KEYWORD() {return false;}
		public final boolean isFOREVER_KEYWORD() {return false;}
		public final boolean isEXSPACE_KEYWORD() {return false;}
		public final boolean isUNTIL_KEYWORD() {return false;}
		public final boolean isCLICKED_KEYWORD() {return false;}
		public final boolean isSTRING() {return false;}
		public final boolean isSTAR_SYMBOL() {return false;}
		public final boolean isLEFT_TRIANGLE() {return false;}
		public final boolean isAT_SYMBOL() {return false;}
		public final boolean isFULL_STOP_SYMBOL() {return false;}
		public final boolean isMESSAGE_KEYWORD() {return true;}
		public final boolean isSLASH_SYMBOL() {return false;}

	}

	/**
	 * Token for the "timer" keyword. Unlike the message token it answers true to two tests,
	 * isTIMER_KEYWORD and isID, so it can be matched either as that keyword or as a plain
	 * identifier.
	 */
	public final static class TIMER_KEYWORDTokenImpl implements GJavaToken {

	    private final int lineNumber_;
	    private final int characterNumber_;

		public TIMER_KEYWORDTokenImpl(int line_number, int character_number) {
	        this.lineNumber_ = line_number; this.characterNumber_ = character_number;
	    }

		public final int getLineNumber() {return this.lineNumber_;}
	    public final int getCharacterNumber() {return this.characterNumber_;}
	    /**
	     * As with the message token, this is null, not an empty array.
	     */
	    public final BaseToken[] getArrayElements() {return null;}

	    public final int getIntValue() {return 0;}
	    public final long getLongValue() {return 0L;}
	    /**
	     * Fixed keyword text. It is also what a caller reads when it treats this token as an
	     * identifier through isID, since the token stores no other name.
	     */
	    public final String getStringValue() {return "timer";}
	    public final boolean getBooleanValue() {return false;}
	    public final double getDoubleValue() {return 0.0D;}

	    public final String toString() {return "TIMER_KEYWORD line " + this.lineNumber_ + "  " + this.characterNumber_;}

		public final boolean isNEW_KEYWORD() {return false;}
		public final boolean isRIGHT_TRIANGLE() {return false;}
		public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		public final boolean isWEAK_KEYWORD() {return false;}
		public final boolean isCLONED_KEYWORD() {return false;}
		public final boolean isRIGHT_SQUARE() {return false;}
		public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		public final boolean isLEFT_ROUND() {return false;}
		public final boolean isDOLLAR_SYMBOL() {return false;}
		public final boolean isUNKNOWN_KEYWORD() {return false;}
		public final boolean isLONG_INT() {return false;}
		/**
		 * True together with isTIMER_KEYWORD. A check on isID alone therefore accepts "timer" as a
		 * name, so a keyword check meant to take priority must come before it. Setting this to
		 * false would stop "timer" from being used wherever an identifier is expected.
		 */
		public final boolean isID() {return true;}
		public final boolean isELSE_KEYWORD() {return false;}
		public final boolean isINTEGER() {return false;}
		public final boolean isFLAG_KEYWORD() {return false;}
		public final boolean isFAIL_KEYWORD() {return false;}
		public final boolean isFOUND_KEYWORD() {return false;}
		public final boolean isLIST_KEYWORD() {return false;}
		public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		public final boolean isLEFT_CURLY() {return false;}
		public final boolean isVAR_KEYWORD() {return false;}
		public final boolean isIMPORT_KEYWORD() {return false;}
		public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		public final boolean isRIGHT_CURLY() {return false;}
		public final boolean isSLOPPY_KEYWORD() {return false;}
		public final boolean isLEFT_SQUARE() {return false;}
		public final boolean isSTRONG_KEYWORD() {return false;}
		public final boolean isBOOLEAN() {return false;}
		public final boolean isOR_SYMBOL() {return false;}
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isKEY_KEYWORD() {return false;}
		public final boolean isACTION_KEYWORD() {return false;}
		public final boolean isGOTO_KEYWORD() {return false;}
		public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		public final boolean isTHEN_KEYWORD() {return false;}
		public final boolean isCLIENT_KEYWORD() {return false;}
		public final boolean isSERVER_KEYWORD() {return false;}
		public final boolean isRIGHT_ROUND() {return false;}
		public final boolean isNET_KEYWORD() {return false;}
		public final boolean isLOUDNESS_KEYWORD() {return false;}
		public final boolean isMINUS_SYMBOL() {return false;}
		public final boolean isSEMI_COLON_SYMBOL() {return false;}
		public final boolean isAPP_KEYWORD() {return false;}
		public final boolean isBREAK_KEYWORD() {return false;}
		public final boolean isERROR_VARIABLE() {return false;}
		public final boolean isON_KEYWORD() {return false;}
		public final boolean isTRACK_KEYWORD() {return false;}
		public final boolean isPLUS_SYMBOL() {return false;}
		public final boolean isDELETE_KEYWORD() {return false;}
		public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		public final boolean isREPEAT_KEYWORD() {return false;}
		public final boolean isCHAR() {return false;}
		public final boolean isLOST_KEYWORD() {return false;}
		public final boolean isIF_KEYWORD() {return false;}
		public final boolean isOPERATION_SYMBOL() {return false;}
		public final boolean isHALT_KEYWORD() {return false;}
		public final boolean isYIELD_KEYWORD() {return false;}
		public final boolean isBROADCAST_KEYWORD() {return false;}
		public final boolean isASSIGNMENT() {return false;}
		/**
		 * The only keyword test that is true for this class. Every other keyword and symbol test
		 * stays false, so the token matches no other keyword.
		 */
		public final boolean isTIMER_KEYWORD() {return true;}
		public final boolean isBLOCK_KEYWORD() {return false;}
		public final boolean isDOUBLE() {return false;}
		public final boolean isWHILE_KEYWORD() {return false;}
		public final boolean isPUBLIC_KEYWORD() {return false;}
		public final boolean isAMPERSAND_SYMBOL() {return false;}
		public final boolean isTRIPPLE_DOT() {return false;}
		public final boolean isCOMMA_SYMBOL() {return false;}
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isDO_KEYWORD() {return false;}
		public final boolean isCOLON() {return false;}
		public final boolean isBACKDROP_KEYWORD() {return false;}
		public final boolean isSTART_KEYWORD() {return false;}
		public final boolean isPAUSE_KEYWORD() {return false;}
		public final boolean isLET_KEYWORD() {return false;}
		public final boolean isFOREVER_KEYWORD() {return false;}
		public final boolean isEXSPACE_KEYWORD() {return false;}
		public final boolean isUNTIL_KEYWORD() {return false;}
		public final boolean isCLICKED_KEYWORD() {return false;}
		public final boolean isSTRING() {return false;}
		public final boolean isSTAR_SYMBOL() {return false;}
		public final boolean isLEFT_TRIANGLE() {return false;}
		public final boolean isAT_SYMBOL() {return false;}
		public final boolean isFULL_STOP_SYMBOL() {return false;}
		public final boolean isMESSAGE_KEYWORD() {return false;}
		public final boolean isSLASH_SYMBOL() {return false;}

	}
/**
 * Token for the keyword "loudness". It is immutable once built, so one instance may be shared
 * freely.
 */
public static final class LOUDNESS_KEYWORDTokenImpl implements GJavaToken{
private final int lineNumber_;
private final int characterNumber_;

/**
 * Both positions are stored exactly as passed. No range check is made, so zero or negative values
 * are kept as given and later reported unchanged.
 */
public LOUDNESS_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {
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
return null;
}

@Override
public final int getIntValue() {
return 0;
}

@Override
public final long getLongValue() {
return 0;
}

@Override
public final String getStringValue() {
return "loudness";
}

@Override
public final boolean getBooleanValue() {
return false;
}

@Override
public final double getDoubleValue() {
return 0.0D;
}

@Override
public final String toString() {
return "LOUDNESS_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
public final boolean isWEAK_KEYWORD() {
return false;
}

@Override
public final boolean isCLONED_KEYWORD() {
return false;
}

@Override
public final boolean isRIGHT_SQUARE() {
return false;
}

@Override
public final boolean isEXCLAMATION_MARK_SYMBOL() {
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
public final boolean isUNKNOWN_KEYWORD() {
return false;
}

@Override
public final boolean isLONG_INT() {
return false;
}

/**
 * Unlike the else token, this keyword token also answers true to isID(). Any check that accepts an
 * identifier will therefore also accept the word "loudness". Changing this to false changes which
 * inputs those checks take.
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
public final boolean isFLAG_KEYWORD() {
return false;
}

@Override
public final boolean isFAIL_KEYWORD() {
return false;
}

@Override
public final boolean isFOUND_KEYWORD() {
return false;
}

@Override
public final boolean isLIST_KEYWORD() {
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
public final boolean isRIGHT_CURLY() {
return false;
}

@Override
public final boolean isSLOPPY_KEYWORD() {
return false;
}

@Override
public final boolean isLEFT_SQUARE() {
return false;
}

@Override
public final boolean isSTRONG_KEYWORD() {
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
public final boolean isKEY_KEYWORD() {
return false;
}

@Override
public final boolean isACTION_KEYWORD() {
return false;
}

@Override
public final boolean isGOTO_KEYWORD() {
return false;
}

@Override
public final boolean isDOUBLE_PLUS_SYMBOL() {
return false;
}

@Override
public final boolean isTHEN_KEYWORD() {
return false;
}

@Override
public final boolean isCLIENT_KEYWORD() {
return false;
}

@Override
public final boolean isSERVER_KEYWORD() {
return false;
}

@Override
public final boolean isRIGHT_ROUND() {
return false;
}

@Override
public final boolean isNET_KEYWORD() {
return false;
}

@Override
public final boolean isLOUDNESS_KEYWORD() {
return true;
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
public final boolean isAPP_KEYWORD() {
return false;
}

@Override
public final boolean isBREAK_KEYWORD() {
return false;
}

@Override
public final boolean isERROR_VARIABLE() {
return false;
}

@Override
public final boolean isON_KEYWORD() {
return false;
}

@Override
public final boolean isTRACK_KEYWORD() {
return false;
}

@Override
public final boolean isPLUS_SYMBOL() {
return false;
}

@Override
public final boolean isDELETE_KEYWORD() {
return false;
}

@Override
public final boolean isCONSTRUCTOR_KEYWORD() {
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
public final boolean isLOST_KEYWORD() {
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
public final boolean isHALT_KEYWORD() {
return false;
}

@Override
public final boolean isYIELD_KEYWORD() {
return false;
}

@Override
public final boolean isBROADCAST_KEYWORD() {
return false;
}

@Override
public final boolean isASSIGNMENT() {
return false;
}

@Override
public final boolean isTIMER_KEYWORD() {
return false;
}

@Override
public final boolean isBLOCK_KEYWORD() {
return false;
}

@Override
public final boolean isDOUBLE() {
return false;
}

@Override
public final boolean isWHILE_KEYWORD() {
return false;
}

@Override
public final boolean isPUBLIC_KEYWORD() {
return false;
}

@Override
public final boolean isAMPERSAND_SYMBOL() {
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
public final boolean isCOLON() {
return false;
}

@Override
public final boolean isBACKDROP_KEYWORD() {
return false;
}

@Override
public final boolean isSTART_KEYWORD() {
return false;
}

@Override
public final boolean isPAUSE_KEYWORD() {
return false;
}

@Override
public final boolean isLET_KEYWORD() {
return false;
}

@Override
public final boolean isFOREVER_KEYWORD() {
return false;
}

@Override
public final boolean isEXSPACE_KEYWORD() {
return false;
}

@Override
public final boolean isUNTIL_KEYWORD() {
return false;
}

@Override
public final boolean isCLICKED_KEYWORD() {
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
public final boolean isMESSAGE_KEYWORD() {
return false;
}

@Override
public final boolean isSLASH_SYMBOL() {
return false;
}

}

/**
 * Token for the keyword "else". It is immutable and holds only its source position.
 */
public static final class ELSE_KEYWORDTokenImpl implements GJavaToken{
private final int lineNumber_;
private final int characterNumber_;

/**
 * Positions are stored unchecked, the same as for the loudness token.
 */
public ELSE_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {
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
return null;
}

@Override
public final int getIntValue() {
return 0;
}

@Override
public final long getLongValue() {
return 0;
}

@Override
public final String getStringValue() {
return "else";
}

@Override
public final boolean getBooleanValue() {
return false;
}

@Override
public final double getDoubleValue() {
return 0.0D;
}

@Override
public final String toString() {
return "ELSE_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
public final boolean isWEAK_KEYWORD() {
return false;
}

@Override
public final boolean isCLONED_KEYWORD() {
return false;
}

@Override
public final boolean isRIGHT_SQUARE() {
return false;
}

@Override
public final boolean isEXCLAMATION_MARK_SYMBOL() {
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
public final boolean isUNKNOWN_KEYWORD() {
return false;
}

@Override
public final boolean isLONG_INT() {
return false;
}

/**
 * The else token is a keyword only. It answers false to isID(), so a test for an identifier never
 * matches it.
 */
@Override
public final boolean isID() {
return false;
}

@Override
public final boolean isELSE_KEYWORD() {
return true;
}

@Override
public final boolean isINTEGER() {
return false;
}

@Override
public final boolean isFLAG_KEYWORD() {
return false;
}

@Override
public final boolean isFAIL_KEYWORD() {
return false;
}

@Override
public final boolean isFOUND_KEYWORD() {
return false;
}

@Override
public final boolean isLIST_KEYWORD() {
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
public final boolean isRIGHT_CURLY() {
return false;
}

@Override
public final boolean isSLOPPY_KEYWORD() {
return false;
}

@Override
public final boolean isLEFT_SQUARE() {
return false;
}

@Override
public final boolean isSTRONG_KEYWORD() {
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
public final boolean isKEY_KEYWORD() {
return false;
}

@Override
public final boolean isACTION_KEYWORD() {
return false;
}

@Override
public final boolean isGOTO_KEYWORD() {
return false;
}

@Override
public final boolean isDOUBLE_PLUS_SYMBOL() {
return false;
}

@Override
public final boolean isTHEN_KEYWORD() {
return false;
}

@Override
public final boolean isCLIENT_KEYWORD() {
return false;
}

@Override
public final boolean isSERVER_KEYWORD() {
return false;
}

@Override
public final boolean isRIGHT_ROUND() {
return false;
}

@Override
public final boolean isNET_KEYWORD() {
return false;
}

@Override
public final boolean isLOUDNESS_KEYWORD() {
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
public final boolean isAPP_KEYWORD() {
return false;
}

@Override
public final boolean isBREAK_KEYWORD() {
return false;
}

@Override
public final boolean isERROR_VARIABLE() {
return false;
}

@Override
public final boolean isON_KEYWORD() {
return false;
}

@Override
public final boolean isTRACK_KEYWORD() {
return false;
}

@Override
public final boolean isPLUS_SYMBOL() {
return false;
}

@Override
public final boolean isDELETE_KEYWORD() {
return false;
}

@Override
public final boolean isCONSTRUCTOR_KEYWORD() {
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
public final boolean isLOST_KEYWORD() {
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
public final boolean isHALT_KEYWORD() {
return false;
}

@Override
public final boolean isYIELD_KEYWORD() {
return false;
}

@Override
public final boolean isBROADCAST_KEYWORD() {
return false;
}

@Override
public final boolean isASSIGNMENT() {
return false;
}

@Override
public final boolean isTIMER_KEYWORD() {
return false;
}

@Override
public final boolean isBLOCK_KEYWORD() {
return false;
}

@Override
public final boolean isDOUBLE() {
return false;
}

@Override
public final boolean isWHILE_KEYWORD() {
return false;
}

@Override
public final boolean isPUBLIC_KEYWORD() {
return false;
}

@Override
public final boolean isAMPERSAND_SYMBOL() {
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
public final boolean isCOLON() {
return false;
}

@Override
public final boolean isBACKDROP_KEYWORD() {
return false;
}

@Override
public final boolean isSTART_KEYWORD() {
return false;
}

@Override
public final boolean isPAUSE_KEYWORD() {
return false;
}

@Override
public final boolean isLET_KEYWORD() {
return false;
}

@Override
public final boolean isFOREVER_KEYWORD() {
return false;
}

@Override
public final boolean isEXSPACE_KEYWORD() {
return false;
}

@Override
public final boolean isUNTIL_KEYWORD() {
return false;
}

@Override
public final boolean isCLICKED_KEYWORD() {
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
public final boolean isMESSAGE_KEYWORD() {
return false;
}

@Override
public final boolean isSLASH_SYMBOL() {
return false;
}

}
    
      /**
       * Token for the "repeat" keyword. Instances are immutable: the position is fixed at
       * construction and every other answer is a constant. Exactly one kind test,
       * isREPEAT_KEYWORD, answers true. So the token's kind is set only by which class was
       * instantiated, not by any stored field.
       */
      public static final class REPEAT_KEYWORDTokenImpl implements GJavaToken {
      
        /**
         * Both positions are stored exactly as given, with no range check. Zero or negative values
         * are kept and later reported unchanged by the getters and by toString.
         */
        public REPEAT_KEYWORDTokenImpl(
                int lineNumber,
                int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }
        
        /**
         * Final, so the reported line cannot change after the token is built. Sharing one instance
         * between readers therefore cannot alter its position.
         */
        final private int lineNumber_;
        
        public final int getLineNumber() { return lineNumber_; }
        
        final private int characterNumber_;
        
        public final int getCharacterNumber() { return characterNumber_; }
        
        /**
         * A keyword has no elements, and this returns null rather than an empty array. Callers
         * must check for null before reading a length or iterating.
         */
        public final BaseToken[] getArrayElements() { return(null); }
        
        /**
         * A keyword carries no numeric or boolean payload, so the value getters return zero or
         * false. A zero here cannot be told apart from a real zero literal. Callers should test
         * the token kind before reading a value.
         */
        public final int getIntValue() { return(0); }
        
        public final long getLongValue() { return(0); }
        
        /**
         * The text is a constant. It does not depend on the characters read from the source, so
         * two repeat tokens at different positions return equal strings.
         */
        public final String getStringValue() { return("repeat"); }
        
        public final boolean getBooleanValue() { return(false); }
        
        public final double getDoubleValue() { return(0); }
        
        public final String toString() { return("REPEAT_KEYWORD line " + lineNumber_ + "  " + characterNumber_); }
        
        public final boolean isNEW_KEYWORD() { return(false); }
        
        public final boolean isRIGHT_TRIANGLE() { return(false); }
        
        public final boolean isOP_ASSIGN_SYMBOL() { return(false); }
        
        public final boolean isWEAK_KEYWORD() { return(false); }
        
        public final boolean isCLONED_KEYWORD() { return(false); }
        
        public final boolean isRIGHT_SQUARE() { return(false); }
        
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return(false); }
        
        public final boolean isLEFT_ROUND() { return(false); }
        
        public final boolean isDOLLAR_SYMBOL() { return(false); }
        
        public final boolean isUNKNOWN_KEYWORD() { return(false); }
        
        public final boolean isLONG_INT() { return(false); }
        
        public final boolean isID() { return(false); }
        
        public final boolean isELSE_KEYWORD() { return(false); }
        
        public final boolean isINTEGER() { return(false); }
        
        public final boolean isFLAG_KEYWORD() { return(false); }
        
        public final boolean isFAIL_KEYWORD() { return(false); }
        
        public final boolean isFOUND_KEYWORD() { return(false); }
        
        public final boolean isLIST_KEYWORD() { return(false); }
        
        public final boolean isQUESTION_MARK_SYMBOL() { return(false); }
        
        public final boolean isLEFT_CURLY() { return(false); }
        
        public final boolean isVAR_KEYWORD() { return(false); }
        
        public final boolean isIMPORT_KEYWORD() { return(false); }
        
        public final boolean isMESSY_ASSIGN_SYMBOL() { return(false); }
        
        public final boolean isRIGHT_CURLY() { return(false); }
        
        public final boolean isSLOPPY_KEYWORD() { return(false); }
        
        public final boolean isLEFT_SQUARE() { return(false); }
        
        public final boolean isSTRONG_KEYWORD() { return(false); }
        
        public final boolean isBOOLEAN() { return(false); }
        
        public final boolean isOR_SYMBOL() { return(false); }
        
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return(false); }
        
        public final boolean isKEY_KEYWORD() { return(false); }
        
        public final boolean isACTION_KEYWORD() { return(false); }
        
        public final boolean isGOTO_KEYWORD() { return(false); }
        
        public final boolean isDOUBLE_PLUS_SYMBOL() { return(false); }
        
        public final boolean isTHEN_KEYWORD() { return(false); }
        
        public final boolean isCLIENT_KEYWORD() { return(false); }
        
        public final boolean isSERVER_KEYWORD() { return(false); }
        
        public final boolean isRIGHT_ROUND() { return(false); }
        
        public final boolean isNET_KEYWORD() { return(false); }
        
        public final boolean isLOUDNESS_KEYWORD() { return(false); }
        
        public final boolean isMINUS_SYMBOL() { return(false); }
        
        public final boolean isSEMI_COLON_SYMBOL() { return(false); }
        
        public final boolean isAPP_KEYWORD() { return(false); }
        
        public final boolean isBREAK_KEYWORD() { return(false); }
        
        public final boolean isERROR_VARIABLE() { return(false); }
        
        public final boolean isON_KEYWORD() { return(false); }
        
        public final boolean isTRACK_KEYWORD() { return(false); }
        
        public final boolean isPLUS_SYMBOL() { return(false); }
        
        public final boolean isDELETE_KEYWORD() { return(false); }
        
        public final boolean isCONSTRUCTOR_KEYWORD() { return(false); }
        
        /**
         * This is the only kind test in this class that returns true. A parser branching on
         * isREPEAT_KEYWORD relies on every other test here staying false. Flipping a second one
         * would make this token match two grammar rules.
         */
        public final boolean isREPEAT_KEYWORD() { return(true); }
        
        public final boolean isCHAR() { return(false); }
        
        public final boolean isLOST_KEYWORD() { return(false); }
        
        public final boolean isIF_KEYWORD() { return(false); }
        
        public final boolean isOPERATION_SYMBOL() { return(false); }
        
        public final boolean isHALT_KEYWORD() { return(false); }
        
        public final boolean isYIELD_KEYWORD() { return(false); }
        
        public final boolean isBROADCAST_KEYWORD() { return(false); }
        
        public final boolean isASSIGNMENT() { return(false); }
        
        public final boolean isTIMER_KEYWORD() { return(false); }
        
        public final boolean isBLOCK_KEYWORD() { return(false); }
        
        public final boolean isDOUBLE() { return(false); }
        
        public final boolean isWHILE_KEYWORD() { return(false); }
        
        public final boolean isPUBLIC_KEYWORD() { return(false); }
        
        public final boolean isAMPERSAND_SYMBOL() { return(false); }
        
        public final boolean isTRIPPLE_DOT() { return(false); }
        
        public final boolean isCOMMA_SYMBOL() { return(false); }
        
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return(false); }
        
        public final boolean isDO_KEYWORD() { return(false); }
        
        public final boolean isCOLON() { return(false); }
        
        public final boolean isBACKDROP_KEYWORD() { return(false); }
        
        public final boolean isSTART_KEYWORD() { return(false); }
        
        public final boolean isPAUSE_KEYWORD() { return(false); }
        
        public final boolean isLET_KEYWORD() { return(false); }
        
        public final boolean isFOREVER_KEYWORD() { return(false); }
        
        public final boolean isEXSPACE_KEYWORD() { return(false); }
        
        public final boolean isUNTIL_KEYWORD() { return(false); }
        
        public final boolean isCLICKED_KEYWORD() { return(false); }
        
        public final boolean isSTRING() { return(false); }
        
        public final boolean isSTAR_SYMBOL() { return(false); }
        
        public final boolean isLEFT_TRIANGLE() { return(false); }
        
        public final boolean isAT_SYMBOL() { return(false); }
        
        public final boolean isFULL_STOP_SYMBOL() { return(false); }
        
        public final boolean isMESSAGE_KEYWORD() { return(false); }
        
        public final boolean isSLASH_SYMBOL() { return(false); }
        
    }
    
      /**
       * Token for the "forever" keyword. It mirrors REPEAT_KEYWORDTokenImpl member for member. The
       * differences are the string value, the toString label, and which single kind test answers
       * true. Any change to one of these classes usually has to be repeated in the other.
       */
      public static final class FOREVER_KEYWORDTokenImpl implements GJavaToken {
      
        /**
         * Both positions are stored as given, without validation. Whatever convention the caller
         * uses for the first line or column is passed straight through.
         */
        public FOREVER_KEYWORDTokenImpl(
                int lineNumber,
                int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }
        
        final private int lineNumber_;
        
        public final int getLineNumber() { return lineNumber_; }
        
        final private int characterNumber_;
        
        public final int getCharacterNumber() { return characterNumber_; }
        
        /**
         * This returns null rather than an empty array, as in the repeat token. Callers must check
         * for null before iterating.
         */
        public final BaseToken[] getArrayElements() { return(null); }
        
        /**
         * There is no numeric payload, as with the other value getters in this class. Check the
         * kind first, because this zero is not a parsed number.
         */
        public final int getIntValue() { return(0); }
        
        public final long getLongValue() { return(0); }
        
        /**
         * The text is a constant. Every forever token returns "forever" whatever its position.
         */
        public final String getStringValue() { return("forever"); }
        
        public final boolean getBooleanValue() { return(false); }
        
        public final double getDoubleValue() { return(0); }
        
        public final String toString() { return("FOREVER_KEYWORD line " + lineNumber_ + "  " + characterNumber_); }
        
        public final boolean isNEW_KEYWORD() { return(false); }
        
        public final boolean isRIGHT_TRIANGLE() { return(false); }
        
        public final boolean isOP_ASSIGN_SYMBOL() { return(false); }
        
        public final boolean isWEAK_KEYWORD() { return(false); }
        
        public final boolean isCLONED_KEYWORD() { return(false); }
        
        public final boolean isRIGHT_SQUARE() { return(false); }
        
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return(false); }
        
        public final boolean isLEFT_ROUND() { return(false); }
        
        public final boolean isDOLLAR_SYMBOL() { return(false); }
        
        public final boolean isUNKNOWN_KEYWORD() { return(false); }
        
        public final boolean isLONG_INT() { return(false); }
        
        public final boolean isID() { return(false); }
        
        public final boolean isELSE_KEYWORD() { return(false); }
        
        public final boolean isINTEGER() { return(false); }
        
        public final boolean isFLAG_KEYWORD() { return(false); }
        
        public final boolean isFAIL_KEYWORD() { return(false); }
        
        public final boolean isFOUND_KEYWORD() { return(false); }
        
        public final boolean isLIST_KEYWORD() { return(false); }
        
        public final boolean isQUESTION_MARK_SYMBOL() { return(false); }
        
        public final boolean isLEFT_CURLY() { return(false); }
        
        public final boolean isVAR_KEYWORD() { return(false); }
        
        public final boolean isIMPORT_KEYWORD() { return(false); }
        
        public final boolean isMESSY_ASSIGN_SYMBOL() { return(false); }
        
        public final boolean isRIGHT_CURLY() { return(false); }
        
        public final boolean isSLOPPY_KEYWORD() { return(false); }
        
        public final boolean isLEFT_SQUARE() { return(false); }
        
        public final boolean isSTRONG_KEYWORD() { return(false); }
        
        public final boolean isBOOLEAN() { return(false); }
        
        public final boolean isOR_SYMBOL() { return(false); }
        
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return(false); }
        
        public final boolean isKEY_KEYWORD() { return(false); }
        
        public final boolean isACTION_KEYWORD() { return(false); }
        
        public final boolean isGOTO_KEYWORD() { return(false); }
        
        public final boolean isDOUBLE_PLUS_SYMBOL() { return(false); }
        
        public final boolean isTHEN_KEYWORD() { return(false); }
        
        public final boolean isCLIENT_KEYWORD() { return(false); }
        
        public final boolean isSERVER_KEYWORD() { return(false); }
        
        public final boolean isRIGHT_ROUND() { return(false); }
        
        public final boolean isNET_KEYWORD() { return(false); }
        
        public final boolean isLOUDNESS_KEYWORD() { return(false); }
        
        public final boolean isMINUS_SYMBOL() { return(false); }
        
        public final boolean isSEMI_COLON_SYMBOL() { return(false); }
        
        public final boolean isAPP_KEYWORD() { return(false); }
        
        public final boolean isBREAK_KEYWORD() { return(false); }
        
        public final boolean isERROR_VARIABLE() { return(false); }
        
        public final boolean isON_KEYWORD() { return(false); }
        
        public final boolean isTRACK_KEYWORD() { return(false); }
        
        public final boolean isPLUS_SYMBOL() { return(false); }
        
        public final boolean isDELETE_KEYWORD() { return(false); }
        
        public final boolean isCONSTRUCTOR_KEYWORD() { return(false); }
        
        public final boolean isREPEAT_KEYWORD() { return(false); }
        
        public final boolean isCHAR() { return(false); }
        
        public final boolean isLOST_KEYWORD() { return(false); }
        
        public final boolean isIF_KEYWORD() { return(false); }
        
        public final boolean isOPERATION_SYMBOL() { return(false); }
        
        public final boolean isHALT_KEYWORD() { return(false); }
        
        public final boolean isYIELD_KEYWORD() { return(false); }
        
        public final boolean isBROADCAST_KEYWORD() { return(false); }
        
        public final boolean isASSIGNMENT() { return(false); }
        
        public final boolean isTIMER_KEYWORD() { return(false); }
        
        public final boolean isBLOCK_KEYWORD() { return(false); }
        
        public final boolean isDOUBLE() { return(false); }
        
        public final boolean isWHILE_KEYWORD() { return(false); }
        
        public final boolean isPUBLIC_KEYWORD() { return(false); }
        
        public final boolean isAMPERSAND_SYMBOL() { return(false); }
        
        public final boolean isTRIPPLE_DOT() { return(false); }
        
        public final boolean isCOMMA_SYMBOL() { return(false); }
        
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return(false); }
        
        public final boolean isDO_KEYWORD() { return(false); }
        
        public final boolean isCOLON() { return(false); }
        
        public final boolean isBACKDROP_KEYWORD() { return(false); }
        
        public final boolean isSTART_KEYWORD() { return(false); }
        
        public final boolean isPAUSE_KEYWORD() { return(false); }
        
        public final boolean isLET_KEYWORD() { return(false); }
        
        /**
         * This is the only kind test in this class that returns true. Keeping every other test
         * false lets callers treat the kind tests as mutually exclusive.
         */
        public final boolean isFOREVER_KEYWORD() { return(true); }
        
        public final boolean isEXSPACE_KEYWORD() { return(false); }
        
        public final boolean isUNTIL_KEYWORD() { return(false); }
        
        public final boolean isCLICKED_KEYWORD() { return(false); }
        
        public final boolean isSTRING() { return(false); }
        
        public final boolean isSTAR_SYMBOL() { return(false); }
        
        public final boolean isLEFT_TRIANGLE() { return(false); }
        
        public final boolean isAT_SYMBOL() { return(false); }
        
        public final boolean isFULL_STOP_SYMBOL() { return(false); }
        
        public final boolean isMESSAGE_KEYWORD() { return(false); }
        
        public final boolean isSLASH_SYMBOL() { return(false); }
        
    }
    /**
     * Immutable token for the keyword spelled "yield". The position is fixed at construction and
     * every other answer is a constant, so an instance never changes after it is built.
     */
    public static final class YIELD_KEYWORDTokenImpl implements GJavaToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Positions are stored as given with no range check; zero or negative values pass straight
         * through to getLineNumber, getCharacterNumber and toString.
         */
        public YIELD_KEYWORDTokenImpl(final int lineNumber_, final int characterNumber_) {
            this.lineNumber_ = lineNumber_;
            this.characterNumber_ = characterNumber_;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * A keyword has no child tokens, and the result is null rather than an empty array, so a
         * caller that loops over it must test for null first.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * Keywords carry no numeric value, so zero here cannot be told apart from a literal zero.
         * Test the token kind before reading any value getter; the same holds for getLongValue,
         * getBooleanValue and getDoubleValue.
         */
        public final int getIntValue() {
            return 0;
        }

        public final long getLongValue() {
            return 0L;
        }

        /**
         * Returns the source spelling "yield". The sibling class returns "cede" for the same kind,
         * so a caller that compares this string instead of calling isYIELD_KEYWORD will accept
         * only one of the two spellings.
         */
        public final String getStringValue() {
            return "yield";
        }

        public final boolean getBooleanValue() {
            return false;
        }

        public final double getDoubleValue() {
            return 0;
        }

        public final String toString() {
            return "YIELD_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
        }

        /**
         * Each class answers every kind query itself. If a new kind is added to GJavaToken as an
         * abstract method, both classes need a matching method returning false, or they will not
         * compile.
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

        public final boolean isWEAK_KEYWORD() {
            return false;
        }

        public final boolean isCLONED_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_ROUND() {
            return false;
        }

        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        public final boolean isUNKNOWN_KEYWORD() {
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

        public final boolean isFLAG_KEYWORD() {
            return false;
        }

        public final boolean isFAIL_KEYWORD() {
            return false;
        }

        public final boolean isFOUND_KEYWORD() {
            return false;
        }

        public final boolean isLIST_KEYWORD() {
            return false;
        }

        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_CURLY() {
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

        public final boolean isRIGHT_CURLY() {
            return false;
        }

        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }

        public final boolean isLEFT_SQUARE() {
            return false;
        }

        public final boolean isSTRONG_KEYWORD() {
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

        public final boolean isKEY_KEYWORD() {
            return false;
        }

        public final boolean isACTION_KEYWORD() {
            return false;
        }

        public final boolean isGOTO_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        public final boolean isTHEN_KEYWORD() {
            return false;
        }

        public final boolean isCLIENT_KEYWORD() {
            return false;
        }

        public final boolean isSERVER_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_ROUND() {
            return false;
        }

        public final boolean isNET_KEYWORD() {
            return false;
        }

        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }

        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        public final boolean isAPP_KEYWORD() {
            return false;
        }

        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        public final boolean isERROR_VARIABLE() {
            return false;
        }

        public final boolean isON_KEYWORD() {
            return false;
        }

        public final boolean isTRACK_KEYWORD() {
            return false;
        }

        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        public final boolean isDELETE_KEYWORD() {
            return false;
        }

        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }

        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        public final boolean isCHAR() {
            return false;
        }

        public final boolean isLOST_KEYWORD() {
            return false;
        }

        public final boolean isIF_KEYWORD() {
            return false;
        }

        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        public final boolean isHALT_KEYWORD() {
            return false;
        }

        /**
         * The one kind query in this class that returns true; every other is method returns false,
         * so exactly one kind test succeeds for this token.
         */
        public final boolean isYIELD_KEYWORD() {
            return true;
        }

        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }

        public final boolean isASSIGNMENT() {
            return false;
        }

        public final boolean isTIMER_KEYWORD() {
            return false;
        }

        public final boolean isBLOCK_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE() {
            return false;
        }

        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL() {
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

        public final boolean isCOLON() {
            return false;
        }

        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }

        public final boolean isSTART_KEYWORD() {
            return false;
        }

        public final boolean isPAUSE_KEYWORD() {
            return false;
        }

        public final boolean isLET_KEYWORD() {
            return false;
        }

        public final boolean isFOREVER_KEYWORD() {
            return false;
        }

        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }

        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        public final boolean isCLICKED_KEYWORD() {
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

        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }

    }

    /**
     * Second token class for the same kind as YIELD_KEYWORDTokenImpl, differing only in the text
     * returned by getStringValue. Keep the kind queries of the two classes identical, or the two
     * spellings will parse differently.
     */
    public static final class YIELD_KEYWORDTokenImpl_1 implements GJavaToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Same rule as the first constructor: positions are stored unchecked.
         */
        public YIELD_KEYWORDTokenImpl_1(final int lineNumber_, final int characterNumber_) {
            this.lineNumber_ = lineNumber_;
            this.characterNumber_ = characterNumber_;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * Null, not an empty array, as in the first class; callers must check before iterating.
         */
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
         * This is the only member that differs from YIELD_KEYWORDTokenImpl: the text "cede" is a
         * second spelling of the same token kind. Code that must know which spelling appeared in
         * the source has to read this value, because every kind query answers the same in both
         * classes.
         */
        public final String getStringValue() {
            return "cede";
        }

        public final boolean getBooleanValue() {
            return false;
        }

        public final double getDoubleValue() {
            return 0;
        }

        public final String toString() {
            return "YIELD_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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

        public final boolean isWEAK_KEYWORD() {
            return false;
        }

        public final boolean isCLONED_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_ROUND() {
            return false;
        }

        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        public final boolean isUNKNOWN_KEYWORD() {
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

        public final boolean isFLAG_KEYWORD() {
            return false;
        }

        public final boolean isFAIL_KEYWORD() {
            return false;
        }

        public final boolean isFOUND_KEYWORD() {
            return false;
        }

        public final boolean isLIST_KEYWORD() {
            return false;
        }

        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_CURLY() {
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

        public final boolean isRIGHT_CURLY() {
            return false;
        }

        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }

        public final boolean isLEFT_SQUARE() {
            return false;
        }

        public final boolean isSTRONG_KEYWORD() {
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

        public final boolean isKEY_KEYWORD() {
            return false;
        }

        public final boolean isACTION_KEYWORD() {
            return false;
        }

        public final boolean isGOTO_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        public final boolean isTHEN_KEYWORD() {
            return false;
        }

        public final boolean isCLIENT_KEYWORD() {
            return false;
        }

        public final boolean isSERVER_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_ROUND() {
            return false;
        }

        public final boolean isNET_KEYWORD() {
            return false;
        }

        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }

        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        public final boolean isAPP_KEYWORD() {
            return false;
        }

        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        public final boolean isERROR_VARIABLE() {
            return false;
        }

        public final boolean isON_KEYWORD() {
            return false;
        }

        public final boolean isTRACK_KEYWORD() {
            return false;
        }

        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        public final boolean isDELETE_KEYWORD() {
            return false;
        }

        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }

        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        public final boolean isCHAR() {
            return false;
        }

        public final boolean isLOST_KEYWORD() {
            return false;
        }

        public final boolean isIF_KEYWORD() {
            return false;
        }

        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        public final boolean isHALT_KEYWORD() {
            return false;
        }

        /**
         * As in the first class, only this query returns true, so a parser that dispatches on
         * isYIELD_KEYWORD treats both spellings as the same token.
         */
        public final boolean isYIELD_KEYWORD() {
            return true;
        }

        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }

        public final boolean isASSIGNMENT() {
            return false;
        }

        public final boolean isTIMER_KEYWORD() {
            return false;
        }

        public final boolean isBLOCK_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE() {
            return false;
        }

        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL() {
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

        public final boolean isCOLON() {
            return false;
        }

        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }

        public final boolean isSTART_KEYWORD() {
            return false;
        }

        public final boolean isPAUSE_KEYWORD() {
            return false;
        }

        public final boolean isLET_KEYWORD() {
            return false;
        }

        public final boolean isFOREVER_KEYWORD() {
            return false;
        }

        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }

        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        public final boolean isCLICKED_KEYWORD() {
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

        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }

    }
  /**
   * Immutable token for the YIELD_KEYWORD kind. Line and character are fixed at construction;
   * every other accessor returns a constant. A kind added to GJavaToken needs a matching
   * false-returning method here unless the interface supplies a default.
   */
  public static final class YIELD_KEYWORDTokenImpl_2 implements GJavaToken {
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * Both positions are stored as given, with no range check, so zero or negative values pass
     * through unchanged to the getters and toString.
     */
    public YIELD_KEYWORDTokenImpl_2(final int lineNumber, final int characterNumber) {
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
     * Returns null, not an empty array, so callers must null-check before iterating.
     */
    public final BaseToken[] getArrayElements() {
      return null;
    }

    /**
     * All numeric and boolean getters return zero or false here, so a value of 0 cannot tell a
     * keyword apart from a literal zero; check the kind with an isXXX method first.
     */
    public final int getIntValue() {
      return 0;
    }

    public final long getLongValue() {
      return 0L;
    }

    /**
     * The string value is "defer" while the kind and toString label say YIELD_KEYWORD, so code
     * that needs the kind should test isYIELD_KEYWORD instead of comparing this text.
     */
    public final String getStringValue() {
      return "defer";
    }

    public final boolean getBooleanValue() {
      return false;
    }

    public final double getDoubleValue() {
      return 0.0;
    }

    public final String toString() {
      return "YIELD_KEYWORD line "+lineNumber_+"  "+characterNumber_;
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

    public final boolean isWEAK_KEYWORD() {
      return false;
    }

    public final boolean isCLONED_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_SQUARE() {
      return false;
    }

    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }

    public final boolean isLEFT_ROUND() {
      return false;
    }

    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }

    public final boolean isUNKNOWN_KEYWORD() {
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

    public final boolean isFLAG_KEYWORD() {
      return false;
    }

    public final boolean isFAIL_KEYWORD() {
      return false;
    }

    public final boolean isFOUND_KEYWORD() {
      return false;
    }

    public final boolean isLIST_KEYWORD() {
      return false;
    }

    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }

    public final boolean isLEFT_CURLY() {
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

    public final boolean isRIGHT_CURLY() {
      return false;
    }

    public final boolean isSLOPPY_KEYWORD() {
      return false;
    }

    public final boolean isLEFT_SQUARE() {
      return false;
    }

    public final boolean isSTRONG_KEYWORD() {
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

    public final boolean isKEY_KEYWORD() {
      return false;
    }

    public final boolean isACTION_KEYWORD() {
      return false;
    }

    public final boolean isGOTO_KEYWORD() {
      return false;
    }

    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }

    public final boolean isTHEN_KEYWORD() {
      return false;
    }

    public final boolean isCLIENT_KEYWORD() {
      return false;
    }

    public final boolean isSERVER_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_ROUND() {
      return false;
    }

    public final boolean isNET_KEYWORD() {
      return false;
    }

    public final boolean isLOUDNESS_KEYWORD() {
      return false;
    }

    public final boolean isMINUS_SYMBOL() {
      return false;
    }

    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }

    public final boolean isAPP_KEYWORD() {
      return false;
    }

    public final boolean isBREAK_KEYWORD() {
      return false;
    }

    public final boolean isERROR_VARIABLE() {
      return false;
    }

    public final boolean isON_KEYWORD() {
      return false;
    }

    public final boolean isTRACK_KEYWORD() {
      return false;
    }

    public final boolean isPLUS_SYMBOL() {
      return false;
    }

    public final boolean isDELETE_KEYWORD() {
      return false;
    }

    public final boolean isCONSTRUCTOR_KEYWORD() {
      return false;
    }

    public final boolean isREPEAT_KEYWORD() {
      return false;
    }

    public final boolean isCHAR() {
      return false;
    }

    public final boolean isLOST_KEYWORD() {
      return false;
    }

    public final boolean isIF_KEYWORD() {
      return false;
    }

    public final boolean isOPERATION_SYMBOL() {
      return false;
    }

    public final boolean isHALT_KEYWORD() {
      return false;
    }

    /**
     * The only predicate in this class that returns true; the class name and this method must stay
     * in step or dispatch on token kind goes to the wrong branch.
     */
    public final boolean isYIELD_KEYWORD() {
      return true;
    }

    public final boolean isBROADCAST_KEYWORD() {
      return false;
    }

    public final boolean isASSIGNMENT() {
      return false;
    }

    public final boolean isTIMER_KEYWORD() {
      return false;
    }

    public final boolean isBLOCK_KEYWORD() {
      return false;
    }

    public final boolean isDOUBLE() {
      return false;
    }

    public final boolean isWHILE_KEYWORD() {
      return false;
    }

    public final boolean isPUBLIC_KEYWORD() {
      return false;
    }

    public final boolean isAMPERSAND_SYMBOL() {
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

    public final boolean isCOLON() {
      return false;
    }

    public final boolean isBACKDROP_KEYWORD() {
      return false;
    }

    public final boolean isSTART_KEYWORD() {
      return false;
    }

    public final boolean isPAUSE_KEYWORD() {
      return false;
    }

    public final boolean isLET_KEYWORD() {
      return false;
    }

    public final boolean isFOREVER_KEYWORD() {
      return false;
    }

    public final boolean isEXSPACE_KEYWORD() {
      return false;
    }

    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    public final boolean isCLICKED_KEYWORD() {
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

    public final boolean isMESSAGE_KEYWORD() {
      return false;
    }

    public final boolean isSLASH_SYMBOL() {
      return false;
    }
  }

  /**
   * Immutable token for the BLOCK_KEYWORD kind, with the same shape as the YIELD_KEYWORD class:
   * fixed position, constant values and exactly one true predicate.
   */
  public static final class BLOCK_KEYWORDTokenImpl implements GJavaToken {
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * Positions are stored unchecked, as in the YIELD_KEYWORD constructor.
     */
    public BLOCK_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {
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
     * Null rather than an empty array; callers must null-check.
     */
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
     * Here the string value "block" matches the lowercase form of the kind name, unlike the
     * YIELD_KEYWORD class, so text comparison is not a uniform way to identify kinds across this
     * table.
     */
    public final String getStringValue() {
      return "block";
    }

    public final boolean getBooleanValue() {
      return false;
    }

    public final double getDoubleValue() {
      return 0.0;
    }

    public final String toString() {
      return "BLOCK_KEYWORD line "+lineNumber_+"  "+characterNumber_;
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

    public final boolean isWEAK_KEYWORD() {
      return false;
    }

    public final boolean isCLONED_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_SQUARE() {
      return false;
    }

    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }

    public final boolean isLEFT_ROUND() {
      return false;
    }

    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }

    public final boolean isUNKNOWN_KEYWORD() {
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

    public final boolean isFLAG_KEYWORD() {
      return false;
    }

    public final boolean isFAIL_KEYWORD() {
      return false;
    }

    public final boolean isFOUND_KEYWORD() {
      return false;
    }

    public final boolean isLIST_KEYWORD() {
      return false;
    }

    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }

    public final boolean isLEFT_CURLY() {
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

    public final boolean isRIGHT_CURLY() {
      return false;
    }

    public final boolean isSLOPPY_KEYWORD() {
      return false;
    }

    public final boolean isLEFT_SQUARE() {
      return false;
    }

    public final boolean isSTRONG_KEYWORD() {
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

    public final boolean isKEY_KEYWORD() {
      return false;
    }

    public final boolean isACTION_KEYWORD() {
      return false;
    }

    public final boolean isGOTO_KEYWORD() {
      return false;
    }

    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }

    public final boolean isTHEN_KEYWORD() {
      return false;
    }

    public final boolean isCLIENT_KEYWORD() {
      return false;
    }

    public final boolean isSERVER_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_ROUND() {
      return false;
    }

    public final boolean isNET_KEYWORD() {
      return false;
    }

    public final boolean isLOUDNESS_KEYWORD() {
      return false;
    }

    public final boolean isMINUS_SYMBOL() {
      return false;
    }

    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }

    public final boolean isAPP_KEYWORD() {
      return false;
    }

    public final boolean isBREAK_KEYWORD() {
      return false;
    }

    public final boolean isERROR_VARIABLE() {
      return false;
    }

    public final boolean isON_KEYWORD() {
      return false;
    }

    public final boolean isTRACK_KEYWORD() {
      return false;
    }

    public final boolean isPLUS_SYMBOL() {
      return false;
    }

    public final boolean isDELETE_KEYWORD() {
      return false;
    }

    public final boolean isCONSTRUCTOR_KEYWORD() {
      return false;
    }

    public final boolean isREPEAT_KEYWORD() {
      return false;
    }

    public final boolean isCHAR() {
      return false;
    }

    public final boolean isLOST_KEYWORD() {
      return false;
    }

    public final boolean isIF_KEYWORD() {
      return false;
    }

    public final boolean isOPERATION_SYMBOL() {
      return false;
    }

    public final boolean isHALT_KEYWORD() {
      return false;
    }

    public final boolean isYIELD_KEYWORD() {
      return false;
    }

    public final boolean isBROADCAST_KEYWORD() {
      return false;
    }

    public final boolean isASSIGNMENT() {
      return false;
    }

    public final boolean isTIMER_KEYWORD() {
      return false;
    }

    /**
     * The only true predicate in this class; keep it aligned with the class name.
     */
    public final boolean isBLOCK_KEYWORD() {
      return true;
    }

    public final boolean isDOUBLE() {
      return false;
    }

    public final boolean isWHILE_KEYWORD() {
      return false;
    }

    public final boolean isPUBLIC_KEYWORD() {
      return false;
    }

    public final boolean isAMPERSAND_SYMBOL() {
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

    public final boolean isCOLON() {
      return false;
    }

    public final boolean isBACKDROP_KEYWORD() {
      return false;
    }

    public final boolean isSTART_KEYWORD() {
      return false;
    }

    public final boolean isPAUSE_KEYWORD() {
      return false;
    }

    public final boolean isLET_KEYWORD() {
      return false;
    }

    public final boolean isFOREVER_KEYWORD() {
      return false;
    }

    public final boolean isEXSPACE_KEYWORD() {
      return false;
    }

    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    public final boolean isCLICKED_KEYWORD() {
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

    public final boolean isMESSAGE_KEYWORD() {
      return false;
    }

    public final boolean isSLASH_SYMBOL() {
      return false;
    }
  }
    /**
     * Token for the "net" keyword. Its only state is the source position, so instances are
     * immutable once built.
     */
    public static final class NET_KEYWORDTokenImpl implements GJavaToken
    {
        private final int lineNumber_;
        private final int characterNumber_;
        
        /**
         * The position is stored exactly as given. No range is enforced, so zero or negative
         * values pass through to the getters and to toString.
         */
        public NET_KEYWORDTokenImpl(int lineNumber, int characterNumber)
        {
            lineNumber_      = lineNumber;
            characterNumber_ = characterNumber;
        }
        
        public final int getLineNumber() { return lineNumber_; }
        
        public final int getCharacterNumber() { return characterNumber_; }
        
        /**
         * Keyword tokens carry no elements and return null, not an empty array, so callers must
         * check for null before iterating.
         */
        public final BaseToken[] getArrayElements() {return null;}
        
        
        /**
         * The numeric and boolean getters return fixed zero or false values because a keyword
         * carries no literal. A zero here never means the source contained 0.
         */
        public final int getIntValue() { return 0; }
        public final long getLongValue() { return 0L; }
        /**
         * Always "net", whatever the spelling matched in the source, so reprinting the token
         * cannot reproduce different casing.
         */
        public final String getStringValue() { return "net"; }
        public final boolean getBooleanValue() { return false; }
        public final double getDoubleValue() { return 0.0d; }
        
        public final String toString() { return "NET_KEYWORD line "+lineNumber_+"  "+characterNumber_; }
        
        /**
         * A "net" token also reports true from isID, so any check that accepts identifiers accepts
         * this keyword too, while isNET_KEYWORD still tells it apart. The "new" token below does
         * not do this.
         */
        public final boolean isID(){return true;}
        public final boolean isLONG_INT(){return false;}
        public final boolean isINTEGER(){return false;}
        public final boolean isDOUBLE(){return false;}
        public final boolean isCHAR(){return false;}
        public final boolean isBOOLEAN(){return false;}
        public final boolean isSTRING(){return false;}
        
        public final boolean isSTRONG_KEYWORD(){return false;}
        public final boolean isWEAK_KEYWORD(){return false;}
        public final boolean isSLOPPY_KEYWORD(){return false;}
        public final boolean isVAR_KEYWORD(){return false;}
        public final boolean isKEY_KEYWORD(){return false;}
        public final boolean isACTION_KEYWORD(){return false;}
        public final boolean isLOUDNESS_KEYWORD(){return false;}
        public final boolean isIF_KEYWORD(){return false;}
        public final boolean isTHEN_KEYWORD(){return false;}
        public final boolean isELSE_KEYWORD(){return false;}
        public final boolean isGOTO_KEYWORD(){return false;}
        public final boolean isCLIENT_KEYWORD(){return false;}
        public final boolean isSERVER_KEYWORD(){return false;}
        /**
         * This is the only kind test, apart from isID, that returns true for this class. Each
         * token class answers true for its own kind, and adding a kind to GJavaToken means adding
         * a matching method here and in every other token class.
         */
        public final boolean isNET_KEYWORD(){return true;}
        public final boolean isLIST_KEYWORD(){return false;}
        public final boolean isAPP_KEYWORD(){return false;}
        public final boolean isCLONED_KEYWORD(){return false;}
        public final boolean isUNKNOWN_KEYWORD(){return false;}
        public final boolean isBREAK_KEYWORD(){return false;}
        public final boolean isERROR_VARIABLE(){return false;}
        public final boolean isIMPORT_KEYWORD(){return false;}
        public final boolean isON_KEYWORD(){return false;}
        public final boolean isFLAG_KEYWORD(){return false;}
        public final boolean isTRACK_KEYWORD(){return false;}
        public final boolean isFOUND_KEYWORD(){return false;}
        public final boolean isDELETE_KEYWORD(){return false;}
        public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
        public final boolean isREPEAT_KEYWORD(){return false;}
        public final boolean isLOST_KEYWORD(){return false;}
        public final boolean isFAIL_KEYWORD(){return false;}
        public final boolean isHALT_KEYWORD(){return false;}
        public final boolean isYIELD_KEYWORD(){return false;}
        public final boolean isBROADCAST_KEYWORD(){return false;}
        public final boolean isLET_KEYWORD(){return false;}
        public final boolean isTIMER_KEYWORD(){return false;}
        public final boolean isBLOCK_KEYWORD(){return false;}
        public final boolean isFOREVER_KEYWORD(){return false;}
        public final boolean isWHILE_KEYWORD(){return false;}
        public final boolean isDO_KEYWORD(){return false;}
        public final boolean isUNTIL_KEYWORD(){return false;}
        public final boolean isMESSAGE_KEYWORD(){return false;}
        public final boolean isEXSPACE_KEYWORD(){return false;}
        public final boolean isCLICKED_KEYWORD(){return false;}
        public final boolean isPAUSE_KEYWORD(){return false;}
        public final boolean isBACKDROP_KEYWORD(){return false;}
        public final boolean isSTART_KEYWORD(){return false;}
        public final boolean isPUBLIC_KEYWORD(){return false;}
        
        public final boolean isDOLLAR_SYMBOL(){return false;}
        public final boolean isTRIPPLE_DOT(){return false;}
        public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
        public final boolean isSEMI_COLON_SYMBOL(){return false;}
        public final boolean isCOLON(){return false;}
        public final boolean isLEFT_CURLY(){return false;}
        public final boolean isRIGHT_CURLY(){return false;}
        public final boolean isASSIGNMENT(){return false;}
        public final boolean isRIGHT_ROUND(){return false;}
        public final boolean isLEFT_ROUND(){return false;}
        public final boolean isOP_ASSIGN_SYMBOL(){return false;}
        public final boolean isOPERATION_SYMBOL(){return false;}
        public final boolean isLEFT_TRIANGLE(){return false;}
        public final boolean isRIGHT_TRIANGLE(){return false;}
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isQUESTION_MARK_SYMBOL(){return false;}
        public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
        public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
        public final boolean isCOMMA_SYMBOL(){return false;}
        public final boolean isSLASH_SYMBOL(){return false;}
        public final boolean isFULL_STOP_SYMBOL(){return false;}
        public final boolean isLEFT_SQUARE(){return false;}
        public final boolean isRIGHT_SQUARE(){return false;}
        public final boolean isAT_SYMBOL(){return false;}
        public final boolean isPLUS_SYMBOL(){return false;}
        public final boolean isMINUS_SYMBOL(){return false;}
        public final boolean isOR_SYMBOL(){return false;}
        public final boolean isAMPERSAND_SYMBOL(){return false;}
        public final boolean isSTAR_SYMBOL(){return false;}
        public final boolean isNEW_KEYWORD(){return false;}
        
    };
    
    /**
     * Token for the "new" keyword. Like the "net" token, its only state is the source position,
     * set once in the constructor.
     */
    public static final class NEW_KEYWORDTokenImpl implements GJavaToken
    {
        private final int lineNumber_;
        private final int characterNumber_;
        
        /**
         * The position is stored exactly as given, with no range check.
         */
        public NEW_KEYWORDTokenImpl(int lineNumber, int characterNumber)
        {
            lineNumber_      = lineNumber;
            characterNumber_ = characterNumber;
        }
        
        public final int getLineNumber() { return lineNumber_; }
        
        public final int getCharacterNumber() { return characterNumber_; }
        
        /**
         * Returns null rather than an empty array, so callers must check for null before
         * iterating.
         */
        public final BaseToken[] getArrayElements() {return null;}
        
        
        /**
         * These fixed zero or false values carry no meaning, and only the string value identifies
         * the keyword.
         */
        public final int getIntValue() { return 0; }
        public final long getLongValue() { return 0L; }
        /**
         * Always "new", independent of the matched source text.
         */
        public final String getStringValue() { return "new"; }
        public final boolean getBooleanValue() { return false; }
        public final double getDoubleValue() { return 0.0d; }
        
        public final String toString() { return "NEW_KEYWORD line "+lineNumber_+"  "+characterNumber_; }
        
        /**
         * Unlike the "net" token, this one reports false from isID, so a check that accepts only
         * identifiers rejects "new".
         */
        public final boolean isID(){return false;}
        public final boolean isLONG_INT(){return false;}
        public final boolean isINTEGER(){return false;}
        public final boolean isDOUBLE(){return false;}
        public final boolean isCHAR(){return false;}
        public final boolean isBOOLEAN(){return false;}
        public final boolean isSTRING(){return false;}
        
        public final boolean isSTRONG_KEYWORD(){return false;}
        public final boolean isWEAK_KEYWORD(){return false;}
        public final boolean isSLOPPY_KEYWORD(){return false;}
        public final boolean isVAR_KEYWORD(){return false;}
        public final boolean isKEY_KEYWORD(){return false;}
        public final boolean isACTION_KEYWORD(){return false;}
        public final boolean isLOUDNESS_KEYWORD(){return false;}
        public final boolean isIF_KEYWORD(){return false;}
        public final boolean isTHEN_KEYWORD(){return false;}
        public final boolean isELSE_KEYWORD(){return false;}
        public final boolean isGOTO_KEYWORD(){return false;}
        public final boolean isCLIENT_KEYWORD(){return false;}
        public final boolean isSERVER_KEYWORD(){return false;}
        public final boolean isNET_KEYWORD(){return false;}
        public final boolean isLIST_KEYWORD(){return false;}
        public final boolean isAPP_KEYWORD(){return false;}
        public final boolean isCLONED_KEYWORD(){return false;}
        public final boolean isUNKNOWN_KEYWORD(){return false;}
        public final boolean isBREAK_KEYWORD(){return false;}
        public final boolean isERROR_VARIABLE(){return false;}
        public final boolean isIMPORT_KEYWORD(){return false;}
        public final boolean isON_KEYWORD(){return false;}
        public final boolean isFLAG_KEYWORD(){return false;}
        public final boolean isTRACK_KEYWORD(){return false;}
        public final boolean isFOUND_KEYWORD(){return false;}
        public final boolean isDELETE_KEYWORD(){return false;}
        public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
        public final boolean isREPEAT_KEYWORD(){return false;}
        public final boolean isLOST_KEYWORD(){return false;}
        public final boolean isFAIL_KEYWORD(){return false;}
        public final boolean isHALT_KEYWORD(){return false;}
        public final boolean isYIELD_KEYWORD(){return false;}
        public final boolean isBROADCAST_KEYWORD(){return false;}
        public final boolean isLET_KEYWORD(){return false;}
        public final boolean isTIMER_KEYWORD(){return false;}
        public final boolean isBLOCK_KEYWORD(){return false;}
        public final boolean isFOREVER_KEYWORD(){return false;}
        public final boolean isWHILE_KEYWORD(){return false;}
        public final boolean isDO_KEYWORD(){return false;}
        public final boolean isUNTIL_KEYWORD(){return false;}
        public final boolean isMESSAGE_KEYWORD(){return false;}
        public final boolean isEXSPACE_KEYWORD(){return false;}
        public final boolean isCLICKED_KEYWORD(){return false;}
        public final boolean isPAUSE_KEYWORD(){return false;}
        public final boolean isBACKDROP_KEYWORD(){return false;}
        public final boolean isSTART_KEYWORD(){return false;}
        public final boolean isPUBLIC_KEYWORD(){return false;}
        
        public final boolean isDOLLAR_SYMBOL(){return false;}
        public final boolean isTRIPPLE_DOT(){return false;}
        public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
        public final boolean isSEMI_COLON_SYMBOL(){return false;}
        public final boolean isCOLON(){return false;}
        public final boolean isLEFT_CURLY(){return false;}
        public final boolean isRIGHT_CURLY(){return false;}
        public final boolean isASSIGNMENT(){return false;}
        public final boolean isRIGHT_ROUND(){return false;}
        public final boolean isLEFT_ROUND(){return false;}
        public final boolean isOP_ASSIGN_SYMBOL(){return false;}
        public final boolean isOPERATION_SYMBOL(){return false;}
        public final boolean isLEFT_TRIANGLE(){return false;}
        public final boolean isRIGHT_TRIANGLE(){return false;}
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isQUESTION_MARK_SYMBOL(){return false;}
        public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
        public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
        public final boolean isCOMMA_SYMBOL(){return false;}
        public final boolean isSLASH_SYMBOL(){return false;}
        public final boolean isFULL_STOP_SYMBOL(){return false;}
        public final boolean isLEFT_SQUARE(){return false;}
        public final boolean isRIGHT_SQUARE(){return false;}
        public final boolean isAT_SYMBOL(){return false;}
        public final boolean isPLUS_SYMBOL(){return false;}
        public final boolean isMINUS_SYMBOL(){return false;}
        public final boolean isOR_SYMBOL(){return false;}
        public final boolean isAMPERSAND_SYMBOL(){return false;}
        public final boolean isSTAR_SYMBOL(){return false;}
        /**
         * This is the only kind test that returns true for this class. A kind added to GJavaToken
         * needs a false answer here as well.
         */
        public final boolean isNEW_KEYWORD(){return true;}
    }
    /**
     * Token for the exspace keyword. It carries only its position. Every value accessor returns a
     * fixed default, and exactly one kind predicate, isEXSPACE_KEYWORD, returns true, so callers
     * should test the kind before trusting any value.
     */
    public static final class EXSPACE_KEYWORDTokenImpl implements GJavaToken
{
    /**
     * Both position fields are final and are set only in the constructor. A token's position
     * therefore never changes after creation, and one instance can be read from many places
     * without copying.
     */
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * No range check is done. Zero, negative or out-of-order positions are stored exactly as given
     * and later printed as they are by toString.
     */
    public EXSPACE_KEYWORDTokenImpl(int lineNumber, int characterNumber)
    {
        lineNumber_ = lineNumber;
        characterNumber_ = characterNumber;
    }

    /**
     * Returns the value passed to the constructor unchanged. Nothing here offsets or normalizes
     * it, so whether counting starts at 0 or 1 is decided by whoever built the token.
     */
    public final int getLineNumber()
    {
        return this.lineNumber_;
    }

    public final int getCharacterNumber()
    {
        return this.characterNumber_;
    }
    
    /**
     * Returns null rather than an empty array. Any caller that walks array elements across a mixed
     * token stream must test for null before reading length or looping.
     */
    public final BaseToken[] getArrayElements()
    {
        return null;
    }
    
    /**
     * A fixed zero. Without first checking isINTEGER or isLONG_INT, a caller cannot tell this from
     * a real numeric token that holds 0.
     */
    public final int getIntValue()
    {
        return 0;
    }
    
    /**
     * The int literal 0 widens to long 0L.
     */
    public final long getLongValue()
    {
        return 0;
    }

    /**
     * This is the only accessor that carries keyword content. The text is a constant, lowercase
     * and shorter than the kind name. Code that compares against "exspace" and code that calls
     * isEXSPACE_KEYWORD must be kept in step if either is renamed.
     */
    public final String getStringValue()
    {
        return "exspace";
    }

    /**
     * A fixed false, which looks the same as a BOOLEAN token holding false. Check isBOOLEAN first.
     */
    public final boolean getBooleanValue()
    {
        return false;
    }
    
    /**
     * A fixed 0.0, with the same caveat as the other numeric defaults: the kind predicate decides
     * whether it means anything.
     */
    public final double getDoubleValue()
    {
        return 0.0;
    }

    /**
    * Defines toString() for tokens.
    */
    public final String toString()
    {
        return "EXSPACE_KEYWORD line " + String.valueOf(lineNumber_) + "  " + String.valueOf(characterNumber_);
    }

    /**
    * Returns the status whether or not this is a token NEW_KEYWORD.
    */
    public final boolean isNEW_KEYWORD()
    {
        // This predicate and every other one in the class except isEXSPACE_KEYWORD return a
        // constant false. A chain of is... tests therefore reaches the right branch only through
        // the single true one.
        return false;
    }

    /**
    * Returns the status whether or not this is a token RIGHT_TRIANGLE.
    */
    public final boolean isRIGHT_TRIANGLE()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token OP_ASSIGN_SYMBOL.
    */
    public final boolean isOP_ASSIGN_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token WEAK_KEYWORD.
    */
    public final boolean isWEAK_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token CLONED_KEYWORD.
    */
    public final boolean isCLONED_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token RIGHT_SQUARE.
    */
    public final boolean isRIGHT_SQUARE()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token EXCLAMATION_MARK_SYMBOL.
    */
    public final boolean isEXCLAMATION_MARK_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LEFT_ROUND.
    */
    public final boolean isLEFT_ROUND()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token DOLLAR_SYMBOL.
    */
    public final boolean isDOLLAR_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token UNKNOWN_KEYWORD.
    */
    public final boolean isUNKNOWN_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LONG_INT.
    */
    public final boolean isLONG_INT()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token ID.
    */
    public final boolean isID()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token ELSE_KEYWORD.
    */
    public final boolean isELSE_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token INTEGER.
    */
    public final boolean isINTEGER()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token FLAG_KEYWORD.
    */
    public final boolean isFLAG_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token FAIL_KEYWORD.
    */
    public final boolean isFAIL_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token FOUND_KEYWORD.
    */
    public final boolean isFOUND_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LIST_KEYWORD.
    */
    public final boolean isLIST_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token QUESTION_MARK_SYMBOL.
    */
    public final boolean isQUESTION_MARK_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LEFT_CURLY.
    */
    public final boolean isLEFT_CURLY()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token VAR_KEYWORD.
    */
    public final boolean isVAR_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token IMPORT_KEYWORD.
    */
    public final boolean isIMPORT_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token MESSY_ASSIGN_SYMBOL.
    */
    public final boolean isMESSY_ASSIGN_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token RIGHT_CURLY.
    */
    public final boolean isRIGHT_CURLY()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token SLOPPY_KEYWORD.
    */
    public final boolean isSLOPPY_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LEFT_SQUARE.
    */
    public final boolean isLEFT_SQUARE()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token STRONG_KEYWORD.
    */
    public final boolean isSTRONG_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token BOOLEAN.
    */
    public final boolean isBOOLEAN()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token OR_SYMBOL.
    */
    public final boolean isOR_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LOW_LEVEL_OTHER_JAVA_SYMBOL.
    */
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token KEY_KEYWORD.
    */
    public final boolean isKEY_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token ACTION_KEYWORD.
    */
    public final boolean isACTION_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token GOTO_KEYWORD.
    */
    public final boolean isGOTO_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token DOUBLE_PLUS_SYMBOL.
    */
    public final boolean isDOUBLE_PLUS_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token THEN_KEYWORD.
    */
    public final boolean isTHEN_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token CLIENT_KEYWORD.
    */
    public final boolean isCLIENT_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token SERVER_KEYWORD.
    */
    public final boolean isSERVER_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token RIGHT_ROUND.
    */
    public final boolean isRIGHT_ROUND()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token NET_KEYWORD.
    */
    public final boolean isNET_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LOUDNESS_KEYWORD.
    */
    public final boolean isLOUDNESS_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token MINUS_SYMBOL.
    */
    public final boolean isMINUS_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token SEMI_COLON_SYMBOL.
    */
    public final boolean isSEMI_COLON_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token APP_KEYWORD.
    */
    public final boolean isAPP_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token BREAK_KEYWORD.
    */
    public final boolean isBREAK_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token ERROR_VARIABLE.
    */
    public final boolean isERROR_VARIABLE()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token ON_KEYWORD.
    */
    public final boolean isON_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token TRACK_KEYWORD.
    */
    public final boolean isTRACK_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token PLUS_SYMBOL.
    */
    public final boolean isPLUS_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token DELETE_KEYWORD.
    */
    public final boolean isDELETE_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token CONSTRUCTOR_KEYWORD.
    */
    public final boolean isCONSTRUCTOR_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token REPEAT_KEYWORD.
    */
    public final boolean isREPEAT_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token CHAR.
    */
    public final boolean isCHAR()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LOST_KEYWORD.
    */
    public final boolean isLOST_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token IF_KEYWORD.
    */
    public final boolean isIF_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token OPERATION_SYMBOL.
    */
    public final boolean isOPERATION_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token HALT_KEYWORD.
    */
    public final boolean isHALT_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token YIELD_KEYWORD.
    */
    public final boolean isYIELD_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token BROADCAST_KEYWORD.
    */
    public final boolean isBROADCAST_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token ASSIGNMENT.
    */
    public final boolean isASSIGNMENT()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token TIMER_KEYWORD.
    */
    public final boolean isTIMER_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token BLOCK_KEYWORD.
    */
    public final boolean isBLOCK_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token DOUBLE.
    */
    public final boolean isDOUBLE()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token WHILE_KEYWORD.
    */
    public final boolean isWHILE_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token PUBLIC_KEYWORD.
    */
    public final boolean isPUBLIC_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token AMPERSAND_SYMBOL.
    */
    public final boolean isAMPERSAND_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token TRIPPLE_DOT.
    */
    public final boolean isTRIPPLE_DOT()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token COMMA_SYMBOL.
    */
    public final boolean isCOMMA_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token TOP_LEVEL_OTHER_JAVA_SYMBOL.
    */
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token DO_KEYWORD.
    */
    public final boolean isDO_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token COLON.
    */
    public final boolean isCOLON()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token BACKDROP_KEYWORD.
    */
    public final boolean isBACKDROP_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token START_KEYWORD.
    */
    public final boolean isSTART_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token PAUSE_KEYWORD.
    */
    public final boolean isPAUSE_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LET_KEYWORD.
    */
    public final boolean isLET_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token FOREVER_KEYWORD.
    */
    public final boolean isFOREVER_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token EXSPACE_KEYWORD.
    */
    public final boolean isEXSPACE_KEYWORD()
    {
        // The one predicate in this class that returns true. When a kind is added, each token
        // class needs its own predicate for it, returning false everywhere except in the class for
        // that kind.
        return true;
    }

    /**
    * Returns the status whether or not this is a token UNTIL_KEYWORD.
    */
    public final boolean isUNTIL_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token CLICKED_KEYWORD.
    */
    public final boolean isCLICKED_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token STRING.
    */
    public final boolean isSTRING()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token STAR_SYMBOL.
    */
    public final boolean isSTAR_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LEFT_TRIANGLE.
    */
    public final boolean isLEFT_TRIANGLE()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token AT_SYMBOL.
    */
    public final boolean isAT_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token FULL_STOP_SYMBOL.
    */
    public final boolean isFULL_STOP_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token MESSAGE_KEYWORD.
    */
    public final boolean isMESSAGE_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token SLASH_SYMBOL.
    */
    public final boolean isSLASH_SYMBOL()
    {
        return false;
    }

}

/**
 * Token for the constructor keyword, laid out exactly like EXSPACE_KEYWORDTokenImpl: position
 * only, fixed default values, and isCONSTRUCTOR_KEYWORD as its sole true predicate.
 */
public static final class CONSTRUCTOR_KEYWORDTokenImpl implements GJavaToken
{
    /**
     * Final and set once in the constructor, as in the exspace token, so the position stays fixed
     * for the token's lifetime.
     */
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * Positions are stored unchecked. Zero or negative values pass straight through to the getters
     * and toString.
     */
    public CONSTRUCTOR_KEYWORDTokenImpl(int lineNumber, int characterNumber)
    {
        lineNumber_ = lineNumber;
        characterNumber_ = characterNumber;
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
     * Null, not an empty array. Guard before iterating.
     */
    public final BaseToken[] getArrayElements()
    {
        return null;
    }
    
    /**
     * A fixed zero that means nothing unless a numeric kind predicate is true, which never happens
     * for this class.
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
     * Fixed lowercase text, independent of any source input. Renaming the kind does not change
     * this string, and changing the string does not change the kind.
     */
    public final String getStringValue()
    {
        return "constructor";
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
    * Defines toString() for tokens.
    */
    public final String toString()
    {
        return "CONSTRUCTOR_KEYWORD line " + String.valueOf(lineNumber_) + "  " + String.valueOf(characterNumber_);
    }

    /**
    * Returns the status whether or not this is a token NEW_KEYWORD.
    */
    public final boolean isNEW_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token RIGHT_TRIANGLE.
    */
    public final boolean isRIGHT_TRIANGLE()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token OP_ASSIGN_SYMBOL.
    */
    public final boolean isOP_ASSIGN_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token WEAK_KEYWORD.
    */
    public final boolean isWEAK_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token CLONED_KEYWORD.
    */
    public final boolean isCLONED_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token RIGHT_SQUARE.
    */
    public final boolean isRIGHT_SQUARE()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token EXCLAMATION_MARK_SYMBOL.
    */
    public final boolean isEXCLAMATION_MARK_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LEFT_ROUND.
    */
    public final boolean isLEFT_ROUND()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token DOLLAR_SYMBOL.
    */
    public final boolean isDOLLAR_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token UNKNOWN_KEYWORD.
    */
    public final boolean isUNKNOWN_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LONG_INT.
    */
    public final boolean isLONG_INT()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token ID.
    */
    public final boolean isID()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token ELSE_KEYWORD.
    */
    public final boolean isELSE_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token INTEGER.
    */
    public final boolean isINTEGER()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token FLAG_KEYWORD.
    */
    public final boolean isFLAG_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token FAIL_KEYWORD.
    */
    public final boolean isFAIL_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token FOUND_KEYWORD.
    */
    public final boolean isFOUND_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LIST_KEYWORD.
    */
    public final boolean isLIST_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token QUESTION_MARK_SYMBOL.
    */
    public final boolean isQUESTION_MARK_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LEFT_CURLY.
    */
    public final boolean isLEFT_CURLY()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token VAR_KEYWORD.
    */
    public final boolean isVAR_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token IMPORT_KEYWORD.
    */
    public final boolean isIMPORT_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token MESSY_ASSIGN_SYMBOL.
    */
    public final boolean isMESSY_ASSIGN_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token RIGHT_CURLY.
    */
    public final boolean isRIGHT_CURLY()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token SLOPPY_KEYWORD.
    */
    public final boolean isSLOPPY_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LEFT_SQUARE.
    */
    public final boolean isLEFT_SQUARE()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token STRONG_KEYWORD.
    */
    public final boolean isSTRONG_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token BOOLEAN.
    */
    public final boolean isBOOLEAN()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token OR_SYMBOL.
    */
    public final boolean isOR_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LOW_LEVEL_OTHER_JAVA_SYMBOL.
    */
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token KEY_KEYWORD.
    */
    public final boolean isKEY_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token ACTION_KEYWORD.
    */
    public final boolean isACTION_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token GOTO_KEYWORD.
    */
    public final boolean isGOTO_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token DOUBLE_PLUS_SYMBOL.
    */
    public final boolean isDOUBLE_PLUS_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token THEN_KEYWORD.
    */
    public final boolean isTHEN_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token CLIENT_KEYWORD.
    */
    public final boolean isCLIENT_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token SERVER_KEYWORD.
    */
    public final boolean isSERVER_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token RIGHT_ROUND.
    */
    public final boolean isRIGHT_ROUND()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token NET_KEYWORD.
    */
    public final boolean isNET_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LOUDNESS_KEYWORD.
    */
    public final boolean isLOUDNESS_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token MINUS_SYMBOL.
    */
    public final boolean isMINUS_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token SEMI_COLON_SYMBOL.
    */
    public final boolean isSEMI_COLON_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token APP_KEYWORD.
    */
    public final boolean isAPP_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token BREAK_KEYWORD.
    */
    public final boolean isBREAK_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token ERROR_VARIABLE.
    */
    public final boolean isERROR_VARIABLE()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token ON_KEYWORD.
    */
    public final boolean isON_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token TRACK_KEYWORD.
    */
    public final boolean isTRACK_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token PLUS_SYMBOL.
    */
    public final boolean isPLUS_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token DELETE_KEYWORD.
    */
    public final boolean isDELETE_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token CONSTRUCTOR_KEYWORD.
    */
    public final boolean isCONSTRUCTOR_KEYWORD()
    {
        // The sole true predicate here. isEXSPACE_KEYWORD in this class returns false, so the two
        // kinds never both match one token, and a test chain may check them in either order.
        return true;
    }

    /**
    * Returns the status whether or not this is a token REPEAT_KEYWORD.
    */
    public final boolean isREPEAT_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token CHAR.
    */
    public final boolean isCHAR()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LOST_KEYWORD.
    */
    public final boolean isLOST_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token IF_KEYWORD.
    */
    public final boolean isIF_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token OPERATION_SYMBOL.
    */
    public final boolean isOPERATION_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token HALT_KEYWORD.
    */
    public final boolean isHALT_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token YIELD_KEYWORD.
    */
    public final boolean isYIELD_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token BROADCAST_KEYWORD.
    */
    public final boolean isBROADCAST_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token ASSIGNMENT.
    */
    public final boolean isASSIGNMENT()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token TIMER_KEYWORD.
    */
    public final boolean isTIMER_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token BLOCK_KEYWORD.
    */
    public final boolean isBLOCK_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token DOUBLE.
    */
    public final boolean isDOUBLE()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token WHILE_KEYWORD.
    */
    public final boolean isWHILE_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token PUBLIC_KEYWORD.
    */
    public final boolean isPUBLIC_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token AMPERSAND_SYMBOL.
    */
    public final boolean isAMPERSAND_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token TRIPPLE_DOT.
    */
    public final boolean isTRIPPLE_DOT()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token COMMA_SYMBOL.
    */
    public final boolean isCOMMA_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token TOP_LEVEL_OTHER_JAVA_SYMBOL.
    */
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token DO_KEYWORD.
    */
    public final boolean isDO_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token COLON.
    */
    public final boolean isCOLON()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token BACKDROP_KEYWORD.
    */
    public final boolean isBACKDROP_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token START_KEYWORD.
    */
    public final boolean isSTART_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token PAUSE_KEYWORD.
    */
    public final boolean isPAUSE_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LET_KEYWORD.
    */
    public final boolean isLET_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token FOREVER_KEYWORD.
    */
    public final boolean isFOREVER_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token EXSPACE_KEYWORD.
    */
    public final boolean isEXSPACE_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token UNTIL_KEYWORD.
    */
    public final boolean isUNTIL_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token CLICKED_KEYWORD.
    */
    public final boolean isCLICKED_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token STRING.
    */
    public final boolean isSTRING()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token STAR_SYMBOL.
    */
    public final boolean isSTAR_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token LEFT_TRIANGLE.
    */
    public final boolean isLEFT_TRIANGLE()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token AT_SYMBOL.
    */
    public final boolean isAT_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token FULL_STOP_SYMBOL.
    */
    public final boolean isFULL_STOP_SYMBOL()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token MESSAGE_KEYWORD.
    */
    public final boolean isMESSAGE_KEYWORD()
    {
        return false;
    }

    /**
    * Returns the status whether or not this is a token SLASH_SYMBOL.
    */
    public final boolean isSLASH_SYMBOL()
    {
        return false;
    }

}

  // Lexical tokens
  public static final class BACKDROP_KEYWORDTokenImpl implements GJavaToken {
    
    /**
     * Positions are stored exactly as given, with no range check, so zero or negative values pass
     * through unchanged. Both fields are final, so a token's position never changes after
     * construction.
     */
    public BACKDROP_KEYWORDTokenImpl(
        int lineNumber, int characterNumber) {
      lineNumber_  = lineNumber;
      characterNumber_ = characterNumber;
    }
      
    public final int getLineNumber() {
      return lineNumber_;
    }
    
    public final int getCharacterNumber() {
      return characterNumber_;
    }

    /**
     * Returns null rather than an empty array. A keyword carries no elements, so callers must
     * check for null before iterating.
     */
    public final BaseToken[] getArrayElements() {
      return null;
    }

    /**
     * The int, long, double and boolean getters all return fixed zero or false values. A keyword
     * has no numeric value, so a 0 here looks the same as a literal 0. Decide on the kind with the
     * type tests, not the value.
     */
    public final int getIntValue() {
      return 0;
    }

    public final long getLongValue() {
      return 0;
    }
      
    /**
     * The text is fixed and not read from the source input. Every instance returns the same string
     * whatever its position.
     */
    public final String getStringValue() {
      return "backdrop";
    }

    public final boolean getBooleanValue() {
      return false;
    }

    public final double getDoubleValue() {
      return 0;
    }
  
    public final String toString() {
      return "BACKDROP_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
    
    public final boolean isWEAK_KEYWORD() {
      return false;
    }
    
    public final boolean isCLONED_KEYWORD() {
      return false;
    }
    
    public final boolean isRIGHT_SQUARE() {
      return false;
    }
    
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }
    
    public final boolean isLEFT_ROUND() {
      return false;
    }
    
    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }
    
    public final boolean isUNKNOWN_KEYWORD() {
      return false;
    }
    
    public final boolean isLONG_INT() {
      return false;
    }
    
    /**
     * Keyword tokens also answer true here. A parser rule that accepts any token passing isID()
     * will therefore accept the word "backdrop" where an identifier is expected. Turning this to
     * false narrows what such rules match.
     */
    public final boolean isID() {
      return true;
    }
    
    public final boolean isELSE_KEYWORD() {
      return false;
    }
    
    public final boolean isINTEGER() {
      return false;
    }
    
    public final boolean isFLAG_KEYWORD() {
      return false;
    }
    
    public final boolean isFAIL_KEYWORD() {
      return false;
    }
    
    public final boolean isFOUND_KEYWORD() {
      return false;
    }
    
    public final boolean isLIST_KEYWORD() {
      return false;
    }
    
    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }
    
    public final boolean isLEFT_CURLY() {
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
    
    public final boolean isRIGHT_CURLY() {
      return false;
    }
    
    public final boolean isSLOPPY_KEYWORD() {
      return false;
    }
    
    public final boolean isLEFT_SQUARE() {
      return false;
    }
    
    public final boolean isSTRONG_KEYWORD() {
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
    
    public final boolean isKEY_KEYWORD() {
      return false;
    }
    
    public final boolean isACTION_KEYWORD() {
      return false;
    }
    
    public final boolean isGOTO_KEYWORD() {
      return false;
    }
    
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }
    
    public final boolean isTHEN_KEYWORD() {
      return false;
    }
    
    public final boolean isCLIENT_KEYWORD() {
      return false;
    }
    
    public final boolean isSERVER_KEYWORD() {
      return false;
    }
    
    public final boolean isRIGHT_ROUND() {
      return false;
    }
    
    public final boolean isNET_KEYWORD() {
      return false;
    }
    
    public final boolean isLOUDNESS_KEYWORD() {
      return false;
    }
    
    public final boolean isMINUS_SYMBOL() {
      return false;
    }
    
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }
    
    public final boolean isAPP_KEYWORD() {
      return false;
    }
    
    public final boolean isBREAK_KEYWORD() {
      return false;
    }
    
    public final boolean isERROR_VARIABLE() {
      return false;
    }
    
    public final boolean isON_KEYWORD() {
      return false;
    }
    
    public final boolean isTRACK_KEYWORD() {
      return false;
    }
    
    public final boolean isPLUS_SYMBOL() {
      return false;
    }
    
    public final boolean isDELETE_KEYWORD() {
      return false;
    }
    
    public final boolean isCONSTRUCTOR_KEYWORD() {
      return false;
    }
    
    public final boolean isREPEAT_KEYWORD() {
      return false;
    }
    
    public final boolean isCHAR() {
      return false;
    }
    
    public final boolean isLOST_KEYWORD() {
      return false;
    }
    
    public final boolean isIF_KEYWORD() {
      return false;
    }
    
    public final boolean isOPERATION_SYMBOL() {
      return false;
    }
    
    public final boolean isHALT_KEYWORD() {
      return false;
    }
    
    public final boolean isYIELD_KEYWORD() {
      return false;
    }
    
    public final boolean isBROADCAST_KEYWORD() {
      return false;
    }
    
    public final boolean isASSIGNMENT() {
      return false;
    }
    
    public final boolean isTIMER_KEYWORD() {
      return false;
    }
    
    public final boolean isBLOCK_KEYWORD() {
      return false;
    }
    
    public final boolean isDOUBLE() {
      return false;
    }
    
    public final boolean isWHILE_KEYWORD() {
      return false;
    }
    
    public final boolean isPUBLIC_KEYWORD() {
      return false;
    }
    
    public final boolean isAMPERSAND_SYMBOL() {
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
    
    public final boolean isCOLON() {
      return false;
    }
    
    /**
     * This and isID() are the only type tests in this class that answer true; every other is...()
     * returns false. A token can therefore be matched either as this keyword or as an identifier.
     */
    public final boolean isBACKDROP_KEYWORD() {
      return true;
    }
    
    public final boolean isSTART_KEYWORD() {
      return false;
    }
    
    public final boolean isPAUSE_KEYWORD() {
      return false;
    }
    
    public final boolean isLET_KEYWORD() {
      return false;
    }
    
    public final boolean isFOREVER_KEYWORD() {
      return false;
    }
    
    public final boolean isEXSPACE_KEYWORD() {
      return false;
    }
    
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }
    
    public final boolean isCLICKED_KEYWORD() {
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
    
    public final boolean isMESSAGE_KEYWORD() {
      return false;
    }
    
    public final boolean isSLASH_SYMBOL() {
      return false;
    }

   
    private final int lineNumber_;
    private final int characterNumber_;
  
  }
  
  /**
   * Token for the word "key". Apart from its text, its toString name and the fact that
   * isKEY_KEYWORD() answers true, it behaves the same as the backdrop token.
   */
  public static final class KEY_KEYWORDTokenImpl implements GJavaToken {
      
    /**
     * The positions are stored unchecked and are final, as in the backdrop token.
     */
    public KEY_KEYWORDTokenImpl(
        int lineNumber, int characterNumber) {
      lineNumber_  = lineNumber;
      characterNumber_ = characterNumber;
    }
        
    public final int getLineNumber() {
      return lineNumber_;
    }
        
    public final int getCharacterNumber() {
      return characterNumber_;
    }
  
    /**
     * Null, not an empty array. Callers must check before iterating, as with the backdrop token.
     */
    public final BaseToken[] getArrayElements() {
      return null;
    }
  
    /**
     * The value getters return constant zero or false for this keyword. Only getStringValue()
     * carries anything.
     */
    public final int getIntValue() {
      return 0;
    }
  
    public final long getLongValue() {
      return 0;
    }
        
    /**
     * Constant text, identical for every instance.
     */
    public final String getStringValue() {
      return "key";
    }
  
    public final boolean getBooleanValue() {
      return false;
    }
  
    public final double getDoubleValue() {
      return 0;
    }
    
    public final String toString() {
      return "KEY_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
    
    public final boolean isWEAK_KEYWORD() {
      return false;
    }
    
    public final boolean isCLONED_KEYWORD() {
      return false;
    }
    
    public final boolean isRIGHT_SQUARE() {
      return false;
    }
    
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }
    
    public final boolean isLEFT_ROUND() {
      return false;
    }
    
    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }
    
    public final boolean isUNKNOWN_KEYWORD() {
      return false;
    }
    
    public final boolean isLONG_INT() {
      return false;
    }
    
    /**
     * Same as the backdrop token: "key" also passes isID(). Keep this in step with the other
     * keyword tokens so that all keywords are treated alike in identifier position.
     */
    public final boolean isID() {
      return true;
    }
    
    public final boolean isELSE_KEYWORD() {
      return false;
    }
    
    public final boolean isINTEGER() {
      return false;
    }
    
    public final boolean isFLAG_KEYWORD() {
      return false;
    }
    
    public final boolean isFAIL_KEYWORD() {
      return false;
    }
    
    public final boolean isFOUND_KEYWORD() {
      return false;
    }
    
    public final boolean isLIST_KEYWORD() {
      return false;
    }
    
    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }
    
    public final boolean isLEFT_CURLY() {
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
    
    public final boolean isRIGHT_CURLY() {
      return false;
    }
    
    public final boolean isSLOPPY_KEYWORD() {
      return false;
    }
    
    public final boolean isLEFT_SQUARE() {
      return false;
    }
    
    public final boolean isSTRONG_KEYWORD() {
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
    
    /**
     * This and isID() are the only type tests in this class that answer true. Every other is...()
     * returns false.
     */
    public final boolean isKEY_KEYWORD() {
      return true;
    }
    
    public final boolean isACTION_KEYWORD() {
      return false;
    }
    
    public final boolean isGOTO_KEYWORD() {
      return false;
    }
    
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }
    
    public final boolean isTHEN_KEYWORD() {
      return false;
    }
    
    public final boolean isCLIENT_KEYWORD() {
      return false;
    }
    
    public final boolean isSERVER_KEYWORD() {
      return false;
    }
    
    public final boolean isRIGHT_ROUND() {
      return false;
    }
    
    public final boolean isNET_KEYWORD() {
      return false;
    }
    
    public final boolean isLOUDNESS_KEYWORD() {
      return false;
    }
    
    public final boolean isMINUS_SYMBOL() {
      return false;
    }
    
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }
    
    public final boolean isAPP_KEYWORD() {
      return false;
    }
    
    public final boolean isBREAK_KEYWORD() {
      return false;
    }
    
    public final boolean isERROR_VARIABLE() {
      return false;
    }
    
    public final boolean isON_KEYWORD() {
      return false;
    }
    
    public final boolean isTRACK_KEYWORD() {
      return false;
    }
    
    public final boolean isPLUS_SYMBOL() {
      return false;
    }
    
    public final boolean isDELETE_KEYWORD() {
      return false;
    }
    
    public final boolean isCONSTRUCTOR_KEYWORD() {
      return false;
    }
    
    public final boolean isREPEAT_KEYWORD() {
      return false;
    }
    
    public final boolean isCHAR() {
      return false;
    }
    
    public final boolean isLOST_KEYWORD() {
      return false;
    }
    
    public final boolean isIF_KEYWORD() {
      return false;
    }
    
    public final boolean isOPERATION_SYMBOL() {
      return false;
    }
    
    public final boolean isHALT_KEYWORD() {
      return false;
    }
    
    public final boolean isYIELD_KEYWORD() {
      return false;
    }
    
    public final boolean isBROADCAST_KEYWORD() {
      return false;
    }
    
    public final boolean isASSIGNMENT() {
      return false;
    }
    
    public final boolean isTIMER_KEYWORD() {
      return false;
    }
    
    public final boolean isBLOCK_KEYWORD() {
      return false;
    }
    
    public final boolean isDOUBLE() {
      return false;
    }
    
    public final boolean isWHILE_KEYWORD() {
      return false;
    }
    
    public final boolean isPUBLIC_KEYWORD() {
      return false;
    }
    
    public final boolean isAMPERSAND_SYMBOL() {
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
    
    public final boolean isCOLON() {
      return false;
    }
    
    public final boolean isBACKDROP_KEYWORD() {
      return false;
    }
    
    public final boolean isSTART_KEYWORD() {
      return false;
    }
    
    public final boolean isPAUSE_KEYWORD() {
      return false;
    }
    
    public final boolean isLET_KEYWORD() {
      return false;
    }
    
    public final boolean isFOREVER_KEYWORD() {
      return false;
    }
    
    public final boolean isEXSPACE_KEYWORD() {
      return false;
    }
    
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }
    
    public final boolean isCLICKED_KEYWORD() {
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
    
    public final boolean isMESSAGE_KEYWORD() {
      return false;
    }
    
    public final boolean isSLASH_SYMBOL() {
      return false;
    }
  
   
    private final int lineNumber_;
    private final int characterNumber_;
  
  }

    /**
     * This is a keyword token that carries only its source position. All of its values are
     * constants, and each isX method answers a fixed yes or no for its token type. The class is
     * final, so those answers cannot be overridden.
     */
    public static final class ACTION_KEYWORDTokenImpl implements GJavaToken
    {
        /**
         * The position fields are final and set once in the constructor, so a token's position
         * never changes after it is built.
         */
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Both positions are stored exactly as passed, with no range check. Zero or negative
         * values are kept and later reported unchanged by the getters and toString.
         */
        public ACTION_KEYWORDTokenImpl(int lineNumber, int characterNumber)
        {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        // BaseToken method
        public final int getLineNumber()
        {
            return lineNumber_;
        }

        // BaseToken method
        public final int getCharacterNumber()
        {
            return characterNumber_;
        }

        // BaseToken method
        public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements()
        {
            // This returns null rather than an empty array. Code that walks the elements of an
            // arbitrary token must check for null before reading a length or looping.
            return null;
        }

        // BaseToken method
        public final int getIntValue()
        {
            // The fixed 0 here, and in the long, double and boolean getters below, carries no
            // information. A caller cannot tell this token from a literal zero by value alone and
            // must check the type flags first.
            return 0;
        }

        // BaseToken method
        public final long getLongValue()
        {
            return 0;
        }

        // BaseToken method
        public final java.lang.String getStringValue()
        {
            // The text is fixed and does not depend on the source. Every action token reports
            // "action", whatever position it was built with.
            return "action";
        }

        // BaseToken method
        public final boolean getBooleanValue()
        {
            return false;
        }

        // BaseToken method
        public final double getDoubleValue()
        {
            return 0;
        }

        public final java.lang.String toString()
        {
            return "ACTION_KEYWORD line "+lineNumber_+"  "+characterNumber_;
        }

        // Tokens  by type names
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

        /**
         * This returns true even though the class is a keyword token. An action token therefore
         * answers true to both isID and isACTION_KEYWORD, so any test that asks isID first accepts
         * the word wherever an identifier is allowed.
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

        /**
         * This is one of exactly two flags that return true in this class, the other being isID.
         * Every other isX method returns false, so a new flag added to the token interface must
         * return false here unless the token is meant to match it.
         */
        public final boolean isACTION_KEYWORD()
        {
            return true;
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
     * This is a keyword token that carries only its source position and fixed values. It matches
     * no other token type, not even an identifier. The class is final, so the flags below cannot
     * be changed by a subclass.
     */
    public static final class DELETE_KEYWORDTokenImpl implements GJavaToken
    {
        /**
         * The position fields are final and set once in the constructor, so a delete token's
         * position never changes after it is built.
         */
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Both positions are stored exactly as passed, with no range check. Zero or negative
         * values are kept unchanged.
         */
        public DELETE_KEYWORDTokenImpl(int lineNumber, int characterNumber)
        {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        // BaseToken method
        public final int getLineNumber()
        {
            return lineNumber_;
        }

        // BaseToken method
        public final int getCharacterNumber()
        {
            return characterNumber_;
        }

        // BaseToken method
        public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements()
        {
            // This returns null rather than an empty array, as in the action token. Callers must
            // check for null before iterating.
            return null;
        }

        // BaseToken method
        public final int getIntValue()
        {
            return 0;
        }

        // BaseToken method
        public final long getLongValue()
        {
            return 0;
        }

        // BaseToken method
        public final java.lang.String getStringValue()
        {
            return "void";
        }

        // BaseToken method
        public final boolean getBooleanValue()
        {
            return false;
        }

        // BaseToken method
        public final double getDoubleValue()
        {
            return 0;
        }

        public final java.lang.String toString()
        {
            return "DELETE_KEYWORD line "+lineNumber_+"  "+characterNumber_;
        }

        // Tokens  by type names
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

        /**
         * Unlike the action token, this returns false. A delete token can never pass an identifier
         * test and only matches through isDELETE_KEYWORD.
         */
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

        /**
         * This is the only flag in this class that returns true. Every other isX method returns
         * false, so type checks on this token can only succeed through this method.
         */
        public final boolean isDELETE_KEYWORD()
        {
            return true;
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
    * This token stands for the flag keyword. It keeps only its source position, because its kind
    * and text never vary.
    */
   public static final class FLAG_KEYWORDTokenImpl
   implements GJavaToken
   {
      /**
       * Positions are stored exactly as passed, with no range check, so zero or negative values
       * are kept as given.
       */
      public FLAG_KEYWORDTokenImpl(final int lineNumber, final int characterNumber)
      {
         lineNumber_ = lineNumber;
         characterNumber_ = characterNumber;
      }
      
      public final int getLineNumber() { return lineNumber_; }
      
      public final int getCharacterNumber() { return characterNumber_; }
      
      /**
       * This returns null, not an empty array, so callers that walk the elements must check for
       * null first.
       */
      public final BaseToken[] getArrayElements() { return null; }
      
      /**
       * A keyword carries no value, so the numeric and boolean getters return 0 and false. These
       * cannot be told apart from a real zero or false, so test the kind before reading them.
       */
      public final int getIntValue() { return 0; }
      
      public final long getLongValue() { return 0; }
      
      /**
       * The text is the fixed keyword spelling and is not taken from the scanned input. Every
       * FLAG_KEYWORD token reports "flag", whatever its position.
       */
      public final String getStringValue() { return "flag"; }
      
      public final boolean getBooleanValue() { return false; }
      
      public final double getDoubleValue() { return 0; }
      
      public final String toString() { return "FLAG_KEYWORD line "+lineNumber_+"  "+characterNumber_; }
      
      public final boolean isNEW_KEYWORD() { return false; }
      
      public final boolean isRIGHT_TRIANGLE() { return false; }
      
      public final boolean isOP_ASSIGN_SYMBOL() { return false; }
      
      public final boolean isWEAK_KEYWORD() { return false; }
      
      public final boolean isCLONED_KEYWORD() { return false; }
      
      public final boolean isRIGHT_SQUARE() { return false; }
      
      public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
      
      public final boolean isLEFT_ROUND() { return false; }
      
      public final boolean isDOLLAR_SYMBOL() { return false; }
      
      public final boolean isUNKNOWN_KEYWORD() { return false; }
      
      public final boolean isLONG_INT() { return false; }
      
      public final boolean isID() { return false; }
      
      public final boolean isELSE_KEYWORD() { return false; }
      
      public final boolean isINTEGER() { return false; }
      
      /**
       * This is the only kind query in this class that returns true. Every other is*() returns
       * false, so a token matches exactly one kind. A kind added to GJavaToken needs a method here
       * that returns false.
       */
      public final boolean isFLAG_KEYWORD() { return true; }
      
      public final boolean isFAIL_KEYWORD() { return false; }
      
      public final boolean isFOUND_KEYWORD() { return false; }
      
      public final boolean isLIST_KEYWORD() { return false; }
      
      public final boolean isQUESTION_MARK_SYMBOL() { return false; }
      
      public final boolean isLEFT_CURLY() { return false; }
      
      public final boolean isVAR_KEYWORD() { return false; }
      
      public final boolean isIMPORT_KEYWORD() { return false; }
      
      public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
      
      public final boolean isRIGHT_CURLY() { return false; }
      
      public final boolean isSLOPPY_KEYWORD() { return false; }
      
      public final boolean isLEFT_SQUARE() { return false; }
      
      public final boolean isSTRONG_KEYWORD() { return false; }
      
      public final boolean isBOOLEAN() { return false; }
      
      public final boolean isOR_SYMBOL() { return false; }
      
      public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
      
      public final boolean isKEY_KEYWORD() { return false; }
      
      public final boolean isACTION_KEYWORD() { return false; }
      
      public final boolean isGOTO_KEYWORD() { return false; }
      
      public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
      
      public final boolean isTHEN_KEYWORD() { return false; }
      
      public final boolean isCLIENT_KEYWORD() { return false; }
      
      public final boolean isSERVER_KEYWORD() { return false; }
      
      public final boolean isRIGHT_ROUND() { return false; }
      
      public final boolean isNET_KEYWORD() { return false; }
      
      public final boolean isLOUDNESS_KEYWORD() { return false; }
      
      public final boolean isMINUS_SYMBOL() { return false; }
      
      public final boolean isSEMI_COLON_SYMBOL() { return false; }
      
      public final boolean isAPP_KEYWORD() { return false; }
      
      public final boolean isBREAK_KEYWORD() { return false; }
      
      public final boolean isERROR_VARIABLE() { return false; }
      
      public final boolean isON_KEYWORD() { return false; }
      
      public final boolean isTRACK_KEYWORD() { return false; }
      
      public final boolean isPLUS_SYMBOL() { return false; }
      
      public final boolean isDELETE_KEYWORD() { return false; }
      
      public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
      
      public final boolean isREPEAT_KEYWORD() { return false; }
      
      public final boolean isCHAR() { return false; }
      
      public final boolean isLOST_KEYWORD() { return false; }
      
      public final boolean isIF_KEYWORD() { return false; }
      
      public final boolean isOPERATION_SYMBOL() { return false; }
      
      public final boolean isHALT_KEYWORD() { return false; }
      
      public final boolean isYIELD_KEYWORD() { return false; }
      
      public final boolean isBROADCAST_KEYWORD() { return false; }
      
      public final boolean isASSIGNMENT() { return false; }
      
      public final boolean isTIMER_KEYWORD() { return false; }
      
      public final boolean isBLOCK_KEYWORD() { return false; }
      
      public final boolean isDOUBLE() { return false; }
      
      public final boolean isWHILE_KEYWORD() { return false; }
      
      public final boolean isPUBLIC_KEYWORD() { return false; }
      
      public final boolean isAMPERSAND_SYMBOL() { return false; }
      
      public final boolean isTRIPPLE_DOT() { return false; }
      
      public final boolean isCOMMA_SYMBOL() { return false; }
      
      public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
      
      public final boolean isDO_KEYWORD() { return false; }
      
      public final boolean isCOLON() { return false; }
      
      public final boolean isBACKDROP_KEYWORD() { return false; }
      
      public final boolean isSTART_KEYWORD() { return false; }
      
      public final boolean isPAUSE_KEYWORD() { return false; }
      
      public final boolean isLET_KEYWORD() { return false; }
      
      public final boolean isFOREVER_KEYWORD() { return false; }
      
      public final boolean isEXSPACE_KEYWORD() { return false; }
      
      public final boolean isUNTIL_KEYWORD() { return false; }
      
      public final boolean isCLICKED_KEYWORD() { return false; }
      
      public final boolean isSTRING() { return false; }
      
      public final boolean isSTAR_SYMBOL() { return false; }
      
      public final boolean isLEFT_TRIANGLE() { return false; }
      
      public final boolean isAT_SYMBOL() { return false; }
      
      public final boolean isFULL_STOP_SYMBOL() { return false; }
      
      public final boolean isMESSAGE_KEYWORD() { return false; }
      
      public final boolean isSLASH_SYMBOL() { return false; }
      
      
      /**
       * Both fields are final, so a token's position cannot change after construction.
       */
      private final int lineNumber_;
      private final int characterNumber_;
      
   } 
   
   /**
    * This token stands for the clicked keyword. Like the flag token, it holds only a position and
    * answers every kind query with a constant.
    */
   public static final class CLICKED_KEYWORDTokenImpl
   implements GJavaToken
   {
      /**
       * The line and character are stored unchecked. They are the only per-instance state, since
       * the text and kind are fixed.
       */
      public CLICKED_KEYWORDTokenImpl(final int lineNumber, final int characterNumber)
      {
         lineNumber_ = lineNumber;
         characterNumber_ = characterNumber;
      }
      
      public final int getLineNumber() { return lineNumber_; }
      
      public final int getCharacterNumber() { return characterNumber_; }
      
      /**
       * This returns null rather than an empty array; check it before iterating.
       */
      public final BaseToken[] getArrayElements() { return null; }
      
      /**
       * A keyword carries no value, so the int, long, double and boolean getters return 0 or
       * false. Check the kind before trusting any of them.
       */
      public final int getIntValue() { return 0; }
      
      public final long getLongValue() { return 0; }
      
      /**
       * This is always "clicked", independent of where the token was found.
       */
      public final String getStringValue() { return "clicked"; }
      
      public final boolean getBooleanValue() { return false; }
      
      public final double getDoubleValue() { return 0; }
      
      public final String toString() { return "CLICKED_KEYWORD line "+lineNumber_+"  "+characterNumber_; }
      
      public final boolean isNEW_KEYWORD() { return false; }
      
      public final boolean isRIGHT_TRIANGLE() { return false; }
      
      public final boolean isOP_ASSIGN_SYMBOL() { return false; }
      
      public final boolean isWEAK_KEYWORD() { return false; }
      
      public final boolean isCLONED_KEYWORD() { return false; }
      
      public final boolean isRIGHT_SQUARE() { return false; }
      
      public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
      
      public final boolean isLEFT_ROUND() { return false; }
      
      public final boolean isDOLLAR_SYMBOL() { return false; }
      
      public final boolean isUNKNOWN_KEYWORD() { return false; }
      
      public final boolean isLONG_INT() { return false; }
      
      public final boolean isID() { return false; }
      
      public final boolean isELSE_KEYWORD() { return false; }
      
      public final boolean isINTEGER() { return false; }
      
      public final boolean isFLAG_KEYWORD() { return false; }
      
      public final boolean isFAIL_KEYWORD() { return false; }
      
      public final boolean isFOUND_KEYWORD() { return false; }
      
      public final boolean isLIST_KEYWORD() { return false; }
      
      public final boolean isQUESTION_MARK_SYMBOL() { return false; }
      
      public final boolean isLEFT_CURLY() { return false; }
      
      public final boolean isVAR_KEYWORD() { return false; }
      
      public final boolean isIMPORT_KEYWORD() { return false; }
      
      public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
      
      public final boolean isRIGHT_CURLY() { return false; }
      
      public final boolean isSLOPPY_KEYWORD() { return false; }
      
      public final boolean isLEFT_SQUARE() { return false; }
      
      public final boolean isSTRONG_KEYWORD() { return false; }
      
      public final boolean isBOOLEAN() { return false; }
      
      public final boolean isOR_SYMBOL() { return false; }
      
      public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
      
      public final boolean isKEY_KEYWORD() { return false; }
      
      public final boolean isACTION_KEYWORD() { return false; }
      
      public final boolean isGOTO_KEYWORD() { return false; }
      
      public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
      
      public final boolean isTHEN_KEYWORD() { return false; }
      
      public final boolean isCLIENT_KEYWORD() { return false; }
      
      public final boolean isSERVER_KEYWORD() { return false; }
      
      public final boolean isRIGHT_ROUND() { return false; }
      
      public final boolean isNET_KEYWORD() { return false; }
      
      public final boolean isLOUDNESS_KEYWORD() { return false; }
      
      public final boolean isMINUS_SYMBOL() { return false; }
      
      public final boolean isSEMI_COLON_SYMBOL() { return false; }
      
      public final boolean isAPP_KEYWORD() { return false; }
      
      public final boolean isBREAK_KEYWORD() { return false; }
      
      public final boolean isERROR_VARIABLE() { return false; }
      
      public final boolean isON_KEYWORD() { return false; }
      
      public final boolean isTRACK_KEYWORD() { return false; }
      
      public final boolean isPLUS_SYMBOL() { return false; }
      
      public final boolean isDELETE_KEYWORD() { return false; }
      
      public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
      
      public final boolean isREPEAT_KEYWORD() { return false; }
      
      public final boolean isCHAR() { return false; }
      
      public final boolean isLOST_KEYWORD() { return false; }
      
      public final boolean isIF_KEYWORD() { return false; }
      
      public final boolean isOPERATION_SYMBOL() { return false; }
      
      public final boolean isHALT_KEYWORD() { return false; }
      
      public final boolean isYIELD_KEYWORD() { return false; }
      
      public final boolean isBROADCAST_KEYWORD() { return false; }
      
      public final boolean isASSIGNMENT() { return false; }
      
      public final boolean isTIMER_KEYWORD() { return false; }
      
      public final boolean isBLOCK_KEYWORD() { return false; }
      
      public final boolean isDOUBLE() { return false; }
      
      public final boolean isWHILE_KEYWORD() { return false; }
      
      public final boolean isPUBLIC_KEYWORD() { return false; }
      
      public final boolean isAMPERSAND_SYMBOL() { return false; }
      
      public final boolean isTRIPPLE_DOT() { return false; }
      
      public final boolean isCOMMA_SYMBOL() { return false; }
      
      public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
      
      public final boolean isDO_KEYWORD() { return false; }
      
      public final boolean isCOLON() { return false; }
      
      public final boolean isBACKDROP_KEYWORD() { return false; }
      
      public final boolean isSTART_KEYWORD() { return false; }
      
      public final boolean isPAUSE_KEYWORD() { return false; }
      
      public final boolean isLET_KEYWORD() { return false; }
      
      public final boolean isFOREVER_KEYWORD() { return false; }
      
      public final boolean isEXSPACE_KEYWORD() { return false; }
      
      public final boolean isUNTIL_KEYWORD() { return false; }
      
      /**
       * This is the only kind query in this class that returns true, so a single is*() test
       * identifies the token. Any kind added to GJavaToken needs a matching method here that
       * returns false.
       */
      public final boolean isCLICKED_KEYWORD() { return true; }
      
      public final boolean isSTRING() { return false; }
      
      public final boolean isSTAR_SYMBOL() { return false; }
      
      public final boolean isLEFT_TRIANGLE() { return false; }
      
      public final boolean isAT_SYMBOL() { return false; }
      
      public final boolean isFULL_STOP_SYMBOL() { return false; }
      
      public final boolean isMESSAGE_KEYWORD() { return false; }
      
      public final boolean isSLASH_SYMBOL() { return false; }
      
      
      /**
       * Both fields are final, so a token's position cannot change after construction.
       */
      private final int lineNumber_;
      private final int characterNumber_;
      
   }


	
	/**
	 * Immutable token for the start keyword. Its position is fixed at construction and every other
	 * answer is a constant.
	 */
	public static final class START_KEYWORDTokenImpl implements GJavaToken
	{

	    /**
	     * These are final, so a token's position cannot change after construction and an instance
	     * can be shared freely once built.
	     */
	    private final int lineNumber_;
	    private final int characterNumber_;


	    /** Provide a token instance */
	    public START_KEYWORDTokenImpl(int lineNumber, int characterNumber)
	    {
	        // Positions are stored as given with no range check, so zero or negative values pass
	        // unchanged to getLineNumber and toString.
	        lineNumber_ = lineNumber;
	        characterNumber_ = characterNumber;
	    }

	    /**
	     * This is the only predicate that answers true for this class. Every other is* method
	     * returns false, so exactly one kind test matches a start token.
	     */
	    public final boolean isSTART_KEYWORD(){return true;}
	
		public final boolean isFOUND_KEYWORD(){return false;}
		
		public final boolean isSLOPPY_KEYWORD(){return false;}
		
		public final boolean isHALT_KEYWORD(){return false;}
		
		public final boolean isBACKDROP_KEYWORD(){return false;}
		
		public final boolean isVAR_KEYWORD(){return false;}
		
		public final boolean isDO_KEYWORD(){return false;}
		
		public final boolean isLEFT_TRIANGLE(){return false;}
		
		public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
		
		public final boolean isNET_KEYWORD(){return false;}
		
		public final boolean isFULL_STOP_SYMBOL(){return false;}
		
		public final boolean isFAIL_KEYWORD(){return false;}
		
		public final boolean isQUESTION_MARK_SYMBOL(){return false;}
		
		public final boolean isDOUBLE(){return false;}
		
		public final boolean isCLIENT_KEYWORD(){return false;}
		
		public final boolean isBREAK_KEYWORD(){return false;}
		
		public final boolean isFOREVER_KEYWORD(){return false;}
		
		public final boolean isLET_KEYWORD(){return false;}
		
		public final boolean isOP_ASSIGN_SYMBOL(){return false;}
		
		public final boolean isMESSAGE_KEYWORD(){return false;}
		
		public final boolean isEXSPACE_KEYWORD(){return false;}
		
		public final boolean isAPP_KEYWORD(){return false;}
		
		public final boolean isTHEN_KEYWORD(){return false;}
		
		public final boolean isPLUS_SYMBOL(){return false;}
		
		public final boolean isLEFT_ROUND(){return false;}
		
		public final boolean isGOTO_KEYWORD(){return false;}
		
		public final boolean isIMPORT_KEYWORD(){return false;}
		
		public final boolean isLOST_KEYWORD(){return false;}
		
		public final boolean isCOMMA_SYMBOL(){return false;}
		
		public final boolean isSTRING(){return false;}
		
		public final boolean isRIGHT_ROUND(){return false;}
		
		public final boolean isBOOLEAN(){return false;}
		
		public final boolean isRIGHT_CURLY(){return false;}
		
		public final boolean isERROR_VARIABLE(){return false;}
		
		public final boolean isRIGHT_TRIANGLE(){return false;}
		
		public final boolean isCOLON(){return false;}
		
		public final boolean isUNKNOWN_KEYWORD(){return false;}
		
		public final boolean isREPEAT_KEYWORD(){return false;}
		
		public final boolean isKEY_KEYWORD(){return false;}
		
		public final boolean isSLASH_SYMBOL(){return false;}
		
		public final boolean isNEW_KEYWORD(){return false;}
		
		public final boolean isINTEGER(){return false;}
		
		public final boolean isAT_SYMBOL(){return false;}
		
		public final boolean isPAUSE_KEYWORD(){return false;}
		
		public final boolean isLEFT_SQUARE(){return false;}
		
		public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
		
		public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
		
		public final boolean isTRIPPLE_DOT(){return false;}
		
		public final boolean isCHAR(){return false;}
		
		public final boolean isBLOCK_KEYWORD(){return false;}
		
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		
		public final boolean isFLAG_KEYWORD(){return false;}
		
		public final boolean isSEMI_COLON_SYMBOL(){return false;}
		
		public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
		
		public final boolean isACTION_KEYWORD(){return false;}
		
		public final boolean isCLICKED_KEYWORD(){return false;}
		
		public final boolean isELSE_KEYWORD(){return false;}
		
		public final boolean isSERVER_KEYWORD(){return false;}
		
		public final boolean isAMPERSAND_SYMBOL(){return false;}
		
		public final boolean isPUBLIC_KEYWORD(){return false;}
		
		public final boolean isWEAK_KEYWORD(){return false;}
		
		public final boolean isSTAR_SYMBOL(){return false;}
		
		public final boolean isOPERATION_SYMBOL(){return false;}
		
		public final boolean isLONG_INT(){return false;}
		
		public final boolean isLEFT_CURLY(){return false;}
		
		public final boolean isTRACK_KEYWORD(){return false;}
		
		public final boolean isOR_SYMBOL(){return false;}
		
		public final boolean isASSIGNMENT(){return false;}
		
		public final boolean isRIGHT_SQUARE(){return false;}
		
		public final boolean isTIMER_KEYWORD(){return false;}
		
		public final boolean isCLONED_KEYWORD(){return false;}
		
		public final boolean isIF_KEYWORD(){return false;}
		
		public final boolean isDELETE_KEYWORD(){return false;}
		
		public final boolean isUNTIL_KEYWORD(){return false;}
		
		public final boolean isWHILE_KEYWORD(){return false;}
		
		public final boolean isLOUDNESS_KEYWORD(){return false;}
		
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		
		public final boolean isBROADCAST_KEYWORD(){return false;}
		
		public final boolean isLIST_KEYWORD(){return false;}
		
		public final boolean isDOLLAR_SYMBOL(){return false;}
		
		public final boolean isON_KEYWORD(){return false;}
		
		public final boolean isYIELD_KEYWORD(){return false;}
		
		public final boolean isMINUS_SYMBOL(){return false;}
		
		public final boolean isSTRONG_KEYWORD(){return false;}
		
		public final boolean isID(){return false;}




	    public final int getCharacterNumber()
	        { return characterNumber_; }

	    public final int getLineNumber()
	        { return lineNumber_; }

	    /**
	     * A keyword holds no numeric or boolean payload, so these accessors return fixed zero or
	     * false values. A zero here cannot be told apart from a real zero value, so check the
	     * token kind before reading a value.
	     */
	    public final int getIntValue() { return 0; }
	    public final long getLongValue() { return 0; }
	    public final double getDoubleValue() { return 0.0; }
	    /**
	     * Returns null rather than an empty array, so a caller reading array elements from any
	     * token must check for null first.
	     */
	    public final BaseToken[] getArrayElements(){ return null; }
	    public final boolean getBooleanValue(){ return false; }
	    /**
	     * This is the keyword's source text, returned as a constant whatever position the token
	     * was read from.
	     */
	    public final String getStringValue() { return "start"; }
	    
	    public final String toString() {
	        return "START_KEYWORD"
	                + " line " + lineNumber_ // name, line
	                + "  " + characterNumber_;  // and position
	    }

	 

	}
	/**
	 * Immutable token for the while keyword. Its answers are constant apart from its position, and
	 * it also reports itself as an ID.
	 */
	public static final class WHILE_KEYWORDTokenImpl implements GJavaToken
	{

	    private final int lineNumber_;
	    private final int characterNumber_;


	    /** Provide a token instance */
	    public WHILE_KEYWORDTokenImpl(int lineNumber, int characterNumber)
	    {
	        // Stored as given with no range check, as for the start token.
	        lineNumber_ = lineNumber;
	        characterNumber_ = characterNumber;
	    }

	    public final boolean isWHILE_KEYWORD(){return true;}
	
		public final boolean isFOUND_KEYWORD(){return false;}
		
		public final boolean isSLOPPY_KEYWORD(){return false;}
		
		public final boolean isHALT_KEYWORD(){return false;}
		
		public final boolean isBACKDROP_KEYWORD(){return false;}
		
		public final boolean isVAR_KEYWORD(){return false;}
		
		public final boolean isDO_KEYWORD(){return false;}
		
		public final boolean isLEFT_TRIANGLE(){return false;}
		
		public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
		
		public final boolean isNET_KEYWORD(){return false;}
		
		public final boolean isFULL_STOP_SYMBOL(){return false;}
		
		public final boolean isFAIL_KEYWORD(){return false;}
		
		public final boolean isQUESTION_MARK_SYMBOL(){return false;}
		
		public final boolean isDOUBLE(){return false;}
		
		public final boolean isCLIENT_KEYWORD(){return false;}
		
		public final boolean isBREAK_KEYWORD(){return false;}
		
		public final boolean isFOREVER_KEYWORD(){return false;}
		
		public final boolean isLET_KEYWORD(){return false;}
		
		public final boolean isOP_ASSIGN_SYMBOL(){return false;}
		
		public final boolean isMESSAGE_KEYWORD(){return false;}
		
		public final boolean isEXSPACE_KEYWORD(){return false;}
		
		public final boolean isAPP_KEYWORD(){return false;}
		
		public final boolean isTHEN_KEYWORD(){return false;}
		
		public final boolean isPLUS_SYMBOL(){return false;}
		
		public final boolean isLEFT_ROUND(){return false;}
		
		public final boolean isGOTO_KEYWORD(){return false;}
		
		public final boolean isIMPORT_KEYWORD(){return false;}
		
		public final boolean isLOST_KEYWORD(){return false;}
		
		public final boolean isCOMMA_SYMBOL(){return false;}
		
		public final boolean isSTRING(){return false;}
		
		public final boolean isRIGHT_ROUND(){return false;}
		
		public final boolean isBOOLEAN(){return false;}
		
		public final boolean isRIGHT_CURLY(){return false;}
		
		public final boolean isERROR_VARIABLE(){return false;}
		
		public final boolean isRIGHT_TRIANGLE(){return false;}
		
		public final boolean isCOLON(){return false;}
		
		public final boolean isUNKNOWN_KEYWORD(){return false;}
		
		public final boolean isREPEAT_KEYWORD(){return false;}
		
		public final boolean isKEY_KEYWORD(){return false;}
		
		public final boolean isSLASH_SYMBOL(){return false;}
		
		public final boolean isNEW_KEYWORD(){return false;}
		
		public final boolean isINTEGER(){return false;}
		
		public final boolean isAT_SYMBOL(){return false;}
		
		public final boolean isPAUSE_KEYWORD(){return false;}
		
		public final boolean isLEFT_SQUARE(){return false;}
		
		public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
		
		public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
		
		public final boolean isTRIPPLE_DOT(){return false;}
		
		public final boolean isCHAR(){return false;}
		
		public final boolean isBLOCK_KEYWORD(){return false;}
		
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		
		public final boolean isFLAG_KEYWORD(){return false;}
		
		public final boolean isSEMI_COLON_SYMBOL(){return false;}
		
		public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
		
		public final boolean isACTION_KEYWORD(){return false;}
		
		public final boolean isCLICKED_KEYWORD(){return false;}
		
		public final boolean isELSE_KEYWORD(){return false;}
		
		public final boolean isSERVER_KEYWORD(){return false;}
		
		public final boolean isAMPERSAND_SYMBOL(){return false;}
		
		public final boolean isPUBLIC_KEYWORD(){return false;}
		
		public final boolean isWEAK_KEYWORD(){return false;}
		
		public final boolean isSTAR_SYMBOL(){return false;}
		
		public final boolean isOPERATION_SYMBOL(){return false;}
		
		public final boolean isLONG_INT(){return false;}
		
		public final boolean isLEFT_CURLY(){return false;}
		
		public final boolean isTRACK_KEYWORD(){return false;}
		
		public final boolean isOR_SYMBOL(){return false;}
		
		public final boolean isASSIGNMENT(){return false;}
		
		public final boolean isRIGHT_SQUARE(){return false;}
		
		public final boolean isTIMER_KEYWORD(){return false;}
		
		public final boolean isCLONED_KEYWORD(){return false;}
		
		public final boolean isIF_KEYWORD(){return false;}
		
		public final boolean isDELETE_KEYWORD(){return false;}
		
		public final boolean isUNTIL_KEYWORD(){return false;}
		
		public final boolean isSTART_KEYWORD(){return false;}
		
		public final boolean isLOUDNESS_KEYWORD(){return false;}
		
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		
		public final boolean isBROADCAST_KEYWORD(){return false;}
		
		public final boolean isLIST_KEYWORD(){return false;}
		
		public final boolean isDOLLAR_SYMBOL(){return false;}
		
		public final boolean isON_KEYWORD(){return false;}
		
		public final boolean isYIELD_KEYWORD(){return false;}
		
		public final boolean isMINUS_SYMBOL(){return false;}
		
		public final boolean isSTRONG_KEYWORD(){return false;}
		
		/**
		 * Unlike the start token, this one answers true to isID as well as to isWHILE_KEYWORD. A
		 * check on isID alone therefore cannot tell it apart from an identifier, and any dispatch
		 * that tests isID before the keyword test will take this token as an identifier.
		 */
		public final boolean isID(){return true;}




	    public final int getCharacterNumber()
	        { return characterNumber_; }

	    public final int getLineNumber()
	        { return lineNumber_; }

	    /**
	     * These are fixed zero or false answers, since a keyword carries no value; check the kind
	     * before trusting them.
	     */
	    public final int getIntValue() { return 0; }
	    public final long getLongValue() { return 0; }
	    public final double getDoubleValue() { return 0.0; }
	    /**
	     * Returns null rather than an empty array, so callers must check for null before reading
	     * elements.
	     */
	    public final BaseToken[] getArrayElements(){ return null; }
	    public final boolean getBooleanValue(){ return false; }
	    /**
	     * This is the keyword's source text, constant for every instance.
	     */
	    public final String getStringValue() { return "while"; }
	    
	    public final String toString() {
	        return "WHILE_KEYWORD"
	                + " line " + lineNumber_ // name, line
	                + "  " + characterNumber_;  // and position
	    }

	
	}

    /**
     * Token for the keyword "until". Exactly two kind checks answer true here: isUNTIL_KEYWORD and
     * isID. Every other is* method answers false.
     */
    public static final class UNTIL_KEYWORDTokenImpl implements GJavaToken {

        /**
         * Position is stored exactly as passed in, with no range check. Two tokens at the same
         * place are still separate objects and are not compared by value.
         */
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Any int is accepted, including zero or negative values. The caller decides what counting
         * base the positions use.
         */
        public UNTIL_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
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
         * A keyword has no elements, so this returns null rather than an empty array. Callers that
         * loop over the result must check for null first.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }
        /**
         * The numeric and boolean getters below return neutral defaults (0, 0L, false, 0.0D)
         * instead of throwing. A caller cannot tell a keyword from a literal zero or false by
         * these values alone, so it must test the token kind before reading a value.
         */
        public final int getIntValue() {
            return 0;
        }
        public final long getLongValue() {
            return 0;
        }
        /**
         * Always the fixed keyword spelling, whatever the source text was. Two "until" tokens at
         * different positions give equal strings here and differ only by position.
         */
        public final String getStringValue() {
            return "until";
        }

        public final boolean getBooleanValue() {
            return false;
        }
        public final double getDoubleValue() {
            return 0.0D;
        }

        public final String toString() {
            return "UNTIL_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
        public final boolean isWEAK_KEYWORD() {
            return false;
        }
        public final boolean isCLONED_KEYWORD() {
            return false;
        }
        public final boolean isRIGHT_SQUARE() {
            return false;
        }
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }
        public final boolean isLEFT_ROUND() {
            return false;
        }
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }
        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }
        public final boolean isLONG_INT() {
            return false;
        }
        /**
         * This keyword also reports itself as an identifier. A parser that tests isID before
         * isUNTIL_KEYWORD will take "until" as a plain name, so the order of those checks decides
         * how the word is read.
         */
        public final boolean isID() {
            return true;
        }
        public final boolean isELSE_KEYWORD() {
            return false;
        }
        public final boolean isINTEGER() {
            return false;
        }
        public final boolean isFLAG_KEYWORD() {
            return false;
        }
        public final boolean isFAIL_KEYWORD() {
            return false;
        }
        public final boolean isFOUND_KEYWORD() {
            return false;
        }
        public final boolean isLIST_KEYWORD() {
            return false;
        }
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }
        public final boolean isLEFT_CURLY() {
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
        public final boolean isRIGHT_CURLY() {
            return false;
        }
        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }
        public final boolean isLEFT_SQUARE() {
            return false;
        }
        public final boolean isSTRONG_KEYWORD() {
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
        public final boolean isKEY_KEYWORD() {
            return false;
        }
        public final boolean isACTION_KEYWORD() {
            return false;
        }
        public final boolean isGOTO_KEYWORD() {
            return false;
        }
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }
        public final boolean isTHEN_KEYWORD() {
            return false;
        }
        public final boolean isCLIENT_KEYWORD() {
            return false;
        }
        public final boolean isSERVER_KEYWORD() {
            return false;
        }
        public final boolean isRIGHT_ROUND() {
            return false;
        }
        public final boolean isNET_KEYWORD() {
            return false;
        }
        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }
        public final boolean isMINUS_SYMBOL() {
            return false;
        }
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }
        public final boolean isAPP_KEYWORD() {
            return false;
        }
        public final boolean isBREAK_KEYWORD() {
            return false;
        }
        public final boolean isERROR_VARIABLE() {
            return false;
        }
        public final boolean isON_KEYWORD() {
            return false;
        }
        public final boolean isTRACK_KEYWORD() {
            return false;
        }
        public final boolean isPLUS_SYMBOL() {
            return false;
        }
        public final boolean isDELETE_KEYWORD() {
            return false;
        }
        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }
        public final boolean isCHAR() {
            return false;
        }
        public final boolean isLOST_KEYWORD() {
            return false;
        }
        public final boolean isIF_KEYWORD() {
            return false;
        }
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }
        public final boolean isHALT_KEYWORD() {
            return false;
        }
        public final boolean isYIELD_KEYWORD() {
            return false;
        }
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }
        public final boolean isASSIGNMENT() {
            return false;
        }
        public final boolean isTIMER_KEYWORD() {
            return false;
        }
        public final boolean isBLOCK_KEYWORD() {
            return false;
        }
        public final boolean isDOUBLE() {
            return false;
        }
        public final boolean isWHILE_KEYWORD() {
            return false;
        }
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }
        public final boolean isAMPERSAND_SYMBOL() {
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
        public final boolean isCOLON() {
            return false;
        }
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }
        public final boolean isSTART_KEYWORD() {
            return false;
        }
        public final boolean isPAUSE_KEYWORD() {
            return false;
        }
        public final boolean isLET_KEYWORD() {
            return false;
        }
        public final boolean isFOREVER_KEYWORD() {
            return false;
        }
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }
        /**
         * The only keyword-specific check that answers true for this class. It is what sets this
         * token apart from other tokens that are also IDs.
         */
        public final boolean isUNTIL_KEYWORD() {
            return true;
        }
        public final boolean isCLICKED_KEYWORD() {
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
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }
        public final boolean isSLASH_SYMBOL() {
            return false;
        }
    }
    /**
     * Token for the keyword "do". It follows the same layout and defaults as
     * UNTIL_KEYWORDTokenImpl: fixed text, stored position, null elements and neutral values. The
     * only true answers are isDO_KEYWORD and isID.
     */
    public static final class DO_KEYWORDTokenImpl implements GJavaToken {

        private final int lineNumber_;
        private final int characterNumber_;

        public DO_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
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
            return 0;
        }
        public final long getLongValue() {
            return 0;
        }
        /**
         * Fixed spelling, independent of position. Compare kinds with isDO_KEYWORD rather than by
         * this string if other tokens might carry the same text.
         */
        public final String getStringValue() {
            return "do";
        }

        public final boolean getBooleanValue() {
            return false;
        }
        public final double getDoubleValue() {
            return 0.0D;
        }

        public final String toString() {
            return "DO_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
        public final boolean isWEAK_KEYWORD() {
            return false;
        }
        public final boolean isCLONED_KEYWORD() {
            return false;
        }
        public final boolean isRIGHT_SQUARE() {
            return false;
        }
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }
        public final boolean isLEFT_ROUND() {
            return false;
        }
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }
        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }
        public final boolean isLONG_INT() {
            return false;
        }
        /**
         * As with "until", this keyword also counts as an identifier. Check isDO_KEYWORD before
         * isID where the keyword meaning has to win.
         */
        public final boolean isID() {
            return true;
        }
        public final boolean isELSE_KEYWORD() {
            return false;
        }
        public final boolean isINTEGER() {
            return false;
        }
        public final boolean isFLAG_KEYWORD() {
            return false;
        }
        public final boolean isFAIL_KEYWORD() {
            return false;
        }
        public final boolean isFOUND_KEYWORD() {
            return false;
        }
        public final boolean isLIST_KEYWORD() {
            return false;
        }
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }
        public final boolean isLEFT_CURLY() {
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
        public final boolean isRIGHT_CURLY() {
            return false;
        }
        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }
        public final boolean isLEFT_SQUARE() {
            return false;
        }
        public final boolean isSTRONG_KEYWORD() {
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
        public final boolean isKEY_KEYWORD() {
            return false;
        }
        public final boolean isACTION_KEYWORD() {
            return false;
        }
        public final boolean isGOTO_KEYWORD() {
            return false;
        }
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }
        public final boolean isTHEN_KEYWORD() {
            return false;
        }
        public final boolean isCLIENT_KEYWORD() {
            return false;
        }
        public final boolean isSERVER_KEYWORD() {
            return false;
        }
        public final boolean isRIGHT_ROUND() {
            return false;
        }
        public final boolean isNET_KEYWORD() {
            return false;
        }
        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }
        public final boolean isMINUS_SYMBOL() {
            return false;
        }
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }
        public final boolean isAPP_KEYWORD() {
            return false;
        }
        public final boolean isBREAK_KEYWORD() {
            return false;
        }
        public final boolean isERROR_VARIABLE() {
            return false;
        }
        public final boolean isON_KEYWORD() {
            return false;
        }
        public final boolean isTRACK_KEYWORD() {
            return false;
        }
        public final boolean isPLUS_SYMBOL() {
            return false;
        }
        public final boolean isDELETE_KEYWORD() {
            return false;
        }
        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }
        public final boolean isCHAR() {
            return false;
        }
        public final boolean isLOST_KEYWORD() {
            return false;
        }
        public final boolean isIF_KEYWORD() {
            return false;
        }
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }
        public final boolean isHALT_KEYWORD() {
            return false;
        }
        public final boolean isYIELD_KEYWORD() {
            return false;
        }
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }
        public final boolean isASSIGNMENT() {
            return false;
        }
        public final boolean isTIMER_KEYWORD() {
            return false;
        }
        public final boolean isBLOCK_KEYWORD() {
            return false;
        }
        public final boolean isDOUBLE() {
            return false;
        }
        public final boolean isWHILE_KEYWORD() {
            return false;
        }
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }
        public final boolean isAMPERSAND_SYMBOL() {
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
        /**
         * The single keyword-specific check that is true here. Adding a new token kind means
         * adding a matching is* method to every class in this table, each returning false except
         * in its own class.
         */
        public final boolean isDO_KEYWORD() {
            return true;
        }
        public final boolean isCOLON() {
            return false;
        }
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }
        public final boolean isSTART_KEYWORD() {
            return false;
        }
        public final boolean isPAUSE_KEYWORD() {
            return false;
        }
        public final boolean isLET_KEYWORD() {
            return false;
        }
        public final boolean isFOREVER_KEYWORD() {
            return false;
        }
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }
        public final boolean isUNTIL_KEYWORD() {
            return false;
        }
        public final boolean isCLICKED_KEYWORD() {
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
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }
        public final boolean isSLASH_SYMBOL() {
            return false;
        }
    }

	/**
	 * Token for the word "public", fixed to one kind. Exactly two type queries answer true:
	 * isPUBLIC_KEYWORD and isID. All the others answer false. The only state is the position
	 * handed to the constructor, so instances never change after creation.
	 */
	public static final class PUBLIC_KEYWORDTokenImpl implements GJavaToken {
	
		private final int lineNumber_;
		private final int characterNumber_;
	
		/**
		 * The position is stored as given, without checks. Zero or negative numbers pass through
		 * unchanged to getLineNumber, getCharacterNumber and toString.
		 */
		public PUBLIC_KEYWORDTokenImpl(final int pLineNumber, final int pCharacterNumber){
			super();
			lineNumber_ = pLineNumber;
			characterNumber_  = pCharacterNumber;
		}
	
		public final int getLineNumber(){
			return lineNumber_;
		}
	
		public final int getCharacterNumber(){
			return characterNumber_;
		}
	
		/**
		 * This always returns null rather than an empty array, because the token holds no
		 * elements. Callers must test for null before reading a length or looping.
		 */
		public final BaseToken[] getArrayElements(){
			return null; 
		}
	
		/**
		 * The numeric and boolean getters all return a zero or false default. The token carries no
		 * value beyond its fixed text, so a 0 here cannot be told apart from a real zero.
		 */
		public final int getIntValue(){
			return 0; 
		}
	
		public final long getLongValue(){
			return 0; 
		}
	
		/**
		 * The text is a constant and does not come from the source that was read. Two tokens at
		 * different positions give equal strings.
		 */
		public final String getStringValue(){
			return "public"; 
		}
	
		public final boolean getBooleanValue(){
			return false; 
		}
	
		public final double getDoubleValue(){
			return 0; 
		}
	
		public final String toString(){
			return "PUBLIC_KEYWORD"+" line "+lineNumber_+" "+" "+characterNumber_; 
		}
	
		public final boolean isNEW_KEYWORD(){
			return false; 
		}
	
		public final boolean isRIGHT_TRIANGLE(){
			return false; 
		}
	
		public final boolean isOP_ASSIGN_SYMBOL(){
			return false; 
		}
	
		public final boolean isWEAK_KEYWORD(){
			return false; 
		}
	
		public final boolean isCLONED_KEYWORD(){
			return false; 
		}
	
		public final boolean isRIGHT_SQUARE(){
			return false; 
		}
	
		public final boolean isEXCLAMATION_MARK_SYMBOL(){
			return false; 
		}
	
		public final boolean isLEFT_ROUND(){
			return false; 
		}
	
		public final boolean isDOLLAR_SYMBOL(){
			return false; 
		}
	
		public final boolean isUNKNOWN_KEYWORD(){
			return false; 
		}
	
		public final boolean isLONG_INT(){
			return false; 
		}
	
		/**
		 * This answers true as well as isPUBLIC_KEYWORD, so any check that accepts an identifier
		 * also accepts this token. A lexer that emits this class therefore lets "public" stand
		 * where an identifier is expected. Changing it to false would make those places reject the
		 * word.
		 */
		public final boolean isID(){
			return true; 
		}
	
		public final boolean isELSE_KEYWORD(){
			return false; 
		}
	
		public final boolean isINTEGER(){
			return false; 
		}
	
		public final boolean isFLAG_KEYWORD(){
			return false; 
		}
	
		public final boolean isFAIL_KEYWORD(){
			return false; 
		}
	
		public final boolean isFOUND_KEYWORD(){
			return false; 
		}
	
		public final boolean isLIST_KEYWORD(){
			return false; 
		}
	
		public final boolean isQUESTION_MARK_SYMBOL(){
			return false; 
		}
	
		public final boolean isLEFT_CURLY(){
			return false; 
		}
	
		public final boolean isVAR_KEYWORD(){
			return false; 
		}
	
		public final boolean isIMPORT_KEYWORD(){
			return false; 
		}
	
		public final boolean isMESSY_ASSIGN_SYMBOL(){
			return false; 
		}
	
		public final boolean isRIGHT_CURLY(){
			return false; 
		}
	
		public final boolean isSLOPPY_KEYWORD(){
			return false; 
		}
	
		public final boolean isLEFT_SQUARE(){
			return false; 
		}
	
		public final boolean isSTRONG_KEYWORD(){
			return false; 
		}
	
		public final boolean isBOOLEAN(){
			return false; 
		}
	
		public final boolean isOR_SYMBOL(){
			return false; 
		}
	
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){
			return false; 
		}
	
		public final boolean isKEY_KEYWORD(){
			return false; 
		}
	
		public final boolean isACTION_KEYWORD(){
			return false; 
		}
	
		public final boolean isGOTO_KEYWORD(){
			return false; 
		}
	
		public final boolean isDOUBLE_PLUS_SYMBOL(){
			return false; 
		}
	
		public final boolean isTHEN_KEYWORD(){
			return false; 
		}
	
		public final boolean isCLIENT_KEYWORD(){
			return false; 
		}
	
		public final boolean isSERVER_KEYWORD(){
			return false; 
		}
	
		public final boolean isRIGHT_ROUND(){
			return false; 
		}
	
		public final boolean isNET_KEYWORD(){
			return false; 
		}
	
		public final boolean isLOUDNESS_KEYWORD(){
			return false; 
		}
	
		public final boolean isMINUS_SYMBOL(){
			return false; 
		}
	
		public final boolean isSEMI_COLON_SYMBOL(){
			return false; 
		}
	
		public final boolean isAPP_KEYWORD(){
			return false; 
		}
	
		public final boolean isBREAK_KEYWORD(){
			return false; 
		}
	
		public final boolean isERROR_VARIABLE(){
			return false; 
		}
	
		public final boolean isON_KEYWORD(){
			return false; 
		}
	
		public final boolean isTRACK_KEYWORD(){
			return false; 
		}
	
		public final boolean isPLUS_SYMBOL(){
			return false; 
		}
	
		public final boolean isDELETE_KEYWORD(){
			return false; 
		}
	
		public final boolean isCONSTRUCTOR_KEYWORD(){
			return false; 
		}
	
		public final boolean isREPEAT_KEYWORD(){
			return false; 
		}
	
		public final boolean isCHAR(){
			return false; 
		}
	
		public final boolean isLOST_KEYWORD(){
			return false; 
		}
	
		public final boolean isIF_KEYWORD(){
			return false; 
		}
	
		public final boolean isOPERATION_SYMBOL(){
			return false; 
		}
	
		public final boolean isHALT_KEYWORD(){
			return false; 
		}
	
		public final boolean isYIELD_KEYWORD(){
			return false; 
		}
	
		public final boolean isBROADCAST_KEYWORD(){
			return false; 
		}
	
		public final boolean isASSIGNMENT(){
			return false; 
		}
	
		public final boolean isTIMER_KEYWORD(){
			return false; 
		}
	
		public final boolean isBLOCK_KEYWORD(){
			return false; 
		}
	
		public final boolean isDOUBLE(){
			return false; 
		}
	
		public final boolean isWHILE_KEYWORD(){
			return false; 
		}
	
		public final boolean isPUBLIC_KEYWORD(){
			return true; 
		}
	
		public final boolean isAMPERSAND_SYMBOL(){
			return false; 
		}
	
		public final boolean isTRIPPLE_DOT(){
			return false; 
		}
	
		public final boolean isCOMMA_SYMBOL(){
			return false; 
		}
	
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){
			return false; 
		}
	
		public final boolean isDO_KEYWORD(){
			return false; 
		}
	
		public final boolean isCOLON(){
			return false; 
		}
	
		public final boolean isBACKDROP_KEYWORD(){
			return false; 
		}
	
		public final boolean isSTART_KEYWORD(){
			return false; 
		}
	
		public final boolean isPAUSE_KEYWORD(){
			return false; 
		}
	
		public final boolean isLET_KEYWORD(){
			return false; 
		}
	
		public final boolean isFOREVER_KEYWORD(){
			return false; 
		}
	
		public final boolean isEXSPACE_KEYWORD(){
			return false; 
		}
	
		public final boolean isUNTIL_KEYWORD(){
			return false; 
		}
	
		public final boolean isCLICKED_KEYWORD(){
			return false; 
		}
	
		public final boolean isSTRING(){
			return false; 
		}
	
		public final boolean isSTAR_SYMBOL(){
			return false; 
		}
	
		public final boolean isLEFT_TRIANGLE(){
			return false; 
		}
	
		public final boolean isAT_SYMBOL(){
			return false; 
		}
	
		public final boolean isFULL_STOP_SYMBOL(){
			return false; 
		}
	
		public final boolean isMESSAGE_KEYWORD(){
			return false; 
		}
	
		public final boolean isSLASH_SYMBOL(){
			return false; 
		}
	
	}

	/**
	 * Token for the word "unknown", fixed to one kind. isUNKNOWN_KEYWORD is the only type query
	 * that answers true. Its fields and value getters follow the same pattern as the
	 * PUBLIC_KEYWORD token, with only the text differing.
	 */
	public static final class UNKNOWN_KEYWORDTokenImpl implements GJavaToken {
	
		private final int lineNumber_;
		private final int characterNumber_;
	
		/**
		 * The position is stored without checks, and the token has no other state.
		 */
		public UNKNOWN_KEYWORDTokenImpl(final int pLineNumber, final int pCharacterNumber){
			super();
			lineNumber_ = pLineNumber;
			characterNumber_  = pCharacterNumber;
		}
	
		public final int getLineNumber(){
			return lineNumber_;
		}
	
		public final int getCharacterNumber(){
			return characterNumber_;
		}
	
		/**
		 * This always returns null rather than an empty array. Callers must check for null before
		 * using the result.
		 */
		public final BaseToken[] getArrayElements(){
			return null; 
		}
	
		public final int getIntValue(){
			return 0; 
		}
	
		public final long getLongValue(){
			return 0; 
		}
	
		/**
		 * The text is a constant, so every token of this kind returns the same string whatever its
		 * position.
		 */
		public final String getStringValue(){
			return "unknown"; 
		}
	
		public final boolean getBooleanValue(){
			return false; 
		}
	
		public final double getDoubleValue(){
			return 0; 
		}
	
		public final String toString(){
			return "UNKNOWN_KEYWORD"+" line "+lineNumber_+" "+" "+characterNumber_; 
		}
	
		public final boolean isNEW_KEYWORD(){
			return false; 
		}
	
		public final boolean isRIGHT_TRIANGLE(){
			return false; 
		}
	
		public final boolean isOP_ASSIGN_SYMBOL(){
			return false; 
		}
	
		public final boolean isWEAK_KEYWORD(){
			return false; 
		}
	
		public final boolean isCLONED_KEYWORD(){
			return false; 
		}
	
		public final boolean isRIGHT_SQUARE(){
			return false; 
		}
	
		public final boolean isEXCLAMATION_MARK_SYMBOL(){
			return false; 
		}
	
		public final boolean isLEFT_ROUND(){
			return false; 
		}
	
		public final boolean isDOLLAR_SYMBOL(){
			return false; 
		}
	
		public final boolean isUNKNOWN_KEYWORD(){
			return true; 
		}
	
		public final boolean isLONG_INT(){
			return false; 
		}
	
		/**
		 * Unlike the PUBLIC_KEYWORD token, this one does not count as an identifier. A check for
		 * an identifier rejects "unknown", and only isUNKNOWN_KEYWORD matches it.
		 */
		public final boolean isID(){
			return false; 
		}
	
		public final boolean isELSE_KEYWORD(){
			return false; 
		}
	
		public final boolean isINTEGER(){
			return false; 
		}
	
		public final boolean isFLAG_KEYWORD(){
			return false; 
		}
	
		public final boolean isFAIL_KEYWORD(){
			return false; 
		}
	
		public final boolean isFOUND_KEYWORD(){
			return false; 
		}
	
		public final boolean isLIST_KEYWORD(){
			return false; 
		}
	
		public final boolean isQUESTION_MARK_SYMBOL(){
			return false; 
		}
	
		public final boolean isLEFT_CURLY(){
			return false; 
		}
	
		public final boolean isVAR_KEYWORD(){
			return false; 
		}
	
		public final boolean isIMPORT_KEYWORD(){
			return false; 
		}
	
		public final boolean isMESSY_ASSIGN_SYMBOL(){
			return false; 
		}
	
		public final boolean isRIGHT_CURLY(){
			return false; 
		}
	
		public final boolean isSLOPPY_KEYWORD(){
			return false; 
		}
	
		public final boolean isLEFT_SQUARE(){
			return false; 
		}
	
		public final boolean isSTRONG_KEYWORD(){
			return false; 
		}
	
		public final boolean isBOOLEAN(){
			return false; 
		}
	
		public final boolean isOR_SYMBOL(){
			return false; 
		}
	
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){
			return false; 
		}
	
		public final boolean isKEY_KEYWORD(){
			return false; 
		}
	
		public final boolean isACTION_KEYWORD(){
			return false; 
		}
	
		public final boolean isGOTO_KEYWORD(){
			return false; 
		}
	
		public final boolean isDOUBLE_PLUS_SYMBOL(){
			return false; 
		}
	
		public final boolean isTHEN_KEYWORD(){
			return false; 
		}
	
		public final boolean isCLIENT_KEYWORD(){
			return false; 
		}
	
		public final boolean isSERVER_KEYWORD(){
			return false; 
		}
	
		public final boolean isRIGHT_ROUND(){
			return false; 
		}
	
		public final boolean isNET_KEYWORD(){
			return false; 
		}
	
		public final boolean isLOUDNESS_KEYWORD(){
			return false; 
		}
	
		public final boolean isMINUS_SYMBOL(){
			return false; 
		}
	
		public final boolean isSEMI_COLON_SYMBOL(){
			return false; 
		}
	
		public final boolean isAPP_KEYWORD(){
			return false; 
		}
	
		public final boolean isBREAK_KEYWORD(){
			return false; 
		}
	
		public final boolean isERROR_VARIABLE(){
			return false; 
		}
	
		public final boolean isON_KEYWORD(){
			return false; 
		}
	
		public final boolean isTRACK_KEYWORD(){
			return false; 
		}
	
		public final boolean isPLUS_SYMBOL(){
			return false; 
		}
	
		public final boolean isDELETE_KEYWORD(){
			return false; 
		}
	
		public final boolean isCONSTRUCTOR_KEYWORD(){
			return false; 
		}
	
		public final boolean isREPEAT_KEYWORD(){
			return false; 
		}
	
		public final boolean isCHAR(){
			return false; 
		}
	
		public final boolean isLOST_KEYWORD(){
			return false; 
		}
	
		public final boolean isIF_KEYWORD(){
			return false; 
		}
	
		public final boolean isOPERATION_SYMBOL(){
			return false; 
		}
	
		public final boolean isHALT_KEYWORD(){
			return false; 
		}
	
		public final boolean isYIELD_KEYWORD(){
			return false; 
		}
	
		public final boolean isBROADCAST_KEYWORD(){
			return false; 
		}
	
		public final boolean isASSIGNMENT(){
			return false; 
		}
	
		public final boolean isTIMER_KEYWORD(){
			return false; 
		}
	
		public final boolean isBLOCK_KEYWORD(){
			return false; 
		}
	
		public final boolean isDOUBLE(){
			return false; 
		}
	
		public final boolean isWHILE_KEYWORD(){
			return false; 
		}
	
		public final boolean isPUBLIC_KEYWORD(){
			return false; 
		}
	
		public final boolean isAMPERSAND_SYMBOL(){
			return false; 
		}
	
		public final boolean isTRIPPLE_DOT(){
			return false; 
		}
	
		public final boolean isCOMMA_SYMBOL(){
			return false; 
		}
	
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){
			return false; 
		}
	
		public final boolean isDO_KEYWORD(){
			return false; 
		}
	
		public final boolean isCOLON(){
			return false; 
		}
	
		public final boolean isBACKDROP_KEYWORD(){
			return false; 
		}
	
		public final boolean isSTART_KEYWORD(){
			return false; 
		}
	
		public final boolean isPAUSE_KEYWORD(){
			return false; 
		}
	
		public final boolean isLET_KEYWORD(){
			return false; 
		}
	
		public final boolean isFOREVER_KEYWORD(){
			return false; 
		}
	
		public final boolean isEXSPACE_KEYWORD(){
			return false; 
		}
	
		public final boolean isUNTIL_KEYWORD(){
			return false; 
		}
	
		public final boolean isCLICKED_KEYWORD(){
			return false; 
		}
	
		public final boolean isSTRING(){
			return false; 
		}
	
		public final boolean isSTAR_SYMBOL(){
			return false; 
		}
	
		public final boolean isLEFT_TRIANGLE(){
			return false; 
		}
	
		public final boolean isAT_SYMBOL(){
			return false; 
		}
	
		public final boolean isFULL_STOP_SYMBOL(){
			return false; 
		}
	
		public final boolean isMESSAGE_KEYWORD(){
			return false; 
		}
	
		public final boolean isSLASH_SYMBOL(){
			return false; 
		}
	
	}
	
	/**
	 * Token for the CLIENT keyword. Both fields are final and set only in the constructor, so an
	 * instance never changes after creation.
	 */
	public static final class CLIENT_KEYWORDTokenImpl implements GJavaToken {

		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Positions are stored as given, with no range check. Zero or negative values pass through
		 * unchanged to getLineNumber() and getCharacterNumber().
		 */
		public CLIENT_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {
			this.lineNumber_      = lineNumber;
			this.characterNumber_ = characterNumber;
		}

		public final int getLineNumber() { return lineNumber_; }
		public final int getCharacterNumber() { return characterNumber_; }
		/**
		 * Returns null rather than an empty array, so callers must check for null before indexing
		 * or taking the length.
		 */
		public final BaseToken [] getArrayElements() { return null; }
		public final boolean getBooleanValue() { return false; }
		/**
		 * A keyword carries no value, so the value getters answer fixed defaults: false, 0, 0.0
		 * and 0L.
		 */
		public final double getDoubleValue() { return 0; }
		public final int getIntValue() { return 0; }
		public final long getLongValue() { return 0L; }
		/**
		 * The text is always "client". Apart from the position, nothing from the scanned input is
		 * kept.
		 */
		public final String getStringValue() { return "client"; }

		public final String toString() {
			return "CLIENT_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
		}

		public final boolean isNEW_KEYWORD() { return false; }
		public final boolean isRIGHT_TRIANGLE() { return false; }
		public final boolean isDO_KEYWORD() { return false; }
		public final boolean isOP_ASSIGN_SYMBOL() { return false; }
		public final boolean isWEAK_KEYWORD() { return false; }
		public final boolean isCLONED_KEYWORD() { return false; }
		public final boolean isRIGHT_SQUARE() { return false; }
		public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
		public final boolean isLEFT_ROUND() { return false; }
		public final boolean isDOLLAR_SYMBOL() { return false; }
		public final boolean isUNKNOWN_KEYWORD() { return false; }
		public final boolean isLONG_INT() { return false; }
		/**
		 * This keyword token also reports itself as an identifier. Code that tests isID() accepts
		 * it, as does code that tests isCLIENT_KEYWORD(). These two are the only queries that
		 * answer true here.
		 */
		public final boolean isID() { return true; }
		public final boolean isELSE_KEYWORD() { return false; }
		public final boolean isINTEGER() { return false; }
		public final boolean isFLAG_KEYWORD() { return false; }
		public final boolean isFAIL_KEYWORD() { return false; }
		public final boolean isFOUND_KEYWORD() { return false; }
		public final boolean isLIST_KEYWORD() { return false; }
		public final boolean isQUESTION_MARK_SYMBOL() { return false; }
		public final boolean isLEFT_CURLY() { return false; }
		public final boolean isVAR_KEYWORD() { return false; }
		public final boolean isIMPORT_KEYWORD() { return false; }
		public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
		public final boolean isRIGHT_CURLY() { return false; }
		public final boolean isSLOPPY_KEYWORD() { return false; }
		public final boolean isLEFT_SQUARE() { return false; }
		public final boolean isSTRONG_KEYWORD() { return false; }
		public final boolean isBOOLEAN() { return false; }
		public final boolean isOR_SYMBOL() { return false; }
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
		public final boolean isKEY_KEYWORD() { return false; }
		public final boolean isACTION_KEYWORD() { return false; }
		public final boolean isGOTO_KEYWORD() { return false; }
		public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
		public final boolean isTHEN_KEYWORD() { return false; }
		/**
		 * This is the only keyword query that answers true in this class. isCLONED_KEYWORD() stays
		 * false, so the two token classes never match the same keyword test.
		 */
		public final boolean isCLIENT_KEYWORD() { return true; }
		public final boolean isSERVER_KEYWORD() { return false; }
		public final boolean isRIGHT_ROUND() { return false; }
		public final boolean isNET_KEYWORD() { return false; }
		public final boolean isLOUDNESS_KEYWORD() { return false; }
		public final boolean isMINUS_SYMBOL() { return false; }
		public final boolean isSEMI_COLON_SYMBOL() { return false; }
		public final boolean isAPP_KEYWORD() { return false; }
		public final boolean isBREAK_KEYWORD() { return false; }
		public final boolean isERROR_VARIABLE() { return false; }
		public final boolean isON_KEYWORD() { return false; }
		public final boolean isTRACK_KEYWORD() { return false; }
		public final boolean isPLUS_SYMBOL() { return false; }
		public final boolean isDELETE_KEYWORD() { return false; }
		public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
		public final boolean isREPEAT_KEYWORD() { return false; }
		public final boolean isCHAR() { return false; }
		public final boolean isLOST_KEYWORD() { return false; }
		public final boolean isIF_KEYWORD() { return false; }
		public final boolean isOPERATION_SYMBOL() { return false; }
		public final boolean isHALT_KEYWORD() { return false; }
		public final boolean isYIELD_KEYWORD() { return false; }
		public final boolean isBROADCAST_KEYWORD() { return false; }
		public final boolean isASSIGNMENT() { return false; }
		public final boolean isTIMER_KEYWORD() { return false; }
		public final boolean isBLOCK_KEYWORD() { return false; }
		public final boolean isDOUBLE() { return false; }
		public final boolean isWHILE_KEYWORD() { return false; }
		public final boolean isPUBLIC_KEYWORD() { return false; }
		public final boolean isAMPERSAND_SYMBOL() { return false; }
		public final boolean isTRIPPLE_DOT() { return false; }
		public final boolean isCOMMA_SYMBOL() { return false; }
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
		public final boolean isCOLON() { return false; }
		public final boolean isBACKDROP_KEYWORD() { return false; }
		public final boolean isSTART_KEYWORD() { return false; }
		public final boolean isPAUSE_KEYWORD() { return false; }
		public final boolean isLET_KEYWORD() { return false; }
		public final boolean isFOREVER_KEYWORD() { return false; }
		public final boolean isEXSPACE_KEYWORD() { return false; }
		public final boolean isUNTIL_KEYWORD() { return false; }
		public final boolean isCLICKED_KEYWORD() { return false; }
		public final boolean isSTRING() { return false; }
		public final boolean isSTAR_SYMBOL() { return false; }
		public final boolean isLEFT_TRIANGLE() { return false; }
		public final boolean isAT_SYMBOL() { return false; }
		public final boolean isFULL_STOP_SYMBOL() { return false; }
		public final boolean isMESSAGE_KEYWORD() { return false; }
		public final boolean isSLASH_SYMBOL() { return false; }

	}
	
	/**
	 * Token for the CLONED keyword. It mirrors CLIENT_KEYWORDTokenImpl except for its text, its
	 * toString label and which keyword query answers true. When a query is added to one class, add
	 * it to the other as well.
	 */
	public static final class CLONED_KEYWORDTokenImpl implements GJavaToken {

		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Positions are stored unchecked, as in the CLIENT token.
		 */
		public CLONED_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {
			this.lineNumber_      = lineNumber;
			this.characterNumber_ = characterNumber;
		}

		public final int getLineNumber() { return lineNumber_; }
		public final int getCharacterNumber() { return characterNumber_; }
		/**
		 * Null, not an empty array, as in the CLIENT token.
		 */
		public final BaseToken [] getArrayElements() { return null; }
		public final boolean getBooleanValue() { return false; }
		/**
		 * Fixed defaults as in the CLIENT token: false, 0, 0.0 and 0L.
		 */
		public final double getDoubleValue() { return 0; }
		public final int getIntValue() { return 0; }
		public final long getLongValue() { return 0L; }
		/**
		 * The text is always "cloned", whatever the position.
		 */
		public final String getStringValue() { return "cloned"; }

		public final String toString() {
			return "CLONED_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
		}

		public final boolean isNEW_KEYWORD() { return false; }
		public final boolean isRIGHT_TRIANGLE() { return false; }
		public final boolean isDO_KEYWORD() { return false; }
		public final boolean isOP_ASSIGN_SYMBOL() { return false; }
		public final boolean isWEAK_KEYWORD() { return false; }
		/**
		 * This is the only keyword query that answers true in this class. isCLIENT_KEYWORD() stays
		 * false here, mirroring the CLIENT token.
		 */
		public final boolean isCLONED_KEYWORD() { return true; }
		public final boolean isRIGHT_SQUARE() { return false; }
		public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
		public final boolean isLEFT_ROUND() { return false; }
		public final boolean isDOLLAR_SYMBOL() { return false; }
		public final boolean isUNKNOWN_KEYWORD() { return false; }
		public final boolean isLONG_INT() { return false; }
		/**
		 * As with CLIENT, isID() and isCLONED_KEYWORD() are the only queries that answer true.
		 * Changing either one changes which checks this token passes.
		 */
		public final boolean isID() { return true; }
		public final boolean isELSE_KEYWORD() { return false; }
		public final boolean isINTEGER() { return false; }
		public final boolean isFLAG_KEYWORD() { return false; }
		public final boolean isFAIL_KEYWORD() { return false; }
		public final boolean isFOUND_KEYWORD() { return false; }
		public final boolean isLIST_KEYWORD() { return false; }
		public final boolean isQUESTION_MARK_SYMBOL() { return false; }
		public final boolean isLEFT_CURLY() { return false; }
		public final boolean isVAR_KEYWORD() { return false; }
		public final boolean isIMPORT_KEYWORD() { return false; }
		public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
		public final boolean isRIGHT_CURLY() { return false; }
		public final boolean isSLOPPY_KEYWORD() { return false; }
		public final boolean isLEFT_SQUARE() { return false; }
		public final boolean isSTRONG_KEYWORD() { return false; }
		public final boolean isBOOLEAN() { return false; }
		public final boolean isOR_SYMBOL() { return false; }
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
		public final boolean isKEY_KEYWORD() { return false; }
		public final boolean isACTION_KEYWORD() { return false; }
		public final boolean isGOTO_KEYWORD() { return false; }
		public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
		public final boolean isTHEN_KEYWORD() { return false; }
		public final boolean isCLIENT_KEYWORD() { return false; }
		public final boolean isSERVER_KEYWORD() { return false; }
		public final boolean isRIGHT_ROUND() { return false; }
		public final boolean isNET_KEYWORD() { return false; }
		public final boolean isLOUDNESS_KEYWORD() { return false; }
		public final boolean isMINUS_SYMBOL() { return false; }
		public final boolean isSEMI_COLON_SYMBOL() { return false; }
		public final boolean isAPP_KEYWORD() { return false; }
		public final boolean isBREAK_KEYWORD() { return false; }
		public final boolean isERROR_VARIABLE() { return false; }
		public final boolean isON_KEYWORD() { return false; }
		public final boolean isTRACK_KEYWORD() { return false; }
		public final boolean isPLUS_SYMBOL() { return false; }
		public final boolean isDELETE_KEYWORD() { return false; }
		public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
		public final boolean isREPEAT_KEYWORD() { return false; }
		public final boolean isCHAR() { return false; }
		public final boolean isLOST_KEYWORD() { return false; }
		public final boolean isIF_KEYWORD() { return false; }
		public final boolean isOPERATION_SYMBOL() { return false; }
		public final boolean isHALT_KEYWORD() { return false; }
		public final boolean isYIELD_KEYWORD() { return false; }
		public final boolean isBROADCAST_KEYWORD() { return false; }
		public final boolean isASSIGNMENT() { return false; }
		public final boolean isTIMER_KEYWORD() { return false; }
		public final boolean isBLOCK_KEYWORD() { return false; }
		public final boolean isDOUBLE() { return false; }
		public final boolean isWHILE_KEYWORD() { return false; }
		public final boolean isPUBLIC_KEYWORD() { return false; }
		public final boolean isAMPERSAND_SYMBOL() { return false; }
		public final boolean isTRIPPLE_DOT() { return false; }
		public final boolean isCOMMA_SYMBOL() { return false; }
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
		public final boolean isCOLON() { return false; }
		public final boolean isBACKDROP_KEYWORD() { return false; }
		public final boolean isSTART_KEYWORD() { return false; }
		public final boolean isPAUSE_KEYWORD() { return false; }
		public final boolean isLET_KEYWORD() { return false; }
		public final boolean isFOREVER_KEYWORD() { return false; }
		public final boolean isEXSPACE_KEYWORD() { return false; }
		public final boolean isUNTIL_KEYWORD() { return false; }
		public final boolean isCLICKED_KEYWORD() { return false; }
		public final boolean isSTRING() { return false; }
		public final boolean isSTAR_SYMBOL() { return false; }
		public final boolean isLEFT_TRIANGLE() { return false; }
		public final boolean isAT_SYMBOL() { return false; }
		public final boolean isFULL_STOP_SYMBOL() { return false; }
		public final boolean isMESSAGE_KEYWORD() { return false; }
		public final boolean isSLASH_SYMBOL() { return false; }

	}

    /**
     * Token for the keyword "server". Instances are immutable because the two position fields are
     * final and every other method returns a constant, so one instance can be shared freely once
     * built.
     */
    public static final class SERVER_KEYWORDTokenImpl implements GJavaToken {

        public final int getLineNumber() {
            return lineNumber_;
        }
        private final int lineNumber_;
        public final int getCharacterNumber() {
            return characterNumber_;
        }
        private final int characterNumber_;

        /**
         * The position is fixed at construction and never changes. No range check is made, so zero
         * or negative values are stored as given.
         */
        public SERVER_KEYWORDTokenImpl(
              int lineNumber
            , int characterNumber
        ){
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        public final BaseToken[] getArrayElements() {
            // A keyword has no sub-tokens, and callers get null rather than an empty array. Code
            // that loops over the result must check for null first.
            return null;
        }

        /**
         * The numeric and boolean getters carry no value for a keyword, so they always return zero
         * or false. These results look the same as a real literal zero or false, so the kind must
         * be checked with the is methods, not with these values.
         */
        public final int getIntValue() {
            return 0;
        }
        public final long getLongValue() {
            return 0;
        }
        public final String getStringValue() {
            // The text is a fixed constant and is not read from the input. Every instance reports
            // "server" whatever position it was built with.
            return "server";
        }
        public final boolean getBooleanValue() {
            return false;
        }
        public final double getDoubleValue() {
            return 0;
        }
        public final String toString() {
            return "SERVER_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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

        public final boolean isWEAK_KEYWORD() {
            return false;
        }

        public final boolean isCLONED_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_ROUND() {
            return false;
        }

        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }

        public final boolean isLONG_INT() {
            return false;
        }

        /**
         * Answers true even though this is a keyword token, so any check that accepts an
         * identifier also accepts "server" here. isID and isSERVER_KEYWORD are the only two tests
         * on this class that answer true.
         */
        public final boolean isID() {
            return true;
        }

        public final boolean isELSE_KEYWORD() {
            return false;
        }

        public final boolean isINTEGER() {
            return false;
        }

        public final boolean isFLAG_KEYWORD() {
            return false;
        }

        public final boolean isFAIL_KEYWORD() {
            return false;
        }

        public final boolean isFOUND_KEYWORD() {
            return false;
        }

        public final boolean isLIST_KEYWORD() {
            return false;
        }

        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_CURLY() {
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

        public final boolean isRIGHT_CURLY() {
            return false;
        }

        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }

        public final boolean isLEFT_SQUARE() {
            return false;
        }

        public final boolean isSTRONG_KEYWORD() {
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

        public final boolean isKEY_KEYWORD() {
            return false;
        }

        public final boolean isACTION_KEYWORD() {
            return false;
        }

        public final boolean isGOTO_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        public final boolean isTHEN_KEYWORD() {
            return false;
        }

        public final boolean isCLIENT_KEYWORD() {
            return false;
        }

        /**
         * This is the one kind-specific test that answers true. Every other keyword and symbol
         * test here is a constant false, so the kind can be told from which test other than isID
         * returns true.
         */
        public final boolean isSERVER_KEYWORD() {
            return true;
        }

        public final boolean isRIGHT_ROUND() {
            return false;
        }

        public final boolean isNET_KEYWORD() {
            return false;
        }

        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }

        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        public final boolean isAPP_KEYWORD() {
            return false;
        }

        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        public final boolean isERROR_VARIABLE() {
            return false;
        }

        public final boolean isON_KEYWORD() {
            return false;
        }

        public final boolean isTRACK_KEYWORD() {
            return false;
        }

        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        public final boolean isDELETE_KEYWORD() {
            return false;
        }

        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }

        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        public final boolean isCHAR() {
            return false;
        }

        public final boolean isLOST_KEYWORD() {
            return false;
        }

        public final boolean isIF_KEYWORD() {
            return false;
        }

        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        public final boolean isHALT_KEYWORD() {
            return false;
        }

        public final boolean isYIELD_KEYWORD() {
            return false;
        }

        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }

        public final boolean isASSIGNMENT() {
            return false;
        }

        public final boolean isTIMER_KEYWORD() {
            return false;
        }

        public final boolean isBLOCK_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE() {
            return false;
        }

        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL() {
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

        public final boolean isCOLON() {
            return false;
        }

        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }

        public final boolean isSTART_KEYWORD() {
            return false;
        }

        public final boolean isPAUSE_KEYWORD() {
            return false;
        }

        public final boolean isLET_KEYWORD() {
            return false;
        }

        public final boolean isFOREVER_KEYWORD() {
            return false;
        }

        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }

        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        public final boolean isCLICKED_KEYWORD() {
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

        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }
    }

    /**
     * Token for the keyword "found". It follows the same layout as the server token; only its
     * text, its name in toString and the kind test that answers true differ.
     */
    public static final class FOUND_KEYWORDTokenImpl implements GJavaToken {

        public final int getLineNumber() {
            return lineNumber_;
        }
        private final int lineNumber_;
        public final int getCharacterNumber() {
            return characterNumber_;
        }
        private final int characterNumber_;

        /**
         * The position is stored once and never changes. Values are kept as passed, with no range
         * check.
         */
        public FOUND_KEYWORDTokenImpl(
              int lineNumber
            , int characterNumber
        ){
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        /**
         * Returns null, not an empty array, since a keyword has no elements.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * A keyword carries no numeric or boolean value, so these getters always return zero or
         * false. Check the kind with the is methods before trusting them.
         */
        public final int getIntValue() {
            return 0;
        }
        public final long getLongValue() {
            return 0;
        }
        /**
         * The text is a fixed constant, so every instance reports "found" whatever position it was
         * built with.
         */
        public final String getStringValue() {
            return "found";
        }
        public final boolean getBooleanValue() {
            return false;
        }
        public final double getDoubleValue() {
            return 0;
        }
        public final String toString() {
            return "FOUND_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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

        public final boolean isWEAK_KEYWORD() {
            return false;
        }

        public final boolean isCLONED_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_ROUND() {
            return false;
        }

        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }

        public final boolean isLONG_INT() {
            return false;
        }

        /**
         * As with the server token, the keyword "found" also answers true to isID, so identifier
         * checks accept it as well as checks for isFOUND_KEYWORD.
         */
        public final boolean isID() {
            return true;
        }

        public final boolean isELSE_KEYWORD() {
            return false;
        }

        public final boolean isINTEGER() {
            return false;
        }

        public final boolean isFLAG_KEYWORD() {
            return false;
        }

        public final boolean isFAIL_KEYWORD() {
            return false;
        }

        /**
         * This is the only kind-specific test that answers true on this class. All other keyword
         * and symbol tests return a constant false.
         */
        public final boolean isFOUND_KEYWORD() {
            return true;
        }

        public final boolean isLIST_KEYWORD() {
            return false;
        }

        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_CURLY() {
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

        public final boolean isRIGHT_CURLY() {
            return false;
        }

        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }

        public final boolean isLEFT_SQUARE() {
            return false;
        }

        public final boolean isSTRONG_KEYWORD() {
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

        public final boolean isKEY_KEYWORD() {
            return false;
        }

        public final boolean isACTION_KEYWORD() {
            return false;
        }

        public final boolean isGOTO_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        public final boolean isTHEN_KEYWORD() {
            return false;
        }

        public final boolean isCLIENT_KEYWORD() {
            return false;
        }

        public final boolean isSERVER_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_ROUND() {
            return false;
        }

        public final boolean isNET_KEYWORD() {
            return false;
        }

        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }

        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        public final boolean isAPP_KEYWORD() {
            return false;
        }

        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        public final boolean isERROR_VARIABLE() {
            return false;
        }

        public final boolean isON_KEYWORD() {
            return false;
        }

        public final boolean isTRACK_KEYWORD() {
            return false;
        }

        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        public final boolean isDELETE_KEYWORD() {
            return false;
        }

        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }

        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        public final boolean isCHAR() {
            return false;
        }

        public final boolean isLOST_KEYWORD() {
            return false;
        }

        public final boolean isIF_KEYWORD() {
            return false;
        }

        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        public final boolean isHALT_KEYWORD() {
            return false;
        }

        public final boolean isYIELD_KEYWORD() {
            return false;
        }

        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }

        public final boolean isASSIGNMENT() {
            return false;
        }

        public final boolean isTIMER_KEYWORD() {
            return false;
        }

        public final boolean isBLOCK_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE() {
            return false;
        }

        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL() {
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

        public final boolean isCOLON() {
            return false;
        }

        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }

        public final boolean isSTART_KEYWORD() {
            return false;
        }

        public final boolean isPAUSE_KEYWORD() {
            return false;
        }

        public final boolean isLET_KEYWORD() {
            return false;
        }

        public final boolean isFOREVER_KEYWORD() {
            return false;
        }

        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }

        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        public final boolean isCLICKED_KEYWORD() {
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

        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }
    }

	
	
	  /**
	   * Implementation of "LOST_KEYWORD" Token interface
	   */
	  public final static class LOST_KEYWORDTokenImpl implements GJavaToken {
		    /**
		     * Final fields fix the token's position once it is constructed.
		     */
		    private final int lineNumber_;
		    private final int characterNumber_;

		    /**
		     * Positions are stored exactly as given. Nothing checks their range, so zero or
		     * negative values pass through unchanged.
		     */
		    public LOST_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
	  		lineNumber_=lineNumber;
			characterNumber_=characterNumber;
		    }

		    public final int getLineNumber() {return lineNumber_;}
		    public final int getCharacterNumber() {return characterNumber_;}
		    /**
		     * A keyword has no child tokens, so this returns null rather than an empty array.
		     * Callers must check for null before iterating.
		     */
		    public final BaseToken[] getArrayElements() {return null;}
		    /**
		     * A keyword carries no value, so the numeric getters return zero and getBooleanValue()
		     * returns false. These results do not mean a literal 0 or false was read.
		     */
		    public final int getIntValue() {return 0;}
		    public final long getLongValue() {return 0L;}
		    /**
		     * The value is the keyword's own spelling, so reading this token as an identifier
		     * yields "lost".
		     */
		    public final String getStringValue() {return "lost";}
		    public final boolean getBooleanValue() {return false;}
		    public final double getDoubleValue() {return 0.0;}
	  
		    public final String toString() {
	   		return "LOST_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		    }
	  
		    public final boolean isNEW_KEYWORD() {return false;}
		    public final boolean isRIGHT_TRIANGLE() {return false;}
		    public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		    public final boolean isWEAK_KEYWORD() {return false;}
		    public final boolean isCLONED_KEYWORD() {return false;}
		    public final boolean isRIGHT_SQUARE() {return false;}
		    public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		    public final boolean isLEFT_ROUND() {return false;}
		    public final boolean isDOLLAR_SYMBOL() {return false;}
		    public final boolean isUNKNOWN_KEYWORD() {return false;}
		    public final boolean isLONG_INT() {return false;}
		    /**
		     * Answers true alongside isLOST_KEYWORD(), so any test for an identifier also matches
		     * this keyword token. Setting it to false changes which tokens pass as identifiers.
		     */
		    public final boolean isID() {return true;}
		    public final boolean isELSE_KEYWORD() {return false;}
		    public final boolean isINTEGER() {return false;}
		    public final boolean isFLAG_KEYWORD() {return false;}
		    public final boolean isFAIL_KEYWORD() {return false;}
		    public final boolean isFOUND_KEYWORD() {return false;}
		    public final boolean isLIST_KEYWORD() {return false;}
		    public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		    public final boolean isLEFT_CURLY() {return false;}
		    public final boolean isVAR_KEYWORD() {return false;}
		    public final boolean isIMPORT_KEYWORD() {return false;}
		    public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		    public final boolean isRIGHT_CURLY() {return false;}
		    public final boolean isSLOPPY_KEYWORD() {return false;}
		    public final boolean isLEFT_SQUARE() {return false;}
		    public final boolean isSTRONG_KEYWORD() {return false;}
		    public final boolean isBOOLEAN() {return false;}
		    public final boolean isOR_SYMBOL() {return false;}
		    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		    public final boolean isKEY_KEYWORD() {return false;}
		    public final boolean isACTION_KEYWORD() {return false;}
		    public final boolean isGOTO_KEYWORD() {return false;}
		    public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		    public final boolean isTHEN_KEYWORD() {return false;}
		    public final boolean isCLIENT_KEYWORD() {return false;}
		    public final boolean isSERVER_KEYWORD() {return false;}
		    public final boolean isRIGHT_ROUND() {return false;}
		    public final boolean isNET_KEYWORD() {return false;}
		    public final boolean isLOUDNESS_KEYWORD() {return false;}
		    public final boolean isMINUS_SYMBOL() {return false;}
		    public final boolean isSEMI_COLON_SYMBOL() {return false;}
		    public final boolean isAPP_KEYWORD() {return false;}
		    public final boolean isBREAK_KEYWORD() {return false;}
		    public final boolean isERROR_VARIABLE() {return false;}
		    public final boolean isON_KEYWORD() {return false;}
		    public final boolean isTRACK_KEYWORD() {return false;}
		    public final boolean isPLUS_SYMBOL() {return false;}
		    public final boolean isDELETE_KEYWORD() {return false;}
		    public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		    public final boolean isREPEAT_KEYWORD() {return false;}
		    public final boolean isCHAR() {return false;}
		    /**
		     * Together with isID() above, this is one of exactly two type tests that answer true
		     * here. Every other is*() method answers false.
		     */
		    public final boolean isLOST_KEYWORD() {return true;}
		    public final boolean isIF_KEYWORD() {return false;}
		    public final boolean isOPERATION_SYMBOL() {return false;}
		    public final boolean isHALT_KEYWORD() {return false;}
		    public final boolean isYIELD_KEYWORD() {return false;}
		    public final boolean isBROADCAST_KEYWORD() {return false;}
		    public final boolean isASSIGNMENT() {return false;}
		    public final boolean isTIMER_KEYWORD() {return false;}
		    public final boolean isBLOCK_KEYWORD() {return false;}
		    public final boolean isDOUBLE() {return false;}
		    public final boolean isWHILE_KEYWORD() {return false;}
		    public final boolean isPUBLIC_KEYWORD() {return false;}
		    public final boolean isAMPERSAND_SYMBOL() {return false;}
		    public final boolean isTRIPPLE_DOT() {return false;}
		    public final boolean isCOMMA_SYMBOL() {return false;}
		    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		    public final boolean isDO_KEYWORD() {return false;}
		    public final boolean isCOLON() {return false;}
		    public final boolean isBACKDROP_KEYWORD() {return false;}
		    public final boolean isSTART_KEYWORD() {return false;}
		    public final boolean isPAUSE_KEYWORD() {return false;}
		    public final boolean isLET_KEYWORD() {return false;}
		    public final boolean isFOREVER_KEYWORD() {return false;}
		    public final boolean isEXSPACE_KEYWORD() {return false;}
		    public final boolean isUNTIL_KEYWORD() {return false;}
		    public final boolean isCLICKED_KEYWORD() {return false;}
		    public final boolean isSTRING() {return false;}
		    public final boolean isSTAR_SYMBOL() {return false;}
		    public final boolean isLEFT_TRIANGLE() {return false;}
		    public final boolean isAT_SYMBOL() {return false;}
		    public final boolean isFULL_STOP_SYMBOL() {return false;}
		    public final boolean isMESSAGE_KEYWORD() {return false;}
		    public final boolean isSLASH_SYMBOL() {return false;}
		  }
	
	
	
	/**
	   * Implementation of "FAIL_KEYWORD" Token interface
	   */
	  public final static class FAIL_KEYWORDTokenImpl implements GJavaToken {
		    private final int lineNumber_;
		    private final int characterNumber_;

		    /**
		     * No validation is done here, so any int is accepted for either position.
		     */
		    public FAIL_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
	  		lineNumber_=lineNumber;
			characterNumber_=characterNumber;
		    }

		    public final int getLineNumber() {return lineNumber_;}
		    public final int getCharacterNumber() {return characterNumber_;}
		    /**
		     * Null, not an empty array, since this token has no elements.
		     */
		    public final BaseToken[] getArrayElements() {return null;}
		    public final int getIntValue() {return 0;}
		    public final long getLongValue() {return 0L;}
		    /**
		     * Returns the keyword's spelling, "fail", which is also the text seen when the token
		     * is read as an identifier.
		     */
		    public final String getStringValue() {return "fail";}
		    public final boolean getBooleanValue() {return false;}
		    public final double getDoubleValue() {return 0.0;}
	  
		    public final String toString() {
	   		return "FAIL_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		    }
	  
		    public final boolean isNEW_KEYWORD() {return false;}
		    public final boolean isRIGHT_TRIANGLE() {return false;}
		    public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		    public final boolean isWEAK_KEYWORD() {return false;}
		    public final boolean isCLONED_KEYWORD() {return false;}
		    public final boolean isRIGHT_SQUARE() {return false;}
		    public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		    public final boolean isLEFT_ROUND() {return false;}
		    public final boolean isDOLLAR_SYMBOL() {return false;}
		    public final boolean isUNKNOWN_KEYWORD() {return false;}
		    public final boolean isLONG_INT() {return false;}
		    /**
		     * As in LOST_KEYWORDTokenImpl, this answers true, so identifier tests also accept this
		     * token.
		     */
		    public final boolean isID() {return true;}
		    public final boolean isELSE_KEYWORD() {return false;}
		    public final boolean isINTEGER() {return false;}
		    public final boolean isFLAG_KEYWORD() {return false;}
		    /**
		     * Only this test and isID() answer true for this class.
		     */
		    public final boolean isFAIL_KEYWORD() {return true;}
		    public final boolean isFOUND_KEYWORD() {return false;}
		    public final boolean isLIST_KEYWORD() {return false;}
		    public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		    public final boolean isLEFT_CURLY() {return false;}
		    public final boolean isVAR_KEYWORD() {return false;}
		    public final boolean isIMPORT_KEYWORD() {return false;}
		    public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		    public final boolean isRIGHT_CURLY() {return false;}
		    public final boolean isSLOPPY_KEYWORD() {return false;}
		    public final boolean isLEFT_SQUARE() {return false;}
		    public final boolean isSTRONG_KEYWORD() {return false;}
		    public final boolean isBOOLEAN() {return false;}
		    public final boolean isOR_SYMBOL() {return false;}
		    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		    public final boolean isKEY_KEYWORD() {return false;}
		    public final boolean isACTION_KEYWORD() {return false;}
		    public final boolean isGOTO_KEYWORD() {return false;}
		    public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		    public final boolean isTHEN_KEYWORD() {return false;}
		    public final boolean isCLIENT_KEYWORD() {return false;}
		    public final boolean isSERVER_KEYWORD() {return false;}
		    public final boolean isRIGHT_ROUND() {return false;}
		    public final boolean isNET_KEYWORD() {return false;}
		    public final boolean isLOUDNESS_KEYWORD() {return false;}
		    public final boolean isMINUS_SYMBOL() {return false;}
		    public final boolean isSEMI_COLON_SYMBOL() {return false;}
		    public final boolean isAPP_KEYWORD() {return false;}
		    public final boolean isBREAK_KEYWORD() {return false;}
		    public final boolean isERROR_VARIABLE() {return false;}
		    public final boolean isON_KEYWORD() {return false;}
		    public final boolean isTRACK_KEYWORD() {return false;}
		    public final boolean isPLUS_SYMBOL() {return false;}
		    public final boolean isDELETE_KEYWORD() {return false;}
		    public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		    public final boolean isREPEAT_KEYWORD() {return false;}
		    public final boolean isCHAR() {return false;}
		    public final boolean isLOST_KEYWORD() {return false;}
		    public final boolean isIF_KEYWORD() {return false;}
		    public final boolean isOPERATION_SYMBOL() {return false;}
		    public final boolean isHALT_KEYWORD() {return false;}
		    public final boolean isYIELD_KEYWORD() {return false;}
		    public final boolean isBROADCAST_KEYWORD() {return false;}
		    public final boolean isASSIGNMENT() {return false;}
		    public final boolean isTIMER_KEYWORD() {return false;}
		    public final boolean isBLOCK_KEYWORD() {return false;}
		    public final boolean isDOUBLE() {return false;}
		    public final boolean isWHILE_KEYWORD() {return false;}
		    public final boolean isPUBLIC_KEYWORD() {return false;}
		    public final boolean isAMPERSAND_SYMBOL() {return false;}
		    public final boolean isTRIPPLE_DOT() {return false;}
		    public final boolean isCOMMA_SYMBOL() {return false;}
		    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		    public final boolean isDO_KEYWORD() {return false;}
		    public final boolean isCOLON() {return false;}
		    public final boolean isBACKDROP_KEYWORD() {return false;}
		    public final boolean isSTART_KEYWORD() {return false;}
		    public final boolean isPAUSE_KEYWORD() {return false;}
		    public final boolean isLET_KEYWORD() {return false;}
		    public final boolean isFOREVER_KEYWORD() {return false;}
		    public final boolean isEXSPACE_KEYWORD() {return false;}
		    public final boolean isUNTIL_KEYWORD() {return false;}
		    public final boolean isCLICKED_KEYWORD() {return false;}
		    public final boolean isSTRING() {return false;}
		    public final boolean isSTAR_SYMBOL() {return false;}
		    public final boolean isLEFT_TRIANGLE() {return false;}
		    public final boolean isAT_SYMBOL() {return false;}
		    public final boolean isFULL_STOP_SYMBOL() {return false;}
		    public final boolean isMESSAGE_KEYWORD() {return false;}
		    public final boolean isSLASH_SYMBOL() {return false;}
		  }

	/**
	 * Token for the text "then". Position is the only per-instance state; the text and every kind
	 * flag are fixed for the class, so two instances differ only in line and character number.
	 */
	public static final class THEN_KEYWORDTokenImpl implements GJavaToken {
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Stores both positions exactly as passed, with no range check, so a zero or negative
		 * value is kept and printed as is.
		 */
		public THEN_KEYWORDTokenImpl(final int lineNumber,
				final int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() {return lineNumber_;}

		@Override
		public final int getCharacterNumber() {return characterNumber_;}

		/**
		 * Returns null rather than an empty array, so a caller reading array elements from this
		 * token must test for null first.
		 */
		@Override
		public final BaseToken getArrayElements()[] {return null;}
		/**
		 * The numeric and boolean getters carry no parsed value; 0, 0L, false and 0.0d here are
		 * fixed defaults and must not be read as a literal taken from the source.
		 */
		@Override
		public final int getIntValue() {return 0;}
		@Override
		public final long getLongValue() {return 0L;}
		/**
		 * Always the fixed keyword text, whatever position the token was built with.
		 */
		@Override
		public final String getStringValue() {return "then";}
		@Override
		public final boolean getBooleanValue() {return false;}
		@Override
		public final double getDoubleValue() {return 0.0d;}

		@Override
		public final String toString() {
			return "THEN_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		}

		/**
		 * Every kind test declared by GJavaToken has to be answered here, so adding a kind to that
		 * interface means adding a method to each token class.
		 */
		@Override
		public final boolean isNEW_KEYWORD() {return false;}
		@Override
		public final boolean isRIGHT_TRIANGLE() {return false;}
		@Override
		public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		@Override
		public final boolean isWEAK_KEYWORD() {return false;}
		@Override
		public final boolean isCLONED_KEYWORD() {return false;}
		@Override
		public final boolean isRIGHT_SQUARE() {return false;}
		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		@Override
		public final boolean isLEFT_ROUND() {return false;}
		@Override
		public final boolean isDOLLAR_SYMBOL() {return false;}
		@Override
		public final boolean isUNKNOWN_KEYWORD() {return false;}
		@Override
		public final boolean isLONG_INT() {return false;}
		/**
		 * True here as well as in isTHEN_KEYWORD(), so this token passes both an identifier test
		 * and its keyword test; changing it to false changes which checks accept the word "then".
		 */
		@Override
		public final boolean isID() {return true;}
		@Override
		public final boolean isELSE_KEYWORD() {return false;}
		@Override
		public final boolean isINTEGER() {return false;}
		@Override
		public final boolean isFLAG_KEYWORD() {return false;}
		@Override
		public final boolean isFAIL_KEYWORD() {return false;}
		@Override
		public final boolean isFOUND_KEYWORD() {return false;}
		@Override
		public final boolean isLIST_KEYWORD() {return false;}
		@Override
		public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		@Override
		public final boolean isLEFT_CURLY() {return false;}
		@Override
		public final boolean isVAR_KEYWORD() {return false;}
		@Override
		public final boolean isIMPORT_KEYWORD() {return false;}
		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		@Override
		public final boolean isRIGHT_CURLY() {return false;}
		@Override
		public final boolean isSLOPPY_KEYWORD() {return false;}
		@Override
		public final boolean isLEFT_SQUARE() {return false;}
		@Override
		public final boolean isSTRONG_KEYWORD() {return false;}
		@Override
		public final boolean isBOOLEAN() {return false;}
		@Override
		public final boolean isOR_SYMBOL() {return false;}
		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		@Override
		public final boolean isKEY_KEYWORD() {return false;}
		@Override
		public final boolean isACTION_KEYWORD() {return false;}
		@Override
		public final boolean isGOTO_KEYWORD() {return false;}
		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		/**
		 * The one keyword flag that is true for this class; every other kind test in it returns
		 * false.
		 */
		@Override
		public final boolean isTHEN_KEYWORD() {return true;}
		@Override
		public final boolean isCLIENT_KEYWORD() {return false;}
		@Override
		public final boolean isSERVER_KEYWORD() {return false;}
		@Override
		public final boolean isRIGHT_ROUND() {return false;}
		@Override
		public final boolean isNET_KEYWORD() {return false;}
		@Override
		public final boolean isLOUDNESS_KEYWORD() {return false;}
		@Override
		public final boolean isMINUS_SYMBOL() {return false;}
		@Override
		public final boolean isSEMI_COLON_SYMBOL() {return false;}
		@Override
		public final boolean isAPP_KEYWORD() {return false;}
		@Override
		public final boolean isBREAK_KEYWORD() {return false;}
		@Override
		public final boolean isERROR_VARIABLE() {return false;}
		@Override
		public final boolean isON_KEYWORD() {return false;}
		@Override
		public final boolean isTRACK_KEYWORD() {return false;}
		@Override
		public final boolean isPLUS_SYMBOL() {return false;}
		@Override
		public final boolean isDELETE_KEYWORD() {return false;}
		@Override
		public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		@Override
		public final boolean isREPEAT_KEYWORD() {return false;}
		@Override
		public final boolean isCHAR() {return false;}
		@Override
		public final boolean isLOST_KEYWORD() {return false;}
		@Override
		public final boolean isIF_KEYWORD() {return false;}
		@Override
		public final boolean isOPERATION_SYMBOL() {return false;}
		@Override
		public final boolean isHALT_KEYWORD() {return false;}
		@Override
		public final boolean isYIELD_KEYWORD() {return false;}
		@Override
		public final boolean isBROADCAST_KEYWORD() {return false;}
		@Override
		public final boolean isASSIGNMENT() {return false;}
		@Override
		public final boolean isTIMER_KEYWORD() {return false;}
		@Override
		public final boolean isBLOCK_KEYWORD() {return false;}
		@Override
		public final boolean isDOUBLE() {return false;}
		@Override
		public final boolean isWHILE_KEYWORD() {return false;}
		@Override
		public final boolean isPUBLIC_KEYWORD() {return false;}
		@Override
		public final boolean isAMPERSAND_SYMBOL() {return false;}
		@Override
		public final boolean isTRIPPLE_DOT() {return false;}
		@Override
		public final boolean isCOMMA_SYMBOL() {return false;}
		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		@Override
		public final boolean isDO_KEYWORD() {return false;}
		@Override
		public final boolean isCOLON() {return false;}
		@Override
		public final boolean isBACKDROP_KEYWORD() {return false;}
		@Override
		public final boolean isSTART_KEYWORD() {return false;}
		@Override
		public final boolean isPAUSE_KEYWORD() {return false;}
		@Override
		public final boolean isLET_KEYWORD() {return false;}
		@Override
		public final boolean isFOREVER_KEYWORD() {return false;}
		@Override
		public final boolean isEXSPACE_KEYWORD() {return false;}
		@Override
		public final boolean isUNTIL_KEYWORD() {return false;}
		@Override
		public final boolean isCLICKED_KEYWORD() {return false;}
		@Override
		public final boolean isSTRING() {return false;}
		@Override
		public final boolean isSTAR_SYMBOL() {return false;}
		@Override
		public final boolean isLEFT_TRIANGLE() {return false;}
		@Override
		public final boolean isAT_SYMBOL() {return false;}
		@Override
		public final boolean isFULL_STOP_SYMBOL() {return false;}
		@Override
		public final boolean isMESSAGE_KEYWORD() {return false;}
		@Override
		public final boolean isSLASH_SYMBOL() {return false;}
	}

	/**
	 * Token for the text "track", built the same way as the THEN token: fixed text and flags, with
	 * only the position varying between instances.
	 */
	public static final class TRACK_KEYWORDTokenImpl implements GJavaToken {
		private final int lineNumber_;
		private final int characterNumber_;

		public TRACK_KEYWORDTokenImpl(final int lineNumber,
				final int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() {return lineNumber_;}

		@Override
		public final int getCharacterNumber() {return characterNumber_;}

		/**
		 * Null, not an empty array, just as for the THEN token.
		 */
		@Override
		public final BaseToken getArrayElements()[] {return null;}
		@Override
		public final int getIntValue() {return 0;}
		@Override
		public final long getLongValue() {return 0L;}
		/**
		 * Always "track", whatever position the token was built with.
		 */
		@Override
		public final String getStringValue() {return "track";}
		@Override
		public final boolean getBooleanValue() {return false;}
		@Override
		public final double getDoubleValue() {return 0.0d;}

		@Override
		public final String toString() {
			return "TRACK_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		}

		@Override
		public final boolean isNEW_KEYWORD() {return false;}
		@Override
		public final boolean isRIGHT_TRIANGLE() {return false;}
		@Override
		public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		@Override
		public final boolean isWEAK_KEYWORD() {return false;}
		@Override
		public final boolean isCLONED_KEYWORD() {return false;}
		@Override
		public final boolean isRIGHT_SQUARE() {return false;}
		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		@Override
		public final boolean isLEFT_ROUND() {return false;}
		@Override
		public final boolean isDOLLAR_SYMBOL() {return false;}
		@Override
		public final boolean isUNKNOWN_KEYWORD() {return false;}
		@Override
		public final boolean isLONG_INT() {return false;}
		/**
		 * True for this keyword as well, so "track" satisfies an identifier test as well as
		 * isTRACK_KEYWORD().
		 */
		@Override
		public final boolean isID() {return true;}
		@Override
		public final boolean isELSE_KEYWORD() {return false;}
		@Override
		public final boolean isINTEGER() {return false;}
		@Override
		public final boolean isFLAG_KEYWORD() {return false;}
		@Override
		public final boolean isFAIL_KEYWORD() {return false;}
		@Override
		public final boolean isFOUND_KEYWORD() {return false;}
		@Override
		public final boolean isLIST_KEYWORD() {return false;}
		@Override
		public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		@Override
		public final boolean isLEFT_CURLY() {return false;}
		@Override
		public final boolean isVAR_KEYWORD() {return false;}
		@Override
		public final boolean isIMPORT_KEYWORD() {return false;}
		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		@Override
		public final boolean isRIGHT_CURLY() {return false;}
		@Override
		public final boolean isSLOPPY_KEYWORD() {return false;}
		@Override
		public final boolean isLEFT_SQUARE() {return false;}
		@Override
		public final boolean isSTRONG_KEYWORD() {return false;}
		@Override
		public final boolean isBOOLEAN() {return false;}
		@Override
		public final boolean isOR_SYMBOL() {return false;}
		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		@Override
		public final boolean isKEY_KEYWORD() {return false;}
		@Override
		public final boolean isACTION_KEYWORD() {return false;}
		@Override
		public final boolean isGOTO_KEYWORD() {return false;}
		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		@Override
		public final boolean isTHEN_KEYWORD() {return false;}
		@Override
		public final boolean isCLIENT_KEYWORD() {return false;}
		@Override
		public final boolean isSERVER_KEYWORD() {return false;}
		@Override
		public final boolean isRIGHT_ROUND() {return false;}
		@Override
		public final boolean isNET_KEYWORD() {return false;}
		@Override
		public final boolean isLOUDNESS_KEYWORD() {return false;}
		@Override
		public final boolean isMINUS_SYMBOL() {return false;}
		@Override
		public final boolean isSEMI_COLON_SYMBOL() {return false;}
		@Override
		public final boolean isAPP_KEYWORD() {return false;}
		@Override
		public final boolean isBREAK_KEYWORD() {return false;}
		@Override
		public final boolean isERROR_VARIABLE() {return false;}
		@Override
		public final boolean isON_KEYWORD() {return false;}
		/**
		 * The only keyword flag set for this class.
		 */
		@Override
		public final boolean isTRACK_KEYWORD() {return true;}
		@Override
		public final boolean isPLUS_SYMBOL() {return false;}
		@Override
		public final boolean isDELETE_KEYWORD() {return false;}
		@Override
		public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		@Override
		public final boolean isREPEAT_KEYWORD() {return false;}
		@Override
		public final boolean isCHAR() {return false;}
		@Override
		public final boolean isLOST_KEYWORD() {return false;}
		@Override
		public final boolean isIF_KEYWORD() {return false;}
		@Override
		public final boolean isOPERATION_SYMBOL() {return false;}
		@Override
		public final boolean isHALT_KEYWORD() {return false;}
		@Override
		public final boolean isYIELD_KEYWORD() {return false;}
		@Override
		public final boolean isBROADCAST_KEYWORD() {return false;}
		@Override
		public final boolean isASSIGNMENT() {return false;}
		@Override
		public final boolean isTIMER_KEYWORD() {return false;}
		@Override
		public final boolean isBLOCK_KEYWORD() {return false;}
		@Override
		public final boolean isDOUBLE() {return false;}
		@Override
		public final boolean isWHILE_KEYWORD() {return false;}
		@Override
		public final boolean isPUBLIC_KEYWORD() {return false;}
		@Override
		public final boolean isAMPERSAND_SYMBOL() {return false;}
		@Override
		public final boolean isTRIPPLE_DOT() {return false;}
		@Override
		public final boolean isCOMMA_SYMBOL() {return false;}
		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		@Override
		public final boolean isDO_KEYWORD() {return false;}
		@Override
		public final boolean isCOLON() {return false;}
		@Override
		public final boolean isBACKDROP_KEYWORD() {return false;}
		@Override
		public final boolean isSTART_KEYWORD() {return false;}
		@Override
		public final boolean isPAUSE_KEYWORD() {return false;}
		@Override
		public final boolean isLET_KEYWORD() {return false;}
		@Override
		public final boolean isFOREVER_KEYWORD() {return false;}
		@Override
		public final boolean isEXSPACE_KEYWORD() {return false;}
		@Override
		public final boolean isUNTIL_KEYWORD() {return false;}
		@Override
		public final boolean isCLICKED_KEYWORD() {return false;}
		@Override
		public final boolean isSTRING() {return false;}
		@Override
		public final boolean isSTAR_SYMBOL() {return false;}
		@Override
		public final boolean isLEFT_TRIANGLE() {return false;}
		@Override
		public final boolean isAT_SYMBOL() {return false;}
		@Override
		public final boolean isFULL_STOP_SYMBOL() {return false;}
		@Override
		public final boolean isMESSAGE_KEYWORD() {return false;}
		@Override
		public final boolean isSLASH_SYMBOL() {return false;}
	}
  // Boolean literal token with the value true
  public static final class BOOLEANTokenImpl implements GJavaToken
  {
    /**
     * The boolean value is fixed by the class chosen, not passed in, so this one always reports
     * true. The position is stored as given, with no range check, so zero or negative values are
     * kept.
     */
    public BOOLEANTokenImpl(int __lineNumber,int __characterNumber)
    {
      lineNumber_=__lineNumber;
      characterNumber_=__characterNumber;
    }
    private final int lineNumber_;
    private final int characterNumber_;

    public final int getLineNumber(){return(lineNumber_);}
    public final int getCharacterNumber(){return(characterNumber_);}
    /**
     * Returns null rather than an empty array, so callers that walk elements must check for null
     * first.
     */
    public final BaseToken[] getArrayElements(){return(null);}
    /**
     * The numeric getters do not convert the boolean: they return 0 for true as well as for false,
     * so only getBooleanValue tells the two apart.
     */
    public final int getIntValue(){return(0);}
    public final long getLongValue(){return(0);}
    /**
     * String.valueOf(true) yields "true", so the text form matches getBooleanValue.
     */
    public final String getStringValue(){return(String.valueOf(true));}
    public final boolean getBooleanValue(){return(true);}
    public final double getDoubleValue(){return(0.0);}
    public final String toString(){return("BOOLEAN line "+lineNumber_+"  "+characterNumber_);}
// Boring constant return methods follow ...

    public final boolean isNEW_KEYWORD(){return(false);}
    public final boolean isRIGHT_TRIANGLE(){return(false);}
    public final boolean isOP_ASSIGN_SYMBOL(){return(false);}
    public final boolean isWEAK_KEYWORD(){return(false);}
    public final boolean isCLONED_KEYWORD(){return(false);}
    public final boolean isRIGHT_SQUARE(){return(false);}
    public final boolean isEXCLAMATION_MARK_SYMBOL(){return(false);}
    public final boolean isLEFT_ROUND(){return(false);}
    public final boolean isDOLLAR_SYMBOL(){return(false);}
    public final boolean isUNKNOWN_KEYWORD(){return(false);}
    public final boolean isLONG_INT(){return(false);}
    public final boolean isID(){return(false);}
    public final boolean isELSE_KEYWORD(){return(false);}
    public final boolean isINTEGER(){return(false);}
    public final boolean isFLAG_KEYWORD(){return(false);}
    public final boolean isFAIL_KEYWORD(){return(false);}
    public final boolean isFOUND_KEYWORD(){return(false);}
    public final boolean isLIST_KEYWORD(){return(false);}
    public final boolean isQUESTION_MARK_SYMBOL(){return(false);}
    public final boolean isLEFT_CURLY(){return(false);}
    public final boolean isVAR_KEYWORD(){return(false);}
    public final boolean isIMPORT_KEYWORD(){return(false);}
    public final boolean isMESSY_ASSIGN_SYMBOL(){return(false);}
    public final boolean isRIGHT_CURLY(){return(false);}
    public final boolean isSLOPPY_KEYWORD(){return(false);}
    public final boolean isLEFT_SQUARE(){return(false);}
    public final boolean isSTRONG_KEYWORD(){return(false);}
    /**
     * This is the only kind test that answers true here; every other one is false, so a BOOLEAN
     * check alone matches both the true and false classes. A new kind test added to GJavaToken
     * must be added here as well, returning false.
     */
    public final boolean isBOOLEAN(){return(true);}
    public final boolean isOR_SYMBOL(){return(false);}
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return(false);}
    public final boolean isKEY_KEYWORD(){return(false);}
    public final boolean isACTION_KEYWORD(){return(false);}
    public final boolean isGOTO_KEYWORD(){return(false);}
    public final boolean isDOUBLE_PLUS_SYMBOL(){return(false);}
    public final boolean isTHEN_KEYWORD(){return(false);}
    public final boolean isCLIENT_KEYWORD(){return(false);}
    public final boolean isSERVER_KEYWORD(){return(false);}
    public final boolean isRIGHT_ROUND(){return(false);}
    public final boolean isNET_KEYWORD(){return(false);}
    public final boolean isLOUDNESS_KEYWORD(){return(false);}
    public final boolean isMINUS_SYMBOL(){return(false);}
    public final boolean isSEMI_COLON_SYMBOL(){return(false);}
    public final boolean isAPP_KEYWORD(){return(false);}
    public final boolean isBREAK_KEYWORD(){return(false);}
    public final boolean isERROR_VARIABLE(){return(false);}
    public final boolean isON_KEYWORD(){return(false);}
    public final boolean isTRACK_KEYWORD(){return(false);}
    public final boolean isPLUS_SYMBOL(){return(false);}
    public final boolean isDELETE_KEYWORD(){return(false);}
    public final boolean isCONSTRUCTOR_KEYWORD(){return(false);}
    public final boolean isREPEAT_KEYWORD(){return(false);}
    public final boolean isCHAR(){return(false);}
    public final boolean isLOST_KEYWORD(){return(false);}
    public final boolean isIF_KEYWORD(){return(false);}
    public final boolean isOPERATION_SYMBOL(){return(false);}
    public final boolean isHALT_KEYWORD(){return(false);}
    public final boolean isYIELD_KEYWORD(){return(false);}
    public final boolean isBROADCAST_KEYWORD(){return(false);}
    public final boolean isASSIGNMENT(){return(false);}
    public final boolean isTIMER_KEYWORD(){return(false);}
    public final boolean isBLOCK_KEYWORD(){return(false);}
    public final boolean isDOUBLE(){return(false);}
    public final boolean isWHILE_KEYWORD(){return(false);}
    public final boolean isPUBLIC_KEYWORD(){return(false);}
    public final boolean isAMPERSAND_SYMBOL(){return(false);}
    public final boolean isTRIPPLE_DOT(){return(false);}
    public final boolean isCOMMA_SYMBOL(){return(false);}
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return(false);}
    public final boolean isDO_KEYWORD(){return(false);}
    public final boolean isCOLON(){return(false);}
    public final boolean isBACKDROP_KEYWORD(){return(false);}
    public final boolean isSTART_KEYWORD(){return(false);}
    public final boolean isPAUSE_KEYWORD(){return(false);}
    public final boolean isLET_KEYWORD(){return(false);}
    public final boolean isFOREVER_KEYWORD(){return(false);}
    public final boolean isEXSPACE_KEYWORD(){return(false);}
    public final boolean isUNTIL_KEYWORD(){return(false);}
    public final boolean isCLICKED_KEYWORD(){return(false);}
    public final boolean isSTRING(){return(false);}
    public final boolean isSTAR_SYMBOL(){return(false);}
    public final boolean isLEFT_TRIANGLE(){return(false);}
    public final boolean isAT_SYMBOL(){return(false);}
    public final boolean isFULL_STOP_SYMBOL(){return(false);}
    public final boolean isMESSAGE_KEYWORD(){return(false);}
    public final boolean isSLASH_SYMBOL(){return(false);}
  }
  // Boolean literal token with the value false
  public static final class BOOLEANTokenImpl_1 implements GJavaToken
  {
    /**
     * Same layout as the true class, but the value fixed by this class is false; the position is
     * stored unchecked.
     */
    public BOOLEANTokenImpl_1(int __lineNumber,int __characterNumber)
    {
      lineNumber_=__lineNumber;
      characterNumber_=__characterNumber;
    }
    private final int lineNumber_;
    private final int characterNumber_;

    public final int getLineNumber(){return(lineNumber_);}
    public final int getCharacterNumber(){return(characterNumber_);}
    /**
     * Null, not an empty array, as in the true class.
     */
    public final BaseToken[] getArrayElements(){return(null);}
    public final int getIntValue(){return(0);}
    public final long getLongValue(){return(0);}
    /**
     * String.valueOf(false) yields "false", keeping the text form in step with getBooleanValue.
     */
    public final String getStringValue(){return(String.valueOf(false));}
    public final boolean getBooleanValue(){return(false);}
    public final double getDoubleValue(){return(0.0);}
    /**
     * Same text as the true class, with no value in it; use getBooleanValue to tell the two apart.
     */
    public final String toString(){return("BOOLEAN line "+lineNumber_+"  "+characterNumber_);}
// Boring constant return methods follow ...

    public final boolean isNEW_KEYWORD(){return(false);}
    public final boolean isRIGHT_TRIANGLE(){return(false);}
    public final boolean isOP_ASSIGN_SYMBOL(){return(false);}
    public final boolean isWEAK_KEYWORD(){return(false);}
    public final boolean isCLONED_KEYWORD(){return(false);}
    public final boolean isRIGHT_SQUARE(){return(false);}
    public final boolean isEXCLAMATION_MARK_SYMBOL(){return(false);}
    public final boolean isLEFT_ROUND(){return(false);}
    public final boolean isDOLLAR_SYMBOL(){return(false);}
    public final boolean isUNKNOWN_KEYWORD(){return(false);}
    public final boolean isLONG_INT(){return(false);}
    public final boolean isID(){return(false);}
    public final boolean isELSE_KEYWORD(){return(false);}
    public final boolean isINTEGER(){return(false);}
    public final boolean isFLAG_KEYWORD(){return(false);}
    public final boolean isFAIL_KEYWORD(){return(false);}
    public final boolean isFOUND_KEYWORD(){return(false);}
    public final boolean isLIST_KEYWORD(){return(false);}
    public final boolean isQUESTION_MARK_SYMBOL(){return(false);}
    public final boolean isLEFT_CURLY(){return(false);}
    public final boolean isVAR_KEYWORD(){return(false);}
    public final boolean isIMPORT_KEYWORD(){return(false);}
    public final boolean isMESSY_ASSIGN_SYMBOL(){return(false);}
    public final boolean isRIGHT_CURLY(){return(false);}
    public final boolean isSLOPPY_KEYWORD(){return(false);}
    public final boolean isLEFT_SQUARE(){return(false);}
    public final boolean isSTRONG_KEYWORD(){return(false);}
    /**
     * The only kind test that answers true here, shared with the true class; any new kind test in
     * GJavaToken must be added here too, returning false.
     */
    public final boolean isBOOLEAN(){return(true);}
    public final boolean isOR_SYMBOL(){return(false);}
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return(false);}
    public final boolean isKEY_KEYWORD(){return(false);}
    public final boolean isACTION_KEYWORD(){return(false);}
    public final boolean isGOTO_KEYWORD(){return(false);}
    public final boolean isDOUBLE_PLUS_SYMBOL(){return(false);}
    public final boolean isTHEN_KEYWORD(){return(false);}
    public final boolean isCLIENT_KEYWORD(){return(false);}
    public final boolean isSERVER_KEYWORD(){return(false);}
    public final boolean isRIGHT_ROUND(){return(false);}
    public final boolean isNET_KEYWORD(){return(false);}
    public final boolean isLOUDNESS_KEYWORD(){return(false);}
    public final boolean isMINUS_SYMBOL(){return(false);}
    public final boolean isSEMI_COLON_SYMBOL(){return(false);}
    public final boolean isAPP_KEYWORD(){return(false);}
    public final boolean isBREAK_KEYWORD(){return(false);}
    public final boolean isERROR_VARIABLE(){return(false);}
    public final boolean isON_KEYWORD(){return(false);}
    public final boolean isTRACK_KEYWORD(){return(false);}
    public final boolean isPLUS_SYMBOL(){return(false);}
    public final boolean isDELETE_KEYWORD(){return(false);}
    public final boolean isCONSTRUCTOR_KEYWORD(){return(false);}
    public final boolean isREPEAT_KEYWORD(){return(false);}
    public final boolean isCHAR(){return(false);}
    public final boolean isLOST_KEYWORD(){return(false);}
    public final boolean isIF_KEYWORD(){return(false);}
    public final boolean isOPERATION_SYMBOL(){return(false);}
    public final boolean isHALT_KEYWORD(){return(false);}
    public final boolean isYIELD_KEYWORD(){return(false);}
    public final boolean isBROADCAST_KEYWORD(){return(false);}
    public final boolean isASSIGNMENT(){return(false);}
    public final boolean isTIMER_KEYWORD(){return(false);}
    public final boolean isBLOCK_KEYWORD(){return(false);}
    public final boolean isDOUBLE(){return(false);}
    public final boolean isWHILE_KEYWORD(){return(false);}
    public final boolean isPUBLIC_KEYWORD(){return(false);}
    public final boolean isAMPERSAND_SYMBOL(){return(false);}
    public final boolean isTRIPPLE_DOT(){return(false);}
    public final boolean isCOMMA_SYMBOL(){return(false);}
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return(false);}
    public final boolean isDO_KEYWORD(){return(false);}
    public final boolean isCOLON(){return(false);}
    public final boolean isBACKDROP_KEYWORD(){return(false);}
    public final boolean isSTART_KEYWORD(){return(false);}
    public final boolean isPAUSE_KEYWORD(){return(false);}
    public final boolean isLET_KEYWORD(){return(false);}
    public final boolean isFOREVER_KEYWORD(){return(false);}
    public final boolean isEXSPACE_KEYWORD(){return(false);}
    public final boolean isUNTIL_KEYWORD(){return(false);}
    public final boolean isCLICKED_KEYWORD(){return(false);}
    public final boolean isSTRING(){return(false);}
    public final boolean isSTAR_SYMBOL(){return(false);}
    public final boolean isLEFT_TRIANGLE(){return(false);}
    public final boolean isAT_SYMBOL(){return(false);}
    public final boolean isFULL_STOP_SYMBOL(){return(false);}
    public final boolean isMESSAGE_KEYWORD(){return(false);}
    public final boolean isSLASH_SYMBOL(){return(false);}
  }
  /**
   * Token for an opening square bracket. Its kind and text are fixed by the class, so two
   * instances differ only in line and character.
   */
  static public final class LEFT_SQUARETokenImpl
  implements GJavaToken
  {
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * Line and character are stored as given, with no range check, so zero or negative values are
     * kept and reported unchanged. Both fields are final, so a token's position never changes
     * after it is built.
     */
    public LEFT_SQUARETokenImpl(int line, int character)
    {
      lineNumber_ = line;
      characterNumber_ = character;
    }
    
    public final int getLineNumber() { return lineNumber_; }
    public final int getCharacterNumber() { return characterNumber_; }
    /**
     * Returns null rather than an empty array. Code that walks the array elements of an arbitrary
     * token must check for null before looping or indexing.
     */
    public final BaseToken[] getArrayElements() { return null; }
    /**
     * The numeric, boolean and double getters return fixed neutral values instead of throwing. A 0
     * here cannot be told apart from a real zero literal, so callers must test the kind before
     * reading a value.
     */
    public final int getIntValue() { return 0; }
    public final long getLongValue() { return 0l; }

    /**
     * The text is fixed: every instance reports "[" whatever position it was built with.
     */
    public final String getStringValue() { return "["; }
    
    public final boolean getBooleanValue() { return false; }
    public final double getDoubleValue() { return 0.0; }

    public final String toString()
    {
      return "LEFT_SQUARE line "+lineNumber_+"  "+characterNumber_;
    }

//  begin GJavaToken interface members
    public final boolean isNEW_KEYWORD() { return false; }
    public final boolean isRIGHT_TRIANGLE() { return false; }
    public final boolean isOP_ASSIGN_SYMBOL() { return false; }
    public final boolean isWEAK_KEYWORD() { return false; }
    public final boolean isCLONED_KEYWORD() { return false; }
    public final boolean isRIGHT_SQUARE() { return false; }
    public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
    public final boolean isLEFT_ROUND() { return false; }
    public final boolean isDOLLAR_SYMBOL() { return false; }
    public final boolean isUNKNOWN_KEYWORD() { return false; }
    public final boolean isLONG_INT() { return false; }
    public final boolean isID() { return false; }
    public final boolean isELSE_KEYWORD() { return false; }
    public final boolean isINTEGER() { return false; }
    public final boolean isFLAG_KEYWORD() { return false; }
    public final boolean isFAIL_KEYWORD() { return false; }
    public final boolean isFOUND_KEYWORD() { return false; }
    public final boolean isLIST_KEYWORD() { return false; }
    public final boolean isQUESTION_MARK_SYMBOL() { return false; }
    public final boolean isLEFT_CURLY() { return false; }
    public final boolean isVAR_KEYWORD() { return false; }
    public final boolean isIMPORT_KEYWORD() { return false; }
    public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
    public final boolean isRIGHT_CURLY() { return false; }
    public final boolean isSLOPPY_KEYWORD() { return false; }
    /**
     * This is the only kind test in this class that answers true. When GJavaToken gains a new
     * kind, every token class needs the new method, and it should answer true only in the class
     * for that kind. Otherwise a token could match two kinds or none.
     */
    public final boolean isLEFT_SQUARE() { return true; }
    public final boolean isSTRONG_KEYWORD() { return false; }
    public final boolean isBOOLEAN() { return false; }
    public final boolean isOR_SYMBOL() { return false; }
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isKEY_KEYWORD() { return false; }
    public final boolean isACTION_KEYWORD() { return false; }
    public final boolean isGOTO_KEYWORD() { return false; }
    public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
    public final boolean isTHEN_KEYWORD() { return false; }
    public final boolean isCLIENT_KEYWORD() { return false; }
    public final boolean isSERVER_KEYWORD() { return false; }
    public final boolean isRIGHT_ROUND() { return false; }
    public final boolean isNET_KEYWORD() { return false; }
    public final boolean isLOUDNESS_KEYWORD() { return false; }
    public final boolean isMINUS_SYMBOL() { return false; }
    public final boolean isSEMI_COLON_SYMBOL() { return false; }
    public final boolean isAPP_KEYWORD() { return false; }
    public final boolean isBREAK_KEYWORD() { return false; }
    public final boolean isERROR_VARIABLE() { return false; }
    public final boolean isON_KEYWORD() { return false; }
    public final boolean isTRACK_KEYWORD() { return false; }
    public final boolean isPLUS_SYMBOL() { return false; }
    public final boolean isDELETE_KEYWORD() { return false; }
    public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
    public final boolean isREPEAT_KEYWORD() { return false; }
    public final boolean isCHAR() { return false; }
    public final boolean isLOST_KEYWORD() { return false; }
    public final boolean isIF_KEYWORD() { return false; }
    public final boolean isOPERATION_SYMBOL() { return false; }
    public final boolean isHALT_KEYWORD() { return false; }
    public final boolean isYIELD_KEYWORD() { return false; }
    public final boolean isBROADCAST_KEYWORD() { return false; }
    public final boolean isASSIGNMENT() { return false; }
    public final boolean isTIMER_KEYWORD() { return false; }
    public final boolean isBLOCK_KEYWORD() { return false; }
    public final boolean isDOUBLE() { return false; }
    public final boolean isWHILE_KEYWORD() { return false; }
    public final boolean isPUBLIC_KEYWORD() { return false; }
    public final boolean isAMPERSAND_SYMBOL() { return false; }
    public final boolean isTRIPPLE_DOT() { return false; }
    public final boolean isCOMMA_SYMBOL() { return false; }
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDO_KEYWORD() { return false; }
    public final boolean isCOLON() { return false; }
    public final boolean isBACKDROP_KEYWORD() { return false; }
    public final boolean isSTART_KEYWORD() { return false; }
    public final boolean isPAUSE_KEYWORD() { return false; }
    public final boolean isLET_KEYWORD() { return false; }
    public final boolean isFOREVER_KEYWORD() { return false; }
    public final boolean isEXSPACE_KEYWORD() { return false; }
    public final boolean isUNTIL_KEYWORD() { return false; }
    public final boolean isCLICKED_KEYWORD() { return false; }
    public final boolean isSTRING() { return false; }
    public final boolean isSTAR_SYMBOL() { return false; }
    public final boolean isLEFT_TRIANGLE() { return false; }
    public final boolean isAT_SYMBOL() { return false; }
    public final boolean isFULL_STOP_SYMBOL() { return false; }
    public final boolean isMESSAGE_KEYWORD() { return false; }
    public final boolean isSLASH_SYMBOL() { return false; }
//  end GJavaToken
 

  }


  /**
   * Token for a closing square bracket. It mirrors the left bracket class in every getter except
   * its text, its kind test and its toString prefix.
   */
  static public final class RIGHT_SQUARETokenImpl
  implements GJavaToken
  {
    private final int lineNumber_;
    private final int characterNumber_;

    public RIGHT_SQUARETokenImpl(int line, int character)
    {
      lineNumber_ = line;
      characterNumber_ = character;
    }
    
    public final int getLineNumber() { return lineNumber_; }
    public final int getCharacterNumber() { return characterNumber_; }
    /**
     * As with the left bracket, this is null rather than an empty array, so callers need the same
     * null check.
     */
    public final BaseToken[] getArrayElements() { return null; }
    public final int getIntValue() { return 0; }
    public final long getLongValue() { return 0l; }

    /**
     * The text is fixed: every instance reports "]" whatever position it was built with.
     */
    public final String getStringValue() { return "]"; }
    
    public final boolean getBooleanValue() { return false; }
    public final double getDoubleValue() { return 0.0; }

    public final String toString()
    {
      return "RIGHT_SQUARE line "+lineNumber_+"  "+characterNumber_;
    }

//  begin GJavaToken interface members
    public final boolean isNEW_KEYWORD() { return false; }
    public final boolean isRIGHT_TRIANGLE() { return false; }
    public final boolean isOP_ASSIGN_SYMBOL() { return false; }
    public final boolean isWEAK_KEYWORD() { return false; }
    public final boolean isCLONED_KEYWORD() { return false; }
    /**
     * Same rule as the left bracket class: only isRIGHT_SQUARE answers true here, so each token
     * satisfies exactly one kind test.
     */
    public final boolean isRIGHT_SQUARE() { return true; }
    public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
    public final boolean isLEFT_ROUND() { return false; }
    public final boolean isDOLLAR_SYMBOL() { return false; }
    public final boolean isUNKNOWN_KEYWORD() { return false; }
    public final boolean isLONG_INT() { return false; }
    public final boolean isID() { return false; }
    public final boolean isELSE_KEYWORD() { return false; }
    public final boolean isINTEGER() { return false; }
    public final boolean isFLAG_KEYWORD() { return false; }
    public final boolean isFAIL_KEYWORD() { return false; }
    public final boolean isFOUND_KEYWORD() { return false; }
    public final boolean isLIST_KEYWORD() { return false; }
    public final boolean isQUESTION_MARK_SYMBOL() { return false; }
    public final boolean isLEFT_CURLY() { return false; }
    public final boolean isVAR_KEYWORD() { return false; }
    public final boolean isIMPORT_KEYWORD() { return false; }
    public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
    public final boolean isRIGHT_CURLY() { return false; }
    public final boolean isSLOPPY_KEYWORD() { return false; }
    public final boolean isLEFT_SQUARE() { return false; }
    public final boolean isSTRONG_KEYWORD() { return false; }
    public final boolean isBOOLEAN() { return false; }
    public final boolean isOR_SYMBOL() { return false; }
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isKEY_KEYWORD() { return false; }
    public final boolean isACTION_KEYWORD() { return false; }
    public final boolean isGOTO_KEYWORD() { return false; }
    public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
    public final boolean isTHEN_KEYWORD() { return false; }
    public final boolean isCLIENT_KEYWORD() { return false; }
    public final boolean isSERVER_KEYWORD() { return false; }
    public final boolean isRIGHT_ROUND() { return false; }
    public final boolean isNET_KEYWORD() { return false; }
    public final boolean isLOUDNESS_KEYWORD() { return false; }
    public final boolean isMINUS_SYMBOL() { return false; }
    public final boolean isSEMI_COLON_SYMBOL() { return false; }
    public final boolean isAPP_KEYWORD() { return false; }
    public final boolean isBREAK_KEYWORD() { return false; }
    public final boolean isERROR_VARIABLE() { return false; }
    public final boolean isON_KEYWORD() { return false; }
    public final boolean isTRACK_KEYWORD() { return false; }
    public final boolean isPLUS_SYMBOL() { return false; }
    public final boolean isDELETE_KEYWORD() { return false; }
    public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
    public final boolean isREPEAT_KEYWORD() { return false; }
    public final boolean isCHAR() { return false; }
    public final boolean isLOST_KEYWORD() { return false; }
    public final boolean isIF_KEYWORD() { return false; }
    public final boolean isOPERATION_SYMBOL() { return false; }
    public final boolean isHALT_KEYWORD() { return false; }
    public final boolean isYIELD_KEYWORD() { return false; }
    public final boolean isBROADCAST_KEYWORD() { return false; }
    public final boolean isASSIGNMENT() { return false; }
    public final boolean isTIMER_KEYWORD() { return false; }
    public final boolean isBLOCK_KEYWORD() { return false; }
    public final boolean isDOUBLE() { return false; }
    public final boolean isWHILE_KEYWORD() { return false; }
    public final boolean isPUBLIC_KEYWORD() { return false; }
    public final boolean isAMPERSAND_SYMBOL() { return false; }
    public final boolean isTRIPPLE_DOT() { return false; }
    public final boolean isCOMMA_SYMBOL() { return false; }
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDO_KEYWORD() { return false; }
    public final boolean isCOLON() { return false; }
    public final boolean isBACKDROP_KEYWORD() { return false; }
    public final boolean isSTART_KEYWORD() { return false; }
    public final boolean isPAUSE_KEYWORD() { return false; }
    public final boolean isLET_KEYWORD() { return false; }
    public final boolean isFOREVER_KEYWORD() { return false; }
    public final boolean isEXSPACE_KEYWORD() { return false; }
    public final boolean isUNTIL_KEYWORD() { return false; }
    public final boolean isCLICKED_KEYWORD() { return false; }
    public final boolean isSTRING() { return false; }
    public final boolean isSTAR_SYMBOL() { return false; }
    public final boolean isLEFT_TRIANGLE() { return false; }
    public final boolean isAT_SYMBOL() { return false; }
    public final boolean isFULL_STOP_SYMBOL() { return false; }
    public final boolean isMESSAGE_KEYWORD() { return false; }
    public final boolean isSLASH_SYMBOL() { return false; }
//  end GJavaToken
 

  }
	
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
	/* what the lexi returns are instances of these classes */
	public static final class OP_ASSIGN_SYMBOLTokenImpl implements GJavaToken
{
	private final String value_;
	private final int lineNumber_;
	private final int characterNumber_;

	/**
	 * The value is stored as given, with no check, so a null value comes back unchanged from
	 * getStringValue. Positions are also kept as passed, and nothing here checks their range.
	 */
	public OP_ASSIGN_SYMBOLTokenImpl( String value, int lineNumber, int characterNumber )
	{
		value_= value;
		lineNumber_= lineNumber;
		characterNumber_= characterNumber;
	}

	public final boolean isSLASH_SYMBOL()								{return false;}
	public final boolean isFAIL_KEYWORD()								{return false;}
	public final boolean isRIGHT_TRIANGLE()							{return false;}
	public final boolean isCLONED_KEYWORD()							{return false;}
	public final boolean isCONSTRUCTOR_KEYWORD()					{return false;}
	public final boolean isYIELD_KEYWORD()							{return false;}
	public final boolean isINTEGER()										{return false;}
	public final boolean isSTAR_SYMBOL()								{return false;}
	public final boolean isTRACK_KEYWORD()								{return false;}
	public final boolean isDOUBLE()										{return false;}
	public final boolean isBROADCAST_KEYWORD()					{return false;}
	public final boolean isCHAR()											{return false;}
	public final boolean isPAUSE_KEYWORD()							{return false;}
	public final boolean isLEFT_SQUARE()								{return false;}
	public final boolean isID()											{return false;}
	public final boolean isWEAK_KEYWORD()								{return false;}
	public final boolean isDOLLAR_SYMBOL()							{return false;}
	public final boolean isLEFT_TRIANGLE()							{return false;}
	public final boolean isRIGHT_SQUARE()							{return false;}
	public final boolean isIMPORT_KEYWORD()						{return false;}
	public final boolean isCOMMA_SYMBOL()							{return false;}
	public final boolean isIF_KEYWORD()									{return false;}
	public final boolean isPLUS_SYMBOL()								{return false;}
	public final boolean isTHEN_KEYWORD()							{return false;}
	public final boolean isDELETE_KEYWORD()							{return false;}
	public final boolean isMESSAGE_KEYWORD()						{return false;}
	public final boolean isFLAG_KEYWORD()								{return false;}
	public final boolean isSTRONG_KEYWORD()							{return false;}
	public final boolean isBOOLEAN()										{return false;}
	public final boolean isLEFT_CURLY()								{return false;}
	public final boolean isAMPERSAND_SYMBOL()						{return false;}
	public final boolean isNET_KEYWORD()								{return false;}
	public final boolean isREPEAT_KEYWORD()							{return false;}
	public final boolean isCOLON()										{return false;}
	public final boolean isAT_SYMBOL()									{return false;}
	public final boolean isBLOCK_KEYWORD()							{return false;}
	public final boolean isBREAK_KEYWORD()							{return false;}
	public final boolean isMINUS_SYMBOL()								{return false;}
	public final boolean isOPERATION_SYMBOL()						{return false;}
	public final boolean isSERVER_KEYWORD()							{return false;}
	public final boolean isEXCLAMATION_MARK_SYMBOL()				{return false;}
	public final boolean isLONG_INT()									{return false;}
	public final boolean isTIMER_KEYWORD()							{return false;}
	public final boolean isELSE_KEYWORD()							{return false;}
	public final boolean isDOUBLE_PLUS_SYMBOL()					{return false;}
	public final boolean isSLOPPY_KEYWORD()							{return false;}
	public final boolean isRIGHT_ROUND()								{return false;}
	public final boolean isRIGHT_CURLY()								{return false;}
	public final boolean isLOUDNESS_KEYWORD()						{return false;}
	public final boolean isQUESTION_MARK_SYMBOL()					{return false;}
	public final boolean isTRIPPLE_DOT()								{return false;}
	public final boolean isHALT_KEYWORD()							{return false;}
	public final boolean isBACKDROP_KEYWORD()						{return false;}
	public final boolean isEXSPACE_KEYWORD()						{return false;}
	public final boolean isFOREVER_KEYWORD()						{return false;}
	public final boolean isNEW_KEYWORD()								{return false;}
	public final boolean isAPP_KEYWORD()								{return false;}
	public final boolean isSEMI_COLON_SYMBOL()						{return false;}
	public final boolean isOR_SYMBOL()									{return false;}
	public final boolean isMESSY_ASSIGN_SYMBOL()					{return false;}
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() 		{return false;}
	public final boolean isERROR_VARIABLE()					{return false;}
	public final boolean isVAR_KEYWORD()									{return false;}
	public final boolean isCLIENT_KEYWORD()							{return false;}
	public final boolean isWHILE_KEYWORD()							{return false;}
	public final boolean isFOUND_KEYWORD()							{return false;}
	public final boolean isDO_KEYWORD()									{return false;}
	public final boolean isLIST_KEYWORD()								{return false;}
	public final boolean isKEY_KEYWORD()									{return false;}
	public final boolean isSTART_KEYWORD()								{return false;}
	/**
	 * Only this predicate answers true in this class. Each token class keeps exactly one true
	 * predicate, and callers pick the kind by which isX() holds. Adding a kind to GJavaToken means
	 * adding its predicate as false to every sibling class and as true only to its own class.
	 */
	public final boolean isOP_ASSIGN_SYMBOL()						{return true;}
	public final boolean isFULL_STOP_SYMBOL()						{return false;}
	public final boolean isGOTO_KEYWORD()								{return false;}
	public final boolean isPUBLIC_KEYWORD()							{return false;}
	public final boolean isLEFT_ROUND()							{return false;}
	public final boolean isLET_KEYWORD()									{return false;}
	public final boolean isUNTIL_KEYWORD()							{return false;}
	public final boolean isASSIGNMENT()									{return false;}
	public final boolean isLOST_KEYWORD()								{return false;}
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() 		{return false;}
	public final boolean isUNKNOWN_KEYWORD()						{return false;}
	public final boolean isACTION_KEYWORD()							{return false;}
	public final boolean isCLICKED_KEYWORD()							{return false;}
	public final boolean isON_KEYWORD()									{return false;}
	public final boolean isSTRING()										{return false;}

	public final String toString()										{return "OP_ASSIGN_SYMBOL line "+lineNumber_+"  "+characterNumber_;}

	/**
	 * Value getters that do not fit this kind return fixed defaults (0, 0.0, 0L, false). So a zero
	 * here does not mean a literal zero was read.
	 */
	public final int getIntValue()													{return 0;}
	public final double getDoubleValue() 											{return 0.0;}
	public final long getLongValue() 												{return 0L;}
	public final boolean getBooleanValue() 										{return false;}
	public final String getStringValue() 											{return value_;}
	/**
	 * Neither assignment token has elements, and null is returned rather than an empty array.
	 * Callers must check for null before iterating.
	 */
	public final BaseToken[] getArrayElements()											{return null;}

	public final int getCharacterNumber()							{return characterNumber_;}
	public final int getLineNumber()									{return lineNumber_;}
}

	/**
	 * Token for the MESSY_ASSIGN_SYMBOL kind, carrying only a position. Its fields are final, so
	 * an instance never changes after creation.
	 */
	public static final class MESSY_ASSIGN_SYMBOLTokenImpl implements GJavaToken
{
	private final int lineNumber_;
	private final int characterNumber_;

	/**
	 * Unlike OP_ASSIGN_SYMBOLTokenImpl, this token keeps no text, only its position.
	 */
	public MESSY_ASSIGN_SYMBOLTokenImpl( int lineNumber, int characterNumber )
	{
		lineNumber_= lineNumber;
		characterNumber_= characterNumber;
	}

	public final boolean isSLASH_SYMBOL()									{return false;}
	public final boolean isFAIL_KEYWORD()								{return false;}
	public final boolean isRIGHT_TRIANGLE()							{return false;}
	public final boolean isCLONED_KEYWORD()								{return false;}
	public final boolean isCONSTRUCTOR_KEYWORD()						{return false;}
	public final boolean isYIELD_KEYWORD()								{return false;}
	public final boolean isINTEGER()										{return false;}
	public final boolean isSTAR_SYMBOL()								{return false;}
	public final boolean isTRACK_KEYWORD()								{return false;}
	public final boolean isDOUBLE()										{return false;}
	public final boolean isBROADCAST_KEYWORD()					{return false;}
	public final boolean isCHAR()											{return false;}
	public final boolean isPAUSE_KEYWORD()								{return false;}
	public final boolean isLEFT_SQUARE()								{return false;}
	public final boolean isID()											{return false;}
	public final boolean isWEAK_KEYWORD()									{return false;}
	public final boolean isDOLLAR_SYMBOL()								{return false;}
	public final boolean isLEFT_TRIANGLE()								{return false;}
	public final boolean isRIGHT_SQUARE()							{return false;}
	public final boolean isIMPORT_KEYWORD()							{return false;}
	public final boolean isCOMMA_SYMBOL()								{return false;}
	public final boolean isIF_KEYWORD()									{return false;}
	public final boolean isPLUS_SYMBOL()									{return false;}
	public final boolean isTHEN_KEYWORD()								{return false;}
	public final boolean isDELETE_KEYWORD()							{return false;}
	public final boolean isMESSAGE_KEYWORD()							{return false;}
	public final boolean isFLAG_KEYWORD()								{return false;}
	public final boolean isSTRONG_KEYWORD()								{return false;}
	public final boolean isBOOLEAN()										{return false;}
	public final boolean isLEFT_CURLY()									{return false;}
	public final boolean isAMPERSAND_SYMBOL()							{return false;}
	public final boolean isNET_KEYWORD()								{return false;}
	public final boolean isREPEAT_KEYWORD()								{return false;}
	public final boolean isCOLON()										{return false;}
	public final boolean isAT_SYMBOL()									{return false;}
	public final boolean isBLOCK_KEYWORD()								{return false;}
	public final boolean isBREAK_KEYWORD()								{return false;}
	public final boolean isMINUS_SYMBOL()								{return false;}
	public final boolean isOPERATION_SYMBOL()							{return false;}
	public final boolean isSERVER_KEYWORD()								{return false;}
	public final boolean isEXCLAMATION_MARK_SYMBOL()					{return false;}
	public final boolean isLONG_INT()									{return false;}
	public final boolean isTIMER_KEYWORD()								{return false;}
	public final boolean isELSE_KEYWORD()								{return false;}
	public final boolean isDOUBLE_PLUS_SYMBOL()							{return false;}
	public final boolean isSLOPPY_KEYWORD()								{return false;}
	public final boolean isRIGHT_ROUND()								{return false;}
	public final boolean isRIGHT_CURLY()								{return false;}
	public final boolean isLOUDNESS_KEYWORD()							{return false;}
	public final boolean isQUESTION_MARK_SYMBOL()						{return false;}
	public final boolean isTRIPPLE_DOT()								{return false;}
	public final boolean isHALT_KEYWORD()									{return false;}
	public final boolean isBACKDROP_KEYWORD()							{return false;}
	public final boolean isEXSPACE_KEYWORD()							{return false;}
	public final boolean isFOREVER_KEYWORD()							{return false;}
	public final boolean isNEW_KEYWORD()								{return false;}
	public final boolean isAPP_KEYWORD()								{return false;}
	public final boolean isSEMI_COLON_SYMBOL()							{return false;}
	public final boolean isOR_SYMBOL()									{return false;}
	/**
	 * Same rule as in the other token classes: this is the one predicate answering true here. A
	 * second true answer would make the token match two kinds.
	 */
	public final boolean isMESSY_ASSIGN_SYMBOL()						{return true;}
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() 		{return false;}
	public final boolean isERROR_VARIABLE()						{return false;}
	public final boolean isVAR_KEYWORD()								{return false;}
	public final boolean isCLIENT_KEYWORD()								{return false;}
	public final boolean isWHILE_KEYWORD()								{return false;}
	public final boolean isFOUND_KEYWORD()								{return false;}
	public final boolean isDO_KEYWORD()									{return false;}
	public final boolean isLIST_KEYWORD()								{return false;}
	public final boolean isKEY_KEYWORD()								{return false;}
	public final boolean isSTART_KEYWORD()								{return false;}
	public final boolean isOP_ASSIGN_SYMBOL()									{return false;}
	public final boolean isFULL_STOP_SYMBOL()							{return false;}
	public final boolean isGOTO_KEYWORD()									{return false;}
	public final boolean isPUBLIC_KEYWORD()								{return false;}
	public final boolean isLEFT_ROUND()									{return false;}
	public final boolean isLET_KEYWORD()								{return false;}
	public final boolean isUNTIL_KEYWORD()								{return false;}
	public final boolean isASSIGNMENT()									{return false;}
	public final boolean isLOST_KEYWORD()								{return false;}
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() 		{return false;}
	public final boolean isUNKNOWN_KEYWORD()							{return false;}
	public final boolean isACTION_KEYWORD()								{return false;}
	public final boolean isCLICKED_KEYWORD()							{return false;}
	public final boolean isON_KEYWORD()									{return false;}
	public final boolean isSTRING()										{return false;}

	public final String toString()										{return "MESSY_ASSIGN_SYMBOL line "+lineNumber_+"  "+characterNumber_;}

	public final int getIntValue()												{return 0;}
	public final double getDoubleValue() 										{return 0.0;}
	public final long getLongValue() 											{return 0L;}
	public final boolean getBooleanValue() 										{return false;}
	/**
	 * No text is stored for this token kind, so every instance reports the same fixed string
	 * wherever it occurred. Code that needs to tell two of these tokens apart must use the line
	 * and character numbers instead.
	 */
	public final String getStringValue() 										{return "void";}
	public final BaseToken[] getArrayElements()										{return null;}

	public final int getCharacterNumber()							{return characterNumber_;}
	public final int getLineNumber()									{return lineNumber_;}
}
 
  /**
   * Token for a symbol that carries its own text. Every field is final and set once in the
   * constructor, so an instance never changes after it is built.
   */
  public static final class TOP_LEVEL_OTHER_JAVA_SYMBOLTokenImpl implements GJavaToken
  {
    private final int lineNumber_;
    private final int characterNumber_;
    private final String value_;

    /**
     * The line and character numbers are stored as given; nothing checks their range or whether
     * they start at zero or one.
     */
    public TOP_LEVEL_OTHER_JAVA_SYMBOLTokenImpl(final String value, final int lineNumber, final int characterNumber)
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

    /**
     * The answer is null, not an empty array, so callers that walk the elements must test for null
     * first.
     */
    public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements()
    {
      return null;
    }
    
    /**
     * The numeric and boolean getters give fixed defaults instead of failing. A zero or false here
     * says nothing about the source text, so callers should test the kind first.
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
     * The text is handed back exactly as passed to the constructor, null included; it is not
     * checked or trimmed.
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
      return 0.0;
    }

    public final String toString()
    {
      return "TOP_LEVEL_OTHER_JAVA_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
    }

    /**
     * Exactly one of these kind tests answers true in each token class, here
     * isTOP_LEVEL_OTHER_JAVA_SYMBOL. A caller can therefore branch on the kind without an
     * instanceof check, but only while that rule holds in every class.
     */
    public final boolean isNEW_KEYWORD(){ return false; } public final boolean isRIGHT_TRIANGLE(){ return false; } public final boolean isOP_ASSIGN_SYMBOL(){ return false; } public final boolean isWEAK_KEYWORD(){ return false; } public final boolean isCLONED_KEYWORD(){ return false; } public final boolean isRIGHT_SQUARE(){ return false; } public final boolean isEXCLAMATION_MARK_SYMBOL(){ return false; } public final boolean isLEFT_ROUND(){ return false; } public final boolean isDOLLAR_SYMBOL(){ return false; } public final boolean isUNKNOWN_KEYWORD(){ return false; } public final boolean isLONG_INT(){ return false; } public final boolean isID(){ return false; } public final boolean isELSE_KEYWORD(){ return false; } public final boolean isINTEGER(){ return false; } public final boolean isFLAG_KEYWORD(){ return false; } public final boolean isFAIL_KEYWORD(){ return false; } public final boolean isFOUND_KEYWORD(){ return false; } public final boolean isLIST_KEYWORD(){ return false; } public final boolean isQUESTION_MARK_SYMBOL(){ return false; } public final boolean isLEFT_CURLY(){ return false; } public final boolean isVAR_KEYWORD(){ return false; } public final boolean isIMPORT_KEYWORD(){ return false; } public final boolean isMESSY_ASSIGN_SYMBOL(){ return false; } public final boolean isRIGHT_CURLY(){ return false; } public final boolean isSLOPPY_KEYWORD(){ return false; } public final boolean isLEFT_SQUARE(){ return false; } public final boolean isSTRONG_KEYWORD(){ return false; } public final boolean isBOOLEAN(){ return false; } public final boolean isOR_SYMBOL(){ return false; } public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){ return false; } public final boolean isKEY_KEYWORD(){ return false; } public final boolean isACTION_KEYWORD(){ return false; } public final boolean isGOTO_KEYWORD(){ return false; } public final boolean isDOUBLE_PLUS_SYMBOL(){ return false; } public final boolean isTHEN_KEYWORD(){ return false; } public final boolean isCLIENT_KEYWORD(){ return false; } public final boolean isSERVER_KEYWORD(){ return false; } public final boolean isRIGHT_ROUND(){ return false; } public final boolean isNET_KEYWORD(){ return false; } public final boolean isLOUDNESS_KEYWORD(){ return false; } public final boolean isMINUS_SYMBOL(){ return false; } public final boolean isSEMI_COLON_SYMBOL(){ return false; } public final boolean isAPP_KEYWORD(){ return false; } public final boolean isBREAK_KEYWORD(){ return false; } public final boolean isERROR_VARIABLE(){ return false; } public final boolean isON_KEYWORD(){ return false; } public final boolean isTRACK_KEYWORD(){ return false; } public final boolean isPLUS_SYMBOL(){ return false; } public final boolean isDELETE_KEYWORD(){ return false; } public final boolean isCONSTRUCTOR_KEYWORD(){ return false; } public final boolean isREPEAT_KEYWORD(){ return false; } public final boolean isCHAR(){ return false; } public final boolean isLOST_KEYWORD(){ return false; } public final boolean isIF_KEYWORD(){ return false; } public final boolean isOPERATION_SYMBOL(){ return false; } public final boolean isHALT_KEYWORD(){ return false; } public final boolean isYIELD_KEYWORD(){ return false; } public final boolean isBROADCAST_KEYWORD(){ return false; } public final boolean isASSIGNMENT(){ return false; } public final boolean isTIMER_KEYWORD(){ return false; } public final boolean isBLOCK_KEYWORD(){ return false; } public final boolean isDOUBLE(){ return false; } public final boolean isWHILE_KEYWORD(){ return false; } public final boolean isPUBLIC_KEYWORD(){ return false; } public final boolean isAMPERSAND_SYMBOL(){ return false; } public final boolean isTRIPPLE_DOT(){ return false; } public final boolean isCOMMA_SYMBOL(){ return false; } public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){ return true; } public final boolean isDO_KEYWORD(){ return false; } 

    public final boolean isCOLON(){ return false; } public final boolean isBACKDROP_KEYWORD(){ return false; } public final boolean isSTART_KEYWORD(){ return false; } public final boolean isPAUSE_KEYWORD(){ return false; } public final boolean isLET_KEYWORD(){ return false; } public final boolean isFOREVER_KEYWORD(){ return false; } public final boolean isEXSPACE_KEYWORD(){ return false; } public final boolean isUNTIL_KEYWORD(){ return false; } public final boolean isCLICKED_KEYWORD(){ return false; } public final boolean isSTRING(){ return false; } public final boolean isSTAR_SYMBOL(){ return false; } public final boolean isLEFT_TRIANGLE(){ return false; } public final boolean isAT_SYMBOL(){ return false; } public final boolean isFULL_STOP_SYMBOL(){ return false; } public final boolean isMESSAGE_KEYWORD(){ return false; } public final boolean isSLASH_SYMBOL(){ return false; } }

/**
 * Token for a symbol that needs no text of its own, only its position. Like the class above it
 * cannot change after construction.
 */
public final static class DOUBLE_PLUS_SYMBOLTokenImpl implements GJavaToken
  {
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * There is no value parameter; the position is all this token records.
     */
    public DOUBLE_PLUS_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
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
     * Null rather than an empty array; the same null check applies as for the other token class.
     */
    public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements()
    {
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
    
    /**
     * This token keeps no matched text, so it always answers the fixed string "void" whatever
     * characters were scanned.
     */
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
      return 0.0;
    }

    /**
     * Same layout as the other token class: kind, "line", line number, two spaces, character
     * number.
     */
    public final String toString()
    {
      return "DOUBLE_PLUS_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
    }

    /**
     * As in the other token class, only the matching test answers true, here isDOUBLE_PLUS_SYMBOL.
     * Flipping any other entry would let one token match two kinds.
     */
    public final boolean isNEW_KEYWORD(){ return false; } public final boolean isRIGHT_TRIANGLE(){ return false; } public final boolean isOP_ASSIGN_SYMBOL(){ return false; } public final boolean isWEAK_KEYWORD(){ return false; } public final boolean isCLONED_KEYWORD(){ return false; } public final boolean isRIGHT_SQUARE(){ return false; } public final boolean isEXCLAMATION_MARK_SYMBOL(){ return false; } public final boolean isLEFT_ROUND(){ return false; } public final boolean isDOLLAR_SYMBOL(){ return false; } public final boolean isUNKNOWN_KEYWORD(){ return false; } public final boolean isLONG_INT(){ return false; } public final boolean isID(){ return false; } public final boolean isELSE_KEYWORD(){ return false; } public final boolean isINTEGER(){ return false; } public final boolean isFLAG_KEYWORD(){ return false; } public final boolean isFAIL_KEYWORD(){ return false; } public final boolean isFOUND_KEYWORD(){ return false; } public final boolean isLIST_KEYWORD(){ return false; } public final boolean isQUESTION_MARK_SYMBOL(){ return false; } public final boolean isLEFT_CURLY(){ return false; } public final boolean isVAR_KEYWORD(){ return false; } public final boolean isIMPORT_KEYWORD(){ return false; } public final boolean isMESSY_ASSIGN_SYMBOL(){ return false; } public final boolean isRIGHT_CURLY(){ return false; } public final boolean isSLOPPY_KEYWORD(){ return false; } public final boolean isLEFT_SQUARE(){ return false; } public final boolean isSTRONG_KEYWORD(){ return false; } public final boolean isBOOLEAN(){ return false; } public final boolean isOR_SYMBOL(){ return false; } public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){ return false; } public final boolean isKEY_KEYWORD(){ return false; } public final boolean isACTION_KEYWORD(){ return false; } public final boolean isGOTO_KEYWORD(){ return false; } public final boolean isDOUBLE_PLUS_SYMBOL(){ return true; } public final boolean isTHEN_KEYWORD(){ return false; } public final boolean isCLIENT_KEYWORD(){ return false; } public final boolean isSERVER_KEYWORD(){ return false; } public final boolean isRIGHT_ROUND(){ return false; } public final boolean isNET_KEYWORD(){ return false; } public final boolean isLOUDNESS_KEYWORD(){ return false; } public final boolean isMINUS_SYMBOL(){ return false; } public final boolean isSEMI_COLON_SYMBOL(){ return false; } public final boolean isAPP_KEYWORD(){ return false; } public final boolean isBREAK_KEYWORD(){ return false; } public final boolean isERROR_VARIABLE(){ return false; } public final boolean isON_KEYWORD(){ return false; } public final boolean isTRACK_KEYWORD(){ return false; } public final boolean isPLUS_SYMBOL(){ return false; } public final boolean isDELETE_KEYWORD(){ return false; } public final boolean isCONSTRUCTOR_KEYWORD(){ return false; } public final boolean isREPEAT_KEYWORD(){ return false; } public final boolean isCHAR(){ return false; } public final boolean isLOST_KEYWORD(){ return false; } public final boolean isIF_KEYWORD(){ return false; } public final boolean isOPERATION_SYMBOL(){ return false; } public final boolean isHALT_KEYWORD(){ return false; } public final boolean isYIELD_KEYWORD(){ return false; } public final boolean isBROADCAST_KEYWORD(){ return false; } public final boolean isASSIGNMENT(){ return false; } public final boolean isTIMER_KEYWORD(){ return false; } public final boolean isBLOCK_KEYWORD(){ return false; } public final boolean isDOUBLE(){ return false; } public final boolean isWHILE_KEYWORD(){ return false; } public final boolean isPUBLIC_KEYWORD(){ return false; } public final boolean isAMPERSAND_SYMBOL(){ return false; } public final boolean isTRIPPLE_DOT(){ return false; } public final boolean isCOMMA_SYMBOL(){ return false; } public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){ return false; } public final boolean isDO_KEYWORD(){ return false; } 

    public final boolean isCOLON(){ return false; } public final boolean isBACKDROP_KEYWORD(){ return false; } public final boolean isSTART_KEYWORD(){ return false; } public final boolean isPAUSE_KEYWORD(){ return false; } public final boolean isLET_KEYWORD(){ return false; } public final boolean isFOREVER_KEYWORD(){ return false; } public final boolean isEXSPACE_KEYWORD(){ return false; } public final boolean isUNTIL_KEYWORD(){ return false; } public final boolean isCLICKED_KEYWORD(){ return false; } public final boolean isSTRING(){ return false; } public final boolean isSTAR_SYMBOL(){ return false; } public final boolean isLEFT_TRIANGLE(){ return false; } public final boolean isAT_SYMBOL(){ return false; } public final boolean isFULL_STOP_SYMBOL(){ return false; } public final boolean isMESSAGE_KEYWORD(){ return false; } public final boolean isSLASH_SYMBOL(){ return false; } }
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

    /**
     * Token for '!'. Both fields are final and set once in the constructor, so an instance can be
     * shared freely after creation.
     */
    public static final class EXCLAMATION_MARK_SYMBOLTokenImpl implements GJavaToken {
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * Stores the position exactly as given. No range or sign check is made on either number.
         */
        public EXCLAMATION_MARK_SYMBOLTokenImpl(int lineNumber, int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }// constructor
        public final int getLineNumber() {return lineNumber_;}
    public final int getCharacterNumber() {return characterNumber_;}
    /**
     * Returns null, not an empty array, so callers must check for null before iterating.
     */
    public final BaseToken[] getArrayElements() {return null;}
    public final int getIntValue() {return 0;}
    /**
     * Casting 0.0 to long gives 0. A symbol carries no number, so every numeric getter returns
     * zero.
     */
    public final long getLongValue() {return (long) 0.0;}
    /**
     * The string value is the symbol text itself. It is the only value getter here that returns
     * something other than a zero or false default.
     */
    public final String getStringValue() {return "!";}
    public final boolean getBooleanValue() {return false;}
    public final double getDoubleValue() {return 0.0;}
    public final String toString() {return "EXCLAMATION_MARK_SYMBOL line "+lineNumber_+"  "+characterNumber_;}
    /**
     * Every token class answers every kind query. A new kind added to GJavaToken needs a matching
     * method in each class here, or the class no longer compiles.
     */
    public boolean isNEW_KEYWORD() {return false;}
    public boolean isRIGHT_TRIANGLE() {return false;}
    public boolean isOP_ASSIGN_SYMBOL() {return false;}
    public boolean isWEAK_KEYWORD() {return false;}
    public boolean isCLONED_KEYWORD() {return false;}
    public boolean isRIGHT_SQUARE() {return false;}
    /**
     * This is the only kind query that answers true for '!'. Unlike '&', '!' does not count as an
     * operation symbol.
     */
    public boolean isEXCLAMATION_MARK_SYMBOL() {return true;}
    public boolean isLEFT_ROUND() {return false;}
    public boolean isDOLLAR_SYMBOL() {return false;}
    public boolean isUNKNOWN_KEYWORD() {return false;}
    public boolean isLONG_INT() {return false;}
    public boolean isID() {return false;}
    public boolean isELSE_KEYWORD() {return false;}
    public boolean isINTEGER() {return false;}
    public boolean isFLAG_KEYWORD() {return false;}
    public boolean isFAIL_KEYWORD() {return false;}
    public boolean isFOUND_KEYWORD() {return false;}
    public boolean isLIST_KEYWORD() {return false;}
    public boolean isQUESTION_MARK_SYMBOL() {return false;}
    public boolean isLEFT_CURLY() {return false;}
    public boolean isVAR_KEYWORD() {return false;}
    public boolean isIMPORT_KEYWORD() {return false;}
    public boolean isMESSY_ASSIGN_SYMBOL() {return false;}
    public boolean isRIGHT_CURLY() {return false;}
    public boolean isSLOPPY_KEYWORD() {return false;}
    public boolean isLEFT_SQUARE() {return false;}
    public boolean isSTRONG_KEYWORD() {return false;}
    public boolean isBOOLEAN() {return false;}
    public boolean isOR_SYMBOL() {return false;}
    public boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public boolean isKEY_KEYWORD() {return false;}
    public boolean isACTION_KEYWORD() {return false;}
    public boolean isGOTO_KEYWORD() {return false;}
    public boolean isDOUBLE_PLUS_SYMBOL() {return false;}
    public boolean isTHEN_KEYWORD() {return false;}
    public boolean isCLIENT_KEYWORD() {return false;}
    public boolean isSERVER_KEYWORD() {return false;}
    public boolean isRIGHT_ROUND() {return false;}
    public boolean isNET_KEYWORD() {return false;}
    public boolean isLOUDNESS_KEYWORD() {return false;}
    public boolean isMINUS_SYMBOL() {return false;}
    public boolean isSEMI_COLON_SYMBOL() {return false;}
    public boolean isAPP_KEYWORD() {return false;}
    public boolean isBREAK_KEYWORD() {return false;}
    public boolean isERROR_VARIABLE() {return false;}
    public boolean isON_KEYWORD() {return false;}
    public boolean isTRACK_KEYWORD() {return false;}
    public boolean isPLUS_SYMBOL() {return false;}
    public boolean isDELETE_KEYWORD() {return false;}
    public boolean isCONSTRUCTOR_KEYWORD() {return false;}
    public boolean isREPEAT_KEYWORD() {return false;}
    public boolean isCHAR() {return false;}
    public boolean isLOST_KEYWORD() {return false;}
    public boolean isIF_KEYWORD() {return false;}
    public boolean isOPERATION_SYMBOL() {return false;}
    public boolean isHALT_KEYWORD() {return false;}
    public boolean isYIELD_KEYWORD() {return false;}
    public boolean isBROADCAST_KEYWORD() {return false;}
    public boolean isASSIGNMENT() {return false;}
    public boolean isTIMER_KEYWORD() {return false;}
    public boolean isBLOCK_KEYWORD() {return false;}
    public boolean isDOUBLE() {return false;}
    public boolean isWHILE_KEYWORD() {return false;}
    public boolean isPUBLIC_KEYWORD() {return false;}
    public boolean isAMPERSAND_SYMBOL() {return false;}
    public boolean isTRIPPLE_DOT() {return false;}
    public boolean isCOMMA_SYMBOL() {return false;}
    public boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public boolean isDO_KEYWORD() {return false;}
    public boolean isCOLON() {return false;}
    public boolean isBACKDROP_KEYWORD() {return false;}
    public boolean isSTART_KEYWORD() {return false;}
    public boolean isPAUSE_KEYWORD() {return false;}
    public boolean isLET_KEYWORD() {return false;}
    public boolean isFOREVER_KEYWORD() {return false;}
    public boolean isEXSPACE_KEYWORD() {return false;}
    public boolean isUNTIL_KEYWORD() {return false;}
    public boolean isCLICKED_KEYWORD() {return false;}
    public boolean isSTRING() {return false;}
    public boolean isSTAR_SYMBOL() {return false;}
    public boolean isLEFT_TRIANGLE() {return false;}
    public boolean isAT_SYMBOL() {return false;}
    public boolean isFULL_STOP_SYMBOL() {return false;}
    public boolean isMESSAGE_KEYWORD() {return false;}
    public boolean isSLASH_SYMBOL() {return false;}
    }// token class '!'
    /**
     * Token for '&'. Both fields are final and set once in the constructor, so an instance can be
     * shared freely after creation.
     */
    public static final class AMPERSAND_SYMBOLTokenImpl implements GJavaToken {
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * Stores the position exactly as given. No range or sign check is made on either number.
         */
        public AMPERSAND_SYMBOLTokenImpl(int lineNumber, int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }// constructor
        public final int getLineNumber() {return lineNumber_;}
    public final int getCharacterNumber() {return characterNumber_;}
    /**
     * Returns null, not an empty array, so callers must check for null before iterating.
     */
    public final BaseToken[] getArrayElements() {return null;}
    public final int getIntValue() {return 0;}
    /**
     * Casting 0.0 to long gives 0. A symbol carries no number, so every numeric getter returns
     * zero.
     */
    public final long getLongValue() {return (long) 0.0;}
    /**
     * The string value is the symbol text itself. The numeric and boolean getters return only
     * defaults.
     */
    public final String getStringValue() {return "&";}
    public final boolean getBooleanValue() {return false;}
    public final double getDoubleValue() {return 0.0;}
    public final String toString() {return "AMPERSAND_SYMBOL line "+lineNumber_+"  "+characterNumber_;}
    /**
     * Every token class answers every kind query. A new kind added to GJavaToken needs a matching
     * method in each class here, or the class no longer compiles.
     */
    public boolean isNEW_KEYWORD() {return false;}
    public boolean isRIGHT_TRIANGLE() {return false;}
    public boolean isOP_ASSIGN_SYMBOL() {return false;}
    public boolean isWEAK_KEYWORD() {return false;}
    public boolean isCLONED_KEYWORD() {return false;}
    public boolean isRIGHT_SQUARE() {return false;}
    public boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
    public boolean isLEFT_ROUND() {return false;}
    public boolean isDOLLAR_SYMBOL() {return false;}
    public boolean isUNKNOWN_KEYWORD() {return false;}
    public boolean isLONG_INT() {return false;}
    public boolean isID() {return false;}
    public boolean isELSE_KEYWORD() {return false;}
    public boolean isINTEGER() {return false;}
    public boolean isFLAG_KEYWORD() {return false;}
    public boolean isFAIL_KEYWORD() {return false;}
    public boolean isFOUND_KEYWORD() {return false;}
    public boolean isLIST_KEYWORD() {return false;}
    public boolean isQUESTION_MARK_SYMBOL() {return false;}
    public boolean isLEFT_CURLY() {return false;}
    public boolean isVAR_KEYWORD() {return false;}
    public boolean isIMPORT_KEYWORD() {return false;}
    public boolean isMESSY_ASSIGN_SYMBOL() {return false;}
    public boolean isRIGHT_CURLY() {return false;}
    public boolean isSLOPPY_KEYWORD() {return false;}
    public boolean isLEFT_SQUARE() {return false;}
    public boolean isSTRONG_KEYWORD() {return false;}
    public boolean isBOOLEAN() {return false;}
    public boolean isOR_SYMBOL() {return false;}
    public boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public boolean isKEY_KEYWORD() {return false;}
    public boolean isACTION_KEYWORD() {return false;}
    public boolean isGOTO_KEYWORD() {return false;}
    public boolean isDOUBLE_PLUS_SYMBOL() {return false;}
    public boolean isTHEN_KEYWORD() {return false;}
    public boolean isCLIENT_KEYWORD() {return false;}
    public boolean isSERVER_KEYWORD() {return false;}
    public boolean isRIGHT_ROUND() {return false;}
    public boolean isNET_KEYWORD() {return false;}
    public boolean isLOUDNESS_KEYWORD() {return false;}
    public boolean isMINUS_SYMBOL() {return false;}
    public boolean isSEMI_COLON_SYMBOL() {return false;}
    public boolean isAPP_KEYWORD() {return false;}
    public boolean isBREAK_KEYWORD() {return false;}
    public boolean isERROR_VARIABLE() {return false;}
    public boolean isON_KEYWORD() {return false;}
    public boolean isTRACK_KEYWORD() {return false;}
    public boolean isPLUS_SYMBOL() {return false;}
    public boolean isDELETE_KEYWORD() {return false;}
    public boolean isCONSTRUCTOR_KEYWORD() {return false;}
    public boolean isREPEAT_KEYWORD() {return false;}
    public boolean isCHAR() {return false;}
    public boolean isLOST_KEYWORD() {return false;}
    public boolean isIF_KEYWORD() {return false;}
    /**
     * Besides isAMPERSAND_SYMBOL, this token also answers true here, so a check for an operation
     * symbol accepts '&' too.
     */
    public boolean isOPERATION_SYMBOL() {return true;}
    public boolean isHALT_KEYWORD() {return false;}
    public boolean isYIELD_KEYWORD() {return false;}
    public boolean isBROADCAST_KEYWORD() {return false;}
    public boolean isASSIGNMENT() {return false;}
    public boolean isTIMER_KEYWORD() {return false;}
    public boolean isBLOCK_KEYWORD() {return false;}
    public boolean isDOUBLE() {return false;}
    public boolean isWHILE_KEYWORD() {return false;}
    public boolean isPUBLIC_KEYWORD() {return false;}
    /**
     * '&' is the one token in this table that answers true to two kind queries. The other is
     * isOPERATION_SYMBOL.
     */
    public boolean isAMPERSAND_SYMBOL() {return true;}
    public boolean isTRIPPLE_DOT() {return false;}
    public boolean isCOMMA_SYMBOL() {return false;}
    public boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public boolean isDO_KEYWORD() {return false;}
    public boolean isCOLON() {return false;}
    public boolean isBACKDROP_KEYWORD() {return false;}
    public boolean isSTART_KEYWORD() {return false;}
    public boolean isPAUSE_KEYWORD() {return false;}
    public boolean isLET_KEYWORD() {return false;}
    public boolean isFOREVER_KEYWORD() {return false;}
    public boolean isEXSPACE_KEYWORD() {return false;}
    public boolean isUNTIL_KEYWORD() {return false;}
    public boolean isCLICKED_KEYWORD() {return false;}
    public boolean isSTRING() {return false;}
    public boolean isSTAR_SYMBOL() {return false;}
    public boolean isLEFT_TRIANGLE() {return false;}
    public boolean isAT_SYMBOL() {return false;}
    public boolean isFULL_STOP_SYMBOL() {return false;}
    public boolean isMESSAGE_KEYWORD() {return false;}
    public boolean isSLASH_SYMBOL() {return false;}
    }
	/**
	 * Full-stop token. Of all the kind queries, only isFULL_STOP_SYMBOL returns true. A new kind
	 * query added to GJavaToken needs a false version here and in every other implementation.
	 */
	public static final class FULL_STOP_SYMBOLTokenImpl implements GJavaToken {
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Position is stored exactly as given. Nothing checks it, so zero or negative values pass
		 * through to getLineNumber, getCharacterNumber and toString.
		 */
		public FULL_STOP_SYMBOLTokenImpl(int lineNumber, int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		/**
		 * This is the single true kind query. A caller should branch on the kind queries before
		 * reading any value, because the value getters return zeros that mean nothing for this
		 * token.
		 */
		public final boolean isFULL_STOP_SYMBOL() {
			return true;
		}

		/**
		 * Returns null, not an empty array. A caller that iterates the result without checking for
		 * null fails on this token.
		 */
		public final BaseToken[] getArrayElements() {
			return null;
		}

		/**
		 * A punctuation token carries no number. Zero here cannot be told apart from a literal
		 * whose value is 0, so check isINTEGER first.
		 */
		public final int getIntValue() {
			return 0;
		}

		public final int getLineNumber() {
			return lineNumber_;
		}

		public final int getCharacterNumber() {
			return characterNumber_;
		}

		/**
		 * Same rule as getIntValue: 0L is a placeholder, and only isLONG_INT says whether a real
		 * long value exists.
		 */
		public final long getLongValue() {
			return 0L;
		}
      
		public final boolean isNEW_KEYWORD() {
			return false;
		}
      
		public final boolean isWEAK_KEYWORD() {
			return false;
		}
      
		public final boolean isACTION_KEYWORD() {
			return false;
		}
      
		/**
		 * Placeholder zero. Only isDOUBLE marks a token whose double value means something.
		 */
		public final double getDoubleValue() {
			return (double)0;
		}
      
		public final boolean isMESSY_ASSIGN_SYMBOL() {
			return false;
		}
      
		public final boolean isGOTO_KEYWORD() {
			return false;
		}
      
		public final boolean isIF_KEYWORD() {
			return false;
		}
      
		public final boolean isMINUS_SYMBOL() {
			return false;
		}
      
		public final boolean isHALT_KEYWORD() {
			return false;
		}
      
		public final boolean isLOST_KEYWORD() {
			return false;
		}
      
		public final boolean isDOUBLE_PLUS_SYMBOL() {
			return false;
		}
      
		public final boolean isSLOPPY_KEYWORD() {
			return false;
		}
      
		public final boolean isRIGHT_ROUND() {
			return false;
		}
      
		public final boolean isCLONED_KEYWORD() {
			return false;
		}
      
		public final boolean isSTRONG_KEYWORD() {
			return false;
		}
      
		public final boolean isNET_KEYWORD() {
			return false;
		}

		public final boolean isASSIGNMENT() {
			return false;
		}

		public final boolean isLEFT_ROUND() {
			return false;
		}

		public final boolean isBREAK_KEYWORD() {
			return false;
		}

		public final boolean isYIELD_KEYWORD() {
			return false;
		}

		public final boolean isPLUS_SYMBOL() {
			return false;
		}

		public final boolean isUNKNOWN_KEYWORD() {
			return false;
		}

		public final boolean isREPEAT_KEYWORD() {
			return false;
		}

		public final boolean isUNTIL_KEYWORD() {
			return false;
		}

		public final boolean isDO_KEYWORD() {
			return false;
		}

		public final boolean isCLICKED_KEYWORD() {
			return false;
		}

		public final boolean isPAUSE_KEYWORD() {
			return false;
		}

		public final boolean isQUESTION_MARK_SYMBOL() {
			return false;
		}

		public final boolean isLEFT_SQUARE() {
			return false;
		}

		public final boolean isSEMI_COLON_SYMBOL() {
			return false;
		}

		public final boolean isSLASH_SYMBOL() {
			return false;
		}

		public final boolean isCOMMA_SYMBOL() {
			return false;
		}

		public final boolean isSERVER_KEYWORD() {
			return false;
		}

		public final boolean isFAIL_KEYWORD() {
			return false;
		}

		public final boolean isCONSTRUCTOR_KEYWORD() {
			return false;
		}

		public final boolean isAT_SYMBOL() {
			return false;
		}

		public final boolean isIMPORT_KEYWORD() {
			return false;
		}

		public final boolean isELSE_KEYWORD() {
			return false;
		}

		public final boolean isAPP_KEYWORD() {
			return false;
		}

		public final boolean isFOUND_KEYWORD() {
			return false;
		}

		public final boolean isRIGHT_TRIANGLE() {
			return false;
		}

		public final boolean isSTART_KEYWORD() {
			return false;
		}

		public final boolean isRIGHT_SQUARE() {
			return false;
		}

		public final boolean isLEFT_TRIANGLE() {
			return false;
		}

		public final boolean isAMPERSAND_SYMBOL() {
			return false;
		}

		public final boolean isLEFT_CURLY() {
			return false;
		}

		public final boolean isFLAG_KEYWORD() {
			return false;
		}

		public final boolean isCOLON() {
			return false;
		}

		public final boolean isRIGHT_CURLY() {
			return false;
		}

		public final boolean isMESSAGE_KEYWORD() {
			return false;
		}

		public final boolean isSTAR_SYMBOL() {
			return false;
		}

		public final boolean isTHEN_KEYWORD() {
			return false;
		}

		/**
		 * Always the fixed text "void" for every full-stop token, not the source character. Any
		 * caller that rebuilds source text from getStringValue gets "void" at this position.
		 */
		public final String getStringValue() {
			return "void";
		}

		/**
		 * False is a placeholder. Only isBOOLEAN marks a token whose boolean value means
		 * something.
		 */
		public final boolean getBooleanValue() {
			return false;
		}

		public final boolean isOP_ASSIGN_SYMBOL() {
			return false;
		}

		public final boolean isINTEGER() {
			return false;
		}

		public final String toString() {
			return "FULL_STOP_SYMBOL line "+lineNumber_+"  "+characterNumber_;
		}

		public final boolean isBROADCAST_KEYWORD() {
			return false;
		}

		public final boolean isLONG_INT() {
			return false;
		}

		public final boolean isSTRING() {
			return false;
		}

		public final boolean isCHAR() {
			return false;
		}

		public final boolean isTRIPPLE_DOT() {
			return false;
		}

		public final boolean isTIMER_KEYWORD() {
			return false;
		}

		public final boolean isWHILE_KEYWORD() {
			return false;
		}

		public final boolean isDOUBLE() {
			return false;
		}

		public final boolean isKEY_KEYWORD() {
			return false;
		}

		public final boolean isPUBLIC_KEYWORD() {
			return false;
		}

		public final boolean isEXSPACE_KEYWORD() {
			return false;
		}

		public final boolean isEXCLAMATION_MARK_SYMBOL() {
			return false;
		}

		public final boolean isOR_SYMBOL() {
			return false;
		}

		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
			return false;
		}

		public final boolean isDOLLAR_SYMBOL() {
			return false;
		}

		public final boolean isLOUDNESS_KEYWORD() {
			return false;
		}

		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
			return false;
		}

		public final boolean isERROR_VARIABLE() {
			return false;
		}

		public final boolean isCLIENT_KEYWORD() {
			return false;
		}

		public final boolean isBACKDROP_KEYWORD() {
			return false;
		}

		public final boolean isLIST_KEYWORD() {
			return false;
		}

		public final boolean isON_KEYWORD() {
			return false;
		}

		public final boolean isFOREVER_KEYWORD() {
			return false;
		}

		public final boolean isLET_KEYWORD() {
			return false;
		}

		public final boolean isTRACK_KEYWORD() {
			return false;
		}

		public final boolean isBOOLEAN() {
			return false;
		}

		public final boolean isID() {
			return false;
		}

		public final boolean isDELETE_KEYWORD() {
			return false;
		}

		public final boolean isBLOCK_KEYWORD() {
			return false;
		}

		public final boolean isVAR_KEYWORD() {
			return false;
		}

      public final boolean isOPERATION_SYMBOL() {
				return false;
			}
		}


/**
 * At-sign token. Its only true kind query is isAT_SYMBOL, and every other kind query returns
 * false. It has the same layout as the full-stop token, so a change to the interface must be made
 * to both.
 */
public static final class AT_SYMBOLTokenImpl implements GJavaToken {
	private final int lineNumber_;
	private final int characterNumber_;

	/**
	 * Position is stored as given, with no range check, and cannot change after construction.
	 */
	public AT_SYMBOLTokenImpl(int lineNumber, int characterNumber) {
		lineNumber_ = lineNumber;
		characterNumber_ = characterNumber;
	}

	/**
	 * This is the single true kind query. The value getters below return placeholders, apart from
	 * getStringValue.
	 */
	public final boolean isAT_SYMBOL() {
		return true;
	}

	/**
	 * Null, not an empty array, just as for the full-stop token.
	 */
	public final BaseToken[] getArrayElements() {
		return null;
	}

	/**
	 * Placeholder zero. An at-sign has no numeric value, so check isINTEGER before using this.
	 */
	public final int getIntValue() {
		return 0;
	}

	public final int getLineNumber() {
		return lineNumber_;
	}

	public final int getCharacterNumber() {
		return characterNumber_;
	}

	public final long getLongValue() {
		return 0L;
	}
  
	public final boolean isNEW_KEYWORD() {
		return false;
	}
  
	public final boolean isWEAK_KEYWORD() {
		return false;
	}
  
	public final boolean isACTION_KEYWORD() {
		return false;
	}
  
	public final double getDoubleValue() {
		return (double)0;
	}
  
	public final boolean isMESSY_ASSIGN_SYMBOL() {
		return false;
	}
  
	public final boolean isGOTO_KEYWORD() {
		return false;
	}
  
	public final boolean isIF_KEYWORD() {
		return false;
	}
  
	public final boolean isMINUS_SYMBOL() {
		return false;
	}
  
	public final boolean isHALT_KEYWORD() {
		return false;
	}
  
	public final boolean isLOST_KEYWORD() {
		return false;
	}
  
	public final boolean isDOUBLE_PLUS_SYMBOL() {
		return false;
	}
  
	public final boolean isSLOPPY_KEYWORD() {
		return false;
	}
  
	public final boolean isRIGHT_ROUND() {
		return false;
	}
  
	public final boolean isCLONED_KEYWORD() {
		return false;
	}
  
	public final boolean isSTRONG_KEYWORD() {
		return false;
	}
  
	public final boolean isNET_KEYWORD() {
		return false;
	}

	public final boolean isASSIGNMENT() {
		return false;
	}

	public final boolean isLEFT_ROUND() {
		return false;
	}

	public final boolean isBREAK_KEYWORD() {
		return false;
	}

	public final boolean isYIELD_KEYWORD() {
		return false;
	}

	public final boolean isPLUS_SYMBOL() {
		return false;
	}

	public final boolean isUNKNOWN_KEYWORD() {
		return false;
	}

	public final boolean isREPEAT_KEYWORD() {
		return false;
	}

	public final boolean isUNTIL_KEYWORD() {
		return false;
	}

	public final boolean isDO_KEYWORD() {
		return false;
	}

	public final boolean isCLICKED_KEYWORD() {
		return false;
	}

	public final boolean isPAUSE_KEYWORD() {
		return false;
	}

	public final boolean isQUESTION_MARK_SYMBOL() {
		return false;
	}

	public final boolean isLEFT_SQUARE() {
		return false;
	}

	public final boolean isSEMI_COLON_SYMBOL() {
		return false;
	}

	public final boolean isSLASH_SYMBOL() {
		return false;
	}

	public final boolean isCOMMA_SYMBOL() {
		return false;
	}

	public final boolean isSERVER_KEYWORD() {
		return false;
	}

	public final boolean isFAIL_KEYWORD() {
		return false;
	}

	public final boolean isCONSTRUCTOR_KEYWORD() {
		return false;
	}

	public final boolean isFULL_STOP_SYMBOL() {
		return false;
	}

	public final boolean isIMPORT_KEYWORD() {
		return false;
	}

	public final boolean isELSE_KEYWORD() {
		return false;
	}

	public final boolean isAPP_KEYWORD() {
		return false;
	}

	public final boolean isFOUND_KEYWORD() {
		return false;
	}

	public final boolean isRIGHT_TRIANGLE() {
		return false;
	}

	public final boolean isSTART_KEYWORD() {
		return false;
	}

	public final boolean isRIGHT_SQUARE() {
		return false;
	}

	public final boolean isLEFT_TRIANGLE() {
		return false;
	}

	public final boolean isAMPERSAND_SYMBOL() {
		return false;
	}

	public final boolean isLEFT_CURLY() {
		return false;
	}

	public final boolean isFLAG_KEYWORD() {
		return false;
	}

	public final boolean isCOLON() {
		return false;
	}

	public final boolean isRIGHT_CURLY() {
		return false;
	}

	public final boolean isMESSAGE_KEYWORD() {
		return false;
	}

	public final boolean isSTAR_SYMBOL() {
		return false;
	}

	public final boolean isTHEN_KEYWORD() {
		return false;
	}

	/**
	 * Unlike the full-stop token, this returns the symbol's own text, "@".
	 */
	public final String getStringValue() {
		return "@";
	}

	public final boolean getBooleanValue() {
		return false;
	}

	public final boolean isOP_ASSIGN_SYMBOL() {
		return false;
	}

	public final boolean isINTEGER() {
		return false;
	}

	public final String toString() {
		return "AT_SYMBOL line "+lineNumber_+"  "+characterNumber_;
	}

	public final boolean isBROADCAST_KEYWORD() {
		return false;
	}

	public final boolean isLONG_INT() {
		return false;
	}

	public final boolean isSTRING() {
		return false;
	}

	public final boolean isCHAR() {
		return false;
	}

	public final boolean isTRIPPLE_DOT() {
		return false;
	}

	public final boolean isTIMER_KEYWORD() {
		return false;
	}

	public final boolean isWHILE_KEYWORD() {
		return false;
	}

	public final boolean isDOUBLE() {
		return false;
	}

	public final boolean isKEY_KEYWORD() {
		return false;
	}

	public final boolean isPUBLIC_KEYWORD() {
		return false;
	}

	public final boolean isEXSPACE_KEYWORD() {
		return false;
	}

	public final boolean isEXCLAMATION_MARK_SYMBOL() {
		return false;
	}

	public final boolean isOR_SYMBOL() {
		return false;
	}

	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
		return false;
	}

	public final boolean isDOLLAR_SYMBOL() {
		return false;
	}

	public final boolean isLOUDNESS_KEYWORD() {
		return false;
	}

	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
		return false;
	}

	public final boolean isERROR_VARIABLE() {
		return false;
	}

	public final boolean isCLIENT_KEYWORD() {
		return false;
	}

	public final boolean isBACKDROP_KEYWORD() {
		return false;
	}

	public final boolean isLIST_KEYWORD() {
		return false;
	}

	public final boolean isON_KEYWORD() {
		return false;
	}

	public final boolean isFOREVER_KEYWORD() {
		return false;
	}

	public final boolean isLET_KEYWORD() {
		return false;
	}

	public final boolean isTRACK_KEYWORD() {
		return false;
	}

	public final boolean isBOOLEAN() {
		return false;
	}

	public final boolean isID() {
		return false;
	}

	public final boolean isDELETE_KEYWORD() {
		return false;
	}

	public final boolean isBLOCK_KEYWORD() {
		return false;
	}

	public final boolean isVAR_KEYWORD() {
		return false;
	}

  public final boolean isOPERATION_SYMBOL() {
		return false;
	}
}

    /**
     * An immutable token for "{". Its position is fixed when it is built, and its value is the
     * same for every instance, so two left braces differ only in where they appear.
     */
    public static final class LEFT_CURLYTokenImpl implements GJavaToken {

        /**
         * Final fields set only in the constructor, so a token's position never changes after it
         * is created.
         */
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Both numbers are stored as given, with no range check. Negative or zero positions pass
         * through unchanged to the getters and to toString.
         */
        public LEFT_CURLYTokenImpl(final int lineNumber,
                                   final int characterNumber) {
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
         * Returns null rather than an empty array, because a brace has no elements. A caller that
         * iterates the result without a null check will throw NullPointerException.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * A brace has no numeric value. Zero here is a fixed default, not a parsed value, so a
         * caller that reads it without checking the token kind first will get 0 silently.
         */
        public final int getIntValue() {
            return (0);
        }

        public final long getLongValue() {
            return (0);
        }

        /**
         * The only meaningful value this token carries is its own text. The numeric and boolean
         * getters return fixed defaults, so they cannot tell this token apart from any other
         * valueless token.
         */
        public final String getStringValue() {
            return ("{");
        }

        public final boolean getBooleanValue() {
            return (false);
        }

        /**
         * The int literal 0 widens to 0.0. Like the other numeric getters, it carries no
         * information about the source text.
         */
        public final double getDoubleValue() {
            return (0);
        }

        public final String toString() {
            return "LEFT_CURLY" + " line " + lineNumber_ + "  " + characterNumber_;
        }

        /**
         * Every predicate from here to the end of the class except isLEFT_CURLY returns false. A
         * predicate added to this class for a new token kind should also return false to keep the
         * one-true rule.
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
        public final boolean isWEAK_KEYWORD() {
            return false;
        }
        public final boolean isCLONED_KEYWORD() {
            return false;
        }
        public final boolean isRIGHT_SQUARE() {
            return false;
        }
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }
        public final boolean isLEFT_ROUND() {
            return false;
        }
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }
        public final boolean isUNKNOWN_KEYWORD() {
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
        public final boolean isFLAG_KEYWORD() {
            return false;
        }
        public final boolean isFAIL_KEYWORD() {
            return false;
        }
        public final boolean isFOUND_KEYWORD() {
            return false;
        }
        public final boolean isLIST_KEYWORD() {
            return false;
        }
        public final boolean isSLASH_SYMBOL() {
            return false;
        }
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }
        /**
         * This is the only predicate in this class that returns true. Code that branches on
         * isLEFT_CURLY depends on no other predicate here ever returning true as well.
         */
        public final boolean isLEFT_CURLY() {
            return true;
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
        public final boolean isRIGHT_CURLY() {
            return false;
        }
        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }
        public final boolean isLEFT_SQUARE() {
            return false;
        }
        public final boolean isSTRONG_KEYWORD() {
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
        public final boolean isKEY_KEYWORD() {
            return false;
        }
        public final boolean isACTION_KEYWORD() {
            return false;
        }
        public final boolean isGOTO_KEYWORD() {
            return false;
        }
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }
        public final boolean isTHEN_KEYWORD() {
            return false;
        }
        public final boolean isCLIENT_KEYWORD() {
            return false;
        }
        public final boolean isSERVER_KEYWORD() {
            return false;
        }
        public final boolean isRIGHT_ROUND() {
            return false;
        }
        public final boolean isNET_KEYWORD() {
            return false;
        }
        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }
        public final boolean isMINUS_SYMBOL() {
            return false;
        }
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }
        public final boolean isAPP_KEYWORD() {
            return false;
        }
        public final boolean isBREAK_KEYWORD() {
            return false;
        }
        public final boolean isERROR_VARIABLE() {
            return false;
        }
        public final boolean isON_KEYWORD() {
            return false;
        }
        public final boolean isTRACK_KEYWORD() {
            return false;
        }
        public final boolean isPLUS_SYMBOL() {
            return false;
        }
        public final boolean isDELETE_KEYWORD() {
            return false;
        }
        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }
        public final boolean isCHAR() {
            return false;
        }
        public final boolean isLOST_KEYWORD() {
            return false;
        }
        public final boolean isIF_KEYWORD() {
            return false;
        }
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }
        public final boolean isHALT_KEYWORD() {
            return false;
        }
        public final boolean isYIELD_KEYWORD() {
            return false;
        }
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }
        public final boolean isASSIGNMENT() {
            return false;
        }
        public final boolean isTIMER_KEYWORD() {
            return false;
        }
        public final boolean isBLOCK_KEYWORD() {
            return false;
        }
        public final boolean isDOUBLE() {
            return false;
        }
        public final boolean isWHILE_KEYWORD() {
            return false;
        }
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }
        public final boolean isAMPERSAND_SYMBOL() {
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
        public final boolean isCOLON() {
            return false;
        }
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }
        public final boolean isSTART_KEYWORD() {
            return false;
        }
        public final boolean isPAUSE_KEYWORD() {
            return false;
        }
        public final boolean isLET_KEYWORD() {
            return false;
        }
        public final boolean isFOREVER_KEYWORD() {
            return false;
        }
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }
        public final boolean isUNTIL_KEYWORD() {
            return false;
        }
        public final boolean isCLICKED_KEYWORD() {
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
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }
    }

    /**
     * An immutable token for "}". It mirrors the left brace class in every way except its text,
     * its toString label and which predicate returns true.
     */
    public static final class RIGHT_CURLYTokenImpl implements GJavaToken {

        /**
         * Final, like the left brace's fields. The position cannot change after construction.
         */
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Stores the position as given. Nothing here checks that it lies after a matching left
         * brace, or checks it at all.
         */
        public RIGHT_CURLYTokenImpl(final int lineNumber,
                                    final int characterNumber) {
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
         * Returns null, not an empty array, the same as the left brace does. Callers must check
         * for null before looping.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * Returns the same fixed zero as the left brace. It never reflects anything read from the
         * source.
         */
        public final int getIntValue() {
            return (0);
        }

        public final long getLongValue() {
            return (0);
        }

        /**
         * Returns the brace text itself. This is the one getter whose result differs from the left
         * brace's value getters.
         */
        public final String getStringValue() {
            return ("}");
        }

        public final boolean getBooleanValue() {
            return (false);
        }

        /**
         * The int literal widens to 0.0. This is a default, not a parsed number.
         */
        public final double getDoubleValue() {
            return (0);
        }

        public final String toString() {
            return "RIGHT_CURLY" + " line " + lineNumber_ + "  " + characterNumber_;
        }

        /**
         * Every predicate from here on except isRIGHT_CURLY returns false. The two brace classes
         * list the same predicates, so a new kind needs a false answer in both.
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
        public final boolean isWEAK_KEYWORD() {
            return false;
        }
        public final boolean isCLONED_KEYWORD() {
            return false;
        }
        public final boolean isRIGHT_SQUARE() {
            return false;
        }
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }
        public final boolean isLEFT_ROUND() {
            return false;
        }
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }
        public final boolean isUNKNOWN_KEYWORD() {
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
        public final boolean isFLAG_KEYWORD() {
            return false;
        }
        public final boolean isFAIL_KEYWORD() {
            return false;
        }
        public final boolean isFOUND_KEYWORD() {
            return false;
        }
        public final boolean isLIST_KEYWORD() {
            return false;
        }
        public final boolean isSLASH_SYMBOL() {
            return false;
        }
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }
        public final boolean isLEFT_CURLY() {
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
        /**
         * This is the only predicate in this class that returns true. Code that branches on
         * isRIGHT_CURLY depends on isLEFT_CURLY and every other predicate here staying false.
         */
        public final boolean isRIGHT_CURLY() {
            return true;
        }
        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }
        public final boolean isLEFT_SQUARE() {
            return false;
        }
        public final boolean isSTRONG_KEYWORD() {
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
        public final boolean isKEY_KEYWORD() {
            return false;
        }
        public final boolean isACTION_KEYWORD() {
            return false;
        }
        public final boolean isGOTO_KEYWORD() {
            return false;
        }
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }
        public final boolean isTHEN_KEYWORD() {
            return false;
        }
        public final boolean isCLIENT_KEYWORD() {
            return false;
        }
        public final boolean isSERVER_KEYWORD() {
            return false;
        }
        public final boolean isRIGHT_ROUND() {
            return false;
        }
        public final boolean isNET_KEYWORD() {
            return false;
        }
        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }
        public final boolean isMINUS_SYMBOL() {
            return false;
        }
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }
        public final boolean isAPP_KEYWORD() {
            return false;
        }
        public final boolean isBREAK_KEYWORD() {
            return false;
        }
        public final boolean isERROR_VARIABLE() {
            return false;
        }
        public final boolean isON_KEYWORD() {
            return false;
        }
        public final boolean isTRACK_KEYWORD() {
            return false;
        }
        public final boolean isPLUS_SYMBOL() {
            return false;
        }
        public final boolean isDELETE_KEYWORD() {
            return false;
        }
        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }
        public final boolean isCHAR() {
            return false;
        }
        public final boolean isLOST_KEYWORD() {
            return false;
        }
        public final boolean isIF_KEYWORD() {
            return false;
        }
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }
        public final boolean isHALT_KEYWORD() {
            return false;
        }
        public final boolean isYIELD_KEYWORD() {
            return false;
        }
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }
        public final boolean isASSIGNMENT() {
            return false;
        }
        public final boolean isTIMER_KEYWORD() {
            return false;
        }
        public final boolean isBLOCK_KEYWORD() {
            return false;
        }
        public final boolean isDOUBLE() {
            return false;
        }
        public final boolean isWHILE_KEYWORD() {
            return false;
        }
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }
        public final boolean isAMPERSAND_SYMBOL() {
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
        public final boolean isCOLON() {
            return false;
        }
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }
        public final boolean isSTART_KEYWORD() {
            return false;
        }
        public final boolean isPAUSE_KEYWORD() {
            return false;
        }
        public final boolean isLET_KEYWORD() {
            return false;
        }
        public final boolean isFOREVER_KEYWORD() {
            return false;
        }
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }
        public final boolean isUNTIL_KEYWORD() {
            return false;
        }
        public final boolean isCLICKED_KEYWORD() {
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
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }
    }

	/**
	 * This token stands for an opening round bracket. Both fields are final and every other answer
	 * is a constant, so an instance never changes after construction and can be shared.
	 */
	public static final class LEFT_ROUNDTokenImpl implements GJavaToken {
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * The position is stored exactly as given, with no range check. Zero or negative numbers
		 * reach getLineNumber, getCharacterNumber and toString unchanged.
		 */
		public LEFT_ROUNDTokenImpl(int lineNumber, int characterNumber) {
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
			// This returns null, not an empty array. A caller that reads elements from any token
			// must check for null before taking the length or looping.
			return null;
		}

		@Override
		public final int getIntValue() {
			// A bracket has no number, so the int, long and double getters all return zero. A zero
			// here cannot tell a bracket from a literal 0, so test the kind before reading a
			// value.
			return 0;
		}

		@Override
		public final long getLongValue() {
			return 0L;
		}

		@Override
		public final String getStringValue() {
			// The string value is the bracket's own source text. Code that prints or rebuilds
			// source can use it without first testing the kind.
			return "(";
		}

		@Override
		public final boolean getBooleanValue() {
			// This false is a fixed answer for a bracket, not a parsed boolean literal. Check
			// isBOOLEAN before trusting it.
			return false;
		}

		@Override
		public final double getDoubleValue() {
			return 0D;
		}

		@Override
		public final String toString() {
			return "LEFT_ROUND line " + lineNumber_ + "  " + characterNumber_;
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
		public final boolean isWEAK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCLONED_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLEFT_ROUND() {
			// This is the only kind test in this class that returns true; every other is* method
			// returns false, so each token matches exactly one kind. A new kind added to
			// GJavaToken needs a false answer here and a true answer only in its own class.
			return true;
		}

		@Override
		public final boolean isDOLLAR_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isUNKNOWN_KEYWORD() {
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
		public final boolean isFLAG_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFAIL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFOUND_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLIST_KEYWORD() {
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
		public final boolean isRIGHT_CURLY() {
			return false;
		}

		@Override
		public final boolean isSLOPPY_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLEFT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isSTRONG_KEYWORD() {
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
		public final boolean isKEY_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isACTION_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isGOTO_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isTHEN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCLIENT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSERVER_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_ROUND() {
			return false;
		}

		@Override
		public final boolean isNET_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLOUDNESS_KEYWORD() {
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
		public final boolean isAPP_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBREAK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isERROR_VARIABLE() {
			return false;
		}

		@Override
		public final boolean isON_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isTRACK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDELETE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCONSTRUCTOR_KEYWORD() {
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
		public final boolean isLOST_KEYWORD() {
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
		public final boolean isHALT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isYIELD_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBROADCAST_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isASSIGNMENT() {
			return false;
		}

		@Override
		public final boolean isTIMER_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBLOCK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDOUBLE() {
			return false;
		}

		@Override
		public final boolean isWHILE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPUBLIC_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAMPERSAND_SYMBOL() {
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
		public final boolean isCOLON() {
			return false;
		}

		@Override
		public final boolean isBACKDROP_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSTART_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPAUSE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLET_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFOREVER_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isEXSPACE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isUNTIL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCLICKED_KEYWORD() {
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
		public final boolean isMESSAGE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSLASH_SYMBOL() {
			return false;
		}
	}

	/**
	 * This token stands for a closing round bracket. It is built like LEFT_ROUNDTokenImpl and
	 * differs only in its string value, its toString label, and which kind test returns true.
	 */
	public static final class RIGHT_ROUNDTokenImpl implements GJavaToken {
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * The position is stored without a check, as in the opening bracket's constructor.
		 */
		public RIGHT_ROUNDTokenImpl(int lineNumber, int characterNumber) {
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
			// This returns null as the opening bracket does, so the same null check applies.
			return null;
		}

		@Override
		public final int getIntValue() {
			return 0;
		}

		@Override
		public final long getLongValue() {
			return 0L;
		}

		@Override
		public final String getStringValue() {
			// This returns the closing bracket text, matching "(" in the opening token.
			return ")";
		}

		@Override
		public final boolean getBooleanValue() {
			return false;
		}

		@Override
		public final double getDoubleValue() {
			return 0D;
		}

		@Override
		public final String toString() {
			return "RIGHT_ROUND line " + lineNumber_ + "  " + characterNumber_;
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
		public final boolean isWEAK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCLONED_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() {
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
		public final boolean isUNKNOWN_KEYWORD() {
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
		public final boolean isFLAG_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFAIL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFOUND_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLIST_KEYWORD() {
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
		public final boolean isRIGHT_CURLY() {
			return false;
		}

		@Override
		public final boolean isSLOPPY_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLEFT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isSTRONG_KEYWORD() {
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
		public final boolean isKEY_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isACTION_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isGOTO_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isTHEN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCLIENT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSERVER_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_ROUND() {
			// This is the only true answer in this class. It mirrors the single true in
			// LEFT_ROUNDTokenImpl, but for the closing bracket.
			return true;
		}

		@Override
		public final boolean isNET_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLOUDNESS_KEYWORD() {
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
		public final boolean isAPP_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBREAK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isERROR_VARIABLE() {
			return false;
		}

		@Override
		public final boolean isON_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isTRACK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDELETE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCONSTRUCTOR_KEYWORD() {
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
		public final boolean isLOST_KEYWORD() {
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
		public final boolean isHALT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isYIELD_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBROADCAST_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isASSIGNMENT() {
			return false;
		}

		@Override
		public final boolean isTIMER_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBLOCK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDOUBLE() {
			return false;
		}

		@Override
		public final boolean isWHILE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPUBLIC_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAMPERSAND_SYMBOL() {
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
		public final boolean isCOLON() {
			return false;
		}

		@Override
		public final boolean isBACKDROP_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSTART_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPAUSE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLET_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFOREVER_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isEXSPACE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isUNTIL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCLICKED_KEYWORD() {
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
		public final boolean isMESSAGE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSLASH_SYMBOL() {
			return false;
		}
	}

    /**
     * Token for a semicolon. Its identity comes entirely from its class, and only the source
     * position varies between instances.
     */
    public static final class SEMI_COLON_SYMBOLTokenImpl
    implements
        GJavaToken
    {

        /**
         * Both position fields are final and have no setters, so a token's position is fixed at
         * construction. They are stored exactly as passed, with no check for negative or zero
         * values.
         */
        private final int lineNumber_;
        private final int characterNumber_;


        /**
         * Records only the source position. The symbol text is not a parameter, because this class
         * always stands for a semicolon.
         */
        public SEMI_COLON_SYMBOLTokenImpl(
            final int lineNumber,
            final int characterNumber
        ) {
            super();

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
         * Returns null rather than an empty array, because a semicolon carries no nested elements.
         * Callers that walk array elements must test for null before reading a length or
         * iterating.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * The numeric and boolean accessors below return fixed defaults (0, 0L, false, 0.0). They
         * carry no meaning for a punctuation token, so a 0 here cannot be told apart from a real
         * zero literal. Check the kind predicate before trusting these values.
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
         * This is the only accessor that carries content for this kind, and it always returns the
         * literal symbol text whatever the source position was.
         */
        @Override
        public final String getStringValue() {
            return ";";
        }

        @Override
        public final boolean getBooleanValue() {
            return false;
        }

        @Override
        public final double getDoubleValue() {
            return 0.0D;
        }

        @Override
        public final String toString() {

            return "SEMI_COLON_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }

        /**
         * Every kind predicate is spelled out with a constant answer. Adding, renaming or removing
         * a kind in GJavaToken means editing this list in every implementing class, or it will not
         * compile.
         */
        public final boolean isNEW_KEYWORD() { return false; }
        public final boolean isRIGHT_TRIANGLE() { return false; }
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }
        public final boolean isWEAK_KEYWORD() { return false; }
        public final boolean isCLONED_KEYWORD() { return false; }
        public final boolean isRIGHT_SQUARE() { return false; }
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
        public final boolean isLEFT_ROUND() { return false; }
        public final boolean isDOLLAR_SYMBOL() { return false; }
        public final boolean isUNKNOWN_KEYWORD() { return false; }
        public final boolean isLONG_INT() { return false; }
        public final boolean isID() { return false; }
        public final boolean isELSE_KEYWORD() { return false; }
        public final boolean isINTEGER() { return false; }
        public final boolean isFLAG_KEYWORD() { return false; }
        public final boolean isFAIL_KEYWORD() { return false; }
        public final boolean isFOUND_KEYWORD() { return false; }
        public final boolean isLIST_KEYWORD() { return false; }
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }
        public final boolean isLEFT_CURLY() { return false; }
        public final boolean isVAR_KEYWORD() { return false; }
        public final boolean isIMPORT_KEYWORD() { return false; }
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
        public final boolean isRIGHT_CURLY() { return false; }
        public final boolean isSLOPPY_KEYWORD() { return false; }
        public final boolean isLEFT_SQUARE() { return false; }
        public final boolean isSTRONG_KEYWORD() { return false; }
        public final boolean isBOOLEAN() { return false; }
        public final boolean isOR_SYMBOL() { return false; }
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isKEY_KEYWORD() { return false; }
        public final boolean isACTION_KEYWORD() { return false; }
        public final boolean isGOTO_KEYWORD() { return false; }
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
        public final boolean isTHEN_KEYWORD() { return false; }
        public final boolean isCLIENT_KEYWORD() { return false; }
        public final boolean isSERVER_KEYWORD() { return false; }
        public final boolean isRIGHT_ROUND() { return false; }
        public final boolean isNET_KEYWORD() { return false; }
        public final boolean isLOUDNESS_KEYWORD() { return false; }
        public final boolean isMINUS_SYMBOL() { return false; }
        /**
         * This is the single predicate that answers true in this class. Every other kind predicate
         * returns false, so each instance reports exactly one kind.
         */
        public final boolean isSEMI_COLON_SYMBOL() { return true; }
        public final boolean isAPP_KEYWORD() { return false; }
        public final boolean isBREAK_KEYWORD() { return false; }
        public final boolean isERROR_VARIABLE() { return false; }
        public final boolean isON_KEYWORD() { return false; }
        public final boolean isTRACK_KEYWORD() { return false; }
        public final boolean isPLUS_SYMBOL() { return false; }
        public final boolean isDELETE_KEYWORD() { return false; }
        public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
        public final boolean isREPEAT_KEYWORD() { return false; }
        public final boolean isCHAR() { return false; }
        public final boolean isLOST_KEYWORD() { return false; }
        public final boolean isIF_KEYWORD() { return false; }
        public final boolean isOPERATION_SYMBOL() { return false; }
        public final boolean isHALT_KEYWORD() { return false; }
        public final boolean isYIELD_KEYWORD() { return false; }
        public final boolean isBROADCAST_KEYWORD() { return false; }
        public final boolean isASSIGNMENT() { return false; }
        public final boolean isTIMER_KEYWORD() { return false; }
        public final boolean isBLOCK_KEYWORD() { return false; }
        public final boolean isDOUBLE() { return false; }
        public final boolean isWHILE_KEYWORD() { return false; }
        public final boolean isPUBLIC_KEYWORD() { return false; }
        public final boolean isAMPERSAND_SYMBOL() { return false; }
        public final boolean isTRIPPLE_DOT() { return false; }
        public final boolean isCOMMA_SYMBOL() { return false; }
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDO_KEYWORD() { return false; }
        public final boolean isCOLON() { return false; }
        public final boolean isBACKDROP_KEYWORD() { return false; }
        public final boolean isSTART_KEYWORD() { return false; }
        public final boolean isPAUSE_KEYWORD() { return false; }
        public final boolean isLET_KEYWORD() { return false; }
        public final boolean isFOREVER_KEYWORD() { return false; }
        public final boolean isEXSPACE_KEYWORD() { return false; }
        public final boolean isUNTIL_KEYWORD() { return false; }
        public final boolean isCLICKED_KEYWORD() { return false; }
        public final boolean isSTRING() { return false; }
        public final boolean isSTAR_SYMBOL() { return false; }
        public final boolean isLEFT_TRIANGLE() { return false; }
        public final boolean isAT_SYMBOL() { return false; }
        public final boolean isFULL_STOP_SYMBOL() { return false; }
        public final boolean isMESSAGE_KEYWORD() { return false; }
        public final boolean isSLASH_SYMBOL() { return false; }

    } // end of final static class GJavaTable.SEMI_COLON_SYMBOLTokenImpl


    /**
     * Token for a colon, built the same way as the semicolon token. Only the string value, the
     * toString label and the one true predicate differ.
     */
    public static final class COLONTokenImpl
    implements
        GJavaToken
    {

        private final int lineNumber_;
        private final int characterNumber_;


        /**
         * Records only the source position. The colon text is fixed by the class, not passed in.
         */
        public COLONTokenImpl(
            final int lineNumber,
            final int characterNumber
        ) {
            super();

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
         * Returns null, as in the semicolon token, so any caller that reads array elements has to
         * handle null for this kind too.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        @Override
        public final int getIntValue() {
            return 0;
        }

        @Override
        public final long getLongValue() {
            return 0L;
        }

        /**
         * Always the literal colon text. The numeric and boolean accessors around it return the
         * same fixed defaults as the semicolon token.
         */
        @Override
        public final String getStringValue() {
            return ":";
        }

        @Override
        public final boolean getBooleanValue() {
            return false;
        }

        @Override
        public final double getDoubleValue() {
            return 0.0D;
        }

        @Override
        public final String toString() {

            return "COLON line " + lineNumber_ + "  " + characterNumber_;
        }

        /**
         * Same predicate list and same order as the semicolon token. Keep the two in step when
         * kinds change.
         */
        public final boolean isNEW_KEYWORD() { return false; }
        public final boolean isRIGHT_TRIANGLE() { return false; }
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }
        public final boolean isWEAK_KEYWORD() { return false; }
        public final boolean isCLONED_KEYWORD() { return false; }
        public final boolean isRIGHT_SQUARE() { return false; }
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
        public final boolean isLEFT_ROUND() { return false; }
        public final boolean isDOLLAR_SYMBOL() { return false; }
        public final boolean isUNKNOWN_KEYWORD() { return false; }
        public final boolean isLONG_INT() { return false; }
        public final boolean isID() { return false; }
        public final boolean isELSE_KEYWORD() { return false; }
        public final boolean isINTEGER() { return false; }
        public final boolean isFLAG_KEYWORD() { return false; }
        public final boolean isFAIL_KEYWORD() { return false; }
        public final boolean isFOUND_KEYWORD() { return false; }
        public final boolean isLIST_KEYWORD() { return false; }
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }
        public final boolean isLEFT_CURLY() { return false; }
        public final boolean isVAR_KEYWORD() { return false; }
        public final boolean isIMPORT_KEYWORD() { return false; }
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
        public final boolean isRIGHT_CURLY() { return false; }
        public final boolean isSLOPPY_KEYWORD() { return false; }
        public final boolean isLEFT_SQUARE() { return false; }
        public final boolean isSTRONG_KEYWORD() { return false; }
        public final boolean isBOOLEAN() { return false; }
        public final boolean isOR_SYMBOL() { return false; }
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isKEY_KEYWORD() { return false; }
        public final boolean isACTION_KEYWORD() { return false; }
        public final boolean isGOTO_KEYWORD() { return false; }
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
        public final boolean isTHEN_KEYWORD() { return false; }
        public final boolean isCLIENT_KEYWORD() { return false; }
        public final boolean isSERVER_KEYWORD() { return false; }
        public final boolean isRIGHT_ROUND() { return false; }
        public final boolean isNET_KEYWORD() { return false; }
        public final boolean isLOUDNESS_KEYWORD() { return false; }
        public final boolean isMINUS_SYMBOL() { return false; }
        public final boolean isSEMI_COLON_SYMBOL() { return false; }
        public final boolean isAPP_KEYWORD() { return false; }
        public final boolean isBREAK_KEYWORD() { return false; }
        public final boolean isERROR_VARIABLE() { return false; }
        public final boolean isON_KEYWORD() { return false; }
        public final boolean isTRACK_KEYWORD() { return false; }
        public final boolean isPLUS_SYMBOL() { return false; }
        public final boolean isDELETE_KEYWORD() { return false; }
        public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
        public final boolean isREPEAT_KEYWORD() { return false; }
        public final boolean isCHAR() { return false; }
        public final boolean isLOST_KEYWORD() { return false; }
        public final boolean isIF_KEYWORD() { return false; }
        public final boolean isOPERATION_SYMBOL() { return false; }
        public final boolean isHALT_KEYWORD() { return false; }
        public final boolean isYIELD_KEYWORD() { return false; }
        public final boolean isBROADCAST_KEYWORD() { return false; }
        public final boolean isASSIGNMENT() { return false; }
        public final boolean isTIMER_KEYWORD() { return false; }
        public final boolean isBLOCK_KEYWORD() { return false; }
        public final boolean isDOUBLE() { return false; }
        public final boolean isWHILE_KEYWORD() { return false; }
        public final boolean isPUBLIC_KEYWORD() { return false; }
        public final boolean isAMPERSAND_SYMBOL() { return false; }
        public final boolean isTRIPPLE_DOT() { return false; }
        public final boolean isCOMMA_SYMBOL() { return false; }
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDO_KEYWORD() { return false; }
        /**
         * The one true predicate for this class. A token must never answer true to two kinds, so a
         * new kind added to GJavaToken needs a false predicate here and a true one only in its own
         * class.
         */
        public final boolean isCOLON() { return true; }
        public final boolean isBACKDROP_KEYWORD() { return false; }
        public final boolean isSTART_KEYWORD() { return false; }
        public final boolean isPAUSE_KEYWORD() { return false; }
        public final boolean isLET_KEYWORD() { return false; }
        public final boolean isFOREVER_KEYWORD() { return false; }
        public final boolean isEXSPACE_KEYWORD() { return false; }
        public final boolean isUNTIL_KEYWORD() { return false; }
        public final boolean isCLICKED_KEYWORD() { return false; }
        public final boolean isSTRING() { return false; }
        public final boolean isSTAR_SYMBOL() { return false; }
        public final boolean isLEFT_TRIANGLE() { return false; }
        public final boolean isAT_SYMBOL() { return false; }
        public final boolean isFULL_STOP_SYMBOL() { return false; }
        public final boolean isMESSAGE_KEYWORD() { return false; }
        public final boolean isSLASH_SYMBOL() { return false; }

    }

  /**
   * Token for the "|" symbol. It holds only its source position, and both fields are final, so a
   * token never changes after construction. Exactly two kind predicates return true, isOR_SYMBOL
   * and isOPERATION_SYMBOL; every other one returns false.
   */
  public static final class OR_SYMBOLTokenImpl implements GJavaToken {

    private final int lineNumber_;

    private final int characterNumber_;

    /**
     * This is the token's own kind test. A true result here is what tells a caller the token
     * stands for "|".
     */
    @Override
    public final boolean isOR_SYMBOL() {
      return true;
    }

    /**
     * The position is stored as given with no range check. Zero or negative values pass unchanged
     * to getLineNumber, getCharacterNumber and toString.
     */
    public OR_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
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
     * This token has no elements, and the method returns null rather than an empty array. Callers
     * must check for null before iterating.
     */
    @Override
    public final BaseToken[] getArrayElements() {
      return null;
    }

    /**
     * The numeric and boolean getters here always return 0 or false. These values carry no data
     * but look the same as a real 0 or false, so test the token kind before reading a value.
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
     * The text is fixed at "|" and is not taken from the source, so every OR token returns the
     * same string wherever it was read.
     */
    @Override
    public final String getStringValue() {
      return "|";
    }

    @Override
    public final boolean getBooleanValue() {
      return false;
    }

    @Override
    public final double getDoubleValue() {
      return 0;
    }

    @Override
    public final String toString() {
      return "OR_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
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
    public final boolean isWEAK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCLONED_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_SQUARE() {
      return false;
    }

    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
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
    public final boolean isUNKNOWN_KEYWORD() {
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
    public final boolean isFLAG_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFAIL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFOUND_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLIST_KEYWORD() {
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
    public final boolean isRIGHT_CURLY() {
      return false;
    }

    @Override
    public final boolean isSLOPPY_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLEFT_SQUARE() {
      return false;
    }

    @Override
    public final boolean isSTRONG_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBOOLEAN() {
      return false;
    }

    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isKEY_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isACTION_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isGOTO_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isTHEN_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCLIENT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSERVER_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_ROUND() {
      return false;
    }

    @Override
    public final boolean isNET_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLOUDNESS_KEYWORD() {
      return false;
    }

    /**
     * This stays false so that no single kind test matches both "|" and "-". Only
     * isOPERATION_SYMBOL groups them.
     */
    @Override
    public final boolean isMINUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isAPP_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBREAK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isERROR_VARIABLE() {
      return false;
    }

    @Override
    public final boolean isON_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isTRACK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPLUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDELETE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCONSTRUCTOR_KEYWORD() {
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
    public final boolean isLOST_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isIF_KEYWORD() {
      return false;
    }

    /**
     * Besides its own kind, this token also reports the shared operation-symbol category, so a
     * caller that tests only isOPERATION_SYMBOL treats "|" and "-" alike. Making this false would
     * take "|" out of that group.
     */
    @Override
    public final boolean isOPERATION_SYMBOL() {
      return true;
    }

    @Override
    public final boolean isHALT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isYIELD_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBROADCAST_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isASSIGNMENT() {
      return false;
    }

    @Override
    public final boolean isTIMER_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBLOCK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isDOUBLE() {
      return false;
    }

    @Override
    public final boolean isWHILE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPUBLIC_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isAMPERSAND_SYMBOL() {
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
    public final boolean isCOLON() {
      return false;
    }

    @Override
    public final boolean isBACKDROP_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSTART_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPAUSE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLET_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFOREVER_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isEXSPACE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCLICKED_KEYWORD() {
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
    public final boolean isMESSAGE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSLASH_SYMBOL() {
      return false;
    }
  }

  /**
   * Token for the "-" symbol. It holds only its source position in final fields, so it never
   * changes after construction. Exactly two kind predicates return true, isMINUS_SYMBOL and
   * isOPERATION_SYMBOL; every other one returns false.
   */
  public static final class MINUS_SYMBOLTokenImpl implements GJavaToken {

    private final int lineNumber_;

    private final int characterNumber_;

    /**
     * This is the token's own kind test. A true result here is what tells a caller the token
     * stands for "-".
     */
    @Override
    public final boolean isMINUS_SYMBOL() {
      return true;
    }

    /**
     * There is no validation here, so any int, including zero or a negative number, is kept and
     * reported back as the position.
     */
    public MINUS_SYMBOLTokenImpl(final int lineNumber,
                                 final int characterNumber) {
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
     * There are no elements, so this returns null, not an empty array. Iterate only after a null
     * check.
     */
    @Override
    public final BaseToken[] getArrayElements() {
      return null;
    }

    /**
     * The numeric and boolean getters in this class always return 0 or false as placeholders.
     * Check the kind first, because these values cannot be told apart from real zeros.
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
     * The text is fixed at "-", so every minus token returns the same string whatever its
     * position.
     */
    @Override
    public final String getStringValue() {
      return "-";
    }

    @Override
    public final boolean getBooleanValue() {
      return false;
    }

    @Override
    public final double getDoubleValue() {
      return 0;
    }

    @Override
    public final String toString() {
      return "MINUS_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
    }

    @Override
    public final boolean isAMPERSAND_SYMBOL() {
      return false;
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
    public final boolean isWEAK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCLONED_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_SQUARE() {
      return false;
    }

    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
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
    public final boolean isUNKNOWN_KEYWORD() {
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
    public final boolean isFLAG_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFAIL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFOUND_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLIST_KEYWORD() {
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
    public final boolean isRIGHT_CURLY() {
      return false;
    }

    @Override
    public final boolean isSLOPPY_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLEFT_SQUARE() {
      return false;
    }

    @Override
    public final boolean isSTRONG_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBOOLEAN() {
      return false;
    }

    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isKEY_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isACTION_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isGOTO_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isTHEN_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCLIENT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSERVER_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_ROUND() {
      return false;
    }

    @Override
    public final boolean isNET_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLOUDNESS_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isAPP_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBREAK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isERROR_VARIABLE() {
      return false;
    }

    @Override
    public final boolean isON_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isTRACK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPLUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDELETE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCONSTRUCTOR_KEYWORD() {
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
    public final boolean isLOST_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isIF_KEYWORD() {
      return false;
    }

    /**
     * Like the OR token, the minus token answers true to the operation-symbol category as well as
     * to its own kind. These are the only two predicates in this class that return true.
     */
    @Override
    public final boolean isOPERATION_SYMBOL() {
      return true;
    }

    @Override
    public final boolean isHALT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isYIELD_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBROADCAST_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isASSIGNMENT() {
      return false;
    }

    @Override
    public final boolean isTIMER_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBLOCK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isDOUBLE() {
      return false;
    }

    @Override
    public final boolean isWHILE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPUBLIC_KEYWORD() {
      return false;
    }

    /**
     * This is the counterpart of isMINUS_SYMBOL being false on the OR token, which keeps the two
     * operator kinds mutually exclusive.
     */
    @Override
    public final boolean isOR_SYMBOL() {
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
    public final boolean isCOLON() {
      return false;
    }

    @Override
    public final boolean isBACKDROP_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSTART_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPAUSE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLET_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFOREVER_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isEXSPACE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCLICKED_KEYWORD() {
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
    public final boolean isMESSAGE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSLASH_SYMBOL() {
      return false;
    }
  }
	/**
	 * Token for the comma. It holds only its source position, because its text is fixed and it
	 * carries no literal value.
	 */
	public static final class COMMA_SYMBOLTokenImpl implements GJavaToken {
		private final int lineNumber_;
		private final int characterNumber_;
		/**
		 * Position is stored as given, with no range check. Callers decide the numbering base, and
		 * toString reports these values unchanged.
		 */
		public COMMA_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
		public final boolean isLEFT_CURLY() {return false;}
		public final boolean isRIGHT_CURLY() {return false;}
		public final boolean isASSIGNMENT() {return false;}
		public final boolean isLET_KEYWORD() {return false;}
		public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		public final boolean isDOLLAR_SYMBOL() {return false;}
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isUNTIL_KEYWORD() {return false;}
		public final boolean isELSE_KEYWORD() {return false;}
		public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		public final boolean isCHAR() {return false;}
		public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		public final boolean isERROR_VARIABLE() {return false;}
		public final boolean isOR_SYMBOL() {return false;}
		public final boolean isRIGHT_TRIANGLE() {return false;}
		public final boolean isPUBLIC_KEYWORD() {return false;}
		public final boolean isREPEAT_KEYWORD() {return false;}
		public final boolean isRIGHT_SQUARE() {return false;}
		public final boolean isDO_KEYWORD() {return false;}
		public final boolean isSTAR_SYMBOL() {return false;}
		public final boolean isFLAG_KEYWORD() {return false;}
		public final boolean isUNKNOWN_KEYWORD() {return false;}
		public final boolean isLEFT_ROUND() {return false;}
		public final boolean isPLUS_SYMBOL() {return false;}
		public final boolean isRIGHT_ROUND() {return false;}
		public final boolean isSTRONG_KEYWORD() {return false;}
		public final boolean isLIST_KEYWORD() {return false;}
		public final boolean isMESSAGE_KEYWORD() {return false;}
		public final boolean isDOUBLE() {return false;}
		public final boolean isSTART_KEYWORD() {return false;}
		public final boolean isTRACK_KEYWORD() {return false;}
		public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		public final boolean isPAUSE_KEYWORD() {return false;}
		public final boolean isLEFT_TRIANGLE() {return false;}
		public final boolean isINTEGER() {return false;}
		public final boolean isSLASH_SYMBOL() {return false;}
		public final boolean isIF_KEYWORD() {return false;}
		public final boolean isEXSPACE_KEYWORD() {return false;}
		public final boolean isLONG_INT() {return false;}
		public final boolean isSLOPPY_KEYWORD() {return false;}
		public final boolean isGOTO_KEYWORD() {return false;}
		public final boolean isBLOCK_KEYWORD() {return false;}
		public final boolean isAMPERSAND_SYMBOL() {return false;}
		public final boolean isKEY_KEYWORD() {return false;}
		public final boolean isTHEN_KEYWORD() {return false;}
		public final boolean isSTRING() {return false;}
		public final boolean isSERVER_KEYWORD() {return false;}
		public final boolean isMINUS_SYMBOL() {return false;}
		public final boolean isCOLON() {return false;}
		public final boolean isIMPORT_KEYWORD() {return false;}
		public final boolean isON_KEYWORD() {return false;}
		public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		public final boolean isVAR_KEYWORD() {return false;}
		public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		public final boolean isDELETE_KEYWORD() {return false;}
		public final boolean isTRIPPLE_DOT() {return false;}
		public final boolean isLOST_KEYWORD() {return false;}
		public final boolean isTIMER_KEYWORD() {return false;}
		public final boolean isID() {return false;}
		public final boolean isCLONED_KEYWORD() {return false;}
		public final boolean isWEAK_KEYWORD() {return false;}
		public final boolean isWHILE_KEYWORD() {return false;}
		public final boolean isBROADCAST_KEYWORD() {return false;}
		public final boolean isOPERATION_SYMBOL() {return false;}
		public final boolean isAPP_KEYWORD() {return false;}
		public final boolean isACTION_KEYWORD() {return false;}
		public final boolean isBREAK_KEYWORD() {return false;}
		public final boolean isFAIL_KEYWORD() {return false;}
		public final boolean isFULL_STOP_SYMBOL() {return false;}
		public final boolean isHALT_KEYWORD() {return false;}
		public final boolean isSEMI_COLON_SYMBOL() {return false;}
		public final boolean isBACKDROP_KEYWORD() {return false;}
		public final boolean isAT_SYMBOL() {return false;}
		/**
		 * This is the only predicate here that returns true. Adding a kind to GJavaToken means
		 * adding a method that returns false to every other token class, or this class stops
		 * compiling.
		 */
		public final boolean isCOMMA_SYMBOL() {return true;}
		public final boolean isYIELD_KEYWORD() {return false;}
		public final boolean isLOUDNESS_KEYWORD() {return false;}
		public final boolean isFOREVER_KEYWORD() {return false;}
		public final boolean isLEFT_SQUARE() {return false;}
		public final boolean isNET_KEYWORD() {return false;}
		public final boolean isCLIENT_KEYWORD() {return false;}
		public final boolean isBOOLEAN() {return false;}
		public final boolean isCLICKED_KEYWORD() {return false;}
		public final boolean isFOUND_KEYWORD() {return false;}
		public final boolean isNEW_KEYWORD() {return false;}
		public final int getLineNumber() {return lineNumber_;}
		public final int getCharacterNumber() {return characterNumber_;}
		/**
		 * Returns null rather than an empty array, because a comma has no elements. Callers must
		 * null-check before iterating.
		 */
		public final BaseToken []getArrayElements() {return null;}
		/**
		 * The numeric and boolean getters return zero or false as placeholders. A caller must
		 * check the kind first, since a real literal of 0 looks the same as this default.
		 */
		public final int getIntValue() {return 0;}
		public final long getLongValue() {return 0L;}
		/**
		 * The text is a constant, not the matched source slice, so every comma token reports the
		 * same string.
		 */
		public final String getStringValue() {return ",";}
		public final boolean getBooleanValue() {return false;}
		public final double getDoubleValue() {return 0.0;}
		public final String toString() {return "COMMA_SYMBOL line "+lineNumber_+"  "+characterNumber_;}
	}
	/**
	 * Token for the plain "=" operator. It follows the same pattern as the comma token: fixed
	 * text, position only, and a single true predicate.
	 */
	public static final class ASSIGNMENTTokenImpl implements GJavaToken {
		private final int lineNumber_;
		private final int characterNumber_;
		public ASSIGNMENTTokenImpl(final int lineNumber, final int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
		public final boolean isLEFT_CURLY() {return false;}
		public final boolean isRIGHT_CURLY() {return false;}
		/**
		 * Only the plain assignment answers true here. MESSY_ASSIGN_SYMBOL and OP_ASSIGN_SYMBOL
		 * are separate kinds that stay false, so code that accepts every assignment form must test
		 * all three.
		 */
		public final boolean isASSIGNMENT() {return true;}
		public final boolean isLET_KEYWORD() {return false;}
		public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		public final boolean isDOLLAR_SYMBOL() {return false;}
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isUNTIL_KEYWORD() {return false;}
		public final boolean isELSE_KEYWORD() {return false;}
		public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		public final boolean isCHAR() {return false;}
		public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		public final boolean isERROR_VARIABLE() {return false;}
		public final boolean isOR_SYMBOL() {return false;}
		public final boolean isRIGHT_TRIANGLE() {return false;}
		public final boolean isPUBLIC_KEYWORD() {return false;}
		public final boolean isREPEAT_KEYWORD() {return false;}
		public final boolean isRIGHT_SQUARE() {return false;}
		public final boolean isDO_KEYWORD() {return false;}
		public final boolean isSTAR_SYMBOL() {return false;}
		public final boolean isFLAG_KEYWORD() {return false;}
		public final boolean isUNKNOWN_KEYWORD() {return false;}
		public final boolean isLEFT_ROUND() {return false;}
		public final boolean isPLUS_SYMBOL() {return false;}
		public final boolean isRIGHT_ROUND() {return false;}
		public final boolean isSTRONG_KEYWORD() {return false;}
		public final boolean isLIST_KEYWORD() {return false;}
		public final boolean isMESSAGE_KEYWORD() {return false;}
		public final boolean isDOUBLE() {return false;}
		public final boolean isSTART_KEYWORD() {return false;}
		public final boolean isTRACK_KEYWORD() {return false;}
		public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		public final boolean isPAUSE_KEYWORD() {return false;}
		public final boolean isLEFT_TRIANGLE() {return false;}
		public final boolean isINTEGER() {return false;}
		public final boolean isSLASH_SYMBOL() {return false;}
		public final boolean isIF_KEYWORD() {return false;}
		public final boolean isEXSPACE_KEYWORD() {return false;}
		public final boolean isLONG_INT() {return false;}
		public final boolean isSLOPPY_KEYWORD() {return false;}
		public final boolean isGOTO_KEYWORD() {return false;}
		public final boolean isBLOCK_KEYWORD() {return false;}
		public final boolean isAMPERSAND_SYMBOL() {return false;}
		public final boolean isKEY_KEYWORD() {return false;}
		public final boolean isTHEN_KEYWORD() {return false;}
		public final boolean isSTRING() {return false;}
		public final boolean isSERVER_KEYWORD() {return false;}
		public final boolean isMINUS_SYMBOL() {return false;}
		public final boolean isCOLON() {return false;}
		public final boolean isIMPORT_KEYWORD() {return false;}
		public final boolean isON_KEYWORD() {return false;}
		public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		public final boolean isVAR_KEYWORD() {return false;}
		public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		public final boolean isDELETE_KEYWORD() {return false;}
		public final boolean isTRIPPLE_DOT() {return false;}
		public final boolean isLOST_KEYWORD() {return false;}
		public final boolean isTIMER_KEYWORD() {return false;}
		public final boolean isID() {return false;}
		public final boolean isCLONED_KEYWORD() {return false;}
		public final boolean isWEAK_KEYWORD() {return false;}
		public final boolean isWHILE_KEYWORD() {return false;}
		public final boolean isBROADCAST_KEYWORD() {return false;}
		public final boolean isOPERATION_SYMBOL() {return false;}
		public final boolean isAPP_KEYWORD() {return false;}
		public final boolean isACTION_KEYWORD() {return false;}
		public final boolean isBREAK_KEYWORD() {return false;}
		public final boolean isFAIL_KEYWORD() {return false;}
		public final boolean isFULL_STOP_SYMBOL() {return false;}
		public final boolean isHALT_KEYWORD() {return false;}
		public final boolean isSEMI_COLON_SYMBOL() {return false;}
		public final boolean isBACKDROP_KEYWORD() {return false;}
		public final boolean isAT_SYMBOL() {return false;}
		public final boolean isCOMMA_SYMBOL() {return false;}
		public final boolean isYIELD_KEYWORD() {return false;}
		public final boolean isLOUDNESS_KEYWORD() {return false;}
		public final boolean isFOREVER_KEYWORD() {return false;}
		public final boolean isLEFT_SQUARE() {return false;}
		public final boolean isNET_KEYWORD() {return false;}
		public final boolean isCLIENT_KEYWORD() {return false;}
		public final boolean isBOOLEAN() {return false;}
		public final boolean isCLICKED_KEYWORD() {return false;}
		public final boolean isFOUND_KEYWORD() {return false;}
		public final boolean isNEW_KEYWORD() {return false;}
		public final int getLineNumber() {return lineNumber_;}
		public final int getCharacterNumber() {return characterNumber_;}
		/**
		 * As with the comma, this returns null and not an empty array.
		 */
		public final BaseToken []getArrayElements() {return null;}
		public final int getIntValue() {return 0;}
		public final long getLongValue() {return 0L;}
		/**
		 * Always "=", whatever surrounding characters the scanner saw, because this class is only
		 * built for the plain assignment kind.
		 */
		public final String getStringValue() {return "=";}
		public final boolean getBooleanValue() {return false;}
		public final double getDoubleValue() {return 0.0;}
		/**
		 * Uses the same position format as the comma token, with "ASSIGNMENT" as the prefix.
		 */
		public final String toString() {return "ASSIGNMENT line "+lineNumber_+"  "+characterNumber_;}
	}
    /**
     * A question mark token: an immutable record of where it was read, with constant answers for
     * value and kind.
     */
    public static final class QUESTION_MARK_SYMBOLTokenImpl implements GJavaToken
    {
        /**
         * Positions are stored exactly as passed, with no range check, and never change after
         * construction.
         */
        private final int lineNumber_,characterNumber_;
        public QUESTION_MARK_SYMBOLTokenImpl(int lineNumber,int characterNumber){
            lineNumber_=lineNumber;
            characterNumber_=characterNumber;
        }
        public final int getLineNumber(){return lineNumber_;}
        public final int getCharacterNumber(){return characterNumber_;}
        /**
         * Returns null, not an empty array, so callers must test for null before reading elements
         * from a symbol token.
         */
        public final BaseToken[] getArrayElements(){return null;}
        /**
         * The numeric, boolean and double getters return neutral constants because a symbol holds
         * no literal value; a zero or false here is not a parsed value.
         */
        public final int getIntValue(){return 0 ;}
        public final long getLongValue(){return 0L;}
        /**
         * Always the fixed symbol text, whatever the source held at that position.
         */
        public final String getStringValue(){return "?";}
        public final boolean getBooleanValue(){return false;}
        public final double getDoubleValue(){return 0.0d;}
        public final String toString(){
            return "QUESTION_MARK_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }
        /**
         * This is the only kind test that returns true for this class, so a question mark matches
         * no wider category such as OPERATION_SYMBOL.
         */
        public final boolean isQUESTION_MARK_SYMBOL(){return true;}
        public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
        public final boolean isNEW_KEYWORD(){return false;}
        public final boolean isWEAK_KEYWORD(){return false;}
        public final boolean isSTRONG_KEYWORD(){return false;}
        public final boolean isHALT_KEYWORD(){return false;}
        public final boolean isWHILE_KEYWORD(){return false;}
        public final boolean isAPP_KEYWORD(){return false;}
        public final boolean isBACKDROP_KEYWORD(){return false;}
        public final boolean isERROR_VARIABLE(){return false;}
        public final boolean isUNKNOWN_KEYWORD(){return false;}
        public final boolean isFLAG_KEYWORD(){return false;}
        public final boolean isCLICKED_KEYWORD(){return false;}
        public final boolean isTIMER_KEYWORD(){return false;}
        public final boolean isLOUDNESS_KEYWORD(){return false;}
        public final boolean isKEY_KEYWORD(){return false;}
        public final boolean isCLIENT_KEYWORD(){return false;}
        public final boolean isSERVER_KEYWORD(){return false;}
        public final boolean isNET_KEYWORD(){return false;}
        public final boolean isLEFT_ROUND(){return false;}
        public final boolean isRIGHT_ROUND(){return false;}
        public final boolean isLEFT_CURLY(){return false;}
        public final boolean isRIGHT_CURLY(){return false;}
        public final boolean isLEFT_SQUARE(){return false;}
        public final boolean isRIGHT_SQUARE(){return false;}
        public final boolean isDO_KEYWORD(){return false;}
        public final boolean isOR_SYMBOL(){return false;}
        public final boolean isEXSPACE_KEYWORD(){return false;}
        public final boolean isRIGHT_TRIANGLE(){return false;}
        public final boolean isLEFT_TRIANGLE(){return false;}
        public final boolean isINTEGER(){return false;}
        public final boolean isLONG_INT(){return false;}
        public final boolean isDOUBLE(){return false;}
        public final boolean isCHAR(){return false;}
        public final boolean isSTRING(){return false;}
        public final boolean isBOOLEAN(){return false;}
        public final boolean isLIST_KEYWORD(){return false;}
        public final boolean isMESSAGE_KEYWORD(){return false;}
        public final boolean isFULL_STOP_SYMBOL(){return false;}
        public final boolean isID(){return false;}
        public final boolean isSEMI_COLON_SYMBOL(){return false;}
        public final boolean isIF_KEYWORD(){return false;}
        public final boolean isSLASH_SYMBOL(){return false;}
        public final boolean isSTART_KEYWORD(){return false;}
        public final boolean isELSE_KEYWORD(){return false;}
        public final boolean isPAUSE_KEYWORD(){return false;}
        public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
        public final boolean isLET_KEYWORD(){return false;}
        public final boolean isAT_SYMBOL(){return false;}
        public final boolean isBROADCAST_KEYWORD(){return false;}
        public final boolean isREPEAT_KEYWORD(){return false;}
        public final boolean isON_KEYWORD(){return false;}
        public final boolean isTHEN_KEYWORD(){return false;}
        public final boolean isBLOCK_KEYWORD(){return false;}
        public final boolean isTRACK_KEYWORD(){return false;}
        public final boolean isFOREVER_KEYWORD(){return false;}
        public final boolean isDELETE_KEYWORD(){return false;}
        public final boolean isUNTIL_KEYWORD(){return false;}
        public final boolean isFOUND_KEYWORD(){return false;}
        public final boolean isFAIL_KEYWORD(){return false;}
        public final boolean isVAR_KEYWORD(){return false;}
        public final boolean isCLONED_KEYWORD(){return false;}
        public final boolean isYIELD_KEYWORD(){return false;}
        public final boolean isDOLLAR_SYMBOL(){return false;}
        public final boolean isGOTO_KEYWORD(){return false;}
        public final boolean isSLOPPY_KEYWORD(){return false;}
        public final boolean isBREAK_KEYWORD(){return false;}
        public final boolean isACTION_KEYWORD(){return false;}
        public final boolean isLOST_KEYWORD(){return false;}
        public final boolean isOPERATION_SYMBOL(){return false;}
        public final boolean isOP_ASSIGN_SYMBOL(){return false;}
        public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
        public final boolean isPLUS_SYMBOL(){return false;}
        public final boolean isMINUS_SYMBOL(){return false;}
        public final boolean isSTAR_SYMBOL(){return false;}
        public final boolean isASSIGNMENT(){return false;}
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isIMPORT_KEYWORD(){return false;}
        public final boolean isPUBLIC_KEYWORD(){return false;}
        public final boolean isCOLON(){return false;}
        public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
        public final boolean isCOMMA_SYMBOL(){return false;}
        public final boolean isTRIPPLE_DOT(){return false;}
        public final boolean isAMPERSAND_SYMBOL(){return false;}
    }//end of class QUESTION_MARK_SYMBOLTokenImpl
    /**
     * A plus token: immutable, holding only its position, with constant value and kind answers.
     */
    public static final class PLUS_SYMBOLTokenImpl implements GJavaToken
    {
        /**
         * Stored as given, with no validation, and fixed for the life of the token.
         */
        private final int lineNumber_,characterNumber_;
        public PLUS_SYMBOLTokenImpl(int lineNumber,int characterNumber){
            lineNumber_=lineNumber;
            characterNumber_=characterNumber;
        }
        public final int getLineNumber(){return lineNumber_;}
        public final int getCharacterNumber(){return characterNumber_;}
        /**
         * Null, not an empty array, as with the question mark token; a plus symbol carries no
         * elements.
         */
        public final BaseToken[] getArrayElements(){return null;}
        /**
         * Neutral constants; a plus symbol has no numeric or boolean value of its own.
         */
        public final int getIntValue(){return 0 ;}
        public final long getLongValue(){return 0L;}
        /**
         * Always "+", the fixed text of this symbol.
         */
        public final String getStringValue(){return "+";}
        public final boolean getBooleanValue(){return false;}
        public final double getDoubleValue(){return 0.0d;}
        public final String toString(){
            return "PLUS_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }
        /**
         * Only isPLUS_SYMBOL and isOPERATION_SYMBOL return true; every other kind test in this
         * class returns false.
         */
        public final boolean isPLUS_SYMBOL(){return true;}
        public final boolean isMINUS_SYMBOL(){return false;}
        public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
        public final boolean isNEW_KEYWORD(){return false;}
        public final boolean isWEAK_KEYWORD(){return false;}
        public final boolean isSTRONG_KEYWORD(){return false;}
        public final boolean isHALT_KEYWORD(){return false;}
        public final boolean isWHILE_KEYWORD(){return false;}
        public final boolean isAPP_KEYWORD(){return false;}
        public final boolean isBACKDROP_KEYWORD(){return false;}
        public final boolean isERROR_VARIABLE(){return false;}
        public final boolean isUNKNOWN_KEYWORD(){return false;}
        public final boolean isFLAG_KEYWORD(){return false;}
        public final boolean isCLICKED_KEYWORD(){return false;}
        public final boolean isTIMER_KEYWORD(){return false;}
        public final boolean isLOUDNESS_KEYWORD(){return false;}
        public final boolean isKEY_KEYWORD(){return false;}
        public final boolean isCLIENT_KEYWORD(){return false;}
        public final boolean isSERVER_KEYWORD(){return false;}
        public final boolean isNET_KEYWORD(){return false;}
        public final boolean isLEFT_ROUND(){return false;}
        public final boolean isRIGHT_ROUND(){return false;}
        public final boolean isLEFT_CURLY(){return false;}
        public final boolean isRIGHT_CURLY(){return false;}
        public final boolean isLEFT_SQUARE(){return false;}
        public final boolean isRIGHT_SQUARE(){return false;}
        public final boolean isDO_KEYWORD(){return false;}
        public final boolean isOR_SYMBOL(){return false;}
        public final boolean isEXSPACE_KEYWORD(){return false;}
        public final boolean isRIGHT_TRIANGLE(){return false;}
        public final boolean isLEFT_TRIANGLE(){return false;}
        public final boolean isINTEGER(){return false;}
        public final boolean isLONG_INT(){return false;}
        public final boolean isDOUBLE(){return false;}
        public final boolean isCHAR(){return false;}
        public final boolean isSTRING(){return false;}
        public final boolean isBOOLEAN(){return false;}
        public final boolean isQUESTION_MARK_SYMBOL(){return false;}
        public final boolean isLIST_KEYWORD(){return false;}
        public final boolean isMESSAGE_KEYWORD(){return false;}
        public final boolean isFULL_STOP_SYMBOL(){return false;}
        public final boolean isID(){return false;}
        public final boolean isSEMI_COLON_SYMBOL(){return false;}
        public final boolean isSLASH_SYMBOL(){return false;}
        public final boolean isIF_KEYWORD(){return false;}
        public final boolean isSTART_KEYWORD(){return false;}
        public final boolean isELSE_KEYWORD(){return false;}
        public final boolean isPAUSE_KEYWORD(){return false;}
        public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
        public final boolean isLET_KEYWORD(){return false;}
        public final boolean isAT_SYMBOL(){return false;}
        public final boolean isBROADCAST_KEYWORD(){return false;}
        public final boolean isREPEAT_KEYWORD(){return false;}
        public final boolean isON_KEYWORD(){return false;}
        public final boolean isTHEN_KEYWORD(){return false;}
        public final boolean isBLOCK_KEYWORD(){return false;}
        public final boolean isTRACK_KEYWORD(){return false;}
        public final boolean isDOLLAR_SYMBOL(){return false;}
        public final boolean isFOREVER_KEYWORD(){return false;}
        public final boolean isDELETE_KEYWORD(){return false;}
        public final boolean isUNTIL_KEYWORD(){return false;}
        public final boolean isFOUND_KEYWORD(){return false;}
        public final boolean isFAIL_KEYWORD(){return false;}
        public final boolean isVAR_KEYWORD(){return false;}
        public final boolean isCLONED_KEYWORD(){return false;}
        public final boolean isYIELD_KEYWORD(){return false;}
        public final boolean isGOTO_KEYWORD(){return false;}
        public final boolean isSLOPPY_KEYWORD(){return false;}
        public final boolean isBREAK_KEYWORD(){return false;}
        public final boolean isACTION_KEYWORD(){return false;}
        public final boolean isLOST_KEYWORD(){return false;}
        /**
         * Plus answers true here as well as to isPLUS_SYMBOL, so it matches any check for an
         * operation symbol; the question mark token answers false to both.
         */
        public final boolean isOPERATION_SYMBOL(){return true;}
        public final boolean isASSIGNMENT(){return false;}
        public final boolean isOP_ASSIGN_SYMBOL(){return false;}
        public final boolean isSTAR_SYMBOL(){return false;}
        public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isIMPORT_KEYWORD(){return false;}
        public final boolean isPUBLIC_KEYWORD(){return false;}
        public final boolean isCOLON(){return false;}
        public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
        public final boolean isCOMMA_SYMBOL(){return false;}
        public final boolean isTRIPPLE_DOT(){return false;}
        public final boolean isAMPERSAND_SYMBOL(){return false;}
    }
  //--------------------------------------------------------

  public static final class STAR_SYMBOLTokenImpl implements GJavaToken
  {
    /**
     * Both position fields are final and set only in the constructor, so a token's reported
     * position never changes once it is built.
     */
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * Position values are stored exactly as given, with no range check. Zero or negative numbers
     * are kept and later reported unchanged by the getters and toString.
     */
    public STAR_SYMBOLTokenImpl( int lineNumber,
     int characterNumber )
    {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }

    /**
     * Reports the token's own kind. Every other kind predicate in this class returns false except
     * isOPERATION_SYMBOL.
     */
    @Override
    public final boolean isSTAR_SYMBOL()
    {
      return true;
    }

    @Override
    public final boolean isACTION_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isAMPERSAND_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isAPP_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isASSIGNMENT()
    {
      return false;
    }

    @Override
    public final boolean isAT_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isBACKDROP_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isBLOCK_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isBOOLEAN()
    {
      return false;
    }

    @Override
    public final boolean isBREAK_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isBROADCAST_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isCHAR()
    {
      return false;
    }

    @Override
    public final boolean isCLICKED_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isCLIENT_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isCLONED_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isCOLON()
    {
      return false;
    }

    @Override
    public final boolean isCOMMA_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isCONSTRUCTOR_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isDELETE_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isDO_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isDOLLAR_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isDOUBLE()
    {
      return false;
    }

    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isELSE_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isERROR_VARIABLE()
    {
      return false;
    }

    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isEXSPACE_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isFAIL_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isFLAG_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isFOREVER_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isFOUND_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isFULL_STOP_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isGOTO_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isHALT_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isID()
    {
      return false;
    }

    @Override
    public final boolean isIF_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isIMPORT_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isINTEGER()
    {
      return false;
    }

    @Override
    public final boolean isKEY_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isLEFT_CURLY()
    {
      return false;
    }

    @Override
    public final boolean isLEFT_ROUND()
    {
      return false;
    }

    @Override
    public final boolean isLEFT_SQUARE()
    {
      return false;
    }

    @Override
    public final boolean isLEFT_TRIANGLE()
    {
      return false;
    }

    @Override
    public final boolean isLET_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isLIST_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isLONG_INT()
    {
      return false;
    }

    @Override
    public final boolean isLOST_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isLOUDNESS_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isMESSAGE_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isMESSY_ASSIGN_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isMINUS_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isNET_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isNEW_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isON_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isOP_ASSIGN_SYMBOL()
    {
      return false;
    }

    /**
     * Besides isSTAR_SYMBOL, this is the only predicate here that answers true, so a star token
     * matches both its own kind and the operation group. A caller that tests isOPERATION_SYMBOL
     * before the specific kinds sends a star down the operation branch, so the order of those
     * tests decides which handling it gets.
     */
    @Override
    public final boolean isOPERATION_SYMBOL()
    {
      return true;
    }

    @Override
    public final boolean isOR_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isPAUSE_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isPLUS_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isPUBLIC_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isQUESTION_MARK_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isREPEAT_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isRIGHT_CURLY()
    {
      return false;
    }

    @Override
    public final boolean isRIGHT_ROUND()
    {
      return false;
    }

    @Override
    public final boolean isRIGHT_SQUARE()
    {
      return false;
    }

    @Override
    public final boolean isRIGHT_TRIANGLE()
    {
      return false;
    }

    @Override
    public final boolean isSEMI_COLON_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isSERVER_KEYWORD()
    {
      return false;
    }

    /**
     * False here and true only in the slash class, so this test alone separates the two operator
     * tokens that both report an operation symbol.
     */
    @Override
    public final boolean isSLASH_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isSLOPPY_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isSTART_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isSTRING()
    {
      return false;
    }

    @Override
    public final boolean isSTRONG_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isTHEN_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isTIMER_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isTRACK_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isTRIPPLE_DOT()
    {
      return false;
    }

    @Override
    public final boolean isUNKNOWN_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isUNTIL_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isVAR_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isWEAK_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isWHILE_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isYIELD_KEYWORD()
    {
      return false;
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
     * Returns null rather than an empty array, since this token holds no elements. Callers must
     * check for null before reading a length or looping over it.
     */
    @Override
    public final BaseToken[] getArrayElements()
    {
      return null;
    }

    /**
     * The numeric, boolean and double getters all return fixed defaults for this token. A zero or
     * false here carries no meaning and cannot be told apart from a real literal whose value is
     * zero.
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
     * Always the single character "*", whatever the source position. The text is fixed by the
     * class, not copied from the input, so every star token gives an equal string.
     */
    @Override
    public final String getStringValue()
    {
      return "*";
    }

    @Override
    public final boolean getBooleanValue()
    {
      return false;
    }

    @Override
    public final double getDoubleValue()
    {
      return 0.0;
    }

    @Override
    public final String toString()
    {
      return "STAR_SYMBOL line " +lineNumber_+ "  " +characterNumber_;
    }
  }
  //--------------------------------------------------------

  public static final class SLASH_SYMBOLTokenImpl implements GJavaToken
  {
    /**
     * Final and written only by the constructor. The token is immutable, so one instance can be
     * shared without its position shifting.
     */
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * Takes the position as given, with no check, so any int, including a negative one, is kept
     * and reported back.
     */
    public SLASH_SYMBOLTokenImpl( int lineNumber,
     int characterNumber )
    {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }

    /**
     * The token's own kind. The only other predicate that answers true in this class is
     * isOPERATION_SYMBOL.
     */
    @Override
    public final boolean isSLASH_SYMBOL()
    {
      return true;
    }

    @Override
    public final boolean isACTION_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isAMPERSAND_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isAPP_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isASSIGNMENT()
    {
      return false;
    }

    @Override
    public final boolean isAT_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isBACKDROP_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isBLOCK_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isBOOLEAN()
    {
      return false;
    }

    @Override
    public final boolean isBREAK_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isBROADCAST_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isCHAR()
    {
      return false;
    }

    @Override
    public final boolean isCLICKED_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isCLIENT_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isCLONED_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isCOLON()
    {
      return false;
    }

    @Override
    public final boolean isCOMMA_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isCONSTRUCTOR_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isDELETE_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isDO_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isDOLLAR_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isDOUBLE()
    {
      return false;
    }

    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isELSE_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isERROR_VARIABLE()
    {
      return false;
    }

    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isEXSPACE_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isFAIL_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isFLAG_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isFOREVER_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isFOUND_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isFULL_STOP_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isGOTO_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isHALT_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isID()
    {
      return false;
    }

    @Override
    public final boolean isIF_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isIMPORT_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isINTEGER()
    {
      return false;
    }

    @Override
    public final boolean isKEY_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isLEFT_CURLY()
    {
      return false;
    }

    @Override
    public final boolean isLEFT_ROUND()
    {
      return false;
    }

    @Override
    public final boolean isLEFT_SQUARE()
    {
      return false;
    }

    @Override
    public final boolean isLEFT_TRIANGLE()
    {
      return false;
    }

    @Override
    public final boolean isLET_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isLIST_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isLONG_INT()
    {
      return false;
    }

    @Override
    public final boolean isLOST_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isLOUDNESS_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isMESSAGE_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isMESSY_ASSIGN_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isMINUS_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isNET_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isNEW_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isON_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isOP_ASSIGN_SYMBOL()
    {
      return false;
    }

    /**
     * Besides isSLASH_SYMBOL, this is the only predicate here that answers true. A slash therefore
     * matches both its own kind and the operation group, the same pair a star token reports, so
     * isOPERATION_SYMBOL alone cannot tell the two apart.
     */
    @Override
    public final boolean isOPERATION_SYMBOL()
    {
      return true;
    }

    @Override
    public final boolean isOR_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isPAUSE_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isPLUS_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isPUBLIC_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isQUESTION_MARK_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isREPEAT_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isRIGHT_CURLY()
    {
      return false;
    }

    @Override
    public final boolean isRIGHT_ROUND()
    {
      return false;
    }

    @Override
    public final boolean isRIGHT_SQUARE()
    {
      return false;
    }

    @Override
    public final boolean isRIGHT_TRIANGLE()
    {
      return false;
    }

    @Override
    public final boolean isSEMI_COLON_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isSERVER_KEYWORD()
    {
      return false;
    }

    /**
     * The star and slash classes exclude each other: each answers false for the other's kind, so
     * only isSTAR_SYMBOL or isSLASH_SYMBOL tells which operator was read.
     */
    @Override
    public final boolean isSTAR_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isSLOPPY_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isSTART_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isSTRING()
    {
      return false;
    }

    @Override
    public final boolean isSTRONG_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isTHEN_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isTIMER_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
    {
      return false;
    }

    @Override
    public final boolean isTRACK_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isTRIPPLE_DOT()
    {
      return false;
    }

    @Override
    public final boolean isUNKNOWN_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isUNTIL_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isVAR_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isWEAK_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isWHILE_KEYWORD()
    {
      return false;
    }

    @Override
    public final boolean isYIELD_KEYWORD()
    {
      return false;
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
     * Null, not an empty array, as in the star class. Code that walks elements has to guard
     * against null for this token.
     */
    @Override
    public final BaseToken[] getArrayElements()
    {
      return null;
    }

    /**
     * A fixed zero, like the other value getters of this class. It says nothing about the source
     * text and should not be read as a parsed number.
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
     * Always "/", fixed by the class rather than taken from the input. Two slash tokens at
     * different positions give equal strings.
     */
    @Override
    public final String getStringValue()
    {
      return "/";
    }

    @Override
    public final boolean getBooleanValue()
    {
      return false;
    }

    @Override
    public final double getDoubleValue()
    {
      return 0.0;
    }

    @Override
    public final String toString()
    {
      return "SLASH_SYMBOL line " +lineNumber_+ "  " +characterNumber_;
    }
  }

    /**
     * Token of kind CHAR. Of all the kind predicates, only isCHAR returns true, so a caller
     * testing kinds in any order finds exactly one match. All fields are final and set once in the
     * constructor, so an instance never changes after it is built.
     */
    public static final class CHARTokenImpl
         implements GJavaToken{
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        /**
         * Arguments are stored exactly as given. A null or empty value is not checked, and zero or
         * negative line and character numbers are kept unchanged. getStringValue later returns
         * this same String reference.
         */
        public CHARTokenImpl(String value, int lineNumber,
        int characterNumber){
            value_ = value;
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final boolean isOR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isGOTO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_CURLY() {
            return false;
        }

        @Override
        public final boolean isNET_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLONG_INT() {
            return false;
        }

        @Override
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isIF_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isLEFT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isYIELD_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_ROUND() {
            return false;
        }

        @Override
        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isSTRING() {
            return false;
        }

        @Override
        public final boolean isELSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLIENT_KEYWORD() {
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
        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_ROUND() {
            return false;
        }

        @Override
        public final boolean isERROR_VARIABLE() {
            return false;
        }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isINTEGER() {
            return false;
        }

        @Override
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isBLOCK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE() {
            return false;
        }

        @Override
        public final boolean isDELETE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLIST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCOLON() {
            return false;
        }

        @Override
        public final boolean isFLAG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isAPP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isON_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_CURLY() {
            return false;
        }

        @Override
        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSERVER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isHALT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTIMER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPAUSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLICKED_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTART_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFAIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTHEN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFOUND_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isNEW_KEYWORD() {
            return false;
        }

        /**
         * This is the only predicate here that answers true. Every kind method declared by
         * GJavaToken must have a body in this class, so each kind added to that interface needs a
         * matching method returning false here.
         */
        @Override
        public final boolean isCHAR() {
            return true;
        }

        @Override
        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isACTION_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        @Override
        public final boolean isSTRONG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAT_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isKEY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isVAR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRACK_KEYWORD() {
            return false;
        }

        @Override
        public final int getCharacterNumber() {
            return characterNumber_;
        }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isCLONED_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        /**
         * The typed value getters return fixed defaults (false, 0, 0.0, 0L) and never parse
         * value_. A CHAR token built with the text "7" still gives getIntValue() == 0. Its text is
         * only available through getStringValue.
         */
        @Override
        public final boolean getBooleanValue() {
            return false;
        }

        @Override
        public final int getIntValue() {
            return 0;
        }

        /**
         * The int literal 0 is widened, so this returns 0.0.
         */
        @Override
        public final double getDoubleValue() {
            return 0;
        }

        /**
         * Returns whatever was passed to the constructor, which is null if null was passed.
         */
        @Override
        public final String getStringValue() {
            return value_;
        }

        @Override
        public final int getLineNumber() {
            return lineNumber_;
        }

        @Override
        public final long getLongValue() {
            return 0L;
        }

        @Override
        public final String toString(){
            return "CHAR line " + lineNumber_ + "  " + characterNumber_;
        }

        /**
         * Returns null, not an empty array, so callers must check for null before iterating or
         * reading the length.
         */
        @Override
        public final BaseToken[] getArrayElements() {
            return null;
        }

        @Override
        public final boolean isID() {
            return false;
        }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLOST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isWEAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLET_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFOREVER_KEYWORD() {
            return false;
        }
    }

    /**
     * Holds the same fields as CHARTokenImpl and gives the same answer from every method,
     * including the same toString text. Output therefore cannot tell the two apart, and only the
     * class itself (getClass or instanceof) can. Changing a result in one class and not the other
     * makes them answer differently for the same input.
     */
    public static final class CHARTokenImpl_1
         implements GJavaToken{
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        /**
         * As in CHARTokenImpl, arguments are stored without any checks. A null value is later
         * returned as is by getStringValue, and out-of-range positions are kept.
         */
        public CHARTokenImpl_1(String value, int lineNumber,
        int characterNumber){
            value_ = value;
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final boolean isOR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isGOTO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_CURLY() {
            return false;
        }

        @Override
        public final boolean isNET_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLONG_INT() {
            return false;
        }

        @Override
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isIF_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isLEFT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isYIELD_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_ROUND() {
            return false;
        }

        @Override
        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isSTRING() {
            return false;
        }

        @Override
        public final boolean isELSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLIENT_KEYWORD() {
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
        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_ROUND() {
            return false;
        }

        @Override
        public final boolean isERROR_VARIABLE() {
            return false;
        }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isINTEGER() {
            return false;
        }

        @Override
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isBLOCK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE() {
            return false;
        }

        @Override
        public final boolean isDELETE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLIST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCOLON() {
            return false;
        }

        @Override
        public final boolean isFLAG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isAPP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isON_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_CURLY() {
            return false;
        }

        @Override
        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSERVER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isHALT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTIMER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPAUSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLICKED_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTART_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFAIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTHEN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFOUND_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isNEW_KEYWORD() {
            return false;
        }

        /**
         * As in CHARTokenImpl, this is the only kind predicate that answers true.
         */
        @Override
        public final boolean isCHAR() {
            return true;
        }

        @Override
        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isACTION_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        @Override
        public final boolean isSTRONG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAT_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isKEY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isVAR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRACK_KEYWORD() {
            return false;
        }

        @Override
        public final int getCharacterNumber() {
            return characterNumber_;
        }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isCLONED_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        /**
         * The typed getters again return constants and ignore value_, so only getStringValue
         * reflects the token's text.
         */
        @Override
        public final boolean getBooleanValue() {
            return false;
        }

        @Override
        public final int getIntValue() {
            return 0;
        }

        @Override
        public final double getDoubleValue() {
            return 0;
        }

        /**
         * Returns the exact reference given to the constructor, which may be null.
         */
        @Override
        public final String getStringValue() {
            return value_;
        }

        @Override
        public final int getLineNumber() {
            return lineNumber_;
        }

        @Override
        public final long getLongValue() {
            return 0L;
        }

        /**
         * Uses the same format as CHARTokenImpl, so a printed token does not show which of the two
         * classes produced it.
         */
        @Override
        public final String toString(){
            return "CHAR line " + lineNumber_ + "  " + characterNumber_;
        }

        /**
         * Returns null rather than an empty array, so callers must guard against null before using
         * the result.
         */
        @Override
        public final BaseToken[] getArrayElements() {
            return null;
        }

        @Override
        public final boolean isID() {
            return false;
        }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLOST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isWEAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLET_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFOREVER_KEYWORD() {
            return false;
        }
    }

    /**
     * Token for an identifier. Only the text is meaningful. The numeric, boolean and array
     * accessors return fixed defaults and never read the text.
     */
    public static final class IDTokenImpl implements GJavaToken {

        private final int lineNumber_;

        private final int characterNumber_;

        private final String value_;

        /**
         * Arguments come as value, line, character. This order differs from the field declaration
         * order, so callers must pass the position numbers last. No check is made on any argument:
         * a null value or a negative position is stored as given.
         */
        public IDTokenImpl(final String value, final int lineNumber, final int characterNumber) {
            value_ = value;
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
         * Returns null, not an empty array. Callers that walk array elements must test for null
         * before reading the length.
         */
        @Override
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * Always 0, whatever the text is. An identifier such as "x12" does not yield 12 here.
         */
        @Override
        public final int getIntValue() {
            return 0;
        }

        /**
         * Always 0, for the same reason as the int accessor. The text is never parsed.
         */
        @Override
        public final long getLongValue() {
            return 0;
        }

        /**
         * Returns the exact reference given to the constructor. If the token was built with null,
         * this returns null.
         */
        @Override
        public final String getStringValue() {
            return value_;
        }

        /**
         * Always false. An identifier spelled "true" still gives false here.
         */
        @Override
        public final boolean getBooleanValue() {
            return false;
        }

        /**
         * Always 0.0, regardless of the text.
         */
        @Override
        public final double getDoubleValue() {
            return 0D;
        }

        @Override
        public final String toString() {
            return ("ID" + " line " + lineNumber_ + "  " + characterNumber_);
        }

        /**
         * Every kind query below returns a constant. Only the identifier query answers true, so
         * exactly one kind holds for this class. Adding a kind to the interface means adding a
         * false answer here and in the other token classes.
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
        public final boolean isWEAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLONED_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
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
        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLONG_INT() {
            return false;
        }

        /**
         * The single true kind for this class. Parser checks for an identifier depend on this
         * answer.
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
        public final boolean isFLAG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFAIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFOUND_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLIST_KEYWORD() {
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
        public final boolean isRIGHT_CURLY() {
            return false;
        }

        @Override
        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isSTRONG_KEYWORD() {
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
        public final boolean isKEY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isACTION_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isGOTO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isTHEN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLIENT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSERVER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_ROUND() {
            return false;
        }

        @Override
        public final boolean isNET_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLOUDNESS_KEYWORD() {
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
        public final boolean isAPP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isERROR_VARIABLE() {
            return false;
        }

        @Override
        public final boolean isON_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRACK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDELETE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCONSTRUCTOR_KEYWORD() {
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
        public final boolean isLOST_KEYWORD() {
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
        public final boolean isHALT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isYIELD_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isASSIGNMENT() {
            return false;
        }

        @Override
        public final boolean isTIMER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBLOCK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE() {
            return false;
        }

        @Override
        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAMPERSAND_SYMBOL() {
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
        public final boolean isCOLON() {
            return false;
        }

        @Override
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTART_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPAUSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLET_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFOREVER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLICKED_KEYWORD() {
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
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSLASH_SYMBOL() {
            return false;
        }

    }

    /**
     * Token for a floating-point literal. The double is the primary value. The string and boolean
     * views are derived from it, while the int and long views are fixed at zero.
     */
    public static final class DOUBLETokenImpl implements GJavaToken {

        private final int lineNumber_;

        private final int characterNumber_;

        private final double value_;

        /**
         * Arguments come as value, line, character, matching the identifier token's constructor.
         * The double is stored as given, including NaN, infinities and negative zero.
         */
        public DOUBLETokenImpl(final double value, final int lineNumber, final int characterNumber) {
            value_ = value;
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
         * Returns null, not an empty array, like the identifier token. Callers must test for null
         * before use.
         */
        @Override
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * Always 0. The double is not truncated or rounded, so 3.7 and 1e9 both give 0 here.
         */
        @Override
        public final int getIntValue() {
            return 0;
        }

        /**
         * Always 0L. The stored double is never converted.
         */
        @Override
        public final long getLongValue() {
            return 0L;
        }

        /**
         * Built fresh on each call by the standard double-to-text conversion, so it need not match
         * the source spelling. For example, 2.5 gives "2.5", 1e10 gives "1.0E10", and 5 gives
         * "5.0".
         */
        @Override
        public final String getStringValue() {
            return String.valueOf(value_);
        }

        /**
         * True only for strictly positive values. The values 0.0, -0.0, any negative number and
         * NaN all give false, because every comparison with NaN is false. Positive infinity gives
         * true.
         */
        @Override
        public final boolean getBooleanValue() {
            if (value_ > 0D) {
                return true;
            }
            return false;
        }

        /**
         * The exact stored double, with no rounding.
         */
        @Override
        public final double getDoubleValue() {

            return value_;
        }

        @Override
        public final String toString() {
            return ("DOUBLE" + " line " + lineNumber_ + "  " + characterNumber_);
        }

        /**
         * As with the identifier token, every kind query returns a constant and only the double
         * query is true. A new kind added to the interface needs a false answer here too.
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
        public final boolean isWEAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLONED_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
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
        public final boolean isUNKNOWN_KEYWORD() {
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
        public final boolean isFLAG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFAIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFOUND_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLIST_KEYWORD() {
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
        public final boolean isRIGHT_CURLY() {
            return false;
        }

        @Override
        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isSTRONG_KEYWORD() {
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
        public final boolean isKEY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isACTION_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isGOTO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isTHEN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLIENT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSERVER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_ROUND() {
            return false;
        }

        @Override
        public final boolean isNET_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLOUDNESS_KEYWORD() {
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
        public final boolean isAPP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isERROR_VARIABLE() {
            return false;
        }

        @Override
        public final boolean isON_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRACK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDELETE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCONSTRUCTOR_KEYWORD() {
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
        public final boolean isLOST_KEYWORD() {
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
        public final boolean isHALT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isYIELD_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isASSIGNMENT() {
            return false;
        }

        @Override
        public final boolean isTIMER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBLOCK_KEYWORD() {
            return false;
        }

        /**
         * The single true kind for this class. Parser checks for a floating-point literal depend
         * on this answer.
         */
        @Override
        public final boolean isDOUBLE() {
            return true;
        }

        @Override
        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAMPERSAND_SYMBOL() {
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
        public final boolean isCOLON() {
            return false;
        }

        @Override
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTART_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPAUSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLET_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFOREVER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLICKED_KEYWORD() {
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
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSLASH_SYMBOL() {
            return false;
        }

    }

    
    /**
     * Token for a floating-point literal. It is immutable: the value and source position are fixed
     * at construction, and every is* query except isDOUBLE is false.
     */
    static final public class DOUBLETokenImpl_1 implements GJavaToken
    {
        /**
         * lineNumber and characterNumber are stored as given, with no range check.
         */
        public DOUBLETokenImpl_1(final double value, final int lineNumber, final int characterNumber)
        {
            value_ = value;
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        final public int getLineNumber()
        {
            return lineNumber_;
        }

        final public int getCharacterNumber()
        {
            return characterNumber_;
        }

        /**
         * Returns null rather than an empty array, so callers must check for null before
         * iterating.
         */
        final public org.syrabex.taltavex.runtime.BaseToken [] getArrayElements()
        {
            return null;
        }

        /**
         * Always 0, whatever the stored double. The value is not truncated or rounded here, so
         * numeric callers must go through getDoubleValue.
         */
        final public int getIntValue()
        {
            return 0;
        }

        /**
         * Like getIntValue, this gives 0 for every double, large ones included.
         */
        final public long getLongValue()
        {
            return 0;
        }

        /**
         * Uses Double's own text form, so 2 becomes "2.0" and 1e10 becomes "1.0E10". The result
         * need not match how the literal was written in the source.
         */
        final public java.lang.String getStringValue()
        {
            return String.valueOf(value_);
        }

        /**
         * True only for strictly positive values. 0.0, -0.0, negatives and NaN all give false; for
         * example, 0.5 is true and -1.0 is false.
         */
        final public boolean getBooleanValue()
        {
            if (value_>0)
                return true;
            else return false;
        }

        final public double getDoubleValue()
        {
            return value_;
        }

        final public String toString()
        {
            return "DOUBLE line "+lineNumber_+"  "+characterNumber_;
        }

        final public boolean isNEW_KEYWORD()
        {
            return false;
        }

        final public boolean isRIGHT_TRIANGLE()
        {
            return false;
        }

        final public boolean isOP_ASSIGN_SYMBOL()
        {
            return false;
        }

        final public boolean isWEAK_KEYWORD()
        {
            return false;
        }

        final public boolean isCLONED_KEYWORD()
        {
            return false;
        }

        final public boolean isRIGHT_SQUARE()
        {
            return false;
        }

        final public boolean isEXCLAMATION_MARK_SYMBOL()
        {
            return false;
        }

        final public boolean isLEFT_ROUND()
        {
            return false;
        }

        final public boolean isDOLLAR_SYMBOL()
        {
            return false;
        }

        final public boolean isUNKNOWN_KEYWORD()
        {
            return false;
        }

        final public boolean isLONG_INT()
        {
            return false;
        }

        final public boolean isID()
        {
            return false;
        }

        final public boolean isELSE_KEYWORD()
        {
            return false;
        }

        final public boolean isINTEGER()
        {
            return false;
        }

        final public boolean isFLAG_KEYWORD()
        {
            return false;
        }

        final public boolean isFAIL_KEYWORD()
        {
            return false;
        }

        final public boolean isFOUND_KEYWORD()
        {
            return false;
        }

        final public boolean isLIST_KEYWORD()
        {
            return false;
        }

        final public boolean isQUESTION_MARK_SYMBOL()
        {
            return false;
        }

        final public boolean isLEFT_CURLY()
        {
            return false;
        }

        final public boolean isVAR_KEYWORD()
        {
            return false;
        }

        final public boolean isIMPORT_KEYWORD()
        {
            return false;
        }

        final public boolean isMESSY_ASSIGN_SYMBOL()
        {
            return false;
        }

        final public boolean isRIGHT_CURLY()
        {
            return false;
        }

        final public boolean isSLOPPY_KEYWORD()
        {
            return false;
        }

        final public boolean isLEFT_SQUARE()
        {
            return false;
        }

        final public boolean isSTRONG_KEYWORD()
        {
            return false;
        }

        final public boolean isBOOLEAN()
        {
            return false;
        }

        final public boolean isOR_SYMBOL()
        {
            return false;
        }

        final public boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
            return false;
        }

        final public boolean isKEY_KEYWORD()
        {
            return false;
        }

        final public boolean isACTION_KEYWORD()
        {
            return false;
        }

        final public boolean isGOTO_KEYWORD()
        {
            return false;
        }

        final public boolean isDOUBLE_PLUS_SYMBOL()
        {
            return false;
        }

        final public boolean isTHEN_KEYWORD()
        {
            return false;
        }

        final public boolean isCLIENT_KEYWORD()
        {
            return false;
        }

        final public boolean isSERVER_KEYWORD()
        {
            return false;
        }

        final public boolean isRIGHT_ROUND()
        {
            return false;
        }

        final public boolean isNET_KEYWORD()
        {
            return false;
        }

        final public boolean isLOUDNESS_KEYWORD()
        {
            return false;
        }

        final public boolean isMINUS_SYMBOL()
        {
            return false;
        }

        final public boolean isSEMI_COLON_SYMBOL()
        {
            return false;
        }

        final public boolean isAPP_KEYWORD()
        {
            return false;
        }

        final public boolean isBREAK_KEYWORD()
        {
            return false;
        }

        final public boolean isERROR_VARIABLE()
        {
            return false;
        }

        final public boolean isON_KEYWORD()
        {
            return false;
        }

        final public boolean isTRACK_KEYWORD()
        {
            return false;
        }

        final public boolean isPLUS_SYMBOL()
        {
            return false;
        }

        final public boolean isDELETE_KEYWORD()
        {
            return false;
        }

        final public boolean isCONSTRUCTOR_KEYWORD()
        {
            return false;
        }

        final public boolean isREPEAT_KEYWORD()
        {
            return false;
        }

        final public boolean isCHAR()
        {
            return false;
        }

        final public boolean isLOST_KEYWORD()
        {
            return false;
        }

        final public boolean isIF_KEYWORD()
        {
            return false;
        }

        final public boolean isOPERATION_SYMBOL()
        {
            return false;
        }

        final public boolean isHALT_KEYWORD()
        {
            return false;
        }

        final public boolean isYIELD_KEYWORD()
        {
            return false;
        }

        final public boolean isBROADCAST_KEYWORD()
        {
            return false;
        }

        final public boolean isASSIGNMENT()
        {
            return false;
        }

        final public boolean isTIMER_KEYWORD()
        {
            return false;
        }

        final public boolean isBLOCK_KEYWORD()
        {
            return false;
        }

        /**
         * The only predicate that answers true for this token kind.
         */
        final public boolean isDOUBLE()
        {
            return true;
        }

        final public boolean isWHILE_KEYWORD()
        {
            return false;
        }

        final public boolean isPUBLIC_KEYWORD()
        {
            return false;
        }

        final public boolean isAMPERSAND_SYMBOL()
        {
            return false;
        }

        final public boolean isTRIPPLE_DOT()
        {
            return false;
        }

        final public boolean isCOMMA_SYMBOL()
        {
            return false;
        }

        final public boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
            return false;
        }

        final public boolean isDO_KEYWORD()
        {
            return false;
        }

        final public boolean isCOLON()
        {
            return false;
        }

        final public boolean isBACKDROP_KEYWORD()
        {
            return false;
        }

        final public boolean isSTART_KEYWORD()
        {
            return false;
        }

        final public boolean isPAUSE_KEYWORD()
        {
            return false;
        }

        final public boolean isLET_KEYWORD()
        {
            return false;
        }

        final public boolean isFOREVER_KEYWORD()
        {
            return false;
        }

        final public boolean isEXSPACE_KEYWORD()
        {
            return false;
        }

        final public boolean isUNTIL_KEYWORD()
        {
            return false;
        }

        final public boolean isCLICKED_KEYWORD()
        {
            return false;
        }

        final public boolean isSTRING()
        {
            return false;
        }

        final public boolean isSTAR_SYMBOL()
        {
            return false;
        }

        final public boolean isLEFT_TRIANGLE()
        {
            return false;
        }

        final public boolean isAT_SYMBOL()
        {
            return false;
        }

        final public boolean isFULL_STOP_SYMBOL()
        {
            return false;
        }

        final public boolean isMESSAGE_KEYWORD()
        {
            return false;
        }

        final public boolean isSLASH_SYMBOL()
        {
            return false;
        }

        private final double value_;
        private final int lineNumber_;
        private final int characterNumber_;
    }

    /**
     * Token for an integer literal held as a long. It is immutable like the double token, and it
     * answers true to both isLONG_INT and isINTEGER.
     */
    static final public class LONG_INTTokenImpl implements GJavaToken
    {
        /**
         * The value and position are stored as given; no range check is made on either.
         */
        public LONG_INTTokenImpl(final long value, final int lineNumber, final int characterNumber)
        {
            value_ = value;
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        final public int getLineNumber()
        {
            return lineNumber_;
        }

        final public int getCharacterNumber()
        {
            return characterNumber_;
        }

        /**
         * Returns null, as the double token does, so the result must not be iterated unchecked.
         */
        final public org.syrabex.taltavex.runtime.BaseToken [] getArrayElements()
        {
            return null;
        }

        /**
         * Narrowing to int is left to AustenUtil.longToInt; getLongValue returns the stored value
         * unchanged.
         */
        final public int getIntValue()
        {
            return AustenUtil.longToInt(value_);
        }

        final public long getLongValue()
        {
            return value_;
        }

        /**
         * Decimal text of the long, with a leading minus for negatives; for example, -42 gives
         * "-42".
         */
        final public java.lang.String getStringValue()
        {
            return String.valueOf(value_);
        }

        /**
         * True only when the value is above zero, so 0 and every negative long give false.
         */
        final public boolean getBooleanValue()
        {
            if (value_>0)
                return true;
            else return false;
        }

        /**
         * Widening a long to double keeps only 53 bits of precision. For example, 9007199254740993
         * comes back as 9007199254740992.0.
         */
        final public double getDoubleValue()
        {
            return value_;
        }

        /**
         * Reports kind and position only, in the same format as the double token, so two tokens
         * with different values print alike.
         */
        final public String toString()
        {
            return "LONG_INT line "+lineNumber_+"  "+characterNumber_;
        }

        final public boolean isNEW_KEYWORD()
        {
            return false;
        }

        final public boolean isRIGHT_TRIANGLE()
        {
            return false;
        }

        final public boolean isOP_ASSIGN_SYMBOL()
        {
            return false;
        }

        final public boolean isWEAK_KEYWORD()
        {
            return false;
        }

        final public boolean isCLONED_KEYWORD()
        {
            return false;
        }

        final public boolean isRIGHT_SQUARE()
        {
            return false;
        }

        final public boolean isEXCLAMATION_MARK_SYMBOL()
        {
            return false;
        }

        final public boolean isLEFT_ROUND()
        {
            return false;
        }

        final public boolean isDOLLAR_SYMBOL()
        {
            return false;
        }

        final public boolean isUNKNOWN_KEYWORD()
        {
            return false;
        }

        final public boolean isLONG_INT()
        {
            return true;
        }

        final public boolean isID()
        {
            return false;
        }

        final public boolean isELSE_KEYWORD()
        {
            return false;
        }

        /**
         * Both this and isLONG_INT answer true, so a check for isINTEGER also accepts long
         * literals. The double token answers true to only one predicate.
         */
        final public boolean isINTEGER()
        {
            return true;
        }

        final public boolean isFLAG_KEYWORD()
        {
            return false;
        }

        final public boolean isFAIL_KEYWORD()
        {
            return false;
        }

        final public boolean isFOUND_KEYWORD()
        {
            return false;
        }

        final public boolean isLIST_KEYWORD()
        {
            return false;
        }

        final public boolean isQUESTION_MARK_SYMBOL()
        {
            return false;
        }

        final public boolean isLEFT_CURLY()
        {
            return false;
        }

        final public boolean isVAR_KEYWORD()
        {
            return false;
        }

        final public boolean isIMPORT_KEYWORD()
        {
            return false;
        }

        final public boolean isMESSY_ASSIGN_SYMBOL()
        {
            return false;
        }

        final public boolean isRIGHT_CURLY()
        {
            return false;
        }

        final public boolean isSLOPPY_KEYWORD()
        {
            return false;
        }

        final public boolean isLEFT_SQUARE()
        {
            return false;
        }

        final public boolean isSTRONG_KEYWORD()
        {
            return false;
        }

        final public boolean isBOOLEAN()
        {
            return false;
        }

        final public boolean isOR_SYMBOL()
        {
            return false;
        }

        final public boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
            return false;
        }

        final public boolean isKEY_KEYWORD()
        {
            return false;
        }

        final public boolean isACTION_KEYWORD()
        {
            return false;
        }

        final public boolean isGOTO_KEYWORD()
        {
            return false;
        }

        final public boolean isDOUBLE_PLUS_SYMBOL()
        {
            return false;
        }

        final public boolean isTHEN_KEYWORD()
        {
            return false;
        }

        final public boolean isCLIENT_KEYWORD()
        {
            return false;
        }

        final public boolean isSERVER_KEYWORD()
        {
            return false;
        }

        final public boolean isRIGHT_ROUND()
        {
            return false;
        }

        final public boolean isNET_KEYWORD()
        {
            return false;
        }

        final public boolean isLOUDNESS_KEYWORD()
        {
            return false;
        }

        final public boolean isMINUS_SYMBOL()
        {
            return false;
        }

        final public boolean isSEMI_COLON_SYMBOL()
        {
            return false;
        }

        final public boolean isAPP_KEYWORD()
        {
            return false;
        }

        final public boolean isBREAK_KEYWORD()
        {
            return false;
        }

        final public boolean isERROR_VARIABLE()
        {
            return false;
        }

        final public boolean isON_KEYWORD()
        {
            return false;
        }

        final public boolean isTRACK_KEYWORD()
        {
            return false;
        }

        final public boolean isPLUS_SYMBOL()
        {
            return false;
        }

        final public boolean isDELETE_KEYWORD()
        {
            return false;
        }

        final public boolean isCONSTRUCTOR_KEYWORD()
        {
            return false;
        }

        final public boolean isREPEAT_KEYWORD()
        {
            return false;
        }

        final public boolean isCHAR()
        {
            return false;
        }

        final public boolean isLOST_KEYWORD()
        {
            return false;
        }

        final public boolean isIF_KEYWORD()
        {
            return false;
        }

        final public boolean isOPERATION_SYMBOL()
        {
            return false;
        }

        final public boolean isHALT_KEYWORD()
        {
            return false;
        }

        final public boolean isYIELD_KEYWORD()
        {
            return false;
        }

        final public boolean isBROADCAST_KEYWORD()
        {
            return false;
        }

        final public boolean isASSIGNMENT()
        {
            return false;
        }

        final public boolean isTIMER_KEYWORD()
        {
            return false;
        }

        final public boolean isBLOCK_KEYWORD()
        {
            return false;
        }

        final public boolean isDOUBLE()
        {
            return false;
        }

        final public boolean isWHILE_KEYWORD()
        {
            return false;
        }

        final public boolean isPUBLIC_KEYWORD()
        {
            return false;
        }

        final public boolean isAMPERSAND_SYMBOL()
        {
            return false;
        }

        final public boolean isTRIPPLE_DOT()
        {
            return false;
        }

        final public boolean isCOMMA_SYMBOL()
        {
            return false;
        }

        final public boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
            return false;
        }

        final public boolean isDO_KEYWORD()
        {
            return false;
        }

        final public boolean isCOLON()
        {
            return false;
        }

        final public boolean isBACKDROP_KEYWORD()
        {
            return false;
        }

        final public boolean isSTART_KEYWORD()
        {
            return false;
        }

        final public boolean isPAUSE_KEYWORD()
        {
            return false;
        }

        final public boolean isLET_KEYWORD()
        {
            return false;
        }

        final public boolean isFOREVER_KEYWORD()
        {
            return false;
        }

        final public boolean isEXSPACE_KEYWORD()
        {
            return false;
        }

        final public boolean isUNTIL_KEYWORD()
        {
            return false;
        }

        final public boolean isCLICKED_KEYWORD()
        {
            return false;
        }

        final public boolean isSTRING()
        {
            return false;
        }

        final public boolean isSTAR_SYMBOL()
        {
            return false;
        }

        final public boolean isLEFT_TRIANGLE()
        {
            return false;
        }

        final public boolean isAT_SYMBOL()
        {
            return false;
        }

        final public boolean isFULL_STOP_SYMBOL()
        {
            return false;
        }

        final public boolean isMESSAGE_KEYWORD()
        {
            return false;
        }

        final public boolean isSLASH_SYMBOL()
        {
            return false;
        }

        private final long value_;
        private final int lineNumber_;
        private final int characterNumber_;
    }
}
