/*
 * Wraps the project's stage data record, binding it to a costume bundle, a script text and an edit
 * counter. The constructor registers itself as the stage data's handler peer, takes a new global
 * object ID from the project's handler peer, and builds a CostumeSetBundle whose container calls
 * back into this object for project data, pixel density and update nudges. Script and costume
 * edits bump the local update index, which also bumps the project's global index, and
 * addToSaveFile writes only while the caller's index still matches. Compiling and searching both
 * tag their output with a parse container built from the object ID and a lazily made item
 * selector.
 */
package org.syrabex.glitter.project;

import java.lang.ref.WeakReference;

import javafx.scene.Node;
import javafx.scene.image.Image;

import org.syrabex.taltavex.runtime.GeneralErrorCatcher;
import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.gjava.taltavex.lexi.main.GJavaLexParser;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.JFileRootBuilderForGJava;
import org.syrabex.gjava.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.glitter.assets.PlacedImage;
import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.general.index.GlobalObjectIDIndex;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.global.SearchResult;
import org.syrabex.glitter.gui.frames.FrameSource;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.compiling.GCostumesCompiling;
import org.syrabex.glitter.project.compiling.GStageCompilingFile;
import org.syrabex.glitter.project.importz.ImportedImages;
import org.syrabex.glitter.project.support.ImageOutputTracker;
import org.syrabex.glitter.script.env.StandardProjectEnvironment;
import org.syrabex.glitter.walnut.event.listeners.FrameSourceEventSource;
import org.syrabex.glitter.walnut.json.base.S2CostumeJSONBlock;
import org.syrabex.glitter.walnut.json.object.base.GFCostumeInfoJSONBlock;
import org.syrabex.glitter.walnut.json.object.base.GFStageRootJSONBlock;
import org.syrabex.glitter.walnut.json.object.support.GFObjectInfoBuilderBase;
import org.syrabex.glitter.walnut.json.s3.base.S3CostumeJSONBlock;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGCostumeSetData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.ParseContainerObject;
import org.syrabex.solar.language.StringBasedCharacterSource;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

import shell.base.GUIDBuilder;
import shell.base.ShellGUIDRef;

public final class GlitterStage implements FrameSourceEventSource {
    
    private final CostumeSetBundle costumes_;
    private final AppProjectData   relatedProject_;
    private String    script_;
    /**
     * Edit counter starting at 0; getUpdateIndex and nudgeUpdateIndex touch it under this object's
     * lock, and addToSaveFile refuses to write when a caller's captured value differs from it.
     */
    private int       updateIndex_     =0;
    private final PGStageData     stageData_;
    /**
     * Allocated once per wrapper; its lookup index identifies the stage in the parse containers
     * used for compile errors and search results.
     */
    private final GlobalObjectIDIndex myObjectID_;
    /**
     * Null until the first getItemSelector call, then reused.
     */
    private       ItemSelectorI    meAsItemSelector_;

    public GlitterStage(final String name, final String testScript, final AppProjectData relatedProject) {
        this.stageData_      = relatedProject.getStage();
        // importData registers the same peer again on this record before replacing its contents.
        this.stageData_.setGlitterHandlerPeer(this);
        this.script_         = testScript;
        // Each wrapper built takes a fresh global ID from the project's handler peer, so two
        // wrappers for one stage record get different IDs.
        this.myObjectID_     = relatedProject.getGlitterHandlerPeer().allocatNextGlobalObjectID();
        this.relatedProject_ = relatedProject;
        
        final PGCostumeSetData costumes = stageData_.getCostumes();
        // The container holds a back-reference to this stage, so the bundle's project lookups,
        // density queries and edit nudges all route here; the final flag is read from the handler
        // peer's isCreateJITAccessSVG.
        this.costumes_ = new CostumeSetBundle(costumes, new CostumeSetContainerImpl(this, relatedProject.getGlitterHandlerPeer().getUIDBuilder()), this, 
                                              relatedProject.getGlitterHandlerPeer().isCreateJITAccessSVG());
    }
    
    /**
     * Passes the project's new-backdrop pixel density and view width and height to the bundle; the
     * values are read fresh on each call rather than cached.
     */
    public void ensureCostumesNotEmpty() {costumes_.ensureNotEmptyStage(relatedProject_.getNewBackdropPixelDensityValue(),
                                                                        relatedProject_.getViewWidthValue(),
                                                                        relatedProject_.getViewHeightValue());}

