/*
 * Callback contract for polygon records: the commit and single-reference-loss callbacks return a
 * ListenerOption, and deletion has no result. One change callback per transform field (origin X/Y,
 * rotation in radians, X/Y scale) delivers the new double value along with the caller's
 * userDataHandle.
 */
package org.syrabex.onion.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FXPolygonListener {

    public ListenerOption fXPolygonCommitPerformed(final FXPolygonData data, Object userDataHandle);

    public ListenerOption fXPolygonSingleRefLost(final FXPolygonData data, Object userDataHandle);

    public void fXPolygonDeleted(final FXPolygonData data, Object userDataHandle);

    public void originXChanged(final FXPolygonData data, double value, Object userDataHandle);

    public void originYChanged(final FXPolygonData data, double value, Object userDataHandle);

    public void rotationInRadiansChanged(final FXPolygonData data, double value, Object userDataHandle);

    public void xScaleChanged(final FXPolygonData data, double value, Object userDataHandle);

    public void yScaleChanged(final FXPolygonData data, double value, Object userDataHandle);
}
