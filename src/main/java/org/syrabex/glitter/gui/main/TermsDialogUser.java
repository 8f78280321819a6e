/*
 * Backs the terms dialog with a close policy fixed when it is built: if allowEasyClose is true
 * every close request is accepted, otherwise every request through this callback is refused.
 */
package org.syrabex.glitter.gui.main;

import onion.fx.FXDialogUser;

/**
 * Dialog user whose close behaviour is fixed when it is built.
 */
class TermsDialogUser implements FXDialogUser {
	final GlitterMainWindow mainWindow;
	
	TermsDialogUser(GlitterMainWindow mainWindow, boolean allowEasyClose) {
		this.mainWindow = mainWindow;
		allowEasyClose_ = allowEasyClose;
	}
	
	private final boolean allowEasyClose_;

	public void dialogCreatedFX() {}

	/**
	 * When false, every close request is refused and the dialog stays open.
	 */
	public boolean dialogCloseRequest() {
		return allowEasyClose_;
	}
}
