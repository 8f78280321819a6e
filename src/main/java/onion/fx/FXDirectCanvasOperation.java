/*
 * Draws a fixed shape or image straight onto a JavaFX GraphicsContext and reports the region it
 * touches to an OperationEnvironment, always before the drawing call. Each operation offers a
 * stroke pass, a fill pass, a combined pass taking separate fill and stroke effects, and a
 * snapshot that renders the shape as a standalone node off-screen. Most combined passes report
 * their exact bounds only when no effect is given and report the whole canvas through saveAll
 * otherwise, because an effect may paint beyond the shape. The wrapper operations change the
 * context's transform and wrap the environment in TransformedEnvironment, so bounds computed in
 * local coordinates reach the caller in canvas coordinates.
 */
package onion.fx;

import javafx.geometry.Point2D;
import javafx.scene.SnapshotParameters;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.effect.Effect;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.scene.shape.StrokeLineCap;
import javafx.scene.transform.Affine;
import javafx.scene.transform.Transform;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;

/**
 * A common interface for drawing operations performed directly on a canvas's graphics context.
 * This is not used for items whose geometry you'd like to keep track of.
 *
 */
public interface FXDirectCanvasOperation 
{
	/**
	 * Draws nothing and never calls the environment; its snapshot is null, which the method name
	 * allows for.
	 */
	public static FXDirectCanvasOperation NULL_OPERATION =
			new FXDirectCanvasOperation()
				{
					@Override
					public void strokeTo(GraphicsContext context, OperationEnvironment environment) {}

					@Override
					public void fillTo(GraphicsContext context, OperationEnvironment environment) {}
					
					@Override
					public void generalTo(GraphicsContext context, Effect fillEffect, Effect strokeEffect,
										OperationEnvironment environment) {}

					@Override
					public Image formImageOrNullFX(Paint stroke, Paint fill, Effect effect, SnapshotParameters params) {
						return null;
					}
				};
	/**
	 * Discards every reported region; pass it when the caller does not track what an operation
	 * touched.
	 */
	public static OperationEnvironment NULL_OPERATION_ENVIRONMENT =
			new OperationEnvironment()
					{
						@Override
						public void saveBetween(double x1, double y1, double x2, double y2) {}
	
						@Override
						public void saveAll() {}
					};
					
	/**
	 * Callback that receives the region an operation touches, as two corners or as the whole
	 * canvas. The corners are not always ordered: LineOp passes its endpoints as given, so x1 may
	 * exceed x2.
	 */
	public static interface OperationEnvironment
	{
		/** Basic op to update a geometry field or whatever the user of this structure wants to use this for */
		public void	saveBetween(double x1, double y1,
				double x2, double y2);
		
		/** May just result in an updated geometry that represents the entire canvas */
		public void saveAll();
	}
	
	/**
	 * Do not 'release' a context that you are given here! Operation only
	 */
	public void strokeTo(GraphicsContext context, OperationEnvironment environment);
	
	/**
	 * Do not 'release' a context that you are given here! Operation only
	 */
	public void fillTo(GraphicsContext context, OperationEnvironment environment);
	
	/**
	 * Same as {@link #strokeTo(GraphicsContext, OperationEnvironment)} and {@link #fillTo(GraphicsContext, OperationEnvironment)}
	 * except the fill and stroke effects are passed individually.
	 * <p>
	 * Do not 'release' a context that you are given here! Operation only.
	 */
	public void generalTo(GraphicsContext context, Effect fillEffect, Effect strokeEffect, OperationEnvironment environment);
	
	/**
	 * Builds a mini image of this item only. You may make a canvas and then get a snapshot, you may
	 * use an image view, anything goes. Just make sure your changes to this image are reversed!
	 */
	public Image formImageOrNullFX(Paint stroke, Paint fill, Effect effect, SnapshotParameters params);
	
	//
	// Utilities
	
