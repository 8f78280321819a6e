/*
 * Parses one statement at the start of a token column by trying its statement forms in a fixed
 * order and keeping the first that matches, in packrat style. build drives that choice with a
 * single ResolvedPackratElement: it sets a mark before each form and rolls back to the mark when
 * the form fails, so only the winning form's tokens and sub-nodes remain. Each decode method walks
 * tokens from an offset and returns the offset just past what it consumed, or -1. Nested rules
 * come from the column by rule number, including this rule itself through RULE_INDEX for bodies
 * and blocks. A few forms pass what optional parts saw to later steps through flags on the column,
 * which they reset first and record on the result at the end.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

/**
 * No method writes an instance field, so all per-parse state lives on the Column and the result
 * passed into each call, never on the reader.
 */
public final class JStatementReader implements ZenrorenPackrat.BaseReader {
   private final ZenrorenPackrat basePackrat_;

   public JStatementReader(final ZenrorenPackrat basePackrat) {
      this.basePackrat_ = basePackrat;
   }

   /**
    * Rule number of statements themselves. build records it with every match, and the body, block
    * and for-loop parts request it from the column to parse nested statements. Every such nested
    * request comes after at least one token of the enclosing form has been consumed, so a
    * statement never asks for itself at its own start offset.
    */
   private final static int RULE_INDEX = 20;

   /**
    * Tries 34 forms in order, numbered 0 to 33 by the second argument of setDetails, and returns
    * at the first one whose width is positive; a width of zero counts as no match. Every decoder
    * starts at offset 0, so the offset it returns equals the number of tokens consumed. Order
    * settles ambiguous input: the if-else form is tried before the plain if, so 'if (a) x; else
    * y;' keeps its else branch instead of stopping after x.
    */
   public final PackratElement build(final ZenrorenPackrat.Column c, final PackratElement oldElement) {
      // One result object serves every attempt. Decoders return -1 midway without cleaning up, so
      // the mark and undo around each attempt are what clear a failed form's partial tokens and
      // sub-nodes before the next form starts.
      final ResolvedPackratElement result = new ResolvedPackratElement(); 

      int width = 0;

      // structDefBlock
      result.mark();
      width = decodeStructDefBlockForJStatement(result, c, 0);
      
      if (width > 0) {
         // Drops the mark but keeps everything the form added, so the result now holds exactly the
         // matched structure.
         result.removeLastMark();
         // Records the width, the form's position in this list and the rule number. Inserting or
         // reordering forms changes the position recorded for every form after it.
         result.setDetails(width, 0, RULE_INDEX );
         // Hands the match to the element previously held for this position and returns whatever
         // that call yields, which may be null. oldElement is dereferenced here, so it must be
         // non-null whenever any form matches.
         return  oldElement.getImprovedByOrNull(result);
      }
      // Rolls back whatever the failed decoder added before it returned -1, leaving the result
      // empty for the next form.
      result.undoToMark();

      // inlineRequest
      result.mark();
      width = decodeInlineRequestForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 1, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // functionDefBlock
      result.mark();
      width = decodeFunctionDefBlockForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 2, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // designBlock
      result.mark();
      width = decodeDesignBlockForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 3, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // adjustBlock
      result.mark();
      width = decodeAdjustBlockForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 4, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // subroutineDef
      result.mark();
      width = decodeSubroutineDefForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 5, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // externDesignBlock
      result.mark();
      width = decodeExternDesignBlockForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 6, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // ifElse
      result.mark();
      width = decodeIfElseForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 7, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // mIf
      result.mark();
      // Reached only when the if-else form failed, for example because no else keyword follows the
      // first nested statement.
      width = decodeIfForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 8, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // mRepeat
      result.mark();
      width = decodeRepeatForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 9, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // mWhile
      result.mark();
      width = decodeWhileForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 10, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // mForOver
      result.mark();
      width = decodeForOverForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 11, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // mForNormal
      result.mark();
      // The for-in form above needs an identifier and the in keyword right after '('; any other
      // loop header falls through to this three-part form.
      width = decodeForNormalForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 12, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // onTypeDef
      result.mark();
      width = decodeOnTypeForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 13, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // repeatUntil
      result.mark();
      // Does not compete with the repeat form at position 9: that one needs '(' right after the
      // keyword, this one needs the until keyword there.
      width = decodeRepeatUntilForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 14, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // simpleBreak
      result.mark();
      width = decodeBreakSimpleForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 15, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // localDeclaration
      result.mark();
      width = decodeLocalDeclarationForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 16, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // localDefine
      result.mark();
      width = decodeLocalDefineForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 17, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // localLabelDef
      result.mark();
      width = decodeLocalLabelDefForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 18, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // globalLabelDef
      result.mark();
      // Tried after the local label form, whose inputs all start with a prefix token, while this
      // one starts directly with an identifier followed by ':'.
      width = decodeLabelDefForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 19, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // orgDeclaration
      result.mark();
      width = decodeOrgDeclarationForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 20, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // cpu_6502
      result.mark();
      width = decodeCPU6502DeclarationForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 21, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // cpu_avr5
      result.mark();
      width = decodeCPUAVR5DeclarationForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 22, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // cpu_pic16
      result.mark();
      width = decodeCPUPIC16DeclarationForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 23, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // opAssignOperation
      result.mark();
      // Compound assignment is tried before plain assignment and before a function call, so its
      // operator token is never left over for those forms.
      width = decodeOpAssignOperationForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 24, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // byteData
      result.mark();
      width = decodeByteDataForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 25, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // shortData
      result.mark();
      width = decodeShortDataForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 26, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // intData
      result.mark();
      width = decodeIntDataForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 27, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // structData
      result.mark();
      width = decodeStructDataForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 28, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // standardAssigmment
      result.mark();
      // A bare call such as 'f(x);' fails here at the missing '=' after the first value and falls
      // through to the function call form next.
      width = decodeAssignmentForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 29, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // functionCall
      result.mark();
      width = decodeFunctionCallForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 30, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // multiLine
      result.mark();
      width = decodeMLForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 31, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // blockStatement
      result.mark();
      width = decodeBlockForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 32, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();

      // emptySemiColon
      result.mark();
      // Last resort: a lone ';' is a statement of width 1. This absorbs stray semicolons, and it
      // is also what lets an empty init part of a three-part for loop parse.
      width = decodeExtraSemiColonForJStatement(result, c, 0);
      
      if (width > 0) {
         result.removeLastMark();
         result.setDetails(width, 33, RULE_INDEX );
         return  oldElement.getImprovedByOrNull(result);
      }
      result.undoToMark();


      // No form matched at this offset.
      return null;
   }


   /**
    * Wraps the rule-18 result at this offset as sub-node 0. Its width is added to the offset, so
    * the method returns the offset just past the tokens that rule spanned.
    */
   public final int decodeStructDefBlockForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // structDefBlock
      final ResolvedPackratElement rule_0 = (c.getResult( newOffset, 18 ).getResolved());
      // The column has no resolved match for that rule here, so this form fails.
      if (rule_0 == null) return -1;
      newOffset = newOffset + rule_0.getWidth();
      result.addSubNode( 0, rule_0);


