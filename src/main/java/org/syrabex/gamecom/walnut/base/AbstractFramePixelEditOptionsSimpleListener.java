/*
 * Makes every per-property change callback of the frame pixel edit options listener a final no-op.
 * A subclass therefore supplies only the commit, single-reference-lost and deletion callbacks,
 * which this abstract class leaves unimplemented.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractFramePixelEditOptionsSimpleListener implements FramePixelEditOptionsListener {

	/**
	 * These bodies are final and empty, so a subclass can never react to the seven property
	 * changes through this class.
	 */
	@Override
	public final void currentModeChanged(FramePixelEditOptionsData baseData, String newValue, Object sourceMaybeNull) {
	}

	@Override
	public final void modeSubTypeChanged(FramePixelEditOptionsData baseData, String newValue, Object sourceMaybeNull) {
	}

	@Override
	public final void isStructuredDrawChanged(FramePixelEditOptionsData baseData, boolean newValue, Object sourceMaybeNull) {
	}

	@Override
	public final void mainZoomChanged(FramePixelEditOptionsData baseData, double newValue, Object sourceMaybeNull) {
	}

	@Override
	public final void pixelZoomLevelChanged(FramePixelEditOptionsData baseData, int newValue, Object sourceMaybeNull) {
	}

	@Override
	public final void pixelZoomCenterXChanged(FramePixelEditOptionsData baseData, int newValue, Object sourceMaybeNull) {
	}

	@Override
	public final void pixelZoomCenterYChanged(FramePixelEditOptionsData baseData, int newValue, Object sourceMaybeNull) {
	}
}
