/*
 * Does the same work as DragSet for the FXFreePaneX, FPLayerX and ElementAccessX types. Elements
 * created through it are recorded on one layer, and a separate selection list lets drag events on
 * one selected element reach the others through their checkSecondary methods. Both lists are
 * SimpleLinkedListX chains that are extended at the head and walked through getPrevious. The first
 * selection registers the set with the pane, and an empty selection after a removal is reported
 * back to it.
 */
package onion.fx.freepane;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLinkedListX;

/**
 * A DragSet will implement 'links' so that when one item is dragged, the other selected items in the set will follow.
 */
public final class DragSetX implements ZFP_Selection {
	private final FXFreePaneX parent_;
	/**
	 * Every element made by addElement, newest at the head; null until the first one is added.
	 */
	private SimpleLinkedListX<ElementAccessX> members_;
	/**
	 * Selected elements, each held once by reference; null means nothing is selected.
	 */
	private SimpleLinkedListX<ElementAccessX> selected_;
	private final FPLayerX layer_;

	DragSetX(FPLayerX layer, FXFreePaneX parent) {
		layer_ = layer;
		parent_ = parent;
	}
	
	public ElementAccessX addElement() {
		ElementAccessX result = parent_.doAddElement(layer_, this);
		members_ = new SimpleLinkedListX<ElementAccessX>(result, members_);
		return result;
	}

	/**
	 * Matches by reference, not by equals.
	 */
	final boolean selectedContains(ElementAccessX query) {
		for(SimpleLinkedListX<ElementAccessX> member = selected_; member != null; member = member.getPrevious()) {
			ElementAccessX element = member.getLinkRelatedData();
			if(element == query) return true;
		}
		return false;
	}

	/**
	 * Relays to every selected element except source; source itself need not be in the selection.
	 */
	final void secondaryDragStartedFX(ElementAccessX source) {
		for(SimpleLinkedListX<ElementAccessX> member = selected_; member != null; member = member.getPrevious()) {
			ElementAccessX element = member.getLinkRelatedData();
			if(element != source) {
				element.checkSecondaryDragStartedFX(source);
			}
		}
	}

	final void secondaryDragFinishedFX(ElementAccessX source, double viewDeltaX, double viewDeltaY) {
		for(SimpleLinkedListX<ElementAccessX> member = selected_; member != null; member = member.getPrevious()) {
			ElementAccessX element = member.getLinkRelatedData();
			if(element != source) {
				element.checkSecondaryDragFinishedFX(source, viewDeltaX, viewDeltaY);
			}
		}
	}

	final void secondaryDraggingFX(ElementAccessX source, double viewDeltaX, double viewDeltaY) {
		SimpleLinkedListX<ElementAccessX> member = selected_;
		Debug.println("SECOND DRAGGING");
		for(; member != null; member = member.getPrevious()) {
			ElementAccessX element = member.getLinkRelatedData();
			if(element != source) {
				Debug.println("DRAGGING OTHER");
				element.checkSecondaryDraggingFX(source, viewDeltaX, viewDeltaY);
			}
		}
	}

	/**
	 * Example: selected {a, b} and toExclude b, so a gets doClearSelectionFX and the selection
	 * becomes {b}. This path never calls notifySelectionCleared on the pane.
	 */
	public void clearSelectionFX(ElementAccessX toExclude) {
		Debug.println("Clearing selected:", selected_);
		SimpleLinkedListX<ElementAccessX> member = selected_;
		boolean toExcludeIsInSelected = false;
		for(; member != null; member = member.getPrevious()) {
			ElementAccessX element = member.getLinkRelatedData();
			if(element != toExclude) {
				element.doClearSelectionFX();
			} else {
				toExcludeIsInSelected = true;
			}
		}
		
		// A null toExclude, as clearAllSelectionFX passes, matches no element, so every element is
		// cleared and the selection becomes null.
		selected_ = toExcludeIsInSelected ? new SimpleLinkedListX<ElementAccessX>(toExclude, null) : null;
	}

	/**
	 * The pane is told only when the list goes from empty to non-empty; a duplicate add changes
	 * nothing.
	 */
	public void addSelectedFX(ElementAccessX baseAccess) {
		if(selected_ == null) {
			parent_.setSelectedObjectFX(this);
		}
		if(!SimpleLinkedListX.<ElementAccessX>containsByReference(selected_, baseAccess)) {
			selected_ = new SimpleLinkedListX<ElementAccessX>(baseAccess, selected_);
		}
	}

	/**
	 * The pane is notified whenever the list ends up null, even if baseAccess was never selected.
	 */
	public void removeSelectedFX(ElementAccessX baseAccess) {
		if(SimpleLinkedListX.<ElementAccessX>containsByReference(selected_, baseAccess)) {
			selected_ = SimpleLinkedListX.<ElementAccessX>getRemovedByReference(baseAccess, selected_);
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
