/*
 * Static helpers shared by the JavaFX side of the program. They cover thread hand-off to the FX
 * application thread, conversions between Color, packed ARGB ints, text and drag or clipboard
 * data, and checkerboard and zoomed pixel buffers. They also handle rectangle and rotated-bounds
 * geometry, transform setup for free-placed nodes, and upward or downward walks of the scene
 * graph. The class holds no mutable state: its only shared data are constants fixed at class load.
 * These include the FX-to-AWT key table filled by the static initializer and INSTANCE_ID, which
 * createDragInfo writes into drag strings and getDragListIndexOrMinus checks on the way back.
 */
package onion.fx.support;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.Set;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.SnapshotParameters;
import javafx.scene.control.ContextMenu;
import javafx.scene.effect.Effect;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.WritableImage;
import javafx.scene.image.WritablePixelFormat;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.input.DataFormat;
import javafx.scene.input.Dragboard;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;
import javafx.scene.paint.ImagePattern;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Scale;
import javafx.scene.transform.Shear;
import javafx.scene.transform.Translate;
import javafx.stage.Popup;
import javafx.stage.PopupWindow;

import onion.fx.FXClipboardContentCreator;
import onion.fx.FXEditOperator;
import onion.fx.FXEditOperatorSource;
import onion.fx.FXEffectEncoder;
import onion.fx.FXElement;
import onion.fx.FXElementImpl;
import onion.fx.FXElementTarget;
import onion.fx.FXMenu;
import onion.fx.FXStage;
import onion.fx.OnionFXConstants;
import onion.fx.freepane.FXFreePaneX;
import onion.fx.system.ContextMenuToFXMenu;
import onion.fx.system.FXSpecs;
import onion.general.OBounded;
import onion.general.OPoint;
import onion.general.OQuad;
import onion.general.OVector;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.thread.ThreadPool;

public class FXUtil {

    /**
     * Default pair of opaque ARGB colours for the checkerboard built by the no-argument
     * createBackgroundImagePattern.
     */
    public static final int BACKGROUND_COLOUR_ONE = 0xFFA0A0A0;
    public static final int BACKGROUND_COLOUR_TWO = 0xFF808080;

    /**
     * Shared handler that consumes every mouse event it receives so the event stops propagating;
     * one instance can be installed on any number of nodes.
     */
    public static final EventHandler<MouseEvent> MOUSE_EVENT_CONSUMER = (e) -> {
        e.consume();
    };
    public static final Color DEFAULT_SCROLL_PANE_BACKGROUND = Color.rgb(26, 50, 62);
    /**
     * Int ARGB pixel format reused by the image writers below, so each buffer is read as one
     * packed int per pixel.
     */
    private static final PixelFormat<IntBuffer> FX_FORMAT = PixelFormat.getIntArgbInstance();
    /**
     * Indexed by KeyCode ordinal and filled once in the static initializer; entries for key codes
     * with no case in calculateAWTKeyCode hold -1.
     */
    public static final int[] FX_TO_AWT_KEY_CODE_CONVERSION;
    public static final Background DEBUG_BACKGROUND = new Background(new BackgroundFill(Color.RED, CornerRadii.EMPTY, Insets.EMPTY));

    /**
     * Built from the start time and a random double, so drag strings made by another running
     * instance do not match this one. Neither part's text form contains a colon, which
     * getDragListIndexOrMinus relies on when it treats the first colon as the end of the ID.
     */
    public static final String INSTANCE_ID = "FX" + System.currentTimeMillis() + "XX" + Math.random() + "XX";

    public static final String POPUP_STYLE_CLASS = "popup";
    public static final String POPUP_ERROR_STYLE_CLASS = "popuperror";

    static {
        // Runs at class load, before any call to getAWTKeyCode, so the table is complete on first
        // lookup; its length equals the number of KeyCode constants, so every ordinal is a valid
        // index.
        final KeyCode[] codes = KeyCode.class.getEnumConstants();
        FX_TO_AWT_KEY_CODE_CONVERSION = new int[codes.length];
        for (int i = 0; i < codes.length; ++i) {
            FX_TO_AWT_KEY_CODE_CONVERSION[i] = calculateAWTKeyCode(codes[i]);
        }
    }

    /**
     * Width and height are truncated to int, and width * height must fit in an int. The whole
     * image is read in one call as packed ARGB, row stride equal to width, and written into a
     * TYPE_INT_ARGB BufferedImage with the same layout, so no per-pixel conversion is needed.
     */
    public static final BufferedImage toAWTImage(final Image fxImage) {
        final int width = (int) fxImage.getWidth();
        final int height = (int) fxImage.getHeight();
        final BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        final WritablePixelFormat<IntBuffer> format = PixelFormat.getIntArgbInstance();
        final int[] store = new int[width * height];
        fxImage.getPixelReader().getPixels(0, 0, width, height, format, store, 0, width);
        result.setRGB(0, 0, width, height, store, 0, width);
        return result;
    }

    /**
     * Computes the intersection of two centred rectangles, honouring the direction of the y axis.
     *
     * @return true if interesction exists, false otherwise.
     */
    @Deprecated
    private static final <Type> boolean getRectIntersection(final OPoint<Type> firstRectCenter, final OVector<Type> firstRectSize,
            final OPoint<Type> secondRectCenter, final OVector<Type> secondRectSize, final OPoint<Type> resultCenter,
            final OVector<Type> resultSize, final boolean isYIncreasingIsUp) {
        // first component...
        final double centerX = firstRectCenter.getX();
        final double halfWidth = firstRectSize.getDX() / 2;
        final double centerY = firstRectCenter.getY();
        final double halfHeight = firstRectSize.getDY() / 2;
        final double firstLeft = centerX - halfWidth;
        final double firstRight = centerX + halfWidth;
        final double firstTop;
        final double firstBottom;
        if (isYIncreasingIsUp) {
            firstTop = centerY + halfHeight;
            firstBottom = centerY - halfHeight;
        } else {
            firstTop = centerY - halfHeight;
            firstBottom = centerY + halfHeight;
        }

        // second component...
        final double centerX1 = secondRectCenter.getX();
        final double halfWidth1 = secondRectSize.getDX() / 2;
        final double centerY1 = secondRectCenter.getY();
        final double halfHeight1 = secondRectSize.getDY() / 2;
        final double secondLeft = centerX1 - halfWidth1;
        final double secondRight = centerX1 + halfWidth1;
        final double secondTop;
        final double secondBottom;

        if (isYIncreasingIsUp) {
            secondTop = centerY1 + halfHeight1;
            secondBottom = centerY1 - halfHeight1;
        } else {
            secondTop = centerY1 - halfHeight1;
            secondBottom = centerY1 + halfHeight1;
        }

        if ((firstRight < secondLeft) || (firstLeft > secondRight)) {
            return false;
        }
        // there is an overlap in x
        final double overlapLeft = firstLeft < secondLeft ? secondLeft : firstLeft;
        final double overlapRight = firstRight < secondRight ? firstRight : secondRight;
        final double overlapTop;
        final double overlapBottom;

        if (isYIncreasingIsUp) {
            if ((firstBottom > secondTop) || (firstTop < secondBottom)) {
                return false;
            } else {
                overlapTop = firstTop < secondTop ? secondTop : firstTop;
                overlapBottom = firstBottom < secondBottom ? firstBottom : secondBottom;
            }
        } else {
            if ((firstTop > secondBottom) || (secondTop > firstBottom)) {
                return false;
            } else {
                overlapTop = firstTop > secondTop ? secondTop : firstTop;
                overlapBottom = firstBottom > secondBottom ? firstBottom : secondBottom;
            }
        }

        resultCenter.set((overlapLeft + overlapRight) / 2, (overlapTop + overlapBottom) / 2);
        resultSize.set(overlapRight - overlapLeft, isYIncreasingIsUp ? (overlapTop - overlapBottom) : (overlapBottom - overlapTop));
        return true;
    }

