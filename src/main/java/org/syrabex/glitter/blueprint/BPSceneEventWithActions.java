/*
 * Holds an array of scene root items supplied at construction.
 */
package org.syrabex.glitter.blueprint;

public class BPSceneEventWithActions
{
  private final BPSceneRootItem[] sceneRootItems_;

  public BPSceneEventWithActions(BPSceneRootItem[] sceneRootItems)
  {
    sceneRootItems_=sceneRootItems;
  }
}
