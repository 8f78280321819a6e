/*
 * Records clicked and flag triggers as add calls that take no arguments.
 */
package org.syrabex.gjava.taltavex.peg.base;

public interface JTriggerTypePatternPeer {
	void end();
	void addIsClicked();
	void addIsFlag();
}
