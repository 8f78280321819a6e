/*
 * Holds one named argument: a type string plus an ordered list of ArgumentValueGroup values. It
 * writes them to a PrettyPrinter as the type, " = ", then each value in turn. Values come in
 * through the add methods, which either take ready-made groups or build a typed value, append it
 * and return it so the caller can keep editing it. Removal is lazy: markForDeletion only sets a
 * flag, and the element leaves its list the next time its holder runs outputTo and gets true back.
 */
package shell.simple.renoir;

public final class ArgumentRenoir {
    /**
     * Left package-private, unlike the other fields, so an owning block can read it before
     * printing and decide whether a divider is due.
     */
    boolean isToDelete_ = false;
    
    private final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.ArgumentValueGroup> valueValues_;
    
    private java.lang.String typeParameter_;
    
    public ArgumentRenoir(final java.lang.String type) {
        super();
        typeParameter_ = type;
        valueValues_ = new org.syrabex.solar.general.SimpleVector<shell.simple.renoir.ArgumentValueGroup>();
    }
    
    /**
     * Returns true only when this argument is marked, printing nothing so the holder's loop can
     * drop it; otherwise it prints and returns false, pruning any marked values from its own list
     * on the way.
     */
    public final boolean outputTo(final org.syrabex.solar.pretty.PrettyPrinter target) {
        if( isToDelete_ ) {
            return true;
        }
        target.print(getType());
        target.print(" = ");
        boolean deletion = false;
        final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.ArgumentValueGroup> vs = getValueValues();
        // Nothing is printed between values; each value's own outputTo decides its whole text.
        for(int i = 0, l = vs.size(); i < l; ++i) {
            final shell.simple.renoir.ArgumentValueGroup e = vs.get(i);
            
            if( e.outputTo(target) ) {
                vs.clearElement(i);
                deletion = true;
            }
            
        }
        // Compaction waits until the loop ends so that i and the cached size l keep matching the
        // list while it is walked, and it is skipped when nothing was cleared.
        if( deletion ) {
            vs.removeAllNullElements();
        }
        return false;
    }
    
    /**
     * Drops every value but keeps the type and the deletion flag.
     */
    public final void reset() {
        valueValues_.removeAllElements();
    }
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
    
    public final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.ArgumentValueGroup> getValueValues() {
        return valueValues_;
    }
    
    public final void addValue(final shell.simple.renoir.ArgumentValueGroup value) {
        valueValues_.addElement(value);
    }
    
    public final void addValueFrom(final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.ArgumentValueGroup> source) {
        valueValues_.addElements(source);
    }
    
    public final void addValueArray(final shell.simple.renoir.ArgumentValueGroup[] source) {
        valueValues_.addElements(source);
    }
    
    public final int getTypeAsInt() {
        return 0;
    }
    
    public final long getTypeAsLong() {
        return 0;
    }
    
    public final double getTypeAsDouble() {
        return 0;
    }
    
    /**
     * True when a type string is set, false when it is null.
     */
    public final boolean getTypeAsBoolean() {
        if( typeParameter_ != null ) {
            return true;
        } else {
            return false;
        }
    }
    
    public final java.lang.String getTypeAsString() {
        return typeParameter_;
    }
    
    public final java.lang.String getType() {
        return typeParameter_;
    }
    
    public final void setType(final java.lang.String value) {
        typeParameter_ = value;
    }
    
    /**
     * Each of these factories builds a value of one kind, appends it after any existing values and
     * hands it back, so output order follows call order.
     */
    public final shell.simple.renoir.IntArgumentValueRenoir addIntArgumentValueForValue(final long value) {
        final shell.simple.renoir.IntArgumentValueRenoir created = new shell.simple.renoir.IntArgumentValueRenoir(value);
        valueValues_.addElement(created);
        return created;
    }
    
    public final shell.simple.renoir.BooleanArgumentValueRenoir addBooleanArgumentValueForValue(final boolean value) {
        final shell.simple.renoir.BooleanArgumentValueRenoir created = new shell.simple.renoir.BooleanArgumentValueRenoir(value);
        valueValues_.addElement(created);
        return created;
    }
    
    public final shell.simple.renoir.DoubleArrayArgumentValueRenoir addDoubleArrayArgumentValueForValue(final double[] value) {
        final shell.simple.renoir.DoubleArrayArgumentValueRenoir created = new shell.simple.renoir.DoubleArrayArgumentValueRenoir(value);
        valueValues_.addElement(created);
        return created;
    }
    
    public final shell.simple.renoir.DoubleArgumentValueRenoir addDoubleArgumentValueForValue(final double value) {
        final shell.simple.renoir.DoubleArgumentValueRenoir created = new shell.simple.renoir.DoubleArgumentValueRenoir(value);
        valueValues_.addElement(created);
        return created;
    }
    
    public final shell.simple.renoir.IntArrayArgumentValueRenoir addIntArrayArgumentValueForValue(final int[] value) {
        final shell.simple.renoir.IntArrayArgumentValueRenoir created = new shell.simple.renoir.IntArrayArgumentValueRenoir(value);
        valueValues_.addElement(created);
        return created;
    }
    
    public final shell.simple.renoir.StringArgumentValueRenoir addStringArgumentValueForValue(final java.lang.String value) {
        final shell.simple.renoir.StringArgumentValueRenoir created = new shell.simple.renoir.StringArgumentValueRenoir(value);
        valueValues_.addElement(created);
        return created;
    }
    
}
