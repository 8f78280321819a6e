package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * The internal representation and logic of the OnSceneStart.
 */
public final class OnSceneStartRenoir
{
  /** If this marker is true 'outputTo' will cancel its normal operations and so nothing. */
  private boolean isToDelete_ = false;

  // Parametres storage fields
  private int scneIndexParameter_;
  /**
   * Printed as it stands as the event variable name on the left of the EventX assignment. Its int,
   * long and double views always return 0, and its boolean view only tests for null.
   */
  private String thisEventXVariableParameter_;
  /**
   * The boolean view of index is true only above zero, so 0 and negative values both read as
   * false.
   */
  private int indexParameter_;
  /**
   * constructorDeclarationOutputTo dereferences this without a null check, so it must be non-null
   * before that call. The String view is always the fixed text [GROUP].
   */
  private CodeBlockXGroup codeParameter_;

  // Parameters storage fields for constructorDeclarationOutputTo
  private String objectRefForConstructorDeclarationValue_;
  /**
   * These are set on each constructorDeclarationOutputTo call and read back while it prints. A
   * later call overwrites them and nothing clears them.
   */
  private String handlerRefForConstructorDeclarationValue_;
  private String eventManagerRefForConstructorDeclarationValue_;
  private String stillValidFunctionRefForConstructorDeclarationValue_;


  /** Create a new OnSceneStart object. */
  public OnSceneStartRenoir(int scneIndex, String thisEventXVariable, int index, CodeBlockXGroup code)
  {
    // Initialize the instance fields
    scneIndexParameter_         = scneIndex;
    // All four values are kept as given, with no checks here. The boolean view of scneIndex is
    // true only above zero.
    thisEventXVariableParameter_ = thisEventXVariable;
    indexParameter_             = index;
    codeParameter_              = code;
  }

  /**
   * Output a textual representation of this OnSceneStart to a PrettyPrinter.
   * @param target the PrettyPrinter to write the OnSceneStart output to
   * @return true if the object has been deleted in which case nothing was written
   */
  public final boolean outputTo(PrettyPrinter target)
  {
    // Handle deletion
    if(isToDelete_)
    {
      // A deleted OnSceneStart writes nothing and returns true.
      return true;
    }

    // Return false to indicate not marked for deletion
    return false;
  }

  /** Reset the state of the OnSceneStart for a new run. */
  public final void reset()
  {
  }

  /** Mark the OnSceneStart for deletion. */
  public final void markForDeletion()
  {
    // This is one-way. reset() has an empty body and nothing here clears the flag, so every output
    // method returns true from now on.
    isToDelete_ = true;
  }

  /** Get the 'scneIndex' parameter as an int. */
  public final int getScneIndexAsInt()
  {
    // Straight return
    return scneIndexParameter_;
  }

  /** Get the 'scneIndex' parameter as a long. */
  public final long getScneIndexAsLong()
  {
    // Convert return as value
    return scneIndexParameter_;
  }

  /** Get the 'scneIndex' parameter as a double. */
  public final double getScneIndexAsDouble()
  {
    // Convert return as value
    return scneIndexParameter_;
  }

  /** Get the 'scneIndex' parameter as a boolean. */
  public final boolean getScneIndexAsBoolean()
  {
    // Convert return as value
    return scneIndexParameter_ > 0 ? true : false;
  }

  /** Get the 'scneIndex' parameter as a String. */
  public final String getScneIndexAsString()
  {
    // Convert return as value
    return String.valueOf(scneIndexParameter_);
  }


  /** Get the 'scneIndex' parameter. */
  public final int getScneIndex()
  {
    return scneIndexParameter_;
  }

  /** Set the 'scneIndex' parameter. */
  public final void setScneIndex(int value)
  {
    scneIndexParameter_ = value;
  }
  /** Get the 'thisEventXVariable' parameter as an int. */
  public final int getThisEventXVariableAsInt()
  {
    // Straight return
    return 0;
  }

  /** Get the 'thisEventXVariable' parameter as a long. */
  public final long getThisEventXVariableAsLong()
  {
    // Straight return
    return 0;
  }

  /** Get the 'thisEventXVariable' parameter as a double. */
  public final double getThisEventXVariableAsDouble()
  {
    // Straight return
    return 0;
  }

