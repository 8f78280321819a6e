/*
 * Wraps a TestRenoir and prints Doing test followed by that test's greeting line, passing it a new
 * MooGeneralOutput on every call. The wrapped test supplies the number and the line break.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class TestTestRenoir
 {

  private boolean isToDelete_ = false;

  /**
   * Must be non-null before outputTo runs, because its greeting method is called without a check.
   */
  private TestRenoir testParameter_;

  // ***************************************************
  // * Constructor.
  // ***************************************************
  public TestTestRenoir(TestRenoir test) {
    testParameter_ = test;
  }

  // ***************************************************
  // * Outputs this element.
  // ***************************************************
  public final boolean outputTo(PrettyPrinter target) {
    if (isToDelete_) {
     return true;
    }
    target.print("Doing test ");
    TestRenoir test = getTest();
    // If the wrapped test is marked for deletion, it prints nothing and returns true. That result
    // is not used here, so only Doing test appears and this method still returns false.
    test.withThingOutputTo(target, new MooGeneralOutput());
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

  // ***************************************************
  // * Accessors for the test parameter.
  // ***************************************************
  public final int getTestAsInt() {
    return 0;
  }

  public final long getTestAsLong() {
    return 0;
  }

  public final double getTestAsDouble() {
    return 0;
  }

  public final boolean getTestAsBoolean() {
    if (testParameter_ != null)  {
     return true;
    }
    return false;
  }

  public final String getTestAsString() {
    // The string form is the fixed placeholder [BLOCK], and the numeric forms return 0.
    return "[BLOCK]";
  }

  public final TestRenoir getTest() {
    return testParameter_;
  }

  public final void setTest(TestRenoir val) {
    testParameter_ = val;
  }


  }
