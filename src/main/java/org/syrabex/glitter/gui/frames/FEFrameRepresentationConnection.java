/*
 * Lets the frame model push a new display name to its button.
 */
package org.syrabex.glitter.gui.frames;

public interface FEFrameRepresentationConnection  {

	public void setNameFX(String name); 

}
