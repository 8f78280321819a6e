package onion.fx.freepane;

import javafx.scene.Node;
import javafx.scene.effect.BlendMode;
import javafx.scene.effect.Effect;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Circle;

import onion.fx.FXDirectCanvasOperation;
import onion.general.OPoint;
import onion.general.OSpan;
import onion.general.OWorld;
import onion.shape.WorldConverter;
import onion.shape.WorldSnapManager;

import org.syrabex.onion.event.fx.event.CircleBoundsKiosk;
import org.syrabex.onion.event.fx.event.WorldBoundsKiosk;
import org.syrabex.onion.event.fx.listeners.CircleBoundsEventSource;
import org.syrabex.onion.event.fx.listeners.CircleBoundsListener;
import org.syrabex.onion.event.fx.listeners.WorldBoundsEventSource;
import org.syrabex.solar.general.Debug;

/**
 * A circle kept in world coordinates, with centre and radius, and shown as a JavaFX Circle on a
 * layer. The view is always derived from the model via base_. The set...FX methods fire both
 * world-bounds and circle-bounds events.
 */
public class GeneralCircle implements WorldBoundsEventSource, CircleBoundsEventSource
{

    private final ElementAccessX parent_;
    private final FXFreePaneX base_;
    private final DisplayObject meAsDisplayObject_;

    private final OPoint<OWorld> currentCenterPosition_ = new OPoint<>();
    private double currentRadius_ = 10.0d;
    /**
     * Enforced only by setAllFX and setRadiusFX. The constructor radius is not clamped.
     */
    private double minimuRadius_ = 1.0d;

    private final WorldBoundsKiosk boundsListenerKiosk_;
    private final CircleBoundsKiosk circleBoundsListenerKiosk_;
    



    private boolean isAutoLinkAdjuster_ = false;
    private final boolean isDisabled_ = false;
    private final boolean isVisible_ = true;
    private final Circle node_;
    private final FPLayerX layer_;

    private ZFP_GeneralCircleScaleObjectAdjuster currentAdjuster_;


    public GeneralCircle(final double immutableOriginalModelOriginX,
                     final double immutableOriginalModelOriginY,
                     final double immutableOriginalModelRadius,
                     final ElementAccessX parent,
                     final FPLayerX layer,
                     final FXFreePaneX base)
    {
        currentCenterPosition_.set(immutableOriginalModelOriginX, immutableOriginalModelOriginY);
        currentRadius_ = immutableOriginalModelRadius;

        parent_ = parent;
        layer_ = layer;
        base_ = base;

        boundsListenerKiosk_ = new WorldBoundsKiosk();
        circleBoundsListenerKiosk_ = new CircleBoundsKiosk();

        // The layer drives removal, refresh and z-order through this adapter. The z-order methods
        // act on node_, which is assigned below.
        meAsDisplayObject_ = new DisplayObject()
        {

            @Override
            public void objectRemovedFX(final FPLayerX layer)
            {
                doClearObjectFX();
            }

            @Override
            public void updateViewFX(final ElementAccessX elementAccessX, final FXFreePaneX paneBase)
            {
                //doNothing
            }

            @Override
            public void refreshBoundsFX(final FXFreePaneX parent)
            {
                doRebuildViewFX();
            }

            @Override
            public void addBoundsToFX(final OSpan<OWorld> worldBounds)
            {
                // Grows the span by the circle's axis-aligned square in world units.
                worldBounds.ensureSpanInBounds(currentCenterPosition_.getX() - currentRadius_, 
                                               currentCenterPosition_.getX() + currentRadius_, 
                                               currentCenterPosition_.getY() - currentRadius_,
                                               currentCenterPosition_.getY() + currentRadius_);
            }

            @Override
            public void doMoveToFrontFX(final FPLayerX layer)
            {
                layer.internal_moveToFrontFX(node_);
            }

            @Override
            public void doMoveToBackFX(final FPLayerX layer)
            {
                layer.internal_moveToBackFX(node_);
            }

            @Override
            public void doMoveBackFX(final FPLayerX layer, final int numberOfSteps)
            {
                layer.internal_moveBackLowerDownFX(node_, numberOfSteps);
            }

            @Override
            public void doMoveForwardFX(final FPLayerX layer, final int numberOfSteps)
            {
                layer.internal_moveForwardRaiseUpFX(node_, numberOfSteps);
            }

            @Override
            public void doMarkInLayerReorder(final FPLayerX layer)
            {
                layer.internal_addReorderNode(node_);
            }

            @Override
            public void doMoveTargetBehindOf(final Node targetNode, final FPLayerX layer)
            {
                layer.internal_moveBehindOf(targetNode, node_);

            }

            @Override
            public void doMoveBehind(final DisplayObject currentObject, final FPLayerX layer)
            {
                // Hands this circle's node to the other object, which then passes both nodes to
                // the layer.
                currentObject.doMoveTargetBehindOf(node_, layer);
            }


        };

        node_ = new Circle();
        node_.setOnMouseClicked(this::handleClickedFX);

        node_.setFill(Color.RED);
        node_.setVisible(true);
        node_.setDisable(false);
        // doRebuildViewFX reads base_ and node_, so it must run after both are assigned.
        layer.internal_addLayerNodeFX(node_);

        doRebuildViewFX();
    }