	public static final class CircleOp implements FXDirectCanvasOperation
	{
		/**
		 * Center of the circle; each drawing method derives the bounding square from it and
		 * radius_.
		 */
		private double x1_;
		private double y1_;
		private double radius_;
		
		public CircleOp(double x1, double y1,
				double radius)
		{
			x1_ = x1;
			y1_ = y1;
			radius_ = radius;
		}
		
		public void strokeTo(GraphicsContext context, OperationEnvironment environment)
		{
			// Bounding square of the circle: center (10, 20) with radius 5 gives left 5, top 15,
			// right 15, bottom 25, and an oval 10 by 10.
			double left = x1_ - radius_;
			double top = y1_ - radius_;
			double right = x1_ + radius_;
			double bottom = y1_ + radius_;
			
			double size = radius_ * 2;
			
			// The region is reported first, so the environment has it even if the draw call
			// throws.
			environment.saveBetween(left, top, right, bottom);
			context.strokeOval(left, top, size, size);
		}
		
		public void fillTo(GraphicsContext context, OperationEnvironment environment)
		{
			double left = x1_ - radius_;
			double top = y1_ - radius_;
			double right = x1_ + radius_;
			double bottom = y1_ + radius_;
			
			double size = radius_ * 2;
			
			environment.saveBetween(left, top, right, bottom);
			context.fillOval(left, top, size, size);
		}
		
		public void generalTo(GraphicsContext context, Effect fillEffect, Effect strokeEffect,
				OperationEnvironment environment)
		{
			double left = x1_ - radius_;
			double top = y1_ - radius_;
			double right = x1_ + radius_;
			double bottom = y1_ + radius_;
			
			double size = radius_ * 2;
			
			environment.saveBetween(left, top, right, bottom);
			
			// Fill goes before stroke so the outline lies on top of the interior; each draws under
			// its own effect, and the effect is cleared afterwards so later drawing on the shared
			// context is not affected.
			context.setEffect(fillEffect);
			context.fillOval(left, top, size, size);
			context.setEffect(strokeEffect);
			context.strokeOval(left, top, size, size);
			context.setEffect(null);
		}

		@Override
		public Image formImageOrNullFX(Paint stroke, Paint fill, Effect effect, SnapshotParameters params) { throw Debug.finishMeMarker(); }
	}

	public static final class LineOp implements FXDirectCanvasOperation
	{
		/**
		 * Endpoints as given; they are not sorted before being reported.
		 */
		private double x1_;
		private double y1_;
		private double x2_;
		private double y2_;
		
		public LineOp(double x1, double y1,
				double x2, double y2)
		{
			x1_ = x1;
			y1_ = y1;
			x2_ = x2;
			y2_ = y2;
		}
		
		public void strokeTo(GraphicsContext context, OperationEnvironment environment)
		{
			environment.saveBetween(x1_, y1_, x2_, y2_);
			context.strokeLine(x1_, y1_, x2_, y2_);
		}
		
		public void fillTo(GraphicsContext context, OperationEnvironment environment)
		{
			environment.saveBetween(x1_, y1_, x2_, y2_);
			context.strokeLine(x1_, y1_, x2_, y2_);
		}
		
		public void generalTo(GraphicsContext context, Effect fillEffect, Effect strokeEffect,
				OperationEnvironment environment)
		{
			// Only the stroke effect decides the reported region: without one the endpoints are
			// reported, with one the whole canvas, since an effect may paint beyond the segment.
			if(strokeEffect == null)
			{
				environment.saveBetween(x1_, y1_, x2_, y2_);
			}
			
			else
			{
				environment.saveAll();
			}
			
			// A line has only a stroke, so a missing stroke effect falls back to the fill effect
			// and the single stroke uses whichever was given.
			if(strokeEffect == null)
			{
				strokeEffect = fillEffect;
			}
			Debug.println("STROKE EFFECT:", strokeEffect);
			context.setEffect(strokeEffect);
			// The round cap stays set on the context after the call; only the effect is reset.
			context.setLineCap(StrokeLineCap.ROUND);
			context.strokeLine(x1_, y1_, x2_, y2_);
			context.setEffect(null);
		}

