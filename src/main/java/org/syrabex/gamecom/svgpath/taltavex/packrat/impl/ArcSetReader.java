/*
 * Matches exactly seven consecutive value tokens at the start of a packrat column and records them
 * in order as base arguments 0 to 6 of a resolved element. build runs decodeArcSet from offset 0.
 * On success it stores the width, 7, with rule index 8 and returns whatever the old element's
 * getImprovedByOrNull gives. On any failure build returns null.
 */
package org.syrabex.gamecom.svgpath.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.SVGPathToken;
import org.syrabex.gamecom.svgpath.taltavex.packrat.library.SVGPathPackrat;

public final class ArcSetReader implements SVGPathPackrat.BaseReader {
    /**
     * setDetails stores rule index 8 with every arc-set match, next to its width.
     */
    private static final int RULE_INDEX = 8;

    private final SVGPathPackrat basePackrat_;

    public ArcSetReader(SVGPathPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }

    
    @Override
    final public PackratElement build(SVGPathPackrat.Column column, PackratElement oldElement) {
        final ResolvedPackratElement result=new ResolvedPackratElement();
        // Offsets are column-relative, so decoding from 0 makes the return value the count
        // consumed: 7 on success, or -1 on failure, which fails the width>0 test.
        final int width=decodeArcSet(result,column,0);
        if (width>0) {
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else {
            return null;
        }
    }


    final public int decodeArcSet(
            final ResolvedPackratElement result,
            final SVGPathPackrat.Column column,
            final int baseCurrentOffset) {
        int newOffset=baseCurrentOffset;  // global 


		      // srcLoc=arc_set member=value argnum=0
		      SVGPathToken token0=column.getColumnToken(newOffset);
		      // Every slot repeats three steps: test isVALUE, advance the offset, then store the
		      // token at its argument index. As a result, argument i holds the token at
		      // baseCurrentOffset + i.
		      if (!token0.isVALUE()) {
		          // esrcLoc=arc_set member=value argnum=0
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(0,token0);
                

		      // srcLoc=arc_set member=value argnum=1
		      SVGPathToken token1=column.getColumnToken(newOffset);
		      if (!token1.isVALUE()) {
		          // esrcLoc=arc_set member=value argnum=1
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(1,token1);
                

		      // srcLoc=arc_set member=value argnum=2
		      SVGPathToken token2=column.getColumnToken(newOffset);
		      if (!token2.isVALUE()) {
		          // esrcLoc=arc_set member=value argnum=2
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(2,token2);
                

		      // srcLoc=arc_set member=value argnum=3
		      SVGPathToken token3=column.getColumnToken(newOffset);
		      if (!token3.isVALUE()) {
		          // esrcLoc=arc_set member=value argnum=3
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(3,token3);
                

		      // srcLoc=arc_set member=value argnum=4
		      SVGPathToken token4=column.getColumnToken(newOffset);
		      if (!token4.isVALUE()) {
		          // esrcLoc=arc_set member=value argnum=4
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(4,token4);
                

		      // srcLoc=arc_set member=value argnum=5
		      SVGPathToken token5=column.getColumnToken(newOffset);
		      // Example: values at offsets 0 to 4 and a keyword at offset 5 fail here with -1,
		      // after arguments 0 to 4 were already added; build then drops result.
		      if (!token5.isVALUE()) {
		          // esrcLoc=arc_set member=value argnum=5
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(5,token5);
                

		      // srcLoc=arc_set member=value argnum=6
		      SVGPathToken token6=column.getColumnToken(newOffset);
		      if (!token6.isVALUE()) {
		          // esrcLoc=arc_set member=value argnum=6
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(6,token6);
                
        // This line is reached only when all seven slots matched, giving baseCurrentOffset + 7.
        return newOffset;
    }

}
