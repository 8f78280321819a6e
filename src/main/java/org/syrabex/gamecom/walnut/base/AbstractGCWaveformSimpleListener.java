/*
 * Implements the GCWaveformListener callbacks for type, deres, bias and step size as final empty
 * methods. Subclasses can neither override these methods nor observe those changes through them.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractGCWaveformSimpleListener implements GCWaveformListener {
  public final void typeChanged(GCWaveformData baseData, String newValue, Object sourceMaybeNull) {}
  public final void deresChanged(GCWaveformData baseData, int newValue, Object sourceMaybeNull) {}
  public final void biasChanged(GCWaveformData baseData, double newValue, Object sourceMaybeNull) {}
  public final void stepSizeChanged(GCWaveformData baseData, double newValue, Object sourceMaybeNull) {}
}
