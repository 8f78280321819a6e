/*
 * Callbacks for a StyleDetailsData. Commit and loss of a single reference return a ListenerOption,
 * and deletion only notifies. Primary, secondary, strokeWidth and encodedEffects each have a
 * change callback that receives the value held before the change, and every callback also takes an
 * Object param.
 */
package org.syrabex.onion.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface StyleDetailsListener
    {
    public abstract ListenerOption styleDetailsCommitPerformed(StyleDetailsData data, Object param);

    public abstract ListenerOption styleDetailsSingleRefLost(StyleDetailsData data, Object param);

    public abstract void styleDetailsDeleted(StyleDetailsData data, Object param);

    public abstract void primaryChanged(StyleDetailsData data, String oldValue, Object param);

    public abstract void secondaryChanged(StyleDetailsData data, String oldValue, Object param);

    public abstract void strokeWidthChanged(StyleDetailsData data, double oldValue, Object param);

    public abstract void encodedEffectsChanged(StyleDetailsData data, String oldValue, Object param);
    }
