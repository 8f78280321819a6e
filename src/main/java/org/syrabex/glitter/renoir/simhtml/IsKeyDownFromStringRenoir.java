/*
 * Prints currentGeneralHandler.isScratchKeyDown(key) as an expression, with no semicolon or line
 * break. Here key is another expression group that renders itself in place. The key group is held
 * in a single mutable field that setKeyString can replace. After markForDeletion, outputTo prints
 * nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IsKeyDownFromStringRenoir implements HExpressionGroup {
    private boolean isToDelete_ = false;
    
    // KEYSTRING parameter
    private HExpressionGroup keyStringParameter_;
    
    public IsKeyDownFromStringRenoir(HExpressionGroup keyString) {
        this.keyStringParameter_ = keyString;
    }
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        if (isToDelete_) return true;
        pretty.print("currentGeneralHandler");
        pretty.print(".");
        pretty.print("isScratchKeyDown");
        pretty.print("(");        
        // A null key group makes this call throw NullPointerException after
        // "currentGeneralHandler.isScratchKeyDown(" has already been printed.
        HExpressionGroup keyString = this.getKeyString();
        keyString.outputTo(pretty);
        pretty.print(")");
        return false;

    }
    
    public final void reset() {}
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
    
    // IsKeyDownFromString-specific methods

        public final int getKeyStringAsInt() {
            return 0;
        }
   
        public final long getKeyStringAsLong() {
            return 0;
        }
   
        public final double getKeyStringAsDouble() {
            return 0;
        }
   
        /**
         * Reports only whether a key group is set; the group's own value is not inspected.
         */
        public final boolean getKeyStringAsBoolean() {
            if (keyStringParameter_ != null) {
                return true;
            } else {
                return false;
            }
        }
   
        /**
         * Always the placeholder "[GROUP]", not the rendered key text.
         */
        public final String getKeyStringAsString() {
            return "[GROUP]";
        }
   
    public final HExpressionGroup getKeyString() {
        return keyStringParameter_;
    }

    public final void setKeyString(HExpressionGroup value) {
        this.keyStringParameter_ = value;
    }
}
