/*
 * Renders an SVG tree, held as an array of SVGNode children plus a viewBox, into an AWT
 * BufferedImage or into JavaFX image accessors. Every render path runs the same steps. It wraps
 * the surface in a SingleGraphics and creates a root PresentationManager. It sets any scale,
 * resets the transform and translates by the negated viewBox origin, so the viewBox corner lands
 * at the target origin. Then it hands the children to SVGNode.groupRender. The FX paths either
 * paint a canvas right away or return an SVGImageAccess, which keeps the children and repeats
 * those steps on each request.
 */
package org.syrabex.gamecom.svg;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javafx.scene.Node;
import javafx.scene.SnapshotParameters;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;

import onion.fx.freepane.ImageRectView;
import onion.fx.freepane.TwoPointAccess;
import onion.general.OVector;

import org.syrabex.gamecom.general.EffectiveUnits;
import org.syrabex.gamecom.gui.tool.CanvasBuiltImageAccess;
import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.solar.general.Debug;

/**
 * All fields are final; the children array reference is stored as passed and handed to each
 * SVGImageAccess that createSimpleFXImageJIT builds.
 */
public class SVGRoot {
    private final SVGNode[] children_;
    private final double viewBoxX_;
    private final double viewBoxY_;
    private final double viewBoxWidth_;
    private final double viewBoxHeight_;

    public SVGRoot( double viewBoxX, double viewBoxY,
            double viewBoxWidth, double viewBoxHeight,
            SVGNode[] children ) {
        viewBoxX_ = viewBoxX;
        viewBoxY_ = viewBoxY;
        viewBoxWidth_ = viewBoxWidth;
        viewBoxHeight_ = viewBoxHeight;
        children_ = children;
    }

    /**
     * Rounds the viewBox width to the nearest int, half up for non-negative widths: 99.5 gives 100
     * and 99.4 gives 99.
     */
    public int getIntWidth() {
        return (int)( viewBoxWidth_ + 0.5 );
    }

    public int getIntHeight() {
        return (int)( viewBoxHeight_ + 0.5 );
    }

    /**
     * Uses an ARGB image of the rounded viewBox size so unpainted areas stay transparent, and
     * draws at its top-left corner.
     */
    public BufferedImage createSimpleAWT( boolean useScratch2Hacks ) {
        BufferedImage resultImage = new BufferedImage( getIntWidth(),
                getIntHeight(), BufferedImage.TYPE_INT_ARGB );
        return createSimpleAWT( useScratch2Hacks, resultImage, 0, 0 );
    }

    /**
     * Draws into an existing image so several drawings can share one sheet. The translation maps
     * viewBox point (viewBoxX, viewBoxY) to (targetX, targetY): viewBoxX 10 with targetX 5 gives a
     * shift of -5. No scale is set, so one viewBox unit is one pixel. The same target is returned.
     */
    public BufferedImage createSimpleAWT( boolean useScratch2Hacks,
            BufferedImage target, int targetX, int targetY ) {
        AWTSingleGraphics g = new AWTSingleGraphics(
                (Graphics2D)target.getGraphics() );
        PresentationManager presentation
                = PresentationManager.createRoot( g, useScratch2Hacks );
        presentation.resetTransform();
        g.translate( -viewBoxX_ + targetX, -viewBoxY_ + targetY );
        SVGNode.groupRender( children_, g, presentation );
        return target;
    }

    /**
     * Target size is the viewBox size times scale: scale 2 on a 100 by 50 viewBox asks for 200 by
     * 100.
     */
    public FXImageAccess createSimpleFXImage( double scale,
            int pixelResolution, boolean useScratch2Hacks,
            boolean createJITAccess ) {
        return createSimpleFXImage( useScratch2Hacks,
                viewBoxWidth_ * scale, viewBoxHeight_ * scale,
                pixelResolution, createJITAccess );
    }

    public FXImageAccess createSimpleFXImageFitWidth( boolean useScratch2Hacks,
            double newWidth, int pixelResolution, boolean createJITAccess ) {
        // Keeps the aspect ratio: a 200 by 100 viewBox fitted to width 50 gives scale 0.25 and
        // height 25.
        double scale = newWidth / viewBoxWidth_;
        double newHeight = viewBoxHeight_ * scale;
        return createSimpleFXImage( useScratch2Hacks,
                newWidth, newHeight, pixelResolution, createJITAccess );
    }

    public FXImageAccess createSimpleFXImageFitBounds(
            boolean useScratch2Hacks, double maxWidth, double maxHeight,
            int pixelResolution, boolean createJITAccess ) {
        // Fits the width first and falls back to fitting the height when the width fit is too
        // tall. For a 200 by 100 viewBox, bounds of 100 by 100 give 100 by 50. Bounds of 300 by
        // 100 first give height 150, which is over 100, so scale becomes 1 and the result is 200
        // by 100.
        double scale = maxWidth / viewBoxWidth_;
        double newHeight = viewBoxHeight_ * scale;
        double newWidth;
        if( newHeight > maxHeight ) {
            scale = maxHeight / viewBoxHeight_;
            newHeight = maxHeight;
            newWidth = viewBoxWidth_ * scale;
        } else {
            newWidth = maxWidth;
        }
        return createSimpleFXImage( useScratch2Hacks,
                newWidth, newHeight, pixelResolution, createJITAccess );
    }

