/*
 * Callbacks a CodeBaseInputData makes to its listeners; for commit and lost-reference events, an
 * option whose isShouldKeep is false unregisters the listener, while null keeps it.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface CodeBaseInputListener {

	
	void indexChanged(CodeBaseInputData parent, int value, Object source);
	void valueChanged(CodeBaseInputData parent, String value, Object source);
	void codeBaseInputDeleted(CodeBaseInputData parent, Object source);
	ListenerOption codeBaseInputCommitPerformed(CodeBaseInputData parent, Object source);
	ListenerOption codeBaseInputSingleRefLost(CodeBaseInputData parent, Object source);

}
