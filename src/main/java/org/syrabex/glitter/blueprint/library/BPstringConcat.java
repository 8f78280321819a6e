/*
 * Expression node joining two items as strings; its type is always the string type, whatever the
 * operand types are.
 */
package org.syrabex.glitter.blueprint.library;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.general.blueprint.AbstractGeneralBPItem;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;

public final class BPstringConcat extends AbstractGeneralBPItem implements BPItemI
{
    private final BPItemI first_;
    private final BPItemI second_;

    public BPstringConcat(BPItemI first, BPItemI second)
    {
        first_ = first;
        second_ = second;
    }

    /**
     * Passes the operands in constructor order, first then second, since reversing them would
     * change the resulting string.
     */
    public void instructExpression(BPItemTargetI target)
    {
        target.setAsStringConcat(first_,second_);
    }

    public BPTypeI getType() {return StandardBPTypes.STRING_TYPE;}
}
