/*
 * Lays out a vertical list of draggable item nodes and lets the user reorder them by dragging
 * within the same list. Each drag carries a text tag built from this list's ID and the item's
 * index. Drag-over and drop parse that tag with this list's ID and act only when a non-negative
 * index comes back: they move the red insert bar or reorder allItems_ and report the permutation
 * to an optional watcher. Clicks and user selection changes go to the current SelectionType, which
 * forces the items' selection state. layoutChildren stacks the items and records their spans,
 * which getDragIndexFX reads to map pointer Y to an insertion slot.
 */
package onion.fx.support;

import javafx.event.EventHandler;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import onion.fx.FXConstants;
import onion.fx.FXDragItemButton;
import onion.fx.FXStage;
import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;

import org.syrabex.solar.general.SimpleVector;

public class FXDragItemListSupport extends javafx.scene.layout.Region implements FXDragItemSupport.FXDragItemSupportParent {
	
	
	/**
	 * Items in display order; an item's index here is the one encoded in its drag tag. The insert
	 * bar is a child of the region but is never in this vector.
	 */
	private final SimpleVector<FXDragItemSupport> allItems_;
	/**
	 * Used by computePrefWidth and computePrefHeight; layoutChildren uses a literal 5 instead.
	 */
	private final int margin_;
	private final double betweenItemSpace_;
	private final double insertBarSize_;
	private final javafx.event.EventHandler<DragEvent> overHandler_;
	private final javafx.event.EventHandler<DragEvent> enteredHandler_;
	private final javafx.event.EventHandler<DragEvent> exitedHandler_;
	private final javafx.event.EventHandler<DragEvent> droppedHandler_;
	
	private final javafx.scene.shape.Rectangle insertBar_;
	
	/**
	 * -1 hides the bar. A value i from 0 to count-1 draws it just above item i, and count draws it
	 * below the last item.
	 */
	private int insertBarPosition_;
	
	/**
	 * Takes the next value of the static counter, so each instance gets a distinct ID and tags
	 * from other instances do not match it.
	 */
	private final long myListID_;
	private final boolean allowReorder_;

	
	public FXDragItemListSupport() {
		allItems_ = new SimpleVector<>();
		margin_ = 5;
		betweenItemSpace_ = 5;
		insertBarSize_ = 5;
		insertBarPosition_ = -1;
		
		allowReorder_ = true;
		
		
		insertBar_ = new Rectangle();
		insertBar_.setFill(Color.RED);
		insertBar_.setStroke(Color.BLUE);
		
		myListID_ = globalListIDCounter++;
		
		
		// Entered reuses the over logic so the bar shows at once. Exited hides the bar by
		// resetting the position to -1 and requesting a relayout.
		overHandler_ = (de) -> {doDragOverFX(de); de.consume();};
		enteredHandler_ = (de) -> {doDragOverFX(de); };
		exitedHandler_ = (de) -> {insertBarPosition_ = -1; requestLayout(); };
		droppedHandler_ = (de) -> {doDragDroppedFX(de); de.consume();};
		
		setOnDragOver(overHandler_);
		setOnDragEntered(enteredHandler_);
		setOnDragExited(exitedHandler_);
		setOnDragDropped(droppedHandler_);
		
		// removeAllFX re-adds this bar after clearing the children, so it stays a child for
		// layout.
		getChildren().add(insertBar_);
		
		// Wraps this region's child list and is handed to every button that addItem creates.
		meAsRemover_ = new RemoveCommander.SimpleRemover(getChildren());
	}
	
	/**
	 * Optional; when it is null, drops still reorder the list but nobody is told.
	 */
	private FXReorderWatcher reorderWatcher_;
	public void setReorderWatcherFX(FXReorderWatcher watcher) {
		reorderWatcher_ = watcher;
	}
	
	private static long globalListIDCounter = 0;
	private final RemoveCommander meAsRemover_;

	@Override
	public void notifyButtonClickedFX(FXDragItemSupport relatedItem, boolean isShiftDown, boolean isControlDown) {
		currentSelectionType_.handleClickFX(relatedItem, allItems_, isShiftDown, isControlDown);
	}
	
