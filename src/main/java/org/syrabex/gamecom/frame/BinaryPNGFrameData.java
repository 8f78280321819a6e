/*
 * Holds a PNG image as raw encoded bytes. Matching compares those bytes with a query, drawing
 * decodes them again with ImageIO on every call, and requestData hands the same array to the user
 * as PNG data.
 */
package org.syrabex.gamecom.frame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class BinaryPNGFrameData implements FrameData {
	private final byte[] pngData_;
	
	public BinaryPNGFrameData(byte[] pngData) {
		pngData_ = pngData;
	}

	@Override
	public String getFileTypeExtension() {
		return "png";
	}
	
	public byte[] getPNGData() {
		return pngData_;
	}

	@Override
	public boolean isMatchingPNGData(byte[] queryPNGData) {
		if (isMatching(pngData_, queryPNGData)) {
			return true;
		}
		return false;
	}
	/**
	 * Compares by position from the end. Arrays of different lengths do not match.
	 */
	private static final boolean isMatching(byte[] data1, byte[] data2) {
		// A null array on either side throws NullPointerException here.
		if (data1.length != data2.length) {
			return false;
		}
		for (int i = data1.length-1; i >= 0; i--) {
			if (data1[i] != data2[i]) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public void drawOn(BufferedImage targetImage, int xPosition, int yPosition) {
		Graphics graphics = targetImage.getGraphics();
		try {
			BufferedImage result = ImageIO.read(new ByteArrayInputStream(pngData_));
			graphics.drawImage(result, xPosition, yPosition, null);
		} catch (IOException e) {
			graphics.setColor(Color.BLACK);
			graphics.drawRect(xPosition, yPosition, 10, 10);
		}
	}

	@Override
	public void requestData(FrameDataUser user) {
		user.setIsPNG(pngData_);
	}

	@Override
	public boolean isMatchingSVGData(String svgText) {
		return false;
	}

}
