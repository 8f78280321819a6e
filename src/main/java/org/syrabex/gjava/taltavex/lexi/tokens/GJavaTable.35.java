package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

// Token implementations for the at-sign symbol and the full stop symbol, each reporting its own kind through the token query methods.
public final class GJavaTable implements GJavaUser {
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

}
