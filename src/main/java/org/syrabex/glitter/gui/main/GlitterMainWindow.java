/*
 * Builds and runs the main editor window. The constructor registers icons, creates the stage and
 * menus, splits the window into an inspector, a project tree with backpack tab, and a card layout
 * of editors, then subscribes to selection, system, prefs and recent-file events. Selections fired
 * through the shared ItemSelectionKiosk reach one listener, which marks the owning project current
 * (title, control bar, close shortcut) and shows the matching editor card through a doShow method
 * that also swaps the active EditMode. File actions go through ApplicationHub save callbacks, with
 * unsaved-project prompts from checkSave, checkSaveProject and FileCloser. Reads and exports run
 * on the hub's thread pool behind a dialog that the task clears when done.
 */
package org.syrabex.glitter.gui.main;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import javax.imageio.ImageIO;

import onion.base.OFileChooser;
import onion.fx.FXBorderPane;
import onion.fx.FXButton;
import onion.fx.FXButtonBar;
import onion.fx.FXCardLayout;
import onion.fx.FXCheckBox;
import onion.fx.FXDelayedElement;
import onion.fx.FXDialogUser;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXLineBoxX;
import onion.fx.FXMenu;
import onion.fx.FXMenuBar;
import onion.fx.FXMenuItem;
import onion.fx.FXMenuMulti;
import onion.fx.FXSplitPane2;
import onion.fx.FXStage;
import onion.fx.FXTab;
import onion.fx.FXTabPane;
import onion.fx.FXTextfield;
import onion.fx.IconMarker;
import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.StandardListAccess;
import org.syrabex.glitter.global.SearchResult;
import org.syrabex.glitter.gui.editors.CostumeListEditor;
import org.syrabex.glitter.gui.editors.GSynthEditor;
import org.syrabex.glitter.gui.editors.MPUDesignEditor;
import org.syrabex.glitter.gui.editors.MarkerListEditor;
import org.syrabex.glitter.gui.editors.PrefsEditor;
import org.syrabex.glitter.gui.editors.ProjectDetailsEditor;
import org.syrabex.glitter.gui.editors.SceneListEditor;
import org.syrabex.glitter.gui.editors.SoundListEditor;
import org.syrabex.glitter.gui.editors.SpriteListEditor;
import org.syrabex.glitter.gui.editors.SpriteSheetToolEditor;
import org.syrabex.glitter.gui.frames.FramesEditor;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.gui.general.ProjectManageConnectionI;
import org.syrabex.glitter.gui.general.StandardEditorEnvironment;
import org.syrabex.glitter.gui.geninspect.BackpackPanel;
import org.syrabex.glitter.gui.geninspect.GeneralInspectorPanel;
import org.syrabex.glitter.gui.panels.AllObjectsTreePanel;
import org.syrabex.glitter.gui.panels.GeneralProjectControlsBar;
import org.syrabex.glitter.gui.panels.LayoutEditorPanel;
import org.syrabex.glitter.gui.scripteditor.ActionSetScriptEditor;
import org.syrabex.glitter.gui.scripteditor.ObjectScriptEditor;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.MessagePopupHandlerI;
import org.syrabex.glitter.hub.ProjectInstanceI;
import org.syrabex.glitter.hub.ProjectsUserI;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.project.FrameData;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.spritesheet.SpriteSheetData;
import org.syrabex.glitter.util.Compactor;
import org.syrabex.glitter.walnut.event.listeners.FrameSelectionEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameSelectionListener;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.glitter.walnut.prefs.base.PrefsListener;
import org.syrabex.glitter.walnut.prefs.base.RecentData;
import org.syrabex.glitter.walnut.prefs.base.RecentInPrefsListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.C64StageData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.MPUStageData;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGActionValueData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGCostumeSetData;
import org.syrabex.glitter.walnut.project.base.PGLayoutMarkerData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSoundData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.glitter.walnut.project.base.PGSynthData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.BlockMpuXItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionListener;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.FailedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.XRunnable;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Implementing ItemSelectionEventSource lets the window pass itself as the source of selections it
 * fires. The listener below compares each event's source with this window, and passes source !=
 * this as the updateLocation flag, so selections the window made while parsing a location string
 * do not rewrite that location again.
 */
public class GlitterMainWindow implements ItemSelectionEventSource {
	private static final String SAVE_PROJECT_SHORTCUT = "ctrl+s";
	/**
	 * Package-private so that ProjectReader, which runs on a worker thread, can clear the reading
	 * dialog through it once the import ends.
	 */
	final FXStage mainFrame_;
	/**
	 * Emptied and refilled by rebuildRecentProjects whenever the recent-file list in prefs
	 * changes.
	 */
	private final FXMenu recentProjectsMenu_;
	/**
	 * Holds one card per editor in the right half of the main split. Editors built on demand, such
	 * as the costume tools and the MPU design editor, are placed into its general element rather
	 * than a card of their own.
	 */
	private final FXCardLayout editorItemsCardLayout_;
	private final FXCardLayout.CardElement layoutTab_;
	private final FXCardLayout.CardElement scriptsTab_;
	private final FXCardLayout.CardElement spriteListTab_;
	private final FXCardLayout.CardElement soundListTab_;
	private final FXCardLayout.CardElement synthEditorTab_;
	/**
	 * Not final because the sprite sheet card is added lazily, together with spriteSheetTool_, the
	 * first time the sprite sheet tool is shown.
	 */
	private FXCardLayout.CardElement spriteSheetToolTab_;
	private final FXCardLayout.CardElement sceneListTab_;
	private final FXCardLayout.CardElement prefsEditorTab_;
	private final FXCardLayout.CardElement projectDetailsEditorTab_;
	private final FXCardLayout.CardElement framesTab_;
	private final FXCardLayout.CardElement actionScriptsTab_;
	private final LayoutEditorPanel editorPanel_;
	/**
	 * Package-private for the same reason as mainFrame_: ProjectReader calls the hub's import from
	 * its worker thread.
	 */
	final ApplicationHub hub_;
	private final SimpleLogger logger_;
	private final PrefsListener meAsPrefsListener_;
	private final GlitterSystemListener meAsSystemListener_;
	private final RecentInPrefsListener meAsRecentFilesListener_;
	private final FXMenuBar menuBar_;
	/**
	 * Guarded by writeScratchLock_. It is set when an export task is scheduled and reset to null
	 * by that task's finally block, so while non-null an export is still running.
	 */
	private TaskInterface currentScratchWriterThread_;
	/**
	 * Shared selection hub. The inspector, tree, layout panel and scene list editor are given the
	 * same instance, and this window both listens to it and fires into it from
	 * handleLocationAppFX.
	 */
	final ItemSelectionKiosk selectionKiosk_;
	private final FXSplitPane2 mainSplit_;
	private final AllObjectsTreePanel allSprites_;
	private final ObjectScriptEditor scriptEditor_;
	private final SpriteListEditor spriteListEditor_;
	private final SoundListEditor soundListEditor_;
	private final SceneListEditor sceneListEditor_;
	private final FramesEditor<PGCostumeInfoData> framesEditor_;
	private final GeneralProjectControlsBar controlBar_;
	/**
	 * Besides being registered with the kiosk, this listener is passed as the excluded listener
	 * when handleLocationAppFX fires a scene selection, because the window has already shown that
	 * scene itself.
	 */
	private final ItemSelectionListener meAsSelectionListener_;
	private final ActionSetScriptEditor actionSetEditor_;
	private final GeneralInspectorPanel generalInspector_;
	private final PrefsEditor prefsEditor_;
	/**
	 * Registered on the frames editor's own selection kiosk, not on selectionKiosk_; it only
	 * forwards frame selection changes to the current EditMode.
	 */
	private final FrameSelectionListener meAsFrameSelectionListenerForFramesEditor_;

	/**
	 * The strategy for whichever editor is on screen. Each doShow method replaces it;
	 * setNoEditModeFX first lets the old mode tidy up its editor through clearCurrentFX and then
	 * falls back to NO_EDIT.
	 */
	private EditMode currentEditMode_ = NO_EDIT;
	/**
	 * One bundle per open project, tying the project to its Close menu item. Rebuilt by
	 * updateProjectMenusFX whenever a project is added or closed, and walked on each selection to
	 * move the ctrl+w shortcut.
	 */
	private ProjectMenuBundle[] currentProjectMenus_ = new ProjectMenuBundle[0];

	private ProjectDetailsEditor projectDetailsEditor_;
	private final FXTab projectTab_;
	private final FXTab backpackTab_;
	private BackpackPanel backpackPanel_;
	/**
	 * Handed to the general inspector so its save and compile requests come back here and are
	 * routed through the hub with this window's stage as the dialog owner.
	 */
	private final ProjectManageConnectionI meAsProjectManagementConnection_;
	/**
	 * Switches between a single "Close Project" item and a "Close Project" submenu with one entry
	 * per open project, depending on how many projects are open.
	 */
	private final FXMenuMulti closeMulti_;

	/**
	 * Tracks which kind of project is current. toApp, toC64 and toMPU return the same handler when
	 * the same project object is selected again, and a new handler otherwise; the checkClosing
	 * methods reset it to NO_PROJECT.
	 */
	private CurrentProjectHandler currentProject_ = NO_PROJECT;
	/**
	 * The hub's instance for the selected project, or null when none is selected, the hub returns
	 * none, or the selected project has just closed. Compile, run and save-current actions each
	 * check it for null first.
	 */
	private ProjectInstanceI currentProjectInstance_;
	private FXCardLayout.CardElement markerListTab_;
	private MarkerListEditor markerListEditor_;
	private GSynthEditor synthEditor_;
	private StandardEditorEnvironment editorEnvironment_;
	private SpriteSheetToolEditor spriteSheetTool_;
	/**
	 * Null-object edit mode: frame changes are ignored and clearing does nothing, so
	 * setNoEditModeFX can run any number of times once this mode is active without further effect.
	 */
	private static final EditMode NO_EDIT = new EditMode() {
		@Override
		public void frameSelectionChangedFX(FrameData data, PGCostumeInfoData relatedCostume,
				GlitterMainWindow parent) {
		}

		@Override
		public void clearCurrentFX(GlitterMainWindow parent) {
		}

		@Override
		public ProjectInstanceI getRelatedProjectOrNull(ApplicationHub hub) {
			return null;
		}
	};
	/**
	 * Lock shared between the FX thread that starts an export and the worker that finishes it,
	 * both of which read or write currentScratchWriterThread_.
	 */
	private final Object writeScratchLock_ = new Object();

	/**
	 * The order of steps matters here: icons must be in specs before FXStage is built from it, the
	 * editors must exist before the selection listener that calls them is registered, and
	 * mainFrame_ is read by the popup handler lambdas only when a message arrives, after it has
	 * been assigned.
	 */
	public GlitterMainWindow(final ApplicationHub hub, final Stage primaryStage) {
		hub_ = hub;
		selectionKiosk_ = new ItemSelectionKiosk();
		logger_ = hub.getLogger();
		// Connection handed to the inspector. Save requests open the hub's save-as flow for the
		// given project type; compile requests go to the hub's primary compile with the given
		// debug flag.
		meAsProjectManagementConnection_ = new ProjectManageConnectionI() {
			@Override
			public void saveAppProject(AppProjectData project, ApplicationHub.SaveCompletedAction completedAction) {
				GlitterMainWindow.this.hub_.doAppSaveAsWithCallbackFX(project, GlitterMainWindow.this.mainFrame_,
						createAdjustedSaveAction(completedAction));
			}

			@Override
			public void compileAppProjectFX(AppProjectData project, boolean debugMode) {
				GlitterMainWindow.this.hub_.requestCompilePrimaryFX(GlitterMainWindow.this.mainFrame_, debugMode);
				Thread.dumpStack();
			}

			// Wraps the caller's completion action so a successful save also refreshes the title
			// and adds the used file to the recent list before the caller's own action runs. A
			// failure is passed straight on without touching the recent list.
			private final ApplicationHub.SaveCompletedAction createAdjustedSaveAction(
					ApplicationHub.SaveCompletedAction baseCompletedAction) {
				ApplicationHub.SaveCompletedAction adjustedSaveAction = new ApplicationHub.SaveCompletedAction() {
					@Override
					public void saveCompletedFX(File usedFile) {
						GlitterMainWindow.this.fileSettled(usedFile);
						GlitterMainWindow.this.addFileToRecent(usedFile);
						baseCompletedAction.saveCompletedFX(usedFile);
					}

					@Override
					public void saveFailedFX(String reason) {
						baseCompletedAction.saveFailedFX(reason);
					}
				};
				return adjustedSaveAction;
			}

			@Override
			public void saveC64Project(C64ProjectData project, ApplicationHub.SaveCompletedAction completedAction) {
				GlitterMainWindow.this.hub_.doC64SaveAsWithCallbackFX(project, GlitterMainWindow.this.mainFrame_,
						createAdjustedSaveAction(completedAction));
			}

			@Override
			public void compileC64ProjectFX(C64ProjectData project, boolean debugMode) {
				GlitterMainWindow.this.hub_.requestCompilePrimaryFX(GlitterMainWindow.this.mainFrame_, debugMode);
				Thread.dumpStack();
			}
		};
		// Maps the hub's three message kinds onto the stage's general, error and graphics popups,
		// each wrapped in FXUtil.fxRun before the stage is touched.
		hub.setMessagePopupHandler(new MessagePopupHandlerI() {
			@Override
			public void newGeneralMessage(String message) {
				FXUtil.fxRun(() -> GlitterMainWindow.this.mainFrame_.addPopupMessageFX(message));
			}

			@Override
			public void errorMessage(String message) {
				FXUtil.fxRun(() -> GlitterMainWindow.this.mainFrame_.addPopupErrorMessageFX(message));
			}

			@Override
			public void newGraphicsMessage(String message) {
				FXUtil.fxRun(() -> GlitterMainWindow.this.mainFrame_.addPopupGraphicsMessageFX(message));
			}
		});

		// Collects icon lookups and button images; it is passed into the FXStage constructor
		// further down, so every lookup has to be registered before the stage is created.
		FXSpecs specs = new FXSpecs();
		// An IOException from any lookup jumps to the catch below, so the icons after the failing
		// one are not registered, but the window is still built with whatever was added so far.
		try {
			specs.addIconLookup(GlitterConstants.FLAG_IMAGE_MARKER, getClass().getResourceAsStream("/image/Flag21x21.png"));
			specs.addIconLookup(GlitterConstants.BUILD_IMAGE_MARKER, getClass().getResourceAsStream("/image/Cog21x21.png"));
			specs.addIconLookup(GlitterConstants.PAUSE_IMAGE_MARKER,
					getClass().getResourceAsStream("/image/pausenormal.png"));
			specs.addIconLookup(GlitterConstants.PLAY_IMAGE_MARKER,
					getClass().getResourceAsStream("/image/playnormal.png"));
			// The delete, stop, hamburger and undo images are loaded once as Image objects; undo
			// and hamburger are reused by the icon callbacks below instead of being loaded a
			// second time.
			Image deleteImage = new Image(getClass().getResourceAsStream("/image/small-cross.png"));
			Image stopImage = new Image(getClass().getResourceAsStream("/image/Stop21x21.png"));

			specs.setDeleteButtonImage(deleteImage);
			specs.setStopButtonImage(stopImage);

			Image hamburgerImage = new Image(getClass().getResourceAsStream("/image/burger-icon16x16.png"));
			Image undoImage = new Image(getClass().getResourceAsStream("/image/undonew20x20.png"));

			specs.setUndoButtonImage(undoImage);
			specs.setHamburgerButtonImage(hamburgerImage);

			// Captured by the anonymous IconSource so its callbacks load resources relative to
			// this class.
			@SuppressWarnings("unchecked")
			Class<? extends GlitterMainWindow> windowClass = (Class<? extends GlitterMainWindow>) this.getClass();
			// GameComConstants hands each marker to the matching IconSource callback, and each
			// callback registers one image for it. The callbacks left with empty bodies register
			// nothing, so those markers get no lookup from this window.
			GameComConstants.buildIcons(new GameComConstants.IconSource() {
				@Override
				public void addNewImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/drawsprite20x20.png"));
				}

				@Override
				public void addFileImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/filesprite20x20.png"));
				}

				@Override
				public void addLibraryImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/librarysprite20x20.png"));
				}

				@Override
				public void addFlipUpDownImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/FlipTopBottom20x20.png"));
				}

