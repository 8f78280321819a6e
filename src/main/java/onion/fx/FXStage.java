/*
 * Wraps a JavaFX Stage in a scene of four stacked layers: a BorderPane for the main content, a
 * grey modal cover, a dialog StackPane, and a mouse-transparent AnchorPane for toast popups. The
 * setAs* methods put new content in the centre of the BorderPane. DialogHandler shows one modal
 * dialog at a time and restores focus when it closes. PopupHandler stacks short messages that
 * slide in, climb as newer ones arrive, and fade out. Listeners write the window's position and
 * size back into a DimensionsData. Runnables queued before the stage is showing run once it shows,
 * and edit commands go to the focused node.
 */
package onion.fx;

import java.io.File;

import javafx.animation.FadeTransition;
import javafx.animation.TranslateTransition;
import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.MenuBar;
import javafx.scene.control.TextInputControl;
import javafx.scene.image.Image;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.Mnemonic;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;
import javafx.stage.DirectoryChooser;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;
import javafx.util.Duration;

import onion.base.OFileChooser;
import onion.fx.support.FXFixedProcess;
import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;

import org.syrabex.onion.event.fx.event.GUIInteractionListenerList;
import org.syrabex.onion.event.fx.listeners.GUIInteractionEventSource;
import org.syrabex.onion.event.fx.listeners.GUIInteractionListener;
import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.FailedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

/**
 * Holds shared state used by the nested handlers: the scene, the base layout, the lazily created
 * menu bar and the thread pool used for delayed FX work.
 */
public class FXStage {

	/**
	 * Style class put on the dialog pane so stylesheets can target the general dialog.
	 */
	public static final String CSS_GENERAL_DIALOG = "general-dialog";

	/**
	 * Starting dialog background, applied in the DialogHandler constructor;
	 * setGeneralDialogBackgroundFillFX replaces it.
	 */
	public static final Paint NORMAL_GENERAL_DIALOG_COLOUR = Color.web("#CCCCDD");

	/**
	 * Margin in pixels used by the two dialog requests that take no margin argument, applied both
	 * around the pane and around its content.
	 */
	protected static final double DEFAULT_DIALOG_MARGINS = 40;

	/**
	 * One toast message that slides up into its anchored spot, moves up one spacing step for each
	 * newer popup, then fades out and asks its PopupHandler to remove it.
	 */
	private static final class Popup {

		private final Label text_;
		private final HBox mainPane_;
		private final double targetY_ = 0;
		private final double spacing_;
		/**
		 * Number of upward moves requested but not yet started, because another slide was still
		 * running.
		 */
		private int bumpCount_ = 0;
		/**
		 * True only while no translate animation of this popup is running; bumps are started at
		 * once only in that state.
		 */
		private boolean settled_;
		private final long animDurationMillis_;
		private final PopupHandler parent_;

		public Popup(
				Label text,
				HBox mainPane,
				double dropAmount,
				double spacing,
				long animDurationMillis,
				long millisToFadeOut,
				long fadeoutDurationMillis,
				boolean isError,
				PopupHandler parent
				)
			{
			text_ = text;
			mainPane_ = mainPane;
			spacing_ = spacing;
			animDurationMillis_ = animDurationMillis;
			parent_ = parent;

			final double myWidth = 300;

			mainPane.setMaxWidth(300);

			{
				HBox.setMargin(text_, new Insets(5));
				if(isError)
					{
					// Error popups get their own style class, so stylesheets can colour them apart
					// from normal ones.
					mainPane.getStyleClass().add("popuperror");
					} else{
					mainPane.getStyleClass().add("popup");
					}

				// Starts unsettled, so bumps that arrive during the slide-in are only counted and
				// then played from moveFinishedFX.
				settled_ = false;

				/*Start slide animation.*/
				{
				// fromY dropAmount plus byY -dropAmount ends the slide at translate 0; with the
				// handler's 40, the box starts 40 pixels below its anchor and rises to it over 250
				// ms.
				TranslateTransition tt = new TranslateTransition(Duration.millis(animDurationMillis), mainPane);

				tt.setFromY(dropAmount);
				tt.setByY(-dropAmount);
				tt.setOnFinished(this::moveFinishedFX);

				tt.play();
				}

				/*Start fade timer.*/
				{
				// The fade runs apart from the slides; with the handler's values it starts 3000 ms
				// after creation and lasts 500 ms, so the popup is removed about 3.5 s after it
				// appears, however many bumps it gets.
				FadeTransition ft = new FadeTransition(Duration.millis(fadeoutDurationMillis), mainPane_);
				ft.setFromValue(1.0);
				ft.setToValue(0.0);
				ft.setDelay(Duration.millis(millisToFadeOut));
				ft.setOnFinished(this::fadedOutFX);
				ft.play();
				}
				}
			}

