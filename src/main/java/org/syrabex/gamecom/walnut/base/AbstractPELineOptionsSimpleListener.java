/*
 * Implements the four PELineOptionsListener callbacks for the start and end coordinates as final
 * no-op methods. A subclass inherits them and cannot override any of them.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractPELineOptionsSimpleListener implements PELineOptionsListener {
  public final void startXChanged(PELineOptionsData baseData, double newValue, Object sourceMaybeNull) {}
  public final void startYChanged(PELineOptionsData baseData, double newValue, Object sourceMaybeNull) {}
  public final void endXChanged(PELineOptionsData baseData, double newValue, Object sourceMaybeNull) {}
  public final void endYChanged(PELineOptionsData baseData, double newValue, Object sourceMaybeNull) {}
}
