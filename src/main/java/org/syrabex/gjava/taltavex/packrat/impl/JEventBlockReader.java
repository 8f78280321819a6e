/*
 * Parses a block from offset 0 of a column. It reads a required resolved result at rule index 17,
 * stored as sub node 0, then a LEFT_CURLY token, zero or more results at index 9 stored as sub
 * node 1, and a RIGHT_CURLY token. The braces are checked but not stored. A missing required part
 * returns -1, so build returns null; otherwise the width is passed with branch 0 and index 10 to
 * oldElement.getImprovedByOrNull.
 */
package org.syrabex.gjava.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;

public final class JEventBlockReader
                                implements GJavaPackrat.BaseReader
{
   private final GJavaPackrat basePackrat_;
   private static final int RULE_INDEX=10;

   public JEventBlockReader(GJavaPackrat basePackrat)
   {
      basePackrat_ = basePackrat;
   }

   @Override
   public final PackratElement build(GJavaPackrat.Column column, PackratElement oldElement)
   {
      final ResolvedPackratElement result;
      int rule_width = 0;
      result = new ResolvedPackratElement(); 
      rule_width = decodeJEventBlock(result, column, 0);
      if(rule_width > 0)
      {
         result.setDetails(rule_width, 0, RULE_INDEX);
         return oldElement.getImprovedByOrNull(result);
      }
      
      return null;
   }

   public final int decodeJEventBlock(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int newOffset = baseCurrentOffset;

      
      {
         // The leading part is read from the column's cache, so its stored width sets where the
         // brace must be: with a width of 3, the LEFT_CURLY is expected at offset 3.
         final ResolvedPackratElement rule = column.getResult(newOffset, 17).getResolved(); if(rule==null) return -1;
         newOffset+=rule.getWidth();
         result.addSubNode(0, rule);
      }
      
      final BasicTokensToken leftCurlyToken;
      {
         leftCurlyToken = (column.getColumnTokenWithDetails(newOffset,"JEventBlock"));
         if( !(leftCurlyToken.isLEFT_CURLY()) )
            return -1;
         
         newOffset++;            
      }
      
      
      {         
         // An empty body is allowed: if no index 9 result resolves after the LEFT_CURLY, newOffset
         // stays there and the RIGHT_CURLY must follow at once, giving a width of the leading part
         // plus 2.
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
         rightCurlyToken = (column.getColumnTokenWithDetails(newOffset,"JEventBlock"));
         // A body item that stops short of the closing brace leaves some other token here, and the
         // whole block fails.
         if( !(rightCurlyToken.isRIGHT_CURLY()) )
            return -1;
         
         newOffset++;            
      }
      
      
      
      return newOffset;
   }

   public final int zeroOrMoreSub(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int newOffset = baseCurrentOffset;
      {
         final ResolvedPackratElement rule = column.getResult(newOffset, 9).getResolved(); if(rule==null) return -1;
         newOffset+=rule.getWidth();
         result.addSubNode(1, rule);
      }
      return newOffset; 
   }
}
