/*
 * Test JavaFX application with several builders, each filling the window with a different layout
 * on a fresh FXStage. One builds a line box of centred buttons in a scrolling pane, one a free
 * pane with a drawn canvas, and one a tree view with a colour picker and a palette. Only the
 * canvas builder is run from start; the other two run only if that call is changed. Before
 * building, start prints a few labelled numbers through Debug.
 */
package onion.fx;

import javafx.application.Application;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.stage.Stage;

import onion.fx.freepane.CanvasView;
import onion.fx.freepane.ElementAccessX;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.FXFreePaneX;
import onion.fx.freepane.GeneralCircle;
import onion.fx.freepane.GeneralRect;
import onion.fx.freepane.PivotPointAccess;
import onion.fx.system.FXSpecs;

import org.syrabex.onion.event.fx.records.ColourStoreRecord;
import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;

public class FXTest4 extends Application
{
	private static final double WINDOW_X = 100;
	private static final double WINDOW_Y = 100;
	private static final double WINDOW_WIDTH = 600;
	private static final double WINDOW_HEIGHT = 600;
	
	@Override
	public void start(Stage primaryStage) throws Exception
	{
		Debug.println("Test 1:",4);
		Debug.println("Test 3:",-4);
		Debug.println("Test 3:",0);
		Debug.println("Test 3:",-1);
		Debug.println("Test 3:",-2);
		Debug.println("Test 5:",1.0);

		Debug.println("Test 6:",-3);
		
		primaryStage.setWidth(WINDOW_WIDTH);
		primaryStage.setHeight(WINDOW_HEIGHT);
		primaryStage.setMinWidth(WINDOW_WIDTH/2);
		primaryStage.setMinHeight(WINDOW_HEIGHT/2);
		startCanvasTest(primaryStage);
		primaryStage.show();
	}
	
	/**
	 * The one place where every builder gets its FXSpecs, with a new instance per call.
	 */
	private final FXSpecs createSpecs()
	{
		return new FXSpecs();
	}
	
	public void startLineBoxTest(Stage primaryStage) throws Exception
	{
		// Each builder passes a dimensions parent whose add and delete callbacks are empty, with
		// the window placed at 100,100 and sized 600 by 600.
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
			
				}, WINDOW_X,WINDOW_Y,WINDOW_WIDTH,WINDOW_HEIGHT), new ThreadPool(),createSpecs());
		
		FXBorderPane mainLayout = stage.setAsBorderPane();
		mainLayout.createNorthElement().setAsLabel("Line box test");
		FXSplitPane2 split = mainLayout.createCenterElement().setAsSplitX(200,true,false);
		split.createFirst().setAsButton("OTHER BIT", () -> {});
		// The right half of the split gets a scroll pane fitted to its width, and the line box is
		// created inside that scroll pane's contents.
		FXLineBoxX layout = split.createSecond().createScrollingFitToWidth().setFitToOrientationFX(true).getContents().setLineBoxX();

		layout.newCenteredElement(1).setAsButton("Hello", () -> {});
		// Linked elements take an extra text besides the button; the long strings give wide
		// content inside the width-fitted scroll pane.
		layout.newCenteredLinkedElement("Test 1",0).setAsButton("Test 1 XXXXXXXXXXXXXXXXX", () -> {});
		layout.newCenteredLinkedElement("YYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYY Test 2 ",0).setAsButton("Test 2 XXXXXXXXXXxXXXXX", () -> {});

		layout.newCenteredElement(0).setAsButton("Cheese", () -> {});
		layout.newCenteredElement(1).setAsButton("Cheese2", () -> {});
		layout.newCenteredElement(0).setAsButton("Cheese3", () -> {});
		
		layout.newCenteredElement(0).setAsButton("Bye", () -> {});
		
		layout.setTendVerticalFX(5);
		
		mainLayout.createSouthElement().setAsLabel("Line box test");
	}
	
	public void startCanvasTest(Stage primaryStage) throws Exception
	{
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
			
				}, WINDOW_X,WINDOW_Y,WINDOW_WIDTH,WINDOW_HEIGHT), new ThreadPool(),createSpecs());
		
		FXBorderPane mainLayout = stage.setAsBorderPane();
		mainLayout.createNorthElement().setAsLabel("Canvas test");
		
		// The free pane holds layers, and each element added to a layer is then turned into a
		// concrete shape or canvas.
		FXFreePaneX fp = mainLayout.createCenterElement().setAsFreePaneX();
		FPLayerX l1 = fp.addLayerFX();
		GeneralCircle c = l1.addElement().setAsGeneralCircle();
		// Circle at origin 0,0 with radius 100, filled green.
		c.setOriginFX(0, 0, null);
		c.setRadiusFX(100,null);
		c.setFillFX(Color.GREEN);
		ElementAccessX e = l1.addElement();
		GeneralRect gen = e.setAsGeneral();
		// The canvas is 300 by 100, and the pivot bounds below use the same size, so the drawn
		// area and the element bounds match.
		CanvasView r1 = gen.setAsCanvas(300, 100);
		PivotPointAccess ppa = gen.setAsPivotPointAccess();
		ppa.setBoundsFX(0,0, 300, 100, 0, false);
		GraphicsContext g = r1.getGraphicsContext();
		g.setFill(Color.PURPLE);
		// Fills the whole 300 by 100 canvas purple, then draws a yellow diagonal from the top-left
		// corner to the bottom-right corner.
		g.fillRect(0, 0, 300, 100);
		g.setStroke(Color.YELLOW);
		g.strokeLine(0, 0, 300, 100);
		ppa.linkObjectAdjusterFX();
		
		mainLayout.createSouthElement().setAsLabel("Canvas test");
	}
	
	public void startTreeTest(Stage primaryStage) throws Exception
	{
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
			
		}, WINDOW_X,WINDOW_Y,WINDOW_WIDTH,WINDOW_HEIGHT), new ThreadPool(),createSpecs());
		FXBorderPane mainLayout = stage.setAsBorderPane();
		// The colour store starts at red and is handed to the colour picker placed in the north
		// region.
		ColourStoreRecord cs = new ColourStoreRecord(new FXColourTracker(Color.RED));
		mainLayout.createNorthElement().setAsColourPickerPane(120,cs);
		// Palette grid offering five fixed colours.
		mainLayout.createSouthElement().setAsPaletteGrid(4,20,new Paint[] {Color.BLUE,Color.GREEN,Color.WHITE,Color.RED,Color.YELLOW});
		FXTreeView<String> tree = mainLayout.createCenterElement().setAsTreeView();
		// Only a root node labelled Root is created; the tree gets no children here.
		tree.createRoot("Root");
	}
	
	public static final void main(String[] args)
	{
		launch(args);
	}
}
