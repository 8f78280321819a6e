/*
 * Holds one immutable drawing style: a primary and a secondary Paint, a stroke width and one
 * JavaFX Effect. The constructor that takes an FXEffect array folds that array into a single
 * Effect through FXEffect.buildEffect. Each call builds new stroke objects and a new two-colour
 * FXCanvasDrawStyle from these fields, and SourceI lets other code expose whichever style is
 * current.
 */
package onion.fx.support;

import javafx.scene.effect.Effect;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.fx.FXCanvasDrawStyle;
import onion.fx.FXEffect;
import onion.fx.FXStroke;

/*
 * Not sure where to put this
 * Might need something like FXDrawHandlerI but smarter
 */
public class FXStyle {
	/**
	 * Default style: white primary, black secondary, width 1, and an empty effect array passed to
	 * FXEffect.buildEffect.
	 */
	public static final FXStyle BASIC = new FXStyle(Color.WHITE,Color.BLACK,1,new FXEffect[]{});
	private final Paint primary_;
	private final Paint secondary_;
	private final double strokeWidth_;
	private final Effect currentEffects_;	
	public interface SourceI {
		FXStyle getCurrentStyleFX();
	}
	public FXStyle(Paint primary, Paint secondary, double strokeWidth,FXEffect [] currentEffects) {
		primary_ = primary;
		secondary_ = secondary;
		strokeWidth_=strokeWidth;
		currentEffects_ = FXEffect.buildEffect(currentEffects);		
	}
	public FXStyle(Paint primary, Paint secondary, double strokeWidth) {
		// The cast selects the Effect constructor, so this style has a null effect and isHasEffect
		// reports false.
		this(primary,secondary,strokeWidth,(Effect)null);
	}
	public FXStyle(Paint primary, Paint secondary, double strokeWidth, Effect currentEffects) {
		primary_ = primary;
		secondary_ = secondary;
		strokeWidth_=strokeWidth;
		currentEffects_ = currentEffects;
	}
	@Override
	public String toString() {
		return "[FXStyle-F:"+primary_+",S:"+secondary_+",EF:"+currentEffects_+"]";
	}
	
	public Paint getPrimary() {
		return primary_;
	}

	public Paint getSecondary() {
		return secondary_;
	}
	public FXStroke getFXStroke() {
		return new FXStroke(this.primary_,this.strokeWidth_);
	}
	public FXStroke getStrokeWithFillFallback() {		
		return new FXStroke(this.primary_,this.strokeWidth_);
	}

	public double getLineWidth() {
		return strokeWidth_;
	}

	public Effect getEffect() {
		return currentEffects_;
	}
	public FXCanvasDrawStyle createTWoColourInstanceStyle() {
		// The secondary paint goes in the first paint position and the primary in the second.
		return new FXCanvasDrawStyle(secondary_, primary_, strokeWidth_,getFXEffect());
	}
	public boolean isHasEffect() {
		if (currentEffects_!=null) return true;		
		return false;
	}

	public FXEffect getFXEffect() {
		return FXEffect.NO_EFFECT;
	}
	
	
}
