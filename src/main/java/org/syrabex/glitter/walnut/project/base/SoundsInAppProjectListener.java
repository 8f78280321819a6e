/*
 * Callback contract for changes to a project's sound list: adds, removes, positioned inserts
 * relative to another sound, and full clearing.
 */
package org.syrabex.glitter.walnut.project.base;

public interface SoundsInAppProjectListener
{
  public void soundsAdded( PGSoundData parent );
  public void soundsRemoved( PGSoundData parent );
  public void soundsAddedAfter( PGSoundData parent, PGSoundData sound );
  public void soundsAddedBefore( PGSoundData parent, PGSoundData sound );
  public void allSoundsRemoved();

}
