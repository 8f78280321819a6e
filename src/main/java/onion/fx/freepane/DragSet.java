/*
 * Groups elements created through it on one layer of an FXFreePane and keeps a separate selection
 * list, so that drag events on one selected element are relayed to the other selected ones. Both
 * lists are SimpleLinkedListX chains, extended by making a new head whose link points at the old
 * list and walked through getPrevious. The first addSelectedFX registers the set with the pane as
 * its selected object. removeSelectedFX tells the pane when the list becomes empty.
 */
package onion.fx.freepane;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLinkedListX;

/**
 * A DragSet will implement 'links' so that when one item is dragged, the other selected items in the set will follow.
 */
public final class DragSet implements ZFP_Selection {
	private final FXFreePane parent_;
	/**
	 * Every element made by addElement, newest at the head; null until the first one is added.
	 */
	private SimpleLinkedListX<ElementAccess> members_;
	/**
	 * Selected elements, each held once by reference; null means nothing is selected.
	 */
	private SimpleLinkedListX<ElementAccess> selected_;
	private final FPLayer layer_;

	DragSet(FPLayer layer, FXFreePane parent) {
		layer_ = layer;
		parent_ = parent;
	}
	
	public ElementAccess addElement() {
		ElementAccess result = parent_.doAddElement(layer_, this);
		members_ = new SimpleLinkedListX<ElementAccess>(result, members_);
		return result;
	}

	/**
	 * Matches by reference, not by equals.
	 */
	final boolean selectedContains(ElementAccess query) {
		for(SimpleLinkedListX<ElementAccess> member = selected_; member != null; member = member.getPrevious()) {
			ElementAccess element = member.getLinkRelatedData();
			if(element == query) return true;
		}
		return false;
	}

	/**
	 * Relays to every selected element except source; source itself need not be in the selection.
	 */
	final void secondaryDragStartedFX(ElementAccess source) {
		for(SimpleLinkedListX<ElementAccess> member = selected_; member != null; member = member.getPrevious()) {
			ElementAccess element = member.getLinkRelatedData();
			if(element != source) {
				element.checkSecondaryDragStartedFX(source);
			}
		}
	}

	final void secondaryDragFinishedFX(ElementAccess source, double viewDeltaX, double viewDeltaY) {
		for(SimpleLinkedListX<ElementAccess> member = selected_; member != null; member = member.getPrevious()) {
			ElementAccess element = member.getLinkRelatedData();
			if(element != source) {
				element.checkSecondaryDragFinishedFX(source, viewDeltaX, viewDeltaY);
			}
		}
	}

	final void secondaryDraggingFX(ElementAccess source, double viewDeltaX, double viewDeltaY) {
		SimpleLinkedListX<ElementAccess> member = selected_;
		Debug.println("SECOND DRAGGING");
		for(; member != null; member = member.getPrevious()) {
			ElementAccess element = member.getLinkRelatedData();
			if(element != source) {
				Debug.println("DRAGGING OTHER");
				element.checkSecondaryDraggingFX(source, viewDeltaX, viewDeltaY);
			}
		}
	}

	/**
	 * Example: selected {a, b} and toExclude b, so a is cleared and the selection becomes {b}.
	 * This path never calls notifySelectionCleared on the pane.
	 */
	public void clearSelectionFX(ElementAccess toExclude) {
		Debug.println("Clearing selected:", selected_);
		SimpleLinkedListX<ElementAccess> member = selected_;
		boolean toExcludeIsInSelected = false;
		for(; member != null; member = member.getPrevious()) {
			ElementAccess element = member.getLinkRelatedData();
			if(element != toExclude) {
				element.doClearSelectionFX();
			} else {
				toExcludeIsInSelected = true;
			}
		}
		
		// A null toExclude, as clearAllSelectionFX passes, matches no element, so every element is
		// cleared and the selection becomes null.
		selected_ = toExcludeIsInSelected ? new SimpleLinkedListX<ElementAccess>(toExclude, null) : null;
	}

	/**
	 * The pane is told only when the list goes from empty to non-empty; adding an element already
	 * selected changes nothing.
	 */
	public void addSelectedFX(ElementAccess baseAccess) {
		if(selected_ == null) {
			parent_.setSelectedObjectFX(this);
		}
		if(!SimpleLinkedListX.<ElementAccess>containsByReference(selected_, baseAccess)) {
			selected_ = new SimpleLinkedListX<ElementAccess>(baseAccess, selected_);
		}
	}

	/**
	 * The pane is notified whenever the list ends up null, even if baseAccess was not selected and
	 * the list was already empty.
	 */
	public void removeSelectedFX(ElementAccess baseAccess) {
		if(SimpleLinkedListX.<ElementAccess>containsByReference(selected_, baseAccess)) {
			selected_ = SimpleLinkedListX.<ElementAccess>getRemovedByReference(baseAccess, selected_);
		}
		if(selected_ == null) {
			parent_.notifySelectionCleared(this);
		}
	}

	@Override
	public void clearAllSelectionFX() {
		clearSelectionFX(null);
	}
}
