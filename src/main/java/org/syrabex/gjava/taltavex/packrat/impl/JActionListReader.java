/*
 * Parses a list from offset 0 of a column. It reads zero or more results at rule index 12, stored
 * as sub node 0, followed by one or more results at index 4, the index JActionListElementReader
 * records, stored as sub node 1. Both loops take cached results from the column and advance by
 * each result's stored width. The list fails, and build returns null, when no index 4 result
 * follows the leading run, even if index 12 results were found.
 */
package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;

public final class JActionListReader
                                implements GJavaPackrat.BaseReader
{
   private final GJavaPackrat basePackrat_;
   private static final int RULE_INDEX=2;

   public JActionListReader(GJavaPackrat basePackrat)
   {
      basePackrat_ = basePackrat;
   }

   @Override
   public final PackratElement build(GJavaPackrat.Column column, PackratElement oldElement)
   {
      final ResolvedPackratElement result;
      int rule_width = 0;
      result = new ResolvedPackratElement(); 
      rule_width = decodeJActionList(result, column, 0);
      if(rule_width > 0)
      {
         result.setDetails(rule_width, 0, RULE_INDEX);
         return oldElement.getImprovedByOrNull(result);
      }
      
      return null;
   }

   public final int decodeJActionList(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int newOffset = baseCurrentOffset;

      
      {         
         // Leading run: index 12 results are taken while one resolves at the current offset,
         // stopping at the first offset without one.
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
      
      // at least one element is required
      {
         int repeatOffset;
         result.mark();
         // One element is required before the repeat loop. With no index 12 result at 0 and action
         // elements of widths 5 and 4, this call returns 5 and the loop reaches 9. The next call
         // then fails, it is undone, and the list width is 9.
         repeatOffset = oneOrMoreSub(result, column, newOffset);
         if(repeatOffset < 0)
         {
            result.undoToMark();
            return -1;
         }
         
         else
         {
            newOffset = repeatOffset; result.bumpLastMark();
         }         
         while(repeatOffset >= 0)
         {            
            repeatOffset = oneOrMoreSub(result, column, newOffset);
            if(repeatOffset > newOffset)
            {
               newOffset = repeatOffset;
               result.bumpLastMark();
            }
            
            else
               result.undoToMark();               
         }
      }
      
      return newOffset;
   }

   public final int zeroOrMoreSub(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int newOffset = baseCurrentOffset;
      {
         final ResolvedPackratElement rule = column.getResult(newOffset, 12).getResolved(); if(rule==null) return -1;
         newOffset+=rule.getWidth();
         result.addSubNode(0, rule);
      }
      return newOffset; 
   }

   public final int oneOrMoreSub(final ResolvedPackratElement result, final GJavaPackrat.Column column, final int baseCurrentOffset)
   {
      int newOffset = baseCurrentOffset;
      {
         final ResolvedPackratElement rule = column.getResult(newOffset, 4).getResolved(); if(rule==null) return -1;
         newOffset+=rule.getWidth();
         result.addSubNode(1, rule);
      }
      return newOffset; 
   }
}
