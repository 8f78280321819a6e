/*
 * Manual test application whose start method builds a single scene, with startScroller and
 * startEditor as other scenes that start could call instead. The image test places an image so
 * that a chosen point in it sits at a fixed scene position, then rotates and scales the image
 * about that point while a background thread keeps advancing the rotation.
 */
package onion.fx;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Orientation;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Scene;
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
import javafx.scene.transform.Transform;
import javafx.stage.Stage;

import org.syrabex.solar.general.Debug;

/************************************************
 * Manual test application for several FX components.
 * 
 *
 ************************************************/

    public class FXTest extends Application {


    /**
     * Only the image test runs; the minimum size keeps the window from shrinking below 300 by 300.
     */
    public void start(Stage primaryStage) throws Exception {
        primaryStage.setWidth(500);
        primaryStage.setHeight(500);
        primaryStage.setMinWidth(300);
        primaryStage.setMinHeight(300);

        startImageTest(primaryStage);
        primaryStage.show();
    }

    public void startScroller(Stage primaryStage) throws Exception {
        BorderPane ultraRoot = new BorderPane();

        Node n = new Button("I'm being scrolled!!!!");


        // The target places the scroller in the centre of the root; removal does nothing because
        // this scene never swaps the scroller out.
        FXScrollingNodeX scroller = new FXScrollingNodeX(n, 600d, 600d, new FXElementTarget(){

            @Override
            public void setComponentFX(Node component) {
                ultraRoot.setCenter(component);
            }

            @Override
            public void removeComponentFX(Node component) {}
        });

        FlowPane controls = new FlowPane(Orientation.HORIZONTAL);

        // Rotation is in degrees, up to half a turn either way, and starts unrotated; each change
        // is pushed straight to the scroller.
        Slider rotation = new Slider();
        rotation.setMin(-180);
        rotation.setMax(180);
        rotation.setValue(0);

        rotation.valueProperty().addListener(new ChangeListener<Number>() {

            @Override
            public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                Debug.println("New rotation:", newValue);
                scroller.setNodeRotation(newValue.doubleValue());
            }});

        // Scale ranges from a tenth to ten times and starts at natural size.
        Slider scale = new Slider();
        scale.setMin(0.1d);
        scale.setValue(1.0d);
        scale.setMax(10.0d);
        scale.valueProperty().addListener(new ChangeListener<Number>() {

            @Override
            public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                Debug.println("New scale:", newValue);
                scroller.setNodeScale(newValue.doubleValue());
            }});

        controls.getChildren().setAll(new Node[]{
                new FlowPane(Orientation.HORIZONTAL, new Node[]{new Label("Rotation:"), rotation}),
                new FlowPane(Orientation.HORIZONTAL, new Node[]{new Label("Scale:"), scale})
        });
        ultraRoot.setTop(controls);

        primaryStage.setScene(new Scene(ultraRoot));

    }

    private int angle_ = 45;

    public void startImageTest(Stage primaryStage) throws Exception {
        Group g = new Group();
        primaryStage.setTitle("Image test");
        Image image = new Image("/image/cat.png");
        // The origin is the point inside the image, in image pixels, that should land on the scene
        // position imageX, imageY.
        int originX = 44, originY = 50;

        int imageX = 200, imageY = 200;

        ImageView iv = new ImageView(image);
        iv.setManaged(false);

        Circle c = new Circle();
        c.setRadius(3d);
        c.setManaged(false);
        c.setCenterX(imageX);
        c.setCenterY(imageY);
        c.setFill(Color.RED);


        g.getChildren().setAll(new Node[]{iv, c});

        // Shifting the view by the origin puts that image point at (200, 200): for example x = 200
        // - 44 = 156, so image pixel 44 lands at scene x 200, where the red circle marks it.
        iv.setX(imageX - originX);
        iv.setY(imageY - originY);


        final Rotate r = new Rotate();

        Scale s = new Scale();

        // Both transforms pivot on the marked point, so the image spins and doubles in size around
        // it while that point stays fixed under the circle.
        r.setPivotX(imageX);
        r.setPivotY(imageY);
        r.setAngle(45);


        s.setPivotX(imageX);
        s.setPivotY(imageY);

        iv.getTransforms().addAll(new Transform[]{r, s});


        primaryStage.setScene(new Scene(g));

        s.setX(2d);
        s.setY(2d);


        Thread spinner = new Thread(()->{
            while(true) {
                try {
                    // The angle change is posted to the FX application thread with runLater
                    // because scene graph nodes are updated there; the angle grows by 5 degrees
                    // about every 50 milliseconds.
                    Platform.runLater(()->r.setAngle(angle_));
                    angle_ += 5;
                    Thread.sleep(50);
                }
                catch(InterruptedException ie) {

                }
            }
        });
        // As a daemon, the endless spinner thread does not keep the JVM alive after the
        // application exits.
        spinner.setDaemon(true);
        spinner.start();

    }

    public void startEditor(Stage primaryStage) throws Exception {
        FXInlineScrollBar scroller = new FXInlineScrollBar();
        scroller.setSliderPaint(Color.rgb(200, 200, 200, 0.8));
        scroller.doUpdateInFX();
        Pane testPane = new Pane(scroller.getFXNode());

        BorderPane root = new BorderPane();
        // In a StackPane later children draw on top, so the pane holding the scroll bar overlays
        // the editor root.
        StackPane sp = new StackPane(root, testPane);

        BorderPane ultraRoot = new BorderPane();
        ultraRoot.setCenter(sp);
        ultraRoot.setLeft(new Button("HELLO"));

        primaryStage.setScene(new Scene(ultraRoot));

        Debug.println("FONT FAMILIES:" + Font.getFamilies());
        FXCodeEditor editor = new FXCodeEditor(new Font("Courier New", 25));
        root.setCenter(editor.getFXNode());

        // Colours are given as ARGB integers
        editor.simpleCharacterFX(10, 10, 'a', 0xFFFF0000, 0xFF0000FF);
        editor.simpleStringFX(10, 40, "Happy", 0xFF000000, 0xFFFFFFFF);

        // The y value 40 + 25 moves down by the font size of 25, placing this string one row below
        // "Happy".
        editor.simpleStringFX(10, 40 + 25, "MWmw", 0xFF0000FF, 0xFFFFFFFF);

    }


    public static final void main(String[] args) {
        // Casting to int truncates toward zero, so -0.5 prints 0 and -1.5 prints -1, not the -1
        // and -2 that rounding down would give.
        Debug.println("Int -0.5:", (int)(-0.5));
        Debug.println("Int -1.5:", (int)(-1.5));
        launch(args);
    }

}
