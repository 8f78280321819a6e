/*
 * Wraps a JavaFX Button in a chaining API, where most setters change the wrapped control and
 * return this. Clicks go through doClickFX, which records the interaction with the specs, can mark
 * the button selected and runs the current SimpleAction. Each button holds its own selection state
 * and coordinates it through a SelectionSet, a linked list of buttons in which selecting one
 * clears the rest. Removal, mnemonics, graphics and popups are handed to the remover, parent stage
 * and specs given at construction.
 */
package onion.fx;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Tooltip;
import javafx.scene.effect.DropShadow;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.KeyCharacterCombination;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.Mnemonic;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.paint.Paint;

import onion.fx.system.ContextMenuToFXMenu;
import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;

import org.syrabex.solar.general.SimpleAction;

public class FXButton {

	private final Button base_;
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	
	private SimpleAction currentAction_;
	
	public FXButton(Button base, SimpleAction currentAction, RemoveCommander remover, FXStage parentStage, FXSpecs specs) {
		base_ = base;
		currentAction_ = currentAction;
		remover_ = remover;
		parentStage_ = parentStage;
		specs_ = specs;
		// Every ActionEvent the control fires is routed to doClickFX, so an action set later by
		// setOnClick is picked up without rewiring the control.
		base_.setOnAction(this::doClickFX);
	}
	
	public FXButton setNoShrinkFX()
	{
		// Double.NEGATIVE_INFINITY is the value of Region.USE_PREF_SIZE, so the minimum width
		// tracks the preferred width and the button cannot be squeezed narrower than its content.
		base_.setMinWidth(Double.NEGATIVE_INFINITY);
		return this;
	}
	
	public FXButton setPrefWidthFX(double width)
	{
		base_.setPrefWidth(width);
		return this;
	}
	
	public FXButton setMinWidthFX(double width)
	{
		base_.setMinWidth(width);
		return this;
	}
	
	public FXButton setIsWrapTextFX(boolean isWrap) {
		base_.setWrapText(isWrap);
		return this;
	}
	
	public FXButton setIsHighlighted()
	{
		base_.setEffect(new DropShadow());
		return this;
	}
	
	private final RemoveCommander remover_;
	public void removeFromSceneFX() {
		// The remover decides whether and how the control leaves its container; this wrapper keeps
		// no record of having been removed.
		remover_.requestRemovalFX(base_);
	}
	
	public FXButton setQuickControlMnemonic(KeyCode kc) {
		// Ctrl plus the given key fires this button through a Mnemonic registered on the parent
		// stage; the String overload below matches the typed character instead of the physical key
		// code.
		KeyCombination combination = new KeyCodeCombination(kc, KeyCombination.CONTROL_DOWN);
		Mnemonic mn = new Mnemonic(base_, combination);
		parentStage_.addMnemonic(mn);
		return this;
	}
	
	public FXButton setQuickControlMnemonic(String kc) {
		KeyCombination combination = new KeyCharacterCombination(kc, KeyCombination.CONTROL_DOWN);
		Mnemonic mn = new Mnemonic(base_, combination);
		parentStage_.addMnemonic(mn);
		return this;
	}
	
	public FXButton setOnDragEntered(EventHandler<? super DragEvent> handler) {
		base_.setOnDragEntered(handler);
		return this;
	}
	
	public FXButton setOnDragDetected(EventHandler<? super MouseEvent> handler) {
		base_.setOnDragDetected(handler);
		return this;
	}
	
	public Dragboard startDragAndDrop(final TransferMode... transferModes) {
		return base_.startDragAndDrop(transferModes);
	}

	public FXButton setOnDragExited(EventHandler<? super DragEvent> handler) {
		base_.setOnDragExited(handler);
		return this;
	}
	
	public FXButton setOnDragOver(EventHandler<? super DragEvent> handler) {
		base_.setOnDragOver(handler);
		return this;
	}
	
	public FXButton setOnDragDropped(EventHandler<? super DragEvent> handler) {
		base_.setOnDragDropped(handler);
		return this;
	}
	
	/**
	 * When true, each click marks this button selected and, through its SelectionSet, clears the
	 * others.
	 */
	private boolean isSelectOnClick_ = false;
	public FXButton setSelectOnClick() {
		isSelectOnClick_ = true;
		return this;
	}
	
	public FXButton setHint(String hint)
	{
		base_.setTooltip(new Tooltip(hint));
		return this;
	}
	
	private final void doClickFX(ActionEvent e)
	{
		// The interaction is registered before any selection change or action, so it is recorded
		// even when the click does nothing else.
		specs_.registerInteraction(parentStage_);
		boolean consume = false;
		if (isSelectOnClick_) {
			setSelectedFX(true);
			consume = true;
		}
		if (currentAction_ != null) {
			currentAction_.doAction();
			consume = true;
		}
		// The event is consumed only when a selection or an action handled it; a button with
		// neither leaves the event unconsumed.
		if (consume)
		{
			e.consume();
		}
	}
	
	public Node getFXBaseNode()
	{
		return base_;
	}

	public FXButton setDisableFX(boolean v) {
		base_.setDisable(v);
		return this;
	}
	
	public FXButton setIsCancel()
	{
		base_.setCancelButton(true);
		return this;
	}
	
	public FXButton setIsDefault()
	{
		base_.setDefaultButton(true);
		return this;
	}

	public FXButton setEnabled(boolean v) {
		// Inverse of setDisableFX, so setEnabled(false) disables the control.
		base_.setDisable(v == false);
		return this;
	}

	public FXButton setOnClick(SimpleAction a) {
		currentAction_ = a;
		return this;
	}
	
	public FXButton setGraphic(Node n) {
		base_.setGraphic(n);
		
		return this;
	}
	
