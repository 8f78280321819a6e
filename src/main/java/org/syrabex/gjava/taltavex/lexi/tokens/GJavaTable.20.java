package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * The table holds one final token class per kind. Each class implements every kind query of
 * GJavaToken, so adding a kind touches every class here.
 */
public final class GJavaTable
   implements GJavaUser
{
   
   /**
    * This token stands for the flag keyword. It keeps only its source position, because its kind
    * and text never vary.
    */
   public static final class FLAG_KEYWORDTokenImpl
   implements GJavaToken
   {
      /**
       * Positions are stored exactly as passed, with no range check, so zero or negative values
       * are kept as given.
       */
      public FLAG_KEYWORDTokenImpl(final int lineNumber, final int characterNumber)
      {
         lineNumber_ = lineNumber;
         characterNumber_ = characterNumber;
      }
      
      public final int getLineNumber() { return lineNumber_; }
      
      public final int getCharacterNumber() { return characterNumber_; }
      
      /**
       * This returns null, not an empty array, so callers that walk the elements must check for
       * null first.
       */
      public final BaseToken[] getArrayElements() { return null; }
      
      /**
       * A keyword carries no value, so the numeric and boolean getters return 0 and false. These
       * cannot be told apart from a real zero or false, so test the kind before reading them.
       */
      public final int getIntValue() { return 0; }
      
      public final long getLongValue() { return 0; }
      
      /**
       * The text is the fixed keyword spelling and is not taken from the scanned input. Every
       * FLAG_KEYWORD token reports "flag", whatever its position.
       */
      public final String getStringValue() { return "flag"; }
      
      public final boolean getBooleanValue() { return false; }
      
      public final double getDoubleValue() { return 0; }
      
      public final String toString() { return "FLAG_KEYWORD line "+lineNumber_+"  "+characterNumber_; }
      
      public final boolean isNEW_KEYWORD() { return false; }
      
      public final boolean isRIGHT_TRIANGLE() { return false; }
      
      public final boolean isOP_ASSIGN_SYMBOL() { return false; }
      
      public final boolean isWEAK_KEYWORD() { return false; }
      
      public final boolean isCLONED_KEYWORD() { return false; }
      
      public final boolean isRIGHT_SQUARE() { return false; }
      
      public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
      
      public final boolean isLEFT_ROUND() { return false; }
      
      public final boolean isDOLLAR_SYMBOL() { return false; }
      
      public final boolean isUNKNOWN_KEYWORD() { return false; }
      
      public final boolean isLONG_INT() { return false; }
      
      public final boolean isID() { return false; }
      
      public final boolean isELSE_KEYWORD() { return false; }
      
      public final boolean isINTEGER() { return false; }
      
      /**
       * This is the only kind query in this class that returns true. Every other is*() returns
       * false, so a token matches exactly one kind. A kind added to GJavaToken needs a method here
       * that returns false.
       */
      public final boolean isFLAG_KEYWORD() { return true; }
      
      public final boolean isFAIL_KEYWORD() { return false; }
      
      public final boolean isFOUND_KEYWORD() { return false; }
      
      public final boolean isLIST_KEYWORD() { return false; }
      
      public final boolean isQUESTION_MARK_SYMBOL() { return false; }
      
      public final boolean isLEFT_CURLY() { return false; }
      
      public final boolean isVAR_KEYWORD() { return false; }
      
      public final boolean isIMPORT_KEYWORD() { return false; }
      
      public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
      
      public final boolean isRIGHT_CURLY() { return false; }
      
      public final boolean isSLOPPY_KEYWORD() { return false; }
      
      public final boolean isLEFT_SQUARE() { return false; }
      
      public final boolean isSTRONG_KEYWORD() { return false; }
      
      public final boolean isBOOLEAN() { return false; }
      
      public final boolean isOR_SYMBOL() { return false; }
      
      public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
      
      public final boolean isKEY_KEYWORD() { return false; }
      
      public final boolean isACTION_KEYWORD() { return false; }
      
      public final boolean isGOTO_KEYWORD() { return false; }
      
      public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
      
      public final boolean isTHEN_KEYWORD() { return false; }
      
      public final boolean isCLIENT_KEYWORD() { return false; }
      
      public final boolean isSERVER_KEYWORD() { return false; }
      
      public final boolean isRIGHT_ROUND() { return false; }
      
      public final boolean isNET_KEYWORD() { return false; }
      
      public final boolean isLOUDNESS_KEYWORD() { return false; }
      
      public final boolean isMINUS_SYMBOL() { return false; }
      
      public final boolean isSEMI_COLON_SYMBOL() { return false; }
      
      public final boolean isAPP_KEYWORD() { return false; }
      
      public final boolean isBREAK_KEYWORD() { return false; }
      
      public final boolean isERROR_VARIABLE() { return false; }
      
      public final boolean isON_KEYWORD() { return false; }
      
      public final boolean isTRACK_KEYWORD() { return false; }
      
      public final boolean isPLUS_SYMBOL() { return false; }
      
      public final boolean isDELETE_KEYWORD() { return false; }
      
      public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
      
      public final boolean isREPEAT_KEYWORD() { return false; }
      
      public final boolean isCHAR() { return false; }
      
      public final boolean isLOST_KEYWORD() { return false; }
      
      public final boolean isIF_KEYWORD() { return false; }
      
      public final boolean isOPERATION_SYMBOL() { return false; }
      
      public final boolean isHALT_KEYWORD() { return false; }
      
      public final boolean isYIELD_KEYWORD() { return false; }
      
      public final boolean isBROADCAST_KEYWORD() { return false; }
      
      public final boolean isASSIGNMENT() { return false; }
      
      public final boolean isTIMER_KEYWORD() { return false; }
      
      public final boolean isBLOCK_KEYWORD() { return false; }
      
      public final boolean isDOUBLE() { return false; }
      
      public final boolean isWHILE_KEYWORD() { return false; }
      
      public final boolean isPUBLIC_KEYWORD() { return false; }
      
      public final boolean isAMPERSAND_SYMBOL() { return false; }
      
      public final boolean isTRIPPLE_DOT() { return false; }
      
      public final boolean isCOMMA_SYMBOL() { return false; }
      
      public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
      
      public final boolean isDO_KEYWORD() { return false; }
      
      public final boolean isCOLON() { return false; }
      
      public final boolean isBACKDROP_KEYWORD() { return false; }
      
      public final boolean isSTART_KEYWORD() { return false; }
      
      public final boolean isPAUSE_KEYWORD() { return false; }
      
      public final boolean isLET_KEYWORD() { return false; }
      
      public final boolean isFOREVER_KEYWORD() { return false; }
      
      public final boolean isEXSPACE_KEYWORD() { return false; }
      
      public final boolean isUNTIL_KEYWORD() { return false; }
      
      public final boolean isCLICKED_KEYWORD() { return false; }
      
      public final boolean isSTRING() { return false; }
      
      public final boolean isSTAR_SYMBOL() { return false; }
      
      public final boolean isLEFT_TRIANGLE() { return false; }
      
      public final boolean isAT_SYMBOL() { return false; }
      
      public final boolean isFULL_STOP_SYMBOL() { return false; }
      
      public final boolean isMESSAGE_KEYWORD() { return false; }
      
      public final boolean isSLASH_SYMBOL() { return false; }
      
      
      /**
       * Both fields are final, so a token's position cannot change after construction.
       */
      private final int lineNumber_;
      private final int characterNumber_;
      
   } 
   
   /**
    * This token stands for the clicked keyword. Like the flag token, it holds only a position and
    * answers every kind query with a constant.
    */
   public static final class CLICKED_KEYWORDTokenImpl
   implements GJavaToken
   {
      /**
       * The line and character are stored unchecked. They are the only per-instance state, since
       * the text and kind are fixed.
       */
      public CLICKED_KEYWORDTokenImpl(final int lineNumber, final int characterNumber)
      {
         lineNumber_ = lineNumber;
         characterNumber_ = characterNumber;
      }
      
      public final int getLineNumber() { return lineNumber_; }
      
      public final int getCharacterNumber() { return characterNumber_; }
      
      /**
       * This returns null rather than an empty array; check it before iterating.
       */
      public final BaseToken[] getArrayElements() { return null; }
      
      /**
       * A keyword carries no value, so the int, long, double and boolean getters return 0 or
       * false. Check the kind before trusting any of them.
       */
      public final int getIntValue() { return 0; }
      
      public final long getLongValue() { return 0; }
      
      /**
       * This is always "clicked", independent of where the token was found.
       */
      public final String getStringValue() { return "clicked"; }
      
      public final boolean getBooleanValue() { return false; }
      
      public final double getDoubleValue() { return 0; }
      
      public final String toString() { return "CLICKED_KEYWORD line "+lineNumber_+"  "+characterNumber_; }
      
      public final boolean isNEW_KEYWORD() { return false; }
      
      public final boolean isRIGHT_TRIANGLE() { return false; }
      
      public final boolean isOP_ASSIGN_SYMBOL() { return false; }
      
      public final boolean isWEAK_KEYWORD() { return false; }
      
      public final boolean isCLONED_KEYWORD() { return false; }
      
      public final boolean isRIGHT_SQUARE() { return false; }
      
      public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
      
      public final boolean isLEFT_ROUND() { return false; }
      
      public final boolean isDOLLAR_SYMBOL() { return false; }
      
      public final boolean isUNKNOWN_KEYWORD() { return false; }
      
      public final boolean isLONG_INT() { return false; }
      
      public final boolean isID() { return false; }
      
      public final boolean isELSE_KEYWORD() { return false; }
      
      public final boolean isINTEGER() { return false; }
      
      public final boolean isFLAG_KEYWORD() { return false; }
      
      public final boolean isFAIL_KEYWORD() { return false; }
      
      public final boolean isFOUND_KEYWORD() { return false; }
      
      public final boolean isLIST_KEYWORD() { return false; }
      
      public final boolean isQUESTION_MARK_SYMBOL() { return false; }
      
      public final boolean isLEFT_CURLY() { return false; }
      
      public final boolean isVAR_KEYWORD() { return false; }
      
      public final boolean isIMPORT_KEYWORD() { return false; }
      
      public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
      
      public final boolean isRIGHT_CURLY() { return false; }
      
      public final boolean isSLOPPY_KEYWORD() { return false; }
      
      public final boolean isLEFT_SQUARE() { return false; }
      
      public final boolean isSTRONG_KEYWORD() { return false; }
      
      public final boolean isBOOLEAN() { return false; }
      
      public final boolean isOR_SYMBOL() { return false; }
      
      public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
      
      public final boolean isKEY_KEYWORD() { return false; }
      
      public final boolean isACTION_KEYWORD() { return false; }
      
      public final boolean isGOTO_KEYWORD() { return false; }
      
      public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
      
      public final boolean isTHEN_KEYWORD() { return false; }
      
      public final boolean isCLIENT_KEYWORD() { return false; }
      
      public final boolean isSERVER_KEYWORD() { return false; }
      
      public final boolean isRIGHT_ROUND() { return false; }
      
      public final boolean isNET_KEYWORD() { return false; }
      
      public final boolean isLOUDNESS_KEYWORD() { return false; }
      
      public final boolean isMINUS_SYMBOL() { return false; }
      
      public final boolean isSEMI_COLON_SYMBOL() { return false; }
      
      public final boolean isAPP_KEYWORD() { return false; }
      
      public final boolean isBREAK_KEYWORD() { return false; }
      
      public final boolean isERROR_VARIABLE() { return false; }
      
      public final boolean isON_KEYWORD() { return false; }
      
      public final boolean isTRACK_KEYWORD() { return false; }
      
      public final boolean isPLUS_SYMBOL() { return false; }
      
      public final boolean isDELETE_KEYWORD() { return false; }
      
      public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
      
      public final boolean isREPEAT_KEYWORD() { return false; }
      
      public final boolean isCHAR() { return false; }
      
      public final boolean isLOST_KEYWORD() { return false; }
      
      public final boolean isIF_KEYWORD() { return false; }
      
      public final boolean isOPERATION_SYMBOL() { return false; }
      
      public final boolean isHALT_KEYWORD() { return false; }
      
      public final boolean isYIELD_KEYWORD() { return false; }
      
      public final boolean isBROADCAST_KEYWORD() { return false; }
      
      public final boolean isASSIGNMENT() { return false; }
      
      public final boolean isTIMER_KEYWORD() { return false; }
      
      public final boolean isBLOCK_KEYWORD() { return false; }
      
      public final boolean isDOUBLE() { return false; }
      
      public final boolean isWHILE_KEYWORD() { return false; }
      
      public final boolean isPUBLIC_KEYWORD() { return false; }
      
      public final boolean isAMPERSAND_SYMBOL() { return false; }
      
      public final boolean isTRIPPLE_DOT() { return false; }
      
      public final boolean isCOMMA_SYMBOL() { return false; }
      
      public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
      
      public final boolean isDO_KEYWORD() { return false; }
      
      public final boolean isCOLON() { return false; }
      
      public final boolean isBACKDROP_KEYWORD() { return false; }
      
      public final boolean isSTART_KEYWORD() { return false; }
      
      public final boolean isPAUSE_KEYWORD() { return false; }
      
      public final boolean isLET_KEYWORD() { return false; }
      
      public final boolean isFOREVER_KEYWORD() { return false; }
      
      public final boolean isEXSPACE_KEYWORD() { return false; }
      
      public final boolean isUNTIL_KEYWORD() { return false; }
      
      /**
       * This is the only kind query in this class that returns true, so a single is*() test
       * identifies the token. Any kind added to GJavaToken needs a matching method here that
       * returns false.
       */
      public final boolean isCLICKED_KEYWORD() { return true; }
      
      public final boolean isSTRING() { return false; }
      
      public final boolean isSTAR_SYMBOL() { return false; }
      
      public final boolean isLEFT_TRIANGLE() { return false; }
      
      public final boolean isAT_SYMBOL() { return false; }
      
      public final boolean isFULL_STOP_SYMBOL() { return false; }
      
      public final boolean isMESSAGE_KEYWORD() { return false; }
      
      public final boolean isSLASH_SYMBOL() { return false; }
      
      
      /**
       * Both fields are final, so a token's position cannot change after construction.
       */
      private final int lineNumber_;
      private final int characterNumber_;
      
   }
   
}
