/*
 * JavaFX test application that builds several demo windows from the onion FX wrappers and prints
 * some trigonometry checks. The start method sizes the primary stage, builds the tab-pane demo and
 * then the free-pane-X demo on that same stage, and only then shows it. The other start-prefixed
 * methods are alternative demos with the same signature, covering drag buttons, a canvas window,
 * node transforms, a free pane with sliders, a scrolling node and a code editor. main prints the
 * angle and line formulas before handing control to launch. The only instance state is
 * centerCircle_, which startFreePane sets and its slider listeners read.
 */
package onion.fx;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Orientation;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.text.Font;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Scale;
import javafx.scene.transform.Translate;
import javafx.stage.Stage;

import onion.fx.freepane.CanvasWindow;
import onion.fx.freepane.CircleAccess;
import onion.fx.freepane.DragSet;
import onion.fx.freepane.ElementAccessX;
import onion.fx.freepane.FPLayer;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.FXCanvasWindowDisplaySource;
import onion.fx.freepane.FXFreePane;
import onion.fx.freepane.FXFreePaneX;
import onion.fx.freepane.GeneralRect;
import onion.fx.freepane.ImageViewAccess;
import onion.fx.freepane.LineAccess;
import onion.fx.freepane.ObjectStamperUser;
import onion.fx.freepane.PivotPointAccess;
import onion.fx.freepane.RectAccess;
import onion.fx.freepane.RectangleView;
import onion.fx.freepane.StrictGrid;
import onion.fx.freepane.TwoPointAccess;
import onion.fx.system.FXSpecs;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;

public class FXTest2 extends Application
{
    /**
     * Window origin constants; the FXStage constructions below pass the same 100.0 values as
     * literals rather than these names.
     */
    private static final double WINDOW_X = 100.0;
    private static final double WINDOW_Y = 100.0;
    
    /**
     * start applies these as the primary stage's initial width and height, with a 300 by 300 floor
     * set separately as the minimum size.
     */
    private static final double WINDOW_WIDTH = 600.0;
    private static final double WINDOW_HEIGHT = 600.0;
    
    /**
     * Holds the pink outlined circle made in startFreePane; it is assigned before the x and y
     * slider listeners are attached, so every listener call finds it set.
     */
    private CircleAccess centerCircle_;
    
    /**
     * Ignores i and returns an array holding one empty row, so its length is 1 and its row's
     * length is 0.
     */
    private int[][] dumb(int i)
    {
        return new int[][]{ { } };
    }
    
    /**
     * Entry point called by the JavaFX runtime on the application thread after launch; the stage
     * must be sized and populated before show is called at the end.
     */
    @Override
    public void start(Stage primaryStage) throws Exception
    {
        // Double.parseDouble accepts a trailing d type suffix, so this prints 23.0.
        Debug.println(Double.parseDouble("23d"));
        // Integer.parseInt reads the leading zero as decimal, not octal, so this prints 17.
        Debug.println("Test 1:",Integer.parseInt("017"));
        
        final int[] moo = { 4 };
        
        primaryStage.setWidth(WINDOW_WIDTH);
        primaryStage.setHeight(WINDOW_HEIGHT);
        primaryStage.setMinWidth(300.0);
        primaryStage.setMinHeight(300.0);
        
        // Both demo builders wrap the same primaryStage, the tab pane first and the free pane X
        // second; show is only called after both have run.
        startTabPaneX(primaryStage);
        startFreePaneX(primaryStage);
        
        primaryStage.show();
    }

    /**
     * Each call builds a fresh FXSpecs, so every FXStage made in this class gets its own instance.
     */
    private final FXSpecs createSpecs()
    {
        return (new FXSpecs());
    }
    
