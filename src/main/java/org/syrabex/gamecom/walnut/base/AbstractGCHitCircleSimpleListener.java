/*
 * Implements the center x, center y and radius callbacks of GCHitCircleListener as final methods
 * that do nothing.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractGCHitCircleSimpleListener implements GCHitCircleListener {
  public final void centerXChanged(GCHitCircleData baseData, int newValue, Object sourceMaybeNull) {}
  public final void centerYChanged(GCHitCircleData baseData, int newValue, Object sourceMaybeNull) {}
  public final void radiusChanged(GCHitCircleData baseData, int newValue, Object sourceMaybeNull) {}
}
