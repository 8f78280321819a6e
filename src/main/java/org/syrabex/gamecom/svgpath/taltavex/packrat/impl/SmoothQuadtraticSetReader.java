/*
 * Recognises two consecutive VALUE tokens at a column as the SmoothQuadtraticSet rule, stores them
 * as base arguments 0 and 1, and reports the consumed width to the packrat column. build decodes
 * from offset 0, so a success always gives a width of 2.
 */
package org.syrabex.gamecom.svgpath.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.SVGPathToken;
import org.syrabex.gamecom.svgpath.taltavex.packrat.library.SVGPathPackrat;

public final class SmoothQuadtraticSetReader implements SVGPathPackrat.BaseReader
{
	private final SVGPathPackrat basePackrat_;
	/**
	 * Must equal this reader's position in the Table's readers array, where slot 6 is filled with
	 * this class.
	 */
	private static final int RULE_INDEX=6;
	public SmoothQuadtraticSetReader(SVGPathPackrat basePackrat)
	{
		basePackrat_=basePackrat;
	}
	public final PackratElement build(SVGPathPackrat.Column c,PackratElement oldElement)
	{
		ResolvedPackratElement result=new ResolvedPackratElement();
		int width=decodeSmoothQuadtraticSet(result,c,0);
		if(width>0)
		{
			result.setDetails(width,0,RULE_INDEX);
			// The old element decides whether this result is better; null tells the column nothing
			// improved.
			return oldElement.getImprovedByOrNull(result);
		}
		return null;
	}
	/**
	 * Returns the offset just past the two tokens, or -1 as soon as either token is not a VALUE.
	 */
	public final int decodeSmoothQuadtraticSet(ResolvedPackratElement result,SVGPathPackrat.Column c,int baseCurrentOffset)
	{
		int newOffset=baseCurrentOffset;
		{
			SVGPathToken firstToken=c.getColumnToken(newOffset);
			if(!firstToken.isVALUE())
				return -1;
			++newOffset;
			result.addBaseArgument(0,firstToken);
		}
		{
			SVGPathToken secondToken=c.getColumnToken(newOffset);
			if(!secondToken.isVALUE())
				return -1;
			++newOffset;
			result.addBaseArgument(1,secondToken);
		}
		return newOffset;
	}
}
