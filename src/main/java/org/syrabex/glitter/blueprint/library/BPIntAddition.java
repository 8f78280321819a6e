/*
 * Expression node that adds a fixed long constant to a base item and has int type. It reports
 * itself to a target as an addition of the base and an IntExp holding the constant.
 */
package org.syrabex.glitter.blueprint.library;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.general.blueprint.AbstractGeneralBPItem;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;

public final class BPIntAddition extends AbstractGeneralBPItem implements BPItemI
{
    private final BPItemI base_;
    private final long addition_;

    public BPIntAddition(BPItemI base, long addition)
    {
        base_ = base;
        addition_ = addition;
    }
    public void instructExpression(BPItemTargetI target) {target.setAsAddition(base_,new BPItemI.IntExp(addition_));}
    /**
     * Folds the new constant into the stored one instead of nesting nodes: adding 3 to base+5
     * yields a new node for base+8. The sum wraps on overflow, as Java long arithmetic does.
     */
    public BPItemI getAddInt(long value) {return new BPIntAddition(base_,value+addition_);}
    public BPTypeI getType() {return StandardBPTypes.INT_TYPE;}
}