	//this relatedItem is probably changed by value.markAsSelectedFX() by USER INTERACTION.
	@Override
	public boolean notifyButtonSelectionChangedByUserFX(FXDragItemSupport changedItem, boolean selected) {
		// NONE always returns false. SINGLE and MULTIPLE return false on a deselect and true on a
		// select, after clearing every other item.
		return currentSelectionType_.handleSelectionChangedFX(changedItem, allItems_, selected);
	}
	
	
	/**
	 * Starts as NONE, so clicks clear all selection until a setter is called.
	 */
	private SelectionType currentSelectionType_ = SelectionType.NONE;
	
	/** 
	 * do not userly select button by marking as true while at this mode.
	 */
	public void setNoSelection() {
		currentSelectionType_ = SelectionType.NONE;
	}
	
	/**
	 *  only one item is selected anytime with click. if single is already not selected and it is not automatically set to be selected */
	public void setSelectionSingle() {
		currentSelectionType_ = SelectionType.SINGLE;
	}
	
	
	
	public void setSelectionMultiple() {
		currentSelectionType_ = SelectionType.MULTIPLE;
	}





	/**
	 * Each constant holds one selection policy and forces item states over the whole list passed
	 * in.
	 */
	private enum SelectionType {
		NONE {
			@Override
			public void handleClickFX(FXDragItemSupport relatedItem, SimpleVector<FXDragItemSupport> allItems, boolean isShiftDown, boolean isControlDown) {
				// A click under NONE clears every item, the clicked one included.
				for (int i = allItems.size()-1; i >= 0; i--) {
					FXDragItemSupport item = allItems.get(i);
					item.forceSelectedFX(false);
				}
			}

			@Override
			public boolean handleSelectionChangedFX(FXDragItemSupport changedItem, SimpleVector<FXDragItemSupport> allItems, boolean selected) {
				return false;
			}
			
		},
		
		
		SINGLE {
			@Override
			public void handleClickFX(FXDragItemSupport relatedItem, SimpleVector<FXDragItemSupport> allItems, boolean isShiftDown, boolean isControlDown) {
				for (int i = allItems.size()-1; i >= 0; i--) {
					FXDragItemSupport item = allItems.get(i);
					// For example, with three items and a click on the second, the states become
					// false, true, false.
					item.forceSelectedFX((item == relatedItem));
				}
			}

			@Override
			public boolean handleSelectionChangedFX(FXDragItemSupport changedItem, SimpleVector<FXDragItemSupport> allItems, boolean isSelected) {
				// A user deselect leaves the other items untouched.
				if (!isSelected) {
					return false;
				}
				for (int i = allItems.size()-1; i >= 0; i--) {
					FXDragItemSupport item = allItems.get(i);
					if (item != changedItem) {
						item.forceSelectedFX(false);
					}
				}
				return true;
			}
		},
		
		
		
		MULTIPLE {
			@Override
			public void handleClickFX(FXDragItemSupport relatedItem, SimpleVector<FXDragItemSupport> allItems, boolean isShiftDown, boolean isControlDown) {
				// Without Control, a click behaves like SINGLE. Shift is never consulted.
				if (!isControlDown) {
					for (int i = allItems.size()-1; i >= 0; i--) {
						FXDragItemSupport item = allItems.get(i);
						item.forceSelectedFX((item == relatedItem));
					}
					return;
				}
				
				// With Control, only the clicked item flips, and the others keep their state.
				boolean targetState = !(relatedItem.isSelected());
				relatedItem.forceSelectedFX(targetState);
			}

			@Override
			public boolean handleSelectionChangedFX(FXDragItemSupport changedItem, SimpleVector<FXDragItemSupport> allItems, boolean isSelected) {
				// Same as SINGLE: a user select clears all the other items, even in multiple mode.
				if (!isSelected) {
					return false;
				}
				for (int i = allItems.size()-1; i >= 0; i--) {
					FXDragItemSupport item = allItems.get(i);
					if (item != changedItem) {
						item.forceSelectedFX(false);
					}
				}
				return true;
			}
		};
		
