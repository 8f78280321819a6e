/*
 * Keeps a costume set's data together with the costume nodes built over it, and adds costumes from
 * several sources: blank bitmaps, inserted or appended images, clones, project JSON and Scratch 2
 * or 3 blocks. Each new costume is made by constructing a GlitterCostumeNode with this bundle, and
 * its base data is then usually filled through setAllValues(...).commit(). The SetContainer
 * supplies the UID builder, the new-frame pixel density, the project data and the index nudge.
 * Editor-facing additions notify frame listeners through a FrameSourceKiosk, using the event
 * source given at construction. AsFrameSource adapts the bundle to FrameSource, choosing stage or
 * costume default sizes from the project.
 */
package org.syrabex.glitter.project;

import java.io.IOException;

import javafx.scene.image.Image;

import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.EffectiveUnits;
import org.syrabex.gamecom.general.FixedIntVector;
import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.gamecom.walnut.base.GCHitCircleData;
import org.syrabex.gamecom.walnut.base.GCHitsData;
import org.syrabex.gamecom.walnut.base.GCTestPointData;
import org.syrabex.glitter.compiled.GCostumeBuild;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.global.origin.OriginType;
import org.syrabex.glitter.global.origin.StandardOriginTypes;
import org.syrabex.glitter.gui.frames.FrameSource;
import org.syrabex.glitter.gui.frames.PointInImage;
import org.syrabex.glitter.project.importz.ImportedImages;
import org.syrabex.glitter.project.support.ImageOutputTracker;
import org.syrabex.glitter.s2general.Scratch2Util;
import org.syrabex.glitter.walnut.event.event.FrameSourceKiosk;
import org.syrabex.glitter.walnut.event.listeners.FrameSourceEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameSourceListener;
import org.syrabex.glitter.walnut.json.base.S2CostumeJSONBlock;
import org.syrabex.glitter.walnut.json.object.base.GFCostumeInfoJSONBlock;
import org.syrabex.glitter.walnut.json.object.base.GFSpriteRootJSONBlock;
import org.syrabex.glitter.walnut.json.object.base.GFStageRootJSONBlock;
import org.syrabex.glitter.walnut.json.s3.base.S3CostumeJSONBlock;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGCostumeSetData;
import org.syrabex.glitter.walnut.project.base.PGCostumeSetListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.GUIDBuilder;
import shell.base.ShellGUID;

/**
 * The synchronized methods (the four add, insert and clone helpers and listener add and remove)
 * all lock this bundle's monitor, so a listener change cannot interleave with a frame addition and
 * its notification.
 */
public class CostumeSetBundle{
    
    /**
     * Every query, iteration and rearrangement goes through this set; the boolean passed to
     * getCostumes is the includeInactive flag, so false yields only active costumes.
     */
    private final PGCostumeSetData costumeSetData_;
    /**
     * Source of UIDs for every new costume, the pixel density for blank frames, the project data
     * and the index nudge called after user-driven additions.
     */
    private final SetContainer container_;
    //I am not sure if this will be the only instance of the event source, I think for multiple working
    // object support we may opt to make this JSON only and lazy load the actual interface classes
    private final FrameSourceKiosk listenerKiosk_;
    /**
     * Passed unchanged to every fireFramesAddedOrRemoved call so listeners can tell which object
     * changed.
     */
    private final FrameSourceEventSource eventSource_;
    /**
     * Registered on costumeSetData_ at the end of the constructor; its callbacks return IS_KEEP so
     * the registration stays, and they take no other action.
     */
    private final PGCostumeSetListener meAsCostumentSetListener_;
    /**
     * Read only in importJSON, where it is handed to ImportedImages.buildImage for each imported
     * costume.
     */
    private final boolean createJITSVGAccess_; 
    
    /**
     * Services the bundle needs from the sprite or stage that owns it.
     */
    public static interface SetContainer{
        public void userNudgeUpdateIndex();
        public GUIDBuilder getUidBuilder();
        /**
         * Should be only range 1 - 4
         * @return 
         */
        public int getNewFramePixelDensity();
        public AppProjectData getProjectData();
    }
    