    public FXImageAccess createSimpleFXImage(
            boolean useScratch2Hacks, double targetWidth, double targetHeight,
            int pixelResolution, boolean createJIT ) {
        // The JIT path drops pixelResolution; its accessor reports a resolution of 1.
        if( createJIT ) {
            return createSimpleFXImageJIT(useScratch2Hacks, targetWidth, targetHeight);
        }
        // Canvas pixels are the target size times pixelResolution, and the scale maps viewBox
        // units onto them: viewBox width 200, target width 100 and resolution 2 give a 200-pixel
        // canvas and scaleX 1.
        double scaleX = targetWidth * pixelResolution / viewBoxWidth_;
        double scaleY = targetHeight * pixelResolution/ viewBoxHeight_;
        Canvas c = new Canvas(
                targetWidth * pixelResolution, targetHeight * pixelResolution);
        GraphicsContext g = c.getGraphicsContext2D();
        FXSingleGraphics sg = new FXSingleGraphics( g );
        PresentationManager presentation
                = PresentationManager.createRoot( g, useScratch2Hacks );
        // The scale is set before resetTransform and the viewBox translation comes after it, the
        // same order every render path here uses.
        presentation.setScale(scaleX, scaleY);
        presentation.resetTransform();
        sg.translate( -viewBoxX_, -viewBoxY_ );
        SVGNode.groupRender( children_, sg, presentation );
        // A transparent fill is passed on so a snapshot of the canvas keeps unpainted areas
        // transparent instead of JavaFX's default white.
        SnapshotParameters sp = new SnapshotParameters();
        sp.setFill( Color.TRANSPARENT );
        return new CanvasBuiltImageAccess( c, pixelResolution, sp );
    }

    public FXImageAccess createSimpleFXImageJIT(
        boolean useScratch2Hacks, double targetWidth, double targetHeight) {
        // Maps viewBox units straight to target units with no pixel multiplier; the negated
        // viewBox origin is stored so each later render repeats the same offset.
        double scaleX = targetWidth / viewBoxWidth_;
        double scaleY = targetHeight / viewBoxHeight_;
        return new SVGImageAccess( children_, targetWidth, targetHeight,
                scaleX, scaleY, useScratch2Hacks, -viewBoxX_, -viewBoxY_);
    }

    /**
     * Deferred renderer that keeps the children, target size, scale and base translation. It
     * re-runs the whole render each time drawTo, getImageDirectFX, createImageNodeFX or
     * setImageOnFXDirectCanvas is called, because no rendered result is stored between calls.
     */
    public static final class SVGImageAccess implements FXImageAccess {
        private final SVGNode[] children_;
        private final double height_;
        private final double width_;
        private final double scaleY_;
        private final double scaleX_;
        private final double baseTranslateY_;
        private final double baseTranslateX_;
        private final boolean useScratch2Hacks_;

        public SVGImageAccess(SVGNode[] children, double width, double height,
                              double scaleX, double scaleY,
                              boolean useScratch2Hacks,
                              double baseTranslateX, double baseTranslateY) {
            children_ = children;
            width_ = width;
            height_ = height;
            scaleX_ = scaleX;
            scaleY_ = scaleY;
            useScratch2Hacks_ = useScratch2Hacks;
            baseTranslateX_ = baseTranslateX;
            baseTranslateY_ = baseTranslateY;
        }

        /**
         * Paints into a context the caller supplies, without creating a canvas or snapshot of its
         * own.
         */
        public void drawTo( GraphicsContext g ) {
            double scaleX = scaleX_;
            double scaleY = scaleY_;
            FXSingleGraphics sg = new FXSingleGraphics( g );
            PresentationManager presentation
                = PresentationManager.createRoot( g, useScratch2Hacks_ );
            presentation.setScale(scaleX, scaleY);
            presentation.resetTransform();
            sg.translate(baseTranslateX_, baseTranslateY_);
            SVGNode.groupRender( children_, sg, presentation );
        }

        @Override
        public Image getImageDirectFX() {
            double scaleX = scaleX_;
            double scaleY = scaleY_;

            Canvas c = new Canvas(width_, height_);
            GraphicsContext g = c.getGraphicsContext2D();
            FXSingleGraphics sg = new FXSingleGraphics( g );
            PresentationManager presentation
                = PresentationManager.createRoot( g, useScratch2Hacks_ );
            presentation.setScale(scaleX, scaleY);
            presentation.resetTransform();
            sg.translate(baseTranslateX_, baseTranslateY_);
            SVGNode.groupRender( children_, sg, presentation );
            SnapshotParameters sp = new SnapshotParameters();
            sp.setFill( Color.TRANSPARENT );
            // A null image argument makes JavaFX allocate a new WritableImage; snapshot must run
            // on the JavaFX application thread.
            return c.snapshot( sp, null );
        }

