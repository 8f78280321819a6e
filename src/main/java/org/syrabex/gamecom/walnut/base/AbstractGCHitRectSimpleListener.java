/*
 * Implements the five GCHitRectListener callbacks for center, size and the rotatable flag as final
 * no-op methods. Each ignores its data, value and possibly null source, and a subclass cannot
 * override any of them.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractGCHitRectSimpleListener implements GCHitRectListener {
  public final void centerXChanged(GCHitRectData baseData, int newValue, Object sourceMaybeNull) {}
  public final void centerYChanged(GCHitRectData baseData, int newValue, Object sourceMaybeNull) {}
  public final void widthChanged(GCHitRectData baseData, int newValue, Object sourceMaybeNull) {}
  public final void heightChanged(GCHitRectData baseData, int newValue, Object sourceMaybeNull) {}
  public final void rotatableChanged(GCHitRectData baseData, boolean newValue, Object sourceMaybeNull) {}
}
