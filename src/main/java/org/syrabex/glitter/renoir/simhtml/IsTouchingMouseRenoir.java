/*
 * Prints a point test on currentSpecifics whose coordinates are the last mouse position held by
 * currentGeneralHandler; the class has no parameters of its own.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IsTouchingMouseRenoir implements HExpressionGroup {
    private boolean isToDelete_ = false;
    
    /**
     * Shared instance, so a deletion mark on it affects every user.
     */
    public static final IsTouchingMouseRenoir INSTANCE = new IsTouchingMouseRenoir();
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        if (isToDelete_) return true;
        pretty.print("currentSpecifics"); 
        pretty.print("."); 
        pretty.print("isTouchingPoint"); 
        pretty.print("("); 
        pretty.print("currentGeneralHandler"); 
        pretty.print("."); 
        pretty.print("getLastMouseX"); 
        pretty.print("()");
        pretty.print(","); 
        pretty.print("currentGeneralHandler"); 
        pretty.print("."); 
        pretty.print("getLastMouseY"); 
        // These pieces join to getLastMouseY() followed by the closing parenthesis of
        // isTouchingPoint, giving
        // currentSpecifics.isTouchingPoint(currentGeneralHandler.getLastMouseX(),currentGeneralHandler.getLastMouseY()).
        pretty.print("("); 
        pretty.print("))"); 
        return false;
    }
    
    public final void reset() {}
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
 }
