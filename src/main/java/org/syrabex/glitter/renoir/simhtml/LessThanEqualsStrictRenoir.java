/*
 * Prints a less-than-or-equal comparison as infix text (left <= right) rather than as a
 * helper-function call, with both operand groups rendered in place. The surrounding parentheses
 * keep the comparison grouped when it is nested inside another emitted expression. The operands
 * sit in separate mutable fields with getters, setters and typed views. Marking for deletion makes
 * outputTo print nothing and return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class LessThanEqualsStrictRenoir implements HExpressionGroup {
    private boolean isToDelete_ = false;
    
    // LEFT parameter
    private HExpressionGroup leftParameter_;
    
    // RIGHT parameter
    private HExpressionGroup rightParameter_;
    
    public LessThanEqualsStrictRenoir(HExpressionGroup left, HExpressionGroup right) {
        this.leftParameter_ = left;
        this.rightParameter_ = right;
    }
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        if (isToDelete_) return true;
        pretty.print("(");
        HExpressionGroup left = this.getLeft();
        // A null left group throws NullPointerException after "(" has been printed; the same holds
        // for a null right group after " <= ".
        left.outputTo(pretty);
        // The spaces around the operator are part of the literal, so operands x and 4 give (x <=
        // 4).
        pretty.print(" <= ");
        HExpressionGroup right = this.getRight();
        right.outputTo(pretty);
        pretty.print(")");
        return false;

    }
    
    public final void reset() {}
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
    
    // LessThanEqualsStrict-specific methods

        public final int getLeftAsInt() {
            return 0;
        }
   
        public final long getLeftAsLong() {
            return 0;
        }
   
        public final double getLeftAsDouble() {
            return 0;
        }
   
        /**
         * True when a left group is set, false when it is null.
         */
        public final boolean getLeftAsBoolean() {
            if (leftParameter_ != null) {
                return true;
            } else {
                return false;
            }
        }
   
        public final String getLeftAsString() {
            return "[GROUP]";
        }
   
    public final HExpressionGroup getLeft() {
        return leftParameter_;
    }

    public final void setLeft(HExpressionGroup value) {
        this.leftParameter_ = value;
    }

        public final int getRightAsInt() {
            return 0;
        }
   
        public final long getRightAsLong() {
            return 0;
        }
   
        public final double getRightAsDouble() {
            return 0;
        }
   
        /**
         * The presence test for right, independent of left.
         */
        public final boolean getRightAsBoolean() {
            if (rightParameter_ != null) {
                return true;
            } else {
                return false;
            }
        }
   
        public final String getRightAsString() {
            return "[GROUP]";
        }
   
    public final HExpressionGroup getRight() {
        return rightParameter_;
    }

    public final void setRight(HExpressionGroup value) {
        this.rightParameter_ = value;
    }
}
