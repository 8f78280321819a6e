/*
 * Expression node comparing two items for equality. Its type is boolean whatever the operand types
 * are, and visiting a target hands both operands to setAsEquals.
 */
package org.syrabex.glitter.blueprint.library;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.general.blueprint.AbstractGeneralBPItem;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;

public class BPGeneralEquals extends AbstractGeneralBPItem implements BPItemI
{
    private final BPItemI first_;
    private final BPItemI second_;

    public BPGeneralEquals(BPItemI first, BPItemI second)
    {
        first_ = first;
        second_ = second;
    }

    /**
     * Operand order is kept as given to the constructor; nothing is evaluated here.
     */
    public void instructExpression(BPItemTargetI target)
    {
        target.setAsEquals(first_,second_);
    }

    public BPTypeI getType() {return StandardBPTypes.BOOLEAN_TYPE;}
}