    /**
     * Adapter that exposes the bundle as a FrameSource; every call forwards to the parent, adding
     * only the stage or costume choice of default sizes and the reduce-output flag.
     */
    private static final class AsFrameSource implements FrameSource<PGCostumeInfoData>{
        
        private final CostumeSetBundle parent_;
        private final boolean isReduceOutput_;
        private final AppProjectData relatedProject_;
        /**
         * Selects the project's background size values instead of the costume maximum size values
         * for new frames.
         */
        private final boolean isStage_;
        
        public AsFrameSource(AppProjectData relatedProject, boolean isReduceOutput, boolean isStage, CostumeSetBundle parent){
            relatedProject_ = relatedProject;
            isReduceOutput_ = isReduceOutput;
            isStage_ = isStage;
            parent_ = parent;
        }

        @Override
        public void requestCopyHitsToAll(GCHitsData sourceHits) {
            parent_.copyHitsToAll(sourceHits);
        }
        
        @Override
        public int getCurrentNumberOfFrames() {
            // Passes true, the same flag value that getAllCostumeData uses to include inactive
            // costumes.
            return parent_.costumeSetData_.getCostumesCount(true);
        }

        @Override
        public void getAllFrames(FrameTarget<PGCostumeInfoData> target, boolean includeInactive) {
            // The reduce flag fixed at adapter creation is forwarded as isImageReduce for every
            // frame.
            parent_.getAsFrames(target, includeInactive, isReduceOutput_);
        }

        @Override
        public void addFrameSourceListener(FrameSourceListener listener, boolean isWeakRef) {
            parent_.addFrameSourceListener(listener, isWeakRef);
        }

        @Override
        public void removeFrameSourceListener(FrameSourceListener listener) {
            parent_.removeFrameSourceListener(listener);
        }

        @Override
        public void rearrangeFrames(int[] newToOldLookup) {
            parent_.rearrangeCostumes(newToOldLookup);
        }
        
        /**
         * Width default for new frames: the background width for a stage, otherwise the costume
         * maximum width.
         */
        private final int getInitialMaxWidth(){
            if(isStage_){
                return relatedProject_.getNewBackgroundWidthValue();
            }else{
                return relatedProject_.getNewCostumeMaxWidthValue();
            }
        }
        
        private final int getInitialMaxHeight(){
            if(isStage_){
                return relatedProject_.getNewBackgroundHeightValue();
            }else{
                return relatedProject_.getNewCostumeMaxHeightValue();
            }
        }
        
        @Override
        public void requestNewBitmapFrame() {
            // doAddNewBitmapFrame fires the frames-changed event itself, so nothing more is needed
            // here.
            parent_.doAddNewBitmapFrame(getInitialMaxWidth(), getInitialMaxHeight());
        }

        @Override
        public void requestInsertNewBitmap(String imageName, Image i, PointInImage centerInImage, OriginType ot, PGCostumeInfoData nodeIndexToInsertAfter, int pixelDensity) {
            parent_.doInsertNewBitmap(imageName, i, nodeIndexToInsertAfter, centerInImage, ot, pixelDensity, getInitialMaxWidth(), getInitialMaxHeight());
            // doInsertNewBitmap has already fired the same event, so listeners receive two
            // frames-added-or-removed notifications for one insert from this path.
            parent_.listenerKiosk_.fireFramesAddedOrRemoved(parent_.eventSource_);
        }

        @Override
        public void requestCloneBitmap(PGCostumeInfoData nodeIndexToInsertAfter) {
            parent_.doCloneBitmapFX(nodeIndexToInsertAfter);
        }

        @Override
        public void requestAppendNewBitmap(String imageName, Image i, int centerXInIMage, int centerYInImage, OriginType ot, int pixelDensity) {
            // This overload relies on doAppendNewBitmap to fire the event and adds no second
            // notification.
            parent_.doAppendNewBitmap(imageName, i, centerXInIMage, centerYInImage, ot, pixelDensity, getInitialMaxWidth(), getInitialMaxHeight());
        }
        
