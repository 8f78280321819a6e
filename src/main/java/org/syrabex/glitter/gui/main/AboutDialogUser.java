/*
 * Gives the about dialog no setup step when it is created, and keeps the main window it was built
 * for.
 */
package org.syrabex.glitter.gui.main;

import onion.fx.FXDialogUser;

/**
 * Dialog user that grants every close request.
 */
class AboutDialogUser implements FXDialogUser {
	final GlitterMainWindow mainWindow;
	
	AboutDialogUser(GlitterMainWindow mainWindow) {
		this.mainWindow = mainWindow;
	}
	
	public void dialogCreatedFX() {}

	public boolean dialogCloseRequest() {
		return true;
	}
}
