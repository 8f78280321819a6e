/*
 * Prints currentGeneralHandler.isObjectTouchingEdge() with no arguments, or prints nothing and
 * returns true once markForDeletion has run.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IsTouchingEdgeRenoir implements HExpressionGroup {
    private boolean isToDelete_ = false;
    
    /**
     * Shared instance whose deletion flag is seen by all its users; the implicit constructor can
     * still make new ones.
     */
    public static final IsTouchingEdgeRenoir INSTANCE = new IsTouchingEdgeRenoir();
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        if (isToDelete_) return true;
        pretty.print("currentGeneralHandler"); 
        pretty.print("."); 
        pretty.print("isObjectTouchingEdge"); 
        pretty.print("()"); 
        return false;
    }
    
    public final void reset() {}
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
 }
