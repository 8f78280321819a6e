/*
 * Expression node for the logical not of a base item, always of boolean type. Visiting a target
 * hands the base to setAsNotted.
 */
package org.syrabex.glitter.blueprint.library;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.general.blueprint.AbstractGeneralBPItem;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;

public class BPNotted extends AbstractGeneralBPItem implements BPItemI
{
    private final BPItemI base_;

    public BPNotted(BPItemI base)
    {
        base_ = base;
    }

    /**
     * Returns the stored base directly, so undoing the not needs no new node.
     */
    public BPItemI getNotted() {return base_;}

    public void instructExpression(BPItemTargetI target)
    {
        target.setAsNotted(base_);
    }

    public BPTypeI getType() {return StandardBPTypes.BOOLEAN_TYPE;}
}
