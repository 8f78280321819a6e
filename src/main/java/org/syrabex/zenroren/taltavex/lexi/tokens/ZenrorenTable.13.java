package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;


/**
 * Holds one final static token class per keyword. Each class is fixed to a single kind, so the
 * class chosen when a token is created alone decides how it answers every is* predicate. Because
 * the classes are static, a token can be built without a ZenrorenTable instance.
 */
public final class ZenrorenTable implements ZenrorenUser {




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

}
