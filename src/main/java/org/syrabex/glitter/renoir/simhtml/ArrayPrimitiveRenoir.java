package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Array literal node. Its elements are written between brackets, e.g. "[1,2]".
 */
public final class ArrayPrimitiveRenoir implements PrimitiveValueGroup {
    private boolean isToDelete_ = false;
    private final SimpleVector<PrimitiveValueGroup> valuesValues_;
    //-------------------------------------------------------------------------

    // ----- BLOCK -------------------------------------------------------------
    public ArrayPrimitiveRenoir() {
        valuesValues_ = new SimpleVector<PrimitiveValueGroup>();
    }
    //-------------------------------------------------------------------------

    // ----- OUTPUT ------------------------------------------------------------
    /**
     *
     * @param target where to output code to
     * @return true if value is out of scope and should be deleted, otherwise false
     */
    public final boolean outputTo(PrettyPrinter target) {
        // Once marked, nothing is printed and the caller is told to drop this node.
        if (isToDelete_) return true;
        target.print("[");
        boolean needDivider = false;
        boolean deletion = false;
        SimpleVector<PrimitiveValueGroup> values = getValuesValues();
        int numberOfValues = values.size();
        for(int i = 0; i < numberOfValues; i++) {
            // The comma is written before the next element is asked to print, and only when the
            // previous element did print.
            if (needDivider) {
                target.print(",");
                needDivider = false;
            }
            PrimitiveValueGroup element = values.get(i);
            if (element.outputTo(target)) {
                // Cleared to null rather than removed, so the indices and the cached count stay
                // valid for the rest of the loop.
                values.clearElement(i);
                deletion = true;
            } else {
                needDivider = true;
            }
        }
        // Removes all cleared slots in one pass after the loop.
        if (deletion) values.removeAllNullElements();
        target.print("]");
        // An empty or fully emptied array still prints "[]" and is kept.
        return false;
    }

    public final boolean asStringOutputTo(PrettyPrinter target) {
        if (isToDelete_) return true;
        target.print("[");
        boolean needDivider = false;
        boolean deletion = false;
        SimpleVector<PrimitiveValueGroup> values = getValuesValues();
        int numberOfValues = values.size();
        for(int i = 0; i < numberOfValues; i++) {
            if (needDivider) {
                target.print(",");
                needDivider = false;
            }
            PrimitiveValueGroup element = values.get(i);
            if (element.outputTo(target)) {
                values.clearElement(i);
                deletion = true;
            } else {
                needDivider = true;
            }
        }
        if (deletion) values.removeAllNullElements();
        // Same shape as outputTo, but appends a toString call, e.g. "[1,2].toString()".
        target.print("].toString()");
        return false;
    }
    //-------------------------------------------------------------------------

    // ----- OTHER -------------------------------------------------------------

    /**
     * Reset all internal variables to default, releasing links to allocated storage
     */
    public final void reset() {
        // Only the element list is cleared. The deletion mark is kept.
        valuesValues_.removeAllElements();
    }

    public final void markForDeletion() {
        isToDelete_ = true;
    }
    //-------------------------------------------------------------------------

    // ----- MEMBERS -----------------------------------------------------------

    public final SimpleVector<PrimitiveValueGroup> getValuesValues() { return valuesValues_; }
    public final void addValues(PrimitiveValueGroup value) { valuesValues_.addElement(value); }
    public final void addValuesFrom(SimpleVector<PrimitiveValueGroup> source) { valuesValues_.addElements(source); }
    public final void addValuesArray(PrimitiveValueGroup[] source) { valuesValues_.addElements(source); }
    //-------------------------------------------------------------------------

    // ----- MEMBER / SUB-BLOCK CREATION ---------------------------------------

    /**
     *
     * @param value to add to list
     * @return the new object added to list
     */
    public final BooleanPrimitiveRenoir addBooleanPrimitiveForValues(boolean value) {
        BooleanPrimitiveRenoir rv = new BooleanPrimitiveRenoir(value);
        valuesValues_.addElement(rv);
        return rv;
    }

    /**
     *
     * @param value to add to list
     * @return the new object added to list
     */
    public final IntPrimitiveRenoir addIntPrimitiveForValues(int value) {
        IntPrimitiveRenoir rv = new IntPrimitiveRenoir(value);
        valuesValues_.addElement(rv);
        return rv;
    }

    /**
     *
     * @return the new object added to list
     */
    public final ArrayPrimitiveRenoir addArrayPrimitiveForValues() {
        ArrayPrimitiveRenoir rv = new ArrayPrimitiveRenoir();
        valuesValues_.addElement(rv);
        return rv;
    }

    /**
     *
     * @param value to add to list
     * @return the new object added to list
     */
    public final StringPrimitiveRenoir addStringPrimitiveForValues(String value) {
        StringPrimitiveRenoir rv = new StringPrimitiveRenoir(value);
        valuesValues_.addElement(rv);
        return rv;
    }

    /**
     *
     * @param value to add to list
     * @return the new object added to list
     */
    public final DoublePrimitiveRenoir addDoublePrimitiveForValues(double value) {
        DoublePrimitiveRenoir rv = new DoublePrimitiveRenoir(value);
        valuesValues_.addElement(rv);
        return rv;
    }

    /**
     *
     * @param value to add to list
     * @return the new object added to list
     */
    public final LongPrimitiveRenoir addLongPrimitiveForValues(long value) {
        LongPrimitiveRenoir rv = new LongPrimitiveRenoir(value);
        valuesValues_.addElement(rv);
        return rv;
    }
    //-------------------------------------------------------------------------
}

// EOF
