/*
 * Prints a strict less-than comparison as infix text (left < right), in contrast to the
 * helper-call form, rendering both operand groups in place. The outer parentheses keep the
 * comparison grouped when it is embedded in a larger emitted expression. Left and right are stored
 * in separate mutable fields with getters, setters and typed views. Deletion makes outputTo print
 * nothing and return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class LessThanStrictRenoir implements HExpressionGroup {
    private boolean isToDelete_ = false;
    
    // LEFT parameter
    private HExpressionGroup leftParameter_;
    
    // RIGHT parameter
    private HExpressionGroup rightParameter_;
    
    public LessThanStrictRenoir(HExpressionGroup left, HExpressionGroup right) {
        this.leftParameter_ = left;
        this.rightParameter_ = right;
    }
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        if (isToDelete_) return true;
        pretty.print("(");
        HExpressionGroup left = this.getLeft();
        left.outputTo(pretty);
        // The operator literal carries its own spaces, so operands a and b give (a < b).
        pretty.print(" < ");
        HExpressionGroup right = this.getRight();
        // A null right group throws NullPointerException after "(", the left text and " < " have
        // already been printed.
        right.outputTo(pretty);
        pretty.print(")");
        return false;

    }
    
    public final void reset() {}
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
    
    // LessThanStrict-specific methods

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
         * True whenever a left group is set, regardless of what it would print.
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
         * The same presence test, applied to right.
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
