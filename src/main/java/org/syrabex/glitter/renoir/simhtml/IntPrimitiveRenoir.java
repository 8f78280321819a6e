/*
 * Holds one int literal and prints it either bare, through the printer's pint, or wrapped in
 * double quotes, for example 42 or "42". The typed getters convert the stored int. markForDeletion
 * suppresses both outputs, which then return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class IntPrimitiveRenoir implements PrimitiveValueGroup {
    private boolean isToDelete_ = false;
    
    private int valueParameter_;

    public IntPrimitiveRenoir(int value) {
        this.valueParameter_ = value;
    }
    
    @Override
    public final boolean outputTo(PrettyPrinter pretty) {
        if (isToDelete_) return true;
        pretty.pint(this.getValue());
        return false;
    }
    
    public final void reset() {}
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
    
    // IntPrimitive-specific methods
     
    public final int getValueAsInt() {
        return this.valueParameter_;
    }
    
    /**
     * Widening to long or double is exact for every int value.
     */
    public final long getValueAsLong() {
        return (long)this.valueParameter_;
    }
    
    public final double getValueAsDouble() {
        return (double)this.valueParameter_;
    }
    
    /**
     * Only positive values count as true: 5 gives true, while 0 and -5 both give false.
     */
    public final boolean getValueAsBoolean() {
        if (this.valueParameter_ > 0) {
            return true;
        } else return false;
    }
    
    public final String getValueAsString() {
        return String.valueOf(this.valueParameter_);
    }


    public final int getValue() {
        return this.valueParameter_;
    }
    
    public final void setValue(int value) {
        this.valueParameter_ = value;
    }
    
       /**
        * The quote marks are printed with print around the pint call, so the value 7 becomes "7"
        * in the output.
        */
       @Override
       public final boolean asStringOutputTo(PrettyPrinter pretty) {
        if (isToDelete_) return true;

        pretty.print("\""); 
        pretty.pint(this.getValue());
        pretty.print("\""); 
        
        return false;
    
    }
}
