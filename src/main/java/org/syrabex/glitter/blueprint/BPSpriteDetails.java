/*
 * Mutable initial state of a sprite that can be adjusted by calls shaped like motion and looks
 * commands. These set the rotation style, step or set the costume, toggle visibility, move along
 * the heading and turn. The constructor supplies every starting value, and each setter then edits
 * those fields in place. Costume wrapping is deferred to getCostumeIndex, so the stored index may
 * run past the costume count.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.global.GlitterUtils;

public class BPSpriteDetails implements GSpriteDetailsI {
	private int initialCostumeIndex_ = 0;
	private BPRotationStyle rotationStyle_ = BPRotationStyle.NORMAL;
	private double initialX_;
	private double initialY_;
	private double initialHeading_;
	private boolean initialVisible_;
	
	public BPSpriteDetails(int initialCostumeIndex, BPRotationStyle initialRotateStyle, double initialX, double initialY, double initialHeading, boolean initialVisible) {
		initialCostumeIndex_ = initialCostumeIndex;
		rotationStyle_ = initialRotateStyle;
		initialX_ = initialX;
		initialY_ = initialY;
		initialHeading_ = initialHeading;
		initialVisible_ = initialVisible;
	}
	
	public boolean getInitialVisible() {
		return initialVisible_;
	}
	
	public BPRotationStyle getRotationStyle() {
		return rotationStyle_;
	}
	
	/**
	 * Wraps the stored index by the costume count, so 5 with 3 costumes gives 2. With no costumes
	 * it gives -1. Java's % keeps the sign, so a stored -1 with 3 costumes stays -1.
	 */
	public int getCostumeIndex(int numberOfCostumes) {
		return (numberOfCostumes > 0) ? (initialCostumeIndex_ % numberOfCostumes) : -1;
	}
	
	public void setLeftRightRotation() {
		rotationStyle_= BPRotationStyle.LEFT_RIGHT;
	}

	public void setNoRotation() {
		rotationStyle_= BPRotationStyle.NONE;
	}

	public void setNormalRotation() {
		rotationStyle_ = BPRotationStyle.NORMAL;
	}

	/**
	 * Increments with no bound. For example, 2 becomes 3, which getCostumeIndex(3) then reads as
	 * 0.
	 */
	public void setInitialCostumeToNext() {
		initialCostumeIndex_++;
	}
	
	public void setCostumeIndex(int newIndex) {
		initialCostumeIndex_ = newIndex;
	}
	
	public void setInitialVisible(boolean b) {
		initialVisible_ = b;
	}

	/**
	 * The heading is first mapped through GlitterUtils.headingToAngle, then converted to radians.
	 * x grows by cos times amount and y by sin times amount, so a negative amount moves backwards.
	 */
	public void move(double amount) {
		double angleRad = Math.toRadians(GlitterUtils.headingToAngle(initialHeading_));
		initialX_ += (Math.cos(angleRad) * amount);
		initialY_ += (Math.sin(angleRad) * amount);
	}

	/**
	 * Turning changes the heading by plain addition or subtraction and never normalises it, so it
	 * can pass 360 or drop below 0.
	 */
	public void turnLeft(double amount) {
		initialHeading_ -= amount;
	}

	public void turnRight(double amount) {
		initialHeading_ += amount;
	}
	public double getInitialX() {
		return initialX_;
	}

	public double getInitialY() {
		return initialY_;
	}

	public double getInitialHeading() {
		return initialHeading_;
	}
	
}
