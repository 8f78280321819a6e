/*
 * Deprecated record of one sprite placed in a scene: its global scene-sprite index, immutable
 * attributes, compiling-stage action events and general event scripts. Its constructor is private,
 * so instances can only be created from within the class.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.gscript.GActionEventCompiling;
import org.syrabex.glitter.util.ImmutableSpriteAttributes;
import org.syrabex.solar.general.Debug;

@Deprecated
public final class GSSpriteInSceneDetailsList {
  /**
   * Not final, unlike the data fields below; the constructor starts it at zero.
   */
  private int myIndex_;
  /**
   * Not final; it refers to another instance of this class, and the name allows it to be null.
   */
  private GSSpriteInSceneDetailsList nextMaybeNull_;
  private final GlobalSceneSpriteIndex sceneSpriteIndex_;
  private final GActionEventCompiling[] events_;
  private final GEventScript[] generalEvents_;
  private final ImmutableSpriteAttributes attributes_;

  private GSSpriteInSceneDetailsList(GlobalSceneSpriteIndex sceneSpriteIndex,ImmutableSpriteAttributes attributes,GActionEventCompiling[] events,GEventScript[] generalEvents) {
    sceneSpriteIndex_=sceneSpriteIndex;
    attributes_=attributes;
    events_=events;
    generalEvents_=generalEvents;
    myIndex_=0;
  }



  public GSceneSpriteBuild createBlueprintSceneSprite() {
    throw Debug.finishMeMarker();
  }


}
