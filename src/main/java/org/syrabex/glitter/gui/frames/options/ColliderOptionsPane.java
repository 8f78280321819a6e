/*
 * Side panel for editing one GCHitsData: a list of touch points and a list of hit areas, with
 * circles first and boxes after, each shown as a row of integer text fields. setLinkFX attaches
 * the pane to a hits object and subscribes three collection listeners, and any add or remove in a
 * collection rebuilds that whole list of rows. Each row listens to its own item, writes edits back
 * tagged with itself as the source, and skips commits it made itself. clearConnectionFX, reached
 * from setLinkFX and disengageFX, unsubscribes everything before a new link is made or when the
 * pane closes.
 */
package org.syrabex.glitter.gui.frames.options;

import javafx.application.Platform;

import onion.fx.FXButton;
import onion.fx.FXCheckBox;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.FXTextfield;
import onion.general.OSpan;
import onion.general.OWorld;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.walnut.base.AbstractGCHitCircleSimpleListener;
import org.syrabex.gamecom.walnut.base.AbstractGCHitRectSimpleListener;
import org.syrabex.gamecom.walnut.base.AbstractGCTestPointSimpleListener;
import org.syrabex.gamecom.walnut.base.CirclesInGCHitsListener;
import org.syrabex.gamecom.walnut.base.GCHitCircleData;
import org.syrabex.gamecom.walnut.base.GCHitCircleListener;
import org.syrabex.gamecom.walnut.base.GCHitRectData;
import org.syrabex.gamecom.walnut.base.GCHitRectListener;
import org.syrabex.gamecom.walnut.base.GCHitsData;
import org.syrabex.gamecom.walnut.base.GCTestPointData;
import org.syrabex.gamecom.walnut.base.GCTestPointListener;
import org.syrabex.gamecom.walnut.base.RectsInGCHitsListener;
import org.syrabex.gamecom.walnut.base.TestPointsInGCHitsListener;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class ColliderOptionsPane extends AbstractPixelEditOptions implements PixelEditOptionHandlerI {

    private final FXCheckBox useDefaultCheckbox_;
    private final FXLineBox pointsList_;
    private final FXLineBox hitAreaList_;
    private final FXButton addCirclesButton_;
    private final FXButton addRectanglesButton_;
    /**
     * Null while the pane is unlinked; the add buttons check for that and do nothing when it is
     * null.
     */
    private GCHitsData currentConnection_;
    private final CirclesInGCHitsListener meAsCirclesListener_;
    private final RectsInGCHitsListener meAsRectsListener_;
    private final TestPointsInGCHitsListener meAsTestPointsListener_;
    /**
     * Holds the circle and box panels made by rebuilds; clearHitAreasFX disengages each one held
     * here so its item listener is removed.
     */
    private final SimpleVector<HitAreaPanel> hitAreas_ = new SimpleVector<>();
    private final SimpleVector<TestPointPanel> testPoints_ = new SimpleVector<>();
    private final FXButton addTouchPointButton_;
    /**
     * Set only together with a non-null connection in setLinkFX, and reset to null by every clear,
     * so the copy button does nothing while the pane is unlinked.
     */
    private ColliderEnvironmentI colliderEnvironment_;
    private final FXButton copyToOthersButton_;

    public ColliderOptionsPane(FXElement target) {
        // The layout is built top to bottom in three sections: touch points, hit areas and
        // utilities.
        FXLineBox layout = target.setVBoxStandardInsets().alignCenter();

        {
            layout.newElement().setAsLabel("Touch points");
            // Touch-point rows go into the contents of a scrolling box, and rebuildTestPointsFX
            // adds one element here per point.
            pointsList_ = layout.newElement().createScrolling().getContents().setVBoxStandardInsets();
            addTouchPointButton_ = layout.newElement().setAsButton("Add point", GameComConstants.SMALL_PLUS_IMAGE_MARKER, this::addTouchPointFX);
            useDefaultCheckbox_ = layout.newElement().setAsCheckBox("Use default box?");
        }

        {
            layout.newElement().setAsLabel("Hit area");
            // Circle and box rows share this one scrolling list, so both collection listeners
            // rebuild it.
            hitAreaList_ = layout.newElement().createScrolling().getContents().setVBoxStandardInsets();
            addCirclesButton_ = layout.newElement().setAsButton("Add circle", GameComConstants.SMALL_PLUS_IMAGE_MARKER, this::addCircleFX);
            addRectanglesButton_ = layout.newElement().setAsButton("Add box", GameComConstants.SMALL_PLUS_IMAGE_MARKER, this::addRectFX);            
        }

        { // Utilities
            layout.newElement().setAsLabel("Utilility");
            copyToOthersButton_ = layout.newElement().setAsButton("Copy to other costumes", this::doCopyToOthersFX);
        }

        // Each of the five test-point events rebuilds the whole list instead of patching one row,
        // so row order always follows getTestPoints.
        meAsTestPointsListener_ = new TestPointsInGCHitsListener() {
            @Override
            public void testPointsRemoved(GCTestPointData child) {
                rebuildTestPointsFX();
            }

            @Override
            public void testPointsAddedAfter(GCTestPointData baseNode, GCTestPointData addedNode) {
                rebuildTestPointsFX();
            }

            @Override
            public void testPointsAddedBefore(GCTestPointData baseNode, GCTestPointData addedNode) {
                rebuildTestPointsFX();
            }

            @Override
            public void testPointsAdded(GCTestPointData child) {
                rebuildTestPointsFX();
            }

            @Override
            public void allTestPointsRemoved() {
                rebuildTestPointsFX();
            }
        };

        // Circle events rebuild the combined hit-area list, which also recreates every box row.
        meAsCirclesListener_ = new CirclesInGCHitsListener() {
            @Override
            public void circlesRemoved(GCHitCircleData child) {
                rebuildHitAreasFX();
            }

            @Override
            public void circlesAddedAfter(GCHitCircleData baseNode, GCHitCircleData addedNode) {
                rebuildHitAreasFX();
            }

            @Override
            public void circlesAddedBefore(GCHitCircleData baseNode, GCHitCircleData addedNode) {
                rebuildHitAreasFX();
            }

            @Override
            public void circlesAdded(GCHitCircleData child) {
                rebuildHitAreasFX();
            }

            @Override
            public void allCirclesRemoved() {
                rebuildHitAreasFX();
            }
        };

        // Box events rebuild the same combined list as circle events, so both kinds stay in the
        // order circles first, then boxes.
        meAsRectsListener_ = new RectsInGCHitsListener() {
            @Override
            public void rectsRemoved(GCHitRectData child) {
                rebuildHitAreasFX();
            }

            @Override
            public void rectsAddedAfter(GCHitRectData baseNode, GCHitRectData addedNode) {
                rebuildHitAreasFX();
            }

            @Override
            public void rectsAddedBefore(GCHitRectData baseNode, GCHitRectData addedNode) {
                rebuildHitAreasFX();
            }

            @Override
            public void rectsAdded(GCHitRectData child) {
                rebuildHitAreasFX();
            }

            @Override
            public void allRectsRemoved() {
                rebuildHitAreasFX();
            }
        };

    }

    /**
     * The delayed adder lets the new point be set to (0, 0) before doAddChild inserts it, so the
     * added event that triggers the rebuild sees the final values.
     */
    private final void addTouchPointFX() {
        // Add to current connection
        GCHitsData cc = currentConnection_;
        if (cc != null) {
            GCHitsData.TestPointsNodeAdder point = cc.delayedAddTestPoints();
            point.getNewChild().setAllValues(0, 0);
            point.doAddChild();

        }

    }

    private final void addCircleFX() {
        // Add to current connection
        GCHitsData cc = currentConnection_;
        if (cc != null) {
            GCHitsData.CirclesNodeAdder circle = cc.delayedAddCircles();
            // A new circle starts centred at (0, 0) with radius 100, set before it is added.
            circle.getNewChild().setAllValues(0, 0, 100);
            circle.doAddChild();
        }
    }

    private final void addRectFX() {
        // Add to current connection
        GCHitsData cc = currentConnection_;
        if (cc != null) {
            GCHitsData.RectsNodeAdder rect = cc.delayedAddRects();
            // A new box starts at (0, 0) with width 10 and height 10 and the final flag false, set
            // before it is added.
            rect.getNewChild().setAllValues(0, 0, 10, 10, false);
            rect.doAddChild();
        }
    }

    /**
     * colliderEnvironment_ is non-null only while a connection is set, so the connection passed on
     * here is non-null.
     */
    private final void doCopyToOthersFX() {
        if (colliderEnvironment_ != null) {
            colliderEnvironment_.copyToOthers(currentConnection_);
        }
    }

    private final void clearConnectionFX() {
        // Listeners are removed before the rows are cleared, so no rebuild can start from this
        // hits object while its rows are being torn down.
        GCHitsData cc = currentConnection_;
        if (cc != null) {
            GCHitsData baseData = cc;
            baseData.removeCirclesListener(meAsCirclesListener_);
            baseData.removeRectsListener(meAsRectsListener_);
            baseData.removeTestPointsListener(meAsTestPointsListener_);
            clearHitAreasFX();
            clearTestPointsFX();

        }
        // Both fields are reset even when there was no connection, leaving the pane fully unlinked
        // after every call.
        colliderEnvironment_ = null;
        currentConnection_ = null;
    }

    @Override
    public PixelEditOptionHandlerI disengageFX() {
        // Unlinking removes every collection and row listener, so a pane that is no longer shown
        // holds no subscriptions on the data.
        clearConnectionFX();
        return NOTHING;
    }

    /**
     * Always clears first, so the pane listens to at most one hits object at a time; passing null
     * only unlinks, and the rebuilds below then do nothing.
     */
    public void setLinkFX(GCHitsData cc, ColliderEnvironmentI colliderEnvironment) {
        clearConnectionFX();
        if (cc != null) {
            currentConnection_ = cc;
            colliderEnvironment_ = colliderEnvironment;
            GCHitsData baseData = cc;
            baseData.addCirclesListener(meAsCirclesListener_);
            baseData.addRectsListener(meAsRectsListener_);
            baseData.addTestPointsListener(meAsTestPointsListener_);
        }
        // Rebuilding after subscribing makes the rows show the current contents of the new
        // connection, including items added before the link.
        rebuildHitAreasFX();
        rebuildTestPointsFX();
    }

    /**
     * The FX rows are removed first, then each panel's item listener is detached, so the removed
     * rows no longer react to their data.
     */
    private final void clearHitAreasFX() {
        hitAreaList_.removeAllChildrenFX();
        for (HitAreaPanel p : hitAreas_) {
            p.disengageFX();
        }
    }

    private final void clearTestPointsFX() {
        pointsList_.removeAllChildrenFX();
        for (TestPointPanel p : testPoints_) {
            p.disengageFX();
        }
    }

    /**
     * Does nothing while unlinked; otherwise it clears the old rows and makes one TestPointPanel
     * per point returned by getTestPoints(true). For example, three points give three rows.
     */
    private final void rebuildTestPointsFX() {
        GCHitsData cc = currentConnection_;
        if (cc != null) {
            clearTestPointsFX();
            GCTestPointData[] tps = cc.getTestPoints(true);
            for (GCTestPointData tp : tps) {
                TestPointPanel p = new TestPointPanel(pointsList_.newElement(), tp);
                testPoints_.add(p);
            }
        }
    }

    /**
     * Circles are added before boxes, so two circles and one box give three rows with the box
     * last.
     */
    private final void rebuildHitAreasFX() {
        GCHitsData cc = currentConnection_;
        if (cc != null) {
            clearHitAreasFX();
            GCHitCircleData[] circles = cc.getCircles(true);
            for (GCHitCircleData c : circles) {
                CircleHitPanel p = new CircleHitPanel(hitAreaList_.newElement(), c);
                hitAreas_.add(p);
            }
            GCHitRectData[] rects = cc.getRects(true);
            for (GCHitRectData r : rects) {
                RectHitPanel p = new RectHitPanel(hitAreaList_.newElement(), r);
                hitAreas_.add(p);
            }
        }
    }

    /**
     * Callback the host supplies with setLinkFX; copyToOthers receives the current hits object
     * when the copy button is pressed.
     */
    public interface ColliderEnvironmentI {

        void copyToOthers(GCHitsData connection);

        void getObjectBounds(OSpan.BoundsUserI<OWorld> bounds);

    }

    /**
     * One editable row for a single test point, holding the point's x and y offsets as whole
     * numbers.
     */
    static final class TestPointPanel {

        private final GCTestPointData data_;
        private final GCTestPointListener meAsTestPointListener_;
        final FXLinkedItemsPanel layout_;
        private final FXTextfield.DoubleAsIntManager xTextfield_;
        private final FXTextfield.DoubleAsIntManager yTextfield_;

        public TestPointPanel(FXElement target, GCTestPointData data) {
            data_ = data;
            // Commits tagged with another source refresh the text fields; commits tagged with this
            // panel are skipped because the fields already show those values.
            meAsTestPointListener_ = new AbstractGCTestPointSimpleListener() {
                @Override
                public ListenerOption gCTestPointCommitPerformed(GCTestPointData baseData, Object sourceMaybeNull) {
                    if (sourceMaybeNull != TestPointPanel.this) {
                        doExternalUpdateFX();
                    }
                    return ListenerOption.IS_KEEP;
                }

                @Override
                public ListenerOption gCTestPointSingleRefLost(GCTestPointData baseData, Object ref) {
                    return ListenerOption.IS_KEEP;
                }

                @Override
                public void gCTestPointDeleted(GCTestPointData baseData, Object source) {
                }

                @Override
                public void gCTestPointActiveStateChanged(GCTestPointData baseData, boolean newValue, Object source) {
                    // layout_ is assigned at 503, before addListener at 506, so this callback can
                    // fire only after the field is set.
                    setActive(layout_, newValue);
                }
            };

            // Wraps the row in a delete-or-return control; deleting sets the point inactive with
            // this panel as the source, and reactivating sets it active again. It does not remove
            // the point.
            target = GlitterUtils.creatDeleteOrReturnOnGeneral(target, new GlitterUtils.DeleteOrReturnUser() {
                @Override
                public boolean isActive() {
                    return data.isActive();
                }

                @Override
                public void setToDelete() {
                    data.setActive(false, TestPointPanel.this);
                }

                @Override
                public void setToReactivate() {
                    data.setActive(true, TestPointPanel.this);
                }
            });
            final FXLinkedItemsPanel basicItems = layout_ = target.setAsVerticalLinkedItems();
            // The start value 0.0 is replaced right away by doExternalUpdateFX at the end of the
            // constructor.
            xTextfield_ = basicItems.createElement("X position:").setTextfield(5).createDoubleAsInt(0.0, this::offsetXChangedFX);
            yTextfield_ = basicItems.createElement("Y position:").setTextfield(5).createDoubleAsInt(0.0, this::offsetYChangedFX);
            // The listener is added only after layout_ and both fields exist, since its callbacks
            // use them.
            data.addListener(meAsTestPointListener_, true);
            // A point that is already inactive starts with its row disabled.
            basicItems.setDisableFX(!data_.isActive());
            doExternalUpdateFX();
        }

        /**
         * Copies the item's current offsets into the fields; the false argument is passed on every
         * refresh call in this file.
         */
        final void doExternalUpdateFX() {
            xTextfield_.setValueFX(data_.getOffsetXValue(), false);
            yTextfield_.setValueFX(data_.getOffsetYValue(), false);
        }

        /**
         * Sets the rounded value and commits it at once, both tagged with this panel; the commit
         * event then reaches this panel's own listener, which skips it because the source matches.
         */
        private final void offsetXChangedFX(double newValue) {
            // Math.round rounds to the nearest int, with halves rounding up: 2.5 gives 3 and -2.7
            // gives -3.
            data_.setOffsetXValueWithSource((int) Math.round(newValue), this).commitWithSource(this);
        }

        private final void offsetYChangedFX(double newValue) {
            // Rounds the same way as the x offset: 4.5 gives 5 and -4.5 gives -4, since halves
            // round up.
            data_.setOffsetYValueWithSource((int) Math.round(newValue), this).commitWithSource(this);
        }

        /**
         * Only the item listener is removed here; removing the row from the screen is left to
         * clearTestPointsFX.
         */
        public void disengageFX() {
            data_.removeListener(meAsTestPointListener_);
        }
    }

    interface HitAreaPanel {

        void disengageFX();

    }

    /**
     * One editable row for a hit circle, with centre and radius fields wired the same way as a
     * test-point row.
     */
    static final class CircleHitPanel implements HitAreaPanel {

        private final FXTextfield.DoubleAsIntManager radiusTextfield_;
        private final FXTextfield.DoubleAsIntManager xTextfield_;
        private final FXTextfield.DoubleAsIntManager yTextfield_;
        private final GCHitCircleData data_;
        private final GCHitCircleListener meAsCircleListener_;
        final FXLinkedItemsPanel layout_;

        public CircleHitPanel(FXElement target, GCHitCircleData data) {
            data_ = data;
            meAsCircleListener_ = new AbstractGCHitCircleSimpleListener() {

                @Override
                public ListenerOption gCHitCircleSingleRefLost(GCHitCircleData baseData, Object ref) {
                    return ListenerOption.IS_KEEP;
                }

                @Override
                public void gCHitCircleDeleted(GCHitCircleData baseData, Object source) {
                }

                @Override
                public ListenerOption gCHitCircleCommitPerformed(GCHitCircleData baseData, Object sourceMaybeNull) {
                    if (sourceMaybeNull != CircleHitPanel.this) {
                        doExternalUpdateFX();
                    }
                    return ListenerOption.IS_KEEP;
                }

                @Override
                public void gCHitCircleActiveStateChanged(GCHitCircleData baseData, boolean newValue, Object source) {
                    setActive(layout_, newValue);
                }
            };

            target = GlitterUtils.creatDeleteOrReturnOnGeneral(target, new GlitterUtils.DeleteOrReturnUser() {
                @Override
                public boolean isActive() {
                    return data.isActive();
                }

                @Override
                public void setToDelete() {
                    data.setActive(false, CircleHitPanel.this);
                }

                @Override
                public void setToReactivate() {
                    data.setActive(true, CircleHitPanel.this);
                }
            });
            final FXLinkedItemsPanel basicItems = layout_ = target.setAsVerticalLinkedItems();
            xTextfield_ = basicItems.createElement("Center x:").setTextfield(5).createDoubleAsInt(0.0, this::centerXChangedFX);
            yTextfield_ = basicItems.createElement("Center y:").setTextfield(5).createDoubleAsInt(0.0, this::centerYChangedFX);
            radiusTextfield_ = basicItems.createElement("Radius:").setTextfield(5).createDoubleAsInt(0.0, this::radiusChangedFX);
            // Here the fields are filled before the listener is added, the reverse of
            // TestPointPanel; layout_ is already set at 589 either way.
            doExternalUpdateFX();
            data.addListener(meAsCircleListener_, true);
            basicItems.setDisableFX(!data_.isActive());
        }

        final void doExternalUpdateFX() {
            xTextfield_.setValueFX(data_.getCenterXValue(), false);
            yTextfield_.setValueFX(data_.getCenterYValue(), false);
            radiusTextfield_.setValueFX(data_.getRadiusValue(), false);
        }

        private final void centerXChangedFX(double newValue) {
            // Rounded to the nearest whole number and committed with this panel as source, so its
            // own listener skips the refresh.
            data_.setCenterXValueWithSource((int) Math.round(newValue), this).commitWithSource(this);
        }

        private final void centerYChangedFX(double newValue) {
            data_.setCenterYValueWithSource((int) Math.round(newValue), this).commitWithSource(this);
        }

        private final void radiusChangedFX(double newValue) {
            // Adding 0.5 and truncating matches Math.round for zero and positive values, for
            // example 2.5 gives 3. For negatives it rounds toward zero instead: -2.7 becomes -2.2
            // and then -2, where Math.round gives -3.
            data_.setRadiusValueWithSource((int) (newValue + 0.5), this).commitWithSource(this);
        }

        @Override
        public void disengageFX() {
            // Detaches only the circle listener; the row itself is removed by clearHitAreasFX.
            data_.removeListener(meAsCircleListener_);
        }
    }

    /**
     * One editable row for a hit box, built like CircleHitPanel.
     */
    static final class RectHitPanel implements HitAreaPanel {

        private final FXTextfield.DoubleAsIntManager xTextfield_;
        private final FXTextfield.DoubleAsIntManager yTextfield_;
        private final FXTextfield.DoubleAsIntManager widthTextfield_;
        private final FXTextfield.DoubleAsIntManager heightTextfield_;
        private final GCHitRectData data_;
        private final GCHitRectListener meAsRectListener_;
        final FXLinkedItemsPanel layout_;

        /**
         * The listener and the delete-or-return wrap are set up as in the other row types, before
         * the four fields are built.
         */
        public RectHitPanel(FXElement target, GCHitRectData data) {
            data_ = data;
            meAsRectListener_ = new AbstractGCHitRectSimpleListener() {

                @Override
                public ListenerOption gCHitRectSingleRefLost(GCHitRectData baseData, Object ref) {
                    return ListenerOption.IS_KEEP;
                }

                @Override
                public void gCHitRectDeleted(GCHitRectData baseData, Object source) {
                }

                @Override
                public ListenerOption gCHitRectCommitPerformed(GCHitRectData baseData, Object sourceMaybeNull) {
                    if (sourceMaybeNull != RectHitPanel.this) {
                        doExternalUpdateFX();
                    }
                    return ListenerOption.IS_KEEP;
                }

                @Override
                public void gCHitRectActiveStateChanged(GCHitRectData baseData, boolean newValue, Object source) {
                    setActive(layout_, newValue);
                }
            };

            target = GlitterUtils.creatDeleteOrReturnOnGeneral(target, new GlitterUtils.DeleteOrReturnUser() {
                @Override
                public boolean isActive() {
                    return data.isActive();
                }

                @Override
                public void setToDelete() {
                    data.setActive(false, RectHitPanel.this);
                }

                @Override
                public void setToReactivate() {
                    data.setActive(true, RectHitPanel.this);
                }
            });
            final FXLinkedItemsPanel basicItems = layout_ = target.setAsVerticalLinkedItems();
            // The position fields map to the box's centre getters and setters, not a corner.
            xTextfield_ = basicItems.createElement("Center x:").setTextfield(5).createDoubleAsInt(0.0, this::centerXChangedFX);
            yTextfield_ = basicItems.createElement("Center y:").setTextfield(5).createDoubleAsInt(0.0, this::centerYChangedFX);
            widthTextfield_ = basicItems.createElement("Width:").setTextfield(5).createDoubleAsInt(0.0, this::widthChangedFX);
            heightTextfield_ = basicItems.createElement("Height:").setTextfield(5).createDoubleAsInt(0.0, this::heightChangedFX);
            doExternalUpdateFX();
            // Fields are filled at 683 before the listener is added, so the first external commit
            // already finds every field built.
            data.addListener(meAsRectListener_, true);
            basicItems.setDisableFX(!data_.isActive());
        }

        final void doExternalUpdateFX() {
            xTextfield_.setValueFX(data_.getCenterXValue(), false);
            yTextfield_.setValueFX(data_.getCenterYValue(), false);
            widthTextfield_.setValueFX(data_.getWidthValue(), false);
            heightTextfield_.setValueFX(data_.getHeightValue(), false);
        }

        private final void centerXChangedFX(double newValue) {
            data_.setCenterXValueWithSource((int) Math.round(newValue), this).commitWithSource(this);
        }

        private final void centerYChangedFX(double newValue) {
            data_.setCenterYValueWithSource((int) Math.round(newValue), this).commitWithSource(this);
        }

        private final void widthChangedFX(double newValue) {
            // Width and height are stored as rounded; nothing here rejects zero or negative sizes.
            data_.setWidthValueWithSource((int) Math.round(newValue), this).commitWithSource(this);
        }

        private final void heightChangedFX(double newValue) {
            data_.setHeightValueWithSource((int) Math.round(newValue), this).commitWithSource(this);
        }

        @Override
        public void disengageFX() {
            // Detaches only the box listener; the row itself is removed by clearHitAreasFX.
            data_.removeListener(meAsRectListener_);
        }
    }

    // Enables or disables the panel on the FX thread, deferring when called from another thread
    static final void setActive(final FXLinkedItemsPanel layout, final boolean isActive) {
        // Active-state events may arrive off the FX thread, and a disable change must happen on
        // the FX thread.
        if (Platform.isFxApplicationThread()) {
            layout.setDisableFX(!isActive);
        } else {
            // layout and isActive are final, so the lambda captures them; runLater applies queued
            // changes in the order they were posted.
            Platform.runLater(() -> layout.setDisableFX(!isActive));
        }
    }

}
