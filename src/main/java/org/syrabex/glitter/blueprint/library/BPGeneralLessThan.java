/*
 * Expression node for a less-than comparison of two items, always of boolean type. Visiting a
 * target passes both operands and the stored flag to setAsLessThan.
 */
package org.syrabex.glitter.blueprint.library;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.general.blueprint.AbstractGeneralBPItem;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;

public class BPGeneralLessThan extends AbstractGeneralBPItem implements BPItemI
{
    private final BPItemI first_;
    private final BPItemI second_;
    /**
     * Flag fixed at construction and handed unchanged to the target; this class never reads it
     * itself.
     */
    private final boolean strictlyDoubles_;

    public BPGeneralLessThan(BPItemI first, BPItemI second, boolean strictlyDoubles)
    {
        first_ = first;
        second_ = second;
        strictlyDoubles_ = strictlyDoubles;
    }

    public void instructExpression(BPItemTargetI target)
    {
        target.setAsLessThan(first_,second_, strictlyDoubles_);
    }

    public BPTypeI getType() {return StandardBPTypes.BOOLEAN_TYPE;}
}
