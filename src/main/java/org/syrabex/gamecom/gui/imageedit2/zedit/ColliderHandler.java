package org.syrabex.gamecom.gui.imageedit2.zedit;

/**
 * Handle for a collider shown in the editor GUI.  Disengaging detaches it 
 * from the GUI and from its target data without needing to know how the 
 * parent ColliderUsageType class contains it.
 */
public interface ColliderHandler
{
	/**
	 * Detaches the handler from both the GUI layer and its data.
	 */
	void disengageFX();
}
