package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * The internal representation and logic of the OnKey.
 */
public final class OnKeyRenoir
{
  /** If this marker is true 'outputTo' will cancel its normal operations and so nothing. */
  private boolean isToDelete_ = false;

  // Parametres storage fields
  private int matchCodeParameter_;
  /**
   * Printed as it stands as the event variable name: it is both the target of the EventX
   * assignment and the receiver of the start call. Its int, long and double views always return 0,
   * and its boolean view only tests for null.
   */
  private String thisEventXVariableParameter_;
  /**
   * The boolean view of index is true only above zero, so 0 and negative values both read as
   * false.
   */
  private int indexParameter_;
  /**
   * constructorDeclarationOutputTo dereferences this without a null check, so it must be non-null
   * before that call. The String view is always the fixed text [GROUP], never the block's own
   * output.
   */
  private CodeBlockXGroup codeParameter_;

  // Parameters storage fields for checkStartThreadOutputTo
  private String keyCodeForCheckStartThreadValue_;
  /**
   * These are set at the start of each checkStartThreadOutputTo call and read back by the private
   * getters while it prints. A later call overwrites them and nothing clears them, so they keep
   * the last call's values. A call on a deleted object leaves them as they were.
   */
  private String startStuffMethodNameForCheckStartThreadValue_;
  private String threadManagerVariableNameForCheckStartThreadValue_;

  // Parameters storage fields for constructorDeclarationOutputTo
  private String objectRefForConstructorDeclarationValue_;
  /**
   * These work the same way for constructorDeclarationOutputTo: each call overwrites them and
   * nothing clears them.
   */
  private String handlerRefForConstructorDeclarationValue_;
  private String eventManagerRefForConstructorDeclarationValue_;
  private String stillValidFunctionRefForConstructorDeclarationValue_;


  /** Create a new OnKey object. */
  public OnKeyRenoir(int matchCode, String thisEventXVariable, int index, CodeBlockXGroup code)
  {
    // Initialize the instance fields
    matchCodeParameter_         = matchCode;
    // All four values are kept as given, with no checks here.
    thisEventXVariableParameter_ = thisEventXVariable;
    indexParameter_             = index;
    codeParameter_              = code;
  }

  /**
   * Output a textual representation of this OnKey to a PrettyPrinter.
   * @param target the PrettyPrinter to write the OnKey output to
   * @return true if the object has been deleted in which case nothing was written
   */
  public final boolean outputTo(PrettyPrinter target)
  {
    // Handle deletion
    if(isToDelete_)
    {
      // Deletion is checked before anything else, so a deleted OnKey writes nothing and leaves
      // every stored value untouched.
      return true;
    }

    // Return false to indicate not marked for deletion
    return false;
  }

  /** Reset the state of the OnKey for a new run. */
  public final void reset()
  {
  }

  /** Mark the OnKey for deletion. */
  public final void markForDeletion()
  {
    // This is one-way. reset() has an empty body and no method here clears the flag, so every
    // output method returns true from now on.
    isToDelete_ = true;
  }

  /** Get the 'matchCode' parameter as an int. */
  public final int getMatchCodeAsInt()
  {
    // Straight return
    return matchCodeParameter_;
  }

  /** Get the 'matchCode' parameter as a long. */
  public final long getMatchCodeAsLong()
  {
    // Convert return as value
    return matchCodeParameter_;
  }

  /** Get the 'matchCode' parameter as a double. */
  public final double getMatchCodeAsDouble()
  {
    // Convert return as value
    return matchCodeParameter_;
  }

  /** Get the 'matchCode' parameter as a boolean. */
  public final boolean getMatchCodeAsBoolean()
  {
    // Convert return as value
    return matchCodeParameter_ > 0 ? true : false;
  }

  /** Get the 'matchCode' parameter as a String. */
  public final String getMatchCodeAsString()
  {
    // Convert return as value
    return String.valueOf(matchCodeParameter_);
  }


  /** Get the 'matchCode' parameter. */
  public final int getMatchCode()
  {
    return matchCodeParameter_;
  }