    /**
     * Turns each centre and size into edges, with A as the smaller y edge and B as the larger, so
     * the result does not depend on which way y points. Output is written to resultCenter and
     * resultSize only when true is returned; on false they are left as they were. Edges that only
     * touch count as overlapping and give a zero size. Example: centre (0,0) size (4,4) against
     * centre (3,0) size (4,4) gives x overlap 1..2 and y -2..2, so centre (1.5,0) and size (1,4).
     */
    public static final <Type> boolean getRectIntersection(final OPoint<Type> firstRectCenter, final OVector<Type> firstRectSize,
            final OPoint<Type> secondRectCenter, final OVector<Type> secondRectSize, final OPoint<Type> resultCenter,
            final OVector<Type> resultSize) {
        // first component...
        final double centerX = firstRectCenter.getX();
        final double halfWidth = firstRectSize.getDX() / 2;
        final double centerY = firstRectCenter.getY();
        final double halfHeight = firstRectSize.getDY() / 2;
        final double firstLeft = centerX - halfWidth;
        final double firstRight = centerX + halfWidth;
        final double firstA = centerY - halfHeight;
        final double firstB = centerY + halfHeight;

        // second component...
        final double centerX1 = secondRectCenter.getX();
        final double halfWidth1 = secondRectSize.getDX() / 2;
        final double centerY1 = secondRectCenter.getY();
        final double halfHeight1 = secondRectSize.getDY() / 2;
        final double secondLeft = centerX1 - halfWidth1;
        final double secondRight = centerX1 + halfWidth1;
        final double secondA = centerY1 - halfHeight1;
        final double secondB = centerY1 + halfHeight1;

        // Strict comparisons, so rectangles that share an edge pass this test and produce a
        // zero-width overlap.
        if ((firstRight < secondLeft) || (firstLeft > secondRight)) {
            return false;
        }
        // there is an overlap in x
        final double overlapLeft = firstLeft < secondLeft ? secondLeft : firstLeft;
        final double overlapRight = firstRight < secondRight ? firstRight : secondRight;

        // A is the lower y edge and B the upper for both rectangles, so the overlap runs from the
        // larger A to the smaller B.
        if ((firstA > secondB) || (secondA > firstB)) {
            return false;
        }
        // there is an overlap in y
        final double overlapA = firstA > secondA ? firstA : secondA;
        final double overlapB = firstB < secondB ? firstB : secondB;

        resultCenter.set(((overlapLeft + overlapRight) / 2), ((overlapA + overlapB) / 2));
        resultSize.set(overlapRight - overlapLeft, overlapB - overlapA);
        return true;
    }

    /**
     * Replaces any entered and exited handlers already set on the node through these properties;
     * the watcher receives true on enter and false on exit, always with the same node.
     */
    public static final void createSimpleMouseOverHandler(final Node node, final SimpleMouseOverWatcher watcher) {
        node.setOnMouseEntered((e) -> {
            watcher.mouseOverFX(node, true);
        });
        node.setOnMouseExited((e) -> {
            watcher.mouseOverFX(node, false);
        });
    }

    /**
     * The fill has no corner radii and no insets, so the paint covers the region's whole bounds.
     */
    public static final Background createBackgroundFromPaint(final Paint paint) {
        return new Background(new BackgroundFill(paint, CornerRadii.EMPTY, Insets.EMPTY));
    }

    /**
     * Produces "instanceID:listID:index", the exact format getDragListIndexOrMinus parses back.
     */
    public static final String createDragInfo(final long listID, final int listIndex) {
        return INSTANCE_ID + ':' + listID + ':' + listIndex;
    }

    /**
     * Returns the index only when the string came from this instance and names the same list,
     * otherwise -1. Example: with ID:7:3, listID 7 gives 3 and listID 8 gives -1. Text after the
     * second colon that is not an int also yields -1. A negative index written by createDragInfo
     * is returned as parsed.
     */
    public static final int getDragListIndexOrMinus(final long listID, final String dragInfoString) {
        final int firstColonIndex = dragInfoString.indexOf(':');
        if (firstColonIndex < 0) {
            return -1;
        }
        final int secondColonIndex = dragInfoString.indexOf(':', firstColonIndex + 1);
        if (secondColonIndex < 0) {
            return -1;
        } else {
            final String instanceID = dragInfoString.substring(0, firstColonIndex);
            final String listIDString = dragInfoString.substring(firstColonIndex + 1, secondColonIndex);
            // listID is compared as text, so the match is exact: "07" in the string does not equal
            // listID 7.
            if (instanceID.equals(INSTANCE_ID) && String.valueOf(listID).equals(listIDString)) {
                final String itemIndexString = dragInfoString.substring(secondColonIndex + 1);
                try {
                    return Integer.parseInt(itemIndexString);
                } catch (NumberFormatException e) {
                    // just ignore, and treat as -1;
                    return -1;
                }
            } else {
                return -1;
            }
        }
    }

    /**
     * Keeps values at least 0.001 away from zero, for use as divisors or scales. Example: 0.0005
     * gives 0.001 and -0.0005 gives -0.001. Exactly 0 is not greater than 0, so it becomes -0.001.
     */
    public static final double avoidZero(final double value) {
        if ((value >= 0.001) || (value <= -0.001)) {
            return value;
        } else if (value > 0) {
            return 0.001;
        } else {
            return -0.001;
        }
    }

    /**
     * Runs immediately when already on the FX thread, so the caller sees the effect before
     * returning. From any other thread the work is queued and this returns at once.
     */
    public static final void fxRun(final Runnable toRun) {
        if (Platform.isFxApplicationThread()) {
            toRun.run();
        } else {
            Platform.runLater(toRun);
        }
    }

    /**
     * Waits up to one second for the queued work. The caller takes the lock before queuing, so the
     * Runner cannot notify before the wait starts and no wakeup is lost. If the work takes longer,
     * this returns anyway and checkDone logs it.
     */
    public static final void blockingFXRun(final Runnable toRun) {
        if (Platform.isFxApplicationThread()) {
            toRun.run();
        } else {
            final Object lock = new Object();
            synchronized (lock) {
                final Runner r = new Runner(lock, toRun);
                Platform.runLater(r);
                try {
                    // The wait ends on notify, on the one-second timeout or on an interrupt; an
                    // interrupt is swallowed and the interrupt flag is not restored.
                    lock.wait(1000);
                } catch (InterruptedException e) {
                }
                r.checkDone();
            }
        }
    }

    /**
     * The delay is spent on a pool thread, not the FX thread, so the UI keeps running. An
     * interrupt during the sleep shortens the delay, but the runnable is still queued.
     */
    public static final void fxRunLater(final Runnable toRun, final ThreadPool threads, final long delayTime) {
        threads.doTask((c) -> {
            try {
                Thread.sleep(delayTime);
            } catch (InterruptedException e) {
            }
            c.queryPleaseStop();
            Platform.runLater(toRun);
        });
    }

    /**
     * Builds the same popup target as the four-argument overload and wraps it with the parent
     * stage and specs.
     */
    public static final FXElement createPopup(final Node target, final double offsetX, final double offsetY, final PopupWindow.AnchorLocation anchorLocation,
            final FXStage parentStage, final FXSpecs specs) {
        return new FXElementImpl(createPopup(target, offsetX, offsetY, anchorLocation), parentStage, specs);
    }

