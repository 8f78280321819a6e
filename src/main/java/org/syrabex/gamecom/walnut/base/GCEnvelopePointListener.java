/*
 * Callbacks that an envelope point runs on its registered listeners for commits, deletion, lost
 * single references and x or y edits. If the commit or ref-lost callback returns an option whose
 * isShouldKeep is false, the listener is dropped; a null return keeps it.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface GCEnvelopePointListener{
    public abstract ListenerOption gCEnvelopePointCommitPerformed(GCEnvelopePointData commiter, Object source);
    public abstract void gCEnvelopePointDeleted(GCEnvelopePointData me, Object source);
    public abstract ListenerOption gCEnvelopePointSingleRefLost(GCEnvelopePointData me, Object source);

        public abstract void xChanged(GCEnvelopePointData modTarget, double value, Object source);
        public abstract void yChanged(GCEnvelopePointData modTarget, double value, Object source);
}