        @Override
        public void requestAppendNewBitmap(String imageName, GlitterImage i){
            // Integer division puts the origin at the image centre: a 100 by 60 image gives 50,
            // 30, and an odd width of 101 gives 50.
            int centerXInIMage = i.getVirtualWidth() / 2;
            int centerYInImage = i.getVirtualHeight() / 2;
            OriginType ot = StandardOriginTypes.CENTER;
            Thread.dumpStack();
            parent_.doAppendNewBitmap(imageName, i, centerXInIMage, centerYInImage, ot, getInitialMaxWidth(), getInitialMaxHeight());
            // The GlitterImage overload of doAppendNewBitmap also fires, so this path notifies
            // listeners twice as well.
            parent_.listenerKiosk_.fireFramesAddedOrRemoved(parent_.eventSource_);
        }

        @Override
        public PGCostumeInfoData getFirstIndex() {
            return parent_.costumeSetData_.getCostumesFirst();
        }

        @Override
        public PGCostumeInfoData getLastIndex() {
            return parent_.costumeSetData_.getCostumesLast();
        }
        
    }
    
    /**
     * We should be connected/part of a PGSpriteData/PGStageData
     * @param costumeSetData
     * @param container 
     * @param eventSource source passed along when frame listeners are notified
     * @param createJITSVGAccess 
     */
    public CostumeSetBundle(PGCostumeSetData costumeSetData, SetContainer container, FrameSourceEventSource eventSource, boolean createJITSVGAccess){
        costumeSetData_ = costumeSetData;
        createJITSVGAccess_ = createJITSVGAccess;
        listenerKiosk_ = new FrameSourceKiosk();
        container_ = container;
        eventSource_ = eventSource;
        // Listener stored in a field so it is the same object that is registered below.
        meAsCostumentSetListener_ = new PGCostumeSetListener(){

            @Override
            public ListenerOption pGCostumeSetCommitPerformed(PGCostumeSetData baseData, Object sourceMaybeNull) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption pGCostumeSetSingleRefLost(PGCostumeSetData baseData, Object ref) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public void pGCostumeSetDeleted(PGCostumeSetData baseData, Object source) {
            }
        };
        costumeSetData.iterateCostumes(new PGCostumeInfoData.PGCostumeInfoReceiver(){

            @Override
            public boolean useData(PGCostumeInfoData node) {
                return true;
            }
        });
        
        // Registration is the last step, after all fields are assigned.
        costumeSetData_.addListener(meAsCostumentSetListener_, true);
    }
    
    /**
     * TODO:Should move to CostumeNode
     * @param costumes
     * @param highlightedInOriginal
     * @return 
     */
    public PGCostumeInfoData cloneFromFX(CostumeSetBundle costumes, PGCostumeInfoData highlightedInOriginal){
        // Clones each active costume of the other bundle into this one through its node peer, with
        // this bundle as the new owner. It returns the clone of highlightedInOriginal, or null
        // when that costume is not among the other bundle's active costumes.
        PGCostumeInfoData result;
        result = null;
        costumeSetData_.setAllValues();
        for(final PGCostumeInfoData cd : costumes.costumeSetData_.getCostumes(false)){
            GlitterCostumeNode cloned = cd.getRelatedCostumeNodePeer().createCloneFX(
                    this, container_.getUidBuilder());
            if(cd == highlightedInOriginal){
                result = cloned.getBaseData();
            }
        }
        return result;
    }
    
    /**
     * I guess we need a lock to be synchronised?
     *
     * @param initialMaxWidth
     * @param initialMaxHeight
     * @param pixelDensity
     */
    public void ensureNotEmptySprite(int pixelDensity, int initialMaxWidth, int initialMaxHeight){
        // Adds a plain square costume named "Costume" with a centre origin only when the set holds
        // no costumes by the count taken with the false flag; otherwise nothing changes.
        if(costumeSetData_.getCostumesCount(false) == 0){
            baseAddCostume(new GlitterBitmap("Costume", GlitterUtils.createSimpleSquareImage(), pixelDensity),
                  StandardOriginTypes.CENTER,
                  initialMaxWidth, initialMaxHeight);
        }
    }
    
