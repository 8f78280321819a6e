/*
 * Binds one ElementAccess to an FXDragMonitor on its current node and turns the monitor's drag
 * callbacks into calls on an FXSimpleDragUser and, when the element has a DragSet, on that set.
 * The constructor creates the monitor with this object as its watcher; disengageFX stops the
 * monitor and drops the reference. On drag start it may first link the object adjuster or stamper
 * and then updates the pane's selection; during and after the drag it moves the element and relays
 * total deltas to the set. The secondary methods move this element and notify its drag user
 * without touching selection or the set.
 */
package onion.fx.freepane;

import onion.fx.FXDragMonitor;
import onion.fx.FXMouseDragWatcher;
import onion.fx.FXSimpleDragUser;

import org.syrabex.solar.general.Debug;

final class ZFP_SimpleDragUserConnection implements ZFP_DragUserConnection, FXMouseDragWatcher<Object>
{
    /**
     * Replaceable through updateCurrentDragUser; when it is null, dragStartedFX refuses the drag
     * and the secondary methods skip notification.
     */
    private FXSimpleDragUser currentDragUser_;
    private final ElementAccess baseAccess_;
    private FXDragMonitor<Object> monitorStore_;
    /**
     * This flag and the stamper are read only when a drag starts; getLinkAdjustmentOnClick can
     * change both later.
     */
    private boolean linkAdjusterOnClick_ = false;
    private ObjectStamperUser stamperUserMaybeNull_ = null;

    public ZFP_SimpleDragUserConnection(ElementAccess baseAccess, boolean linkAdjusterOnClick,
                                        ObjectStamperUser stamperUser, FXSimpleDragUser currentDragUser)
    {
        baseAccess_ = baseAccess;
        linkAdjusterOnClick_ = linkAdjusterOnClick;
        stamperUserMaybeNull_= stamperUser;
        currentDragUser_ = currentDragUser;
        monitorStore_ = new FXDragMonitor<>(baseAccess.getCurrentNode(),
                this, baseAccess);
        Debug.println("MONITOR STARTED FOR :" + baseAccess.getCurrentNode());
    }

    @Override
    public ZFP_DragUserConnection updateCurrentDragUser(ElementAccess baseAccess,
                                                        FXSimpleDragUser newDragUser)
    {
        // The connection stays tied to the element given at construction; only the drag user is
        // swapped, and the same object is returned.
        assert baseAccess_ == baseAccess;
        currentDragUser_ = newDragUser;
        return this;
    }

