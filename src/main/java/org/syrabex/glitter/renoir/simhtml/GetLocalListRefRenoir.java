/*
 * Emits a reference to a local list variable by delegating the printing to the
 * SingleVariableRenoir held as VARIABLE. That block is given the printer and the context name
 * currentSpecifics. This block adds no text of its own, and after markForDeletion it skips the
 * delegate and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

/**
 * Block: <param></param>
 * <blockparam name="VARIABLE">
 * <label>VARIABLE</label>
 * </blockparam>
 * 
 */
public final class GetLocalListRefRenoir extends Object implements HExpressionGroup
{
private boolean isToDelete_;

private SingleVariableRenoir variableParameter_;

public GetLocalListRefRenoir(SingleVariableRenoir variable)
   {
   super();

   isToDelete_ = false;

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
      // VARIABLE must be non-null; the delegate's own printing decides the exact text.
      parameter.getLocalValueOutputTo(target, "currentSpecifics");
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
 * Uses the [BLOCK] placeholder because VARIABLE is a block, not an expression group.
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
