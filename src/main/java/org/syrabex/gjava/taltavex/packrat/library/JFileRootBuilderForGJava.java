/*
 * Supplies the root peer that receives a file's imports and statements.
 */
package org.syrabex.gjava.taltavex.packrat.library;

import org.syrabex.gjava.taltavex.peg.base.JFilePatternPeer;

public interface JFileRootBuilderForGJava {
	JFilePatternPeer buildJFile();
}
