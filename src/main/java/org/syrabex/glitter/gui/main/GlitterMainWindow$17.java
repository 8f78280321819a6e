package org.syrabex.glitter.gui.main;

import onion.fx.FXDialogUser;

/**
 * Dialog user that grants every close request.
 */
class GlitterMainWindow$17 implements FXDialogUser {
	final GlitterMainWindow mainWindow;
	
	GlitterMainWindow$17(GlitterMainWindow paramMainWindow) {
		mainWindow = paramMainWindow;
	}
	
	public void dialogCreatedFX() {}

	public boolean dialogCloseRequest() {
		return true;
	}
}
