/*
 * Deprecated holder of a global scene sprite index and root items. Its private constructor means
 * only the class itself can create instances.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;

@Deprecated
public class BPSceneObjectDetails
{
  private final BPRootItem[] events_;

  private final GlobalSceneSpriteIndex index_;

  private BPSceneObjectDetails(GlobalSceneSpriteIndex index, BPRootItem[] events)
  {
    index_=index;
    events_=events;
  }

}