    public void ensureNotEmptyStage(int pixelDensity, int initialWidth, int initialHeight){
        if(costumeSetData_.getCostumesCount(false) == 0){
            // Stage equivalent: the blank costume is a rectangle of the requested initial size,
            // and that size is also its maximum size.
            baseAddCostume(new GlitterBitmap("Stage1", FXUtil.createSimpleRectangleImage(-1, initialWidth, initialHeight), pixelDensity),
                  StandardOriginTypes.CENTER,
                  initialWidth, initialHeight);
        }
    }
    
    /**
     * Position of the costume among the set's costumes, using the same false flag as the
     * active-only lists.
     */
    public int getIndexOf(PGCostumeInfoData data){
        return costumeSetData_.indexOfCostumes(data, false);
    }
    
    //Used by project import
    public PGCostumeInfoData[] importJSON(GFCostumeInfoJSONBlock[] costumeData, ImportedImages costumeImages, SimpleVector<PGCostumeInfoData> allCostumesStore){
        // Builds one costume per JSON block in input order, so result[i] belongs to
        // costumeData[i]; each is also appended to allCostumesStore. An empty input yields an
        // empty array and adds nothing.
        final int length = costumeData.length;
        final PGCostumeInfoData[] result;
        result = new PGCostumeInfoData[length];
        for(int i = 0; i < length; i++){
            GFCostumeInfoJSONBlock c = costumeData[i];
            final OriginType ot = StandardOriginTypes.formOriginType(c.getOriginTypeValue());
            final PGCostumeInfoData cd = baseAddCostume(costumeImages.buildImage(c.getImageIndexValue(), c.getBitmapResolutionValue(), createJITSVGAccess_), 
                ot, c.getMaximumWidthValue(), c.getMaximumHeightValue());
            // convertData runs after the node exists, so values read from the block are applied on
            // top of those set by the node constructor.
            cd.getRelatedCostumeNodePeer().convertData(c);
            result[i] = cd;
            allCostumesStore.addElement(cd);
        }
        return result;
    }
    
    /**
     * Imports library costumes from the older Scratch 2 style JSON blocks, loading each image
     * through the given file locator.
     * @param costumeData
     * @param imageFiles 
     * @param lexParser
     * @param createJITAccessSVG
     */
    public void importLegacyLibraryJSON(S2CostumeJSONBlock[] costumeData, FileLocator imageFiles, SVGPathLexParser lexParser, boolean createJITAccessSVG){
        // The flag is always true, so a stored resolution of 0 is always replaced by 1 below,
        // which keeps the rotation-centre division from dividing by zero.
        boolean useScratch2Hacks = true;
        for(S2CostumeJSONBlock c : costumeData){
            try{
                OriginType ot = StandardOriginTypes.CENTER;
                String fileName = c.getBaseLayerMD5Value();
                GlitterImage gi = GlitterImage.Util.buildImage(fileName, 
                        Scratch2Util.getBitmapResolution(c), imageFiles,
                        true, lexParser, createJITAccessSVG);
                // Library costumes always get a 480 by 360 maximum size and a centre origin.
                final PGCostumeInfoData cd = baseAddCostume(gi, ot, 480, 360);
                int pixelResolution = c.getBitmapResolutionValue();
                if(pixelResolution == 0){
                    if(useScratch2Hacks){
                        pixelResolution = 1;
                    }
                }
                ShellGUID uid = container_.getUidBuilder().nextUID();
                // The rotation centre is scaled down by the resolution: a stored centre of 240
                // with resolution 2 becomes 120.
                cd.setAllValues(c.getNameValue(), 
                    GlitterUtils.getSanitizedID(c.getNameValue()), 
                    c.getRotationCenterXValue() / pixelResolution, 
                    c.getRotationCenterYValue() / pixelResolution, 
                    480, 360, uid).commit();
                Debug.finishMeMarker();
            }catch(IOException e){
                SimpleLogger.le("Problems loading library file:", e);
            }
        }
    }
    
