/*
 * Holds a fixed-length array of BPItemI items and hands the whole array to a BPItemTargetI through
 * setAsArray. The typed setters wrap plain values in StringExp, IntExp, DoubleExp or BooleanExp
 * before storing them.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.blueprint.AbstractGeneralBPItem;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;
import org.syrabex.solar.general.Debug;

public final class BPArrayBlock extends AbstractGeneralBPItem implements BPItemI
    {
    private final BPItemI[] values_;

    /**
     * All slots start as null until they are set. A negative count throws
     * NegativeArraySizeException.
     */
    public BPArrayBlock(final int parameterCount)
        {
        values_ = new BPItemI[parameterCount];
        }

    /**
     * Keeps the given array itself, so writes made through either reference show up in the other.
     */
    public BPArrayBlock(final BPItemI ... values)
        {
        values_ = values;
        }

    /**
     * An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException. Setting a slot again
     * replaces the earlier item.
     */
    public void setItemString(final int index, final String value)
        {
        values_[index] = new StringExp(value);
        }

    public void setItemInt(final int index, final int value)
        {
        values_[index] = new IntExp(value);
        }

    public void setItemDouble(final int index, final double value)
        {
        values_[index] = new DoubleExp(value);
        }

    public void setItemBoolean(final int index, final boolean value)
        {
        values_[index] = new BooleanExp(value);
        }

    public void setItem(final int index, final BPItemI item)
        {
        values_[index] = item;
        }

    /**
     * Passes the internal array, not a copy, so any slot that was never set arrives as null.
     */
    public void instructExpression(final BPItemTargetI target)
        {
        target.setAsArray(values_);
        }

    public BPTypeI getType()
        {
        throw Debug.finishMeMarker();
        }
    }