		abstract void handleClickFX(FXDragItemSupport relatedItem, SimpleVector<FXDragItemSupport> allItems, boolean isShiftDown, boolean isControlDown);
		abstract boolean handleSelectionChangedFX(FXDragItemSupport changedItem, SimpleVector<FXDragItemSupport> allItems, boolean isSelected);
	}
	
	
	
	
	
	
	
	
	/**
	 * Returns the first item whose getBaseLayoutBoundMid lies below the pointer, or count when the
	 * pointer is at or past the last mid. With mids 20, 60, 100, a Y of 50 gives 1 and a Y of 120
	 * gives 3. On an empty list lastMid stays 0, so any Y of 0 or more gives 0.
	 */
	private final int getDragIndexFX(DragEvent de) {
		SimpleVector<FXDragItemSupport> items = allItems_;
		int count = items.size();
		
		double dragY = de.getY();
		int dragPoint = -1;
		
		double lastMid = 0;
		
		for (int i = 0; i < count; i++) {
			FXDragItemSupport item = items.get(i);
			double mid =  item.getBaseLayoutBoundMid();
			lastMid = mid;
			
			if (dragY < mid) {
				dragPoint = i;
				break;
			}
		}
		// After a break, dragY is below lastMid, so this check only fires when no item matched.
		if (dragY >= lastMid) {
			dragPoint = count;
		}
		return dragPoint;
	}
	
	private final void doDragDroppedFX(DragEvent de) {
		int targetIndex = getDragIndexFX(de);
		Object dragListInfoBase = de.getDragboard().getContent(FXConstants.FX_DRAG_LIST_INFO_FORMAT);
		
		int itemCount = allItems_.size();
		
		
		if (dragListInfoBase != null) {
			String dragListInfo = dragListInfoBase.toString();
			int initialIndex = FXUtil.getDragListIndexOrMinus(myListID_, dragListInfo);
			if (initialIndex >= 0) {
				// Ignores a stale tag whose index no longer fits the current list.
				if (initialIndex < itemCount) {
					// The slot counts the dragged item itself, so a downward move subtracts one.
					// Dragging item 1 of four to slot 3 (between items 2 and 3) passes 2, while
					// dragging it to slot 0 passes 0.
					int[] reorderVector = allItems_.shiftObject(initialIndex, initialIndex < targetIndex ? (targetIndex-1) : targetIndex);
					if (reorderWatcher_ != null) {
						reorderWatcher_.reorderPerformedFX(reorderVector);
					}
					
					requestLayout();
				}
			}
		}
	}
	
	/**
	 * Tags from this list move the bar and accept MOVE. Drags with no tag at all accept COPY and
	 * leave the bar alone. Tags from another list accept nothing here.
	 */
	private final void doDragOverFX(DragEvent de) {
		Object dragListInfoBase = de.getDragboard().getContent(FXConstants.FX_DRAG_LIST_INFO_FORMAT);
		
		if (dragListInfoBase != null) {
			String dragListInfo = dragListInfoBase.toString();
			int initialIndex = FXUtil.getDragListIndexOrMinus(myListID_, dragListInfo);
			if (initialIndex >= 0) {
				int dragPoint = getDragIndexFX(de);
				// Relayout is requested only when the slot actually changes, because drag-over
				// fires repeatedly.
				if (dragPoint != insertBarPosition_) {
					insertBarPosition_ = dragPoint;
					requestLayout();
				}
				
				de.acceptTransferModes(TransferMode.MOVE);
				de.consume();
			}
		} else {
			de.acceptTransferModes(TransferMode.COPY);
			de.consume();
		}
	}
	
	
	
	/**
	 * Appends the item to both the child list and allItems_, and allItems_ order sets the layout
	 * order. The returned button pairs the item with the caller's data.
	 */
	public <Type> FXDragItemButton<Type> addItem(String label, Type data, FXStage parentStage, FXSpecs specs) {
		FXDragItemSupport item = new FXDragItemSupport(label, this);
		getChildren().add(item);
		allItems_.add(item);
		
		return new FXDragItemButton<Type>(item, data, meAsRemover_, parentStage, specs);
	}


	public void removeAllFX() {
		allItems_.removeAllElements();
		getChildren().clear();
		// clear() also removed the insert bar, so it is put back here.
		getChildren().add(insertBar_);
	}
	
	
	
	@Override
	public void createListDragInfo(FXDragItemSupport item, ClipboardContent content) {
		// The item is looked up by reference; an item not in this list adds no tag and leaves
		// content unchanged.
		final int listIndex = allItems_.indexOfByReferenceQuiet(item);
		if (listIndex < 0) {
			return;
		}
		
		String dragInfo = FXUtil.createDragInfo(myListID_, listIndex);
		
		content.put(FXConstants.FX_DRAG_LIST_INFO_FORMAT, dragInfo);
	}
	
	
	
	
	
	
	
	
	
