package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.onion.walnut.base.OFontDetailsData;
import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;

/**
 * Root preferences node. Recent sprite sheets form a linked list reached through a start and an
 * end pointer. Every other child is a single node created lazily, each bound to its own parent
 * object.
 */
public final class PrefsData {

	private final WalnutEnvironment environment_;
		
	/**
	 * One parent object is shared by every node in the recent sprite sheet list and is passed to
	 * each node when it is linked.
	 */
	private final RecentSpriteSheetsParentImpl parentForRecentSpriteSheets_;
	private RecentSpriteSheetData recentSpriteSheetsMultiEnd_;
	/**
	 * Both pointers are null when the list is empty and both name the same node when it holds one
	 * element. Every method that changes the list must keep the two in step.
	 */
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
	
	private SplitDetailsData allObjectToPaneSplitNode_;

	/**
	 * Rebuilds the list links in array order and renumbers each node by its position. For [A, B,
	 * C] the calls are A(null, B, 0), B(A, C, 1) and C(B, null, 2). An empty array sets both ends
	 * to null. Entries must be non-null, since each is dereferenced. No listener is notified here.
	 */
	public final void setRecentSpriteSheetsTo(RecentSpriteSheetData[] newOrder) {
		RecentSpriteSheetData next, current, modified;int currentIndex;
		final int length = newOrder.length;
		
		RecentSpriteSheetData first = null;
		RecentSpriteSheetData last = null;
		if(length > 0) {
			current = null;
			next = newOrder[0];
			first = next;
			currentIndex = 0;
			// With a single element this loop never runs, and the only node is linked after it as
			// (null, null, 0).
			for(int nextIndex = 1; nextIndex < length; nextIndex++) {
				// The name "modified" holds the predecessor of "current", which is null on the
				// first pass.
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
		recentSpriteSheetsMultiEnd_ = last;		
	}
	
	/**
	 * The new child starts with an empty file name and zeroed numbers. Appending it to the list is
	 * left to doAddRecentSpriteSheetsImpl.
	 */
	public final RecentSpriteSheetData addRecentSpriteSheets() {
		final RecentSpriteSheetData newChild;
		newChild = new RecentSpriteSheetData(environment_, true, parentForRecentSpriteSheets_, "", 0, 0, 0, 0, 0, 0);
		doAddRecentSpriteSheetsImpl(newChild);
		return newChild;
	}
	
	/**
	 * Unlike removal, adding does not take the environment lock.
	 */
	public final RecentSpriteSheetData insertFrontRecentSpriteSheets() {
		final RecentSpriteSheetData newChild;
		newChild = new RecentSpriteSheetData(environment_, true, parentForRecentSpriteSheets_, "", 0, 0, 0, 0, 0, 0);
		doAddRecentSpriteSheetsImpl_1(newChild);
				
		return newChild;
	}
	
	// Links the new child in front of the current list start.
	private final void doAddRecentSpriteSheetsImpl_1(RecentSpriteSheetData newChild) {
		// With an empty list there is nothing to link to, and the new child stands alone.
		if(recentSpriteSheetsMultiStart_ != null) {
			newChild.postpend(recentSpriteSheetsMultiStart_);
		}
		recentSpriteSheetsMultiStart_ = newChild;
		
		// The end is null only when the list was empty, so the new child becomes both start and
		// end.
		if(recentSpriteSheetsMultiEnd_ == null) {
			recentSpriteSheetsMultiEnd_ = newChild;
		}
		fireRecentSpriteSheetsAdded(newChild);		
		Debug.println("ERROR NEED PROPER EVENT");
	}

	/**
	 * Clears under the environment lock and calls notifyOfChange once for the whole clear, before
	 * the lock is released. The count comes straight from systemBaseRemoveAll.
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
	 * Walks from the end toward the start and matches by identity, so an equal but distinct node
	 * is not removed. Returns false, changing nothing, when the node is not in this list. The
	 * deleteChildrenFirst flag is passed on to the node's own removal.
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
					current.systemRemoveConnection(true, deleteChildrenFirst);
					break search;
				}
			}
			
			return rval;
		}
	}	
		
	private final void fireRecentSpriteSheetsRemoved(RecentSpriteSheetData child) {
		RecentSpriteSheetsInPrefsListener l;
		// The size is read once, so an empty listener list gives -1 and no calls. Listeners are
		// called from the highest index down, so the most recently added one hears first. The
		// other fire methods follow the same pattern.
		final int count = recentSpriteSheetsListeners_.size()-1;
		for(int counter = count; counter >=0 ; counter--) {
			l = recentSpriteSheetsListeners_.get(counter);
			l.recentSpriteSheetsRemoved(child);
		}
	}
	
	private final void fireRecentSpriteSheetsAddedAfter(RecentSpriteSheetData child, RecentSpriteSheetData newNode) {
		RecentSpriteSheetsInPrefsListener l;		
		final int count = recentSpriteSheetsListeners_.size()-1;
		for(int counter = count; counter >=0 ; counter--) {
			l = recentSpriteSheetsListeners_.get(counter);
			l.recentSpriteSheetsAddedAfter(child, newNode);
		}		
	}

	private final void fireRecentSpriteSheetsAddedBefore(RecentSpriteSheetData child, RecentSpriteSheetData newNode) {
		RecentSpriteSheetsInPrefsListener l;
		final int count = recentSpriteSheetsListeners_.size()-1;
		for(int counter = count; counter >=0 ; counter--) {
			l = recentSpriteSheetsListeners_.get(counter);
			l.recentSpriteSheetsAddedBefore(child, newNode);
		}
	}
	
	/**
	 * Listener registration takes no lock.
	 */
	public final void addRecentSpriteSheetsListener(RecentSpriteSheetsInPrefsListener l) {
		recentSpriteSheetsListeners_.addElement(l);
	}
	
	public final void removeRecentSpriteSheetsListener(RecentSpriteSheetsInPrefsListener l) {
		recentSpriteSheetsListeners_.removeElementByReference(l);
	}
	
	private final void fireRecentSpriteSheetsAdded(RecentSpriteSheetData child) {
		RecentSpriteSheetsInPrefsListener l;
		final int count = recentSpriteSheetsListeners_.size()-1;
		for(int counter = count; counter >=0 ; counter--) {
			l = recentSpriteSheetsListeners_.get(counter);
			l.recentSpriteSheetsAdded(child);
		}
	}
		
	private final void fireRecentSpriteSheetsAllRemoved() {
		RecentSpriteSheetsInPrefsListener l;
		final int count = recentSpriteSheetsListeners_.size()-1;
		for(int counter = count; counter >=0 ; counter--) {
			l = recentSpriteSheetsListeners_.get(counter);
			l.allRecentSpriteSheetsRemoved();
		}
	}

	/**
	 * Returns the node nearest the end whose file name equals the argument exactly, or null if
	 * none does. A null argument matches nothing, since String.equals(null) is false.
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
	 * Substring match. Matching nodes are appended to the caller's vector in end-to-start order,
	 * and the vector is not cleared first. Returns only the number added by this call.
	 */
	public final int searchRecentSpriteSheetsByFileName(String pattern, SimpleVector<RecentSpriteSheetData> result) {
		RecentSpriteSheetData current;
		int rval = 0;
		
		search:
		for(current = recentSpriteSheetsMultiEnd_; current != null; current = current.getPrevious()) {
			boolean match;
			// An empty pattern matches every node, because indexOf("") is 0. A null pattern
			// throws.
			match = (current.getFileNameValue().indexOf(pattern) >= 0);
			if(match == true) {
				result.addElement(current);rval++;
			}
		}
		return rval;
	}
	
	// Each single child below is created with its defaults on first access.
	
	public final boolean isTextInfoDimensionsSet() {
		if(textInfoDimensionsNode_ != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Detaching is handed to the child with deleteChildrenFirst. This method does not reset the
	 * field itself. Nothing happens if the node was never created.
	 */
	public final void clearTextInfoDimensions(boolean deleteChildrenFirst) {
		if(textInfoDimensionsNode_ != null) {
			textInfoDimensionsNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final DimensionsData getTextInfoDimensions() {
		if(textInfoDimensionsNode_ == null) {
			// These defaults are the same as those used for the test dimensions.
			textInfoDimensionsNode_ = new DimensionsData(environment_, true, parentForTextInfoDimensions_, 100.0, 100.0, 400.0, 800.0);
		}
		return textInfoDimensionsNode_;
	}
	
	public final boolean isFolderPrefsSet() {
		if(folderPrefsNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearFolderPrefs(boolean deleteChildrenFirst) {
		if(folderPrefsNode_ != null) {
			folderPrefsNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final FolderPrefsData getFolderPrefs() {
		if(folderPrefsNode_ == null) {
			// Every text value starts empty.
			folderPrefsNode_ = new FolderPrefsData(environment_, true, parentForFolderPrefs_, "", "", "", "", "", "", "", "", "", "", "", "", "");
		}
		return folderPrefsNode_;
	}
	
	public final boolean isCodeEditorFontDetailsSet() {
		if(codeEditorFontDetailsNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearCodeEditorFontDetails(boolean deleteChildrenFirst) {
		if(codeEditorFontDetailsNode_ != null) {
			codeEditorFontDetailsNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final OFontDetailsData getCodeEditorFontDetails() {
		if(codeEditorFontDetailsNode_ == null) {
			// The getters below build a missing node with fixed defaults, so repeated calls return
			// the same instance until the field changes.
			codeEditorFontDetailsNode_ = new OFontDetailsData(environment_, true, parentForCodeEditorFontDetails_, 12, "system");
		}
		return codeEditorFontDetailsNode_;
	}
	
	public final boolean isTextEditorSplitSet() {
		if(textEditorSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearTextEditorSplit(boolean deleteChildrenFirst) {
		if(textEditorSplitNode_ != null) {
			textEditorSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final SplitDetailsData getTextEditorSplit() {
		if(textEditorSplitNode_ == null) {
			textEditorSplitNode_ = new SplitDetailsData(environment_, true, parentForTextEditorSplit_, 512.0, true, false);
		}
		return textEditorSplitNode_;
	}
	
	public final boolean isSpriteSheetPreviewPaneSplitSet() {
		if(spriteSheetPreviewPaneSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearSpriteSheetPreviewPaneSplit(boolean deleteChildrenFirst) {
		if(spriteSheetPreviewPaneSplitNode_ != null) {
			spriteSheetPreviewPaneSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final SplitDetailsData getSpriteSheetPreviewPaneSplit() {
		if(spriteSheetPreviewPaneSplitNode_ == null) {
			spriteSheetPreviewPaneSplitNode_ = new SplitDetailsData(environment_, true, parentForSpriteSheetPreviewPaneSplit_, 200.0, false, false);
		}
		return spriteSheetPreviewPaneSplitNode_;
	}
	
	public final boolean isMpuDesignTargetPaneSplitSet() {
		if(mpuDesignTargetPaneSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearMpuDesignTargetPaneSplit(boolean deleteChildrenFirst) {
		if(mpuDesignTargetPaneSplitNode_ != null) {
			mpuDesignTargetPaneSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final SplitDetailsData getMpuDesignTargetPaneSplit() {
		if(mpuDesignTargetPaneSplitNode_ == null) {
			mpuDesignTargetPaneSplitNode_ = new SplitDetailsData(environment_, true, parentForMpuDesignTargetPaneSplit_, 100.0, true, false);
		}
		return mpuDesignTargetPaneSplitNode_;
	}
	
	public final boolean isMainPixelEditorPrefsSet() {
		if(mainPixelEditorPrefsNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearMainPixelEditorPrefs(boolean deleteChildrenFirst) {
		if(mainPixelEditorPrefsNode_ != null) {
			mainPixelEditorPrefsNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final PixelEditPrefsData getMainPixelEditorPrefs() {
		if(mainPixelEditorPrefsNode_ == null) {
			mainPixelEditorPrefsNode_ = new PixelEditPrefsData(environment_, true, parentForMainPixelEditorPrefs_, 32, 32, false, false, 10, 10, 10, false, 4.0);
		}
		return mainPixelEditorPrefsNode_;
	}
	
	public final boolean isLayoutToInspectorSplitSet() {
		if(layoutToInspectorSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearLayoutToInspectorSplit(boolean deleteChildrenFirst) {
		if(layoutToInspectorSplitNode_ != null) {
			layoutToInspectorSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final SplitDetailsData getLayoutToInspectorSplit() {
		if(layoutToInspectorSplitNode_ == null) {
			layoutToInspectorSplitNode_ = new SplitDetailsData(environment_, true, parentForLayoutToInspectorSplit_, 308.0, true, false);
		}
		return layoutToInspectorSplitNode_;
	}
	
	public final boolean isLastFileSet() {
		if(lastFileNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearLastFile(boolean deleteChildrenFirst) {
		if(lastFileNode_ != null) {
			lastFileNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final RecentData getLastFile() {
		if(lastFileNode_ == null) {
			// The last file starts with an empty value, so callers cannot tell a fresh node from a
			// stored empty one by its value alone.
			lastFileNode_ = new RecentData(environment_, true, parentForLastFile_, "");
		}
		return lastFileNode_;
	}
	
	public final boolean isSpriteSheetToolPaneSplitSet() {
		if(spriteSheetToolPaneSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearSpriteSheetToolPaneSplit(boolean deleteChildrenFirst) {
		if(spriteSheetToolPaneSplitNode_ != null) {
			spriteSheetToolPaneSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final SplitDetailsData getSpriteSheetToolPaneSplit() {
		if(spriteSheetToolPaneSplitNode_ == null) {
			spriteSheetToolPaneSplitNode_ = new SplitDetailsData(environment_, true, parentForSpriteSheetToolPaneSplit_, 300.0, true, false);
		}
		return spriteSheetToolPaneSplitNode_;
	}
	
	public final boolean isFrameActionsSplitSet() {
		if(frameActionsSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearFrameActionsSplit(boolean deleteChildrenFirst) {
		if(frameActionsSplitNode_ != null) {
			frameActionsSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final SplitDetailsData getFrameActionsSplit() {
		if(frameActionsSplitNode_ == null) {
			frameActionsSplitNode_ = new SplitDetailsData(environment_, true, parentForFrameActionsSplit_, 100.0, true, false);
		}
		return frameActionsSplitNode_;
	}
	
	public final boolean isPixelFramesMainToInspectorSplitSet() {
		if(pixelFramesMainToInspectorSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearPixelFramesMainToInspectorSplit(boolean deleteChildrenFirst) {
		if(pixelFramesMainToInspectorSplitNode_ != null) {
			pixelFramesMainToInspectorSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final SplitDetailsData getPixelFramesMainToInspectorSplit() {
		if(pixelFramesMainToInspectorSplitNode_ == null) {
			// This is the only split created with both boolean flags set to true.
			pixelFramesMainToInspectorSplitNode_ = new SplitDetailsData(environment_, true, parentForPixelFramesMainToInspectorSplit_, 277.0, true, true);
		}
		return pixelFramesMainToInspectorSplitNode_;
	}
	
	public final boolean isCommandInfoSplitSet() {
		if(commandInfoSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearCommandInfoSplit(boolean deleteChildrenFirst) {
		if(commandInfoSplitNode_ != null) {
			commandInfoSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final SplitDetailsData getCommandInfoSplit() {
		if(commandInfoSplitNode_ == null) {
			commandInfoSplitNode_ = new SplitDetailsData(environment_, true, parentForCommandInfoSplit_, 360.0, false, false);
		}
		return commandInfoSplitNode_;
	}
	
	public final boolean isRunnerToCompileOptionsSplitSet() {
		if(runnerToCompileOptionsSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearRunnerToCompileOptionsSplit(boolean deleteChildrenFirst) {
		if(runnerToCompileOptionsSplitNode_ != null) {
			runnerToCompileOptionsSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final SplitDetailsData getRunnerToCompileOptionsSplit() {
		if(runnerToCompileOptionsSplitNode_ == null) {
			runnerToCompileOptionsSplitNode_ = new SplitDetailsData(environment_, true, parentForRunnerToCompileOptionsSplit_, 770.0, true, false);
		}
		return runnerToCompileOptionsSplitNode_;
	}
	
	public final boolean isWindowDimensionsSet() {
		if(windowDimensionsNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearWindowDimensions(boolean deleteChildrenFirst) {
		if(windowDimensionsNode_ != null) {
			windowDimensionsNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final DimensionsData getWindowDimensions() {
		if(windowDimensionsNode_ == null) {
			// The window dimensions use their own defaults rather than the ones shared by text
			// info and test dimensions.
			windowDimensionsNode_ = new DimensionsData(environment_, true, parentForWindowDimensions_, 32.0, 32.0, 1480.0, 847.0);
		}
		return windowDimensionsNode_;
	}
	
	public final boolean isTestDimensionsSet() {
		if(testDimensionsNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearTestDimensions(boolean deleteChildrenFirst) {
		if(testDimensionsNode_ != null) {
			testDimensionsNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
	
	public final DimensionsData getTestDimensions() {
		if(testDimensionsNode_ == null) {
			testDimensionsNode_ = new DimensionsData(environment_, true, parentForTestDimensions_, 100.0, 100.0, 400.0, 800.0);
		}
		return testDimensionsNode_;
	}
	
	public final boolean isAllObjectToPaneSplitSet() {
		if(allObjectToPaneSplitNode_ != null) {
			return true;
		}
		return false;
	}
	
	public final void clearAllObjectToPaneSplit(boolean deleteChildrenFirst) {
		if(allObjectToPaneSplitNode_ != null) {
			allObjectToPaneSplitNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}
}
