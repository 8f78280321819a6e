package org.syrabex.onion.event.fx.records;

/**
 * Single-group listener with one callback and no separate all-data call.
 */
public interface VectorBaseListener {

	//[section GROUPS BEGIN]

		
		//a group
		void generalGroupChanged();
	//[section GROUPS END]
	
}
