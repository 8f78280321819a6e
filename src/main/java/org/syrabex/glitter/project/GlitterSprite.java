/*
 * Binds one sprite's project data node, its costume bundle and its script text to the owning
 * project. Each constructor takes a global object ID and a new sprite node from a delayed adder.
 * It fills the node, attaches the costume listeners and bundle, and calls doAddChild last, so the
 * node joins the project only once it is fully built. The static factories for Glitter, Scratch 2
 * and Scratch 3 data run their imports through a post-build callback before that final step.
 * Costume edits and script changes bump an update index, and saving checks that index. Display,
 * drag-and-drop, compiling and search all read the same node and script.
 */
package org.syrabex.glitter.project;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.DataFormat;
import javafx.scene.input.Dragboard;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Scale;

import onion.fx.freepane.ImageRectView;
import onion.fx.freepane.SimplePivotPointAccess;
import onion.fx.support.FXUtil;

import org.syrabex.taltavex.runtime.GeneralErrorCatcher;
import org.syrabex.gamecom.general.EffectiveUnits;
import org.syrabex.gamecom.general.FixedIntVector;
import org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.gjava.taltavex.lexi.main.GJavaLexParser;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.JFileRootBuilderForGJava;
import org.syrabex.gjava.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.general.index.GlobalObjectIDIndex;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.global.SearchResult;
import org.syrabex.glitter.global.origin.OriginType;
import org.syrabex.glitter.gui.frames.FrameSource;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.compiling.GCostumesCompiling;
import org.syrabex.glitter.project.compiling.GGuiVariableCompiling;
import org.syrabex.glitter.project.compiling.GSpriteCompilingFile;
import org.syrabex.glitter.project.importz.ImportProcessor;
import org.syrabex.glitter.project.importz.ImportedImages;
import org.syrabex.glitter.project.support.ImageOutputTracker;
import org.syrabex.glitter.s2general.Scratch2Constants;
import org.syrabex.glitter.s2import.S2ResourceCreator;
import org.syrabex.glitter.s2import.Scratch2Costume;
import org.syrabex.glitter.s3import.S3Constants;
import org.syrabex.glitter.s3import.Scratch3Costume;
import org.syrabex.glitter.s3import.Scratch3ResourceTracker;
import org.syrabex.glitter.script.env.StandardProjectEnvironment;
import org.syrabex.glitter.util.ScratchStyleRotationHandler;
import org.syrabex.glitter.walnut.event.listeners.FrameSourceEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameSourceListener;
import org.syrabex.glitter.walnut.json.base.S2CostumeJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2SpriteJSONBlock;
import org.syrabex.glitter.walnut.json.object.base.GFCostumeInfoJSONBlock;
import org.syrabex.glitter.walnut.json.object.base.GFGUIVariableInfoJSONBlock;
import org.syrabex.glitter.walnut.json.object.base.GFSpriteRootJSONBlock;
import org.syrabex.glitter.walnut.json.object.support.GFObjectInfoBuilderBase;
import org.syrabex.glitter.walnut.json.object.types.LayerType;
import org.syrabex.glitter.walnut.json.object.types.LibraryType;
import org.syrabex.glitter.walnut.json.s3.base.S3TargetJSONBlock;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.CostumesInPGCostumeSetListener;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGCostumeSetData;
import org.syrabex.glitter.walnut.project.base.PGCostumeSetListener;
import org.syrabex.glitter.walnut.project.base.PGGUIVariableData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.ParseContainerObject;
import org.syrabex.solar.language.StringBasedCharacterSource;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.RefIsNullException;

import shell.base.GUIDBuilder;
import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;

/**
 * Each sprite owns one costume bundle, and frame-source listeners are registered on that bundle
 * rather than on the sprite.
 */
public final class GlitterSprite implements FrameSourceEventSource
{

    /**
     * Callback run by the field-based constructor after the costume bundle and listeners exist but
     * before the sprite node is added to the project, so imports done here land in a complete
     * sprite.
     */
    public interface SpritePostBuildCreator
    {
        public void baseSpriteBuilt(GlitterSprite clone);
    }

    /**
     * Owning project; its handler peer supplies object IDs, UIDs, the session ID and the global
     * update index.
     */
    private final AppProjectData relatedProject_;
    /**
     * Script source text: requestBuildCompiling parses it, addToSaveFile writes it and
     * getFindInProjectTo searches it; after construction it changes only through setScript.
     */
    private String script_;

    /**
     * Has no members. Each sprite's single instance (myRef_) is handed to GSpriteCompilingFile,
     * where only its identity can matter.
     */
    public final static class Ref
    {

    }

    /**
     * Counter raised by nudgeSpriteUpdateIndex on script and costume changes; addToSaveFile writes
     * only when the caller's expected value matches it.
     */
    private int updateIndex_ = 0;
    private final PGSpriteData spriteData_;
    /**
     * One object serves as both the per-costume listener and the set listener; it keeps the
     * current costume in step with costume adds and removals.
     */
    private final CostumeListenerImpl meAsCostumeSetListener_;
    private final CostumeSetBundle costumes_;
    private final Ref myRef_ = new Ref();
    /**
     * Allocated once per construction from the project; its lookup index identifies this sprite in
     * the ParseContainerObject built for compiling and for search.
     */
    private final GlobalObjectIDIndex myObjectID_;
    //Created lazily
    private ItemSelectorI meAsItemSelector_;