  /** Get the 'thisEventXVariable' parameter as a boolean. */
  public final boolean getThisEventXVariableAsBoolean()
  {
    // Convert return as null
    return thisEventXVariableParameter_ != null ? true : false;
  }

  /** Get the 'thisEventXVariable' parameter as a String. */
  public final String getThisEventXVariableAsString()
  {
    // Straight return
    return thisEventXVariableParameter_;
  }


  /** Get the 'thisEventXVariable' parameter. */
  public final String getThisEventXVariable()
  {
    return thisEventXVariableParameter_;
  }

  /** Set the 'thisEventXVariable' parameter. */
  public final void setThisEventXVariable(String value)
  {
    thisEventXVariableParameter_ = value;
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
   * Output the 'constructorDeclaration' function call to a PrettyPrinter.
   * @param target the PrettyPrinter to write the constructorDeclaration function call to
   * @param objectRefValue the value of Default Textual Expression Name objects within this call
   * @param handlerRefValue the value of Default Textual Expression Name objects within this call
   * @param eventManagerRefValue the value of Default Textual Expression Name objects within this call
   * @param stillValidFunctionRefValue the value of Default Textual Expression Name objects within this call
   * @return true if the object has been deleted in which case nothing was written
   */
  public final boolean constructorDeclarationOutputTo(PrettyPrinter target,
                                                      String objectRefValue,
                                                      String handlerRefValue,
                                                      String eventManagerRefValue,
                                                      String stillValidFunctionRefValue)
  {
    // Handle deletion
    if(isToDelete_)
    {
      // This returns before the parameters are stored, so a deleted object keeps the values from
      // its last real output.
      return true;
    }

    // Store the parameters for the duration of the function call outputs
    // See paramater storage fields for more information
    objectRefForConstructorDeclarationValue_ = objectRefValue;
    // These must be stored before the printing below, which reads them back through the private
    // getters.
    handlerRefForConstructorDeclarationValue_ = handlerRefValue;
    eventManagerRefForConstructorDeclarationValue_ = eventManagerRefValue;
    stillValidFunctionRefForConstructorDeclarationValue_ = stillValidFunctionRefValue;


    // Write Output
    target.print(getThisEventXVariable());
    target.print(" = new EventX(");
    CodeBlockXGroup codeGroup = getCode();
    // The code block must be non-null here. A null block throws NullPointerException after "e1 =
    // new EventX(" has already been written.
    codeGroup.constructorRefXOutputTo(target);
    target.print(", ");
    target.print(getObjectRefForConstructorDeclarationValue());
    target.print(", ");
    target.print(getHandlerRefForConstructorDeclarationValue());
    target.print(" );");
    target.newLine();

    // Return false to indicate not marked for deletion
    return false;
  }

  /**
   * Return the stored 'objectRef' parameter from within the scope of output from constructorDeclarationOutputTo.
   * @return the value of a Default Textual Expression Name object within constructorDeclarationOutputTo
   */
  private final String getObjectRefForConstructorDeclarationValue()
  {
    // Return the value passed to getObjectRef
    return objectRefForConstructorDeclarationValue_;
  }

  /**
   * Return the stored 'handlerRef' parameter from within the scope of output from constructorDeclarationOutputTo.
   * @return the value of a Default Textual Expression Name object within constructorDeclarationOutputTo
   */
  private final String getHandlerRefForConstructorDeclarationValue()
  {
    // Return the value passed to getHandlerRef
    return handlerRefForConstructorDeclarationValue_;
  }

  /**
   * Return the stored 'eventManagerRef' parameter from within the scope of output from constructorDeclarationOutputTo.
   * @return the value of a Default Textual Expression Name object within constructorDeclarationOutputTo
   */
  private final String getEventManagerRefForConstructorDeclarationValue()
  {
    // Return the value passed to getEventManagerRef
    return eventManagerRefForConstructorDeclarationValue_;
  }

  /**
   * Return the stored 'stillValidFunctionRef' parameter from within the scope of output from constructorDeclarationOutputTo.
   * @return the value of a Default Textual Expression Name object within constructorDeclarationOutputTo
   */
  private final String getStillValidFunctionRefForConstructorDeclarationValue()
  {
    // Return the value passed to getStillValidFunctionRef
    return stillValidFunctionRefForConstructorDeclarationValue_;
  }

}
