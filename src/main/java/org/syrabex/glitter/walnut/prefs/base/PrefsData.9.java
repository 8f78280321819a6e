package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.onion.walnut.base.OFontDetailsData;
import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;

/**
 * Holds the preference nodes of one document. Each single-value slot is cleared by its own parent
 * callback when its node is deleted. The two recent-item chains are tracked by their first and
 * last node. Every change calls environment_.notifyOfChange().
 */
public final class PrefsData {
	private final WalnutEnvironment environment_;
	private SplitDetailsData nodeTreeToNodeInspectorSplitNode_;
	private SplitDetailsData externalRunnerDisplayToConsoleSplitNode_;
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
	/**
	 * recentMultiEnd_/recentMultiStart_ are the tail and head of the recent chain. Both are null
	 * when it is empty, and both point at the same node when it has one entry.
	 */
	private RecentData recentMultiEnd_;
	private RecentData recentMultiStart_;
	private SplitDetailsData sceneDetailsObjectsSplitNode_;

	/**
	 * Single-slot parent. Insert callbacks are ignored, and deleting the node empties the slot.
	 */
	private static final class NodeTreeToNodeInspectorSplitParentImpl
		implements SplitDetailsData.SplitDetailsParent {
		private final PrefsData baseData_;
		public NodeTreeToNodeInspectorSplitParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeAddedBefore(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		/**
		 * Clears the slot whichever node is passed, so the slot never keeps a node that has been
		 * deleted.
		 */
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.nodeTreeToNodeInspectorSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}

	private static final class ExternalRunnerDisplayToConsoleSplitParentImpl
		implements SplitDetailsData.SplitDetailsParent {
		private final PrefsData baseData_;
		public ExternalRunnerDisplayToConsoleSplitParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeAddedBefore(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.externalRunnerDisplayToConsoleSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}
	
	/**
	 * Keeps recentSpriteSheetsMultiStart_/End_ pointing at the ends of the sprite-sheet chain as
	 * nodes are inserted or removed around an existing node.
	 */
	private static final class RecentSpriteSheetsParentImpl
		implements RecentSpriteSheetData.RecentSpriteSheetParent {
		private final PrefsData baseData_;
		public RecentSpriteSheetsParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		/**
		 * A null node means "after nothing", so the new node becomes the head. On an empty chain
		 * the end is also null, so both checks match and the new node becomes head and tail at
		 * once.
		 */
		public final void nodeAddedAfter(final RecentSpriteSheetData node, final RecentSpriteSheetData newNode) {
			if (baseData_.recentSpriteSheetsMultiEnd_ == node) {
				baseData_.recentSpriteSheetsMultiEnd_ = newNode;
			}
			if (node == null) {
				baseData_.recentSpriteSheetsMultiStart_ = newNode;
			}
			// Listeners are told of an insert before the environment is notified.
			baseData_.fireRecentSpriteSheetsAddedAfter(node, newNode);
			baseData_.environment_.notifyOfChange();
		}
		/**
		 * Mirror of nodeAddedAfter. A null node means "before nothing", so the new node becomes
		 * the tail, and on an empty chain it also becomes the head.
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
		 * Each end moves one step inward past the removed node. For A,B removing A gives head B
		 * with the tail unchanged. For a single node both neighbours are null, so head and tail
		 * both become null.
		 */
		public final void nodeDeleted(final RecentSpriteSheetData oldObject, final RecentSpriteSheetData oldPrev, final RecentSpriteSheetData oldNext) {
			if (baseData_.recentSpriteSheetsMultiEnd_ == oldObject) {
				baseData_.recentSpriteSheetsMultiEnd_ = oldPrev;
			}
			if (baseData_.recentSpriteSheetsMultiStart_ == oldObject) {
				baseData_.recentSpriteSheetsMultiStart_ = oldNext;
			}
			// Unlike an insert, a removal notifies the environment before telling listeners.
			baseData_.environment_.notifyOfChange();
			baseData_.fireRecentSpriteSheetsRemoved(oldObject);
		}
	}
	/**
	 * One-shot handle for adding a sprite-sheet node. The child is fixed at construction and
	 * attached only when doAddChild runs.
	 */
	public static final class RecentSpriteSheetsNodeAdder {
		private final RecentSpriteSheetData newChild_;
		private final PrefsData parent_;
		private boolean added_ = false;
		public RecentSpriteSheetsNodeAdder(final RecentSpriteSheetData newChild, final PrefsData parent) {
			super();
			newChild_ = newChild;
			parent_ = parent;
		}
		public final RecentSpriteSheetData getNewChild() {
			return newChild_;
		}
		/**
		 * A second call throws. The flag is set before the add, so a call whose add throws still
		 * counts as used and cannot be retried.
		 */
		public final void doAddChild() {
			if(added_) {
				throw new RuntimeException("Repeated adding!");
			}
			added_ = true;
			parent_.doAddRecentSpriteSheetsImpl(newChild_);
		}
	}
	

	/**
	 * Single-slot parent for textInfoDimensionsNode_. Only deletion has an effect.
	 */
	private static final class TextInfoDimensionsParentImpl
		implements DimensionsData.DimensionsParent {
		private final PrefsData baseData_;
		public TextInfoDimensionsParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final DimensionsData node, final DimensionsData newNode) {
		}
		public final void nodeAddedBefore(final DimensionsData node, final DimensionsData newNode) {
		}
		public final void nodeDeleted(final DimensionsData node, final DimensionsData oldPrev, final DimensionsData oldNext) {
			baseData_.textInfoDimensionsNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


	/**
	 * Single-slot parent for folderPrefsNode_. Only deletion has an effect.
	 */
	private static final class FolderPrefsParentImpl
		implements FolderPrefsData.FolderPrefsParent {
		private final PrefsData baseData_;
		public FolderPrefsParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final FolderPrefsData node, final FolderPrefsData newNode) {
		}
		public final void nodeAddedBefore(final FolderPrefsData node, final FolderPrefsData newNode) {
		}
		public final void nodeDeleted(final FolderPrefsData node, final FolderPrefsData oldPrev, final FolderPrefsData oldNext) {
			baseData_.folderPrefsNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


	/**
	 * Single-slot parent for codeEditorFontDetailsNode_. Only deletion has an effect.
	 */
	private static final class CodeEditorFontDetailsParentImpl
		implements OFontDetailsData.OFontDetailsParent {

		private final PrefsData baseData_;
		public CodeEditorFontDetailsParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final OFontDetailsData node, final OFontDetailsData newNode) {
		}
		public final void nodeAddedBefore(final OFontDetailsData node, final OFontDetailsData newNode) {
		}
		public final void nodeDeleted(final OFontDetailsData node, final OFontDetailsData oldPrev, final OFontDetailsData oldNext) {
			baseData_.codeEditorFontDetailsNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}

	
	private static final class TextEditorSplitParentImpl
		implements SplitDetailsData.SplitDetailsParent {
		private final PrefsData baseData_;
		public TextEditorSplitParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		public final void nodeAddedAfter(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeAddedBefore(final SplitDetailsData node, final SplitDetailsData newNode) {
		}
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.textEditorSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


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
		public final void nodeDeleted(final SplitDetailsData node, final SplitDetailsData oldPrev, final SplitDetailsData oldNext) {
			baseData_.spriteSheetPreviewPaneSplitNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}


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
	 * Single-slot parent for mainPixelEditorPrefsNode_. Only deletion has an effect.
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
	 * Although lastFileNode_ has the same node type as the recent chain, it is a single slot.
	 * Inserts are ignored here and do not update recentMultiStart_/End_.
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
	 * Single-slot parent for windowDimensionsNode_. Only deletion has an effect.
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
	 * Single-slot parent for testDimensionsNode_. Only deletion has an effect.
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
	 * Same head and tail upkeep as the sprite-sheet parent, applied to recentMultiStart_/End_.
	 */
	private static final class RecentParentImpl
		implements RecentData.RecentParent {
		private final PrefsData baseData_;
		public RecentParentImpl(final PrefsData baseData) {
			super();
			baseData_ = baseData;
		}
		/**
		 * A null node means insertion at the front. When the chain is empty both ends take the new
		 * node.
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
		 * A null node means insertion at the back. When the chain is empty both ends take the new
		 * node.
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
		 * For a single remaining node, oldPrev and oldNext are null, so the chain becomes empty.
		 */
		public final void nodeDeleted(final RecentData oldObject, final RecentData oldPrev, final RecentData oldNext) {
			if (baseData_.recentMultiEnd_ == oldObject) {
				baseData_.recentMultiEnd_ = oldPrev;
			}
			if (baseData_.recentMultiStart_ == oldObject) {
				baseData_.recentMultiStart_ = oldNext;
			}
			// Environment first, listeners second, matching the sprite-sheet removal order.
			baseData_.environment_.notifyOfChange();
			baseData_.fireRecentRemoved(oldObject);
		}
	}
	/**
	 * One-shot handle for adding a recent node. getNewChild can be read before or after the add.
	 */
	public static final class RecentNodeAdder {
		private final RecentData newChild_;
		private final PrefsData parent_;
		private boolean added_ = false;
		public RecentNodeAdder(final RecentData newChild, final PrefsData parent) {
			super();
			newChild_ = newChild;
			parent_ = parent;
		}
		public final RecentData getNewChild() {
			return newChild_;
		}
		/**
		 * Throws on reuse. The flag is set before delegating, so a failed add still counts.
		 */
		public final void doAddChild() {
			if(added_) {
				throw new RuntimeException("Repeated adding!");
			}
			added_ = true;
			parent_.doAddRecentImpl(newChild_);
		}
	}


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
	 * Callback handed a PrefsData. The meaning of the returned boolean is left to the caller that
	 * uses it.
	 */
	public static interface PrefsReceiver {
		public boolean useData(final PrefsData prefs);
	}
	/**
	 * Callbacks a container of PrefsData nodes implements. The shape matches the child parent
	 * interfaces used above, with the neighbours passed on deletion.
	 */
	public static interface PrefsParent {
		public void nodeAddedAfter(final PrefsData child, final PrefsData newChild);
		public void nodeAddedBefore(final PrefsData child, final PrefsData newChild);
		public void nodeDeleted(final PrefsData oldObject, final PrefsData oldPrev, final PrefsData oldNext);
	}
}
