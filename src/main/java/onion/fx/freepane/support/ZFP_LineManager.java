/*
 * Shows one draggable highlight line over the pane and turns primary-button mouse drags on it into
 * moves in world space. The current ZFP_HighlightHandler is replaced on each show or hide call; it
 * draws the line and creates the LineDrag for each press. That drag then gets world deltas
 * measured from the press point on every drag and release event. When the drag accepts a release,
 * the drag is cleared and the adjuster kiosk is told the position has settled.
 */
package onion.fx.freepane.support;

import javafx.scene.effect.BlurType;
import javafx.scene.effect.DropShadow;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;

import onion.general.OPoint;
import onion.general.OWorld;
import onion.shape.WorldSnapManager;

import org.syrabex.onion.event.fx.event.AdjusterKiosk;
import org.syrabex.onion.event.fx.listeners.AdjusterEventSource;
import org.syrabex.onion.walnut.base.FXPolyPointData;

public final class ZFP_LineManager implements AdjusterEventSource
{
    private final Line highlightLine_;
    private final FreePaneAccess parent_;
    /**
     * Screen position of the last primary press. Each delta is measured from here, not from the
     * previous event, so drags receive the total shift.
     */
    private double dragStartX_;
    private double dragStartY_;
    /**
     * Starts as NO_LINE_DRAG, so drag and release events that come before any press go to a
     * placeholder drag.
     */
    private LineDrag currentDrag_ = LineDrag.NO_LINE_DRAG;
    private final WorldSnapManager snapManager_;
    /**
     * showLine and hideLine return the next handler, so this field must be reassigned from every
     * call's result.
     */
    ZFP_HighlightHandler lineHandler_ = ZFP_HighlightHandler.NO_LINE_HIGHLIGHT;    
    private final AdjusterKiosk adjustmentKiosk_;

    public ZFP_LineManager(Line highlightLine, WorldSnapManager snapManager, AdjusterKiosk adjustmentKiosk, FreePaneAccess parent)
    {
        highlightLine_ = highlightLine;
        snapManager_ = snapManager;
        adjustmentKiosk_ = adjustmentKiosk;
        parent_ = parent;
        
        highlightLine.setStroke(Color.WHITE);
        highlightLine.setStrokeWidth(8);
        
        // A zero offset with a black shadow gives an even dark outline around the white stroke on
        // any background.
        final DropShadow shadow = new DropShadow();
        shadow.setBlurType(BlurType.ONE_PASS_BOX);
        shadow.setColor(Color.BLACK);
        shadow.setOffsetX(0);
        shadow.setOffsetY(0);
        shadow.setRadius(4);
        shadow.setSpread(1);
        shadow.setWidth(8);
        shadow.setHeight(8);
        highlightLine.setEffect(shadow);
        
        // lineDraggedFX returns a boolean, which the event handler discards; only its consume call
        // has an effect here.
        highlightLine.setOnMouseDragged(this::lineDraggedFX);
        highlightLine.setOnMousePressed(this::linePressedFX);
        highlightLine.setOnMouseReleased(this::lineUnpressedFX);
    }

    private final void linePressedFX(MouseEvent me)
    {
        if (me.getButton() == MouseButton.PRIMARY)
        {
            dragStartX_ = me.getScreenX();
            dragStartY_ = me.getScreenY();
            // The handler decides what dragging means for the line now shown, and consuming the
            // event keeps the press from reaching nodes underneath.
            currentDrag_ = lineHandler_.createDrag(me);
            me.consume();
        }
    }

    private final void lineUnpressedFX(MouseEvent me)
    {
        // The release position is applied as a final drag step. The drag is ended and the settle
        // event fired only if the drag accepts it, so releasing a non-primary button leaves the
        // drag active.
        if (lineDraggedFX(me))
        {
            currentDrag_ = LineDrag.NO_LINE_DRAG;
            me.consume();
            adjustmentKiosk_.firePositionSettled(this);
        }
    }
    
    private final boolean lineDraggedFX(MouseEvent me)
    {
        if (me.getButton() == MouseButton.PRIMARY)
        {
            double dragX = me.getScreenX();
            double dragY = me.getScreenY();
            double deltaViewX = dragX - dragStartX_;
            double deltaViewY = dragY - dragStartY_;
            // The parent maps a screen delta into world space and receives both view components
            // for each axis, so its mapping can mix the axes.
            double deltaWorldX = parent_.getWorldDeltaX(deltaViewX, deltaViewY);
            double deltaWorldY = parent_.getWorldDeltaY(deltaViewX, deltaViewY);
            
            if (currentDrag_.handleDragFX(deltaWorldX, deltaWorldY, me))
            {
                me.consume();
                return true;
            }
        }
        return false;
    }

    public final void showLineFX(FXPolyPointData lineStart, FXPolyPointData lineEnd)
    {
        lineHandler_ = lineHandler_.showLine(lineStart, lineEnd, parent_);
        lineHandler_.updateDisplayFX(highlightLine_, parent_);
        highlightLine_.setVisible(true);
    }
    
    public final void showLineFX(OPoint<OWorld> lineStart, OPoint<OWorld> lineEnd, GeneralLineDragUser dragUser)
    {
        lineHandler_ = lineHandler_.showLine(lineStart, lineEnd, dragUser, parent_);
        lineHandler_.updateDisplayFX(highlightLine_, parent_);
        highlightLine_.setVisible(true);
    }

    public final void setLineFX(OPoint<OWorld> lineStart, OPoint<OWorld> lineEnd, boolean isShow, GeneralLineDragUser dragUser)
    {
        // Like the three-argument showLineFX, but isShow sets visibility, so the line can be
        // repositioned while it stays hidden.
        lineHandler_ = lineHandler_.showLine(lineStart, lineEnd, dragUser, parent_);
        lineHandler_.updateDisplayFX(highlightLine_, parent_);
        highlightLine_.setVisible(isShow);
    }

    public final void hideLineFX()
    {
        lineHandler_ = lineHandler_.hideLine(parent_);
        highlightLine_.setVisible(false);
    }

    public void updateDisplayFX()
    {
        lineHandler_.updateDisplayFX(highlightLine_, parent_);
    }

    public void setVisibleFX(boolean visible)
    {
        highlightLine_.setVisible(visible);
    }
}
