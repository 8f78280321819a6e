/*
 * Shows one node at a time in a BorderPane and switches between nodes with a fade out followed by
 * a fade in. Cards are CardElement handles that each hold a node and ask the layout to make it
 * active; showGeneralNode does the same for a node without a card. Switching must run on the FX
 * application thread, which setActiveCard arranges when called from elsewhere. currentNode_ and
 * currentTimeFade_ record what is shown and which fade is running, and makeActiveFX reads and
 * resets them on every switch.
 */
package onion.fx;

import javafx.animation.FadeTransition;
import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.BorderPane;
import javafx.util.Duration;

import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleVector;

public class FXCardLayout {	
	public FXCardLayout(FXStage parentStage, FXSpecs specs)
	{
		parentStage_ = parentStage;
		specs_ = specs;
		basePane_ = new BorderPane();
	}
	
	public FXCardLayout(FXElementTarget target, FXStage parentStage, FXSpecs specs) {
		parentStage_ = parentStage;
		specs_ = specs;
		basePane_ = new BorderPane();
		// The pane is handed to the target straight away, so it is placed before any card is
		// shown.
		target.setComponentFX(basePane_);
	}
	
	public FXCardLayout setPrefHeight(double value) {
		basePane_.setPrefHeight(value);
		return this;
	}

	public FXCardLayout setPrefWidth(double value) {
		basePane_.setPrefWidth(value);
		return this;
	}

	public FXCardLayout setMargins(double margin) {
		basePane_.setPadding(new Insets(margin));
		return this;
	}

	public Node getFXNode() {
		return basePane_;
	}
	
	private final BorderPane basePane_;
	private Node currentNode_ = null;
	/**
	 * Each phase lasts 100 ms, so a switch away from a visible node takes about 200 ms: 100 to
	 * fade out and 100 to fade in.
	 */
	private final int fadeTime_ = 100; //Fade duration in milliseconds
	private FadeTransition currentTimeFade_;
	private final SimpleVector<CardElement> currentCards_ = new SimpleVector<CardElement>();
	/**
	 * Created on the first showNothing call and reused afterwards.
	 */
	private CardElement emptyCard_;
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	
	public FXCardLayout showNothing()
	{
		if (emptyCard_ == null)
		{
			// An empty Label serves as a blank card, so the current node still fades out normally.
			emptyCard_ = addNewCard(new Label());
		}
		emptyCard_.setActiveCardFX();
		return this;
	}
	
	public static final class CardElement {

		private Node rootSceneElement_;
		private final FXCardLayout parent_;
	
		@SuppressWarnings("synthetic-access")
		private CardElement(Node rootSceneElement, FXCardLayout parent)
		{
			this.rootSceneElement_ = rootSceneElement;
			parent_ = parent;
		}
		
		@SuppressWarnings("synthetic-access")
		public CardElement setActiveCard()
		{
			// Runs at once on the FX application thread and otherwise queues the switch there; in
			// both cases the card is returned before the switch has happened.
			if (Platform.isFxApplicationThread())
			{
				setActiveCardFX();
			} else {
				Platform.runLater(this::setActiveCardFX);
			}
			return this;
		}
		
		@SuppressWarnings("synthetic-access")
		public CardElement setActiveCardFX()
		{
			parent_.makeActiveFX(rootSceneElement_, null);
			return this;
		}
		
		@SuppressWarnings("synthetic-access")
		public CardElement setActiveCardFX(SimpleAction fadeInFXActionOrNull)
		{
			parent_.makeActiveFX(rootSceneElement_, fadeInFXActionOrNull);
			return this;
		}

		@SuppressWarnings("synthetic-access")
		public void setNewNodeFX(Node element)
		{
			Node oldNode = rootSceneElement_;
			rootSceneElement_ = element;
			// If this card's old node is on screen, the layout's current node becomes the new node
			// and checkActive swaps it into the pane at once, without a fade; for a card that is
			// not shown, only the stored node changes.
			if (oldNode != null && parent_.currentNode_ == oldNode)
			{
				parent_.currentNode_ = element;
			}
			parent_.checkActive(this, element);
		}