    /**
     * Copy constructor behind createCloneFX and cloneInNewProject. The object ID, the new UID and
     * the new node come from relatedProject, which can differ from the source sprite's project.
     * The script, position, scale, angle, flags, layer, library index and rotate style are copied.
     * The variable name is copied unchanged; only the base name gets the clone suffix.
     */
    private GlitterSprite(GlitterSprite toClone, final AppProjectData relatedProject)
    {
        script_ = toClone.script_;
        relatedProject_ = relatedProject;
        myObjectID_ = relatedProject.getGlitterHandlerPeer().allocatNextGlobalObjectID();
        // The adder's node stays detached from the project until doAddChild, the last step below.
        final AppProjectData.SpritesNodeAdder spriteDelayer = relatedProject.getGlitterHandlerPeer().delayedAddSpriteData(this);
        spriteData_ = spriteDelayer.getNewChild();
        PGSpriteData od = toClone.spriteData_;
        // The base name gets the clone suffix ("Hero" becomes "Hero (clone)"), and the UID is
        // always a fresh one from the target project rather than the source's.
        spriteData_.setAllValues
        (
                createUniqueName(od.getSpriteBaseNameValue()),
                od.getSpriteVariableNameValue(),
                od.getSpriteXValue(),
                od.getSpriteYValue(),
                od.getScaleValue(),
                od.getClockAngleValue(),
                od.getIsVisibleValue(),
                od.getIsDraggableValue(),
                od.getLayerIndexValue(),
                od.getLibraryIndexValue(),
                od.getSpriteRotateStyleValue(),
                relatedProject.getGlitterHandlerPeer().createUID()
        );
        PGCostumeSetData costumes = spriteData_.getCostumes();
        // Initializes the new, still empty costume set before the listeners and the bundle are
        // attached to it.
        costumes.setAllValues();
        meAsCostumeSetListener_ = new CostumeListenerImpl(this);
        costumes.addCostumesListener(meAsCostumeSetListener_);
        costumes.addListener(meAsCostumeSetListener_, true);
        // Links the data node back to this sprite; getRefSpriteQuiet relies on this link to go
        // from a node found by UID to its GlitterSprite.
        spriteData_.setGlitterHandlerPeer(this);
        // The container impl gives the bundle its route back to the project, the UID builder and
        // this sprite's update index; the flag from the project controls JIT SVG access.
        costumes_ = new CostumeSetBundle(costumes, new CostumeSetContainerImpl(this, relatedProject.getGlitterHandlerPeer().getUIDBuilder()), this, relatedProject.getGlitterHandlerPeer().isCreateJITAccessSVG());

        PGCostumeInfoData primary;
        // The costume to make current in the copy is the source's current costume, or the source's
        // first costume when the source has no current one.
        try
        {
            primary = od.getCurrentCostume();
        }
        catch(RefIsNullException e)
        {
            primary = toClone.costumes_.getBaseData().getCostumesFirst();
        }
        // Copies the source bundle's costumes into this one and returns the copy that matches
        // primary; that copy is then set as current explicitly.
        PGCostumeInfoData clonedPrimary = costumes_.cloneFromFX(toClone.costumes_, primary);

        spriteData_.setCurrentCostume(clonedPrimary);
        // Only now is the finished node added to the project's sprite children.
        spriteDelayer.doAddChild();
    }

    /**
     * Adapter through which the costume bundle reaches its sprite; userNudgeUpdateIndex routes
     * costume edits into the sprite's update index, so a save prepared before the edit is refused.
     */
    private final static class CostumeSetContainerImpl implements CostumeSetBundle.SetContainer
    {
        private final GlitterSprite parent_;
        private final GUIDBuilder uidBuilder_;

        public CostumeSetContainerImpl(final GlitterSprite parent, final GUIDBuilder uidBuilder)
        {
            parent_ = parent;
            uidBuilder_ = uidBuilder;
        }


        @Override public AppProjectData getProjectData()
        {
            return parent_.relatedProject_;
        }

        @Override public void userNudgeUpdateIndex()
        {
            parent_.nudgeSpriteUpdateIndex();
        }

        @Override public GUIDBuilder getUidBuilder()
        {
            return uidBuilder_;
        }

        /**
         * Read from the project on every call, so a change to the project setting applies to
         * frames created afterwards.
         */
        @Override public int getNewFramePixelDensity()
        {
            return parent_.relatedProject_.getNewCostumePixelDensityValue();
        }
    }

    /**
     * Appends the suffix with no check against existing names: cloning "A" gives "A (clone)", and
     * cloning that gives "A (clone) (clone)".
     */
    private final static String createUniqueName(String base)
    {
        return base + " (clone)";
    }

    /**
     * The constructor used by all three factories. Steps run in this order: script, scale clamp,
     * object ID, delayed adder, UID check, node values, costume set, listeners, peer link, bundle,
     * callback, doAddChild. postBuildCreator is called unconditionally, so it must not be null.
     */
    public GlitterSprite(
            String name,
            String variableName, /*internal name without space*/
            double x,
            double y,
            double scale,
            double clockAngle,
            boolean isVisible,
            boolean isDraggable,
            String testScript,
            LayerType layerIndex,
            LibraryType libraryIndex,
            GRotateStyle rotateStyle,
            ShellGUID uid, /*can be null*/
            AppProjectData relatedProject,
            SpritePostBuildCreator postBuildCreator)
    {
        script_ = testScript;
        // A scale of zero or below becomes 1; for example 0 or -0.5 from imported data both end up
        // as 1.
        if(scale <= 0)
            scale = 1;
        myObjectID_ = relatedProject.getGlitterHandlerPeer().allocatNextGlobalObjectID();
        final AppProjectData.SpritesNodeAdder spriteDelayer = relatedProject.getGlitterHandlerPeer().delayedAddSpriteData(this);
        // uid may be null; it always passes through the project's checkUID, and the returned value
        // is what gets stored.
        uid = relatedProject.getGlitterHandlerPeer().checkUID(uid);
        spriteData_ = spriteDelayer.getNewChild();
        // The layer and library wrappers are stored as their int values and the rotate style as
        // its tag; buildFromGlitterJSON and requestBuildCompiling rebuild the wrappers from these.
        spriteData_.setAllValues(name, variableName, x, y, scale, clockAngle, isVisible, isDraggable, layerIndex.getValue(), libraryIndex.getValue(), rotateStyle.getTag(), uid);
        PGCostumeSetData costumes = spriteData_.getCostumes();
        costumes.setAllValues();
        // Assigned before the bundle is built, because the bundle's container reads the project
        // through this field at call time.
        relatedProject_ = relatedProject;
        meAsCostumeSetListener_ = new CostumeListenerImpl(this);
        costumes.addCostumesListener(meAsCostumeSetListener_);
        costumes.addListener(meAsCostumeSetListener_, true);
        spriteData_.setGlitterHandlerPeer(this);
        costumes_ = new CostumeSetBundle(costumes, new CostumeSetContainerImpl(this, relatedProject.getGlitterHandlerPeer().getUIDBuilder()), this, relatedProject.getGlitterHandlerPeer().isCreateJITAccessSVG());

        // The bundle and costume listeners are ready here, so each costume the callback adds goes
        // through checkCurrentCostume; the first one becomes current when none is set.
        postBuildCreator.baseSpriteBuilt(this);
        spriteDelayer.doAddChild();
    }

