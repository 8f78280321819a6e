/*
 * Builds the operations the image editor records and replays. Every factory returns an
 * ImageOperationI whose doImageOperation draws on whatever CanvasTargetI it is given, using
 * arguments captured at creation, so a replay repeats the same drawing. setupOperationFX puts the
 * editor back into the tool and settings the operation was made with, and the optional
 * OperationSet ties structured shapes together. Whole-image transforms leave the tool alone and
 * update no options, the drawing tools update options, and cut or copy changes the image only for
 * a cut.
 */
package org.syrabex.gamecom.gui.imageedit2.support;

import java.awt.Image;

import onion.fx.FXStandardPolygonParameters;
import onion.fx.FXStandardRectParameters;
import onion.fx.support.FXShapeTypeSourceI;
import onion.fx.support.FXShapeTypeTargetI;
import onion.fx.support.FXStyleSourceI;
import onion.general.OPaint;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

import org.syrabex.gamecom.gui.imageedit2.CanvasTargetI;
import org.syrabex.gamecom.gui.imageedit2.ImageEditorEnvironmentI;
import org.syrabex.gamecom.gui.imageedit2.operation.CanvasTargetActionI;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;

/**
 * The image operations of the pixel editor. Each one draws on the target it is given, so the
 * same operation serves the first drawing and every replay; setupOperationFX puts the editor back
 * into the tool that made it.
 */
public final class StandardGOperations
{
	/**
	 * The class has only static members and is never instantiated.
	 */
	private StandardGOperations()
	{
	}

	/**
	 * Shared behaviour: changes the image, is never combined with the previous operation and
	 * never undone the quick way.
	 */
	private abstract static class BaseOperation implements ImageOperationI
	{
		/**
		 * Returned by both getTextDescription and toString, e.g. "Shift X 2.0".
		 */
		private final String description_;
		/**
		 * Null for operations outside any set; structured shapes and createEmpty pass the set they
		 * belong to.
		 */
		private final OperationSet set_;
		/**
		 * True for the drawing tools; false for whole-image changes, Clear shape, and cut or copy.
		 */
		private final boolean isOptionsUpdating_;

		BaseOperation(final String description, final OperationSet set, final boolean isOptionsUpdating)
		{
			description_ = description;
			set_ = set;
			isOptionsUpdating_ = isOptionsUpdating;
		}
		@Override
		public OperationSet getOperationSetOrNull() { return set_; }
		/**
		 * Does nothing by default, so replaying a whole-image operation leaves the current tool
		 * alone; tool operations override this.
		 */
		@Override
		public void setupOperationFX(final ImageEditorEnvironmentI canvas) { }
		/**
		 * Always null, so no operation built here ever merges with the one before it.
		 */
		@Override
		public ImageOperationI createUpdatedOrNull(final ImageOperationI previousInstance, final boolean skipAppend) { return null; }
		@Override
		public boolean isImageChangingOperation() { return true; }
		@Override
		public boolean isOptionsUpdating() { return isOptionsUpdating_; }
		/**
		 * Always false, so undoing one of these never takes the quick path.
		 */
		@Override
		public boolean canDoQuickUndo(final ImageEditorEnvironmentI targetCanvas) { return false; }
		@Override
		public String getTextDescription() { return description_; }
		@Override
		public String toString() { return description_; }
	}

	/**
	 * An operation on the whole image, which leaves the current tool as it is.
	 */
	private static ImageOperationI createWholeImage(final String description, final CanvasTargetActionI action)
	{
		// No set and no options update: the transform belongs to no shape and leaves the tool
		// options alone.
		return new BaseOperation(description, null, false)
		{
			@Override
			public void doImageOperation(final CanvasTargetI target)
			{
				// The action runs on whatever target is passed, so the same instance serves the
				// live canvas and a replay.
				action.doAction(target);
			}
		};
	}