		private final void fadedOutFX(ActionEvent ae)
			{
			parent_.popupFinishedFX(this);
			}

		/**
		 * Called when a newer popup arrives; the move is always counted, but it starts here only
		 * when settled, otherwise moveFinishedFX picks it up.
		 */
		public void bumpTargetYFX()
			{
			bumpCount_++;
			if(settled_)
				doBumpFX();
			}

		private final void moveFinishedFX(ActionEvent ae)
			{
			doBumpFX();
			}

		/**
		 * Each finished move calls back here and uses up one pending bump, so three quick arrivals
		 * give three moves in a row. byY is relative, so moves add up: after two bumps with
		 * spacing 40, translateY is -80.
		 */
		private final void doBumpFX()
			{
			if(bumpCount_ > 0)
				{
				bumpCount_--;
				TranslateTransition tt = new TranslateTransition(Duration.millis(animDurationMillis_), mainPane_);
				settled_ = false;
				tt.setByY(-spacing_);
				tt.setOnFinished(this::moveFinishedFX);
				tt.play();
				} else{
				settled_ = true;
				}
			}
		}

	/**
	 * Owns the popup layer and the live popups in order of arrival.
	 */
	private static final class PopupHandler{

		private final AnchorPane base_;
		private final SimpleVector<Popup> currentPopups_ = new SimpleVector<>();
		/**
		 * Spacing equals the drop amount, so older popups climb by the same 40 pixels the new one
		 * slides up.
		 */
		private final double spacing_ = 40;
		private final double dropAmount_ = 40;
		private final long translateAnimationDuration_ = 250;
		private final long millisToFadeOut_ = 3000;
		private final long fadeoutDurationMillis_ = 500;

		public PopupHandler(AnchorPane base)
			{base_ = base;}

		/**
		 * Reached from a popup's finished fade; drops it from the list and its box from the layer.
		 */
		public void popupFinishedFX(Popup popup)
			{
			currentPopups_.removeElementByReference(popup);
			base_.getChildren().remove(popup.mainPane_);
			}

		/**
		 * Each new box is anchored 10 pixels from the bottom-right corner. Existing popups are
		 * bumped before the new one is added, so it never bumps itself.
		 */
		public void addPopup(String text, boolean isError)
			{
			Label l = new Label(text);
			HBox pane = new HBox(l);
			base_.getChildren().add(pane);
			AnchorPane.setBottomAnchor(pane, 10.0d);
			AnchorPane.setRightAnchor(pane, 10.0d);
			/*Firstly, bump all current popups up.*/
			for(Popup ph : currentPopups_)
				ph.bumpTargetYFX();
			currentPopups_.add(new Popup(l, pane, dropAmount_, spacing_, translateAnimationDuration_, millisToFadeOut_, fadeoutDurationMillis_, isError, this));
			}

		}

	public void addPopupMessageFX(String message)
		{
		popupHandler_.addPopup(message, false);
		}

	public void addPopupGraphicsMessageFX(String message)
		{
		popupHandler_.addPopup(message, false);
		}

	/**
	 * Same path as the plain message, but with the error style class.
	 */
	public void addPopupErrorMessageFX(String message)
		{
		popupHandler_.addPopup(message, true);
		}

	public ThreadPool getThreads()
		{return threads_;}

	/**
	 * Runs every queued runnable in insertion order, then empties the queue. Holding the queue
	 * lock throughout stops ensureRunWhileShowing from adding between the run and the clear.
	 */
	private final void flushShowQueueFX()
		{
		synchronized(showQueue_)
			{
			for(Runnable r : showQueue_)
				r.run();

			showQueue_.removeAllElements();
			}
		}

	/**
	 * Package private. Runs a {@link Runnable} immediately if the stage is
	 * showing, or queues it to do so when the stage becomes shown.
	 *
	 * @param watcher
	 */
	final void ensureRunWhileShowing(Runnable watcher)
		{
		// isShowing_ is kept up to date by the showingProperty listener in the constructor, which
		// also flushes the queue, so a queued runnable runs the next time the stage shows.
		if(isShowing_)
			watcher.run();
			else{
			synchronized(showQueue_)
				{showQueue_.add(watcher);}
			}
		}

	private final Stage baseStage_;
	private final DimensionsData windowDimensions_;

	public void setDebugFocusChanges(boolean isDebug)
		{
		debugFocusChanges_ = isDebug;
		}

	private boolean debugFocusChanges_ = false;

