/*
 * Makes every per-property change callback of the Z pixel edit options listener a final no-op. A
 * subclass therefore supplies only the commit, single-reference-lost and deletion callbacks, which
 * this abstract class leaves unimplemented.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractZPixelEditOptionsSimpleListener implements ZPixelEditOptionsListener {

	/**
	 * These bodies are final and empty, so a subclass can never react to the seven property
	 * changes through this class.
	 */
	@Override
	public final void currentModeChanged(ZPixelEditOptionsData baseData, String newValue, Object sourceMaybeNull) {
	}

	@Override
	public final void modeSubTypeChanged(ZPixelEditOptionsData baseData, String newValue, Object sourceMaybeNull) {
	}

	@Override
	public final void isStructuredDrawChanged(ZPixelEditOptionsData baseData, boolean newValue, Object sourceMaybeNull) {
	}

	@Override
	public final void mainZoomChanged(ZPixelEditOptionsData baseData, double newValue, Object sourceMaybeNull) {
	}

	@Override
	public final void pixelZoomLevelChanged(ZPixelEditOptionsData baseData, int newValue, Object sourceMaybeNull) {
	}

	@Override
	public final void pixelZoomCenterXChanged(ZPixelEditOptionsData baseData, int newValue, Object sourceMaybeNull) {
	}

	@Override
	public final void pixelZoomCenterYChanged(ZPixelEditOptionsData baseData, int newValue, Object sourceMaybeNull) {
	}
}
