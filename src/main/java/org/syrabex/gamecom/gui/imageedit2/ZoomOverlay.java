/*
 * Draws a zoomed view of a bitmap canvas into a canvas window and keeps it current. The display
 * source shows the plain canvas at low zoom. At higher zoom it asks the canvas for zoomed ARGB
 * pixels asynchronously and writes them to the window's GraphicsContext when they arrive. A
 * listener registered at construction turns every data, region or rebuild change into an update
 * request on the window. rebuildLock_ guards the shared pixel buffer, the request counter and
 * resizing.
 */
package org.syrabex.gamecom.gui.imageedit2;

import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.PixelFormat;

import onion.fx.freepane.CanvasWindow;
import onion.fx.freepane.ElementAccessX;
import onion.fx.freepane.FXCanvasWindowDisplaySource;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.listeners.PixelCanvasEventSource;
import org.syrabex.gamecom.listeners.PixelCanvasListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class ZoomOverlay {
    
    /**
     * Both objects are kept in fields only to hold references to them; they are not read after
     * construction.
     */
    @SuppressWarnings("unused")
    private final PixelCanvasListener meAsPixelCanvasListener_;
    @SuppressWarnings("unused")
    private final FXCanvasWindowDisplaySource meAsWindowDisplaySource_;


    private final CanvasWindow canvasWindow_;

    private final BitmapCanvasManagerI canvas_;

    public ZoomOverlay(ElementAccessX elementTarget, BitmapCanvasManagerI canvas) {
        canvas_ = canvas;
        meAsWindowDisplaySource_ = new FXCanvasWindowDisplaySource() {
            @Override
            public void renderTo(GraphicsContext g, double worldLocalStartXFromTopLeft,
                    double worldLocalStartYFromTopLeft, double worldVisibleWidth, double worldVisibleHeight,
                final double zoomLevel, final int rasterVisibleWidth, final int rasterVisibleHeight) {
                // at low zoom the plain canvas is shown instead of the overlay
                if (zoomLevel < GameComConstants.MIN_ZOOM_LEVEL_FOR_PIXEL_ZOOM) {
                    canvasWindow_.setVisibleFX(false);
                    canvas.setVisibleFX(true);
                } else {
                    canvasWindow_.setVisibleFX(true);
                    rebuildImageFX(g, zoomLevel,
                            worldLocalStartXFromTopLeft,worldLocalStartYFromTopLeft, worldVisibleWidth,worldVisibleHeight,
                            rasterVisibleWidth, rasterVisibleHeight);
                    canvas.setVisibleFX(false);
                }
            }
        };
        // The window's world area starts at the origin and spans the canvas's effective pixel
        // size.
        canvasWindow_ = elementTarget.setAsCanvasWindow(meAsWindowDisplaySource_);
        canvasWindow_.setWorldPosition(0, 0, canvas.getEffectivePixelWidth(), canvas.getEffectivePixelHeight());

        meAsPixelCanvasListener_ = new PixelCanvasListener() {
            @Override
            public ListenerOption canvasDataChanged(boolean isPreview, PixelCanvasEventSource source) {
                requestUpdate();
                return ListenerOption.IS_KEEP;
            }
            
            @Override
            public ListenerOption canvasRegionChanged(int x, int y, int width, int height, boolean isPreview,
                    PixelCanvasEventSource source) {
                requestUpdate();
                return ListenerOption.IS_KEEP;
            }
            
            @Override
            public ListenerOption canvasRebuilt(int newWidth, int newHeight, PixelCanvasEventSource source) {
                // The world size is taken from the canvas's effective size rather than newWidth
                // and newHeight, then a redraw is requested.
                canvasWindow_.setWorldSize(canvas.getEffectivePixelWidth(),
                        canvas.getEffectivePixelHeight());
                requestUpdate();
                return ListenerOption.IS_KEEP;
            }
        };
        canvas.addPixelCanvasListener(meAsPixelCanvasListener_,true);
    
    }
    
    /**
     * Reusable output buffer that only grows. An 800x600 view needs 480000 ints, and a later
     * 400x300 view reuses that same array.
     */
    private int[] overlayPixelStore_ = null;
    
    /**
     * Incremented by every rebuild request, so a callback can tell whether a newer request has
     * been made since its own.
     */
    private int rebuildUpdateCount_ = 0;
    
    private final Object rebuildLock_ = new Object();
    
    private final void rebuildImageFX(final GraphicsContext g, final double zoomLevel,
            final double startX, final double startY, final double width, final double height,
            final int outputWidth, final int outputHeight) {
        // Number of output pixels, one int per pixel in ARGB form.
        final int requiredSize = outputWidth * outputHeight;
        synchronized(rebuildLock_) {
            if (overlayPixelStore_ == null || overlayPixelStore_.length < requiredSize) {
                overlayPixelStore_ = new int[requiredSize];
            }
            rebuildUpdateCount_++;
            final int myUpdateCount = rebuildUpdateCount_;
            final int[] argbData = overlayPixelStore_;
            
            // only the most recently requested update is drawn; older responses are dropped
            canvas_.requestGetZoomedARGB(argbData, startX, startY,
                        width, height, outputWidth, outputHeight, () -> {
                // The counter is checked under the same lock that increments it. If requests 4 and
                // 5 are outstanding, the reply for 4 sees the counter at 5 and is discarded.
                synchronized(rebuildLock_) {
                    if (rebuildUpdateCount_ == myUpdateCount) {
                        // Writes rows from the buffer's start with a stride of outputWidth. A
                        // larger reused buffer is fine because only outputWidth*outputHeight
                        // entries are read.
                        g.getPixelWriter().setPixels(0, 0, outputWidth, outputHeight, PixelFormat.getIntArgbInstance(),
                            argbData, 0, outputWidth);
                    } else {
                        Debug.println("dropping zoom overlay update");
                    }
                }
            },true);
        }
    }

    /**
     * Every listener callback funnels through here, handing the window's requestUpdateFX to
     * FXUtil.fxRun.
     */
    private final void requestUpdate() {
        FXUtil.fxRun(canvasWindow_::requestUpdateFX);
    }

    /**
     * Resets the world area to the origin with the new size, holding rebuildLock_ so it does not
     * interleave with a rebuild request.
     */
    public void setSize(int newWidth, int newHeight) {
        synchronized(rebuildLock_) {
            canvasWindow_.setWorldPosition(0, 0, newWidth, newHeight);
        }
    }

}
