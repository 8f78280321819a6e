/*
 * Emits the statement currentSpecifics.nextBackground(); followed by a newline. It takes no
 * arguments and holds only a deletion flag.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class NextBackdropRenoir implements SimpleCodeGroup
{
   private boolean isToDelete_ = false;
   /**
    * A shared instance. Marking it for deletion silences output for every holder of INSTANCE.
    */
   public static final NextBackdropRenoir INSTANCE = new NextBackdropRenoir();

   /**
    * Returns true and prints nothing once marked, otherwise false.
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("currentSpecifics");
      target.print(".");
      target.print("nextBackground");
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
