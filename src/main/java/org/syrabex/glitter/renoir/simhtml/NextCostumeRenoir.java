/*
 * Emits the statement currentSpecifics.nextCostume(); followed by a newline. It takes no arguments
 * and holds only a deletion flag.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class NextCostumeRenoir implements SimpleCodeGroup
{
   private boolean isToDelete_ = false;
   /**
    * A shared instance. markForDeletion on it suppresses output wherever INSTANCE is used.
    */
   public static final NextCostumeRenoir INSTANCE = new NextCostumeRenoir();

   /**
    * Returns true with no output once marked, otherwise false.
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("currentSpecifics");
      target.print(".");
      target.print("nextCostume");
      target.print("();");
      target.newLine();

      return false;
   }

   public final void reset()
   {
      return;
   }

   public final void markForDeletion()
   {
      isToDelete_ = true;
   }

}