		@Override
		public Image formImageOrNullFX(Paint stroke, Paint fill, Effect effect, SnapshotParameters params)
		{
			// Builds a Line node with the same endpoints and renders it off-screen; passing null
			// to snapshot lets it allocate the image.
			Line r = new Line();
			r.setStartX(x1_);
			r.setStartY(y1_);
			r.setEndX(x2_);
			r.setEndY(y2_);
			r.setEffect(effect);
			r.setFill(fill);
			r.setStroke(stroke);
			Debug.finishMeMarker();
			return r.snapshot(params, null);
		}
	}
	
	public static final class RectangleOp implements FXDirectCanvasOperation
	{
		/**
		 * Top-left corner and size; the reported region runs from (x_, y_) to (x_ + width_, y_ +
		 * height_), so x 4, y 6, width 10, height 2 gives 4, 6 to 14, 8.
		 */
		private final double x_;
		private final double y_;
		private final double width_;
		private final double height_;
		/**
		 * When true, the same box is drawn as the oval inscribed in it instead of a rectangle.
		 */
		private final boolean isOval_;
		
		public RectangleOp(double x, double y, double width, double height, boolean isOval)
		{
			x_ = x;
			y_ = y;
			width_ = width;
			height_ = height;
			isOval_ = isOval;
		}
		
		@Override
		public void strokeTo(GraphicsContext context, OperationEnvironment environment)
		{
			environment.saveBetween(x_, y_, x_ + width_, y_ + height_);
			Debug.println("RECANGE STROKE WITH SAVE:", x_, "  ", y_, "  ", width_, "  ", height_, "  ", isOval_);
			if(isOval_)
			{
				context.strokeOval(x_, y_, width_, height_);
			}
			
			else
			{
				context.strokeRect(x_, y_, width_, height_);
			}
		}

		@Override
		public void fillTo(GraphicsContext context, OperationEnvironment environment)
		{
			environment.saveBetween(x_, y_, x_ + width_, y_ + height_);
			if(isOval_)
			{
				context.fillOval(x_, y_, width_, height_);
			}
			
			else
			{
				context.fillRect(x_, y_, width_, height_);
			}
		}

		@Override
		public void generalTo(GraphicsContext context, Effect fillEffect,
				Effect strokeEffect, OperationEnvironment environment)
		{
			// Effects such as shadows can paint outside the box, so any effect reports the whole
			// canvas.
			if(fillEffect == null && strokeEffect == null)
			{
				environment.saveBetween(x_, y_, x_ + width_, y_ + height_);
			}
			else
			{
				environment.saveAll();
			}
			
			Debug.println("RECANGE STROKE WITH SAVE:", x_, "  ", y_, "  ", width_, "  ", height_,"  ", isOval_);
			// Fill then stroke, each under its own effect, so the outline lies on top.
			if(isOval_)
			{
				context.setEffect(fillEffect);
				context.fillOval(x_, y_, width_, height_);
				context.setEffect(strokeEffect);
				context.strokeOval(x_, y_, width_, height_);
			}
			else
			{
				context.setEffect(fillEffect);
				context.fillRect(x_, y_, width_, height_);
				context.setEffect(strokeEffect);
				context.strokeRect(x_, y_, width_, height_);
			}
			context.setEffect(null);
		}

		@Override
		public Image formImageOrNullFX(Paint stroke, Paint fill, Effect effect, SnapshotParameters params)
		{
			// The node sits at its own origin, so the snapshot holds only the shape itself.
			Rectangle r = new Rectangle();
			r.setWidth(width_);
			r.setHeight(height_);
			if(isOval_)
			{
				// Arc sizes equal to the full width and height round the corners into an ellipse,
				// matching the oval drawn on the canvas.
				r.setArcWidth(width_);
				r.setArcHeight(height_);
			}
			
			r.setEffect(effect);
			r.setFill(fill);
			r.setStroke(stroke);
			return r.snapshot(params, null);
		}
	}
	
