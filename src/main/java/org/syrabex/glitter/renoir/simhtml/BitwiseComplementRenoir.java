package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Extends HExpressionGroup
 */
public final class BitwiseComplementRenoir implements HExpressionGroup {
    /**
     * Unary node that prints "(~right)", e.g. "(~mask)".
     */
    private boolean isToDelete_ = false;
    private HExpressionGroup rightParameter_;
    //-------------------------------------------------------------------------

    // ----- BLOCK -------------------------------------------------------------
    /**
     *
     * @param right expression part
     */
    public BitwiseComplementRenoir(HExpressionGroup right) {
        rightParameter_ = right;
    }
    //-------------------------------------------------------------------------

    // ----- OUTPUT ------------------------------------------------------------
    /**
     *
     * @param target where to output code to
     * @return true if value is out of scope and should be deleted, otherwise false
     */
    public final boolean outputTo(PrettyPrinter target) {
        if (isToDelete_) return true;
        // The outer parentheses let this node sit inside any surrounding expression without
        // precedence changes.
        target.print("(");
        {
            target.print("~");
            // The operand must be set before output, because a null operand fails here.
            HExpressionGroup value = getRight();
            value.outputTo(target);
        }
        target.print(")");
        return false;
    }
    //-------------------------------------------------------------------------

    // ----- OTHER -------------------------------------------------------------

    /**
     * Reset all internal variables to default, releasing links to allocated storage
     */
    public final void reset() {
    }

    public final void markForDeletion() {
        isToDelete_ = true;
    }
    //-------------------------------------------------------------------------

    // ----- MEMBERS -----------------------------------------------------------

    public final int getRightAsInt() { return 0; }
    public final long getRightAsLong() { return 0; }
    public final double getRightAsDouble() { return 0.0; }
    public final boolean getRightAsBoolean() { if (rightParameter_ != null) return true; else return false; }
    public final String getRightAsString() { return "[GROUP]"; }
    public final HExpressionGroup getRight() { return rightParameter_; }
    public final void setRight(HExpressionGroup value) { rightParameter_ = value; }
    //-------------------------------------------------------------------------
}

// EOF
