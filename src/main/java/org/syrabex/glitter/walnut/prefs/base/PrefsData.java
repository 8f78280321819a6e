/*
 * Holds one preferences record as a node in a doubly linked chain of siblings, with optional child
 * nodes and two lists of recent-file children beneath it. Each scalar setting is kept twice:
 * setters change a working value and fire a per-setting event to listeners, commit copies working
 * values into output values, and constructWriter serializes only the output values plus each child
 * slot that is set. NodeBuilder and rebuildParameters go the other way, filling working and output
 * values together without events. Children report back through private adapter classes that clear
 * or relink this node's slots and notify the shared WalnutEnvironment.
 */
package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.onion.walnut.base.OFontDetailsData;
import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;
import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.json.util.JSONUtil;

/**
 * Locking is partial: setActive, isActive, addListener, removeListener, commit, commitWithSource,
 * systemRemoveConnection and the four remove methods for the child lists take
 * environment_.getLockObject(), while the setters, getters, list edits and link methods take no
 * lock themselves.
 */
public final class PrefsData {

    /**
     * Callbacks to whatever holds a chain of PrefsData nodes. New siblings made by addAfter,
     * addBefore and delayedAddAfter are given this node's generalParent_, so the whole chain
     * reports to one holder.
     */
    public static interface PrefsParent {
        /**
         * Called from systemRemoveConnection only when updateParentConnections is true, after the
         * node has been unlinked; previous and next are its former neighbours, and either may be
         * null at an end of the chain.
         */
        public void nodeDeleted(PrefsData node, PrefsData previous, PrefsData next);
        /**
         * Called by doAddAfter after newNode is linked in and the indexes are renumbered, so the
         * holder sees the final links.
         */
        public void nodeAddedAfter(PrefsData node, PrefsData newNode);
        /**
         * Called by doAddBefore after newNode is linked in front of node; when node was the head,
         * this is the only way the holder learns of a new head.
         */
        public void nodeAddedBefore(PrefsData node, PrefsData newNode);
    }
    
    /**
     * Sibling links in the holder's chain. Each node's index in parent should be one more than its
     * previous_ node's, which the add, move and remove methods keep by calling
     * updateIndexesForward.
     */
    private PrefsData previous_;
    private PrefsData next_;
    
    /**
     * Shared environment: it supplies the resident UID in the constructor, the lock object used by
     * the synchronized blocks, and notifyOfChange, which commits, removals and child-slot changes
     * call.
     */
    private final WalnutEnvironment environment_;
    
    /**
     * Set once from the constructor; nodes built by addAfter, addBefore and delayedAddAfter pass
     * true.
     */
    private final boolean isFresh_;
    
    /**
     * Head of the index-in-parent listener chain; nodeRefIndexChanged passes the current index to
     * it whenever renumbering or a move changes this node's position.
     */
    private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
    /**
     * Zero-based position among siblings, 0 at construction. systemRemoveConnection renumbers from
     * -1 when the head goes, so the new head becomes 0.
     */
    private int nodeRefIndexInParent_;
    /**
     * Not final because systemForceLinks can place this node under another holder.
     */
    private PrefsParent generalParent_;
    
    /**
     * Inactive nodes stay linked, but constructWriterIn skips them and getListLength counts them
     * only when includeInactive is true.
     */
    private boolean active_ = true;
    /**
     * Resident UID from environment_.allocateUID(), returned by getResidentUID.
     */
    private final int uid_;
    /**
     * Live listener chain used when firing, linked through ListenerList.previous_ with the newest
     * registration at the head. Additions and removals wait in the two queues below until
     * checkQueuedListeners merges them, so a change made while an event is being delivered takes
     * effect at the next fire made outside delivery.
     */
    private ListenerList listenerList_ = null;
    private ListenerList listenerListQueue_ = null;
    private ListenerList listenerListRemoveQueue_ = null;
    /**
     * Depth of event delivery in progress; while it is above zero the fire methods log a message
     * and skip checkQueuedListeners instead of merging the queues.
     */
    private int inEventCount_ = 0;
    /**
     * Set by the first systemRemoveConnection; any later call throws.
     */
    private boolean deleted_ = false;
    
    //control nodes inside this one...
    private final NodeTreeToNodeInspectorSplitParentImpl parentForNodeTreeToNodeInspectorSplit_;
    /**
     * Each child slot pairs a final adapter, built in the constructor and handed to the child as
     * its parent, with a child reference that is null until its getter runs; the adapter's
     * nodeDeleted puts the reference back to null.
     */
    private SplitDetailsData nodeTreeToNodeInspectorSplitNode_;
    private final ExternalRunnerDisplayToConsoleSplitParentImpl parentForExternalRunnerDisplayToConsoleSplit_;
    private SplitDetailsData externalRunnerDisplayToConsoleSplitNode_;
    private final RecentSpriteSheetsParentImpl parentForRecentSpriteSheets_;
    /**
     * Ends of the recentSpriteSheets list, both null when it is empty. Appends move the end,
     * insertFrontRecentSpriteSheets moves the start, and constructWriter writes the list by
     * starting at the end and recursing toward the start.
     */
    private RecentSpriteSheetData recentSpriteSheetsMultiEnd_;
    private RecentSpriteSheetData recentSpriteSheetsMultiStart_;
    /**
     * Listeners for the recentSpriteSheets list only, separate from listenerList_: held in a plain
     * vector, not queued, and called from the last added to the first.
     */
    private final SimpleVector<RecentSpriteSheetsInPrefsListener> recentSpriteSheetsListeners_;
    private final TextInfoDimensionsParentImpl parentForTextInfoDimensions_;
    private DimensionsData textInfoDimensionsNode_;
    private final FolderPrefsParentImpl parentForFolderPrefs_;
    private FolderPrefsData folderPrefsNode_;
    private final CodeEditorFontDetailsParentImpl parentForCodeEditorFontDetails_;
    private OFontDetailsData codeEditorFontDetailsNode_;
    private final TextEditorSplitParentImpl parentForTextEditorSplit_;
    private SplitDetailsData textEditorSplitNode_;
    private final SpriteSheetPreviewPaneSplitParentImpl parentForSpriteSheetPreviewPaneSplit_;
    private SplitDetailsData spriteSheetPreviewPaneSplitNode_;
    private final MpuDesignTargetPaneSplitParentImpl parentForMpuDesignTargetPaneSplit_;
    private SplitDetailsData mpuDesignTargetPaneSplitNode_;
    private final MainPixelEditorPrefsParentImpl parentForMainPixelEditorPrefs_;
    private PixelEditPrefsData mainPixelEditorPrefsNode_;
    private final LayoutToInspectorSplitParentImpl parentForLayoutToInspectorSplit_;
    private SplitDetailsData layoutToInspectorSplitNode_;
    private final LastFileParentImpl parentForLastFile_;
    private RecentData lastFileNode_;
    private final SpriteSheetToolPaneSplitParentImpl parentForSpriteSheetToolPaneSplit_;
    private SplitDetailsData spriteSheetToolPaneSplitNode_;
    private final FrameActionsSplitParentImpl parentForFrameActionsSplit_;
    private SplitDetailsData frameActionsSplitNode_;
    private final PixelFramesMainToInspectorSplitParentImpl parentForPixelFramesMainToInspectorSplit_;
    private SplitDetailsData pixelFramesMainToInspectorSplitNode_;
    private final CommandInfoSplitParentImpl parentForCommandInfoSplit_;
    private SplitDetailsData commandInfoSplitNode_;
    private final RunnerToCompileOptionsSplitParentImpl parentForRunnerToCompileOptionsSplit_;
    private SplitDetailsData runnerToCompileOptionsSplitNode_;
    private final WindowDimensionsParentImpl parentForWindowDimensions_;
    private DimensionsData windowDimensionsNode_;
    private final TestDimensionsParentImpl parentForTestDimensions_;
    private DimensionsData testDimensionsNode_;
    private final AllObjectToPaneSplitParentImpl parentForAllObjectToPaneSplit_;
    private SplitDetailsData allObjectToPaneSplitNode_;
    private final CompilePanelConsoleToErrorLogSplitParentImpl parentForCompilePanelConsoleToErrorLogSplit_;
    private SplitDetailsData compilePanelConsoleToErrorLogSplitNode_;
    private final RecentParentImpl parentForRecent_;
    /**
     * Ends of the recent list, kept the same way as the recentSpriteSheets ends: both null when
     * empty.
     */
    private RecentData recentMultiEnd_;
    private RecentData recentMultiStart_;
    /**
     * Listeners for the recent list only, called from the last added to the first by the
     * fireRecent methods.
     */
    private final SimpleVector<RecentInPrefsListener> recentListeners_;
    private final SceneDetailsObjectsSplitParentImpl parentForSceneDetailsObjectsSplit_;
    private SplitDetailsData sceneDetailsObjectsSplitNode_;
    
    //values...
    private String lastSpriteCostumeFileFolderValue_ = "";
    /**
     * Each setting has a working Value field, which getters return and setters change, and an
     * OutputValue field written only by the constructor, commitBase and the fullyUpdate methods.
     * constructWriter serializes the OutputValue fields, so a set without a later commit is not
     * saved.
     */
    private String lastSpriteCostumeFileFolderOutputValue_ = "";
    private String lastBackgroundCostumeFileFolderValue_ = "";
    private String lastBackgroundCostumeFileFolderOutputValue_ = "";
    /**
     * These initializers are replaced by the constructor's arguments before any method can run, so
     * the arguments, not these literals, are a new node's starting values.
     */
    private String legacyScratchMediaFolderValue_ = "glittersystem";
    private String legacyScratchMediaFolderOutputValue_ = "glittersystem";
    private boolean s3ImportOrphansValue_ = false;
    private boolean s3ImportOrphansOutputValue_ = false;
    private boolean s3IsTurboWarpValueValue_ = false;
    private boolean s3IsTurboWarpValueOutputValue_ = false;
    private boolean s3IsCompiledValueValue_ = false;
    private boolean s3IsCompiledValueOutputValue_ = false;
    private boolean autoGenerateByDefaultValue_ = false;
    private boolean autoGenerateByDefaultOutputValue_ = false;
    private boolean autoFlagByDefaultValue_ = false;
    private boolean autoFlagByDefaultOutputValue_ = false;
    private boolean darkModeValue_ = false;
    private boolean darkModeOutputValue_ = false;
    private int maxBaseFrameRuntimeInMillisValue_ = 10;
    private int maxBaseFrameRuntimeInMillisOutputValue_ = 10;
    private int maxTurboBlockCyclesValue_ = 20000;
    private int maxTurboBlockCyclesOutputValue_ = 20000;
    private int maxLinesConsoleOutputValue_ = 100;
    private int maxLinesConsoleOutputOutputValue_ = 100;
    private boolean defaultCreateJITAccessSVGValue_ = true;
    private boolean defaultCreateJITAccessSVGOutputValue_ = true;
    private String defaultC64ExternalRunCommandValue_ = "x64";
    private String defaultC64ExternalRunCommandOutputValue_ = "x64";
    private boolean defaultC64BasicRunValue_ = true;
    private boolean defaultC64BasicRunOutputValue_ = true;
    private int defaultC64TargetAddressValue_ = 0xC000;
    private int defaultC64TargetAddressOutputValue_ = 0xC000;
    private boolean defaultC64RunExternalValue_ = false;
    private boolean defaultC64RunExternalOutputValue_ = false;
    private boolean useLatestIREngineValue_ = false;
    private boolean useLatestIREngineOutputValue_ = false;
    private boolean showTermsConditionsValue_ = true;
    private boolean showTermsConditionsOutputValue_ = true;
    private int defaultNewBackdropPixelDensityValue_ = 1;
    private int defaultNewBackdropPixelDensityOutputValue_ = 1;
    private int defaultNewCostumePixelDensityValue_ = 1;
    private int defaultNewCostumePixelDensityOutputValue_ = 1;
    
    
    /**
     * Stores every initial setting in both its working and output field, so a new node starts with
     * nothing pending for commit. The UID is allocated first, both lists start empty, and no child
     * node exists until its getter runs; no event fires and the environment is not notified.
     */
    public PrefsData(
            WalnutEnvironment environment,
            boolean isFresh,
            PrefsParent generalParent,
            String lastSpriteCostumeFileFolder,
            String lastBackgroundCostumeFileFolder,
            String legacyScratchMediaFolder,
            boolean s3ImportOrphans,
            boolean s3IsTurboWarpValue,
            boolean s3IsCompiledValue,
            boolean autoGenerateByDefault,
            boolean autoFlagByDefault,
            boolean darkMode,
            int maxBaseFrameRuntimeInMillis,
            int maxTurboBlockCycles,
            int maxLinesConsoleOutput,
            boolean defaultCreateJITAccessSVG,
            String defaultC64ExternalRunCommand,
            boolean defaultC64BasicRun,
            int defaultC64TargetAddress,
            boolean defaultC64RunExternal,
            boolean useLatestIREngine,
            boolean showTermsConditions,
            int defaultNewBackdropPixelDensity,
            int defaultNewCostumePixelDensity) {
        // environment must be non-null: it is dereferenced here before any field is set.
        uid_ = environment.allocateUID();
        environment_ = environment;
        generalParent_ = generalParent;
        isFresh_ = isFresh;
        nodeRefIndexInParent_ = 0;
        
        // Adapters are built here, before any child can exist, because every child constructor
        // receives one of them as its parent.
        parentForRecentSpriteSheets_ = new RecentSpriteSheetsParentImpl(this);
        parentForRecent_ = new RecentParentImpl(this);
        parentForNodeTreeToNodeInspectorSplit_ = new NodeTreeToNodeInspectorSplitParentImpl(this);
        parentForExternalRunnerDisplayToConsoleSplit_ = new ExternalRunnerDisplayToConsoleSplitParentImpl(this);
        parentForTextInfoDimensions_ = new TextInfoDimensionsParentImpl(this);
        parentForFolderPrefs_ = new FolderPrefsParentImpl(this);
        parentForCodeEditorFontDetails_ = new CodeEditorFontDetailsParentImpl(this);
        parentForTextEditorSplit_ = new TextEditorSplitParentImpl(this);
        parentForSpriteSheetPreviewPaneSplit_ = new SpriteSheetPreviewPaneSplitParentImpl(this);
        parentForMpuDesignTargetPaneSplit_ = new MpuDesignTargetPaneSplitParentImpl(this);
        parentForMainPixelEditorPrefs_ = new MainPixelEditorPrefsParentImpl(this);
        parentForLayoutToInspectorSplit_ = new LayoutToInspectorSplitParentImpl(this);
        parentForLastFile_ = new LastFileParentImpl(this);
        parentForSpriteSheetToolPaneSplit_ = new SpriteSheetToolPaneSplitParentImpl(this);
        parentForFrameActionsSplit_ = new FrameActionsSplitParentImpl(this);
        parentForPixelFramesMainToInspectorSplit_ = new PixelFramesMainToInspectorSplitParentImpl(this);
        parentForCommandInfoSplit_ = new CommandInfoSplitParentImpl(this);
        parentForRunnerToCompileOptionsSplit_ = new RunnerToCompileOptionsSplitParentImpl(this);
        parentForWindowDimensions_ = new WindowDimensionsParentImpl(this);
        parentForTestDimensions_ = new TestDimensionsParentImpl(this);
        parentForAllObjectToPaneSplit_ = new AllObjectToPaneSplitParentImpl(this);
        parentForCompilePanelConsoleToErrorLogSplit_ = new CompilePanelConsoleToErrorLogSplitParentImpl(this);
        parentForSceneDetailsObjectsSplit_ = new SceneDetailsObjectsSplitParentImpl(this);
        
        // Both lists start empty and are filled only through the add methods, NodeBuilder, or
        // setTo and rearrange.
        recentSpriteSheetsMultiEnd_ = null;
        recentSpriteSheetsMultiStart_ = null;
        recentSpriteSheetsListeners_ = new SimpleVector<>();
        recentMultiEnd_ = null;
        recentMultiStart_ = null;
        recentListeners_ = new SimpleVector<>();
        
        // Working and output copies start equal, so commit right after construction changes
        // nothing.
        lastSpriteCostumeFileFolderValue_ = lastSpriteCostumeFileFolder;
        lastSpriteCostumeFileFolderOutputValue_ = lastSpriteCostumeFileFolder;
        lastBackgroundCostumeFileFolderValue_ = lastBackgroundCostumeFileFolder;
        lastBackgroundCostumeFileFolderOutputValue_ = lastBackgroundCostumeFileFolder;
        legacyScratchMediaFolderValue_ = legacyScratchMediaFolder;
        legacyScratchMediaFolderOutputValue_ = legacyScratchMediaFolder;
        s3ImportOrphansValue_ = s3ImportOrphans;
        s3ImportOrphansOutputValue_ = s3ImportOrphans;
        s3IsTurboWarpValueValue_ = s3IsTurboWarpValue;
        s3IsTurboWarpValueOutputValue_ = s3IsTurboWarpValue;
        s3IsCompiledValueValue_ = s3IsCompiledValue;
        s3IsCompiledValueOutputValue_ = s3IsCompiledValue;
        autoGenerateByDefaultValue_ = autoGenerateByDefault;
        autoGenerateByDefaultOutputValue_ = autoGenerateByDefault;
        autoFlagByDefaultValue_ = autoFlagByDefault;
        autoFlagByDefaultOutputValue_ = autoFlagByDefault;
        darkModeValue_ = darkMode;
        darkModeOutputValue_ = darkMode;
        maxBaseFrameRuntimeInMillisValue_ = maxBaseFrameRuntimeInMillis;
        maxBaseFrameRuntimeInMillisOutputValue_ = maxBaseFrameRuntimeInMillis;
        maxTurboBlockCyclesValue_ = maxTurboBlockCycles;
        maxTurboBlockCyclesOutputValue_ = maxTurboBlockCycles;
        maxLinesConsoleOutputValue_ = maxLinesConsoleOutput;
        maxLinesConsoleOutputOutputValue_ = maxLinesConsoleOutput;
        defaultCreateJITAccessSVGValue_ = defaultCreateJITAccessSVG;
        defaultCreateJITAccessSVGOutputValue_ = defaultCreateJITAccessSVG;
        defaultC64ExternalRunCommandValue_ = defaultC64ExternalRunCommand;
        defaultC64ExternalRunCommandOutputValue_ = defaultC64ExternalRunCommand;
        defaultC64BasicRunValue_ = defaultC64BasicRun;
        defaultC64BasicRunOutputValue_ = defaultC64BasicRun;
        defaultC64TargetAddressValue_ = defaultC64TargetAddress;
        defaultC64TargetAddressOutputValue_ = defaultC64TargetAddress;
        defaultC64RunExternalValue_ = defaultC64RunExternal;
        defaultC64RunExternalOutputValue_ = defaultC64RunExternal;
        useLatestIREngineValue_ = useLatestIREngine;
        useLatestIREngineOutputValue_ = useLatestIREngine;
        showTermsConditionsValue_ = showTermsConditions;
        showTermsConditionsOutputValue_ = showTermsConditions;
        defaultNewBackdropPixelDensityValue_ = defaultNewBackdropPixelDensity;
        defaultNewBackdropPixelDensityOutputValue_ = defaultNewBackdropPixelDensity;
        defaultNewCostumePixelDensityValue_ = defaultNewCostumePixelDensity;
        defaultNewCostumePixelDensityOutputValue_ = defaultNewCostumePixelDensity;
    }
    
    /**
     * Copies only the other node's working values, not its output values, active state or
     * children, by passing them to setAllValues, so each setting that differs fires its own change
     * event with a null source. Nothing is committed; commit is needed before the copies are
     * written out.
     */
    public final void copyAllParametersFrom(PrefsData toCopy) {
        setAllValues(
            toCopy.lastSpriteCostumeFileFolderValue_,
            toCopy.lastBackgroundCostumeFileFolderValue_,
            toCopy.legacyScratchMediaFolderValue_,
            toCopy.s3ImportOrphansValue_,
            toCopy.s3IsTurboWarpValueValue_,
            toCopy.s3IsCompiledValueValue_,
            toCopy.autoGenerateByDefaultValue_,
            toCopy.autoFlagByDefaultValue_,
            toCopy.darkModeValue_,
            toCopy.maxBaseFrameRuntimeInMillisValue_,
            toCopy.maxTurboBlockCyclesValue_,
            toCopy.maxLinesConsoleOutputValue_,
            toCopy.defaultCreateJITAccessSVGValue_,
            toCopy.defaultC64ExternalRunCommandValue_,
            toCopy.defaultC64BasicRunValue_,
            toCopy.defaultC64TargetAddressValue_,
            toCopy.defaultC64RunExternalValue_,
            toCopy.useLatestIREngineValue_,
            toCopy.showTermsConditionsValue_,
            toCopy.defaultNewBackdropPixelDensityValue_,
            toCopy.defaultNewCostumePixelDensityValue_
        );
    }
    

    /**
     * Adapter for the single nodeTreeToNodeInspectorSplit child. Only deletion matters for a
     * one-child slot: it empties the slot, so the next getter call builds a fresh default child,
     * and it notifies the environment.
     */
    private static final class NodeTreeToNodeInspectorSplitParentImpl implements SplitDetailsData.SplitDetailsParent {
        private final PrefsData baseData_;
        
        public NodeTreeToNodeInspectorSplitParentImpl(PrefsData baseData) {
            baseData_ = baseData;
        }
        
        @Override
        public final void nodeDeleted(SplitDetailsData node, SplitDetailsData previous, SplitDetailsData next) {
            // Reached when the child reports its deletion; this node's own recursive deletion
            // passes updateParentConnections false to children, so in that case the slot is
            // cleared by systemRemoveDataMe instead.
            baseData_.nodeTreeToNodeInspectorSplitNode_ = null;
            baseData_.environment_.notifyOfChange();
        }

        /**
         * Empty because the slot holds one child and never a chain, so an insertion next to it has
         * no pointer here to update.
         */
        @Override
        public final void nodeAddedAfter(SplitDetailsData node, SplitDetailsData newNode) {
            //no-op.
        }

        @Override
        public final void nodeAddedBefore(SplitDetailsData node, SplitDetailsData newNode) {
            //no-op.
        }
        
    }
    

    /**
     * Same single-slot adapter as above, for the externalRunnerDisplayToConsoleSplit child.
     */
    private static final class ExternalRunnerDisplayToConsoleSplitParentImpl implements SplitDetailsData.SplitDetailsParent {
        private final PrefsData baseData_;
        
        public ExternalRunnerDisplayToConsoleSplitParentImpl(PrefsData baseData) {
            baseData_ = baseData;
        }
        
        @Override
        public final void nodeDeleted(SplitDetailsData node, SplitDetailsData previous, SplitDetailsData next) {
            baseData_.externalRunnerDisplayToConsoleSplitNode_ = null;
            baseData_.environment_.notifyOfChange();
        }

        @Override
        public final void nodeAddedAfter(SplitDetailsData node, SplitDetailsData newNode) {
            //no-op.
        }

        @Override
        public final void nodeAddedBefore(SplitDetailsData node, SplitDetailsData newNode) {
            //no-op.
        }
        
    }
    

    /**
     * Single-slot adapter for the textInfoDimensions child, a DimensionsData rather than a split.
     */
    private static final class TextInfoDimensionsParentImpl implements DimensionsData.DimensionsParent {
        private final PrefsData baseData_;
        
        public TextInfoDimensionsParentImpl(PrefsData baseData) {
            baseData_ = baseData;
        }
        
        @Override
        public final void nodeDeleted(DimensionsData node, DimensionsData previous, DimensionsData next) {
            baseData_.textInfoDimensionsNode_ = null;
            baseData_.environment_.notifyOfChange();
        }