	public static final class PolygonOp implements FXDirectCanvasOperation
	{
		/**
		 * Interleaved x, y coordinates as passed in; used only to build the snapshot node.
		 */
		private final double[] points_;
		/**
		 * Split copies of points_ for the GraphicsContext polygon calls, which take separate x and
		 * y arrays.
		 */
		private final double[] xs_;
		private final double[] ys_;
		/**
		 * When true the outline is drawn open; the combined pass still fills the shape as a closed
		 * polygon.
		 */
		private final boolean isPolyline_;
		
		public PolygonOp(double[] points)
		{
			this(points, false);
		}
		public PolygonOp(double[] points, boolean isPolyline)
		{
			points_ = points;
			isPolyline_ = isPolyline;
			
			// Integer division drops an odd trailing value: seven values make three points.
			int pointCount = points.length / 2;
			int readIndex = 0;
			int writeIndex = 0;
			
			xs_ = new double[pointCount];
			ys_ = new double[pointCount];
			
			// The extremes start at opposite ends of the double range so the first point sets all
			// four; with no points they keep these starting values.
			double minX = Double.MAX_VALUE;
			double minY = Double.MAX_VALUE;
			double maxX = -Double.MAX_VALUE;
			double maxY = -Double.MAX_VALUE;
			
			// One pass splits the points into xs_ and ys_ and widens the box; points {0,5, 3,1,
			// 2,4} give xs {0,3,2}, ys {5,1,4} and bounds 0,1 to 3,5.
			for(int i = pointCount ; i > 0; i--)
			{
				double x = points[readIndex++];
				double y = points[readIndex++];
				
				if(x > maxX) maxX = x;
				if(y > maxY) maxY = y;
				if(x < minX) minX = x;
				if(y < minY) minY = y;
				
				xs_[writeIndex] = x;
				ys_[writeIndex] = y;
				writeIndex++;
			}
			
			minX_ = minX;
			minY_ = minY;
			maxX_ = maxX;
			maxY_ = maxY;
		}
		
		/**
		 * Bounding box of all points, computed once in the constructor and reported on every draw.
		 */
		private final double minX_;
		private final double minY_;
		private final double maxX_;
		private final double maxY_;
		
		@Override
		public void strokeTo(GraphicsContext context, OperationEnvironment environment)
		{
			Debug.println("STROKE POLY");
			
			environment.saveBetween(minX_, minY_, maxX_, maxY_);
			if(isPolyline_)
			{
				context.strokePolyline(xs_, ys_, xs_.length);
			}
			
			else
			{
				context.strokePolygon(xs_, ys_, xs_.length);
			}
		}

		@Override
		public void fillTo(GraphicsContext context, OperationEnvironment environment)
		{
			Debug.println("FILL POLY");
			Debug.println("DOING FILL: xs:", xs_, "  \n\tys:", ys_);
			
			environment.saveBetween(minX_, minY_, maxX_, maxY_);
			context.fillPolygon(xs_, ys_, xs_.length);
		}

		@Override
		public void generalTo(GraphicsContext context, Effect fillEffect,
				Effect strokeEffect, OperationEnvironment environment)
		{
			Debug.println("GENERAL POLY");
			// Any effect may paint beyond the box, so it reports the whole canvas instead.
			if(fillEffect == null && strokeEffect == null)
			{
				environment.saveBetween(minX_, minY_, maxX_, maxY_);
			}
			else
			{
				environment.saveAll();
			}

			// The fill runs for polylines too, and then the outline is drawn open or closed
			// according to isPolyline_.
			context.setEffect(fillEffect);
			Debug.println("DOING FILL:", xs_, "  ys:", ys_);
			context.fillPolygon(xs_, ys_, xs_.length);
			context.setEffect(strokeEffect);
			if(isPolyline_)
			{
				context.strokePolyline(xs_, ys_, xs_.length);
			}
			
			else
			{
				context.strokePolygon(xs_, ys_, xs_.length);
			}
			context.setEffect(null);
		}
		
