/*
 * Prints currentSpecifics.isTouchingPoint(x,y), where x and y are two expression groups rendered
 * in that order into the same printer. For example, if x prints 10 and y prints -5, the output is
 * currentSpecifics.isTouchingPoint(10,-5), with no space after the comma and no line break. Each
 * coordinate has its own getter, setter and typed views. Deletion makes outputTo print nothing and
 * return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IsTouchingPointRenoir implements HExpressionGroup {
    private boolean isToDelete_ = false;
    
    // X parameter
    private HExpressionGroup xParameter_;
    
    // Y parameter
    private HExpressionGroup yParameter_;
    
    public IsTouchingPointRenoir(HExpressionGroup x, HExpressionGroup y) {
        this.xParameter_ = x;
        this.yParameter_ = y;
    }
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        if (isToDelete_) return true;
        pretty.print("currentSpecifics");
        pretty.print(".");
        pretty.print("isTouchingPoint");
        pretty.print("(");        
        // x must be printed before the comma and y after it; swapping these calls would swap the
        // coordinates in the output.
        HExpressionGroup x = this.getX();
        // A null x throws NullPointerException here, after the call prefix has been printed; y
        // behaves the same way below.
        x.outputTo(pretty);
        pretty.print(",");        
        HExpressionGroup y = this.getY();
        y.outputTo(pretty);
        pretty.print(")");
        return false;

    }
    
    public final void reset() {}
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
    
    // IsTouchingPoint-specific methods

        public final int getXAsInt() {
            return 0;
        }
   
        public final long getXAsLong() {
            return 0;
        }
   
        public final double getXAsDouble() {
            return 0;
        }
   
        /**
         * True only when an x group is set; the group's contents are not examined.
         */
        public final boolean getXAsBoolean() {
            if (xParameter_ != null) {
                return true;
            } else {
                return false;
            }
        }
   
        public final String getXAsString() {
            return "[GROUP]";
        }
   
    public final HExpressionGroup getX() {
        return xParameter_;
    }

    public final void setX(HExpressionGroup x) {
        this.xParameter_ = x;
    }

        public final int getYAsInt() {
            return 0;
        }
   
        public final long getYAsLong() {
            return 0;
        }
   
        public final double getYAsDouble() {
            return 0;
        }
   
        /**
         * The same presence test for y, independent of x.
         */
        public final boolean getYAsBoolean() {
            if (yParameter_ != null) {
                return true;
            } else {
                return false;
            }
        }
   
        public final String getYAsString() {
            return "[GROUP]";
        }
   
    public final HExpressionGroup getY() {
        return yParameter_;
    }

    public final void setY(HExpressionGroup y) {
        this.yParameter_ = y;
    }
}
