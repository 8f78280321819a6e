/*
 * Generates script text that runs one event at once through an event manager, instead of
 * registering a listener for it. The plain outputTo prints nothing. The output comes from
 * runEventOutputTo, which stores its string arguments in fields and prints a comment line followed
 * by a runEvent call built from the code block. No newline is printed after the runEvent
 * statement, so whatever the caller prints next continues on that line.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class OnCloneRenoir{

  private boolean isToDelete_ = false;
  
  private CodeBlockXGroup codeParameter_;
  
  
  public OnCloneRenoir(CodeBlockXGroup code){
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
   * Overwritten by each runEventOutputTo call and read back through the private getters, so they
   * reflect only the latest call.
   */
  private String objectRefForRunEventValue_;
  private String handlerRefForRunEventValue_;
  private String eventManagerRefForRunEventValue_;
  private String stillValidFunctionRefForRunEventValue_;
  
  
  /**
   * With object ref obj, handler ref h and event manager ref em, prints //-- Doing single clone
   * events obj on one line and em.runEvent(new EventX(<code>, obj, h )); on the next. Here <code>
   * is the output of the code block's constructorRefXOutputTo, so the code block must be set. Once
   * the instance is marked for deletion, it prints nothing and returns true.
   */
  public final boolean runEventOutputTo(PrettyPrinter printer, String objectRefValue, String handlerRefValue, String eventManagerRefValue, String stillValidFunctionRefValue) {
    // If flagged for deletion then don't do anything
    if (isToDelete_) {
      return true;
    }
    
    objectRefForRunEventValue_ = objectRefValue;
    handlerRefForRunEventValue_ = handlerRefValue;
    eventManagerRefForRunEventValue_ = eventManagerRefValue;
    stillValidFunctionRefForRunEventValue_ = stillValidFunctionRefValue;

    // The comment line names the object so the generated text shows which object the clone event
    // belongs to.
    printer.print("//-- Doing single clone events ");
    printer.print(getObjectRefForRunEventValue());
    printer.print(" ");
    printer.newLine();
    printer.print(getEventManagerRefForRunEventValue());
    printer.print(".runEvent(new EventX(");
    CodeBlockXGroup code = getCode();
    code.constructorRefXOutputTo(printer);
    printer.print(", ");
    printer.print(getObjectRefForRunEventValue());
    printer.print(", ");
    printer.print(getHandlerRefForRunEventValue());
    printer.print(" ));");
    
    
    
    return false;
  }

  private final String getObjectRefForRunEventValue(){
    return objectRefForRunEventValue_;
  }

  private final String getHandlerRefForRunEventValue(){
    return handlerRefForRunEventValue_;
  }

  private final String getEventManagerRefForRunEventValue(){
    return eventManagerRefForRunEventValue_;
  }

  private final String getStillValidFunctionRefForRunEventValue(){
    return stillValidFunctionRefForRunEventValue_;
  }
  
}
