/*
 * Writes the fixed word happy to the given printer, with no spacing or line break around it.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.GeneralOutput;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class ValueGeneralOutput implements GeneralOutput {


  // ***************************************************
  // * Creates output.
  // ***************************************************
  @Override
  public final void output(PrettyPrinter pp) {
    pp.print("happy");
  }

}
