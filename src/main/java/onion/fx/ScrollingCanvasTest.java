/*
 * Standalone JavaFX application that exercises FXScrollingCanvas. It builds a window with a button
 * on top and gives the canvas a renderer that logs the view size and fills one blue square. The
 * canvas places its node in the window's centre through an element target, and each button press
 * asks it to redraw.
 */
package onion.fx;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Button;
import javafx.scene.layout.BorderPane;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

import onion.base.FXViewportRenderer;

import org.syrabex.solar.general.Debug;

public class ScrollingCanvasTest extends Application {

    public static final void main(String[] args) {
        launch(args);
    }

    public void start(Stage primaryStage) {
        var btn = new Button();
        btn.setText("Say 'Hello World'");

        var root = new BorderPane();
        root.setTop(btn);

        var canvas = new FXScrollingCanvas(new FXViewportRenderer() {
            @Override
            public void renderTo(GraphicsContext g, double viewX, double viewY, double viewWidth, double viewHeight, double worldWidth,
                                 double worldHeight) {
                // Logs the size of the visible region on every render call.
                Debug.println(new Object[] {"Drawing to g:", viewWidth, "  " , viewHeight});
                g.setFill(Color.BLUE);
                // The square uses fixed coordinates and ignores viewX and viewY, so it shows where
                // the canvas renders and not where the view is scrolled.
                g.fillRect(50, 100, 100, 100);
            }
        }, 200.0, 1000.0, new FXElementTarget() {

            @Override
            public void setComponentFX(Node component) {
                root.setCenter(component);
                Debug.println("Setting component:" + component);
            }

            @Override
            public void removeComponentFX(Node component) {

            }
        });

        Scene scene = new Scene(root, 300, 250);

        primaryStage.setTitle("Hello World!");
        primaryStage.setScene(scene);
        primaryStage.show();

        btn.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                canvas.requestDraw();
            }
        });

        // Draws once at startup so the square shows before any button press.
        canvas.requestDraw();
    }
}
