/*
 * Matches exactly two consecutive value tokens at the start of a packrat column and records them
 * as base arguments 0 and 1 of a resolved element. build decodes from offset 0 and tags a width-2
 * match with rule index 3. It then returns whatever the old element's getImprovedByOrNull gives,
 * while a failed decode gives null.
 */
package org.syrabex.gamecom.svgpath.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.SVGPathToken;
import org.syrabex.gamecom.svgpath.taltavex.packrat.library.SVGPathPackrat;

public final class RelativePairReader implements SVGPathPackrat.BaseReader {
    private static final int RULE_INDEX = 3;

    private final SVGPathPackrat basePackrat_;

    public RelativePairReader(SVGPathPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }

    
    @Override
    final public PackratElement build(SVGPathPackrat.Column column, PackratElement oldElement) {
        final ResolvedPackratElement result=new ResolvedPackratElement();
        // Because offsets are column-relative, the result is 2 when both slots hold values and -1
        // otherwise; -1 fails the width>0 test.
        final int width=decodeRelativePair(result,column,0);
        if (width>0) {
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else {
            return null;
        }
    }


    final public int decodeRelativePair(
            final ResolvedPackratElement result,
            final SVGPathPackrat.Column column,
            final int baseCurrentOffset) {
        int newOffset=baseCurrentOffset;  // global 


		      // srcLoc=relative_pair member=value argnum=0
		      SVGPathToken token0=column.getColumnToken(newOffset);
		      if (!token0.isVALUE()) {
		          // esrcLoc=relative_pair member=value argnum=0
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(0,token0);
                

		      // srcLoc=relative_pair member=value argnum=1
		      SVGPathToken token1=column.getColumnToken(newOffset);
		      // Example: a value at offset 0 and a keyword at offset 1 return -1 here after
		      // argument 0 was stored; build then discards result.
		      if (!token1.isVALUE()) {
		          // esrcLoc=relative_pair member=value argnum=1
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(1,token1);
                
        return newOffset;
    }

}
