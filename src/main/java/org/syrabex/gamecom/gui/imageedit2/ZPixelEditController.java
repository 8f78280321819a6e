/*
 * Routes mouse presses, drags, releases and exits on a pixel canvas through a small state machine
 * of DragHandler objects held in dragType_. Presses and releases replace the current handler with
 * whatever it returns. Drag and exit events are passed to the current handler without changing it,
 * and moves go straight to the ImageEditorUser. The idle handler starts a paint stroke on the
 * primary button or a rectangular selection on the secondary button. The stroke handler forwards
 * drags to the ImageEditorUser, and the selection handler reports a clamped rectangle to the
 * ImageEditorControlsUser.
 */
package org.syrabex.gamecom.gui.imageedit2;

import javafx.scene.input.MouseEvent;

import org.syrabex.gamecom.gui.imagecommon.ImageEditorControlsUser;
import org.syrabex.gamecom.gui.imagecommon.ImageEditorUser;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.solar.general.Debug;

public class ZPixelEditController {
    
    /**
     * Idle state and the starting value of dragType_; only a press can move it out of this state.
     */
    public static final DragHandler NOT_DRAGGING = new DragHandler() {
        @Override
        public DragHandler dragInitiatedFX(double pixelX, double pixelY, MouseEvent e, ImageEditorUser user,
                ImageEditorControlsUser controlsUser, ZPixelEditController parent) {
            // A primary press starts a stroke. With shift held it reports userDragStartedFX
            // instead of userPressedFX, and either way the next state is NORMAL_DRAG_HANDLER.
            if (e.isPrimaryButtonDown()) {
                if (e.isShiftDown()) {
                    user.userDragStartedFX(pixelX, pixelY, e);
                } else {
                    user.userPressedFX(pixelX, pixelY, e);
                }
                return NORMAL_DRAG_HANDLER;
            } else if (e.isSecondaryButtonDown()) {
                Debug.println("DOING SELECT DRAG");
                // The press position is converted to whole pixels using the canvas pixel density,
                // and the selection is bounded by the canvas's physical pixel size.
                int pixelResolution = parent.pixelCanvas_.getPixelDensity();
                return new SelectDragHandler(
                        GameComGraphicsUtil.toPixel(pixelX, pixelResolution),
                        GameComGraphicsUtil.toPixel(pixelY, pixelResolution),
                        parent.pixelCanvas_.getPhysicalPixelWidth(),parent.pixelCanvas_.getPhysicalPixelHeight(), controlsUser);
            } else {
                // Presses with no primary or secondary button, such as a middle press alone, leave
                // the controller idle.
                return NOT_DRAGGING;
            }
        }

        // While idle, drags and releases are ignored.
        @Override
        public DragHandler handleDragFX(double pixelX, double pixelY, MouseEvent e, ImageEditorUser user) {
            return NOT_DRAGGING;
        }

        @Override
        public DragHandler handleDragFinishedFX(double pixelX, double pixelY, MouseEvent e, ImageEditorUser user) {
            return NOT_DRAGGING;
        }

        // Only the idle state reports userOutFX; both active handlers ignore exits.
        @Override
        public void handleExitFX(MouseEvent e, ImageEditorUser user) {
            user.userOutFX();
        }

        @Override
        public void handleExitFX(ImageEditorUser user) {
            user.userOutFX();
        }

        @Override
        public String toString() {
            return "NOT_DRAGGING";
        }
    };
    
    /**
     * Each event method returns the handler that should be current afterwards; returning this
     * keeps the state unchanged.
     */
    public interface DragHandler {
        public DragHandler dragInitiatedFX(double pixelX, double pixelY, MouseEvent e, ImageEditorUser user,
                ImageEditorControlsUser controlsUser, ZPixelEditController parent);

        public DragHandler handleDragFX(double pixelX, double pixelY, MouseEvent e, ImageEditorUser user);

        public DragHandler handleDragFinishedFX(double pixelX, double pixelY, MouseEvent e, ImageEditorUser user);

