/*
 * Links one costume's image to its project record inside a costume set, and keeps the two in step.
 * A listener on the image turns each image update into a costume-data change event. A node is
 * created new (appended, or inserted after a given costume) or cloned from another node. The
 * convertData overloads load the record from three JSON block formats, and addInfoToSpriteOutput
 * and addInfoToStageOutput write active costumes back out. Static helpers resolve a current
 * costume, falling back to a first costume, and build thumbnails or images, with placeholders for
 * null. doGetThisFrameToTarget passes a ToFrameData adapter to the image so an editor can read and
 * change the costume as a frame.
 */
package org.syrabex.glitter.project;

import java.util.Map;

import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.input.DataFormat;
import javafx.scene.shape.Rectangle;

import onion.general.OVector;

import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.GCHitCircleData;
import org.syrabex.gamecom.walnut.base.GCHitsData;
import org.syrabex.gamecom.walnut.base.GCTestPointData;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.glitter.assets.PlacedImage;
import org.syrabex.glitter.compiled.GCostumeBuild;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.global.origin.OriginType;
import org.syrabex.glitter.global.origin.StandardOriginTypes;
import org.syrabex.glitter.project.support.ImageOutputTracker;
import org.syrabex.glitter.project.support.PGCostumeInfoIndex;
import org.syrabex.glitter.walnut.event.event.FrameListenerList;
import org.syrabex.glitter.walnut.event.listeners.FrameEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameListener;
import org.syrabex.glitter.walnut.event.listeners.GImageEventSource;
import org.syrabex.glitter.walnut.event.listeners.GImageListener;
import org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource;
import org.syrabex.glitter.walnut.json.base.S2CostumeJSONBlock;
import org.syrabex.glitter.walnut.json.object.base.GFCostumeInfoJSONBlock;
import org.syrabex.glitter.walnut.json.object.base.GFHitCircleJSONBlock;
import org.syrabex.glitter.walnut.json.object.base.GFPixelEditOptionsJSONBlock;
import org.syrabex.glitter.walnut.json.object.base.GFSpriteRootJSONBlock;
import org.syrabex.glitter.walnut.json.object.base.GFStageRootJSONBlock;
import org.syrabex.glitter.walnut.json.object.base.GFTestPointJSONBlock;
import org.syrabex.glitter.walnut.json.s3.base.S3CostumeJSONBlock;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoListener;
import org.syrabex.glitter.walnut.project.base.PGCostumeSetData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.RefIsNullException;

import shell.base.GUIDBuilder;
import shell.base.ShellGUID;

/**
 * Each node owns exactly one costume record and one listener. The image it points at can be
 * swapped later through ToFrameData.setToBitmap.
 */
public final class GlitterCostumeNode implements FrameUpdaterEventSource {
    /**
     * Not final because setGlitterImage replaces it. Always change it through that method so the
     * image listener moves with it.
     */
    private GlitterImage image_;
    /**
     * Created by the constructors, which pass this node along. The static helpers later reach a
     * node from a record through getRelatedCostumeNodePeer.
     */
    private final PGCostumeInfoData costumeData_;
    /**
     * Kept as one instance so the exact same object can be removed from an old image when the
     * image is swapped.
     */
    private final GImageListener meAsImageListener_;
    /**
     * Shared by every instance and only ever incremented. It numbers the default variable names,
     * so the first new costume is "new1" and the next is "new2".
     */
    private static int _newCostumeCount_ = 1;
    private final CostumeSetBundle costumeSetData_;
    
