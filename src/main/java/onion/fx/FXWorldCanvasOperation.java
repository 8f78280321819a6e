/*
 * Defines drawing operations in world coordinates that are replayed later onto an
 * OWorldGraphicsContext through generalTo, each holding the geometry it was built with. LineOp,
 * CircleOp and SimpleRectangleOp first pass the region they cover to the
 * WorldCanvasOperationEnvironment and then draw, while RectangleOp, ImageOp and PolygonOp's
 * generalTo draw without reporting a region. CircleOp and PolygonOp can also render themselves as
 * a standalone JavaFX shape snapshot, and PolygonOp has extra methods that draw straight onto a
 * JavaFX GraphicsContext and report view coordinates instead.
 */
package onion.fx;

import javafx.scene.SnapshotParameters;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.effect.Effect;
import javafx.scene.image.Image;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;
import javafx.scene.shape.Shape;

import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

import org.syrabex.solar.general.Debug;

public interface FXWorldCanvasOperation {

	/**
	 * Shared do-nothing instance, usable wherever an operation is required but nothing should be
	 * drawn.
	 */
	public final static FXWorldCanvasOperation NULL_OPERATION = new FXWorldCanvasOperation() {
		@Override
		public void generalTo(OWorldGraphicsContext context,
				WorldCanvasOperationEnvironment worldCanvasOperationEnvironment,
				FXCanvasDrawStyle fxCanvasDrawStyle) {
			//no ops here!
		}
	};
	
	void generalTo(OWorldGraphicsContext context, WorldCanvasOperationEnvironment worldCanvasOperation,
			FXCanvasDrawStyle fxCanvasDrawStyle);
	
	/**
	 * Keeps references to both endpoints rather than copies, so the constructor runs
	 * assertImmutable on them after storing them.
	 */
	public final static class LineOp implements FXWorldCanvasOperation  {
		private final OPoint<OWorld> start_;
		private final OPoint<OWorld> end_;

		public LineOp(OPoint<OWorld> start, OPoint<OWorld> end) {
			start_ = start;
			end_ = end;
			start.assertImmutable();
			end.assertImmutable();
		}
		@Override
		public void generalTo(
				OWorldGraphicsContext context, WorldCanvasOperationEnvironment worldCanvasOperationEnvironment,
				FXCanvasDrawStyle fxCanvasDrawStyle) {
			Debug.println("DOING LINE OP !!");
			// The covered region is reported to the environment before the stroke, so it is
			// recorded before the line changes any pixels.
			worldCanvasOperationEnvironment.saveWorldBetween(start_, end_);
			context.strokeLine(start_, end_);
		}
	}
	
	
	/**
	 * Only the flag picks oval or rectangle; no region is reported to the environment before
	 * drawing.
	 */
	public final static class RectangleOp implements FXWorldCanvasOperation  {
		private FXStandardRectParameters parameters_;
		private final boolean isOval_;
		public RectangleOp(FXStandardRectParameters parameters,
				boolean isOval) {
			super();
			parameters_ = parameters;
			isOval_ = isOval;
		}
		@Override
		public void generalTo(
				OWorldGraphicsContext context, WorldCanvasOperationEnvironment worldCanvasOperationEnvironment,
				FXCanvasDrawStyle fxCanvasDrawStyle) {
			if (isOval_) {
				context.drawOval(parameters_, fxCanvasDrawStyle);
			} else {
				context.drawRect(parameters_, fxCanvasDrawStyle);
			}
		}
	}
	
	
	public final static class ImageOp implements FXWorldCanvasOperation {