    public GeneralCircle setAutoLinkObjectAdjuster(final boolean b)
    {
        isAutoLinkAdjuster_ = b;
        return this;
    }


    public ElementAccessX getParent()
    {
        return parent_;
    }

    public ElementAccessX getElement()
    {
        return parent_;
    }


    public FXDirectCanvasOperation formCanvasOperationFX(final WorldConverter baseToOutputConverter)
    {
        //
        //  Calculate view from point/current span
        //  We don't know what convert MAY have been used
        //  
        //

        FXDirectCanvasOperation.SimpleCircleOp ret = null;

        // Unlike doRebuildViewFX, no Math.abs is applied, so a converter with flipped scale yields
        // a negative radius here.
        ret = new FXDirectCanvasOperation.SimpleCircleOp(
                baseToOutputConverter.getTargetX(currentCenterPosition_),
                baseToOutputConverter.getTargetY(currentCenterPosition_),
                baseToOutputConverter.getTargetRadius(currentRadius_)); //we do NOT want absolute value here

        return ret;
    }

    public FXDirectCanvasOperation formCanvasOperationFX()
    {
        return formCanvasOperationFX(base_.getBaseToRasterConverter());
    }


    private final void doClearObjectFX()
    {
        Debug.println("DOING REMOVE CIRCLE");

        layer_.internal_removeNodeFX(node_);
        // Removal also detaches any linked adjuster so it no longer points at this circle.
        unlinkObjectAdjusterFX();
    }

    DisplayObject getDisplayObjectAccess()
    {
        return meAsDisplayObject_;
    }

    public GeneralCircle setFillFX(final Paint fill)
    {
        node_.setFill(fill);
        return this;
    }
    
    public GeneralCircle setStrokeFX(final Paint stroke)
    {
        node_.setStroke(stroke);
        return this;
    }

    
    public GeneralCircle setStrokeWidthFX(final double width)
    {
        node_.setStrokeWidth(width);
        return this;
    }
    
    public GeneralCircle setVisibleFX(final boolean visible)
    {
        node_.setVisible(visible);
        return this;
    }
    
    public GeneralCircle setEffectFX(final Effect e)
    {
        node_.setEffect(e);
        return this;
    }
    
    public GeneralCircle clearEffectFX()
    {
        node_.setEffect(null);
        return this;
    }
    
    public GeneralCircle setBlendModeFX(final BlendMode mode)
    {
        node_.setBlendMode(mode);
        return this;
    }
    
    
    public boolean isFocusedFX()
    {
        return node_.isFocused();
    }
    
    public GeneralCircle requestFocusFX()
    {
        node_.requestFocus();
        return this;
    }


    /**
     * Rebuild all view, but never any model, also do NOT send any event from here
     */
    private final void doRebuildViewFX()
    {
        //
        //  rebuild all view stuff based in our newly set origin
        //
        final double viewX = base_.getViewXXX(currentCenterPosition_);
        // getViewWidth can come back negative when the view scale is flipped; Math.abs keeps the
        // node radius non-negative.
        node_.setCenterX(viewX);

        final double viewY = base_.getViewYYY(currentCenterPosition_);
        node_.setCenterY(viewY);

        final double viewRadius = base_.getViewWidth(currentRadius_);
        node_.setRadius(Math.abs(viewRadius));
    }



