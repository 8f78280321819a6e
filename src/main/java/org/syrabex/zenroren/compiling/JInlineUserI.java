/*
 * Callback that supplies the root file peer for inline text, given the error base to report
 * through.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.solar.language.ErrorOutput;

public interface JInlineUserI
    {
    public abstract JFilePatternPeer createFilePeer(ErrorOutput baseError);

    }