    /**
     * Scratch 2 legacy constructor. It reads name, flags, position, scale and angle from the
     * block, converts the rotation style to a Glitter tag and always creates a new UID. It then
     * imports the costumes from spriteFolder, adds a default costume if none came in, and picks
     * the current costume by the block's index.
     */
    public GlitterSprite(
            S2SpriteJSONBlock spriteBlock,
            String variableName,
            FileLocator spriteFolder,
            String testScript,
            LayerType layerIndex,
            LibraryType libraryIndex,
            AppProjectData relatedProject,
            SVGPathLexParser pathLexParser)
    {
        script_ = testScript;
        myObjectID_ = relatedProject.getGlitterHandlerPeer().allocatNextGlobalObjectID();
        String name = spriteBlock.getObjectNameValue();
        boolean isVisible = spriteBlock.getVisibleValue();
        boolean isDraggable = spriteBlock.getIsDraggableValue();
        double x = spriteBlock.getScratchXValue();
        double y = spriteBlock.getScratchYValue();
        double scale = spriteBlock.getScaleValue();
        double clockAngle = spriteBlock.getClockAngleValue();
        // Same clamp as the other constructor: a scale of zero or below becomes 1.
        if(scale <= 0)
            scale = 1;

        String rotationStyleValue = Scratch2Constants.convertRotateStyleToGlitterTag(spriteBlock.getRotationStyleValue());
        // A position in the imported costume list; it is resolved only after the import, through
        // getCostumesQuiet.
        int currentCostumeId = spriteBlock.getCurrentCostumeIndexValue();

        final AppProjectData.SpritesNodeAdder spriteDelayer = relatedProject.getGlitterHandlerPeer().delayedAddSpriteData(this);

        spriteData_ = spriteDelayer.getNewChild();
        spriteData_.setAllValues(name, variableName, x, y, scale, clockAngle, isVisible, isDraggable, layerIndex.getValue(), libraryIndex.getValue(), rotationStyleValue, relatedProject.getGlitterHandlerPeer().createUID());
        PGCostumeSetData costumeSetData = spriteData_.getCostumes();
        costumeSetData.setAllValues();
        relatedProject_ = relatedProject;
        // Created here but attached only after the import, unlike in the other constructors.
        meAsCostumeSetListener_ = new CostumeListenerImpl(this);

        costumes_ = new CostumeSetBundle(costumeSetData, new CostumeSetContainerImpl(this, relatedProject.getGlitterHandlerPeer().getUIDBuilder()), this, relatedProject.getGlitterHandlerPeer().isCreateJITAccessSVG());

        costumes_.importLegacyLibraryJSON(spriteBlock.getCostumesValueNotNull(), spriteFolder, pathLexParser, relatedProject.getGlitterHandlerPeer().isCreateJITAccessSVG());

        // Uses the project's new-costume pixel density and maximum size, so a block with no
        // costumes still yields a sprite with one costume.
        costumes_.ensureNotEmptySprite(relatedProject.getNewCostumePixelDensityValue(), relatedProject.getNewCostumeMaxWidthValue(), relatedProject.getNewCostumeMaxHeightValue());
        spriteData_.setCurrentCostume(costumes_.getBaseData().getCostumesQuiet(currentCostumeId));

        // Attached after the import and the explicit choice of current costume, so the import's
        // add events never reach checkCurrentCostume.
        costumeSetData.addCostumesListener(meAsCostumeSetListener_);
        costumeSetData.addListener(meAsCostumeSetListener_, true);

        spriteData_.setGlitterHandlerPeer(this);

        spriteDelayer.doAddChild();
    }

    /**
     * Makes newCostume current and commits only when no current costume is set, which is signalled
     * by RefIsNullException. When costumes A, B and C are added to an empty set, A becomes current
     * and B and C leave it unchanged.
     */
    private final void checkCurrentCostume(PGCostumeInfoData newCostume)
    {
        try
        {
            spriteData_.getCurrentCostume();
        }
        catch(RefIsNullException e)
        {
            spriteData_.setCurrentCostume(newCostume);
            spriteData_.commit();
        }
    }

    /**
     * For each block, a new GUI variable node is created, filled with name, type, value and UID,
     * and attached; then the processor records the block's variable ID against that node.
     * Registration comes after doAddChild, so the processor receives an attached node. An empty
     * array adds nothing.
     */
    public void importGUIVariables(GFGUIVariableInfoJSONBlock[] guiVariables, ImportProcessor processor)
    {
        for(GFGUIVariableInfoJSONBlock v : guiVariables)
        {
            PGSpriteData.GuiVariablesNodeAdder adder = spriteData_.delayedAddGuiVariables();
            PGGUIVariableData newChild = adder.getNewChild();
            newChild.setAllValues(v.getNameValue(), v.getTypeValue(), v.getValueValue(), v.getVarUIDValue());
            adder.doAddChild();

            processor.registerGUIVariable(v.getVariableIDValue(), newChild);
        }
    }

    /**
     * Runs when the whole costume set is emptied, so the sprite never keeps a current costume that
     * is gone.
     */
    private final void clearCurrentCostume()
    {
        spriteData_.clearCurrentCostume();
        spriteData_.commit();
    }

    /**
     * Turns costume-set events into sprite actions: every kind of add goes to checkCurrentCostume,
     * a single removal goes to doCostumeRemoved, and a full removal clears the current costume.
     * Commit and lost-ref events return IS_KEEP so the listener stays registered; deletion of the
     * set is ignored.
     */
    private final static class CostumeListenerImpl implements CostumesInPGCostumeSetListener, PGCostumeSetListener
    {
        private final GlitterSprite parent_;

        public CostumeListenerImpl(GlitterSprite parent)
        {
            parent_ = parent;
        }

        @Override
        public void costumesAdded(PGCostumeInfoData child)
        {
            parent_.checkCurrentCostume(child);
        }

        @Override
        public void costumesRemoved(PGCostumeInfoData child)
        {
            parent_.doCostumeRemoved(child);
        }

        @Override
        public void costumesAddedAfter(PGCostumeInfoData baseNode, PGCostumeInfoData addedNode)
        {
            parent_.checkCurrentCostume(addedNode);
        }

        @Override
        public void costumesAddedBefore(PGCostumeInfoData baseNode, PGCostumeInfoData addedNode)
        {
            parent_.checkCurrentCostume(addedNode);
        }

        @Override
        public void allCostumesRemoved()
        {
            parent_.clearCurrentCostume();
        }

        @Override
        public ListenerOption pGCostumeSetCommitPerformed(PGCostumeSetData baseData, Object sourceMaybeNull)
        {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public ListenerOption pGCostumeSetSingleRefLost(PGCostumeSetData baseData, Object ref)
        {
            return ListenerOption.IS_KEEP;
        }

        @Override
        public void pGCostumeSetDeleted(PGCostumeSetData baseData, Object source)
        {

        }
    }

    public final static void buildFromGlitter(GlitterSprite source)
    {
    }

