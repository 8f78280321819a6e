/*
 * Expression node for adding two items, with the result type supplied by the creator rather than
 * derived from the operands. Visiting a target reports it as an addition of the two operands.
 */
package org.syrabex.glitter.blueprint.library;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.general.blueprint.AbstractGeneralBPItem;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;

public final class BPGeneralAddition extends AbstractGeneralBPItem implements BPItemI
{
    private final BPItemI first_;
    private final BPItemI second_;
    private final BPTypeI resultType_;

    public BPGeneralAddition(BPItemI first, BPItemI second, BPTypeI resultType)
    {
        first_ = first;
        second_ = second;
        resultType_ = resultType;
    }

    /**
     * Passes the operands in the order they were given to the constructor, without evaluating
     * them.
     */
    public void instructExpression(BPItemTargetI target)
    {
        target.setAsAddition(first_,second_);
    }
    public BPTypeI getType() {return resultType_;}
}
