/*
 * Generates script text that creates a click event object and registers it with an object's
 * default scene events. The class does not implement HExpressionGroup, and its plain outputTo
 * prints nothing. The real output comes from constructorDeclarationOutputTo, which stores its
 * string arguments in fields and prints two statements built from the index and the code block.
 * The index forms the generated variable name, so two instances with the same index produce the
 * same name, for example click3 twice.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class OnClickRenoir{

  private boolean isToDelete_ = false;
  
  private int indexParameter_;
  private CodeBlockXGroup codeParameter_;
  
  
  public OnClickRenoir(int index, CodeBlockXGroup code){
    indexParameter_ = index;
    codeParameter_ = code;
  }
  
  /**
   * Prints nothing in either case; the return value only says whether the instance is marked for
   * deletion.
   */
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
   * getters below, so they hold the arguments of the latest call.
   */
  private String objectRefForConstructorDeclarationValue_;
  private String handlerRefForConstructorDeclarationValue_;
  private String eventManagerRefForConstructorDeclarationValue_;
  private String stillValidFunctionRefForConstructorDeclarationValue_;
  
  /**
   * With index 3, object ref obj, handler ref h and still-valid ref ok, prints let click3 = new
   * EventX(<code>, obj, h ); and then obj.defaultSceneEvents_.addClicked(new EventListener(click3,
   * true, false, ok, GENERAL_EVENT_TYPE) ); on the next line. Here <code> is what the code block's
   * constructorRefXOutputTo prints. The code block must be set, because it is called without a
   * null check. Once the instance is marked for deletion, it prints nothing and returns true.
   */
  public final boolean constructorDeclarationOutputTo(PrettyPrinter printer, String objectRefValue, String handlerRefValue, String eventManagerRefValue, String stillValidFunctionRefValue) {
    // If flagged for deletion then don't do anything
    if (isToDelete_) {
      return true;
    }
    
    // Stored before printing because the statements below read these values back through the
    // getters.
    objectRefForConstructorDeclarationValue_ = objectRefValue;
    handlerRefForConstructorDeclarationValue_ = handlerRefValue;
    eventManagerRefForConstructorDeclarationValue_ = eventManagerRefValue;
    stillValidFunctionRefForConstructorDeclarationValue_ = stillValidFunctionRefValue;

    printer.print("let click");
    printer.pint(getIndex());
    printer.print(" = new EventX(");
    CodeBlockXGroup code = getCode();
    code.constructorRefXOutputTo(printer);
    printer.print(", ");
    printer.print(getObjectRefForConstructorDeclarationValue());
    printer.print(", ");
    printer.print(getHandlerRefForConstructorDeclarationValue());
    printer.print(" );");
    printer.newLine();

    // The second statement reuses the object reference and the index, so the listener refers to
    // the click variable declared just above.
    printer.print(getObjectRefForConstructorDeclarationValue());
    printer.print(".");
    printer.print("defaultSceneEvents_");
    printer.print(".addClicked(new EventListener(");
    printer.print("click");
    printer.pint(getIndex());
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