	/**
	 * Each constant is one shared instance whose method reference captures nothing, so the
	 * constant can be used any number of times.
	 */
	public static final ImageOperationI MIRROR_X_OPERATION = createWholeImage("Mirror X", CanvasTargetI::newMirrorXFX);
	public static final ImageOperationI FLIP_Y_OPERATION = createWholeImage("Flip Y", CanvasTargetI::newFlipYFX);
	public static final ImageOperationI CENTER_BOTH_OPERATION = createWholeImage("Center", CanvasTargetI::newCenterBothFX);
	public static final ImageOperationI CENTER_X_OPERATION = createWholeImage("Center X", CanvasTargetI::newCenterXFX);
	public static final ImageOperationI CENTER_Y_OPERATION = createWholeImage("Center Y", CanvasTargetI::newCenterYFX);
	public static final ImageOperationI DOUBLE_BOTH_OPERATION = createWholeImage("Double size", CanvasTargetI::newDoubleBothFX);
	public static final ImageOperationI DOUBLE_CENTER_BOTH_OPERATION = createWholeImage("Double size about center", CanvasTargetI::newDoubleCenterBothFX);
	public static final ImageOperationI DOUBLE_X_OPERATION = createWholeImage("Double width", CanvasTargetI::newDoubleXFX);
	public static final ImageOperationI DOUBLE_Y_OPERATION = createWholeImage("Double height", CanvasTargetI::newDoubleYFX);
	public static final ImageOperationI ROTATE_180_OPERATION = createWholeImage("Rotate 180", CanvasTargetI::newRotate180FX);
	public static final ImageOperationI ROTATE_90_LEFT_OPERATION = createWholeImage("Rotate left", CanvasTargetI::newRotateLeft90FX);
	public static final ImageOperationI ROTATE_90_RIGHT_OPERATION = createWholeImage("Rotate right", CanvasTargetI::newRotateRight90FX);
	public static final ImageOperationI FLIP_45_UP_OPERATION = createWholeImage("Flip 45 up", CanvasTargetI::newFlip45Up);
	public static final ImageOperationI FLIP_45_DOWN_OPERATION = createWholeImage("Flip 45 down", CanvasTargetI::newFlip45Down);

	public static ImageOperationI createShiftX(final double amount)
	{
		// The amount is captured and also appears in the description, e.g. 3.0 gives "Shift X
		// 3.0".
		return createWholeImage("Shift X " + amount, (target) -> target.newShiftXFX(amount));
	}

	public static ImageOperationI createShiftY(final double amount)
	{
		return createWholeImage("Shift Y " + amount, (target) -> target.newShiftYFX(amount));
	}

	public static ImageOperationI createClearArea(final int argbValue)
	{
		// The colour value is captured at creation; the description is "Clear" whatever the value.
		return createWholeImage("Clear", (target) -> target.newClearFX(argbValue));
	}

	/**
	 * Ends a set with nothing drawn: replaying the set leaves the image as it was before it.
	 */
	public static ImageOperationI createEmpty(final OperationSet set)
	{
		// Belongs to the set but draws nothing and updates no options, and setupOperationFX keeps
		// the default no-op.
		return new BaseOperation("Clear shape", set, false)
		{
			@Override
			public void doImageOperation(final CanvasTargetI target)
			{
			}
		};
	}

	public static ImageOperationI createFloodFill(final double x, final double y, final OPaint fill)
	{
		// No set; a replay floods from the same point with the same paint.
		return new BaseOperation("Flood fill", null, true)
		{
			@Override
			public void doImageOperation(final CanvasTargetI target)
			{
				target.floodFill(x, y, fill);
			}
			@Override
			public void setupOperationFX(final ImageEditorEnvironmentI canvas)
			{
				// The fill becomes the primary paint again before flood fill is selected, so the
				// tool resumes with the paint that was used.
				canvas.setPrimary(fill);
				canvas.setAsFloodFill();
			}
		};
	}