	/**
	 * Listener on the scene's focus owner; it only logs, and only when debugFocusChanges_ is set.
	 */
	private final void focusChanged(ObservableValue<? extends Node> observable, Node oldValue, Node newValue)
		{
		if(debugFocusChanges_)
			Debug.println("Focus changed to node:", newValue, "  from node:", oldValue);
		}

	public Image getImageQuiet(IconMarker iconMarker)
		{
		return rootSpecs_.getImageQuiet(iconMarker);
		}


	/**
	 * Installs the handler for the window's close request, which JavaFX fires before closing; a
	 * handler that consumes the event keeps the window open.
	 */
	public FXStage setOnClosed(EventHandler<WindowEvent> closeHandler) {
		baseStage_.setOnCloseRequest(closeHandler);
		return this;
	}

	/**
	 * The new window shares this stage's thread pool and specs and saves into the given
	 * DimensionsData. It is not shown until show() is called. The title is set on the Stage
	 * directly, so the new FXStage's requested and current titles stay empty.
	 */
	public final FXStage newWindow(String windowTitle, DimensionsData windowDimensions) {
		Stage stage = new Stage();
		FXStage fxStage = new FXStage(stage, windowDimensions, threads_, rootSpecs_);
		stage.setTitle(windowTitle);
		return fxStage;
	}

	public final File showDialog(DirectoryChooser chooser, boolean isOpen)
		{
		return chooser.showDialog(baseStage_);
		}

	/**
	 * isOpen picks an open or a save dialog, both owned by this stage; the FileChooser returns
	 * null when the user cancels.
	 */
	public final File showOpenDialog(FileChooser chooser, boolean isOpen)
		{
		if(isOpen)
			return chooser.showOpenDialog(baseStage_);
			else
			return chooser.showSaveDialog(baseStage_);
		}

	public FXStage setGeneralDialogBackgroundFillFX(BackgroundFill fill)
		{
		dialog_.setGeneralDialogBackgroundFillFX(fill);
		return this;
		}

	/**
	 * Asks any open dialog's user to close first and returns the FAILED promise if it refuses,
	 * instead of throwing. The element shows its component as the dialog. It clears the dialog
	 * only when removing that same component, so an old element cannot close a newer dialog.
	 */
	public FXElementPromise requestGeneralDialogFX(FXDialogUser dialogUser, boolean expandContentsToFit)
		{
		try
			{dialog_.closeCurrentDialogUserFX();}
		 catch (FailedException e)
			{return FXElementPromise.FAILED;}
		return FXElementPromise.createSupplied(new FXElementImpl(new FXElementTarget(){
			/*Only the component shown here may clear the dialog.*/
			Node componentUsed_;

			@Override
			public void setComponentFX(Node component)
				{
				componentUsed_ = component;
				dialog_.showGeneralDialogFX(component, DEFAULT_DIALOG_MARGINS, expandContentsToFit, dialogUser);
				}

			@Override
			public void removeComponentFX(Node component)
				{
				if(component == componentUsed_)
					dialog_.clearGeneralDialogFX();
				}
			}, this, rootSpecs_));
		}

	/**
	 * Same flow as requestGeneralDialogFX, but a refusal by the current dialog user comes out as
	 * FailedException.
	 */
	public FXElement requestGeneralDialog2FX(FXDialogUser dialogUser, boolean expandContentsToFit) throws FailedException
		{
		dialog_.closeCurrentDialogUserFX();
		return new FXElementImpl(new FXElementTarget(){
			Node componentUsed_;

			@Override
			public void setComponentFX(Node component)
				{
				componentUsed_ = component;
				dialog_.showGeneralDialogFX(component, DEFAULT_DIALOG_MARGINS, expandContentsToFit, dialogUser);
				}

			@Override
			public void removeComponentFX(Node component)
				{
				if(component == componentUsed_)
					dialog_.clearGeneralDialogFX();
				}
			}, this, rootSpecs_);
		}

	/**
	 * Makes no close request up front; showGeneralDialogFX asks the current user itself and
	 * silently returns if it refuses. The margin comes from the caller.
	 */
	public FXElement requestGeneralDialogFX(int margin, boolean expandContentsToFit, FXDialogUser dialogUser)
		{
		return new FXElementImpl(new FXElementTarget(){
			Node componentUsed_;

			@Override
			public void setComponentFX(Node component)
				{
				componentUsed_ = component;
				dialog_.showGeneralDialogFX(component, margin, expandContentsToFit, dialogUser);
				}

			@Override
			public void removeComponentFX(Node component)
				{
				if(component == componentUsed_)
					dialog_.clearGeneralDialogFX();
				}
			}, this, rootSpecs_);
		}