    public static final FXElementTarget createPopup(final Node target, final double offsetX, final double offsetY, final PopupWindow.AnchorLocation anchorLocation) {
        // Each returned target owns at most one Popup at a time. It is created on first show,
        // reused by later setComponentFX calls and discarded by removeComponentFX.
        return new FXElementTarget() {
            private Popup builtPopup_;

            @Override
            public void setComponentFX(final Node component) {
                // Auto-hide closes the popup when focus or clicks go elsewhere, and auto-fix moves
                // it back on screen if it would overflow.
                if (builtPopup_ == null) {
                    builtPopup_ = new Popup();
                    builtPopup_.setAutoHide(true);
                    builtPopup_.setAutoFix(true);
                }
                final Popup popup = builtPopup_;
                // The content list is replaced rather than appended, so showing a new component
                // removes the previous one from the popup.
                popup.getContent().setAll(component);
                component.getStyleClass().add(POPUP_STYLE_CLASS);
                // Target bounds are converted to screen space at show time, so the popup follows
                // where the target currently is. The anchor point is the target's right edge and
                // top, plus the offsets.
                final Bounds screenBounds = target.localToScreen(target.getBoundsInLocal());
                popup.setAnchorLocation(anchorLocation);
                popup.show(target, screenBounds.getMaxX() + offsetX, screenBounds.getMinY() + offsetY);
            }

            @Override
            public void removeComponentFX(final Node component) {
                // Hides and drops the popup whatever component is passed, so the next
                // setComponentFX builds a fresh Popup.
                if (builtPopup_ != null) {
                    builtPopup_.hide();
                    builtPopup_.getContent().clear();
                    builtPopup_ = null;
                }
            }
        };
    }

    /**
     * Integer nearest-neighbour enlargement of a row-major ARGB buffer. Each source pixel is
     * written zoom times across, then the finished zoomed row is copied zoom - 1 times below.
     * Example: a 2x1 input [a,b] at zoom 2 gives [a,a,b,b, a,a,b,b]. A supplied store is reused
     * only when its length is greater than the required size.
     */
    public static final int[] getZoomedPixelsARGB(final int[] pixelData, final int pixelWidth, final int pixelHeight, final int zoom,
            final int[] zoomDataStoreMaybeNull) {
        int zoomIndex = 0;
        int pixelIndex = 0;
        // no data store, make a new one.
        final int zoomedWidth = zoom * pixelWidth;
        final int zoomedHeight = zoom * pixelHeight;
        final int requiredBufferSize = zoomedWidth * zoomedHeight;
        final int[] zoomDataStore = (zoomDataStoreMaybeNull == null) || (zoomDataStoreMaybeNull.length <= requiredBufferSize) ? new int[requiredBufferSize] : zoomDataStoreMaybeNull;
        final int max = pixelData.length;
        for (int row = pixelHeight; row > 0; --row) {
            final int zoomStart = zoomIndex;
            for (int col = pixelWidth; col > 0; --col) {
                // If pixelData holds fewer than pixelWidth * pixelHeight entries, the partly
                // filled buffer is returned at this point and later rows keep whatever the store
                // held.
                if (pixelIndex >= max) {
                    // uh oh, something wrong
                    return zoomDataStore;
                } else {
                    final int pixel = pixelData[pixelIndex++];
                    for (int z = zoom; z > 0; --z) {
                        zoomDataStore[zoomIndex++] = pixel;
                    }
                }
            }
            // Copies the row just written, starting at zoomStart, rather than re-expanding source
            // pixels, so each extra row costs one arraycopy.
            for (int z = zoom - 1; z > 0; --z) {
                System.arraycopy(zoomDataStore, zoomStart, zoomDataStore, zoomIndex, zoomedWidth);
                zoomIndex += zoomedWidth;
            }
        }
        return zoomDataStore;
    }

    /**
     * HSL lightness, the mean of the largest and smallest channel, found with at most three
     * comparisons. Example: r 1, g 0.5, b 0 takes the r-greater branches, so max 1 and min 0 give
     * 0.5. Equal channels fall to the last branch and give that channel's value.
     */
    public static final double getLightness(final Color c) {
        final double r = c.getRed();
        final double g = c.getGreen();
        final double b = c.getBlue();
        final double max;
        final double min;
        if (r > g) {
            if (r > b) {
                max = r;
                min = b > g ? g : b;
            } else {
                max = b;
                min = r > g ? g : r;
            }
        } else {
            if (g > b) {
                max = g;
                min = b > r ? r : b;
            } else {
                max = b;
                min = g > r ? r : g;
            }
        }

        return (min + max) / 2;
    }

    /**
     * Copies paint, effect, blend mode and every stroke property, but not geometry, transforms or
     * visibility, so the target keeps its own shape and position.
     */
    public static final void transferStyles(final Shape source, final Shape target) {
        target.setFill(source.getFill());
        target.setStroke(source.getStroke());
        target.setEffect(source.getEffect());
        target.setBlendMode(source.getBlendMode());
        target.setStrokeWidth(source.getStrokeWidth());
        target.setStrokeDashOffset(source.getStrokeDashOffset());
        // The dash array is copied element by element into the target's own list rather than
        // shared.
        target.getStrokeDashArray().setAll(source.getStrokeDashArray());
        target.setStrokeLineCap(source.getStrokeLineCap());
        target.setStrokeLineJoin(source.getStrokeLineJoin());
        target.setStrokeMiterLimit(source.getStrokeMiterLimit());
        target.setStrokeType(source.getStrokeType());
    }

    /**
     * Configures three caller-owned transforms for a node drawn at base size. Rotation is about
     * the centre. The scale stretches baseWidth x baseHeight to width x height about the anchor,
     * and the translate moves to that anchor. A flip mirrors the anchor through the pivot and
     * negates the scale. Example: leftX 10 and pivotX 30 give flip anchor 50 with scale
     * -width/baseWidth. baseWidth and baseHeight must not be zero.
     */
    public static final void doGeneralSetViaPivot(final FXFreePaneX base, final double leftX, final double topY,
            final double width, final double height, final double centerX, final double centerY,
            final double rotationAngleInRadians, final boolean flipHorizontal, final boolean flipVertical,
            final double pivotX, final double pivotY,
            final Rotate rotationTransform, final Translate translateTransform, final Scale scaleTransform,
            final double baseWidth, final double baseHeight) {
        // Rotate takes degrees, while callers pass radians.
        rotationTransform.setAngle(Math.toDegrees(rotationAngleInRadians));
        rotationTransform.setPivotX(centerX);
        rotationTransform.setPivotY(centerY);

        // Scale pivot and translation always use the same anchor, so the base content's origin
        // lands on that anchor whether or not it is flipped.
        if (flipHorizontal) {
            final double distanceToPivot = pivotX - leftX;
            final double flipX = pivotX + distanceToPivot;
            scaleTransform.setPivotX(flipX);
            scaleTransform.setX(-width / baseWidth);
            translateTransform.setX(flipX);
        } else {
            scaleTransform.setPivotX(leftX);
            scaleTransform.setX(width / baseWidth);
            translateTransform.setX(leftX);
        }
        if (flipVertical) {
            final double distanceToPivot = pivotY - topY;
            final double flipY = pivotY + distanceToPivot;
            scaleTransform.setPivotY(flipY);
            scaleTransform.setY(-height / baseHeight);
            translateTransform.setY(flipY);
        } else {
            scaleTransform.setPivotY(topY);
            scaleTransform.setY(height / baseHeight);
            translateTransform.setY(topY);
        }
    }

