package org.syrabex.onion.event.fx.records;

/**
 * Notified per point group, or only through allChanged when all four values are set together.
 */
public interface TwoPOintListener {

	//[section GROUPS BEGIN]

		
		//a group
		void firstGroupChanged();

		
		//a group
		void secondGroupChanged();
	//[section GROUPS END]
	
	//[section YYY LISTENER BEGIN]
		void allChanged();
	//[section YYY LISTENER END]
}
