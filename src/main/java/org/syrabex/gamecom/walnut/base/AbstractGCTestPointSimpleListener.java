/*
 * Provides final no-op offsetXChanged and offsetYChanged methods for GCTestPointListener, which
 * subclasses cannot override.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractGCTestPointSimpleListener implements GCTestPointListener {
  public final void offsetXChanged(GCTestPointData baseData, int newValue, Object sourceMaybeNull) {}
  public final void offsetYChanged(GCTestPointData baseData, int newValue, Object sourceMaybeNull) {}
}