    /**
     * Same as doGeneralSetViaPivot but shears about the centre and takes it as the flip pivot, so
     * a flipped anchor lands on the opposite edge. Example: leftX 10, width 40 and centreX 30 give
     * 50, the right edge.
     */
    public static final void doGeneralSetViaCenterPivot(final FXFreePaneX base, final double leftX, final double topY,
            final double width, final double height, final double centerX, final double centerY,
            final double rotationAngleInRadians, final boolean flipHorizontal, final boolean flipVertical,
            final Rotate rotationTransform, final Translate translateTransform, final Scale scaleTransform, final Shear sheerTransform,
            final double horizontalShear, final double verticalShear, final double baseWidth, final double baseHeight,
            final Scale postScaleTransform, final double horizontalPostScale, final double verticalPostScale) {
        // Shear is pivoted on the same centre as the rotation, so both distort about one point and
        // the anchor handling below stays unchanged.
        rotationTransform.setAngle(Math.toDegrees(rotationAngleInRadians));
        rotationTransform.setPivotX(centerX);
        rotationTransform.setPivotY(centerY);
        sheerTransform.setX(horizontalShear);
        sheerTransform.setY(verticalShear);
        sheerTransform.setPivotX(centerX);
        sheerTransform.setPivotY(centerY);

        if (flipHorizontal) {
            final double distanceToPivot = centerX - leftX;
            final double flipX = centerX + distanceToPivot;
            scaleTransform.setPivotX(flipX);
            scaleTransform.setX(-width / baseWidth);
            translateTransform.setX(flipX);
        } else {
            scaleTransform.setPivotX(leftX);
            scaleTransform.setX(width / baseWidth);
            translateTransform.setX(leftX);
        }

        if (flipVertical) {
            final double distanceToPivot = centerY - topY;
            final double flipY = centerY + distanceToPivot;
            scaleTransform.setPivotY(flipY);
            scaleTransform.setY(-height / baseHeight);
            translateTransform.setY(flipY);
        } else {
            scaleTransform.setPivotY(topY);
            scaleTransform.setY(height / baseHeight);
            translateTransform.setY(topY);
        }
    }

    /**
     * Sets position and size in one call; the arc values already on the rectangle are kept.
     */
    public static final void setBounds(final Rectangle r, final double x, final double y, final double width, final double height) {
        r.setX(x);
        r.setY(y);
        r.setWidth(width);
        r.setHeight(height);
    }

    /**
     * Converts edges to position and size; expects left ≤ right and top ≤ bottom, otherwise width
     * or height comes out negative.
     */
    public static final void setSpan(final Rectangle r, final double left, final double right, final double top, final double bottom) {
        r.setX(left);
        r.setY(top);
        r.setWidth(right - left);
        r.setHeight(bottom - top);
    }

    public static final void setBoundsRounded(final Rectangle r, final double x, final double y, final double width, final double height,
            final double arcWidth, final double arcHeight) {
        r.setX(x);
        r.setY(y);
        r.setWidth(width);
        r.setHeight(height);
        r.setArcHeight(arcHeight);
        r.setArcWidth(arcWidth);
    }

    /**
     * Arcs equal to the full width and height make the rounded corners meet, so the rectangle
     * renders as an ellipse filling those bounds.
     */
    public static final void setBoundsOval(final Rectangle r, final double x, final double y, final double width, final double height) {
        setBoundsRounded(r, x, y, width, height, width, height);
    }

    /**
     * Zero arcs clear any rounding left from an earlier oval or rounded call on the same
     * rectangle.
     */
    public static final void setBoundsRectangle(final Rectangle r, final double x, final double y, final double width, final double height) {
        setBoundsRounded(r, x, y, width, height, 0, 0);
    }

    /**
     * Constant-time lookup in the table built at class load; returns -1 for key codes the table
     * has no entry for.
     */
    public static final int getAWTKeyCode(final KeyCode base) {
        return FX_TO_AWT_KEY_CODE_CONVERSION[base.ordinal()];
    }

    /**
     * The new rectangle sits at 0,0; only size and paints are set.
     */
    public static final Rectangle createRectangle(final double width, final double height, final Paint fill, final Paint stroke) {
        final Rectangle r = new Rectangle();
        r.setWidth(width);
        r.setHeight(height);
        r.setFill(fill);
        r.setStroke(stroke);
        return r;
    }

    /**
     * Scales by width only and lets the view keep the aspect ratio, so the height follows.
     * Example: 200x100 at fitWidth 50 gives 50x25. The snapshot fill is transparent so alpha
     * survives. As a Node snapshot, this must run on the FX thread.
     */
    public static final Image resizeFX(final Image baseImage, final int fitWidth) {
        ImageView view = new ImageView(baseImage);
        view.setFitWidth(fitWidth);
        view.setPreserveRatio(true);
        SnapshotParameters params = new SnapshotParameters();
        params.setFill(Color.TRANSPARENT);
        return view.snapshot(params, null);
    }

    /**
     * Used only while filling the key table at class load; any key code without a case maps to -1.
     */
    private static final int calculateAWTKeyCode(final KeyCode base) {
        switch (base) {
            case ENTER:
                return 10;
            case BACK_SPACE:
                return 8;
            case TAB:
                return 9;
            case SHIFT:
                return 16;
            case CONTROL:
                return 17;
            case ALT:
                return 18;
            case ESCAPE:
                return 27;
            case SPACE:
                return 32;
            case PAGE_UP:
                return 33;
            case PAGE_DOWN:
                return 34;
            case LEFT:
                return 37;
            case UP:
                return 38;
            case RIGHT:
                return 39;
            case DOWN:
                return 40;
            case COMMA:
                return 44;
            case MINUS:
                return 45;
            case PERIOD:
                return 46;
            case SLASH:
                return 47;
            case DIGIT0:
                return 48;
            case DIGIT1:
                return 49;
            case DIGIT2:
                return 50;
            case DIGIT3:
                return 51;
            case DIGIT4:
                return 52;
            case DIGIT5:
                return 53;
            case DIGIT6:
                return 54;
            case DIGIT7:
                return 55;
            case DIGIT8:
                return 56;
            case DIGIT9:
                return 57;
            case SEMICOLON:
                return 59;
            case EQUALS:
                return 61;
            case A:
                return 65;
            case B:
                return 66;
            case C:
                return 67;
            case D:
                return 68;
            case E:
                return 69;
            case F:
                return 70;
            case G:
                return 71;
            case H:
                return 72;
            case I:
                return 73;
            case J:
                return 74;
            case K:
                return 75;
            case L:
                return 76;
            case M:
                return 77;
            case N:
                return 78;
            case O:
                return 79;
            case P:
                return 80;
            case Q:
                return 81;
            case R:
                return 82;
            case S:
                return 83;
            case T:
                return 84;
            case U:
                return 85;
            case V:
                return 86;
            case W:
                return 87;
            case X:
                return 88;
            case Y:
                return 89;
            case Z:
                return 90;
            case OPEN_BRACKET:
                return 91;
            case BACK_SLASH:
                return 92;
            case CLOSE_BRACKET:
                return 93;
            case NUMPAD0:
                return 96;
            case NUMPAD1:
                return 97;
            case NUMPAD2:
                return 98;
            case NUMPAD3:
                return 99;
            case NUMPAD4:
                return 100;
            case NUMPAD5:
                return 101;
            case NUMPAD6:
                return 102;
            case NUMPAD7:
                return 103;
            case NUMPAD8:
                return 104;
            case NUMPAD9:
                return 105;
            case DELETE:
                return 127;
            case F1:
                return 112;
            case F2:
                return 113;
            case F3:
                return 114;
            case F4:
                return 115;
            case F5:
                return 116;
            case F6:
                return 117;
            case F7:
                return 118;
            case F8:
                return 119;
            case F9:
                return 120;
            case F10:
                return 121;
            case F11:
                return 122;
            case F12:
                return 123;
            case F13:
                return 0xF000;
            case F14:
                return 0xF001;
            case F15:
                return 0xF002;
            case F16:
                return 0xF003;
            case F17:
                return 0xF004;
            case F18:
                return 0xF005;
            case F19:
                return 0xF006;
            case F20:
                return 0xF007;
            case F21:
                return 0xF008;
            case F22:
                return 0xF009;
            case F23:
                return 0xF00A;
            case F24:
                return 0xF00B;
            case META:
                return 157;
            case BACK_QUOTE:
                return 192;
            case KP_UP:
                return 224;
            case KP_DOWN:
                return 225;
            case KP_LEFT:
                return 226;
            case KP_RIGHT:
                return 227;
            case DEAD_TILDE:
                return 0x83;
            case AMPERSAND:
                return 0x96;
            case ASTERISK:
                return 0x97;
            case BRACELEFT:
                return 0xA1;
            case BRACERIGHT:
                return 0xA2;
            case COLON:
                return 0x201;
            case LEFT_PARENTHESIS:
                return 0x207;
            case PLUS:
                return 0x209;
            case RIGHT_PARENTHESIS:
                return 0x20A;
            case WINDOWS:
                return 0x20C;
            default:
                return -1;
        }
    }

