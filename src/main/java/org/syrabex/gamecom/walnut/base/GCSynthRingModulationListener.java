/*
 * Callbacks tied to one GCSynthRingModulationData instance. Commit and single-reference loss
 * return a ListenerOption to the caller, while deletion and the field changes are notifications
 * only. The flag callbacks carry a boolean, the baseFrequency callback a double, and each receives
 * the caller's cEFSContext.
 */
package org.syrabex.gamecom.walnut.base;

public interface GCSynthRingModulationListener
{
   public org.syrabex.walnutx.runtime.base.ListenerOption gCSynthRingModulationCommitPerformed(final GCSynthRingModulationData instance, final Object cEFSContext);
   public org.syrabex.walnutx.runtime.base.ListenerOption gCSynthRingModulationSingleRefLost(final GCSynthRingModulationData instance, final Object cEFSContext);
   public void gCSynthRingModulationDeleted(final GCSynthRingModulationData instance, final Object cEFSContext);
   public void isAdvancedChanged(final GCSynthRingModulationData source, final boolean newValue, final Object cEFSContext);
   public void baseFrequencyChanged(final GCSynthRingModulationData source, final double newValue, final Object cEFSContext);
   public void inUseChanged(final GCSynthRingModulationData target, final boolean newValue, final Object cEFSContext);
}
