/*
 * Emits a fixed sample of three printed pieces with two line breaks, changing the indent between
 * them. No state is kept.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.GeneralOutput;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class MooGeneralOutput implements GeneralOutput
{

   public final void output(final PrettyPrinter pp)
   {
      pp.print("once upon a time");
      pp.newLine();
      // Indent is raised only around the middle print and lowered before the next newLine.
      pp.increaseIndent();
      pp.print("there");
      pp.decreaseIndent();
      pp.newLine();
      pp.print(" a cow");
   }

}