    /**
     * Maps a 0..1 channel to 0..255 with rounding rather than truncation. Example: 0.5 gives 127.5
     * + 0.5 = 128, and 1.0 gives 255.
     */
    public static final int convertColorDimension(final double v) {
        return (int) ((v * 255) + 0.5);
    }

    /**
     * Builds a row-major checkerboard. The square side is 2 to the power backgroundShift, and
     * squares are shifted 2 pixels by the +2, with rows choosing which colour starts. Example:
     * with shift 2, columns 0-1 get one colour, 2-5 the other and 6-7 the first again, so an
     * 8-wide tile repeats into whole 4-pixel squares. The array is filled backwards from the last
     * pixel, which ends at index 0.
     */
    public static final int[] rebuildBackgroundImage(final int displayWidth, final int displayHeight, final int backgroundShift,
            final int firstColour, final int secondColour) {
        final int[] result = new int[displayWidth * displayHeight];
        int currentPixelIndex = (displayWidth * displayHeight) - 1;
        for (int y = displayHeight - 1; y >= 0; --y) {
            final int startColourIndex = (y + 2 >> backgroundShift) & 1;
            for (int x = displayWidth - 1; x >= 0; --x) {
                // Shift binds looser than +, so this is ((x + 2) >> backgroundShift), then +
                // startColourIndex, then & 1; the parity decides between the two colours.
                final int colourIndex = (x + 2 >> backgroundShift) + startColourIndex & 1;
                result[currentPixelIndex--] = colourIndex == 0 ? firstColour : secondColour;
            }
        }
        return result;
    }

    /**
     * Default checkerboard with 4-pixel squares, shift 2, in the two grey defaults.
     */
    public static final ImagePattern createBackgroundImagePattern() {
        return createBackgroundImagePattern(2, BACKGROUND_COLOUR_ONE, BACKGROUND_COLOUR_TWO);
    }

    /**
     * Produces a tile of two squares by two squares. The pattern uses absolute size paintWidth x
     * paintHeight rather than proportional mode, so it repeats every 2 * tileSize pixels in the
     * filled shape's coordinates instead of stretching.
     */
    public static final ImagePattern createBackgroundImagePattern(final int tileShift, final int firstColour, final int secondColour) {
        final int tileSize = 1 << tileShift;
        final int paintWidth = 2 * tileSize;
        final int paintHeight = 2 * tileSize;
        final WritableImage backgroundImage = new WritableImage(paintWidth, paintHeight);
        backgroundImage.getPixelWriter().setPixels(0, 0, paintWidth, paintHeight, FX_FORMAT, rebuildBackgroundImage(paintWidth, paintHeight,
                tileShift, firstColour, secondColour), 0, paintWidth);
        return new ImagePattern(backgroundImage, 0, 0, paintWidth, paintHeight, false);
    }

    /**
     * Every pixel gets the same packed ARGB value; width and height must be positive for the
     * WritableImage.
     */
    public static final WritableImage createSimpleRectangleImage(int colourARGB, int width, int height) {
        final WritableImage result = new WritableImage(width, height);
        final int[] data = new int[width * height];
        for (int i = data.length - 1; i >= 0; --i) {
            data[i] = colourARGB;
        }
        result.getPixelWriter().setPixels(0, 0, width, height, FX_FORMAT, data, 0, width);
        return result;
    }

    /**
     * Packs alpha into the top byte, then red, green, blue, each rounded by convertColorDimension.
     * Example: opaque red gives 0xFFFF0000.
     */
    public static final int toARGB(final Color c) {
        return (convertColorDimension(c.getOpacity()) << 24) | (convertColorDimension(c.getRed()) << 16)
                | (convertColorDimension(c.getGreen()) << 8) | convertColorDimension(c.getBlue());
    }

    /**
     * Near-opaque colours become #rrggbb; others become rgba with 0..255 integer channels and
     * opacity as a 0..1 double, a form decodePaintString reads back. Channels are truncated here
     * rather than rounded, so 0.5 becomes 127 where toARGB gives 128.
     */
    public static final String createWebString(final Color c) {
        final double alpha = c.getOpacity();
        if (alpha >= 0.9999) {
            // opaque, can do RGB
            return "#" + StringUtils.toHEXString8((int) (c.getRed() * 255)) + StringUtils.toHEXString8((int) (c.getGreen() * 255))
                    + StringUtils.toHEXString8((int) (c.getBlue() * 255));
        } else {
            return "rgba(" + (int) (c.getRed() * 255) + ',' + (int) (c.getGreen() * 255) + ',' + (int) (c.getBlue() * 255) + ',' + c.getOpacity() + ')';
        }
    }

    /**
     * null becomes "none", which decodePaintString maps back to null. Paints that are not a Color
     * use their own toString form.
     */
    public static final String createWebStringFromPaint(final Paint c) {
        if (c == null) {
            return "none";
        } else if (c instanceof Color) {
            return createWebString((Color) c);
        } else {
            return c.toString();
        }
    }

    /**
     * Sums all lengths, then copies the sets from the last backwards into a single array, so the
     * input order is kept. Example: [a] and [b,c] give [a,b,c]. An empty argument list gives an
     * empty array.
     */
    public static final Node[] concatNodeSets(final Node[]... nodeSets) {
        int totalSize = 0;
        for (int i = nodeSets.length - 1; i >= 0; --i) {
            totalSize += nodeSets[i].length;
        }
        final Node[] result = new Node[totalSize];
        int lastIndex = totalSize;
        for (int i = nodeSets.length - 1; i >= 0; --i) {
            final int setSize = nodeSets[i].length;
            lastIndex -= setSize;
            System.arraycopy(nodeSets[i], 0, result, lastIndex, setSize);
            totalSize += nodeSets[i].length;
        }
        assert (lastIndex == 0);
        return result;
    }

    /**
     * Opaque form of the four-argument packer.
     */
    public static final int toARGB(final int red, final int green, final int blue) {
        return toARGB(red, green, blue, 255);
    }

