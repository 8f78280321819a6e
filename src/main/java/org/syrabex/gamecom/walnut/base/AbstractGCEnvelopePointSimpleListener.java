/*
 * Supplies final, empty xChanged and yChanged for GCEnvelopePointListener, which subclasses
 * inherit and cannot override.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractGCEnvelopePointSimpleListener implements GCEnvelopePointListener {
  public final void xChanged(GCEnvelopePointData baseData, double newValue, Object sourceMaybeNull) {}
  public final void yChanged(GCEnvelopePointData baseData, double newValue, Object sourceMaybeNull) {}
}