    /**
     * Creates a new costume named "New" with a freshly generated UID. Its center starts at half
     * the image's virtual size, and its maximum size comes from the initial arguments.
     */
    public GlitterCostumeNode(GlitterImage image, CostumeSetBundle costumeSetData, OriginType originType, PGCostumeInfoData toInsertAfterMaybeNull, int initialMaxWidth, int initialMaxHeight, GUIDBuilder uidBuilder) {
        image_ = image;
        costumeSetData_ = costumeSetData;
        // If the counter holds 1, the name is "new1" and the counter becomes 2 for the next node.
        String costumeVariableName = "new"+_newCostumeCount_;
        _newCostumeCount_++;
        ShellGUID newUID = uidBuilder.nextUID();

        // With no anchor the record is added through addCostumes on the set's base data. Otherwise
        // it goes in after the given costume. The literal sizes passed to addAfter are overwritten
        // by setAllValues on the next statement.
        costumeData_ = (toInsertAfterMaybeNull == null)? costumeSetData.getBaseData().addCostumes(originType, this):
                                                         toInsertAfterMaybeNull.addAfter(originType, this, "New", costumeVariableName, 0, 0, 200, 100, newUID, null);
        // For a virtual size of 200 by 100 the center becomes (100, 50). The same newUID goes to
        // addAfter and here, so the record ends up with that one UID.
        costumeData_.setAllValues("New", costumeVariableName, image.getVirtualWidth()/2, image.getVirtualHeight()/2, initialMaxWidth, initialMaxHeight, newUID);
        // The listener is registered only after costumeData_ is assigned, because it calls
        // notifyContainerFrameImageUpdated, which fires on costumeData_.
        meAsImageListener_ = createAsImageListener(this);
        image_.addListener(meAsImageListener_, true);
    }

    public AppProjectData getRelatedProject() {
        return costumeSetData_.getRelatedProjectData();
    }
    public CostumeSetBundle getCostumeSet() {
        return costumeSetData_;
    }

    /**
     * Clone constructor. The copy always goes to the end of the target set through addCostumes,
     * whatever position the source held. It gets its own cloned image, copies of every hit circle
     * and test point, the source's values, and a new UID.
     */
    private GlitterCostumeNode(GlitterCostumeNode clone, CostumeSetBundle costumeSetData, GUIDBuilder uidBuilder) {
        costumeSetData_ = costumeSetData;
        image_ = clone.image_.createCloneFX();

        PGCostumeInfoData cloneCD = clone.costumeData_;

        costumeData_ = costumeSetData.getBaseData().addCostumes(cloneCD.getBuiltOriginTypePeer(), this);
        GCHitsData origHits = cloneCD.getHits();
        GCHitsData myHits = costumeData_.getHits();
        
        // Adds one new circle to this record per source circle, then copies the source circle's
        // parameters into it.
        for (GCHitCircleData circle: origHits.getCircles(false)) {
            GCHitCircleData myCircle = myHits.addCircles();
            myCircle.copyAllParametersFrom(circle);
        }
        for (GCTestPointData point: origHits.getTestPoints(false)) {
            GCTestPointData myPoint = myHits.addTestPoints();
            myPoint.copyAllParametersFrom(point);
        }

        // Commits the copied hits as one step before the scalar values are set.
        myHits.commit();
        // A fresh UID from the target builder keeps the clone's identity distinct from the
        // source's.
        costumeData_.setAllValues(cloneCD.getCostumeNameValue(), cloneCD.getCostumeVariableNameValue(), cloneCD.getCenterXInImageValue(), cloneCD.getCenterYInImageValue(), cloneCD.getMaximumWidthValue(), cloneCD.getMaximumHeightValue(), uidBuilder.nextUID());
        meAsImageListener_ = createAsImageListener(this);
        image_.addListener(meAsImageListener_, true);
    }

    /**
     * Moves the listener from the old image to the new one. After this, updates to the old image
     * no longer raise change events for this costume.
     */
    private void setGlitterImage(GlitterImage newImage) {
         image_.removeListener(meAsImageListener_);
         image_ = newImage;
         image_.addListener(meAsImageListener_, true);
    }
    
    /**
     * Takes the node explicitly so the anonymous listener holds no hidden outer reference. It
     * returns IS_KEEP so it stays registered after each event.
     */
    private static final GImageListener createAsImageListener(final GlitterCostumeNode base) {
        return new GImageListener() {
            @Override
            public ListenerOption frameImageUpdated(GImageEventSource source) {
                base.notifyContainerFrameImageUpdated();
                return ListenerOption.IS_KEEP;
            }
            
        };
    }

