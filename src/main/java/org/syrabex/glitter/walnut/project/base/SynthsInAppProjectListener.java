/*
 * Callback contract for changes to a project's synth list: adds, removes, inserts relative to
 * another synth, and removal of all synths.
 */
package org.syrabex.glitter.walnut.project.base;

public interface SynthsInAppProjectListener
{
  public void synthsAdded( PGSynthData parent );
  public void synthsRemoved( PGSynthData parent );
  public void synthsAddedAfter( PGSynthData parent, PGSynthData synth );
  public void synthsAddedBefore( PGSynthData parent, PGSynthData synth );
  public void allSynthsRemoved();

}
