package org.syrabex.gamecom.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Callbacks for one PELineOptionsData instance. A commit and the loss of its single reference
 * return a ListenerOption, while deletion returns nothing. Each of the four coordinates reports
 * its new value as a double, and every callback also receives an opaque userData object.
 */
public interface PELineOptionsListener {
	ListenerOption pELineOptionsCommitPerformed(PELineOptionsData pELineOptions, Object userData);
	ListenerOption pELineOptionsSingleRefLost(PELineOptionsData pELineOptions, Object userData);
	void pELineOptionsDeleted(PELineOptionsData pELineOptions, Object userData);
	void startXChanged(PELineOptionsData pELineOptions, double newStartX, Object userData);
	void startYChanged(PELineOptionsData pELineOptions, double newStartY, Object userData);
	void endXChanged(PELineOptionsData pELineOptions, double newEndX, Object userData);
	void endYChanged(PELineOptionsData pELineOptions, double newEndY, Object userData);
}
