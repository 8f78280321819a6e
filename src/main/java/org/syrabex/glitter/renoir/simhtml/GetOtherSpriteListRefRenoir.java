/*
 * Emits the value of a list variable for the sprite chosen by SPRITE_INDEX. outputTo delegates all
 * printing to the VARIABLE block, handing it the printer, the sprite index and the context name
 * currentSpecifics; this class contributes no text itself. Its output matches
 * GetOtherSpriteVariableRenoir exactly for the same inputs.
 */
package org.syrabex.glitter.renoir.simhtml;

/**
 * Block: <param></param>
 * <blockparam name="SPRITE_INDEX">
 * <label>SPRITE_INDEX</label>
 * </blockparam>
 * <blockparam name="VARIABLE">
 * <label>VARIABLE</label>
 * </blockparam>
 * 
 */
public final class GetOtherSpriteListRefRenoir extends Object implements HExpressionGroup
{
private boolean isToDelete_;

/**
 * Sprite selector passed verbatim to the delegate; no range check is made here.
 */
private int spriteIndexParameter_;

private SingleVariableRenoir variableParameter_;

public GetOtherSpriteListRefRenoir(int spriteIndex, SingleVariableRenoir variable)
   {
   super();

   isToDelete_ = false;

   spriteIndexParameter_  = spriteIndex;

   variableParameter_  = variable;

   }

public final boolean outputTo(org.syrabex.solar.pretty.PrettyPrinter target)
   {

   if (isToDelete_)
      {
      return true;
      }
   else
      {
      {
      SingleVariableRenoir parameter = getVariable();
      // The index is read at output time, so calling setSpriteIndex before outputTo changes which
      // sprite is referenced. VARIABLE must be non-null.
      parameter.getSpriteValueOutputTo(target, getSpriteIndex(), "currentSpecifics");
      }
      return false;
      }
   }

public final void reset()
   {
   }

public final void markForDeletion()
   {
   isToDelete_ = true;
   }

public final int getSpriteIndexAsInt()
   {
   return spriteIndexParameter_;
   }

public final long getSpriteIndexAsLong()
   {
   return (long) spriteIndexParameter_;
   }

public final double getSpriteIndexAsDouble()
   {
   return (double) spriteIndexParameter_;
   }

/**
 * Only positive indexes are true, so index 0 reads as false even though it is passed through like
 * any other.
 */
public final boolean getSpriteIndexAsBoolean()
   {
   if (spriteIndexParameter_ > 0)
      {
      return true;
      }
   else
      {
      return false;
      }
   }

public final String getSpriteIndexAsString()
   {
   return String.valueOf(spriteIndexParameter_);
   }

public final int getSpriteIndex()
   {
   return spriteIndexParameter_;
   }

public final void setSpriteIndex(int value)
   {
   this.spriteIndexParameter_= value;
   }

public final int getVariableAsInt()
   {
   return 0;
   }

public final long getVariableAsLong()
   {
   return 0;
   }

public final double getVariableAsDouble()
   {
   return 0.0;
   }

public final boolean getVariableAsBoolean()
   {
   if (variableParameter_ != null)
      {
      return true;
      }
   else
      {
      return false;
      }
   }

/**
 * Returns the [BLOCK] placeholder; the variable's name is not rendered here.
 */
public final String getVariableAsString()
   {
   return "[BLOCK]";
   }

public final SingleVariableRenoir getVariable()
   {
   return variableParameter_;
   }

public final void setVariable(SingleVariableRenoir value)
   {
   this.variableParameter_ = value;
   }

}
