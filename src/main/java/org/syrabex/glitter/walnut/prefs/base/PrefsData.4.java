package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.onion.walnut.base.OFontDetailsData;
import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;

import shell.base.ShellParameterSource;

public final class PrefsData {

	//-----------------------------------------------------------------
	//System
	
	private PrefsData previous_;
	private PrefsData next_;
	private final WalnutEnvironment environment_;
	private int nodeRefIndexInParent_;
	private PrefsParent generalParent_;
	private boolean deleted_ = false;
	
	//-----------------------------------------------------------------
	//Parents
	
	private final NodeTreeToNodeInspectorSplitParentImpl parentForNodeTreeToNodeInspectorSplit_;
	private SplitDetailsData nodeTreeToNodeInspectorSplitNode_;
	private final ExternalRunnerDisplayToConsoleSplitParentImpl parentForExternalRunnerDisplayToConsoleSplit_;
	private SplitDetailsData externalRunnerDisplayToConsoleSplitNode_;
	private final RecentSpriteSheetsParentImpl parentForRecentSpriteSheets_;
	private RecentSpriteSheetData recentSpriteSheetsMultiEnd_;
	private RecentSpriteSheetData recentSpriteSheetsMultiStart_;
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
	private RecentData recentMultiEnd_;
	private RecentData recentMultiStart_;
	private SplitDetailsData sceneDetailsObjectsSplitNode_;
	
	//-----------------------------------------------------------------
	//Parameters
	
	private String lastSpriteCostumeFileFolderValue_ = "";
	private String lastBackgroundCostumeFileFolderValue_ = "";
	private String legacyScratchMediaFolderValue_ = "glittersystem";
	private boolean s3ImportOrphansValue_ = false;
	private boolean s3IsTurboWarpValueValue_ = false;
	private boolean s3IsCompiledValueValue_ = false;
	private boolean autoGenerateByDefaultValue_ = false;
	private boolean autoFlagByDefaultValue_ = false;
	private boolean darkModeValue_ = false;
	private int maxBaseFrameRuntimeInMillisValue_ = 10;
	private int maxTurboBlockCyclesValue_ = 20000;
	private int maxLinesConsoleOutputValue_ = 100;
	private boolean defaultCreateJITAccessSVGValue_ = true;
	private String defaultC64ExternalRunCommandValue_ = "x64";
	private boolean defaultC64BasicRunValue_ = true;
	private int defaultC64TargetAddressValue_ = 0xC000;
	private boolean defaultC64RunExternalValue_ = false;
	private boolean useLatestIREngineValue_ = false;
	private boolean showTermsConditionsValue_ = true;
	private int defaultNewBackdropPixelDensityValue_ = 1;
	private int defaultNewCostumePixelDensityValue_ = 1;
	
	//-----------------------------------------------------------------
	//Classes
	
	public static final class RecentSpriteSheetsNodeAdder {
		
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
		
			// A second doAddChild throws instead of linking the same child into the list twice.
			if (added_) throw new RuntimeException("Repeated adding!");
			else added_ = true;
			
