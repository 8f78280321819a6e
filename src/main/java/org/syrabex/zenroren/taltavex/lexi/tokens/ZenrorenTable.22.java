package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one immutable token class per fixed-text token kind. Each class answers true only for the
 * kind predicate that matches its own text, and OR_SYMBOL also answers true for OPERATION_SYMBOL.
 * Because every class implements the whole ZenrorenToken predicate set, adding a kind to that
 * interface means adding a method that returns false to each class here.
 */
public final class ZenrorenTable implements ZenrorenUser {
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
}