    /**
     * Builds a bordered layout with a heading, a centre list of four draggable items carrying the
     * Integer payloads 1 to 4, and a green drag button in the south region.
     */
    public void startDragButtons(Stage primaryStage) throws Exception
    {
        // FXStage wraps the JavaFX stage with a DimensionsData built on a test environment, a
        // parent listener whose three callbacks do nothing, and the four numbers 100, 100, 600,
        // 600, plus a new thread pool and specs; every demo repeats this construction.
        final FXStage stage = new FXStage(primaryStage,new DimensionsData(WalnutEnvironment.createTestEnvironment(),true,new DimensionsData.DimensionsParent(){@Override public void nodeAddedAfter(DimensionsData source,DimensionsData newNode){}@Override public void nodeDeleted(DimensionsData node,DimensionsData previous,DimensionsData next){}@Override public void nodeAddedBefore(DimensionsData source,DimensionsData newNode){}},100.0,100.0,600.0,600.0),new ThreadPool(),createSpecs());
        // The sheet is added before any items are created, so the variabledrag class set on each
        // item below has rules available from the start.
        stage.includeCSSStyleSheetFX("oniontest.css");
        
        final FXBorderPane frameLayout = stage.setAsBorderPane();
        frameLayout.createNorthElement().setAsLabel("Drag stuff test").setAsHeading(1);

        final FXDragItemList<Integer> l1 = frameLayout.createCenterElement().setAsDragItemList();

        final FXDragItemButton<Integer> d1 = l1.addItem("Drag 1",1);
        final FXDragItemButton<Integer> d2 = l1.addItem("Cat 1",2);
        final FXDragItemButton<Integer> d3 = l1.addItem("Dog 1",3);
        final FXDragItemButton<Integer> d4 = l1.addItem("Moose 1",4);
        
        // Each of the four buttons gets the same CSS class, so a single rule in the sheet styles
        // them all alike.
        d1.addCSSClassFX("variabledrag");
        d2.addCSSClassFX("variabledrag");
        d3.addCSSClassFX("variabledrag");
        d4.addCSSClassFX("variabledrag");
        
        frameLayout.createSouthElement().setAsDragButton("Moo","test").setBackgroundFX(Color.GREEN);
    }
    
    /**
     * Paints a fixed picture into a canvas window: a blue rectangle covering the visible raster,
     * then a red ellipse inscribed in it.
     */
    private static final class SimpleCanvasWindowSource implements FXCanvasWindowDisplaySource
    {
        public SimpleCanvasWindowSource(){}
        
        /**
         * Only the raster width and height are used; the world origin, visible world size and zoom
         * are ignored, so the picture always fills whatever pixel area is visible. The fill order
         * matters because the oval drawn second covers the blue rectangle except at the corners.
         */
        @Override
        public void renderTo(GraphicsContext g, double worldLocalStartX, double worldLocalStartY, double worldVisibleWidth, double worldVisibleHeight, double zoomLevel, int rasterVisibleWidth, int rasterVisibleHeight)
        {
            g.setFill(Color.BLUE);
            g.fillRect(0.0,0.0,rasterVisibleWidth,rasterVisibleHeight);
            
            g.setFill(Color.RED);
            g.fillOval(0.0,0.0,rasterVisibleWidth,rasterVisibleHeight);
        }
    }
    
    /**
     * Builds a free pane X holding a canvas window rendered by SimpleCanvasWindowSource and a
     * yellow general rectangle on the same layer, with debug drawing turned on for both the view
     * port and the canvas.
     */
    public void startCanvasWindow(Stage primaryStage) throws Exception
    {
        Debug.println("Doing canvas window test");
        
        final FXStage stage = new FXStage(primaryStage,new DimensionsData(WalnutEnvironment.createTestEnvironment(),true,new DimensionsData.DimensionsParent(){@Override public void nodeAddedAfter(DimensionsData source,DimensionsData newNode){}@Override public void nodeDeleted(DimensionsData node,DimensionsData previous,DimensionsData next){}@Override public void nodeAddedBefore(DimensionsData source,DimensionsData newNode){}},100.0,100.0,600.0,600.0),new ThreadPool(),createSpecs());
        stage.includeCSSStyleSheetFX("oniontest.css");
        
        final FXBorderPane frameLayout = stage.setAsBorderPane();
        frameLayout.createNorthElement().setAsLabel("Drag stuff test").setAsHeading(1);

        final FXFreePaneX basePane = frameLayout.createCenterElement().setAsFreePaneX();
        basePane.showViewPortDebugFX();
        basePane.setMathStyleWorldSpaceFX(200.0,200.0,1.0);
        
        final FPLayerX baseLayer = basePane.addLayerFX();
        
        final ElementAccessX baseElement = baseLayer.addElement();
        // The source is passed in once here, and the canvas window calls renderTo on it whenever
        // it draws.
        final CanvasWindow baseCanvas = baseElement.setAsCanvasWindow(new SimpleCanvasWindowSource());
        baseCanvas.setWorldPosition(250.0,250.0,500.0,300.0);
        baseCanvas.showDebugFX();
        
        // A second element on the same layer as the canvas window; it is set up as a rectangle
        // first and then given bounds through its two-point accessor.
        final ElementAccessX debugElement = baseLayer.addElement();
        final GeneralRect general = debugElement.setAsGeneral();
        general.setAsRectangle().setFillFX(Color.YELLOW);
        general.setAsTwoPointAccess().setRectBounds(0.0,0.0,200.0,300.0,null);
    }
    
