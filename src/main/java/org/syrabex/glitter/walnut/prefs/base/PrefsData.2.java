package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.onion.walnut.base.OFontDetailsData;
import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import shell.json.util.JSONUtil;

/**
 * One node in a doubly linked chain of preference records. Each node holds its settings, its child
 * nodes and an active flag, and writes them as a tagged child of a ShellDirectWriterNode.
 */
public final class PrefsData {

    /**
     * previous_ and next_ form the chain. Writing and counting both walk backward through
     * previous_.
     */
    private PrefsData previous_;

    private PrefsData next_;

    private final WalnutEnvironment environment_;

    /**
     * Position in the parent chain. It is kept at the predecessor's index plus one by
     * updateIndexesForward.
     */
    private int nodeRefIndexInParent_;

    /**
     * A new node starts active. While inactive, it writes nothing and is left out of counts unless
     * includeInactive is set.
     */
    private boolean active_ = true;

    private final int uid_;

    // Nodes
    private SplitDetailsData nodeTreeToNodeInspectorSplitNode_;
    private SplitDetailsData externalRunnerDisplayToConsoleSplitNode_;
    /**
     * Holds the last node of a chain. It is written with doPrevious true so the whole chain is
     * emitted.
     */
    private RecentSpriteSheetData recentSpriteSheetsMultiEnd_;
    private DimensionsData textInfoDimensionsNode_;
    private FolderPrefsData folderPrefsNode_;
    private OFontDetailsData codeEditorFontDetailsNode_;
    private SplitDetailsData textEditorSplitNode_;
    private SplitDetailsData spriteSheetPreviewPaneSplitNode_;
    private SplitDetailsData mpuDesignTargetPaneSplitNode_;
    private PixelEditPrefsData mainPixelEditorPrefsNode_;
    private SplitDetailsData layoutToInspectorSplitNode_;
    private RecentData lastFileNode_;
    private SplitDetailsData spriteSheetToolPaneSplitNode_;
    private SplitDetailsData frameActionsSplitNode_;
    private SplitDetailsData pixelFramesMainToInspectorSplitNode_;
    private SplitDetailsData commandInfoSplitNode_;
    private SplitDetailsData runnerToCompileOptionsSplitNode_;
    private DimensionsData windowDimensionsNode_;

    private DimensionsData testDimensionsNode_;
    private SplitDetailsData allObjectToPaneSplitNode_;

    private SplitDetailsData compilePanelConsoleToErrorLogSplitNode_;

    /**
     * Holds the last node of a chain, like recentSpriteSheetsMultiEnd_.
     */
    private RecentData recentMultiEnd_;
    private SplitDetailsData sceneDetailsObjectsSplitNode_;
    /**
     * Each setting has a Value field and an OutputValue field, and both start with the same
     * default. setAllValues and isParameterMatches use the Value field, while constructWriter
     * writes the OutputValue field.
     */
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

