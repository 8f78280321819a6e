/*
 * Collects SingleVariableRenoir entries and runs three printing passes over them: declarations,
 * access methods and clone code. Each pass asks every entry to print itself and drops any entry
 * that answers true, so an entry deleted in one pass is gone for every later pass. The stored
 * number of variables is a separate value, set by the constructor or the setter, and is not tied
 * to how many entries the vector holds. outputTo prints nothing, and reset empties the entries but
 * keeps that number and the deletion flag.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class VariableSetRenoir
 {

  private boolean isToDelete_ = false;

  /**
   * Every pass visits the entries in index order.
   */
  private final SimpleVector<SingleVariableRenoir> variablesValues_;
  private int numberOfVariablesParameter_;
  /**
   * Set on each cloneOutputTo call and kept afterwards.
   */
  private String toCloneVariableForCloneValue_;

  // ***************************************************
  // * Constructor.
  // ***************************************************
  public VariableSetRenoir(int numberOfVariables) {
    numberOfVariablesParameter_ = numberOfVariables;
    variablesValues_ = new SimpleVector<SingleVariableRenoir>();
  }

  // ***************************************************
  // * Outputs this element.
  // ***************************************************
  public final boolean outputTo(PrettyPrinter target) {
    if (isToDelete_) {
     return true;
    }
    return false;
  }

  // ***************************************************
  // * Resets the contents of this generator.
  // ***************************************************
  public final void reset() {
    variablesValues_.removeAllElements();
  }

  // ***************************************************
  // * Marks this part of the engine to be pruned from execution.
  // ***************************************************
  public final void markForDeletion() {
    isToDelete_ = true;
  }

  // ***************************************************
  // * Returns the variables.
  // ***************************************************
  public final SimpleVector<SingleVariableRenoir> getVariablesValues() {
    // Returns the vector held in the field, so any change a caller makes alters the entries that
    // the passes print.
    return variablesValues_;
  }

  // ***************************************************
  // * Adds to variables.
  // ***************************************************
  public final void addVariables(SingleVariableRenoir val) {
    variablesValues_.addElement(val);
  }

  // ***************************************************
  // * Adds all elements of the given vector to variables.
  // ***************************************************
  public final void addVariablesFrom(SimpleVector<SingleVariableRenoir> vals) {
    variablesValues_.addElements(vals);
  }

  // ***************************************************
  // * Adds all elements of the given array to variables.
  // ***************************************************
  public final void addVariablesArray(SingleVariableRenoir[] vals) {
    variablesValues_.addElements(vals);
  }

  // ***************************************************
  // * Creates variables.
  // ***************************************************
  public final SingleVariableRenoir addVariablesSubBlock(String variableName, int variableIndex, PrimitiveValueGroup initialValue, boolean allowArithmetic) {
    // Builds an entry from the four values and appends it, then returns it so the caller keeps a
    // reference to the stored entry.
    final SingleVariableRenoir created = new SingleVariableRenoir(variableName, variableIndex, initialValue, allowArithmetic);
    addVariables(created);
    return created;
  }

  // ***************************************************
  // * Creates variables for direct parsing.
  // ***************************************************
  public final void addVariablesSubBlockDirect(SingleVariableRenoir created) {
    // Appends an entry that the caller has already built, without creating a new one.
    addVariables(created);
  }

  // ***************************************************
  // * Accessors for the number of variables parameter.
  // ***************************************************
  public final int getNumberOfVariablesAsInt() {
    return numberOfVariablesParameter_;
  }

  public final long getNumberOfVariablesAsLong() {
    return numberOfVariablesParameter_;
  }

  public final double getNumberOfVariablesAsDouble() {
    return numberOfVariablesParameter_;
  }

  public final boolean getNumberOfVariablesAsBoolean() {
    // True only for a positive count, so 0 gives false.
    if (numberOfVariablesParameter_ > 0)  {
     return true;
    }
    return false;
  }

  public final String getNumberOfVariablesAsString() {
    return String.valueOf(numberOfVariablesParameter_);
  }

  public final int getNumberOfVariables() {
    return numberOfVariablesParameter_;
  }

  public final void setNumberOfVariables(int val) {
    numberOfVariablesParameter_ = val;
  }

  // ***************************************************
  // * Outputs the declarations.
  // ***************************************************
  public final boolean declarationOutputTo(PrettyPrinter target) {
    if (isToDelete_) {
     return true;
    }
    boolean pruneDeletions = false;
    final SimpleVector<SingleVariableRenoir> variables = getVariablesValues();
    // The size is read once, and it stays valid because the loop only clears slots and never
    // shrinks the vector while it runs.
    final int numberOfValues = variables.size();
    for(int counter = 0; counter < numberOfValues; counter++) {
     final SingleVariableRenoir variable = variables.get(counter);
     final boolean isDeleted = variable.declarationOutputTo(target);
     if (isDeleted) {
      // Clearing the slot instead of removing it keeps later entries at their indexes, so the
      // fixed counter and bound still reach each one. For entries a, b and c, where b reports
      // deletion, the slots become a, null, c.
      variables.clearElement(counter);
      pruneDeletions = true;
     }
    }
    if (pruneDeletions) {
     // Compaction runs after the loop and only when something was cleared, turning a, null, c into
     // a, c.
     variables.removeAllNullElements();
    }
    return false;
  }

  // ***************************************************
  // * Outputs the access methods.
  // ***************************************************
  public final boolean accessMethodsOutputTo(PrettyPrinter target) {
    if (isToDelete_) {
     return true;
    }
    boolean pruneDeletions = false;
    final SimpleVector<SingleVariableRenoir> variables = getVariablesValues();
    // Uses the same pruning scheme as the declaration pass, so entries removed there are not
    // visited here.
    final int numberOfValues = variables.size();
    for(int counter = 0; counter < numberOfValues; counter++) {
     final SingleVariableRenoir variable = variables.get(counter);
     final boolean isDeleted = variable.accessMethodOutputTo(target);
     if (isDeleted) {
      variables.clearElement(counter);
      pruneDeletions = true;
     }
    }
    if (pruneDeletions) {
     variables.removeAllNullElements();
    }
    return false;
  }

  // ***************************************************
  // * Outputs the clone code.
  // ***************************************************
  public final boolean cloneOutputTo(PrettyPrinter target, String toCloneVariableValue) {
    if (isToDelete_) {
     return true;
    }
    // The name is stored first and then passed, unchanged, to each entry's clone method through
    // the private getter.
    toCloneVariableForCloneValue_ = toCloneVariableValue;
    boolean pruneDeletions = false;
    final SimpleVector<SingleVariableRenoir> variables = getVariablesValues();
    final int numberOfValues = variables.size();
    for(int counter = 0; counter < numberOfValues; counter++) {
     final SingleVariableRenoir variable = variables.get(counter);
     final boolean isDeleted = variable.cloneOutputTo(target, getToCloneVariableForCloneValue());
     if (isDeleted) {
      variables.clearElement(counter);
      pruneDeletions = true;
     }
    }
    // Cleared entries are compacted away after the loop, as in the other two passes.
    if (pruneDeletions) {
     variables.removeAllNullElements();
    }
    return false;
  }

  private final String getToCloneVariableForCloneValue() {
    return toCloneVariableForCloneValue_;
  }


  }