    /**
     * Shows a cat image with three transforms and a red dot marking its centre, placed as plain
     * nodes in a single-element pane.
     */
    public void startScaleTest(Stage primaryStage) throws Exception
    {
        final FXStage stage = new FXStage(primaryStage,new DimensionsData(WalnutEnvironment.createTestEnvironment(),true,new DimensionsData.DimensionsParent(){@Override public void nodeAddedAfter(DimensionsData source,DimensionsData newNode){}@Override public void nodeDeleted(DimensionsData node,DimensionsData previous,DimensionsData next){}@Override public void nodeAddedBefore(DimensionsData source,DimensionsData newNode){}},100.0,100.0,600.0,600.0),new ThreadPool(),createSpecs());
        
        final FXPane p = stage.setAsSingleElement().setAsPane();
        
        final Circle mark = new Circle();
        final double x = 120.0;
        final double y = 130.0;
        mark.setRadius(5.0);
        mark.setStroke(Color.BLACK);
        mark.setFill(Color.RED);
        // A path without a scheme is resolved against the classpath, and loading is synchronous by
        // default, so the width and height read below are already known.
        final Image i = new Image("/image/cat.png");
        final ImageView c = new ImageView(i);
        final Scale s = new Scale();
        final Rotate r = new Rotate();
        final Translate t = new Translate();
        
        // The centre is taken in parent coordinates after the translate by (x, y); for an image
        // 100 by 80 it is (170, 170).
        final double centerX = x + (i.getWidth() / 2.0);
        final double centerY = y + (i.getHeight() / 2.0);
        mark.setCenterX(centerX);
        mark.setCenterY(centerY);
        
        // Doubles the width only; with the pivot at the image centre, the centre stays in place
        // while the sides spread out.
        s.setX(2.0);
        s.setY(1.0);
        s.setPivotX(centerX);
        s.setPivotY(centerY);
        
        r.setPivotX(centerX);
        r.setPivotY(centerY);
        // An angle of zero leaves the rotation as the identity, but the pivot is already set so
        // that changing the angle spins the image about its centre.
        r.setAngle(0.0);
        
        t.setX(x);
        t.setY(y);
        
        // JavaFX concatenates the list in order, so a point is translated first, then rotated,
        // then scaled; that is why the pivots are given in post-translate coordinates.
        c.getTransforms().addAll(s,r,t);
        
        p.newElement().setAsGeneralNode(c);
        // Added after the image, so the dot is drawn on top of it.
        p.newElement().setAsGeneralNode(mark);
    }
    
    /**
     * Builds a tab pane whose selection callback writes the selected tab's data string into a
     * shared label.
     */
    public void startTabPaneX(Stage primaryStage) throws Exception
    {
        final FXStage stage = new FXStage(primaryStage,new DimensionsData(WalnutEnvironment.createTestEnvironment(),true,new DimensionsData.DimensionsParent(){@Override public void nodeAddedAfter(DimensionsData source,DimensionsData newNode){}@Override public void nodeDeleted(DimensionsData node,DimensionsData previous,DimensionsData next){}@Override public void nodeAddedBefore(DimensionsData source,DimensionsData newNode){}},100.0,100.0,600.0,600.0),new ThreadPool(),createSpecs());

        final FXBorderPane frameLayout = stage.setAsBorderPane();
        frameLayout.createNorthElement().setAsLabel("Tab test");

        final Label testNode = new Label("Hello world");
        
        // The callback builds the label text from the tab's data, so choosing the tab whose data
        // is Sad makes it read Hello:Sad.
        final FXSingleItemTabPane<String> tabs = frameLayout.createCenterElement().setAsSingleItemTabPane(new FXSingleTabPaneUserI<String>()
        {
            @Override
            public void tabChanged(FXSingleItemTabPane.FXSinlgeTab<String> tab,String data)
            {
                testNode.setText("Hello:"+data);
            }
        });
        tabs.newTab("First","Happy");
        tabs.newTab("Second","Sad");
        // The label lives in the tab pane's single content area, shared by all tabs rather than
        // owned by one.
        tabs.createContentsFX().setAsGeneralNode(testNode);
        
        // Clears the two tabs added above, after which the same two are added again, exercising
        // creation after a clear.
        tabs.clearAllTabs();
        
        tabs.newTab("First","Happy");
        tabs.newTab("Second","Sad");
    }
    
