/*
 * Holds one int array argument value, printed as "[" then the printer's pints rendering of the
 * elements then "]", and deleted by the usual flag-and-prune step.
 */
package shell.simple.renoir;

public final class IntArrayArgumentValueRenoir implements shell.simple.renoir.ArgumentValueGroup {
    private boolean isToDelete_ = false;
    
    
    
    /**
     * Stored by reference, not copied, so caller edits to the array appear in later output.
     */
    private int[] valueParameter_;
    
    public IntArrayArgumentValueRenoir(final int[] value) {
        super();
        valueParameter_ = value;
    }
    
    public final boolean outputTo(final org.syrabex.solar.pretty.PrettyPrinter target) {
        if( isToDelete_ ) {
            return true;
        }
        target.print("[").pints(getValue()).print("]");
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
    
    public final boolean getValueAsBoolean() {
        if( valueParameter_ != null ) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * String.valueOf takes its Object form for an int array, so this gives "null" or the array's
     * default identity text rather than the elements.
     */
    public final java.lang.String getValueAsString() {
        return java.lang.String.valueOf(valueParameter_);
    }
    
    public final int[] getValue() {
        return valueParameter_;
    }
    
    public final void setValue(final int[] value) {
        valueParameter_ = value;
    }
    
}
