/*
 * Prints the argument-free call currentGeneralHandler.isMouseDown(). Once marked for deletion, it
 * prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IsMouseDownRenoir implements HExpressionGroup {
    private boolean isToDelete_ = false;
    
    /**
     * One shared instance, so a deletion mark on it applies wherever it is reused.
     */
    public static final IsMouseDownRenoir INSTANCE = new IsMouseDownRenoir();
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        if (isToDelete_) return true;
        pretty.print("currentGeneralHandler"); 
        pretty.print("."); 
        pretty.print("isMouseDown"); 
        pretty.print("()"); 
        return false;
    }
    
    public final void reset() {}
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
 }