    /**
     * Builds a free pane X with a grid, a two-point green rectangle with an adjuster, and a grey
     * pivot-point rectangle whose corners are printed before and after a span change.
     */
    public void startFreePaneX(Stage primaryStage) throws Exception
    {
        final FXStage stage = new FXStage(primaryStage,new DimensionsData(WalnutEnvironment.createTestEnvironment(),true,new DimensionsData.DimensionsParent(){@Override public void nodeAddedAfter(DimensionsData source,DimensionsData newNode){}@Override public void nodeDeleted(DimensionsData node,DimensionsData previous,DimensionsData next){}@Override public void nodeAddedBefore(DimensionsData source,DimensionsData newNode){}},100.0,100.0,600.0,600.0),new ThreadPool(),createSpecs());
        
        final FXBorderPane frameLayout = stage.setAsBorderPane();
        frameLayout.createNorthElement().setAsLabel("Free pane X test").setAsHeading(1);

        final FXFreePaneX freePane = frameLayout.createCenterElement().setAsFreePaneX();
        freePane.showViewPortDebugFX();
        freePane.setMathStyleWorldSpaceFX(200.0,200.0,1.0);
        
        final FPLayerX mainLayer = freePane.addLayerFX();
        
        {
            // Shows a debug marker at (100, 100) on the view.
            freePane.showDebugSpotAtViewFX(100.0,100.0);
            final RectangleView r = mainLayer.addElement().setAsGeneral().setAsRectangle();
            final TwoPointAccess p = r.getContainer().setAsTwoPointAccess();
            // The two corners are (-140, 100) and (90, -90), both inside the -200 to 200 square
            // that the grid below covers.
            p.setPoints(-140.0,100.0,90.0,-90.0,null);
            r.setFillFX(Color.GREEN);
            p.linkObjectAdjusterFX(false,false,false);
           
            final StrictGrid g = mainLayer.addElement().setAsStrictGrid();
            g.setPositionsFX(-200.0,-200.0,200.0,200.0);
        }
        
        {
            final RectangleView r1 = mainLayer.addElement().setAsGeneral().setAsRectangle();
            final PivotPointAccess p1 = r1.getContainer().setAsPivotPointAccess();
            // Math.toRadians turns 60 degrees into about 1.047, since this setter takes radians.
            p1.setTopLeftAngleInRadiansFX(Math.toRadians(60.0),false);
            p1.setShearFX(0.0,0.0,false);
            
            // With top 100 above bottom 10, the corners below are top-left (10, 100) and
            // bottom-right (100, 10); the midpoints computed here are 55 and 55.
            double left = 10.0;
            double right = 100.0;
            double top = 100.0;
            double bottom = 10.0;
            double midX = (left + right) / 2.0;
            double midY = (top + bottom) / 2.0;
            
            final OPoint<OWorld> topLeft = new OPoint<>(left,top);
            final OPoint<OWorld> bottomRight = new OPoint<>(right,bottom);
                            
            p1.setBetweenA(topLeft,bottomRight,true);
            r1.setFillFX(Color.GRAY);
            r1.setStrokeFX(Color.BLACK).setStrokeWidthFX(2.0);
            
            Debug.println("============ TEST 1 =======================");
            
            // The resulting corners are read back from the accessor after setBetweenA, not taken
            // from the inputs.
            final OPoint<OWorld> tl = p1.getResultTopLeft();
            final OPoint<OWorld> br = p1.getResultBottomRight();
            
            Debug.println("START TL:",tl);
            Debug.println("START BR:",br);
            
            // Overwrites the earlier midpoints with ones that OPoint computes from the resulting
            // corners, so the span call uses the rectangle as it actually stands.
            midX = tl.getMidX(br);
            midY = tl.getMidY(br);
            p1.setSpanBetweenGeneralFX(midX,midY,tl,true,true,true);
            
            // Printed after the span call so they can be compared with the START lines.
            Debug.println("END TL:",p1.getResultTopLeft());
            Debug.println("END BR:",p1.getResultBottomRight());
        }
        
        freePane.setCenterPositionFX(0.0,0.0);
    }
    