    /**
     * Clones into another set, using that set's UID builder.
     */
    public GlitterCostumeNode createCloneFX(CostumeSetBundle targetCostumeSetData, GUIDBuilder uidBuilder) {
        return new GlitterCostumeNode(this, targetCostumeSetData, uidBuilder);
    }
    /**
     * Clones into this node's own set with the set's own UID builder. The copy lands at the end of
     * the set.
     */
    public GlitterCostumeNode createCloneFX() {
        return new GlitterCostumeNode(this, costumeSetData_, costumeSetData_.getUIDBuilder());
    }

    /**
     * An unset current-costume reference raises RefIsNullException. In that case the sprite's
     * first costume is returned instead.
     */
    public static final PGCostumeInfoData getCurrentCostume(PGSpriteData base) {
        try {
            return base.getCurrentCostume();
        } catch (RefIsNullException e) {
            return base.getCostumes().getCostumesFirst();
        }
    }
    /**
     * Prefers the last edited costume. When none is recorded, falls back to the set's first
     * costume.
     */
    public static final PGCostumeInfoData getCurrentEditedCostume(PGCostumeSetData base) {
        PGCostumeInfoData lastEdited = base.getLastEditedCostume();
        if (lastEdited != null) {
            return lastEdited;
        }
        return base.getCostumesFirst();
    }

    /**
     * A scene with no costume reference falls back to the stage's current costume. That lookup in
     * turn falls back to the stage's first costume.
     */
    public static final PGCostumeInfoData getCurrentCostume(PGSceneDetailsData base, PGStageData stage) {
        try {
            return base.getCostumeRef();
        } catch (RefIsNullException e) {
            return getCurrentCostume(stage);
        }
    }
    public static final PGCostumeInfoData getCurrentCostume(PGStageData base) {
        try {
            return base.getCurrentCostume();
        } catch (RefIsNullException e) {
            return base.getCostumes().getCostumesFirst();
        }
    }
    /**
     * Without a scene-level reference this returns the base sprite's first costume, not the
     * sprite's current costume.
     */
    public static final PGCostumeInfoData getCurrentCostume(PGSceneSpriteDetailsData base) {
        try {
            return base.getCostumeRef();
        } catch (RefIsNullException e) {
            return base.getBaseSprite().getCostumes().getCostumesFirst();
        }
    }

    /**
     * Passes this node as the event source, so listeners can tell the change came from an image
     * update.
     */
    private final void notifyContainerFrameImageUpdated() {
        costumeData_.fireCostumeDataChangedExternalEvent(this);
    }

    public int getResolution() {
        return image_.getPixelDensity();
    }

    /**
     * Counts by walking getPrevious from the given node's record back to the start. The result
     * counts that node and every node before it. With three costumes, passing the second one gives
     * 2, and passing null gives 0.
     */
    public static final int getListLength(GlitterCostumeNode listEnd) {
        if (listEnd == null)
            return 0;
        
        int length = 0;
        PGCostumeInfoData current = listEnd.costumeData_;
        while (current != null) {
            length++;
            current = current.getPrevious();
        }

        return length;
    }

    /**
     * Fixes the thumbnail size at 64.
     */
    public static final Node createNormalThumbnailFX(PGCostumeInfoData costumeData) {
        return createThumbnailFX(costumeData, 64);
    }
    /**
     * A null costume yields a plain rectangle of the requested size as a placeholder. Otherwise
     * the work goes to the costume's node.
     */
    public static final Node createThumbnailFX(PGCostumeInfoData costumeData, double preferredSize) {
        if (costumeData == null)
            return new Rectangle(preferredSize, preferredSize);
        else
            return costumeData.getRelatedCostumeNodePeer().createThumbnailFX(preferredSize);
    }

    /**
     * A null costume maps to the shared empty image rather than null.
     */
    public static final FXImageAccess createImageAccess(PGCostumeInfoData costumeMaybeNull) {
        if (costumeMaybeNull == null)
            return FXImageAccess.EMPTY_IMAGE;
        else {
            return costumeMaybeNull.getRelatedCostumeNodePeer().createNormalImage();
        }
    }

