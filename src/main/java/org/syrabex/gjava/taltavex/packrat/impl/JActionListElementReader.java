/*
 * Parses one action declaration from offset 0 of a column. It reads an ACTION_KEYWORD token and an
 * ID token, kept as base arguments 0 and 1. Next comes a round-bracketed, optional, comma
 * separated list of signature elements, then a curly-braced run of zero or more results at rule
 * index 9. Signature elements are the column's cached results at index 14, the index
 * ActionSignatureElementReader records, and are added as sub node 0; body items are added as sub
 * node 1. Brackets, braces and commas are checked but never stored, and a -1 from any required
 * token ends the parse so that build returns null.
 */
package org.syrabex.gjava.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.lexi.tokens.GJavaToken;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;

public final class JActionListElementReader
                                implements GJavaPackrat.BaseReader
{
   private final GJavaPackrat basePackrat_;
   private static final int RULE_INDEX=4;


   public JActionListElementReader(GJavaPackrat basePackrat)
   {
      basePackrat_ = basePackrat;
   }

   @Override
   public final PackratElement build(GJavaPackrat.Column column, PackratElement oldElement)
   {
      final ResolvedPackratElement result;
      int rule_width = 0;
      // The mark lets a failed declaration's partial arguments be undone before null is returned.
      result = new ResolvedPackratElement(); result.mark();
      rule_width = decodeActionDeclarationForJActionListElement(result, column, 0);
      if(rule_width > 0)
      {
         result.removeLastMark(); result.setDetails(rule_width, 0, RULE_INDEX);
         return oldElement.getImprovedByOrNull(result);
      }
      
      result.undoToMark();
      return null;
   }

   public final int decodeActionDeclarationForJActionListElement(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int checkOffset;
      int newOffset = baseCurrentOffset;

      
      final GJavaToken actionKeywordToken;
      {
         actionKeywordToken = (column.getColumnTokenWithDetails(newOffset,"JActionListElement"));
         if( !(actionKeywordToken.isACTION_KEYWORD()) )
            return -1;
         
         newOffset++;            
         result.addBaseArgument(0, actionKeywordToken);
      }
      
      
      final BasicTokensToken nameToken;
      {
         nameToken = (column.getColumnTokenWithDetails(newOffset,"JActionListElement"));
         if( !(nameToken.isID()) )
            return -1;
         
         newOffset++;            
         result.addBaseArgument(1, nameToken);
      }
      
      
      final BasicTokensToken leftRoundToken;
      {
         leftRoundToken = (column.getColumnTokenWithDetails(newOffset,"JActionListElement"));
         if( !(leftRoundToken.isLEFT_ROUND()) )
            return -1;
         
         newOffset++;            
      }
      
      // optional comma separated signature elements
      result.mark();
      // An empty list is allowed: if no signature element starts after the LEFT_ROUND token,
      // newOffset stays there and the RIGHT_ROUND check comes next.
      checkOffset = maybeSub(result, column, newOffset);
      if(checkOffset < 0)
         result.undoToMark();
      
      else
      {
         newOffset = checkOffset;
         result.removeLastMark();
      }
      
      
      final BasicTokensToken rightRoundToken;
      {
         rightRoundToken = (column.getColumnTokenWithDetails(newOffset,"JActionListElement"));
         if( !(rightRoundToken.isRIGHT_ROUND()) )
            return -1;
         
         newOffset++;            
      }
      
      
      final BasicTokensToken leftCurlyToken;
      {
         leftCurlyToken = (column.getColumnTokenWithDetails(newOffset,"JActionListElement"));
         if( !(leftCurlyToken.isLEFT_CURLY()) )
            return -1;
         
         newOffset++;            
      }
      
      
      {
         // The loop repeats until zeroOrMoreSub returns -1. Each success moves newOffset forward
         // and bumps the mark, and the last, failed try is undone.
         int repeatOffset = newOffset;
         result.mark();
         while(repeatOffset >= 0)
         {            
            repeatOffset = zeroOrMoreSub(result, column, newOffset);
            if(repeatOffset > newOffset)
            {
               newOffset = repeatOffset;
               result.bumpLastMark();
            }
            
            else
               result.undoToMark();               
         }
      }
      
      final BasicTokensToken rightCurlyToken;
      {
         rightCurlyToken = (column.getColumnTokenWithDetails(newOffset,"JActionListElement"));
         if( !(rightCurlyToken.isRIGHT_CURLY()) )
            return -1;
         
         newOffset++;            
      }
      
      
      
      return newOffset;
   }
   public final int maybeSub(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int newOffset = baseCurrentOffset;
      {
         int checkOffset;
         result.mark();
         // The first element is required within this sub, and a -1 here is what makes the caller
         // treat the list as empty.
         checkOffset = dividedPrimarySub(result, column, newOffset);
         if(checkOffset < 0)
         {
            result.undoToMark();
            return -1;
         }
         else
         {
            newOffset = checkOffset; result.bumpLastMark();
         }
         // Each round needs both a comma and another element; if either is missing, that round is
         // undone and newOffset stays after the last full element. Take elements of width 1 at
         // offsets 4 and 6, commas at 5 and 7, and nothing at 8: the sub returns 7. The trailing
         // comma then meets the RIGHT_ROUND check and the declaration fails.
         while(checkOffset > 0)
         {
            checkOffset = dividedSecondarySub(result, column, newOffset);

            if(checkOffset >= 0)
               checkOffset = dividedPrimarySub(result, column, checkOffset);

            if(checkOffset >= 0)
            {
               newOffset = checkOffset; result.bumpLastMark();
            }
            
            else
               result.undoToMark();               
         }
      }
      return newOffset; 
   }

   public final int dividedPrimarySub(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int newOffset = baseCurrentOffset;
      {
         final ResolvedPackratElement rule = column.getResult(newOffset, 14).getResolved(); if(rule==null) return -1;
         newOffset+=rule.getWidth();
         result.addSubNode(0, rule);
      }
      return newOffset; 
   }

   public final int dividedSecondarySub(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int newOffset = baseCurrentOffset;
      {
         final BasicTokensToken token = (column.getColumnTokenWithDetails(newOffset,"JActionListElement"));
         // Only the kind of token is checked; the separator adds nothing to the result.
         if( !(token.isCOMMA_SYMBOL()) )
            return -1;
         
         newOffset++;
      }
      return newOffset; 
   }


   public final int zeroOrMoreSub(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int newOffset = baseCurrentOffset;
      {
         // Body items come from the column's cache at index 9, and each stored width moves the
         // offset past the whole item.
         final ResolvedPackratElement rule = column.getResult(newOffset, 9).getResolved(); if(rule==null) return -1;
         newOffset+=rule.getWidth();
         result.addSubNode(1, rule);
      }
      return newOffset; 
   }
}
