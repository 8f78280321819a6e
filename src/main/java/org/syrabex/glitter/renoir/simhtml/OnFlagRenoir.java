/*
 * Generates script text that assigns a new event object to a caller-named variable and registers
 * it as a flag listener with an event manager. The variable name, index and code block come from
 * the constructor or the setters. The plain outputTo prints nothing; the output comes from
 * constructorDeclarationOutputTo, which stores its four string arguments in fields and prints two
 * statements. The assignment carries no let keyword and goes to whatever name
 * getThisEventXVariable returns. The listener is added to the event manager reference rather than
 * to the object's scene events.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class OnFlagRenoir{

  private boolean isToDelete_ = false;
  
  private String thisEventXVariableParameter_;
  private int indexParameter_;
  private CodeBlockXGroup codeParameter_;
  
  
  public OnFlagRenoir(String thisEventXVariable, int index, CodeBlockXGroup code){
    thisEventXVariableParameter_ = thisEventXVariable;
    indexParameter_ = index;
    codeParameter_ = code;
  }
  
  public final boolean outputTo(PrettyPrinter printer) {
    // If flagged for deletion then don't do anything
    if (isToDelete_) {
      return true;
    }

    return false;
  }
  
  public final void reset(){
  }
  
  public final void markForDeletion() {
    isToDelete_ = true;
  }
  
  public final int getThisEventXVariableAsInt(){
    return 0;
  }
  
  public final long getThisEventXVariableAsLong(){
    return 0;
  }
  
  public final double getThisEventXVariableAsDouble(){
    return 0;
  }

  public final boolean getThisEventXVariableAsBoolean(){
    if(thisEventXVariableParameter_ != null) {
      return true;
    }
    return false;
  }

  /**
   * Returns the stored name itself, so it is null when no name was given.
   */
  public final String getThisEventXVariableAsString(){
    return thisEventXVariableParameter_;
  }

  public final String getThisEventXVariable(){
    return thisEventXVariableParameter_;
  }

  public final void setThisEventXVariable(String value){
    thisEventXVariableParameter_ = value;
  }
  
  public final int getIndexAsInt(){
    return indexParameter_;
  }
  
  public final long getIndexAsLong(){
    return indexParameter_;
  }
  
  public final double getIndexAsDouble(){
    return indexParameter_;
  }

  /**
   * Only positive indexes count as true; zero and negative indexes give false.
   */
  public final boolean getIndexAsBoolean(){
    if(indexParameter_ > 0) {
      return true;
    }
    return false;
  }

  public final String getIndexAsString(){
    return String.valueOf(indexParameter_);
  }

  public final int getIndex(){
    return indexParameter_;
  }

  public final void setIndex(int value){
    indexParameter_ = value;
  }
  
  public final int getCodeAsInt(){
    return 0;
  }
  
  public final long getCodeAsLong(){
    return 0;
  }
  
  public final double getCodeAsDouble(){
    return 0;
  }

  /**
   * True only when a code block is set.
   */
  public final boolean getCodeAsBoolean(){
    if(codeParameter_ != null) {
      return true;
    }
    return false;
  }

  public final String getCodeAsString(){
    return "[GROUP]";
  }

  public final CodeBlockXGroup getCode(){
    return codeParameter_;
  }

  public final void setCode(CodeBlockXGroup value){
    codeParameter_ = value;
  }
  

  /**
   * Overwritten by each constructorDeclarationOutputTo call and read back through the private
   * getters, so they hold the latest arguments only.
   */
  private String objectRefForConstructorDeclarationValue_;
  private String handlerRefForConstructorDeclarationValue_;
  private String eventManagerRefForConstructorDeclarationValue_;
  private String stillValidFunctionRefForConstructorDeclarationValue_;
  
  /**
   * With variable ev, object ref obj, handler ref h, event manager ref em and still-valid ref ok,
   * prints ev = new EventX(<code>, obj, h ); and then em.addFlagListener(new EventListener(ev,
   * true, false, ok, GENERAL_EVENT_TYPE) ); on the next line. The code block's
   * constructorRefXOutputTo is called without a null check, so the code block must be set. Once
   * the instance is marked for deletion, it prints nothing and returns true.
   */
  public final boolean constructorDeclarationOutputTo(PrettyPrinter printer, String objectRefValue, String handlerRefValue, String eventManagerRefValue, String stillValidFunctionRefValue) {
    // If flagged for deletion then don't do anything
    if (isToDelete_) {
      return true;
    }
    
    objectRefForConstructorDeclarationValue_ = objectRefValue;
    handlerRefForConstructorDeclarationValue_ = handlerRefValue;
    eventManagerRefForConstructorDeclarationValue_ = eventManagerRefValue;
    stillValidFunctionRefForConstructorDeclarationValue_ = stillValidFunctionRefValue;

    printer.print(getThisEventXVariable());
    printer.print(" = new EventX(");
    CodeBlockXGroup code = getCode();
    code.constructorRefXOutputTo(printer);
    printer.print(", ");
    printer.print(getObjectRefForConstructorDeclarationValue());
    printer.print(", ");
    printer.print(getHandlerRefForConstructorDeclarationValue());
    printer.print(" );");
    printer.newLine();
    
    // The same variable name appears in both statements, so the listener wraps the event object
    // assigned just above.
    printer.print(getEventManagerRefForConstructorDeclarationValue());
    printer.print(".addFlagListener(new EventListener(");
    printer.print(getThisEventXVariable());
    printer.print(", true, false, ");
    printer.print(getStillValidFunctionRefForConstructorDeclarationValue());
    printer.print(", GENERAL_EVENT_TYPE) );");
    printer.newLine();

    return false;
  }

  private final String getObjectRefForConstructorDeclarationValue(){
    return objectRefForConstructorDeclarationValue_;
  }

  private final String getHandlerRefForConstructorDeclarationValue(){
    return handlerRefForConstructorDeclarationValue_;
  }

  private final String getEventManagerRefForConstructorDeclarationValue(){
    return eventManagerRefForConstructorDeclarationValue_;
  }

  private final String getStillValidFunctionRefForConstructorDeclarationValue(){
    return stillValidFunctionRefForConstructorDeclarationValue_;
  }
  
}
