/*
 * Callback set for whole-image editing actions, such as mirroring, flipping, rotating, centering,
 * doubling, clearing and shifting, all invoked without a return value. NULL_CONTROLLER provides an
 * implementation that does nothing, for use where a controller is required.
 */
package org.syrabex.gamecom.gui.imageedit2;

public interface BasicActionsControllerI {

	/**
	 * Every override below has an empty body, so calling any action on this controller changes
	 * nothing.
	 */
	BasicActionsControllerI NULL_CONTROLLER = new BasicActionsControllerI() {
		@Override public void mirrorXFX() {}
		@Override public void flipYFX() {}
		@Override public void flip45UpFX() {}
		@Override public void flip45DownFX() {}
		@Override public void rotate90LeftFX() {}
		@Override public void rotate90RightFX() {}
		@Override public void rotate180FX() {}
		@Override public void centerHorizontalFX() {}
		@Override public void centerVerticalFX() {}
		@Override public void centerBothFX() {}
		@Override public void clearImageFX(int argbValue) {}
		@Override public void shiftXFX(int deltaX) {}
		@Override public void shiftYFX(int deltaY) {}
		@Override public void doubleHorizontalFX() {}
		@Override public void doubleVerticalFX() {}
		@Override public void doubleBothFX() {}
		@Override public void doubleCenterBothFX() {}
	};
	
	void mirrorXFX();
	void flipYFX();
	void flip45UpFX();
	void flip45DownFX();
	void rotate90LeftFX();
	void rotate90RightFX();
	void rotate180FX();
	void centerHorizontalFX();
	void centerVerticalFX();
	void centerBothFX();
	void doubleHorizontalFX();
	void doubleVerticalFX();
	void doubleBothFX();
	void doubleCenterBothFX();
	
	/**
	 * Only clear and the two shifts take arguments: the ARGB value to clear to, and the offset to
	 * shift by along one axis.
	 */
	void clearImageFX(int argbValue);

	void shiftXFX(int deltaX);
	void shiftYFX(int deltaY);
	
}