    /**
     * Set origin SYSTEM METHOD
     * Used to set 'raw': origin, no twins or other stuff is build into this method
     *
     * @param newRawModelOriginX
     * @param newRawModelOriginY
     * @param listenerToIgnore
     */
    public GeneralCircle setOriginFX(final double newRawModelOriginX,
                                 final double newRawModelOriginY,
                                 final CircleBoundsListener listenerToIgnore
                                )
    {
        //
        //  Make sure we know we do NOT adjust based on parents current setting here,
        //  AND NO following auto snapping as this method may be used directly by snap
        //  manager
        //
        currentCenterPosition_.set(newRawModelOriginX, newRawModelOriginY);


        doRebuildViewFX();


        fireNewBoundsFX(listenerToIgnore);


        return this;
    }

    /**
     * Set origin and radius SYSTEM METHOD
     * The radius is kept at least at the minimum radius.
     *
     *
     * @param newRawModelOriginX
     * @param newRawModelOriginY
     * @param newRawModelRadius
     * @param listenerToIgnore
     * @return this circle
     */
    public GeneralCircle setAllFX(final double newRawModelOriginX,
                                  final double newRawModelOriginY,
                                  final double newRawModelRadius,
                                  final CircleBoundsListener listenerToIgnore
                                )
    {
        //
        //  Make sure we know we do NOT adjust based on parents current setting here,
        //  AND NO following auto snapping as this method may be used directly by snap
        //  manager
        //
        currentCenterPosition_.set(newRawModelOriginX, newRawModelOriginY);

        double usedModelRadius = newRawModelRadius;
        
        // Values below the minimum, including negative ones, are raised to it: with minimum 1, a
        // request of 0.2 or -3 gives 1.
        if (usedModelRadius < minimuRadius_)
        {
            usedModelRadius = minimuRadius_;
        }

        currentRadius_ = usedModelRadius;


        doRebuildViewFX();


        fireNewBoundsFX(listenerToIgnore);


        return this;
    }

    /**
     * Set radius SYSTEM METHOD
     * The radius is kept at least at the minimum radius.
     *
     * @param newModelRadius
     * @param listenerToIgnore
     * @return this circle
     */
    public GeneralCircle setRadiusFX(final double newModelRadius,
                                 final CircleBoundsListener listenerToIgnore
                                )
    {

        //
        //  Make sure we know we do NOT adjust based on parents current setting here,
        //  AND NO following auto snapping as this method may be used directly by snap
        //  manager
        //

        double usedModelRadius = newModelRadius;

        if (usedModelRadius < minimuRadius_)
        {
            usedModelRadius = minimuRadius_;
        }

        currentRadius_ = usedModelRadius;


        doRebuildViewFX();


        fireNewBoundsFX(listenerToIgnore);


        return this;
    }

    public double getRadius()
    {
        return currentRadius_;
    }

    public double getMinimuRadius()
    {
        return minimuRadius_;
    }

    public GeneralCircle setMinimuRadius(final double minRadius)
    {
        // The current radius is not re-clamped here; the new minimum applies from the next
        // setAllFX or setRadiusFX.
        minimuRadius_ = minRadius;

        return this;
    }



    public WorldBoundsKiosk getBoundsListenerKiosk()
    {
        return boundsListenerKiosk_;
    }

    public CircleBoundsKiosk getCircleBoundsListenerKiosk()
    {
        return circleBoundsListenerKiosk_;
    }

    
    
    private final void fireNewBoundsFX(final CircleBoundsListener listenerToIgnore)
    {

        //
        //  Fire a bounds OK event
        //

        final double worldDiameter = getRadius() * 2.0d;

        boundsListenerKiosk_.fireBoundsChangedFX(getLeftX(),
                                                getTopY(),
                                                worldDiameter,
                                                worldDiameter,
                                                this);
        
        circleBoundsListenerKiosk_.fireBoundsChangedFXWithExclude(currentCenterPosition_.getX(), 
                                                                  currentCenterPosition_.getY(), 
                                                                  currentRadius_, 
                                                                  listenerToIgnore, 
                                                                  this);



    }


