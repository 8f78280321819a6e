/*
 * Interface for the caller that supplies the peer receiving a parsed JFile.
 */
package org.syrabex.zenroren.taltavex.packrat.library;

import org.syrabex.zenroren.taltavex.peg.base.JFilePatternPeer;

public interface JFileRootBuilderForZenroren {

	public abstract JFilePatternPeer buildJFile();

}
