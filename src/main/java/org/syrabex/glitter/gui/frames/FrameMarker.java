/*
 * Empty marker interface with no methods.
 */
package org.syrabex.glitter.gui.frames;

public interface FrameMarker {
	
}
