/*
 * Expression node for the arithmetic negation of a base item, keeping the base's type. It can
 * resolve to a constant and reports itself to a target as a negation of the base.
 */
package org.syrabex.glitter.blueprint.library;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.exceptions.NotPossibleException;
import org.syrabex.glitter.general.blueprint.AbstractGeneralBPItem;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;

public class BPNegated extends AbstractGeneralBPItem implements BPItemI
{
    private final BPItemI base_;

    public BPNegated(BPItemI base)
    {
        base_ = base;
    }

    /**
     * Resolves the base and flips its sign, so a base of 7 gives -7; a NotPossibleException thrown
     * by the base propagates unchanged.
     */
    public long resolveToInt() throws NotPossibleException {return -base_.resolveToInt();}
    /**
     * Returns the base item itself, undoing the negation without building a new node.
     */
    public BPItemI getNegated() {return base_;}

    public void instructExpression(BPItemTargetI target)
    {
        target.setAsNegated(base_);
    }
    public BPTypeI getType() {return base_.getType();}
}