    /**
     * Adapter handed to the CostumeSetBundle; every call reads through parent_, so later changes
     * to the project's backdrop density are seen without rebuilding the bundle.
     */
    private static final class CostumeSetContainerImpl implements CostumeSetBundle.SetContainer {

        private final GlitterStage parent_;
        private final GUIDBuilder uidBuilder_;

        public CostumeSetContainerImpl(final GlitterStage parent, final GUIDBuilder uidBuilder) {
            this.parent_ = parent;
            this.uidBuilder_ = uidBuilder;
        }

        @Override public AppProjectData getProjectData() {return parent_.relatedProject_;}
        @Override public int getNewFramePixelDensity() {return parent_.relatedProject_.getNewBackdropPixelDensityValue();}
        /**
         * Routing bundle edits through nudgeUpdateIndex means costume changes made inside the
         * bundle also make pending saves stale and bump the project's global index.
         */
        @Override public void userNudgeUpdateIndex() {parent_.nudgeUpdateIndex();}
        @Override public GUIDBuilder getUidBuilder() {return this.uidBuilder_;}
    }

    /**
     * Loads a saved stage: the script text is set, the costume JSON is imported into the bundle,
     * then the current and last-edited costumes are resolved by GUID and committed.
     */
    public void importData(final ImportedImages costumeImages, final SimpleVector<PGCostumeInfoData> allCostumesStore, final GFStageRootJSONBlock jsonData, final String scriptData) {
        final PGStageData stageData = this.stageData_;
        stageData.setGlitterHandlerPeer(this);
        final ShellGUIDRef costumeWIndex     = jsonData.getCurrentCostumeRefValue();//gives the UID of the costume!
        final ShellGUIDRef costumeEditWIndex = jsonData.getCurrentEditedCostumeIndexValue();
        // Set directly rather than through setScript, so importing leaves the update index
        // unchanged.
        this.script_ = scriptData;

        final GFCostumeInfoJSONBlock[] costumeData = jsonData.getCostumeInfoValueNotNull();
        // Must run before the GUID lookups below, because those search only the array this import
        // returns, not every costume in the project.
        final PGCostumeInfoData[] localCostumes = this.costumes_.importJSON(costumeData, costumeImages, allCostumesStore);
        
        final PGCostumeSetData costumes = stageData.getCostumes();
        stageData.setCurrentCostume(GlitterUtils.getCostumeByGUID(localCostumes, costumeWIndex));
        costumes.setLastEditedCostume(GlitterUtils.getCostumeByGUID(localCostumes, costumeEditWIndex));
        // Committed once, after both the current and the last-edited costume have been set.
        stageData.commit();
    }
    
    public FrameSource<PGCostumeInfoData> getAsFrameSource() {
        final boolean isReduceOutput = false;
        final boolean isStage        =true;
        return costumes_.getAsFrameSource(relatedProject_, false, true);
    }

    public PGStageData getBaseData() {return this.stageData_;}
    public synchronized int getUpdateIndex() {return this.updateIndex_;}
    /**
     * Package-private so the costume container can call it; the local count goes up first, then
     * the project's global index.
     */
    synchronized void nudgeUpdateIndex() {
        this.updateIndex_++;
        this.relatedProject_.getGlitterHandlerPeer().nudgeGlobalUpdateIndex();
    }

    public CostumeSetBundle getCostumes() {return this.costumes_;}

    /**
     * Holds the project only weakly, so the selector does not keep it reachable; once it is
     * collected, doSelection does nothing.
     */
    static final class StageItemSelector implements ItemSelectorI {
        private final WeakReference<AppProjectData> projectData_;

