/*
 * Holds one sprite's placement within a scene: its starting attributes, rotation style, events and
 * a project-wide scene object id. The starting position, heading, scale and visibility are exposed
 * through BPGeneralSpritePosition, and the events are replayed into a BPSceneRootItemTargetI.
 * addSetupCommands emits the commands that put a sprite into this starting state.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.util.ImmutableSpriteAttributes;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.pretty.PrettyPrinter;

/** This class stores information about a particular sprite saved within a scene */
public class BPSceneSprite implements BPGeneralSpritePosition
{
  /** Variable name of this sprite */
  private final String spriteVarName_;

  /** The array of event blocks for this scene object */
  private final BPSceneRootItem[] events_;

  /** This holds the various attributes of this sprite that it has in this scene */
  private final ImmutableSpriteAttributes attributes_;

  /**
   * Index of the base sprite this scene sprite belongs to; BPScene uses the same index type to
   * find its connection.
   */
  private final BaseSpriteIndexType baseSpriteIndex_;

  /** The rotation style can be normal, left-right or none */
  private final BPRotationStyle rotateStyle_;

  /** Every scene object has a unique id within the project */
  private final GlobalSceneSpriteIndex sceneObjectUID_;


  public BPSceneSprite(BaseSpriteIndexType baseSpriteIndex,
                       String spriteVarName,
                       ImmutableSpriteAttributes attributes,
                       BPRotationStyle rotateStyle,
                       BPSceneRootItem[] events,
                       GlobalSceneSpriteIndex sceneObjectUID)
  {
    baseSpriteIndex_=baseSpriteIndex;
    spriteVarName_=spriteVarName;
    attributes_=attributes;
    rotateStyle_=rotateStyle;

    events_=events;
    sceneObjectUID_=sceneObjectUID;
  }

  public BaseSpriteIndexType getBaseSpriteIndex()
  {
    return baseSpriteIndex_;
  }

  public void prettyPrint(PrettyPrinter pp)
  {
    pp.print("scene sprite:").
       print(spriteVarName_).
       newLine();
  }

  public BPSceneRootItem[] getEvents()
  {
    return events_;
  }

  public GlobalSceneSpriteIndex getSceneObjectUID()
  {
    return sceneObjectUID_;
  }

  @Override
  public final double getInitialXPos()
  {
    return attributes_.getInitialX();
  }

  @Override
  public final double getInitialYPos()
  {
    return attributes_.getInitialY();
  }

  @Override
  public final double getInitialClockAngleDirection()
  {
    return attributes_.getClockAngle();
  }

  @Override
  public final double getInitialScale()
  {
    return attributes_.getScale();
  }

  @Override
  public final boolean getInitialIsVisible()
  {
    return attributes_.getIsVisible();
  }

  /** This must return the costume index of the scene and not the base sprite. */
  public final int getCostumeIndex()
  {
    return attributes_.getCostumeIndex();
  }

  public BPRotationStyle getRotateStyle()
  {
    return rotateStyle_;
  }



  public final void getSceneEvents(BPSceneRootItemTargetI target)
  {
    int length=events_.length;
    // Visits events in array order, so the target receives them in stored order; an empty array
    // makes no calls.
    for(int i=0;i < length;i++)
    {
      events_[i].instructItemHandler(target);
    }
  }

  public void addSetupCommands(BPImmediateCommandSetTargetI cc,
                               CompileObjectMark sceneBuilderParseMark)
  {
    // The scene object id is set on the general target before switching to the app target for the
    // placement commands.
    cc.addSetSceneObjectUID(sceneObjectUID_);

    BPAppImmediateCommandSetTargetI appcc=
        cc.setAsGeneralAppTarget(sceneBuilderParseMark);

    appcc.addGoToXY(
        new BPItemI.DoubleExp(attributes_.getInitialX()),
        new BPItemI.DoubleExp(attributes_.getInitialY()));
    appcc.addSetHeading(
        new BPItemI.DoubleExp(attributes_.getClockAngle()));
    appcc.addSetSize(
        new BPItemI.DoubleExp(attributes_.getScale()*100.0));
    // The stored costume index is 0-based. Adding 1 and passing base 1 matches the 1-based costume
    // command; for example, stored 0 becomes costume 1.
    appcc.addSetCostumeByIndex(
        new BPItemI.IntExp(attributes_.getCostumeIndex()+1),
        1, //1 Index based costume
        sceneBuilderParseMark);

    // The anonymous StyleUser turns the rotation style into exactly one rotate command. appcc is
    // effectively final, so the inner class can capture it.
    rotateStyle_.queryStyle(new BPRotationStyle.StyleUser()
    {
      @Override
      public void setIsNormal()
      {
        appcc.addSetNormalRotate();
      }

      @Override
      public void setIsLeftRight()
      {
        appcc.addSetLeftRightRotate();
      }

      @Override
      public void setIsNone()
      {
        appcc.addSetNoRotate();
      }
    });

    // Visibility is applied last, after position, heading, size, costume and rotation.
    if(attributes_.getIsVisible())
    {
      appcc.addShowSprite();
    }
    else
    {
      appcc.addHideSprite();
    }
  }


}