		@Override
		public Image formImageOrNullFX(Paint stroke, Paint fill, Effect effect, SnapshotParameters params)
		{
			Debug.println("IMAGE POLY");
			
			// Polyline and Polygon both take the same interleaved array, so points_ is passed
			// directly.
			Shape r = isPolyline_ ? new Polyline(points_) : new Polygon(points_);
			r.setEffect(effect);
			r.setFill(fill);
			r.setStroke(stroke);
			return r.snapshot(params, null);
		}
	}
	
	public static final class SimpleImageleOp implements FXDirectCanvasOperation
	{
		private final double left_;
		private final double top_;
		private final Image image_;
		/**
		 * Size the image is scaled to when drawn; the reported region spans left_, top_ to left_ +
		 * width_, top_ + height_.
		 */
		private double width_;
		private double height_;
		
		public SimpleImageleOp(double left, double top, 
				double width, double height,
				Image image)
		{
			left_ = left;
			top_ = top;
			width_ = width;
			height_ = height;
			image_ = image;
		}
		
		/**
		 * An image has no separate outline, so stroking and filling both just draw it.
		 */
		public void strokeTo(GraphicsContext context, OperationEnvironment environment)
		{
			environment.saveBetween(left_, top_, left_ + width_, top_ + height_);
			// The int casts truncate the position to whole pixels, so left 3.7 draws at 3, while
			// width and height stay fractional.
			context.drawImage(image_, (int)left_, (int)top_, width_, height_);
		}
		
		public void fillTo(GraphicsContext context, OperationEnvironment environment)
		{
			environment.saveBetween(left_, top_,
					left_ + width_, top_ + height_);
			context.drawImage(image_, (int)left_, (int)top_, width_, height_);
		}
		
		public void generalTo(GraphicsContext context, Effect fillEffect, Effect strokeEffect, OperationEnvironment environment)
		{
			// Any effect may paint beyond the image, so it reports the whole canvas.
			if(fillEffect == null && strokeEffect == null)
			{
				environment.saveBetween(left_, top_, left_ + width_, top_ + height_);
			}
			else
			{
				environment.saveAll();
			}
			
			// A single image draw takes one effect, so the fill effect wins when both are given.
			if(fillEffect != null)
			{
				context.setEffect(fillEffect);
			}
			else if(strokeEffect != null)
			{
				context.setEffect(strokeEffect);
			}
			
			context.drawImage(image_, (int)left_, (int)top_, width_, height_);
			context.setEffect(null); // ineffective if it errors before this point
		}

		@Override
		public Image formImageOrNullFX(Paint stroke, Paint fill, Effect effect, SnapshotParameters params)
		{
			// The snapshot shows the image at its own size, without the position or the scaled
			// size.
			ImageView iv = new ImageView(image_);
			iv.setEffect(effect);
			return iv.snapshot(params, null);
		}
	}
	
	public static final class SimpleCircleOp implements FXDirectCanvasOperation
	{
		/**
		 * Center and radius; center (0, 0) with radius 3 reports -3, -3 to 3, 3 and draws an oval
		 * 6 by 6.
		 */
		private final double centerX_;
		private final double centerY_;
		private final double radius_;
		
		public SimpleCircleOp(double centerX, double centerY, double radius)
		{
			centerX_ = centerX;
			centerY_ = centerY;
			radius_ = radius;
		}
		
