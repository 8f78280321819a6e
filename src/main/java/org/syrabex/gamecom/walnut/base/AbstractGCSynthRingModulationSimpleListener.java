/*
 * Gives GCSynthRingModulationListener final, empty handlers for its advanced flag, base frequency
 * and in-use flag, which no subclass can override.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractGCSynthRingModulationSimpleListener implements GCSynthRingModulationListener {
  public final void isAdvancedChanged(GCSynthRingModulationData baseData, boolean newValue, Object sourceMaybeNull) {}
  public final void baseFrequencyChanged(GCSynthRingModulationData baseData, double newValue, Object sourceMaybeNull) {}
  public final void inUseChanged(GCSynthRingModulationData baseData, boolean newValue, Object sourceMaybeNull) {}
}
