package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.solar.language.CompileObjectMark;

/** This connects a base sprite with the linked sprites in each scene.
 * We should note that having an empty scene sprite array indicates that
 * the sprite is not used in this scene. This is useful for points of the
 * program where we add incrementally different sprites for each scene */
public class BPSceneToBaseSpriteConnection
{
  private final BPSprite baseSprite_;
  /** In order to set up clones and their respective sprites we have to make sure
   * that we have a reference to the objects that make the core of each cloned
   * object. Try and avoid setting this as null */
  private final BPSceneSprite[] relatedSceneSprites_;

  public BPSceneToBaseSpriteConnection(BPSprite baseSprite,
      BPSceneSprite[] relatedSceneSprites)
  {
    baseSprite_=baseSprite;
    relatedSceneSprites_=relatedSceneSprites;
  }

  public BPSprite getBaseSprite()
  {
    return baseSprite_;
  }

  /** @return true if this sprite is not used in this scene and is only
   * added in the interest of completeness */
  public boolean isSpriteUnusedInThisScene()
  {
    // Throws NullPointerException if the array is null.
    if(relatedSceneSprites_.length==0)
    {
      return true;
    }

    return false;
  }

  public BPSceneSprite[] getRelatedSceneSprites()
  {
    return relatedSceneSprites_;
  }

  public static interface SceneSpriteUser
  {
    public void setSpriteNotUsed();
    public void setBaseSpriteSetup(BPSceneSprite sceneSprite);
    public void addCloneSpriteSetup(BPSceneSprite sceneSprite);
  }

  /**
   * The last scene sprite is reported as the base sprite and all earlier ones as clones, in array
   * order. For example, three sprites give two clone calls and then one base call. An empty array
   * gives only setSpriteNotUsed.
   */
  public void getSceneSpriteDetails(SceneSpriteUser user)
  {
    int instanceCount=relatedSceneSprites_.length;
    if(instanceCount==0)
    {
      user.setSpriteNotUsed();
      return;
    }

    int lastIndex=instanceCount-1;
    for(int i=0;i < instanceCount;i++)
    {
      BPSceneSprite s=relatedSceneSprites_[i];
      if(i < lastIndex)
      {
        user.addCloneSpriteSetup(s);
      }
      else
      {
        user.setBaseSpriteSetup(s);
      }
    }
  }

  /**
   * Existing clones delete themselves. The original stops its other scripts, lifts the pen, then
   * hides if unused or sets up each scene sprite.
   */
  public void addSpriteSetupCommands(BPCommandSetTargetI cc)
  {
    int instanceCount=relatedSceneSprites_.length;

    BCommandSet trueCommands=new BCommandSet();
    trueCommands.addDeleteClone();

    BCommandSet falseCommands=new BCommandSet();
    falseCommands.addContinousBlock().
                  setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).
                  addStopOtherScripts();

    cc.addIfElseBlock(StandardBPExpressions.IS_CLONE,
                      trueCommands,
                      falseCommands);

    BPContinuousBlockSet cc2=new BPContinuousBlockSet();
    cc2.addSetPenUp();

    if(instanceCount==0)
    {
      cc2.addHideSprite();
    }
    else
    {
      int lastIndex=instanceCount-1;
      for(int i=0;i < instanceCount;i++)
      {
        BPSceneSprite s=relatedSceneSprites_[i];
        s.addSetupCommands(cc2,GlitterConstants.SCENE_BUILDER_PARSE_MARK);
        if(i < lastIndex)
        {
          // The clone is made after s is set up, so it starts from s's state. The original then
          // moves on to the next sprite.
          cc2.addSelfCloneAsSceneObject(s,s.getSceneObjectUID());
        }
        else
        {
          // The last scene sprite stays on the original sprite and gets the scene events.
          cc2.addSetupSceneSpriteEvents(s,s.getSceneObjectUID());
        }
      }
    }

    cc.addContinousBlock(cc2);
  }
}