        public void handleExitFX(MouseEvent e, ImageEditorUser user);

        public void handleExitFX(ImageEditorUser user);
    }
    
    /**
     * Current drag state, replaced only by handlePressedFX and handleReleasedFX.
     */
    private DragHandler dragType_ = NOT_DRAGGING;

    /**
     * Supplies the pixel density and physical pixel size when a selection drag starts.
     */
    private final BitmapCanvasManagerI pixelCanvas_;
        
    public ZPixelEditController(BitmapCanvasManagerI pixelCanvas) {
        pixelCanvas_ = pixelCanvas;
    }
    
    public void requestImageUpdateFX() {
    }
    
    public void requestImageUpdate() {
    }
    
    public void requestImageUpdateRegion(int x, int y, int width, int height) {
    }
    
    public void disengage() {
    }
    
    public final void handleExitFX(MouseEvent e, ImageEditorUser user) {
        dragType_.handleExitFX(e,user);
    }
    
    public final void handleExitFX(ImageEditorUser user) {
        dragType_.handleExitFX(user);
    }
    
    /**
     * Moves bypass the drag state and are always reported through userOverFX.
     */
    public final void handleMoveFX(MouseEvent baseEvent, double pixelX, double pixelY,
            ImageEditorUser user) {
        user.userOverFX(pixelX, pixelY, baseEvent);
    }

    /**
     * The handler returned here is not stored, so dragType_ stays as it was.
     */
    public final void handleDragFX(MouseEvent e, double pixelX, double pixelY,
            ImageEditorUser user) {
        dragType_.handleDragFX(pixelX, pixelY, e, user);
    }
    
    /**
     * Active stroke state, entered from NOT_DRAGGING on a primary press.
     */
    private static final DragHandler NORMAL_DRAG_HANDLER = new DragHandler() {
        @Override
        public DragHandler handleDragFX(double pixelX, double pixelY, MouseEvent e, ImageEditorUser user) {
            // Drag positions are forwarded only while the primary button is still down.
            if (e.isPrimaryButtonDown()) {
                user.userDraggedFX(pixelX, pixelY, e);
                return this;
            } else {
                return NOT_DRAGGING;
            }
        }

        @Override
        public DragHandler handleDragFinishedFX(double pixelX, double pixelY, MouseEvent e, ImageEditorUser user) {
            // A release ends the stroke only once the primary button is up. Releasing another
            // button while the primary is held keeps the stroke going.
            if (!e.isPrimaryButtonDown()) {
                user.userReleasedFX(pixelX, pixelY, e);
                return NOT_DRAGGING;
            } else {
                return this;
            }
        }

        @Override
        public DragHandler dragInitiatedFX(double pixelX, double pixelY, MouseEvent e, ImageEditorUser user,
                ImageEditorControlsUser controlsUser, ZPixelEditController parent) {
            // Pressing secondary or middle during a stroke cancels it through userDragCancelledFX.
            // For example, a right-click while the left button is held returns to idle without a
            // userReleasedFX call.
            if (e.isSecondaryButtonDown() || e.isMiddleButtonDown()) {
                user.userDragCancelledFX();
                return NOT_DRAGGING;
            } else {
                return this;
            }
        }
        
        // Exits do not send userOutFX while a stroke is active.
        @Override
        public void handleExitFX(MouseEvent e, ImageEditorUser user) {};
        
        @Override
        public void handleExitFX(ImageEditorUser user) {};
        
        @Override
        public String toString() {
            return "NORMAL_DRAGGING";
        }
        
    };
    
    /**
     * Rectangular selection anchored at the pixel where the secondary press happened. The
     * constructor immediately shows a 1x1 selection at that anchor.
     */
    private static final class SelectDragHandler implements DragHandler {
        private final double startPixelX_;
        private final double startPixelY_;
        /**
         * Inclusive pixel bounds of the selection, recomputed on every drag by setupRange.
         */
        private double minX_;
        private double maxX_;
        private double minY_;
        private double maxY_;
        /**
         * Physical canvas size, used to clamp the maximum bounds to width-1 and height-1.
         */
        private final int canvasBaseWidth_;
        private final int canvasBaseHeight_;
        private final ImageEditorControlsUser user_;
        
