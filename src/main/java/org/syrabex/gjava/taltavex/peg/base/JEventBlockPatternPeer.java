/*
 * Pairs an event type slot with a statement slot for one event block.
 */
package org.syrabex.gjava.taltavex.peg.base;

public interface JEventBlockPatternPeer {
	void end();
	JStatementPeer.Indirect getJStatementForStatement();
	JEventTypePeer.Indirect getJEventTypeForType();
}
