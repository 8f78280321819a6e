package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one immutable token class per keyword. Each instance carries only its source position; the
 * kind and the text are fixed by the class itself.
 */
public final class GJavaTable implements GJavaUser {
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

}