	public static ImageOperationI createLine(final OPoint<OWorld> start, final OPoint<OWorld> end,
			final double lineWidth, final OPaint stroke, final boolean isPixelArt)
	{
		// Same drawing as createStructuredLine, but it has no set, and setupOperationFX returns to
		// the quick line tool without passing the end points back.
		return new BaseOperation("Line", null, true)
		{
			@Override
			public void doImageOperation(final CanvasTargetI target)
			{
				target.drawLine(start, end, lineWidth, stroke, isPixelArt);
			}
			@Override
			public void setupOperationFX(final ImageEditorEnvironmentI canvas)
			{
				// The stroke, width and pixel-art flag are restored before the tool is chosen.
				canvas.setStroke(stroke, lineWidth, isPixelArt);
				canvas.setAsQuickLineFX();
			}
		};
	}

	/**
	 * @param pointsXY x,y pairs
	 * @param pointCount Number of points (pairs) used.
	 */
	public static ImageOperationI createQuickScribble(final double[] pointsXY, final int pointCount,
			final double lineWidth, final OPaint stroke, final boolean isPixelArt)
	{
		// The points array is captured as given, so the caller must not change it afterwards or
		// replays would draw the changed points.
		return new BaseOperation("Scribble", null, true)
		{
			@Override
			public void doImageOperation(final CanvasTargetI target)
			{
				// pointCount, not the array length, decides how many pairs are passed, e.g. 3 for
				// the first six values.
				target.strokePolyLine(pointsXY, pointCount, lineWidth, stroke, isPixelArt);
			}
			@Override
			public void setupOperationFX(final ImageEditorEnvironmentI canvas)
			{
				canvas.setStroke(stroke, lineWidth, isPixelArt);
				canvas.setAsQuickScribble();
			}
		};
	}

	public static ImageOperationI createQuickShape(final OPoint<OWorld> start, final OPoint<OWorld> end,
			final FXShapeTypeSourceI shape, final FXStyleSourceI style, final boolean isPixelArt)
	{
		// Drawn from two points through generalShapeSimple; the shape kind is only looked up when
		// the tool is restored.
		return new BaseOperation("Quick shape", null, true)
		{
			@Override
			public void doImageOperation(final CanvasTargetI target)
			{
				target.generalShapeSimple(start, end, shape, style, isPixelArt);
			}
			@Override
			public void setupOperationFX(final ImageEditorEnvironmentI canvas)
			{
				// The shape source calls back setIsRect or setIsOval, and the matching quick tool
				// is selected with the same style and pixel-art flag.
				shape.instruct(new FXShapeTypeTargetI()
				{
					@Override
					public void setIsRect()
					{
						canvas.setAsQuickRectFX(style, isPixelArt);
					}
					@Override
					public void setIsOval()
					{
						canvas.setAsQuickOvalFX(style, isPixelArt);
					}
				});
			}
		};
	}

	public static ImageOperationI createStructuredLine(final OPoint<OWorld> start, final OPoint<OWorld> end,
			final double lineWidth, final OPaint stroke, final boolean isPixelArt, final OperationSet set)
	{
		// Same drawing as createLine, but tied to the set and restored as a structured line with
		// its end points.
		return new BaseOperation("Line", set, true)
		{
			@Override
			public void doImageOperation(final CanvasTargetI target)
			{
				target.drawLine(start, end, lineWidth, stroke, isPixelArt);
			}
			@Override
			public void setupOperationFX(final ImageEditorEnvironmentI canvas)
			{
				// The end points, set, stroke and width go back to the editor, so the line resumes
				// exactly as it was drawn.
				canvas.setAsStructuredLineFX(start, end, set, stroke, lineWidth, isPixelArt);
			}
		};
	}

