/*
 * Shows the scenes of one app project as a flow of toggle buttons with thumbnails inside a scroll
 * pane, plus buttons to create a new scene, clone the selected scenes and clear the selection.
 * refreshListFX binds the editor to a project: it drops the previous project's listener and
 * handlers, registers meAsScenesListener_ on the new project and builds one SceneHandler per
 * scene. After that, scene events from the project either append a handler or rebuild the whole
 * list, and a system listener clears the editor when its project closes. Each SceneHandler listens
 * to its own scene data to keep its button's text and enabled state current, and reports clicks
 * back to the editor, which tracks them in selected_.
 */
package org.syrabex.glitter.gui.editors;

import javafx.application.Platform;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;

import onion.fx.FXButton;
import onion.fx.FXElement;
import onion.fx.FXElementSource;
import onion.fx.FXFlowLayout;
import onion.fx.FXLineBox;
import onion.fx.FXScrollPane;
import onion.fx.FXToggleButton;
import onion.fx.SimpleFXDragTargetHandler;
import onion.fx.support.FXUtil;

import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.project.GlitterScene;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemAdapter;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsListener;
import org.syrabex.glitter.walnut.project.base.ScenesInAppProjectListener;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

public class SceneListEditor implements ItemSelectionEventSource {

	private final ApplicationHub hub_;
	private final FXScrollPane paneScroller_;
	private final FXFlowLayout scenesLayout_;
	/**
	 * The project whose scenes are shown; null before the first refreshListFX call and again after
	 * clearAllFX.
	 */
	private AppProjectData currentProjectData_;
	/**
	 * Handlers for the displayed scene buttons, in the order their buttons were added to
	 * scenesLayout_.
	 */
	private final SimpleVector<SceneHandler> scenes_ = new SimpleVector<>();

	private final FXButton cloneButton_;
	/**
	 * Handlers whose button the user toggled on, in click order, matched by reference rather than
	 * equals.
	 */
	private final SimpleVector<SceneHandler> selected_ = new SimpleVector<>();
	private final FXButton newSceneButton_;
	private final FXButton clearSelectionButton_;
	private final ItemSelectionKiosk selectionKiosk_;
	/**
	 * Attached to currentProjectData_ in refreshListFX and detached in clearAllFX, so only the
	 * shown project feeds scene events into this editor.
	 */
	private final ScenesInAppProjectListener meAsScenesListener_;
	private GlitterSystemListener meAsSystemListener_;

