package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * The internal representation and logic of the OtherSpriteCostumeIndexByName.
 */
public final class OtherSpriteCostumeIndexByNameRenoir
  implements HExpressionGroup
{
  /** If this marker is true 'outputTo' will cancel its normal operations and so nothing. */
  private boolean isToDelete_ = false;

  // Parametres storage fields
  private HExpressionGroup spriteNameParameter_;
  /**
   * The boolean view of firstIndex is true only above zero, so 0 and negative values both read as
   * false.
   */
  private int firstIndexParameter_;


  /** Create a new OtherSpriteCostumeIndexByName object. */
  public OtherSpriteCostumeIndexByNameRenoir(HExpressionGroup spriteName, int firstIndex)
  {
    // Initialize the instance fields
    spriteNameParameter_        = spriteName;
    // Both values are kept as given. spriteName must be non-null before outputTo, which
    // dereferences it without a check.
    firstIndexParameter_        = firstIndex;

  }

  /**
   * Output a textual representation of this OtherSpriteCostumeIndexByName to a PrettyPrinter.
   * @param target the PrettyPrinter to write the OtherSpriteCostumeIndexByName output to
   * @return true if the object has been deleted in which case nothing was written
   */
  @Override
  public final boolean outputTo(PrettyPrinter target)
  {
    // Handle deletion
    if(isToDelete_)
    {
      // A deleted expression writes nothing and returns true, so callers must check the result.
      return true;
    }

    // A zero first index needs no offset
    boolean isFirstIndexZero = getFirstIndexAsInt() == 0;
    if( isFirstIndexZero )
    {


      target.print("currentSpecifics");
      target.print(".");
      target.print("getSpriteByName");
      target.print("(");

      HExpressionGroup spriteNameExpression = getSpriteName();
      // The nested expression's return value is ignored, so output continues whatever it reports.
      spriteNameExpression.outputTo(target);

      target.print(").");
      target.print("getCostumeIndex");
      target.print("()");

    }
    // Otherwise add the first index as an offset
    else
    {


      target.print("currentSpecifics");
      target.print(".");
      target.print("getSpriteByName");
      target.print("(");

      HExpressionGroup spriteNameExpression = getSpriteName();
      spriteNameExpression.outputTo(target);

      target.print(").");
      target.print("getCostumeIndex");
      // Example: firstIndex 1 gives
      // "currentSpecifics.getSpriteByName(<name>).getCostumeIndex()+1". A negative value prints as
      // "+-2".
      target.print("()+");
      target.pint(getFirstIndex());

    }

    // Return false to indicate not marked for deletion
    return false;
  }

  /** Reset the state of the OtherSpriteCostumeIndexByName for a new run. */
  public final void reset()
  {
  }

  /** Mark the OtherSpriteCostumeIndexByName for deletion. */
  public final void markForDeletion()
  {
    isToDelete_ = true;
  }

  /** Get the 'spriteName' parameter as an int. */
  public final int getSpriteNameAsInt()
  {
    // Straight return
    return 0;
  }

  /** Get the 'spriteName' parameter as a long. */
  public final long getSpriteNameAsLong()
  {
    // Straight return
    return 0;
  }

  /** Get the 'spriteName' parameter as a double. */
  public final double getSpriteNameAsDouble()
  {
    // Straight return
    return 0;
  }

  /** Get the 'spriteName' parameter as a boolean. */
  public final boolean getSpriteNameAsBoolean()
  {
    // Convert return as null
    return spriteNameParameter_ != null ? true : false;
  }

  /** Get the 'spriteName' parameter as a String. */
  public final String getSpriteNameAsString()
  {
    // Straight return
    return "[GROUP]";
  }


  /** Get the 'spriteName' parameter. */
  public final HExpressionGroup getSpriteName()
  {
    return spriteNameParameter_;
  }

  /** Set the 'spriteName' parameter. */
  public final void setSpriteName(HExpressionGroup value)
  {
    spriteNameParameter_ = value;
  }
  /** Get the 'firstIndex' parameter as an int. */
  public final int getFirstIndexAsInt()
  {
    // Straight return
    return firstIndexParameter_;
  }

  /** Get the 'firstIndex' parameter as a long. */
  public final long getFirstIndexAsLong()
  {
    // Convert return as value
    return firstIndexParameter_;
  }

  /** Get the 'firstIndex' parameter as a double. */
  public final double getFirstIndexAsDouble()
  {
    // Convert return as value
    return firstIndexParameter_;
  }

  /** Get the 'firstIndex' parameter as a boolean. */
  public final boolean getFirstIndexAsBoolean()
  {
    // Convert return as value
    return firstIndexParameter_ > 0 ? true : false;
  }

  /** Get the 'firstIndex' parameter as a String. */
  public final String getFirstIndexAsString()
  {
    // Convert return as value
    return String.valueOf(firstIndexParameter_);
  }


  /** Get the 'firstIndex' parameter. */
  public final int getFirstIndex()
  {
    return firstIndexParameter_;
  }

  /** Set the 'firstIndex' parameter. */
  public final void setFirstIndex(int value)
  {
    firstIndexParameter_ = value;
  }

}