			parent_.doAddRecentSpriteSheetsImpl(newChild_);
		}
	}
	
	//-----------------------------------------------------------------
	//Interfaces
	
	public final void rebuildParameters(ShellParameterSource source) {
		
		// Each key is requested with the current field value passed in. Every value then goes
		// through its fullyUpdate setter rather than being assigned to the field directly.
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
	 * Always tells the parent about the removal, unlike the cascade from a parent, which passes
	 * false so the parent is not told about each child it is already dropping.
	 */
	public final void deleteThisNode(boolean deleteChildrenRecursively) {
		
		this.systemRemoveConnection(true,deleteChildrenRecursively);
	}
	
	public final void systemRemoveConnection(boolean updateParentConnections, boolean deleteChildrenRecursively) {
		
		PrefsData prev, next;
		// The flag is set before the lock is taken, so a second call on this node throws even if
		// the first is still running.
		if (this.deleted_) throw new RuntimeException("Deleted twice!");
		this.deleted_ = true;
		
		synchronized (this.environment_.getLockObject()) {
			
			prev = this.previous_;
			next = this.next_;
			
			if (prev != null) prev.next_ = next;
	        if (next != null) {
	            next.previous_ = prev;
	            // Indexes are renumbered from the node after the removed one. The base is the
	            // previous sibling's index, or -1 when the removed node was first, so the new
	            // first node starts again from that base.
	            next.updateIndexesForward(prev == null ? -1 : prev.nodeRefIndexInParent_);
	        }
	        if (deleteChildrenRecursively) {
	        	// Children are removed with updateParentConnections false because this node is
	        	// being torn down and does not need per-child parent updates.
	        	this.nodeTreeToNodeInspectorSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.externalRunnerDisplayToConsoleSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.systemBaseRemoveAllRecentSpriteSheets(deleteChildrenRecursively);
	        	this.textInfoDimensionsNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.folderPrefsNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.codeEditorFontDetailsNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.textEditorSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.spriteSheetPreviewPaneSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.mpuDesignTargetPaneSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.mainPixelEditorPrefsNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.layoutToInspectorSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.lastFileNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.spriteSheetToolPaneSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.frameActionsSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.pixelFramesMainToInspectorSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.commandInfoSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.runnerToCompileOptionsSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.windowDimensionsNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.testDimensionsNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.allObjectToPaneSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.compilePanelConsoleToErrorLogSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        	this.systemBaseRemoveAllRecent(deleteChildrenRecursively);
	        	this.sceneDetailsObjectsSplitNode_.systemRemoveConnection(false,deleteChildrenRecursively);
	        }
	        // Runs whether or not children were deleted recursively. It also drops this node's
	        // sibling links, so prev and next are captured above for the parent callback.
	        this.systemRemoveDataMe();
	        // The parent callback comes last, inside the lock, after this node has been fully
	        // cleared. It receives the old neighbours so the parent can relink around the gap.
	        if (updateParentConnections && this.generalParent_ != null) {
       			this.generalParent_.nodeDeleted(this,prev,next);
       		}
		}
	}
	
	private final void systemRemoveDataMe() {
		
		// List members are cleared starting from the end node. Its systemRemoveAll walks back
		// through previous links to the start.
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
		
		this.nodeTreeToNodeInspectorSplitNode_.systemRemoveAll();
		this.nodeTreeToNodeInspectorSplitNode_ = null;
		this.externalRunnerDisplayToConsoleSplitNode_.systemRemoveAll();
		this.externalRunnerDisplayToConsoleSplitNode_ = null;
		this.textInfoDimensionsNode_.systemRemoveAll();
		this.textInfoDimensionsNode_ = null;
		this.folderPrefsNode_.systemRemoveAll();
		this.folderPrefsNode_ = null;
		this.codeEditorFontDetailsNode_.systemRemoveAll();
		this.codeEditorFontDetailsNode_ = null;
		this.textEditorSplitNode_.systemRemoveAll();
		this.textEditorSplitNode_ = null;
		this.spriteSheetPreviewPaneSplitNode_.systemRemoveAll();
		this.spriteSheetPreviewPaneSplitNode_ = null;
		this.mpuDesignTargetPaneSplitNode_.systemRemoveAll();
		this.mpuDesignTargetPaneSplitNode_ = null;
		this.mainPixelEditorPrefsNode_.systemRemoveAll();
		this.mainPixelEditorPrefsNode_ = null;
		this.layoutToInspectorSplitNode_.systemRemoveAll();
		this.layoutToInspectorSplitNode_ = null;
		this.lastFileNode_.systemRemoveAll();
		this.lastFileNode_ = null;
		this.spriteSheetToolPaneSplitNode_.systemRemoveAll();
		this.spriteSheetToolPaneSplitNode_ = null;
		this.frameActionsSplitNode_.systemRemoveAll();
		this.frameActionsSplitNode_ = null;
		this.pixelFramesMainToInspectorSplitNode_.systemRemoveAll();
		this.pixelFramesMainToInspectorSplitNode_ = null;
		this.commandInfoSplitNode_.systemRemoveAll();
		this.commandInfoSplitNode_ = null;
		this.runnerToCompileOptionsSplitNode_.systemRemoveAll();
		this.runnerToCompileOptionsSplitNode_ = null;
		this.windowDimensionsNode_.systemRemoveAll();
		this.windowDimensionsNode_ = null;
		this.testDimensionsNode_.systemRemoveAll();
		this.testDimensionsNode_ = null;
		this.allObjectToPaneSplitNode_.systemRemoveAll();
		this.allObjectToPaneSplitNode_ = null;
		this.compilePanelConsoleToErrorLogSplitNode_.systemRemoveAll();
		this.compilePanelConsoleToErrorLogSplitNode_ = null;
		this.sceneDetailsObjectsSplitNode_.systemRemoveAll();
		this.sceneDetailsObjectsSplitNode_ = null;
		
		// The deletion event fires before previous_ and next_ are nulled, so listeners run while
		// the sibling links still exist.
		this.fireNodeDeleted(null);
		
		this.previous_ = null;
		this.next_ = null;
	}
	
	public final void systemRemoveAll() {
		
		// The recursion follows previous links first, so the earliest node in the chain is cleared
		// before the later ones. Stack depth grows with the number of nodes before this one.
		if (this.previous_ != null) this.previous_.systemRemoveAll();
		
		this.systemRemoveDataMe();
	}

	public final NodeBuilder formNodeBuilder() {
		
		return new NodeBuilder(this);
	}
	
	public final boolean isNodeTreeToNodeInspectorSplitSet() {
		
		return this.nodeTreeToNodeInspectorSplitNode_ != null ? true : false;
	}
	
	public final void clearNodeTreeToNodeInspectorSplit(boolean deleteChildrenRecursively) {
		
		if (this.nodeTreeToNodeInspectorSplitNode_ != null) {
			this.nodeTreeToNodeInspectorSplitNode_.systemRemoveConnection(true,deleteChildrenRecursively);
		}
	}
	
	public final SplitDetailsData getNodeTreeToNodeInspectorSplit() {
		
		// The split node is created lazily with fixed defaults on first access.
		// isNodeTreeToNodeInspectorSplitSet lets callers check for it without creating it.
		if (this.nodeTreeToNodeInspectorSplitNode_ == null) {
			this.nodeTreeToNodeInspectorSplitNode_ = new SplitDetailsData(this.environment_,true,this.parentForNodeTreeToNodeInspectorSplit_,257.0,false,true);
		}
		
		return this.nodeTreeToNodeInspectorSplitNode_;
	}
	
	public final boolean isExternalRunnerDisplayToConsoleSplitSet() {
		
		return this.externalRunnerDisplayToConsoleSplitNode_ != null ? true : false;
	}
	
	public final void clearExternalRunnerDisplayToConsoleSplit(boolean deleteChildrenRecursively) {
		
		if (this.externalRunnerDisplayToConsoleSplitNode_ != null) {
			this.externalRunnerDisplayToConsoleSplitNode_.systemRemoveConnection(true,deleteChildrenRecursively);
		}
	}
	
	public final SplitDetailsData getExternalRunnerDisplayToConsoleSplit() {
		
		// Created lazily with its own defaults, in the same way as the node tree split.
		if (this.externalRunnerDisplayToConsoleSplitNode_ == null) {
			this.externalRunnerDisplayToConsoleSplitNode_ = new SplitDetailsData(this.environment_,true,this.parentForExternalRunnerDisplayToConsoleSplit_,100.0,false,false);
		}
		
		return this.externalRunnerDisplayToConsoleSplitNode_;
	}

	public final RecentSpriteSheetData getRecentSpriteSheetsByResidentUID(int rUID) {
	    
	    RecentSpriteSheetData temp;
	    
	    temp = this.recentSpriteSheetsMultiStart_;
	    while (temp != null) {
	    	
	        if (temp.getResidentUID() == rUID) {
	            break;
	        }
	        temp = temp.getNext();
	    }
	    
	    // This is null when no member has that resident UID, because the loop runs past the end.
	    return temp;
	}
	
	public final RecentSpriteSheetData getRecentSpriteSheetsFirst() {
		
		return this.recentSpriteSheetsMultiStart_;
	}
	
	public final RecentSpriteSheetData getRecentSpriteSheetsLast() {
		
		return this.recentSpriteSheetsMultiEnd_;
	}
	
	/**
	 * The index counts only active members unless includeInactive is set, though check itself is
	 * found either way. Example: with A active, B inactive and C, C is at 1 without inactive
	 * members and at 2 with them. Returns -1 when check is not in the list.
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
	        
	        if (includeInactive || temp.isActive()) {
	        	i++;
	        }
	        
	        temp = temp.getNext();
	    }
	    
	    return -1;
	}
	
	/**
	 * This index counts every member, inactive ones included. It returns null for an index that is
	 * negative or past the end.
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
	
	public final void iterateRecentSpriteSheets(RecentSpriteSheetData.RecentSpriteSheetReceiver useReceiver) {
		
		RecentSpriteSheetData temp;
		
	    temp = this.recentSpriteSheetsMultiStart_;
	    while (temp != null) {
	    	
	        // The receiver returns false to stop the walk early.
	        if (!useReceiver.useData(temp)) {
	        	break;
	        }
	        
	        temp = temp.getNext();
	    }
	}
	
	//---------------------------
	
	private final int systemBaseRemoveAllRecentSpriteSheets(boolean deleteChildrenRecursively) {
	    
	    RecentSpriteSheetData child, child2;
	    int ret;
	    
	    ret = 0;
	    // The walk goes from the end back to the start. The previous link is read before removal
	    // because removal unlinks the child.
	    child = this.recentSpriteSheetsMultiEnd_;
	    while (child != null) {
	    	ret++;
	    	child2 = child.getPrevious();
	    	child.systemRemoveConnection(false,deleteChildrenRecursively);
	    	child = child2;
	    }

	    this.recentSpriteSheetsMultiEnd_ = null;
	    this.recentSpriteSheetsMultiStart_ = null;
	    
	    // One all-removed event fires after the whole list is cleared, even when the list was
	    // already empty.
	    this.fireRecentSpriteSheetsAllRemoved();
	    
	    return ret;
	}
	
	private final void doAddRecentSpriteSheetsImpl(RecentSpriteSheetData newChild) {
		
		// New members are appended at the end. The start is set only when the list was empty.
		if (this.recentSpriteSheetsMultiEnd_ != null) {
		    newChild.prepend(this.recentSpriteSheetsMultiEnd_);
		}
		this.recentSpriteSheetsMultiEnd_ = newChild;
		if (this.recentSpriteSheetsMultiStart_ == null) {
		    this.recentSpriteSheetsMultiStart_ = newChild;
		}
		this.fireRecentSpriteSheetsAdded(newChild);
	}
	
	public final RecentSpriteSheetsNodeAdder delayedAddRecentSpriteSheets() {
		
		RecentSpriteSheetData newChild;
		
		// The child starts with an empty string and zero fields and is not yet linked into the
		// list. It joins the list only through the adder's doAddChild.
		newChild = new RecentSpriteSheetData(this.environment_,true,this.parentForRecentSpriteSheets_,"",0,0,0,0,0,0);
		
		return new RecentSpriteSheetsNodeAdder(newChild,this);
	}
	
    public final int getRecentSpriteSheetsCount(boolean includeInactive) {
	    
	    RecentSpriteSheetData child;
	    int num;
	    
	    // This counts from the end backwards and gives the same total as a forward walk.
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
	
    public final RecentSpriteSheetData[] getRecentSpriteSheets(boolean includeInactive) {
	    
	    RecentSpriteSheetData[] results;
	    RecentSpriteSheetData child;
	    int num, num2;
	    
	    num = this.getRecentSpriteSheetsCount(includeInactive);
	    results = new RecentSpriteSheetData[num];
	    
	    // The array is filled from its last slot down while walking backwards, so it comes out in
	    // start-to-end order. Example: with three members, slots 2, 1 and 0 are filled in that
	    // order.
	    child = this.recentSpriteSheetsMultiEnd_;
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
     * newToOldLookup[i] is the old position of the member that moves to new position i. Positions
     * count inactive members too. The array needs at least as many entries as the list and should
     * name each old position once. No add or remove events are fired.
     */
    public final void recentSpriteSheetsRearrange(int[] newToOldLookup) {
		
    	RecentSpriteSheetData[] items;
    	RecentSpriteSheetData newStart, newEnd;
    	RecentSpriteSheetData recent_prev, recent_curr, recent_next;
    	int recent_index, i;
    	
    	items = this.getRecentSpriteSheets(true);
    	
    	// An empty list returns here, before newToOldLookup[0] is read.
    	if (items.length == 0) return; // no need to re-do anything.
    	
    	recent_prev = null;
    	newEnd = null;
    	recent_curr = null; // to stop compiler errors about termination...
    	newStart = items[newToOldLookup[0]];
    	recent_next = newStart;
    	recent_index = 0;
    	
    	// Each pass links the middle one of a sliding window of three. The last member is linked
    	// after the loop with no successor.
    	for (i = 1; i < items.length; i++) {
    		
    		recent_prev = recent_curr;
    		recent_curr = recent_next;
    		recent_next = items[newToOldLookup[i]];
    	
    		recent_curr.systemForceLinks(recent_prev,recent_next,recent_index,this.parentForRecentSpriteSheets_);
    		
    		recent_index++;
    	}
    	
    	// With a single member the loop is skipped, and that member gets null links on both sides.
    	recent_prev = recent_curr;
    	recent_curr = recent_next;
    	recent_next = null;
		
    	recent_index++;
		
    	recent_curr.systemForceLinks(recent_prev,recent_next,recent_index,this.parentForRecentSpriteSheets_);
    	newEnd = recent_curr;
    	
    	// now store there.
    	this.recentSpriteSheetsMultiStart_ = newStart;
    	this.recentSpriteSheetsMultiEnd_ = newEnd;
		
	}
	
}
