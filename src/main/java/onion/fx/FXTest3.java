/*
 * Builds a test JavaFX window: a border pane with a button on top, a label below, and in the
 * centre a split pane whose second half is itself split. Three buttons switch the orientation of
 * the outer or inner split. After the layout is built, one popup message is shown at once, and a
 * task on a ThreadPool adds ten more, one per second.
 */
package onion.fx;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.stage.Stage;

import onion.fx.system.FXSpecs;

import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;

public class FXTest3 extends Application
{
	private static final double WINDOW_X = 100;
	private static final double WINDOW_Y = 100;
	private static final double WINDOW_WIDTH = 600;
	private static final double WINDOW_HEIGHT = 600;
	
	@Override
	public void start(Stage primaryStage) throws Exception
	{
		primaryStage.setWidth(WINDOW_WIDTH);
		primaryStage.setHeight(WINDOW_HEIGHT);
		// Minimum size is half the initial size, 300 by 300.
		primaryStage.setMinWidth(WINDOW_WIDTH/2);
		primaryStage.setMinHeight(WINDOW_HEIGHT/2);
		startSplitTest(primaryStage);
		primaryStage.show();
	}
	
	public void startSplitTest(Stage primaryStage) throws Exception
	{
		ThreadPool threads = new ThreadPool();
		// The parent listener's add and delete callbacks are all empty, so the dimensions data
		// carries only the initial position and size.
		FXStage stage = new FXStage(primaryStage, new DimensionsData(WalnutEnvironment.createTestEnvironment(),true, new DimensionsData.DimensionsParent()
		{
			@Override
			public void nodeAddedAfter(DimensionsData source, DimensionsData newNode)
			{
			}
			
			@Override
			public void nodeDeleted(DimensionsData node, DimensionsData previous, DimensionsData next)
			{
			}
			
			@Override
			public void nodeAddedBefore(DimensionsData source, DimensionsData newNode)
			{
			}
			
		}, WINDOW_X,WINDOW_Y,WINDOW_WIDTH,WINDOW_HEIGHT), threads,new FXSpecs());
		stage.includeCSSStyleSheetFX("oniontest.css");
		
		FXBorderPane mainLayout = stage.setAsBorderPane();
		mainLayout.createNorthElement().setAsButton("MOOO", () -> {});
		mainLayout.createSouthElement().setAsLabel("BOTTOM BIT");
		final FXSplitPane2 split = mainLayout.createCenterElement().setAsVerticalSplitX(100);
		split.setMinElementSize(60);
		split.createFirst().setAsButton("Hello",() ->
		{
			Debug.println("HEllo");
			split.setIsVerticalFX();
		});
		final FXSplitPane2 split2 = split.createSecond().setAsHorizontalSplitX(100);
		split2.createFirst().setAsButton("What", () ->
		{
			Debug.println("What");
			split2.setIsVerticalFX();
		});
		split2.createSecond().setAsButton("Bye", () ->
		{
			Debug.println("Bye");
			split.setIsHorizontalFX();
		});
		
		stage.addPopupMessageFX("Hello world");
		threads.doTask((AlgorithmCallback callback) ->
		{
			for (int c = 0; c < 10; c++)
			{
				// Copied into a final local because the lambda below cannot capture the changing
				// loop variable.
				final int count = c;
				try
				{
					Thread.sleep(1000);
					// The task runs on a pool thread, so the popup is added through
					// Platform.runLater on the FX application thread.
					Platform.runLater(() ->
					{
						stage.addPopupMessageFX("Count:"+count);
					});
				}
				catch(InterruptedException e)
				{
				}
			}
		});
	}
	public static final void main(String[] args)
	{
		launch(args);
	}
}
