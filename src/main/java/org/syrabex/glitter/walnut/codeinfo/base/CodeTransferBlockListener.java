/*
 * Callbacks for changes to a CodeTransferBlockData. A commit or a lost single reference returns a
 * ListenerOption, while deletion and changes to block code or colour return nothing; each callback
 * also receives the handBack object.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface CodeTransferBlockListener
{
    public ListenerOption codeTransferBlockCommitPerformed(CodeTransferBlockData nodeChanged, Object handBack);
    public ListenerOption codeTransferBlockSingleRefLost(CodeTransferBlockData nodeChanged, Object handBack);
    public void codeTransferBlockDeleted(CodeTransferBlockData nodeChanged, Object handBack);
    public void blockCodeChanged(CodeTransferBlockData node, String newValue, Object handBack);
    public void colourChanged(CodeTransferBlockData node, String newValue, Object handBack);
}
