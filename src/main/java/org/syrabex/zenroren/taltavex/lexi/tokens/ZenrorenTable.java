package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.solar.general.SimpleVector;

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
}