	/**
	 * Builds the layout from top to bottom: a heading, the growing scroll pane with the scene
	 * flow, then the action row. Both listeners are created here, but the scenes listener is
	 * attached to a project only in refreshListFX.
	 */
	public SceneListEditor(FXElement target, ItemSelectionKiosk selectionKiosk, ApplicationHub hub) {
		selectionKiosk_ = selectionKiosk;
		hub_ = hub;
		FXLineBox downLayout = target.setVBoxStandardInsets();
		{
			downLayout.neverGrow().newElement().setAsLabel("All scene list").setAsGeneralSubHeading();
		}
		{
			// The scroll pane takes the spare vertical space and forwards drag-over and drop
			// events to handleDragOverFX and handleDragDroppedFX.
			paneScroller_ = downLayout.alwaysGrow().newElement().createScrollingFitToWidth();
			scenesLayout_ = paneScroller_.getContents().setFlowLayoutLeftToRightStandardInsets();
			paneScroller_.setDragHandler(new SimpleFXDragTargetHandler() {
				@Override
				public void doOver(DragEvent event, double objectActualX, double objectActualY) {
					handleDragOverFX(event);
				}

				@Override
				public void doDropped(DragEvent event, double objectActualX, double objectActualY) {
					handleDragDroppedFX(event);
				}

			});
		}
		{
			meAsSystemListener_ = new GlitterSystemAdapter() {
				@Override
				public ListenerOption appProjectClosedFX(AppProjectData closingProject, GlitterSystemEventSource source) {
					// checkProjectClosed compares by identity, so closing some other project
					// leaves this list untouched.
					checkProjectClosed(closingProject);
					return ListenerOption.IS_KEEP;
				}

				@Override
				public void eventDefaultHandled() {}
			};
			hub.addListener(meAsSystemListener_, true);
		}
		{
			meAsScenesListener_ = new ScenesInAppProjectListener() {
				@Override
				public void scenesRemoved(PGSceneDetailsData child) {
					rebuildScenesFX();
				}

				@Override
				public void scenesAddedBefore(PGSceneDetailsData baseNode, PGSceneDetailsData addedNode) {
					// The base node is ignored and the new button is appended at the end, so
					// on-screen order can differ from project order until the next rebuild.
					addSceneFX(addedNode);
				}

				@Override
				public void scenesAddedAfter(PGSceneDetailsData baseNode, PGSceneDetailsData addedNode) {
					addSceneFX(addedNode);

				}

				@Override
				public void scenesAdded(PGSceneDetailsData child) {
					addSceneFX(child);
				}

				@Override
				public void allScenesRemoved() {
					rebuildScenesFX();
				}

			};
		}
		{
			downLayout.neverGrow().newElement().setAsLabel("Actions").setAsSmallLabel();
			FXFlowLayout actionLayout = downLayout.newElement().setFlowLayoutLeftToRightStandardInsets();
			{
				newSceneButton_ = actionLayout.newElement().setAsButton("New Scene", this::doNewSceneFX);
			}
			{
				cloneButton_ = actionLayout.newElement().setAsButton("Clone Selected", this::doCloneFX);
			}
			{
				clearSelectionButton_ = actionLayout.newElement().setAsButton("Clear selection", this::clearSelectionFX);
			}
		}
	}

	/**
	 * Without a bound project the button does nothing.
	 */
	private final void doNewSceneFX() {
		if (currentProjectData_ != null) {
			currentProjectData_.getGlitterHandlerPeer().createNewScene();
		}
	}

	/**
	 * Copies the selection into an array first, then for each handler clones its scene, unticks
	 * its button and appends a handler for the clone straight to scenes_. Example: with two scenes
	 * selected, two new buttons appear at the end of the flow, and selected_ ends up empty.
	 */
	private final void doCloneFX() {
		SceneHandler[] selected = selected_.copyInto(new SceneHandler[selected_.size()]);

		for (SceneHandler sh : selected) {
			GlitterScene cloned = sh.getBaseData().getGlitterHandlerPeer().createCloneFX();
			sh.setSelectedFX(false);
			scenes_.addElement(new SceneHandler(scenesLayout_, cloned.getBaseData(), this));
		}
		selected_.removeAllElements();
	}

	private final void clearSelectionFX() {
		SceneHandler[] selected = selected_.copyInto(new SceneHandler[selected_.size()]);

		for (SceneHandler sh : selected) {
			sh.setSelectedFX(false);
		}
		selected_.removeAllElements();
	}

	/**
	 * Called when a button is toggled on. A handler already in the selection is not added twice; a
	 * stack trace is printed instead. Otherwise it is recorded and announced through the kiosk
	 * together with the current project. Cloning is enabled in both cases.
	 */
	private void addSelectionFX(SceneHandler handler) {
		if (selected_.containsByReference(handler)) {
			Thread.dumpStack();
		} else {
			selected_.add(handler);
			selectionKiosk_.fireIndirectSceneSelectedFX(currentProjectData_, handler.getBaseData(), this);
		}
		cloneButton_.setDisableFX(false);
	}

	/**
	 * Counterpart of addSelectionFX; cloning becomes disabled once the last selected handler is
	 * removed.
	 */
	public void removeSelectionFX(SceneHandler handler) {
		if (!selected_.containsByReference(handler)) {
			Thread.dumpStack();
		} else {
			selected_.removeElementByReference(handler);
		}
		cloneButton_.setDisableFX(selected_.isEmpty());
	}