    /**
     * Rebuilds a sprite from Glitter's own JSON, with the script text passed separately. The
     * stored UID goes through checkUID in the constructor. Layer, library and rotate style are
     * rebuilt from their stored int and tag forms. Costumes and GUI variables are imported in the
     * post-build callback, before the node joins the project.
     */
    public final static GlitterSprite buildFromGlitterJSON(ImportedImages costumeImages, final SimpleVector<PGCostumeInfoData> allCostumesStore, final GFSpriteRootJSONBlock jsonData, String scriptData, AppProjectData project, final ImportProcessor processor)
    {
        String spriteName = jsonData.getSpriteNameValue();
        String spriteVariableName = jsonData.getSpriteVariableNameValue();
        // A null or empty stored variable name is replaced by an ID sanitized from the display
        // name.
        if(spriteVariableName == null || spriteVariableName.length() == 0)
        {
            spriteVariableName = GlitterUtils.getSanitizedID(spriteName);
        }
        ShellGUID uid = jsonData.getSpriteUIDValue();
        GlitterSprite result = new GlitterSprite(
                spriteName,
                spriteVariableName,
                jsonData.getBaseXValue(),
                jsonData.getBaseYValue(),
                jsonData.getScaleValue(),
                jsonData.getClockAngleValue(),
                jsonData.getIsVisibleValue(),
                jsonData.getIsDraggableValue(),
                scriptData,
                new LayerType(jsonData.getLayerIndexValue()),
                new LibraryType(jsonData.getLibraryIndexValue()),
                GRotateStyle.getRotateStyle(jsonData.getRotateStyleTagValue()),
                uid,
                project,
                new SpritePostBuildCreator()
                {
                    @Override public void baseSpriteBuilt(GlitterSprite sprite)
                    {
                        // The costume import runs first and sets the current and last-edited
                        // costumes from the JSON refs; ensureCostumesNotEmpty can then add a
                        // default costume only if the import produced none.
                        sprite.importJSONCostumes(costumeImages, allCostumesStore, jsonData);
                        sprite.ensureCostumesNotEmpty();
                        GFGUIVariableInfoJSONBlock[] guiVariables = jsonData.getGuiVariablesValueNotNull();
                        sprite.importGUIVariables(guiVariables, processor);
                    }
                }
                );
        return result;
    }

    /**
     * Uses the project's new-costume pixel density and maximum width and height for any default
     * costume it adds.
     */
    public void ensureCostumesNotEmpty()
    {
        costumes_.ensureNotEmptySprite(relatedProject_.getNewCostumePixelDensityValue(), relatedProject_.getNewCostumeMaxWidthValue(), relatedProject_.getNewCostumeMaxHeightValue());
    }

    /**
     * Builds a sprite from a Scratch 2 sprite block. A fresh UID is always created, the layer
     * comes from the caller, and the library index is the block's index in the library. Costume
     * import and the current-costume index are handled in the callback.
     */
    public final static GlitterSprite buildFromScratch2JSON(S2ResourceCreator resources, Scratch2Costume[] costumes, String usedVariableName, S2SpriteJSONBlock jsonData, String scriptData, LayerType layerIndex, AppProjectData project)
    {
        GlitterSprite result = new GlitterSprite(
                jsonData.getObjectNameValue(),
                usedVariableName,
                jsonData.getScratchXValue(),
                jsonData.getScratchYValue(),
                jsonData.getScaleValue(),
                jsonData.getClockAngleValue(),
                jsonData.getVisibleValue(),
                jsonData.getIsDraggableValue(),
                scriptData,
                layerIndex,
                new LibraryType(jsonData.getIndexInLibraryValue()),
                GRotateStyle.getRotateStyle(Scratch2Constants.convertRotateStyleToGlitterTag(jsonData.getRotationStyleValue())),
                project.getGlitterHandlerPeer().createUID(),
                project,
                new SpritePostBuildCreator()
                {
                    @Override public void baseSpriteBuilt(GlitterSprite sprite)
                    {
                        // Imports the Scratch 2 costumes into this sprite and passes along the
                        // block's current-costume index.
                        Scratch2Costume.importScratch2(costumes, sprite, resources, jsonData.getCurrentCostumeIndexValue());
                        sprite.ensureCostumesNotEmpty();
                    }
                }
                );
        return result;
    }

    /**
     * Builds a sprite from a Scratch 3 target. The layer order fills both the layer and the
     * library index, and the direction becomes the clock angle. The post-build callback imports
     * the costumes and selects the current one.
     */
    public final static GlitterSprite buildFromScratch3JSON(Scratch3Costume[] costumes, String usedVariableName, S3TargetJSONBlock jsonData, String scriptData, Scratch3ResourceTracker resources, AppProjectData project)
    {
        LayerType layerIndex = new LayerType(jsonData.getLayerOrderValue());
        //Scratch 3 stores size as a percentage
        double sizeValue = jsonData.getSizeValue() / 100.0;
        GlitterSprite result = new GlitterSprite(
                jsonData.getObjectNameValue(),
                usedVariableName,
                jsonData.getXValue(),
                jsonData.getYValue(),
                sizeValue,
                jsonData.getDirectionValue(),
                jsonData.getVisibleValue(),
                jsonData.getDraggableValue(),
                scriptData,
                layerIndex,
                new LibraryType(jsonData.getLayerOrderValue()),
                GRotateStyle.getRotateStyle(S3Constants.convertRotateStyleToGlitterTag(jsonData.getRotationStyleValue())),
                project.getGlitterHandlerPeer().createUID(),
                project,
                new SpritePostBuildCreator()
                {
                    @Override public void baseSpriteBuilt(GlitterSprite sprite)
                    {
                        Scratch3Costume.importScratch3(costumes, sprite, resources, jsonData.getCurrentCostumeValue());
                        sprite.ensureCostumesNotEmpty();
                    }
                }
                );
        return result;
    }

    /**
     * Imports the costume blocks into the bundle, which also fills allCostumesStore. It then
     * resolves the current and last-edited costumes by GUID within this sprite's imported costumes
     * only, and commits the sprite node once.
     */
    public void importJSONCostumes(ImportedImages costumeImages, SimpleVector<PGCostumeInfoData> allCostumesStore, final GFSpriteRootJSONBlock jsonData)
    {
        GFCostumeInfoJSONBlock[] costumeData = jsonData.getCostumeInfoValueNotNull();
        PGCostumeInfoData[] spriteCostumes = costumes_.importJSON(costumeData, costumeImages, allCostumesStore);
        ShellGUIDRef currentCostumeRef = jsonData.getCurrentCostumeRefValue();
        ShellGUIDRef currentEditCostumeWIndex = jsonData.getCurrentEditedCostumeRefValue();
        spriteData_.setCurrentCostume(GlitterUtils.getCostumeByGUID(spriteCostumes, currentCostumeRef));
        spriteData_.getCostumes().setLastEditedCostume(GlitterUtils.getCostumeByGUID(spriteCostumes, currentEditCostumeWIndex));
        spriteData_.commit();
    }

    public void importCostumesSimple(GlitterImage[] costumeImages)
    {
        costumes_.importCostumesSimple(costumeImages);
    }

    /**
     * Node deletion is queued on the thread pool, so this returns before the node is removed.
     */
    public void requestMoveToTrash(ThreadPool threads)
    {
        threads.doTask(callback -> spriteData_.deleteThisNode(true));
    }

