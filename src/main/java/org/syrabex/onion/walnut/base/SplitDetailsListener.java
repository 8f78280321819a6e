/*
 * Callbacks for a SplitDetailsData. Commit and loss of a single reference return a ListenerOption
 * to the caller, and deletion only notifies. Position, isHorizontal and isFlipped each have a
 * change callback that gets the value held before the change, and every callback also takes an
 * Object param.
 */
package org.syrabex.onion.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface SplitDetailsListener
    {
    public abstract ListenerOption splitDetailsCommitPerformed(SplitDetailsData maskLayerDetails, Object param);

    public abstract ListenerOption splitDetailsSingleRefLost(SplitDetailsData maskLayerDetails, Object param);

    public abstract void splitDetailsDeleted(SplitDetailsData maskLayerDetails, Object param);

    public abstract void positionChanged(SplitDetailsData maskLayerDetails, double oldValue, Object param);

    public abstract void isHorizontalChanged(SplitDetailsData maskLayerDetails, boolean oldValue, Object param);

    public abstract void isFlippedChanged(SplitDetailsData maskLayerDetails, boolean oldValue, Object param);
    }
