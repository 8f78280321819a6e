package org.syrabex.onion.event.fx.records;

/**
 * Called once for each fired change to the text or the active flag.
 */
public interface GUIStringListener {

	//[section GROUPS BEGIN]

		
		//a group
		void generalGroupChanged();
	//[section GROUPS END]
	
}
