/*
 * Wraps a JavaFX Image, converting it with SwingFXUtils to draw onto AWT images and encoding it to
 * PNG bytes through GameComGraphicsUtil each time requestData is called. Both match methods return
 * false, so this frame never equals given content, not even its own encoded bytes.
 */
package org.syrabex.gamecom.frame;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javafx.embed.swing.SwingFXUtils;
import javafx.scene.image.Image;

import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;

public class FXImageFrameData implements FrameData {
	private final Image image_;
	
	public FXImageFrameData(Image image) {
		image_ = image;
	}
	
	private byte[] getPNGData() {
		return GameComGraphicsUtil.createPNG(image_);
	}
	
	@Override
	public boolean isMatchingPNGData(byte[] queryPNGData) {
		return false;
	}

	@Override
	public void drawOn(BufferedImage targetImage, int xPosition, int yPosition) {
		Graphics2D g = (Graphics2D) targetImage.getGraphics();
		g.drawImage(SwingFXUtils.fromFXImage(image_, null), xPosition, yPosition, null);
	}

	@Override
	public void requestData(FrameDataUser user) {
		user.setIsPNG(getPNGData());
	}

	@Override
	public boolean isMatchingSVGData(String svgText) {
		return false;
	}

	@Override
	public String getFileTypeExtension() {
		return "png";
	}

}