		public void strokeTo(GraphicsContext context, OperationEnvironment environment)
		{
			environment.saveBetween(centerX_ - radius_, centerY_ - radius_,
					centerX_ + radius_, centerY_ + radius_);
			context.strokeOval(centerX_ - radius_, centerY_ - radius_,
					radius_ * 2, radius_ * 2);
		}
		
		public void fillTo(GraphicsContext context, OperationEnvironment environment)
		{
			environment.saveBetween(centerX_ - radius_, centerY_ - radius_,
					centerX_ + radius_, centerY_ + radius_);
			context.fillOval(centerX_ - radius_, centerY_ - radius_,
					radius_ * 2, radius_ * 2);
		}

		public void generalTo(GraphicsContext context, Effect fillEffect, Effect strokeEffect, OperationEnvironment environment)
		{
			// Any effect may paint beyond the circle, so it reports the whole canvas.
			if(fillEffect == null && strokeEffect == null)
			{
				environment.saveBetween(centerX_ - radius_, centerY_ - radius_,
						centerX_ + radius_, centerY_ + radius_);
			}
			else
			{
				environment.saveAll();
			}
			
			// Fill then stroke, each under its own effect, so the outline lies on top.
			context.setEffect(fillEffect);
			context.fillOval(centerX_ - radius_, centerY_ - radius_,
					radius_ * 2, radius_ * 2);
			context.setEffect(strokeEffect);
			context.strokeOval(centerX_ - radius_, centerY_ - radius_,
					radius_ * 2, radius_ * 2);
			context.setEffect(null); // ineffective if it errors before this point
		}

		@Override
		public Image formImageOrNullFX(Paint stroke, Paint fill, Effect effect, SnapshotParameters params)
		{
			// The circle is not positioned, so the snapshot holds only the disc.
			Circle c = new Circle();
			c.setRadius(radius_);
			c.setFill(fill);
			c.setStroke(stroke);
			c.setEffect(effect);
			return c.snapshot(params, null);
		}
	}

	/**
	 * Maps saved bounds through a transform before passing them to the wrapped environment.
	 */
	public static final class TransformedEnvironment implements OperationEnvironment
	{
		/**
		 * Maps the wrapped operation's local coordinates into the coordinates targetEnvironment_
		 * expects.
		 */
		private Affine transform_;
		private OperationEnvironment targetEnvironment_;
		
		/**
		 * @param transform The transform that will be used in the wrapped environment
		 * @param targetEnvironment This world will be placed in the context of the given transform
		 */
		private TransformedEnvironment(Affine transform, OperationEnvironment targetEnvironment)
		{
			transform_ = transform;
			targetEnvironment_ = targetEnvironment;
		}
		
		@Override
		public void saveBetween(double x1, double y1,
				double x2, double y2)
		{
			// All four corners are mapped because a rotation or shear can move any of them to an
			// extreme, and the axis-aligned box around them is reported. A 90 degree rotation
			// about the origin maps box 0,0 to 2,1 onto (0,0), (-1,2), (-1,0) and (0,2), giving
			// -1,0 to 0,2.
			Point2D new1 = transform_.transform(x1, y1);
			Point2D new2 = transform_.transform(x2, y2);
			Point2D new3 = transform_.transform(x1, y2);
			Point2D new4 = transform_.transform(x2, y1);
			
			double newX1 = SUtils.getMin(new1.getX(), new2.getX(), new3.getX(), new4.getX());
			double newY1 = SUtils.getMin(new1.getY(), new2.getY(), new3.getY(), new4.getY());
			double newX2 = SUtils.getMax(new1.getX(), new2.getX(), new3.getX(), new4.getX());
			double newY2 = SUtils.getMax(new1.getY(), new2.getY(), new3.getY(), new4.getY());
			targetEnvironment_.saveBetween(newX1, newY1, newX2, newY2);
		}

		@Override
		/**
		 * A wrapper can not add more information about a contact happening to the outer where it is wrapping.
		 */
		public void saveAll()
		{
			targetEnvironment_.saveAll();
		}
	}
	