    @Override
    public boolean dragStartedFX(boolean startFreshSelection,
                                 Object source)
    {
        if (currentDragUser_ == null)
        {
            return false;
        }

        // Linking happens before the drag user is asked, so it still occurs if dragStarted then
        // refuses.
        if (linkAdjusterOnClick_)
        {
            baseAccess_.linkObjectAdjusterFX();
        }

        if (stamperUserMaybeNull_ != null)
        {
            Debug.println("DOING LINK STAMPER!");
            baseAccess_.linkObjectStamperFX(stamperUserMaybeNull_);
        }

        DragSet dragSetIfUsed = baseAccess_.dragSetIfUsed_;

        boolean started = currentDragUser_.dragStarted(baseAccess_.getWorldXXX(),
                                                       baseAccess_.getWorldYYY());

        if (started)
        {
            // With a fresh selection, an element already selected keeps the group and only starts
            // as secondary; otherwise the set becomes the pane's selection and this element joins
            // it. Without a fresh selection the click toggles: an already selected element leaves
            // the set and the drag is refused, while an unselected one joins and starts as
            // secondary.
            if (dragSetIfUsed != null)
            {
                Debug.println("START WITH DRAG SET:", startFreshSelection);

                boolean alreadyInSelection = dragSetIfUsed.selectedContains(baseAccess_);

                if (startFreshSelection)
                {
                    if (alreadyInSelection)
                    {
                        dragSetIfUsed.secondaryDragStartedFX(baseAccess_);
                        return true;
                    }
                    baseAccess_.parent_.setSelectedObjectFX(dragSetIfUsed);
                    dragSetIfUsed.addSelectedFX(baseAccess_);
                    baseAccess_.doSetSelectionFX();
                    return true;
                }
                else
                {
                    if (alreadyInSelection)
                    {
                        dragSetIfUsed.removeSelectedFX(baseAccess_);
                        baseAccess_.doClearSelectionFX();
                        return false;
                    }
                    dragSetIfUsed.addSelectedFX(baseAccess_);
                    dragSetIfUsed.secondaryDragStartedFX(baseAccess_);
                    baseAccess_.doSetSelectionFX();
                    return true;
                }
            }
            else
            {
                // Without a drag set, the element's own asSelection_ becomes the pane's selected
                // object.
                baseAccess_.parent_.setSelectedObjectFX(baseAccess_.asSelection_);
                baseAccess_.doSetSelectionFX();
                return true;
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    public void objectDraggedFX(Object source,
                                double totalDeltaX,
                                double totalDeltaY)
    {
        // The drag world position comes from total deltas since the start, not per-event steps,
        // and the user is told before the element's temporary position is set.
        double dragWorldX = baseAccess_.calculateWorldDraggedX(totalDeltaX, totalDeltaY);
        double dragWorldY = baseAccess_.calculateWorldDraggedY(totalDeltaX, totalDeltaY);

        currentDragUser_.dragging(dragWorldX, dragWorldY);

        // system now manages object itself
        baseAccess_.setTempDraggedPositionFX(totalDeltaX, totalDeltaY);

        // Other members of the set receive the same total deltas.
        DragSet dragSetIfUsed = baseAccess_.dragSetIfUsed_;
        if (dragSetIfUsed != null)
        {
            dragSetIfUsed.secondaryDraggingFX(baseAccess_,
                                              totalDeltaX, totalDeltaY);
        }
    }

    @Override
    public void dragFinishedFX(Object source,
                               double finalDeltaX,
                               double finalDeltaY)
    {
        // The final position is stored before getWorldXXX and getWorldYYY are read for
        // dragFinished.
        baseAccess_.setFinalDraggedPositionFX(finalDeltaX, finalDeltaY);
        currentDragUser_.dragFinished(baseAccess_.getWorldXXX(),
                                      baseAccess_.getWorldYYY());

        DragSet dragSetIfUsed = baseAccess_.dragSetIfUsed_;
        if (dragSetIfUsed != null)
        {
            dragSetIfUsed.secondaryDragFinishedFX(baseAccess_,
                                                  finalDeltaX, finalDeltaY);
        }
    }

    @Override
    public void doDragCancelledFX()
    {
        // Only this element is reset and its user told; the drag set is not notified here.
        baseAccess_.resetDraggedPositionFX();

        currentDragUser_.deselectedFX();
    }

    // NOTE: you never HAVE to call secondaryNode method. if it fails some how, the primary
    // that did the initial drag handles it. the primary just has to call its own drag
    // methods and that should trigger the rest of them
    @Override
    public void dragCancelledFX(Object source)
    {
        doDragCancelledFX();
    }

    @Override
    public void secondaryDragStartedFX()
    {
        if (currentDragUser_ != null)
        {
            currentDragUser_.secondaryNodeDragStarted(baseAccess_.getWorldXXX(),
                                                      baseAccess_.getWorldYYY());
        }
    }

    @Override
    public void secondaryDraggingFX(double totalDeltaX,
                                    double totalDeltaY)
    {
        // The element moves even when there is no drag user; only the notification is skipped.
        baseAccess_.setTempDraggedPositionFX(totalDeltaX, totalDeltaY);

        if (currentDragUser_ != null)
        {
            double dragWorldX = baseAccess_.calculateWorldDraggedX(totalDeltaX, totalDeltaY);
            double dragWorldY = baseAccess_.calculateWorldDraggedY(totalDeltaX, totalDeltaY);

            currentDragUser_.secondaryNodeDragging(dragWorldX, dragWorldY);
        }
    }

    @Override
    public void secondaryDragFinishedFX(double finalDeltaX, double finalDeltaY)
    {
        baseAccess_.setFinalDraggedPositionFX(finalDeltaX, finalDeltaY);
        if (currentDragUser_ != null)
        {
            currentDragUser_.secondaryNodeDragFinished(baseAccess_.getWorldXXX(),
                                                       baseAccess_.getWorldYYY());
        }
    }

    @Override
    public void disengageFX()
    {
        Debug.println("Monitor disengaging");
        monitorStore_.disengage();
        // After this the connection holds no monitor.
        monitorStore_ = null;
    }

    @Override
    public ZFP_DragUserConnection getLinkAdjustmentOnClick(ElementAccess baseAccess,
                                                           boolean showAdjustment,
                                                           ObjectStamperUser stamperUserMaybeNull)
    {
        // The flags are changed in place and this same object is returned; they take effect at the
        // next drag start.
        assert baseAccess_ == baseAccess;
        linkAdjusterOnClick_ = showAdjustment;
        stamperUserMaybeNull_= stamperUserMaybeNull;
        return this;
    }
}
