/*
 * Command-line entry point: it logs, hands control to JavaFX with GlitterBaseApp as the
 * application class, and logs again once launch returns.
 */
package org.syrabex.glitter.app;

import javafx.application.Application;

import org.syrabex.solar.general.Debug;

public class StartGlitter {
    /**
     * Main method, the entry point to Glitter.
     *
     */
	public static final void main(final String[] args)
	{
		Debug.println("START GLITTER");
		Application.launch(GlitterBaseApp.class,args);
		Debug.println("LAUNCH DONE");
	}
}
