/*
 * Emits the single statement currentGeneralHandler.toFront(); and ends the line. A shared INSTANCE
 * is provided, and calling markForDeletion on it silences that statement wherever INSTANCE is
 * used.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class ToFrontRenoir implements SimpleCodeGroup
 {

  private boolean isToDelete_ = false;

  public final static ToFrontRenoir INSTANCE = new ToFrontRenoir();

  // ***************************************************
  // * Outputs this element.
  // ***************************************************
  @Override
  public final boolean outputTo(PrettyPrinter target) {
    // A deleted element writes nothing and returns true; otherwise it prints the statement and
    // returns false.
    if (isToDelete_) {
     return true;
    }
    target.print("currentGeneralHandler");
    target.print(".toFront();");
    target.newLine();
    return false;
  }

  public final void reset() {
  }

  // ***************************************************
  // * Marks this part of the engine to be pruned from execution.
  // ***************************************************
  public final void markForDeletion() {
    isToDelete_ = true;
  }

  }