    /**
     * Reloads costumes and values from a Scratch 2 block into an existing sprite. The variable
     * name is re-derived from the object name, visible and draggable are forced to true, and the
     * sprite's existing UID is kept. The current costume is chosen by the block's index.
     */
    public void importLegacyLibraryJSON(S2SpriteJSONBlock spriteBlock, int layerIndex, FileLocator imageFiles, SVGPathLexParser lexParser, boolean createJITAccessSVG)
    {
        S2CostumeJSONBlock[] costumeData = spriteBlock.getCostumesValueNotNull();
        costumes_.importLegacyLibraryJSON(costumeData, imageFiles, lexParser, createJITAccessSVG);
        String objectNameValue = spriteBlock.getObjectNameValue();
        String rotationStyleValue = Scratch2Constants.convertRotateStyleToGlitterTag(spriteBlock.getRotationStyleValue());
        spriteData_.setAllValues(objectNameValue, GlitterUtils.getSanitizedID(objectNameValue), spriteBlock.getScratchXValue(), spriteBlock.getScratchYValue(), spriteBlock.getScaleValue(), spriteBlock.getClockAngleValue(), true, true, layerIndex, spriteBlock.getIndexInLibraryValue(), rotationStyleValue, spriteData_.getUidValue());
        spriteData_.setCurrentCostume(costumes_.getBaseData().getCostumesQuiet(spriteBlock.getCurrentCostumeIndexValue()));
    }

    /**
     * Display driven by the sprite's own position, scale, angle, layer and current costume.
     */
    public SpriteDisplayInstance formDefaultDisplayInstance()
    {
        CostumeDisplayInstance[] cosumeDisplayInstances = costumes_.buildDisplayInstancesArray();
        Debug.println("FORM DISPLAY INSTANCE:", spriteData_);
        return new SpriteDisplayInstance(cosumeDisplayInstances, costumes_, new DefaultSpriteBaseDataAccess(spriteData_));
    }

    /**
     * Display of the same costumes driven by one scene's details for this sprite rather than by
     * the sprite's own values.
     */
    public SpriteDisplayInstance formSceneSpriteDisplayInstance(PGSceneSpriteDetailsData sceneDetails)
    {
        CostumeDisplayInstance[] cosumeDisplayInstances = costumes_.buildDisplayInstancesArray();
        Debug.println("FORM DISPLAY INSTANCE:", spriteData_);
        return new SpriteDisplayInstance(cosumeDisplayInstances, costumes_, new SceneSpriteBaseDataAccess(sceneDetails));
    }

    /**
     * Built from the same costume display snapshot, with no base-data access passed in.
     */
    public NeoSpriteDisplayInstance formNewSpriteDisplayInstance()
    {
        CostumeDisplayInstance[] cosumeDisplayInstances = costumes_.buildDisplayInstancesArray();
        return new NeoSpriteDisplayInstance(cosumeDisplayInstances, costumes_);
    }

    /**
     * Hides where position, scale, angle, layer and current costume come from, so
     * SpriteDisplayInstance works the same for sprite data and for per-scene data.
     */
    private static interface BaseDataAccess
    {
        PGCostumeInfoData getCurrentCostumeRef();

        double getXValue();

        double getYValue();

        double getScaleValue();

        double getClockAngleValue();

        void shiftSpriteFX(double worldDeltaX, double worldDeltaY, Object eventSource);

        int getLayerIndex();
    }

    private final static class DefaultSpriteBaseDataAccess implements BaseDataAccess
    {
        private final PGSpriteData relatedData_;

        public DefaultSpriteBaseDataAccess(PGSpriteData relatedData)
        {
            relatedData_ = relatedData;
        }

        /**
         * With no current costume set, falls back to the first costume of the set.
         */
        @Override public PGCostumeInfoData getCurrentCostumeRef()
        {
            try
            {
                return relatedData_.getCurrentCostume();
            }
            catch(RefIsNullException e)
            {
                return relatedData_.getCostumes().getCostumesFirst();
            }
        }

        @Override public double getXValue()
        {
            return relatedData_.getSpriteXValue();
        }

        @Override public double getYValue()
        {
            return relatedData_.getSpriteYValue();
        }

        @Override public int getLayerIndex()
        {
            return relatedData_.getLayerIndexValue();
        }

        @Override public double getScaleValue()
        {
            return relatedData_.getScaleValue();
        }

        @Override public double getClockAngleValue()
        {
            return relatedData_.getClockAngleValue();
        }

        /**
         * Adds the deltas to the stored position and commits tagged with eventSource; for example
         * x 10 with a delta of 2.5 becomes 12.5.
         */
        @Override public void shiftSpriteFX(double worldDeltaX, double worldDeltaY, Object eventSource)
        {
            relatedData_.setSpriteXValue(relatedData_.getSpriteXValue() + worldDeltaX);
            relatedData_.setSpriteYValue(relatedData_.getSpriteYValue() + worldDeltaY);
            relatedData_.commitWithSource(eventSource);
        }
    }

    private final static class SceneSpriteBaseDataAccess implements BaseDataAccess
    {
        private final PGSceneSpriteDetailsData relatedData_;

        public SceneSpriteBaseDataAccess(PGSceneSpriteDetailsData relatedData)
        {
            relatedData_ = relatedData;
        }

        /**
         * With no scene costume set, falls back to the first costume of the base sprite.
         */
        @Override public PGCostumeInfoData getCurrentCostumeRef()
        {
            try
            {
                return relatedData_.getCostumeRef();
            }
            catch(RefIsNullException e)
            {
                return relatedData_.getBaseSprite().getCostumes().getCostumesFirst();
            }
        }

        @Override public int getLayerIndex()
        {
            return relatedData_.getLayerIndexValue();
        }

        @Override public double getXValue()
        {
            return relatedData_.getSpriteXValue();
        }

        @Override public double getYValue()
        {
            return relatedData_.getSpriteYValue();
        }

        @Override public double getScaleValue()
        {
            return relatedData_.getScaleValue();
        }

        @Override public double getClockAngleValue()
        {
            return relatedData_.getClockAngleValue();
        }

        /**
         * Same shift as the default access, applied to the scene's copy of the position, so the
         * sprite's own position is left untouched.
         */
        @Override public void shiftSpriteFX(double worldDeltaX, double worldDeltaY, Object eventSource)
        {
            relatedData_.setSpriteXValue(relatedData_.getSpriteXValue() + worldDeltaX);
            relatedData_.setSpriteYValue(relatedData_.getSpriteYValue() + worldDeltaY);
            relatedData_.commitWithSource(eventSource);
        }
    }

    /**
     * Keeps a snapshot array of costume display instances, rebuilding it from the bundle when the
     * current costume is not found in it.
     */
    public final static class SpriteDisplayInstance
    {
        private final BaseDataAccess relatedData_;
        private CostumeDisplayInstance[] costumeDisplayInstances_;
        /**
         * Always NORMAL; only the deprecated update path passes it on.
         */
        private final ScratchStyleRotationHandler rotationStyle = ScratchStyleRotationHandler.NORMAL;

        private final CostumeSetBundle costumes_;

        public SpriteDisplayInstance(CostumeDisplayInstance[] cosumeDisplayInstances, final CostumeSetBundle costumes, BaseDataAccess spriteData)
        {
            costumeDisplayInstances_ = cosumeDisplayInstances;
            costumes_ = costumes;

            relatedData_ = spriteData;
        }