	/**
	 * Draws the base operation with transform_ replacing the context's transform, so the base
	 * coordinates are taken relative to the canvas rather than any enclosing transform.
	 */
	public static final class PivotTransformed implements FXDirectCanvasOperation
	{
		private final Affine transform_;
		private final FXDirectCanvasOperation baseOperation_;
		
		public PivotTransformed(Affine transform, FXDirectCanvasOperation baseOperation)
		{
			transform_ = transform;
			baseOperation_ = baseOperation;
		}

		public Image formImageOrNullFX(Paint stroke, Paint fill, Effect effect, SnapshotParameters params)
		{
			params.setTransform(transform_);
			return baseOperation_.formImageOrNullFX(stroke, fill, effect, params);
		}
		
		@Override
		public void strokeTo(GraphicsContext context, OperationEnvironment environment)
		{
			// save and restore bracket the call, undoing the replaced transform and any other
			// context state the base operation changes, such as the line cap.
			context.save();
			context.setTransform(transform_);
			// The environment is wrapped with the same transform so the base's local bounds are
			// reported in canvas coordinates.
			baseOperation_.strokeTo(context, new TransformedEnvironment(transform_, environment));
			context.restore();
		}
		
		@Override
		public void fillTo(GraphicsContext context, OperationEnvironment environment)
		{
			context.save();
			context.setTransform(transform_);
			baseOperation_.fillTo(context, new TransformedEnvironment(transform_, environment));
			context.restore();}
		
		@Override
		public void generalTo(GraphicsContext context, Effect fillEffect, Effect strokeEffect, OperationEnvironment environment)
		{
			context.save();
			context.setTransform(transform_);
			baseOperation_.generalTo(context, fillEffect, strokeEffect, new TransformedEnvironment(transform_, environment));
			context.restore();
		}
	}
	
	/**
	 * This one will add the new transform to what is there
	 */
	public static final class Transformed implements FXDirectCanvasOperation
	{
		/**
		 * Base operation drawn under the combined transform.
		 */
		private final FXDirectCanvasOperation base_;
		private Transform transform_;
		
		public Transformed(FXDirectCanvasOperation base, Transform transform)
		{
			base_ = base;
			transform_ = transform;
		}
		
		@Override
		public void strokeTo(GraphicsContext context, OperationEnvironment environment)
		{
			// transform_ is appended to a copy of the context's transform, so base coordinates
			// pass through transform_ first and then through the enclosing transform; the same
			// combined matrix maps the reported bounds.
			Affine current = context.getTransform();
			Affine trans = current.clone();
			trans.append(transform_);
			context.setTransform(trans);
			base_.strokeTo(context, new TransformedEnvironment(trans, environment));
			// Only the transform is put back; unlike PivotTransformed there is no save and restore
			// of other state.
			context.setTransform(current);
		}
		
		@Override
		public void fillTo(GraphicsContext context, OperationEnvironment environment)
		{
			Affine current = context.getTransform();
			Affine trans = current.clone();
			trans.append(transform_);
			context.setTransform(trans);
			base_.fillTo(context, new TransformedEnvironment(trans, environment));
			context.setTransform(current);
		}
		
		@Override
		public void generalTo(GraphicsContext context, Effect fillEffect, Effect strokeEffect, OperationEnvironment environment)
		{
			Affine current = context.getTransform();
			Affine trans = current.clone();
			trans.append(transform_);
			context.setTransform(trans);
			base_.generalTo(context, fillEffect, strokeEffect, new TransformedEnvironment(trans, environment));
			context.setTransform(current);
		}

		public Image formImageOrNullFX(Paint stroke, Paint fill, Effect effect, SnapshotParameters params)
		{
			params.setTransform(transform_);
			return base_.formImageOrNullFX(stroke, fill, effect, params);
		}
	}
}
