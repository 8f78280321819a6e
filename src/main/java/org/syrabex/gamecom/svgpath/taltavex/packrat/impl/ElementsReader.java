/*
 * Collects back-to-back rule-1 results from a packrat column as sub-nodes of one resolved element.
 * build decodes from offset 0, tags a positive width with rule index 0 and returns whatever the
 * old element's getImprovedByOrNull gives. A run of zero results has width 0 and yields null.
 * decodeElements repeats zeroOrMoreSub, and each call starts where the last accepted match ended.
 */
package org.syrabex.gamecom.svgpath.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gamecom.svgpath.taltavex.packrat.library.SVGPathPackrat;

public final class ElementsReader implements SVGPathPackrat.BaseReader {
    private static final int RULE_INDEX = 0;

    private final SVGPathPackrat basePackrat_;

    public ElementsReader(SVGPathPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }

    
    @Override
    final public PackratElement build(SVGPathPackrat.Column column, PackratElement oldElement) {
        final ResolvedPackratElement result=new ResolvedPackratElement();
        final int width=decodeElements(result,column,0);
        if (width>0) {
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else {
            return null;
        }
    }


    final public int decodeElements(
            final ResolvedPackratElement result,
            final SVGPathPackrat.Column column,
            final int baseCurrentOffset) {
        int newOffset=baseCurrentOffset;  // global 


		      // srcLoc=elements member=zero_or_more_sub  qty=* start 
            {
			      int checkOffset=newOffset;
			      result.mark();
			      // The loop exits once zeroOrMoreSub returns -1. Example: sub-results of width 3
			      // and 2, followed by no match, move newOffset from 0 to 3 to 5, and 5 is
			      // returned.
			      while (checkOffset>=0) {
			          checkOffset=zeroOrMoreSub(result, column, newOffset); // srcLoc=zero_or_more_sub 
			          // Variation on global variable newOffset 
			          if (checkOffset>newOffset) {
			              // Variation on global variable newOffset 
			              newOffset=checkOffset;
			              result.bumpLastMark();
			          }
			          else {
			              // A step that did not advance calls undoToMark against the mark set
			              // before the loop; an advancing step calls bumpLastMark instead.
			              result.undoToMark();
			          }
			      }
            }
		      // srcLoc=elements member=zero_or_more_sub  qty=* stop 

        return newOffset;
    }

    final public int zeroOrMoreSub(
        final ResolvedPackratElement result,
        final SVGPathPackrat.Column column,
        final int baseCurrentOffset) {
        int newOffset=baseCurrentOffset;


		      // Asks the column for the rule-1 result at this offset; a null resolved element
		      // means there is no match, and the method returns -1.
		      ResolvedPackratElement rule=column.getResult(newOffset, 1).getResolved();
		      if (rule==null) {
		          return -1;
		      }
		      // The sub-result's own width advances the offset, and every match is added under
		      // sub-node index 0.
		      newOffset+=rule.getWidth();
		      result.addSubNode(0,rule);
                
        return newOffset;
    }

}
