package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.onion.walnut.base.OFontDetailsData;
import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

public final class PrefsData {
 
 
    //--*--*-- Private variables and additional def --*--*--
    private ListenerList listenerList_ = null;
    /**
     * Depth of the event dispatch in progress; it is above zero only while listeners are being
     * called.
     */
    private int inEventCount_ = 0;
    
  /**
   * Holds back the insertion of newItem after toAddAfter until doAdd is called. getNewItem gives
   * access to the item before it has been added.
   */
  public static final class DelayedAfterAdder {
      
    private final PrefsData newItem_, toAddAfter_;
    public DelayedAfterAdder(final PrefsData toAddAfter, final PrefsData newItem) {
      newItem_ = newItem;
      toAddAfter_ = toAddAfter;
    } 
   public final void doAdd(final Object source) {
     toAddAfter_.doAddAfter(newItem_, source);
   }
   public final PrefsData getNewItem() { return newItem_; }
  }
  
  /**
   * Chain of listener registrations, linked from newest to oldest. The head, held in
   * listenerList_, is the latest registration, and each node points at the one registered before
   * it. Every dispatch recurses into previous_ before handling its own listener, so listeners hear
   * events oldest first. Each call returns the node that should take its place, which lets the
   * walk prune entries as it goes.
   */
  private static final class ListenerList {
   
    private final ReferenceTool<PrefsListener> listener_;
    private ListenerList previous_;
    
    public ListenerList(final PrefsListener listener, final boolean isWeakReference, final ListenerList previous) {
      // isWeakReference decides whether the listener can be reclaimed while it is registered. Once
      // it is reclaimed, get() yields null and the next pruning dispatch drops the node.
      listener_ = new ReferenceTool<>(listener, isWeakReference);
      previous_ = previous;
    }
    
    /**
     * Appends list at the oldest end, so its listeners are notified before all of the ones already
     * here.
     */
    private final void attach(final ListenerList list) {
      if (previous_ == null) previous_ = list; else previous_.attach(list);
    }
    
    /**
     * Removes only the newest registration of toRemove. Once a node matches, the older part of the
     * chain is returned untouched, so a listener added twice stays registered once. Cleared
     * references met before the match are dropped, but those past it are kept.
     */
    private final ListenerList getWithRemoved(final PrefsListener toRemove) {
     final PrefsListener l = listener_.get();
     if (l == null) return (previous_ == null) ? null : previous_.getWithRemoved(toRemove);
     if (l == toRemove) return previous_;
     if (previous_ != null) previous_ = previous_.getWithRemoved(toRemove);
     return this;
    }
    /**
     * A listener stays registered when it returns null or an option that says to keep it. It is
     * dropped when its reference has been cleared or its option says not to keep it. Example: with
     * A (oldest), B and C, where B answers not-keep, all three are notified and the chain becomes
     * C then A.
     */
    private final ListenerList doCommit(final PrefsData parent, final Object sourceMaybeNull) {
      if (previous_ != null) previous_ = previous_.doCommit(parent, sourceMaybeNull);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      final ListenerOption option = l.prefsCommitPerformed(parent, sourceMaybeNull);
      if (option != null && !option.isShouldKeep()) {
        return previous_;
      } else {
        return this;
      }
    }
    /**
     * Uses the same keep or drop rule as doCommit.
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
     * Unlike the other dispatches, this one neither prunes cleared references nor lets a listener
     * unregister itself, so the chain is left as it was.
     */
    private final void doNodeDeleted(final PrefsData parent, final Object source) {
      if (previous_ != null) previous_.doNodeDeleted(parent, source);
      final PrefsListener l = listener_.get();
      if (l != null) l.prefsDeleted(parent, source);
    }
    /**
     * Value-change dispatches drop only cleared references. The listener's own answer plays no
     * part, so a live listener is always kept.
     */
    private final ListenerList doLastSpriteCostumeFileFolderChanged(final String value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doLastSpriteCostumeFileFolderChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.lastSpriteCostumeFileFolderChanged(parent, value, source);
      return this;
    }
    private final ListenerList doLastBackgroundCostumeFileFolderChanged(final String value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doLastBackgroundCostumeFileFolderChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.lastBackgroundCostumeFileFolderChanged(parent, value, source);
      return this;
    }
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
    private final ListenerList doDefaultNewBackdropPixelDensityChanged(final int value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doDefaultNewBackdropPixelDensityChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.defaultNewBackdropPixelDensityChanged(parent, value, source);
      return this;
    }
    private final ListenerList doDefaultNewCostumePixelDensityChanged(final int value, final PrefsData parent, final Object source) {
      if (previous_ != null) previous_ = previous_.doDefaultNewCostumePixelDensityChanged(value, parent, source);
      final PrefsListener l = listener_.get();
      if (l == null) return previous_;
      l.defaultNewCostumePixelDensityChanged(parent, value, source);
      return this;
    }
  }
    
    
  private int defaultNewBackdropPixelDensityValue_ = 1;
  private int defaultNewBackdropPixelDensityOutputValue_ = 1;
  