    private int defaultC64TargetAddressValue_ = 49152;
    private int defaultC64TargetAddressOutputValue_ = 49152;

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
     * Updates only the plain Value fields. Each setting is assigned and its fire method called
     * only when the new value differs, so passing the current values changes nothing and fires
     * nothing. Strings are compared with JSONUtil.isStringsMatchNullOk, which lets a null argument
     * replace a non-empty string. Child nodes and the active flag are not touched.
     */
    public final PrefsData setAllValues(String lastSpriteCostumeFileFolder, String lastBackgroundCostumeFileFolder,
            String legacyScratchMediaFolder, boolean s3ImportOrphans, boolean s3IsTurboWarpValue,
            boolean s3IsCompiledValue, boolean autoGenerateByDefault, boolean autoFlagByDefault, boolean darkMode,
            int maxBaseFrameRuntimeInMillis, int maxTurboBlockCycles, int maxLinesConsoleOutput,
            boolean defaultCreateJITAccessSVG, String defaultC64ExternalRunCommand, boolean defaultC64BasicRun,
            int defaultC64TargetAddress, boolean defaultC64RunExternal, boolean useLatestIREngine,
            boolean showTermsConditions, int defaultNewBackdropPixelDensity, int defaultNewCostumePixelDensity) {
        // Each field is assigned before its fire call, so code reading the field during that call
        // sees the new value. Settings are checked one by one in parameter order, so a call that
        // changes several fires several times, in this order.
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
     * Compares only the Value fields of the settings. Output copies, child nodes, uid_, list
     * position and the active flag are ignored. The string checks call equals on other's fields,
     * so other and those fields must be non-null. A null string on this side just compares
     * unequal.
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
     * Takes the environment lock, so a flag change is ordered with other work done under that
     * lock.
     */
    public final void setActive(boolean v) {
        synchronized (environment_.getLockObject()) {
            active_ = v;
        }
    }

    /**
     * Reads active_ under the environment lock, the same lock setActive takes. The local variable
     * shadows the field so the value can be returned after the lock is released.
     */
    public final boolean isActive() {
        boolean active_;
        synchronized (environment_.getLockObject()) {
            active_ = this.active_;
        }
        return active_;
    }

    /**
     * When doPrevious is true, the whole chain before this node is written first, from the head
     * forward, so calling it on the last node writes the list in order. Recursion depth grows with
     * list length. Inactive nodes are skipped, but earlier nodes are still visited.
     */
    public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious) {
        if (doPrevious && previous_ != null) {
            previous_.constructWriterIn(myTag, parent, doPrevious);
        }
        if (active_) {
            ShellDirectWriterNode node = parent.addChild(myTag);
            constructWriter(node);
        }
    }

    /**
     * Writes only the Output copies of each setting, not the Value fields that setAllValues
     * changes. Nothing is written while this node is inactive, and node.endNode() is reached only
     * after every child has written itself beneath node.
     */
    public final void constructWriter(ShellDirectWriterNode node) {
        if (active_) {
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
            // A null child is skipped, so it leaves no tag in the output. Children are written in
            // this fixed order after all the plain parameters.
            if (nodeTreeToNodeInspectorSplitNode_ != null) {
                nodeTreeToNodeInspectorSplitNode_.constructWriterIn("nodeTreeToNodeInspectorSplit", node,
                        false);
            }
            if (externalRunnerDisplayToConsoleSplitNode_ != null) {
                externalRunnerDisplayToConsoleSplitNode_.constructWriterIn("externalRunnerDisplayToConsoleSplit",
                        node, false);
            }
            if (recentSpriteSheetsMultiEnd_ != null) {
                // List children are held by their last node and written with doPrevious true, so
                // every entry in the chain is written. Single children pass false and write only
                // themselves.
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
            if (recentMultiEnd_ != null) {
                recentMultiEnd_.constructWriterIn("recent", node, true);
            }
            if (sceneDetailsObjectsSplitNode_ != null) {
                sceneDetailsObjectsSplitNode_.constructWriterIn("sceneDetailsObjectsSplit", node, false);
            }
            node.endNode();
        }
    }

    /**
     * Counts this node and every node before it, never the ones after, so it must be called on the
     * last node to get the full length. For example, with three nodes where the middle one is
     * inactive, calling on the last gives 3 with includeInactive and 2 without.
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
     * Links next directly after this node and renumbers from there. Any earlier links held by next
     * or by this node's old next_ are overwritten, not repaired. For example, if this node is at
     * index 4, next becomes 5 and anything already chained after next becomes 6, 7, and so on.
     */
    public final void append(PrefsData next) {
        next.previous_ = this;
        next_ = next;
        next.updateIndexesForward(nodeRefIndexInParent_);
    }

    /**
     * Each node takes its predecessor's index plus one. nodeRefIndexChanged runs only for nodes
     * whose index actually changed, but the walk always continues to the end of the chain.
     */
    private final void updateIndexesForward(int previousIndex) {
        int newIndex = previousIndex + 1;
        if (newIndex != nodeRefIndexInParent_) {
            nodeRefIndexInParent_ = newIndex;
            nodeRefIndexChanged();
        }
        if (next_ != null) {
            next_.updateIndexesForward(nodeRefIndexInParent_);
        }
    }

}