        public SelectDragHandler(double startPixelX, double startPixelY, int canvasBaseWidth, int canvasBaseHeight
                , ImageEditorControlsUser user) {
            startPixelX_ = startPixelX;
            startPixelY_ = startPixelY;
            canvasBaseWidth_ = canvasBaseWidth;
            canvasBaseHeight_ = canvasBaseHeight;
            user_ = user;
            user.showSelect(startPixelX, startPixelY, 1, 1);
        }
        
        /**
         * Rounds the pointer to the nearest pixel by adding 0.5 and truncating, orders it against
         * the anchor, then clamps to the canvas. Example with anchor (5,5), pointer (2.6,9.4) and
         * an 8x8 canvas: pixel (3,9) gives x 3..5 and y 5..9, and y is clamped to 5..7.
         */
        private final void setupRange(double pixelXBase, double pixelYBase) {
            int pixelX = (int)(pixelXBase + 0.5);
            int pixelY = (int)(pixelYBase + 0.5);
            
            if (pixelX < startPixelX_) {
                minX_ = pixelX;
                maxX_ = startPixelX_;
            } else {
                maxX_ = pixelX;
                minX_ = startPixelX_;
            }
            if (pixelY < startPixelY_) {
                minY_ = pixelY;
                maxY_ = startPixelY_;
            } else {
                maxY_ = pixelY;
                minY_ = startPixelY_;
            }
            if (minX_ < 0) {
                minX_ = 0;
            }
            if (maxX_ >= canvasBaseWidth_) {
                maxX_ = canvasBaseWidth_ - 1;
            }
            if (minY_ < 0) {
                minY_ = 0;
            }
            if (maxY_ >= canvasBaseHeight_) {
                maxY_ = canvasBaseHeight_ - 1;
            }
        }

        @Override
        public DragHandler handleDragFX(double pixelX, double pixelY, MouseEvent e, ImageEditorUser user) {
            setupRange(pixelX, pixelY);
            // Bounds are inclusive, hence the +1. The example range x 3..5, y 5..7 is shown as a
            // 3x3 selection at (3,5).
            user_.showSelect(minX_, minY_, maxX_ - minX_ + 1, maxY_ - minY_ + 1);
            return this;
        }

        @Override
        public DragHandler handleDragFinishedFX(double pixelX, double pixelY, MouseEvent e, ImageEditorUser user) {
            // A release with the middle button up returns to idle. A release with the middle
            // button still held keeps the selection going.
            if (!e.isMiddleButtonDown()) {
                Thread.dumpStack();
                return NOT_DRAGGING;
            } else {
                return this;
            }
        }

        @Override
        public DragHandler dragInitiatedFX(double pixelX, double pixelY, MouseEvent e, ImageEditorUser user,
                ImageEditorControlsUser controlsUser, ZPixelEditController parent) {
            // Further presses during a selection do not change state.
            return this;
        }
        
        /**
         * Exits are ignored while selecting.
         */
        @Override
        public void handleExitFX(MouseEvent e, ImageEditorUser user) {};
        
        @Override
        public void handleExitFX(ImageEditorUser user) {};
    }
    
    /**
     * Presses are where a drag starts or is cancelled, depending on the current handler.
     */
    public final void handlePressedFX(MouseEvent e, double pixelX, double pixelY,
            ImageEditorUser user, ImageEditorControlsUser controlsUser) {
        dragType_ = dragType_.dragInitiatedFX(pixelX, pixelY, e, user, controlsUser, this);
    }
    
    /**
     * Releases are where a stroke or selection ends.
     */
    public final void handleReleasedFX(MouseEvent e, double pixelX, double pixelY, ImageEditorUser user) {
        dragType_ = dragType_.handleDragFinishedFX(pixelX, pixelY, e, user);
    }
}
