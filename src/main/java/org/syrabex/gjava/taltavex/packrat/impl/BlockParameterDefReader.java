/*
 * Parses a block parameter definition from offset 0 of a column. It reads two ID tokens, stored as
 * base arguments 0 and 1, optionally followed by an ASSIGNMENT token and a resolved result at rule
 * index 8, stored as sub node 0. With only one alternative, build sets no mark; on failure it
 * returns null and drops the partly filled element. On success it records the width with branch 0
 * and index 16 and passes the element to oldElement.getImprovedByOrNull.
 */
package org.syrabex.gjava.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;

public final class BlockParameterDefReader
                                implements GJavaPackrat.BaseReader
{
   private final GJavaPackrat basePackrat_;
   private static final int RULE_INDEX=16;

   public BlockParameterDefReader(GJavaPackrat basePackrat)
   {
      basePackrat_ = basePackrat;
   }

   @Override
   public final PackratElement build(GJavaPackrat.Column column, PackratElement oldElement)
   {
      final ResolvedPackratElement result;
      int rule_width = 0;
      result = new ResolvedPackratElement(); 
      rule_width = decodeBlockParameterDef(result, column, 0);
      if(rule_width > 0)
      {
         result.setDetails(rule_width, 0, RULE_INDEX);
         return oldElement.getImprovedByOrNull(result);
      }
      
      return null;
   }

   public final int decodeBlockParameterDef(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int checkOffset;
      int newOffset = baseCurrentOffset;

      
      final BasicTokensToken typeToken;
      {
         typeToken = (column.getColumnTokenWithDetails(newOffset,"BlockParameterDef"));
         if( !(typeToken.isID()) )
            return -1;
         
         newOffset++;            
         result.addBaseArgument(0, typeToken);
      }
      
      
      final BasicTokensToken nameToken;
      {
         nameToken = (column.getColumnTokenWithDetails(newOffset,"BlockParameterDef"));
         if( !(nameToken.isID()) )
            return -1;
         
         newOffset++;            
         result.addBaseArgument(1, nameToken);
      }
      
      // optional assignment of a default value
      result.mark();
      // If the default part fails, its mark is undone and the definition still succeeds with a
      // width of 2.
      checkOffset = maybeSub(result, column, newOffset);
      if(checkOffset < 0)
         result.undoToMark();
      
      else
      {
         newOffset = checkOffset;
         result.removeLastMark();
      }
      
      
      
      return newOffset;
   }
   public final int maybeSub(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int newOffset = baseCurrentOffset;
      {
         final BasicTokensToken token = (column.getColumnTokenWithDetails(newOffset,"BlockParameterDef"));
         if( !(token.isASSIGNMENT()) )
            return -1;
         
         newOffset++;
         
         {
            // A null resolved result after the ASSIGNMENT fails the whole optional part, so an
            // ASSIGNMENT with nothing valid after it is left unconsumed.
            final ResolvedPackratElement rule = column.getResult(newOffset, 8).getResolved(); if(rule==null) return -1;
            newOffset+=rule.getWidth();
            result.addSubNode(0, rule);
         }
      }
      return newOffset; 
   }


}