    /**
     * No masking is applied, so each component must already be in 0..255 or it spills into the
     * neighbouring byte.
     */
    public static final int toARGB(final int red, final int green, final int blue, final int alpha) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    public static final Color convertFromARGB(final int v) {
        // Each channel is masked after the shift, so the sign extension from a set top bit does no
        // harm. Example: 0x80FF0000 gives red with alpha 128/255.
        return Color.rgb((v >> 16) & 0xFF, (v >> 8) & 0xFF, v & 0xFF, ((v >> 24) & 0xFF) / (double) 255);
    }

    /**
     * Array form of the single-value converter, returning a new array of the same length.
     */
    public static final Color[] convertFromARGB(final int[] argbValues) {
        final Color[] result = new Color[argbValues.length];
        for (int i = 0; i < result.length; ++i) {
            final int v = argbValues[i];
            result[i] = Color.rgb((v >> 16) & 0xFF, (v >> 8) & 0xFF, v & 0xFF, ((v >> 24) & 0xFF) / (double) 255);
        }
        return result;
    }

    /**
     * The top byte is ignored and every colour is fully opaque.
     */
    public static final Color[] convertFromRGB(final int[] rgbValues) {
        final Color[] result = new Color[rgbValues.length];
        for (int i = 0; i < result.length; ++i) {
            final int v = rgbValues[i];
            result[i] = Color.rgb((v >> 16) & 0xFF, (v >> 8) & 0xFF, v & 0xFF, 1);
        }
        return result;
    }

    /**
     * Reads only the second byte of each two-byte channel pair at index and index + 1. Signed
     * bytes -128..-1 map back to 128..255, so byte -1 gives 255.
     */
    private static final int getColorValue(final byte[] bytes, final int index) {
        int v = (int) bytes[index + 1];
        if (v < 0) {
            v += 256;
        }
        return v;
    }

    /**
     * Reuses a format already registered for the MIME type, because constructing a DataFormat
     * whose identifier already exists throws IllegalArgumentException.
     */
    public static final DataFormat getDataFormat(final String mimeType) {
        DataFormat current = DataFormat.lookupMimeType(mimeType);
        if (current == null) {
            current = new DataFormat(mimeType);
        }
        return current;
    }

    /**
     * Unreadable text falls back to red.
     */
    public static final Paint decodePaintString(final String s) {
        return decodePaintString(s, Color.RED);
    }

    /**
     * Tries three readings in order: the literal "none" meaning no paint, so null; rgb(r,g,b) or
     * rgba(r,g,b,a) with 0..255 channels and 0..1 alpha, each clamped; then the FX web colour
     * parser and Paint.valueOf. Example: rgb(300,0,0) clamps to pure red. A numeric parse failure
     * drops through to the later parsers, and defaultPaint comes back only when every reading
     * fails. s must not be null.
     */
    public static final Paint decodePaintString(final String s, final Paint defaultPaint) {
        if (s.equals("none")) {
            return null;
        } else if (s.startsWith("rgb")) {
            final String[] functionDecode = StringUtils.decodeFunctionCall(s);
            final String functionName = functionDecode[0].toLowerCase();
            try {
                if (functionName.equals("rgb") && (functionDecode.length == 4)) {
                    final double red = Double.parseDouble(functionDecode[1]);
                    final double green = Double.parseDouble(functionDecode[2]);
                    final double blue = Double.parseDouble(functionDecode[3]);
                    return new Color(SUtils.getBounded(red / 255, 0, 1), SUtils.getBounded(green / 255, 0, 1), SUtils.getBounded(blue / 255, 0, 1), 1);
                } else if (functionName.equals("rgba") && (functionDecode.length == 5)) {
                    final double red = Double.parseDouble(functionDecode[1]);
                    final double green = Double.parseDouble(functionDecode[2]);
                    final double blue = Double.parseDouble(functionDecode[3]);
                    final double alpha = Double.parseDouble(functionDecode[4]);
                    return new Color(SUtils.getBounded(red / 255, 0, 1), SUtils.getBounded(green / 255, 0, 1), SUtils.getBounded(blue / 255, 0, 1), SUtils.getBounded(alpha, 0, 1));
                }
            } catch (NumberFormatException e) {
                // just fall through
            }
        }
        try {
            return Color.web(s);
        } catch (final IllegalArgumentException e) {
            try {
                return Paint.valueOf(s);
            } catch (final IllegalArgumentException e2) {
                return defaultPaint;
            }
        }
    }

    /**
     * Same reading order as decodePaintString, but the last parser is Color.valueOf, so the result
     * is always a Color, null for "none", or defaultPaint.
     */
    public static final Color decodeColorString(final String s, final Color defaultPaint) {
        if (s.equals("none")) {
            return null;
        } else if (s.startsWith("rgb")) {
            final String[] functionDecode = StringUtils.decodeFunctionCall(s);
            final String functionName = functionDecode[0].toLowerCase();
            try {
                if (functionName.equals("rgb") && (functionDecode.length == 4)) {
                    final double red = Double.parseDouble(functionDecode[1]);
                    final double green = Double.parseDouble(functionDecode[2]);
                    final double blue = Double.parseDouble(functionDecode[3]);
                    return new Color(SUtils.getBounded(red / 255, 0, 1), SUtils.getBounded(green / 255, 0, 1), SUtils.getBounded(blue / 255, 0, 1), 1);
                } else if (functionName.equals("rgba") && (functionDecode.length == 5)) {
                    final double red = Double.parseDouble(functionDecode[1]);
                    final double green = Double.parseDouble(functionDecode[2]);
                    final double blue = Double.parseDouble(functionDecode[3]);
                    final double alpha = Double.parseDouble(functionDecode[4]);
                    return new Color(SUtils.getBounded(red / 255, 0, 1), SUtils.getBounded(green / 255, 0, 1), SUtils.getBounded(blue / 255, 0, 1), SUtils.getBounded(alpha, 0, 1));
                }
            } catch (NumberFormatException e) {
                // just fall through
            }
        }
        try {
            return Color.web(s);
        } catch (final IllegalArgumentException e) {
            try {
                return Color.valueOf(s);
            } catch (final IllegalArgumentException e2) {
                return defaultPaint;
            }
        }
    }

    //--------------------------------------------------------------------------
    // COLOR FROM ONION FX
    public static final Paint getPaintFromBoardQuiet(final Dragboard db) {
        // The custom colour type takes precedence. If it is present but does not hold a ByteBuffer
        // of at least 8 bytes, the result is null and any string content is not tried. Otherwise
        // text is trimmed and decoded with a null default, so unreadable text also gives null
        // rather than an exception.
        final Set<DataFormat> cts = db.getContentTypes();
        final DataFormat xColour = OnionFXConstants.X_COLOR_MIME_TYPE;
        if (cts.contains(xColour)) {
            // colour data, grab from the declared mime type
            final Object color = db.getContent(xColour);
            if (color instanceof ByteBuffer) {
                final ByteBuffer bb = (ByteBuffer) color;
                // Copies up to the buffer's limit from its current position, so the buffer is
                // expected to start at position 0.
                final byte[] bytes = new byte[bb.limit()];
                bb.get(bytes);
                if (bytes.length >= 8) {
                    // 0,1 : r
                    // 2,3 : g
                    // 4,5 : b
                    // 6,7 : a
                    final int red = getColorValue(bytes, 0);
                    final int green = getColorValue(bytes, 2);
                    final int blue = getColorValue(bytes, 4);
                    final double alpha = (double) getColorValue(bytes, 6);
                    return Color.rgb(red, green, blue, alpha / 255);
                }
            }
        } else if (db.hasString()) {
            final String html = db.getString().trim();
            return decodePaintString(html, null);
        }
        return null;
    }