        @Override
        public final void nodeAddedAfter(DimensionsData node, DimensionsData newNode) {
            //no-op.
        }

        @Override
        public final void nodeAddedBefore(DimensionsData node, DimensionsData newNode) {
            //no-op.
        }
        
    }
    

    /**
     * Single-slot adapter for the folderPrefs child.
     */
    private static final class FolderPrefsParentImpl implements FolderPrefsData.FolderPrefsParent {
        private final PrefsData baseData_;
        
        public FolderPrefsParentImpl(PrefsData baseData) {
            baseData_ = baseData;
        }
        
        @Override
        public final void nodeDeleted(FolderPrefsData node, FolderPrefsData previous, FolderPrefsData next) {
            baseData_.folderPrefsNode_ = null;
            baseData_.environment_.notifyOfChange();
        }

        @Override
        public final void nodeAddedAfter(FolderPrefsData node, FolderPrefsData newNode) {
            //no-op.
        }

        @Override
        public final void nodeAddedBefore(FolderPrefsData node, FolderPrefsData newNode) {
            //no-op.
        }
        
    }
    

    /**
     * Single-slot adapter for the codeEditorFontDetails child.
     */
    private static final class CodeEditorFontDetailsParentImpl implements OFontDetailsData.OFontDetailsParent {
        private final PrefsData baseData_;
        
        public CodeEditorFontDetailsParentImpl(PrefsData baseData) {
            baseData_ = baseData;
        }
        
        @Override
        public final void nodeDeleted(OFontDetailsData node, OFontDetailsData previous, OFontDetailsData next) {
            baseData_.codeEditorFontDetailsNode_ = null;
            baseData_.environment_.notifyOfChange();
        }

        @Override
        public final void nodeAddedAfter(OFontDetailsData node, OFontDetailsData newNode) {
            //no-op.
        }

        @Override
        public final void nodeAddedBefore(OFontDetailsData node, OFontDetailsData newNode) {
            //no-op.
        }
        
    }
    

    /**
     * Single-slot adapter for the textEditorSplit child.
     */
    private static final class TextEditorSplitParentImpl implements SplitDetailsData.SplitDetailsParent {
        private final PrefsData baseData_;
        
        public TextEditorSplitParentImpl(PrefsData baseData) {
            baseData_ = baseData;
        }
        
        @Override
        public final void nodeDeleted(SplitDetailsData node, SplitDetailsData previous, SplitDetailsData next) {
            baseData_.textEditorSplitNode_ = null;
            baseData_.environment_.notifyOfChange();
        }

        @Override
        public final void nodeAddedAfter(SplitDetailsData node, SplitDetailsData newNode) {
            //no-op.
        }

        @Override
        public final void nodeAddedBefore(SplitDetailsData node, SplitDetailsData newNode) {
            //no-op.
        }
        
    }

    /**
     * Applies every working value in a fixed order, assigning and firing a change event with a
     * null source only for settings that differ; strings are compared with
     * JSONUtil.isStringsMatchNullOk and the others with !=. Output values stay as they were until
     * commit. Example: if only darkMode goes from false to true, exactly one event, for darkMode,
     * is delivered. Returns this for chaining.
     */
    public final PrefsData setAllValues(String lastSpriteCostumeFileFolder, String lastBackgroundCostumeFileFolder,
            String legacyScratchMediaFolder, boolean s3ImportOrphans, boolean s3IsTurboWarpValue,
            boolean s3IsCompiledValue, boolean autoGenerateByDefault, boolean autoFlagByDefault, boolean darkMode,
            int maxBaseFrameRuntimeInMillis, int maxTurboBlockCycles, int maxLinesConsoleOutput,
            boolean defaultCreateJITAccessSVG, String defaultC64ExternalRunCommand, boolean defaultC64BasicRun,
            int defaultC64TargetAddress, boolean defaultC64RunExternal, boolean useLatestIREngine,
            boolean showTermsConditions, int defaultNewBackdropPixelDensity, int defaultNewCostumePixelDensity) {
        // Each assignment precedes its fire call, so a listener that reads the getter during the
        // event already sees the new value.
        if (!JSONUtil.isStringsMatchNullOk(lastSpriteCostumeFileFolderValue_, lastSpriteCostumeFileFolder)) {
            lastSpriteCostumeFileFolderValue_ = lastSpriteCostumeFileFolder;
            fireLastSpriteCostumeFileFolderChanged(lastSpriteCostumeFileFolder, null);
        }
        if (!JSONUtil.isStringsMatchNullOk(lastBackgroundCostumeFileFolderValue_, lastBackgroundCostumeFileFolder)) {
            lastBackgroundCostumeFileFolderValue_ = lastBackgroundCostumeFileFolder;
            fireLastBackgroundCostumeFileFolderChanged(lastBackgroundCostumeFileFolder, null);
        }
        if (!JSONUtil.isStringsMatchNullOk(legacyScratchMediaFolderValue_, legacyScratchMediaFolder)) {
            legacyScratchMediaFolderValue_ = legacyScratchMediaFolder;
            fireLegacyScratchMediaFolderChanged(legacyScratchMediaFolder, null);
        }
        if (s3ImportOrphansValue_ != s3ImportOrphans) {
            s3ImportOrphansValue_ = s3ImportOrphans;
            fireS3ImportOrphansChanged(s3ImportOrphans, null);
        }
        if (s3IsTurboWarpValueValue_ != s3IsTurboWarpValue) {
            s3IsTurboWarpValueValue_ = s3IsTurboWarpValue;
            fireS3IsTurboWarpValueChanged(s3IsTurboWarpValue, null);
        }
        if (s3IsCompiledValueValue_ != s3IsCompiledValue) {
            s3IsCompiledValueValue_ = s3IsCompiledValue;
            fireS3IsCompiledValueChanged(s3IsCompiledValue, null);
        }
        if (autoGenerateByDefaultValue_ != autoGenerateByDefault) {
            autoGenerateByDefaultValue_ = autoGenerateByDefault;
            fireAutoGenerateByDefaultChanged(autoGenerateByDefault, null);
        }
        if (autoFlagByDefaultValue_ != autoFlagByDefault) {
            autoFlagByDefaultValue_ = autoFlagByDefault;
            fireAutoFlagByDefaultChanged(autoFlagByDefault, null);
        }
        if (darkModeValue_ != darkMode) {
            darkModeValue_ = darkMode;
            fireDarkModeChanged(darkMode, null);
        }
        if (maxBaseFrameRuntimeInMillisValue_ != maxBaseFrameRuntimeInMillis) {
            maxBaseFrameRuntimeInMillisValue_ = maxBaseFrameRuntimeInMillis;
            fireMaxBaseFrameRuntimeInMillisChanged(maxBaseFrameRuntimeInMillis, null);
        }
        if (maxTurboBlockCyclesValue_ != maxTurboBlockCycles) {
            maxTurboBlockCyclesValue_ = maxTurboBlockCycles;
            fireMaxTurboBlockCyclesChanged(maxTurboBlockCycles, null);
        }
        if (maxLinesConsoleOutputValue_ != maxLinesConsoleOutput) {
            maxLinesConsoleOutputValue_ = maxLinesConsoleOutput;
            fireMaxLinesConsoleOutputChanged(maxLinesConsoleOutput, null);
        }
        if (defaultCreateJITAccessSVGValue_ != defaultCreateJITAccessSVG) {
            defaultCreateJITAccessSVGValue_ = defaultCreateJITAccessSVG;
            fireDefaultCreateJITAccessSVGChanged(defaultCreateJITAccessSVG, null);
        }
        if (!JSONUtil.isStringsMatchNullOk(defaultC64ExternalRunCommandValue_, defaultC64ExternalRunCommand)) {
            defaultC64ExternalRunCommandValue_ = defaultC64ExternalRunCommand;
            fireDefaultC64ExternalRunCommandChanged(defaultC64ExternalRunCommand, null);
        }
        if (defaultC64BasicRunValue_ != defaultC64BasicRun) {
            defaultC64BasicRunValue_ = defaultC64BasicRun;
            fireDefaultC64BasicRunChanged(defaultC64BasicRun, null);
        }
        if (defaultC64TargetAddressValue_ != defaultC64TargetAddress) {
            defaultC64TargetAddressValue_ = defaultC64TargetAddress;
            fireDefaultC64TargetAddressChanged(defaultC64TargetAddress, null);
        }
        if (defaultC64RunExternalValue_ != defaultC64RunExternal) {
            defaultC64RunExternalValue_ = defaultC64RunExternal;
            fireDefaultC64RunExternalChanged(defaultC64RunExternal, null);
        }
        if (useLatestIREngineValue_ != useLatestIREngine) {
            useLatestIREngineValue_ = useLatestIREngine;
            fireUseLatestIREngineChanged(useLatestIREngine, null);
        }
        if (showTermsConditionsValue_ != showTermsConditions) {
            showTermsConditionsValue_ = showTermsConditions;
            fireShowTermsConditionsChanged(showTermsConditions, null);
        }
        if (defaultNewBackdropPixelDensityValue_ != defaultNewBackdropPixelDensity) {
            defaultNewBackdropPixelDensityValue_ = defaultNewBackdropPixelDensity;
            fireDefaultNewBackdropPixelDensityChanged(defaultNewBackdropPixelDensity, null);
        }
        if (defaultNewCostumePixelDensityValue_ != defaultNewCostumePixelDensity) {
            defaultNewCostumePixelDensityValue_ = defaultNewCostumePixelDensity;
            fireDefaultNewCostumePixelDensityChanged(defaultNewCostumePixelDensity, null);
        }
        return this;
    }

    /**
     * Compares working values field by field and returns false at the first difference; output
     * values, active state and children are not compared. Strings are compared with equals called
     * on other's values, so other's string fields must be non-null here, unlike setAllValues,
     * which goes through JSONUtil.
     */
    public final boolean isParameterMatches(PrefsData other) {
        if (!other.lastSpriteCostumeFileFolderValue_.equals(lastSpriteCostumeFileFolderValue_)) {
            return false;
        }
        if (!other.lastBackgroundCostumeFileFolderValue_.equals(lastBackgroundCostumeFileFolderValue_)) {
            return false;
        }
        if (!other.legacyScratchMediaFolderValue_.equals(legacyScratchMediaFolderValue_)) {
            return false;
        }
        if (other.s3ImportOrphansValue_ != s3ImportOrphansValue_) {
            return false;
        }
        if (other.s3IsTurboWarpValueValue_ != s3IsTurboWarpValueValue_) {
            return false;
        }
        if (other.s3IsCompiledValueValue_ != s3IsCompiledValueValue_) {
            return false;
        }
        if (other.autoGenerateByDefaultValue_ != autoGenerateByDefaultValue_) {
            return false;
        }
        if (other.autoFlagByDefaultValue_ != autoFlagByDefaultValue_) {
            return false;
        }
        if (other.darkModeValue_ != darkModeValue_) {
            return false;
        }
        if (other.maxBaseFrameRuntimeInMillisValue_ != maxBaseFrameRuntimeInMillisValue_) {
            return false;
        }
        if (other.maxTurboBlockCyclesValue_ != maxTurboBlockCyclesValue_) {
            return false;
        }
        if (other.maxLinesConsoleOutputValue_ != maxLinesConsoleOutputValue_) {
            return false;
        }
        if (other.defaultCreateJITAccessSVGValue_ != defaultCreateJITAccessSVGValue_) {
            return false;
        }
        if (!other.defaultC64ExternalRunCommandValue_.equals(defaultC64ExternalRunCommandValue_)) {
            return false;
        }
        if (other.defaultC64BasicRunValue_ != defaultC64BasicRunValue_) {
            return false;
        }
        if (other.defaultC64TargetAddressValue_ != defaultC64TargetAddressValue_) {
            return false;
        }
        if (other.defaultC64RunExternalValue_ != defaultC64RunExternalValue_) {
            return false;
        }
        if (other.useLatestIREngineValue_ != useLatestIREngineValue_) {
            return false;
        }
        if (other.showTermsConditionsValue_ != showTermsConditionsValue_) {
            return false;
        }
        if (other.defaultNewBackdropPixelDensityValue_ != defaultNewBackdropPixelDensityValue_) {
            return false;
        }
        if (other.defaultNewCostumePixelDensityValue_ != defaultNewCostumePixelDensityValue_) {
            return false;
        }
        return true;
    }

    public final PrefsData getNext() {
        return next_;
    }

    public final int getResidentUID() {
        return uid_;
    }

    /**
     * Changes only the flag: no event fires and the environment is not notified, but later writes
     * and active-only counts see the new state.
     */
    public final void setActive(boolean v) {
        synchronized (environment_.getLockObject()) {
            active_ = v;
        }
    }

    /**
     * The local variable shadows the field, so the value read inside the locked block is what is
     * returned after the lock is released.
     */
    public final boolean isActive() {
        boolean active_;
        synchronized (environment_.getLockObject()) {
            active_ = this.active_;
        }
        return active_;
    }