    /**
     * Each image becomes a committed costume with its default name, a centre origin at half its
     * virtual size and a fresh UID; no nudge or listener event is fired.
     */
    public void importCostumesSimple(GlitterImage[] costumeImages){
        for(GlitterImage image : costumeImages){
            OriginType ot = StandardOriginTypes.CENTER;
            PGCostumeInfoData cd = baseAddCostume(image,
                ot, 480, 360);
            cd.setAllValues(image.getImageDefaultName(), 
                  GlitterUtils.getSanitizedID(image.getImageDefaultName()), 
                  image.getVirtualWidth() / 2, 
                  image.getVirtualHeight() / 2, 480, 360,
                        container_.getUidBuilder().nextUID()).commit();
        }
    }
    
    /**
     * Creates a display instance for every active costume, in costume order.
     * @return never null array, empty array = no costumes available
     */
    public CostumeDisplayInstance[] buildDisplayInstancesArray(){
        // Filled back to front, but each instance is stored at its own index, so the array follows
        // costume order.
        final PGCostumeInfoData[] activeCostumes;
        activeCostumes = costumeSetData_.getCostumes(false);
        final CostumeDisplayInstance[] result;
        result = new CostumeDisplayInstance[activeCostumes.length];
        for(int i = (activeCostumes.length - 1); i >= 0; i--){
            result[i] = activeCostumes[i].getRelatedCostumeNodePeer().createDisplayInstance();
        }
        return result;
    }
    
    /**
     * Counts with the true flag, so the index covers inactive costumes too; an empty set gives -1.
     */
    public int getMaxFrameIndex(){
        return costumeSetData_.getCostumesCount(true) - 1;
    }
    
    @Deprecated
    // See description in SpriteEditorCanvas.removeCostume(Diagram child)
    public final synchronized void removeCostume(PGCostumeInfoData child){
        
    }
    
    /**
     * All append paths go through here; the node constructor receives this bundle and the shared
     * UID builder, and only its base data is handed back.
     */
    private PGCostumeInfoData baseAddCostume(GlitterImage image, OriginType ot, int initialMaxWidth, int initialMaxHeight){
        //No costume to insert after is given, so the new node is appended
        GlitterCostumeNode result = new GlitterCostumeNode(image, this, ot, 
                null, initialMaxWidth, initialMaxHeight, container_.getUidBuilder());
        return result.getBaseData();
    }
    
    /**
     * Same as baseAddCostume, but the node is told which costume to follow; the insert paths use
     * this one.
     */
    private PGCostumeInfoData baseInsertCostume(GlitterImage image, OriginType ot, int initialMaxWidth, int initialMaxHeight, 
            PGCostumeInfoData costumeWeAreInsertAfter){
        GlitterCostumeNode result = new GlitterCostumeNode(image, this, ot, 
                costumeWeAreInsertAfter, initialMaxWidth, initialMaxHeight, container_.getUidBuilder());
        return result.getBaseData();
    }
    
    public AppProjectData getRelatedProjectData(){
        return container_.getProjectData();
    }
    
    /**
     * Calls doGetThisFrameToTarget on all costumes as implemented in every PGCostumeInfoData
     * implementation
     * @param target
     * @param includeInactive
     * @param isImageReduce 
     */
    public final void getAsFrames(FrameTarget<PGCostumeInfoData> target, boolean includeInactive, boolean isImageReduce){
        //TODO: Need unit testing to see that all frames are in correct order
        for(PGCostumeInfoData tocf : getAllCostumeData(includeInactive)){
            // Each node peer writes its own frame to the target, in the order returned by
            // getAllCostumeData.
            tocf.getRelatedCostumeNodePeer().doGetThisFrameToTarget(target, isImageReduce);
        }
    }
    
    /**
     * Adds a centered costume and fills it from the Scratch 2 costume block
     * @param image
     * @param baseBlock 
     */
    public void addCostumeFromS2(GlitterImage image, S2CostumeJSONBlock baseBlock){
        // Created with a centre origin and a 480 by 360 maximum size; values from the Scratch 2
        // block are then applied by convertData.
        PGCostumeInfoData costumeData = baseAddCostume(image, 
                StandardOriginTypes.CENTER, 480, 360);
        costumeData.getRelatedCostumeNodePeer().convertData(baseBlock);
    }
    
