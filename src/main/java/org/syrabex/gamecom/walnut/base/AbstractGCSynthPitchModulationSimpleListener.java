/*
 * Implements the four GCSynthPitchModulationListener callbacks, for the advanced flag, base
 * frequency, swing and in-use flag, as final methods with empty bodies. Subclasses inherit these
 * no-ops and cannot replace them.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractGCSynthPitchModulationSimpleListener implements GCSynthPitchModulationListener {
  public final void isAdvancedChanged(GCSynthPitchModulationData baseData, boolean newValue, Object sourceMaybeNull) {}
  public final void baseFrequencyChanged(GCSynthPitchModulationData baseData, double newValue, Object sourceMaybeNull) {}
  public final void swingChanged(GCSynthPitchModulationData baseData, int newValue, Object sourceMaybeNull) {}
  public final void inUseChanged(GCSynthPitchModulationData baseData, boolean newValue, Object sourceMaybeNull) {}
}