    /**
     * Writes this node, and with doPrevious every node before it, each as a child element named
     * myTag. Recursing to previous_ before adding this node makes the elements run from the head
     * of the chain to this node, so calling it on the tail with true writes the whole list in
     * order. Inactive nodes are skipped, though their predecessors are still written.
     */
    public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious) {
        if (doPrevious && previous_ != null) {
            // The recursion comes before addChild so that earlier nodes are added to parent first.
            previous_.constructWriterIn(myTag, parent, doPrevious);
        }
        if (active_) {
            ShellDirectWriterNode node = parent.addChild(myTag);
            constructWriter(node);
        }
    }

    /**
     * Fills node with the committed OutputValue of every setting, then writes each child slot that
     * is set and each list from its end with doPrevious true, and closes the element with endNode.
     * These tag strings are the ones NodeBuilder.newChild matches, which is what lets a written
     * tree be read back into the same slots. An inactive node writes nothing, not even endNode.
     */
    public final void constructWriter(ShellDirectWriterNode node) {
        if (active_) {
            // Output values are written, not the working values the getters return, so an
            // uncommitted set is not saved.
            node.setStringParameter("lastSpriteCostumeFileFolder", lastSpriteCostumeFileFolderOutputValue_);
            node.setStringParameter("lastBackgroundCostumeFileFolder",
                    lastBackgroundCostumeFileFolderOutputValue_);
            node.setStringParameter("legacyScratchMediaFolder", legacyScratchMediaFolderOutputValue_);
            node.setBooleanParameter("s3ImportOrphans", s3ImportOrphansOutputValue_);
            node.setBooleanParameter("s3IsTurboWarpValue", s3IsTurboWarpValueOutputValue_);
            node.setBooleanParameter("s3IsCompiledValue", s3IsCompiledValueOutputValue_);
            node.setBooleanParameter("autoGenerateByDefault", autoGenerateByDefaultOutputValue_);
            node.setBooleanParameter("autoFlagByDefault", autoFlagByDefaultOutputValue_);
            node.setBooleanParameter("darkMode", darkModeOutputValue_);
            node.setIntParameter("maxBaseFrameRuntimeInMillis", maxBaseFrameRuntimeInMillisOutputValue_);
            node.setIntParameter("maxTurboBlockCycles", maxTurboBlockCyclesOutputValue_);
            node.setIntParameter("maxLinesConsoleOutput", maxLinesConsoleOutputOutputValue_);
            node.setBooleanParameter("defaultCreateJITAccessSVG", defaultCreateJITAccessSVGOutputValue_);
            node.setStringParameter("defaultC64ExternalRunCommand", defaultC64ExternalRunCommandOutputValue_);
            node.setBooleanParameter("defaultC64BasicRun", defaultC64BasicRunOutputValue_);
            node.setIntParameter("defaultC64TargetAddress", defaultC64TargetAddressOutputValue_);
            node.setBooleanParameter("defaultC64RunExternal", defaultC64RunExternalOutputValue_);
            node.setBooleanParameter("useLatestIREngine", useLatestIREngineOutputValue_);
            node.setBooleanParameter("showTermsConditions", showTermsConditionsOutputValue_);
            node.setIntParameter("defaultNewBackdropPixelDensity", defaultNewBackdropPixelDensityOutputValue_);
            node.setIntParameter("defaultNewCostumePixelDensity", defaultNewCostumePixelDensityOutputValue_);
            // A single child is written only when its slot is set; an untouched slot leaves no
            // element, and on reading the getter would rebuild it from its defaults.
            if (nodeTreeToNodeInspectorSplitNode_ != null) {
                nodeTreeToNodeInspectorSplitNode_.constructWriterIn("nodeTreeToNodeInspectorSplit", node,
                        false);
            }
            if (externalRunnerDisplayToConsoleSplitNode_ != null) {
                externalRunnerDisplayToConsoleSplitNode_.constructWriterIn("externalRunnerDisplayToConsoleSplit",
                        node, false);
            }
            // A list is written by calling its last node with doPrevious true, which recurses to
            // the start first, so children appear in start-to-end order and inactive ones are left
            // out.
            if (recentSpriteSheetsMultiEnd_ != null) {
                recentSpriteSheetsMultiEnd_.constructWriterIn("recentSpriteSheets", node, true);
            }
            if (textInfoDimensionsNode_ != null) {
                textInfoDimensionsNode_.constructWriterIn("textInfoDimensions", node, false);
            }
            if (folderPrefsNode_ != null) {
                folderPrefsNode_.constructWriterIn("folderPrefs", node, false);
            }
            if (codeEditorFontDetailsNode_ != null) {
                codeEditorFontDetailsNode_.constructWriterIn("codeEditorFontDetails", node, false);
            }
            if (textEditorSplitNode_ != null) {
                textEditorSplitNode_.constructWriterIn("textEditorSplit", node, false);
            }
            if (spriteSheetPreviewPaneSplitNode_ != null) {
                spriteSheetPreviewPaneSplitNode_.constructWriterIn("spriteSheetPreviewPaneSplit", node, false);
            }
            if (mpuDesignTargetPaneSplitNode_ != null) {
                mpuDesignTargetPaneSplitNode_.constructWriterIn("mpuDesignTargetPaneSplit", node, false);
            }
            if (mainPixelEditorPrefsNode_ != null) {
                mainPixelEditorPrefsNode_.constructWriterIn("mainPixelEditorPrefs", node, false);
            }
            if (layoutToInspectorSplitNode_ != null) {
                layoutToInspectorSplitNode_.constructWriterIn("layoutToInspectorSplit", node, false);
            }
            if (lastFileNode_ != null) {
                lastFileNode_.constructWriterIn("lastFile", node, false);
            }
            if (spriteSheetToolPaneSplitNode_ != null) {
                spriteSheetToolPaneSplitNode_.constructWriterIn("spriteSheetToolPaneSplit", node, false);
            }
            if (frameActionsSplitNode_ != null) {
                frameActionsSplitNode_.constructWriterIn("frameActionsSplit", node, false);
            }
            if (pixelFramesMainToInspectorSplitNode_ != null) {
                pixelFramesMainToInspectorSplitNode_.constructWriterIn("pixelFramesMainToInspectorSplit", node,
                        false);
            }
            if (commandInfoSplitNode_ != null) {
                commandInfoSplitNode_.constructWriterIn("commandInfoSplit", node, false);
            }
            if (runnerToCompileOptionsSplitNode_ != null) {
                runnerToCompileOptionsSplitNode_.constructWriterIn("runnerToCompileOptionsSplit", node, false);
            }
            if (windowDimensionsNode_ != null) {
                windowDimensionsNode_.constructWriterIn("windowDimensions", node, false);
            }
            if (testDimensionsNode_ != null) {
                testDimensionsNode_.constructWriterIn("testDimensions", node, false);
            }
            if (allObjectToPaneSplitNode_ != null) {
                allObjectToPaneSplitNode_.constructWriterIn("allObjectToPaneSplit", node, false);
            }
            if (compilePanelConsoleToErrorLogSplitNode_ != null) {
                compilePanelConsoleToErrorLogSplitNode_.constructWriterIn("compilePanelConsoleToErrorLogSplit",
                        node, false);
            }
            // Second list, written the same way as recentSpriteSheets; its place in this sequence
            // fixes where its elements appear among the children.
            if (recentMultiEnd_ != null) {
                recentMultiEnd_.constructWriterIn("recent", node, true);
            }
            if (sceneDetailsObjectsSplitNode_ != null) {
                sceneDetailsObjectsSplitNode_.constructWriterIn("sceneDetailsObjectsSplit", node, false);
            }
            // Reached only for an active node, after all children, closing the element that
            // addChild opened in constructWriterIn.
            node.endNode();
        }
    }

    /**
     * Counts this node and the nodes before it, not those after, recursing toward the head.
     * Example: chain A (active), B (inactive), C (active); C.getListLength(false) is 1 for A, plus
     * 0 for B, plus 1 for C, giving 2, and getListLength(true) gives 3. On the tail it gives the
     * whole chain; recursion depth grows with the position.
     */
    public final int getListLength(boolean includeInactive) {
        if (previous_ != null) {
            if (includeInactive || active_) {
                return previous_.getListLength(includeInactive) + 1;
            }
            return previous_.getListLength(includeInactive);
        }
        if (includeInactive || active_) {
            return 1;
        }
        return 0;
    }

    /**
     * Links next directly after this node and renumbers next and everything after it from this
     * index. The node formerly in next_ is replaced, not relinked, and the holder is not told;
     * doAddAfter is the form that splices both sides and reports.
     */
    public final void append(PrefsData next) {
        next.previous_ = this;
        next_ = next;
        next.updateIndexesForward(nodeRefIndexInParent_);
    }

    /**
     * Sets this index to previousIndex + 1 and continues down next_, so the whole tail is
     * renumbered. Example: called with 2 on a node at 5 whose successors are at 6 and 7, the three
     * become 3, 4 and 5.
     */
    private final void updateIndexesForward(int previousIndex) {
        int newIndex = previousIndex + 1;
        // Index listeners hear only from nodes whose index actually changed, but the walk
        // continues to the end either way.
        if (newIndex != nodeRefIndexInParent_) {
            nodeRefIndexInParent_ = newIndex;
            nodeRefIndexChanged();
        }
        if (next_ != null) {
            next_.updateIndexesForward(nodeRefIndexInParent_);
        }
    }

    /**
     * Overwrites links, index and holder directly, with no neighbour updates, renumbering or
     * listener calls. The caller must set every node of a chain consistently, as the rearrange and
     * setTo methods for the child lists do.
     */
    public final void systemForceLinks(PrefsData newPrevious, PrefsData newNext, int refIndexInParent, PrefsParent myNewParent) {
        nodeRefIndexInParent_ = refIndexInParent;
        generalParent_ = myNewParent;
        previous_ = newPrevious;
        next_ = newNext;
    }

    /**
     * Splices newItem between this node and its old next, renumbers from this index so newItem
     * gets this index + 1 and the rest move up by one, and then tells the holder. Example: this at
     * 4 with next at 5; newItem becomes 5 and the old next 6.
     */
    private final void doAddAfter(PrefsData newItem, Object source) {
        PrefsData oldNext = next_;
        newItem.previous_ = this;
        newItem.next_ = oldNext;
        // Without this back link the old next would still name this node as its previous.
        if (oldNext != null) { oldNext.previous_ = newItem; }
        next_ = newItem;
        newItem.updateIndexesForward(nodeRefIndexInParent_);
        // The holder is told last so it sees the links and indexes already in place.
        generalParent_.nodeAddedAfter(this, newItem);
    }

    /**
     * Splices newItem in front of this node: newItem takes this node's old index, and this node
     * and everything after it move up by one. Example: this at 2 with next at 3; newItem becomes
     * 2, this 3, the old next 4. When this was the head, oldPrevious is null and only the holder
     * callback can move a head pointer.
     */
    private final void doAddBefore(PrefsData newItem, Object source) {
        PrefsData oldPrevious = previous_;
        newItem.next_ = this;
        newItem.previous_ = oldPrevious;
        if (oldPrevious != null) { oldPrevious.next_ = newItem; }
        previous_ = newItem;
        // Set directly because updateIndexesForward starts from this node, not from newItem.
        newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
        updateIndexesForward(nodeRefIndexInParent_);
        generalParent_.nodeAddedBefore(this, newItem);
    }

    /**
     * Holds a node built by delayedAddAfter until doAdd splices it in after toAddAfter_. In
     * between, the node has its environment and holder but no links. Unlike the child node adders
     * below, it has no guard against doAdd being called twice.
     */
    public final static class DelayedAfterAdder {
        private final PrefsData newItem_;
        private final PrefsData toAddAfter_;

        public DelayedAfterAdder(PrefsData toAddAfter, PrefsData newItem) {
            newItem_ = newItem;
            toAddAfter_ = toAddAfter;
        }

        /**
         * Passes source to doAddAfter, which splices and renumbers and then calls the holder's
         * nodeAddedAfter.
         */
        public final void doAdd(Object source) {
            toAddAfter_.doAddAfter(newItem_, source);
        }

        public final PrefsData getNewItem() { return newItem_; }
    }

    /**
     * Builds the new sibling now, with this node's environment and holder and isFresh true, and
     * returns it unlinked inside an adder; the chain and the holder change only when doAdd runs,
     * so the new node can be filled in first.
     */
    public final DelayedAfterAdder delayedAddAfter(
            String lastSpriteCostumeFileFolder,
			String lastBackgroundCostumeFileFolder,
			String legacyScratchMediaFolder,
			boolean s3ImportOrphans,
            boolean s3IsTurboWarpValue,
            boolean s3IsCompiledValue,
			boolean autoGenerateByDefault,
			boolean autoFlagByDefault,
			boolean darkMode,
			int maxBaseFrameRuntimeInMillis,
			int maxTurboBlockCycles,
            int maxLinesConsoleOutput,
			boolean defaultCreateJITAccessSVG,
			String defaultC64ExternalRunCommand,
			boolean defaultC64BasicRun,
			int defaultC64TargetAddress,
			boolean defaultC64RunExternal,
            boolean useLatestIREngine,
            boolean showTermsConditions,
            int defaultNewBackdropPixelDensity,
            int defaultNewCostumePixelDensity) {
        // The new node starts committed, because its constructor copies every value into both
        // working and output fields.
        PrefsData newItem = new PrefsData(environment_, true, generalParent_,
                lastSpriteCostumeFileFolder,
                lastBackgroundCostumeFileFolder,
                legacyScratchMediaFolder,
                s3ImportOrphans,
                s3IsTurboWarpValue,
                s3IsCompiledValue,
                autoGenerateByDefault,
                autoFlagByDefault,
                darkMode,
                maxBaseFrameRuntimeInMillis,
                maxTurboBlockCycles,
                maxLinesConsoleOutput,
                defaultCreateJITAccessSVG,
                defaultC64ExternalRunCommand,
                defaultC64BasicRun,
                defaultC64TargetAddress,
                defaultC64RunExternal,
                useLatestIREngine,
                showTermsConditions,
                defaultNewBackdropPixelDensity,
                defaultNewCostumePixelDensity
        );
        return new DelayedAfterAdder(this,newItem);
    }

    /**
     * Builds a sibling with the given values and splices it in straight after this node through
     * doAddAfter, then returns it.
     */
    public final PrefsData addAfter(
    		String lastSpriteCostumeFileFolder,
			String lastBackgroundCostumeFileFolder,
			String legacyScratchMediaFolder,
			boolean s3ImportOrphans,
            boolean s3IsTurboWarpValue,
            boolean s3IsCompiledValue,
			boolean autoGenerateByDefault,
    		boolean autoFlagByDefault,
    		boolean darkMode,
    		int maxBaseFrameRuntimeInMillis,
    		int maxTurboBlockCycles,
            int maxLinesConsoleOutput,
    		boolean defaultCreateJITAccessSVG,
    		String defaultC64ExternalRunCommand,
    		boolean defaultC64BasicRun,
    		int defaultC64TargetAddress,
    		boolean defaultC64RunExternal,
            boolean useLatestIREngine,
            boolean showTermsConditions,
            int defaultNewBackdropPixelDensity,
            int defaultNewCostumePixelDensity,
			Object source) {
        PrefsData newItem = new PrefsData(environment_, true, generalParent_,
        		lastSpriteCostumeFileFolder,
				lastBackgroundCostumeFileFolder,
				legacyScratchMediaFolder,
				s3ImportOrphans,
                s3IsTurboWarpValue,
                s3IsCompiledValue,
				autoGenerateByDefault,
                autoFlagByDefault,
                darkMode,
                maxBaseFrameRuntimeInMillis,
                maxTurboBlockCycles,
                maxLinesConsoleOutput,
                defaultCreateJITAccessSVG,
                defaultC64ExternalRunCommand,
                defaultC64BasicRun,
                defaultC64TargetAddress,
                defaultC64RunExternal,
                useLatestIREngine,
                showTermsConditions,
                defaultNewBackdropPixelDensity,
                defaultNewCostumePixelDensity
        );
        // Linking and the holder callback happen here, before the new node is returned.
        doAddAfter(newItem,source);
        return newItem;
    }

    /**
     * Same as addAfter but splices in front of this node through doAddBefore, which moves this
     * node's index up by one.
     */
    public final PrefsData addBefore(
    		String lastSpriteCostumeFileFolder,
			String lastBackgroundCostumeFileFolder,
			String legacyScratchMediaFolder,
			boolean s3ImportOrphans,
            boolean s3IsTurboWarpValue,
            boolean s3IsCompiledValue,
			boolean autoGenerateByDefault,
			boolean autoFlagByDefault,
			boolean darkMode,
			int maxBaseFrameRuntimeInMillis,
			int maxTurboBlockCycles,
            int maxLinesConsoleOutput,
			boolean defaultCreateJITAccessSVG,
			String defaultC64ExternalRunCommand,
			boolean defaultC64BasicRun,
			int defaultC64TargetAddress,
			boolean defaultC64RunExternal,
            boolean useLatestIREngine,
            boolean showTermsConditions,
            int defaultNewBackdropPixelDensity,
            int defaultNewCostumePixelDensity,
			Object source) {
        PrefsData newItem = new PrefsData(environment_, true, generalParent_,
        		lastSpriteCostumeFileFolder,
				lastBackgroundCostumeFileFolder,
				legacyScratchMediaFolder,
				s3ImportOrphans,
                s3IsTurboWarpValue,
                s3IsCompiledValue,
				autoGenerateByDefault,
				autoFlagByDefault,
				darkMode,
                maxBaseFrameRuntimeInMillis,
                maxTurboBlockCycles,
                maxLinesConsoleOutput,
                defaultCreateJITAccessSVG,
                defaultC64ExternalRunCommand,
                defaultC64BasicRun,
                defaultC64TargetAddress,
                defaultC64RunExternal,
                useLatestIREngine,
                showTermsConditions,
                defaultNewBackdropPixelDensity,
                defaultNewCostumePixelDensity
        );
        doAddBefore(newItem,source);
        return newItem;
    }

    /**
     * Swaps this node with the one before it, and the two swap their indexes. For example, this
     * node at 3 and its previous at 2 become 2 and 3. Only this node, the old previous node and
     * the nodes on either side of the pair are relinked. Does nothing at the head.
     */
    public final void moveTowardHead() {
        if (previous_ != null) {
            PrefsData oldPrevious = previous_;

            // The neighbour on the tail side is joined to oldPrevious first, because next_ is
            // about to be overwritten.
            oldPrevious.next_ = next_;
            if (next_ != null) {
                next_.previous_ = oldPrevious;
            }

            next_ = oldPrevious;
            nodeRefIndexInParent_--;
            // previous_ still refers to oldPrevious at this point, so this raises its index; the
            // line must stay above the reassignment of previous_ that follows.
            previous_.nodeRefIndexInParent_++;

            // Takes over oldPrevious's predecessor, which may be null when oldPrevious was the
            // head.
            previous_ = oldPrevious.previous_;
            if (previous_ != null) {
                previous_.next_ = this;
            }
            oldPrevious.previous_ = this;

            // Both swapped nodes notify their index listeners, next_ now being oldPrevious. No
            // holder callback is made, so a holder that keeps head or tail pointers is not told of
            // the swap.
            nodeRefIndexChanged();
            next_.nodeRefIndexChanged();
        }
    }

    /**
     * Passes the current, already updated index to the listener chain; nothing happens when no
     * index listener was registered.
     */
    private final void nodeRefIndexChanged() {
        if (nodeRefIndexInParentListenerList_ != null) {
            nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
        }
    }

    /**
     * Swaps this node with the one after it, and the two swap their indexes: this node at 3 and
     * its next at 4 become 4 and 3. Does nothing at the tail and, like moveTowardHead, makes no
     * holder callback.
     */
    public final void moveTowardTail() {
        if (next_ != null) {
            PrefsData oldNext = next_;

            oldNext.previous_ = previous_;
            if (previous_ != null) {
                previous_.next_ = oldNext;
            }

            previous_ = oldNext;
            nodeRefIndexInParent_++;
            // Runs before next_ is reassigned below; oldNext still names the node that moves
            // toward the head.
            oldNext.nodeRefIndexInParent_--;

            next_ = oldNext.next_;
            if (next_ != null) {
                next_.previous_ = this;
            }
            oldNext.next_ = this;

            // Both nodes notify their index listeners once the links are final.
            nodeRefIndexChanged();
            oldNext.nodeRefIndexChanged();
        }
    }

    public final int getNodeRefIndexInParent() {
        return nodeRefIndexInParent_;
    }

    /**
     * Pushes the listener on the front of the chain that nodeRefIndexChanged delivers through; no
     * lock is taken.
     */
    public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
        nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_);
    }

    /**
     * The head is replaced with what getRemoved returns, since the head itself may be the entry
     * removed.
     */
    public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
        if (nodeRefIndexInParentListenerList_ != null) {
            nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
        }
    }

    /**
     * Walks recursively to the tail and links newData there, numbering it and anything already
     * after it from the tail's index. Recursion depth equals the number of nodes after this one;
     * the holder is not notified.
     */
    public final void appendEnd(PrefsData newData) {
        if (next_ != null) {
            next_.appendEnd(newData);
        } else {
            newData.previous_ = this;
            next_ = newData;
            newData.updateIndexesForward(nodeRefIndexInParent_);
        }
    }

    /**
     * Makes previous the node before this one and renumbers from previous's index, so this node
     * gets previous's index + 1 and its followers follow on. Only the two links between the pair
     * are set: previous's own previous_ and this node's former predecessor are left as they were.
     */
    public final void prepend(PrefsData previous) {
        previous.next_ = this;
        previous_ = previous;
        updateIndexesForward(previous.nodeRefIndexInParent_);
    }

    /**
     * Makes next the node after this one; this node takes next's old index and next and its
     * followers move up by one. Example: next at 0 gives this 0 and next 1. Only the links between
     * the pair are set, and this node's index listeners are not called.
     */
    public final void postpend(PrefsData next) {
        next.previous_ = this;
        next_ = next;
        int index = next.nodeRefIndexInParent_;
        nodeRefIndexInParent_ = index;
        next.updateIndexesForward(index);
    }

    public final PrefsData getPrevious() {
        return previous_;
    }

    /**
     * Walks a listener chain by identity; an entry whose referent is gone yields null and never
     * matches a non-null l.
     */
    private static final boolean contains(PrefsListener l, ListenerList list) {
        ListenerList searchEnd = list;
        while (searchEnd != null) {
            if (searchEnd.listener_.get() == l) { return true; }
            searchEnd = searchEnd.previous_;
        }
        return false;
    }

    /**
     * Queues the listener for the next fire made outside delivery; ReferenceTool holds it as
     * isWeakReference chooses, and an entry whose get() later returns null is pruned during a
     * fire. If a removal of the same listener is pending, the removal is cancelled and the
     * listener is taken off the live chain now, so the queued entry adds it back once instead of
     * leaving two entries.
     */
    public final void addListener(PrefsListener l, boolean isWeakReference) {
        synchronized (environment_.getLockObject()) {
            listenerListQueue_ = new ListenerList(l,isWeakReference,listenerListQueue_);
            if (contains(l,listenerListRemoveQueue_)) {
                listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
                if (listenerList_ != null) {
                    listenerList_ = listenerList_.getWithRemoved(l);
                }
            }
        }
    }

    /**
     * Queues the removal and also drops the listener from pending additions, so a listener added
     * and removed before any fire is never called. The live chain changes only in
     * checkQueuedListeners.
     */
    public final void removeListener(PrefsListener l) {
        synchronized (environment_.getLockObject()) {
            listenerListRemoveQueue_ = new ListenerList(l,true,listenerListRemoveQueue_);
            if (listenerListQueue_ != null) {
                listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
            }
        }
    }

    /**
     * Merges the queues into the live chain: removals first, each taking out the newest matching
     * entry, then pending additions, whose chain goes in front of the live one. Example: live
     * chain A and queue C, B with C newest; the result from head to tail is C, B, A.
     */
    private final void checkQueuedListeners() {
        if (listenerListRemoveQueue_ != null) {
            ListenerList removeEnd = listenerListRemoveQueue_;
            // The loop stops when the live chain is empty; the rest of the removal queue is
            // discarded with the assignment below.
            while (removeEnd != null && listenerList_ != null) {
                PrefsListener l = removeEnd.listener_.get();
                listenerList_ = listenerList_.getWithRemoved(l);
                removeEnd = removeEnd.previous_;
            }
            listenerListRemoveQueue_ = null;
        }
        if (listenerListQueue_ != null) {
            // attach walks to the queue's oldest entry and hangs the live chain behind it, so
            // newer registrations end up nearer the head.
            if (listenerList_ != null) { listenerListQueue_.attach(listenerList_); }
            listenerList_ = listenerListQueue_;
            listenerListQueue_ = null;
        }
    }

    /**
     * Delivers the commit event to each live listener, oldest registration first, because
     * ListenerList visits the tail before the head. A listener whose returned option has
     * isShouldKeep false is dropped, as is one whose referent is gone, and the chain doCommit
     * returns replaces listenerList_.
     */
    private final void fireCommitPerformed() {
        if (inEventCount_ > 0) {
            Debug.println("Already in event when fire commit called");
        } else {
            checkQueuedListeners();
        }

        if (listenerList_ != null) {
            inEventCount_++;
            // The counter brackets delivery, so a fire triggered from inside a listener skips the
            // queue merge.
            listenerList_ = listenerList_.doCommit(this,null);
            inEventCount_--;
        }
    }

    /**
     * Same delivery as fireCommitPerformed, with the caller's source passed to each listener
     * instead of null.
     */
    private final void fireCommitWithSourcePerformed(Object source) {
        if (inEventCount_ > 0) {
            Debug.println("Already in event when fire commit called");
        } else {
            checkQueuedListeners();
        }

        if (listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doCommit(this,source);
            inEventCount_--;
        }
    }

    /**
     * Delivers a lost-reference event for ref under the same keep-or-drop rule as commit events.
     */
    private final void fireSingleRefLost(Object ref) {
        if (inEventCount_ > 0) {
            Debug.println("Already in event when fire single ref lost event called");
        } else {
            checkQueuedListeners();
        }

        if (listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doSingleRefLost(this,ref);
            inEventCount_--;
        }
    }

    /**
     * Tells each live listener that this node was deleted, then drops the whole chain, so no
     * listener registered so far hears from this node again; listeners cannot ask to be kept here.
     */
    private final void fireNodeDeleted(Object source) {
        if (inEventCount_ > 0) {
            Debug.println("Already in event when fire node delete called");
        } else {
            checkQueuedListeners();
        }

        if (listenerList_ != null) {
            inEventCount_++;
            listenerList_.doNodeDeleted(this,source);
            // Cleared after delivery, so a listener that reads this node during the delete event
            // still finds the chain in place.
            listenerList_ = null;
            inEventCount_--;
        }
    }

    /**
     * Identity search from the last element down, so with duplicates the highest index wins.
     * Example: array [a, b, a] with query a gives 2; a query not present gives -1. A null array
     * throws; null elements are compared by reference like any other.
     */
    public final static int indexIn(PrefsData query, PrefsData[] array) {
        for (int i = array.length - 1; i >= 0; i--) {
            if (array[i] == query) { return i; }
        }
        return -1;
    }

    /**
     * Reports the flag given to the constructor; nothing here changes it later.
     */
    public final boolean isFresh() { return isFresh_; }

    /**
     * Under the environment lock, copies every working value to its output field, delivers the
     * commit event, and then notifies the environment. Only this node's settings are committed;
     * child nodes keep their own state.
     */
    public final void commit() {
        synchronized (environment_.getLockObject()) {
            commitNoLock();
            // Notification comes after listeners have run, so anything reacting to it sees their
            // changes too.
            environment_.notifyOfChange();
        }
    }

    /**
     * Same copy and commit event as commit, without taking the lock or notifying the environment.
     */
    public final void commitNoLock() {
        commitBase();
        fireCommitPerformed();
    }

    /**
     * Copies all working values to output values at once; no per-setting events fire here, and
     * listeners get a single commit event from the caller instead.
     */
    private final void commitBase() {
		lastSpriteCostumeFileFolderOutputValue_ = lastSpriteCostumeFileFolderValue_;
		lastBackgroundCostumeFileFolderOutputValue_ = lastBackgroundCostumeFileFolderValue_;
		legacyScratchMediaFolderOutputValue_ = legacyScratchMediaFolderValue_;
		s3ImportOrphansOutputValue_ = s3ImportOrphansValue_;
        s3IsTurboWarpValueOutputValue_ = s3IsTurboWarpValueValue_;
        s3IsCompiledValueOutputValue_ = s3IsCompiledValueValue_;
		autoGenerateByDefaultOutputValue_ = autoGenerateByDefaultValue_;
		autoFlagByDefaultOutputValue_ = autoFlagByDefaultValue_;
		darkModeOutputValue_ = darkModeValue_;
		maxBaseFrameRuntimeInMillisOutputValue_ = maxBaseFrameRuntimeInMillisValue_;
		maxTurboBlockCyclesOutputValue_ = maxTurboBlockCyclesValue_;
        maxLinesConsoleOutputOutputValue_ = maxLinesConsoleOutputValue_;
		defaultCreateJITAccessSVGOutputValue_ = defaultCreateJITAccessSVGValue_;
		defaultC64ExternalRunCommandOutputValue_ = defaultC64ExternalRunCommandValue_;
		defaultC64BasicRunOutputValue_ = defaultC64BasicRunValue_;
		defaultC64TargetAddressOutputValue_ = defaultC64TargetAddressValue_;
		defaultC64RunExternalOutputValue_ = defaultC64RunExternalValue_;
        useLatestIREngineOutputValue_ = useLatestIREngineValue_;
        showTermsConditionsOutputValue_ = showTermsConditionsValue_;
		defaultNewBackdropPixelDensityOutputValue_ = defaultNewBackdropPixelDensityValue_;
		defaultNewCostumePixelDensityOutputValue_ = defaultNewCostumePixelDensityValue_;
    }

    /**
     * As commit, but listeners receive source along with the commit event.
     */
    public final void commitWithSource(Object source) {
        synchronized (environment_.getLockObject()) {
            commitNoLockWithSource(source);
            environment_.notifyOfChange();
        }
    }

    /**
     * As commitNoLock, passing source to the listeners.
     */
    public final void commitNoLockWithSource(Object source) {
        commitBase();
        fireCommitWithSourcePerformed(source);
    }
	
	//-----------------------------------------------------------------
	//Classes
	
	public static final class RecentSpriteSheetsNodeAdder {
		
		/**
		 * One-shot adder from delayedAddRecentSpriteSheets: the child already exists, with default
		 * values and this list's adapter as parent, but it joins the end of the list only when
		 * doAddChild runs, so callers can fill it in first.
		 */
		private final RecentSpriteSheetData newChild_;
		private final PrefsData parent_;
		private boolean added_ = false;
		
		public RecentSpriteSheetsNodeAdder(RecentSpriteSheetData newData, PrefsData parentData) {
			newChild_ = newData;
			parent_ = parentData;
		}
		
		public final RecentSpriteSheetData getNewChild() {
			return newChild_;
		}
		
		public final void doAddChild() {
		
			// added_ makes a second doAddChild throw instead of linking the same child twice.
			if (added_) throw new RuntimeException("Repeated adding!");
			else added_ = true;
			
			// Appends at the end and fires the list's added event, as addRecentSpriteSheets does.
			parent_.doAddRecentSpriteSheetsImpl(newChild_);
		}
	}
	
	//-----------------------------------------------------------------
	//Interfaces
	
	public final void rebuildParameters(ShellParameterSource source) {
		
		// Each setting is requested by the same key constructWriter writes, with the current
		// working value as the default argument. The fullyUpdate methods set both working and
		// output fields and fire no events, so loaded values count as committed and listeners are
		// not told. Child elements are read separately, through NodeBuilder.
		fullyUpdateLastSpriteCostumeFileFolderValue(source.requestStringValue("lastSpriteCostumeFileFolder",lastSpriteCostumeFileFolderValue_));
		fullyUpdateLastBackgroundCostumeFileFolderValue(source.requestStringValue("lastBackgroundCostumeFileFolder",lastBackgroundCostumeFileFolderValue_));
		fullyUpdateLegacyScratchMediaFolderValue(source.requestStringValue("legacyScratchMediaFolder",legacyScratchMediaFolderValue_));
		fullyUpdateS3ImportOrphansValue(source.requestBooleanValue("s3ImportOrphans",s3ImportOrphansValue_));
		fullyUpdateS3IsTurboWarpValueValue(source.requestBooleanValue("s3IsTurboWarpValue",s3IsTurboWarpValueValue_));
		fullyUpdateS3IsCompiledValueValue(source.requestBooleanValue("s3IsCompiledValue",s3IsCompiledValueValue_));
		fullyUpdateAutoGenerateByDefaultValue(source.requestBooleanValue("autoGenerateByDefault",autoGenerateByDefaultValue_));
		fullyUpdateAutoFlagByDefaultValue(source.requestBooleanValue("autoFlagByDefault",autoFlagByDefaultValue_));
		fullyUpdateDarkModeValue(source.requestBooleanValue("darkMode",darkModeValue_));
		fullyUpdateMaxBaseFrameRuntimeInMillisValue(source.requestIntValue("maxBaseFrameRuntimeInMillis",maxBaseFrameRuntimeInMillisValue_));
		fullyUpdateMaxTurboBlockCyclesValue(source.requestIntValue("maxTurboBlockCycles",maxTurboBlockCyclesValue_));
		fullyUpdateMaxLinesConsoleOutputValue(source.requestIntValue("maxLinesConsoleOutput",maxLinesConsoleOutputValue_));
		fullyUpdateDefaultCreateJITAccessSVGValue(source.requestBooleanValue("defaultCreateJITAccessSVG",defaultCreateJITAccessSVGValue_));
		fullyUpdateDefaultC64ExternalRunCommandValue(source.requestStringValue("defaultC64ExternalRunCommand",defaultC64ExternalRunCommandValue_));
		fullyUpdateDefaultC64BasicRunValue(source.requestBooleanValue("defaultC64BasicRun",defaultC64BasicRunValue_));
		fullyUpdateDefaultC64TargetAddressValue(source.requestIntValue("defaultC64TargetAddress",defaultC64TargetAddressValue_));
		fullyUpdateDefaultC64RunExternalValue(source.requestBooleanValue("defaultC64RunExternal",defaultC64RunExternalValue_));
		fullyUpdateUseLatestIREngineValue(source.requestBooleanValue("useLatestIREngine",useLatestIREngineValue_));
		fullyUpdateShowTermsConditionsValue(source.requestBooleanValue("showTermsConditions",showTermsConditionsValue_));
		fullyUpdateDefaultNewBackdropPixelDensityValue(source.requestIntValue("defaultNewBackdropPixelDensity",defaultNewBackdropPixelDensityValue_));
		fullyUpdateDefaultNewCostumePixelDensityValue(source.requestIntValue("defaultNewCostumePixelDensity",defaultNewCostumePixelDensityValue_));
	}
	
	/**
	 * Full deletion with the holder told; deleteChildrenRecursively chooses whether children are
	 * removed one by one before systemRemoveDataMe clears what is left. A second call throws.
	 */
	public final void deleteThisNode(boolean deleteChildrenRecursively) {
		
		this.systemRemoveConnection(true,deleteChildrenRecursively);
	}
	
	/**
	 * Unlinks this node from its siblings, optionally deletes children, clears all child data and
	 * listeners, and finally reports to the holder with the former neighbours.
	 */
	public final void systemRemoveConnection(boolean updateParentConnections, boolean deleteChildrenRecursively) {
		
		PrefsData prev, next;
		// The flag is set before the lock is taken and before any unlinking, so any second call
		// throws at once.
		if (this.deleted_) throw new RuntimeException("Deleted twice!");
		this.deleted_ = true;
		
		synchronized (this.environment_.getLockObject()) {
			
			prev = this.previous_;
			next = this.next_;
			
			// Joins the neighbours to each other around this node; this node's own previous_ and
			// next_ are left until systemRemoveDataMe clears them.
			if (prev != null) prev.next_ = next;
	        if (next != null) {
	            next.previous_ = prev;
	            // Renumbers the old successors from the predecessor's index, or from -1 when this
	            // node was the head, closing the gap. Example: removing index 2 of 0 to 4 gives
	            // the old 3 and 4 the indexes 2 and 3; removing the head makes its successor 0.
	            next.updateIndexesForward(prev == null ? -1 : prev.nodeRefIndexInParent_);
	        }
	        // Children are removed with updateParentConnections false, so their adapters do not
	        // call back into this node mid-deletion; the two list helpers also fire one
	        // all-removed event per list.
	        if (deleteChildrenRecursively) {
	        	if (this.nodeTreeToNodeInspectorSplitNode_ != null) this.nodeTreeToNodeInspectorSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.externalRunnerDisplayToConsoleSplitNode_ != null) this.externalRunnerDisplayToConsoleSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.systemBaseRemoveAllRecentSpriteSheets(deleteChildrenRecursively);
	        	if (this.textInfoDimensionsNode_ != null) this.textInfoDimensionsNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.folderPrefsNode_ != null) this.folderPrefsNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.codeEditorFontDetailsNode_ != null) this.codeEditorFontDetailsNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.textEditorSplitNode_ != null) this.textEditorSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.spriteSheetPreviewPaneSplitNode_ != null) this.spriteSheetPreviewPaneSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.mpuDesignTargetPaneSplitNode_ != null) this.mpuDesignTargetPaneSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.mainPixelEditorPrefsNode_ != null) this.mainPixelEditorPrefsNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.layoutToInspectorSplitNode_ != null) this.layoutToInspectorSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.lastFileNode_ != null) this.lastFileNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.spriteSheetToolPaneSplitNode_ != null) this.spriteSheetToolPaneSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.frameActionsSplitNode_ != null) this.frameActionsSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.pixelFramesMainToInspectorSplitNode_ != null) this.pixelFramesMainToInspectorSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.commandInfoSplitNode_ != null) this.commandInfoSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.runnerToCompileOptionsSplitNode_ != null) this.runnerToCompileOptionsSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.windowDimensionsNode_ != null) this.windowDimensionsNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.testDimensionsNode_ != null) this.testDimensionsNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.allObjectToPaneSplitNode_ != null) this.allObjectToPaneSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	if (this.compilePanelConsoleToErrorLogSplitNode_ != null) this.compilePanelConsoleToErrorLogSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.systemBaseRemoveAllRecent(deleteChildrenRecursively);
	        	if (this.sceneDetailsObjectsSplitNode_ != null) this.sceneDetailsObjectsSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        }
	        // Runs after unlinking and child deletion: clears the remaining child slots, delivers
	        // the deleted event to this node's listeners, and clears this node's own links.
	        this.systemRemoveDataMe();
	        // The holder hears last and gets the neighbours captured before unlinking, since
	        // previous_ and next_ are null by now.
	        if (updateParentConnections && this.generalParent_ != null) {
       			this.generalParent_.nodeDeleted(this,prev,next);
       		}
		}
	}
	
	/**
	 * Tears down all children without holder callbacks: each list through systemRemoveAll on its
	 * end node, each single child through its own systemRemoveAll, and every slot is set to null.
	 * The deleted event then goes to listeners and the listener chain is dropped.
	 */
	private final void systemRemoveDataMe() {
		
		// After a recursive delete these pointers are already null, because
		// systemBaseRemoveAllRecentSpriteSheets cleared them, and this block is skipped.
		if (this.recentSpriteSheetsMultiEnd_ != null) {
		
			this.recentSpriteSheetsMultiEnd_.systemRemoveAll();
			this.recentSpriteSheetsMultiEnd_ = null;
			this.recentSpriteSheetsMultiStart_ = null;
		}
		
		if (this.recentMultiEnd_ != null) {
			
			this.recentMultiEnd_.systemRemoveAll();
			this.recentMultiEnd_ = null;
			this.recentMultiStart_ = null;
		}
		
		// A slot is set to null whether or not it held a child, so no child reference survives
		// this method.
		if (this.nodeTreeToNodeInspectorSplitNode_ != null) this.nodeTreeToNodeInspectorSplitNode_.systemRemoveAll();
		this.nodeTreeToNodeInspectorSplitNode_ = null;
		if (this.externalRunnerDisplayToConsoleSplitNode_ != null) this.externalRunnerDisplayToConsoleSplitNode_.systemRemoveAll();
		this.externalRunnerDisplayToConsoleSplitNode_ = null;
		if (this.textInfoDimensionsNode_ != null) this.textInfoDimensionsNode_.systemRemoveAll();
		this.textInfoDimensionsNode_ = null;
		if (this.folderPrefsNode_ != null) this.folderPrefsNode_.systemRemoveAll();
		this.folderPrefsNode_ = null;
		if (this.codeEditorFontDetailsNode_ != null) this.codeEditorFontDetailsNode_.systemRemoveAll();
		this.codeEditorFontDetailsNode_ = null;
		if (this.textEditorSplitNode_ != null) this.textEditorSplitNode_.systemRemoveAll();
		this.textEditorSplitNode_ = null;
		if (this.spriteSheetPreviewPaneSplitNode_ != null) this.spriteSheetPreviewPaneSplitNode_.systemRemoveAll();
		this.spriteSheetPreviewPaneSplitNode_ = null;
		if (this.mpuDesignTargetPaneSplitNode_ != null) this.mpuDesignTargetPaneSplitNode_.systemRemoveAll();
		this.mpuDesignTargetPaneSplitNode_ = null;
		if (this.mainPixelEditorPrefsNode_ != null) this.mainPixelEditorPrefsNode_.systemRemoveAll();
		this.mainPixelEditorPrefsNode_ = null;
		if (this.layoutToInspectorSplitNode_ != null) this.layoutToInspectorSplitNode_.systemRemoveAll();
		this.layoutToInspectorSplitNode_ = null;
		if (this.lastFileNode_ != null) this.lastFileNode_.systemRemoveAll();
		this.lastFileNode_ = null;
		if (this.spriteSheetToolPaneSplitNode_ != null) this.spriteSheetToolPaneSplitNode_.systemRemoveAll();
		this.spriteSheetToolPaneSplitNode_ = null;
		if (this.frameActionsSplitNode_ != null) this.frameActionsSplitNode_.systemRemoveAll();
		this.frameActionsSplitNode_ = null;
		if (this.pixelFramesMainToInspectorSplitNode_ != null) this.pixelFramesMainToInspectorSplitNode_.systemRemoveAll();
		this.pixelFramesMainToInspectorSplitNode_ = null;
		if (this.commandInfoSplitNode_ != null) this.commandInfoSplitNode_.systemRemoveAll();
		this.commandInfoSplitNode_ = null;
		if (this.runnerToCompileOptionsSplitNode_ != null) this.runnerToCompileOptionsSplitNode_.systemRemoveAll();
		this.runnerToCompileOptionsSplitNode_ = null;
		if (this.windowDimensionsNode_ != null) this.windowDimensionsNode_.systemRemoveAll();
		this.windowDimensionsNode_ = null;
		if (this.testDimensionsNode_ != null) this.testDimensionsNode_.systemRemoveAll();
		this.testDimensionsNode_ = null;
		if (this.allObjectToPaneSplitNode_ != null) this.allObjectToPaneSplitNode_.systemRemoveAll();
		this.allObjectToPaneSplitNode_ = null;
		if (this.compilePanelConsoleToErrorLogSplitNode_ != null) this.compilePanelConsoleToErrorLogSplitNode_.systemRemoveAll();
		this.compilePanelConsoleToErrorLogSplitNode_ = null;
		if (this.sceneDetailsObjectsSplitNode_ != null) this.sceneDetailsObjectsSplitNode_.systemRemoveAll();
		this.sceneDetailsObjectsSplitNode_ = null;
		
		// Delivered before the sibling links are cleared, so a listener handling the delete can
		// still read getPrevious and getNext.
		this.fireNodeDeleted(null);
		
		// Clearing these last means callers that need the old neighbours must read them before
		// this method runs, as systemRemoveConnection does.
		this.previous_ = null;
		this.next_ = null;
	}
	
	/**
	 * Clears this node and every node before it, head first, since the recursion reaches the head
	 * before any data is removed. It does not set deleted_, renumber, or notify any holder; only
	 * the nodes' data, listeners and links are cleared.
	 */
	public final void systemRemoveAll() {
		
		if (this.previous_ != null) this.previous_.systemRemoveAll();
		
		this.systemRemoveDataMe();
	}

	/**
	 * Returns a reader that feeds child elements into this node; see NodeBuilder.
	 */
	public final NodeBuilder formNodeBuilder() {
		
		return new NodeBuilder(this);
	}
	
	/**
	 * Tests the slot without creating the child. Probe with this rather than the getter: the
	 * getter creates a default child, which constructWriter will then write.
	 */
	public final boolean isNodeTreeToNodeInspectorSplitSet() {
		
		return this.nodeTreeToNodeInspectorSplitNode_ != null ? true : false;
	}
	
	/**
	 * Removes the child with updateParentConnections true, the flag that in this class's own
	 * systemRemoveConnection makes a node report to its parent; the adapter's nodeDeleted is what
	 * empties the slot and notifies the environment. Does nothing when the slot is empty.
	 */
	public final void clearNodeTreeToNodeInspectorSplit(boolean deleteChildrenRecursively) {
		
		if (this.nodeTreeToNodeInspectorSplitNode_ != null) {
			this.nodeTreeToNodeInspectorSplitNode_.systemRemoveConnection(true,deleteChildrenRecursively);
		}
	}
	
	/**
	 * Returns the child, creating it the first time with the defaults given here and this node's
	 * adapter as parent; this method notifies no one of the creation.
	 */
	public final SplitDetailsData getNodeTreeToNodeInspectorSplit() {
		
		if (this.nodeTreeToNodeInspectorSplitNode_ == null) {
			// After this line the slot counts as set, so the default child is written out on the
			// next constructWriter.
			this.nodeTreeToNodeInspectorSplitNode_ = new SplitDetailsData(this.environment_,true,this.parentForNodeTreeToNodeInspectorSplit_,257.0,false,true);
		}
		
		return this.nodeTreeToNodeInspectorSplitNode_;
	}
	
	/**
	 * Tests the externalRunnerDisplayToConsoleSplit slot without creating its child.
	 */
	public final boolean isExternalRunnerDisplayToConsoleSplitSet() {
		
		return this.externalRunnerDisplayToConsoleSplitNode_ != null ? true : false;
	}
	
	/**
	 * Removal with the parent flag set; the adapter empties the slot, so the next getter call
	 * makes a new default child.
	 */
	public final void clearExternalRunnerDisplayToConsoleSplit(boolean deleteChildrenRecursively) {
		
		if (this.externalRunnerDisplayToConsoleSplitNode_ != null) {
			this.externalRunnerDisplayToConsoleSplitNode_.systemRemoveConnection(true,deleteChildrenRecursively);
		}
	}
	
	/**
	 * Lazily creates the externalRunnerDisplayToConsoleSplit child with its own defaults, distinct
	 * from those of the other split slots.
	 */
	public final SplitDetailsData getExternalRunnerDisplayToConsoleSplit() {
		
		if (this.externalRunnerDisplayToConsoleSplitNode_ == null) {
			this.externalRunnerDisplayToConsoleSplitNode_ = new SplitDetailsData(this.environment_,true,this.parentForExternalRunnerDisplayToConsoleSplit_,100.0,false,false);
		}
		
		return this.externalRunnerDisplayToConsoleSplitNode_;
	}

	/**
	 * Linear scan from the start, inactive children included; when nothing matches the loop runs
	 * off the end and temp, now null, is returned.
	 */
	public final RecentSpriteSheetData getRecentSpriteSheetsByResidentUID(int rUID) {
	    
	    RecentSpriteSheetData temp;
	    
	    temp = this.recentSpriteSheetsMultiStart_;
	    while (temp != null) {
	    	
	        if (temp.getResidentUID() == rUID) {
	            break;
	        }
	        temp = temp.getNext();
	    }
	    
	    return temp;
	}
	
	/**
	 * Start and end are both null for an empty list and the same child for a list of one.
	 */
	public final RecentSpriteSheetData getRecentSpriteSheetsFirst() {
		
		return this.recentSpriteSheetsMultiStart_;
	}
	
	public final RecentSpriteSheetData getRecentSpriteSheetsLast() {
		
		return this.recentSpriteSheetsMultiEnd_;
	}
	
	/**
	 * Position of check counted from the start. With includeInactive false, inactive children
	 * before check are not counted, though check itself is found whether active or not. Example: A
	 * (active), B (inactive), C; C gives 1 with false and 2 with true. Returns -1 if check is not
	 * in this list.
	 */
	public final int indexOfRecentSpriteSheets(RecentSpriteSheetData check, boolean includeInactive) {
	    
	    RecentSpriteSheetData temp;
	    int i;
	    
	    temp = this.recentSpriteSheetsMultiStart_;
	    i = 0;
	    
	    while (temp != null) {
	    	
	        if (temp == check) {
	            return i;
	        }
	        
	        // The counter advances after the identity test, so check's own activity never changes
	        // its returned position.
	        if (includeInactive || temp.isActive()) {
	        	i++;
	        }
	        
	        temp = temp.getNext();
	    }
	    
	    return -1;
	}
	
	/**
	 * Steps index children from the start, counting every child, active or not, so its positions
	 * agree with indexOfRecentSpriteSheets only when that is given includeInactive true. Returns
	 * null for an index past the end or a negative one.
	 */
	public final RecentSpriteSheetData getRecentSpriteSheetsQuiet(int index) {
		
		RecentSpriteSheetData temp;
	    int i;
	    
	    temp = this.recentSpriteSheetsMultiStart_;
	    i = 0;
	    while (temp != null) {
	        
	        if (i == index) {
	            return temp;
	        }
	        
	        temp = temp.getNext();
	        i++;
	    }
		
		return null;
	}
	
	/**
	 * Visits children from start to end, inactive ones included, and stops at the first receiver
	 * call that returns false.
	 */
	public final void iterateRecentSpriteSheets(RecentSpriteSheetData.RecentSpriteSheetReceiver useReceiver) {
		
		RecentSpriteSheetData temp;
		
	    temp = this.recentSpriteSheetsMultiStart_;
	    while (temp != null) {
	    	
	        if (!useReceiver.useData(temp)) {
	        	break;
	        }
	        
	        temp = temp.getNext();
	    }
	}
	
	//---------------------------
	
	private final int systemBaseRemoveAllRecentSpriteSheets(boolean deleteChildrenRecursively) {
	    
	    // Removes every child from the end backwards. Children are removed with
	    // updateParentConnections false, so the adapter fires no per-child removed events;
	    // listeners get one all-removed event at the end, even when the list was already empty.
	    // Returns how many children were removed, inactive ones included.
	    RecentSpriteSheetData child, child2;
	    int ret;
	    
	    ret = 0;
	    child = this.recentSpriteSheetsMultiEnd_;
	    while (child != null) {
	    	ret++;
	    	// The previous child is read before removal, because removing a child breaks its
	    	// links.
	    	child2 = child.getPrevious();
	    	child.systemRemoveConnection(false,deleteChildrenRecursively);
	    	child = child2;
	    }

	    // Both ends are cleared here, since the children did not report their deletions to the
	    // adapter that would otherwise move them.
	    this.recentSpriteSheetsMultiEnd_ = null;
	    this.recentSpriteSheetsMultiStart_ = null;
	    
	    this.fireRecentSpriteSheetsAllRemoved();
	    
	    return ret;
	}
	
	/**
	 * Appends newChild at the end: when the list is not empty the old end is passed to
	 * newChild.prepend, then the end pointer moves to newChild, and the start pointer is set only
	 * for a first child. The added event goes to the list listeners; the environment is not
	 * notified here.
	 */
	private final void doAddRecentSpriteSheetsImpl(RecentSpriteSheetData newChild) {
		
		if (this.recentSpriteSheetsMultiEnd_ != null) {
		    newChild.prepend(this.recentSpriteSheetsMultiEnd_);
		}
		this.recentSpriteSheetsMultiEnd_ = newChild;
		if (this.recentSpriteSheetsMultiStart_ == null) {
		    this.recentSpriteSheetsMultiStart_ = newChild;
		}
		this.fireRecentSpriteSheetsAdded(newChild);
	}
	
	/**
	 * Builds a child with the defaults given here, attached to this list's adapter but not linked;
	 * it joins the end only when the returned adder's doAddChild runs.
	 */
	public final RecentSpriteSheetsNodeAdder delayedAddRecentSpriteSheets() {
		
		RecentSpriteSheetData newChild;
		
		newChild = new RecentSpriteSheetData(this.environment_,true,this.parentForRecentSpriteSheets_,"",0,0,0,0,0,0);
		
		return new RecentSpriteSheetsNodeAdder(newChild,this);
	}
	
    /**
     * Counts from the end backwards; includeInactive false skips inactive children.
     */
    public final int getRecentSpriteSheetsCount(boolean includeInactive) {
	    
	    RecentSpriteSheetData child;
	    int num;
	    
	    child = this.recentSpriteSheetsMultiEnd_;
	    num = 0;
	    while (child != null) {
	        if (includeInactive || child.isActive()) {
	        	num++;
	        }
	        child = child.getPrevious();
	    }
	    
	    return num;
	}
	
    /**
     * Fills the array from its last slot while walking back from the end, so the result runs start
     * to end. Example: A, B (inactive), C with includeInactive false gives length 2 and [A, C].
     */
    public final RecentSpriteSheetData[] getRecentSpriteSheets(boolean includeInactive) {
	    
	    RecentSpriteSheetData[] results;
	    RecentSpriteSheetData child;
	    int num, num2;
	    
	    num = this.getRecentSpriteSheetsCount(includeInactive);
	    results = new RecentSpriteSheetData[num];
	    
	    child = this.recentSpriteSheetsMultiEnd_;
	    // Starting at num - 1 matches the count just taken; the count and the walk must use the
	    // same includeInactive.
	    num2 = num-1;
	    while (child != null) {
	        if (includeInactive || child.isActive()) {
		        results[num2] = child;
		        num2--;
	        }
	        child = child.getPrevious();
	    }
	    
	    return results;
	}
	
    /**
     * Reorders all children, inactive ones included, by newToOldLookup, where entry i is the
     * current position of the child that should end up at position i. The lookup must name each
     * current position once and be at least as long as the list. Example: children [A, B, C] with
     * lookup [2, 0, 1] become C, A, B with indexes 0, 1 and 2.
     */
    public final void recentSpriteSheetsRearrange(int[] newToOldLookup) {
		
    	RecentSpriteSheetData[] items;
    	RecentSpriteSheetData newStart, newEnd;
    	RecentSpriteSheetData recent_prev, recent_curr, recent_next;
    	int recent_index, i;
    	
    	items = this.getRecentSpriteSheets(true);
    	
    	// An empty list returns before newToOldLookup is read, so an empty lookup is accepted
    	// then.
    	if (items.length == 0) return; // no need to re-do anything.
    	
    	recent_prev = null;
    	newEnd = null;
    	recent_curr = null; // to stop compiler errors about termination...
    	// Links are rewritten with systemForceLinks, so no events fire, index listeners are not
    	// called and the environment is not notified.
    	newStart = items[newToOldLookup[0]];
    	recent_next = newStart;
    	recent_index = 0;
    	
    	// Each pass fixes the links of recent_curr, whose predecessor and successor are both known
    	// only once the following item has been read; the last item is linked after the loop.
    	for (i = 1; i < items.length; i++) {
    		
    		recent_prev = recent_curr;
    		recent_curr = recent_next;
    		recent_next = items[newToOldLookup[i]];
    	
    		// Example with lookup [2, 0, 1] over [A, B, C]: pass 1 links C as (null, A, 0) and
    		// pass 2 links A as (C, B, 1).
    		recent_curr.systemForceLinks(recent_prev,recent_next,recent_index,this.parentForRecentSpriteSheets_);
    		
    		recent_index++;
    	}
    	
    	recent_prev = recent_curr;
    	recent_curr = recent_next;
    	recent_next = null;
		
    	// The final child gets a null next and the last index, B as (A, null, 2) in the example;
    	// with one child the loop never runs and it is linked alone at index 0.
    	recent_curr.systemForceLinks(recent_prev,recent_next,recent_index,this.parentForRecentSpriteSheets_);
    	newEnd = recent_curr;
    	
    	// now store there.
    	this.recentSpriteSheetsMultiStart_ = newStart;
    	// Both ends are replaced together, so start and end describe the new order.
    	this.recentSpriteSheetsMultiEnd_ = newEnd;
		
	}

	/**
	 * Replaces the list with newOrder as given, relinking each node with systemForceLinks and
	 * numbering from 0. Nodes left out of newOrder keep their old links but are no longer
	 * reachable from either end; an empty array empties the list without deleting anything. No
	 * events fire and the environment is not notified.
	 */
	public final void setRecentSpriteSheetsTo(RecentSpriteSheetData[] newOrder) {
		RecentSpriteSheetData next, current, modified;int currentIndex;
		final int length = newOrder.length;
		
		RecentSpriteSheetData first = null;
		RecentSpriteSheetData last = null;
		// With no elements first and last stay null, which the assignments at the end store as an
		// empty list.
		if(length > 0) {
			current = null;
			next = newOrder[0];
			first = next;
			currentIndex = 0;
			// Each pass links current between modified and next, the same sliding window
			// recentSpriteSheetsRearrange uses.
			for(int nextIndex = 1; nextIndex < length; nextIndex++) {
				modified = current;
				current = next;
				next = newOrder[nextIndex];
				// Do assignments.
				current.systemForceLinks(modified, next, currentIndex, parentForRecentSpriteSheets_);
				currentIndex++;
			}
			// Handle special last node case.
			next.systemForceLinks(current, null, currentIndex, parentForRecentSpriteSheets_);
			last = next;
		}
		
		// Set root pointers.
		recentSpriteSheetsMultiStart_ = first;
		// The ends are set from the array alone; whatever the list held before is replaced.
		recentSpriteSheetsMultiEnd_ = last;		
	}
	
	/**
	 * Creates a child with the defaults given here and appends it at once; NodeBuilder calls this
	 * for each recentSpriteSheets element it reads.
	 */
	public final RecentSpriteSheetData addRecentSpriteSheets() {
		final RecentSpriteSheetData newChild;
		newChild = new RecentSpriteSheetData(environment_, true, parentForRecentSpriteSheets_, "", 0, 0, 0, 0, 0, 0);
		doAddRecentSpriteSheetsImpl(newChild);
		return newChild;
	}
	
	/**
	 * Like addRecentSpriteSheets but puts the child at the start.
	 */
	public final RecentSpriteSheetData insertFrontRecentSpriteSheets() {
		final RecentSpriteSheetData newChild;
		newChild = new RecentSpriteSheetData(environment_, true, parentForRecentSpriteSheets_, "", 0, 0, 0, 0, 0, 0);
		doAddRecentSpriteSheetsImpl_1(newChild);
				
		return newChild;
	}
	
	// Links the new child in front of the current list start.
	private final void doAddRecentSpriteSheetsImpl_1(RecentSpriteSheetData newChild) {
		// The old start is handed to newChild.postpend; for an empty list nothing is linked and
		// newChild stands alone.
		if(recentSpriteSheetsMultiStart_ != null) {
			newChild.postpend(recentSpriteSheetsMultiStart_);
		}
		recentSpriteSheetsMultiStart_ = newChild;
		
		// The end changes only for a first child; otherwise the old end stays the end.
		if(recentSpriteSheetsMultiEnd_ == null) {
			recentSpriteSheetsMultiEnd_ = newChild;
		}
		// Listeners receive the same added event as for an append at the end, and a debug line is
		// printed on each call.
		fireRecentSpriteSheetsAdded(newChild);		
		Debug.println("ERROR NEED PROPER EVENT");
	}

	/**
	 * Locked form of systemBaseRemoveAllRecentSpriteSheets that also notifies the environment;
	 * returns the number removed, and deleteChildrenFirst is passed on to each child's removal.
	 */
	public final int removeAllRecentSpriteSheets(boolean deleteChildrenFirst) {
		final int rval;
		synchronized(environment_.getLockObject()) {
			rval = systemBaseRemoveAllRecentSpriteSheets(deleteChildrenFirst);
			environment_.notifyOfChange();
		}
		return rval;
	}

	/**
	 * Finds toRemove by identity, searching from the end, and deletes it with the parent flag set,
	 * so RecentSpriteSheetsParentImpl can move the start or end pointer, notify the environment
	 * and fire the removed event. Returns false, changing nothing, when toRemove is not in this
	 * list.
	 */
	public final boolean removeRecentSpriteSheets(RecentSpriteSheetData toRemove, boolean deleteChildrenFirst) {
		synchronized(environment_.getLockObject()) {
			boolean rval;
			RecentSpriteSheetData current, next;
			next = null;
			rval = false;
			
			// The search stops at the first match.
			search:
			for(current = recentSpriteSheetsMultiEnd_; current != null; current = next) {
				// Pre-assign our next node, as removal breaks the links.
				next = current.getPrevious();
				
				if(current == toRemove) {
					rval = true;
					// Passing true is what routes the deletion through the adapter's nodeDeleted;
					// with false the ends would keep pointing at the removed child.
					current.systemRemoveConnection(true, deleteChildrenFirst);
					break search;
				}
			}
			
			return rval;
		}
	}
	
		
	/**
	 * Called from RecentSpriteSheetsParentImpl.nodeDeleted, after the environment has been
	 * notified. Listeners are called from the last added to the first.
	 */
	private final void fireRecentSpriteSheetsRemoved(RecentSpriteSheetData child) {
		RecentSpriteSheetsInPrefsListener l;
		final int count = recentSpriteSheetsListeners_.size()-1;
		for(int counter = count; counter >=0 ; counter--) {
			l = recentSpriteSheetsListeners_.get(counter);
			l.recentSpriteSheetsRemoved(child);
		}
	}
	
	/**
	 * Called by the adapter after a child reports an insertion after itself, once the end pointer
	 * has been updated.
	 */
	private final void fireRecentSpriteSheetsAddedAfter(RecentSpriteSheetData child, RecentSpriteSheetData newNode) {
		RecentSpriteSheetsInPrefsListener l;		
		final int count = recentSpriteSheetsListeners_.size()-1;
		for(int counter = count; counter >=0 ; counter--) {
			l = recentSpriteSheetsListeners_.get(counter);
			l.recentSpriteSheetsAddedAfter(child, newNode);
		}		
	}

	/**
	 * Called by the adapter after a child reports an insertion before itself, once the start
	 * pointer has been updated.
	 */
	private final void fireRecentSpriteSheetsAddedBefore(RecentSpriteSheetData child, RecentSpriteSheetData newNode) {
		RecentSpriteSheetsInPrefsListener l;
		final int count = recentSpriteSheetsListeners_.size()-1;
		for(int counter = count; counter >=0 ; counter--) {
			l = recentSpriteSheetsListeners_.get(counter);
			l.recentSpriteSheetsAddedBefore(child, newNode);
		}
	}
	
	/**
	 * Appends to the vector with no lock and no queueing; the newest listener is called first by
	 * every fire method for this list.
	 */
	public final void addRecentSpriteSheetsListener(RecentSpriteSheetsInPrefsListener l) {
		recentSpriteSheetsListeners_.addElement(l);
	}
	
	/**
	 * Removal by reference from the vector.
	 */
	public final void removeRecentSpriteSheetsListener(RecentSpriteSheetsInPrefsListener l) {
		recentSpriteSheetsListeners_.removeElementByReference(l);
	}
	
	/**
	 * Fired by both append and insert-at-front, so listeners get the child but not where it went.
	 */
	private final void fireRecentSpriteSheetsAdded(RecentSpriteSheetData child) {
		RecentSpriteSheetsInPrefsListener l;
		final int count = recentSpriteSheetsListeners_.size()-1;
		for(int counter = count; counter >=0 ; counter--) {
			l = recentSpriteSheetsListeners_.get(counter);
			l.recentSpriteSheetsAdded(child);
		}
	}
		
	/**
	 * Fired once per bulk removal, in place of per-child removed events.
	 */
	private final void fireRecentSpriteSheetsAllRemoved() {
		RecentSpriteSheetsInPrefsListener l;
		final int count = recentSpriteSheetsListeners_.size()-1;
		for(int counter = count; counter >=0 ; counter--) {
			l = recentSpriteSheetsListeners_.get(counter);
			l.allRecentSpriteSheetsRemoved();
		}
	}

	/**
	 * Exact match searched from the end, so with duplicate names the child nearest the end wins;
	 * inactive children are included and null is returned when none match. Each child's file name
	 * is the receiver of equals, so it must be non-null.
	 */
	public final RecentSpriteSheetData getRecentSpriteSheetsByFileName(String indexValue) {
		RecentSpriteSheetData current2;
		// Search to find and return matching element.
		search:
		for(current2 = recentSpriteSheetsMultiEnd_; current2 != null; current2 = current2.getPrevious()) {
			final boolean match;
			match = (current2.getFileNameValue().equals(indexValue) == true);
			if(match == true) {
				return current2;
			}
		}
		return null;
	}
	
	/**
	 * Substring search over every child, adding matches to result in end-to-start order without
	 * clearing it first; returns how many were added by this call.
	 */
	public final int searchRecentSpriteSheetsByFileName(String pattern, SimpleVector<RecentSpriteSheetData> result) {
		RecentSpriteSheetData current;
		int rval = 0;
		
		search:
		for(current = recentSpriteSheetsMultiEnd_; current != null; current = current.getPrevious()) {
			boolean match;
			// indexOf gives the first position of pattern in the name, so any position at or above
			// 0 counts as a match.
			match = (current.getFileNameValue().indexOf(pattern) >= 0);
			if(match == true) {
				result.addElement(current);rval++;
			}
		}
		return rval;
	}
	
	// Each single child below is created with its defaults on first access.
	
	public final boolean isTextInfoDimensionsSet() {
		// Tests the textInfoDimensions slot without creating its child.
		if(textInfoDimensionsNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removes the child with the parent flag set; TextInfoDimensionsParentImpl then empties the
	 * slot and notifies the environment.
	 */
	public final void clearTextInfoDimensions(boolean deleteChildrenFirst) {
		if(textInfoDimensionsNode_ != null) {
			textInfoDimensionsNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * The defaults here are the same numbers getTestDimensions uses, but each slot gets its own
	 * DimensionsData with its own adapter.
	 */
	public final DimensionsData getTextInfoDimensions() {
		if(textInfoDimensionsNode_ == null) {
			textInfoDimensionsNode_ = new DimensionsData(environment_, true, parentForTextInfoDimensions_, 100.0, 100.0, 400.0, 800.0);
		}
		return textInfoDimensionsNode_;
	}
	
	/**
	 * Tests the folderPrefs slot without creating it.
	 */
	public final boolean isFolderPrefsSet() {
		if(folderPrefsNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal through the adapter, after which getFolderPrefs makes a new default child.
	 */
	public final void clearFolderPrefs(boolean deleteChildrenFirst) {
		if(folderPrefsNode_ != null) {
			folderPrefsNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * The FolderPrefsData constructor receives a fixed run of blank defaults after the
	 * environment, fresh flag and adapter.
	 */
	public final FolderPrefsData getFolderPrefs() {
		if(folderPrefsNode_ == null) {
			folderPrefsNode_ = new FolderPrefsData(environment_, true, parentForFolderPrefs_, "", "", "", "", "", "", "", "", "", "", "", "", "");
		}
		return folderPrefsNode_;
	}
	
	/**
	 * Tests the codeEditorFontDetails slot without creating it.
	 */
	public final boolean isCodeEditorFontDetailsSet() {
		if(codeEditorFontDetailsNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal with the parent flag set; deleteChildrenFirst is passed through to the child.
	 */
	public final void clearCodeEditorFontDetails(boolean deleteChildrenFirst) {
		if(codeEditorFontDetailsNode_ != null) {
			codeEditorFontDetailsNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * Created with this node's environment and CodeEditorFontDetailsParentImpl, so its deletion is
	 * reported back to this slot.
	 */
	public final OFontDetailsData getCodeEditorFontDetails() {
		if(codeEditorFontDetailsNode_ == null) {
			codeEditorFontDetailsNode_ = new OFontDetailsData(environment_, true, parentForCodeEditorFontDetails_, 12, "system");
		}
		return codeEditorFontDetailsNode_;
	}
	
	/**
	 * Tests the textEditorSplit slot without creating it.
	 */
	public final boolean isTextEditorSplitSet() {
		if(textEditorSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal through TextEditorSplitParentImpl, which empties the slot.
	 */
	public final void clearTextEditorSplit(boolean deleteChildrenFirst) {
		if(textEditorSplitNode_ != null) {
			textEditorSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * Built with the defaults given here on first access; constructWriter writes it from then on,
	 * even when nothing was changed.
	 */
	public final SplitDetailsData getTextEditorSplit() {
		if(textEditorSplitNode_ == null) {
			textEditorSplitNode_ = new SplitDetailsData(environment_, true, parentForTextEditorSplit_, 512.0, true, false);
		}
		return textEditorSplitNode_;
	}
	
	/**
	 * Tests the spriteSheetPreviewPaneSplit slot without creating it.
	 */
	public final boolean isSpriteSheetPreviewPaneSplitSet() {
		if(spriteSheetPreviewPaneSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal through SpriteSheetPreviewPaneSplitParentImpl.
	 */
	public final void clearSpriteSheetPreviewPaneSplit(boolean deleteChildrenFirst) {
		if(spriteSheetPreviewPaneSplitNode_ != null) {
			spriteSheetPreviewPaneSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * Split child with its own defaults and adapter.
	 */
	public final SplitDetailsData getSpriteSheetPreviewPaneSplit() {
		if(spriteSheetPreviewPaneSplitNode_ == null) {
			spriteSheetPreviewPaneSplitNode_ = new SplitDetailsData(environment_, true, parentForSpriteSheetPreviewPaneSplit_, 200.0, false, false);
		}
		return spriteSheetPreviewPaneSplitNode_;
	}
	
	/**
	 * Tests the mpuDesignTargetPaneSplit slot without creating it.
	 */
	public final boolean isMpuDesignTargetPaneSplitSet() {
		if(mpuDesignTargetPaneSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal through MpuDesignTargetPaneSplitParentImpl.
	 */
	public final void clearMpuDesignTargetPaneSplit(boolean deleteChildrenFirst) {
		if(mpuDesignTargetPaneSplitNode_ != null) {
			mpuDesignTargetPaneSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * Split child with its own defaults and adapter.
	 */
	public final SplitDetailsData getMpuDesignTargetPaneSplit() {
		if(mpuDesignTargetPaneSplitNode_ == null) {
			mpuDesignTargetPaneSplitNode_ = new SplitDetailsData(environment_, true, parentForMpuDesignTargetPaneSplit_, 100.0, true, false);
		}
		return mpuDesignTargetPaneSplitNode_;
	}
	
	/**
	 * Tests the mainPixelEditorPrefs slot without creating it.
	 */
	public final boolean isMainPixelEditorPrefsSet() {
		if(mainPixelEditorPrefsNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal through MainPixelEditorPrefsParentImpl.
	 */
	public final void clearMainPixelEditorPrefs(boolean deleteChildrenFirst) {
		if(mainPixelEditorPrefsNode_ != null) {
			mainPixelEditorPrefsNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * The one PixelEditPrefsData child, created with the defaults given here and its own adapter.
	 */
	public final PixelEditPrefsData getMainPixelEditorPrefs() {
		if(mainPixelEditorPrefsNode_ == null) {
			mainPixelEditorPrefsNode_ = new PixelEditPrefsData(environment_, true, parentForMainPixelEditorPrefs_, 32, 32, false, false, 10, 10, 10, false, 4.0);
		}
		return mainPixelEditorPrefsNode_;
	}
	
	/**
	 * Tests the layoutToInspectorSplit slot without creating it.
	 */
	public final boolean isLayoutToInspectorSplitSet() {
		if(layoutToInspectorSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal through LayoutToInspectorSplitParentImpl.
	 */
	public final void clearLayoutToInspectorSplit(boolean deleteChildrenFirst) {
		if(layoutToInspectorSplitNode_ != null) {
			layoutToInspectorSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * Split child with its own defaults and adapter.
	 */
	public final SplitDetailsData getLayoutToInspectorSplit() {
		if(layoutToInspectorSplitNode_ == null) {
			layoutToInspectorSplitNode_ = new SplitDetailsData(environment_, true, parentForLayoutToInspectorSplit_, 308.0, true, false);
		}
		return layoutToInspectorSplitNode_;
	}
	
	/**
	 * Tests the lastFile slot without creating it.
	 */
	public final boolean isLastFileSet() {
		if(lastFileNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal goes through LastFileParentImpl, not the recent list's adapter, so no recent list
	 * event fires.
	 */
	public final void clearLastFile(boolean deleteChildrenFirst) {
		if(lastFileNode_ != null) {
			lastFileNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * A single RecentData kept in its own slot, separate from the recent list: it is not counted,
	 * searched or reordered by the recent list methods.
	 */
	public final RecentData getLastFile() {
		if(lastFileNode_ == null) {
			lastFileNode_ = new RecentData(environment_, true, parentForLastFile_, "");
		}
		return lastFileNode_;
	}
	
	/**
	 * Tests the spriteSheetToolPaneSplit slot without creating it.
	 */
	public final boolean isSpriteSheetToolPaneSplitSet() {
		if(spriteSheetToolPaneSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal through SpriteSheetToolPaneSplitParentImpl.
	 */
	public final void clearSpriteSheetToolPaneSplit(boolean deleteChildrenFirst) {
		if(spriteSheetToolPaneSplitNode_ != null) {
			spriteSheetToolPaneSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * Split child with its own defaults and adapter.
	 */
	public final SplitDetailsData getSpriteSheetToolPaneSplit() {
		if(spriteSheetToolPaneSplitNode_ == null) {
			spriteSheetToolPaneSplitNode_ = new SplitDetailsData(environment_, true, parentForSpriteSheetToolPaneSplit_, 300.0, true, false);
		}
		return spriteSheetToolPaneSplitNode_;
	}
	
	/**
	 * Tests the frameActionsSplit slot without creating it.
	 */
	public final boolean isFrameActionsSplitSet() {
		if(frameActionsSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal through FrameActionsSplitParentImpl.
	 */
	public final void clearFrameActionsSplit(boolean deleteChildrenFirst) {
		if(frameActionsSplitNode_ != null) {
			frameActionsSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * Split child with its own defaults and adapter.
	 */
	public final SplitDetailsData getFrameActionsSplit() {
		if(frameActionsSplitNode_ == null) {
			frameActionsSplitNode_ = new SplitDetailsData(environment_, true, parentForFrameActionsSplit_, 100.0, true, false);
		}
		return frameActionsSplitNode_;
	}
	
	/**
	 * Tests the pixelFramesMainToInspectorSplit slot without creating it.
	 */
	public final boolean isPixelFramesMainToInspectorSplitSet() {
		if(pixelFramesMainToInspectorSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal through PixelFramesMainToInspectorSplitParentImpl.
	 */
	public final void clearPixelFramesMainToInspectorSplit(boolean deleteChildrenFirst) {
		if(pixelFramesMainToInspectorSplitNode_ != null) {
			pixelFramesMainToInspectorSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * Split child with its own defaults and adapter.
	 */
	public final SplitDetailsData getPixelFramesMainToInspectorSplit() {
		if(pixelFramesMainToInspectorSplitNode_ == null) {
			pixelFramesMainToInspectorSplitNode_ = new SplitDetailsData(environment_, true, parentForPixelFramesMainToInspectorSplit_, 277.0, true, true);
		}
		return pixelFramesMainToInspectorSplitNode_;
	}
	
	/**
	 * Tests the commandInfoSplit slot without creating it.
	 */
	public final boolean isCommandInfoSplitSet() {
		if(commandInfoSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal through CommandInfoSplitParentImpl.
	 */
	public final void clearCommandInfoSplit(boolean deleteChildrenFirst) {
		if(commandInfoSplitNode_ != null) {
			commandInfoSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * Split child with its own defaults and adapter.
	 */
	public final SplitDetailsData getCommandInfoSplit() {
		if(commandInfoSplitNode_ == null) {
			commandInfoSplitNode_ = new SplitDetailsData(environment_, true, parentForCommandInfoSplit_, 360.0, false, false);
		}
		return commandInfoSplitNode_;
	}
	
	/**
	 * Tests the runnerToCompileOptionsSplit slot without creating it.
	 */
	public final boolean isRunnerToCompileOptionsSplitSet() {
		if(runnerToCompileOptionsSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal through RunnerToCompileOptionsSplitParentImpl.
	 */
	public final void clearRunnerToCompileOptionsSplit(boolean deleteChildrenFirst) {
		if(runnerToCompileOptionsSplitNode_ != null) {
			runnerToCompileOptionsSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * Split child with its own defaults and adapter.
	 */
	public final SplitDetailsData getRunnerToCompileOptionsSplit() {
		if(runnerToCompileOptionsSplitNode_ == null) {
			runnerToCompileOptionsSplitNode_ = new SplitDetailsData(environment_, true, parentForRunnerToCompileOptionsSplit_, 770.0, true, false);
		}
		return runnerToCompileOptionsSplitNode_;
	}
	
	/**
	 * Tests the windowDimensions slot without creating it.
	 */
	public final boolean isWindowDimensionsSet() {
		if(windowDimensionsNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal through WindowDimensionsParentImpl.
	 */
	public final void clearWindowDimensions(boolean deleteChildrenFirst) {
		if(windowDimensionsNode_ != null) {
			windowDimensionsNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * DimensionsData child with defaults of its own, unlike the shared numbers of the textInfo and
	 * test dimensions.
	 */
	public final DimensionsData getWindowDimensions() {
		if(windowDimensionsNode_ == null) {
			windowDimensionsNode_ = new DimensionsData(environment_, true, parentForWindowDimensions_, 32.0, 32.0, 1480.0, 847.0);
		}
		return windowDimensionsNode_;
	}
	
	/**
	 * Tests the testDimensions slot without creating it.
	 */
	public final boolean isTestDimensionsSet() {
		if(testDimensionsNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal through TestDimensionsParentImpl.
	 */
	public final void clearTestDimensions(boolean deleteChildrenFirst) {
		if(testDimensionsNode_ != null) {
			testDimensionsNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	/**
	 * Same default numbers as getTextInfoDimensions, in a separate child.
	 */
	public final DimensionsData getTestDimensions() {
		if(testDimensionsNode_ == null) {
			testDimensionsNode_ = new DimensionsData(environment_, true, parentForTestDimensions_, 100.0, 100.0, 400.0, 800.0);
		}
		return testDimensionsNode_;
	}
	
	/**
	 * Tests the allObjectToPaneSplit slot without creating it.
	 */
	public final boolean isAllObjectToPaneSplitSet() {
		if(allObjectToPaneSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removal through AllObjectToPaneSplitParentImpl.
	 */
	public final void clearAllObjectToPaneSplit(boolean deleteChildrenFirst) {
		if(allObjectToPaneSplitNode_ != null) {
			allObjectToPaneSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}

  /**
   * Split child with its own defaults and adapter.
   */
  public final SplitDetailsData getAllObjectToPaneSplit() {
    if (allObjectToPaneSplitNode_ == null) {
      allObjectToPaneSplitNode_ = new SplitDetailsData(environment_, true, parentForAllObjectToPaneSplit_, 347.0d, true, false);
    }
    return allObjectToPaneSplitNode_;
  }

  /**
   * Tests the compilePanelConsoleToErrorLogSplit slot without creating it.
   */
  public final boolean isCompilePanelConsoleToErrorLogSplitSet() {
    if (compilePanelConsoleToErrorLogSplitNode_ != null) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Removal through CompilePanelConsoleToErrorLogSplitParentImpl.
   */
  public final void clearCompilePanelConsoleToErrorLogSplit(boolean deleteChildrenFirst) {
    if (compilePanelConsoleToErrorLogSplitNode_ != null) {
      compilePanelConsoleToErrorLogSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
    }
  }

  /**
   * Split child with its own defaults and adapter.
   */
  public final SplitDetailsData getCompilePanelConsoleToErrorLogSplit() {
    if (compilePanelConsoleToErrorLogSplitNode_ == null) {
      compilePanelConsoleToErrorLogSplitNode_ = new SplitDetailsData(environment_, true, parentForCompilePanelConsoleToErrorLogSplit_, 242.0d, false, false);
    }
    return compilePanelConsoleToErrorLogSplitNode_;
  }

  /**
   * One-shot adder from delayedAddRecent, the recent list's counterpart of
   * RecentSpriteSheetsNodeAdder: the child is appended only on doAddChild.
   */
  public static final class RecentNodeAdder {
    private final RecentData newChild_;
    private final PrefsData parent_;
    private boolean added_ = false;

    public RecentNodeAdder(RecentData newChild, PrefsData parent) {
      newChild_ = newChild;
      parent_ = parent;
    }

    public final RecentData getNewChild() {
      return newChild_;
    }

    /**
     * The flag is set before linking, so even a failing add cannot be retried on the same adder.
     */
    public final void doAddChild() {
      if (added_) throw new RuntimeException("Repeated adding!");
      added_ = true;
      parent_.doAddRecentImpl(newChild_);
    }
  }

  /**
   * Linear scan from the start, returning the first child whose resident UID matches, inactive
   * ones included, or null.
   */
  public final RecentData getRecentByResidentUID(int uid) {
    RecentData finding = recentMultiStart_;
    while (finding != null) {
      if (finding.getResidentUID() == uid) {
        return finding;
      }
      finding = finding.getNext();
    }
    return null;
  }

  public final RecentData getRecentFirst() {
    return recentMultiStart_;
  }

  public final RecentData getRecentLast() {
    return recentMultiEnd_;
  }

  /**
   * Position counted from the start; countDeleted true means inactive children before child are
   * counted too. Example: A (active), B (inactive), C; C gives 1 with false and 2 with true, and a
   * child not in the list gives -1.
   */
  public final int indexOfRecent(RecentData child, boolean countDeleted) {
    RecentData finding = recentMultiStart_;
    int at = 0;
    while (finding != null) {
      if (finding == child) {
        return at;
      }
      if ((countDeleted) || (finding.isActive())) {
        at++;
      }
      finding = finding.getNext();
    }
    return -1;
  }

  /**
   * Counts every child regardless of activity, matching indexOfRecent only with countDeleted true;
   * null past the end or for a negative position.
   */
  public final RecentData getRecentQuiet(int at) {
    RecentData finding = recentMultiStart_;
    int i = 0;
    while (finding != null) {
      if (i == at) {
        return finding;
      }
      i++;
      finding = finding.getNext();
    }
    return null;
  }

  /**
   * Visits children from start to end and stops at the first false from the receiver.
   */
  public final void iterateRecent(RecentData.RecentReceiver receiver) {
    RecentData finding = recentMultiStart_;
    while (finding != null) {
      if (!receiver.useData(finding)) {
        return;
      }
      finding = finding.getNext();
    }
  }

  /**
   * Removes every recent child from the end backwards, without per-child adapter callbacks, then
   * clears both ends and fires one all-removed event, even for an empty list. Returns the number
   * removed.
   */
  private final int systemBaseRemoveAllRecent(boolean deleteChildrenFirst) {
    int at = 0;
    RecentData finding = recentMultiEnd_;
    while (finding != null) {
      at++;
      RecentData before = finding.getPrevious();
      finding.systemRemoveConnection(false, deleteChildrenFirst);
      finding = before;
    }
    recentMultiEnd_ = null;
    recentMultiStart_ = null;
    fireRecentAllRemoved();
    return at;
  }

  /**
   * Appends at the end: the old end goes to newChild.prepend, the end moves to newChild, and the
   * start is set only for a first child.
   */
  private final void doAddRecentImpl(RecentData newChild) {
    if (recentMultiEnd_ != null) {
      newChild.prepend(recentMultiEnd_);
    }
    recentMultiEnd_ = newChild;
    if (recentMultiStart_ == null) {
      recentMultiStart_ = newChild;
    }
    fireRecentAdded(newChild);
  }

  /**
   * Builds an unlinked child with the defaults given here; it joins the end when the adder's
   * doAddChild runs.
   */
  public final RecentNodeAdder delayedAddRecent() {
    RecentData newChild = new RecentData(environment_, true, parentForRecent_, "");
    return new RecentNodeAdder(newChild, this);
  }

  /**
   * Counts from the end backwards; countDeleted true includes inactive children.
   */
  public final int getRecentCount(boolean countDeleted) {
    RecentData finding = recentMultiEnd_;
    int i = 0;
    while (finding != null) {
      if ((countDeleted) || (finding.isActive())) {
        i++;
      }
      finding = finding.getPrevious();
    }
    return i;
  }

  /**
   * Returns children in start-to-end order by filling the array from its last slot while walking
   * back from the end.
   */
  public final RecentData[] getRecent(boolean countDeleted) {
    int childCount = getRecentCount(countDeleted);
    RecentData[] children = new RecentData[childCount];
    // An empty list returns the zero-length array without walking.
    if (childCount == 0) return children;
    RecentData child = recentMultiEnd_;
    int offset = childCount - 1;
    while (child != null) {
      if ((countDeleted) || (child.isActive())) {
        children[offset--] = child;
      }
      child = child.getPrevious();
    }
    return children;
  }

  /**
   * Reorders all recent children, inactive ones included: entry i of newToOldLookup is the current
   * position of the child that goes to position i. The lookup must name each current position
   * once. Links are forced directly, so no events fire and the environment is not notified.
   */
  public final void recentRearrange(int[] newToOldLookup) {
    RecentData[] children = getRecent(true);
    int childCount = children.length;
    if (childCount == 0) return;
    RecentData child1 = null, child2 = null, child3 = null;
    // child3 runs one ahead: each pass links child2 once its successor child3 is known, and the
    // last child is linked after the loop.
    child3 = children[newToOldLookup[0]];
    int idx = 0;
    for (int i = 1; i < childCount; i++) {
      //Each loop we can fix links for the previous
      child1 = child2;
      child2 = child3;
      child3 = children[newToOldLookup[i]];
      child2.systemForceLinks(child1, child3, idx, this.parentForRecent_);
      idx++;
    }
    //Final entry
    child3.systemForceLinks(child2, null, idx, this.parentForRecent_);
    // The start is read from the lookup again, the same child the first pass began with.
    this.recentMultiStart_ = children[newToOldLookup[0]];
    this.recentMultiEnd_ = child3;
  }

  /**
   * Replaces the list with newOrder as given, numbering from 0; nodes left out keep their old
   * links but are no longer reachable from either end, and an empty array empties the list. No
   * events fire.
   */
  public final void setRecentTo(RecentData[] newOrder) {
    int childCount = newOrder.length;
    RecentData listStart = null, listEnd = null;
    RecentData child1 = null, child2 = null, child3 = null;
    if (childCount > 0) {
      child3 = newOrder[0];
      listStart = child3;
      int idx = 0;
      for (int i = 1; i < childCount; i++) {
        //Each loop we can fix links for the previous
        child1 = child2;
        child2 = child3;
        child3 = newOrder[i];
        child2.systemForceLinks(child1, child3, idx, this.parentForRecent_);
        idx++;
      }
      //Final entry
      child3.systemForceLinks(child2, null, idx, this.parentForRecent_);
      listEnd = child3;
    }
    this.recentMultiStart_ = listStart;
    this.recentMultiEnd_ = listEnd;
  }

  /**
   * Creates a recent child with the defaults given here and appends it at once; NodeBuilder calls
   * this for each recent element it reads.
   */
  public final RecentData addRecent() {
    RecentData newChild = new RecentData(environment_, true, parentForRecent_, "");
    doAddRecentImpl(newChild);
    return newChild;
  }

  /**
   * Like addRecent but puts the child at the start.
   */
  public final RecentData insertFrontRecent() {
    RecentData newChild = new RecentData(environment_, true, parentForRecent_, "");
    doAddRecentImpl_1(newChild);
    return newChild;
  }

  /**
   * The old start is handed to newChild.postpend; the end changes only for a first child.
   * Listeners get the same added event as for an append, and a debug line is printed on each call.
   */
  private final void doAddRecentImpl_1(RecentData newChild) {
    if (recentMultiStart_ != null) {
      newChild.postpend(recentMultiStart_);
    }
    recentMultiStart_ = newChild;
    if (recentMultiEnd_ == null) {
      recentMultiEnd_ = newChild;
    }
    fireRecentAdded(newChild);
    Debug.println("ERROR NEED PROPER EVENT");
  }

  /**
   * Locked bulk removal that also notifies the environment; returns the number removed.
   */
  public final int removeAllRecent(boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      int didc = systemBaseRemoveAllRecent(deleteChildrenFirst);
      environment_.notifyOfChange();
      return didc;
    }
  }

  /**
   * Finds todie by identity, searching from the end, and deletes it with the parent flag set so
   * RecentParentImpl moves the ends and fires the removed event; false when it is not in this
   * list.
   */
  public final boolean removeRecent(RecentData todie, boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      RecentData prev = null;
      RecentData finding = this.recentMultiEnd_;
      while (finding != null) {
        // The predecessor is read before the removal call, which clears the removed node's links.
        prev = finding.getPrevious();
        if (finding == todie) {
          finding.systemRemoveConnection(true, deleteChildrenFirst);
          return true;
        }
        finding = prev;
      }
      return false;
    }
  }

  /**
   * Called from RecentParentImpl.nodeDeleted; listeners run from the last added to the first.
   */
  private final void fireRecentRemoved(RecentData child) {
    for (int i = this.recentListeners_.size() - 1; i >= 0; i--) {
      RecentInPrefsListener l = this.recentListeners_.get(i);
      l.recentRemoved(child);
    }
  }

  private final void fireRecentAddedAfter(RecentData child, RecentData newNode) {
    for (int i = this.recentListeners_.size() - 1; i >= 0; i--) {
      RecentInPrefsListener l = this.recentListeners_.get(i);
      l.recentAddedAfter(child, newNode);
    }
  }

  private final void fireRecentAddedBefore(RecentData child, RecentData newNode) {
    for (int i = this.recentListeners_.size() - 1; i >= 0; i--) {
      RecentInPrefsListener l = this.recentListeners_.get(i);
      l.recentAddedBefore(child, newNode);
    }
  }

  /**
   * Appends to the vector with no lock and no queueing.
   */
  public final void addRecentListener(RecentInPrefsListener l) {
    this.recentListeners_.addElement(l);
  }

  public final void removeRecentListener(RecentInPrefsListener l) {
    this.recentListeners_.removeElementByReference(l);
  }

  /**
   * Fired by both addRecent and insertFrontRecent.
   */
  private final void fireRecentAdded(RecentData child) {
    for (int i = this.recentListeners_.size() - 1; i >= 0; i--) {
      RecentInPrefsListener l = this.recentListeners_.get(i);
      l.recentAdded(child);
    }
  }

  /**
   * One event per bulk removal, in place of per-child removed events.
   */
  private final void fireRecentAllRemoved() {
    for (int i = this.recentListeners_.size() - 1; i >= 0; i--) {
      RecentInPrefsListener l = this.recentListeners_.get(i);
      l.allRecentRemoved();
    }
  }

  /**
   * Exact match from the end, so the child nearest the end wins among duplicate names; inactive
   * children are included, and each child's file name must be non-null since equals is called on
   * it.
   */
  public final RecentData getRecentByFileName(String indexValue) {
    RecentData finding = this.recentMultiEnd_;
    while (finding != null) {
      boolean result = false;
      result = finding.getFileNameValue().equals(indexValue);
      if (result) return finding;
      finding = finding.getPrevious();
    }
    return null;
  }

  /**
   * Substring search over every recent child, adding matches to result in end-to-start order
   * without clearing it; returns the number added by this call.
   */
  public final int searchRecentByFileName(String indexValue, SimpleVector<RecentData> result) {
    RecentData finding = this.recentMultiEnd_;
    int c = 0;
    while (finding != null) {
      boolean match = false;
      match = finding.getFileNameValue().indexOf(indexValue) >= 0;
      if (match) {
        result.addElement(finding);
        c++;
      }
      finding = finding.getPrevious();
    }
    return c;
  }

  /**
   * Tests the sceneDetailsObjectsSplit slot without creating it.
   */
  public final boolean isSceneDetailsObjectsSplitSet() {
    if (sceneDetailsObjectsSplitNode_ != null) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Removal through SceneDetailsObjectsSplitParentImpl.
   */
  public final void clearSceneDetailsObjectsSplit(boolean deleteChildrenFirst) {
    if (sceneDetailsObjectsSplitNode_ != null) {
      sceneDetailsObjectsSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
    }
  }

  /**
   * Split child with its own defaults and adapter.
   */
  public final SplitDetailsData getSceneDetailsObjectsSplit() {
    if (sceneDetailsObjectsSplitNode_ == null) {
      sceneDetailsObjectsSplitNode_ = new SplitDetailsData(environment_, true, parentForSceneDetailsObjectsSplit_, 266.0d, false, false);
    }
    return sceneDetailsObjectsSplitNode_;
  }

  /**
   * Same delivery scheme as the commit fire methods, but every change delivery keeps each listener
   * whose referent is still there, whatever the listener does, since change calls have no keep
   * option.
   */
  private final void fireLastSpriteCostumeFileFolderChanged(String value, Object source) {
    if (inEventCount_ > 0) {
      Debug.println(new Object[]{"Already in event when fire ", "lastSpriteCostumeFileFolder", " event called"});
    }
    else {
      checkQueuedListeners();
    }
    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doLastSpriteCostumeFileFolderChanged(value, this, source);
      inEventCount_--;
    }
  }

  /**
   * Fires only when JSONUtil.isStringsMatchNullOk reports a difference; the output value is
   * untouched until commit.
   */
  public final PrefsData setLastSpriteCostumeFileFolderValue(String value) {
    if (!JSONUtil.isStringsMatchNullOk(lastSpriteCostumeFileFolderValue_, value)) {
      lastSpriteCostumeFileFolderValue_ = value;
      fireLastSpriteCostumeFileFolderChanged(value, null);
    }
    return this;
  }

  /**
   * Used by rebuildParameters: sets the working and output copies together and fires nothing, so
   * the loaded value is already committed.
   */
  private final PrefsData fullyUpdateLastSpriteCostumeFileFolderValue(String value) {
    lastSpriteCostumeFileFolderValue_ = value;
    lastSpriteCostumeFileFolderOutputValue_ = value;
    return this;
  }

  /**
   * Returns the working value, which may be ahead of what constructWriter would write.
   */
  public final String getLastSpriteCostumeFileFolderValue() {
    return lastSpriteCostumeFileFolderValue_;
  }

  /**
   * Same as the plain setter except that listeners receive source.
   */
  public final PrefsData setLastSpriteCostumeFileFolderValueWithSource(String value, Object source) {
    if (!JSONUtil.isStringsMatchNullOk(lastSpriteCostumeFileFolderValue_, value)) {
      lastSpriteCostumeFileFolderValue_ = value;
      fireLastSpriteCostumeFileFolderChanged(value, source);
    }
    return this;
  }

  /**
   * Change delivery for lastBackgroundCostumeFileFolder, with the queue merge skipped while
   * another delivery is running.
   */
  private final void fireLastBackgroundCostumeFileFolderChanged(String value, Object source) {
    if (inEventCount_ > 0) {
      Debug.println(new Object[]{"Already in event when fire ", "lastBackgroundCostumeFileFolder", " event called"});
    }
    else {
      checkQueuedListeners();
    }
    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doLastBackgroundCostumeFileFolderChanged(value, this, source);
      inEventCount_--;
    }
  }

  /**
   * Compared with JSONUtil.isStringsMatchNullOk before assigning, so setting an equal value fires
   * nothing.
   */
  public final PrefsData setLastBackgroundCostumeFileFolderValue(String value) {
    if (!JSONUtil.isStringsMatchNullOk(lastBackgroundCostumeFileFolderValue_, value)) {
      lastBackgroundCostumeFileFolderValue_ = value;
      fireLastBackgroundCostumeFileFolderChanged(value, null);
    }
    return this;
  }

  /**
   * Working and output copies together, no event; called only from rebuildParameters.
   */
  private final PrefsData fullyUpdateLastBackgroundCostumeFileFolderValue(String value) {
    lastBackgroundCostumeFileFolderValue_ = value;
    lastBackgroundCostumeFileFolderOutputValue_ = value;
    return this;
  }

  public final String getLastBackgroundCostumeFileFolderValue() {
    return lastBackgroundCostumeFileFolderValue_;
  }

  /**
   * Listeners receive source; same comparison as the plain setter.
   */
  public final PrefsData setLastBackgroundCostumeFileFolderValueWithSource(String value, Object source) {
    if (!JSONUtil.isStringsMatchNullOk(lastBackgroundCostumeFileFolderValue_, value)) {
      lastBackgroundCostumeFileFolderValue_ = value;
      fireLastBackgroundCostumeFileFolderChanged(value, source);
    }
    return this;
  }

  /**
   * Change delivery for legacyScratchMediaFolder.
   */
  private final void fireLegacyScratchMediaFolderChanged(String value, Object source) {
    if (inEventCount_ > 0) {
      Debug.println(new Object[]{"Already in event when fire ", "legacyScratchMediaFolder", " event called"});
    }
    else {
      checkQueuedListeners();
    }
    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doLegacyScratchMediaFolderChanged(value, this, source);
      inEventCount_--;
    }
  }

  /**
   * Fires only on a difference reported by JSONUtil.isStringsMatchNullOk.
   */
  public final PrefsData setLegacyScratchMediaFolderValue(String value) {
    if (!JSONUtil.isStringsMatchNullOk(legacyScratchMediaFolderValue_, value)) {
      legacyScratchMediaFolderValue_ = value;
      fireLegacyScratchMediaFolderChanged(value, null);
    }
    return this;
  }

  /**
   * Working and output copies together, no event.
   */
  private final PrefsData fullyUpdateLegacyScratchMediaFolderValue(String value) {
    legacyScratchMediaFolderValue_ = value;
    legacyScratchMediaFolderOutputValue_ = value;
    return this;
  }

  public final String getLegacyScratchMediaFolderValue() {
    return legacyScratchMediaFolderValue_;
  }

  /**
   * Listeners receive source; same comparison as the plain setter.
   */
  public final PrefsData setLegacyScratchMediaFolderValueWithSource(String value, Object source) {
    if (!JSONUtil.isStringsMatchNullOk(legacyScratchMediaFolderValue_, value)) {
      legacyScratchMediaFolderValue_ = value;
      fireLegacyScratchMediaFolderChanged(value, source);
    }
    return this;
  }

  /**
   * Change delivery for s3ImportOrphans.
   */
  private final void fireS3ImportOrphansChanged(boolean value, Object source) {
    if (inEventCount_ > 0) {
      Debug.println(new Object[]{"Already in event when fire ", "s3ImportOrphans", " event called"});
    }
    else {
      checkQueuedListeners();
    }
    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doS3ImportOrphansChanged(value, this, source);
      inEventCount_--;
    }
  }

  /**
   * Assigns and fires even when the value is unchanged, unlike setS3ImportOrphansValueWithSource,
   * which compares first.
   */
  public final PrefsData setS3ImportOrphansValue(boolean value) {
    s3ImportOrphansValue_ = value;
    fireS3ImportOrphansChanged(value, null);
    return this;
  }

  /**
   * Working and output copies together, no event.
   */
  private final PrefsData fullyUpdateS3ImportOrphansValue(boolean value) {
    s3ImportOrphansValue_ = value;
    s3ImportOrphansOutputValue_ = value;
    return this;
  }

  public final boolean getS3ImportOrphansValue() {
    return s3ImportOrphansValue_;
  }

  /**
   * Fires only when the value differs, with source passed to listeners.
   */
  public final PrefsData setS3ImportOrphansValueWithSource(boolean value, Object source) {
    if (value != s3ImportOrphansValue_) {
      s3ImportOrphansValue_ = value;
      fireS3ImportOrphansChanged(value, source);
    }
    return this;
  }

  /**
   * Change delivery for s3IsTurboWarpValue.
   */
  private final void fireS3IsTurboWarpValueChanged(boolean value, Object source) {
    if (inEventCount_ > 0) {
      Debug.println(new Object[]{"Already in event when fire ", "s3IsTurboWarpValue", " event called"});
    }
    else {
      checkQueuedListeners();
    }
    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doS3IsTurboWarpValueChanged(value, this, source);
      inEventCount_--;
    }
  }

  /**
   * Fires on every call, equal value or not; the WithSource form compares first.
   */
  public final PrefsData setS3IsTurboWarpValueValue(boolean value) {
    s3IsTurboWarpValueValue_ = value;
    fireS3IsTurboWarpValueChanged(value, null);
    return this;
  }

  private final PrefsData fullyUpdateS3IsTurboWarpValueValue(boolean value) {
    s3IsTurboWarpValueValue_ = value;
    s3IsTurboWarpValueOutputValue_ = value;
    return this;
  }

  public final boolean getS3IsTurboWarpValueValue() {
    return s3IsTurboWarpValueValue_;
  }

  /**
   * Fires only on a difference.
   */
  public final PrefsData setS3IsTurboWarpValueValueWithSource(boolean value, Object source) {
    if (value != s3IsTurboWarpValueValue_) {
      s3IsTurboWarpValueValue_ = value;
      fireS3IsTurboWarpValueChanged(value, source);
    }
    return this;
  }

  /**
   * Change delivery for s3IsCompiledValue.
   */
  private final void fireS3IsCompiledValueChanged(boolean value, Object source) {
    if (inEventCount_ > 0) {
      Debug.println(new Object[]{"Already in event when fire ", "s3IsCompiledValue", " event called"});
    }
    else {
      checkQueuedListeners();
    }
    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doS3IsCompiledValueChanged(value, this, source);
      inEventCount_--;
    }
  }

  /**
   * Fires on every call, equal value or not.
   */
  public final PrefsData setS3IsCompiledValueValue(boolean value) {
    s3IsCompiledValueValue_ = value;
    fireS3IsCompiledValueChanged(value, null);
    return this;
  }

  private final PrefsData fullyUpdateS3IsCompiledValueValue(boolean value) {
    s3IsCompiledValueValue_ = value;
    s3IsCompiledValueOutputValue_ = value;
    return this;
  }

  public final boolean getS3IsCompiledValueValue() {
    return s3IsCompiledValueValue_;
  }

  /**
   * Fires only on a difference, passing source.
   */
  public final PrefsData setS3IsCompiledValueValueWithSource(boolean value, Object source) {
    if (value != s3IsCompiledValueValue_) {
      s3IsCompiledValueValue_ = value;
      fireS3IsCompiledValueChanged(value, source);
    }
    return this;
  }

  /**
   * Change delivery for autoGenerateByDefault.
   */
  private final void fireAutoGenerateByDefaultChanged(boolean value, Object source) {
    if (inEventCount_ > 0) {
      Debug.println(new Object[]{"Already in event when fire ", "autoGenerateByDefault", " event called"});
    }
    else {
      checkQueuedListeners();
    }
    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doAutoGenerateByDefaultChanged(value, this, source);
      inEventCount_--;
    }
  }

	/**
	 * Fires on every call; a listener that sets the same value again from inside the event gets a
	 * nested fire, which logs and skips the queue merge.
	 */
	public final PrefsData setAutoGenerateByDefaultValue(boolean updateValue) {
		autoGenerateByDefaultValue_ = updateValue;
		this.fireAutoGenerateByDefaultChanged(updateValue, null);
		return this;
	}

	/**
	 * Working and output copies together, no event.
	 */
	private final PrefsData fullyUpdateAutoGenerateByDefaultValue(boolean updateValue) {
		autoGenerateByDefaultValue_ = updateValue;
		autoGenerateByDefaultOutputValue_ = updateValue;
		return this;
	}

	public final boolean getAutoGenerateByDefaultValue() {
		return this.autoGenerateByDefaultValue_;
	}

	/**
	 * Fires only on a difference.
	 */
	public final PrefsData setAutoGenerateByDefaultValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.autoGenerateByDefaultValue_) {
			autoGenerateByDefaultValue_ = updateValue;
			this.fireAutoGenerateByDefaultChanged(updateValue, source);
		}
		return this;
	}

	// Listeners may unregister while being notified, so the list is replaced by the returned one
	private final void fireAutoFlagByDefaultChanged(boolean eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "autoFlagByDefault"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doAutoFlagByDefaultChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Fires on every call, equal value or not.
	 */
	public final PrefsData setAutoFlagByDefaultValue(boolean updateValue) {
		autoFlagByDefaultValue_ = updateValue;
		this.fireAutoFlagByDefaultChanged(updateValue, null);
		return this;
	}

	/**
	 * Working and output copies together, no event.
	 */
	private final PrefsData fullyUpdateAutoFlagByDefaultValue(boolean updateValue) {
		autoFlagByDefaultValue_ = updateValue;
		autoFlagByDefaultOutputValue_ = updateValue;
		return this;
	}

	public final boolean getAutoFlagByDefaultValue() {
		return this.autoFlagByDefaultValue_;
	}

	/**
	 * Fires only on a difference.
	 */
	public final PrefsData setAutoFlagByDefaultValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.autoFlagByDefaultValue_) {
			autoFlagByDefaultValue_ = updateValue;
			this.fireAutoFlagByDefaultChanged(updateValue, source);
		}
		return this;
	}

	/**
	 * Change delivery for darkMode.
	 */
	private final void fireDarkModeChanged(boolean eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "darkMode"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doDarkModeChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Fires on every call, equal value or not.
	 */
	public final PrefsData setDarkModeValue(boolean updateValue) {
		darkModeValue_ = updateValue;
		this.fireDarkModeChanged(updateValue, null);
		return this;
	}

	/**
	 * Working and output copies together, no event.
	 */
	private final PrefsData fullyUpdateDarkModeValue(boolean updateValue) {
		darkModeValue_ = updateValue;
		darkModeOutputValue_ = updateValue;
		return this;
	}

	public final boolean getDarkModeValue() {
		return this.darkModeValue_;
	}

	/**
	 * Fires only on a difference, passing source.
	 */
	public final PrefsData setDarkModeValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.darkModeValue_) {
			darkModeValue_ = updateValue;
			this.fireDarkModeChanged(updateValue, source);
		}
		return this;
	}

	/**
	 * Change delivery for maxBaseFrameRuntimeInMillis.
	 */
	private final void fireMaxBaseFrameRuntimeInMillisChanged(int eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "maxBaseFrameRuntimeInMillis"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doMaxBaseFrameRuntimeInMillisChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Int settings compare before firing, so setting the current value is silent.
	 */
	public final PrefsData setMaxBaseFrameRuntimeInMillisValue(int updateValue) {
		if (updateValue != this.maxBaseFrameRuntimeInMillisValue_) {
			maxBaseFrameRuntimeInMillisValue_ = updateValue;
			this.fireMaxBaseFrameRuntimeInMillisChanged(updateValue, null);
		}
		return this;
	}

	/**
	 * Working and output copies together, no event.
	 */
	private final PrefsData fullyUpdateMaxBaseFrameRuntimeInMillisValue(int updateValue) {
		maxBaseFrameRuntimeInMillisValue_ = updateValue;
		maxBaseFrameRuntimeInMillisOutputValue_ = updateValue;
		return this;
	}

	public final int getMaxBaseFrameRuntimeInMillisValue() {
		return this.maxBaseFrameRuntimeInMillisValue_;
	}

	// Clamps to minInclusive first, then to maxInclusive
	public final PrefsData setMaxBaseFrameRuntimeInMillisBounded(int updateValue, int minInclusive, int maxInclusive) {
		// Example: 250 with bounds 1 and 100 becomes 100 and is stored through
		// setMaxBaseFrameRuntimeInMillisValue, which fires only if the working value was not
		// already 100; if minInclusive exceeds maxInclusive the result is maxInclusive.
		int newValue = updateValue;
		if (newValue < minInclusive) {
			newValue = minInclusive;
		}
		if (newValue > maxInclusive) {
			newValue = maxInclusive;
		}

		return setMaxBaseFrameRuntimeInMillisValue(newValue);
	}
	/**
	 * Clamps on read without changing the field. Example: a working value of 0 with bounds 1 and
	 * 100 returns 1 and leaves 0 stored.
	 */
	public final int getMaxBaseFrameRuntimeInMillisBounded(int minInclusive, int maxInclusive) {
		if (this.maxBaseFrameRuntimeInMillisValue_ < minInclusive) {
			return minInclusive;
		} else if (this.maxBaseFrameRuntimeInMillisValue_ > maxInclusive) {
			return maxInclusive;
		} else {
			return this.maxBaseFrameRuntimeInMillisValue_;
		}
	}

	/**
	 * Fires only on a difference, passing source.
	 */
	public final PrefsData setMaxBaseFrameRuntimeInMillisValueWithSource(int updateValue, Object source) {
		if (updateValue != this.maxBaseFrameRuntimeInMillisValue_) {
			maxBaseFrameRuntimeInMillisValue_ = updateValue;
			this.fireMaxBaseFrameRuntimeInMillisChanged(updateValue, source);
		}
		return this;
	}

	/**
	 * Change delivery for maxTurboBlockCycles.
	 */
	private final void fireMaxTurboBlockCyclesChanged(int eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "maxTurboBlockCycles"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doMaxTurboBlockCyclesChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Compares first, so an equal value fires nothing.
	 */
	public final PrefsData setMaxTurboBlockCyclesValue(int updateValue) {
		if (updateValue != this.maxTurboBlockCyclesValue_) {
			maxTurboBlockCyclesValue_ = updateValue;
			this.fireMaxTurboBlockCyclesChanged(updateValue, null);
		}
		return this;
	}

	/**
	 * Working and output copies together, no event.
	 */
	private final PrefsData fullyUpdateMaxTurboBlockCyclesValue(int updateValue) {
		maxTurboBlockCyclesValue_ = updateValue;
		maxTurboBlockCyclesOutputValue_ = updateValue;
		return this;
	}

	public final int getMaxTurboBlockCyclesValue() {
		return this.maxTurboBlockCyclesValue_;
	}

	// Clamps to minInclusive first, then to maxInclusive
	public final PrefsData setMaxTurboBlockCyclesBounded(int updateValue, int minInclusive, int maxInclusive) {
		// Example: -5 with bounds 0 and 50000 stores 0, firing only if the working value was not
		// already 0.
		int newValue = updateValue;
		if (newValue < minInclusive) {
			newValue = minInclusive;
		}
		if (newValue > maxInclusive) {
			newValue = maxInclusive;
		}

		return setMaxTurboBlockCyclesValue(newValue);
	}
	/**
	 * Clamps on read only; the stored value is left as it is.
	 */
	public final int getMaxTurboBlockCyclesBounded(int minInclusive, int maxInclusive) {
		if (this.maxTurboBlockCyclesValue_ < minInclusive) {
			return minInclusive;
		} else if (this.maxTurboBlockCyclesValue_ > maxInclusive) {
			return maxInclusive;
		} else {
			return this.maxTurboBlockCyclesValue_;
		}
	}

	/**
	 * Fires only on a difference, passing source.
	 */
	public final PrefsData setMaxTurboBlockCyclesValueWithSource(int updateValue, Object source) {
		if (updateValue != this.maxTurboBlockCyclesValue_) {
			maxTurboBlockCyclesValue_ = updateValue;
			this.fireMaxTurboBlockCyclesChanged(updateValue, source);
		}
		return this;
	}

	/**
	 * Change delivery for maxLinesConsoleOutput.
	 */
	private final void fireMaxLinesConsoleOutputChanged(int eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "maxLinesConsoleOutput"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doMaxLinesConsoleOutputChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Compares first, so an equal value fires nothing.
	 */
	public final PrefsData setMaxLinesConsoleOutputValue(int updateValue) {
		if (updateValue != this.maxLinesConsoleOutputValue_) {
			maxLinesConsoleOutputValue_ = updateValue;
			this.fireMaxLinesConsoleOutputChanged(updateValue, null);
		}
		return this;
	}

	/**
	 * Working and output copies together, no event.
	 */
	private final PrefsData fullyUpdateMaxLinesConsoleOutputValue(int updateValue) {
		maxLinesConsoleOutputValue_ = updateValue;
		maxLinesConsoleOutputOutputValue_ = updateValue;
		return this;
	}

	public final int getMaxLinesConsoleOutputValue() {
		return this.maxLinesConsoleOutputValue_;
	}

	// Clamps to minInclusive first, then to maxInclusive
	public final PrefsData setMaxLinesConsoleOutputBounded(int updateValue, int minInclusive, int maxInclusive) {
		// Example: 5000 with bounds 10 and 1000 stores 1000 through the comparing setter.
		int newValue = updateValue;
		if (newValue < minInclusive) {
			newValue = minInclusive;
		}
		if (newValue > maxInclusive) {
			newValue = maxInclusive;
		}

		return setMaxLinesConsoleOutputValue(newValue);
	}
	/**
	 * Example: a stored 5 with bounds 10 and 1000 returns 10 and keeps 5 stored.
	 */
	public final int getMaxLinesConsoleOutputBounded(int minInclusive, int maxInclusive) {
		if (this.maxLinesConsoleOutputValue_ < minInclusive) {
			return minInclusive;
		} else if (this.maxLinesConsoleOutputValue_ > maxInclusive) {
			return maxInclusive;
		} else {
			return this.maxLinesConsoleOutputValue_;
		}
	}

	/**
	 * Fires only on a difference, passing source.
	 */
	public final PrefsData setMaxLinesConsoleOutputValueWithSource(int updateValue, Object source) {
		if (updateValue != this.maxLinesConsoleOutputValue_) {
			maxLinesConsoleOutputValue_ = updateValue;
			this.fireMaxLinesConsoleOutputChanged(updateValue, source);
		}
		return this;
	}

	/**
	 * Change delivery for defaultCreateJITAccessSVG.
	 */
	private final void fireDefaultCreateJITAccessSVGChanged(boolean eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "defaultCreateJITAccessSVG"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doDefaultCreateJITAccessSVGChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Fires on every call, equal value or not.
	 */
	public final PrefsData setDefaultCreateJITAccessSVGValue(boolean updateValue) {
		defaultCreateJITAccessSVGValue_ = updateValue;
		this.fireDefaultCreateJITAccessSVGChanged(updateValue, null);
		return this;
	}

	/**
	 * Working and output copies together, no event.
	 */
	private final PrefsData fullyUpdateDefaultCreateJITAccessSVGValue(boolean updateValue) {
		defaultCreateJITAccessSVGValue_ = updateValue;
		defaultCreateJITAccessSVGOutputValue_ = updateValue;
		return this;
	}

	public final boolean getDefaultCreateJITAccessSVGValue() {
		return this.defaultCreateJITAccessSVGValue_;
	}

	/**
	 * Fires only on a difference.
	 */
	public final PrefsData setDefaultCreateJITAccessSVGValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.defaultCreateJITAccessSVGValue_) {
			defaultCreateJITAccessSVGValue_ = updateValue;
			this.fireDefaultCreateJITAccessSVGChanged(updateValue, source);
		}
		return this;
	}

	/**
	 * Change delivery for defaultC64ExternalRunCommand.
	 */
	private final void fireDefaultC64ExternalRunCommandChanged(String eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "defaultC64ExternalRunCommand"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doDefaultC64ExternalRunCommandChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Compared with JSONUtil.isStringsMatchNullOk, so an equal value fires nothing.
	 */
	public final PrefsData setDefaultC64ExternalRunCommandValue(String updateValue) {
		if (!JSONUtil.isStringsMatchNullOk(defaultC64ExternalRunCommandValue_, updateValue)) {
			defaultC64ExternalRunCommandValue_ = updateValue;
			this.fireDefaultC64ExternalRunCommandChanged(updateValue, null);
		}
		return this;
	}

	/**
	 * Working and output copies together, no event.
	 */
	private final PrefsData fullyUpdateDefaultC64ExternalRunCommandValue(String updateValue) {
		defaultC64ExternalRunCommandValue_ = updateValue;
		defaultC64ExternalRunCommandOutputValue_ = updateValue;
		return this;
	}

	public final String getDefaultC64ExternalRunCommandValue() {
		return this.defaultC64ExternalRunCommandValue_;
	}

	/**
	 * Same comparison as the plain setter, passing source.
	 */
	public final PrefsData setDefaultC64ExternalRunCommandValueWithSource(String updateValue, Object source) {
		if (!JSONUtil.isStringsMatchNullOk(defaultC64ExternalRunCommandValue_, updateValue)) {
			defaultC64ExternalRunCommandValue_ = updateValue;
			this.fireDefaultC64ExternalRunCommandChanged(updateValue, source);
		}
		return this;
	}

	/**
	 * Change delivery for defaultC64BasicRun.
	 */
	private final void fireDefaultC64BasicRunChanged(boolean eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "defaultC64BasicRun"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doDefaultC64BasicRunChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Fires on every call, equal value or not.
	 */
	public final PrefsData setDefaultC64BasicRunValue(boolean updateValue) {
		defaultC64BasicRunValue_ = updateValue;
		this.fireDefaultC64BasicRunChanged(updateValue, null);
		return this;
	}

	private final PrefsData fullyUpdateDefaultC64BasicRunValue(boolean updateValue) {
		defaultC64BasicRunValue_ = updateValue;
		defaultC64BasicRunOutputValue_ = updateValue;
		return this;
	}

	public final boolean getDefaultC64BasicRunValue() {
		return this.defaultC64BasicRunValue_;
	}

	public final PrefsData setDefaultC64BasicRunValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.defaultC64BasicRunValue_) {
			defaultC64BasicRunValue_ = updateValue;
			this.fireDefaultC64BasicRunChanged(updateValue, source);
		}
		return this;
	}

	/**
	 * Change delivery for defaultC64TargetAddress.
	 */
	private final void fireDefaultC64TargetAddressChanged(int eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "defaultC64TargetAddress"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doDefaultC64TargetAddressChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Compares first, so an equal value fires nothing.
	 */
	public final PrefsData setDefaultC64TargetAddressValue(int updateValue) {
		if (updateValue != this.defaultC64TargetAddressValue_) {
			defaultC64TargetAddressValue_ = updateValue;
			this.fireDefaultC64TargetAddressChanged(updateValue, null);
		}
		return this;
	}

	/**
	 * Working and output copies together, no event.
	 */
	private final PrefsData fullyUpdateDefaultC64TargetAddressValue(int updateValue) {
		defaultC64TargetAddressValue_ = updateValue;
		defaultC64TargetAddressOutputValue_ = updateValue;
		return this;
	}

	public final int getDefaultC64TargetAddressValue() {
		return this.defaultC64TargetAddressValue_;
	}

	// Clamps to minInclusive first, then to maxInclusive
	public final PrefsData setDefaultC64TargetAddressBounded(int updateValue, int minInclusive, int maxInclusive) {
		// Example: 5 with bounds 10 and 20 stores 10; 25 with the same bounds stores 20.
		int newValue = updateValue;
		if (newValue < minInclusive) {
			newValue = minInclusive;
		}
		if (newValue > maxInclusive) {
			newValue = maxInclusive;
		}

		return setDefaultC64TargetAddressValue(newValue);
	}
	/**
	 * Clamps on read only, leaving the field as it is.
	 */
	public final int getDefaultC64TargetAddressBounded(int minInclusive, int maxInclusive) {
		if (this.defaultC64TargetAddressValue_ < minInclusive) {
			return minInclusive;
		} else if (this.defaultC64TargetAddressValue_ > maxInclusive) {
			return maxInclusive;
		} else {
			return this.defaultC64TargetAddressValue_;
		}
	}

	/**
	 * Fires only on a difference, passing source.
	 */
	public final PrefsData setDefaultC64TargetAddressValueWithSource(int updateValue, Object source) {
		if (updateValue != this.defaultC64TargetAddressValue_) {
			defaultC64TargetAddressValue_ = updateValue;
			this.fireDefaultC64TargetAddressChanged(updateValue, source);
		}
		return this;
	}

	/**
	 * Change delivery for defaultC64RunExternal.
	 */
	private final void fireDefaultC64RunExternalChanged(boolean eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "defaultC64RunExternal"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doDefaultC64RunExternalChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Fires on every call, equal value or not.
	 */
	public final PrefsData setDefaultC64RunExternalValue(boolean updateValue) {
		defaultC64RunExternalValue_ = updateValue;
		this.fireDefaultC64RunExternalChanged(updateValue, null);
		return this;
	}

	private final PrefsData fullyUpdateDefaultC64RunExternalValue(boolean updateValue) {
		defaultC64RunExternalValue_ = updateValue;
		defaultC64RunExternalOutputValue_ = updateValue;
		return this;
	}

	public final boolean getDefaultC64RunExternalValue() {
		return this.defaultC64RunExternalValue_;
	}

	/**
	 * Fires only on a difference.
	 */
	public final PrefsData setDefaultC64RunExternalValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.defaultC64RunExternalValue_) {
			defaultC64RunExternalValue_ = updateValue;
			this.fireDefaultC64RunExternalChanged(updateValue, source);
		}
		return this;
	}

	/**
	 * Change delivery for useLatestIREngine.
	 */
	private final void fireUseLatestIREngineChanged(boolean eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "useLatestIREngine"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doUseLatestIREngineChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Fires on every call, equal value or not.
	 */
	public final PrefsData setUseLatestIREngineValue(boolean updateValue) {
		useLatestIREngineValue_ = updateValue;
		this.fireUseLatestIREngineChanged(updateValue, null);
		return this;
	}

	private final PrefsData fullyUpdateUseLatestIREngineValue(boolean updateValue) {
		useLatestIREngineValue_ = updateValue;
		useLatestIREngineOutputValue_ = updateValue;
		return this;
	}

	public final boolean getUseLatestIREngineValue() {
		return this.useLatestIREngineValue_;
	}

	/**
	 * Fires only on a difference.
	 */
	public final PrefsData setUseLatestIREngineValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.useLatestIREngineValue_) {
			useLatestIREngineValue_ = updateValue;
			this.fireUseLatestIREngineChanged(updateValue, source);
		}
		return this;
	}

	/**
	 * Change delivery for showTermsConditions.
	 */
	private final void fireShowTermsConditionsChanged(boolean eventValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "showTermsConditions"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doShowTermsConditionsChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Fires on every call, equal value or not.
	 */
	public final PrefsData setShowTermsConditionsValue(boolean updateValue) {
		showTermsConditionsValue_ = updateValue;
		this.fireShowTermsConditionsChanged(updateValue, null);
		return this;
	}

	private final PrefsData fullyUpdateShowTermsConditionsValue(boolean updateValue) {
		showTermsConditionsValue_ = updateValue;
		showTermsConditionsOutputValue_ = updateValue;
		return this;
	}

	public final boolean getShowTermsConditionsValue() {
		return this.showTermsConditionsValue_;
	}

	/**
	 * Fires only on a difference, passing source.
	 */
	public final PrefsData setShowTermsConditionsValueWithSource(boolean updateValue, Object source) {
		if (updateValue != this.showTermsConditionsValue_) {
			showTermsConditionsValue_ = updateValue;
			this.fireShowTermsConditionsChanged(updateValue, source);
		}
		return this;
	}

	//
	//-------------------------------------------------------------------------
	//
	//
	//
	private final void fireDefaultNewBackdropPixelDensityChanged(int eventValue, Object source) {
		// Change delivery for defaultNewBackdropPixelDensity, whose setters follow ListenerList
		// below.
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire ", "defaultNewBackdropPixelDensity"," event called");
		} else {
			this.checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doDefaultNewBackdropPixelDensityChanged(eventValue, this, source);
			inEventCount_ -= 1;
		}
	}
  
  /**
   * Singly linked listener chain with the newest registration at the head. Each do method recurses
   * into previous_ before calling its own listener, so listeners run from oldest to newest, and
   * each returns the head of what remains, letting entries unlink themselves on the way back.
   */
  private static final class ListenerList {
   
    /**
     * Holds the listener as isWeakReference chose; an entry whose get() returns null is treated as
     * gone.
     */
    private final ReferenceTool<PrefsListener> listener_;
    private ListenerList previous_;
    
    public ListenerList(final PrefsListener listener, final boolean isWeakReference, final ListenerList previous) {
      listener_ = new ReferenceTool<>(listener, isWeakReference);
      previous_ = previous;
    }
    
    /**
     * Appends list after this chain's oldest entry; recursion depth is the length of this chain.
     */
    private final void attach(final ListenerList list) {
      if (previous_ == null) previous_ = list; else previous_.attach(list);
    }
    
    /**
     * Returns this chain without the newest entry holding toRemove, pruning entries with no
     * referent met on the way. Once a match is found, older entries are kept as they are, so a
     * listener registered twice loses one entry per call. Example: chain C, B, A with toRemove B
     * gives C, A.
     */
    private final ListenerList getWithRemoved(final PrefsListener toRemove) {
     final PrefsListener l = listener_.get();
     if (l == null) return (previous_ == null) ? null : previous_.getWithRemoved(toRemove);
     // Returning previous_ skips this entry; the older part of the chain is not searched further.
     if (l == toRemove) return previous_;
     if (previous_ != null) previous_ = previous_.getWithRemoved(toRemove);
     return this;
    }
    /**
     * Commit delivery with pruning: an entry with no referent is unlinked without a call, and a
     * listener whose returned option says not to keep it is unlinked after being called; a null
     * option keeps it.
     */
    private final ListenerList doCommit(final PrefsData parent, final Object sourceMaybeNull) {
      // Older entries are handled first, which sets the oldest-first calling order.
      if (previous_ != null) previous_ = previous_.doCommit(parent, sourceMaybeNull);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      // The listener runs before this entry decides whether to keep itself.
      final ListenerOption option = l.prefsCommitPerformed(parent, sourceMaybeNull);
      if (option != null && !option.isShouldKeep()) {
        return previous_;
      } else {
        return this;
      }
    }
    /**
     * Same keep-or-drop rule as doCommit, for the lost-reference event.
     */
    private final ListenerList doSingleRefLost(final PrefsData parent, final Object ref) {
      if (previous_ != null) previous_ = previous_.doSingleRefLost(parent, ref);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      final ListenerOption option = l.prefsSingleRefLost(parent, ref);
      if (option != null && !option.isShouldKeep()) {
        return previous_;
      } else {
        return this;
      }
    }
    /**
     * Calls each listener whose referent remains, oldest first, without pruning or reading any
     * option, since fireNodeDeleted discards the whole chain afterwards.
     */
    private final void doNodeDeleted(final PrefsData parent, final Object source) {
      if (previous_ != null) previous_.doNodeDeleted(parent, source);
      final PrefsListener l = listener_.get();
      if (l != null) l.prefsDeleted(parent, source);
    }
    /**
     * Change deliveries read no option: an entry is dropped only when its referent is gone. The
     * node is passed before the value in the listener call.
     */
    private final ListenerList doLastSpriteCostumeFileFolderChanged(final String value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doLastSpriteCostumeFileFolderChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.lastSpriteCostumeFileFolderChanged(parent, value, source);
      return this;
    }
    /**
     * Same change delivery, for lastBackgroundCostumeFileFolder.
     */
    private final ListenerList doLastBackgroundCostumeFileFolderChanged(final String value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doLastBackgroundCostumeFileFolderChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.lastBackgroundCostumeFileFolderChanged(parent, value, source);
      return this;
    }
    /**
     * Same change delivery, for legacyScratchMediaFolder.
     */
    private final ListenerList doLegacyScratchMediaFolderChanged(final String value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doLegacyScratchMediaFolderChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.legacyScratchMediaFolderChanged(parent, value, source);
      return this;
    }
    private final ListenerList doS3ImportOrphansChanged(final boolean value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doS3ImportOrphansChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.s3ImportOrphansChanged(parent, value, source);
      return this;
    }
    private final ListenerList doS3IsTurboWarpValueChanged(final boolean value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doS3IsTurboWarpValueChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.s3IsTurboWarpValueChanged(parent, value, source);
      return this;
    }
    private final ListenerList doS3IsCompiledValueChanged(final boolean value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doS3IsCompiledValueChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.s3IsCompiledValueChanged(parent, value, source);
      return this;
    }
    private final ListenerList doAutoGenerateByDefaultChanged(final boolean value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doAutoGenerateByDefaultChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.autoGenerateByDefaultChanged(parent, value, source);
      return this;
    }
    private final ListenerList doAutoFlagByDefaultChanged(final boolean value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doAutoFlagByDefaultChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.autoFlagByDefaultChanged(parent, value, source);
      return this;
    }
    private final ListenerList doDarkModeChanged(final boolean value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doDarkModeChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.darkModeChanged(parent, value, source);
      return this;
    }
    /**
     * Int settings go through the same delivery; the value is passed as received, with no
     * clamping.
     */
    private final ListenerList doMaxBaseFrameRuntimeInMillisChanged(final int value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doMaxBaseFrameRuntimeInMillisChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.maxBaseFrameRuntimeInMillisChanged(parent, value, source);
      return this;
    }
    private final ListenerList doMaxTurboBlockCyclesChanged(final int value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doMaxTurboBlockCyclesChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.maxTurboBlockCyclesChanged(parent, value, source);
      return this;
    }
    private final ListenerList doMaxLinesConsoleOutputChanged(final int value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doMaxLinesConsoleOutputChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.maxLinesConsoleOutputChanged(parent, value, source);
      return this;
    }
    private final ListenerList doDefaultCreateJITAccessSVGChanged(final boolean value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doDefaultCreateJITAccessSVGChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.defaultCreateJITAccessSVGChanged(parent, value, source);
      return this;
    }
    /**
     * String change delivery; the value reaches listeners as passed to the setter.
     */
    private final ListenerList doDefaultC64ExternalRunCommandChanged(final String value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doDefaultC64ExternalRunCommandChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.defaultC64ExternalRunCommandChanged(parent, value, source);
      return this;
    }
    private final ListenerList doDefaultC64BasicRunChanged(final boolean value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doDefaultC64BasicRunChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.defaultC64BasicRunChanged(parent, value, source);
      return this;
    }
    private final ListenerList doDefaultC64TargetAddressChanged(final int value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doDefaultC64TargetAddressChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.defaultC64TargetAddressChanged(parent, value, source);
      return this;
    }
    private final ListenerList doDefaultC64RunExternalChanged(final boolean value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doDefaultC64RunExternalChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.defaultC64RunExternalChanged(parent, value, source);
      return this;
    }
    private final ListenerList doUseLatestIREngineChanged(final boolean value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doUseLatestIREngineChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.useLatestIREngineChanged(parent, value, source);
      return this;
    }
    private final ListenerList doShowTermsConditionsChanged(final boolean value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doShowTermsConditionsChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.showTermsConditionsChanged(parent, value, source);
      return this;
    }
    /**
     * Same change delivery, for defaultNewBackdropPixelDensity.
     */
    private final ListenerList doDefaultNewBackdropPixelDensityChanged(final int value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doDefaultNewBackdropPixelDensityChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.defaultNewBackdropPixelDensityChanged(parent, value, source);
      return this;
    }
    /**
     * Same change delivery, for defaultNewCostumePixelDensity, the last setting in the chain's set
     * of events.
     */
    private final ListenerList doDefaultNewCostumePixelDensityChanged(final int value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doDefaultNewCostumePixelDensityChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.defaultNewCostumePixelDensityChanged(parent, value, source);
      return this;
    }
  }
  
  /**
   * Compares first, so an equal value fires nothing.
   */
  public final PrefsData setDefaultNewBackdropPixelDensityValue(final int value) {
    if (value != defaultNewBackdropPixelDensityValue_) {
      defaultNewBackdropPixelDensityValue_ = value;
      fireDefaultNewBackdropPixelDensityChanged(value, null);
    }
    return this;
  }
  /**
   * Working and output copies together, no event.
   */
  private final PrefsData fullyUpdateDefaultNewBackdropPixelDensityValue(final int value) {
    defaultNewBackdropPixelDensityValue_ = value;
    defaultNewBackdropPixelDensityOutputValue_ = value;
    return this;
  }
  public final int getDefaultNewBackdropPixelDensityValue() { return defaultNewBackdropPixelDensityValue_; }
  /**
   * Example: 0 with bounds 1 and 4 stores 1; the clamped value then goes through the comparing
   * setter.
   */
  public final PrefsData setDefaultNewBackdropPixelDensityBounded(int value, final int lowerBound, final int upperBoundInclusive) {
    if (value < lowerBound) value = lowerBound;
    if (value > upperBoundInclusive) value = upperBoundInclusive;
    return setDefaultNewBackdropPixelDensityValue(value);
  }
  /**
   * Clamps on read only. Example: a stored 9 with bounds 1 and 4 returns 4.
   */
  public final int getDefaultNewBackdropPixelDensityBounded(final int lowerBound, final int upperBoundInclusive) {
    if (defaultNewBackdropPixelDensityValue_ < lowerBound) return lowerBound;
    if (defaultNewBackdropPixelDensityValue_ > upperBoundInclusive) return upperBoundInclusive;
    return defaultNewBackdropPixelDensityValue_;
  }
  /**
   * Fires only on a difference, passing source.
   */
  public final PrefsData setDefaultNewBackdropPixelDensityValueWithSource(final int value, final Object source) {
    if (value != defaultNewBackdropPixelDensityValue_) {
      defaultNewBackdropPixelDensityValue_ = value;
      fireDefaultNewBackdropPixelDensityChanged(value, source);
    }
    return this;
  }
  
  /**
   * Change delivery for defaultNewCostumePixelDensity.
   */
  private final void fireDefaultNewCostumePixelDensityChanged(final int newValue, final Object source) {
    if (inEventCount_ > 0) {
      Debug.println(new Object[]{"Already in event when fire ", "defaultNewCostumePixelDensity", " event called"});
    } else {
      checkQueuedListeners();
    }
    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doDefaultNewCostumePixelDensityChanged(newValue, this, source);
      inEventCount_--;
    }
  }
  
  /**
   * Compares first, so an equal value fires nothing.
   */
  public final PrefsData setDefaultNewCostumePixelDensityValue(final int value) {
    if (value != defaultNewCostumePixelDensityValue_) {
      defaultNewCostumePixelDensityValue_ = value;
      fireDefaultNewCostumePixelDensityChanged(value, null);
    }
    return this;
  }
  /**
   * Working and output copies together, no event.
   */
  private final PrefsData fullyUpdateDefaultNewCostumePixelDensityValue(final int value) {
    defaultNewCostumePixelDensityValue_ = value;
    defaultNewCostumePixelDensityOutputValue_ = value;
    return this;
  }
  public final int getDefaultNewCostumePixelDensityValue() { return defaultNewCostumePixelDensityValue_; }
  /**
   * Example: 8 with bounds 1 and 4 stores 4 through the comparing setter.
   */
  public final PrefsData setDefaultNewCostumePixelDensityBounded(int value, final int lowerBound, final int upperBoundInclusive) {
    if (value < lowerBound) value = lowerBound;
    if (value > upperBoundInclusive) value = upperBoundInclusive;
    return setDefaultNewCostumePixelDensityValue(value);
  }
  /**
   * Clamps on read only, leaving the field as it is.
   */
  public final int getDefaultNewCostumePixelDensityBounded(final int lowerBound, final int upperBoundInclusive) {
    if (defaultNewCostumePixelDensityValue_ < lowerBound) return lowerBound;
    if (defaultNewCostumePixelDensityValue_ > upperBoundInclusive) return upperBoundInclusive;
    return defaultNewCostumePixelDensityValue_;
  }
  /**
   * Fires only on a difference, passing source.
   */
  public final PrefsData setDefaultNewCostumePixelDensityValueWithSource(final int value, final Object source) {
    if (value != defaultNewCostumePixelDensityValue_) {
      defaultNewCostumePixelDensityValue_ = value;
      fireDefaultNewCostumePixelDensityChanged(value, source);
    }
    return this;
  }
  
  /**
   * Reader side of constructWriter: for a child element named like one of the tags written there,
   * it loads the element's parameters into the matching child and returns a builder for that
   * child's own children. Single-child tags reuse their slot, creating it with defaults if needed,
   * so a repeated tag overwrites the same child; list tags append a new child each time, keeping
   * file order. An unrecognised name returns null.
   */
  public static final class NodeBuilder implements ShellReaderNode {
    private final PrefsData target_;
    public NodeBuilder(final PrefsData target) {
      target_ = target;
    }
    @Override
    public final ShellReaderNode newChild(final String name, final ShellParameterSource parameters) {
      
      // The getter is called twice, but the second call returns the child the first one stored in
      // the slot.
      if (name.equals("nodeTreeToNodeInspectorSplit")) {
        target_.getNodeTreeToNodeInspectorSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getNodeTreeToNodeInspectorSplit());
      }
      if (name.equals("externalRunnerDisplayToConsoleSplit")) {
        target_.getExternalRunnerDisplayToConsoleSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getExternalRunnerDisplayToConsoleSplit());
      }
      // Each occurrence appends, so reading into a node whose list already has children adds to it
      // rather than replacing it.
      if (name.equals("recentSpriteSheets")) {
        final RecentSpriteSheetData newData = target_.addRecentSpriteSheets();
        newData.rebuildParameters(parameters);
        return new RecentSpriteSheetData.NodeBuilder(newData);
      }
      if (name.equals("textInfoDimensions")) {
        target_.getTextInfoDimensions().rebuildParameters(parameters);
        return new DimensionsData.NodeBuilder(target_.getTextInfoDimensions());
      }
      if (name.equals("folderPrefs")) {
        target_.getFolderPrefs().rebuildParameters(parameters);
        return new FolderPrefsData.NodeBuilder(target_.getFolderPrefs());
      }
      if (name.equals("codeEditorFontDetails")) {
        target_.getCodeEditorFontDetails().rebuildParameters(parameters);
        return new OFontDetailsData.NodeBuilder(target_.getCodeEditorFontDetails());
      }
      if (name.equals("textEditorSplit")) {
        target_.getTextEditorSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getTextEditorSplit());
      }
      if (name.equals("spriteSheetPreviewPaneSplit")) {
        target_.getSpriteSheetPreviewPaneSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getSpriteSheetPreviewPaneSplit());
      }
      if (name.equals("mpuDesignTargetPaneSplit")) {
        target_.getMpuDesignTargetPaneSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getMpuDesignTargetPaneSplit());
      }
      if (name.equals("mainPixelEditorPrefs")) {
        target_.getMainPixelEditorPrefs().rebuildParameters(parameters);
        return new PixelEditPrefsData.NodeBuilder(target_.getMainPixelEditorPrefs());
      }
      if (name.equals("layoutToInspectorSplit")) {
        target_.getLayoutToInspectorSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getLayoutToInspectorSplit());
      }
      if (name.equals("lastFile")) {
        target_.getLastFile().rebuildParameters(parameters);
        return new RecentData.NodeBuilder(target_.getLastFile());
      }
      if (name.equals("spriteSheetToolPaneSplit")) {
        target_.getSpriteSheetToolPaneSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getSpriteSheetToolPaneSplit());
      }
      if (name.equals("frameActionsSplit")) {
        target_.getFrameActionsSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getFrameActionsSplit());
      }
      if (name.equals("pixelFramesMainToInspectorSplit")) {
        target_.getPixelFramesMainToInspectorSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getPixelFramesMainToInspectorSplit());
      }
      if (name.equals("commandInfoSplit")) {
        target_.getCommandInfoSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getCommandInfoSplit());
      }
      if (name.equals("runnerToCompileOptionsSplit")) {
        target_.getRunnerToCompileOptionsSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getRunnerToCompileOptionsSplit());
      }
      if (name.equals("windowDimensions")) {
        target_.getWindowDimensions().rebuildParameters(parameters);
        return new DimensionsData.NodeBuilder(target_.getWindowDimensions());
      }
      if (name.equals("testDimensions")) {
        target_.getTestDimensions().rebuildParameters(parameters);
        return new DimensionsData.NodeBuilder(target_.getTestDimensions());
      }
      if (name.equals("allObjectToPaneSplit")) {
        target_.getAllObjectToPaneSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getAllObjectToPaneSplit());
      }
      if (name.equals("compilePanelConsoleToErrorLogSplit")) {
        target_.getCompilePanelConsoleToErrorLogSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getCompilePanelConsoleToErrorLogSplit());
      }
      // Recent elements append through addRecent, so their order in the file becomes start-to-end
      // order.
      if (name.equals("recent")) {
        final RecentData newRecentData = target_.addRecent();
        newRecentData.rebuildParameters(parameters);
        return new RecentData.NodeBuilder(newRecentData);
      }
      if (name.equals("sceneDetailsObjectsSplit")) {
        target_.getSceneDetailsObjectsSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getSceneDetailsObjectsSplit());
      }
      return null;
    }
  }
	
	/**
	 * Adapter through which recentSpriteSheets children report insertions and deletions, keeping
	 * this node's start and end pointers right and informing the list listeners and the
	 * environment.
	 */
	private static final class RecentSpriteSheetsParentImpl
		implements RecentSpriteSheetData.RecentSpriteSheetParent {
		private final PrefsData baseData_;
		public RecentSpriteSheetsParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		/**
		 * When the insertion follows the current end, newNode becomes the end.
		 */
		public final void nodeAddedAfter(final RecentSpriteSheetData node, final RecentSpriteSheetData newNode) {
			if (baseData_.recentSpriteSheetsMultiEnd_ == node) {
				baseData_.recentSpriteSheetsMultiEnd_ = newNode;
			}
			// A null node makes newNode the start.
			if (node == null) {
				baseData_.recentSpriteSheetsMultiStart_ = newNode;
			}
			baseData_.fireRecentSpriteSheetsAddedAfter(node, newNode);
			baseData_.environment_.notifyOfChange();
		}
		/**
		 * Mirror of nodeAddedAfter: an insertion before the current start makes newNode the start,
		 * and a null node makes it the end.
		 */
		public final void nodeAddedBefore(final RecentSpriteSheetData node, final RecentSpriteSheetData newNode) {
			if (baseData_.recentSpriteSheetsMultiStart_ == node) {
				baseData_.recentSpriteSheetsMultiStart_ = newNode;
			}
			if (node == null) {
				baseData_.recentSpriteSheetsMultiEnd_ = newNode;
			}
			baseData_.fireRecentSpriteSheetsAddedBefore(node, newNode);
			baseData_.environment_.notifyOfChange();
		}
		/**
		 * Moves the end back to oldPrev and the start forward to oldNext when the deleted child
		 * held either; deleting the only child sets both to null.
		 */
		public final void nodeDeleted(final RecentSpriteSheetData oldObject, final RecentSpriteSheetData oldPrev, final RecentSpriteSheetData oldNext) {
			if (baseData_.recentSpriteSheetsMultiEnd_ == oldObject) {
				baseData_.recentSpriteSheetsMultiEnd_ = oldPrev;
			}
			if (baseData_.recentSpriteSheetsMultiStart_ == oldObject) {
				baseData_.recentSpriteSheetsMultiStart_ = oldNext;
			}
			baseData_.environment_.notifyOfChange();
			// The environment is notified before the removed event reaches the list listeners.
			baseData_.fireRecentSpriteSheetsRemoved(oldObject);
		}
	}


	/**
	 * Single-slot adapter: deletion empties the spriteSheetPreviewPaneSplit slot and notifies the
	 * environment, and insertions change nothing.
	 */
	private static final class SpriteSheetPreviewPaneSplitParentImpl
		implements SplitDetailsData.SplitDetailsParent {
		private final PrefsData baseData_;
		public SpriteSheetPreviewPaneSplitParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeAddedBefore(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		/**
		 * Empties the slot so the next getter call builds a new default child.
		 */
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.spriteSheetPreviewPaneSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


	/**
	 * Single-slot adapter for the mpuDesignTargetPaneSplit child.
	 */
	private static final class MpuDesignTargetPaneSplitParentImpl
		implements SplitDetailsData.SplitDetailsParent {
		private final PrefsData baseData_;
		public MpuDesignTargetPaneSplitParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeAddedBefore(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.mpuDesignTargetPaneSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


	/**
	 * Single-slot adapter for the mainPixelEditorPrefs child.
	 */
	private static final class MainPixelEditorPrefsParentImpl
		implements PixelEditPrefsData.PixelEditPrefsParent {
		private final PrefsData baseData_;
		public MainPixelEditorPrefsParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final PixelEditPrefsData node, final PixelEditPrefsData newNode) {
		}
		public final void nodeAddedBefore(final PixelEditPrefsData node, final PixelEditPrefsData newNode) {
		}
		public final void nodeDeleted(final PixelEditPrefsData node, final PixelEditPrefsData oldPrev, final PixelEditPrefsData oldNext) {
			baseData_.mainPixelEditorPrefsNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}

	/**
	 * Single-slot adapter for the layoutToInspectorSplit child.
	 */
	private static final class LayoutToInspectorSplitParentImpl
		implements SplitDetailsData.SplitDetailsParent {
		private final PrefsData baseData_;
		public LayoutToInspectorSplitParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeAddedBefore(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.layoutToInspectorSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


	/**
	 * Single-slot adapter for the lastFile child; it touches neither the recent list pointers nor
	 * its listeners.
	 */
	private static final class LastFileParentImpl
		implements RecentData.RecentParent {
		private final PrefsData baseData_;
		public LastFileParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final RecentData node, final RecentData newNode) {
		}
		public final void nodeAddedBefore(final RecentData node, final RecentData newNode) {
		}
		public final void nodeDeleted(final RecentData node, final RecentData oldPrev, final RecentData oldNext) {
			baseData_.lastFileNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


	/**
	 * Single-slot adapter for the spriteSheetToolPaneSplit child.
	 */
	private static final class SpriteSheetToolPaneSplitParentImpl
		implements SplitDetailsData.SplitDetailsParent {
		private final PrefsData baseData_;
		public SpriteSheetToolPaneSplitParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeAddedBefore(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.spriteSheetToolPaneSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


	/**
	 * Single-slot adapter for the frameActionsSplit child.
	 */
	private static final class FrameActionsSplitParentImpl
		implements SplitDetailsData.SplitDetailsParent {
		private final PrefsData baseData_;
		public FrameActionsSplitParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeAddedBefore(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.frameActionsSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


	/**
	 * Single-slot adapter for the pixelFramesMainToInspectorSplit child.
	 */
	private static final class PixelFramesMainToInspectorSplitParentImpl
		implements SplitDetailsData.SplitDetailsParent {
		private final PrefsData baseData_;
		public PixelFramesMainToInspectorSplitParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeAddedBefore(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.pixelFramesMainToInspectorSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


	/**
	 * Single-slot adapter for the commandInfoSplit child.
	 */
	private static final class CommandInfoSplitParentImpl
		implements SplitDetailsData.SplitDetailsParent {
		private final PrefsData baseData_;
		public CommandInfoSplitParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeAddedBefore(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.commandInfoSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


	/**
	 * Single-slot adapter for the runnerToCompileOptionsSplit child.
	 */
	private static final class RunnerToCompileOptionsSplitParentImpl
		implements SplitDetailsData.SplitDetailsParent {
		private final PrefsData baseData_;
		public RunnerToCompileOptionsSplitParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeAddedBefore(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.runnerToCompileOptionsSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


	/**
	 * Single-slot adapter for the windowDimensions child.
	 */
	private static final class WindowDimensionsParentImpl
		implements DimensionsData.DimensionsParent {
		private final PrefsData baseData_;
		public WindowDimensionsParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final DimensionsData node, final DimensionsData newNode) {
		}
		public final void nodeAddedBefore(final DimensionsData node, final DimensionsData newNode) {
		}
		public final void nodeDeleted(final DimensionsData node, final DimensionsData oldPrev, final DimensionsData oldNext) {
			baseData_.windowDimensionsNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}
	
	/**
	 * Single-slot adapter for the testDimensions child.
	 */
	private static final class TestDimensionsParentImpl
		implements DimensionsData.DimensionsParent {
		private final PrefsData baseData_;
		public TestDimensionsParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final DimensionsData node, final DimensionsData newNode) {
		}
		public final void nodeAddedBefore(final DimensionsData node, final DimensionsData newNode) {
		}
		public final void nodeDeleted(final DimensionsData node, final DimensionsData oldPrev, final DimensionsData oldNext) {
			baseData_.testDimensionsNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}

	/**
	 * Single-slot adapter for the allObjectToPaneSplit child.
	 */
	private static final class AllObjectToPaneSplitParentImpl
		implements SplitDetailsData.SplitDetailsParent {
		private final PrefsData baseData_;
		public AllObjectToPaneSplitParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeAddedBefore(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.allObjectToPaneSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


	/**
	 * Single-slot adapter for the compilePanelConsoleToErrorLogSplit child.
	 */
	private static final class CompilePanelConsoleToErrorLogSplitParentImpl
		implements SplitDetailsData.SplitDetailsParent {
		private final PrefsData baseData_;
		public CompilePanelConsoleToErrorLogSplitParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeAddedBefore(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.compilePanelConsoleToErrorLogSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


	/**
	 * List adapter for recent children, the same scheme as RecentSpriteSheetsParentImpl applied to
	 * recentMultiStart_ and recentMultiEnd_.
	 */
	private static final class RecentParentImpl
		implements RecentData.RecentParent {
		private final PrefsData baseData_;
		public RecentParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		/**
		 * An insertion after the current end makes newNode the end; a null node makes it the
		 * start.
		 */
		public final void nodeAddedAfter(final RecentData node, final RecentData newNode) {
			if (baseData_.recentMultiEnd_ == node) {
				baseData_.recentMultiEnd_ = newNode;
			}
			if (node == null) {
				baseData_.recentMultiStart_ = newNode;
			}
			baseData_.fireRecentAddedAfter(node, newNode);
			baseData_.environment_.notifyOfChange();
		}
		/**
		 * An insertion before the current start makes newNode the start; a null node makes it the
		 * end.
		 */
		public final void nodeAddedBefore(final RecentData node, final RecentData newNode) {
			if (baseData_.recentMultiStart_ == node) {
				baseData_.recentMultiStart_ = newNode;
			}
			if (node == null) {
				baseData_.recentMultiEnd_ = newNode;
			}
			baseData_.fireRecentAddedBefore(node, newNode);
			baseData_.environment_.notifyOfChange();
		}
		/**
		 * Moves whichever end pointed at the deleted child to its old neighbour, then notifies the
		 * environment before firing the removed event.
		 */
		public final void nodeDeleted(final RecentData oldObject, final RecentData oldPrev, final RecentData oldNext) {
			if (baseData_.recentMultiEnd_ == oldObject) {
				baseData_.recentMultiEnd_ = oldPrev;
			}
			if (baseData_.recentMultiStart_ == oldObject) {
				baseData_.recentMultiStart_ = oldNext;
			}
			baseData_.environment_.notifyOfChange();
			baseData_.fireRecentRemoved(oldObject);
		}
	}


	/**
	 * Single-slot adapter for the sceneDetailsObjectsSplit child.
	 */
	private static final class SceneDetailsObjectsSplitParentImpl
		implements SplitDetailsData.SplitDetailsParent {
		private final PrefsData baseData_;
		public SceneDetailsObjectsSplitParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeAddedBefore(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.sceneDetailsObjectsSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}

	/**
	 * Callback type taking one PrefsData; the iterate methods of the child lists use their own
	 * receiver types with the same shape and stop at the first false.
	 */
	public static interface PrefsReceiver {
		public boolean useData(final PrefsData prefs);
	}
    
}