        /**
         * Writes x into pivotStore[0] and y into pivotStore[1], so the array needs at least two
         * slots. It looks up the current costume's display instance and rebuilds the snapshot once
         * if the lookup fails. If the costume is still not found, nothing is drawn, but pivotStore
         * has already been filled.
         */
        public void updateImageViewFX(
                ImageRectView target,
                SimplePivotPointAccess positionAccess,
                double[] pivotStore, /*receives the sprite position*/
                boolean fullUpdate)
        {
            pivotStore[0] = relatedData_.getXValue();
            pivotStore[1] = relatedData_.getYValue();
            CostumeDisplayInstance di = CostumeDisplayInstance.getViaBaseDataQuiet(costumeDisplayInstances_, relatedData_.getCurrentCostumeRef());
            if(di == null)
            {
                //Costumes changed since the instances were built
                costumeDisplayInstances_ = costumes_.buildDisplayInstancesArray();
                di = CostumeDisplayInstance.getViaBaseDataQuiet(costumeDisplayInstances_, relatedData_.getCurrentCostumeRef());
            }
            if(di != null)
                di.updateImageViewFX(positionAccess, target, fullUpdate);
        }

        /**
         * Same lookup and single rebuild as the other overload. It passes position, scale, angle,
         * both transforms, the fixed rotation style and the mapper to the costume instance, which
         * fills pivotStore itself.
         */
        @Deprecated public void updateImageViewFX(
                ImageView target,
                Scale scaleTransform,
                Rotate rotationTransform,
                double[] pivotStore,
                CoordinateSpaceMapper mapper,
                boolean fullUpdate)
        {
            CostumeDisplayInstance di = CostumeDisplayInstance.getViaBaseDataQuiet(costumeDisplayInstances_, relatedData_.getCurrentCostumeRef());
            if(di == null)
            {
                costumeDisplayInstances_ = costumes_.buildDisplayInstancesArray();
                di = CostumeDisplayInstance.getViaBaseDataQuiet(costumeDisplayInstances_, relatedData_.getCurrentCostumeRef());
            }
            if(di != null)
                di.updateImageViewFX(relatedData_.getXValue(), relatedData_.getYValue(), relatedData_.getScaleValue(), relatedData_.getClockAngleValue(), scaleTransform, rotationTransform, rotationStyle, target, pivotStore, mapper, fullUpdate);
        }

        /**
         * Converts a drag delta measured in image-view space into world space through the mapper,
         * then shifts and commits the position through the base-data access.
         */
        public void updateSpriteData(double imageViewDeltaX, double imageViewDeltaY, CoordinateSpaceMapper mapper, Object eventSource)
        {
            double worldDeltaX = mapper.getInputDeltaX(imageViewDeltaX);
            double worldDeltaY = mapper.getInputDeltaY(imageViewDeltaY);
            relatedData_.shiftSpriteFX(worldDeltaX, worldDeltaY, eventSource);
        }
    }

    /**
     * Runs from the costume listener when a single costume node is removed.
     */
    private final synchronized void doCostumeRemoved(PGCostumeInfoData child)
    {
        costumes_.removeCostume(child);
    }

    public synchronized void addFrameSourceListener(FrameSourceListener listener, boolean isWeak)
    {
        costumes_.addFrameSourceListener(listener, isWeak);
    }

    public synchronized void removeFrameSourceListener(FrameSourceListener listener)
    {
        costumes_.removeFrameSourceListener(listener);
    }

    public CostumeSetBundle getCostumes()
    {
        return costumes_;
    }

    /**
     * Exposes the bundle as a frame source for this sprite's project, always passing the fixed
     * flags true and false.
     */
    public FrameSource<PGCostumeInfoData> getAsFrameSource()
    {
        boolean isReduceOutput = true;
        boolean isStage = false;
        return costumes_.getAsFrameSource(relatedProject_, true, false);
    }

    public synchronized int getUpdateIndex()
    {
        return updateIndex_;
    }

    public Ref getMyRef()
    {
        return myRef_;
    }

    /**
     * Holds the project and sprite only through weak references, so a selector kept by compile or
     * search results does not keep them alive; if either has been collected, doSelection does
     * nothing.
     */
    final static class SpriteItemSelector implements ItemSelectorI
    {
        private final WeakReference<PGSpriteData> spriteData_;
        private final WeakReference<AppProjectData> projectData_;

        public SpriteItemSelector(AppProjectData projectData, PGSpriteData spriteData)
        {
            projectData_ = new WeakReference<>(projectData);
            spriteData_ = new WeakReference<>(spriteData);
        }

        @Override public void doSelection(final ItemSelectionKiosk kiosk, CompileObjectMark parseMark)
        {
            final AppProjectData relatedProject = projectData_.get();
            final PGSpriteData spriteData = spriteData_.get();
            if(relatedProject != null && spriteData != null)
            {
                // Source-based marks select the sprite's code at the given line and character;
                // undefined and general marks select the sprite's data instead.
                parseMark.queryType(new CompileObjectMark.TypeUser()
                {
                    @Override public void setIsSourceBased(String fileName, int lineNumber, int characterNumber)
                    {
                        kiosk.fireSpriteCodeSelectedFX(relatedProject, spriteData, lineNumber, characterNumber, null);
                    }

                    @Override public void setIsUndefined()
                    {
                        kiosk.fireSpriteDataSelectedFX(relatedProject, spriteData, null);
                    }

                    @Override public void setIsGeneral(Object data)
                    {
                        kiosk.fireSpriteDataSelectedFX(relatedProject, spriteData, null);
                    }
                });
            }
        }

        @Override public String toString()
        {
            return "Sprite item selector";
        }
    }

    /**
     * Reused after creation, so compiling and search results share one selector per sprite.
     */
    public ItemSelectorI getItemSelector()
    {
        if(meAsItemSelector_ == null)
        {
            meAsItemSelector_ = new SpriteItemSelector(relatedProject_, spriteData_);
        }
        return meAsItemSelector_;
    }