	/**
	 * Posts the clear to the FX thread with Platform.runLater, so it can be called from other
	 * threads.
	 */
	public void clearGeneralDialogAsync()
		{
		dialog_.clearGeneralDialogAsync();
		}

	public void clearGeneralDialogFX()
		{
		dialog_.clearGeneralDialogFX();
		}

	/**
	 * True when a dialog was open, whether or not its user agreed to close.
	 */
	public boolean requestEndDialogFX()
		{
		return dialog_.requestEndDialogFX();
		}

	/**
	 * Manages one modal dialog at a time. While a dialog is up, the cover rectangle greys out the
	 * base layout and takes clicks, and a click on it asks the dialog to end.
	 */
	private static final class DialogHandler {

		private final StackPane dialogPane_;
		private final Rectangle modalCover_;
		/**
		 * Null means no dialog is open; showGeneralDialogFX sets it and clearGeneralDialogFX
		 * resets it.
		 */
		private FXDialogUser dialogUser_ = null;
		private final FXStage parentStage_;
		private final Pane baseLayout_;
		/**
		 * Focus owner captured when a dialog opens; it gets focus back and is dropped when the
		 * dialog clears.
		 */
		private Node previouslyFocused_;

		public DialogHandler(StackPane dialogPane, Rectangle modalCover, Pane baseLayout, FXStage parentStage)
			{
			dialogPane_ = dialogPane;
			modalCover_ = modalCover;
			baseLayout_ = baseLayout;
			parentStage_ = parentStage;

			// Semi-transparent grey cover. It is unmanaged so the StackPane does not size it;
			// instead its size is bound to the base layout. Both the cover and the dialog pane
			// start hidden and disabled.
			modalCover_.setFill(Color.rgb( 100, 100, 100, 0.5));
			modalCover_.setManaged(false);
			modalCover_.setDisable(true);
			dialogPane_.setDisable(true);
			modalCover_.setVisible(false);
			dialogPane_.setVisible(false);
			modalCover_.setOnMouseClicked(this::handleDialogPaneClickFX);
			dialogPane_.getStyleClass().add(CSS_GENERAL_DIALOG);
			dialogPane_.setBackground(new Background(new BackgroundFill(NORMAL_GENERAL_DIALOG_COLOUR, new CornerRadii(5), Insets.EMPTY)));
			modalCover_.heightProperty().bind(baseLayout.heightProperty());
			modalCover_.widthProperty().bind(baseLayout.widthProperty());
			}

		/**
		 * Does nothing when no dialog is open; a refusal is logged and thrown. An agreeing user
		 * stays in dialogUser_, so showGeneralDialogFX asks it again before replacing it.
		 */
		public void closeCurrentDialogUserFX() throws FailedException
			{
			if((dialogUser_ != null) && (!dialogUser_.dialogCloseRequest()))
				{
				SimpleLogger.l("New dialog unavailable as previous refuses to close");
				throw new FailedException();
				}
			}

		private final void handleDialogPaneClickFX(MouseEvent e) {requestEndDialogFX();}

		public void setGeneralDialogBackgroundFillFX(BackgroundFill fill)
			{
			dialogPane_.setBackground(new Background(fill));
			}

		/**
		 * Runs on the thread pool: it sleeps for the delay, then posts the action to the FX
		 * thread, giving the new dialog content time to take effect first.
		 */
		private static final class DelayedFX implements XRunnable
			{
			private final long delayTime_;
			private final Runnable fxAction_;
			public DelayedFX(long delayTime, Runnable fxAction)
				{
				delayTime_ = delayTime;
				fxAction_ = fxAction;
				}

			@Override
			public void run(AlgorithmCallback callback) throws AlgorithmHaltedException
				{
				try
					{Thread.sleep(delayTime_);}
				 catch (InterruptedException e)
					{e.printStackTrace();}
				/*Wait the fixed time while the FX alterations (setting the
				 * content) take effect, before starting the callback.
				 */
				javafx.application.Platform.runLater(fxAction_);
				}
			}

