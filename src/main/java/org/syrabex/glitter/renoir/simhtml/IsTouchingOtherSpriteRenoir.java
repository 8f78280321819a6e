/*
 * Prints currentSpecifics.isTouchingSprite(n), with n a plain int written by pint. The argument is
 * therefore fixed when the object is built or set, not rendered from another group. The typed
 * getters convert that int directly; for example, index 3 gives 3L, 3.0 and "3". markForDeletion
 * makes outputTo print nothing and return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IsTouchingOtherSpriteRenoir implements HExpressionGroup {
    private boolean isToDelete_ = false;
    
    // SPRITEINDEX parameter
    private int spriteIndexParameter_;
    
    public IsTouchingOtherSpriteRenoir(int spriteIndex) {
        this.spriteIndexParameter_ = spriteIndex;
    }
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        if (isToDelete_) return true;
        pretty.print("currentSpecifics");
        pretty.print(".");
        pretty.print("isTouchingSprite");
        pretty.print("(");
        pretty.pint(this.getSpriteIndex());
        pretty.print(")");
        return false;

    }
    
    public final void reset() {}
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
    
    // IsTouchingOtherSprite-specific methods
     
    public final int getSpriteIndexAsInt() {
        return this.spriteIndexParameter_;
    }
    
    public final long getSpriteIndexAsLong() {
        return (long)this.spriteIndexParameter_;
    }
    
    public final double getSpriteIndexAsDouble() {
        return (double)this.spriteIndexParameter_;
    }
    
    /**
     * Positive indexes give true, while index 0 or any negative index gives false. So index 0
     * reads as false here even though it is printed as 0.
     */
    public final boolean getSpriteIndexAsBoolean() {
        if (this.spriteIndexParameter_ > 0) {
            return true;
        } else return false;
    }
    
    public final String getSpriteIndexAsString() {
        return String.valueOf(this.spriteIndexParameter_);
    }


    public final int getSpriteIndex() {
        return this.spriteIndexParameter_;
    }
    
    public final void setSpriteIndex(int value) {
        this.spriteIndexParameter_ = value;
    }
    
}