    private void handleClickedFX(final MouseEvent me)
    {
        Debug.println("GENERAL RECT CLICKED:", me);

        // Consuming stops the click from reaching parent nodes such as the pane.
        node_.requestFocus();

        if (isAutoLinkAdjuster_)
        {
            linkObjectAdjusterFX();
        }


        me.consume();
    }

    private void handlePressedFX(final MouseEvent me)
    {
    }

    private void handleReleasedFX(final MouseEvent me)
    {
    }

    private void handleDraggedFX(final MouseEvent me)
    {
    }

    
    
    
    public void linkObjectAdjusterFX()
    {
        // Unlinking first ensures the circle is held by at most one adjuster.
        unlinkObjectAdjusterFX();

        final ZFP_GeneralCircleScaleObjectAdjuster adjuster = base_.requestMyGeneralCircleAdjuster();

        currentAdjuster_ = adjuster;

        currentAdjuster_.linkTargetFX(this, parent_);
    }

    public void unlinkObjectAdjusterFX()
    {
        if (currentAdjuster_ != null)
        {
            currentAdjuster_.unlinkIfConnectedFX(this);
            currentAdjuster_ = null;
        }
    }

    
    /**
     * 
     * @param deltaX Screen position x delta
     * 
     * @param mathDeltaY mathematical style Y direction Y, so true viewY change down will be decided by inverse of y-up/down
     *                   and then all handled the same always designating to visual down as inverse.
     * 
     * @return this circle
     */
    public GeneralCircle shiftFX(final int deltaX, final int mathDeltaY)
    {
        // The model centre moves, then the node is rebuilt and bounds events fire. With y down,
        // mathDeltaY 3 lowers the centre y by 3.
        currentCenterPosition_.add(deltaX, base_.isIncreasingYUp() ? mathDeltaY : -mathDeltaY);
        doRebuildViewFX();
        fireNewBoundsFX(null);
        return this;
    }
    
    

    
    /**
     * Helper for a drag and move action: moves the circle origin relative to the position it had
     * when the mover was created, snapping the result through the snap manager.
     * 
     */
    public static final class CircleOriginMover
    {
        private final GeneralCircle parent_;
        private final WorldSnapManager snapManager_;

        private final double initialY_;
        private final double initialX_;

        private CircleOriginMover(final double initialOriginX,
                                  final double initialOriginY,
                                  final GeneralCircle parent,
                                  final WorldSnapManager snapManager)
        {
            initialX_ = initialOriginX;
            initialY_ = initialOriginY;
            parent_ = parent;
            snapManager_ = snapManager;
        }

        public void shiftFromInititialFX(final double distanceXFromStart, final double distanceYFromStart)
        {
            // Distances are measured from the centre captured in createMover, so each call
            // replaces the previous shift instead of adding to it.
            final double testX = initialX_ + distanceXFromStart;
            final double testY = initialY_ + distanceYFromStart;

            parent_.setOriginFX(snapManager_.getSnapX(testX, testY),
                                snapManager_.getSnapY(testX, testY),
                                null);
        }
    }

    public double getLeftX()
    {
        return currentCenterPosition_.getX() - currentRadius_;
    }
    
    public double getRightX()
    {
        return currentCenterPosition_.getX() + currentRadius_;
    }

    public double getCenterX()
    {
        return currentCenterPosition_.getX();
    }

    public double getCenterY()
    {
        return currentCenterPosition_.getY();
    }


    public double getTopY()
    {
        // The visual top is the larger y when y increases upward, and the smaller y otherwise.
        return base_.isIncreasingYUp() ? 
                currentCenterPosition_.getY() + currentRadius_ :
                currentCenterPosition_.getY() - currentRadius_;
        
    }

    public double getBottomY()
    {
        return base_.isIncreasingYUp() ? 
                currentCenterPosition_.getY() - currentRadius_ :
                currentCenterPosition_.getY() + currentRadius_;
    }



    public CircleOriginMover createMover(final WorldSnapManager snapManager)
    {
        return new CircleOriginMover(currentCenterPosition_.getX(), currentCenterPosition_.getY(), this, snapManager);
    }
}