    /**
     * Builds a free pane with circles, an image in a drag set, rectangles joined by a tracking
     * line, and sliders for zoom and for the view centre.
     */
    public void startFreePane(Stage primaryStage) throws Exception
    {
        final FXStage stage = new FXStage(primaryStage,new DimensionsData(WalnutEnvironment.createTestEnvironment(),true,new DimensionsData.DimensionsParent(){@Override public void nodeDeleted(DimensionsData node,DimensionsData previous,DimensionsData next){}@Override public void nodeAddedAfter(DimensionsData source,DimensionsData newNode){}@Override public void nodeAddedBefore(DimensionsData source,DimensionsData newNode){}},100.0,100.0,600.0,600.0),new ThreadPool(),createSpecs());
        
        final FXBorderPane frameLayout = stage.setAsBorderPane();
        frameLayout.createNorthElement().setAsLabel("Free pane test").setAsHeading(1);

        final FXFreePane freePane = frameLayout.createCenterElement().setAsFreePane();
        freePane.showViewPortDebug();
        
        final FPLayer mainLayer = freePane.addLayerFX();
        
        final CircleAccess circle = mainLayer.addElement().setAsCircle();
        circle.setRadiusFX(40.0).setFill(Color.BLUE).setStroke(Color.ALICEBLUE).setStrokeWidth(3.0);
        circle.getBaseAccess().setPositionFX(300.0,50.0);
        circle.getBaseAccess().setScalable(true);
        // Every draggable element here uses the same debug drag user.
        circle.getBaseAccess().setDraggable(FXSimpleDragUser.SIMPLE_DEBUG);
        
        final CircleAccess circle1 = mainLayer.addElement().setAsCircle();
        // Stored in the field so the x and y slider listeners can move this circle.
        centerCircle_ = circle1;
        circle1.setRadiusFX(40.0).setFill(null).setStroke(Color.PINK);
        circle1.getBaseAccess().setPositionFX(0.0,0.0);
        circle1.getBaseAccess().setDraggable(FXSimpleDragUser.SIMPLE_DEBUG);
        
        final DragSet dragSet1 = mainLayer.addDragSet();
        // The image sits in a drag set rather than directly on the layer; the other elements are
        // added to the layer itself.
        final ImageViewAccess image = dragSet1.addElement().setAsImageView().setResourceImageFX("/image/cat.png");
        image.getBaseAccess().setCenterAlignment().setPositionFX(80.0,50.0).setScalable(true).showDebugFX();
        image.getBaseAccess().setLinkOptionsOnClickFX(false,ObjectStamperUser.DEBUG_USER).setDraggable(FXSimpleDragUser.SIMPLE_DEBUG);
        
        final RectAccess circle2 = mainLayer.addElement().setAsRectangle();
        circle2.setSquareSizeFX(30.0).setFill(Color.BLUEVIOLET).setStroke(Color.BLACK).setStrokeWidth(1.0);
        circle2.getBaseAccess().setCenterAlignment().setPositionFX(180.0,140.0).showBoundsDebugFx();
        circle2.getBaseAccess().setDraggable(FXSimpleDragUser.SIMPLE_DEBUG);
        circle2.getBaseAccess().setLinkOptionsOnClickFX(false,ObjectStamperUser.DEBUG_USER);
        
        final RectAccess circle21 = mainLayer.addElement().setAsRectangle();
        circle21.setSquareSizeFX(10.0).setFill(Color.GREEN).setStroke(Color.BLACK).setStrokeWidth(2.0);
        circle21.getBaseAccess().setCenterAlignment().setPositionFX(180.0,190.0);
        circle21.getBaseAccess().setDraggable(FXSimpleDragUser.SIMPLE_DEBUG).showBoundsDebugFx();
        circle21.getBaseAccess().setLinkOptionsOnClickFX(false,ObjectStamperUser.DEBUG_USER);
        
        final LineAccess line = mainLayer.addElement().setAsLine();
        // The line's start tracks circle2 and its end tracks circle21, so dragging either
        // rectangle moves that end of the line.
        line.getBaseAccess().setPositionTrackElementFX(circle2.getBaseAccess());
        line.setEndPointPositionTrackElementFX(circle21.getBaseAccess());
        
        final RectAccess circle3 = mainLayer.addElement().setAsRectangle();
        circle3.setSquareSizeFX(50.0).setFill(Color.GREEN).setStroke(Color.BLACK).setStrokeWidth(1.0);
        circle3.getBaseAccess().setCenterAlignment().setPositionFX(20.0,140.0).showBoundsDebugFx();
        circle3.getBaseAccess().setDraggable(FXSimpleDragUser.SIMPLE_DEBUG);
        circle3.getBaseAccess().setLinkOptionsOnClickFX(false,ObjectStamperUser.DEBUG_USER);
        
        final CircleAccess circle4 = mainLayer.addElement().setAsCircle();
        circle4.setRadiusFX(40.0).setFill(Color.BLUE).setStroke(Color.ALICEBLUE).setStrokeWidth(3.0);
        circle4.getBaseAccess().setPositionFX(50.0,50.0).setScalable(true).showBoundsDebugFx();
        circle4.getBaseAccess().setDraggable(FXSimpleDragUser.SIMPLE_DEBUG);

        final Slider scale = new Slider();
        scale.setMin(1.0);
        scale.setMax(200.0);
        // The value is set before the listener is attached, so the starting 100 triggers no
        // rescale.
        scale.setValue(100.0);
        
        scale.valueProperty().addListener(new ChangeListener<Number>()
        {
            @Override
            public void changed(ObservableValue<? extends Number> observable,Number oldValue,Number newValue)
            {
                Debug.println("New scale:",newValue);
                // Slider values from 1 to 200 map to a scale of 0.01 to 2.0; 100 gives 1.0 and 50
                // gives 0.5.
                final double scale = newValue.doubleValue() / 100.0;
                // Bounds are refreshed straight after the scale change, in the same chain.
                freePane.setScaleFX(scale).refreshBoundsFX();
            }
        });
        
        frameLayout.createNorthElement().setAsGeneralNode(scale);
        
        final Slider x = new Slider();
        x.setMin(-1000.0);
        x.setMax(1000.0);
        x.setValue(0.0);
        
        x.valueProperty().addListener(new ChangeListener<Number>()
        {
            @Override
            public void changed(ObservableValue<? extends Number> observable,Number oldValue,Number newValue)
            {
                Debug.println("New x:",newValue);
                
                // The circle's X and the pane's centre X both receive the same slider value, from
                // -1000 to 1000.
                final double newX = newValue.doubleValue();
                centerCircle_.getBaseAccess().setXPositionFX(newX);
                freePane.setCenterXFX(newX);
            }
        });
        
        frameLayout.createSouthElement().setAsGeneralNode(x);
        
        final Slider y = new Slider();
        y.setOrientation(Orientation.VERTICAL);
        y.setMin(-1000.0);
        y.setMax(1000.0);
        y.setValue(0.0);
        
        y.valueProperty().addListener(new ChangeListener<Number>()
        {
            @Override
            public void changed(ObservableValue<? extends Number> observable,Number oldValue,Number newValue)
            {
                // Mirrors the x listener on the Y axis, with the slider shown vertically in the
                // east region.
                final double newY = newValue.doubleValue();
                centerCircle_.getBaseAccess().setYPositionFX(newY);
                freePane.setCenterYFX(newY);
            }
        });
        
        frameLayout.createEastElement().setAsGeneralNode(y);
        
        // Sets the starting centre directly; the sliders still read 0 because their listeners fire
        // only on slider changes.
        freePane.setCenterPositionFX(100.0,100.0);
    }
    
