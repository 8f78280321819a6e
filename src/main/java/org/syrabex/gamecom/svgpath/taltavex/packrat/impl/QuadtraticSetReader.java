/*
 * Matches exactly four consecutive value tokens at the start of a packrat column and stores them
 * in order as base arguments 0 to 3 of a resolved element. build decodes from offset 0 and tags a
 * width-4 match with rule index 5. It then returns whatever the old element's getImprovedByOrNull
 * gives, while a failed decode gives null.
 */
package org.syrabex.gamecom.svgpath.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.SVGPathToken;
import org.syrabex.gamecom.svgpath.taltavex.packrat.library.SVGPathPackrat;

public final class QuadtraticSetReader implements SVGPathPackrat.BaseReader {
    private static final int RULE_INDEX = 5;

    private final SVGPathPackrat basePackrat_;

    public QuadtraticSetReader(SVGPathPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }

    
    @Override
    final public PackratElement build(SVGPathPackrat.Column column, PackratElement oldElement) {
        final ResolvedPackratElement result=new ResolvedPackratElement();
        // The decode result is either 4, the number of tokens consumed from offset 0, or -1; only
        // 4 passes the width>0 test.
        final int width=decodeQuadtraticSet(result,column,0);
        if (width>0) {
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else {
            return null;
        }
    }


    final public int decodeQuadtraticSet(
            final ResolvedPackratElement result,
            final SVGPathPackrat.Column column,
            final int baseCurrentOffset) {
        int newOffset=baseCurrentOffset;  // global 


		      // srcLoc=quadratic_set member=value argnum=0
		      SVGPathToken token0=column.getColumnToken(newOffset);
		      // Each slot tests isVALUE before advancing, so argument i holds the token at
		      // baseCurrentOffset + i.
		      if (!token0.isVALUE()) {
		          // esrcLoc=quadratic_set member=value argnum=0
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(0,token0);
                

		      // srcLoc=quadratic_set member=value argnum=1
		      SVGPathToken token1=column.getColumnToken(newOffset);
		      if (!token1.isVALUE()) {
		          // esrcLoc=quadratic_set member=value argnum=1
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(1,token1);
                

		      // srcLoc=quadratic_set member=value argnum=2
		      SVGPathToken token2=column.getColumnToken(newOffset);
		      if (!token2.isVALUE()) {
		          // esrcLoc=quadratic_set member=value argnum=2
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(2,token2);
                

		      // srcLoc=quadratic_set member=value argnum=3
		      SVGPathToken token3=column.getColumnToken(newOffset);
		      // Example: values at offsets 0 to 2 and a keyword at offset 3 fail here with -1;
		      // build then discards result along with its three stored arguments.
		      if (!token3.isVALUE()) {
		          // esrcLoc=quadratic_set member=value argnum=3
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(3,token3);
                
        return newOffset;
    }

}
