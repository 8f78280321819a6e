/*
 * Starts the JavaFX desktop app. It first reads the command info resource and creates a .glitter
 * folder under the user home if there is none. On the FX thread it then shows an undecorated
 * splash stage with the logo and a release label. An ApplicationHub is built on a pool thread.
 * Control then returns to the FX thread, where the main window is created, the splash is hidden
 * and emptied, and the main window is shown and kept in a field.
 */
package org.syrabex.glitter.app;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.geometry.HPos;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.FlowPane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.syrabex.glitter.gui.main.GlitterMainWindow;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.MessagePopupHandlerI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

public class GlitterBaseApp extends Application {

	public static final String JACKSON_CSS_FILENAME = "jackson.css";

	GlitterMainWindow test_;

	@Override
	public void start(final Stage primaryStage) throws IOException
	{
		final String commandInfoText = IOTools.readText(new InputStreamReader(StartGlitter.class.getResourceAsStream("/commandsinfo.txt")),true);

		final File userHome = new File(IOTools.getUserHome(), ".glitter");
		if (!userHome.exists())
			userHome.mkdir();
		
		Platform.runLater(() -> {

			final Stage splashStage=new Stage(StageStyle.UNDECORATED);

			final Class<? extends GlitterBaseApp> c=GlitterBaseApp.class;
		
			final InputStream splashStream=c.getResourceAsStream("/image/GlitterLogo512x512.png");
			final Image icon = new Image(splashStream);
			
			final BorderPane bp = new BorderPane();
	        bp.setCenter(new ImageView(icon));
	        String releaseText;
	        try
	        {
	        	// A null build info string or a failed read both fall back to the plain release
	        	// text, so the splash always gets a label.
	        	final String buildInfoText = IOTools.readResourceString("/buildinfo.txt", GlitterMainWindow.class);
	        	if (buildInfoText!=null)
	        		releaseText="Release 5  ("+buildInfoText+")";
	        	else
	        		releaseText="Release 5";
	        }
	        catch(IOException e)
	        {
	        	e.printStackTrace();
	        	releaseText="Release 5";
	        }
			
	        final Label l=new Label(releaseText);
	        final FlowPane fp = new FlowPane(l);
	        fp.setAlignment(Pos.CENTER);
			fp.setColumnHalignment(HPos.CENTER);

			bp.setBottom(fp);
			
	        final Scene splashScene=new Scene(bp);
	        splashStage.setScene(splashScene);
	        splashStage.sizeToScene();
			
	        splashStage.centerOnScreen();
			splashStage.show();
			// Build the hub off the FX thread, then swap the splash for the main window.
			final ThreadPool threads=new ThreadPool();
			threads.doTask(new XRunnable() {
				public void run(AlgorithmCallback callback) throws AlgorithmHaltedException
				{
					final String prefsFileName="glitter.prefs";
					// The hub gets the folder and command text prepared before the FX hop, the
					// prefs file name and the shared NULL_HANDLER popup handler.
					final ApplicationHub hub=new ApplicationHub(userHome,prefsFileName,commandInfoText, MessagePopupHandlerI.NULL_HANDLER);
					// Building the hub is the slow step kept off the FX thread, but the window
					// itself must be created and shown on the FX thread, so control goes back
					// there.
					Platform.runLater(()->{
						
						test_=new GlitterMainWindow(hub,primaryStage);
						
						splashStage.hide();
						// Clearing the scene after hiding lets the splash's image and layout be
						// released.
						splashStage.setScene(null);
						
						test_.show();
					});
				}
			});
		});
	}
}
