/*
 * Holds one string argument value and prints it between double quotes, or reports itself removable
 * once marked for deletion.
 */
package shell.simple.renoir;

public final class StringArgumentValueRenoir implements shell.simple.renoir.ArgumentValueGroup {
    private boolean isToDelete_ = false;
    
    
    
    private java.lang.String valueParameter_;
    
    public StringArgumentValueRenoir(final java.lang.String value) {
        super();
        valueParameter_ = value;
    }
    
    public final boolean outputTo(final org.syrabex.solar.pretty.PrettyPrinter target) {
        if( isToDelete_ ) {
            return true;
        }
        // The text goes out between the quotes exactly as stored, so a value ab prints as "ab".
        target.print("\"");
        target.print(getValue());
        target.print("\"");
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
     * True whenever a string is set, false only for null.
     */
    public final boolean getValueAsBoolean() {
        if( valueParameter_ != null ) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Returns the stored reference itself, null included, unlike the numeric getters, which give
     * 0.
     */
    public final java.lang.String getValueAsString() {
        return valueParameter_;
    }
    
    public final java.lang.String getValue() {
        return valueParameter_;
    }
    
    public final void setValue(final java.lang.String value) {
        valueParameter_ = value;
    }
    
}
