/*
 * Pairs a paint with a line width kept in world units, and converts that width to raster units on
 * demand through a WorldConverter. setupGC applies both to a GraphicsContext before drawing, and
 * isTransparent lets callers skip strokes that would draw nothing.
 */
package onion.fx;

import javafx.scene.canvas.GraphicsContext;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.general.ORaster;
import onion.shape.WorldConverter;

import org.syrabex.solar.general.Debug;

public class FXStroke {

    private final Paint stroke_;

    /** In world coordinates */
    private final double lineWidth_;

    public FXStroke(Paint stroke, double lineWidth) {
        stroke_ = stroke;
        lineWidth_ = lineWidth;
    }

    public FXStroke(Paint stroke) {
        this(stroke, 1d);
    }

    public Paint getStrokePaint(){
        return stroke_;
    }

    /**
     * Converts the world width with getTargetRadius, while setupGC converts the same width with
     * getTargetLineWidth.
     */
    public double getLineWidth(WorldConverter<ORaster> toRasterConverter) {
        return toRasterConverter.getTargetRadius(lineWidth_); 
    }

    /** Obtain the line width in world coordinates */
    public double getWorldLineWidth() {
        return lineWidth_;
    }

    public void setupGC(GraphicsContext gc, WorldConverter<ORaster> toRasterConverter) {
        gc.setStroke(stroke_);
        double targetLineWidth = toRasterConverter.getTargetLineWidth(lineWidth_);
        Debug.println("SETTING UP STROKE:", lineWidth_, "  to ", targetLineWidth);
        gc.setLineWidth(targetLineWidth);
    }

    /**
     * True for the TRANSPARENT constant or for any Color whose opacity is zero; gradients and
     * other paints that are not a Color always count as visible.
     */
    public boolean isTransparent() {
        return stroke_ == Color.TRANSPARENT ||
                stroke_ instanceof Color && ((Color)stroke_).getOpacity() == 0d ;
    }

}
