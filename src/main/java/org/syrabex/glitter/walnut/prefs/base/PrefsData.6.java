package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import shell.json.util.JSONUtil;

public final class PrefsData {

  private final WalnutEnvironment environment_;

  private ListenerList listenerList_ = null;

  private int inEventCount_ = 0;

  private final AllObjectToPaneSplitParentImpl parentForAllObjectToPaneSplit_;

  private SplitDetailsData allObjectToPaneSplitNode_;

  /**
   * Created on first access, so a getter call never returns null. Unlike the other splits, this
   * one has no isSet or clear method.
   */
  public final SplitDetailsData getAllObjectToPaneSplit() {
    if (allObjectToPaneSplitNode_ == null) {
      allObjectToPaneSplitNode_ = new SplitDetailsData(environment_, true, parentForAllObjectToPaneSplit_, 347.0d, true, false);
    }
    return allObjectToPaneSplitNode_;
  }

  private final CompilePanelConsoleToErrorLogSplitParentImpl parentForCompilePanelConsoleToErrorLogSplit_;

  private SplitDetailsData compilePanelConsoleToErrorLogSplitNode_;

  /**
   * True only once the getter has created the node; calling the getter makes this true.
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
   * Does nothing if the node was never created. This method does not null the field itself.
   */
  public final void clearCompilePanelConsoleToErrorLogSplit(boolean deleteChildrenFirst) {
    if (compilePanelConsoleToErrorLogSplitNode_ != null) {
      compilePanelConsoleToErrorLogSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
    }
  }

  /**
   * Lazily created, so isCompilePanelConsoleToErrorLogSplitSet turns true after the first call.
   */
  public final SplitDetailsData getCompilePanelConsoleToErrorLogSplit() {
    if (compilePanelConsoleToErrorLogSplitNode_ == null) {
      compilePanelConsoleToErrorLogSplitNode_ = new SplitDetailsData(environment_, true, parentForCompilePanelConsoleToErrorLogSplit_, 242.0d, false, false);
    }
    return compilePanelConsoleToErrorLogSplitNode_;
  }

  private final RecentParentImpl parentForRecent_;