	private final void handleDragOverFX(DragEvent de) {
		// Drags are answered only while a project is shown and the dragboard holds content in
		// SPRITE_DATA_REF_FORMAT.
		if (currentProjectData_ == null) {
			return;
		}
		Dragboard db = de.getDragboard();
		Object spriteRefO = db.getContent(GlitterConstants.SPRITE_DATA_REF_FORMAT);
		if (spriteRefO != null) {
			de.acceptTransferModes(TransferMode.NONE);
		}
	}

	private final void handleDragDroppedFX(DragEvent de) {
		Debug.println("DOING DRAG DROPPED");
		AppProjectData relatedProjectData = currentProjectData_;
		if (relatedProjectData == null) {
			return;
		}
		Dragboard db = de.getDragboard();
		Object spriteRefO = db.getContent(GlitterConstants.SPRITE_DATA_REF_FORMAT);
		Debug.println("SPRITE REF CONTENT:", spriteRefO);
		if (spriteRefO != null) {

			String spriteRef = spriteRefO.toString();
		}
		// The drop is consumed whenever a project is shown, whether or not it carried a sprite
		// reference.
		de.consume();
	}

	private final void disableActionsFX() {
		cloneButton_.setDisableFX(true);
	}

	/**
	 * Both lists are emptied before the handlers are disengaged; disengaging detaches each handler
	 * from its scene data, so discarded buttons stop reacting to name or active-state changes. The
	 * buttons themselves leave the layout only with clearAll at the end.
	 */
	private final void removeCurrentSceneHandlersFX() {
		disableActionsFX();
		SceneHandler[] current = scenes_.copyInto(new SceneHandler[scenes_.size()]);
		scenes_.removeAllElements();
		selected_.removeAllElements();
		for (int i = current.length - 1; i >= 0; i--) {
			current[i].disengage();
		}
		scenesLayout_.clearAll();
	}

	/**
	 * Besides dropping the handlers, this detaches the scenes listener and forgets the project, so
	 * a later refreshListFX with the same project binds it again.
	 */
	public synchronized void clearAllFX() {
		removeCurrentSceneHandlersFX();
		if (currentProjectData_ != null) {
			Debug.println("REMOVING SCENE LISTENER:", currentProjectData_);
			currentProjectData_.removeScenesListener(meAsScenesListener_);
			currentProjectData_ = null;
		}
	}

	private final void rebuildScenesFX() {
		if (currentProjectData_ != null) {
			rebuildScenesFX(currentProjectData_.getScenes(true));
		} else {
			removeCurrentSceneHandlersFX();
		}
	}

	/**
	 * Discards all handlers and the selection, then creates one handler per scene in array order.
	 * Example: three scenes give three buttons, none selected, and cloning disabled.
	 */
	private synchronized void rebuildScenesFX(PGSceneDetailsData[] currentScenes) {
		removeCurrentSceneHandlersFX();

		for (int i = 0; i < currentScenes.length; i++) {
			scenes_.addElement(new SceneHandler(scenesLayout_, currentScenes[i], this));
		}
		disableActionsFX();
	}

	/**
	 * Appends only; the selection and the clone button's state are left as they are.
	 */
	private final void addSceneFX(PGSceneDetailsData data) {
		scenes_.addElement(new SceneHandler(scenesLayout_, data, this));
	}

	private final void checkProjectClosed(AppProjectData data) {
		if (data == currentProjectData_) {
			// The clearing is handed to FXUtil.fxRun rather than run directly inside the close
			// event.
			FXUtil.fxRun(this::clearAllFX);
		}
	}

	public void refreshListFX(AppProjectData data) {
		Debug.println("REFRESH LIST:", currentProjectData_);
		// A project that is already shown, compared by identity, is left alone, so repeated calls
		// do not register the listener twice or rebuild the buttons.
		if (data != currentProjectData_) {
			clearAllFX();
			currentProjectData_ = data;
			Debug.println("ADDING SCENE LISTENER:", data, "  ", Integer.valueOf(hashCode()));
			data.addScenesListener(meAsScenesListener_);
			rebuildScenesFX(data.getScenes(true));
		}
	}