    /**
     * Builds the error output named after the sprite and the compiled form of its costumes,
     * current costume and GUI variables. It fills GSpriteCompilingFile with the current node
     * values, then parses script_ into that file. Parse errors go to a catcher over the same error
     * output. The file is returned after parsing.
     */
    public synchronized GSpriteCompilingFile requestBuildCompiling(GJavaLexParser tokenParser, StandardProjectEnvironment overallEnvironment)
    {
        String spriteName = spriteData_.getSpriteBaseNameValue();
        final ItemSelectorI itemSelector = getItemSelector();
        ParseContainerObject parseObjectInfo = new ParseContainerObject(myObjectID_.getLookupIndex(), itemSelector);
        GeneralCommonErrorOutput generalErrorBase = overallEnvironment.getSolarEnvironment().formError(spriteName, parseObjectInfo);
        final PGCostumeInfoData[] activeCostumes = costumes_.getAllCostumeData(false);
        PGCostumeInfoData initialCostume;
        // Without a current costume, the first costume's position in the active list is used as
        // the initial costume index.
        try
        {
            initialCostume = spriteData_.getCurrentCostume();
        }
        catch(RefIsNullException e)
        {
            initialCostume = spriteData_.getCostumes().getCostumesFirst();
        }

        GCostumesCompiling costumesCompiling = new GCostumesCompiling(activeCostumes);
        int currentCostumeIndex = PGCostumeInfoData.indexIn(initialCostume, activeCostumes);
        String spriteGeneralName = spriteName;
        String spriteTypeName = spriteData_.getSpriteVariableNameValue();
        GGuiVariableCompiling[] guiVariablesCompiling = GGuiVariableCompiling.createCompiling(
                spriteData_.getGuiVariables(false),
                relatedProject_.getGlitterHandlerPeer(),
                itemSelector,
                new GGuiVariableCompiling.VarErrorTargetSource()
                {
                    @Override public ErrorTarget createError(PGGUIVariableData baseData, CompileObjectMark parseMark)
                    {
                        // The sprite name is read when the error is created, not captured when
                        // compiling starts.
                        return overallEnvironment.getGeneralEnvironment().formGUIVariableError(spriteData_.getSpriteBaseNameValue(), baseData.getNameValue(), parseMark);
                    }
                }
                );
        GSpriteCompilingFile file = new GSpriteCompilingFile(
                spriteName,
                spriteTypeName,
                costumesCompiling,
                guiVariablesCompiling,
                spriteData_.getSpriteXValue(),
                spriteData_.getSpriteYValue(),
                spriteData_.getScaleValue(),
                spriteData_.getClockAngleValue(),
                currentCostumeIndex,
                spriteData_.getIsVisibleValue(),
                spriteData_.getIsDraggableValue(),
                new LayerType(spriteData_.getLayerIndexValue()),
                new LibraryType(spriteData_.getLibraryIndexValue()),
                GRotateStyle.getRotateStyle(spriteData_.getSpriteRotateStyleValue()),
                generalErrorBase,
                myRef_,
                overallEnvironment);
        GeneralErrorCatcher errorCatcher = new GeneralErrorCatcher(generalErrorBase);
        // The root builder hands back the prebuilt file, so the parser fills that object rather
        // than creating a new root.
        GJavaPackrat.quickAndSimpleBuildJFile(new StringBasedCharacterSource(script_), tokenParser.createSpecificParserForNormal(),
                new JFileRootBuilderForGJava()
                {
                    @Override public JFilePatternPeer buildJFile()
                    {
                        return file;
                    }
                },
                errorCatcher);
        return file;
    }

    public AppProjectData getRelatedProject()
    {
        return relatedProject_;
    }

    public String getScript()
    {
        return script_;
    }

    /**
     * Also bumps the project-wide update index, so project-level change tracking sees sprite
     * edits.
     */
    synchronized void nudgeSpriteUpdateIndex()
    {
        updateIndex_++;
        relatedProject_.getGlitterHandlerPeer().nudgeGlobalUpdateIndex();
    }

    /**
     * Returns true if the sprite made an output to the file.
     *
     * @param target
     * @param requiredUpdateIndex nothing is written unless this matches the
     *                            sprite's update index
     * @return
     */
    public synchronized boolean addToSaveFile(FileBucket target, int requiredUpdateIndex, ImageOutputTracker tracker, GFObjectTrackers objectTrackers)
    {
        // If a caller read index 4 and the script then changes, the index becomes 5; a call with 4
        // then returns false and writes nothing.
        if(updateIndex_ != requiredUpdateIndex)
            return false;
        // Each sprite is one item named by its base name, holding a "script" text and a "data"
        // JSON text.
        FileBucket.ItemHandler item = target.addItem("sprite", spriteData_.getSpriteBaseNameValue());
        item.addText("script", 0, script_);

        // The current and last-edited costumes are saved as GUID refs, which importJSONCostumes
        // resolves again with getCostumeByGUID.
        ShellGUID currentCostumeIndex = (GlitterCostumeNode.getCurrentCostume(spriteData_)).getUidValue();
        ShellGUID currentCostumeEditIndex = (GlitterCostumeNode.getCurrentEditedCostume(spriteData_.getCostumes())).getUidValue();
        final GFSpriteRootJSONBlock spriteBlock = new GFSpriteRootJSONBlock
                    (
                    new GFObjectInfoBuilderBase()
                {
                },
                spriteData_.getUidValue(),
                spriteData_.getSpriteBaseNameValue(),
                spriteData_.getSpriteVariableNameValue(),
                spriteData_.getSpriteXValue(),
                spriteData_.getSpriteYValue(),
                currentCostumeIndex.toRef(),
                currentCostumeEditIndex.toRef(),
                spriteData_.getScaleValue(),
                spriteData_.getClockAngleValue(),
                spriteData_.getIsVisibleValue(),
                spriteData_.getIsDraggableValue(),
                spriteData_.getSpriteRotateStyleValue(),
                spriteData_.getLayerIndexValue(),
                spriteData_.getLibraryIndexValue());
        // The bundle adds its costume entries to the block, and the trackers handle the image
        // output.
        costumes_.addInfoToSpriteOutput(spriteBlock, tracker, objectTrackers);

        // GUI variables are written with their UID, name, type, value and resident UID.
        for(PGGUIVariableData v : spriteData_.getGuiVariables(false))
        {
            spriteBlock.createGuiVariablesValueX(v.getUidValue(), v.getNameValue(), v.getTypeValue(), v.getValueValue(), v.getResidentUID());
        }

        SimpleStringBufferBasedPrettyPrinter pp = new SimpleStringBufferBasedPrettyPrinter();
        spriteBlock.outputJSON(pp);

        item.addText("data", 0, pp.toString(), "json");

        return true;
    }

    /**
     * Adds through the bundle; when makeCurrentCostume is true the new costume becomes current and
     * the sprite node is committed.
     */
    public synchronized void addCostume(String name, final GlitterImage image, int bitmapResolution, final FixedIntVector<EffectiveUnits> centerInImage, final OriginType ot, boolean makeCurrentCostume, int initialMaxWidth, int initialMaxHeight)
    {
        final PGCostumeInfoData created = costumes_.addCostume(name, image, centerInImage, ot, initialMaxWidth, initialMaxHeight);
        if(makeCurrentCostume)
        {
            spriteData_.setCurrentCostume(created);
            spriteData_.commit();
        }
    }

    public String getSpriteBaseName()
    {
        return spriteData_.getSpriteBaseNameValue();
    }

    public String getSpriteVariableName()
    {
        return spriteData_.getSpriteVariableNameValue();
    }

    public Node createThumbnailFX(double preferredSize)
    {
        // Thumbnails and images always show the sprite's current costume.
        PGCostumeInfoData currentCostume = (GlitterCostumeNode.getCurrentCostume(spriteData_));
        return GlitterCostumeNode.createThumbnailFX(currentCostume, preferredSize);
    }

