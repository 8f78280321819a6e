/*
 * Holds an immutable fill, stroke, line width and effect, each but the width possibly null, and
 * applies them to a GraphicsContext. setupForFill and setupForStroke prepare separate drawing
 * passes and return false when their paint is missing, so callers can skip that pass; setupCanvas
 * sets both at once.
 */
package onion.fx;

import javafx.scene.canvas.GraphicsContext;
import javafx.scene.effect.Effect;
import javafx.scene.paint.Paint;

import org.syrabex.solar.general.Debug;

public final class FXCanvasDrawStyle {

	private final Paint fillOrNull_;
	private final Paint strokeOrNull_;
	private final double lineWidth_;
	private final FXEffect effectOrNull_;

	public FXCanvasDrawStyle(Paint fillOrNull, Paint strokeOrNull,
			double lineWidth, FXEffect effectOrNull) {
		fillOrNull_ = fillOrNull;
		strokeOrNull_ = strokeOrNull;
		lineWidth_ = lineWidth;
		effectOrNull_ = effectOrNull;
		Debug.println("FILL:", fillOrNull, "   STROKE:", strokeOrNull);
		Thread.dumpStack();
	}

	public Paint getFillOrNull() {
		return fillOrNull_;
	}
	public Paint getStrokeOrNull() {
		return strokeOrNull_;
	}
	public FXEffect getEffect() { return effectOrNull_; }
	public Effect getJFXEffect() { return FXEffect.buildEffect(effectOrNull_); }

	public void setupCanvas(GraphicsContext g)
	{
		if (effectOrNull_ == null)
		{
			g.setEffect(null);
		} else {
			Effect e = effectOrNull_.createEffect(null);
			g.setEffect(e);
		}
		
		// With no stroke only the fill is set, even if that fill is null; the line width is
		// changed only when a stroke exists.
		if (strokeOrNull_ == null)
		{
			//Simple fill case
			g.setFill(fillOrNull_);
		} else if (fillOrNull_ == null)
		{
			g.setStroke(strokeOrNull_);
			g.setLineWidth(lineWidth_);
		} else {
			g.setFill(fillOrNull_);
			g.setStroke(strokeOrNull_);
			g.setLineWidth(lineWidth_);
		}
	}
	
	private final void setupEffect(GraphicsContext g)
	{
		if (effectOrNull_ == null)
		{
			g.setEffect(null);
		} else {
			Effect e = effectOrNull_.createEffect(null);
			g.setEffect(e);
		}
	}
	
	public boolean setupForStroke(GraphicsContext g)
	{
		if (strokeOrNull_ == null)
		{
			return false;
		}
		setupEffect(g);
		g.setStroke(strokeOrNull_);
		g.setLineWidth(lineWidth_);
		return true;
	}

	public boolean setupForFill(GraphicsContext gc) {
		Debug.println("Setup for fill:", fillOrNull_);
		if (fillOrNull_ == null)
		{
			return false;
		}
		// When a stroke also exists the effect is cleared for the fill and left to setupForStroke,
		// so a shape with fill, stroke and a shadow gets the shadow once, from the stroke pass.
		if (strokeOrNull_ == null)
		{
			setupEffect(gc);
		} else
		{
			gc.setEffect(null);
		}
		gc.setFill(fillOrNull_);
		Debug.println("Wanting to do fill");
		return true;
	}

	public double getLineWidth() {
		return lineWidth_;
	}
}