    /**
     * Colour-only twin of getPaintFromBoardQuiet: same precedence and byte layout, but text goes
     * through decodeColorString, so a non-colour paint string yields null.
     */
    public static final Color getColorFromBoardQuiet(final Dragboard db) {
        final Set<DataFormat> cts = db.getContentTypes();
        final DataFormat xColour = OnionFXConstants.X_COLOR_MIME_TYPE;
        if (cts.contains(xColour)) {
            // colour data, grab from the declared mime type
            final Object color = db.getContent(xColour);
            if (color instanceof ByteBuffer) {
                final ByteBuffer bb = (ByteBuffer) color;
                final byte[] bytes = new byte[bb.limit()];
                bb.get(bytes);
                if (bytes.length >= 8) {
                    // 0,1 : r
                    // 2,3 : g
                    // 4,5 : b
                    // 6,7 : a
                    final int red = getColorValue(bytes, 0);
                    final int green = getColorValue(bytes, 2);
                    final int blue = getColorValue(bytes, 4);
                    final double alpha = (double) getColorValue(bytes, 6);
                    return Color.rgb(red, green, blue, alpha / 255);
                }
            }
        } else if (db.hasString()) {
            final String html = db.getString().trim();
            return decodeColorString(html, null);
        }
        return null;
    }

    //--------------------------------------------------------------------------
    // TRANSFORM
    public static final double[] getRotated90Right(final double[] points) {
        // Maps each x,y pair to -y,x, a quarter turn that is clockwise in y-down screen space.
        // Example: (1,0) becomes (0,1). A trailing odd element is not copied and stays 0 in the
        // new array.
        final int pointCount = points.length / 2;
        final double[] result = new double[points.length];
        for (int i = 0; i < pointCount; ++i) {
            final double x = points[i * 2];
            final double y = points[i * 2 + 1];
            result[i * 2] = -y;
            result[i * 2 + 1] = x;
        }
        return result;
    }

    /**
     * Modifies the array in place; a trailing odd element is left untouched.
     */
    public static final void translatePoints(final double[] points, final double deltaX, final double deltaY) {
        final int pointCount = points.length / 2;
        for (int i = 0; i < pointCount; ++i) {
            points[i * 2] += deltaX;
            points[i * 2 + 1] += deltaY;
        }
    }

    /**
     * x part of rotating the vector (vectorX, vectorY), measured from the pivot, by the angle
     * whose sine and cosine are passed, then returning to absolute coordinates. Taking sin and cos
     * as arguments lets addBounds compute them once for four corners.
     */
    public static final double getRotatedX(final double pivotX, final double vectorX, final double vectorY, final double sinAngle, final double cosAngle) {
        final double rotVectorX = cosAngle * vectorX - sinAngle * vectorY;
        return rotVectorX + pivotX;
    }

    /**
     * y part of the same rotation. Example: at 90 degrees, sin 1 and cos 0, the vector (1,0) gives
     * y offset 1.
     */
    public static final double getRotatedY(final double pivotY, final double vectorX, final double vectorY, final double sinAngle, final double cosAngle) {
        final double rotVectorY = sinAngle * vectorX + cosAngle * vectorY;
        return rotVectorY + pivotY;
    }

    /**
     * Unpacks the point and vector values and defers to the all-double overload.
     */
    public static final <Type> void addBounds(
            final OPoint<Type> topLeft, final OVector<Type> size, final OPoint<Type> pivot, final double rotationAngleInRadians,
            final OBounded target) {
        addBounds(topLeft.getX(), topLeft.getY(), size.getDX(), size.getDY(), pivot.getX(), pivot.getY(), rotationAngleInRadians, target);
    }

    public static final <Type> void addBounds(
            final OPoint<Type> topLeft, final OVector<Type> size, final OPoint<Type> pivot, final double rotationAngleInRadians,
            final OQuad<Type> rotatedStore, final OBounded target) {
        rotatedStore.copyRectFrom(topLeft, size).rotateAround(pivot, rotationAngleInRadians).notifySpan(target);
    }

    /**
     * Grows target to contain the axis-aligned box of the rectangle rotated about the pivot.
     * Example: 0,0,10,10 about 0,0 at 90 degrees puts the corners at (0,0), (0,10), (-10,10) and
     * (-10,0), so x spans -10..0 and y spans 0..10. Only the target's ensureSpanInBounds call is
     * made, with min and max in that order.
     */
    public static final void addBounds(
            final double leftX, final double topY, final double width, final double height, final double pivotX, final double pivotY, final double rotationAngleInRadians,
            final OBounded target) {
        final double sinAngle = Math.sin(rotationAngleInRadians);
        final double cosAngle = Math.cos(rotationAngleInRadians);
        final double rightX = leftX + width;
        final double bottomY = topY + height;
        final double rotAX = getRotatedX(pivotX, leftX - pivotX, topY - pivotY, sinAngle, cosAngle);
        final double rotAY = getRotatedY(pivotY, leftX - pivotX, topY - pivotY, sinAngle, cosAngle);

        final double rotBX = getRotatedX(pivotX, rightX - pivotX, topY - pivotY, sinAngle, cosAngle);
        final double rotBY = getRotatedY(pivotY, rightX - pivotX, topY - pivotY, sinAngle, cosAngle);

        final double rotCX = getRotatedX(pivotX, rightX - pivotX, bottomY - pivotY, sinAngle, cosAngle);
        final double rotCY = getRotatedY(pivotY, rightX - pivotX, bottomY - pivotY, sinAngle, cosAngle);

        final double rotDX = getRotatedX(pivotX, leftX - pivotX, bottomY - pivotY, sinAngle, cosAngle);
        final double rotDY = getRotatedY(pivotY, leftX - pivotX, bottomY - pivotY, sinAngle, cosAngle);

        // calculate
        double minX = rotAX;
        double maxX = rotAX;
        double minY = rotAY;
        double maxY = rotAY;

        if (rotBX < minX) {
            minX = rotBX;
        } else if (rotBX > maxX) {
            maxX = rotBX;
        }

        if (rotCX < minX) {
            minX = rotCX;
        } else if (rotCX > maxX) {
            maxX = rotCX;
        }

        if (rotDX < minX) {
            minX = rotDX;
        } else if (rotDX > maxX) {
            maxX = rotDX;
        }

        if (rotBY < minY) {
            minY = rotBY;
        } else if (rotBY > maxY) {
            maxY = rotBY;
        }

        if (rotCY < minY) {
            minY = rotCY;
        } else if (rotCY > maxY) {
            maxY = rotCY;
        }

        if (rotDY < minY) {
            minY = rotDY;
        } else if (rotDY > maxY) {
            maxY = rotDY;
        }

        target.ensureSpanInBounds(minX, maxX, minY, maxY);
    }

