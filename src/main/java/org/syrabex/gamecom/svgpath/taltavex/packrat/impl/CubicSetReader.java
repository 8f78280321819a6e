/*
 * Matches exactly six consecutive value tokens at the start of a packrat column and stores them in
 * order as base arguments 0 to 5 of a resolved element. build decodes from offset 0 and tags a
 * width-6 match with rule index 4. It then returns whatever the old element's getImprovedByOrNull
 * gives, while any failure gives null.
 */
package org.syrabex.gamecom.svgpath.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.SVGPathToken;
import org.syrabex.gamecom.svgpath.taltavex.packrat.library.SVGPathPackrat;

public final class CubicSetReader implements SVGPathPackrat.BaseReader {
    private static final int RULE_INDEX = 4;

    private final SVGPathPackrat basePackrat_;

    public CubicSetReader(SVGPathPackrat basePackrat) {
        basePackrat_ = basePackrat;
    }

    
    @Override
    final public PackratElement build(SVGPathPackrat.Column column, PackratElement oldElement) {
        final ResolvedPackratElement result=new ResolvedPackratElement();
        // Starting at 0 makes the result a count: 6 when all slots match, otherwise -1, which the
        // width>0 test turns into null.
        final int width=decodeCubicSet(result,column,0);
        if (width>0) {
            result.setDetails(width, 0, RULE_INDEX);
            return oldElement.getImprovedByOrNull(result);
        }
        else {
            return null;
        }
    }


    final public int decodeCubicSet(
            final ResolvedPackratElement result,
            final SVGPathPackrat.Column column,
            final int baseCurrentOffset) {
        int newOffset=baseCurrentOffset;  // global 


		      // srcLoc=cubic_set member=value argnum=0
		      SVGPathToken token0=column.getColumnToken(newOffset);
		      // A failed isVALUE check returns -1 at once; the offset is advanced and the token
		      // stored only after the check passes.
		      if (!token0.isVALUE()) {
		          // esrcLoc=cubic_set member=value argnum=0
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(0,token0);
                

		      // srcLoc=cubic_set member=value argnum=1
		      SVGPathToken token1=column.getColumnToken(newOffset);
		      if (!token1.isVALUE()) {
		          // esrcLoc=cubic_set member=value argnum=1
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(1,token1);
                

		      // srcLoc=cubic_set member=value argnum=2
		      SVGPathToken token2=column.getColumnToken(newOffset);
		      if (!token2.isVALUE()) {
		          // esrcLoc=cubic_set member=value argnum=2
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(2,token2);
                

		      // srcLoc=cubic_set member=value argnum=3
		      SVGPathToken token3=column.getColumnToken(newOffset);
		      if (!token3.isVALUE()) {
		          // esrcLoc=cubic_set member=value argnum=3
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(3,token3);
                

		      // srcLoc=cubic_set member=value argnum=4
		      SVGPathToken token4=column.getColumnToken(newOffset);
		      // Example: four values followed by a keyword at offset 4 pass slots 0 to 3, then
		      // fail here with arguments 0 to 3 already in result.
		      if (!token4.isVALUE()) {
		          // esrcLoc=cubic_set member=value argnum=4
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(4,token4);
                

		      // srcLoc=cubic_set member=value argnum=5
		      SVGPathToken token5=column.getColumnToken(newOffset);
		      if (!token5.isVALUE()) {
		          // esrcLoc=cubic_set member=value argnum=5
		          return -1;
		      }
		      newOffset++;
		      result.addBaseArgument(5,token5);
                
        // All six slots matched, so this value is baseCurrentOffset + 6.
        return newOffset;
    }

}
