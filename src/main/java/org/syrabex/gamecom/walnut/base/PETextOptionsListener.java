package org.syrabex.gamecom.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Callbacks for one PETextOptionsData instance. A commit and the loss of its single reference
 * return a ListenerOption, and deletion returns nothing. Changes to the text, bold or italics
 * fields report the new value together with an opaque userData object.
 */
public interface PETextOptionsListener {
	ListenerOption pETextOptionsCommitPerformed(PETextOptionsData pETextOptions, Object userData);
	ListenerOption pETextOptionsSingleRefLost(PETextOptionsData pETextOptions, Object userData);
	void pETextOptionsDeleted(PETextOptionsData pETextOptions, Object userData);
	void textChanged(PETextOptionsData pETextOptions, String newText, Object userData);
	void isBoldChanged(PETextOptionsData pETextOptions, boolean newIsBold, Object userData);
	void isItalicsChanged(PETextOptionsData pETextOptions, boolean newIsItalics, Object userData);
}
