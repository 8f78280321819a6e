package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one token class for each of the CPU keywords .cpu6502, .cpuAVR5 and .cpuPIC16. The three
 * classes differ only in their fixed text, their toString label and which is... method returns
 * true. Everything else about them behaves the same.
 */
public final class ZenrorenTable implements ZenrorenUser {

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

}
