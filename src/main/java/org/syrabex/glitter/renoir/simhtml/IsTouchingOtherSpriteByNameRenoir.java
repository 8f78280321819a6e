/*
 * Prints currentSpecifics.isTouchingSpriteByName(name), where name is an expression group that
 * writes itself into the same printer between the parentheses. Unlike the index-based variant, the
 * argument is the rendered name group rather than a fixed int. A call after markForDeletion prints
 * nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IsTouchingOtherSpriteByNameRenoir implements HExpressionGroup {
    private boolean isToDelete_ = false;
    
    // SPRITENAME parameter
    private HExpressionGroup spriteNameParameter_;
    
    public IsTouchingOtherSpriteByNameRenoir(HExpressionGroup spriteName) {
        this.spriteNameParameter_ = spriteName;
    }
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        if (isToDelete_) return true;
        pretty.print("currentSpecifics");
        pretty.print(".");
        pretty.print("isTouchingSpriteByName");
        pretty.print("(");        
        // The group is read through the getter, so a group swapped in by setSpriteName is the one
        // printed; a null group throws NullPointerException at the next line.
        HExpressionGroup spriteName = this.getSpriteName();
        spriteName.outputTo(pretty);
        pretty.print(")");
        return false;

    }
    
    public final void reset() {}
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
    
    // IsTouchingOtherSpriteByName-specific methods

        public final int getSpriteNameAsInt() {
            return 0;
        }
   
        public final long getSpriteNameAsLong() {
            return 0;
        }
   
        public final double getSpriteNameAsDouble() {
            return 0;
        }
   
        /**
         * True just when a name group is set.
         */
        public final boolean getSpriteNameAsBoolean() {
            if (spriteNameParameter_ != null) {
                return true;
            } else {
                return false;
            }
        }
   
        /**
         * Fixed "[GROUP]" placeholder, whatever the name is.
         */
        public final String getSpriteNameAsString() {
            return "[GROUP]";
        }
   
    public final HExpressionGroup getSpriteName() {
        return spriteNameParameter_;
    }

    public final void setSpriteName(HExpressionGroup value) {
        this.spriteNameParameter_ = value;
    }
}
