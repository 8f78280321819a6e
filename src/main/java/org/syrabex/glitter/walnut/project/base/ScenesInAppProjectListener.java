/*
 * Callback contract for changes to a project's scene list: one scene added or removed, a scene
 * inserted after or before another, or all scenes removed.
 */
package org.syrabex.glitter.walnut.project.base;

public interface ScenesInAppProjectListener
{
  public void scenesAdded( PGSceneDetailsData parent );
  public void scenesRemoved( PGSceneDetailsData parent );
  public void scenesAddedAfter( PGSceneDetailsData parent, PGSceneDetailsData scene );
  public void scenesAddedBefore( PGSceneDetailsData parent, PGSceneDetailsData scene );
  public void allScenesRemoved();

}
