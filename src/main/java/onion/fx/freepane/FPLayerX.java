/*
 * Wraps one JavaFX Group as a layer of a free pane, controlling the stacking order of its children
 * and an optional clip rectangle whose center and size are stored as world values. Stacking
 * methods edit the Group's child list directly. A batch reorder collects nodes through
 * internal_addReorderNode, then doReorderFX puts them into the slots they held, and resetReorderer
 * empties the list for the next batch. The first clip call creates the Rectangle and registers a
 * listener on the parent, so each view-mapping change recomputes the clip's view bounds.
 */
package onion.fx.freepane;

import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.shape.Rectangle;

import onion.fx.support.FXUtil;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

import org.syrabex.onion.event.fx.listeners.FreePaneEventSource;
import org.syrabex.onion.event.fx.listeners.FreePaneListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class FPLayerX {
	
	private final Group layerPane_;
	private final ObservableList<Node> layerChildren_;
	private final FXFreePaneX parent_;
	/**
	 * Nodes queued for doReorderFX, in the order they fill the freed slots; created lazily and
	 * sized to the layer.
	 */
	private SimpleVector<Node> reorderListMaybeNull_;
	private Rectangle clipRectOrNull_;
	/**
	 * Kept as world values so updateClipRectFX can convert them again after each view-mapping
	 * change.
	 */
	private final OPoint<OWorld> clipCenter_ = new OPoint<>();
	private final OVector<OWorld> clipSize_ = new OVector<>();
	
	private FreePaneListener meAsPaneListener_; // only created when needed
	
	FPLayerX(final Group layerPane, final FXFreePaneX parent) {
		layerPane_ = layerPane;
		parent_ = parent;
		layerChildren_ = layerPane.getChildren();
	}
	
	@Override
	public String toString() {
		SimpleStringBuffer sb = new SimpleStringBuffer();
		sb.append("FPLayer:");
		sb.append(layerChildren_);
		return sb.toString();
	}
	
	/**
	 * Reuses the existing list when there is one, so a new batch can start without allocating.
	 */
	public void resetReorderer() {
		if (reorderListMaybeNull_==null) reorderListMaybeNull_ = new SimpleVector<Node>(layerChildren_.size());
		else reorderListMaybeNull_.removeAllElements();
	}
	
	private final void startPaneListeningFX() {
		// The null check registers the listener at most once per layer, so repeated clip calls
		// don't stack listeners; IS_KEEP leaves it registered.
		if (meAsPaneListener_==null) {
			meAsPaneListener_ = new FreePaneListener() {
				@Override
				public ListenerOption viewMappingChangedFX(final FreePaneEventSource source) {
					updateClipRectFX();
					return ListenerOption.IS_KEEP;
				}
			};
			parent_.getListeners().addListener(meAsPaneListener_, true);
		}
	}

	/**
	 * Converts center and size to view units and offsets by half the size so the rectangle is
	 * centered; e.g. view center (100,50) and size 40x20 give bounds x=80, y=40.
	 */
	private final void updateClipRectFX() {
		final Rectangle clip = clipRectOrNull_;
		if (clip!=null) {
			final double cX = parent_.getViewXXX(clipCenter_);
			final double cY = parent_.getViewYYY(clipCenter_);
			final double sW = parent_.getViewWidth(clipSize_);
			final double sH = parent_.getViewHeight(clipSize_);
			FXUtil.setBounds(clip, cX-(sW/2.0), cY-(sH/2.0), sW, sH);
		}
	}
	
	/**
	 * The first call installs the clip and starts listening; later calls only update the stored
	 * values and recompute.
	 */
	public void setClipRectFX(final double centerX, final double centerY, final double width, final double height) {
		clipCenter_.set(centerX, centerY);
		clipSize_.set(width, height);
		if (clipRectOrNull_==null) {
			clipRectOrNull_ = new Rectangle();
			layerPane_.setClip(clipRectOrNull_);
			startPaneListeningFX();
		}
		updateClipRectFX();
	}
	
	/**
	 * Freed slots are the positions of the queued nodes, refilled in list order; e.g. children
	 * [A,B,C,D] with list [D,B] free slots 1 and 3, giving [A,D,C,B]. The list is not cleared
	 * here.
	 */
	public void doReorderFX() {
		final SimpleVector<Node> reordered = reorderListMaybeNull_;
		if (reordered!=null && reordered.size()>0) {
			final int layerSize = layerChildren_.size();
			final Node[] newOrder = new Node[layerSize];
			// keep nodes that are not being reordered in their current slots
			for (int i=0; i<layerSize; i++) {
				final Node n = layerChildren_.get(i);
				if (!reordered.containsByReference(n)) {
					newOrder[i] = n;
				}
			}
			// fill the free slots with the reordered nodes still in the layer, in list order
			int toAddIndex = 0;
			final int reorderSize = reordered.size();
		// break l1 stops once the list is used up; continue l1 moves on to the next free slot
		// after one is filled.
		l1:	for (int i=0; i<layerSize; i++) {
				if (newOrder[i]==null) {
					do {
						if (layerChildren_.contains(reordered.get(toAddIndex))) {
							newOrder[i] = reordered.get(toAddIndex);
							toAddIndex++;
							if (toAddIndex>=reorderSize) break l1;
							else continue l1;
						} else {
							toAddIndex++;
						}
					} while (toAddIndex<reorderSize);
					// Reached only when every remaining list entry was absent from the layer.
					break l1;
				}
			}
			layerChildren_.setAll(newOrder);
		}
	}
	
	void internal_addReorderNode(final Node n) {
		if (reorderListMaybeNull_==null) reorderListMaybeNull_ = new SimpleVector<Node>(layerChildren_.size());
		reorderListMaybeNull_.add(n);
	}
	
	/**
	 * Appending after removal puts the node last, which JavaFX draws on top.
	 */
	void internal_moveToFrontFX(final Node n) {
		final boolean removed = layerChildren_.remove(n);
		if (removed) layerChildren_.add(n);
		else Debug.println("Weird, moveToFront on node not in layer");
	}

	public void internal_moveInFrontOf(final Node baseNode, final Node targetNode) {
		final int baseIndex = layerChildren_.indexOf(baseNode);
		final int targetIndex = layerChildren_.indexOf(targetNode);
		if (baseIndex>=0 && targetIndex>=0) {
			// Removing base shifts later nodes down by one, so targetIndex now means just after
			// the target; e.g. [B,X,T] becomes [X,T,B].
			if (baseIndex<targetIndex) {
				layerChildren_.remove(baseIndex);
				layerChildren_.add(targetIndex, baseNode);
			} else if (baseIndex>targetIndex) {
				layerChildren_.remove(baseIndex);
				layerChildren_.add(targetIndex+1, baseNode);
			}
		} else {
			Debug.println("Weird, moveInFrontOf on nodes not in layer");
		}
	}

	public void internal_moveBehindOf(final Node baseNode, final Node targetNode) {
		final int baseIndex = layerChildren_.indexOf(baseNode);
		final int targetIndex = layerChildren_.indexOf(targetNode);
		if (baseIndex>=0 && targetIndex>=0) {
			// After removal the target sits at targetIndex-1, so inserting there puts base just
			// before it; e.g. [B,X,T] becomes [X,B,T].
			if (baseIndex<targetIndex) {
				layerChildren_.remove(baseIndex);
				layerChildren_.add(targetIndex-1, baseNode);
			} else if (baseIndex>targetIndex) {
				layerChildren_.remove(baseIndex);
				layerChildren_.add(targetIndex, baseNode);
			}
		} else {
			Debug.println("Weird, moveInFrontOf on nodes not in layer");
		}
	}

	void internal_moveToBackFX(final Node n) {
		final boolean removed = layerChildren_.remove(n);
		if (removed) layerChildren_.add(0, n);
		else Debug.println("Weird, moveToBack on node not in layer");
	}

	/**
	 * Negative steps go the opposite direction; the new index clamps at 0, e.g. index 2 moved back
	 * 5 steps lands at 0.
	 */
	void internal_moveBackLowerDownFX(final Node n, final int numberOfSteps) {
		if (numberOfSteps<0) {
			internal_moveForwardRaiseUpFX(n, -numberOfSteps);
		} else {
			final int currentIndex = layerChildren_.indexOf(n);
			if (currentIndex>=0) {
				layerChildren_.remove(currentIndex);
				int newIndex = currentIndex-numberOfSteps; 
				if (newIndex<0) newIndex = 0;
				layerChildren_.add(newIndex, n);
			}
		}
	}
	
	void internal_moveForwardRaiseUpFX(final Node n, final int numberOfSteps) {
		if (numberOfSteps<0) {
			internal_moveBackLowerDownFX(n, -numberOfSteps);
		} else {
			final int currentIndex = layerChildren_.indexOf(n);
			if (currentIndex>=0) {
				layerChildren_.remove(currentIndex);
				int newIndex = currentIndex+numberOfSteps;
				final int size = layerChildren_.size();
				// Past the end, the node is appended, clamping it to the top.
				if (newIndex>=size) {
					layerChildren_.add(n);
				} else {
					layerChildren_.add(newIndex, n);
				}
			}
		}
	}
	
	void internal_addLayerNodeFX(final Node toAdd) {
		layerChildren_.add(toAdd);
	}
	
	/**
	 * Falls back to appending when toReplace is not in the layer.
	 */
	void internal_replaceLayerNodeFX(final Node toAdd, final Node toReplace) {
		int index = layerChildren_.indexOf(toReplace);
		if (index>=0) layerChildren_.set(index, toAdd);
		else layerChildren_.add(toAdd);
	}
	
	void internal_removeNodeFX(final Node toRemove) {
		layerChildren_.remove(toRemove);
	}
	
	public ElementAccessX addElement() {
		return parent_.doAddElement(this, null);
	}
	
	public DragSetX addDragSet() {
		return new DragSetX(this, parent_);
	}
	
	/**
	 * Clears the Group's children first, then has the parent drop its own records for this layer.
	 */
	public FPLayerX clearElementsFX() {
		layerChildren_.clear();
		parent_.removeAllFromLayerFX(this);
		return this;
	}
	
	public FPLayerX setDisableFX(final boolean disable) {
		layerPane_.setDisable(disable);
		return this;
	}
	
	public FPLayerX setVisibleFX(final boolean visible) {
		layerPane_.setVisible(visible);
		return this;
	}
}