        public StageItemSelector(final AppProjectData projectData) {this.projectData_ = new WeakReference<AppProjectData>(projectData);}
        @Override public void doSelection(final ItemSelectionKiosk kiosk, final CompileObjectMark parseMark) {
            final AppProjectData relatedProject = this.projectData_.get();
            if (relatedProject != null) {
                final PGStageData stageData = relatedProject.getStage();
                // A source-based mark fires a stage-code selection at its line and character, with
                // the file name ignored; undefined and general marks both fire a plain stage-data
                // selection.
                parseMark.queryType(new CompileObjectMark.TypeUser() {
                    @Override public void setIsSourceBased(final String fileName, final int lineNumber, final int characterNumber) {kiosk.fireStageCodeSelectedFX(relatedProject, stageData, lineNumber, characterNumber, null);}
                    @Override public void setIsUndefined() {kiosk.fireStageDataSelectedFX(relatedProject, stageData, null);}
                    @Override public void setIsGeneral(final Object data) {kiosk.fireStageDataSelectedFX(relatedProject, stageData, null);}
                });
            }
        }
        @Override public String toString() {return "Stage item selector";}
    }
    
    /**
     * The one selector is shared by the parse containers that compiling and searching create.
     */
    public ItemSelectorI getItemSelector() {
        if (this.meAsItemSelector_ == null) {this.meAsItemSelector_=new StageItemSelector(this.relatedProject_);}
        return this.meAsItemSelector_;
    }

    /**
     * Names the error output after the trimmed stage name, falling back to "__STAGE__" when that
     * is empty (a name of "  " gives "__STAGE__"), wraps every costume from
     * getAllCostumeData(false) for compiling, and records the index of the current background
     * among them. The compiling file itself gets the untrimmed name.
     */
    public GStageCompilingFile requestBuildCompiling(final GJavaLexParser tokenParser, final StandardProjectEnvironment overallEnvironment) {//overallEnvironment already includes stage object index
        final ParseContainerObject parseObjectInfo = new ParseContainerObject(myObjectID_.getLookupIndex(), getItemSelector());
        final String stageNameValue   = stageData_.getStageNameValue().trim();
        final GeneralCommonErrorOutput generalErrorBase = overallEnvironment.getSolarEnvironment().formError(stageNameValue.length() > 0 ? stageNameValue:"__STAGE__", 
                                                                                                              parseObjectInfo);
        final PGCostumeInfoData[] activeCostumes = costumes_.getAllCostumeData(false);
        final PGCostumeInfoData   initialCostume = getCurrentBackgroundCheckedMaybeNull();
        final GCostumesCompiling costumes = new GCostumesCompiling(activeCostumes);
        // The file is built before any parsing, so a stage with a blank script still returns a
        // file holding its costumes and initial costume index.
        final GStageCompilingFile file = new GStageCompilingFile(stageData_.getStageNameValue(), costumes, costumes.getRelatedCostumeIndex(initialCostume), 
                                                                 generalErrorBase, overallEnvironment.getStageObjectIndex(), overallEnvironment);
        final GeneralErrorCatcher errorCatcher = new GeneralErrorCatcher(generalErrorBase);
        
        // A script of only whitespace skips parsing altogether.
        if (script_.trim().length() > 0 && !errorCatcher.isInError()) {
            GJavaPackrat.quickAndSimpleBuildJFile(new StringBasedCharacterSource(script_), 
                    tokenParser.createSpecificParserForNormal(),//source of packrat
                    new JFileRootBuilderForGJava() {
                        // Handing back the prepared file makes the parser fill in the same object
                        // this method returns.
                        @Override public JFilePatternPeer buildJFile() {return file;}},
                    errorCatcher);
        }
        return file;
    }
    public AppProjectData getRelatedProject() {return relatedProject_;}
    public String getScript() {return script_;}
    /**
     * The nudge comes first, so a save holding the old index is refused. The script editor writes
     * its text back on each selection, compile and save, so the same text again is no change.
     */
    public void setScript(final String newText) {
        // A null newText throws NullPointerException here, before any nudge.
        if (newText.equals(this.script_)) {return;}
        nudgeUpdateIndex();
        this.script_=newText;
    }
    /**
     * Nudges before adding; the current costume is left as it was.
     */
    public void addCostume(final GlitterImage image, final S2CostumeJSONBlock baseBlock) {
        nudgeUpdateIndex();
        costumes_.addCostumeFromS2(image, baseBlock);
    }
    public void addCostume(final GlitterImage image, final S3CostumeJSONBlock baseBlock, final boolean makeCurrentCostume) {
        nudgeUpdateIndex();
        final PGCostumeInfoData created = costumes_.addCostumeFromS3(image, baseBlock);
        // Commit happens only when the new costume is made current; otherwise the stage data is
        // not touched.
        if (makeCurrentCostume) {
            stageData_.setCurrentCostume(created);
            stageData_.commit();
        }
    }

