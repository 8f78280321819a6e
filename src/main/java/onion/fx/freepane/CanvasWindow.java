/*
 * Shows a world-space window of content drawn by an FXCanvasWindowDisplaySource on a canvas sized
 * to the visible part in view pixels. Before each pane layout, and after any world center or size
 * change, updateViewFX does four things in order. It has the ObscurableWindow recompute what is
 * visible through the pane's viewport converter, resizes the canvas only when that pixel size
 * changes, renders into it at the pane's scale, and translates it so its middle lands on the
 * visible world center. The layer handles removal, bounds and z-order through DisplayObjectAccess.
 * After removal canvas_ is null, and the guarded handler methods do nothing.
 */
package onion.fx.freepane;

import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.paint.Color;

import onion.fx.support.ObscurableWindow;
import onion.general.OPoint;
import onion.general.OSpan;
import onion.general.OWorld;

import org.syrabex.onion.event.fx.event.UserKiosk;
import org.syrabex.onion.event.fx.listeners.FXFreePaneLayoutEventSource;
import org.syrabex.onion.event.fx.listeners.FXFreePaneLayoutListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class CanvasWindow {


    private final DisplayObjectAccess meAsDisplayObject_;

    /**
     * Set to null when the object is removed; later calls to setVisibleFX or updateViewFX need it
     * non-null.
     */
    private Canvas canvas_;

    /**
     * Null until showDebugFX is first called.
     */
    private FXFreePaneX.DebugRect debugRectangleOrNull_;

    private int sizeBuffer_ = 100;

    private final FXFreePaneX parent_;

    /**
     * Holds the world center and size and works out the visible part in view pixels.
     */
    private final ObscurableWindow window_;

    private final FXCanvasWindowDisplaySource user_;

    private final FPLayerX layer_;

    /**
     * Last size applied to the canvas; starting at 0 matches the zero-sized new Canvas(), so the
     * first non-zero request resizes it.
     */
    private int currentCanvasWidth_ = 0;

    private int currentCanvasHeight_ = 0;

    private final FXFreePaneLayoutListener meAsLayoutListener_;


    public CanvasWindow(final FXCanvasWindowDisplaySource user, ElementAccessX elementAccessX, FPLayerX layer,
                        FXFreePaneX parent) {
        user_ = user;
        layer_ = layer;
        Canvas canvas = canvas_ = new Canvas();
        parent_ = parent;

        window_ = new ObscurableWindow();

        meAsDisplayObject_ = new DisplayObjectAccess(this);

        // The canvas joins the layer at zero size; nothing is drawn until the first layout
        // callback or setter.
        layer.internal_addLayerNodeFX(canvas);
        canvas.setManaged(false);
        canvas.setLayoutX(0.0);
        canvas.setLayoutY(0.0);
        meAsLayoutListener_ = new FXFreePaneLayoutListener() {
            @Override
            public ListenerOption aboutToLayoutFX(FXFreePaneX pane, FXFreePaneLayoutEventSource source) {
                // Covers a callback that arrives after removal: the listener asks to be dropped
                // instead of redrawing.
                if (canvas_ == null) {
                    return ListenerOption.IS_REMOVE;
                }
                updateViewFX();
                return ListenerOption.IS_KEEP;
            }
        };
        parent.getLayoutListenerKiosk().addListener(meAsLayoutListener_, true);
    }

    public CanvasWindow setWorldCenter(double x, double y) {
        window_.setWorldCenter(x, y);
        updateViewFX();
        return this;
    }

    public CanvasWindow setVisibleFX(boolean visible) {
        canvas_.setVisible(visible);
        return this;
    }

    /**
     * Both values are set before a single update, so the content is rendered once and not twice.
     */
    public CanvasWindow setWorldPosition(double centerX, double centerY, double width, double height) {
        window_.setWorldCenter(centerX, centerY);
        window_.setWorldSize(width, height);
        updateViewFX();
        return this;
    }

    public CanvasWindow setWorldSize(double width, double height) {
        window_.setWorldSize(width, height);
        updateViewFX();
        return this;
    }

    private void rebuildCanvasFX(int newWidth, int newHeight) {
        // For example, a first request for 300x200 resizes from 0x0, and a repeat request for
        // 300x200 changes nothing.
        if (newWidth != currentCanvasWidth_ || newHeight != currentCanvasHeight_) {
            canvas_.setWidth(newWidth);
            canvas_.setHeight(newHeight);
            currentCanvasWidth_ = newWidth;
            currentCanvasHeight_ = newHeight;
        }
    }

    private Canvas requestCanvasFX(int newWidth, int newHeight) {
        rebuildCanvasFX(newWidth, newHeight);
        return canvas_;
    }

    private void doObjectRemovedFX(FPLayerX layer) {
        // The null check makes a second removal a no-op and makes sure the listener is removed
        // only once.
        if (canvas_ != null) {
            layer.internal_removeNodeFX(canvas_);
            canvas_ = null;
            parent_.getLayoutListenerKiosk().removeListener(meAsLayoutListener_);
        }
    }

    public void showDebugFX() {
        // Only the first call allocates the rectangle; later calls return without redrawing.
        if (debugRectangleOrNull_ == null) {
            UserKiosk debugUser = new UserKiosk();
            debugRectangleOrNull_ = parent_.allocateDebugRectFX(Color.RED, 2.0, debugUser);

            updateViewFX();
        }
    }

    public void requestUpdateFX() {
        updateViewFX();
    }

    private final void updateViewFX() {
        OPoint<OWorld> centerAccess = window_.getCenterAccess();
        if (debugRectangleOrNull_ != null) {
            debugRectangleOrNull_.showDebugSpotAtWorldFX(centerAccess, window_.getSize());
        }
        // Must run before the visible sizes and the visible center are read below, since they come
        // from this step.
        window_.recalculateVisible(parent_.getAsViewportConverter());

        int viewWidthVisible = window_.getViewWidthVisible();
        int viewHeightVisible = window_.getViewHeightVisible();

        Canvas c = requestCanvasFX(viewWidthVisible, viewHeightVisible);

        // Renders after the resize, so drawing targets a canvas of the current visible size.
        window_.doRenderTo(c.getGraphicsContext2D(), user_, parent_.getScale());

        /* Get in view X-Y for center */
        double requiredCenterX = parent_.getViewXXX(window_.getVisibleWorldCenterAccess());
        double requiredCenterY = parent_.getViewYYY(window_.getVisibleWorldCenterAccess());

        /* Get top-left in view X-Y */

        double topLeftViewX = requiredCenterX - (double) viewWidthVisible / 2.0;
        double topLeftViewY = requiredCenterY - (double) viewHeightVisible / 2.0;

        // Layout is fixed at (0,0), so the translate alone places the canvas in view coordinates.
        canvas_.setTranslateX(topLeftViewX);
        canvas_.setTranslateY(topLeftViewY);
    }

    /**
     * Static nested class with an explicit back reference, handed to the layer as this window's
     * display object.
     */
    private static final class DisplayObjectAccess implements DisplayObject {

        private CanvasWindow parent_;

        public DisplayObjectAccess(CanvasWindow parent) {
            parent_ = parent;
        }

        @Override
        public void objectRemovedFX(FPLayerX layer) {
            parent_.doObjectRemovedFX(layer);
        }

        @Override
        public void updateViewFX(ElementAccessX elementAccessX, FXFreePaneX paneBase) {
        }

        @Override
        public void refreshBoundsFX(FXFreePaneX parent) {
        }

        @Override
        public void addBoundsToFX(OSpan<OWorld> worldBounds) {
            // The layer's world bounds grow by this window's world extent, not by the canvas's
            // view size.
            parent_.window_.addBoundsTo(worldBounds);
        }

        @Override
        public void doMoveToFrontFX(FPLayerX layer) {
            // Each z-order method reads canvas_ once into a local and skips the layer call once
            // the window has been removed.
            Canvas currentCanvas = parent_.canvas_;
            if (currentCanvas != null) {
                layer.internal_moveToFrontFX(currentCanvas);
            }
        }

        @Override
        public void doMoveToBackFX(FPLayerX layer) {
            Canvas currentCanvas = parent_.canvas_;
            if (currentCanvas != null) {
                layer.internal_moveToBackFX(currentCanvas);
            }
        }

        @Override
        public void doMoveBackFX(FPLayerX layer, int numberOfSteps) {
            Canvas currentCanvas = parent_.canvas_;
            if (currentCanvas != null) {
                layer.internal_moveBackLowerDownFX(currentCanvas, numberOfSteps);
            }
        }

        @Override
        public void doMoveForwardFX(FPLayerX layer, int numberOfSteps) {
            Canvas currentCanvas = parent_.canvas_;
            if (currentCanvas != null) {
                layer.internal_moveForwardRaiseUpFX(currentCanvas, numberOfSteps);
            }
        }

        @Override
        public void doMarkInLayerReorder(FPLayerX layer) {
            Canvas currentCanvas = parent_.canvas_;
            if (currentCanvas != null) {
                layer.internal_addReorderNode(currentCanvas);
            }
        }

        @Override
        public void doMoveBehind(DisplayObject currentObject, FPLayerX layer) {
            Canvas currentCanvas = parent_.canvas_;
            if (currentCanvas != null) {
                // Double dispatch: this canvas goes to the other object as the target, and that
                // object supplies its own node to the layer call.
                currentObject.doMoveTargetBehindOf(currentCanvas, layer);
            }
        }

        @Override
        public void doMoveTargetBehindOf(Node targetNode, FPLayerX layer) {
            Canvas currentCanvas = parent_.canvas_;
            if (currentCanvas != null) {
                layer.internal_moveBehindOf(targetNode, currentCanvas);
            }
        }
    }

    DisplayObject getDisplayObjectAccess() {
        return meAsDisplayObject_;
    }


}
