/*
 * Prints the fixed call currentSpecifics.isClone() with no arguments and no line break, or nothing
 * once marked for deletion.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IsCloneRenoir implements HExpressionGroup {
    private boolean isToDelete_ = false;
    
    /**
     * Shared instance, so marking it for deletion silences every place that reuses it; the
     * implicit public constructor still allows separate instances.
     */
    public static final IsCloneRenoir INSTANCE = new IsCloneRenoir();
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        if (isToDelete_) return true;
        pretty.print("currentSpecifics"); 
        pretty.print("."); 
        pretty.print("isClone"); 
        pretty.print("()"); 
        return false;
    }
    
    public final void reset() {}
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
 }
