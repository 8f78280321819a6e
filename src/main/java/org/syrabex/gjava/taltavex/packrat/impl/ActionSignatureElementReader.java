/*
 * Parses one action signature element from offset 0 of a column by trying two alternatives in
 * order. The first is a parameter form: an optional STRING token, two ID tokens, and an optional
 * ASSIGNMENT followed by a resolved result at rule index 8. The second is a text block form made
 * of a single STRING token. build marks the shared ResolvedPackratElement before each alternative
 * and undoes to that mark when the alternative fails. Each decode and sub method takes a start
 * offset and returns the offset after what it consumed, or -1 on failure. The first alternative
 * with a positive width wins and is recorded with its branch number, 0 or 1.
 */
package org.syrabex.gjava.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;

public final class ActionSignatureElementReader
                                implements GJavaPackrat.BaseReader
{
   private final GJavaPackrat basePackrat_;
   /**
    * Index passed to setDetails for this reader's results; JActionListElementReader asks the
    * column for index 14 when it reads each signature element.
    */
   private static final int RULE_INDEX=14;


   public ActionSignatureElementReader(GJavaPackrat basePackrat)
   {
      basePackrat_ = basePackrat;
   }

   @Override
   public final PackratElement build(GJavaPackrat.Column column, PackratElement oldElement)
   {
      final ResolvedPackratElement result;
      int rule_width = 0;
      result = new ResolvedPackratElement(); result.mark();
      // Only a width above 0 counts as a match, so a zero width falls through to the next
      // alternative just like -1.
      rule_width = decodeParameterForActionSignatureElement(result, column, 0);
      if(rule_width > 0)
      {
         // Branch number 0 marks the parameter form, and 1 below marks the text block form.
         result.removeLastMark(); result.setDetails(rule_width, 0, RULE_INDEX);
         return oldElement.getImprovedByOrNull(result);
      }
      
      // decodeParameterForActionSignatureElement can add a STRING sub token before it fails, and
      // this reset drops it before the next alternative. For tokens STRING then a non-ID token,
      // the first alternative takes the STRING and fails at offset 1. The text block alternative
      // then matches the STRING alone with width 1.
      result.undoToMark();
      result.mark();
      rule_width = decodeTextBlockForActionSignatureElement(result, column, 0);
      if(rule_width > 0)
      {
         result.removeLastMark(); result.setDetails(rule_width, 1, RULE_INDEX);
         return oldElement.getImprovedByOrNull(result);
      }
      
      result.undoToMark();
      return null;
   }

   public final int decodeParameterForActionSignatureElement(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int checkOffsetAfter, checkOffset;
      int newOffset = baseCurrentOffset;

      // optional leading string token
      result.mark();
      // For tokens ID ID at offset 0 this returns -1 and parsing goes on at 0. For STRING ID ID it
      // returns 1, the two IDs are read at offsets 1 and 2, and the width is 3.
      checkOffset = maybeSub(result, column, newOffset);
      if(checkOffset < 0)
         result.undoToMark();
      
      else
      {
         newOffset = checkOffset;
         result.removeLastMark();
      }
      
      
      final BasicTokensToken idToken;
      {
         idToken = (column.getColumnTokenWithDetails(newOffset,"ActionSignatureElement"));
         if( !(idToken.isID()) )
            return -1;
         
         newOffset++;            
         result.addBaseArgument(1, idToken);
      }
      
      
      final BasicTokensToken secondIdToken;
      {
         secondIdToken = (column.getColumnTokenWithDetails(newOffset,"ActionSignatureElement"));
         if( !(secondIdToken.isID()) )
            return -1;
         
         newOffset++;            
         result.addBaseArgument(2, secondIdToken);
      }
      
      // optional assignment of a default value
      result.mark();
      // The default is all or nothing: if the ASSIGNMENT is not followed by a resolved rule 8
      // result, the mark is undone and newOffset stays just after the second ID.
      checkOffsetAfter = maybeSub_1(result, column, newOffset);
      if(checkOffsetAfter < 0)
         result.undoToMark();
      
      else
      {
         newOffset = checkOffsetAfter;
         result.removeLastMark();
      }
      
      
      
      return newOffset;
   }

   public final int maybeSub(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int newOffset = baseCurrentOffset;
      {
         final BasicTokensToken token = (column.getColumnTokenWithDetails(newOffset,"ActionSignatureElement"));
         if( !(token.isSTRING()) )
            return -1;
         
         result.addSubToken(0, token);
         newOffset++;
      }
      return newOffset;
   }
   public final int maybeSub_1(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int newOffset = baseCurrentOffset;
      {
         final BasicTokensToken token = (column.getColumnTokenWithDetails(newOffset,"ActionSignatureElement"));
         if( !(token.isASSIGNMENT()) )
            return -1;
         
         newOffset++;
         
         {
            // The rule 8 result is looked up in the column just after the ASSIGNMENT, and its
            // stored width advances newOffset, which can be more than one token.
            final ResolvedPackratElement rule = column.getResult(newOffset, 8).getResolved(); if(rule==null) return -1;
            newOffset+=rule.getWidth();
            result.addSubNode(0, rule);
         }
      }
      return newOffset; 
   }



   public final int decodeTextBlockForActionSignatureElement(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int newOffset = baseCurrentOffset;

      final BasicTokensToken stringToken;
      {
         stringToken = (column.getColumnTokenWithDetails(newOffset,"ActionSignatureElement"));
         if( !(stringToken.isSTRING()) )
            return -1;
         
         newOffset++;            
         result.addBaseArgument(0, stringToken);
      }
      return newOffset;
   }


}
