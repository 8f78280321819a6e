package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * The internal representation and logic of the OnSceneStartX.
 */
public final class OnSceneStartXRenoir
{
  /** If this marker is true 'outputTo' will cancel its normal operations and so nothing. */
  private boolean isToDelete_ = false;

  // Parametres storage fields
  private int indexParameter_;
  /**
   * createAndRunOutputTo dereferences this without a null check, so it must be non-null before
   * that call.
   */
  private CodeBlockXGroup codeParameter_;

  // Parameters storage fields for createAndRunOutputTo
  private String threadManagerRefForCreateAndRunValue_;
  /**
   * These are set on each createAndRunOutputTo call and read back while it prints. A later call
   * overwrites them and nothing clears them.
   */
  private String generalHandlerRefForCreateAndRunValue_;


  /** Create a new OnSceneStartX object. */
  public OnSceneStartXRenoir(int index, CodeBlockXGroup code)
  {
    // Initialize the instance fields
    indexParameter_             = index;
    // index later forms the generated variable name, so it must differ between instances whose
    // output shares one scope. Otherwise the same start name is declared twice.
    codeParameter_              = code;

  }

  /**
   * Output a textual representation of this OnSceneStartX to a PrettyPrinter.
   * @param target the PrettyPrinter to write the OnSceneStartX output to
   * @return true if the object has been deleted in which case nothing was written
   */
  public final boolean outputTo(PrettyPrinter target)
  {
    // Handle deletion
    if(isToDelete_)
    {
      // A deleted OnSceneStartX writes nothing and returns true.
      return true;
    }

    // Return false to indicate not marked for deletion
    return false;
  }

  /** Reset the state of the OnSceneStartX for a new run. */
  public final void reset()
  {
  }

  /** Mark the OnSceneStartX for deletion. */
  public final void markForDeletion()
  {
    // This is one-way. reset() has an empty body and nothing here clears the flag.
    isToDelete_ = true;
  }

  /** Get the 'index' parameter as an int. */
  public final int getIndexAsInt()
  {
    // Straight return
    return indexParameter_;
  }

  /** Get the 'index' parameter as a long. */
  public final long getIndexAsLong()
  {
    // Convert return as value
    return indexParameter_;
  }

  /** Get the 'index' parameter as a double. */
  public final double getIndexAsDouble()
  {
    // Convert return as value
    return indexParameter_;
  }

  /** Get the 'index' parameter as a boolean. */
  public final boolean getIndexAsBoolean()
  {
    // Convert return as value
    return indexParameter_ > 0 ? true : false;
  }

  /** Get the 'index' parameter as a String. */
  public final String getIndexAsString()
  {
    // Convert return as value
    return String.valueOf(indexParameter_);
  }


  /** Get the 'index' parameter. */
  public final int getIndex()
  {
    return indexParameter_;
  }

  /** Set the 'index' parameter. */
  public final void setIndex(int value)
  {
    indexParameter_ = value;
  }
  /** Get the 'code' parameter as an int. */
  public final int getCodeAsInt()
  {
    // Straight return
    return 0;
  }

  /** Get the 'code' parameter as a long. */
  public final long getCodeAsLong()
  {
    // Straight return
    return 0;
  }

  /** Get the 'code' parameter as a double. */
  public final double getCodeAsDouble()
  {
    // Straight return
    return 0;
  }

  /** Get the 'code' parameter as a boolean. */
  public final boolean getCodeAsBoolean()
  {
    // Convert return as null
    return codeParameter_ != null ? true : false;
  }

  /** Get the 'code' parameter as a String. */
  public final String getCodeAsString()
  {
    // Straight return
    return "[GROUP]";
  }


  /** Get the 'code' parameter. */
  public final CodeBlockXGroup getCode()
  {
    return codeParameter_;
  }

  /** Set the 'code' parameter. */
  public final void setCode(CodeBlockXGroup value)
  {
    codeParameter_ = value;
  }

  /**
   * Output the 'createAndRun' function call to a PrettyPrinter.
   * @param target the PrettyPrinter to write the createAndRun function call to
   * @param threadManagerRefValue the value of Default Textual Expression Name objects within this call
   * @param generalHandlerRefValue the value of Default Textual Expression Name objects within this call
   * @return true if the object has been deleted in which case nothing was written
   */
  public final boolean createAndRunOutputTo(PrettyPrinter target,
                                            String threadManagerRefValue,
                                            String generalHandlerRefValue)
  {
    // Handle deletion
    if(isToDelete_)
    {
      return true;
    }

    // Store the parameters for the duration of the function call outputs
    // See paramater storage fields for more information
    threadManagerRefForCreateAndRunValue_ = threadManagerRefValue;
    // These must be stored before the printing below, which reads them back through the private
    // getters.
    generalHandlerRefForCreateAndRunValue_ = generalHandlerRefValue;


    // Write Output
    target.print("let start");
    target.pint(getIndex());
    target.print(" = new EventX(");
    CodeBlockXGroup codeGroup = getCode();
    // The code block must be non-null here. A null block throws NullPointerException after "let
    // start3 = new EventX(" has already been written.
    codeGroup.constructorRefXOutputTo(target);
    target.print(", this, ");
    target.print(getGeneralHandlerRefForCreateAndRunValue());
    target.print(" );");
    target.newLine();
    // This must print the same index as the declaration above so that both lines name the same
    // variable.
    target.print("start");
    target.pint(getIndex());
    target.print(".startEvent(");
    target.print(getThreadManagerRefForCreateAndRunValue());
    target.print(");");
    target.newLine();

    // Return false to indicate not marked for deletion
    return false;
  }

  /**
   * Return the stored 'threadManagerRef' parameter from within the scope of output from createAndRunOutputTo.
   * @return the value of a Default Textual Expression Name object within createAndRunOutputTo
   */
  private final String getThreadManagerRefForCreateAndRunValue()
  {
    // Return the value passed to getThreadManagerRef
    return threadManagerRefForCreateAndRunValue_;
  }

  /**
   * Return the stored 'generalHandlerRef' parameter from within the scope of output from createAndRunOutputTo.
   * @return the value of a Default Textual Expression Name object within createAndRunOutputTo
   */
  private final String getGeneralHandlerRefForCreateAndRunValue()
  {
    // Return the value passed to getGeneralHandlerRef
    return generalHandlerRefForCreateAndRunValue_;
  }

}
