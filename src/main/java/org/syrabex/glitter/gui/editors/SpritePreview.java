/*
 * Shows a bitmap canvas inside a canvas window, whose world spans the canvas's effective pixel
 * size. On each render, the canvas is asked for zoomed ARGB pixels of the visible region, and a
 * completion callback writes them to the window's graphics context. Every pixel-canvas change
 * schedules a window update on the FX thread; a rebuild first resizes the world. Renders share one
 * pixel buffer and a counter under rebuildLock_, so a callback draws only if no newer render has
 * started since.
 */
package org.syrabex.glitter.gui.editors;

import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.PixelFormat;

import onion.fx.freepane.CanvasWindow;
import onion.fx.freepane.ElementAccessX;
import onion.fx.freepane.FXCanvasWindowDisplaySource;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.listeners.PixelCanvasEventSource;
import org.syrabex.gamecom.listeners.PixelCanvasListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class SpritePreview
{
    private final PixelCanvasListener meAsPixelCanvasListener_;
    private final FXCanvasWindowDisplaySource meAsWindowDisplaySource_;
    private final CanvasWindow canvasWindow_;

    private final BitmapCanvasManagerI canvas_;

    public SpritePreview(ElementAccessX elementTarget, BitmapCanvasManagerI canvas)
    {
        canvas_=canvas;

        // Receives the visible world region, with its top-left corner and size, and the raster
        // size in pixels to fill.
        meAsWindowDisplaySource_=new FXCanvasWindowDisplaySource()
        {
            @Override
            public void renderTo(GraphicsContext g, double worldLocalStartXFromTopLeft,
                         double worldLocalStartYFromTopLeft, double worldVisibleWidth,
                         double worldVisibleHeight, double zoomLevel, int rasterVisibleWidth, int rasterVisibleHeight)
            {
                canvasWindow_.setVisibleFX(true);

                rebuildImageFX(g,zoomLevel,worldLocalStartXFromTopLeft,worldLocalStartYFromTopLeft,worldVisibleWidth,
                        worldVisibleHeight,rasterVisibleWidth,rasterVisibleHeight);

                canvas.setVisibleFX(false);
            }
        };
        canvasWindow_=elementTarget.setAsCanvasWindow(meAsWindowDisplaySource_);

        // The world runs from 0,0 to the canvas's effective width and height, so one world unit is
        // one canvas pixel.
        canvasWindow_.setWorldPosition(0.0,0.0,canvas.getEffectivePixelWidth(),canvas.getEffectivePixelHeight());


        meAsPixelCanvasListener_ = new PixelCanvasListener()
        {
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
                // A rebuilt canvas can change size, so the world is resized before the redraw is
                // requested.
                canvasWindow_.setWorldSize(canvas.getEffectivePixelWidth(),canvas.getEffectivePixelHeight());
                requestUpdate();
                return ListenerOption.IS_KEEP;
            }

        };
        canvas.addPixelCanvasListener(meAsPixelCanvasListener_,true);
    }


    /**
     * The buffer is reused and only grows. For example, a 300 by 200 output needs 60000 ints, and
     * a later 200 by 100 render reuses that same array.
     */
    private int[] overlayPixelStore_=null;
    private int rebuildUpdateCount_=0;
    private final Object rebuildLock_=new Object();
    private final void rebuildImageFX(GraphicsContext g, double zoomLevel,double startX, double startY,
                                      double width, double height, int outputWidth, int outputHeight)
    {
        final int requiredSize=outputWidth*outputHeight;

        synchronized (rebuildLock_)
        {
            if (overlayPixelStore_==null)
                overlayPixelStore_=new int[requiredSize];
            else
            if (overlayPixelStore_.length<requiredSize)
                overlayPixelStore_=new int[requiredSize];

            // Each render gets a new number; its callback compares it with the counter under the
            // same lock.
            rebuildUpdateCount_++;
            final int myUpdateCount=rebuildUpdateCount_;
            final int[] argbData=overlayPixelStore_;

            // The callback writes argbData row by row with a stride of outputWidth, starting at
            // 0,0 of the graphics context.
            canvas_.requestGetZoomedARGB(argbData,startX,startY,width,height,outputWidth,outputHeight,
                    ()->
                    {
                        synchronized(rebuildLock_)
                        {
                            // Only the most recent request may draw; older results are stale
                            if (rebuildUpdateCount_==myUpdateCount)
                                g.getPixelWriter().setPixels(0,0,outputWidth,outputHeight,
                                        javafx.scene.image.PixelFormat.getIntArgbInstance(),
                                        argbData, 0, outputWidth);
                            else
                                Debug.println("dropping zoom overlay update");
                        }
                    },true);
        }

    }

    private final void requestUpdate()
    {
        // The update is posted to the FX thread, since canvas events may arrive on another thread.
        FXUtil.fxRun(canvasWindow_::requestUpdateFX);
    }

    public void setSize(int newWidth, int newHeight)
    {
        synchronized (rebuildLock_)
        {
            // The world is reset under rebuildLock_, so it does not change while a render is
            // setting up its request.
            canvasWindow_.setWorldPosition(0.0, 0.0, newWidth, newHeight);
        }
    }
}