				@Override
				public void addTextEditImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/textmode20x20.png"));
				}

				@Override
				public void addEraserImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/erase20x20.png"));
				}

				@Override
				public void addClearImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/ClearImage20x20.png"));
				}

				@Override
				public void addRotateRight(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/RotateRight20x20.png"));
				}

				@Override
				public void addRotateLeft(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/RotateLeft20x20.png"));
				}

				@Override
				public void addFlipLeftRightImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/FlipLeftRight20x20.png"));
				}

				@Override
				public void addRightArrowImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/ArrowRight20x20.png"));
				}

				@Override
				public void addLeftArrowImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/ArrowLeft20x20.png"));
				}

				@Override
				public void addDownArrowImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/ArrowDown20x20.png"));
				}

				@Override
				public void addUpArrowImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/ArrowTop20x20.png"));
				}

				@Override
				public void addCornerDeleteImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/small-cross.png"));
				}

				@Override
				public void addPixelModeImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/pixelmode-20x20.png"));
				}

				@Override
				public void addQuickModeImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/quickmode-20x20.png"));
				}

				@Override
				public void addStructuredModeImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/structuredmode-20x20.png"));
				}

				// Empty body: the zoomer marker gets no icon here.
				@Override
				public void addShowZoomerImage(IconMarker marker) throws IOException {
				}

				@Override
				public void addPlotPixelImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/plot20x20.png"));
				}

				@Override
				public void addGeneralDrawImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/draw20x20.png"));
				}

				@Override
				public void addSingleLineImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/line20x20.png"));
				}

				@Override
				public void addStructuredLineImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/structuredmode-20x20.png"));
				}

				@Override
				public void addFilledRectImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/filledrect20x20.png"));
				}

				@Override
				public void addOutlineFilledRectImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/outlinefilledrect20x20.png"));
				}

				@Override
				public void addOutlineRectImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/outlinerect20x20.png"));
				}

				@Override
				public void addGeneralPolygonImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/outlinepoly20x20.png"));
				}

				@Override
				public void addPolylineImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/polyline20x20.png"));
				}

				@Override
				public void addFilledCircleImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/filledcircle20x20.png"));
				}

				@Override
				public void addOutlineCircleImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/outlinecircle20x20.png"));
				}

				@Override
				public void addFilledOvalImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/filledoval20x20.png"));
				}

				@Override
				public void addOutlineOvalImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/outlineoval20x20.png"));
				}

				@Override
				public void addOutlineRectStructuredImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/outlinerectstruct20x20.png"));
				}

				@Override
				public void addOutlineOvalStructuredImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/outlineovalstruct20x20.png"));
				}

				@Override
				public void addFilledFloodImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/filledflood20x20.png"));
				}

				@Override
				public void addOutlineFloodImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/outlineflood20x20.png"));
				}

				@Override
				public void addUndoImage(IconMarker marker) throws IOException {
					// Reuses the undo Image already loaded above, so the undo button image and the
					// undo icon marker share one instance.
					specs.addIconLookup(marker, undoImage);
				}

				@Override
				public void addRedoImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/redonew20x20.png"));
				}

				@Override
				public void addBoundaryBoxDimensionImage(IconMarker marker) throws IOException {
					// The boundary-box dimension and rotation markers both use the same drag
					// image.
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/dimensiondrag10x10.png"));
				}

				@Override
				public void addBoundaryBoxRotationImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/dimensiondrag10x10.png"));
				}

				@Override
				public void addMoveObjectImage(IconMarker marker) throws IOException {
				}

				@Override
				public void addRotateObjectImage(IconMarker marker) throws IOException {
				}

				@Override
				public void addStretchObjectImage(IconMarker marker) throws IOException {
				}

				@Override
				public void addAdjustObjectImage(IconMarker marker) throws IOException {
				}

				@Override
				public void addStampFillImage(IconMarker marker) throws IOException {
				}

				@Override
				public void addStampBigImage(IconMarker marker) throws IOException {
				}

				@Override
				public void addStampStrokeImage(IconMarker marker) throws IOException {
				}

				@Override
				public void addRectangleSelectImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/select-rect20x20.png"));
				}

				@Override
				public void addPasteItemImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/paste20x20.png"));
				}

				@Override
				public void addCutItemImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/cut20x20.png"));
				}

				@Override
				public void addCopyItemImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/copy20x20.png"));
				}

				@Override
				public void addCompileImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/hammer220x20.png"));
				}

				@Override
				public void addZMoveFaceUpImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/RedArrow.png"));
				}

				@Override
				public void addYMoveFaceUpImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/GreenArrow.png"));
				}

				@Override
				public void addXMoveFaceUpImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/BlueArrow.png"));
				}

				@Override
				public void addAddHitCircleImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/AddHitCircle.png"));
				}

				@Override
				public void addAddHitBoxImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/AddHitBox.png"));
				}

				@Override
				public void addStopActionImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/Stop21x21.png"));
				}

				@Override
				public void addExportItemImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/export-icon20x20.png"));
				}

				@Override
				public void addBurgerMenuImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, hamburgerImage);
				}

				@Override
				public void addEditPropertyImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/edit20x20.png"), 1.0);
				}

				@Override
				public void addWarningSignImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/warning50x50.png"));
				}

				@Override
				public void addSmallPlusImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/plus-icon16x16.png"));
				}

				@Override
				public void addColliderEditImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/collision-20x20.png"));
				}

				@Override
				public void addPlayImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/play20x20.png"));
				}

				@Override
				public void addPauseImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/pause20x20.png"));
				}

				@Override
				public void addStopImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/stop20x20.png"));
				}

				@Override
				public void addGeneralOpsImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/hammer20x20.png"));
				}

				@Override
				public void addMarkerOpsImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/crosscircle220x20.png"));
				}

				@Override
				public void addStructuredDrawImage(IconMarker marker) throws IOException {
					specs.addIconLookup(marker, windowClass.getResourceAsStream("/image/structured-draw20x20.png"));
				}
			});

		} catch (IOException e) {
			e.printStackTrace();
		}

		// The stage takes the window dimensions saved in prefs, the hub's thread pool and the icon
		// specs collected above.
		mainFrame_ = new FXStage(primaryStage, hub.getPrefs().getWindowDimensions(), hub.getThreads(), specs);
		// The base stylesheet; updateDarkModeFX later adds or removes the dark sheet on top of it.
		mainFrame_.includeCSSStyleSheetFX("/glitter.css");
		primaryStage.setMinWidth(200);
		primaryStage.setMinHeight(200);
		// The close request is consumed so the window never closes directly; checkSave decides,
		// and only doCloseApp, through the hub, ends the application. If the confirmation dialog
		// cannot be opened the window simply stays open.
		primaryStage.setOnCloseRequest(new EventHandler<WindowEvent>() {
			@Override
			public void handle(WindowEvent event) {
				try {
					event.consume();
					checkSave(() -> doCloseApp());
				} catch (FailedException e) {
					Thread.dumpStack();
				}

			}
		});
		// Shortcut strings use the stage's "ctrl+x" style. Save All takes ctrl+s, while Save
		// Project has no shortcut.
		FXMenuBar menu = menuBar_ = mainFrame_.getMenuBar();
		FXMenu fileMenu = menu.addMenu("File");
		fileMenu.addItem("New App Project", this::doNewFX).setShortcut("shift+alt+n");
		fileMenu.addItem("New 16:9 App Project", this::doNew169AppFX);
		fileMenu.addItem("New C64 Project", this::doNewC64FX);
		fileMenu.addItem("New MPU Project", this::doNewMPUFX);
		fileMenu.addItem("Open File", this::doOpenFX).setShortcut("ctrl+o");
		fileMenu.addItem("Open Additional File", this::doOpenAdditionalFX).setShortcut("ctrl+shift+o");
		// Left empty here; rebuildRecentProjects fills it at the end of the constructor and on
		// every recent-list change.
		recentProjectsMenu_ = fileMenu.addMenu("Recent");
		fileMenu.addItem("Open Last", this::doOpenLastFX).setShortcut("ctrl+shift+l");
		fileMenu.addSeparator();
		fileMenu.addItem("Save All", () -> doSaveAllFX()).setShortcut("ctrl+s");
		fileMenu.addItem("Save Project", () -> doSaveCurrentFX());
		fileMenu.addItem("Save Project As", () -> doSaveCurrentAsFX()).setShortcut("ctrl+shift+s");
		fileMenu.addItem("Save Project Copy", () -> doSaveCurrentAsCopyFX());
		fileMenu.addSeparator();
		fileMenu.addItem("Close All", this::doCloseAllFX);
		// Starts as an item that does nothing; updateProjectMenusFX rebinds it once the hub
		// reports an added project.
		closeMulti_ = fileMenu.addMulti();
		closeMulti_.setIsItemFX("Close Project", SimpleAction.NO_ACTION);
		fileMenu.addSeparator();
		// Prints heap figures before and after requesting garbage collection, see doGC.
		fileMenu.addItem("Dp GC", this::doGC);
		fileMenu.addSeparator();
		fileMenu.addItem("Quit", this::doQuit).setShortcut("ctrl+q");
		FXMenu editMenu = menu.addMenu("Edit");
		// Each Edit item forwards a request to the stage instead of acting itself, so the focused
		// editor inside the stage decides what cut, find, undo and the rest mean.
		editMenu.addItem("Cut", this::doCutFX).setShortcut("ctrl+x");
		editMenu.addItem("Copy", this::doCopyFX).setShortcut("ctrl+c");
		editMenu.addItem("Paste", this::doPasteFX).setShortcut("ctrl+v");
		editMenu.addSeparator();
		editMenu.addItem("Find", this::doFindFX).setShortcut("ctrl+f");
		editMenu.addItem("Find Next", this::doFindNextFX).setShortcut("ctrl+k");
		editMenu.addItem("Find Previous", this::doFindPreviousFX).setShortcut("ctrl+shift+k");
		editMenu.addSeparator();
		editMenu.addItem("Find in project", this::doFindInProjectFX).setShortcut("ctrl+shift+f");
		editMenu.addSeparator();

		editMenu.addItem("Go line", this::doGoLineFX).setShortcut("ctrl+l");
		editMenu.addSeparator();
		editMenu.addItem("Undo", this::doUndoFX).setShortcut("ctrl+z");
		editMenu.addItem("Redo", this::doRedoFX).setShortcut("shift+ctrl+z");
		editMenu.addSeparator();
		FXMenu buildMenu = menu.addMenu("Build");
		// Compile and quick compile act on the current project instance; Debug asks the hub to
		// compile its primary project with the debug flag set.
		buildMenu.addItem("Compile and run", this::doCompileFX).setShortcut("ctrl+f9");
		buildMenu.addItem("Quick compile", this::doQuickCompileFX).setShortcut("f9");
		buildMenu.addItem("Debug", this::doDebugFX).setShortcut("ctrl+f10");
		buildMenu.addSeparator();
		buildMenu.addItem("Quick Export", this::doQuickExportFX).setShortcut("ctrl+shift+e");
		buildMenu.addSeparator();
		buildMenu.addItem("Run Last", this::doRunInternal).setShortcut("f11");
		FXMenu projectMenu = menu.addMenu("Project");
		projectMenu.addItem("Compile Actions", new SimpleAction() {
			@Override
			public void doAction() {
				GlitterMainWindow.this.doCompileActionsFX();
			}
		}).setShortcut("ctrl+f12");

		FXMenu aboutMenu = menu.addMenu("About");
		aboutMenu.addItem("About Glitter", new SimpleAction() {

			@Override
			public void doAction() {
				GlitterMainWindow.this.showAbout();
			}

		});
		aboutMenu.addItem("Terms/conditions", new SimpleAction() {

			@Override
			public void doAction() {
				GlitterMainWindow.this.showTermsConditions(true);
			}

		});
		// North holds the project controls bar; center holds the main split of tree, inspector and
		// editors.
		FXBorderPane layout = mainFrame_.setAsBorderPane();

		// One environment shared by the controls bar, the object tree and the editors so they all
		// work against the same hub and stage.
		EditorEnvironmentI editorEnvironment = editorEnvironment_ = new StandardEditorEnvironment(hub, mainFrame_);
		FXBorderPane topLayout = layout.createNorthElement().setBorderLayout();
		FXElement controlsBarTarget = topLayout.createNorthElement();
		FXElement mainAreaTarget = layout.createCenterElement();
		// Commands typed into the controls bar are treated as location strings, for example
		// "sprites/cat/scripts", through handleCommandFX with both flags set.
		controlBar_ = new GeneralProjectControlsBar(controlsBarTarget, hub, editorEnvironment,
				new GeneralProjectControlsBar.ControlUser() {
					@Override
					public void requestDoCommandFX(AppProjectData currentProject, String command) {
						GlitterMainWindow.this.handleCommandFX(command, currentProject, true, true);
					}
				});
		// Most handlers for app projects first call appProjectSelectedFX so the title, control bar
		// and close shortcut follow the selection, then show the right editor. Passing source !=
		// this as updateLocation means external selections update the location, while ones fired
		// by handleLocationAppFX do not rewrite the location being parsed.
		meAsSelectionListener_ = new ItemSelectionListener() {
			@Override
			public ListenerOption spriteLayoutSelectedFX(AppProjectData project, PGSpriteData sprite,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				// Clears the edit mode before the layout switch; the second setNoEditModeFX inside
				// the call then only runs NO_EDIT's empty clear.
				GlitterMainWindow.this.setNoEditModeFX();
				doDefaultLayoutEditWithSpriteFX(project, sprite, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption spriteGeneralSelectedFX(AppProjectData project, PGSpriteData sprite,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption layoutMarkerSelected(AppProjectData project, PGLayoutMarkerData marker,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption spriteCostumeToolsSelectedFX(AppProjectData project, PGSpriteData sprite,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				// The costume tools are rebuilt on each selection, see doShowSpriteCostumeToolsFX.
				GlitterMainWindow.this.doShowSpriteCostumeToolsFX(project, sprite, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption spriteDataSelectedFX(AppProjectData project, PGSpriteData sprite,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				GlitterMainWindow.this.doDefaultDataEditWithSpriteFX(project, sprite, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption stageDataSelectedFX(AppProjectData project, PGStageData stage,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption spriteCodeSelectedLastPositionFX(AppProjectData project, PGSpriteData sprite,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				doShowSpriteScriptEditFX(project, sprite, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption spriteCodeSelectedFX(AppProjectData project, PGSpriteData sprite, int line,
					int character, ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				GlitterMainWindow.this.doShowSpriteScriptEditFX(project, sprite, line, character,
						source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption spriteCostumesSelectedFX(AppProjectData project, PGSpriteData sprite,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				// With no costume named, the sprite's last-edited costume is the one opened, which
				// the costume edit modes keep up to date as frames are selected.
				GlitterMainWindow.this.doShowSpriteCostumesEditFX(project, sprite,
						sprite.getCostumes().getLastEditedCostume(), source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption spriteListSelectedFX(AppProjectData project, ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				doShowSpriteListFX(project, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption stageSelectedFX(AppProjectData project, PGStageData stage,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				return ListenerOption.IS_KEEP;
			}

			// Single-sound selections change nothing here, not even the current project.
			@Override
			public ListenerOption soundSelectedFX(AppProjectData project, PGSoundData sample,
					ItemSelectionEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption allSoundsSelectedFX(AppProjectData project, ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				doShowSoundListFX(project, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption allLayoutMarkersSelectedFX(AppProjectData project, ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				doShowMarkerListFX(project, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			// Stage code selections pass false for updateLocation whatever the source, so they
			// never change the location bar.
			@Override
			public ListenerOption stageCodeSelectedLastPositionFX(AppProjectData project, PGStageData stage,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				doShowStageScriptEditFX(project, stage, false);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption stageCodeSelectedFX(AppProjectData project, PGStageData stage, int line, int character,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				doShowStageScriptEditFX(project, stage, line, character, false);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption stageCostumesSelectedFX(AppProjectData project, PGStageData stage,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				doShowStageCostumesEditFX(project, stage, stage.getCostumes().getLastEditedCostume(),
						source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption sceneListSelectedFX(AppProjectData project, ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				doShowSceneListFX(project, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			// Only selections from elsewhere show the scene. When this window fires a scene
			// selection it has already shown the scene and also excludes this listener.
			@Override
			public ListenerOption sceneSelectedFX(AppProjectData project, PGSceneDetailsData scene,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				if (source != GlitterMainWindow.this) {
					doShowSceneEditFX(project, scene, true);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption indirectSceneSelectedFX(AppProjectData project, PGSceneDetailsData scene,
					ItemSelectionEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption sceneSpriteActionValueSelected(PGSceneSpriteDetailsData sprite,
					PGSceneEventData event, PGActionUseData action, PGActionValueData value,
					ItemSelectionEventSource source) {
				// These events carry no project argument, so the project and scene are found
				// through the sprite's handler peer.
				AppProjectData project = sprite.getGlitterHandlerPeer().getRelatedProject();
				appProjectSelectedFX(project);
				PGSceneDetailsData scene = sprite.getGlitterHandlerPeer().getRelatedScene();
				doShowSceneEditFX(project, scene, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption sceneStageActionValueSelected(PGSceneDetailsData scene, PGSceneEventData event,
					PGActionUseData action, PGActionValueData value, ItemSelectionEventSource source) {
				AppProjectData project = scene.getGlitterHandlerPeer().getRelatedProjectData();
				appProjectSelectedFX(project);
				doShowSceneEditFX(project, scene, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption defaultLayoutSelectedFX(AppProjectData project, ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				doDefaultLayoutEditFX(project, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption sceneSpriteSelectedFX(AppProjectData project, PGSceneDetailsData scene,
					PGSceneSpriteDetailsData sprite, ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				doShowSceneEditFX(project, scene, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption actionsDefSelectedLastPositionFX(AppProjectData project,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				doShowActionsEditorFX(project, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption actionsDefSelectedFX(AppProjectData project, int line, int character,
					ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				Thread.dumpStack();
				doShowActionsEditorFX(project, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption projectSelectedFX(AppProjectData project, ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				doShowProjectEditorFX(project, false);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption prefsSelectedFX(ItemSelectionEventSource source) {
				noProjectSelectedFX();
				doShowPrefsEditorFX(false, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption spriteCostumeSelectedFX(AppProjectData project, PGSpriteData sprite,
					PGCostumeInfoData costume, ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				doShowSpriteCostumesEditFX(project, sprite, costume, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption stageCostumeSelectedFX(AppProjectData project, PGStageData sprite,
					PGCostumeInfoData costume, ItemSelectionEventSource source) {
				appProjectSelectedFX(project);
				doShowStageCostumesEditFX(project, sprite, costume, source != GlitterMainWindow.this);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64StageCodeSelectedLastPositionFX(C64ProjectData project, C64StageData stage,
					ItemSelectionEventSource source) {
				doShowC64StageScriptEditFX(project, stage, 0, 0, false);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64StageCodeSelectedFX(C64ProjectData project, C64StageData stage, int line,
					int character, ItemSelectionEventSource source) {
				doShowC64StageScriptEditFX(project, stage, line, character, false);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64StageSelectedFX(C64ProjectData project, C64StageData stage,
					ItemSelectionEventSource source) {
				doShowC64StageScriptEditFX(project, stage, 0, 0, false);
				return ListenerOption.IS_KEEP;
			}

			// Selecting a C64 project node alone changes nothing; only its stage or code opens an
			// editor.
			@Override
			public ListenerOption c64ProjectSelectedFX(C64ProjectData project, ItemSelectionEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption mpuProjectSelectedFX(MPUProjectData project, ItemSelectionEventSource source) {
				doShowMPUStageScriptEditFX(project, project.getStage(), 0, 0, false);
				return ListenerOption.IS_KEEP;
			}

			// A new MPU listener object is built on each call; its handlers select the MPU project
			// through the doShow methods.
			@Override
			public BlockMpuXItemSelectionListener getMpuListenerOrNull() {
				return new BlockMpuXItemSelectionListener() {
					@Override
					public ListenerOption stageSelectedFX(MPUProjectData project, MPUStageData stage,
							ItemSelectionEventSource source) {
						doShowMPUStageScriptEditFX(project, stage, 0, 0, false);
						return ListenerOption.IS_KEEP;
					}

					@Override
					public ListenerOption stageCodeSelectedLastPositionFX(MPUProjectData project, MPUStageData stage,
							ItemSelectionEventSource source) {
						doShowMPUStageScriptEditFX(project, stage, 0, 0, false);
						return ListenerOption.IS_KEEP;
					}

					@Override
					public ListenerOption stageCodeSelectedFX(MPUProjectData project, MPUStageData stage, int line,
							int character, ItemSelectionEventSource source) {
						doShowMPUStageScriptEditFX(project, stage, line, character, false);
						return ListenerOption.IS_KEEP;
					}

					@Override
					public ListenerOption designSelectedFX(MPUProjectData project, ItemSelectionEventSource source) {
						doShowMPUDesignEditFX(project, false);
						return ListenerOption.IS_KEEP;
					}

					@Override
					public ListenerOption targetsSelectedFX(MPUProjectData project, ItemSelectionEventSource source) {
						Thread.dumpStack();
						return null;
					}
				};
			}

			// Unlike most handlers, the synth and sprite sheet selections do not call
			// appProjectSelectedFX and always ask for a location update.
			@Override
			public ListenerOption synthSelectedFX(AppProjectData project, PGSynthData synth,
					ItemSelectionEventSource source) {
				doShowSynthEditorFX(project, synth, true);
				return ListenerOption.IS_KEEP;
			}

			// A sprite sheet is not tied to a project, so no project selection takes place.
			@Override
			public ListenerOption spriteSheetToolSelectedFX(SpriteSheetData sheet, ItemSelectionEventSource source) {
				doShowSpriteSheetToolFX(sheet, true);
				return ListenerOption.IS_KEEP;
			}
		};
		// The first half is split again: inspector on the left, tabs for the object tree and
		// backpack on the right. Both divider ratios come from prefs.
		mainSplit_ = mainAreaTarget.setAsSplitX(hub.getPrefs().getAllObjectToPaneSplit());
		mainSplit_.setMinElementSize(50.).setIsIgnoreChildrenMinSize();
		FXElement editorsElement = mainSplit_.createSecond();
		// The inner split's first element holds the general inspector and its second the
		// Project/Backpack tabs.
		FXSplitPane2 nodeTreeInspectorSplit = mainSplit_.createFirst().setAsSplitX(hub.getPrefs().getNodeTreeToNodeInspectorSplit());
		FXElement secondOfSplit = nodeTreeInspectorSplit.createSecond();
		FXTabPane tabs = secondOfSplit.setAsFXTabPane();
		FXTab projectTab = projectTab_ = tabs.createFixedTab("Project");
		FXTab backpackTab = backpackTab_ = tabs.createFixedTab("Backpack");
		FXElement allObjectsElementTarget = projectTab.createElement();

		// The inspector gets the shared kiosk and the project-management connection, so its save
		// and compile buttons come back through this window.
		generalInspector_ = new GeneralInspectorPanel(
				nodeTreeInspectorSplit.createFirst().createScrolling().fitToAll().getContents(), selectionKiosk_, hub,
				meAsProjectManagementConnection_);

		backpackPanel_ = new BackpackPanel(backpackTab.createElement().createScrolling().fitToAll().getContents(), hub);
		allSprites_ = new AllObjectsTreePanel(allObjectsElementTarget, selectionKiosk_, hub, editorEnvironment);
		// The layout card is added first and made active at the end of the constructor, so the
		// layout editor is what shows at startup.
		editorItemsCardLayout_ = editorsElement.setAsCardLayout();
		FXCardLayout editorCards = this.editorItemsCardLayout_;

		// Each card's element becomes the root of one editor built just below; the order of
		// addNewCard calls sets the card order.
		layoutTab_ = editorCards.addNewCard();
		scriptsTab_ = editorCards.addNewCard();
		framesTab_ = editorCards.addNewCard();
		spriteListTab_ = editorCards.addNewCard();
		sceneListTab_ = editorCards.addNewCard();
		soundListTab_ = editorCards.addNewCard();
		markerListTab_ = editorCards.addNewCard();
		prefsEditorTab_ = editorCards.addNewCard();
		synthEditorTab_ = editorCards.addNewCard();
		projectDetailsEditorTab_ = editorCards.addNewCard();
		actionScriptsTab_ = editorCards.addNewCard();

		scriptEditor_ = new ObjectScriptEditor(scriptsTab_.getElement(), hub);
		actionSetEditor_ = new ActionSetScriptEditor(actionScriptsTab_.getElement(), hub);
		synthEditor_ = new GSynthEditor(synthEditorTab_.getElement(), hub_, mainFrame_);
		framesEditor_ = new FramesEditor<>(framesTab_.getElement(), hub.getThreads(), editorEnvironment,
				StandardListAccess.COSTUME_INFO_LIST_ACCESS, hub.getPrefs());
		editorPanel_ = new LayoutEditorPanel(layoutTab_.getElement(), selectionKiosk_, hub, editorEnvironment);
		spriteListEditor_ = new SpriteListEditor(spriteListTab_.getElement(), hub, editorEnvironment);
		sceneListEditor_ = new SceneListEditor(sceneListTab_.getElement(), selectionKiosk_, hub);
		soundListEditor_ = new SoundListEditor(soundListTab_.getElement(), hub, editorEnvironment);
		markerListEditor_ = new MarkerListEditor(markerListTab_.getElement(), hub, editorEnvironment);
		prefsEditor_ = new PrefsEditor(prefsEditorTab_.getElement(), hub);
		projectDetailsEditor_ = new ProjectDetailsEditor(projectDetailsEditorTab_.getElement(), hub);
		// Only selection changes matter; they are passed to the current EditMode through
		// editedFrameSelectionChangedFX. A cleared selection is ignored.
		meAsFrameSelectionListenerForFramesEditor_ = new FrameSelectionListener() {
			@Override
			public ListenerOption selectionClearedFX(FrameSelectionEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption selectionChangedFX(FrameData data, FrameSelectionEventSource source) {
				editedFrameSelectionChangedFX();
				return ListenerOption.IS_KEEP;
			}
		};
		// Registered on the frames editor's kiosk, since frame selections are not sent through
		// selectionKiosk_.
		framesEditor_.getSelectionKiosk().addListener(meAsFrameSelectionListenerForFramesEditor_, true);
		// Compile start disables the whole menu bar and each finished event (app, C64, MPU)
		// enables it again, so menu actions cannot start a second compile meanwhile. Project added
		// and closed events rebuild the close menus.
		meAsSystemListener_ = new GlitterSystemListener() {
			@Override
			public ListenerOption compileAppErrorsChanged(GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption compileStarted(GlitterSystemEventSource source) {
				// Re-enabled by any of the three compile-finished handlers below, whether or not
				// the build succeeded.
				GlitterMainWindow.this.menuBar_.setDisable(true);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption compileFinished(GAppBuild buildIfSuccessful, GlitterSystemEventSource source) {
				GlitterMainWindow.this.menuBar_.setDisable(false);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64CompileFinished(GC64Build buildIfSuccessful, GlitterSystemEventSource source) {
				GlitterMainWindow.this.menuBar_.setDisable(false);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption requestUpdateDataFX(GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption appProjectAddedFX(AppProjectData newProject, GlitterSystemEventSource source) {
				updateProjectMenusFX();
				return ListenerOption.IS_KEEP;
			}

			// After rebuilding the menus, clears the current project if it was the one closing, so
			// compile and save actions no longer target it.
			@Override
			public ListenerOption appProjectClosedFX(AppProjectData closingProject, GlitterSystemEventSource source) {
				updateProjectMenusFX();
				checkClosingApp(closingProject);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64ProjectAddedFX(C64ProjectData newProject, GlitterSystemEventSource source) {
				updateProjectMenusFX();
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64ProjectClosedFX(C64ProjectData closingProject, GlitterSystemEventSource source) {
				updateProjectMenusFX();
				checkClosingC64(closingProject);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption mpuProjectAddedFX(MPUProjectData newProject, GlitterSystemEventSource source) {
				updateProjectMenusFX();
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption mpuProjectClosedFX(MPUProjectData closingProject, GlitterSystemEventSource source) {
				updateProjectMenusFX();
				checkClosingMPU(closingProject);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption mpuCompileFinished(GMPUBuild buildIfSuccessful, GlitterSystemEventSource source) {
				GlitterMainWindow.this.menuBar_.setDisable(false);
				return ListenerOption.IS_KEEP;
			}

		};
		hub.addListener(meAsSystemListener_, true);
		// Of all prefs changes, only dark mode has an effect on this window; the rest are received
		// and ignored.
		meAsPrefsListener_ = new PrefsListener() {
			@Override
			public ListenerOption prefsCommitPerformed(PrefsData baseData, Object sourceMaybeNull) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption prefsSingleRefLost(PrefsData baseData, Object ref) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public void prefsDeleted(PrefsData baseData, Object source) {
			}

			@Override
			public void lastSpriteCostumeFileFolderChanged(PrefsData baseData, String newValue,
					Object sourceMaybeNull) {
			}

			@Override
			public void lastBackgroundCostumeFileFolderChanged(PrefsData baseData, String newValue,
					Object sourceMaybeNull) {
			}

			@Override
			public void s3ImportOrphansChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
			}

			@Override
			public void autoGenerateByDefaultChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
			}

			@Override
			public void autoFlagByDefaultChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
			}

			@Override
			public void defaultC64ExternalRunCommandChanged(PrefsData baseData, String newValue,
					Object sourceMaybeNull) {
			}

			@Override
			public void defaultC64BasicRunChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
			}

			@Override
			public void defaultC64TargetAddressChanged(PrefsData baseData, int newValue, Object sourceMaybeNull) {
			}

			@Override
			public void defaultC64RunExternalChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
			}

			@Override
			public void darkModeChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
				// Goes through updateDarkMode because the notification may not arrive on the FX
				// thread.
				GlitterMainWindow.this.updateDarkMode(newValue);
			}

			@Override
			public void maxTurboBlockCyclesChanged(PrefsData baseData, int newValue, Object sourceMaybeNull) {
			}

			@Override
			public void maxLinesConsoleOutputChanged(PrefsData baseData, int newValue, Object sourceMaybeNull) {
			}

			@Override
			public void maxBaseFrameRuntimeInMillisChanged(PrefsData baseData, int newValue, Object sourceMaybeNull) {
			}

			@Override
			public void defaultCreateJITAccessSVGChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
			}

			@Override
			public void useLatestIREngineChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
			}

			@Override
			public void showTermsConditionsChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
			}

			@Override
			public void legacyScratchMediaFolderChanged(PrefsData baseData, String newValue, Object sourceMaybeNull) {
			}

			@Override
			public void defaultNewBackdropPixelDensityChanged(PrefsData baseData, int newValue, Object sourceMaybeNull) {
			}

			@Override
			public void defaultNewCostumePixelDensityChanged(PrefsData baseData, int newValue, Object sourceMaybeNull) {
			}

			@Override
			public void s3IsTurboWarpValueChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
			}

			@Override
            public void s3IsCompiledValueChanged(PrefsData baseData, boolean newValue, Object sourceMaybeNull) {
            }
		};
		// Every change to the recent list, whatever its kind, rebuilds the whole Recent menu from
		// prefs.
		meAsRecentFilesListener_ = new RecentInPrefsListener() {
			@Override
			public void recentAdded(RecentData child) {
				rebuildRecentProjects();
			}

			@Override
			public void recentRemoved(RecentData child) {
				rebuildRecentProjects();
			}

			@Override
			public void recentAddedAfter(RecentData baseNode, RecentData addedNode) {
				rebuildRecentProjects();
			}

			@Override
			public void recentAddedBefore(RecentData baseNode, RecentData addedNode) {
				rebuildRecentProjects();
			}

			@Override
			public void allRecentRemoved() {
				rebuildRecentProjects();
			}
		};
		// Registered only after all editors exist, because the handlers call into them straight
		// away.
		selectionKiosk_.addListener(meAsSelectionListener_, true);
		// The layout card is the initial view until the first selection arrives.
		layoutTab_.setActiveCardFX();
		hub.getPrefs().addListener(meAsPrefsListener_, true);
		hub.getPrefs().addRecentListener(meAsRecentFilesListener_);
		resetWindowTitleFX();
		// Applies the saved dark mode setting once at startup; later changes arrive through
		// meAsPrefsListener_.
		this.updateDarkModeFX(hub.getPrefs().getDarkModeValue());
		rebuildRecentProjects();
		// Escape on key release closes the current dialog; the event is consumed so it goes no
		// further.
		mainFrame_.setOnKeyReleased(ke -> {
			if (ke.getCode() == KeyCode.ESCAPE) {
				doEscapeCurrentFX();
				ke.consume();
			}
		});

		// At startup the terms dialog appears when the pref asks for it, built with allowEasyClose
		// false; the About menu passes true.
		if (hub_.getPrefs().getShowTermsConditionsValue()) {
			showTermsConditions(false);
		}
	}

	/**
	 * Acts only when the closing project is the current one. It also clears the control bar, which
	 * only ever shows app projects; C64 and MPU selections have already set it to null.
	 */
	private final void checkClosingApp(AppProjectData closingProject) {
		if (currentProjectInstance_ != null && currentProjectInstance_.isAppProject(closingProject)) {
			currentProjectInstance_ = null;
			currentProject_ = NO_PROJECT;
			controlBar_.setCurrentProjectFX(null);
		}
	}

	private final void checkClosingC64(C64ProjectData closingProject) {
		if (currentProjectInstance_ != null && currentProjectInstance_.isC64Project(closingProject)) {
			currentProjectInstance_ = null;
			currentProject_ = NO_PROJECT;
		}
	}

	private final void checkClosingMPU(MPUProjectData closingProject) {
		if (currentProjectInstance_ != null && currentProjectInstance_.isMPUProject(closingProject)) {
			currentProjectInstance_ = null;
			currentProject_ = NO_PROJECT;
		}
	}

	/**
	 * Built later on the FX thread with runLater. allowEasyClose is passed to TermsDialogUser; the
	 * accept button at the end clears the dialog. If the stage refuses the dialog with
	 * FailedException nothing is shown.
	 */
	private final void showTermsConditions(boolean allowEasyClose) {
		Platform.runLater(() -> {
			try {
				FXElement message = mainFrame_.requestGeneralDialog2FX(new TermsDialogUser(this, allowEasyClose), true);
				FXLineBox text = message.createScrollingFitToWidth().getContents().setVBoxStandardInsets();
				text.newElement().setAsLabel("Glitter Pre-release (Terms/Conditions)").setAsHeading(1);

				text.newElement().setAsLabel("Development support").setAsHeading(2);
				text.newElement().setAsLabel(
						"In order for this project to continue, I, Jordan Example (the author) need support. Please consider supporting by following the social media links found on the Glitter IDE website (https://ide-project.example). Bug reports can be emailed to contact@ide-project.example.")
						.setWordWrapFX(true);
				text.newElement().setAsButton("Copy Glitter IDE website link",
						() -> FXUtil.copyTextToClipboardFX("https://www.ide-project.example"));
				text.newElement().setAsButton("Copy Glitter IDE email",
						() -> FXUtil.copyTextToClipboardFX("contact@ide-project.example"));
				text.newElement().setAsLabel("Distribution").setAsHeading(2);
				text.newElement().setAsLabel(
						"This version of the Glitter IDE is provided as a preview release, intended to provide a functional snapshot of the current state of development.  It is not intended to be a version suitable for general distribution.  While this software is provided for personal use and evaluation, freely at no cost (and will always be free), it is not to be redistributed, modified or unmodified.")
						.setWordWrapFX(true);
				text.newElement().setAsLabel("Usage Liability").setAsHeading(2);
				text.newElement().setAsLabel(
						"This version of the Glitter IDE is provided as is, and may not be fully functional.  While the author of this tool has no reason to believe its use will cause any harm, no liability, or responsibility, is taken for any damage (disruption, loss of data, etc...) caused by the use of this tool (or for the actions of the support tooling of Java and Open JavaFX). No liability is given for any loss of Glitter IDE project data due to the behaviour of Glitter IDE.")
						.setWordWrapFX(true);
				text.newElement().setAsLabel("Scratch Export").setAsHeading(2);
				text.newElement().setAsLabel(
						"Export to Scratch sb2 files is provided, but this should only be used for importing into local copies of Scratch.  The Scratch website does not allow the uploading of Scratch project files not created by the official Scratch tools.  Other websites may allow this, but please check with the tool's Terms and Conditions.  The author of Glitter IDE accepts no responsibility for users incorrectly using generated Scratch project files in other tools.")
						.setWordWrapFX(true);
				text.newElement().setAsLabel("Copyright").setAsHeading(2);
				text.newElement().setAsLabel(
						"Glitter IDE is comprised of a Java runtime environment, Open Java FX libraries, and, for this build, includes the character, kernel, and BASIC rom binaries for the Comoodore 64. The remaining java binaries (and other language files) are written by Jordan Example (eventually to be open sourced). Compiled exported data inthe form of Scratch 2 files, C64 PRG binaries, and the generated HTML/JS files can be distributed (and altered) without any imposed restrictions (taking note of restrictions imposed by 3rd parties). If the user does redistribute work generated by Glitter IDE, some acknowledgement of Glitter IDE would appreciated, to help spread the word, and I, the author, would love to hear how it is being used (but you do not have to). ")
						.setWordWrapFX(true);

				text.newElement().setAsLabel("Future compatibility").setAsHeading(2);
				text.newElement().setAsLabel(
						"As this version of the Glitter IDE is provided as a preview release, not all aspects may function in a fully compatible way with future versions.  Significant work has been done to make sure save files from this version will be compatible with future versions, but the author cannot guarantee that.  Some aspects of the language could possibly change, so even if the save files work with future versions of the IDE, some modification to the user's code may still be needed.  The author accepts no responsibility for saved projects not being compatible with future versions, though they will try to ensure an upgrade path where practical.")
						.setWordWrapFX(true);
				// The only control in the content that clears the dialog.
				text.newElement().setButton("I accept the above, and use this software at my own risk",
						(SimpleAction) () -> mainFrame_.clearGeneralDialogFX());
			} catch (FailedException e) {
			}
		});
	}

	/**
	 * Same layout as the terms dialog, plus a build-info section read from a classpath resource.
	 */
	private final void showAbout() {
		Platform.runLater(() -> {
			try {
				FXElement message = mainFrame_.requestGeneralDialog2FX(new AboutDialogUser(this), true);
				FXLineBox text = message.createScrollingFitToWidth().getContents().setVBoxStandardInsets();
				text.newElement().setAsLabel("About Glitter IDE").setAsHeading(1);
				text.newElement().setAsLabel("General").setAsHeading(2);
				text.newElement().setAsLabel(
						"Glitter IDE is designed as an all-in-one coding environment for the development of primarily visual applications such as games, and similar. It has be constructed as a stepping stone from Scratch (scratch.mit.edu) and has support to import and export Scratch projects. Glitter IDE is meant to be a natural progression from using Scratch to using more 'professional' programming languages such as Java/C or Python.")
						.setWordWrapFX(true);
				text.newElement().setAsLabel("Development Support").setAsHeading(2);
				text.newElement().setAsLabel(
						"In order for this project to continue, I (the author) need support. Please consider supporting by following the social media links found on the Glitter IDE website (https://ide-project.example), and if possible donating to help fund further development.  Bug reports can be emailed to contact@ide-project.example.")
						.setWordWrapFX(true);
				text.newElement().setAsButton("Copy Glitter IDE website link",
						() -> FXUtil.copyTextToClipboardFX("https://www.ide-project.example"));
				text.newElement().setAsButton("Copy Glitter IDE email",
						() -> FXUtil.copyTextToClipboardFX("contact@ide-project.example"));
				text.newElement().setAsLabel("Author").setAsHeading(2);
				text.newElement().setAsLabel(
						"Glitter IDE has been developed by Jordan Example (contact@ide-project.example). It uses the Java framework and standard Java libraries (https://openjdk.org/), and the Open JFX library (JavaFX - https://openjfx.io/). This version also uses the character, kernel, and BASIC roms used in the Commodore 64 computer. No other libraries (not authored by Jordan Example) are used.Some (earlier versions) of libraries used (developed by the author of Glitter IDE) are available at https://libraries.example. No, I am not the British actor.")
						.setWordWrapFX(true);
				text.newElement().setAsLabel(
						"This project is dedicated to my mum.")
						.setWordWrapFX(true);
				text.newElement().setAsLabel("Licence").setAsHeading(2);
				text.newElement().setAsLabel(
						"This version of the Glitter IDE is closed source, but free to download and use, though not to redistribute publically (and certainly not for money). It is intended that evenutally the project will be open source. Please download new versions from https://ide-project.example.")
						.setWordWrapFX(true);
				text.newElement().setAsLabel("Build Info").setAsHeading(2);
				text.newElement().setAsLabel("Release number:5");
				try {
					// A missing resource just leaves the section without that label; an
					// IOException is printed and the dialog is still completed.
					String buildInfoText = IOTools.readResourceString("/buildinfo.txt", GlitterMainWindow.class);
					if (buildInfoText != null) {
						text.newElement().setAsLabel(buildInfoText);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}

				text.newElement().setButton("Sounds good", (SimpleAction) () -> mainFrame_.clearGeneralDialogFX());
			} catch (FailedException e) {
			}
		});
	}

	/**
	 * Adds or removes the dark stylesheet on top of the base sheet added in the constructor.
	 */
	private final void updateDarkModeFX(boolean isDarkMode) {

		if (isDarkMode) {
			mainFrame_.includeCSSStyleSheetFX("/glitter-dark.css");
		} else {
			mainFrame_.removeCSSStyleSheetFX("/glitter-dark.css");
		}
	}

	/**
	 * Three cases by open project count. With none the Close entry is disabled. With one a single
	 * item closes it and takes ctrl+w at once. With several a submenu gets one item per project,
	 * labelled by current name, and no shortcut until a selection assigns ctrl+w.
	 */
	private final void updateProjectMenusFX() {
		ProjectInstanceI[] currentProjects = hub_.getCurrentProjects();
		int projectCount = currentProjects.length;
		// Clearing the bundles means the shortcut loops on selection have nothing to update.
		if (projectCount == 0) {
			closeMulti_.setDisabledFX(true);
			currentProjectMenus_ = new ProjectMenuBundle[0];
		} else if (projectCount == 1) {
			final ProjectInstanceI p = currentProjects[0];
			FXMenuItem closeMenuItem = closeMulti_.setIsItemFX("Close Project", () -> doCloseFX(p));
			ProjectMenuBundle bundle = new ProjectMenuBundle(p, closeMenuItem);
			currentProjectMenus_ = new ProjectMenuBundle[] { bundle };
			bundle.addShortcutsFX();
		} else {
			FXMenu closeMenu = closeMulti_.setIsMenuFX("Close Project");
			ProjectMenuBundle[] bundles = new ProjectMenuBundle[projectCount];
			for (int i = 0; i < projectCount; i++) {
				final ProjectInstanceI p = currentProjects[i];
				String name = p.getProjectCurrentName();
				FXMenuItem closeMenuItem = closeMenu.addItem(name, () -> doCloseFX(p));
				ProjectMenuBundle bundle = new ProjectMenuBundle(p, closeMenuItem);
				bundles[i] = bundle;
			}
			currentProjectMenus_ = bundles;
		}
	}

	private final void resetWindowTitleFX() {
		mainFrame_.setTitle("Glitter");
	}

	/**
	 * Resets the title and strips ctrl+w from every bundle; currentProject_ and
	 * currentProjectInstance_ are left unchanged.
	 */
	private final void noProjectSelectedFX() {
		resetWindowTitleFX();
		for (int i = currentProjectMenus_.length - 1; i >= 0; i--) {
			ProjectMenuBundle bundle = currentProjectMenus_[i];
			bundle.removeShortcutsFX();
		}
	}

	/**
	 * An unsaved project gets a trailing '*', so "Demo" unsaved shows "Glitter: Demo*". Then the
	 * handler and instance are updated, the control bar shows the project, and only the bundle for
	 * this project keeps ctrl+w.
	 */
	private final void appProjectSelectedFX(AppProjectData project) {
		if (project.getGlitterHandlerPeer().isSaved()) {
			mainFrame_.setTitle("Glitter: " + project.getProjectNameValue());
		} else {
			mainFrame_.setTitle("Glitter: " + project.getProjectNameValue() + "*");
		}
		// Keeps the existing handler when the same project object is selected again.
		currentProject_ = currentProject_.toApp(project);
		currentProjectInstance_ = hub_.getAppProjectOrNull(project);
		controlBar_.setCurrentProjectFX(project);
		for (int i = currentProjectMenus_.length - 1; i >= 0; i--) {
			ProjectMenuBundle bundle = currentProjectMenus_[i];
			bundle.updateShortcutsAppSelectedFX(project);
		}

	}

	/**
	 * Same steps as appProjectSelectedFX with a "Glitter64: " title; the control bar is cleared
	 * because it only takes app projects.
	 */
	private final void c64ProjectSelectedFX(C64ProjectData project) {
		if (project.getGlitterHandlerPeer().isSaved()) {
			mainFrame_.setTitle("Glitter64: " + project.getProjectNameValue());
		} else {
			mainFrame_.setTitle("Glitter64: " + project.getProjectNameValue() + "*");
		}
		currentProject_ = currentProject_.toC64(project);
		currentProjectInstance_ = hub_.getC64ProjectOrNull(project);
		controlBar_.setCurrentProjectFX(null);
		for (int i = currentProjectMenus_.length - 1; i >= 0; i--) {
			ProjectMenuBundle bundle = currentProjectMenus_[i];
			bundle.updateShortcutsC64SelectedFX(project);
		}

	}

	/**
	 * Same steps with a "GlitterMPU: " title and the control bar cleared.
	 */
	private final void mpuProjectSelectedFX(MPUProjectData project) {
		if (project.getGlitterHandlerPeer().isSaved()) {
			mainFrame_.setTitle("GlitterMPU: " + project.getProjectNameValue());
		} else {
			mainFrame_.setTitle("GlitterMPU: " + project.getProjectNameValue() + "*");
		}
		currentProject_ = currentProject_.toMPU(project);
		currentProjectInstance_ = hub_.getMPUProjectOrNull(project);
		controlBar_.setCurrentProjectFX(null);
		for (int i = currentProjectMenus_.length - 1; i >= 0; i--) {
			ProjectMenuBundle bundle = currentProjectMenus_[i];
			bundle.updateShortcutsMPUSelectedFX(project);
		}
	}

	private final void reloadLocationFX() {
		Thread.dumpStack();
	}

	/**
	 * The old mode must run clearCurrentFX before it is replaced, otherwise its editor (list,
	 * synth or sprite sheet tool) would keep the previous data.
	 */
	private final void setNoEditModeFX() {
		currentEditMode_.clearCurrentFX(this);
		currentEditMode_ = NO_EDIT;
	}

	/**
	 * Nothing happens when the frames editor has no selection. Otherwise the costume behind the
	 * frame is looked up and passed with the frame to the current mode; only the costume edit
	 * modes act on it.
	 */
	private final void editedFrameSelectionChangedFX() {
		FrameData selectedFrame = framesEditor_.getCurrentFrameDataOrNull();
		if (selectedFrame != null) {
			PGCostumeInfoData relatedCostume = framesEditor_.getRelatedFrameData(selectedFrame);
			currentEditMode_.frameSelectionChangedFX(selectedFrame, relatedCostume, this);
		}
	}

	// Showing sprites
	private final void setSpriteCostumedLocationFX(AppProjectData project, PGSpriteData sprite, FrameData data,
			boolean updateLocation) {
		updateLocationFX(project, updateLocation, "sprites", sprite.getSpriteVariableNameValue(),
				"costumes", data.getFrameVariableName());
	}

	/**
	 * Gives "stage/costumes/<frame>", for example "stage/costumes/night".
	 */
	private final void setStageCostumedLocationFX(AppProjectData project, PGStageData stage, FrameData data,
			boolean updateLocation) {
		updateLocationFX(project, updateLocation, "stage", "costumes",
				data.getFrameVariableName());
	}

	/**
	 * Parses a location string from the control bar and fires the matching selection with this
	 * window as source. Keywords are trimmed and lower-cased, but sprite, scene and costume IDs
	 * are used as given. Returns false when a part is unknown or an ID is not found.
	 */
	private final boolean handleLocationAppFX(String command, AppProjectData projectData) {
		// Splits on '/', so "sprites/cat/costumes/walk1" gives four parts.
		String[] location = StringUtils.toDivided(command, "/", false);

		// One-part locations name whole lists: "sprites", "scenes" or "prefs".
		if (location.length == 1) {
			String first = location[0].trim().toLowerCase();
			if (first.equals("sprites")) {
				selectionKiosk_.fireSpriteListSelectedFX(projectData, this);
				return true;
			} else if (first.equals("scenes")) {
				selectionKiosk_.fireSceneListSelectedFX(projectData, this);
				return true;
			} else if (first.equals("prefs")) {
				selectionKiosk_.firePrefsSelectedFX(this);
				return true;
			} else {
				return false;
			}
		} else if (location.length > 1) {
			String first = location[0].trim().toLowerCase();
			if (first.equals("project")) {
				String second = location[1].trim().toLowerCase();
				if (second.equals("layout")) {
					selectionKiosk_.fireDefaultLayoutSelectedFX(projectData, this);
					return true;
				} else if (second.equals("actionscripts")) {
					selectionKiosk_.fireActionsDefSelectedLastPositionFX(projectData, this);
					return true;
				} else {
					return false;
				}
			} else if (first.equals("stage")) {
				String second = location[1].trim().toLowerCase();
				PGStageData stageData = projectData.getStage();
				if (second.equals("scripts")) {
					selectionKiosk_.fireStageCodeSelectedLastPositionFX(projectData, stageData, this);
					return true;
				} else if (second.equals("costumes")) {
					// An optional third part names a stage costume; when it is missing or not
					// found the stage costume list is shown instead.
					if (location.length >= 3) {
						String costumeName = location[2];
						PGCostumeInfoData costume = stageData.getGlitterHandlerPeer().getCostumes()
								.getCostumeByID(costumeName);
						if (costume != null) {
							selectionKiosk_.fireStageCostumeSelectedFX(projectData, stageData, costume, this);
							return true;
						}
					}
					selectionKiosk_.fireStageCostumesSelectedFX(projectData, stageData, this);
					return true;
				} else {
					return false;
				}
			} else if (first.equals("sprites")) {
				// The sprite ID is taken untrimmed; an unknown ID is logged and the command is not
				// consumed.
				String spriteID = location[1];
				PGSpriteData spriteData = projectData.getGlitterHandlerPeer().getSpriteDataByID(spriteID);
				if (spriteData == null) {
					logger_.log("Unknown sprite:" + spriteID);
					return false;
				}
				// A bare "sprites/<id>" opens that sprite on the layout.
				if (location.length == 2) {
					selectionKiosk_.fireSpriteLayoutSelectedFX(projectData, spriteData, this);
					return true;
				} else {
					String second = location[2].trim().toLowerCase();
					if (second.equals("scripts")) {
						// The editor is shown here first; the fired event also reaches this
						// window's listener, which sees itself as the source and shows it again
						// without updating the location.
						doShowSpriteScriptEditFX(projectData, spriteData, false);
						selectionKiosk_.fireSpriteCodeSelectedLastPositionFX(projectData, spriteData, this);
						return true;
					} else if (second.equals("costumes")) {
						// An optional fourth part names the costume
						if (location.length >= 4) {
							String costumeName = location[3];
							PGCostumeInfoData costume = spriteData.getGlitterHandlerPeer().getCostumes()
									.getCostumeByID(costumeName);
							if (costume != null) {
								selectionKiosk_.fireSpriteCostumeSelectedFX(projectData, spriteData, costume, this);
								return true;
							}
						}
						selectionKiosk_.fireSpriteCostumesSelectedFX(projectData, spriteData, this);
						return true;
					} else if (second.equals("layout")) {
						selectionKiosk_.fireSpriteLayoutSelectedFX(projectData, spriteData, this);
						return true;
					} else if (second.equals("data")) {
						selectionKiosk_.fireSpriteLayoutSelectedFX(projectData, spriteData, this);
						selectionKiosk_.fireSpriteDataSelectedFX(projectData, spriteData, this);
						return true;
					} else {
						return false;
					}
				}
			} else if (first.equals("scenes")) {
				// Example: "scenes/level1" looks up the scene by "level1"; an unknown scene is
				// logged and returns false.
				String sceneID = location[1];
				PGSceneDetailsData sceneData = projectData.getGlitterHandlerPeer().getSceneDataByID(sceneID);
				if (sceneData == null) {
					logger_.log("Unknown scene:" + sceneID);
					return false;
				}
				doShowSceneEditFX(projectData, sceneData, false);
				// This window's listener is excluded because the scene is already on screen from
				// the line above.
				selectionKiosk_.fireSceneSelectedFXWithExclude(projectData, sceneData, meAsSelectionListener_, this);
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	// Returning true means consumed
	private final boolean handleCommandFX(String command, AppProjectData projectData, boolean handleLocations,
			boolean handleCommands) {
		if (handleLocations && handleLocationAppFX(command, projectData)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Runs directly when already on the FX thread, otherwise queues the stylesheet change with
	 * runLater.
	 */
	private final void updateDarkMode(boolean isDarkMode) {
		if (Platform.isFxApplicationThread()) {
			updateDarkModeFX(isDarkMode);
		} else {
			Platform.runLater(() -> updateDarkModeFX(isDarkMode));
		}
	}

	/**
	 * Rebuilds the Recent menu from prefs: a "Clean up" item, a separator, then one entry per
	 * stored file with a non-empty name.
	 */
	private final void rebuildRecentProjects() {
		recentProjectsMenu_.clearFX();
		PrefsData prefs = hub_.getPrefs();
		recentProjectsMenu_.addItem("Clean up", this::doCleanupRecentsFX);
		RecentData[] recentData = prefs.getRecent(true);
		recentProjectsMenu_.addSeparator();
		// Walks from the array's end, so the last stored entry, the most recent, is listed first.
		for (int i = recentData.length - 1; i >= 0; i--) {
			RecentData rd = recentData[i];
			String fileName = rd.getFileNameValue();
			if (fileName != null && fileName.length() != 0) {
				recentProjectsMenu_.addItem(fileName, new SimpleAction() {
					@Override
					public void doAction() {
						GlitterMainWindow.this.doOpenFileFX(fileName);
					}
				});
			}
		}
	}

	/**
	 * Keeps only the ten most recent entries, re-adding them in their old order. Example: 14
	 * entries clears all and re-adds indices 4 to 13; with 10 or fewer nothing changes.
	 */
	private final void doCleanupRecentsFX() {
		PrefsData prefs = hub_.getPrefs();
		RecentData[] recentData = prefs.getRecent(true);
		// Each kept entry is committed back into prefs as a new recent record, and the menu is
		// rebuilt once at the end.
		if (recentData.length > 10) {
			prefs.removeAllRecent(true);
			int mostRecentIndex = recentData.length - 1;
			int leastRecentIndex = recentData.length - 10;
			for (int i = leastRecentIndex; i <= mostRecentIndex; i++) {
				prefs.addRecent().setAllValues(recentData[i].getFileNameValue()).commit();
			}
			rebuildRecentProjects();
		}
	}

	/**
	 * With no current project instance nothing is compiled.
	 */
	private final void doCompileActionsFX() {
		ProjectInstanceI currentProject = currentProjectInstance_;
		if (currentProject != null) {
			currentProject.requestCompileCurrentActionsFX(hub_, mainFrame_, false);
		}
	}

	// Editing sprites
	private final void doShowSpriteScriptEditFX(AppProjectData project, PGSpriteData sprite, boolean updateLocation) {
		doShowSpriteScriptEditFX(project, sprite, -1, -1, updateLocation);
	}

	private final void doShowSpriteScriptEditFX(AppProjectData project, PGSpriteData sprite, int line, int character,
			boolean updateLocation) {
		setNoEditModeFX();
		scriptEditor_.setSpriteSelectedFX(sprite.getGlitterHandlerPeer().getRelatedProject(), sprite, line, character);
		// setActiveCardFX takes a callback; focus is requested from it through runLater, so it
		// comes after the card switch rather than during it.
		scriptsTab_.setActiveCardFX(() -> Platform.runLater(scriptEditor_::requestFocusFX));
		updateLocationFX(project, updateLocation, "sprites", sprite.getSpriteVariableNameValue(),
				"scripts");
	}

	/**
	 * Installs the sprite costume mode before loading the frames, so each later frame selection
	 * updates the location and the sprite's last-edited costume. specificCostumeOrNull picks which
	 * costume opens first.
	 */
	private final void doShowSpriteCostumesEditFX(AppProjectData project, PGSpriteData sprite,
			PGCostumeInfoData specificCostumeOrNull, boolean updateLocation) {
		currentEditMode_ = new SpriteCostumesEditMode(sprite, project);

		framesEditor_.setFramesFX(sprite.getGlitterHandlerPeer().getAsFrameSource(), specificCostumeOrNull,
				FramesEditor.FramesType.SPRITE, true);
		framesTab_.setActiveCardFX();
		framesEditor_.requestFocusFX();
		updateLocationFX(project, updateLocation, "sprites", sprite.getSpriteVariableNameValue(),
				"costumes");
	}

	/**
	 * Installs SpriteListEditMode after the card switch so that leaving the list clears the
	 * editor's project.
	 */
	private final void doShowSpriteListFX(AppProjectData projectData, boolean updateLocation) {
		setNoEditModeFX();
		spriteListEditor_.refreshListFX(projectData);
		spriteListTab_.setActiveCardFX();
		currentEditMode_ = new SpriteListEditMode(projectData);
		updateLocationFX(projectData, updateLocation, "sprites");
	}

	/**
	 * A new CostumeListEditor is built in the card layout's general element on each call; no edit
	 * mode is installed and the location is not changed.
	 */
	private final void doShowSpriteCostumeToolsFX(AppProjectData projectData, PGSpriteData sprite,
			boolean updateLocation) {
		setNoEditModeFX();
		CostumeListEditor editor = new CostumeListEditor(editorItemsCardLayout_.showGeneralElement(), hub_,
				editorEnvironment_);
		editor.refreshListFX(projectData, sprite.getCostumes());
	}

	// Showing sounds
	private final void doShowSoundListFX(AppProjectData projectData, boolean updateLocation) {
		setNoEditModeFX();
		soundListEditor_.refreshListFX(projectData);
		soundListTab_.setActiveCardFX();
		currentEditMode_ = new SoundListEditMode(projectData);
		updateLocationFX(projectData, updateLocation, "sprites");
	}

	/**
	 * The first call creates the tool and its card; later calls restart the existing tool with the
	 * new sheet. The mode installed here disengages the tool when another editor is shown.
	 */
	private final void doShowSpriteSheetToolFX(SpriteSheetData sheet, boolean updateLocation) {
		setNoEditModeFX();
		// spriteSheetTool_ and spriteSheetToolTab_ are created together, so a non-null tool means
		// the card already exists.
		if (spriteSheetTool_ == null) {
			spriteSheetToolTab_ = editorItemsCardLayout_.addNewCard();
			spriteSheetTool_ = new SpriteSheetToolEditor(sheet, spriteSheetToolTab_.getElement(), hub_,
					editorEnvironment_);
		} else {
			spriteSheetTool_.restartFX(sheet);
		}
		// Not linked to any project, so getRelatedProjectOrNull returns null as NO_EDIT does.
		currentEditMode_ = new EditMode() {
			@Override
			public void frameSelectionChangedFX(FrameData data, PGCostumeInfoData relatedCostume,
					GlitterMainWindow parent) {
			}

			@Override
			public void clearCurrentFX(GlitterMainWindow parent) {
				parent.spriteSheetTool_.disengageFX();
			}

			@Override
			public ProjectInstanceI getRelatedProjectOrNull(ApplicationHub hub) {
				return null;
			}

		};
		spriteSheetToolTab_.setActiveCard();
	}

	// Showing markers
	private final void doShowMarkerListFX(AppProjectData projectData, boolean updateLocation) {
		setNoEditModeFX();
		markerListEditor_.refreshListFX(projectData);
		markerListTab_.setActiveCardFX();
		currentEditMode_ = new MarkerListEditMode(projectData);
		updateLocationFX(projectData, updateLocation, "sprites");
	}

	// Showing scenes
	private final void doShowSceneListFX(AppProjectData projectData, boolean updateLocation) {
		setNoEditModeFX();
		sceneListEditor_.refreshListFX(projectData);
		sceneListTab_.setActiveCardFX();
		currentEditMode_ = new SceneListEditMode(projectData);
		updateLocationFX(projectData, updateLocation, "scenes");
	}

	/**
	 * Prefs belong to no project, so the control bar text is set to "prefs" directly instead of
	 * going through the hub's per-project location.
	 */
	private final void doShowPrefsEditorFX(boolean updateTreeSelection, boolean updateLocation) {
		setNoEditModeFX();
		prefsEditorTab_.setActiveCardFX();
		controlBar_.updateCommandFX("prefs");
	}

	/**
	 * Location "projectdetails" is written when requested.
	 */
	private final void doShowProjectEditorFX(AppProjectData currentProject, boolean updateLocation) {
		setNoEditModeFX();
		projectDetailsEditor_.setCurrentProjectFX(currentProject);
		projectDetailsEditorTab_.setActiveCardFX();
		updateLocationFX(currentProject, updateLocation, "projectdetails");
	}

	private final void doShowStageScriptEditFX(AppProjectData project, PGStageData stage, boolean updateLocation) {
		doShowStageScriptEditFX(project, stage, -1, -1, updateLocation);
	}

	private final void doShowStageScriptEditFX(AppProjectData project, PGStageData stage, int line, int character,
			boolean updateLocation) {
		setNoEditModeFX();
		scriptEditor_.setStageSelectedFX(project, stage, line, character);
		scriptsTab_.setActiveCardFX(() -> Platform.runLater(scriptEditor_::requestFocusFX));
		updateLocationFX(project, updateLocation, "stage", "scripts");
	}

	/**
	 * Selects the C64 project first, since the C64 selection handlers do not, so the title and
	 * close shortcut follow.
	 */
	private final void doShowC64StageScriptEditFX(C64ProjectData project, C64StageData stage, int line, int character,
			boolean updateLocation) {
		c64ProjectSelectedFX(project);
		setNoEditModeFX();

		scriptEditor_.setC64StageSelectedFX(project, stage, line, character);

		scriptsTab_.setActiveCardFX(() -> Platform.runLater(scriptEditor_::requestFocusFX));
		updateLocationFX(project, updateLocation, "stage", "scripts");
	}

	/**
	 * Same steps as the C64 variant for an MPU stage, writing "scripts/scripts" as the location.
	 */
	private final void doShowMPUStageScriptEditFX(MPUProjectData project, MPUStageData stage, int line, int character,
			boolean updateLocation) {
		mpuProjectSelectedFX(project);
		setNoEditModeFX();

		scriptEditor_.setMPUStageSelectedFX(project, stage, line, character);

		scriptsTab_.setActiveCardFX(() -> Platform.runLater(scriptEditor_::requestFocusFX));
		updateLocationFX(project, updateLocation, "scripts", "scripts");
	}

	/**
	 * Builds a fresh design editor in the general element on each call, after selecting the MPU
	 * project.
	 */
	private final void doShowMPUDesignEditFX(MPUProjectData project, boolean updateLocation) {
		mpuProjectSelectedFX(project);
		setNoEditModeFX();

		FXElement element = editorItemsCardLayout_.showGeneralElement();
		MPUDesignEditor designEditor = new MPUDesignEditor(element, hub_);
		updateLocationFX(project, updateLocation, "mdesign", "scripts");
	}

	/**
	 * Same as the sprite costume editor but with the stage's frames and a stage costume mode, so
	 * frame choices write "stage/costumes/<frame>".
	 */
	private final void doShowStageCostumesEditFX(AppProjectData projectData, PGStageData stage,
			PGCostumeInfoData specificCostumeOrNull, boolean updateLocation) {
		currentEditMode_ = new StageCostumesEditMode(projectData, stage);
		framesEditor_.setFramesFX(stage.getGlitterHandlerPeer().getAsFrameSource(), specificCostumeOrNull,
				FramesEditor.FramesType.SPRITE, true);
		framesTab_.setActiveCardFX();
		framesEditor_.requestFocusFX();
		updateLocationFX(projectData, updateLocation, "stage", "costumes");
	}

	/**
	 * Location "project/actionscripts", which handleLocationAppFX maps back to this editor.
	 */
	private final void doShowActionsEditorFX(AppProjectData projectData, boolean updateLocation) {
		setNoEditModeFX();
		actionSetEditor_.setAppActionsFX(projectData);
		actionScriptsTab_.setActiveCardFX();
		actionSetEditor_.requestFocusFX();
		updateLocationFX(projectData, updateLocation, "project",
				"actionscripts");
	}

	/**
	 * The mode installed here clears the synth editor's data once another editor is shown.
	 */
	private final void doShowSynthEditorFX(AppProjectData projectData, PGSynthData synthData, boolean updateLocation) {
		setNoEditModeFX();
		synthEditor_.setCurrentDataFX(projectData, synthData);
		synthEditorTab_.setActiveCardFX();
		// Keeps projectData so the hub can give the related project instance later.
		this.currentEditMode_ = new EditMode() {
			@Override
			public void frameSelectionChangedFX(FrameData data, PGCostumeInfoData relatedCostume,
					GlitterMainWindow parent) {
			}

			@Override
			public void clearCurrentFX(GlitterMainWindow parent) {
				parent.synthEditor_.clearDataFX();
			}

			@Override
			public ProjectInstanceI getRelatedProjectOrNull(ApplicationHub hub) {
				return hub.getAppProjectOrNull(projectData);
			}
		};
		updateLocationFX(projectData, updateLocation, "project",
				"synth");
	}

	/**
	 * Writes "scenes/<scene variable name>" when requested.
	 */
	private final void doShowSceneEditFX(AppProjectData projectData, PGSceneDetailsData sceneData,
			boolean updateLocation) {
		setNoEditModeFX();
		editorPanel_.setSceneEditFX(sceneData);
		layoutTab_.setActiveCardFX();
		updateLocationFX(projectData, updateLocation, "scenes",
				sceneData.getSceneVariableNameValue());
	}

	/**
	 * Writes "project/layout", the form handleLocationAppFX accepts for the default layout.
	 */
	private final void doDefaultLayoutEditFX(AppProjectData projectData, boolean updateLocation) {
		setNoEditModeFX();
		editorPanel_.setSceneEditDefaultLayoutFX(projectData);
		layoutTab_.setActiveCardFX();
		updateLocationFX(projectData, updateLocation, "project", "layout");
	}

	/**
	 * Joins the parts with '/', so ("sprites", "cat", "scripts") gives "sprites/cat/scripts". The
	 * control bar text changes only when the hub accepts the new location for that project; with
	 * doUpdateLocation false nothing happens.
	 */
	private final void updateLocationFX(AppProjectData project, boolean doUpdateLocation, String... pathElements) {
		if (doUpdateLocation) {
			String location = StringUtils.concat(pathElements, "/");
			if (hub_.updateLocation(project, location)) {
				controlBar_.updateCommandFX(location);
			}
		}
	}

	private final void updateLocationFX(C64ProjectData project, boolean doUpdateLocation, String... pathElements) {
		if (doUpdateLocation) {
			String location = StringUtils.concat(pathElements, "/");
			if (hub_.updateLocation(project, location)) {
				controlBar_.updateCommandFX(location);
			}
		}
	}

	private final void updateLocationFX(MPUProjectData project, boolean doUpdateLocation, String... pathElements) {
		if (doUpdateLocation) {
			String location = StringUtils.concat(pathElements, "/");
			if (hub_.updateLocation(project, location)) {
				controlBar_.updateCommandFX(location);
			}
		}
	}

	/**
	 * Switches to the layout card without reloading the panel; the location becomes
	 * "sprites/<name>/layout".
	 */
	private final void doDefaultLayoutEditWithSpriteFX(AppProjectData projectData, PGSpriteData sprite,
			boolean updateLocation) {
		setNoEditModeFX();
		layoutTab_.setActiveCardFX();
		updateLocationFX(projectData, updateLocation, "sprites",
				sprite.getSpriteVariableNameValue(), "layout");
	}

	/**
	 * Changes only the location, "sprites/<name>/data"; the visible card stays as it was.
	 */
	private final void doDefaultDataEditWithSpriteFX(AppProjectData projectData, PGSpriteData sprite,
			boolean updateLocation) {
		updateLocationFX(projectData, updateLocation, "sprites",
				sprite.getSpriteVariableNameValue(), "data");
	}

	/**
	 * If any open project is unsaved, a save/discard confirmation is shown and CheckSaveAllChoice
	 * later decides whether onSaveFunction runs. Otherwise it runs at once. So the continuation
	 * may run now or later from the dialog; FailedException from the dialog request reaches the
	 * caller.
	 */
	private final void checkSave(Runnable onSaveFunction) throws FailedException {
		ProjectInstanceI[] allProjects = hub_.getCurrentProjects();
		boolean foundNotSaved = false;
		for (ProjectInstanceI p : allProjects) {
			if (!p.isSaved()) {
				foundNotSaved = true;
			}
		}
		if (foundNotSaved) {
			mainFrame_.requestGeneralDialogFX(FXDialogUser.SIMPLE_NEVER_CLOSE, false).available((e) -> {
				e.setAsConfirmationBox().showMultiConfirmationFX("Close current project?", "Save current first",
						"Discard current", new CheckSaveAllChoice(this, allProjects, onSaveFunction));
			});
		} else {
			onSaveFunction.run();
		}
	}

	/**
	 * Same pattern for a single project, with cancelOption passed to the choice handler for when
	 * the user backs out.
	 */
	private final void checkSaveProject(ProjectInstanceI project, Runnable onSaveFunction, Runnable cancelOption)
			throws FailedException {
		if (!project.isSaved()) {
			mainFrame_.requestGeneralDialogFX(FXDialogUser.SIMPLE_NEVER_CLOSE, false).available((e) -> {
				e.setAsConfirmationBox()
						.showMultiConfirmationFX(
								"Close project '" + project.getProjectCurrentName() + "' without saving?",
								"Save current first", "Discard current",
								new CheckSaveProjectChoice(this, cancelOption, project, onSaveFunction));
			});
		} else {
			onSaveFunction.run();
		}
	}

	/**
	 * Creates an app project at the standard stage size and frame rate without any unsaved-project
	 * check.
	 */
	private final void doNewFX() {
		hub_.createNewProject(GlitterConstants.STANDARD_STAGE_WIDTH, GlitterConstants.STANDARD_STAGE_HEIGHT, GlitterConstants.STANDARD_FPS);
		resetWindowTitleFX();
	}

	private final void doNew169AppFX() {
		hub_.createNewProject(GlitterConstants.STANDARD_WIDE_STAGE_WIDTH, GlitterConstants.STANDARD_WIDE_STAGE_HEIGHT, GlitterConstants.STANDARD_WIDE_FPS);
		resetWindowTitleFX();
	}

	/**
	 * C64 and MPU creation wait for checkSave; if the dialog cannot be opened nothing is created.
	 */
	private final void doNewC64FX() {
		try {
			checkSave(() -> {
				hub_.createNewC64Project(null);
				resetWindowTitleFX();
			});
		} catch (FailedException e) {

		}
	}

	private final void doNewMPUFX() {
		try {
			checkSave(() -> {
				hub_.createNewMPUProject(null);
				resetWindowTitleFX();
			});
		} catch (FailedException e) {

		}
	}

	public void show() {
		mainFrame_.show();
	}

	private final void doCloseApp() {
		hub_.doClose();
	}

	/**
	 * Opens the last file straight away without checkSave; a missing file or none recorded does
	 * nothing.
	 */
	private final void doOpenLastFX() {
		String filename = hub_.getLastOpenedFileOrNull();
		if (filename != null) {
			File file = new File(filename);
			if (file.exists()) {
				openImplFX(filename, file);
			}
		}
	}

	/**
	 * Used by the Recent menu entries: a missing file does nothing, otherwise unsaved projects are
	 * checked before opening.
	 */
	private final void doOpenFileFX(String filename) {
		if (filename != null) {
			File file = new File(filename);
			if (file.exists()) {
				try {
					checkSave(() -> openImplFX(filename, file));
				} catch (FailedException e) {

				}
			}
		}
	}

	/**
	 * A file the hub already has open is ignored. The reader is chosen by the name's ending:
	 * ".sb2", ".sb3", else a Glitter project. The title and recent list are updated right after
	 * the read starts, without waiting for the read task to end.
	 */
	private final void openImplFX(String filename, File file) {
		if (hub_.isProjectOpen(filename, file)) {
			// already open
		} else {
			// The test is case-sensitive, so a name ending ".SB2" goes to the Glitter project
			// reader.
			if (filename.endsWith(".sb2")) {
				readScratch2(file);
				fileSettled(file);
				addFileToRecent(file);
			} else if (filename.endsWith(".sb3")) {
				readScratch3(file);
				fileSettled(file);
				addFileToRecent(file);
			} else {
				readProjectFX(file);
				fileSettled(file);
				addFileToRecent(file);
			}
		}
	}

	/**
	 * Closes every project first, with save prompts, and only when that finishes opens the chooser
	 * via fxRun.
	 */
	private final void doOpenFX() {
		doCloseAllFX(() -> FXUtil.fxRun(this::doOpenAdditionalFX));
	}

	/**
	 * The chooser starts in the project import folder; the extension test in openImplFX then runs
	 * on the chosen file's name.
	 */
	private final void doOpenAdditionalFX() {
		OFileChooser fc = mainFrame_.requestFileChooser("Open");
		fc.setSelectFilesOnly();
		fc.setCurrentDirectory(hub_.getPrefs().getFolderPrefs().getProjectImportFolderValue());
		File file = fc.showOpenDialogSingle();
		if (file != null) {
			String fileName = file.getName();
			openImplFX(fileName, file);
		} else {
			logger_.log("No file selected");
		}

	}

	private final void doExportScratch2() {
		Thread.dumpStack();
	}

	private final void doExportHTML5() {
		Thread.dumpStack();
	}

	private final void doFindFX() {
		mainFrame_.sendRequestFindFX();
	}

	private final void doFindNextFX() {
		mainFrame_.sendRequestFindNextFX();
	}

	private final void doFindPreviousFX() {
		mainFrame_.sendRequestFindPreviousFX();
	}

	private final void doGoLineFX() {
		mainFrame_.sendRequestGoLineFX();
	}

	/**
	 * With no results the inspector is left unchanged.
	 */
	private final void doProjectFindActualFX(String searchString, boolean ignoreCase) {
		SearchResult[] results = hub_.getFindInProject(searchString, ignoreCase);
		if (results.length > 0) {
			generalInspector_.showGlobalSearchResultsFX(results);
		}
	}

	/**
	 * Building the handler opens the find dialog; it calls back with the search text and case flag
	 * when Find or Enter is used.
	 */
	private final void doFindInProjectFX() {
		try {
			FindInProjectHandler searchHandler = new FindInProjectHandler(mainFrame_, new FindUser() {
				@Override
				public void findRequestedFX(String searchString, boolean ignoreCase) {
					doProjectFindActualFX(searchString, ignoreCase);
				}

			});
		} catch (FailedException e) {
			Thread.dumpStack();
		}

	}

	private final void doCutFX() {
		mainFrame_.sendRequestCutFX();
	}

	private final void doCopyFX() {
		mainFrame_.sendRequestCopyFX();
	}

	private final void doPasteFX() {
		mainFrame_.sendRequestPasteFX();
	}

	private final void doUndoFX() {
		mainFrame_.sendRequestUndoFX();
	}

	private final void doRedoFX() {
		mainFrame_.sendRequestRedoFX();
	}

	/**
	 * Esc ends whatever dialog the stage currently shows.
	 */
	private final void doEscapeCurrentFX() {
		mainFrame_.requestEndDialogFX();
	}

	/**
	 * Packs the images found in a chosen folder into one balanced page and writes it as PNG to a
	 * second chosen file. Cancelling either chooser stops the operation; a write error is logged.
	 */
	private final void doCompact() {
		OFileChooser fc = mainFrame_.requestFileChooser("Open");
		fc.setSelectDirectoriesOnly();
		File file = fc.showOpenDialogSingle();
		if (file != null) {
			FileLocator dir = FileLocatorUtils.getDirectoryBased(file);
			Compactor c = new Compactor();
			c.addFiles(dir);
			// The page is built before the target file is chosen, so cancelling the second chooser
			// discards the work already done.
			BufferedImage result = c.toImageBalancedPageLayout();
			fc = mainFrame_.requestFileChooser("Target file");
			File output = fc.showSaveDialog();
			if (output != null) {
				try {
					ImageIO.write(result, "png", output);
				} catch (IOException e) {
					SimpleLogger.le("Problems outputing image", e);
				}
			}

		} else {
			logger_.log("No file selected");
		}

	}

	private final void doCompileFX() {
		ProjectInstanceI currentProject = currentProjectInstance_;
		if (currentProject != null) {
			currentProject.requestCompileCurrentFX(hub_, mainFrame_, false);
		}
	}

	/**
	 * Hands the current app or C64 project to the inspector's Compile tab, as its Quick Compile
	 * button does. An MPU project, or none, compiles nothing.
	 */
	public final void doQuickCompileFX() {
		ProjectInstanceI currentProject = currentProjectInstance_;
		if (currentProject != null) {
			// The instance calls back the setter for its own type; MPU projects and the no-project
			// case fall through the empty handlers.
			currentProject.getCurrentProjectData(new ProjectsUserI() {
				@Override
				public void setIsApp(AppProjectData projectData) {
					generalInspector_.doQuickComplieFX(projectData);
				}

				@Override
				public void setIsC64(C64ProjectData projectData) {
					generalInspector_.doQuickComplieFX(projectData);
				}

				@Override
				public void setIsAVR(MPUProjectData projectData) {
				}

				@Override
				public void noProject() {
				}
			});
		}
	}

	public final void doQuickExportFX() {
		generalInspector_.doQuickExportFX();
	}

	/**
	 * Compiles the hub's primary project with the debug flag, independent of
	 * currentProjectInstance_.
	 */
	private final void doDebugFX() {
		hub_.requestCompilePrimaryFX(mainFrame_, true);
	}

	/**
	 * Reruns the current project's last build; nothing happens with no current project.
	 */
	private final void doRunInternal() {
		ProjectInstanceI currentProject = currentProjectInstance_;
		if (currentProject != null) {
			currentProject.doLastBuildRunInternal(hub_, mainFrame_);
		}
	}

	/**
	 * Shows a dialog the user cannot close, then reads on a worker; ProjectReader clears the
	 * dialog when the import ends or fails.
	 */
	private final void readProjectFX(File f) {
		mainFrame_.requestGeneralDialogFX(FXDialogUser.SIMPLE_NEVER_CLOSE, false).available((e) -> {
			e.setAsLabel("Reading Glitter project");
			hub_.getThreads().doTask(new ProjectReader(this, f));
		});

	}

	/**
	 * Imports on a worker; the primary stage selection is then fired back on the FX thread with a
	 * null source, so listeners treat it as external and update the location.
	 */
	private final void readScratch2(File f) {
		mainFrame_.requestGeneralDialogFX(FXDialogUser.SIMPLE_NEVER_CLOSE, false).available((e) -> {
			e.setAsLabel("Reading Scratch2 project");
			hub_.getThreads().doTask((callback) -> {
				try {
					GlitterProjectBundle p = hub_.importScratch2Project(f);
					Platform.runLater(() -> selectionKiosk_.fireStageSelectedFX(p.getBaseData(),
							p.getPrimaryStage().getBaseData(), null));

				} finally {
					// In finally, so the blocking dialog goes away even when the import throws.
					mainFrame_.clearGeneralDialogAsync();
				}
			});
		});

	}

	private final void readScratch3(File f) {
		mainFrame_.requestGeneralDialogFX(FXDialogUser.SIMPLE_NEVER_CLOSE, false).available((e) -> {
			e.setAsLabel("Reading Scratch3 project");
			hub_.getThreads().doTask((callback) -> {
				try {
					GlitterProjectBundle p = hub_.importScratch3Project(f);
					Platform.runLater(() -> selectionKiosk_.fireStageSelectedFX(p.getBaseData(),
							p.getPrimaryStage().getBaseData(), null));

				} finally {
					mainFrame_.clearGeneralDialogAsync();
				}
			});
		});
	}

	/**
	 * Runs the Scratch 2 export on a worker and records the task under the lock. Starting a second
	 * export while one runs only logs and replaces the reference. IO and halt errors are logged; a
	 * null project does nothing.
	 */
	private final void writeScratch2(final File f, final GlitterProjectBundle currentProject) {
		if (currentProject != null) {
			synchronized (writeScratchLock_) {
				// The check and the assignment share one lock with the worker's reset, so they
				// cannot interleave with it.
				if (currentScratchWriterThread_ != null) {
					logger_.log("Scratch 2 export started with already processing export thread");
				}
				currentScratchWriterThread_ = hub_.getThreads().doTask(new XRunnable() {
					@Override
					public void run(AlgorithmCallback callback) {
						try {
							currentProject.exportToScratch2(f, hub_.getPrefs(), callback);
						} catch (IOException e) {
							logger_.log("IO error:" + e);
						} catch (AlgorithmHaltedException e) {
							logger_.log("Halted!:" + e);
						} finally {
							// Cleared under the same lock so the FX side sees a consistent value
							// when starting the next export.
							synchronized (writeScratchLock_) {
								currentScratchWriterThread_ = null;
							}
						}
					}
				});
			}

		}
	}

	private final void writeHTML5(final File f, final GlitterProjectBundle currentProject) {
		if (currentProject != null) {
			synchronized (writeScratchLock_) {
				if (currentScratchWriterThread_ != null) {
					logger_.log("HTML5export started with already processing export thread");
				}
				currentScratchWriterThread_ = hub_.getThreads().doTask(new XRunnable() {
					@Override
					public void run(AlgorithmCallback callback) {
						throw Debug.finishMeMarker();
					}
				});
			}

		}
	}

	/**
	 * Saves to the given file; on success the title is refreshed and the file is added to the
	 * recent list.
	 */
	private final void doSaveFX(ProjectInstanceI project, File lastSaveFileOrNull) {
		hub_.doSaveWithCallbackFX(project, mainFrame_, new ApplicationHub.SaveCompletedAction() {
			public void saveCompletedFX(File usedFile) {
				fileSettled(usedFile);
				addFileToRecent(usedFile);
			}

			@Override
			public void saveFailedFX(String reason) {
				Thread.dumpStack();
			}
		}, lastSaveFileOrNull);
	}

	/**
	 * Each project with a Glitter last-access file is saved in place; any other one gets a save-as
	 * dialog that also updates its access file.
	 */
	private final void doSaveAllFX() {
		ProjectInstanceI[] allProjects = hub_.getCurrentProjects();
		for (ProjectInstanceI project : allProjects) {
			if (project.isLastAccessGlitterProject()) {
				doSaveFX(project, project.getLastAccessFile());
			} else {
				doSaveAsFX(project, true);
			}
		}
	}

	private final void doSaveCurrentFX() {
		ProjectInstanceI project = currentProjectInstance_;
		if (project != null) {
			doSaveFX(project);
		}
	}

	/**
	 * In place when the last access was a Glitter file, otherwise through the save-as flow.
	 */
	final void doSaveFX(ProjectInstanceI project) {
		if (project.isLastAccessGlitterProject()) {
			doSaveFX(project, project.getLastAccessFile());
		} else {
			doSaveCurrentAsFX();
			updateTitle();
		}
	}

	private final void doSaveCurrentAsFX() {
		ProjectInstanceI project = currentProjectInstance_;
		if (project != null) {
			doSaveAsFX(project, true);
		}
	}

	/**
	 * Passes false so the project keeps its previous access file and the copy does not become the
	 * file it saves to next.
	 */
	private final void doSaveCurrentAsCopyFX() {
		ProjectInstanceI project = currentProjectInstance_;
		if (project != null) {
			doSaveAsFX(project, false);
		}
	}

	/**
	 * Returns the hub's file result. On success the title and recent list are updated; a failure
	 * is ignored here.
	 */
	private final File doSaveAsFX(final ProjectInstanceI project, final boolean updateProjectAccessFile) {
		project.getLastAccessFile();
		return hub_.doSaveAsWithCallbackFX(project, mainFrame_, updateProjectAccessFile,
				new ApplicationHub.SaveCompletedAction() {
			@Override
			public void saveCompletedFX(File usedFile) {
				fileSettled(usedFile);
				addFileToRecent(usedFile);
			}

			@Override
			public void saveFailedFX(String reason) {
			}
		});

	}

	/**
	 * Saves or discards through checkSaveProject; after closing the title resets, while cancelling
	 * shows a "Close canceled" popup and leaves the project open.
	 */
	private final void doCloseFX(ProjectInstanceI project) {
		try {
			checkSaveProject(project, () -> {
				hub_.closeProjectFX(project);
				resetWindowTitleFX();
			}, () -> hub_.generalPopupMessage("Close canceled"));
		} catch (FailedException e) {
		}
	}

	private final void doCloseAllFX() {
		doCloseAllFX(() -> {
			resetWindowTitleFX();
		});

	}

	/**
	 * FileCloser walks every open project and runs finished only after the last one is handled.
	 */
	private final void doCloseAllFX(Runnable finished) {
		ProjectInstanceI[] allProjects = hub_.getCurrentProjects();
		FileCloser closer = new FileCloser(allProjects, hub_, this, finished);
		closer.process();
	}

	/**
	 * The same path as the window close button: check unsaved projects, then close the app through
	 * the hub.
	 */
	private final void doQuit() {
		try {
			checkSave(() -> doCloseApp());
		} catch (FailedException e) {
			Thread.dumpStack();
		}

	}

	/**
	 * Prints maximum, total, free and used heap before and after System.gc(); used is total minus
	 * free.
	 */
	public final void doGC() {
		Debug.println("=========================");
		Debug.println("Doing garbage collection");
		int MB = 1024 * 1024;

		long totalMemory = Runtime.getRuntime().totalMemory();
		long freeMemory = Runtime.getRuntime().freeMemory();

		Debug.println("B Max Memory   : " + Runtime.getRuntime().maxMemory());
		Debug.println("B Total Memory : " + totalMemory);
		Debug.println("B Free Memory  : " + freeMemory);
		Debug.println("B Used Memory  : " + (totalMemory - freeMemory));

		// Integer division by 1024*1024, so 52,428,800 bytes used shows as 50.
		Debug.println("B Used Memory MB  : " + (int) ((totalMemory - freeMemory) / MB));

		System.gc();
		totalMemory = Runtime.getRuntime().totalMemory();
		freeMemory = Runtime.getRuntime().freeMemory();
		Debug.println("A Max Memory   : " + Runtime.getRuntime().maxMemory());
		Debug.println("A Total Memory : " + totalMemory);
		Debug.println("A Free Memory  : " + freeMemory);
		Debug.println("A Used Memory  : " + (totalMemory - freeMemory));

		Debug.println("A Used Memory MB  : " + (int) ((totalMemory - freeMemory) / MB));
	}

	final void addFileToRecent(File f) {
		hub_.addFileToRecentInPrefs(f);
	}

	final void fileSettled(File f) {
		updateTitle();
	}

	private final void fileUnsaved() {
		updateTitle();
	}

	private final void updateTitle() {
	}

	// Closes the given projects one after another, asking before closing any unsaved one
	private static final class FileCloser {
		private final ProjectInstanceI[] allProjects_;
		/**
		 * Index of the project being handled; it advances only after that project is closed or
		 * skipped, so the loop can pause for a dialog and resume.
		 */
		private int currentIndex_ = 0;
		private final Runnable finishedOperation_;
		private final ApplicationHub hub_;
		private final GlitterMainWindow parent_;

		public FileCloser(ProjectInstanceI[] allProjects, ApplicationHub hub, GlitterMainWindow parent,
				Runnable finishedOperation) {
			allProjects_ = allProjects;
			hub_ = hub;
			parent_ = parent;
			finishedOperation_ = finishedOperation;

		}

		/**
		 * Saved projects close at once. The first unsaved one opens a dialog and returns; the
		 * dialog's choice resumes the loop. Example: [saved A, unsaved B, saved C] closes A, asks
		 * about B, and after "Discard" closes B and C and runs the finished action.
		 */
		public void process() {
			while (currentIndex_ < allProjects_.length) {
				ProjectInstanceI p = allProjects_[currentIndex_];
				if (!p.isSaved()) {
					try {
						// Save or discard closes the project and moves on; cancel moves on and
						// leaves it open. If the dialog cannot be opened the project is skipped
						// and left open.
						parent_.checkSaveProject(p, this::closeAndNext, this::nextProject);
						return;
					} catch (FailedException e) {
					}
				} else {
					hub_.closeProjectFX(p);
				}
				currentIndex_++;
			}
			finishedOperation_.run();
		}

		/**
		 * Closes the project the dialog was about, then resumes with the next index.
		 */
		private final void closeAndNext() {
			ProjectInstanceI p = allProjects_[currentIndex_];
			hub_.closeProjectFX(p);
			nextProject();
		}

		/**
		 * Called directly on cancel and after closing; process continues the loop from the new
		 * index.
		 */
		private final void nextProject() {
			currentIndex_++;
			process();
		}
	}

	/**
	 * Stage costume editing: each frame choice writes "stage/costumes/<frame>" and stores the
	 * related costume as the stage's last edited one.
	 */
	private static final class StageCostumesEditMode implements EditMode {
		private final PGStageData stage_;
		private final AppProjectData project_;

		public StageCostumesEditMode(AppProjectData project, PGStageData stage) {
			project_ = project;
			stage_ = stage;
		}

		@Override
		public ProjectInstanceI getRelatedProjectOrNull(ApplicationHub hub) {
			return hub.getAppProjectOrNull(project_);
		}

		@Override
		public void frameSelectionChangedFX(FrameData data, PGCostumeInfoData relatedCostume,
				GlitterMainWindow parent) {
			parent.setStageCostumedLocationFX(project_, stage_, data, true);
			PGCostumeSetData costumes = stage_.getCostumes();
			costumes.setLastEditedCostume(relatedCostume);
			// Committed on every frame change so the last-edited costume is kept in the project
			// data straight away.
			costumes.commit();
		}

		@Override
		public void clearCurrentFX(GlitterMainWindow parent) {

		}
	}

	/**
	 * Only clears the sprite list editor's project when another editor is shown; frame changes are
	 * ignored.
	 */
	private static final class SpriteListEditMode implements EditMode {
		private final AppProjectData project_;

		public SpriteListEditMode(AppProjectData project) {
			project_ = project;
		}

		@Override
		public ProjectInstanceI getRelatedProjectOrNull(ApplicationHub hub) {
			return hub.getAppProjectOrNull(project_);
		}

		@Override
		public void frameSelectionChangedFX(FrameData data, PGCostumeInfoData relatedCostume,
				GlitterMainWindow parent) {
		}

		@Override
		public void clearCurrentFX(GlitterMainWindow parent) {
			parent.spriteListEditor_.clearProjectFX();
		}
	}

	/**
	 * Sprite costume editing; nothing is cleared on leaving.
	 */
	private static final class SpriteCostumesEditMode implements EditMode {
		private final PGSpriteData sprite_;
		private final AppProjectData project_;

		public SpriteCostumesEditMode(PGSpriteData sprite, AppProjectData project) {
			sprite_ = sprite;
			project_ = project;
		}

		@Override
		public ProjectInstanceI getRelatedProjectOrNull(ApplicationHub hub) {
			return hub.getAppProjectOrNull(project_);
		}

		@Override
		public void clearCurrentFX(GlitterMainWindow parent) {

		}

		@Override
		public void frameSelectionChangedFX(FrameData data, PGCostumeInfoData relatedCostume,
				GlitterMainWindow parent) {
			// The location uses the sprite's own related project through its handler peer, not the
			// project_ field.
			parent.setSpriteCostumedLocationFX(sprite_.getGlitterHandlerPeer().getRelatedProject(), sprite_, data, true);
			PGCostumeSetData costumes = sprite_.getCostumes();
			costumes.setLastEditedCostume(relatedCostume);
			costumes.commit();

		}
	}

	/**
	 * Clears the sound list editor when another editor is shown.
	 */
	private static final class SoundListEditMode implements EditMode {
		private final AppProjectData project_;

		public SoundListEditMode(AppProjectData project) {
			project_ = project;
		}

		@Override
		public ProjectInstanceI getRelatedProjectOrNull(ApplicationHub hub) {
			return hub.getAppProjectOrNull(project_);
		}

		@Override
		public void frameSelectionChangedFX(FrameData data, PGCostumeInfoData relatedCostume,
				GlitterMainWindow parent) {
		}

		@Override
		public void clearCurrentFX(GlitterMainWindow parent) {
			parent.soundListEditor_.clearAllFX();
		}
	}

	/**
	 * Clears the scene list editor when another editor is shown.
	 */
	private static final class SceneListEditMode implements EditMode {
		private final AppProjectData project_;

		public SceneListEditMode(AppProjectData project) {
			project_ = project;
		}

		@Override
		public ProjectInstanceI getRelatedProjectOrNull(ApplicationHub hub) {
			return hub.getAppProjectOrNull(project_);
		}

		@Override
		public void frameSelectionChangedFX(FrameData data, PGCostumeInfoData relatedCostume,
				GlitterMainWindow parent) {
		}

		@Override
		public void clearCurrentFX(GlitterMainWindow parent) {
			parent.sceneListEditor_.clearAllFX();
		}
	}

	/**
	 * Clears the marker list editor when another editor is shown.
	 */
	private static final class MarkerListEditMode implements EditMode {
		private final AppProjectData project_;

		public MarkerListEditMode(AppProjectData project) {
			project_ = project;
		}

		@Override
		public ProjectInstanceI getRelatedProjectOrNull(ApplicationHub hub) {
			return hub.getAppProjectOrNull(project_);
		}

		@Override
		public void frameSelectionChangedFX(FrameData data, PGCostumeInfoData relatedCostume,
				GlitterMainWindow parent) {
		}

		@Override
		public void clearCurrentFX(GlitterMainWindow parent) {
			parent.markerListEditor_.clearAllFX();
		}
	}

	/**
	 * Each editor's strategy: frameSelectionChangedFX receives frames editor choices,
	 * clearCurrentFX runs when the editor is left, and getRelatedProjectOrNull gives the hub's
	 * instance of the edited project.
	 */
	private interface EditMode {
		public void frameSelectionChangedFX(FrameData data, PGCostumeInfoData relatedCostume,
				GlitterMainWindow parent);

		public void clearCurrentFX(GlitterMainWindow parent);

		public ProjectInstanceI getRelatedProjectOrNull(ApplicationHub hub);
	}

	/**
	 * Callback from the find dialog to the window with the search text and case flag.
	 */
	private interface FindUser {
		public void findRequestedFX(String searchString, boolean ignoreCase);
	}

	/**
	 * Builds and runs the find-in-project dialog. The Find button is disabled once the text is
	 * emptied; Find and selecting the text both report the search; Cancel or closing the dialog
	 * drops it.
	 */
	private static final class FindInProjectHandler implements FXDialogUser {
		private final FXTextfield searchTextField_;
		private final FXCheckBox ignoreCaseCheckbox_;
		private String searchStringOrNull_ = null;
		private final FindUser user_;
		private final FXStage stage_;

		public FindInProjectHandler(FXStage stage, FindUser user) throws FailedException {
			stage_ = stage;
			user_ = user;
			// Contents are built in a delayed element and added in one go by doAddFX at the end of
			// the constructor.
			FXElement dialog = stage.requestGeneralDialog2FX(this, false);
			FXDelayedElement delayed = dialog.createDelayed();
			FXLineBoxX layout = delayed.getAccess().setLineBoxX().setAlwaysVerticalStandardSpacingFX();
			layout.newCenteredElement(0.).setAsLabel("Find in project").setAsHeading(1);

			// Selecting the text, for example with Enter, runs the same action as the Find button.
			FXTextfield searchText = searchTextField_ = layout.newFillBothLinkedElement("Text to find", 0.).setTextfield(20)
					.setPromptText("search term");
			searchText.setTextSelectedAction(this::doSelectedFX);
			ignoreCaseCheckbox_ = layout.newCenteredElement(0.).setAsCheckBox("Ignore case?").setIsSelectedFX(false,
					false);
			FXButtonBar buttons = layout.newCenteredElement(0.).setButtonBarStandardInsets();
			FXButton okButton = buttons.addOkayButton("Find", this::doSelectedFX);
			buttons.addCancelButton(() -> {
				searchStringOrNull_ = null;
				stage.clearGeneralDialogFX();
			});
			// Keeps searchStringOrNull_ in step with the field: an empty field stores null and
			// disables Find.
			searchText.setTextChangedAction(() -> {
				String s = searchText.getText();
				boolean invalid = s.length() == 0;
				okButton.setDisableFX(invalid);
				searchStringOrNull_ = invalid ? null : s;
			});
			delayed.doAddFX();
		}

		/**
		 * The dialog closes first; the search is reported only when non-empty text was typed, so
		 * Find with the field never edited just closes.
		 */
		private final void doSelectedFX() {
			stage_.clearGeneralDialogFX();
			if (searchStringOrNull_ != null && searchStringOrNull_.length() > 0) {
				user_.findRequestedFX(searchStringOrNull_, ignoreCaseCheckbox_.isSelected());
			}
		}

		/**
		 * Clears the pending search so a close does not leave a stale term, and returns true.
		 */
		@Override
		public boolean dialogCloseRequest() {
			searchStringOrNull_ = null;
			return true;
		}

		@Override
		public void dialogCreatedFX() {
			searchTextField_.requestFocusFX();
		}

		public String getSearchStringOrNull() {
			return searchStringOrNull_;
		}

	}

	/**
	 * Runs the Glitter project import on a worker thread with an import listener built from this
	 * reader.
	 */
	static final class ProjectReader implements XRunnable {
		final GlitterMainWindow parent_;
		private final File f_;

		public ProjectReader(GlitterMainWindow parent, File f) {
			parent_ = parent;
			f_ = f;
		}

		@Override
		public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
			try {
				// The finally clears the dialog opened by readProjectFX even when the import
				// throws.
				parent_.hub_.importGlitterProject(f_, new ProjectImportListener(this));
			} finally {
				parent_.mainFrame_.clearGeneralDialogAsync();
			}
		}
	}

	/**
	 * Handler for an MPU project. toMPU keeps this object for the same project instance (compared
	 * by identity); every other transition builds a handler of the new kind.
	 */
	private static final class MPUProjectHandler implements CurrentProjectHandler {
		private final MPUProjectData project_;

		public MPUProjectHandler(MPUProjectData project) {
			project_ = project;
		}

		@Override
		public CurrentProjectHandler toMPU(MPUProjectData project) {
			if (project == project_) {
				return this;
			} else {
				return new MPUProjectHandler(project);
			}
		}

		@Override
		public CurrentProjectHandler toApp(AppProjectData project) {
			return new AppProjectHandler(project);
		}

		/**
		 * Saves through the hub's MPU project instance when one exists for project_, otherwise
		 * does nothing.
		 */
		@Override
		public void requestSaveAsFX(GlitterMainWindow parent, ApplicationHub hub) {
			ProjectInstanceI app = hub.getMPUProjectOrNull(project_);
			if (app != null) {
				parent.doSaveFX(app, app.getLastAccessFile());
			}

		}

		@Override
		public void requestSaveFX(GlitterMainWindow parent, ApplicationHub hub) {
			ProjectInstanceI app = hub.getMPUProjectOrNull(project_);
			if (app != null) {
				parent.doSaveAsFX(app, true);
			}
		}

		@Override
		public CurrentProjectHandler toC64(C64ProjectData project) {
			return new C64ProjectHandler(project);
		}
	}

	private static final class C64ProjectHandler implements CurrentProjectHandler {
		private final C64ProjectData project_;

		public C64ProjectHandler(C64ProjectData project) {
			project_ = project;
		}

		@Override
		public CurrentProjectHandler toMPU(MPUProjectData project) {
			return new MPUProjectHandler(project);
		}

		@Override
		public CurrentProjectHandler toApp(AppProjectData project) {
			return new AppProjectHandler(project);
		}

		@Override
		public void requestSaveAsFX(GlitterMainWindow parent, ApplicationHub hub) {
			ProjectInstanceI app = hub.getC64ProjectOrNull(project_);
			if (app != null) {
				parent.doSaveFX(app, app.getLastAccessFile());
			}
		}

		@Override
		public void requestSaveFX(GlitterMainWindow parent, ApplicationHub hub) {
			ProjectInstanceI app = hub.getC64ProjectOrNull(project_);
			if (app != null) {
				parent.doSaveAsFX(app, true);
			}
		}

		@Override
		public CurrentProjectHandler toC64(C64ProjectData project) {
			if (project == project_) {
				return this;
			} else {
				return new C64ProjectHandler(project);
			}
		}
	}

	/**
	 * Handler for an app project; it keeps itself only when toApp receives the same object.
	 */
	private static final class AppProjectHandler implements CurrentProjectHandler {
		private final AppProjectData project_;

		public AppProjectHandler(AppProjectData project) {
			project_ = project;
		}

		@Override
		public CurrentProjectHandler toC64(C64ProjectData project) {
			return new C64ProjectHandler(project);
		}

		@Override
		public CurrentProjectHandler toMPU(MPUProjectData project) {
			return new MPUProjectHandler(project);
		}

		@Override
		public void requestSaveAsFX(GlitterMainWindow parent, ApplicationHub hub) {
			ProjectInstanceI app = hub.getAppProjectOrNull(project_);
			if (app != null) {
				parent.doSaveFX(app, app.getLastAccessFile());
			}
		}

		@Override
		public void requestSaveFX(GlitterMainWindow parent, ApplicationHub hub) {
		}

		@Override
		public CurrentProjectHandler toApp(AppProjectData project) {
			if (project == project_) {
				return this;
			} else {
				return new AppProjectHandler(project);
			}
		}
	}

	/**
	 * State object for the kind of the current project; each to-method returns the handler for the
	 * new selection.
	 */
	private interface CurrentProjectHandler {
		public CurrentProjectHandler toC64(C64ProjectData project);

		public CurrentProjectHandler toMPU(MPUProjectData project);

		public void requestSaveAsFX(GlitterMainWindow parent, ApplicationHub hub);

		public void requestSaveFX(GlitterMainWindow parent, ApplicationHub hub);

		public CurrentProjectHandler toApp(AppProjectData project);
	}

	/**
	 * Initial state and the state after the current project closes; its save requests only print a
	 * debug line.
	 */
	private static final CurrentProjectHandler NO_PROJECT = new CurrentProjectHandler() {
		@Override
		public void requestSaveFX(GlitterMainWindow parent, ApplicationHub hub) {
			Debug.println("Noting selected to save");
		}

		@Override
		public void requestSaveAsFX(GlitterMainWindow parent, ApplicationHub hub) {
			Debug.println("Noting selected to save as");
		}

		@Override
		public CurrentProjectHandler toApp(AppProjectData project) {
			return new AppProjectHandler(project);
		}

		@Override
		public CurrentProjectHandler toC64(C64ProjectData project) {
			return new C64ProjectHandler(project);
		}

		@Override
		public CurrentProjectHandler toMPU(MPUProjectData project) {
			return new MPUProjectHandler(project);
		}
	};

	/**
	 * Links an open project to its Close menu item and moves the ctrl+w shortcut onto that item
	 * when its project is selected.
	 */
	private static final class ProjectMenuBundle {
		private final ProjectInstanceI project_;
		private final FXMenuItem closeMenuItem_;
		/**
		 * Makes adding and removing idempotent, so repeated selections of the same project set or
		 * clear ctrl+w only once.
		 */
		private boolean hasShortcuts_ = false;

		public ProjectMenuBundle(ProjectInstanceI project, FXMenuItem closeMenuItem) {
			project_ = project;
			closeMenuItem_ = closeMenuItem;
		}

		/**
		 * Also enables the item, so a Close entry that had been disabled is usable again once it
		 * holds the shortcut.
		 */
		public void addShortcutsFX() {
			if (!hasShortcuts_) {
				closeMenuItem_.setShortcut("ctrl+w").setEnabled(true);
				hasShortcuts_ = true;
			}
		}

		public void removeShortcutsFX() {
			if (hasShortcuts_) {
				closeMenuItem_.clearShortcut();
				hasShortcuts_ = false;
			}
		}

		/**
		 * Only the bundle whose project matches the selection keeps ctrl+w; every other bundle has
		 * it removed.
		 */
		public void updateShortcutsAppSelectedFX(AppProjectData selected) {
			if (project_.isAppProject(selected)) {
				addShortcutsFX();
			} else {
				removeShortcutsFX();
			}
		}

		public void updateShortcutsC64SelectedFX(C64ProjectData selected) {
			if (project_.isC64Project(selected)) {
				addShortcutsFX();
			} else {
				removeShortcutsFX();
			}
		}

		public void updateShortcutsMPUSelectedFX(MPUProjectData selected) {
			if (project_.isMPUProject(selected)) {
				addShortcutsFX();
			} else {
				removeShortcutsFX();
			}
		}
	}

}
