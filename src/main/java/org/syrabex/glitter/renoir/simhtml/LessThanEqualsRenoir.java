/*
 * Prints a less-than-or-equal comparison as the function call scratchLessThanEquals(left, right),
 * with the two operand groups rendered in place and separated by a comma and a space. The
 * comparison is left to whatever that emitted function does; this class only produces the text.
 * Left and right are independent mutable fields with matching getters, setters and typed views.
 * Once marked for deletion, outputTo prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class LessThanEqualsRenoir implements HExpressionGroup {
    private boolean isToDelete_ = false;
    
    // LEFT parameter
    private HExpressionGroup leftParameter_;
    
    // RIGHT parameter
    private HExpressionGroup rightParameter_;
    
    public LessThanEqualsRenoir(HExpressionGroup left, HExpressionGroup right) {
        this.leftParameter_ = left;
        this.rightParameter_ = right;
    }
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        if (isToDelete_) return true;
        pretty.print("scratchLessThanEquals");
        pretty.print("(");        
        // Left is printed first, so operands rendering as a and 3 give scratchLessThanEquals(a,
        // 3); the argument order carries the direction of the comparison.
        HExpressionGroup left = this.getLeft();
        left.outputTo(pretty);
        pretty.print(", ");
        HExpressionGroup right = this.getRight();
        // A null operand throws NullPointerException at its outputTo call, leaving a partial
        // prefix in the printer.
        right.outputTo(pretty);
        pretty.print(")");
        return false;

    }
    
    public final void reset() {}
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
    
    // LessThanEquals-specific methods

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
         * Checks only that a left group is present.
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
         * Checks only that a right group is present.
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
