/*
 * Holds one double array argument value and prints it as "[" then the printer's pdoubles rendering
 * of the elements then "]", with the usual flag-and-prune deletion.
 */
package shell.simple.renoir;

public final class DoubleArrayArgumentValueRenoir implements shell.simple.renoir.ArgumentValueGroup {
    private boolean isToDelete_ = false;
    
    
    
    /**
     * Kept by reference, so changes the caller makes to the array later show up in the next
     * output.
     */
    private double[] valueParameter_;
    
    public DoubleArrayArgumentValueRenoir(final double[] value) {
        super();
        valueParameter_ = value;
    }
    
    public final boolean outputTo(final org.syrabex.solar.pretty.PrettyPrinter target) {
        if( isToDelete_ ) {
            return true;
        }
        // The chain relies on print and pdoubles each returning the printer.
        target.print("[").pdoubles(getValue()).print("]");
        return false;
    }
    
    public final void reset() {
    }
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
    
    public final int getValueAsInt() {
        return 0;
    }
    
    public final long getValueAsLong() {
        return 0;
    }
    
    public final double getValueAsDouble() {
        return 0;
    }
    
    /**
     * True when an array is set, even an empty one; false only for null.
     */
    public final boolean getValueAsBoolean() {
        if( valueParameter_ != null ) {
            return true;
        } else {
            return false;
        }
    }
    
    public final java.lang.String getValueAsString() {
        return java.lang.String.valueOf(valueParameter_);
    }
    
    public final double[] getValue() {
        return valueParameter_;
    }
    
    public final void setValue(final double[] value) {
        valueParameter_ = value;
    }
    
}
