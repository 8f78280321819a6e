/*
 * Matches exactly two consecutive value tokens at the start of a packrat column and records them
 * as base arguments 0 and 1 of a resolved element. build decodes from offset 0 and tags a width-2
 * match with rule index 2. It then returns whatever the old element's getImprovedByOrNull gives,
 * while a failed decode gives null.
 */
package org.syrabex.gamecom.svgpath.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.SVGPathToken;
import org.syrabex.gamecom.svgpath.taltavex.packrat.library.SVGPathPackrat;

public final class AbsolutePairReader implements SVGPathPackrat.BaseReader {
    private static final int RULE_INDEX = 2;

    private final SVGPathPackrat basePackrat_;

    public AbsolutePairReader(SVGPathPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }

    
    @Override
    final public PackratElement build(SVGPathPackrat.Column column, PackratElement oldElement) {
        final ResolvedPackratElement result=new ResolvedPackratElement();
        // Offsets are relative to the column, so starting at 0 makes the return value the width
        // consumed: 2 on success, or -1, which fails the width>0 test.
        final int width=decodeAbsolutePair(result,column,0);
        if (width>0) {
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else {
            return null;
        }
    }


    final public int decodeAbsolutePair(
            final ResolvedPackratElement result,
            final SVGPathPackrat.Column column,
            final int baseCurrentOffset) {
        int newOffset=baseCurrentOffset;  // global 


		      // srcLoc=absolute_pair member=value argnum=0
		      SVGPathToken token0=column.getColumnToken(newOffset);
		      // A non-value token aborts with -1. If slot 0 was already stored, that argument
		      // stays in result, but build then discards result.
		      if (!token0.isVALUE()) {
		          // esrcLoc=absolute_pair member=value argnum=0
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(0,token0);
                

		      // srcLoc=absolute_pair member=value argnum=1
		      SVGPathToken token1=column.getColumnToken(newOffset);
		      if (!token1.isVALUE()) {
		          // esrcLoc=absolute_pair member=value argnum=1
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(1,token1);
                
        return newOffset;
    }

}