    /**
     * Shows a button inside a scrolling node, with sliders in a flow pane above it for rotation
     * and scale.
     */
    public void startScroller(Stage primaryStage) throws Exception
    {
        final BorderPane ultraRoot = new BorderPane();
        final Node n = new Button("I\'m being scrolled!!!!");
        // The target callback puts the scroller's component into the centre of ultraRoot; removing
        // a component does nothing here.
        final FXScrollingNodeX scroller = new FXScrollingNodeX(n,600.0,600.0,new FXElementTarget()
        {
            @Override
            public void setComponentFX(Node component)
            {
                ultraRoot.setCenter(component);
            }

            @Override
            public void removeComponentFX(Node component){}
        });
        
        final FlowPane controls = new FlowPane(Orientation.HORIZONTAL);
        
        // Rotation runs from -180 to 180 with 0 as the start, and each change is passed straight
        // to setNodeRotation.
        final Slider rotation = new Slider();
        rotation.setMin(-180.0);
        rotation.setMax(180.0);
        rotation.setValue(0.0);
        
        rotation.valueProperty().addListener(new ChangeListener<Number>()
        {
            @Override
            public void changed(ObservableValue<? extends Number> observable,Number oldValue,Number newValue)
            {
                Debug.println("New rotation:",newValue);
                
                scroller.setNodeRotation(newValue.doubleValue());
            }
        });
        
        final Slider scale = new Slider();
        // The default maximum is 100, so setValue(1.0) is not clamped even though the maximum of
        // 10 is set after it.
        scale.setMin(0.1);
        scale.setValue(1.0);
        scale.setMax(10.0);
        
        scale.valueProperty().addListener(new ChangeListener<Number>()
        {
            @Override
            public void changed(ObservableValue<? extends Number> observable,Number oldValue,Number newValue)
            {
                Debug.println("New scale:",newValue);
                
                scroller.setNodeScale(newValue.doubleValue());
            }
        });
        
        // Each slider is paired with its label in its own nested flow pane, so a label stays next
        // to its slider when the row wraps.
        controls.getChildren().setAll(new FlowPane(Orientation.HORIZONTAL,new Label("Rotation:"),rotation),new FlowPane(Orientation.HORIZONTAL,new Label("Scale:"),scale));
        
        ultraRoot.setTop(controls);
        
        // The scene gets no explicit size, so it takes the preferred size of its content.
        primaryStage.setScene(new Scene(ultraRoot));
    }
    
