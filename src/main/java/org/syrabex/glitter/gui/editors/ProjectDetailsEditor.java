/*
 * Builds a scrolling form of project settings (name, author, start scene, window size, target FPS,
 * defaults for new costumes and backgrounds, and the error-var flag) inside a given FX element,
 * and routes every edit through a handler object. That handler is a small state: NO_DATA while no
 * project is shown, which drops edits, or an AppHandler bound to one AppProjectData, which writes
 * each edit into the project and commits it. setCurrentProjectFX closes the old handler, clears
 * and disables the inputs, then installs a new AppHandler that refills them. A hub listener swaps
 * back to NO_DATA when the shown project closes. While bound, AppHandler also listens to the
 * project so outside name, author and scene-list changes reach the form, skipping events it caused
 * itself.
 */
package org.syrabex.glitter.gui.editors;

import onion.fx.FXCheckBox;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.FXMenuButton;
import onion.fx.FXScrollPane;
import onion.fx.FXSimpleDropdown;
import onion.fx.FXTextfield;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.gui.util.SceneItemWrapper;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.AppProjectListener;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.ScenesInAppProjectListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUIDRef;

/**
 * Owns the widgets and the current handler. AppHandler reaches straight into the private fields
 * below to fill and enable them.
 */
@SuppressWarnings("PMD.UnusedPrivateMethod")
public class ProjectDetailsEditor {


	/**
	 * Holds the scrolling area whose content is the vertical list of labelled inputs built in the
	 * constructor.
	 */
	private final FXScrollPane paneScroller_;
	private final FXTextfield projectNameTextField_;
	private final FXTextfield projectAuthorTextField_;
	private final FXSimpleDropdown<String> newCostumePixelDensityDropdown_;
	private final FXSimpleDropdown<String> newBackdropPixelDensityDropdown_;
	private final FXSimpleDropdown<SceneItemWrapper> startSceneDropdown_;
	private final FXSimpleDropdown<Integer> fpsDropdown_;
	/**
	 * Kept in a field so the same listener instance stays referenced after being registered with
	 * the hub.
	 */
	private final GlitterSystemListener meAsSystemListener_;
	private final ApplicationHub hub_;
	private FXLineBox mainLayout_;
	/**
	 * Never null. It starts as NO_DATA, so widget callbacks that fire before any project is set
	 * still have a target that ignores them.
	 */
	private HandlerI currentHandler_ = NO_DATA;
	private final FXCheckBox errorVarCausesErrorCheckbox_;
	private final FXTextfield newCostumeMaxWidthTextField_;
	private final FXTextfield newCostumeMaxHeightTextField_;
	private final FXTextfield newBackgroundWidthTextField_;
	private final FXTextfield newBackgroundHeightTextField_;
	private final FXTextfield windowWidthTextField_;
	private final FXTextfield windowHeightTextField_;