    /**
     * A null costume maps to NULL_IMAGE so callers always get an object.
     */
    public static final PlacedImage createPlacedImage(PGCostumeInfoData costumeMaybeNull) {
        if (costumeMaybeNull == null)
            return PlacedImage.NULL_IMAGE;
        else {
            return costumeMaybeNull.getRelatedCostumeNodePeer().createNormalPlacedImage();
        }
    }

    /**
     * Same null handling as createImageAccess, but unwrapped to the JavaFX Image.
     */
    public static final Image createImage(PGCostumeInfoData costumeMaybeNull) {
        if (costumeMaybeNull == null)
            return FXImageAccess.EMPTY_IMAGE.getImageDirectFX();
        else {
            return costumeMaybeNull.getRelatedCostumeNodePeer().createNormalImage().getImageDirectFX();
        }
    }
    
    /**
     * Loads this node's record from a costume-info block. The record's UID is taken from the
     * block.
     */
    public final PGCostumeInfoData convertData(GFCostumeInfoJSONBlock base) {
        PGCostumeInfoData costumeData = costumeData_;
        int maxWidth = base.getMaximumWidthValue();
        // A stored width of 10 or less is replaced by 480: 0 becomes 480, 10 becomes 480, 11 stays
        // 11.
        if (maxWidth <= 10)
            maxWidth = 480;
        int maxHeight = base.getMaximumHeightValue();
        // Heights of 10 or less are replaced by 360 in the same way.
        if (maxHeight <= 10)
            maxHeight = 360;
        
        // The origin type is rebuilt from the type name stored in the block.
        costumeData.setBuiltOriginTypePeer(StandardOriginTypes.formOriginType(base.getOriginTypeValue()));
        costumeData.setAllValues(base.getCostumeNameValue(), base.getCostumeVariableNameValue(), base.getCenterInImageXValue(), base.getCenterInImageYValue(), maxWidth, maxHeight, base.getCostumeUIDValue());

        // Existing hits are cleared first so that loading again replaces the hit shapes instead of
        // adding to them.
        costumeData.clearHits(true);
        GFHitCircleJSONBlock[] circlesBase = base.getHitCirclesValueValidOnly();
        GCHitsData hits = costumeData.getHits();
        for (GFHitCircleJSONBlock c: circlesBase) {
            // Each circle's values are filled in on the pending child before doAddChild attaches
            // it, so the child is complete when it is added.
            GCHitsData.CirclesNodeAdder adder = hits.delayedAddCircles();
            adder.getNewChild().setAllValues(c.getCenterXValue(), c.getCenterYValue(), c.getRadiusValue());
            adder.doAddChild();
        }
        GFTestPointJSONBlock[] testPointsBase = base.getTestPointsValueValidOnly();
        for (GFTestPointJSONBlock tp: testPointsBase) {
            GCHitsData.TestPointsNodeAdder adder = hits.delayedAddTestPoints();
            adder.getNewChild().setAllValues(tp.getOffsetXValue(), tp.getOffsetYValue());
            adder.doAddChild();
        }

        PixelEditOptionsData pixelEditOptions = costumeData.getPixelEditOptions();
        GFPixelEditOptionsJSONBlock pe = base.getPixelEditOptionsValue();
        // Pixel-edit options are read only when the block has them. Otherwise the record's current
        // options stay as they were.
        if (pe != null) {
            int currentStrokeLineWidth = 1;
            String currentStrokePaint = "red";
            String currentFillPaint = "blue";
            boolean isPixelArt = true;
            String fillType = "fill";
            pixelEditOptions.setAllValues(pe.getObjectNameValue(), pe.getIsStructuredDrawValue(), pe.getMainZoomValue(), pe.getPixelZoomLevelValue(), pe.getPixelZoomCenterXValue(), pe.getPixelZoomCenterYValue());
            // Only the mode comes from the block. Stroke "red", fill "blue", width 1.0, true and
            // "fill" are fixed here, and buildPixelEditInfo writes back only the mode.
            pixelEditOptions.getCurrentDrawOptions().setAllValues(pe.getCurrentModeValue(), "red", "blue", 1.0, true, "fill");
        }
        Debug.finishMeMarker();

        return costumeData;
    }

