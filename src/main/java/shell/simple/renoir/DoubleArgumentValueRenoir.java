/*
 * Holds one double argument value, printed through pdouble, with the same mark-then-prune deletion
 * as the other value kinds.
 */
package shell.simple.renoir;

public final class DoubleArgumentValueRenoir implements shell.simple.renoir.ArgumentValueGroup {
    private boolean isToDelete_ = false;
    
    
    
    private double valueParameter_;
    
    public DoubleArgumentValueRenoir(final double value) {
        super();
        valueParameter_ = value;
    }
    
    /**
     * Returns true without printing once marked; the owning argument then removes it.
     */
    public final boolean outputTo(final org.syrabex.solar.pretty.PrettyPrinter target) {
        if( isToDelete_ ) {
            return true;
        }
        target.pdouble(getValue());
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
        return valueParameter_;
    }
    
    /**
     * Only values above zero count as true, so 0.0, negatives and NaN give false; for example -2.5
     * gives false and 0.1 gives true.
     */
    public final boolean getValueAsBoolean() {
        if( valueParameter_ > 0.0 ) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Uses Java's double formatting, so 1 gives "1.0".
     */
    public final java.lang.String getValueAsString() {
        return java.lang.String.valueOf(valueParameter_);
    }
    
    public final double getValue() {
        return valueParameter_;
    }
    
    public final void setValue(final double value) {
        valueParameter_ = value;
    }
    
}
