/*
 * Supplies the root peer into which an action list is delivered.
 */
package org.syrabex.gjava.taltavex.packrat.library;

import org.syrabex.gjava.taltavex.peg.base.JActionListPatternPeer;

public interface JActionListRootBuilderForGJava {
	JActionListPatternPeer buildJActionList();
}