		private final FXStandardRectParameters parameters_;
		private final Image image_;
		public ImageOp(FXStandardRectParameters parameters, Image image) {
			super();
			parameters_ = parameters;
			image_ = image;
		}
		@Override
		public void generalTo(OWorldGraphicsContext context,
				WorldCanvasOperationEnvironment worldCanvasOperationEnvironment,
				FXCanvasDrawStyle fxCanvasDrawStyle) {
			context.drawImage(parameters_, image_);
			Thread.dumpStack();
		}
		
	}
	
	
	/**
	 * Stores only the center and radius; the region it reports is the square that encloses the
	 * circle.
	 */
	public final static class CircleOp implements FXWorldCanvasOperation {
		private final double radius_;
		private final OPoint<OWorld> center_;
		
		public CircleOp(OPoint<OWorld> center, double radius) {
			super();
			this.center_ = center;
			this.radius_ = radius;
		}

		@Override
		public void generalTo(OWorldGraphicsContext context,
				WorldCanvasOperationEnvironment worldCanvasOperationEnvironment,
				FXCanvasDrawStyle fxCanvasDrawStyle) {
			double centerY = center_.getY();
			double centerX = center_.getX();
			// For center (10, 20) and radius 5 this reports the box from (5, 15) to (15, 25).
			worldCanvasOperationEnvironment.saveWorldBetween(
					centerX - radius_, centerY - radius_,
					centerX + radius_, centerY + radius_);
			context.drawCircle(center_, radius_, fxCanvasDrawStyle);
		}

		/**
		 * Builds a JavaFX Circle with only the radius set, so center_ plays no part here, and
		 * snapshots it; the null image argument makes JavaFX allocate a new image.
		 */
		public Image formImageOrNullFX(Paint stroke, Paint fill, Effect effect,
				SnapshotParameters snapshotParameters) {
			Circle c = new Circle();
			c.setRadius(radius_);
			c.setFill(fill);
			c.setStroke(stroke);
			c.setEffect(effect);
			return c.snapshot(snapshotParameters, null);
		}
	}
	/**
	 * Center and size are turned into rect parameters by fromSimple on every draw rather than once
	 * in the constructor.
	 */
	public final static class SimpleRectangleOp implements FXWorldCanvasOperation {
		private final boolean isOval_;
		private final OVector<OWorld> size_;
		private final OPoint<OWorld> center_;
		public SimpleRectangleOp(OPoint<OWorld> center,
				OVector<OWorld> size, boolean isOval) {
			super();
			center_ = center;
			size_ = size;
			isOval_ = isOval;
		}
		@Override
		public void generalTo(OWorldGraphicsContext context,
				WorldCanvasOperationEnvironment worldCanvasOperationEnvironment,
				FXCanvasDrawStyle fxCanvasDrawStyle) {
			// The area is reported before either shape is drawn.
			worldCanvasOperationEnvironment.saveWorldArea(center_, size_);
			if (isOval_) {
				context.drawOval(FXStandardRectParameters.fromSimple(center_, size_), fxCanvasDrawStyle);
			} else {
				context.drawRect(FXStandardRectParameters.fromSimple(center_, size_), fxCanvasDrawStyle);
			}
		} 
		
	}
	
	/**
	 * Takes a flat array of interleaved x, y values and splits it into separate coordinate arrays
	 * plus a bounding box, all fixed at construction.
	 */
	public final static class PolygonOp implements FXWorldCanvasOperation {

		private final double [] xs_, ys_;
		private final boolean isPolyline_;
		private final double minX_, minY_, maxX_, maxY_;
		private final double[] points_;
		public PolygonOp(double[] points) {
			this(points, false);
		}
		public PolygonOp(double[] points, boolean isPolyline) {
			this.points_ = points;
			isPolyline_ = isPolyline;
			// Integer division drops a trailing unpaired value, so an odd-length array ignores its
			// last element.
			int len = points.length / 2;
			int index = 0;
			int xco = 0;
			xs_ = new double[len];
			ys_ = new double[len];
			double minX, maxX, minY, maxY;
			// The extremes start at opposite ends of the double range, so the first point sets all
			// four; an empty array leaves them at these starting values.
			minX = minY = Double.MAX_VALUE;
			maxX = maxY = -Double.MAX_VALUE;
			// For {0,0, 4,1, 2,3} this yields xs {0,4,2}, ys {0,1,3}, minimum (0,0) and maximum
			// (4,3).
			for (int x = len; x > 0; --x) {
				double myX, myY;
				myX = points[index++];
				myY = points[index++];
				if (myX > maxX) maxX = myX;
				if (myY > maxY) maxY = myY;
				if (myX < minX) minX = myX;
				if (myY < minY) minY = myY;
				xs_[xco] = myX;
				ys_[xco] = myY;
				xco++;
			}
			minX_ = minX;
			maxX_ = maxX;
			minY_ = minY;
			maxY_ = maxY;
		}