		/**
		 * If the current user refuses to close, the old dialog stays and the call returns.
		 * Otherwise the window is raised and the focus owner is recorded before the base is
		 * disabled and loses focus.
		 */
		public synchronized void showGeneralDialogFX(Node node, double margin, boolean expand, FXDialogUser newDialogUser)
			{
			if(dialogUser_ != null && !dialogUser_.dialogCloseRequest())
				return;

			parentStage_.baseStage_.toFront();

			previouslyFocused_ = parentStage_.baseScene_.getFocusOwner();

			dialogUser_ = newDialogUser;
			dialogPane_.getChildren().setAll(node);
			// The margin is applied twice: around the pane in the layer stack and around the
			// content inside it. A margin of 40 leaves 40 pixels from the window edge to the
			// dialog and 40 more from the dialog edge to the content.
			StackPane.setMargin(dialogPane_, new Insets(margin));
			StackPane.setMargin(node, new Insets(margin));
			StackPane.setAlignment(dialogPane_, Pos.CENTER);

			// MAX_VALUE lets the StackPane stretch the dialog to fill the window less its margin;
			// NEGATIVE_INFINITY is Region.USE_PREF_SIZE, which keeps it at the content's preferred
			// size.
			if(expand)
				dialogPane_.setMaxSize(Double.MAX_VALUE, Double.MAX_VALUE);
				else
				dialogPane_.setMaxSize(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);



			// Disabling the base layout blocks input to the window content, while the cover and
			// dialog are enabled and take input; the menu bar is dialog-disabled too.
			baseLayout_.setDisable(true);
			modalCover_.setDisable(false);
			dialogPane_.setDisable(false);
			modalCover_.setVisible(true);
			dialogPane_.setVisible(true);

			FXMenuBar mb = parentStage_.currentMenuBarMaybeNull_;
			if(mb != null)
				mb.setDialogDisable(true);

			// dialogCreatedFX runs on the FX thread about 10 ms later, through the pool and
			// DelayedFX.
			parentStage_.threads_.doTask(new DelayedFX(10, newDialogUser::dialogCreatedFX));
			}

		/**
		 * Takes a local copy of the user. With no dialog open it still clears, which resets the
		 * layers; the result tells whether a dialog existed.
		 */
		public synchronized boolean requestEndDialogFX()
			{
			FXDialogUser dialogUser = dialogUser_;
			if(dialogUser == null || dialogUser.dialogCloseRequest())
				clearGeneralDialogFX();
			return (dialogUser != null);
			}

		/**
		 * Undoes showGeneralDialogFX without asking the user. Focus is restored last, after the
		 * base layout is enabled again, because a disabled node cannot take focus.
		 */
		public synchronized void clearGeneralDialogFX()
			{
			modalCover_.setDisable(true);
			dialogPane_.getChildren().clear();
			dialogPane_.setDisable(true);
			modalCover_.setVisible(false);
			dialogPane_.setVisible(false);
			baseLayout_.setDisable(false);
			dialogUser_ = null;

			FXMenuBar mb = parentStage_.currentMenuBarMaybeNull_;
			if(mb != null)
				mb.setDialogDisable(false);

			if(previouslyFocused_ != null)
				{
				previouslyFocused_.requestFocus();
				previouslyFocused_ = null;
				}
			}

		public void clearGeneralDialogAsync() {Platform.runLater(this::clearGeneralDialogFX);}


		}

	private final DialogHandler dialog_;

	private final BorderPane baseLayout_;

	private final Scene baseScene_;

	/**
	 * Created on first getMenuBar call; DialogHandler reads it to disable the menus while a dialog
	 * is up.
	 */
	private FXMenuBar currentMenuBarMaybeNull_;

	private final FXSpecs rootSpecs_;

	/**
	 * Null until a listener is added; each add wraps the previous head in a new list object, and
	 * removal replaces the head with the result of doGetRemoved.
	 */
	private GUIInteractionListenerList guiInteractionListeners_;

	/**
	 * Passes the source and the current list head to the static fire helper.
	 */
	public synchronized void registerInteraction(GUIInteractionEventSource source)
		{
		GUIInteractionListenerList.doFireInteractionOccured(guiInteractionListeners_, source);
		}

	public void addInteractionListener(GUIInteractionListener l)
		{
		guiInteractionListeners_ = new GUIInteractionListenerList(l, true,guiInteractionListeners_);
		}

	public void removeIteractionListener(GUIInteractionListener l)
		{
		guiInteractionListeners_ = GUIInteractionListenerList.doGetRemoved(guiInteractionListeners_,l);
		}

	public FXNodeCreator spawnGeneralCreator()
		{return new FXNodeCreator(this, rootSpecs_);}

	public FXStage setOnKeyPressed(EventHandler<KeyEvent> handler)
		{
		baseScene_.setOnKeyPressed(handler);
		return this;
		}

	public FXStage setOnKeyTyped(EventHandler<KeyEvent> handler)
		{
		baseScene_.setOnKeyTyped(handler);
		return this;
		}

	public FXStage setOnKeyReleased(EventHandler<KeyEvent> handler)
		{
		baseScene_.setOnKeyReleased(handler);
		return this;
		}