	public FXButton setGraphic(Image i) {
		base_.setGraphic(new ImageView(i));
		return this;
	}
	
	public FXElement createGraphic()
	{
		// The returned element writes into this button's graphic slot; removal clears the slot
		// only if the given node is still the graphic, so removing an older node cannot wipe a
		// newer one.
		return new FXElementImpl(new FXElementTarget() {
			@Override
			public void setComponentFX(Node component) {
				base_.setGraphic(component);
			}
			
			@Override
			public void removeComponentFX(Node component) {
				if (base_.getGraphic() == component)
				{
					base_.setGraphic(null);
				}
			}}, parentStage_, specs_);
	}

	public FXButton addStyleClass(String className)
	{
		base_.getStyleClass().add(className);
		return this;
	}

	public FXButton setGraphicBelow() {
		base_.setContentDisplay(ContentDisplay.BOTTOM);
		return this;
	}
	
	public FXButton setGraphicAbove() {
		base_.setContentDisplay(ContentDisplay.TOP);
		return this;
	}
	
	public FXButton clearGraphic()
	{
		base_.setGraphic(null);
		return this;
	}
	
	/**
	 * isSelected_ mirrors the oselected pseudo-class; selectionSetMaybeNull_ stays null until
	 * linkToSelectionSet is called.
	 */
	private boolean isSelected_ = false;
	private SelectionSet selectionSetMaybeNull_;
	/**
	 * Changes only this button, and only when the value differs, so repeated calls cause no
	 * restyling; set members call this to clear one another without recursing through
	 * setSelectedFX.
	 */
	private void forceSelectedFX(boolean selected)
	{
		if (selected != isSelected_)
		{
			base_.pseudoClassStateChanged(FXCSS.FLIP_BUTTON_SELECTED_PSEUDO_CLASS, selected);
			isSelected_ = selected;
		}
	}
	
	public void setSelectedFX(boolean selected)
	{
		forceSelectedFX(selected);
		// Selecting clears every other member of the linked set; deselecting affects this button
		// alone.
		if (selected && selectionSetMaybeNull_ != null)
		{
			selectionSetMaybeNull_.clearAllButFX(this);
		}
	}
	
	public FXButton linkToSelectionSet(SelectionSet set)
	{
		this.selectionSetMaybeNull_ = set;
		// The set prepends this button; if it is already selected it clears the others at once, so
		// a newly linked selected button wins over earlier selections.
		set.linkButton(this);
		if (isSelected_)
		{
			selectionSetMaybeNull_.clearAllButFX(this);
		}
		return this;
	}
	
	public SelectionSet createAndLinkSelectionSet() {
		SelectionSet set = new SelectionSet();
		linkToSelectionSet(set);
		return set;
	}
	
	public final static SelectionSet createNewSelectionSet()
	{
		return new SelectionSet();
	}
	
	/**
	 * Buttons are kept in a singly linked list, newest first, and nothing is ever unlinked; the
	 * private constructor means sets are made only through FXButton's factory methods.
	 */
	public static final class SelectionSet {
		private SelectionLink buttonsInSet_;
		
		private SelectionSet()
		{
			
		}

		private final void linkButton(FXButton toLink)
		{
			buttonsInSet_ = new SelectionLink(toLink, buttonsInSet_);
		}
		
		private final void clearAllButFX(FXButton toIgnore)
		{
			// Walks from the most recently linked button back through previous_ until the chain
			// ends; a button linked twice is visited twice.
			for (SelectionLink current = buttonsInSet_; current != null; current = current.previous_)
			{
				current.clearSelectionsFX(toIgnore);
			}
		}
		
		public final void clearAllSelectionsFX()
		{
			// Passing null means no button matches toIgnore, so every member is cleared.
			clearAllButFX(null);
		}
 	}
	
	/**
	 * One immutable node of a SelectionSet's chain, pointing to the link made before it.
	 */
	private static final class SelectionLink {
	
		private final FXButton button_;
		private final SelectionLink previous_;
		
		public SelectionLink(FXButton button, SelectionLink previous) {
			button_ = button;
			previous_ = previous;
		}

		public void clearSelectionsFX(FXButton toIgnore) {
			if (button_ != toIgnore)
			{
				button_.forceSelectedFX(false);
			}
		}
	}

	public FXButton setTextFX(String string)
	{
		base_.setText(string);
		return this;
	}

	public FXButton setGraphicFX(IconMarker imageMarker) {
		// The specs turn the marker into a node; the overload below also passes the requested icon
		// width.
		Node image = specs_.createIconImage(imageMarker);
		base_.setGraphic(image);
		return this;
	}

	public FXButton setGraphicFX(IconMarker imageMarker,
			double iconWidth) {
		Node image = specs_.createIconImage(imageMarker, iconWidth);
		base_.setGraphic(image);
		return this;
	}
	
	public FXColourDragHandler attachColourDragHandler(FXPaintTarget target, Paint initialPaint) {
		return new FXColourDragHandler(base_, target, initialPaint);
	}

	public FXMenu setContextMenuFX()
	{
		// Each call installs a fresh empty ContextMenu, replacing any earlier one, and returns a
		// menu wrapper over it for adding items.
		ContextMenu cm = new ContextMenu();
		base_.setContextMenu(cm);
		return new ContextMenuToFXMenu(cm);
	}

	public FXStage getParentStage()
	{
		return parentStage_;
	}

	/**
	 * Same effect as setHint: each call replaces the tooltip with a new one.
	 */
	public FXButton setToolTipFX(String text)
	{
		base_.setTooltip(new Tooltip(text));
		return this;
	}


	public FXButton requestFocusFX()
	{
		base_.requestFocus();
		return this;
	}

	public FXPopup createPopupFX() {
		return new FXPopup(base_, parentStage_, specs_);
	}
}