		public FXElement getElement() {
			return new FXElementImpl(new FXElementTarget() {
				
				@SuppressWarnings("synthetic-access")
				@Override
				public void setComponentFX(Node component) {
					CardElement.this.setNewNodeFX(component);
				}
				
				@Override
				public void removeComponentFX(Node component) {
					throw Debug.finishMeMarker();
				}}, parent_.parentStage_, parent_.specs_);
		}
	}

	public CardElement addNewCard(Node rootSceneElement)
	{
		CardElement result = new CardElement(rootSceneElement, this);
		currentCards_.addElement(result);
		return result;
	}
	
	public CardElement addNewCard()
	{
		// A card made this way has no node until setNewNodeFX or its element supplies one.
		CardElement result = new CardElement(null, this);
		currentCards_.addElement(result);
		return result;
	}
	
	public FXCardLayout showGeneralNode(Node newNode)
	{
		makeActiveFX(newNode, null);
		return this;
	}
	
	public FXElement showGeneralElement()
	{
		return new FXElementImpl(new FXElementTarget()
		{
			@Override
			public void setComponentFX(Node component) {
				showGeneralNode(component);
			}
			
			@Override
			public void removeComponentFX(Node component) {
				throw Debug.finishMeMarker();
			}			
		}, parentStage_, specs_);
	}
	
	@SuppressWarnings("synthetic-access")
	private final void makeActiveFX(Node newNode, SimpleAction fadeInActionOrNull)
	{
		// If the node is already current and not fading out, there is no fade and the callback runs
		// immediately.
		if (currentNode_ == newNode && (currentTimeFade_ == null || currentTimeFade_.getToValue() != 0.0))
		{
			if (fadeInActionOrNull != null)
			{
				fadeInActionOrNull.doAction();
			}
		} else
		{
			// This is a two-phase switch. A fade still running is stopped, so an earlier switch does
			// not end after this one. The old node fades out, then the pane is cleared and the
			// method recurses with currentNode_ null, which takes the fade-in branch.
			if (currentTimeFade_ != null) currentTimeFade_.stop();
			// The new fade is stored so that the next call can find it and stop it.
			final FadeTransition timeline = currentTimeFade_ = new FadeTransition();
			timeline.setDuration(Duration.millis(fadeTime_));
			if (currentNode_ != null)
			{
				timeline.setNode(currentNode_);
				timeline.setFromValue(1.0);
				timeline.setToValue(0.0);
				timeline.setOnFinished(new EventHandler<ActionEvent>()
						{
							@Override
							public void handle(ActionEvent event) {
								// Both fields are reset first so the recursive call neither
								// matches the old node nor tries to stop this finished fade.
								currentNode_ = null;
								currentTimeFade_ = null;
								basePane_.getChildren().clear();
								makeActiveFX(newNode, fadeInActionOrNull);
							}});
			} else {
				// Opacity is set to 0 before the node enters the pane, so it never appears at full
				// opacity before the fade starts.
				newNode.setOpacity(0.0);
				timeline.setNode(newNode);
				timeline.setFromValue(0.0);
				timeline.setToValue(1.0);
				// currentNode_ is set at the start of the fade-in, so a repeat request during the
				// fade-in counts as already shown.
				currentNode_ = newNode;
				timeline.setOnFinished(new EventHandler<ActionEvent>()
						{
							@Override
							public void handle(ActionEvent event) {
								currentTimeFade_ = null;
							}});
				basePane_.setCenter(newNode);
				// The callback runs as the fade-in starts, not when it ends.
				if (fadeInActionOrNull != null)
				{
					fadeInActionOrNull.doAction();
				}
			}
			timeline.setCycleCount(1);
			timeline.play();
			
		}
	}
	
	/**
	 * Puts the node into the pane only when it is the current one; it is called after a card's
	 * node is swapped, so a visible card shows its replacement at once.
	 */
	private final void checkActive(@SuppressWarnings("unused") CardElement caller, Node newNode) {
		if (currentNode_ == newNode)
		{
			basePane_.setCenter(newNode);
		}
		
	}
}
