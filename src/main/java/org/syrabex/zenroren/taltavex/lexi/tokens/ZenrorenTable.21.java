package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

// Token implementation classes, among them the right curly brace, left round bracket and
// right round bracket. Each one stores its position and answers the token type queries
// for its own kind.
public final class ZenrorenTable
	implements ZenrorenUser
{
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
}
