/*
 * Lets a frame entry request deletion, undeletion and active state changes.
 */
package org.syrabex.glitter.gui.frames;

public interface FEFrameControl<BaseDataType> {

	void requestFrameUndelete();

	void requestFrameDelete();
	
	void setActiveState(boolean isActive);
	
	boolean getActiveState();

}
