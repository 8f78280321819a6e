/*
 * Matches exactly four consecutive value tokens at the start of a packrat column and keeps them in
 * order as base arguments 0 to 3 of a resolved element. build decodes from offset 0 and tags a
 * width-4 match with rule index 7. It then returns whatever the old element's getImprovedByOrNull
 * gives, while any failed slot makes build return null.
 */
package org.syrabex.gamecom.svgpath.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.SVGPathToken;
import org.syrabex.gamecom.svgpath.taltavex.packrat.library.SVGPathPackrat;

public final class SmoothCubicSetReader implements SVGPathPackrat.BaseReader {
    private static final int RULE_INDEX = 7;

    private final SVGPathPackrat basePackrat_;

    public SmoothCubicSetReader(SVGPathPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }

    
    @Override
    final public PackratElement build(SVGPathPackrat.Column column, PackratElement oldElement) {
        final ResolvedPackratElement result=new ResolvedPackratElement();
        // Decoding from 0 yields either the count consumed, which is 4, or -1; only a positive
        // width reaches setDetails.
        final int width=decodeSmoothCubicSet(result,column,0);
        if (width>0) {
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else {
            return null;
        }
    }


    final public int decodeSmoothCubicSet(
            final ResolvedPackratElement result,
            final SVGPathPackrat.Column column,
            final int baseCurrentOffset) {
        int newOffset=baseCurrentOffset;  // global 


		      // srcLoc=smooth_cubic_set member=value argnum=0
		      SVGPathToken token0=column.getColumnToken(newOffset);
		      // Each slot checks isVALUE first and advances the offset only afterwards, so a
		      // rejected token is never stored or counted.
		      if (!token0.isVALUE()) {
		          // esrcLoc=smooth_cubic_set member=value argnum=0
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(0,token0);
                

		      // srcLoc=smooth_cubic_set member=value argnum=1
		      SVGPathToken token1=column.getColumnToken(newOffset);
		      if (!token1.isVALUE()) {
		          // esrcLoc=smooth_cubic_set member=value argnum=1
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(1,token1);
                

		      // srcLoc=smooth_cubic_set member=value argnum=2
		      SVGPathToken token2=column.getColumnToken(newOffset);
		      if (!token2.isVALUE()) {
		          // esrcLoc=smooth_cubic_set member=value argnum=2
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(2,token2);
                

		      // srcLoc=smooth_cubic_set member=value argnum=3
		      SVGPathToken token3=column.getColumnToken(newOffset);
		      // Example: values at offsets 0 to 2 and a non-value at offset 3 fail here with -1,
		      // after three arguments were added; build then drops result.
		      if (!token3.isVALUE()) {
		          // esrcLoc=smooth_cubic_set member=value argnum=3
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(3,token3);
                
        return newOffset;
    }

}