  /**
   * Holds a node built by delayedAddRecent that is not yet in the list, so the caller can fill it
   * in before listeners see it. doAddChild may run only once; a second call throws.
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

    public final void doAddChild() {
      if (added_) throw new RuntimeException("Repeated adding!");
      added_ = true;
      parent_.doAddRecentImpl(newChild_);
    }
  }

  private RecentData recentMultiEnd_;

  private RecentData recentMultiStart_;

  /**
   * Returns the first match from the start, or null.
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
   * Counts only active nodes before child unless countDeleted is set, and child is found whether
   * active or not. With A active, B inactive, C active, both B and C give 1 when countDeleted is
   * false. Returns -1 when child is not in this list.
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
   * Counts every node, deleted or not, unlike the countDeleted variants. Returns null when at is
   * negative or past the end.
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
   * Stops as soon as the receiver returns false.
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
   * Walks from the end and reads the previous node before unlinking, because removal may clear
   * that link. The count includes inactive nodes. Listeners get a single all-removed event rather
   * than one per node.
   */
  private final int systemBaseRemoveAllRecent(boolean deleteChildrenFirst) {
    int at = 0;
    RecentData finding = recentMultiEnd_;
    while (finding != null) {
      at++;
      // Read before systemRemoveConnection so the walk can continue after this node is unlinked.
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
   * Appends at the tail; prepend puts newChild after the current end. On an empty list the new
   * node becomes both start and end.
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

  public final RecentNodeAdder delayedAddRecent() {
    RecentData newChild = new RecentData(environment_, true, parentForRecent_, "");
    return new RecentNodeAdder(newChild, this);
  }

  /**
   * Walks from the end. Inactive nodes are counted only when countDeleted is set.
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
   * Fills the array from the back while walking from the end, so the result runs start to end. The
   * size comes from getRecentCount with the same filter, so offset finishes at 0.
   */
  public final RecentData[] getRecent(boolean countDeleted) {
    int childCount = getRecentCount(countDeleted);
    RecentData[] children = new RecentData[childCount];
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
   * newToOldLookup[i] is the old index, counting deleted nodes, of the node that goes to new
   * position i. For example, {2,0,1} over [A,B,C] gives C,A,B. Only links and indexes are
   * rewritten; no listener is told.
   */
  public final void recentRearrange(int[] newToOldLookup) {
    RecentData[] children = getRecent(true);
    int childCount = children.length;
    if (childCount == 0) return;
    // child1, child2 and child3 slide along the new order so each node is linked once both of its
    // neighbours are known.
    RecentData child1 = null, child2 = null, child3 = null;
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
    idx++;
    child3.systemForceLinks(child2, null, idx, this.parentForRecent_);
    this.recentMultiStart_ = children[newToOldLookup[0]];
    this.recentMultiEnd_ = child3;
  }

  /**
   * Relinks the nodes in exactly the given order, and an empty array empties the list. No listener
   * is told, and nodes left out of newOrder are simply no longer reachable from start or end.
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

  public final RecentData addRecent() {
    RecentData newChild = new RecentData(environment_, true, parentForRecent_, "");
    doAddRecentImpl(newChild);
    return newChild;
  }

  public final RecentData insertFrontRecent() {
    RecentData newChild = new RecentData(environment_, true, parentForRecent_, "");
    doAddRecentImpl_1(newChild);
    return newChild;
  }

  /**
   * Front insertion. The new node becomes start, and also end when the list was empty. Listeners
   * get the same added event as for a tail append.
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
   * Runs under the environment lock and notifies the environment once after all nodes are removed.
   * Returns the number removed, counting inactive nodes.
   */
  public final int removeAllRecent(boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      int didc = systemBaseRemoveAllRecent(deleteChildrenFirst);
      environment_.notifyOfChange();
      return didc;
    }
  }

  public final boolean removeRecent(RecentData todie, boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      RecentData prev = null;
      RecentData finding = this.recentMultiEnd_;
      // prev is captured before removal for the same reason as in the bulk removal. Returns false
      // when todie is not in this list.
      while (finding != null) {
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
   * Listeners are called from last to first. A listener that removes itself during the callback
   * does not make the loop skip one that has not yet been called.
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

  public final void addRecentListener(RecentInPrefsListener l) {
    this.recentListeners_.addElement(l);
  }

  public final void removeRecentListener(RecentInPrefsListener l) {
    this.recentListeners_.removeElementByReference(l);
  }

  private final SimpleVector<RecentInPrefsListener> recentListeners_;

  private final void fireRecentAdded(RecentData child) {
    for (int i = this.recentListeners_.size() - 1; i >= 0; i--) {
      RecentInPrefsListener l = this.recentListeners_.get(i);
      l.recentAdded(child);
    }
  }

  private final void fireRecentAllRemoved() {
    for (int i = this.recentListeners_.size() - 1; i >= 0; i--) {
      RecentInPrefsListener l = this.recentListeners_.get(i);
      l.allRecentRemoved();
    }
  }

  /**
   * Exact match, searched from the end, so the most recently appended match wins.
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
   * Substring match. Matches are appended to result in end-to-start order, without clearing it
   * first, and the return value is only the number added by this call.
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

  private final SceneDetailsObjectsSplitParentImpl parentForSceneDetailsObjectsSplit_;

  private SplitDetailsData sceneDetailsObjectsSplitNode_;

  public final boolean isSceneDetailsObjectsSplitSet() {
    if (sceneDetailsObjectsSplitNode_ != null) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Does nothing if the node was never created.
   */
  public final void clearSceneDetailsObjectsSplit(boolean deleteChildrenFirst) {
    if (sceneDetailsObjectsSplitNode_ != null) {
      sceneDetailsObjectsSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
    }
  }

  /**
   * Lazily created on first access, after which isSceneDetailsObjectsSplitSet returns true.
   */
  public final SplitDetailsData getSceneDetailsObjectsSplit() {
    if (sceneDetailsObjectsSplitNode_ == null) {
      sceneDetailsObjectsSplitNode_ = new SplitDetailsData(environment_, true, parentForSceneDetailsObjectsSplit_, 266.0d, false, false);
    }
    return sceneDetailsObjectsSplitNode_;
  }

  private String lastSpriteCostumeFileFolderValue_ = "";

  private String lastSpriteCostumeFileFolderOutputValue_ = "";

  private String lastBackgroundCostumeFileFolderValue_ = "";

  private String lastBackgroundCostumeFileFolderOutputValue_ = "";

  /**
   * This value and its output copy start as "glittersystem"; the other folder values start empty.
   */
  private String legacyScratchMediaFolderValue_ = "glittersystem";

  private String legacyScratchMediaFolderOutputValue_ = "glittersystem";

  private boolean s3ImportOrphansValue_ = false;

  private boolean s3ImportOrphansOutputValue_ = false;

  private boolean s3IsTurboWarpValueValue_ = false;

  private boolean s3IsTurboWarpValueOutputValue_ = false;

  private boolean s3IsCompiledValueValue_ = false;

  private boolean s3IsCompiledValueOutputValue_ = false;

  /**
   * inEventCount_ marks a dispatch in progress. A nested fire only logs and skips
   * checkQueuedListeners, but still dispatches. The list is replaced by what the dispatch returns,
   * so listeners can change it while being called.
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
   * Strings that are equal, including both null, fire nothing. The plain setter passes a null
   * source.
   */
  public final PrefsData setLastSpriteCostumeFileFolderValue(String value) {
    if (!JSONUtil.isStringsMatchNullOk(lastSpriteCostumeFileFolderValue_, value)) {
      lastSpriteCostumeFileFolderValue_ = value;
      fireLastSpriteCostumeFileFolderChanged(value, null);
    }
    return this;
  }

  /**
   * Sets both the value and its output copy and fires no event.
   */
  private final PrefsData fullyUpdateLastSpriteCostumeFileFolderValue(String value) {
    lastSpriteCostumeFileFolderValue_ = value;
    lastSpriteCostumeFileFolderOutputValue_ = value;
    return this;
  }

  public final String getLastSpriteCostumeFileFolderValue() {
    return lastSpriteCostumeFileFolderValue_;
  }

  public final PrefsData setLastSpriteCostumeFileFolderValueWithSource(String value, Object source) {
    if (!JSONUtil.isStringsMatchNullOk(lastSpriteCostumeFileFolderValue_, value)) {
      lastSpriteCostumeFileFolderValue_ = value;
      fireLastSpriteCostumeFileFolderChanged(value, source);
    }
    return this;
  }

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

  public final PrefsData setLastBackgroundCostumeFileFolderValue(String value) {
    if (!JSONUtil.isStringsMatchNullOk(lastBackgroundCostumeFileFolderValue_, value)) {
      lastBackgroundCostumeFileFolderValue_ = value;
      fireLastBackgroundCostumeFileFolderChanged(value, null);
    }
    return this;
  }

  private final PrefsData fullyUpdateLastBackgroundCostumeFileFolderValue(String value) {
    lastBackgroundCostumeFileFolderValue_ = value;
    lastBackgroundCostumeFileFolderOutputValue_ = value;
    return this;
  }

  public final String getLastBackgroundCostumeFileFolderValue() {
    return lastBackgroundCostumeFileFolderValue_;
  }

  public final PrefsData setLastBackgroundCostumeFileFolderValueWithSource(String value, Object source) {
    if (!JSONUtil.isStringsMatchNullOk(lastBackgroundCostumeFileFolderValue_, value)) {
      lastBackgroundCostumeFileFolderValue_ = value;
      fireLastBackgroundCostumeFileFolderChanged(value, source);
    }
    return this;
  }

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

  public final PrefsData setLegacyScratchMediaFolderValue(String value) {
    if (!JSONUtil.isStringsMatchNullOk(legacyScratchMediaFolderValue_, value)) {
      legacyScratchMediaFolderValue_ = value;
      fireLegacyScratchMediaFolderChanged(value, null);
    }
    return this;
  }

  private final PrefsData fullyUpdateLegacyScratchMediaFolderValue(String value) {
    legacyScratchMediaFolderValue_ = value;
    legacyScratchMediaFolderOutputValue_ = value;
    return this;
  }

  public final String getLegacyScratchMediaFolderValue() {
    return legacyScratchMediaFolderValue_;
  }

  public final PrefsData setLegacyScratchMediaFolderValueWithSource(String value, Object source) {
    if (!JSONUtil.isStringsMatchNullOk(legacyScratchMediaFolderValue_, value)) {
      legacyScratchMediaFolderValue_ = value;
      fireLegacyScratchMediaFolderChanged(value, source);
    }
    return this;
  }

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
   * Unlike the string setters and the WithSource variant, this fires even when the value is
   * unchanged.
   */
  public final PrefsData setS3ImportOrphansValue(boolean value) {
    s3ImportOrphansValue_ = value;
    fireS3ImportOrphansChanged(value, null);
    return this;
  }

  private final PrefsData fullyUpdateS3ImportOrphansValue(boolean value) {
    s3ImportOrphansValue_ = value;
    s3ImportOrphansOutputValue_ = value;
    return this;
  }

  public final boolean getS3ImportOrphansValue() {
    return s3ImportOrphansValue_;
  }

  /**
   * Fires only on an actual change.
   */
  public final PrefsData setS3ImportOrphansValueWithSource(boolean value, Object source) {
    if (value != s3ImportOrphansValue_) {
      s3ImportOrphansValue_ = value;
      fireS3ImportOrphansChanged(value, source);
    }
    return this;
  }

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
   * Fires even when the value is unchanged; the WithSource variant fires only on change.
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

  public final PrefsData setS3IsTurboWarpValueValueWithSource(boolean value, Object source) {
    if (value != s3IsTurboWarpValueValue_) {
      s3IsTurboWarpValueValue_ = value;
      fireS3IsTurboWarpValueChanged(value, source);
    }
    return this;
  }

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
   * Fires even when the value is unchanged; the WithSource variant fires only on change.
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

  public final PrefsData setS3IsCompiledValueValueWithSource(boolean value, Object source) {
    if (value != s3IsCompiledValueValue_) {
      s3IsCompiledValueValue_ = value;
      fireS3IsCompiledValueChanged(value, source);
    }
    return this;
  }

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

}