	@Override
	protected void layoutChildren() {
		double myWidth = getWidth();
		double myHeight = getHeight();
		
		// Each margin drops to 0 when that dimension is under 10.
		double xMargin = 2 * 5 > myWidth ? 0 : 5;
		double yMargin = 2 * 5 > myHeight ? 0 : 5;
		
		
		SimpleVector<FXDragItemSupport> items = allItems_;
		int count = items.size();
		
		
		double usedWidth = myWidth - 2*xMargin;
		double betweenSpace = 5;
		
		double currentY = yMargin;
		boolean notFirst = false;
		
		
		
		//insertbar
		int insertBarPosition = insertBarPosition_;
		
		
		// currentY includes the insert bar's space and layoutY does not. With 20-high items and
		// the bar at slot 1, item 1 is placed at 40 but its markers span 30 to 50. Because the
		// markers ignore the bar, the slot computed from them does not shift as the bar opens
		// space.
		double layoutY = yMargin;
		
		for (int i = 0; i < count; i++) {
			if (notFirst) {
				currentY += betweenSpace;
				layoutY += betweenSpace;
			} else {
				notFirst = true;	
			}
			
			if (insertBarPosition == i) {
				FXUtil.setBounds(insertBar_, xMargin, currentY, usedWidth, insertBarSize_);
				currentY += insertBarSize_ + betweenSpace;
			}
			
			FXDragItemSupport item = items.get(i);
			double height = item.prefHeight(usedWidth);
			
			item.resizeRelocate(xMargin, currentY, usedWidth, height);
			currentY += height;
			
			// drag markers ignore the insert bar's space
			double layoutStart = layoutY;
			layoutY += height;
			item.setBaseLayoutBoundsMarkers(layoutStart, layoutY);
		}
		
		if (insertBarPosition == count) {
			if (notFirst) {
				currentY += betweenSpace;
			}
			FXUtil.setBounds(insertBar_, xMargin, currentY, usedWidth, insertBarSize_);
		}
		// The bar is visible only for a non-negative position; at -1 it keeps stale bounds but is
		// hidden.
		insertBar_.setVisible(insertBarPosition >= 0);
	}
	
	@Override
	protected double computePrefWidth(double height) {
		double maxWidth = 0;
		
		SimpleVector<FXDragItemSupport> items = allItems_;
		int count = items.size();
		
		for (int i = 0; i < count; i++) {
			FXDragItemSupport item = items.get(i);
			
			// The given height is split evenly as a rough per-item height. An empty list skips the
			// loop and returns just the two margins, 10.
			double approxItemHeight = height / count;
			double width = item.prefWidth(approxItemHeight);
			
			if (maxWidth < width) {
				maxWidth = width;
			}
		}
		
		return maxWidth + 2*margin_; //xcoord. margin is assumed
	}
	
	@Override
	protected double computeMinWidth(double height) {
		return 50; //min width constraint.
	}
	
	/**
	 * Mirrors the layoutChildren stacking, including the bar, and adds a bottom margin. Two
	 * 20-high items with no bar give 5+20+5+20+5 = 55. With the bar at slot 2 they give 70, since
	 * a trailing bar also adds a gap after itself.
	 */
	@Override
	protected double computePrefHeight(double width) {
		double xMargin = 2 * 5 > width ? 0 : 5;
		double yMargin = margin_;
		
		SimpleVector<FXDragItemSupport> items = allItems_;
		int count = items.size();
		
		double usedWidth = width - 2*xMargin;
		double betweenSpace = betweenItemSpace_; //may increase.
		
		double currentY = yMargin;
		boolean notFirst = false;
		
		
		//insertbar
		int insertBarPosition = insertBarPosition_;
		
		for (int i = 0; i < count; i++) {
			if (notFirst) {
				currentY += betweenSpace;
			} else {
				notFirst = true;	
			}
			
			if (insertBarPosition == i) {
				currentY += insertBarSize_ + betweenSpace;
			}
			
			FXDragItemSupport item = items.get(i);
			double height = item.prefHeight(usedWidth);
			
			currentY += height;
		}
		
		if (insertBarPosition == count) {
			if (notFirst) {
				currentY += betweenSpace;
			}
			currentY += insertBarSize_ + betweenSpace;
		}
		
		return currentY + yMargin;
	}
}
