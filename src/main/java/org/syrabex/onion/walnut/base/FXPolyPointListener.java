/*
 * Callback contract for a poly-point record: the commit and single-reference-loss callbacks return
 * a ListenerOption, while the deletion and base X/Y change callbacks return nothing; the change
 * callbacks also receive the new coordinate.
 */
package org.syrabex.onion.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FXPolyPointListener {

    public ListenerOption fXPolyPointCommitPerformed(final FXPolyPointData data, Object userDataHandle);

    public ListenerOption fXPolyPointSingleRefLost(final FXPolyPointData data, Object userDataHandle);

    public void fXPolyPointDeleted(final FXPolyPointData data, Object userDataHandle);

    public void baseXChanged(final FXPolyPointData data, double value, Object userDataHandle);

    public void baseYChanged(final FXPolyPointData data, double value, Object userDataHandle);
}
