/*
 * Read-only snapshot of a sprite's starting position, clock angle, scale, visibility and costume
 * index. Every field is final and there are no setters, so a different set of attributes needs a
 * new instance. The constructor keeps values as given without range checks, so a negative costume
 * index is accepted.
 */
package org.syrabex.glitter.util;

public final class ImmutableSpriteAttributes {
	private final double initialX_;
	private final double initialY_;
	private final double clockAngle_;
	private final double scale_;
	private final boolean isVisible_;
	private final int costumeIndex_;

	public ImmutableSpriteAttributes(double initialX, double initialY, double clockAngle, double scale, boolean isVisible, int costumeIndex) {
		this.initialX_ = initialX;
		this.initialY_ = initialY;
		this.clockAngle_ = clockAngle;
		this.scale_ = scale;
		this.isVisible_ = isVisible;
		this.costumeIndex_ = costumeIndex;
	}

	/**
	 * @return the initialX_
	 */
	public double getInitialX() {
		return initialX_;
	}

	/**
	 * @return the initialY_
	 */
	public double getInitialY() {
		return initialY_;
	}

	/**
	 * @return the clockAngle_
	 */
	public double getClockAngle() {
		return clockAngle_;
	}

	/**
	 * @return the scale_
	 */
	public double getScale() {
		return scale_;
	}

	/**
	 * @return the isVisible_
	 */
	public boolean getIsVisible() {
		return isVisible_;
	}

	/**
	 * @return the costumeIndex
	 */
	public int getCostumeIndex() {
		return costumeIndex_;
	}
}