    /**
     * Same as the Scratch 2 path but with a Scratch 3 block, and the new costume data is returned
     * to the caller.
     */
    public PGCostumeInfoData addCostumeFromS3(GlitterImage image, S3CostumeJSONBlock baseBlock){
        PGCostumeInfoData costumeData = baseAddCostume(image, 
                StandardOriginTypes.CENTER, 480, 360);
        costumeData.getRelatedCostumeNodePeer().convertData(baseBlock);
        return costumeData;
    }
    
    public PGCostumeInfoData addCostume(String name, 
            GlitterImage image, FixedIntVector<EffectiveUnits> centerInImage, OriginType originType,
            int initialMaxWidth, int initialMaxHeight){
        // The index nudge comes before the costume is created here, unlike the insert and append
        // helpers that nudge afterwards.
        container_.userNudgeUpdateIndex();
        // The node is always created with a centre origin; the requested originType is applied
        // afterwards through the peer's setAllValues together with name, centre and size. No
        // listener event is fired.
        PGCostumeInfoData costumeData = baseAddCostume(image,
                StandardOriginTypes.CENTER, initialMaxWidth, initialMaxHeight);
        costumeData.getRelatedCostumeNodePeer().setAllValues(name, 
                GlitterUtils.getSanitizedID(name), 
                centerInImage.getX(), centerInImage.getY(),
                originType, 
                initialMaxWidth, initialMaxHeight);
        return costumeData;
    }
    
    public void addInfoToStageOutput(GFStageRootJSONBlock stageBlock, ImageOutputTracker tracker, GFObjectTrackers objectTrackers){
        // Every costume in the set is visited, and each peer writes its own entries into the stage
        // block and trackers.
        costumeSetData_.iterateCostumes(costume -> {
            costume.getRelatedCostumeNodePeer().
                    addInfoToStageOutput(stageBlock, tracker, objectTrackers);
            return true;
        });
    }
    
    public void addInfoToSpriteOutput(GFSpriteRootJSONBlock spriteBlock, ImageOutputTracker tracker, GFObjectTrackers objectTrackers){
        // Sprite counterpart of addInfoToStageOutput; the receiver returns true for every costume.
        PGCostumeInfoData.PGCostumeInfoReceiver receiver = data -> {
            data.getRelatedCostumeNodePeer().addInfoToSpriteOutput(spriteBlock, tracker, objectTrackers);
            return true;
        };
        
        costumeSetData_.iterateCostumes(receiver);
    }

    /**
     * TODO: can I just perhaps move into the CostumeNode?
     * @return 
     */
    public PGCostumeSetData getBaseData() {
        return costumeSetData_;
    }

    /**
     * Each build receives its position among the active costumes, so index i in the array matches
     * the index given to createBuild.
     */
    public GCostumeBuild[] createBuildArray() {
        final PGCostumeInfoData[] activeCostumes;
        activeCostumes = costumeSetData_.getCostumes(false);
        final GCostumeBuild[] result;
        result = new GCostumeBuild[activeCostumes.length];
        for(int i = (activeCostumes.length - 1); i >= 0; i--){
            result[i] = activeCostumes[i].getRelatedCostumeNodePeer().createBuild(i);
        }
        return result;
    }
    
    /**
     * Creates the normal image of the given costume.
     *
     * @param costumeRef
     * @return 
     */
    public FXImageAccess createCurrentImage(PGCostumeInfoData costumeRef) {
        // Delegates to the costume's node peer; the bundle holds no image state of its own.
        return costumeRef.getRelatedCostumeNodePeer().createNormalImage();
    }
    
    /**
     * Linear scan that reports whether any entry in the set matches the query's parameters, not
     * its identity.
     */
    private static final boolean isIn(final GCHitCircleData query, GCHitCircleData[] set){
        for(int i = set.length - 1; i >= 0; i--){
            GCHitCircleData other = set[i];
            if(query.isParameterMatches(other)){
                return true;
            }
        }
        return false;
    }
    
    private static final boolean isIn(final GCTestPointData query, GCTestPointData[] set){
        for(int i = set.length - 1; i >= 0; i--){
            GCTestPointData other = set[i];
            if(query.isParameterMatches(other)){
                return true;
            }
        }
        return false;
    }
    