    // DECORATIONS
    public static final boolean decodeDecorationFromDragboard(final Dragboard db, final DecorationTarget target) {
        // With the decoration type present, the effect and its extras (primary, secondary, stroke
        // width) are decoded from the board's plain-string content. With only a string, it is read
        // as a paint. The result is true whenever a string was there, even if no paint could be
        // read and the target was not called. false means the board had neither.
        if (db.hasContent(OnionFXConstants.DECORATION_MIME_TYPE)) {
            // has decoration info as plain text
            final String text = db.getString();
            final FXEffectEncoder.SimpleDecodeExtraTarget extras = new FXEffectEncoder.SimpleDecodeExtraTarget();
            final Effect effect = FXEffectEncoder.decode(text, extras);
            final FXStyle style = new FXStyle(extras.getPrimary(), extras.getSecondary(), extras.getStrokeWidth(), effect);
            target.setDecoration(style);
            return true;
        } else if (db.hasString()) {
            // has a paint, just use that
            final Paint p = getPaintFromBoardQuiet(db);
            if (p != null) {
                final FXStyle style = new FXStyle(p, null, 1);
                target.setDecoration(style);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Euclidean distance. Example: (0,0) to (3,4) gives 5.
     */
    public static double getDistance(final double pointAX, final double pointAY, final double pointBX, final double pointBY) {
        final double deltaX = pointBX - pointAX;
        final double deltaY = pointBY - pointAY;
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    /**
     * Dispatches to the horizontal or vertical walk; the walk's found flag is not passed back.
     */
    public static final void notifyInOrientationSpaceFX(final boolean isHorizontal, final Node base, final boolean stopOnFirst) {
        if (isHorizontal) {
            notifyInHorizontalSpaceFX(base, stopOnFirst);
        } else {
            notifyInVerticalSpaceFX(base, stopOnFirst);
        }
    }

    /**
     * Walks up from parent, not from the child itself, to the nearest FXOrientGivingParent and
     * asks it to update child. Returns false when the root is passed without finding one. The
     * depth of the recursion equals the number of ancestors walked.
     */
    public static final boolean getParentOrientUpdateFX(final Node parent, final FXOrientDependentNode child) {
        if (parent == null) {
            return false;
        } else if (parent instanceof FXOrientGivingParent) {
            final FXOrientGivingParent gParent = (FXOrientGivingParent) parent;
            gParent.requestUpdate(child);
            return true;
        } else {
            final Parent grandParent = parent.getParent();
            return getParentOrientUpdateFX(grandParent, child);
        }
    }

    /**
     * Depth-first, pre-order walk that marks orientation-dependent nodes as horizontal. With
     * stopOnFirst, it stops at the first such node, skips that node's children and returns true.
     * Without it, the whole subtree is visited and the result is always false, because true can
     * only come from the stopOnFirst branch.
     */
    public static final boolean notifyInHorizontalSpaceFX(final Node base, final boolean stopOnFirst) {
        if (base instanceof FXOrientDependentNode) {
            ((FXOrientDependentNode) base).setIsDirectedHorizontalFX();
            if (stopOnFirst) {
                return true;
            }
        }
        if (base instanceof Parent) {
            // recurse!
            final Parent p = (Parent) base;
            for (final Node n : p.getChildrenUnmodifiable()) {
                final boolean found = notifyInHorizontalSpaceFX(n, stopOnFirst);
                if (found) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Vertical counterpart of notifyInHorizontalSpaceFX with the same order, stopping rule and
     * return value.
     */
    public static final boolean notifyInVerticalSpaceFX(final Node base, final boolean stopOnFirst) {
        if (base instanceof FXOrientDependentNode) {
            ((FXOrientDependentNode) base).setIsDirectedVerticalFX();
            if (stopOnFirst) {
                return true;
            }
        }
        if (base instanceof Parent) {
            // recurse!
            final Parent p = (Parent) base;
            for (final Node n : p.getChildrenUnmodifiable()) {
                final boolean found = notifyInVerticalSpaceFX(n, stopOnFirst);
                if (found) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Dashed stroke of the given width on all four sides, with square corners.
     */
    public static Border createDebugBorder(final int lineWidth, final Color colour) {
        return new Border(new BorderStroke(colour, BorderStrokeStyle.DASHED, CornerRadii.EMPTY, new BorderWidths(lineWidth)));
    }

    /**
     * Walks up from base towards the root. At each node, an active operator supplied through
     * FXEditOperatorSource wins. Next comes the node itself, if it is an active operator. The
     * result is null at the root, and inactive operators are passed over.
     */
    public static FXEditOperator getEditOperatorOrNullFX(final Node base) {
        if (base == null) {
            return null;
        }
        if (base instanceof FXEditOperatorSource) {
            final FXEditOperator operator = ((FXEditOperatorSource) base).getEditOperatorOrNull();
            if ((operator != null) && operator.isActiveEdit()) {
                return operator;
            }
        }
        if ((base instanceof FXEditOperator) && ((FXEditOperator) base).isActiveEdit()) {
            return (FXEditOperator) base;
        }
        return getEditOperatorOrNullFX(base.getParent());
    }

    //----------------------
    // Clipboard
    //----------------------
    public static final void copyToClipboardFX(final FXClipboardContentCreator creator) {
        // The creator fills the content first, then the whole system clipboard content is
        // replaced, so earlier formats are dropped. Like any system clipboard access in JavaFX,
        // this must run on the FX thread.
        final ClipboardContent content = new ClipboardContent();
        creator.addClipboardContentsFX(content);
        Clipboard.getSystemClipboard().setContent(content);
    }

    public static final void copyTextToClipboardFX(final String clipboardText) {
        // Replaces all clipboard content with the single plain-text entry.
        final ClipboardContent content = new ClipboardContent();
        content.putString(clipboardText);
        Clipboard.getSystemClipboard().setContent(content);
    }

    /**
     * Carries one piece of work to the FX thread for blockingFXRun and wakes the waiting caller
     * when it finishes.
     */
    private static final class Runner implements Runnable {

        /**
         * Lock created and held by blockingFXRun; the waiter and this runner coordinate through
         * it.
         */
        private final Object lock_;
        private final Runnable toRun_;
        /**
         * Set only after the work returns normally; read by the calling thread after its wait.
         */
        private boolean codeDone_ = false;

        public Runner(final Object lock, final Runnable toRun) {
            lock_ = lock;
            toRun_ = toRun;
        }

        @Override
        public void run() {
            // The lock is held while the work runs, so the waiter cannot resume until it finishes
            // or throws.
            synchronized (lock_) {
                try {
                    toRun_.run();
                } finally {
                    // The notify sits in finally so a throwing task still wakes the waiter. The
                    // waiter cannot re-acquire the lock until this block exits, by which point
                    // codeDone_ is already set for a normal return.
                    lock_.notifyAll();
                }
                // Skipped when the work throws, so checkDone then reports it as not done.
                codeDone_ = true;
            }
        }

        /**
         * Only logs and prints a stack trace; nothing is thrown, so a timed-out or failed task
         * does not stop the caller.
         */
        public void checkDone() {
            if (!codeDone_) {
                Debug.println("CODE NOT DONE");
                Thread.dumpStack();
            }
        }
    }

    /**
     * One ContextMenu is created per call and reused for every request, shown at the event's
     * screen position. Setting the handler replaces any context-menu handler already on the node.
     * The returned wrapper refers to the same menu, so items added through it appear on the next
     * request.
     */
    public static FXMenu createContextMenu(final Node node) {
        final ContextMenu newMenu = new ContextMenu();
        node.setOnContextMenuRequested(new EventHandler<ContextMenuEvent>() {
            @Override
            public void handle(final ContextMenuEvent e) {
                newMenu.show(node, e.getScreenX(), e.getScreenY());
            }
        });
        return new ContextMenuToFXMenu(newMenu);
    }

    public static Color getSuitableTextColor(final Color background) {
        // Plain mean of the three channels, ignoring opacity; above 0.5 gives black text,
        // otherwise white. Example: mid grey at exactly 0.5 gets white.
        final double average = (background.getRed() + background.getGreen() + background.getBlue()) / 3;
        return average > 0.5 ? Color.BLACK : Color.WHITE;
    }

    /**
     * Receives the style decoded by decodeDecorationFromDragboard; it is called at most once per
     * decode, and not at all when no paint could be read.
     */
    public static interface DecorationTarget {

        public void setDecoration(final FXStyle style);
    }
}