  /** Set the 'matchCode' parameter. */
  public final void setMatchCode(int value)
  {
    // The new value becomes the integer literal printed by the next checkStartThreadOutputTo and
    // constructorDeclarationOutputTo calls.
    matchCodeParameter_ = value;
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
   * Output the 'checkStartThread' function call to a PrettyPrinter.
   * @param target the PrettyPrinter to write the checkStartThread function call to
   * @param keyCodeValue the value of Default Textual Expression Name objects within this call
   * @param startStuffMethodNameValue the value of Default Textual Expression Name objects within this call
   * @param threadManagerVariableNameValue the value of Default Textual Expression Name objects within this call
   * @return true if the object has been deleted in which case nothing was written
   */
  public final boolean checkStartThreadOutputTo(PrettyPrinter target,
                                                String keyCodeValue,
                                                String startStuffMethodNameValue,
                                                String threadManagerVariableNameValue)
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
    keyCodeForCheckStartThreadValue_ = keyCodeValue;
    // These must be stored before the printing below, because the printing reads them back through
    // the private getters, not the arguments.
    startStuffMethodNameForCheckStartThreadValue_ = startStuffMethodNameValue;
    threadManagerVariableNameForCheckStartThreadValue_ = threadManagerVariableNameValue;


    // Write output
    target.print("if(");
    // Example: keyCode k, matchCode 32, event variable e1, method start and thread manager tm give
    // "if(k==32) {", then the indented line "e1.start(tm);", then "}" and a line break.
    target.print(getKeyCodeForCheckStartThreadValue());
    target.print("==");
    target.pint(getMatchCode());
    target.print(") ");
    target.print("{");
    // The indent is raised only around the single call line inside the braces. Increase and
    // decrease must stay paired, or all later output keeps the extra indent.
    target.increaseIndent();
    target.newLine();
    target.print(getThisEventXVariable());
    target.print(".");
    target.print(getStartStuffMethodNameForCheckStartThreadValue());
    target.print("(");
    target.print(getThreadManagerVariableNameForCheckStartThreadValue());
    target.print(");");
    target.newLine();
    target.decreaseIndent();
    target.print("}");
    target.newLine();

    // Return false to indicate not marked for deletion
    return false;
  }

  /**
   * Return the stored 'keyCode' parameter from within the scope of output from checkStartThreadOutputTo.
   * @return the value of a Default Textual Expression Name object within checkStartThreadOutputTo
   */
  private final String getKeyCodeForCheckStartThreadValue()
  {
    // Return the value passed to getKeyCode
    return keyCodeForCheckStartThreadValue_;
  }

  /**
   * Return the stored 'startStuffMethodName' parameter from within the scope of output from checkStartThreadOutputTo.
   * @return the value of a Default Textual Expression Name object within checkStartThreadOutputTo
   */
  private final String getStartStuffMethodNameForCheckStartThreadValue()
  {
    // Return the value passed to getStartStuffMethodName
    return startStuffMethodNameForCheckStartThreadValue_;
  }

  /**
   * Return the stored 'threadManagerVariableName' parameter from within the scope of output from checkStartThreadOutputTo.
   * @return the value of a Default Textual Expression Name object within checkStartThreadOutputTo
   */
  private final String getThreadManagerVariableNameForCheckStartThreadValue()
  {
    // Return the value passed to getThreadManagerVariableName
    return threadManagerVariableNameForCheckStartThreadValue_;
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
      return true;
    }

    // Store the parameters for the duration of the function call outputs
    // See paramater storage fields for more information
    objectRefForConstructorDeclarationValue_ = objectRefValue;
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
    target.print(getEventManagerRefForConstructorDeclarationValue());
    // The listener takes the same event variable that was assigned on the line above, so both
    // places must print getThisEventXVariable().
    target.print(".addKeyListener(new EventListener(");
    target.print(getThisEventXVariable());
    target.print(", true, false, ");
    target.print(getStillValidFunctionRefForConstructorDeclarationValue());
    target.print(", new KeyEventType(");
    // The key filter uses the same matchCode, printed as an integer literal.
    target.pint(getMatchCode());
    target.print(")) );");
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