    /**
     * Copies into target every source circle and test point that has no parameter match there. The
     * target arrays are read once before adding, so source entries are compared only with the
     * target's original entries.
     */
    private final void copyHits(final GCHitsData source, GCHitsData target){
        GCHitCircleData[] sourceCircles = source.getCircles(false);
        GCHitCircleData[] targetCircles = target.getCircles(false);
        for(int i = (sourceCircles.length - 1); i >= 0; i--){
            GCHitCircleData s = sourceCircles[i];
            if(!isIn(s, targetCircles)){
                target.addCircles().copyAllParametersFrom(s);
            }
        }
        GCTestPointData[] sourcePoints = source.getTestPoints(false);
        GCTestPointData[] targetPoints = target.getTestPoints(false);
        for(int i = (sourcePoints.length - 1); i >= 0; i--){
            GCTestPointData s = sourcePoints[i];
            if(!isIn(s, targetPoints)){
                target.addTestPoints().copyAllParametersFrom(s);
            }
        }
    }
    
    /**
     * Merges the given hits into every active costume; the costume whose hits object is sourceHits
     * itself is skipped so it is not merged into itself. Inactive costumes are not changed.
     */
    public void copyHitsToAll(final GCHitsData sourceHits){
        final PGCostumeInfoData[] activeCostumes = costumeSetData_.getCostumes(false);
        for(int i = (activeCostumes.length - 1); i >= 0; i--){
            GCHitsData hits = activeCostumes[i].getHits();
            if(hits != sourceHits){
                copyHits(sourceHits, hits);
            }
        }
    }
    
    /**
     * 
     * @param newToOldLookup where each index = new index, and the value in said index
     * = old index that we want to take the value from
     */
    private final void rearrangeCostumes(int[] newToOldLookup){
        // For newToOldLookup [2, 0, 1], the new first costume is old costume 2, the new second is
        // old 0 and the new third is old 1.
        costumeSetData_.costumesRearrange(newToOldLookup);
    }
    
    /**
     * Order matters: the costume is inserted, filled and committed with a fresh UID, then the
     * container is nudged, and only then are listeners told, so they see the finished costume.
     */
    private final synchronized void doInsertNewBitmap(String imageName, Image i, PGCostumeInfoData nodeIndexToInsertAfter, 
            PointInImage centerInImage, OriginType originType, int pixelDensity, int initialMaxWidth, int initialMaxHeight){
        final GlitterBitmap bitmap = new GlitterBitmap(imageName, i, pixelDensity);
        final PGCostumeInfoData cd = baseInsertCostume(bitmap,
            originType, initialMaxWidth, initialMaxHeight, nodeIndexToInsertAfter);
        cd.setAllValues(imageName, GlitterUtils.getSanitizedID(imageName), centerInImage.getXInImage(),
                centerInImage.getYInImage(), initialMaxWidth, initialMaxHeight,
                container_.getUidBuilder().nextUID()).commit();
        container_.userNudgeUpdateIndex();
        listenerKiosk_.fireFramesAddedOrRemoved(eventSource_);
    }
    
    /**
     * Where the clone lands in the set is decided by the node peer's createCloneFX; this method
     * only nudges the index and notifies listeners afterwards.
     */
    private final synchronized void doCloneBitmapFX(PGCostumeInfoData nodeIndexToInsertAfter){
        //receipt of a PGCD here could be recipe for disaster
        nodeIndexToInsertAfter.getRelatedCostumeNodePeer().createCloneFX(this,
            container_.getUidBuilder());
        container_.userNudgeUpdateIndex();
        listenerKiosk_.fireFramesAddedOrRemoved(eventSource_);
    }

    /**
     * Hands out the container's shared UID builder, the same one used for every costume this
     * bundle creates.
     */
    public GUIDBuilder getUIDBuilder() {
        return container_.getUidBuilder();
    }
    