	/**
	 * One scene toggle button with a delete/reactivate control. Deleting only marks the scene
	 * inactive, and the scene's active-state event then disables the button.
	 */
	static final class SceneHandler implements PGSceneDetailsListener {

		private final FXToggleButton sceneButton_;
		private final SceneListEditor parent_;
		final PGSceneDetailsData glitterScene_;

		@SuppressWarnings("unused")
		public SceneHandler(FXFlowLayout scenesLayout, PGSceneDetailsData glitterScene, SceneListEditor parent) {
			glitterScene_ = glitterScene;
			parent_ = parent;
			FXElementSource.ToggleButtonBuilder bb = new FXElementSource.ToggleButtonBuilder(glitterScene_.getSceneNameValue());
			{
				GlitterUtils.createWithDeleteReturn(scenesLayout.newElement(), bb, new GlitterUtils.DeleteOrReturnUser() {

					@Override
					public boolean isActive() {
						return glitterScene_.isActive();
					}

					@Override
					public void setToDelete() {
						// The handler is passed as the source of the change.
						setActiveFX(false);
					}

					@Override
					public void setToReactivate() {
						setActiveFX(true);
					}

				});
				glitterScene.addListener(this, true);
			}
			// The builder's result is read only after createWithDeleteReturn has used the builder.
			sceneButton_ = bb.getResult();
			{
				sceneButton_.setGraphic(glitterScene.getGlitterHandlerPeer().createThumbnailFX(64)).setGraphicAbove();
				sceneButton_.setOnClickAction(this::clickedFX);
			}
			checkActiveFX();
		}

		public void setSelectedFX(boolean selected) {
			sceneButton_.setSelectedFX(selected);
		}

		public PGSceneDetailsData getBaseData() {
			return glitterScene_;
		}

		private final void clickedFX() {
			// The button's new toggle state decides whether this handler joins or leaves the
			// editor's selection.
			if (sceneButton_.isSelected()) {
				parent_.addSelectionFX(this);
			} else {
				parent_.removeSelectionFX(this);
			}
		}

		private final void checkActiveFX() {
			// Inactive scenes show a disabled button that cannot be selected.
			sceneButton_.setDisableFX(!glitterScene_.isActive());
		}

		final void setActiveFX(boolean isActive) {
			glitterScene_.setActive(isActive, this);
		}

		private final void removeListeners() {
			glitterScene_.removeListener(this);
		}

		@SuppressWarnings("unused")
		public void setSelectedFX() {

			sceneButton_.setSelectedFX(true);
		}

		public void disengage() {
			removeListeners();
		}

		private final void requestUpdateImage() {
			Platform.runLater(() -> sceneButton_.setGraphic(glitterScene_.getGlitterHandlerPeer().createNormalThumbnailFX()));
		}

		@Override
		public ListenerOption pGSceneDetailsCommitPerformed(PGSceneDetailsData baseData, Object sourceMaybeNull) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public ListenerOption pGSceneDetailsSingleRefLost(PGSceneDetailsData baseData, Object ref) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public void pGSceneDetailsDeleted(PGSceneDetailsData baseData, Object source) {

		}

		@Override
		public void sceneNameChanged(PGSceneDetailsData baseData, String newValue, Object sourceMaybeNull) {
			sceneButton_.setTextFX(newValue);
		}

		@Override
		public void sceneVariableNameChanged(PGSceneDetailsData baseData, String newValue, Object sourceMaybeNull) {

		}

		@Override
		public void uidChanged(PGSceneDetailsData baseData, ShellGUID newValue, Object sourceMaybeNull) {

		}

		@Override
		public void pGSceneDetailsActiveStateChanged(PGSceneDetailsData baseData, boolean newValue, Object source) {
			// The active-state event only triggers a re-check of the enabled state, handed to
			// FXUtil.fxRun; the new value is re-read from the scene data.
			FXUtil.fxRun(this::checkActiveFX);
		}
	}

}
