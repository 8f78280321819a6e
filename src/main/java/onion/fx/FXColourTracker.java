/*
 * Keeps a current JavaFX Color alongside separately stored hue, saturation, brightness and
 * opacity. HSB setters rebuild the colour from the stored fields, so hue survives edits that leave
 * the colour grey. The red, green and blue setters rebuild the colour from its channels and then
 * call reset, which replaces the stored HSB fields with what the new Color reports.
 */
package onion.fx;

import javafx.scene.paint.Color;

import org.syrabex.solar.general.SUtils;

public final class FXColourTracker {

	/**
	 * Hue is in degrees and the others run 0..1; these values can differ from what currentColour_
	 * would report.
	 */
	private double lastHue_;
	private double lastBrightness_;
	private double lastSaturation_;
	private double lastOpacity_;
	private Color currentColour_;

	public FXColourTracker(Color initialColour) {
		reset(initialColour);
	}

	/**
	 * Overwrites every stored component from the given colour; a null colour fails at the first
	 * getter call.
	 */
	public void reset(Color newColour) {
		this.currentColour_ = newColour;
		this.lastHue_=newColour.getHue();
		this.lastBrightness_=newColour.getBrightness();
		this.lastSaturation_=newColour.getSaturation();
		this.lastOpacity_=newColour.getOpacity();
	}

	@Override
	public String toString() {
		return "CURRENT:"+this.currentColour_;
	}

	public double getOpacity() {
		return lastOpacity_;
	}

	/**
	 * Keeps the current RGB values and replaces only the opacity.
	 */
	public Color updateOpacity(final double newValue) {
		this.lastOpacity_ = newValue;
		return updateCurrent(new Color(
				this.currentColour_.getRed(), 
				this.currentColour_.getGreen(), 
				this.currentColour_.getBlue(), 
				lastOpacity_
		));
	}

	/**
	 * Replaces the colour without touching the stored HSB fields.
	 */
	private final Color updateCurrent(Color newColour) {
		this.currentColour_ = newColour;
		return newColour;
	}

	public double getHue() {
		return lastHue_;
	}

	public Color updateHue(final double newValue) {
		this.lastHue_ = newValue;
		return updateCurrent(Color.hsb(lastHue_, lastSaturation_, lastBrightness_, lastOpacity_));
	}

	public double getSaturation() {
		return lastSaturation_;
	}

	public Color updateSaturation(final double newValue) {
		this.lastSaturation_ = newValue;
		return updateCurrent(Color.hsb(lastHue_, lastSaturation_, lastBrightness_, lastOpacity_));
	}

	/**
	 * Unlike the single setters, this one passes both values through SUtils.getBounded with limits
	 * 0..1 and 0..360.
	 */
	public Color updateHueAndSaturation(final double newHueValue, final double newSaturationValue) {
		this.lastSaturation_ = SUtils.getBounded(newSaturationValue, 0,1.0);
		this.lastHue_ = SUtils.getBounded(newHueValue, 0,360.0);
		return updateCurrent(Color.hsb(lastHue_, lastSaturation_, lastBrightness_, lastOpacity_));
	}

	public double getBrightness() {
		return lastBrightness_;
	}

	public Color updateBrightness(final double newValue) {
		this.lastBrightness_ = newValue;
		return updateCurrent(Color.hsb(lastHue_, lastSaturation_, lastBrightness_, lastOpacity_));
	}

	/**
	 * The channel getters read the current Color, not the stored HSB fields.
	 */
	public double getRed() {
		return currentColour_.getRed();
	}
	public double getGreen() {
		return currentColour_.getGreen();
	}
	public double getBlue() {
		return currentColour_.getBlue();
	}

	/**
	 * Calls reset, so the stored HSB fields are re-derived from the new colour; for example, red
	 * 1, green 0, blue 0 gives hue 0, saturation 1 and brightness 1.
	 */
	public Color updateRed(final double newValue) {
		final Color newColour=new Color(
				newValue, 
				this.currentColour_.getGreen(), 
				this.currentColour_.getBlue(), 
				this.currentColour_.getOpacity()
		);
		reset(newColour);
		return newColour;
	}

	public Color updateGreen(final double newValue) {
		final Color newColour=new Color(
				this.currentColour_.getRed(), 
				newValue, 
				this.currentColour_.getBlue(), 
				this.currentColour_.getOpacity()
		);
		reset(newColour);
		return newColour;
	}

	public Color updateBlue(final double newValue) {
		final Color newColour=new Color(
				this.currentColour_.getRed(), 
				this.currentColour_.getGreen(), 
				newValue, 
				this.currentColour_.getOpacity()
		);
		reset(newColour);
		return newColour;
	}

	public Color getCurrent() {
		return currentColour_;
	}
}
