/*
 * Callbacks tied to one GCSynthPitchModulationData instance. Commit and single-reference loss
 * return a ListenerOption, while deletion and the per-field changes are notifications only. Each
 * field callback carries the new value in that field's type: boolean for the two flags, double for
 * baseFrequency and int for swing. Every callback receives the caller's cEFSContext.
 */
package org.syrabex.gamecom.walnut.base;

public interface GCSynthPitchModulationListener
{
   public org.syrabex.walnutx.runtime.base.ListenerOption gCSynthPitchModulationCommitPerformed(final GCSynthPitchModulationData instance, final Object cEFSContext);
   public org.syrabex.walnutx.runtime.base.ListenerOption gCSynthPitchModulationSingleRefLost(final GCSynthPitchModulationData instance, final Object cEFSContext);
   public void gCSynthPitchModulationDeleted(final GCSynthPitchModulationData instance, final Object cEFSContext);
   public void isAdvancedChanged(final GCSynthPitchModulationData source, final boolean newValue, final Object cEFSContext);
   public void baseFrequencyChanged(final GCSynthPitchModulationData source, final double newValue, final Object cEFSContext);
   public void swingChanged(final GCSynthPitchModulationData source, final int newValue, final Object cEFSContext);
   public void inUseChanged(final GCSynthPitchModulationData target, final boolean newValue, final Object cEFSContext);
}