	/**
	 * The element's component becomes the centre of the base layout, replacing whatever was there.
	 */
	public FXElement setAsSingleElement()
		{
		return new FXElementImpl(new FXElementTarget(){
			@Override
			public void setComponentFX(Node component)
				{
				baseLayout_.setCenter(component);
				}

			@Override
			public void removeComponentFX(Node component)
				{
				baseLayout_.getChildren().remove(component);
				}
			}, this, rootSpecs_);
		}

	/**
	 * Setup order matters: the layers are built before the StackPane that stacks them, and the
	 * scene is built from that stack. The window is placed from the stored dimensions before the
	 * listeners that save them are added.
	 */
	public FXStage(Stage baseStage, DimensionsData windowDimensions, ThreadPool threads, FXSpecs specs)
		{
		baseStage_ = baseStage;
		threads_ = threads;
		rootSpecs_ = specs;
		baseLayout_ = new BorderPane();

		// Applies the latest requested title; the comparison with currentTitle_ keeps repeated
		// identical requests from touching the Stage.
		titleUpdater_ = new FXFixedProcess(() -> {
			final String requested = requestedTitle_;
			if(!requestedTitle_.equals(currentTitle_))
				{
				currentTitle_ = requestedTitle_;
				/*The check is here to minimise churn.*/
				baseStage_.setTitle(requested);
				}
			});

		StackPane dialogPane = new StackPane();
		Rectangle modalCover = new Rectangle();

		/*First AnchorPane is something other than a snap-to-layout StackPane.*/
		AnchorPane popupPane=new AnchorPane();
		/*Avoids taking mouse input allowing clicking through the popups.*/
		popupPane.setMouseTransparent(true);

		// The popup handler adds and removes its boxes on this mouse-transparent layer.
		popupHandler_ = new PopupHandler(popupPane);

		/*Support for runnables to be run when the stage becomes visible.*/
		baseStage.showingProperty().addListener(new ChangeListener<Boolean>(){

			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue)
				{
				// The flag follows every change of the stage's showing state; the queue flushes on
				// each change to showing, and because it is emptied each time, every runnable runs
				// once.
				isShowing_ = newValue;
				if(newValue)
					flushShowQueueFX();
				}
			});

		dialog_ = new DialogHandler(dialogPane, modalCover, baseLayout_, this);

		// Later children draw on top, so the order from bottom to top is the base layout, the
		// cover, the dialog and the popups.
		layerPane_ = new StackPane(baseLayout_, modalCover, dialogPane, popupPane);
		windowDimensions_ = windowDimensions;

		// These settings come before the listeners below are added, so they are not written back.
		baseStage.setX(windowDimensions.getXValue());
		baseStage.setY(windowDimensions.getYValue());
		baseStage.setWidth(windowDimensions.getWidthValue());
		baseStage.setHeight(windowDimensions.getHeightValue());

		baseScene_ = new Scene(layerPane_);
		baseStage_.setScene(baseScene_);

		baseLayout_.getStyleClass().add("onion-root");