    /**
     * Shows a code editor with a semi-transparent inline scroll bar laid over it, plus a button on
     * the left.
     */
    public void startEditor(Stage primaryStage) throws Exception
    {
        final FXInlineScrollBar scroller = new FXInlineScrollBar();
        // Light grey at 80 percent opacity, so the editor stays partly visible beneath the slider.
        scroller.setSliderPaint(Color.rgb(200,200,200,0.8));
        scroller.doUpdateInFX();
        
        final Pane testPane = new Pane(scroller.getFXNode());
        
        final BorderPane root = new BorderPane();
        // StackPane draws later children on top, so testPane with the scroll bar covers root and
        // the editor in it.
        final StackPane sp = new StackPane(root,testPane);
        
        final BorderPane ultraRoot = new BorderPane();
        ultraRoot.setCenter(sp);
        ultraRoot.setLeft(new Button("HELLO"));
        
        primaryStage.setScene(new Scene(ultraRoot));
        
        // Lists the font families installed, which helps check whether Courier New exists; when it
        // is missing, JavaFX substitutes another font.
        Debug.println("FONT FAMILIES:"+Font.getFamilies());
        
        final FXCodeEditor editor = new FXCodeEditor(new Font("Courier New",25.0));
        root.setCenter(editor.getFXNode());
        
        // Colours are packed ARGB ints
        editor.simpleCharacterFX(10,10,'a',0xFFFF0000,0xFF0000FF);
        // Same call shape as simpleCharacterFX but with a whole string, placed 30 units below the
        // character.
        editor.simpleStringFX(10,40,"Happy",0xFF000000,0xFFFFFFFF);
        
        editor.simpleStringFX(10,65,"MWmw",0xFF0000FF,0xFFFFFFFF);
    }
    
    /**
     * Solves the rotation of a half-size pair for a given offset and prints the result next to a
     * rebuild of the offset. With cos 0.25 and sin 0.75, denom is 0.0625 - 0.5625 = -0.5,
     * halfWidth is (2.5 - 15) / -0.5 = 25, halfHeight is (7.5 - 5) / -0.5 = -5, and backCheckX is
     * 6.25 + 3.75 = 10. When cos squared equals sin squared, denom is 0 and the double division
     * yields infinity or NaN.
     */
    private static final void mathTest()
    {
        final double deltaX = 10.0;
        final double deltaY = 20.0;
        
        final double cosAngle = 0.25;
        final double sinAngle = 0.75;
        
        final double denom = (cosAngle * cosAngle) - (sinAngle * sinAngle);
        
        final double halfWidthBase = ((cosAngle * deltaX) - (sinAngle * deltaY)) / denom;
        final double halfHeightBase = ((sinAngle * deltaX) - (cosAngle * deltaY)) / denom;
        
        final double halfWidth = halfWidthBase;
        final double halfHeight = halfHeightBase;
        
        Debug.println("HALF:",halfWidth,"  ",halfHeight," Del:",deltaX,"  ",deltaY,"  Denom:",denom);
        
        // Rotates the found half sizes forward again; each rebuilt value is printed beside its
        // delta.
        final double backCheckX = (halfWidth * cosAngle) - (halfHeight * sinAngle);
        final double backCheckY = (halfWidth * sinAngle) + (halfHeight * cosAngle);
        
        Debug.println("Check:",backCheckX,"(",deltaX,")","  ",backCheckY,"(",deltaY,")");
    }
    
