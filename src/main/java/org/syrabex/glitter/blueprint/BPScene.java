/*
 * Holds one scene's sprites, its connections to base sprites, its scene-level events and its
 * starting backdrop. Callers look up connections by base sprite index and print a summary through
 * a PrettyPrinter. addSimpleRootInititateCommands appends the scene's start sequence to a command
 * target.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.blueprint.simple.BPRootInitiateCommandTargetI;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.util.Markers;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.pretty.PrettyPrinter;

/** This class stores the information contained by a particular scene */
public class BPScene
{
  /** The list of sprites that make up this scene */
  private final BPSceneSprite[] sprites_;

  /** The Scratch variable name associated with the scene */
  private final String sceneVarName_;
  
  private final SceneIndex myIndex_;
  
  /**
   * Indexed by base sprite index value, so its length must cover every index passed to
   * getBaseSpriteConnection.
   */
  private final BPSceneToBaseSpriteConnection[] toBaseSpriteConnections_;
    
  /** In addition to the high level events we may have some stuff at the scene to build level */
  private final BPSceneRootItem[] events_;
  
  private final CostumeIndex initialBackdropCostume_;
  
  public BPScene(CostumeIndex initialBackdropCostume,
                 BPSceneSprite[] sprites,
                 BPSceneToBaseSpriteConnection[] toBaseSpriteConnections,
                 SceneIndex myIndex,
                 String sceneVarName,
                 BPSceneRootItem[] events)
  {
    initialBackdropCostume_=initialBackdropCostume;
    sprites_=sprites;
    toBaseSpriteConnections_=toBaseSpriteConnections;
    myIndex_=myIndex;
    sceneVarName_=sceneVarName;
    events_=events;
  }

  public CostumeIndex getInitialBackdropIndex()
  {
    return initialBackdropCostume_;
  }


  public void prettyPrint(PrettyPrinter pp)
  {
    // Prints the header on one line, then each sprite one indent level deeper. Only sprites_ is
    // printed, not events or connections.
    pp.print("Scene:").
       print(sceneVarName_).
       print("(").
       pint(myIndex_.getLookupIndex()).
       print(")").
       newLine().
       increaseIndent();
       for(int i=0;i < sprites_.length;i++)
       {
         sprites_[i].prettyPrint(pp);
       }
    pp.decreaseIndent();
  }
  
  

  public BPSceneToBaseSpriteConnection getBaseSpriteConnection(BaseSpriteIndexType spriteIndex)
  {
    // Direct array lookup; an index value outside the array throws ArrayIndexOutOfBoundsException.
    return toBaseSpriteConnections_[spriteIndex.getValue()];
  }

  public BPSceneToBaseSpriteConnection getBaseSpriteConnection(BPSprite sprite)
  {
    // Same lookup, keyed by the sprite's own base sprite index.
    return toBaseSpriteConnections_[sprite.getSpriteIndex().getValue()];
  }

  public BPSceneRootItem[] getEvents()
  {
    return events_;
  }

  public void addSimpleRootInititateCommands(BPRootInitiateCommandTargetI setupCommandSet)
  {
    setupCommandSet.addSystemDebug("Doing stage setup");

    // The emitted order is: set the scene index, stop other scripts, set the backdrop, broadcast
    // setup and wait, then broadcast start.
    setupCommandSet.addSetSceneIndex(myIndex_);

    setupCommandSet
      .setAsGeneralAppTarget(CompileObjectMark.NULL_MARK)
      .addStopOtherScripts();

    // The backdrop index is passed with base 0, unlike sprite costume setup, which adds 1 and
    // passes base 1.
    setupCommandSet
      .setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetBackdropByIndex(new BPItemI.IntExp(initialBackdropCostume_.getIndex()),0,GlitterConstants.SCENE_BUILDER_PARSE_MARK);

    // Setup is broadcast and awaited before the start broadcast, so start handlers run after setup
    // handlers finish.
    setupCommandSet.addBroadcastSceneSetupWaitComplete(myIndex_);
    setupCommandSet.addBroadcastSceneStart(myIndex_);
  }

  public SceneIndex getSceneIndex()
  {
    return myIndex_;
  }

  public String getSceneVarName()
  {
    return sceneVarName_;
  }

  public void requestBaseSpriteInstructions()
  {
    Markers.newSceneStuff();
  }

}
