/*
 * Implements the six PixelEditOptionsListener callbacks, covering the object name, the
 * structured-draw flag, the main zoom and the pixel zoom level and center, as final methods with
 * empty bodies. Each ignores its data, new value and source, and subclasses cannot override any of
 * them.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractPixelEditOptionsSimpleListener implements PixelEditOptionsListener {
  public final void objectNameChanged(PixelEditOptionsData baseData, String newValue, Object sourceMaybeNull) {}
  public final void isStructuredDrawChanged(PixelEditOptionsData baseData, boolean newValue, Object sourceMaybeNull) {}
  public final void mainZoomChanged(PixelEditOptionsData baseData, double newValue, Object sourceMaybeNull) {}
  public final void pixelZoomLevelChanged(PixelEditOptionsData baseData, int newValue, Object sourceMaybeNull) {}
  public final void pixelZoomCenterXChanged(PixelEditOptionsData baseData, int newValue, Object sourceMaybeNull) {}
  public final void pixelZoomCenterYChanged(PixelEditOptionsData baseData, int newValue, Object sourceMaybeNull) {}
}