    /**
     * Moves from the free point along the direction (cos A, -sin A) by distance t; with A = 0, t =
     * 2 and free point (100, 100) the result is X 102, matching T3 in main.
     */
    public static final double calculatePX(double freeX,double freeY,double t,double angle)
    {
        // freeX + (t * cos(A))
        return freeX + (t * Math.cos(angle));
    }
    
    /**
     * The Y step is subtracted, so for a positive angle a larger t gives a smaller Y.
     */
    public static final double calculatePY(double freeX,double freeY,double t,double angle)
    {
        // freey - (t * sin(A))
        return freeY - (t * Math.sin(angle));
    }
    
    /**
     * Moves from the fixed point along (-sin A, cos A), which is perpendicular to the direction
     * used by the P functions; with A = pi/4 and t = 1, X goes from 10 to about 9.293.
     */
    public static final double calculateQX(double fixedX,double fixedY,double t,double angle)
    {
        // fixedX - (t * sin(A))
        return fixedX - (t * Math.sin(angle));
    }
    
    /**
     * With A = pi/4 and t = 1, Y goes from 10 to about 10.707, matching TQ2 in main.
     */
    public static final double calculateQY(double fixedX,double fixedY,double t,double angle)
    {
        // fixedY + (t * cos(A))
        return fixedY + (t * Math.cos(angle));
    }
    
    /**
     * Prints the angle and line formula checks on the calling thread, then hands control to
     * launch, which blocks until the application exits.
     */
    public static final  void main(String[] args)
    {
        final double x = 10.0;
        final double y = 20.0;
        
        // For (10, 20) this prints about 1.1071 radians.
        Debug.println("At 1:",Math.atan2(y,x));
        // The half-angle form 2 * atan(y / (r + x)): with r = sqrt(500), about 22.36, the ratio is
        // 20 / 32.36, about 0.618, and doubling atan of it gives the same 1.1071 as atan2.
        Debug.println("At 2:",2.0 * Math.atan(y / (Math.sqrt((x * x) + (y * y)) + x)));
    
        final double freeX = 100.0;
        final double freeY = 100.0;
        
        final double fixedX = 10.0;
        final double fixedY = 10.0;
        
        final double midX = (freeX + fixedX) / 2.0;
        final double midY = (freeY + fixedY) / 2.0;
        
        final double angle = 0.0;
        
        // At angle 0, t of 0, 1 and 2 step X from 100 to 101 to 102 while Y stays 100.
        Debug.println("T1:",calculatePX(freeX,freeY,0.0,angle),"   ",calculatePY(freeX,freeY,0.0,angle));
        Debug.println("T2:",calculatePX(freeX,freeY,1.0,angle),"   ",calculatePY(freeX,freeY,1.0,angle));
        Debug.println("T3:",calculatePX(freeX,freeY,2.0,angle),"   ",calculatePY(freeX,freeY,2.0,angle));
        
        final double angle1 = Math.PI / 4.0;
        // At pi/4, sine and cosine are both about 0.7071, so each unit of t moves X down and Y up
        // by that amount from (10, 10).
        Debug.println("TQ1:",calculateQX(fixedX,fixedY,0.0,angle1),"   ",calculateQY(fixedX,fixedY,0.0,angle1));
        Debug.println("TQ2:",calculateQX(fixedX,fixedY,1.0,angle1),"   ",calculateQY(fixedX,fixedY,1.0,angle1));
        Debug.println("TQ3:",calculateQX(fixedX,fixedY,2.0,angle1),"   ",calculateQY(fixedX,fixedY,2.0,angle1));
    
        // Starts the JavaFX runtime, which constructs this class and calls start on the
        // application thread.
        launch(args);
    }
}