	/**
	 * Builds the whole form first and registers with the hub last. Every widget callback reads
	 * currentHandler_ at the moment it fires, so the widgets can be wired before any project
	 * exists.
	 */
	public ProjectDetailsEditor(FXElement target, ApplicationHub hub) {
		hub_ = hub;
		// The box returned here is kept both as the local downLayout and as mainLayout_. The
		// heading stays at its size while the scroller below takes the remaining height.
		FXLineBox downLayout = mainLayout_ = target.setVBoxStandardInsets();
		downLayout.neverGrow().newElement().setAsLabel("Project details").setAsGeneralSubHeading();
		paneScroller_ = downLayout.alwaysGrow().newElement().createScrollingFitToWidth();
		FXLinkedItemsPanel itemList = paneScroller_.getContents().setAsVerticalLinkedItems();

		itemList.createHeading("General");

		// Text-changed actions fire for every change to the field, so each one is pushed to the
		// handler and committed at once.
		projectNameTextField_ = itemList.createElement("Project name:").setTextfield(20).setTextChangedAction(this::projectNameChangedFX);
		projectAuthorTextField_ = itemList.createElement("Author:").setTextfield(20).setTextChangedAction(this::authorChangedFX);
		startSceneDropdown_ = itemList.createElement("Start scene:").<SceneItemWrapper>setAsSimpleDropdown().setOptionChangedAction(this::startSceneChangedFX);

		itemList.createHeading("Display Resolution");

		// Each preset passes its arguments in this order: window width, window height, 60 FPS
		// flag, costume max width, costume max height, costume density, background width,
		// background height, background density. For example, "Wide 16:9 600 x 360" sets a 600 x
		// 360 window at 30 FPS, costumes up to 480 x 360 at density 2, and 600 x 360 backgrounds
		// at density 2.
		FXMenuButton presets = itemList.createElement("Presets:").setAsMenuButton(GameComConstants.BURGER_MENU_IMAGE_MARKER).setText("Select");
		presets.addItem("Scratch Normal 480 x 360 (30)", createPreset(480, 360, false, 480, 360, 2, 480, 360, 2));
		presets.addItem("Scratch (Low) 480 x 360 (30)", createPreset(480, 360, false, 480, 360, 1, 480, 360, 1));
		presets.addItem("Scratch (HiFPS) 480 x 360 (60)", createPreset(480, 360, true, 480, 360, 2, 480, 360, 2));
		presets.addItem("Retro 320 x 200 (30)", createPreset(320, 200, false, 320, 200, 1, 320, 200, 1));
		presets.addItem("Retro (HiFPS) 480 x 360 (60)", createPreset(320, 200, true, 320, 200, 1, 320, 200, 1));
		presets.addItem("Wide 16:9 600 x 360 (30)", createPreset(600, 360, false, 480, 360, 2, 600, 360, 2));
		presets.addItem("Wide 16:9 (Low) 600 x 360 (30)", createPreset(600, 360, false, 480, 360, 1, 600, 360, 1));
		presets.addItem("Wide 16:9 (HiFPS) 600 x 360 (60)", createPreset(600, 360, true, 480, 360, 2, 600, 360, 2));
		presets.addItem("Phone 9:16 360 x 600 (30)", createPreset(360, 600, false, 360, 480, 2, 360, 600, 2));
		presets.addItem("Phone 9:16 (Low) 360 x 600 (30)", createPreset(360, 600, false, 360, 480, 1, 360, 600, 1));
		presets.addItem("Phone 16:9 (HiFPS) 360 x 600 (30)", createPreset(360, 600, true, 360, 480, 2, 360, 600, 2));
		// Presets are written through AppHandler.setDisplayPresetFX with plain setters, so
		// background sizes such as 1920 x 1080 are not held to the 16..480 by 16..360 range that
		// the typed background fields apply.
		presets.addItem("1080p 16:9 1920 x 1080 (30)", createPreset(1920, 1080, false, 480, 360, 1, 1920, 1080, 1));
		presets.addItem("1080p 16:9 (Low) 1920 x 1080 (30)", createPreset(1920, 1080, false, 480, 360, 1, 960, 540, 1));
		presets.addItem("1080p 16:9 (HiFPS) 1920 x 1080 (60)", createPreset(1920, 1080, true, 480, 360, 1, 1920, 1080, 1));

		windowWidthTextField_ = itemList.createElement("Window Width:").setTextfield(20).setTextChangedAction(this::windowWidthChangedFX);;
		windowHeightTextField_ = itemList.createElement("Window Height:").setTextfield(20).setTextChangedAction(this::windowHeightChangedFX);
		// Only 30 and 60 are offered. updateDisplayInfoFX maps any stored rate other than 30 onto
		// the 60 entry.
		fpsDropdown_ = itemList.createElement("Target FPS:").<Integer>setAsSimpleDropdown().setOptionValues(new Integer[] { 30, 60 }).setOptionChangedAction(this::targetFPSChangedFX);

		itemList.createSubHeading("New Costumes Max Sizes");

		newCostumeMaxWidthTextField_ = itemList.createElement("Max Width:").setTextfield(20).setTextChangedAction(this::newCostumeMaxWidthChangedFX);
		newCostumeMaxHeightTextField_ = itemList.createElement("Max Height:").setTextfield(20).setTextChangedAction(this::newCostumeMaxHeightChangedFX);
		// The option at index i stands for density i + 1. Both density dropdowns and
		// updateDisplayInfoFX rely on this mapping.
		newCostumePixelDensityDropdown_ = itemList.createElement("New costume density:").<String>setAsSimpleDropdown().setOptionValues(GlitterConstants.createPixelDensityDropDowns()).setOptionChangedAction(this::costumePixelDensityChangedFX);

		itemList.createSubHeading("New Background Sizes");

		newBackgroundWidthTextField_ = itemList.createElement("Width:").setTextfield(20).setTextChangedAction(this::newBackgroundWidthChangedFX);
		newBackgroundHeightTextField_ = itemList.createElement("Height:").setTextfield(20).setTextChangedAction(this::newBackgroundHeightChangedFX);
		newBackdropPixelDensityDropdown_ = itemList.createElement("New background density:").<String>setAsSimpleDropdown().setOptionValues(GlitterConstants.createPixelDensityDropDowns()).setOptionChangedAction(this::backdropPixelDensityChangedFX);

		itemList.createHeading("Other");
		errorVarCausesErrorCheckbox_ = itemList.createElement("Error Vars active?").setAsCheckBox().setOnSelectionChanged(this::errorVarChangedFX);

		// Of all these callbacks, only appProjectClosedFX acts. Each one returns IS_KEEP, so the
		// listener stays registered after every event.
		meAsSystemListener_ = new GlitterSystemListener() {

			@Override
			public ListenerOption requestUpdateDataFX(GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption compileStarted(GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption compileFinished(GAppBuild buildIfSuccessful, GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption compileAppErrorsChanged(GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64ProjectClosedFX(C64ProjectData closingProject, GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64ProjectAddedFX(C64ProjectData newProject, GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64CompileFinished(GC64Build buildIfSuccessful, GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption mpuProjectAddedFX(MPUProjectData newProject, GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption mpuCompileFinished(GMPUBuild buildIfSuccessful, GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption mpuProjectClosedFX(MPUProjectData closingProject, GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption appProjectClosedFX(AppProjectData closingProject, GlitterSystemEventSource source) {
				// Lets the current handler decide whether the closing project is the one on screen
				// and, if so, become NO_DATA.
				checkAppClosedFX(closingProject);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption appProjectAddedFX(AppProjectData newProject, GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}
		};
		hub.addListener(meAsSystemListener_, true);

	}

	/**
	 * Captures the nine values in an action that reads currentHandler_ only when the menu item is
	 * chosen. With no project loaded, NO_DATA therefore ignores the click.
	 */
	private final SimpleAction createPreset(int windowWidth, int windowHeight, boolean is60FPS, int newCostumeMaxWidth, int newCostumeMaxHeight, int newCostumeDensity, int newBackgroundWidth, int newBackgroundHeight, int newBackgroundDensity) {

		return new SimpleAction() {

			@Override
			public void doAction() {
				currentHandler_.setDisplayPresetFX(windowWidth, windowHeight, is60FPS, newCostumeMaxWidth, newCostumeMaxHeight, newCostumeDensity, newBackgroundWidth, newBackgroundHeight, newBackgroundDensity);
			}
		};

	}

	private final void costumePixelDensityChangedFX() {
		// For example, selecting the second entry (index 1) gives density 2, which is then passed
		// through getValidPixelDensity before it reaches the handler.
		int newValue = newCostumePixelDensityDropdown_.getSelectedIndex() + 1;
		//Add one because list starts at zero, pixel density starts as value 1

		currentHandler_.costumeDensityChangedFX(GlitterConstants.getValidPixelDensity(newValue));
	}

	private final void backdropPixelDensityChangedFX() {
		// Same index-to-density mapping as for costumes, applied to the density used for new
		// backgrounds.
		int newValue = newBackdropPixelDensityDropdown_.getSelectedIndex() + 1;
		//Add one because list starts at zero, pixel density starts as value 1

		currentHandler_.backdropDensityChangedFX(GlitterConstants.getValidPixelDensity(newValue));

	}

	private final void selectSceneFX(ShellGUIDRef ref) {
	}

	private final void errorVarChangedFX() {
		// Forwards the checkbox state. AppHandler commits it with itself as the source.
		boolean value = errorVarCausesErrorCheckbox_.isSelected();
		currentHandler_.errorVarChangedFX(value);
	}

	/**
	 * The handler is reset before the widgets are emptied, so any edit callback reached while
	 * clearing goes to NO_DATA and not to the old project. The FPS dropdown is left as it is. The
	 * start scene dropdown loses all of its options rather than only its selection.
	 */
	private final void clearProjectInputFX() {
		currentHandler_ = NO_DATA;
		projectAuthorTextField_.setText("").setDisableFX(true);
		projectNameTextField_.setText("").setDisableFX(true);
		errorVarCausesErrorCheckbox_.setDisable(true);
		startSceneDropdown_.removeAll();

		windowWidthTextField_.setText("").setDisableFX(true);
		windowHeightTextField_.setText("").setDisableFX(true);

		newCostumeMaxWidthTextField_.setText("").setDisableFX(true);
		newCostumeMaxHeightTextField_.setText("").setDisableFX(true);

		newCostumePixelDensityDropdown_.clearSelected().setDisableFX(true);
		newBackdropPixelDensityDropdown_.clearSelected().setDisableFX(true);

	}

	private final void checkAppClosedFX(AppProjectData data) {
		// The handler returns the handler to use next: itself if another project closed, or
		// NO_DATA after clearing the form if its own project closed.
		currentHandler_ = currentHandler_.checkAppClosedFX(data, this);
	}

	
	/**
	 * The order matters. closeFX unregisters the old handler's project listeners, the clear
	 * disables every input, and only then does the new AppHandler fill and re-enable the fields
	 * and register its own listeners. Passing the project already shown simply rebinds it.
	 */
	public void setCurrentProjectFX(AppProjectData currentProject) {

		currentHandler_.closeFX(this);

		clearProjectInputFX();

		currentHandler_ = new AppHandler(this, currentProject);
	}

	private void authorChangedFX() {
		final String author = projectAuthorTextField_.getText();
		currentHandler_.authorChangedFX(author);
	}

	private final void windowWidthChangedFX() {
		// Text that is not an integer, including an empty field during typing, raises
		// NumberFormatException and leaves the project unchanged. Range limits are applied by
		// AppHandler through setViewWidthBounded.
		try {
			int width = Integer.parseInt(windowWidthTextField_.getText());
			currentHandler_.windowWidthChangedFX(width);
		} catch (NumberFormatException e) {
			return;
		}
	}

	private final void windowHeightChangedFX() {
		// Same parse-or-ignore rule as the width. The limits come from setViewHeightBounded in the
		// handler.
		try {
			int width = Integer.parseInt(windowHeightTextField_.getText());
			currentHandler_.windowHeightChangedFX(width);
		} catch (NumberFormatException e) {
			return;
		}
	}

	private void newCostumeMaxWidthChangedFX() {

		try {
			// Clamped here before it reaches the handler, so a value typed below
			// MINIMUM_FRAME_MAX_WIDTH is stored as that minimum. The text field itself keeps what
			// was typed.
			int width = Integer.parseInt(newCostumeMaxWidthTextField_.getText());
			width = SUtils.getBounded(width, GlitterConstants.MINIMUM_FRAME_MAX_WIDTH, GlitterConstants.MAXIMUM_FRAME_MAX_WIDTH);
			currentHandler_.costumeMaxWidthChangedFX(width);
		} catch (NumberFormatException e) {
			return;
		}

	}

	private void newCostumeMaxHeightChangedFX() {
		try {
			// Clamped to the MINIMUM_FRAME_MAX_HEIGHT..MAXIMUM_FRAME_MAX_HEIGHT range before being
			// stored. Unparsable text is ignored.
			int height = Integer.parseInt(newCostumeMaxHeightTextField_.getText());
			height = SUtils.getBounded(height, GlitterConstants.MINIMUM_FRAME_MAX_HEIGHT, GlitterConstants.MAXIMUM_FRAME_MAX_HEIGHT);
			currentHandler_.costumeMaxHeightChangedFX(height);
		} catch (NumberFormatException e) {
			return;
		}

	}

	private void newBackgroundWidthChangedFX() {

		try {
			// For example, typing 1000 stores 480 and typing 5 stores 16. AppHandler applies the
			// same 16..480 bounds again through setNewBackgroundWidthBounded.
			int width = Integer.parseInt(newBackgroundWidthTextField_.getText());
			width = SUtils.getBounded(width, 16, 480);
			currentHandler_.backgroundWidthChangedFX(width);
		} catch (NumberFormatException e) {
			return;
		}

	}

	private void newBackgroundHeightChangedFX() {
		try {
			// For example, typing 8 stores 16 and typing 400 stores 360.
			int height = Integer.parseInt(newBackgroundHeightTextField_.getText());
			height = SUtils.getBounded(height, 16, 360);
			currentHandler_.backgroundHeightChangedFX(height);

		} catch (NumberFormatException e) {
			return;
		}

	}

	private void projectNameChangedFX() {
		final String value = projectNameTextField_.getText();
		currentHandler_.projectNameChangedFX(value);
	}
	
	private final void targetFPSChangedFX() {
		// When nothing is selected, the rate sent is 30.
		Integer fps = fpsDropdown_.getSelected();
		currentHandler_.startFPSChangedFX(fps == null ? 30 : fps);
	}

	private final void startSceneChangedFX() {
		// The item is null when the selection is cleared. AppHandler stores NOT_SET in that case.
		SceneItemWrapper sceneItem = startSceneDropdown_.getSelected();
		currentHandler_.startSceneChangedFX(sceneItem);
	}

	/**
	 * The form's state. checkAppClosedFX returns the handler the editor should use next, and
	 * closeFX releases whatever the handler registered.
	 */
	private interface HandlerI {
		public HandlerI checkAppClosedFX(AppProjectData closingProject, ProjectDetailsEditor parent);

		public void closeFX(ProjectDetailsEditor parent);

		public void authorChangedFX(String author);

		public void projectNameChangedFX(String projectName);

		public void startSceneChangedFX(SceneItemWrapper sceneItem);

		public void errorVarChangedFX(boolean value);

		public void costumeMaxWidthChangedFX(int width);

		public void costumeMaxHeightChangedFX(int height);

		public void costumeDensityChangedFX(int bounded);

		public void backdropDensityChangedFX(int bounded);

		public void backgroundWidthChangedFX(int width);

		public void backgroundHeightChangedFX(int height);

		public void startFPSChangedFX(int fps);

		public void windowHeightChangedFX(int height);

		public void windowWidthChangedFX(int width);

		public void setDisplayPresetFX(int windowWidth, int windowHeight, boolean is60fps, int newCostumeMaxWidth, int newCostumeMaxHeight, int newCostumeDensity, int newBackgroundWidth, int newBackgroundHeight, int newBackgroundDensity);
	}

	/**
	 * Shared and stateless, so a single static instance serves every editor. It keeps itself on
	 * close checks and discards display and setting edits.
	 */
	private static final HandlerI NO_DATA = new HandlerI() {

		@Override
		public HandlerI checkAppClosedFX(AppProjectData data, ProjectDetailsEditor parent) {
			return this;
		}

		@Override
		public void closeFX(ProjectDetailsEditor parent) {

		}

		@Override
		public void setDisplayPresetFX(int windowWidth, int windowHeight, boolean is60fps, int newCostumeMaxWidth, int newCostumeMaxHeight, int newCostumeDensity, int newBackgroundWidth, int newBackgroundHeight, int newBackgroundDensity) {
			// Do nothing, no project
		}

		@Override
		public void authorChangedFX(String author) {
			// With assertions enabled, reaching this throws AssertionError. The name and author
			// fields are disabled while this handler is current.
			assert false;

		}

		@Override
		public void projectNameChangedFX(String projectName) {
			assert false;
		}

		@Override
		public void startSceneChangedFX(SceneItemWrapper sceneItem) {
			//Do nothing
		}

		@Override
		public void errorVarChangedFX(boolean value) {
			//Do nothing

		}

		@Override
		public void costumeDensityChangedFX(int bounded) {
			//Do nothing
		}

		@Override
		public void backdropDensityChangedFX(int bounded) {
			//Do nothing
		}

		@Override
		public void costumeMaxWidthChangedFX(int width) {
			//Do nothing

		}

		@Override
		public void costumeMaxHeightChangedFX(int height) {
			//Do nothing

		}

		@Override
		public void startFPSChangedFX(int fps) {
			//Do nothing
		}

		@Override
		public void windowHeightChangedFX(int height) {
			//Do nothing
		}

		@Override
		public void windowWidthChangedFX(int width) {
			//Do nothing
		}

		@Override
		public void backgroundWidthChangedFX(int width) {
			//Do nothing
		}

		@Override
		public void backgroundHeightChangedFX(int height) {
			//Do nothing
		}

	};

	/**
	 * Bound to one project for its whole life. It passes itself as the source on most writes and
	 * ignores change events whose source is itself, so its own edits do not echo back into the
	 * fields being typed in.
	 */
	@SuppressWarnings("PMD.UnusedPrivateMethod")
	static final class AppHandler implements HandlerI, AppProjectListener {

		private final ProjectDetailsEditor parent_;
		private final AppProjectData data_;
		/**
		 * Wrappers from the last scene-list rebuild. selectValueFX searches them to turn the
		 * stored start-scene UID into a dropdown item.
		 */
		private SceneItemWrapper[] currentItems_;
		/**
		 * Held so that closeFX can remove the exact instance that was added to the project.
		 */
		private final ScenesInAppProjectListener
				meAsScenesListener_;

		@Override
		public ListenerOption appProjectCommitPerformed(AppProjectData baseData, Object source) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public ListenerOption appProjectSingleRefLost(AppProjectData baseData, Object ref) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public void appProjectDeleted(AppProjectData baseData, Object source) {
		}

		@Override
		public void isAutoGenerateChanged(AppProjectData baseData, boolean newValue, Object sourceMaybeNull) {

		}

		@Override
		public void isAutoFlagChanged(AppProjectData baseData, boolean newValue, Object sourceMaybeNull) {

		}

		@Override
		public void isDarkModeChanged(AppProjectData baseData, boolean newValue, Object sourceMaybeNull) {

		}

		@Override
		public void projectNameChanged(AppProjectData baseData, String newValue, Object sourceMaybeNull) {
			// Only outside changes rewrite the field. Edits typed here carry this handler as their
			// source and are skipped.
			if (sourceMaybeNull != this) {
				parent_.projectNameTextField_.setText(newValue, false);
			}
		}

		@Override
		public void projectAuthorChanged(AppProjectData baseData, String newValue, Object sourceMaybeNull) {
			if (sourceMaybeNull != this) {
				parent_.projectAuthorTextField_.setText(newValue, false);
			}
		}

		@Override
		public void primaryActionSetScriptChanged(AppProjectData baseData, String newValue, Object sourceMaybeNull) {

		}

		/**
		 * Fills the fields from the project before registering any listeners, so the initial fill
		 * cannot trigger project events through this handler.
		 */
		public AppHandler(ProjectDetailsEditor parent, AppProjectData data) {

			parent_ = parent;
			data_ = data;

			parent.errorVarCausesErrorCheckbox_.setIsSelectedFX(data.getCauseErrorOnErrorVarValue(), false).setDisable(false);
			parent.projectNameTextField_.setText(data.getProjectNameValue(), false).setDisableFX(false);
			parent.projectAuthorTextField_.setText(data.getProjectAuthorValue(), false).setDisableFX(false);

			updateDisplayInfoFX();

			rebuildSceneListFX();

			// Every scene change rebuilds the whole list. rebuildSceneList hands the work to
			// FXUtil.fxRun rather than rebuilding inline.
			meAsScenesListener_ = new ScenesInAppProjectListener() {

				@Override
				public void scenesAdded(PGSceneDetailsData child) {
					rebuildSceneList();
				}

				@Override
				public void scenesRemoved(PGSceneDetailsData child) {
					rebuildSceneList();
				}

				@Override
				public void scenesAddedAfter(PGSceneDetailsData baseNode, PGSceneDetailsData addedNode) {
					rebuildSceneList();
				}

				@Override
				public void scenesAddedBefore(PGSceneDetailsData baseNode, PGSceneDetailsData addedNode) {
					rebuildSceneList();
				}

				@Override
				public void allScenesRemoved() {
					rebuildSceneList();
				}
			};
			data_.addScenesListener(meAsScenesListener_);
			data_.addListener(this, true);

		}

		@Override
		public final void setDisplayPresetFX(int windowWidth, int windowHeight, boolean is60FPS, int newCostumeMaxWidth, int newCostumeMaxHeight, int newCostumeDensity, int newBackgroundWidth, int newBackgroundHeight, int newBackgroundDensity) {
			// Sets all nine values and commits once. The fields are then refreshed directly,
			// because this handler's change callbacks for these values do nothing. For example,
			// is60FPS true stores 60 and false stores 30.
			AppProjectData data = data_;

			data.setViewWidthValue(windowWidth);
			data.setViewHeightValue(windowHeight);

			data.setTargetFPSValue(is60FPS ? 60 : 30);
			data.setNewBackgroundWidthValue(newBackgroundWidth);
			data.setNewBackgroundHeightValue(newBackgroundHeight);
			data.setNewBackdropPixelDensityValue(newBackgroundDensity);
			data.setNewCostumeMaxWidthValue(newCostumeMaxWidth);
			data.setNewCostumeMaxHeightValue(newCostumeMaxHeight);
			data.setNewCostumePixelDensityValue(newCostumeDensity);

			data.commit();

			updateDisplayInfoFX();
		}

		private final void updateDisplayInfoFX() {
			ProjectDetailsEditor parent = parent_;
			AppProjectData data = data_;

			// Reads back the values the project now holds, so a bounded setter's result shows in
			// the field.
			parent.windowWidthTextField_.setText(data.getViewWidthValue(), false).setDisableFX(false);
			parent.windowHeightTextField_.setText(data.getViewHeightValue(), false).setDisableFX(false);
			// Density to index is the reverse of the dropdown mapping: density 2 selects index 1.
			// getValidPixelDensity keeps an out-of-range stored value from producing an index
			// outside the list.
			parent.newCostumePixelDensityDropdown_.setSelectedIndex(GlitterConstants.getValidPixelDensity(data.getNewCostumePixelDensityValue()) - 1).setDisableFX(false);
			parent.newBackdropPixelDensityDropdown_.setSelectedIndex(GlitterConstants.getValidPixelDensity(data.getNewBackdropPixelDensityValue()) - 1).setDisableFX(false);

			parent.newCostumeMaxWidthTextField_.setText(data.getNewCostumeMaxWidthValue(), false).setDisableFX(false);
			parent.newCostumeMaxHeightTextField_.setText(data.getNewCostumeMaxHeightValue(), false).setDisableFX(false);
			parent.newBackgroundWidthTextField_.setText(data.getNewBackgroundWidthValue(), false).setDisableFX(false);
			parent.newBackgroundHeightTextField_.setText(data.getNewBackgroundHeightValue(), false).setDisableFX(false);

			// Any stored rate other than exactly 30 shows as 60. For example, 45 displays as 60.
			parent.fpsDropdown_.setSelectedFX(data.getTargetFPSValue() == 30 ? 30 : 60, false);
		}

		private final void rebuildSceneListFX() {
			PGSceneDetailsData[] scenes = data_.getScenes(false);
			// The wrappers built here, including the entry added by buildSceneDataWithDefault,
			// become the dropdown options and are also kept for selectValueFX.
			SceneItemWrapper[] items = currentItems_ = SceneItemWrapper.buildSceneDataWithDefault(scenes);

			parent_.startSceneDropdown_.setOptionValuesFX(items);

			// The stored start scene is restored only when the project has at least one scene.
			if (scenes.length > 0) {
				selectValueFX();
			}

		}

		final void rebuildSceneList() {
			FXUtil.fxRun(this::rebuildSceneListFX);
		}

		@Override
		public void errorVarChangedFX(boolean value) {
			data_.setCauseErrorOnErrorVarValueWithSource(value, this).commitWithSource(this);
		}

		private final void selectValueFX() {
			// If the stored UID matches none of the current wrappers, the selection is cleared
			// rather than left on a stale item.
			ShellGUIDRef expressionValue = data_.getStartintSceneUIDValue();
			SceneItemWrapper selected = SceneItemWrapper.getItem(expressionValue, currentItems_);

			if (selected != null) {
				parent_.startSceneDropdown_.setSelectedFX(selected, true);
			} else {
				parent_.startSceneDropdown_.clearSelected();
			}
		}

		@Override
		public void closeFX(ProjectDetailsEditor parent) {
			data_.removeListener(this);
			data_.removeScenesListener(meAsScenesListener_);
		}

		@Override
		public HandlerI checkAppClosedFX(AppProjectData data, ProjectDetailsEditor parent) {
			// Compares by identity, so only the exact project instance bound here causes the
			// switch to NO_DATA.
			if (data == data_) {
				closeFX(parent);

				parent.clearProjectInputFX();
				return NO_DATA;
			}

			return this;
		}

		@Override
		public void authorChangedFX(String author) {
			data_.setProjectAuthorValueWithSource(author, this).commitWithSource(this);
		}

		@Override
		public void projectNameChangedFX(String projectName) {
			data_.setProjectNameValueWithSource(projectName, this).commitWithSource(this);
		}

		@Override
		public void startSceneChangedFX(SceneItemWrapper sceneItem) {
			// Clearing the dropdown stores NOT_SET as the start scene instead of leaving the old
			// UID in place.
			if (sceneItem == null) {
				data_.setStartintSceneUIDValueWithSource(ShellGUIDRef.NOT_SET, this).commitWithSource(this);
			} else {
				data_.setStartintSceneUIDValueWithSource(sceneItem.getSceneUIDRef(), this).commitWithSource(this);

				Debug.println("Start scne changed:", sceneItem.getSceneRef());
			}
		}

		@Override
		public void causeErrorOnErrorVarChanged(AppProjectData baseData, boolean newValue, Object sourceMaybeNull) {
			//Do nothing
		}

		@Override
		public void startintSceneUIDChanged(AppProjectData baseData, ShellGUIDRef newValue, Object sourceMaybeNull) {
			// Events caused by this handler are ignored. Others are passed to the editor on the FX
			// thread through FXUtil.fxRun.
			if (sourceMaybeNull != this) {
				FXUtil.fxRun(() -> parent_.selectSceneFX(newValue));
			}
		}

		@Override
		public void newBackdropPixelDensityChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {

		}

		@Override
		public void newCostumePixelDensityChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {

		}

		@Override
		public void newCostumeMaxWidthChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {

		}

		@Override
		public void newCostumeMaxHeightChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {

		}

		@Override
		public void viewWidthChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {

		}

		@Override
		public void viewHeightChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {

		}

		@Override
		public void newBackgroundWidthChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {

		}

		@Override
		public void newBackgroundHeightChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {

		}

		@Override
		public void costumeMaxWidthChangedFX(int width) {
			// Costume, density and FPS edits commit with commit() rather than commitWithSource,
			// unlike the name, author, error-var and start-scene edits.
			data_.setNewCostumeMaxWidthValueWithSource(width, this).commit();
		}

		@Override
		public void costumeMaxHeightChangedFX(int height) {
			data_.setNewCostumeMaxHeightValueWithSource(height, this).commit();
		}

		@Override
		public void costumeDensityChangedFX(int bounded) {
			data_.setNewCostumePixelDensityValueWithSource(bounded, this).commit();
		}

		@Override
		public void backdropDensityChangedFX(int bounded) {
			data_.setNewBackdropPixelDensityValueWithSource(bounded, this).commit();
		}

		@Override
		public ListenerOption actionsCompiledEvent(AppProjectData relatedBlock, ActionsCompiledSource source) {
			// Don't care	
			return ListenerOption.IS_KEEP;
		}

		@Override
		public void targetFPSChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {
			if (sourceMaybeNull != null) {
				Thread.dumpStack();
			}
		}

		@Override
		public void startFPSChangedFX(int fps) {
			data_.setTargetFPSValueWithSource(fps, this).commit();
		}

		@Override
		public void windowHeightChangedFX(int height) {
			// The project applies the MINIMUM_HEIGHT..MAXIMUM_HEIGHT bounds itself, so the parsed
			// value is passed through unclamped.
			data_.setViewHeightBounded(height, GlitterConstants.MINIMUM_HEIGHT, GlitterConstants.MAXIMUM_HEIGHT).commit();
		}

		@Override
		public void windowWidthChangedFX(int width) {
			data_.setViewWidthBounded(width, GlitterConstants.MINIMUM_WIDTH, GlitterConstants.MAXIMUM_WIDTH).commit();
		}

		@Override
		public void backgroundWidthChangedFX(int width) {
			// Repeats the 16..480 width range already applied in newBackgroundWidthChangedFX.
			data_.setNewBackgroundWidthBounded(width, 16, 480).commit();
		}

		@Override
		public void backgroundHeightChangedFX(int height) {
			// Repeats the 16..360 height range already applied in newBackgroundHeightChangedFX.
			data_.setNewBackgroundHeightBounded(height, 16, 360).commit();
		}
	}

}
