package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/*
 * Token implementations for the star and slash symbols, each reporting
 * its own kind and text.
 */
public final class GJavaTable implements GJavaUser
{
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
  //--------------------------------------------------------
}
