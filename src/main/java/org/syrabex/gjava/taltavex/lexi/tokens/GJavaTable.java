package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.solar.general.SimpleVector;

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
}
