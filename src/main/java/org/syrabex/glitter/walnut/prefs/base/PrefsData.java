package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.onion.walnut.base.OFontDetailsData;
import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;

/**
 * One preferences node. It holds single child nodes in fixed slots, two chains of recent entries,
 * and for each setting a Value field paired with an Output field.
 */
public final class PrefsData {

    /**
     * Callbacks a PrefsData node makes to whatever holds it. previous and next are the deleted
     * node's neighbours at the moment it is removed.
     */
    public static interface PrefsParent {
        public void nodeDeleted(PrefsData node, PrefsData previous, PrefsData next);
        public void nodeAddedAfter(PrefsData node, PrefsData newNode);
        public void nodeAddedBefore(PrefsData node, PrefsData newNode);
    }
    
    /**
     * Links to the neighbouring nodes when this node sits in a parent's chain. Both are null when
     * it has no neighbour on that side.
     */
    private PrefsData previous_;
    private PrefsData next_;
    
    private final WalnutEnvironment environment_;
    
    /**
     * Fixed at construction and never changed afterwards.
     */
    private final boolean isFresh_;
    
    private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
    private int nodeRefIndexInParent_;
    /**
     * Not final, unlike the environment, so the holder of this node can be replaced later.
     */
    private PrefsParent generalParent_;
    
    /**
     * A new node starts active and not deleted.
     */
    private boolean active_ = true;
    private final int uid_;
    private ListenerList listenerList_ = null;
    private ListenerList listenerListQueue_ = null;
    private ListenerList listenerListRemoveQueue_ = null;
    private int inEventCount_ = 0;
    private boolean deleted_ = false;
    
    //control nodes inside this one...
    private final NodeTreeToNodeInspectorSplitParentImpl parentForNodeTreeToNodeInspectorSplit_;
    /**
     * Each child slot below holds at most one node, or null when it is empty. Its paired parent
     * object nulls it again when that node is deleted.
     */
    private SplitDetailsData nodeTreeToNodeInspectorSplitNode_;
    private final ExternalRunnerDisplayToConsoleSplitParentImpl parentForExternalRunnerDisplayToConsoleSplit_;
    private SplitDetailsData externalRunnerDisplayToConsoleSplitNode_;
    private final RecentSpriteSheetsParentImpl parentForRecentSpriteSheets_;
    /**
     * End and start of the chain of recent sprite sheet entries. Listeners for that chain are kept
     * in the vector below.
     */
    private RecentSpriteSheetData recentSpriteSheetsMultiEnd_;
    private RecentSpriteSheetData recentSpriteSheetsMultiStart_;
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
     * End and start of the chain of recent entries, with their own listener vector below. This
     * chain is separate from the sprite sheet chain.
     */
    private RecentData recentMultiEnd_;
    private RecentData recentMultiStart_;
    private final SimpleVector<RecentInPrefsListener> recentListeners_;
    private final SceneDetailsObjectsSplitParentImpl parentForSceneDetailsObjectsSplit_;
    private SplitDetailsData sceneDetailsObjectsSplitNode_;
    
    //values...
    private String lastSpriteCostumeFileFolderValue_ = "";
    private String lastSpriteCostumeFileFolderOutputValue_ = "";
    private String lastBackgroundCostumeFileFolderValue_ = "";
    private String lastBackgroundCostumeFileFolderOutputValue_ = "";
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
    /**
     * 0xC000 is 49152 in decimal.
     */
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
     * Every setting is given explicitly, and no child node is created here. All single slots start
     * null, and both recent chains start empty.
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
        // The uid comes from the environment's allocator, so every node built in that environment
        // gets its own id. It is taken before any other field is set.
        uid_ = environment.allocateUID();
        environment_ = environment;
        generalParent_ = generalParent;
        isFresh_ = isFresh;
        // Starts at 0 until a parent gives this node a position.
        nodeRefIndexInParent_ = 0;
        
        // One parent object per child slot, each bound to this instance. A child reports its
        // deletion through it, and it then clears exactly its own field. Sharing one object
        // between slots would clear the wrong field.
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
        
        // A recent chain is empty when both its start and end are null. The two must be set and
        // cleared together.
        recentSpriteSheetsMultiEnd_ = null;
        recentSpriteSheetsMultiStart_ = null;
        recentSpriteSheetsListeners_ = new SimpleVector<>();
        recentMultiEnd_ = null;
        recentMultiStart_ = null;
        recentListeners_ = new SimpleVector<>();
        
        // Each setting starts with its Value and its Output copy equal, both taken from the same
        // argument.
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
    
    public final void copyAllParametersFrom(PrefsData toCopy) {
        // Only the Value fields of toCopy are read; its Output fields are not, so the copy takes
        // the current settings as passed to setAllValues. Child nodes, recent lists, listeners,
        // uid and links are not copied.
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
     * Parent for the node-tree-to-inspector split slot. It reacts only to deletion, by emptying
     * that slot and notifying the environment.
     */
    private static final class NodeTreeToNodeInspectorSplitParentImpl implements SplitDetailsData.SplitDetailsParent {
        private final PrefsData baseData_;
        
        public NodeTreeToNodeInspectorSplitParentImpl(PrefsData baseData) {
            baseData_ = baseData;
        }
        
        /**
         * previous and next are ignored because the slot holds one node with no neighbours to
         * relink.
         */
        @Override
        public final void nodeDeleted(SplitDetailsData node, SplitDetailsData previous, SplitDetailsData next) {
            // The slot is cleared before the environment is notified, so anything reacting to the
            // notification already sees no split node here.
            baseData_.nodeTreeToNodeInspectorSplitNode_ = null;
            baseData_.environment_.notifyOfChange();
        }

        /**
         * This slot holds a single node, not a chain with start and end pointers, so a sibling
         * being added leaves nothing here to update.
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
     * Parent for the external-runner-display-to-console split slot. Deletion empties the slot and
     * notifies the environment. Added siblings are ignored because the slot is single.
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
     * Parent for the text info dimensions slot. Deletion empties the slot and notifies the
     * environment. Additions are ignored.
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
     * Parent for the folder prefs slot. Deletion empties the slot and notifies the environment.
     * Additions are ignored.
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
     * Parent for the code editor font details slot. Deletion empties the slot and notifies the
     * environment. Additions are ignored.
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
     * Parent for the text editor split slot. Deletion empties the slot and notifies the
     * environment. Additions are ignored.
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
    
}