    public final PGCostumeInfoData getBaseData() {
        return costumeData_;
    }

    /**
     * Asks the record for its maximum width with bounds 128 and 1920. ToFrameData reports this
     * value as the editable image width.
     */
    public final int getMaxEditWidth() {
        return costumeData_.getMaximumWidthBounded(128, 1920);
    }
    /**
     * Height counterpart, with bounds 128 and 1080.
     */
    public final int getMaxEditHeight() {
        return costumeData_.getMaximumHeightBounded(128, 1080);
    }
    
    /**
     * Loads from an S2 costume block. The origin is fixed to CENTER, the maximum size to 480 by
     * 360, and the variable name is a sanitized form of the costume name.
     */
    public final PGCostumeInfoData convertData(S2CostumeJSONBlock base) {
        PGCostumeInfoData costumeData = costumeData_;
        costumeData.setBuiltOriginTypePeer(StandardOriginTypes.CENTER);
        int pixelResolution = base.getBitmapResolutionValue();
        // A mismatch between the image's density and the block's resolution only prints the
        // current stack trace. Conversion goes on using the block's value.
        if (image_.getPixelDensity() != pixelResolution)
            Thread.dumpStack();
        ShellGUID uidValue = costumeData.getUidValue();
        // The record must already hold a UID, because this format keeps the existing one instead
        // of reading it from the block.
        assert(uidValue.isSet());
        // The rotation center is divided by the resolution to give image coordinates: at
        // resolution 2, a center of (96, 60) becomes (48, 30).
        costumeData.setAllValues(base.getNameValue(), GlitterUtils.getSanitizedID(base.getNameValue()), base.getRotationCenterXValue()/pixelResolution, base.getRotationCenterYValue()/pixelResolution, 480, 360, uidValue);

        return costumeData;
    }
    /**
     * S3 counterpart of the S2 loader, with the same fixed origin and size and the same kept UID.
     */
    public final PGCostumeInfoData convertData(S3CostumeJSONBlock base) {
        PGCostumeInfoData costumeData = costumeData_;
        costumeData.setBuiltOriginTypePeer(StandardOriginTypes.CENTER);
        int bitmapResolutionValue = base.getBitmapResolutionValue();
        // A resolution below 1 is treated as 1, so a block with 0 uses its rotation center
        // unchanged.
        if (bitmapResolutionValue < 1)
            bitmapResolutionValue = 1;
        ShellGUID uidValue = costumeData.getUidValue();
        assert(uidValue.isSet());
        costumeData.setAllValues(base.getCostumeNameValue(), GlitterUtils.getSanitizedID(base.getCostumeNameValue()), base.getRotationCenterXValue()/bitmapResolutionValue, base.getRotationCenterYValue()/bitmapResolutionValue, 480, 360, uidValue);

        return costumeData;
    }

    /**
     * Hands the image an adapter over this costume plus a top-left placement, so the image can set
     * up its frame for the target.
     */
    public final void doGetThisFrameToTarget(FrameTarget<PGCostumeInfoData> target, boolean isReduceOutput) {
        // A new adapter is made on every call, and its constructor registers it as a listener on
        // the costume record.
        FrameData data = new ToFrameData(this, isReduceOutput);
        int resolution = image_.getPixelDensity();
        double centerXInImage = costumeData_.getCenterXInImageValue();
        double centerYInImage = costumeData_.getCenterYInImageValue();
        int bitmapBaseWidth = 480;
        int bitmapBaseHeight = 360;
        // Offset so the costume center sits at the middle of the 480x360 stage, clamped to the top left
        double topLeftX = 240.0 - centerXInImage;
        double topLeftY = 180.0 - centerYInImage;
        topLeftX = Math.max(topLeftX, 0.0);
        topLeftY = Math.max(topLeftY, 0.0);
        image_.setupFrame(target, data, costumeData_, topLeftX, topLeftY, resolution);
    }

