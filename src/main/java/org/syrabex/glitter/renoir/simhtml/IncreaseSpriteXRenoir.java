/*
 * Prints one statement that asks currentGeneralHandler to increaseX by an amount, in the form
 * currentGeneralHandler.increaseX(+(amount)); followed by a line break. The amount is another
 * expression group that prints itself into the same printer, so its text nests inside the
 * parentheses. Once markForDeletion has been called, outputTo prints nothing and returns true;
 * otherwise it returns false after printing.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IncreaseSpriteXRenoir implements SimpleCodeGroup {
    private boolean isToDelete_ = false;
    
    // AMOUNT parameter
    private HExpressionGroup amountParameter_;
    
    public IncreaseSpriteXRenoir(HExpressionGroup amount) {
        this.amountParameter_ = amount;
    }
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        // Nothing in this class clears the flag, because reset is empty.
        if (isToDelete_) return true;
        pretty.print("currentGeneralHandler");
        pretty.print(".");
        pretty.print("increaseX");
        pretty.print("(");
        pretty.print("+");
        pretty.print("(");        
        // If no amount is set, calling outputTo on it throws NullPointerException after the call
        // prefix has already been printed.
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
    
    // IncreaseSpriteX-specific methods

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
         * True exactly when an amount group is present.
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
