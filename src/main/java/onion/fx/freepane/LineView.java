/*
 * Wraps a JavaFX Line, with one Rotate in its transform list, and exposes it to the free pane
 * through an anonymous GeneralViewObject. Two-point placement clears the rotation, sets the
 * endpoints directly in view coordinates and reports the view-per-world scale. Pivot placement
 * rotates about the given center and draws the line across a box normalized to non-negative size.
 * The public setters style the node and return this for chaining, and removal hands the node back
 * to the layer to detach.
 */
package onion.fx.freepane;

import javafx.scene.Node;
import javafx.scene.effect.BlendMode;
import javafx.scene.effect.Effect;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Line;
import javafx.scene.shape.StrokeLineCap;
import javafx.scene.transform.Affine;
import javafx.scene.transform.Rotate;

import onion.base.OCursor;
import onion.fx.FXCursor;
import onion.fx.FXDirectCanvasOperation;
import onion.fx.FXWorldCanvasOperation;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

import org.syrabex.solar.general.Debug;

public class LineView
{
	private final GeneralRect parent_;
	private final GeneralViewObject meAsViewObject_;
	private final Line fxNode_;
	/**
	 * The rotation is kept as a node transform, so the endpoints stay unrotated and pivot
	 * placement only has to update this object's angle and pivot.
	 */
	private final Rotate rotationTransform_;
	
	LineView(GeneralRect parent)
	{
		parent_ = parent;
		
		fxNode_ = new Line();
		rotationTransform_ = new Rotate();
		// Added once here; later placements mutate this same Rotate rather than changing the
		// transform list.
		fxNode_.getTransforms().add(rotationTransform_);
		
		meAsViewObject_ = new GeneralViewObject()
		{
			@Override
			public void setViaTwoPointFX(
				FXFreePaneX base,
				double aX,
				double aY,
				double bX,
				double bY,
				boolean  increasingYUp,
				OPoint<OWorld> pointA_NC,
				OPoint<OWorld> pointB_NC,
				OVector<OWorld> fxToLocalWorldScaleStore)
			{
				doSetViaTwoPointFX(aX, aY, bX, bY, pointA_NC, pointB_NC, fxToLocalWorldScaleStore);
			}

			@Override
			public void setDragHandler(final DragHandler handler)
			{
				new NodeDragHandler(fxNode_, handler, parent.getBasePane());
			}

			@Override
			public void setViaThreePointFX(FXFreePaneX base, double aX, double aY, double bX, double bY, double pivotX, double pivotY)
			{
				GeneralViewObject.convertToPivot(base, aX, aY, bX, bY, pivotX, pivotY, this);
			}

			@Override
			public void setViaGeneralPivotFX(
				FXFreePaneX base,
				double leftX,
				double topY,
				double width,
				double height,
				double centerX,
				double centerY,
				double rotationAngleInRadians,
				boolean  flipHorizontal,
				boolean flipVertical,
				double originPointX,
				double originPointY)
			{
				// @@TODO: flipping and pivots...
				if(flipHorizontal || flipVertical)
				{
					Thread.dumpStack();
					Debug.finishMeMarker();
				}
				if(centerX != originPointX || centerY != originPointY)
				{
					Thread.dumpStack();
				}
				// The rotation pivots on centerX/centerY, and the box is drawn from leftX/topY.
				doSetViaPivotFX(base, leftX, topY, width, height, centerX, centerY, rotationAngleInRadians);
			}
			
			@Override
			public void setViaCenterPivotFX(
				FXFreePaneX base,
				double leftX,
				double topY,
				double width,
				double height,
				double centerX,
				double centerY,
				double rotationAngleInRadians,
				double horizontalShear,
				double verticalShear,
				boolean flipHorizontal,
				boolean flipVertical,
				double horizontalScale,
				double verticalScale)
			{
				// @@TODO: transformAroundCenter not correctly implemented
				if(flipHorizontal || flipVertical || verticalScale != 1.0 || horizontalScale != 1.0
					|| verticalShear != 0.0 || horizontalShear != 0.0)
				{
					Thread.dumpStack();
					Debug.finishMeMarker();
				}
				// Shares the same placement path as the general pivot call, so only rotation,
				// center and box reach the node.
				doSetViaPivotFX(base, leftX, topY, width, height, centerX, centerY, rotationAngleInRadians);
			}
			
			@Override
			public void objectRemovedFX(FPLayerX layer)
			{
				doObjectRemovedFX(layer);
			}

			@Override
			public void setVisibleFX(boolean isVisible)
			{
				fxNode_.setVisible(isVisible);
			}

			@Override
			public OCursor createOCursorFX()
			{
				return new FXCursor(fxNode_);
			}
			
			@Override
			public FXWorldCanvasOperation formCanvasOperationViaTwoPoint(FXFreePaneX base, OPoint<OWorld> pointA, OPoint<OWorld> pointB)
			{
				return doFormViaTwoPointFX(base, pointA, pointB);
			}
			
			@Override
			public FXWorldCanvasOperation formCanvasOperationViaPivot(
				FXFreePaneX base,
				OPoint<OWorld> center,
				OVector<OWorld> size,
				boolean  flipHorizontal,
				boolean flipVertical,
				OVector<OWorld> shear,
				double rotationAngleInRadians)
			{
				throw Debug.finishMeMarker();
			}
		};
	}
	
	////////////////////////////////////////////////////////////
	
