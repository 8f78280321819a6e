/*
 * Prints currentGeneralHandler.isVisible() as an expression; the emitted method name differs from
 * the class name. Deletion makes it print nothing and return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IsShownRenoir implements HExpressionGroup {
    private boolean isToDelete_ = false;
    
    /**
     * Reused instance, so its deletion flag is shared by every place that holds it.
     */
    public static final IsShownRenoir INSTANCE = new IsShownRenoir();
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        if (isToDelete_) return true;
        pretty.print("currentGeneralHandler"); 
        pretty.print("."); 
        pretty.print("isVisible"); 
        pretty.print("()"); 
        return false;
    }
    
    public final void reset() {}
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
 }