      return newOffset;

   }
   /**
    * Matches the inline keyword and then a string token, kept as base arguments 0 and 1, followed
    * by an optional ';' that is consumed but not stored.
    */
   public final int decodeInlineRequestForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "INLINE_K"
      final ZenrorenToken token_0 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_0.isINLINE_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_0);

        				 // "STR"
      final BasicTokensToken token_1 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      // Returning -1 here leaves the inline token already added; build's undoToMark removes it, as
      // it does for every partial layout a decoder leaves behind.
      if (!token_1.isSTRING()) return - 1;
      newOffset++;
      result.addBaseArgument( 1, token_1);

 				 // maybeSub
      result.mark();
      // Optional part. On failure the mark is rolled back and the offset stays where it was; on
      // success the offset moves past the part and the mark is dropped. Every maybeSub call in
      // this class follows this pattern.
      final int maybe_0 = maybeSub( result, c, newOffset );
      if (maybe_0 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_0;
           result.removeLastMark();
      }


      return newOffset;

   }
   /**
    * Accepts one ';' and returns the offset after it, or -1. It adds nothing to the result, so the
    * semicolon leaves no trace apart from the width.
    */
   public final int maybeSub(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_2 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_2.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * Same one-rule wrapper as the struct form, over rule 15. The design and adjust forms below
    * repeat it over rules 4 and 9.
    */
   public final int decodeFunctionDefBlockForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // functionDefBlock
      final ResolvedPackratElement rule_1 = (c.getResult( newOffset, 15 ).getResolved());
      if (rule_1 == null) return -1;
      newOffset = newOffset + rule_1.getWidth();
      result.addSubNode( 0, rule_1);


      return newOffset;

   }
   public final int decodeDesignBlockForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // designBlock
      final ResolvedPackratElement rule_2 = (c.getResult( newOffset, 4 ).getResolved());
      if (rule_2 == null) return -1;
      newOffset = newOffset + rule_2.getWidth();
      result.addSubNode( 0, rule_2);


      return newOffset;

   }
   public final int decodeAdjustBlockForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // adjustBlock
      final ResolvedPackratElement rule_3 = (c.getResult( newOffset, 9 ).getResolved());
      if (rule_3 == null) return -1;
      newOffset = newOffset + rule_3.getWidth();
      result.addSubNode( 0, rule_3);


      return newOffset;

   }
   /**
    * Matches the sub keyword, a name, '{', any number of nested statements and '}'. The keyword
    * and name are base arguments 0 and 1. The braces are only checked, and each nested statement
    * is added with slot 0.
    */
   public final int decodeSubroutineDefForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "SUB_KEYWORD"
      final ZenrorenToken token_3 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_3.isSUB_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_3);

      // Set only after the keyword has matched, so the hint is recorded only for input that begins
      // like a subroutine, at the offset of the expected name.
      c.setErrorHint("Reading Subroutine", newOffset);
        				 // "ID"
      final BasicTokensToken token_4 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_4.isID()) return - 1;
      newOffset++;
      result.addBaseArgument( 1, token_4);

        				 // "LEFT_CURL"
      final BasicTokensToken token_5 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_5.isLEFT_CURLY()) return - 1;
      newOffset++;

 				 // zeroOrMoreSub
      int mark_4 = newOffset;
      result.mark();
      // Zero-or-more loop. The seed value is the current offset, which is never negative, so at
      // least one pass runs. A pass that returns a larger offset advances the offset, and
      // bumpLastMark keeps that statement while moving the mark up. A failed pass returns -1,
      // rolls back to the mark and ends the loop. With 'sub f { break ; }' at offsets 0 to 5, the
      // break statement takes offsets 3 and 4 and ends at 5. The pass at '}' fails, provided no
      // form matches there, and the closing brace gives width 6.
      while (mark_4 >= 0) {
         mark_4 = zeroOrMoreSub( result, c, newOffset );
         if (mark_4 > newOffset) {
            newOffset = mark_4;
            result.bumpLastMark();
         } else {
            result.undoToMark();
         }
      }

        				 // "RIGHT_CURL"
      final BasicTokensToken token_6 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      // Without the closing brace the whole form fails, and the nested statements it had added are
      // rolled back by build.
      if (!token_6.isRIGHT_CURLY()) return - 1;
      newOffset++;


      return newOffset;

   }
   /**
    * One loop pass: the next statement at this offset, requested from the column under this same
    * rule number and added with slot 0.
    */
   public final int zeroOrMoreSub(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // jStatement
      final ResolvedPackratElement rule_7 = (c.getResult( newOffset, RULE_INDEX ).getResolved());
      if (rule_7 == null) return -1;
      newOffset = newOffset + rule_7.getWidth();
      result.addSubNode( 0, rule_7);


      return newOffset;

   }
   /**
    * Matches extern, design, two identifiers, then a string inside square brackets and an optional
    * ';'. Only the two identifiers and the string are kept, as base arguments 0, 1 and 2; the
    * keywords and brackets are checked and skipped.
    */
   public final int decodeExternDesignBlockForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "EXTERN_K"
      final ZenrorenToken token_7 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_7.isEXTERN_KEYWORD()) return - 1;
      newOffset++;

        				 // "DESIGN_K"
      final ZenrorenToken token_8 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_8.isDESIGN_KEYWORD()) return - 1;
      newOffset++;

        				 // "ID"
      final BasicTokensToken token_9 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_9.isID()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_9);

        				 // "ID"
      final BasicTokensToken token_10 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_10.isID()) return - 1;
      newOffset++;
      result.addBaseArgument( 1, token_10);

        				 // "LEFT_SQUARE"
      final ZenrorenToken token_11 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_11.isLEFT_SQUARE()) return - 1;
      newOffset++;

        				 // "STR"
      final BasicTokensToken token_12 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_12.isSTRING()) return - 1;
      newOffset++;
      result.addBaseArgument( 2, token_12);

        				 // "RIGHT_SQUARE"
      final ZenrorenToken token_13 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_13.isRIGHT_SQUARE()) return - 1;
      newOffset++;

 				 // maybeSub_1
      result.mark();
      final int maybe_8 = maybeSub_1( result, c, newOffset );
      if (maybe_8 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_8;
           result.removeLastMark();
      }


      return newOffset;

   }
   /**
    * Same optional ';' as maybeSub; each optional semicolon in this class has its own copy.
    */
   public final int maybeSub_1(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_14 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_14.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * Layout: base argument 0 is the if token, sub-node 0 the rule-11 condition, sub-node 1 the
    * then-statement and sub-node 2 the else-statement. The then-statement is a full statement, so
    * it can consume its own trailing ';' before the else keyword is checked.
    */
   public final int decodeIfElseForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "IF_K"
      final ZenrorenToken token_15 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_15.isIF_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_15);

        				 // "LEFT_ROUND"
      final BasicTokensToken token_16 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_16.isLEFT_ROUND()) return - 1;
      newOffset++;

        				 // "expression"
      final ResolvedPackratElement rule_17 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_17 == null) return -1;
      newOffset = newOffset + rule_17.getWidth();
      result.addSubNode( 0, rule_17);

        				 // "RIGHT_ROUND"
      final BasicTokensToken token_18 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_18.isRIGHT_ROUND()) return - 1;
      newOffset++;

        				 // "jStatement"
      final ResolvedPackratElement rule_19 = (c.getResult( newOffset, RULE_INDEX ).getResolved());
      if (rule_19 == null) return -1;
      newOffset = newOffset + rule_19.getWidth();
      result.addSubNode( 1, rule_19);

        				 // "ELSE_K"
      final ZenrorenToken token_20 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      // If no else follows, this form fails after having read the condition and the
      // then-statement. build rolls those back, and the plain if form then requests the same parts
      // again from the column at the same offsets.
      if (!token_20.isELSE_KEYWORD()) return - 1;
      newOffset++;

        				 // "jStatement"
      final ResolvedPackratElement rule_21 = (c.getResult( newOffset, RULE_INDEX ).getResolved());
      if (rule_21 == null) return -1;
      newOffset = newOffset + rule_21.getWidth();
      result.addSubNode( 2, rule_21);


      return newOffset;

   }
   /**
    * Same layout as the if-else form without sub-node 2: the if token as base argument 0, the
    * condition in slot 0 and the statement in slot 1.
    */
   public final int decodeIfForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "IF_K"
      final ZenrorenToken token_22 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_22.isIF_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_22);

        				 // "LEFT_ROUND"
      final BasicTokensToken token_23 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_23.isLEFT_ROUND()) return - 1;
      newOffset++;

        				 // "expression"
      final ResolvedPackratElement rule_24 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_24 == null) return -1;
      newOffset = newOffset + rule_24.getWidth();
      result.addSubNode( 0, rule_24);

        				 // "RIGHT_ROUND"
      final BasicTokensToken token_25 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_25.isRIGHT_ROUND()) return - 1;
      newOffset++;

        				 // "jStatement"
      final ResolvedPackratElement rule_26 = (c.getResult( newOffset, RULE_INDEX ).getResolved());
      if (rule_26 == null) return -1;
      newOffset = newOffset + rule_26.getWidth();
      result.addSubNode( 1, rule_26);


      return newOffset;

   }
   /**
    * The repeat keyword, then a parenthesised rule-11 value and one statement. The keyword is base
    * argument 0, the value is slot 0 and the statement slot 1.
    */
   public final int decodeRepeatForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "REPEAT_K"
      final ZenrorenToken token_27 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_27.isREPEAT_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_27);

        				 // "LEFT_ROUND"
      final BasicTokensToken token_28 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_28.isLEFT_ROUND()) return - 1;
      newOffset++;

        				 // "expression"
      final ResolvedPackratElement rule_29 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_29 == null) return -1;
      newOffset = newOffset + rule_29.getWidth();
      result.addSubNode( 0, rule_29);

        				 // "RIGHT_ROUND"
      final BasicTokensToken token_30 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_30.isRIGHT_ROUND()) return - 1;
      newOffset++;

        				 // "jStatement"
      final ResolvedPackratElement rule_31 = (c.getResult( newOffset, RULE_INDEX ).getResolved());
      if (rule_31 == null) return -1;
      newOffset = newOffset + rule_31.getWidth();
      result.addSubNode( 1, rule_31);


      return newOffset;

   }
   /**
    * Same shape and slots as the repeat form with the while keyword; the two are told apart only
    * by the position build records.
    */
   public final int decodeWhileForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "WHILE_K"
      final ZenrorenToken token_32 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_32.isWHILE_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_32);

        				 // "LEFT_ROUND"
      final BasicTokensToken token_33 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_33.isLEFT_ROUND()) return - 1;
      newOffset++;

        				 // "expression"
      final ResolvedPackratElement rule_34 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_34 == null) return -1;
      newOffset = newOffset + rule_34.getWidth();
      result.addSubNode( 0, rule_34);

        				 // "RIGHT_ROUND"
      final BasicTokensToken token_35 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_35.isRIGHT_ROUND()) return - 1;
      newOffset++;

        				 // "jStatement"
      final ResolvedPackratElement rule_36 = (c.getResult( newOffset, RULE_INDEX ).getResolved());
      if (rule_36 == null) return -1;
      newOffset = newOffset + rule_36.getWidth();
      result.addSubNode( 1, rule_36);


      return newOffset;

   }
   /**
    * for ( name in value ) statement. The for token and the loop identifier are base arguments 0
    * and 1, the value after in is sub-node 0 and the body is sub-node 1. The in keyword is checked
    * but not stored.
    */
   public final int decodeForOverForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "FOR_K"
      final ZenrorenToken token_37 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_37.isFOR_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_37);

        				 // "LEFT_ROUND"
      final BasicTokensToken token_38 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_38.isLEFT_ROUND()) return - 1;
      newOffset++;

        				 // "ID"
      final BasicTokensToken token_39 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_39.isID()) return - 1;
      newOffset++;
      result.addBaseArgument( 1, token_39);

        				 // "IN_K"
      final ZenrorenToken token_40 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_40.isIN_KEYWORD()) return - 1;
      newOffset++;

        				 // "expression"
      final ResolvedPackratElement rule_41 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_41 == null) return -1;
      newOffset = newOffset + rule_41.getWidth();
      result.addSubNode( 0, rule_41);

        				 // "RIGHT_ROUND"
      final BasicTokensToken token_42 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_42.isRIGHT_ROUND()) return - 1;
      newOffset++;

        				 // "jStatement"
      final ResolvedPackratElement rule_43 = (c.getResult( newOffset, RULE_INDEX ).getResolved());
      if (rule_43 == null) return -1;
      newOffset = newOffset + rule_43.getWidth();
      result.addSubNode( 1, rule_43);


      return newOffset;

   }
   /**
    * Reads FOR ( init? ; condition? ; step? ) statement. Each part writes its own fixed slot: init
    * 0, condition 1, step 2 and body 3. An absent part therefore adds nothing rather than shifting
    * the body to a lower slot. The first ";" may be the one that ends the init statement, and the
    * second ";" is a required token of this rule.
    */
   public final int decodeForNormalForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "FOR_K"
      final ZenrorenToken token_44 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_44.isFOR_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_44);

        				 // "LEFT_ROUND"
      final BasicTokensToken token_45 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_45.isLEFT_ROUND()) return - 1;
      newOffset++;

 				 // maybeSub_2
      result.mark();
      // The init part may be any statement. Several statement forms end by consuming an optional
      // ';' of their own, which the check below allows for.
      final int maybe_46 = maybeSub_2( result, c, newOffset );
      if (maybe_46 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_46;
           result.removeLastMark();
      }

        				 // "SEMI_COL"
      final BasicTokensToken token_47 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      // Reads the token just before the current offset. When the init part matched and its last
      // token was ';', that semicolon serves as the first separator and none is required here;
      // otherwise a ';' must come next. In 'for ( i = 0 ; i < 3 ; i += 1 )', if the init statement
      // takes 'i = 0 ;' from offset 2 to 6, token 5 is ';' and the condition starts at 6. In 'for
      // ( ; ; )' the lone ';' at 2 is itself the init statement, ending at 3.
      final BasicTokensToken prev_47 = c.getColumnTokenWithDetails(newOffset - 1, "JStatement");
      if (maybe_46 < 0 || !prev_47.isSEMI_COLON_SYMBOL()) {
         if (!token_47.isSEMI_COLON_SYMBOL()) return - 1;
         newOffset++;
      }

 				 // maybeSub_3
      result.mark();
      // The condition is a rule-11 value rather than a statement, so it does not take a ';' of its
      // own, and the separator after it is always required.
      final int maybe_48 = maybeSub_3( result, c, newOffset );
      if (maybe_48 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_48;
           result.removeLastMark();
      }

        				 // "SEMI_COL"
      final BasicTokensToken token_49 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_49.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

 				 // maybeSub_4
      result.mark();
      // The step is another full statement, so it may end with its own ';' just before ')'.
      final int maybe_50 = maybeSub_4( result, c, newOffset );
      if (maybe_50 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_50;
           result.removeLastMark();
      }

        				 // "RIGHT_ROUND"
      final BasicTokensToken token_51 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_51.isRIGHT_ROUND()) return - 1;
      newOffset++;

        				 // "jStatement"
      final ResolvedPackratElement rule_52 = (c.getResult( newOffset, RULE_INDEX ).getResolved());
      if (rule_52 == null) return -1;
      newOffset = newOffset + rule_52.getWidth();
      result.addSubNode( 3, rule_52);


      return newOffset;

   }
   /**
    * Init part of the three-part loop, placed at slot 0; when it is absent the rolled-back mark
    * leaves slot 0 empty.
    */
   public final int maybeSub_2(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // jStatement
      final ResolvedPackratElement rule_53 = (c.getResult( newOffset, RULE_INDEX ).getResolved());
      if (rule_53 == null) return -1;
      newOffset = newOffset + rule_53.getWidth();
      result.addSubNode( 0, rule_53);


      return newOffset;

   }
   public final int maybeSub_3(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // expression
      final ResolvedPackratElement rule_54 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_54 == null) return -1;
      newOffset = newOffset + rule_54.getWidth();
      result.addSubNode( 1, rule_54);


      return newOffset;

   }
   public final int maybeSub_4(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // jStatement
      final ResolvedPackratElement rule_55 = (c.getResult( newOffset, RULE_INDEX ).getResolved());
      if (rule_55 == null) return -1;
      newOffset = newOffset + rule_55.getWidth();
      result.addSubNode( 2, rule_55);


      return newOffset;

   }
   /**
    * The on keyword, a rule-11 value, then a braced list of zero or more rule-16 items. The
    * keyword is base argument 0 and the value sub-node 0, and every item is added with slot 1.
    */
   public final int decodeOnTypeForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "ON_K"
      final ZenrorenToken token_56 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_56.isON_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_56);

        				 // expression
      final ResolvedPackratElement rule_57 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_57 == null) return -1;
      newOffset = newOffset + rule_57.getWidth();
      result.addSubNode( 0, rule_57);

        				 // "LEFT_CURL"
      final BasicTokensToken token_58 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_58.isLEFT_CURLY()) return - 1;
      newOffset++;

 				 // zeroOrMoreSub_1
      int mark_59 = newOffset;
      result.mark();
      // Same zero-or-more loop as in the subroutine form, over rule-16 items instead of
      // statements; '{ }' with no items is accepted.
      while (mark_59 >= 0) {
         mark_59 = zeroOrMoreSub_1( result, c, newOffset );
         if (mark_59 > newOffset) {
            newOffset = mark_59;
            result.bumpLastMark();
         } else {
            result.undoToMark();
         }
      }

        				 // "RIGHT_CURL"
      final BasicTokensToken token_60 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_60.isRIGHT_CURLY()) return - 1;
      newOffset++;


      return newOffset;

   }
   public final int zeroOrMoreSub_1(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // statementInSwitch
      final ResolvedPackratElement rule_61 = (c.getResult( newOffset, 16 ).getResolved());
      if (rule_61 == null) return -1;
      newOffset = newOffset + rule_61.getWidth();
      result.addSubNode( 1, rule_61);


      return newOffset;

   }
   /**
    * repeat until ( value ) statement. Only the repeat token is kept as a base argument, and the
    * until keyword is checked and skipped. The value is slot 0 and the statement slot 1, the same
    * slots as the plain repeat form, which differs only in the position build records.
    */
   public final int decodeRepeatUntilForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "REPEAT_K"
      final ZenrorenToken token_62 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_62.isREPEAT_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_62);

        				 // "UNTIL_K"
      final ZenrorenToken token_63 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_63.isUNTIL_KEYWORD()) return - 1;
      newOffset++;

        				 // "LEFT_ROUND"
      final BasicTokensToken token_64 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_64.isLEFT_ROUND()) return - 1;
      newOffset++;

        				 // "expression"
      final ResolvedPackratElement rule_65 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_65 == null) return -1;
      newOffset = newOffset + rule_65.getWidth();
      result.addSubNode( 0, rule_65);

        				 // "RIGHT_ROUND"
      final BasicTokensToken token_66 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_66.isRIGHT_ROUND()) return - 1;
      newOffset++;

        				 // "jStatement"
      final ResolvedPackratElement rule_67 = (c.getResult( newOffset, RULE_INDEX ).getResolved());
      if (rule_67 == null) return -1;
      newOffset = newOffset + rule_67.getWidth();
      result.addSubNode( 1, rule_67);


      return newOffset;

   }
   /**
    * The break keyword, kept as base argument 0, with an optional ';', so the width is 1 or 2.
    */
   public final int decodeBreakSimpleForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "BREAK"
      final ZenrorenToken token_68 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_68.isBREAK_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_68);

 				 // maybeSub_5
      result.mark();
      final int maybe_69 = maybeSub_5( result, c, newOffset );
      if (maybe_69 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_69;
           result.removeLastMark();
      }


      return newOffset;

   }
   public final int maybeSub_5(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_70 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_70.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * Optional var keyword, a rule-3 type in slot 0, optional '[ ]', a name as base argument 0,
    * then either '= value' with the value in slot 1 or, only after var, nothing, and finally an
    * optional ';'. Two column flags carry what the optional parts saw to the later steps. 'int x =
    * 5;' and 'var int x;' match, while 'int x;' fails because neither choice holds.
    */
   public final int decodeLocalDeclarationForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // Reset before the optional keyword because maybeSub_6 only ever sets the flag to true; a
      // value left from an earlier attempt would otherwise let a declaration without var omit its
      // initializer.
      c.hasVarValue_ = false;
 				 // maybeSub_6
      result.mark();
      final int maybe_71 = maybeSub_6( result, c, newOffset );
      if (maybe_71 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_71;
           result.removeLastMark();
      }
      // The same reset for the array flag, done before the type and brackets because only
      // maybeSub_7 sets it.
      c.isArrayValue_ = false;

       				 // cType
      final ResolvedPackratElement rule_72 = (c.getResult( newOffset, 3 ).getResolved());
      if (rule_72 == null) return -1;
      newOffset = newOffset + rule_72.getWidth();
      result.addSubNode( 0, rule_72);

 				 // maybeSub_7
      result.mark();
      final int maybe_73 = maybeSub_7( result, c, newOffset );
      if (maybe_73 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_73;
           result.removeLastMark();
      }

        				 // "ID"
      final BasicTokensToken token_74 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_74.isID()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_74);

      // Ordered choice: the '=' initializer is tried first, and the zero-width var-only branch
      // only when the initializer failed.
      boolean found_4 = false;
      result.mark();
      if (found_4 == false) {
         final int item_75 = itemSub( result, c, newOffset );
         if (item_75 < 0) {
            result.undoToMark();
         } else {
            newOffset = item_75;
            result.removeLastMark();
            found_4 = true;
         }
      }

      result.mark();
      if (found_4 == false) {
         final int item_76 = itemSub_1( result, c, newOffset );
         if (item_76 < 0) {
            result.undoToMark();
         } else {
            newOffset = item_76;
            result.removeLastMark();
            found_4 = true;
         }
      }

      // Neither branch held: there is no initializer and no var keyword, so the declaration fails.
      if(!found_4) return -1;

 				 // maybeSub_8
      result.mark();
      final int maybe_78 = maybeSub_8( result, c, newOffset );
      if (maybe_78 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_78;
           result.removeLastMark();
      }

        // Records the array flag as general boolean 0 after every optional part has run, so it
        // tells whether '[ ]' was read in this attempt.
        result.addGeneralBoolean(0, c.isArrayValue_, true);

      return newOffset;

   }
   /**
    * Consumes the var keyword without storing it; its only trace is the column flag that the
    * choice after the name reads.
    */
   public final int maybeSub_6(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "VAR"
      final ZenrorenToken token_79 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_79.isVAR_KEYWORD()) return - 1;
      newOffset++;

      c.hasVarValue_ = true;

      return newOffset;

   }
   /**
    * Requires '[' immediately followed by ']' with nothing between, and only then sets the array
    * flag. A '[' followed by anything else makes the optional part fail and leaves the flag false.
    */
   public final int maybeSub_7(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "LEFT_SQUARE"
      final ZenrorenToken token_80 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_80.isLEFT_SQUARE()) return - 1;
      newOffset++;

        				 // "RIGHT_SQUARE"
      final ZenrorenToken token_81 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_81.isRIGHT_SQUARE()) return - 1;
      newOffset++;

      c.isArrayValue_ = true;

      return newOffset;

   }
   /**
    * '=' followed by a rule-11 value, which goes in slot 1 next to the type in slot 0.
    */
   public final int itemSub(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "ASSIGN"
      final BasicTokensToken token_82 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_82.isASSIGNMENT()) return - 1;
      newOffset++;

        				 // expression
      final ResolvedPackratElement rule_83 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_83 == null) return -1;
      newOffset = newOffset + rule_83.getWidth();
      result.addSubNode( 1, rule_83);


      return newOffset;

   }
   /**
    * Consumes no tokens and succeeds, returning the same offset, only when the var keyword was
    * seen; this is what lets 'var int x;' have no initializer.
    */
   public final int itemSub_1(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // not Constant
      boolean pass_84 = c.hasVarValue_ == true;
      if (!pass_84) return - 1;

      return newOffset;

   }
   /**
    * Optional ';' ending the declaration; without it the declaration ends right after the
    * initializer or the name.
    */
   public final int maybeSub_8(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_85 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_85.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * The define keyword as base argument 0, one or more rule-19 items separated by commas and each
    * added with slot 0, then the at keyword, a rule-11 value in slot 1 and an optional ';'.
    */
   public final int decodeLocalDefineForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "DEFINE_K"
      final ZenrorenToken token_86 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_86.isDEFINE_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_86);

      result.mark();
      // First list item. It is required, so the form fails at once when it is missing.
      int divOffset_87 = dividedPrimarySub( result, c, newOffset );
      if (divOffset_87 < 0) {
         result.undoToMark();
         return -1;
      }
      newOffset = divOffset_87;
      result.bumpLastMark();
      // Each pass needs a comma and another item, and both must succeed before the pass is kept.
      // With 'define a , b at 4', and if each item is one token, the first item ends at 2, one
      // pass ends at 4, and the next pass fails at the at keyword and is rolled back, leaving the
      // offset at 4. A trailing comma is rolled back with its failed pass and left unconsumed.
      while (divOffset_87 > 0) {
         divOffset_87 = dividedSecondarySub( result, c, newOffset );
         if (divOffset_87 >= 0) {
            divOffset_87 = dividedPrimarySub( result, c, divOffset_87 );
         }
         if (divOffset_87 >= 0) {
            newOffset = divOffset_87;
            result.bumpLastMark();
         } else {
            result.undoToMark();
         }
      }


        				 // "AT_K"
      final ZenrorenToken token_88 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      // After the list the next token must be the at keyword. A trailing comma that the loop
      // rolled back is what this check sees instead, and the form fails.
      if (!token_88.isAT_KEYWORD()) return - 1;
      newOffset++;

        				 // expression
      final ResolvedPackratElement rule_89 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_89 == null) return -1;
      newOffset = newOffset + rule_89.getWidth();
      result.addSubNode( 1, rule_89);

 				 // maybeSub_9
      result.mark();
      final int maybe_90 = maybeSub_9( result, c, newOffset );
      if (maybe_90 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_90;
           result.removeLastMark();
      }


      return newOffset;

   }
   /**
    * One rule-19 list item, added with slot 0; every item of the list uses that same slot number.
    */
   public final int dividedPrimarySub(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
      final ResolvedPackratElement rule_91 = (c.getResult( newOffset, 19 ).getResolved());
      if (rule_91 == null) return -1;
      newOffset = newOffset + rule_91.getWidth();
      result.addSubNode( 0, rule_91);


      return newOffset;

   }
   /**
    * The comma between items, consumed but not stored.
    */
   public final int dividedSecondarySub(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ","
      final BasicTokensToken token_92 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_92.isCOMMA_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   public final int maybeSub_9(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_93 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_93.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * A prefix, then a name as base argument 0, then ':'. The accepted prefixes are the local
    * keyword, ':' and '.', so 'local x:', ': x:' and '. x:' all match; no prefix is stored.
    */
   public final int decodeLocalLabelDefForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      boolean found_6 = false;
      result.mark();
      if (found_6 == false) {
         final int item_94 = itemSub_2( result, c, newOffset );
         if (item_94 < 0) {
            result.undoToMark();
         } else {
            newOffset = item_94;
            result.removeLastMark();
            found_6 = true;
         }
      }

      result.mark();
      if (found_6 == false) {
         final int item_95 = itemSub_5( result, c, newOffset );
         if (item_95 < 0) {
            result.undoToMark();
         } else {
            newOffset = item_95;
            result.removeLastMark();
            found_6 = true;
         }
      }

      if(!found_6) return -1;

        				 // "ID"
      final BasicTokensToken token_97 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_97.isID()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_97);

        				 // "COL_SYM"
      final ZenrorenToken token_98 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_98.isCOLON_SYMBOL()) return - 1;
      newOffset++;


      return newOffset;

   }
   /**
    * Inner choice between the local keyword and ':'; the outer choice in the label method adds '.'
    * as the third prefix.
    */
   public final int itemSub_2(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
      boolean found_7 = false;
      result.mark();
      if (found_7 == false) {
         final int item_99 = itemSub_3( result, c, newOffset );
         if (item_99 < 0) {
            result.undoToMark();
         } else {
            newOffset = item_99;
            result.removeLastMark();
            found_7 = true;
         }
      }

      result.mark();
      if (found_7 == false) {
         final int item_100 = itemSub_4( result, c, newOffset );
         if (item_100 < 0) {
            result.undoToMark();
         } else {
            newOffset = item_100;
            result.removeLastMark();
            found_7 = true;
         }
      }

      if(!found_7) return -1;


      return newOffset;

   }
   public final int itemSub_3(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "LOCAL_K"
      final ZenrorenToken token_101 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_101.isLOCAL_KEYWORD()) return - 1;
      newOffset++;


      return newOffset;

   }
   public final int itemSub_4(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "COL_SYM"
      final ZenrorenToken token_102 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_102.isCOLON_SYMBOL()) return - 1;
      newOffset++;


      return newOffset;

   }
   /**
    * The '.' prefix, checked only when neither the local keyword nor ':' matched.
    */
   public final int itemSub_5(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "."
      final BasicTokensToken token_103 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_103.isFULL_STOP_SYMBOL()) return - 1;
      newOffset++;


      return newOffset;

   }
   /**
    * A name followed by ':', with the name kept as base argument 0. No semicolon is read, so a ';'
    * after the label is left for the next statement.
    */
   public final int decodeLabelDefForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "ID"
      final BasicTokensToken token_104 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_104.isID()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_104);

        				 // "COL_SYM"
      final ZenrorenToken token_105 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_105.isCOLON_SYMBOL()) return - 1;
      newOffset++;


      return newOffset;

   }
   /**
    * The org keyword as base argument 0 and a rule-11 value in slot 0. Unlike most forms here it
    * takes no trailing ';', so one after it is left for the next statement, where the
    * lone-semicolon form absorbs it.
    */
   public final int decodeOrgDeclarationForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "ORG_K"
      final ZenrorenToken token_106 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_106.isORG_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_106);

        				 // expression
      final ResolvedPackratElement rule_107 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_107 == null) return -1;
      newOffset = newOffset + rule_107.getWidth();
      result.addSubNode( 0, rule_107);


      return newOffset;

   }
   /**
    * A processor keyword, kept as base argument 0, with an optional ';'. The two forms after it
    * differ only in the keyword they check, so the width is 1 or 2 in each case.
    */
   public final int decodeCPU6502DeclarationForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "CPU_6502_K"
      final ZenrorenToken token_108 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_108.isCPU_6502_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_108);

 				 // maybeSub_10
      result.mark();
      final int maybe_109 = maybeSub_10( result, c, newOffset );
      if (maybe_109 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_109;
           result.removeLastMark();
      }


      return newOffset;

   }
   public final int maybeSub_10(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_110 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_110.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * Same shape as the first processor form, with its own keyword check and an optional ';'.
    */
   public final int decodeCPUAVR5DeclarationForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "CPU_AVR5_K"
      final ZenrorenToken token_111 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_111.isCPU_AVR5_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_111);

 				 // maybeSub_11
      result.mark();
      final int maybe_112 = maybeSub_11( result, c, newOffset );
      if (maybe_112 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_112;
           result.removeLastMark();
      }


      return newOffset;

   }
   public final int maybeSub_11(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_113 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_113.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * Same shape again with its own keyword; build records which of the three matched through the
    * position it passes to setDetails.
    */
   public final int decodeCPUPIC16DeclarationForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "CPU_PIC16_K"
      final ZenrorenToken token_114 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_114.isCPU_PIC16_KEYWORD()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_114);

 				 // maybeSub_12
      result.mark();
      final int maybe_115 = maybeSub_12( result, c, newOffset );
      if (maybe_115 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_115;
           result.removeLastMark();
      }


      return newOffset;

   }
   public final int maybeSub_12(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_116 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_116.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * A rule-23 target in slot 0, the compound-assignment token as base argument 0, a rule-11 value
    * in slot 1 and an optional ';'.
    */
   public final int decodeOpAssignOperationForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "opAssignableID"
      final ResolvedPackratElement rule_117 = (c.getResult( newOffset, 23 ).getResolved());
      if (rule_117 == null) return -1;
      newOffset = newOffset + rule_117.getWidth();
      result.addSubNode( 0, rule_117);

        				 // "OP_ASSIGN"
      final ZenrorenToken token_118 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_118.isOP_ASSIGN_SYMBOL()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_118);

        				 // "expression"
      final ResolvedPackratElement rule_119 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_119 == null) return -1;
      newOffset = newOffset + rule_119.getWidth();
      result.addSubNode( 1, rule_119);

 				 // maybeSub_13
      result.mark();
      final int maybe_120 = maybeSub_13( result, c, newOffset );
      if (maybe_120 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_120;
           result.removeLastMark();
      }


      return newOffset;

   }
   public final int maybeSub_13(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_121 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_121.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * The .byte keyword as base argument 0, one or more rule-13 items separated by commas and each
    * added with slot 0, then an optional ';'. The .short and .int forms below share this shape
    * with their own keywords, and the .data form uses rule-14 items.
    */
   public final int decodeByteDataForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ".BYTE_K"
      final ZenrorenToken token_122 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_122.isDOT_BYTE()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_122);

      // First item, required. With '.byte 1 , 2 , 3 ;', and if each item is one token, the items
      // end at 2, 4 and 6. The pass at 6 fails on ';' and is undone, and the optional ';' then
      // gives width 7.
      result.mark();
      int divOffset_8 = dividedPrimarySub_1( result, c, newOffset );
      if (divOffset_8 < 0) {
         result.undoToMark();
         return -1;
      }
      newOffset = divOffset_8;
      result.bumpLastMark();
      // Runs while the last step succeeded. A failed separator or item sets the variable negative,
      // which both rolls back that pass and ends the loop.
      while (divOffset_8 > 0) {
         divOffset_8 = dividedSecondarySub_1( result, c, newOffset );
         if (divOffset_8 >= 0) {
            divOffset_8 = dividedPrimarySub_1( result, c, divOffset_8 );
         }
         if (divOffset_8 >= 0) {
            newOffset = divOffset_8;
            result.bumpLastMark();
         } else {
            result.undoToMark();
         }
      }

      // The trailing ';' is optional, so a list ending at the end of a line without one still
      // matches.
      result.mark();
      final int maybe_123 = maybeSub_14( result, c, newOffset );
      if (maybe_123 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_123;
           result.removeLastMark();
      }


      return newOffset;

   }
   /**
    * One rule-13 item, added with slot 0 like every other item in the list.
    */
   public final int dividedPrimarySub_1(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // DataItem
      final ResolvedPackratElement rule_124 = (c.getResult( newOffset, 13 ).getResolved());
      if (rule_124 == null) return -1;
      newOffset = newOffset + rule_124.getWidth();
      result.addSubNode( 0, rule_124);


      return newOffset;

   }
   public final int dividedSecondarySub_1(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ","
      final BasicTokensToken token_125 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_125.isCOMMA_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   public final int maybeSub_14(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_126 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_126.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * Same separated-list shape as the .byte form, keyed on the .short keyword and reading rule-13
    * items.
    */
   public final int decodeShortDataForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ".SHORT_K"
      final ZenrorenToken token_127 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_127.isDOT_SHORT()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_127);

      result.mark();
      int divOffset_9 = dividedPrimarySub_2( result, c, newOffset );
      if (divOffset_9 < 0) {
         result.undoToMark();
         return -1;
      }
      newOffset = divOffset_9;
      result.bumpLastMark();
      while (divOffset_9 > 0) {
         divOffset_9 = dividedSecondarySub_2( result, c, newOffset );
         if (divOffset_9 >= 0) {
            divOffset_9 = dividedPrimarySub_2( result, c, divOffset_9 );
         }
         if (divOffset_9 >= 0) {
            newOffset = divOffset_9;
            result.bumpLastMark();
         } else {
            result.undoToMark();
         }
      }

      result.mark();
      final int maybe_128 = maybeSub_15( result, c, newOffset );
      if (maybe_128 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_128;
           result.removeLastMark();
      }


      return newOffset;

   }
   public final int dividedPrimarySub_2(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // DataItem
      final ResolvedPackratElement rule_129 = (c.getResult( newOffset, 13 ).getResolved());
      if (rule_129 == null) return -1;
      newOffset = newOffset + rule_129.getWidth();
      result.addSubNode( 0, rule_129);


      return newOffset;

   }
   public final int dividedSecondarySub_2(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ","
      final BasicTokensToken token_130 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_130.isCOMMA_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   public final int maybeSub_15(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_131 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_131.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * Same shape again for the .int keyword, also over rule-13 items.
    */
   public final int decodeIntDataForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ".INT_K"
      final ZenrorenToken token_132 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_132.isDOT_INT()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_132);

      result.mark();
      int divOffset_10 = dividedPrimarySub_3( result, c, newOffset );
      if (divOffset_10 < 0) {
         result.undoToMark();
         return -1;
      }
      newOffset = divOffset_10;
      result.bumpLastMark();
      while (divOffset_10 > 0) {
         divOffset_10 = dividedSecondarySub_3( result, c, newOffset );
         if (divOffset_10 >= 0) {
            divOffset_10 = dividedPrimarySub_3( result, c, divOffset_10 );
         }
         if (divOffset_10 >= 0) {
            newOffset = divOffset_10;
            result.bumpLastMark();
         } else {
            result.undoToMark();
         }
      }

      result.mark();
      final int maybe_133 = maybeSub_16( result, c, newOffset );
      if (maybe_133 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_133;
           result.removeLastMark();
      }


      return newOffset;

   }
   public final int dividedPrimarySub_3(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // DataItem
      final ResolvedPackratElement rule_134 = (c.getResult( newOffset, 13 ).getResolved());
      if (rule_134 == null) return -1;
      newOffset = newOffset + rule_134.getWidth();
      result.addSubNode( 0, rule_134);


      return newOffset;

   }
   public final int dividedSecondarySub_3(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ","
      final BasicTokensToken token_135 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_135.isCOMMA_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   public final int maybeSub_16(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_136 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_136.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * Same separated-list shape for the .data keyword, but each item comes from rule 14 instead of
    * rule 13.
    */
   public final int decodeStructDataForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ".DATA_K"
      final ZenrorenToken token_137 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_137.isDOT_DATA()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_137);

      result.mark();
      int divOffset_11 = dividedPrimarySub_4( result, c, newOffset );
      if (divOffset_11 < 0) {
         result.undoToMark();
         return -1;
      }
      newOffset = divOffset_11;
      result.bumpLastMark();
      while (divOffset_11 > 0) {
         divOffset_11 = dividedSecondarySub_4( result, c, newOffset );
         if (divOffset_11 >= 0) {
            divOffset_11 = dividedPrimarySub_4( result, c, divOffset_11 );
         }
         if (divOffset_11 >= 0) {
            newOffset = divOffset_11;
            result.bumpLastMark();
         } else {
            result.undoToMark();
         }
      }

      result.mark();
      final int maybe_138 = maybeSub_17( result, c, newOffset );
      if (maybe_138 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_138;
           result.removeLastMark();
      }


      return newOffset;

   }
   /**
    * One rule-14 item, added with slot 0.
    */
   public final int dividedPrimarySub_4(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // StructDataItem
      final ResolvedPackratElement rule_139 = (c.getResult( newOffset, 14 ).getResolved());
      if (rule_139 == null) return -1;
      newOffset = newOffset + rule_139.getWidth();
      result.addSubNode( 0, rule_139);


      return newOffset;

   }
   public final int dividedSecondarySub_4(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ","
      final BasicTokensToken token_140 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_140.isCOMMA_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   public final int maybeSub_17(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_141 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_141.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * Two rule-11 values around '=', with the left in slot 0 and the right in slot 1, the '=' token
    * as base argument 0, then an optional ';'.
    */
   public final int decodeAssignmentForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // expression
      final ResolvedPackratElement rule_142 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_142 == null) return -1;
      newOffset = newOffset + rule_142.getWidth();
      result.addSubNode( 0, rule_142);

        				 // "ASSIGN"
      final BasicTokensToken token_143 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_143.isASSIGNMENT()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_143);

        				 // expression
      final ResolvedPackratElement rule_144 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_144 == null) return -1;
      newOffset = newOffset + rule_144.getWidth();
      result.addSubNode( 1, rule_144);

 				 // maybeSub_18
      result.mark();
      final int maybe_145 = maybeSub_18( result, c, newOffset );
      if (maybe_145 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_145;
           result.removeLastMark();
      }


      return newOffset;

   }
   public final int maybeSub_18(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_146 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_146.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   public final int decodeFunctionCallForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // Set before the optional '@' because maybeSub_19 only ever clears the flag; this also
      // discards a value left by an earlier attempt.
      c.allowCPUValue_ = true;
      // Hints are updated as parsing advances: at the start, after the name and after ')', each at
      // the current offset.
      c.setErrorHint("Reading Function Call", newOffset);
 				 // maybeSub_19
      result.mark();
      final int maybe_147 = maybeSub_19( result, c, newOffset );
      if (maybe_147 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_147;
           result.removeLastMark();
      }

 				 // maybeSub_20
      result.mark();
      // Optional receiver: a rule-11 value followed by '.', kept as sub-node 0. If the value
      // matches but no '.' follows, the prefix is rolled back and the name is read from the
      // original offset.
      final int maybe_148 = maybeSub_20( result, c, newOffset );
      if (maybe_148 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_148;
           result.removeLastMark();
      }

        				 // "ID"
      final BasicTokensToken token_149 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_149.isID()) return - 1;
      newOffset++;
      result.addBaseArgument( 0, token_149);

      c.setErrorHint("Reading Function Call name", newOffset);
        				 // "LEFT_ROUND"
      final BasicTokensToken token_150 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_150.isLEFT_ROUND()) return - 1;
      newOffset++;

 				 // maybeSub_21
      result.mark();
      // Arguments are optional, so 'f()' matches; when present each one is added with slot 1.
      final int maybe_151 = maybeSub_21( result, c, newOffset );
      if (maybe_151 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_151;
           result.removeLastMark();
      }

        				 // "RIGHT_ROUND"
      final BasicTokensToken token_152 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_152.isRIGHT_ROUND()) return - 1;
      newOffset++;

      // Negative lookahead. The probe's mark is always rolled back and its offset is never used,
      // so nothing is consumed. If a ',' follows ')', as in 'f(1), g(2)', the whole form fails.
      result.mark();
    					 // notFollowedBy(",")
      final int notSub_153 = notFollowedBySub( result, c, newOffset );
      result.undoToMark();
      // notFollowedBySub returns the offset after the comma, which is at least 1, when a comma is
      // there and -1 otherwise, so a positive value means rejection.
      if (notSub_153 > 0) {
         return -1;
      }
      c.setErrorHint("Finsished main function call", newOffset);

 				 // maybeSub_22
      result.mark();
      final int maybe_154 = maybeSub_22( result, c, newOffset );
      if (maybe_154 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_154;
           result.removeLastMark();
      }

        // Recorded after every optional part, so it tells whether '@' was read in this attempt.
        result.addGeneralBoolean(0, c.allowCPUValue_, true);

      return newOffset;

   }
   /**
    * Consumes '@' and clears the column flag; the token itself is not stored.
    */
   public final int maybeSub_19(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "AT_S"
      final BasicTokensToken token_155 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_155.isAT_SYMBOL()) return - 1;
      newOffset++;

      c.allowCPUValue_ = false;

      return newOffset;

   }
   /**
    * The receiver is a rule-11 value and must be followed by '.'; both are needed, or the whole
    * prefix is rolled back by the caller.
    */
   public final int maybeSub_20(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // maybeExpr
      final ResolvedPackratElement rule_156 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_156 == null) return -1;
      newOffset = newOffset + rule_156.getWidth();
      result.addSubNode( 0, rule_156);

        				 // "DOT"
      final BasicTokensToken token_157 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_157.isFULL_STOP_SYMBOL()) return - 1;
      newOffset++;


      return newOffset;

   }
   /**
    * A non-empty comma-separated list of rule-11 values; it returns -1 when the first value is
    * missing, so the caller treats the arguments as absent. In 'f(a,)' the pass for ',' is rolled
    * back, so the ')' check sees the comma and the call fails.
    */
   public final int maybeSub_21(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      result.mark();
      int divOffset_12 = dividedPrimarySub_5( result, c, newOffset );
      if (divOffset_12 < 0) {
         result.undoToMark();
         return -1;
      }
      newOffset = divOffset_12;
      result.bumpLastMark();
      while (divOffset_12 > 0) {
         divOffset_12 = dividedSecondarySub_5( result, c, newOffset );
         if (divOffset_12 >= 0) {
            divOffset_12 = dividedPrimarySub_5( result, c, divOffset_12 );
         }
         if (divOffset_12 >= 0) {
            newOffset = divOffset_12;
            result.bumpLastMark();
         } else {
            result.undoToMark();
         }
      }

      return newOffset;

   }
   public final int dividedPrimarySub_5(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // expression
      final ResolvedPackratElement rule_158 = (c.getResult( newOffset, 11 ).getResolved());
      if (rule_158 == null) return -1;
      newOffset = newOffset + rule_158.getWidth();
      result.addSubNode( 1, rule_158);


      return newOffset;

   }
   public final int dividedSecondarySub_5(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ","
      final BasicTokensToken token_159 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_159.isCOMMA_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * Succeeds only on a ','. Its result is used as a probe and never advances the caller's offset.
    */
   public final int notFollowedBySub(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
          				 // ","
      final BasicTokensToken token_160 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_160.isCOMMA_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   public final int maybeSub_22(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_161 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_161.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * Stores on the column the line number of the token at the start offset, sets a hint, then
    * reads rule 12 into slot 0 and takes an optional ';'. The line number is stored before rule 12
    * is requested.
    */
   public final int decodeMLForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      c.startLineValue__1_ = 0;
      c.startLineValue__1_ = c.getCurrentLineNumber(newOffset);
      c.setErrorHint("Starting reading ML", newOffset);
        				 // mlText
      final ResolvedPackratElement rule_162 = (c.getResult( newOffset, 12 ).getResolved());
      if (rule_162 == null) return -1;
      newOffset = newOffset + rule_162.getWidth();
      result.addSubNode( 0, rule_162);

 				 // maybeSub_23
      result.mark();
      final int maybe_163 = maybeSub_23( result, c, newOffset );
      if (maybe_163 < 0) {
         result.undoToMark();
      } else {
           newOffset = maybe_163;
           result.removeLastMark();
      }


      return newOffset;

   }
   public final int maybeSub_23(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_164 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_164.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;

      return newOffset;

   }
   /**
    * '{', zero or more nested statements each added with slot 0, then '}'. '{ }' gives width 2
    * with no sub-nodes.
    */
   public final int decodeBlockForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // "LEFT_CURL"
      final BasicTokensToken token_165 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_165.isLEFT_CURLY()) return - 1;
      newOffset++;

 				 // zeroOrMoreSub_2
      int mark_166 = newOffset;
      result.mark();
      // Same zero-or-more loop as in the subroutine form; it stops at the first offset where no
      // statement matches, which must then be '}'.
      while (mark_166 >= 0) {
         mark_166 = zeroOrMoreSub_2( result, c, newOffset );
         if (mark_166 > newOffset) {
            newOffset = mark_166;
            result.bumpLastMark();
         } else {
            result.undoToMark();
         }
      }

        				 // "RIGHT_CURL"
      final BasicTokensToken token_167 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_167.isRIGHT_CURLY()) return - 1;
      newOffset++;


      return newOffset;

   }
   /**
    * One block member: the next statement at this offset, requested under this rule's own number.
    */
   public final int zeroOrMoreSub_2(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // jStatement
      final ResolvedPackratElement rule_168 = (c.getResult( newOffset, RULE_INDEX ).getResolved());
      if (rule_168 == null) return -1;
      newOffset = newOffset + rule_168.getWidth();
      result.addSubNode( 0, rule_168);


      return newOffset;

   }
   /**
    * A lone ';' as a statement of width 1. It adds nothing to the result, so build records only
    * the width and position 33.
    */
   public final int decodeExtraSemiColonForJStatement(final ResolvedPackratElement result, final ZenrorenPackrat.Column c, final int baseCurrentOffset) {
      int newOffset = baseCurrentOffset;
      // start of rule

      
        				 // ";"
      final BasicTokensToken token_169 = c.getColumnTokenWithDetails(newOffset, "JStatement");
      if (!token_169.isSEMI_COLON_SYMBOL()) return - 1;
      newOffset++;


      return newOffset;

   }
}