	public static ImageOperationI createStructuredRect(final FXStandardRectParameters rect,
			final FXShapeTypeSourceI shape, final FXStyleSourceI style, final boolean isPixelArt, final OperationSet set)
	{
		// The rectangle parameters, shape, style and set go back to the editor when the tool is
		// restored.
		return new BaseOperation("Shape", set, true)
		{
			@Override
			public void doImageOperation(final CanvasTargetI target)
			{
				target.generalShape(rect, shape, style, isPixelArt);
			}
			@Override
			public void setupOperationFX(final ImageEditorEnvironmentI canvas)
			{
				canvas.setAsStructuredRectFX(rect, shape, style, isPixelArt, set);
			}
		};
	}

	/**
	 * The style is not used by an image; it stays in the signature the shape handlers share.
	 */
	public static ImageOperationI createStructuredImage(final FXStandardRectParameters rect,
			final Image image, final FXStyleSourceI style, final boolean isPixelArt, final OperationSet set)
	{
		return new BaseOperation("Image", set, true)
		{
			@Override
			public void doImageOperation(final CanvasTargetI target)
			{
				// Drawing uses the rectangle, image and pixel-art flag; setupOperationFX passes
				// the rectangle, image and set.
				target.generalAWTImage(rect, image, isPixelArt);
			}
			@Override
			public void setupOperationFX(final ImageEditorEnvironmentI canvas)
			{
				canvas.setAsStructuredImageFX(rect, image, set);
			}
		};
	}

	public static ImageOperationI createStructuredPolygon(final FXStandardPolygonParameters polygon,
			final FXStyleSourceI style, final boolean isPixelArt, final OperationSet set)
	{
		// The points are read once, when the operation is created, not on each replay;
		// setupOperationFX still passes the polygon itself.
		final double[] pointsXY = polygon.getAdjustedWorldPointsXY(null);
		return new BaseOperation("Polygon", set, true)
		{
			@Override
			public void doImageOperation(final CanvasTargetI target)
			{
				// The point count is half the array length: 8 values give 4 points.
				target.drawPoly(pointsXY, pointsXY.length / 2, style, isPixelArt);
			}
			@Override
			public void setupOperationFX(final ImageEditorEnvironmentI canvas)
			{
				canvas.setAsStructuredPolyFX(polygon, style, isPixelArt, set);
			}
		};
	}

	public static ImageOperationI createText(final String text, final OPoint<OWorld> position,
			final String fontFamily, final int fontSize, final boolean isBold, final boolean isItalic,
			final FXStyleSourceI style, final boolean isPixelArt, final OperationSet set)
	{
		return new BaseOperation("Text", set, true)
		{
			@Override
			public void doImageOperation(final CanvasTargetI target)
			{
				// Every font setting is captured, so a replay draws the same text in the same
				// font, size and style.
				target.generalText(text, position, fontFamily, fontSize, isBold, isItalic, style, isPixelArt);
			}
			@Override
			public void setupOperationFX(final ImageEditorEnvironmentI canvas)
			{
				canvas.setAsStructuredText(text, position, fontFamily, fontSize, isBold, isItalic, style, isPixelArt, set);
			}
		};
	}

	/**
	 * Clears the selected area when it is a cut; a copy leaves the image as it is.
	 */
	public static ImageOperationI createCutCopyRect(final OPoint<OWorld> center, final OVector<OWorld> size,
			final double rotation, final boolean isCut)
	{
		// Neither cut nor copy updates options or belongs to a set; only the description differs.
		return new BaseOperation(isCut ? "Cut" : "Copy", null, false)
		{
			@Override
			public void doImageOperation(final CanvasTargetI target)
			{
				// A copy draws nothing; only a cut clears the rotated rectangle around center.
				if (isCut)
				{
					target.clearRect(center, size, rotation);
				}
			}
			@Override
			public boolean isImageChangingOperation()
			{
				// A copy reports no change to the image, so only a cut counts as changing it.
				return isCut;
			}
			@Override
			public void setupOperationFX(final ImageEditorEnvironmentI canvas)
			{
				// Cut and copy both restore the selection rectangle with its size and rotation.
				canvas.setAsSelectRect(center, size, rotation);
			}
		};
	}
}
