/*
 * Expression node that prints its two sub-expressions joined by a bitwise AND inside parentheses,
 * for example left a and right b give (a & b). The outer parentheses keep the AND grouped
 * correctly wherever this node is placed in a larger expression. After markForDeletion, outputTo
 * prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Extends HExpressionGroup
 */
public final class BitwiseAndRenoir implements HExpressionGroup {
    private boolean isToDelete_ = false;
    /**
     * Must be non-null when outputTo runs, because it is called there without a check.
     */
    private HExpressionGroup leftParameter_;
    /**
     * Like the left operand, it must be set before output; setRight can replace it between
     * outputs.
     */
    private HExpressionGroup rightParameter_;
    //-------------------------------------------------------------------------

    // ----- BLOCK -------------------------------------------------------------
    /**
     *
     * @param left expression part
     * @param right expression part
     */
    public BitwiseAndRenoir(HExpressionGroup left, HExpressionGroup right) {
        leftParameter_ = left;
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
        target.print("(");
        {
            HExpressionGroup value = getLeft();
            // The child's result is not used here, so a child that returns true is neither removed
            // nor replaced by this node.
            value.outputTo(target);
        }
        target.print(" ");
        // The single spaces around the operator give the a & b spacing inside the parentheses.
        target.print("&");
        target.print(" ");
        {
            HExpressionGroup value = getRight();
            value.outputTo(target);
        }
        target.print(")");
        // Returns false after printing, so the owner keeps this node for later output.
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
        // No method clears this flag, and reset does not touch it, so deletion is permanent.
        isToDelete_ = true;
    }
    //-------------------------------------------------------------------------

    // ----- MEMBERS -----------------------------------------------------------

    public final int getLeftAsInt() { return 0; }
    public final long getLeftAsLong() { return 0; }
    public final double getLeftAsDouble() { return 0.0; }
    /**
     * Reports only whether an operand is present, not its value.
     */
    public final boolean getLeftAsBoolean() { if (leftParameter_ != null) return true; else return false; }
    /**
     * Always this fixed marker, whatever expression is held.
     */
    public final String getLeftAsString() { return "[GROUP]"; }
    public final HExpressionGroup getLeft() { return leftParameter_; }
    public final void setLeft(HExpressionGroup value) { leftParameter_ = value; }

    public final int getRightAsInt() { return 0; }
    public final long getRightAsLong() { return 0; }
    public final double getRightAsDouble() { return 0.0; }
    /**
     * As with the left operand, true only when an expression is set.
     */
    public final boolean getRightAsBoolean() { if (rightParameter_ != null) return true; else return false; }
    public final String getRightAsString() { return "[GROUP]"; }
    public final HExpressionGroup getRight() { return rightParameter_; }
    public final void setRight(HExpressionGroup value) { rightParameter_ = value; }
    //-------------------------------------------------------------------------
}

// EOF
