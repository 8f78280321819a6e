/*
 * Implements GCSynthTrackListener's label, colour and base frequency callbacks as final empty
 * methods that subclasses cannot override.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractGCSynthTrackSimpleListener implements GCSynthTrackListener {
  public final void labelChanged(GCSynthTrackData baseData, String newValue, Object sourceMaybeNull) {}
  public final void colourChanged(GCSynthTrackData baseData, String newValue, Object sourceMaybeNull) {}
  public final void baseFrequencyChanged(GCSynthTrackData baseData, double newValue, Object sourceMaybeNull) {}
}