    /**
     * Appends a bitmap costume built from an image at the given pixel density, then commits its
     * values, nudges and notifies in the same order as doInsertNewBitmap.
     */
    private final synchronized void doAppendNewBitmap(String imageName, Image i, int originX, int originY, OriginType originType, 
            int pixelDensity, int initialMaxWidth, int initialMaxHeight){
        final GlitterBitmap bitmap = new GlitterBitmap(imageName, i, pixelDensity);
        final PGCostumeInfoData cd = baseAddCostume(bitmap,
            originType, initialMaxWidth, initialMaxHeight);
        cd.setAllValues(imageName, GlitterUtils.getSanitizedID(imageName), 
                originX, originY, 
                initialMaxWidth, initialMaxHeight,
                container_.getUidBuilder().nextUID()).commit();
        container_.userNudgeUpdateIndex();
        listenerKiosk_.fireFramesAddedOrRemoved(eventSource_);
    }
    
    /**
     * Append variant for an already built GlitterImage, so no bitmap is created and no pixel
     * density is passed.
     */
    private final synchronized void doAppendNewBitmap(String imageName, GlitterImage image, int originX, int originY, OriginType originType,
            int initialMaxWidth, int initialMaxHeight){
        final PGCostumeInfoData cd = baseAddCostume(image,
            originType, initialMaxWidth, initialMaxHeight);
        image.getPixelDensity();
        cd.setAllValues(imageName, GlitterUtils.getSanitizedID(imageName), 
                originX, originY, 
                initialMaxWidth, initialMaxHeight,
                container_.getUidBuilder().nextUID()).commit();
        container_.userNudgeUpdateIndex();
        listenerKiosk_.fireFramesAddedOrRemoved(eventSource_);
    }
    
    /**
     * A new adapter is created on each call, but all of them forward to this bundle, so listeners
     * registered through any adapter share one kiosk.
     */
    public FrameSource<PGCostumeInfoData> getAsFrameSource(
            AppProjectData relatedProject, boolean isReduceOutput, boolean isStage){
        return new AsFrameSource(relatedProject, isReduceOutput, isStage, this);
    }
    
    public synchronized void addFrameSourceListener(
            FrameSourceListener listener, boolean isWeak){
        listenerKiosk_.addListener(listener, isWeak);
    }
    
    public synchronized void removeFrameSourceListener(
            FrameSourceListener listener){
        listenerKiosk_.removeListener(listener);
    }
    
    /**
     * Builds a 10 by 10 bitmap named "New" at the container's pixel density, commits it with its
     * origin at 0, 0, then notifies listeners.
     */
    private final synchronized void doAddNewBitmapFrame(int initialMaxWidth, int initialMaxHeight){
        int pixelDensity = container_.getNewFramePixelDensity();
        final OriginType ot;
        final GlitterBitmap bitmap;
        ot = StandardOriginTypes.CENTER;
        String costumeName = "New";
        bitmap = new GlitterBitmap(costumeName, 10, 10, pixelDensity);
        container_.userNudgeUpdateIndex();
        final PGCostumeInfoData cd = baseAddCostume(bitmap, 
                ot, initialMaxWidth, initialMaxHeight);
        cd.setAllValues("New", GlitterUtils.getSanitizedID("New"), 0D, 0D, initialMaxWidth, initialMaxHeight,
                container_.getUidBuilder().nextUID()).commit();
        listenerKiosk_.fireFramesAddedOrRemoved(eventSource_);
    }
    
    /**
     * Direct view of the set's costume list; true includes inactive costumes.
     */
    public PGCostumeInfoData[] getAllCostumeData(boolean includeInactive){
        return costumeSetData_.getCostumes(includeInactive);
    }
    
    //Looks up by variable name first, then by display name
    public PGCostumeInfoData getCostumeByID(String costumeID){
        // Only active costumes are searched; the first match wins, null is returned when none
        // match, and costumeID must not be null because equals is called on it.
        final PGCostumeInfoData[] costumes = costumeSetData_.getCostumes(false);
        for(PGCostumeInfoData costume : costumes){
            if(costumeID.equals(costume.getCostumeVariableNameValue())){
                return costume;
            }
        }
        for(PGCostumeInfoData costume : costumes){
            if(costumeID.equals(costume.getCostumeNameValue())){
                return costume;
            }
        }
        return null;
    }
}
