/*
 * A linear gradient defined by two end points, a proportional flag, an optional transform and a
 * set of stops. It becomes a JavaFX LinearGradient on the first call to buildFXPaint and is cached
 * after that. When a gradient transform is given, both end points are mapped through it before the
 * gradient is made. Beyond the end points, NO_CYCLE extends the first and last stop colours.
 */
package org.syrabex.gamecom.svg;

import java.awt.Color;

import javafx.geometry.Point2D;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Paint;
import javafx.scene.transform.Affine;

import org.syrabex.solar.general.Debug;

public class SVGLinearGradient implements SVGGradient {
    private final double x1_;
    private final double y1_;
    private final double x2_;
    private final double y2_;
    private final SVGGradientStop[] stops_;
    /**
     * Null until the first buildFXPaint, then returned as is. All inputs are final, so the cache
     * never goes stale.
     */
    private LinearGradient builtGradient_;
    private final boolean isProportional_;
    private final String gradientTransform_;

    public SVGLinearGradient(double x1, double y1, double x2, double y2, boolean isProportional,
    		String gradientTransform, SVGGradientStop[] stops) {
        x1_ = x1;
        y1_ = y1;
        x2_ = x2;
        y2_ = y2;
        isProportional_ = isProportional;
    	gradientTransform_ = gradientTransform;
        stops_ = stops;
    }

    @Override
    public Paint buildFXPaint() {
        if(builtGradient_ == null) {
        	if((gradientTransform_ != null) && (gradientTransform_.length()>0)) {
                //Apply the gradient transform to both end points
        		Affine transform = SVGUtil.buildFXTransform(gradientTransform_);
        		// Only the two points are mapped. For example, with a translation of 10 in x,
        		// (0,0) to (100,0) becomes (10,0) to (110,0).
        		Point2D start = transform.transform(x1_, y1_);
        		Point2D end = transform.transform(x2_, y2_);
        		builtGradient_ = new LinearGradient(start.getX(), start.getY(), end.getX(), end.getY(),
        				isProportional_, CycleMethod.NO_CYCLE, SVGGradientStop.buildStops(stops_));
        	} else {
        		builtGradient_ = new LinearGradient(x1_, y1_, x2_, y2_,
                        isProportional_, CycleMethod.NO_CYCLE, SVGGradientStop.buildStops(stops_));
        	}
        }
        return builtGradient_;
    }

    @Override
    public java.awt.Paint buildAWTPaint() {
        Debug.println("FINISH ME");
        return Color.CYAN;
    }
}
