package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holder for the token implementations. It declares no fields or methods of its own, so each
 * nested class stands alone and is built directly from a line and a character position.
 */
public final class GJavaTable implements GJavaUser
{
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

}