        @Override
        public int getEffectiveWidth() {
            // Truncates instead of rounding, unlike SVGRoot.getIntWidth: a width of 99.9 reports
            // 99.
            return (int)width_;
        }

        @Override
        public int getEffectiveHeight() {
            return (int)height_;
        }

        @Override
        public void drawOnAWTInFX( Graphics2D g, int x, int y ) {
            throw Debug.finishMeMarker();
        }

        @Override
        public int getPixelResolution() {
            // Canvases here are sized at width by height with no extra pixel density, so one
            // effective unit is one pixel.
            return 1;
        }

        @Override
        public void setImageOnFX(ImageRectView imageView,
                TwoPointAccess positionAccess,
                OVector<EffectiveUnits> centerInImage,
                int centerX, int centerY,
                int targetPixelWidth, int targetPixelHeight) {
            setImageOnFXDirectCanvas(
                    imageView, positionAccess, centerInImage,
                    centerX, centerY, targetPixelWidth, targetPixelHeight);
        }

        public void setImageOnFXBuildImage(ImageRectView imageView,
                TwoPointAccess positionAccess,
                OVector<EffectiveUnits> centerInImage,
                int centerX, int centerY,
                int targetPixelWidth, int targetPixelHeight) {
            // Hands a fresh snapshot to the view, then places the view rectangle around the given
            // centre using the effective size.
            imageView.setImageFX(getImageDirectFX(),
                    getPixelResolution(), false);
            positionAccess.setRectBounds(centerX, centerY,
                    centerInImage.getDX(), centerInImage.getDY(),
                    getEffectiveWidth(), getEffectiveHeight(), null);
        }

        public void setImageOnFXDirectCanvas(ImageRectView imageView,
                TwoPointAccess positionAccess,
                OVector<EffectiveUnits> centerInImage,
                int centerX, int centerY,
                int targetPixelWidth, int targetPixelHeight) {
            // Draws straight into the canvas the view supplies, with no snapshot, then sets the
            // same bounds as setImageOnFXBuildImage.
            setImageOnFXDirectCanvas(imageView);
            positionAccess.setRectBounds(centerX, centerY,
                    centerInImage.getDX(), centerInImage.getDY(),
                    getEffectiveWidth(), getEffectiveHeight(), null);
        }


        @Override
        public Node createImageNodeFX() {
            return createImageNodeFX( width_ );
        }

        @Override
        public Node createImageNodeFX(double requestedPreviewWidth) {
            // Scales the whole render to the requested width and keeps the aspect ratio: width 100
            // and a request of 50 give resizeScale 0.5, a canvas half as tall, and the stored
            // scale and base translation each multiplied by 0.5.
            double resizeScale = requestedPreviewWidth / width_;
            double previewHeight = height_ * resizeScale;
            Canvas c = new Canvas(requestedPreviewWidth, previewHeight);
            GraphicsContext g = c.getGraphicsContext2D();
            FXSingleGraphics sg = new FXSingleGraphics( g );
            PresentationManager presentation
                = PresentationManager.createRoot( g, useScratch2Hacks_ );
            presentation.setScale( resizeScale * scaleX_, resizeScale * scaleY_);
            presentation.resetTransform();
            sg.translate(baseTranslateX_ * resizeScale, baseTranslateY_ * resizeScale);
            SVGNode.groupRender( children_, sg, presentation );
            // The canvas itself is returned as the node, so the drawing shows in the scene graph
            // without a snapshot.
            return c;
        }

        @Override
        public void setImageOnFX(ImageRectView imageView, boolean updateView) {
            setImageOnFXDirectCanvas( imageView );
        }

        public void setImageOnFXDirectCanvas(ImageRectView imageView) {
            double scaleX = scaleX_;
            double scaleY = scaleY_;

            // The view returns the canvas to draw into, sized from width, height and resolution 1.
            Canvas c = imageView.setImageFX(
                    width_, height_, getPixelResolution(), false);
            GraphicsContext g = c.getGraphicsContext2D();
            FXSingleGraphics sg = new FXSingleGraphics( g );
            PresentationManager presentation
                = PresentationManager.createRoot( g, useScratch2Hacks_ );
            presentation.setScale(scaleX, scaleY);
            presentation.resetTransform();
            sg.translate(baseTranslateX_, baseTranslateY_);
            SVGNode.groupRender( children_, sg, presentation );
        }



        @Override
        public void setImageOnFX(ImageView target) {
            target.setImage( getImageDirectFX() );
        }
    }
}