		public void fillTo(GraphicsContext context,
				WorldCanvasOperationEnvironment worldCanvasOperationEnvironment) {
			Debug.println("FILL POLY");
			Debug.println(new Object[] {"DOING FILL: xs:", xs_, "  \n\tys:", ys_});
			// Reports the bounding box as view coordinates, because this path draws on a plain
			// GraphicsContext.
			worldCanvasOperationEnvironment.saveViewBetween(minX_, minY_, maxX_, maxY_);
			context.fillPolygon(xs_, ys_, xs_.length);
		}
		public void strokeTo(GraphicsContext context,
				WorldCanvasOperationEnvironment worldCanvasOperationEnvironment) {
			Debug.println("STROKE POLY");
			worldCanvasOperationEnvironment.saveViewBetween(minX_, minY_, maxX_, maxY_);
			// A polyline stays open, while a polygon stroke joins the last point back to the
			// first.
			if (isPolyline_) {
				context.strokePolyline(xs_, ys_, xs_.length);
			} else {
				context.strokePolygon(xs_, ys_, xs_.length);
			}
		}
		public void generalTo(GraphicsContext context,
				Effect effectFill, Effect effectStroke,
				WorldCanvasOperationEnvironment worldCanvasOperationEnvironment) {
			Debug.println("GENERAL POLY");
			// effects may spill outside the bounds, so save everything then
			if (effectFill == null && effectStroke == null) {
				worldCanvasOperationEnvironment.saveViewBetween(minX_, minY_, maxX_, maxY_);
			} else {
				worldCanvasOperationEnvironment.saveAll();
			}
			// The fill uses effectFill and the stroke uses effectStroke; the effect is reset to
			// null afterwards so later drawing on the same context is not affected.
			context.setEffect(effectFill);
			Debug.println(new Object[] {"DOING FILL:", xs_, "  ys:", ys_});
			context.fillPolygon(xs_, ys_, xs_.length);
			context.setEffect(effectStroke);
			if (isPolyline_) {
				context.strokePolyline(xs_, ys_, xs_.length);
			} else {
				context.strokePolygon(xs_, ys_, xs_.length);
			}
			context.setEffect(null);
		}

		/**
		 * Builds the node from the original interleaved array, not the split arrays, and returns a
		 * snapshot of it.
		 */
		public Image formImageOrNullFX(Paint stroke, Paint fill,
				Effect effect, SnapshotParameters snapshotParameters) {
			Debug.println("IMAGE POLY");
			final Shape r;
			if (isPolyline_) {
				r = new Polyline(points_);
			} else {
				r = new Polygon(points_);
			}
			r.setEffect(effect);
			r.setFill(fill);
			r.setStroke(stroke);
			return r.snapshot(snapshotParameters, null);
		}

		@Override
		public void generalTo(OWorldGraphicsContext context,
				WorldCanvasOperationEnvironment worldCanvasOperationEnvironment,
				FXCanvasDrawStyle fxCanvasDrawStyle) {
			// Hands the split arrays and the polyline flag to the context; the stored bounding box
			// is not reported on this path.
			context.drawPoly(xs_, ys_, xs_.length, isPolyline_, fxCanvasDrawStyle);
		}
		
	}
}
