package org.syrabex.gamecom.svgpath.taltavex.packrat.library;

import org.syrabex.gamecom.svgpath.taltavex.peg.base.ElementsPatternPeer;

/**
 * This interface is implemented by the root of all construction.
 */
@SuppressWarnings("javadoc")
public interface ElementsRootBuilderForSVGPath
{
	/**
	 * Once it is known that the <b>entire input</b> has been parsed; constructs, if possible, a builder for any necessary elements.
	 * @return A good builder, or null, if the resolved parse result can not be converted into an element builder.
	 */
	public ElementsPatternPeer buildElements();
}
