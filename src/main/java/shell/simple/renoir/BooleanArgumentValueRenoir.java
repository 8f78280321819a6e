/*
 * Holds one boolean argument value and prints it through the printer's pboolean call, or reports
 * itself as removable once marked for deletion.
 */
package shell.simple.renoir;

public final class BooleanArgumentValueRenoir implements shell.simple.renoir.ArgumentValueGroup {
    private boolean isToDelete_ = false;
    
    
    
    private boolean valueParameter_;
    
    public BooleanArgumentValueRenoir(final boolean value) {
        super();
        valueParameter_ = value;
    }
    
    /**
     * Returns true instead of printing when marked, which tells the owning argument to drop this
     * value.
     */
    public final boolean outputTo(final org.syrabex.solar.pretty.PrettyPrinter target) {
        if( isToDelete_ ) {
            return true;
        }
        target.pboolean(getValue());
        return false;
    }
    
    /**
     * Empty because the value has no children to clear.
     */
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
        return valueParameter_;
    }
    
    /**
     * Gives "true" or "false" through String.valueOf.
     */
    public final java.lang.String getValueAsString() {
        return java.lang.String.valueOf(valueParameter_);
    }
    
    public final boolean getValue() {
        return valueParameter_;
    }
    
    public final void setValue(final boolean value) {
        valueParameter_ = value;
    }
    
}