  /**
   * Fires only on a real change, with a null source. Setting the stored value again notifies
   * nobody.
   */
  public final PrefsData setDefaultNewBackdropPixelDensityValue(final int value) {
    if (value != defaultNewBackdropPixelDensityValue_) {
      defaultNewBackdropPixelDensityValue_ = value;
      fireDefaultNewBackdropPixelDensityChanged(value, null);
    }
    return this;
  }
  /**
   * Sets the value and its output copy together and notifies no listener. The output field is
   * written only here.
   */
  private final PrefsData fullyUpdateDefaultNewBackdropPixelDensityValue(final int value) {
    defaultNewBackdropPixelDensityValue_ = value;
    defaultNewBackdropPixelDensityOutputValue_ = value;
    return this;
  }
  public final int getDefaultNewBackdropPixelDensityValue() { return defaultNewBackdropPixelDensityValue_; }
  /**
   * Clamps before storing, lower bound first, so with inverted bounds the upper one wins: a value
   * of 1 with bounds 5..3 becomes 5 and then 3. When the clamped result equals the stored value,
   * nothing changes and no event fires.
   */
  public final PrefsData setDefaultNewBackdropPixelDensityBounded(int value, final int lowerBound, final int upperBoundInclusive) {
    if (value < lowerBound) value = lowerBound;
    if (value > upperBoundInclusive) value = upperBoundInclusive;
    return setDefaultNewBackdropPixelDensityValue(value);
  }
  /**
   * Clamps only the returned copy and leaves the stored value as it is. The lower bound is checked
   * first, so with inverted bounds 5..3 a stored 1 reads as 5, while the bounded setter would
   * store 3.
   */
  public final int getDefaultNewBackdropPixelDensityBounded(final int lowerBound, final int upperBoundInclusive) {
    if (defaultNewBackdropPixelDensityValue_ < lowerBound) return lowerBound;
    if (defaultNewBackdropPixelDensityValue_ > upperBoundInclusive) return upperBoundInclusive;
    return defaultNewBackdropPixelDensityValue_;
  }
  /**
   * Same as the plain setter, but hands source on to listeners so they can tell whose change it
   * was.
   */
  public final PrefsData setDefaultNewBackdropPixelDensityValueWithSource(final int value, final Object source) {
    if (value != defaultNewBackdropPixelDensityValue_) {
      defaultNewBackdropPixelDensityValue_ = value;
      fireDefaultNewBackdropPixelDensityChanged(value, source);
    }
    return this;
  }
  
  /**
   * A nested fire, made from inside a listener while another event is running, is logged but still
   * delivered. Queued listeners are only checked at the outermost level. The counter marks the
   * dispatch so that nesting can be seen, and listenerList_ takes the pruned chain the dispatch
   * returns.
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
  private int defaultNewCostumePixelDensityValue_ = 1;
  private int defaultNewCostumePixelDensityOutputValue_ = 1;
  
  /**
   * Same rules as the backdrop setter: it fires only on a real change, with a null source.
   */
  public final PrefsData setDefaultNewCostumePixelDensityValue(final int value) {
    if (value != defaultNewCostumePixelDensityValue_) {
      defaultNewCostumePixelDensityValue_ = value;
      fireDefaultNewCostumePixelDensityChanged(value, null);
    }
    return this;
  }
  /**
   * Writes the value and its output copy without notifying anyone. The output field is written
   * only here.
   */
  private final PrefsData fullyUpdateDefaultNewCostumePixelDensityValue(final int value) {
    defaultNewCostumePixelDensityValue_ = value;
    defaultNewCostumePixelDensityOutputValue_ = value;
    return this;
  }
  public final int getDefaultNewCostumePixelDensityValue() { return defaultNewCostumePixelDensityValue_; }
  /**
   * Clamps lower bound first, so the upper bound wins when the bounds are inverted.
   */
  public final PrefsData setDefaultNewCostumePixelDensityBounded(int value, final int lowerBound, final int upperBoundInclusive) {
    if (value < lowerBound) value = lowerBound;
    if (value > upperBoundInclusive) value = upperBoundInclusive;
    return setDefaultNewCostumePixelDensityValue(value);
  }
  /**
   * Clamps only the returned copy, lower bound first, so with inverted bounds it can disagree with
   * the bounded setter.
   */
  public final int getDefaultNewCostumePixelDensityBounded(final int lowerBound, final int upperBoundInclusive) {
    if (defaultNewCostumePixelDensityValue_ < lowerBound) return lowerBound;
    if (defaultNewCostumePixelDensityValue_ > upperBoundInclusive) return upperBoundInclusive;
    return defaultNewCostumePixelDensityValue_;
  }
  /**
   * Same as the plain setter, but passes source to listeners.
   */
  public final PrefsData setDefaultNewCostumePixelDensityValueWithSource(final int value, final Object source) {
    if (value != defaultNewCostumePixelDensityValue_) {
      defaultNewCostumePixelDensityValue_ = value;
      fireDefaultNewCostumePixelDensityChanged(value, source);
    }
    return this;
  }
  
  /**
   * Reads the child elements of a stored prefs node into target_.
   */
  public static final class NodeBuilder implements ShellReaderNode {
    private final PrefsData target_;
    public NodeBuilder(final PrefsData target) {
      target_ = target;
    }
    /**
     * Single sub-objects are reused and rebuilt in place, so the parameters overwrite their
     * earlier state. "recent" and "recentSpriteSheets" instead append a fresh entry each time they
     * appear, so repeated elements accumulate in document order. Parameters are applied before the
     * child builder is returned, so a node's own attributes are set before its nested children are
     * read. Unknown names yield null, and name must not be null.
     */
    @Override
    public final ShellReaderNode newChild(final String name, final ShellParameterSource parameters) {
      
      if (name.equals("nodeTreeToNodeInspectorSplit")) {
        target_.getNodeTreeToNodeInspectorSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getNodeTreeToNodeInspectorSplit());
      }
      if (name.equals("externalRunnerDisplayToConsoleSplit")) {
        target_.getExternalRunnerDisplayToConsoleSplit().rebuildParameters(parameters);
        return new SplitDetailsData.NodeBuilder(target_.getExternalRunnerDisplayToConsoleSplit());
      }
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
   
}
