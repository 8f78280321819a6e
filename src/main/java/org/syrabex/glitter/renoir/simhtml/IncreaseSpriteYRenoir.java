/*
 * Prints one statement asking currentGeneralHandler to increaseY, as
 * currentGeneralHandler.increaseY(+(amount)); plus a line break, where amount is a nested
 * expression group that prints into the same printer. For an amount that prints 3, the line is
 * currentGeneralHandler.increaseY(+(3));. After markForDeletion, outputTo prints nothing and
 * returns true; otherwise it returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IncreaseSpriteYRenoir implements SimpleCodeGroup {
    private boolean isToDelete_ = false;
    
    // AMOUNT parameter
    private HExpressionGroup amountParameter_;
    
    public IncreaseSpriteYRenoir(HExpressionGroup amount) {
        this.amountParameter_ = amount;
    }
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        // The flag is never cleared in this class, since reset does nothing.
        if (isToDelete_) return true;
        pretty.print("currentGeneralHandler");
        pretty.print(".");
        pretty.print("increaseY");
        pretty.print("(");
        pretty.print("+");
        pretty.print("(");        
        // A null amount throws NullPointerException here, with the call prefix already printed.
        HExpressionGroup amount = this.getAmount();
        amount.outputTo(pretty);
        pretty.print(")");
        pretty.print(")");
        pretty.print(";");
        pretty.newLine();
        return false;

    }
    
    public final void reset() {}
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
    
    // IncreaseSpriteY-specific methods

        public final int getAmountAsInt() {
            return 0;
        }
   
        public final long getAmountAsLong() {
            return 0;
        }
   
        public final double getAmountAsDouble() {
            return 0;
        }
   
        /**
         * True exactly when an amount group is set.
         */
        public final boolean getAmountAsBoolean() {
            if (amountParameter_ != null) {
                return true;
            } else {
                return false;
            }
        }
   
        public final String getAmountAsString() {
            return "[GROUP]";
        }
   
    public final HExpressionGroup getAmount() {
        return amountParameter_;
    }

    public final void setAmount(HExpressionGroup value) {
        this.amountParameter_ = value;
    }
}