	public GeneralRect getContainer()
	{
		return parent_;
	}

	public LineView setStrokeFX(Paint stroke)
	{
		fxNode_.setStroke(stroke);
		return this;
	}

	/**
	 * @see Node#setEffect(javafx.scene.effect.Effect)
	 */
	public LineView setEffectFX(Effect effect)
	{
		fxNode_.setEffect(effect);
		return this;
	}

	/**
	 * Removes any effect from the object.
	 */
	public LineView clearEffectFX()
	{
		fxNode_.setEffect(null);
		return this;
	}
	
	public LineView setStrokeWidthFX(double strokeWidth)
	{
		fxNode_.setStrokeWidth(strokeWidth);
		return this;
	}
	
	/**
	 * @see Node#setBlendMode(javafx.scene.effect.BlendMode)
	 */
	public LineView setBlendModeFX(BlendMode mode)
	{
		fxNode_.setBlendMode(mode);
		return this;
	}
	
	private void doSetViaTwoPointFX(
		double viewAX,
		double viewAY,
		double viewBX,
		double viewBY,
		OPoint<OWorld> pointA_NC,
		OPoint<OWorld> pointB_NC,
		OVector<OWorld> fxToLocalWorldScaleStore)
	{
		// Reset first so a rotation left over from an earlier pivot placement does not skew the
		// directly set endpoints.
		rotationTransform_.setAngle(0.0);
		
		// View span over world span per axis. For example, view A.x=10, B.x=110 and world
		// difference 50 give xScale 2. An equal world X makes this a double division by zero,
		// yielding Infinity or NaN rather than throwing.
		double xScale = ((viewBX - viewAX) / pointB_NC.getMinusX(pointA_NC));
		double yScale = ((viewBY - viewAY) / pointB_NC.getMinusY(pointA_NC));
		// The result goes into the caller-supplied store instead of being returned.
		fxToLocalWorldScaleStore.set(xScale, yScale);
		
		fxNode_.setStartX(viewAX);
		fxNode_.setStartY(viewAY);
		fxNode_.setEndX(viewBX);
		fxNode_.setEndY(viewBY);
	}
	
	private void doSetViaPivotFX(
		FXFreePaneX base,
		double leftX,
		double topY,
		double width,
		double height,
		double pivotX,
		double pivotY,
		double rotationAngleInRadians)
	{
		// Rotate expects degrees, so π/2 radians becomes 90.
		rotationTransform_.setAngle(Math.toDegrees(rotationAngleInRadians));
		rotationTransform_.setPivotX(pivotX);
		rotationTransform_.setPivotY(pivotY);
	
		// We have to create the line in such a way that the position is at the top-left of the
		//  surrounding zone of the line, so that it all works properly.
		// @@TO-CHECK: do we need to minus 1?

		if(width < 0)
		{
			leftX += width;
			width = -width;
		}
		if(height < 0)
		{
			topY += height; 
			height = -height;
		}
		
		fxNode_.setStartX(leftX);
		fxNode_.setStartY(topY);
		fxNode_.setEndX(leftX +  width);
		fxNode_.setEndY(topY + height);
	}
	
	/**
	 * Mirrors doSetViaPivotFX but builds a canvas operation instead of moving the node, wrapping
	 * the normalized line in an Affine that holds the same rotation.
	 */
	private FXDirectCanvasOperation doFormViaPivotFX( FXFreePaneX base, double leftX, double topY, double width, double height, double pivotX, double pivotY, double rotationAngleInRadians)
	{
		// @@TODO: do we need to minus 1?
		Thread.dumpStack();
		Affine r = new Affine();
		// Rotates about the pivot in degrees, matching the Rotate used for the live node.
		r.appendRotation(Math.toDegrees(rotationAngleInRadians), pivotX, pivotY);
		if(width < 0)
		{
			leftX += width;
			width = -width;
		}
		if(height < 0)
		{
			topY += height; 
			height = -height;
		}
		return new FXDirectCanvasOperation.PivotTransformed(r, new FXDirectCanvasOperation.LineOp( leftX, topY, leftX + width, topY + height));
	}
	
	private FXWorldCanvasOperation doFormViaTwoPointFX(FXFreePaneX base, OPoint<OWorld> pointA, OPoint<OWorld> pointB)
	{
		return new FXWorldCanvasOperation.LineOp(pointA.getImmutableCopy(), pointB.getImmutableCopy());
	}

	private void doObjectRemovedFX(FPLayerX layer)
	{
		// The layer detaches the node; this view keeps its own reference, so the same node can
		// still be reached through getFXNode.
		layer.internal_removeNodeFX(fxNode_);
	}
	
	////////////////////////////////////////////////////////////
	
	GeneralViewObject getViewAccess()
	{
		return meAsViewObject_;
	}
	
	Node getFXNode()
	{
		return fxNode_;
	}
	
	
	/**
	 * The cap style changes how the stroke extends past each endpoint, not the endpoint
	 * coordinates.
	 */
	public LineView setLineCapToRoundedFX()
	{
		fxNode_.setStrokeLineCap(StrokeLineCap.ROUND);
		return this;
	}
		
	public LineView setLineCapToSquareFX()
	{
		fxNode_.setStrokeLineCap(StrokeLineCap.SQUARE);
		return this;
	}

	public LineView setLineCapToButtFX()
	{
		fxNode_.setStrokeLineCap(StrokeLineCap.BUTT);
		return this;
	}
}