    /**
     * Searches only the script text, tagging each hit with the trimmed stage name and a parse
     * container shaped as in requestBuildCompiling.
     */
    public void getFindInProjectTo(final String searchString, final boolean ignoreCase, final SimpleVector<SearchResult> markStore) {
        final ParseContainerObject parseObjectInfo = new ParseContainerObject(myObjectID_.getLookupIndex(), getItemSelector());
        final String stageNameValue = stageData_.getStageNameValue().trim();
        GlitterUtils.getFindInDocumentTo(script_, searchString, ignoreCase, stageNameValue, parseObjectInfo, markStore);
    }

    public String geStageName() {return this.stageData_.getStageNameValue();}
    
    public Node createThumbnailFX(final double preferredSize) {return GlitterCostumeNode.createThumbnailFX(getCurrentBackgroundCheckedMaybeNull(), preferredSize);}
    public Node createNormalThumbnailFX() {return GlitterCostumeNode.createThumbnailFX(getCurrentBackgroundCheckedMaybeNull(), 64);}

    public FXImageAccess createCurrentBackgroundImage() {return GlitterCostumeNode.createImageAccess(getCurrentBackgroundCheckedMaybeNull());}
    public Image getCurrentBackgroundImage() {return GlitterCostumeNode.createImage(getCurrentBackgroundCheckedMaybeNull());}
    /**
     * Returns null instead of passing a null costume to createPlacedImage.
     */
    public PlacedImage getCurrentBackgroundPlacedImageMaybeNull() {
        final PGCostumeInfoData currentBackgroundCheckedMaybeNull = this.getCurrentBackgroundCheckedMaybeNull();
        return currentBackgroundCheckedMaybeNull == null ? null:GlitterCostumeNode.createPlacedImage(currentBackgroundCheckedMaybeNull);
    }
    /**
     * Uses the stage's current costume, or the first costume of its set when none is current; the
     * result is null only when that fallback is also null.
     */
    public PGCostumeInfoData getCurrentBackgroundCheckedMaybeNull()  {
        PGCostumeInfoData  currentCostume = GlitterCostumeNode.getCurrentCostume(stageData_);
        
        if (currentCostume == null) {currentCostume = stageData_.getCostumes().getCostumesFirst();}
        
        return currentCostume;
    }
    
    /**
     * Returns false without writing anything when requiredUpdateIndex is out of date: a caller
     * that captured index 3 before a setScript moved it to 4 gets false and nothing is added to
     * targetFile. Otherwise it adds one "stage" item named after the stage, holding the script
     * text and a JSON "data" text.
     */
    public boolean addToSaveFile(final FileBucket targetFile, final int requiredUpdateIndex, final ImageOutputTracker tracker, final GFObjectTrackers objectTrackers) {
        if (this.updateIndex_ != requiredUpdateIndex) {return false;}
        final String stageNameValue = this.stageData_.getStageNameValue();
        final FileBucket.ItemHandler item = targetFile.addItem("stage", stageNameValue);
        item.addText("script", 0, this.script_);
        
        final PGCostumeInfoData currentCostume = getCurrentBackgroundCheckedMaybeNull();
        // The JSON block carries the stage name and the GUID refs of the current background and
        // the last-edited costume.
        final GFStageRootJSONBlock stageBlock = new GFStageRootJSONBlock(new GFObjectInfoBuilderBase() {/*Empty, not normal, for Stage*/}, 
                                                                         stageNameValue, 
                                                                         currentCostume.getUidValue().toRef(),
                                                                         GlitterCostumeNode.getCurrentEditedCostume(stageData_.getCostumes()).getUidValue().toRef());
        // Costume info goes into the block after construction and before printing, so it appears
        // in the JSON written below.
        this.costumes_.addInfoToStageOutput(stageBlock, tracker, objectTrackers);
        final SimpleStringBufferBasedPrettyPrinter pp=new SimpleStringBufferBasedPrettyPrinter();
        stageBlock.outputJSON(pp);
        
        item.addText("data", 0, pp.toString(), "json");
        
        return true;
    }
}
