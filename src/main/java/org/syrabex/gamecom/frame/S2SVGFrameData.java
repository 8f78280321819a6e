/*
 * Holds SVG text along with its parsed SVGRoot. Drawing goes through the parsed root with the
 * Scratch 2 flag given at construction, requestData passes the text on, and matching compares the
 * text while PNG data never matches.
 */
package org.syrabex.gamecom.frame;

import java.awt.image.BufferedImage;

import org.syrabex.gamecom.svg.SVGRoot;

public class S2SVGFrameData implements FrameData {
	private final String svgText_;
	private final boolean isUseScratch2Hacks_;
	private final SVGRoot svgRoot_;
	
	public S2SVGFrameData(String svgText, SVGRoot svgRoot, boolean isUseScratch2Hacks) {
		svgText_ = svgText;
		svgRoot_ = svgRoot;
		isUseScratch2Hacks_ = isUseScratch2Hacks;
	}

	@Override
	public boolean isMatchingPNGData(byte[] queryPNGData) {
		/*
		 * SVG frames never match PNG data
		 */
		return false;
	}
	/**
	 * Throws ArrayIndexOutOfBoundsException when data2 is shorter than data1; bytes of data2 past
	 * data1's length are ignored.
	 */
	private static final boolean isMatching(byte[] data1, byte[] data2) {
		// Assumption: data2 length >= data1 length
		for (int i = data1.length-1; i >= 0; i--) {
			if (data1[i] != data2[i]) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void drawOn(BufferedImage targetImage, int xPosition, int yPosition) {
		svgRoot_.createSimpleAWT(isUseScratch2Hacks_, targetImage, xPosition, yPosition);
	}

	@Override
	public void requestData(FrameDataUser user) {
		user.setIsSVG(svgText_);
	}

	@Override
	public boolean isMatchingSVGData(String querySVGText) {
		// A null query gives false through String.equals.
		return svgText_.equals(querySVGText);
	}

	@Override
	public String getFileTypeExtension() {
		return "svg";
	}
}
