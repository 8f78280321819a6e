/*
 * Describes a drawing style as one of four modes that it pushes to an FXStyleTargetI. On instruct,
 * each implementation makes exactly one setter call on the target, passing its stored paints and
 * width. The static factories and the ERASE_FILL constant are the ways to get a source. The three
 * nested classes keep their values in final fields, so a source makes the same call every time it
 * is instructed.
 */
package onion.fx.support;

import onion.general.OPaint;

public interface FXStyleSourceI {
	public void instruct(FXStyleTargetI target);
	
	
	/**
	 * Shared stateless instance; it carries no paint and only asks the target to erase.
	 */
	public static final FXStyleSourceI ERASE_FILL = new FXStyleSourceI() {		
		@Override
		public String toString() {
			return "Clear";
		}

		@Override
		public void instruct(FXStyleTargetI target) {
			target.setIsEraseFill();
		}
		
	};

	
	public static FXStyleSourceI createFillOnly(OPaint fill) {
		return new FillOnlyStyle(fill);
	}

	public static FXStyleSourceI createStrokeOnly(double lineWidth,OPaint stroke) {
		return new StrokeOnlyStyle(lineWidth,stroke);
	} 
	
	public static FXStyleSourceI createFillAndStroke(OPaint fill,double lineWidth,OPaint stroke) {
		return new FillAndStrokeStyle(fill,lineWidth,stroke);
	}
	
	public final static class FillOnlyStyle implements FXStyleSourceI {
		private final OPaint fill_;


		public FillOnlyStyle(OPaint fill) {
			super();
			fill_ = fill;
		}
		@Override
		public String toString() {
			return "Fill:"+fill_;
		}
		@Override
		public void instruct(FXStyleTargetI target) {
			target.setIsFillOnly(fill_);			
		}
	}
	public final static class StrokeOnlyStyle implements FXStyleSourceI {
		private final OPaint stroke_;
		private final double lineWidth_;
		public StrokeOnlyStyle(double lineWidth,OPaint stroke) {
			super();
			this.stroke_ = stroke;
			this.lineWidth_ = lineWidth;		
		}
		@Override
		public String toString() {
			return "Stroke:"+lineWidth_+"/"+stroke_;
		}
		@Override
		public void instruct(FXStyleTargetI target) {
			target.setIsStrokeOnly(lineWidth_,stroke_);			
		}
	}
	public final static class FillAndStrokeStyle implements FXStyleSourceI {
		private final OPaint stroke_;
		private final double lineWidth_;
		private final OPaint fill_;

		public FillAndStrokeStyle(OPaint fill,double lineWidth,OPaint stroke) {
			super();
			this.stroke_ = stroke;
			this.lineWidth_ = lineWidth;this.fill_ = fill;
		}
		@Override
		public String toString() {
			return "Fill+Stroke:Fill-"+fill_+", Stroke-"+lineWidth_+"/"+stroke_;
		}
		@Override
		public void instruct(FXStyleTargetI target) {
			// The constructor takes fill first, but the target receives width, then stroke, then
			// fill.
			target.setIsFillAndStroke(lineWidth_,stroke_,fill_);			
		}
	}
}