    public Node createNormalThumbnailFX()
    {
        PGCostumeInfoData currentCostume = (GlitterCostumeNode.getCurrentCostume(spriteData_));
        return GlitterCostumeNode.createNormalThumbnailFX(currentCostume);
    }

    public Image createCurrentImageFX()
    {
        PGCostumeInfoData currentCostume = (GlitterCostumeNode.getCurrentCostume(spriteData_));
        return GlitterCostumeNode.createImage(currentCostume);
    }

    public void setScript(String text)
    {
        // The index is bumped before the text changes, so a save that read the older index no
        // longer matches. The same text again, as the script editor writes back on each
        // selection, compile and save, is no change.
        if(text.equals(script_)) return;
        // A null text throws NullPointerException at the equals check above, before the index is
        // changed.
        nudgeSpriteUpdateIndex();
        script_ = text;
    }

    public PGSpriteData getBaseData()
    {
        return spriteData_;
    }

    /**
     * Puts the full-size current image and the encoded sprite ref on the dragboard. The drag view
     * is centred on the pointer: a resized image of 100 by 80 gets offsets of 50 and 40.
     */
    public void createSpriteDragDataFX(Dragboard db, String panelID)
    {
        Map<DataFormat, Object> content = new HashMap<>();
        Image image = createCurrentImageFX();
        content.put(DataFormat.IMAGE, createCurrentImageFX());
        //The drag view uses a smaller copy of the image
        image = FXUtil.resizeFX(image, 100);

        addSpriteRefDragData(content, panelID);

        db.setContent(content);

        double width = image.getWidth();
        double height = image.getHeight();
        double offsetX = width / 2.0;
        double offsetY = height / 2.0;
        Debug.println("OFFSET X:", offsetX);
        db.setDragView(image, offsetX, offsetY);
    }

    public void addSpriteRefDragData(
            Map<DataFormat, Object> content,
            String panelID)
    {
        // Encodes four key and value pairs: project session ID, panel ID, resident UID and object
        // index. No "requestcopy" key is written here, so a ref built only by this method decodes
        // with sourceRequestsCopy false.
        content.put(
                GlitterConstants.SPRITE_DATA_REF_FORMAT,
                SUtils.encodeValues(
                        new String[]
                            {
                                "projectsessionid", String.valueOf(relatedProject_.getGlitterHandlerPeer().getSessionUID())
                            },
                        new String[]
                            {
                                "panelid", panelID
                            },
                        new String[]
                            {
                                "spriteuid", String.valueOf(spriteData_.getResidentUID())
                            },
                        new String[]
                            {
                                "spriteobjectid", String.valueOf(spriteData_.getMyObjectIndex())
                            }
                )
                );
    }

    public static final boolean isRefConnectedToProject(String encodedSpriteRef, final AppProjectData currentProject)
    {
        // Returns true only when the ref carries a project session ID equal to the current
        // project's; the sprite keys are not checked.
        String projectRef = SUtils.decodeValueQuick(encodedSpriteRef, "projectsessionid");
        if(projectRef == null)
            return false;
        return currentProject.getGlitterHandlerPeer().getSessionUID().equals(projectRef);
    }

    /**
     * Result of resolving a drag ref: the sprite it names and whether the drag source asked for a
     * copy.
     */
    public final static class SpriteDragBundle
    {
        private final GlitterSprite sprite_;
        private final boolean sourceRequestsCopy_;

        public SpriteDragBundle(GlitterSprite sprite, boolean sourceRequestsCopy)
        {
            sprite_ = sprite;
            sourceRequestsCopy_ = sourceRequestsCopy;
        }

        public GlitterSprite getSprite()
        {
            return sprite_;
        }

        public boolean isSourceRequestsCopy()
        {
            return sourceRequestsCopy_;
        }

        public PGSpriteData getBaseData()
        {
            return sprite_.getBaseData();
        }
    }

    public static final SpriteDragBundle getRefSpriteQuiet(String encodedSpriteRef, final AppProjectData currentProject)
    {
        // Each missing key, foreign session, unparsable UID or unknown sprite is logged and
        // returns null. The object index must be present, but only the resident UID is used for
        // the lookup. A UID of "abc" ends in NumberFormatException and null. "requestcopy" counts
        // only when it equals "true" exactly.
        Map<String, String> decoded = SUtils.decodeValues(encodedSpriteRef);
        String projectRef = decoded.get("projectsessionid");
        if(projectRef == null)
        {
            SimpleLogger.le("Drag sprite ref with no project ref");
            return null;
        }
        if(!currentProject.getGlitterHandlerPeer().getSessionUID().equals(projectRef))
        {
            SimpleLogger.le("Drag sprite ref with wrong project ref");
            return null;
        }
        String objectIndexS = decoded.get("spriteobjectid");
        if(objectIndexS == null)
        {
            SimpleLogger.le("Drag sprite ref with no sprite object ref");
            return null;
        }
        String objectUIDS = decoded.get("spriteuid");
        if(objectUIDS == null)
        {
            SimpleLogger.le("Drag sprite ref with no sprite uid");
            return null;
        }
        String requestCopyText = decoded.get("requestcopy");
        boolean sourceRequestsCopy = requestCopyText != null && requestCopyText.equals("true");
        try
        {
            int uid = Integer.parseInt(objectUIDS);
            PGSpriteData foundSprite = currentProject.getSpritesByResidentUID(uid);
            if(foundSprite == null)
            {
                SimpleLogger.le("Drag sprite ref with unknown sprite ref");
                return null;
            }
            // Uses the node's back link to its sprite, set by every constructor.
            return new SpriteDragBundle(foundSprite.getGlitterHandlerPeer(), sourceRequestsCopy);
        }
        catch(NumberFormatException e)
        {
            SimpleLogger.le("Drag sprite ref with invalid sprite uid");
            return null;
        }
    }

    public GlitterSprite createCloneFX()
    {
        // Copy within the same project; the copy gets a new object ID and UID, and the same
        // costumes are copied into a new bundle.
        return new GlitterSprite(this, relatedProject_);
    }

    public GlitterSprite cloneInNewProject(AppProjectData newProject)
    {
        // Copy whose IDs, UID and sprite node come from newProject while its content comes from
        // this sprite.
        return new GlitterSprite(this, newProject);
    }

    /**
     * Searches this sprite's script.
     *
     * @param searchString
     * @param ignoreCase
     * @param markStore
     */
    public void getFindInProjectTo(final String searchString, final boolean ignoreCase, final SimpleVector<SearchResult> markStore)
    {
        // Searches only script_. Each result is tagged with the sprite name and a parse object
        // carrying this sprite's lookup index and item selector, so picking a result leads back to
        // this sprite.
        String spriteName = spriteData_.getSpriteBaseNameValue();
        final ParseContainerObject parseObjectInfo = new ParseContainerObject(myObjectID_.getLookupIndex(), getItemSelector());
        GlitterUtils.getFindInDocumentTo(script_, searchString, ignoreCase, spriteName, parseObjectInfo, markStore);
    }

}
