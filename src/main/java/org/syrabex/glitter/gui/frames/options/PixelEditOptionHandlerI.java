/*
 * Contract for an options pane that can switch to the line options and can be disengaged,
 * returning the handler to use next.
 */
package org.syrabex.glitter.gui.frames.options;

import onion.fx.FXCardLayout;

import org.syrabex.gamecom.walnut.base.PELineOptionsData;

public interface PixelEditOptionHandlerI {

	/**
	 * A shared handler with nothing to release. Disengaging it returns itself, and the other panes
	 * return it from their own disengageFX.
	 */
	final static  PixelEditOptionHandlerI NOTHING = new AbstractPixelEditOptions() {
		@Override
		public final PixelEditOptionHandlerI disengageFX() {
			return NOTHING ;
		}
	} ;

	public PixelEditOptionHandlerI goLineOptionsFX(final FXCardLayout cardLayout, final PELineOptionsData peLineOptions) ;

	PixelEditOptionHandlerI disengageFX();

}