    /**
     * Adapter that presents the parent's costume record as an editable frame. Most calls read or
     * write the parent's record or image directly. Deleting is soft: it only clears the record's
     * active flag.
     */
    private static final class ToFrameData implements FrameData, GImageListener, PGCostumeInfoListener, FrameUpdaterEventSource {
        private final GlitterCostumeNode parent_;
        /**
         * Head of a singly linked listener list. It is null while no frame listener is attached.
         */
        private FrameListenerList listeners_;
        /**
         * Fixed at construction and reported through isRequiresReducedImage.
         */
        private final boolean isReduceImage_;
        
        public ToFrameData(GlitterCostumeNode parent, boolean isReduceImage) {
            parent_ = parent;
            isReduceImage_ = isReduceImage;
            // Registered at construction so that costume name changes can be forwarded to frame
            // listeners.
            parent_.costumeData_.addListener(this, true);
        }

        @Override
        public void setActiveState(boolean isActive) {
            parent_.costumeData_.setActive(isActive);
        }

        @Override
        public boolean getActiveState() {
            return parent_.costumeData_.isActive();
        }

        @Override
        public int getResolution() {
            return parent_.getResolution();
        }

        @Override
        public int getEditEffectiveImageWidth() {
            return parent_.getMaxEditWidth();
        }

        @Override
        public int getEditEffectiveImageHeight() {
            return parent_.getMaxEditHeight();
        }
        
        @Override
        public void setFrameVariableName(String frameName, FrameEventSource eventSource) {
            // The event source is passed to both the set and the commit, so listeners can tell
            // which component made the change.
            parent_.costumeData_.setCostumeVariableNameValueWithSource(frameName, eventSource).commitNoLockWithSource(eventSource);
        }
        @Override
        public String getFrameVariableName() {
            return parent_.costumeData_.getCostumeVariableNameValue();
        }

        @Override
        public String getFrameName() {
            return parent_.costumeData_.getCostumeNameValue();
        }
        @Override
        public void setFrameName(String frameName, FrameEventSource eventSource) {
            parent_.costumeData_.setCostumeNameValueWithSource(frameName, eventSource).commitNoLockWithSource(eventSource);
        }