		// Each move or resize stores the new value truncated to an int, for example 100.7 becomes
		// 100, and commits it.
		baseStage.xProperty().addListener(new ChangeListener<Number>(){

			@Override
			public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue)
				{
				windowDimensions.setXValue(newValue.intValue()).commit();
				}
			});
		baseStage.yProperty().addListener(new ChangeListener<Number>(){

			@Override
			public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue)
				{
				windowDimensions.setYValue(newValue.intValue()).commit();
				}
			});
		baseStage.widthProperty().addListener(new ChangeListener<Number>(){

			@Override
			public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue)
				{
				windowDimensions.setWidthValue(newValue.intValue()).commit();
				}
			});
		baseStage.heightProperty().addListener(new ChangeListener<Number>(){

			@Override
			public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue)
				{
				windowDimensions.setHeightValue(newValue.intValue()).commit();
				}
			});

		baseScene_.focusOwnerProperty().addListener(this::focusChanged);
		}


	public void close() {baseStage_.close();}

	/**
	 * Adds every given URL without checking for duplicates, unlike includeCSSStyleSheetFX.
	 */
	public FXStage addCSSStyleSheet(String... url)
		{
		baseScene_.getStylesheets().addAll(url);
		return this;
		}

	/**
	 * Adds the URL only if absent, so repeated calls leave one entry.
	 */
	public FXStage includeCSSStyleSheetFX(String url)
		{
		ObservableList<String> stylesheets = baseScene_.getStylesheets();
		if(!stylesheets.contains(url))
			stylesheets.add(url);
		return this;
		}


	/**
	 * List.remove drops only the first matching entry.
	 */
	public FXStage removeCSSStyleSheetFX(String url)
		{
		ObservableList<String> stylesheets = baseScene_.getStylesheets();
		if(stylesheets.contains(url))
			stylesheets.remove(url);
		return this;
		}

	public FXStage show()
		{
		baseStage_.show();
		return this;
		}

	/**
	 * Also serves as the lock for the show queue.
	 */
	private final SimpleVector<Runnable> showQueue_ = new SimpleVector<>();
	private boolean isShowing_ = false;

	public OFileChooser requestFileChooser(String title) {return new FXFileChooser(baseStage_, title);}

	/**
	 * Replaces whatever is in the centre with the new box's base node.
	 */
	public FXLineBox setAsLineLayout(boolean isHorizontal)
		{
		FXLineBox result = FXLineBox.staticCreateBox(isHorizontal, this, rootSpecs_);
		baseLayout_.setCenter(result.getFXBase());
		return result;
		}

	public FXLineBox setAsVBox() {return setAsLineLayout(false);}

	public FXLineBox setAsHBox() {return setAsLineLayout(true);}

	public FXBorderPane setAsBorderPane()
		{
		FXBorderPane result = new FXBorderPane(this, rootSpecs_);
		baseLayout_.setCenter(result.internal_getNode());
		return result;
		}

	/**
	 * Makes one RemoveCommander per node; each clears the centre only when asked about the node it
	 * was made for.
	 */
	private final RemoveCommander.Factory createRemoverFactory()
		{
		return new RemoveCommander.Factory() {
			@Override
			public RemoveCommander createRemover(Node n)
				{return FXStage.this.createRemoverX(n);}
				};
		}

	private final RemoveCommander createRemoverX(final Node node)
		{
		return new RemoveCommander(){
			@Override
			public void requestRemovalFX(Node relatedNode)
				{
				if(node == relatedNode)
					baseLayout_.setCenter(null);
				}
			};
		}

	public FXLineBoxX setAsLineBoxX()
		{
		FXLineBoxX result = new FXLineBoxX(createRemoverFactory(), this, rootSpecs_);
		baseLayout_.setCenter(result.internal_getNode());
		return result;
		}

	public FXPane setAsStackPane()
		{
		StackPane base = new StackPane();
		FXPane result = new FXPane(base, base.getChildren(), this, rootSpecs_);
		baseLayout_.setCenter(base);
		return result;
		}

	/**
	 * Creates the menu bar once and puts it at the top of the base layout. synchronized, so
	 * concurrent callers get the same instance. setUseSystemMenuBar moves it into the platform's
	 * menu bar where one exists.
	 */
	public synchronized FXMenuBar getMenuBar()
		{
		if(currentMenuBarMaybeNull_ == null)
			{
			MenuBar menuBar = new MenuBar();
			currentMenuBarMaybeNull_ = new FXMenuBar(menuBar, this);
			menuBar.setUseSystemMenuBar(true);
			baseLayout_.setTop(menuBar);
			}
		return currentMenuBarMaybeNull_;
		}

	/**Sets new dimensions for the window, and commits
	 * them to be acquired by the system when next possible.<br>
	 * All parameters measured in pixels of virtual size. If
	 * the screen scale is set to more than 100%, one virtual
	 * pixel corresponds to more than one physical pixel.
	 *
	 * @param x The X position of the stage.
	 * @param y The Y position of the stage.
	 * @param width The virtual width of the stage.
	 * @param height The virtual height of the stage.
	 * @return This stage object for convenience.
	 */
	public FXStage setDimensions(int x, int y, int width, int height)
		{
		// The stage's own property listeners already commit each changed value; setAllValues then
		// stores and commits all four together.
		baseStage_.setX(x);
		baseStage_.setY(y);
		baseStage_.setWidth(width);
		baseStage_.setHeight(height);
		windowDimensions_.setAllValues(x, y, width, height).commit();
		return this;
		}

	private final ThreadPool threads_;
	private final FXFixedProcess titleUpdater_;
	private final PopupHandler popupHandler_;
	private final StackPane layerPane_;

	/**
	 * requestedTitle_ is the latest wish and currentTitle_ the last one applied; both start empty,
	 * so setTitle("") changes nothing on the Stage.
	 */
	private String requestedTitle_ = "";
	private String currentTitle_ = "";

	/**Sets the title shown on the open stage. The change is
	 * applied by the title updater as soon as possible.
	 *
	 * @param title The new title.
	 * @return A self reference to this for a chained call.
	 */
	public FXStage setTitle(String title)
		{
		requestedTitle_ = title;
		titleUpdater_.performLaterOrNowIfPossible();
		return this;
		}

	void addMnemonic(Mnemonic mn)
		{
		baseScene_.addMnemonic(mn);
		}

	/**
	 * The find, find-next, find-previous and go-to-line requests go to the focus owner's edit
	 * operator from FXUtil, and do nothing when there is no focus owner or no operator.
	 */
	public void sendRequestFindFX()
		{
		Node n = baseScene_.getFocusOwner();
		if(n!= null)
			{
			FXEditOperator editOperator = FXUtil.getEditOperatorOrNullFX(n);
			if(editOperator != null)
				editOperator.findRequestedFX();
			}
		}

	public void sendRequestFindNextFX()
		{
		Node n = baseScene_.getFocusOwner();
		if(n!= null)
			{
			FXEditOperator editOperator = FXUtil.getEditOperatorOrNullFX(n);
			if(editOperator != null)
				editOperator.findNextRequestedFX();
			}
		}

	public void sendRequestFindPreviousFX()
		{
		Node n = baseScene_.getFocusOwner();
		if(n!= null)
			{
			FXEditOperator editOperator = FXUtil.getEditOperatorOrNullFX(n);
			if(editOperator != null)
				editOperator.findPreviousRequestedFX();
			}
		}

	public void sendRequestGoLineFX()
		{
		Node n = baseScene_.getFocusOwner();
		if(n!= null)
			{
			FXEditOperator editOperator = FXUtil.getEditOperatorOrNullFX(n);
			if(editOperator != null)
				editOperator.goLineRequestedFX();
			}
		}

	/**
	 * Cut, copy, paste, undo and redo use the built-in TextInputControl action when a text control
	 * has focus, and otherwise the focus owner's edit operator.
	 */
	public void sendRequestCutFX()
		{
		Node n = baseScene_.getFocusOwner();
		if(n!= null)
			{
			if(n instanceof TextInputControl tf)
				tf.cut();
				else
				{
				FXEditOperator editOperator = FXUtil.getEditOperatorOrNullFX(n);
				if(editOperator != null)
					editOperator.cutRequestedFX();
				}
			}
		}

	public void sendRequestCopyFX()
		{
		Node n = baseScene_.getFocusOwner();
		if(n!= null)
			{
			if(n instanceof TextInputControl tf)
				tf.copy();
				else
				{
				FXEditOperator editOperator = FXUtil.getEditOperatorOrNullFX(n);
				if(editOperator != null)
					editOperator.copyRequestedFX();
				}
			}
		}

	public void sendRequestPasteFX()
		{
		Node n = baseScene_.getFocusOwner();
		if(n!= null)
			{
			if(n instanceof TextInputControl tf)
				tf.paste();
				else
				{
				FXEditOperator editOperator = FXUtil.getEditOperatorOrNullFX(n);
				if(editOperator != null)
					editOperator.pasteRequestedFX();
				}
			}
		}

	public void sendRequestRedoFX()
		{
		Node n = baseScene_.getFocusOwner();
		if(n!= null)
			{
			if(n instanceof TextInputControl tf)
				tf.redo();
				else
				{
				FXEditOperator editOperator = FXUtil.getEditOperatorOrNullFX(n);
				if(editOperator != null)
					editOperator.redoRequestedFX();
				}
			}
		}

	public void sendRequestUndoFX()
		{
		Node n = baseScene_.getFocusOwner();
		if(n!= null)
			{
			if(n instanceof TextInputControl tf)
				tf.undo();
				else
				{
				FXEditOperator editOperator = FXUtil.getEditOperatorOrNullFX(n);
				if(editOperator != null)
					editOperator.undoRequestedFX();
				}
			}
		}

	/**
	 * Only non-text nodes get the request, through their edit operator.
	 */
	public void sendRequestDeleteFX()
		{
		Node n = baseScene_.getFocusOwner();
		if(n!= null)
			{
			if(!(n instanceof TextInputControl control))
				{
				FXEditOperator editOperator = FXUtil.getEditOperatorOrNullFX(n);
				if(editOperator != null)
					editOperator.deleteRequestedFX();
				}
			else
				{
				/*Text input node handles delete automatically.*/
				}
			}
		}

	/**
	 * A pool thread sleeps, then posts toRun to the FX thread: doFXIn(500, r) runs r at least
	 * about 500 ms later. An interrupt ends the sleep early, and toRun still runs.
	 */
	public void doFXIn(long millis, Runnable toRun)
		{
		threads_.doTask((callback) -> {
			try
				{Thread.sleep(millis);}
			 catch (InterruptedException e)
				{}
			Platform.runLater(toRun);
			});
		}

	}
