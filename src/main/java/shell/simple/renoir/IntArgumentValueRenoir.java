/*
 * Holds one integer argument value, stored as a long and printed through plong, with the same
 * mark-then-prune deletion as the other value kinds.
 */
package shell.simple.renoir;

public final class IntArgumentValueRenoir implements shell.simple.renoir.ArgumentValueGroup {
    private boolean isToDelete_ = false;
    
    
    
    private long valueParameter_;
    
    public IntArgumentValueRenoir(final long value) {
        super();
        valueParameter_ = value;
    }
    
    /**
     * Once marked, it skips printing and returns true so the holding argument prunes it.
     */
    public final boolean outputTo(final org.syrabex.solar.pretty.PrettyPrinter target) {
        if( isToDelete_ ) {
            return true;
        }
        target.plong(getValue());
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
        return valueParameter_;
    }
    
    /**
     * Widened to double, which can round values beyond 2^53.
     */
    public final double getValueAsDouble() {
        return valueParameter_;
    }
    
    /**
     * Only positive values count as true, so 0 and -7 give false and 1 gives true.
     */
    public final boolean getValueAsBoolean() {
        if( valueParameter_ > 0 ) {
            return true;
        } else {
            return false;
        }
    }
    
    public final java.lang.String getValueAsString() {
        return java.lang.String.valueOf(valueParameter_);
    }
    
    public final long getValue() {
        return valueParameter_;
    }
    
    public final void setValue(final long value) {
        valueParameter_ = value;
    }
    
}
