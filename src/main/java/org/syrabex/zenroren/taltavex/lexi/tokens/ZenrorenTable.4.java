package org.syrabex.zenroren.taltavex.lexi.tokens;

/**
 * This table holds one nested final class per token kind shown here. Each class keeps only its
 * start position, returns constants from every value accessor, and answers true to exactly one of
 * the kind queries.
 */
public final class ZenrorenTable implements ZenrorenUser
{
   /**
    * Token implementation which represents 
    * REG_POOL_KEYWORD 
    */
   public static final class REG_POOL_KEYWORDTokenImpl
      implements ZenrorenToken
   {
      /**
       * Constructor which gets the starting line number and character number of the token.
       * 
       * @param lineNumber starting line number of the token
       * @param characterNumber starting character number of the token
       */
      public REG_POOL_KEYWORDTokenImpl(int lineNumber, int characterNumber)
      {
         // The position is stored as given with no range check. Zero or negative values pass
         // through unchanged to getLineNumber, getCharacterNumber and toString.
         lineNumber_ = lineNumber;
         // Both fields are final, so this constructor is the only place they are set. The token's
         // position cannot change after creation.
         characterNumber_ = characterNumber;
      }

      /**
       * Get the starting line number of the token.
       * 
       * @return the starting line number of the token
       */
       public final int getLineNumber()
       {
          // This returns the value given to the constructor unchanged. No numbering base is
          // applied here.
          return lineNumber_;
       }

      /**
       * Get the starting character number of the token.
       * 
       * @return the starting character number of the token
       */
       public final int getCharacterNumber()
       {
          // This returns the value given to the constructor unchanged. Whether counting starts at
          // zero or one is set by whoever builds the token.
          return characterNumber_;
       }

       /**
        * Return the elements of array token.
        * This method will always return null.
        * 
        * @return null
        */
       public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements()
       {
          // This returns null, not an empty array. A caller that walks array elements must test
          // for null first, because a keyword token has no elements and indexing the result would
          // throw.
          return null;
       }

       /**
        * Return the integer value of the token.
        * This method will always return 0.
        * 
        * @return 0
        */
       public final int getIntValue()
       {
          // The 0 is a fixed placeholder, not a parsed value. The result alone cannot show that
          // the token holds no number, so a caller should check the kind before trusting it.
          return 0;
       }

       /**
        * Return the long value of the token.
        * This method will always return 0L.
        * 
        * @return 0L
        */
       public final long getLongValue()
       {
          // The 0L is a placeholder like the int value. It would be indistinguishable from a real
          // zero if the kind were not checked first.
          return 0L;
       }

       /**
        * Return the token as a String.
        * This method will always return "regpool".
        * 
        * @return "regpool".
        */
       public final String getStringValue()
       {
          // The text is a constant of the class, so every REG_POOL_KEYWORD token reports "regpool"
          // whatever its position. The position is held only in the two fields.
          return "regpool";
       }

       /**
        * Return the boolean value of the token.
        * This method will always return false.
        * 
        * @return false
        */
       public final boolean getBooleanValue()
       {
          // The false here is a default, not a boolean value read from the input. isBOOLEAN also
          // answers false for this kind.
          return false;
       }

       /**
        * Return the double value of the token.
        * This method will always return 0.0.
        * 
        * @return 0.0
        */
       public final double getDoubleValue()
       {
          // The 0.0 is a placeholder like the other numeric accessors. This token kind carries no
          // numeric value at all.
          return 0.0;
       }

       /**
        * Return a String representation of the token.  For example: REG_POOL_KEYWORD line 44  76
        * 
        * @return String representation of the token
        */
       public final String toString()
       {
          // The string is built by concatenation with two spaces between the numbers. For line 3,
          // character 9 this gives "REG_POOL_KEYWORD line 3  9". It names the kind, not the
          // "regpool" text, so use getStringValue when the token's text is needed.
          return "REG_POOL_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
       }

      /**
       * This method can be used to determine if this token instance is an NEW_KEYWORD.
       * 
       * @return false
       */
      public final boolean isNEW_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_TRIANGLE.
       * 
       * @return false
       */
      public final boolean isRIGHT_TRIANGLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OP_ASSIGN_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOP_ASSIGN_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ROOT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isROOT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an HEX_VALUE.
       * 
       * @return false
       */
      public final boolean isHEX_VALUE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_AVR5_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_AVR5_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LOCAL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isLOCAL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_SQUARE.
       * 
       * @return false
       */
      public final boolean isRIGHT_SQUARE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_DATA.
       * 
       * @return false
       */
      public final boolean isDOT_DATA()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an EXCLAMATION_MARK_SYMBOL.
       * 
       * @return false
       */
      public final boolean isEXCLAMATION_MARK_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an GROUP_KEYWORD.
       * 
       * @return false
       */
      public final boolean isGROUP_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FUNCTION_KEYWORD.
       * 
       * @return false
       */
      public final boolean isFUNCTION_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_ROUND.
       * 
       * @return false
       */
      public final boolean isLEFT_ROUND()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOLLAR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOLLAR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LONG_INT.
       * 
       * @return false
       */
      public final boolean isLONG_INT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ID.
       * 
       * @return false
       */
      public final boolean isID()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ELSE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isELSE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an INTEGER.
       * 
       * @return false
       */
      public final boolean isINTEGER()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an QUESTION_MARK_SYMBOL.
       * 
       * @return false
       */
      public final boolean isQUESTION_MARK_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_CURLY.
       * 
       * @return false
       */
      public final boolean isLEFT_CURLY()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_6502_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_6502_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an VAR_KEYWORD.
       * 
       * @return false
       */
      public final boolean isVAR_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IMPORT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIMPORT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an MESSY_ASSIGN_SYMBOL.
       * 
       * @return false
       */
      public final boolean isMESSY_ASSIGN_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ORG_KEYWORD.
       * 
       * @return false
       */
      public final boolean isORG_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_CURLY.
       * 
       * @return false
       */
      public final boolean isRIGHT_CURLY()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_SQUARE.
       * 
       * @return false
       */
      public final boolean isLEFT_SQUARE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COLON_SYMBOL.
       * 
       * @return false
       */
      public final boolean isCOLON_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BOOLEAN.
       * 
       * @return false
       */
      public final boolean isBOOLEAN()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LOW_LEVEL_OTHER_JAVA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE_PLUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOUBLE_PLUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_ROUND.
       * 
       * @return false
       */
      public final boolean isRIGHT_ROUND()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE_MINUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOUBLE_MINUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an MINUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isMINUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SEMI_COLON_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSEMI_COLON_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BREAK_KEYWORD.
       * 
       * @return false
       */
      public final boolean isBREAK_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ON_KEYWORD.
       * 
       * @return false
       */
      public final boolean isON_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an PLUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isPLUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_SHORT.
       * 
       * @return false
       */
      public final boolean isDOT_SHORT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an REPEAT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isREPEAT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CHAR.
       * 
       * @return false
       */
      public final boolean isCHAR()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IF_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIF_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OPERATION_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOPERATION_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_BYTE.
       * 
       * @return false
       */
      public final boolean isDOT_BYTE()
        {
           // This answers false even though DOT_BYTE is declared in this same table. Each kind
           // query answers true only in the class that carries that kind's name.
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_PIC16_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_PIC16_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SUB_KEYWORD.
       * 
       * @return false
       */
      public final boolean isSUB_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isAT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ASSIGNMENT.
       * 
       * @return false
       */
      public final boolean isASSIGNMENT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an EXTERN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isEXTERN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DESIGN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDESIGN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE.
       * 
       * @return false
       */
      public final boolean isDOUBLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FOR_KEYWORD.
       * 
       * @return false
       */
      public final boolean isFOR_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an WHILE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isWHILE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AMPERSAND_SYMBOL.
       * 
       * @return false
       */
      public final boolean isAMPERSAND_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DEFINE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDEFINE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an INLINE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isINLINE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ADJUST_KEYWORD.
       * 
       * @return false
       */
      public final boolean isADJUST_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an TRIPPLE_DOT.
       * 
       * @return false
       */
      public final boolean isTRIPPLE_DOT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COMMA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isCOMMA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an TOP_LEVEL_OTHER_JAVA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DO_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDO_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STRUCT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isSTRUCT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COLON.
       * 
       * @return false
       */
      public final boolean isCOLON()
        {
           // COLON and COLON_SYMBOL are separate kinds with separate queries. Answering false here
           // says nothing about the other query, which is also false in this class.
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an HASH_SYMBOL.
       * 
       * @return false
       */
      public final boolean isHASH_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an REG_POOL_KEYWORD.
       * 
       * @return true
       */
      public final boolean isREG_POOL_KEYWORD()
        {
           // This is the only kind query in this class that answers true. A REG_POOL_KEYWORD token
           // answers false to every other kind, including its siblings DOT_BYTE and DOT_SHORT in
           // this table, so a caller may test the kinds in any order and stop at the first true
           // answer.
           return true;
        }

      /**
       * This method can be used to determine if this token instance is an BINARY_VALUE.
       * 
       * @return false
       */
      public final boolean isBINARY_VALUE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an UNTIL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isUNTIL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STRING.
       * 
       * @return false
       */
      public final boolean isSTRING()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STAR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSTAR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_TRIANGLE.
       * 
       * @return false
       */
      public final boolean isLEFT_TRIANGLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AT_SYMBOL.
       * 
       * @return false
       */
      public final boolean isAT_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FULL_STOP_SYMBOL.
       * 
       * @return false
       */
      public final boolean isFULL_STOP_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_INT.
       * 
       * @return false
       */
      public final boolean isDOT_INT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SLASH_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSLASH_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BORROW_KEYWORD.
       * 
       * @return false
       */
      public final boolean isBORROW_KEYWORD()
        {
           return false;
        }

      /**
       * Store the starting line number and character number for the token.
       */
      private final int lineNumber_;
      /**
       * With both fields final, a token holds no state beyond these two numbers. An instance can
       * be handed to many readers without copying, since nothing in the class can change it.
       */
      private final int characterNumber_;
   }

   /**
    * Token implementation which represents 
    * DOT_BYTE 
    */
   public static final class DOT_BYTETokenImpl
      implements ZenrorenToken
   {
      /**
       * Constructor which gets the starting line number and character number of the token.
       * 
       * @param lineNumber starting line number of the token
       * @param characterNumber starting character number of the token
       */
      public DOT_BYTETokenImpl(int lineNumber, int characterNumber)
      {
         // The position is stored as given with no range check. Zero or negative values pass
         // through unchanged.
         lineNumber_ = lineNumber;
         // Both fields are final and set only here, so a DOT_BYTE token keeps the position it was
         // built with.
         characterNumber_ = characterNumber;
      }

      /**
       * Get the starting line number of the token.
       * 
       * @return the starting line number of the token
       */
       public final int getLineNumber()
       {
          return lineNumber_;
       }

      /**
       * Get the starting character number of the token.
       * 
       * @return the starting character number of the token
       */
       public final int getCharacterNumber()
       {
          return characterNumber_;
       }

       /**
        * Return the elements of array token.
        * This method will always return null.
        * 
        * @return null
        */
       public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements()
       {
          // This returns null, not an empty array. A caller must check for null before reading
          // elements from a DOT_BYTE token.
          return null;
       }

       /**
        * Return the integer value of the token.
        * This method will always return 0.
        * 
        * @return 0
        */
       public final int getIntValue()
       {
          // The 0 is a fixed placeholder for a token that carries no number. It matches what
          // getLongValue and getDoubleValue return for this kind.
          return 0;
       }

       /**
        * Return the long value of the token.
        * This method will always return 0L.
        * 
        * @return 0L
        */
       public final long getLongValue()
       {
          return 0L;
       }

       /**
        * Return the token as a String.
        * This method will always return ".byte".
        * 
        * @return ".byte".
        */
       public final String getStringValue()
       {
          // The text is a constant of the class, so every DOT_BYTE token reports ".byte", leading
          // dot included, whatever its position.
          return ".byte";
       }

       /**
        * Return the boolean value of the token.
        * This method will always return false.
        * 
        * @return false
        */
       public final boolean getBooleanValue()
       {
          return false;
       }

       /**
        * Return the double value of the token.
        * This method will always return 0.0.
        * 
        * @return 0.0
        */
       public final double getDoubleValue()
       {
          return 0.0;
       }

       /**
        * Return a String representation of the token.  For example: DOT_BYTE line 44  76
        * 
        * @return String representation of the token
        */
       public final String toString()
       {
          // The string is built with two spaces between the numbers. For line 12, character 1 this
          // gives "DOT_BYTE line 12  1". It holds the kind name, not ".byte".
          return "DOT_BYTE line " + lineNumber_ + "  " + characterNumber_;
       }

      /**
       * This method can be used to determine if this token instance is an NEW_KEYWORD.
       * 
       * @return false
       */
      public final boolean isNEW_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_TRIANGLE.
       * 
       * @return false
       */
      public final boolean isRIGHT_TRIANGLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OP_ASSIGN_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOP_ASSIGN_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ROOT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isROOT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an HEX_VALUE.
       * 
       * @return false
       */
      public final boolean isHEX_VALUE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_AVR5_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_AVR5_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LOCAL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isLOCAL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_SQUARE.
       * 
       * @return false
       */
      public final boolean isRIGHT_SQUARE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_DATA.
       * 
       * @return false
       */
      public final boolean isDOT_DATA()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an EXCLAMATION_MARK_SYMBOL.
       * 
       * @return false
       */
      public final boolean isEXCLAMATION_MARK_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an GROUP_KEYWORD.
       * 
       * @return false
       */
      public final boolean isGROUP_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FUNCTION_KEYWORD.
       * 
       * @return false
       */
      public final boolean isFUNCTION_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_ROUND.
       * 
       * @return false
       */
      public final boolean isLEFT_ROUND()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOLLAR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOLLAR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LONG_INT.
       * 
       * @return false
       */
      public final boolean isLONG_INT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ID.
       * 
       * @return false
       */
      public final boolean isID()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ELSE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isELSE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an INTEGER.
       * 
       * @return false
       */
      public final boolean isINTEGER()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an QUESTION_MARK_SYMBOL.
       * 
       * @return false
       */
      public final boolean isQUESTION_MARK_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_CURLY.
       * 
       * @return false
       */
      public final boolean isLEFT_CURLY()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_6502_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_6502_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an VAR_KEYWORD.
       * 
       * @return false
       */
      public final boolean isVAR_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IMPORT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIMPORT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an MESSY_ASSIGN_SYMBOL.
       * 
       * @return false
       */
      public final boolean isMESSY_ASSIGN_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ORG_KEYWORD.
       * 
       * @return false
       */
      public final boolean isORG_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_CURLY.
       * 
       * @return false
       */
      public final boolean isRIGHT_CURLY()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_SQUARE.
       * 
       * @return false
       */
      public final boolean isLEFT_SQUARE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COLON_SYMBOL.
       * 
       * @return false
       */
      public final boolean isCOLON_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BOOLEAN.
       * 
       * @return false
       */
      public final boolean isBOOLEAN()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LOW_LEVEL_OTHER_JAVA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE_PLUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOUBLE_PLUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_ROUND.
       * 
       * @return false
       */
      public final boolean isRIGHT_ROUND()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE_MINUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOUBLE_MINUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an MINUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isMINUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SEMI_COLON_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSEMI_COLON_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BREAK_KEYWORD.
       * 
       * @return false
       */
      public final boolean isBREAK_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ON_KEYWORD.
       * 
       * @return false
       */
      public final boolean isON_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an PLUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isPLUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_SHORT.
       * 
       * @return false
       */
      public final boolean isDOT_SHORT()
        {
           // A DOT_BYTE token never reports itself as DOT_SHORT. The ".byte" and ".short" kinds
           // are told apart by this pair of answers, not by their text.
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an REPEAT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isREPEAT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CHAR.
       * 
       * @return false
       */
      public final boolean isCHAR()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IF_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIF_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OPERATION_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOPERATION_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_BYTE.
       * 
       * @return true
       */
      public final boolean isDOT_BYTE()
        {
           // This is the only kind query in this class that answers true. Every other query,
           // including isDOT_SHORT and isREG_POOL_KEYWORD, answers false, so exactly one kind is
           // reported for a DOT_BYTE token.
           return true;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_PIC16_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_PIC16_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SUB_KEYWORD.
       * 
       * @return false
       */
      public final boolean isSUB_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isAT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ASSIGNMENT.
       * 
       * @return false
       */
      public final boolean isASSIGNMENT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an EXTERN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isEXTERN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DESIGN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDESIGN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE.
       * 
       * @return false
       */
      public final boolean isDOUBLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FOR_KEYWORD.
       * 
       * @return false
       */
      public final boolean isFOR_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an WHILE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isWHILE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AMPERSAND_SYMBOL.
       * 
       * @return false
       */
      public final boolean isAMPERSAND_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DEFINE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDEFINE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an INLINE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isINLINE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ADJUST_KEYWORD.
       * 
       * @return false
       */
      public final boolean isADJUST_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an TRIPPLE_DOT.
       * 
       * @return false
       */
      public final boolean isTRIPPLE_DOT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COMMA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isCOMMA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an TOP_LEVEL_OTHER_JAVA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DO_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDO_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STRUCT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isSTRUCT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COLON.
       * 
       * @return false
       */
      public final boolean isCOLON()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an HASH_SYMBOL.
       * 
       * @return false
       */
      public final boolean isHASH_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an REG_POOL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isREG_POOL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BINARY_VALUE.
       * 
       * @return false
       */
      public final boolean isBINARY_VALUE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an UNTIL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isUNTIL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STRING.
       * 
       * @return false
       */
      public final boolean isSTRING()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STAR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSTAR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_TRIANGLE.
       * 
       * @return false
       */
      public final boolean isLEFT_TRIANGLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AT_SYMBOL.
       * 
       * @return false
       */
      public final boolean isAT_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FULL_STOP_SYMBOL.
       * 
       * @return false
       */
      public final boolean isFULL_STOP_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_INT.
       * 
       * @return false
       */
      public final boolean isDOT_INT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SLASH_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSLASH_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BORROW_KEYWORD.
       * 
       * @return false
       */
      public final boolean isBORROW_KEYWORD()
        {
           return false;
        }

      /**
       * Store the starting line number and character number for the token.
       */
      private final int lineNumber_;
      /**
       * With both fields final, a DOT_BYTE token holds no state beyond its start position.
       */
      private final int characterNumber_;
   }

   /**
    * Token implementation which represents 
    * DOT_SHORT 
    */
   public static final class DOT_SHORTTokenImpl
      implements ZenrorenToken
   {
      /**
       * Constructor which gets the starting line number and character number of the token.
       * 
       * @param lineNumber starting line number of the token
       * @param characterNumber starting character number of the token
       */
      public DOT_SHORTTokenImpl(int lineNumber, int characterNumber)
      {
         // The position is stored as given with no range check. Zero or negative values pass
         // through unchanged.
         lineNumber_ = lineNumber;
         // Both fields are final and set only here, so a DOT_SHORT token keeps the position it was
         // built with.
         characterNumber_ = characterNumber;
      }

      /**
       * Get the starting line number of the token.
       * 
       * @return the starting line number of the token
       */
       public final int getLineNumber()
       {
          return lineNumber_;
       }

      /**
       * Get the starting character number of the token.
       * 
       * @return the starting character number of the token
       */
       public final int getCharacterNumber()
       {
          return characterNumber_;
       }

       /**
        * Return the elements of array token.
        * This method will always return null.
        * 
        * @return null
        */
       public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements()
       {
          // This returns null, not an empty array. A caller must check for null before reading
          // elements from a DOT_SHORT token.
          return null;
       }

       /**
        * Return the integer value of the token.
        * This method will always return 0.
        * 
        * @return 0
        */
       public final int getIntValue()
       {
          // The 0 is a fixed placeholder for a token that carries no number. Check the kind before
          // treating it as data.
          return 0;
       }

       /**
        * Return the long value of the token.
        * This method will always return 0L.
        * 
        * @return 0L
        */
       public final long getLongValue()
       {
          return 0L;
       }

       /**
        * Return the token as a String.
        * This method will always return ".short".
        * 
        * @return ".short".
        */
       public final String getStringValue()
       {
          // The text is a constant of the class, so every DOT_SHORT token reports ".short",
          // leading dot included, whatever its position.
          return ".short";
       }

       /**
        * Return the boolean value of the token.
        * This method will always return false.
        * 
        * @return false
        */
       public final boolean getBooleanValue()
       {
          return false;
       }

       /**
        * Return the double value of the token.
        * This method will always return 0.0.
        * 
        * @return 0.0
        */
       public final double getDoubleValue()
       {
          return 0.0;
       }

       /**
        * Return a String representation of the token.  For example: DOT_SHORT line 44  76
        * 
        * @return String representation of the token
        */
       public final String toString()
       {
          // The string is built with two spaces between the numbers. For line 7, character 20 this
          // gives "DOT_SHORT line 7  20". It holds the kind name, not ".short".
          return "DOT_SHORT line " + lineNumber_ + "  " + characterNumber_;
       }

      /**
       * This method can be used to determine if this token instance is an NEW_KEYWORD.
       * 
       * @return false
       */
      public final boolean isNEW_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_TRIANGLE.
       * 
       * @return false
       */
      public final boolean isRIGHT_TRIANGLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OP_ASSIGN_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOP_ASSIGN_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ROOT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isROOT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an HEX_VALUE.
       * 
       * @return false
       */
      public final boolean isHEX_VALUE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_AVR5_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_AVR5_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LOCAL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isLOCAL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_SQUARE.
       * 
       * @return false
       */
      public final boolean isRIGHT_SQUARE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_DATA.
       * 
       * @return false
       */
      public final boolean isDOT_DATA()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an EXCLAMATION_MARK_SYMBOL.
       * 
       * @return false
       */
      public final boolean isEXCLAMATION_MARK_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an GROUP_KEYWORD.
       * 
       * @return false
       */
      public final boolean isGROUP_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FUNCTION_KEYWORD.
       * 
       * @return false
       */
      public final boolean isFUNCTION_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_ROUND.
       * 
       * @return false
       */
      public final boolean isLEFT_ROUND()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOLLAR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOLLAR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LONG_INT.
       * 
       * @return false
       */
      public final boolean isLONG_INT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ID.
       * 
       * @return false
       */
      public final boolean isID()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ELSE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isELSE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an INTEGER.
       * 
       * @return false
       */
      public final boolean isINTEGER()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an QUESTION_MARK_SYMBOL.
       * 
       * @return false
       */
      public final boolean isQUESTION_MARK_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_CURLY.
       * 
       * @return false
       */
      public final boolean isLEFT_CURLY()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_6502_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_6502_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an VAR_KEYWORD.
       * 
       * @return false
       */
      public final boolean isVAR_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IMPORT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIMPORT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an MESSY_ASSIGN_SYMBOL.
       * 
       * @return false
       */
      public final boolean isMESSY_ASSIGN_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ORG_KEYWORD.
       * 
       * @return false
       */
      public final boolean isORG_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_CURLY.
       * 
       * @return false
       */
      public final boolean isRIGHT_CURLY()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_SQUARE.
       * 
       * @return false
       */
      public final boolean isLEFT_SQUARE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COLON_SYMBOL.
       * 
       * @return false
       */
      public final boolean isCOLON_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BOOLEAN.
       * 
       * @return false
       */
      public final boolean isBOOLEAN()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LOW_LEVEL_OTHER_JAVA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE_PLUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOUBLE_PLUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an RIGHT_ROUND.
       * 
       * @return false
       */
      public final boolean isRIGHT_ROUND()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE_MINUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isDOUBLE_MINUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an MINUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isMINUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SEMI_COLON_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSEMI_COLON_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BREAK_KEYWORD.
       * 
       * @return false
       */
      public final boolean isBREAK_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ON_KEYWORD.
       * 
       * @return false
       */
      public final boolean isON_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an PLUS_SYMBOL.
       * 
       * @return false
       */
      public final boolean isPLUS_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_SHORT.
       * 
       * @return true
       */
      public final boolean isDOT_SHORT()
        {
           // This is the only kind query in this class that answers true. A DOT_SHORT token
           // answers false to isDOT_BYTE and to every other kind, so the two data-size kinds never
           // overlap.
           return true;
        }

      /**
       * This method can be used to determine if this token instance is an REPEAT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isREPEAT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CHAR.
       * 
       * @return false
       */
      public final boolean isCHAR()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an IF_KEYWORD.
       * 
       * @return false
       */
      public final boolean isIF_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an OPERATION_SYMBOL.
       * 
       * @return false
       */
      public final boolean isOPERATION_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_BYTE.
       * 
       * @return false
       */
      public final boolean isDOT_BYTE()
        {
           // A DOT_SHORT token never reports itself as DOT_BYTE, which mirrors the answer DOT_BYTE
           // gives to isDOT_SHORT.
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an CPU_PIC16_KEYWORD.
       * 
       * @return false
       */
      public final boolean isCPU_PIC16_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SUB_KEYWORD.
       * 
       * @return false
       */
      public final boolean isSUB_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isAT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ASSIGNMENT.
       * 
       * @return false
       */
      public final boolean isASSIGNMENT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an EXTERN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isEXTERN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DESIGN_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDESIGN_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOUBLE.
       * 
       * @return false
       */
      public final boolean isDOUBLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FOR_KEYWORD.
       * 
       * @return false
       */
      public final boolean isFOR_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an WHILE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isWHILE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AMPERSAND_SYMBOL.
       * 
       * @return false
       */
      public final boolean isAMPERSAND_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DEFINE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDEFINE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an INLINE_KEYWORD.
       * 
       * @return false
       */
      public final boolean isINLINE_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an ADJUST_KEYWORD.
       * 
       * @return false
       */
      public final boolean isADJUST_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an TRIPPLE_DOT.
       * 
       * @return false
       */
      public final boolean isTRIPPLE_DOT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COMMA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isCOMMA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an TOP_LEVEL_OTHER_JAVA_SYMBOL.
       * 
       * @return false
       */
      public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DO_KEYWORD.
       * 
       * @return false
       */
      public final boolean isDO_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STRUCT_KEYWORD.
       * 
       * @return false
       */
      public final boolean isSTRUCT_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an COLON.
       * 
       * @return false
       */
      public final boolean isCOLON()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an HASH_SYMBOL.
       * 
       * @return false
       */
      public final boolean isHASH_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an REG_POOL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isREG_POOL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BINARY_VALUE.
       * 
       * @return false
       */
      public final boolean isBINARY_VALUE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an UNTIL_KEYWORD.
       * 
       * @return false
       */
      public final boolean isUNTIL_KEYWORD()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STRING.
       * 
       * @return false
       */
      public final boolean isSTRING()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an STAR_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSTAR_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an LEFT_TRIANGLE.
       * 
       * @return false
       */
      public final boolean isLEFT_TRIANGLE()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an AT_SYMBOL.
       * 
       * @return false
       */
      public final boolean isAT_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an FULL_STOP_SYMBOL.
       * 
       * @return false
       */
      public final boolean isFULL_STOP_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an DOT_INT.
       * 
       * @return false
       */
      public final boolean isDOT_INT()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an SLASH_SYMBOL.
       * 
       * @return false
       */
      public final boolean isSLASH_SYMBOL()
        {
           return false;
        }

      /**
       * This method can be used to determine if this token instance is an BORROW_KEYWORD.
       * 
       * @return false
       */
      public final boolean isBORROW_KEYWORD()
        {
           return false;
        }

      /**
       * Store the starting line number and character number for the token.
       */
      private final int lineNumber_;
      /**
       * With both fields final, a DOT_SHORT token holds no state beyond its start position.
       */
      private final int characterNumber_;
   }
}