        @Override
        public ListenerOption costumeDataChangedEvent(PGCostumeInfoData relatedBlock, FrameUpdaterEventSource source) {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public void addFrameListener(FrameListener listener) {
            // Prepends the new listener, so the newest listener becomes the head of the list.
            listeners_ = new FrameListenerList(listener, false, listeners_);
        }

        @Override
        public ListenerOption pGCostumeInfoCommitPerformed(PGCostumeInfoData baseData, Object sourceMaybeNull) {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public ListenerOption pGCostumeInfoSingleRefLost(PGCostumeInfoData baseData, Object ref) {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public void pGCostumeInfoDeleted(PGCostumeInfoData baseData, Object source) {
        }

        @Override
        public void costumeNameChanged(PGCostumeInfoData baseData, String newValue, Object sourceMaybeNull) {
            // Forwards name changes to frame listeners unless this adapter itself is recorded as
            // the change's source.
            if (sourceMaybeNull != this)
                FrameListenerList.doFireFrameNameChanged(listeners_, this);
        }

        @Override
        public void costumeVariableNameChanged(PGCostumeInfoData baseData, String newValue, Object sourceMaybeNull) {
        }

        @Override
        public void centerXInImageChanged(PGCostumeInfoData baseData, double newValue, Object sourceMaybeNull) {
        }

        @Override
        public void centerYInImageChanged(PGCostumeInfoData baseData, double newValue, Object sourceMaybeNull) {
        }

        @Override
        public void removeFrameListener(FrameListener listener) {
            // The helper returns the new list head, which may be null once the last listener is
            // gone.
            listeners_ = FrameListenerList.doGetRemoved(listeners_, listener);
        }

        @Override
        public void requestFrameDelete() {
            // Delete only marks the record inactive. Inactive costumes are left out by
            // addInfoToSpriteOutput and addInfoToStageOutput.
            parent_.costumeData_.setActive(false);
        }

        @Override
        public void requestFrameUndelete() {
            // Undelete makes the record active again, with all its data unchanged.
            parent_.costumeData_.setActive(true);
        }

        @Override
        public boolean isDeleted() {
            return !parent_.costumeData_.isActive();
        }

        @Override
        public double getEffectiveCenterXInImage() {
            return parent_.costumeData_.getCenterXInImageValue();
        }

        @Override
        public double getEffectiveCenterYInImage() {
            return parent_.costumeData_.getCenterYInImageValue();
        }
        
        @Override
        public void setRotationOrigin(double xOffsetFromImageTopLeft, double yOffsetFromImageTopLeft) {
            // Both center coordinates are set and then committed in one step, so listeners see a
            // single change.
            parent_.costumeData_.setCenterXInImageValue(xOffsetFromImageTopLeft).setCenterYInImageValue(yOffsetFromImageTopLeft).commit();
        }

        @Override
        public GCHitsData getHitsAccessMaybeNull() {
            return parent_.costumeData_.getHits();
        }

        @Override
        public void setToBitmap(GlitterBitmap newImage, FrameEventSource eventSource) {
            // Goes through setGlitterImage so the parent's image listener moves to the new bitmap
            // before frame listeners are told the image type changed.
            parent_.setGlitterImage(newImage);
            FrameListenerList.doFireFrameImageTypeChanged(listeners_, eventSource);
        }

        @Override
        public ListenerOption frameImageUpdated(GImageEventSource source) {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public GlitterImage getCurrentFrameImage() {
            // Reads the parent's current image, which reflects any swap made through setToBitmap.
            return parent_.image_;
        }

        @Override
        public void addClipboardItemsFX(Map<DataFormat, Object> objects) {
            parent_.image_.addClipboardItemsFX(objects);
        }

        @Override
        public PixelEditOptionsData getEditOptions() {
            return parent_.costumeData_.getPixelEditOptions();
        }

        @Override
        public void uidChanged(PGCostumeInfoData baseData, ShellGUID newValue, Object sourceMaybeNull) {
        }

        @Override
        public void maximumWidthChanged(PGCostumeInfoData baseData, int newValue, Object sourceMaybeNull) {
        }

        @Override
        public void maximumHeightChanged(PGCostumeInfoData baseData, int newValue, Object sourceMaybeNull) {
        }

        @Override
        public boolean isRequiresReducedImage() {
            return isReduceImage_;
        }
    }

    /**
     * Writes the pixel-edit block, creating it if absent. It takes the mode from the current draw
     * options plus the object name, structured-draw flag, zooms and zoom center, matching what
     * convertData reads back.
     */
    private final void buildPixelEditInfo(GFCostumeInfoJSONBlock costumeBlock) {
        GFPixelEditOptionsJSONBlock options = costumeBlock.getOrCreatePixelEditOptionsValue();
        PixelEditOptionsData pe = costumeData_.getPixelEditOptions();
        DrawEditOptionsData de = pe.getCurrentDrawOptions();
        options.setAll(de.getCurrentModeValue(), pe.getObjectNameValue(), pe.getIsStructuredDrawValue(), pe.getMainZoomValue(), pe.getPixelZoomLevelValue(), pe.getPixelZoomCenterXValue(), pe.getPixelZoomCenterYValue());
    }
    /**
     * Writes one block entry per hit circle and per test point held by the record.
     */
    private final void buildHitInfo(GFCostumeInfoJSONBlock costumeBlock) {
        GCHitsData hits = costumeData_.getHits();
        for (GCHitCircleData c: hits.getCircles(false)) {
            costumeBlock.createHitCirclesValueX(c.getCenterXValue(), c.getCenterYValue(), c.getRadiusValue());
        }
        for (GCTestPointData tp: hits.getTestPoints(false)) {
            costumeBlock.createTestPointsValueX(tp.getOffsetXValue(), tp.getOffsetYValue());
        }
    }
    /**
     * Writes this costume into a sprite block only when it is active. The image is referenced by
     * the index the tracker assigns it, and the density is stored alongside it.
     */
    public void addInfoToSpriteOutput(GFSpriteRootJSONBlock spriteBlock, ImageOutputTracker tracker, GFObjectTrackers objectTrackers) {
        PGCostumeInfoData costumeInfo = costumeData_;
        if (costumeInfo.isActive()) {
            GFCostumeInfoJSONBlock costumeBlock = spriteBlock.createCostumeInfoValueX(costumeInfo.getUidValue(), costumeInfo.getCostumeNameValue(), costumeInfo.getCostumeVariableNameValue(), tracker.getImageIndex(image_), image_.getPixelDensity(), costumeInfo.getCenterXInImageValue(), costumeInfo.getCenterYInImageValue(), costumeInfo.getBuiltOriginTypePeer().getTypeName(), costumeInfo.getMaximumWidthValue(), costumeInfo.getMaximumHeightValue());
            buildPixelEditInfo(costumeBlock);
            buildHitInfo(costumeBlock);
        }
    }
    /**
     * Stage counterpart of addInfoToSpriteOutput, with the same active check and the same fields.
     */
    public void addInfoToStageOutput(GFStageRootJSONBlock stageBlock, ImageOutputTracker tracker, GFObjectTrackers objectTrackers) {
        PGCostumeInfoData costumeInfo = costumeData_;
        if (costumeInfo.isActive()) {
            GFCostumeInfoJSONBlock costumeBlock = stageBlock.createCostumeInfoValueX(costumeInfo.getUidValue(), costumeInfo.getCostumeNameValue(), costumeInfo.getCostumeVariableNameValue(), tracker.getImageIndex(image_), image_.getPixelDensity(), costumeInfo.getCenterXInImageValue(), costumeInfo.getCenterYInImageValue(), costumeInfo.getBuiltOriginTypePeer().getTypeName(), costumeInfo.getMaximumWidthValue(), costumeInfo.getMaximumHeightValue());
            buildPixelEditInfo(costumeBlock);
            buildHitInfo(costumeBlock);
        }
    }
    /**
     * Compares by reference, so it is true only for this node's own record object.
     */
    public boolean isMatchingCostumeData(PGCostumeInfoData queryData) {
        if (queryData == costumeData_)
            return true;
        else
            return false;
    }
    /**
     * Wraps the given position in a CostumeIndex for the build, together with this node's image
     * and record.
     */
    public final GCostumeBuild createBuild(int myIndex) {
        return new GCostumeBuild(image_, new CostumeIndex(myIndex), costumeData_);
    }
    public Node createThumbnailFX(double preferredSize) {
        return image_.createThumbnailFX(preferredSize);
    }
    public Node createNormalSizeThumbnailFX() {
        return image_.createThumbnailFX(64);
    }

    
    public FXImageAccess createNormalImage() {
        return image_.createNormalImage();
    }
    
    public PlacedImage createNormalPlacedImage() {
        // The placed image is anchored at the costume's center in image coordinates.
        return new PlacedImage(new OVector<>(costumeData_.getCenterXInImageValue(), costumeData_.getCenterYInImageValue()), image_.createNormalImage());
    }
    public CostumeDisplayInstance createDisplayInstance() {
        return new CostumeDisplayInstance(image_, costumeData_);
    }

    /**
     * Keeps the record's existing UID. The origin type is set first, then all values are set and
     * committed together.
     */
    public void setAllValues(String costumeName, String costumeVariableName, int centerXInImage, int centerYInImage, OriginType originType, int maximumWidth, int maximumHeight) {
        costumeData_.setBuiltOriginTypePeer(originType);
        costumeData_.setAllValues(costumeName, costumeVariableName, centerXInImage, centerYInImage, maximumWidth, maximumHeight, costumeData_.getUidValue()).commit();
    }


    /**
     * A null costume gives an index of -1. Otherwise the index comes from getCosumeIndex on the
     * object trackers.
     */
    public static final PGCostumeInfoIndex getCostumeWindex(PGCostumeInfoData currentCostume,  GFObjectTrackers objectTrackers) {
        if (currentCostume != null)
            return objectTrackers.getCosumeIndex(currentCostume);
        else
            return new PGCostumeInfoIndex(-1);
    }
}
