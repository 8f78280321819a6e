package org.syrabex.glitter.gui.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Robot;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuButton;
import javafx.scene.control.Labeled;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TextInputControl;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.FlowPane;
import javafx.scene.text.Text;
import javafx.stage.Stage;
import javafx.stage.Window;

import onion.fx.FXTestSupport;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syrabex.glitter.hub.AppProjectInstance;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.MessagePopupHandlerI;
import org.syrabex.glitter.hub.ProjectInstanceI;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.solar.io.IOTools;

/**
 * The main window starts from the hub, and its save checks decide whether the follow-up (quit,
 * open, new project) runs.
 */
class GlitterMainWindowTest {

	@TempDir
	static Path home;
	static ApplicationHub hub;
	static GlitterMainWindow window;

	@BeforeAll
	static void startWindow() throws Exception {
		String commandInfoText = IOTools.readText(new InputStreamReader(GlitterMainWindowTest.class.getResourceAsStream("/commandsinfo.txt")), true);
		hub = new ApplicationHub(home.toFile(), "glitter.prefs", commandInfoText, MessagePopupHandlerI.NULL_HANDLER);
		window = FXTestSupport.onFX(() -> {
			GlitterMainWindow result = new GlitterMainWindow(hub, new Stage());
			result.show();
			return result;
		});
		// the terms dialog of a first start holds the dialog place the compile pane and the save
		// prompts need
		awaitFX(() -> {
			for (Node n : allNodes()) {
				if (n instanceof ButtonBase && ((ButtonBase) n).getText().startsWith("I accept")) {
					((ButtonBase) n).fire();
					return true;
				}
			}
			return false;
		});
	}

	@Test
	void newProjectIsOpenAndSaved() throws Exception {
		int before = hub.getCurrentProjects().length;
		FXTestSupport.onFX(() -> {
			hub.createNewProject(480, 360, 30);
			return null;
		});
		ProjectInstanceI[] projects = hub.getCurrentProjects();
		assertEquals(before + 1, projects.length);
		assertTrue(projects[projects.length - 1].isSaved());
	}

	@Test
	void saveAllChoiceRunsTheFollowUpUnlessCancelled() throws Exception {
		int[] followUps = new int[1];
		FXTestSupport.onFX(() -> {
			hub.createNewProject(480, 360, 30);
			CheckSaveAllChoice choice = new CheckSaveAllChoice(window, hub.getCurrentProjects(), () -> followUps[0]++);
			choice.cancelActionFX();
			assertEquals(0, followUps[0]);
			choice.altOptionActionFX();
			assertEquals(1, followUps[0]);
			// every project is saved, so nothing is written before the follow-up
			choice.primaryOptionActionFX();
			assertEquals(2, followUps[0]);
			return null;
		});
	}

	@Test
	void saveAllChoiceFollowsUpOnceTheSaveIsWritten() throws Exception {
		File file = home.resolve("edited.gtr").toFile();
		CompletableFuture<Long> lengthAtFollowUp = new CompletableFuture<>();
		FXTestSupport.onFX(() -> {
			hub.createNewProject(480, 360, 30);
			ProjectInstanceI[] projects = hub.getCurrentProjects();
			ProjectInstanceI project = projects[projects.length - 1];
			project.updateAccessFile(file);
			project.nudgeCurrentProjectUpdate();
			new CheckSaveAllChoice(window, new ProjectInstanceI[] { project }, () -> lengthAtFollowUp.complete(file.length())).primaryOptionActionFX();
			return null;
		});
		assertTrue(lengthAtFollowUp.get(20, TimeUnit.SECONDS) > 0);
	}

	@Test
	void saveProjectChoiceCancelRunsOnlyItsOwnAction() throws Exception {
		int[] followUps = new int[1];
		int[] cancels = new int[1];
		FXTestSupport.onFX(() -> {
			hub.createNewProject(480, 360, 30);
			ProjectInstanceI[] projects = hub.getCurrentProjects();
			CheckSaveProjectChoice choice = new CheckSaveProjectChoice(window, () -> cancels[0]++, projects[projects.length - 1], () -> followUps[0]++);
			choice.cancelActionFX();
			assertEquals(1, cancels[0]);
			assertEquals(0, followUps[0]);
			choice.altOptionActionFX();
			assertEquals(1, cancels[0]);
			assertEquals(1, followUps[0]);
			return null;
		});
	}

	/** Every node of every open window, read on the FX thread. */
	private static List<Node> allNodes() {
		List<Node> out = new ArrayList<>();
		for (Window w : Window.getWindows()) {
			if (w.getScene() != null) {
				FXTestSupport.collect(w.getScene().getRoot(), Node.class, out);
			}
		}
		return out;
	}

	@SuppressWarnings("unchecked")
	private static <T> void selectFirstChild(TreeView<T> tree, TreeItem<?> item) {
		tree.getSelectionModel().select((TreeItem<T>) item.getChildren().get(0));
	}

	private static boolean showsText(String text) {
		for (Node n : allNodes()) {
			if ((n instanceof Text && text.equals(((Text) n).getText().trim())) || (n instanceof Labeled && text.equals(((Labeled) n).getText()))) {
				return true;
			}
		}
		return false;
	}

	private static void awaitFX(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300; i++) {
			if (FXTestSupport.onFX(condition)) {
				return;
			}
			TimeUnit.MILLISECONDS.sleep(100);
		}
		throw new AssertionError("condition not met in 30 s");
	}

	/**
	 * After a compile, the pane's Generate button brings up the runner in place of the "Compile
	 * successful" card, and Build > Run Last opens the last build in a runner window.
	 */
	@Test
	void generateAndRunLastRunTheCompiledProject() throws Exception {
		FXTestSupport.onFX(() -> {
			hub.createNewProject(480, 360, 30);
			hub.requestCompilePrimaryFX(window.mainFrame_, false);
			return null;
		});
		awaitFX(() -> showsText("Compile successful"));
		FXTestSupport.onFX(() -> {
			for (Node n : allNodes()) {
				if (n instanceof ButtonBase && ((ButtonBase) n).getTooltip() != null && "(Re)generate".equals(((ButtonBase) n).getTooltip().getText())) {
					((ButtonBase) n).fire();
				}
			}
			return null;
		});
		awaitFX(() -> !showsText("Compile successful"));

		int windows = FXTestSupport.onFX(() -> Window.getWindows().size());
		FXTestSupport.onFX(() -> {
			// Run Last runs the selected project: select the compiled (first) project's stage
			for (Node n : allNodes()) {
				if (n instanceof TreeView) {
					TreeView<?> tree = (TreeView<?>) n;
					for (TreeItem<?> item : tree.getRoot().getChildren()) {
						if (String.valueOf(item.getValue()).startsWith("App:")) {
							selectFirstChild(tree, item);
							break;
						}
					}
				}
			}
			for (Node n : allNodes()) {
				if (n instanceof MenuBar) {
					for (Menu menu : ((MenuBar) n).getMenus()) {
						for (MenuItem item : menu.getItems()) {
							if ("Run Last".equals(item.getText())) {
								item.fire();
							}
						}
					}
				}
			}
			return null;
		});
		awaitFX(() -> Window.getWindows().size() > windows);
	}

	/** The menu item with this text among these nodes, read on the FX thread. */
	private static MenuItem menuItem(List<Node> nodes, String text) {
		for (Node n : nodes) {
			if (n instanceof MenuBar) {
				for (Menu menu : ((MenuBar) n).getMenus()) {
					for (MenuItem item : menu.getItems()) {
						if (text.equals(item.getText())) {
							return item;
						}
					}
				}
			}
		}
		throw new AssertionError("no menu item " + text);
	}

	private static boolean showsTextPart(List<Node> nodes, String part) {
		for (Node n : nodes) {
			if ((n instanceof TextInputControl && ((TextInputControl) n).getText().contains(part)) || (n instanceof Labeled && String.valueOf(((Labeled) n).getText()).contains(part))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A window on a hub of its own, for tests that must not meet what the other tests leave in the
	 * shared hub (a compile pane, which refuses quick compiles, or a project shown in its details).
	 */
	private static Stage ownWindow(String prefsName) throws Exception {
		String commandInfoText = IOTools.readText(new InputStreamReader(GlitterMainWindowTest.class.getResourceAsStream("/commandsinfo.txt")), true);
		ApplicationHub ownHub = new ApplicationHub(home.toFile(), prefsName, commandInfoText, MessagePopupHandlerI.NULL_HANDLER);
		return FXTestSupport.onFX(() -> {
			Stage stage = new Stage();
			GlitterMainWindow ownWindow = new GlitterMainWindow(ownHub, stage);
			ownWindow.show();
			stage.setUserData(ownHub);
			stage.getProperties().put(GlitterMainWindow.class, ownWindow);
			return stage;
		});
	}

	private static List<Node> nodes(Stage stage) {
		List<Node> out = new ArrayList<>();
		FXTestSupport.collect(stage.getScene().getRoot(), Node.class, out);
		return out;
	}

	/** Build > Quick compile compiles the selected project in the inspector and lists its errors with their line. */
	@Test
	void quickCompileCompilesTheSelectedProject() throws Exception {
		Stage stage = ownWindow("quick.prefs");
		ApplicationHub ownHub = (ApplicationHub) stage.getUserData();
		GlitterSprite sprite = FXTestSupport.onFX(() -> {
			ownHub.createNewProject(480, 360, 30);
			return ((AppProjectInstance) ownHub.getCurrentProjects()[0]).getBaseData().getGlitterHandlerPeer().createNewSprite();
		});
		awaitFX(() -> {
			for (Node n : nodes(stage)) {
				if (n instanceof TreeView && ((TreeView<?>) n).getRoot().getChildren().size() > 2) {
					selectFirstChild((TreeView<?>) n, ((TreeView<?>) n).getRoot().getChildren().get(2));
					return true;
				}
			}
			return false;
		});
		FXTestSupport.onFX(() -> {
			sprite.setScript("flag {say(\"hi\");}\n");
			menuItem(nodes(stage), "Quick compile").fire();
			return null;
		});
		awaitFX(() -> showsTextPart(nodes(stage), "Compile sucessful"));
		FXTestSupport.onFX(() -> {
			sprite.setScript("flag {forward(10;}\n");
			menuItem(nodes(stage), "Quick compile").fire();
			return null;
		});
		awaitFX(() -> showsTextPart(nodes(stage), "Errors found") && showsTextPart(nodes(stage), "(1:17)"));
	}

	/** A command typed in the control bar is stored as the location of the selected project. */
	@Test
	void controlBarCommandIsStoredForTheSelectedProject() throws Exception {
		Stage stage = ownWindow("command.prefs");
		ApplicationHub ownHub = (ApplicationHub) stage.getUserData();
		AppProjectData project = FXTestSupport.onFX(() -> {
			ownHub.createNewProject(480, 360, 30);
			return ((AppProjectInstance) ownHub.getCurrentProjects()[0]).getBaseData();
		});
		awaitFX(() -> {
			for (Node n : nodes(stage)) {
				if (n instanceof TreeView && ((TreeView<?>) n).getRoot().getChildren().size() > 2) {
					selectFirstChild((TreeView<?>) n, ((TreeView<?>) n).getRoot().getChildren().get(2));
					return true;
				}
			}
			return false;
		});
		FXTestSupport.onFX(() -> {
			for (Node n : nodes(stage)) {
				if (n instanceof TextInputControl && "command/location".equals(((TextInputControl) n).getPromptText())) {
					((TextInputControl) n).setText("scenes");
				}
			}
			return null;
		});
		assertEquals("scenes", project.getGlitterHandlerPeer().getLastLocationValue());
	}

	/** F9 still reaches Build > Quick compile after ctrl+w has moved between two projects' Close Project entries. */
	@Test
	void quickCompileShortcutOutlastsProjectSwitches() throws Exception {
		Stage stage = ownWindow("f9.prefs");
		ApplicationHub ownHub = (ApplicationHub) stage.getUserData();
		FXTestSupport.onFX(() -> {
			ownHub.createNewProject(480, 360, 30);
			ownHub.createNewProject(480, 360, 30);
			return null;
		});
		awaitFX(() -> {
			for (Node n : nodes(stage)) {
				if (n instanceof TreeView && ((TreeView<?>) n).getRoot().getChildren().size() > 3) {
					TreeView<?> tree = (TreeView<?>) n;
					for (int i = 0; i < 6; i++) {
						selectFirstChild(tree, tree.getRoot().getChildren().get(2 + i % 2));
					}
					Event.fireEvent(stage.getScene().getRoot(), new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.F9, false, false, false, false));
					return true;
				}
			}
			return false;
		});
		awaitFX(() -> showsTextPart(nodes(stage), "Compile sucessful"));
	}

	/**
	 * File > Close Project offers one entry for each open project while there are several, and a
	 * plain item once one is left, so no entry names a closed project.
	 */
	@Test
	void closeProjectOffersOnlyTheOpenProjects() throws Exception {
		Stage stage = ownWindow("close.prefs");
		ApplicationHub ownHub = (ApplicationHub) stage.getUserData();
		FXTestSupport.onFX(() -> {
			ownHub.createNewProject(480, 360, 30);
			ownHub.createNewProject(480, 360, 30);
			ownHub.createNewC64Project(null);
			((Menu) menuItem(nodes(stage), "Close Project")).getItems().get(0).fire();
			List<String> open = new ArrayList<>();
			for (ProjectInstanceI p : ownHub.getCurrentProjects()) {
				open.add(p.getProjectCurrentName());
			}
			List<String> offered = new ArrayList<>();
			for (MenuItem item : ((Menu) menuItem(nodes(stage), "Close Project")).getItems()) {
				offered.add(item.getText());
			}
			assertEquals(open, offered);
			// the C64 project is unsaved: closed as its Discard would
			ownHub.closeProjectFX(ownHub.getCurrentProjects()[1]);
			assertFalse(menuItem(nodes(stage), "Close Project") instanceof Menu);
			menuItem(nodes(stage), "Close Project").fire();
			assertEquals(0, ownHub.getCurrentProjects().length);
			return null;
		});
	}

	/** File > Quit with an unsaved project asks first, as closing the window does, instead of closing at once. */
	@Test
	void quitAsksFirstWhileAProjectIsUnsaved() throws Exception {
		Stage stage = ownWindow("quit.prefs");
		ApplicationHub ownHub = (ApplicationHub) stage.getUserData();
		awaitFX(() -> shown(stage, "I accept the above, and use this software at my own risk") != null);
		FXTestSupport.onFX(() -> {
			((ButtonBase) shown(stage, "I accept the above, and use this software at my own risk")).fire();
			// a new C64 project is unsaved
			ownHub.createNewC64Project(null);
			menuItem(nodes(stage), "Quit").fire();
			return null;
		});
		awaitFX(() -> shown(stage, "Close current project?") != null);
	}

	/** Save current first on a project imported from another format goes through Save As and leaves the imported file as it was. */
	@Test
	void saveProjectChoiceLeavesAnImportedFileAlone() throws Exception {
		Stage stage = ownWindow("import.prefs");
		ApplicationHub ownHub = (ApplicationHub) stage.getUserData();
		File imported = home.resolve("imported.sb2").toFile();
		IOTools.writeFile(imported, new byte[] { 1, 2, 3 });
		CompletableFuture<Long> lengthAtFollowUp = new CompletableFuture<>();
		Stage focus = FXTestSupport.onFX(() -> {
			Stage result = new Stage();
			result.show();
			return result;
		});
		// the chooser shows over the middle of its window
		int x = FXTestSupport.onFX(() -> (int) (stage.getX() + stage.getWidth() / 2));
		int y = FXTestSupport.onFX(() -> (int) (stage.getY() + stage.getHeight() / 2));
		// not waited for: the Save As chooser holds the FX thread until it closes
		Platform.runLater(() -> {
			// with no window holding the focus, keys go to the window under the pointer
			focus.hide();
			ownHub.createNewProject(480, 360, 30);
			// as the import of a Scratch file makes it
			ProjectInstanceI project = new AppProjectInstance(((AppProjectInstance) ownHub.getCurrentProjects()[0]).getBaseData(), ownHub, imported, false);
			new CheckSaveProjectChoice((GlitterMainWindow) stage.getProperties().get(GlitterMainWindow.class), () -> { }, project, () -> lengthAtFollowUp.complete(imported.length())).primaryOptionActionFX();
		});
		// Escape, once a second until the chooser has shown and closed
		Robot robot = new Robot();
		for (int i = 0; i < 20 && !lengthAtFollowUp.isDone(); i++) {
			TimeUnit.SECONDS.sleep(1);
			robot.mouseMove(x, y);
			robot.keyPress(java.awt.event.KeyEvent.VK_ESCAPE);
			robot.keyRelease(java.awt.event.KeyEvent.VK_ESCAPE);
		}
		assertEquals(3, lengthAtFollowUp.get(1, TimeUnit.SECONDS));
	}

	/** Selects the item labelled text under item, searched depth first; false when there is none. */
	@SuppressWarnings("unchecked")
	private static boolean selectLabelled(TreeView<?> tree, TreeItem<?> item, String text) {
		if (text.equals(String.valueOf(item.getValue()))) {
			((TreeView<Object>) tree).getSelectionModel().select((TreeItem<Object>) item);
			return true;
		}
		for (TreeItem<?> child : item.getChildren()) {
			if (selectLabelled(tree, child, text)) {
				return true;
			}
		}
		return false;
	}

	private static void awaitSelected(Stage stage, String text) throws Exception {
		awaitFX(() -> {
			for (Node n : nodes(stage)) {
				if (n instanceof TreeView && selectLabelled((TreeView<?>) n, ((TreeView<?>) n).getRoot(), text)) {
					return true;
				}
			}
			return false;
		});
	}

	private static boolean showsInput(Stage stage, String text) {
		for (Node n : nodes(stage)) {
			if (n instanceof TextInputControl && text.equals(((TextInputControl) n).getText())) {
				return true;
			}
		}
		return false;
	}

	/** The project details show a name the project is given elsewhere while they show it. */
	@Test
	void projectDetailsFollowANameChangedElsewhere() throws Exception {
		Stage stage = ownWindow("details.prefs");
		ApplicationHub ownHub = (ApplicationHub) stage.getUserData();
		AppProjectData data = FXTestSupport.onFX(() -> {
			ownHub.createNewProject(480, 360, 30);
			return ((AppProjectInstance) ownHub.getCurrentProjects()[0]).getBaseData();
		});
		String name = FXTestSupport.onFX(data::getProjectNameValue);
		awaitSelected(stage, "App:" + name);
		awaitFX(() -> showsInput(stage, name));
		FXTestSupport.onFX(() -> {
			data.setProjectNameValue("Renamed").commit();
			return null;
		});
		awaitFX(() -> showsInput(stage, "Renamed"));
	}

	/** The marker list lets go of a project that closes after another shown project has closed. */
	@Test
	void markerListLetsGoOfEachClosedProject() throws Exception {
		Stage stage = ownWindow("markers.prefs");
		ApplicationHub ownHub = (ApplicationHub) stage.getUserData();
		AppProjectData second = FXTestSupport.onFX(() -> {
			ownHub.createNewProject(480, 360, 30);
			ownHub.createNewProject(480, 360, 30);
			AppProjectData result = ((AppProjectInstance) ownHub.getCurrentProjects()[1]).getBaseData();
			GlitterUtils.doAddLayoutMarker(result);
			return result;
		});
		awaitSelected(stage, "Layout Markers");
		FXTestSupport.onFX(() -> {
			ownHub.closeProjectFX(ownHub.getCurrentProjects()[0]);
			return null;
		});
		awaitSelected(stage, "Layout Markers");
		String marker = FXTestSupport.onFX(() -> second.getStage().getMarkers(true)[0].getVariableNameValue());
		Node[] button = new Node[1];
		awaitFX(() -> {
			for (Node n : nodes(stage)) {
				if (n instanceof ToggleButton && marker.equals(((ToggleButton) n).getText())) {
					// the list item holding it
					for (button[0] = n; !(button[0].getParent() instanceof FlowPane); button[0] = button[0].getParent()) { }
				}
			}
			return button[0] != null;
		});
		FXTestSupport.onFX(() -> {
			ownHub.closeProjectFX(ownHub.getCurrentProjects()[0]);
			return null;
		});
		awaitFX(() -> button[0].getParent() == null);
	}

	/** The first node of the stage that shows this text, or null. */
	private static Node shown(Stage stage, String text) {
		for (Node n : nodes(stage)) {
			if ((n instanceof Text && text.equals(((Text) n).getText().trim())) || (n instanceof Labeled && text.equals(((Labeled) n).getText()))) {
				return n;
			}
		}
		return null;
	}

	/** Exporting the selected exporter holds Run Exporters off until that export is done. */
	@Test
	void exportSelectedHoldsRunExportersOffUntilDone() throws Exception {
		Stage stage = ownWindow("export.prefs");
		ApplicationHub ownHub = (ApplicationHub) stage.getUserData();
		awaitFX(() -> shown(stage, "I accept the above, and use this software at my own risk") != null);
		FXTestSupport.onFX(() -> {
			((ButtonBase) shown(stage, "I accept the above, and use this software at my own risk")).fire();
			ownHub.createNewProject(480, 360, 30);
			ownHub.requestCompilePrimaryFX(((GlitterMainWindow) stage.getProperties().get(GlitterMainWindow.class)).mainFrame_, false);
			return null;
		});
		awaitFX(() -> shown(stage, "Compile successful") != null);
		// a Scratch 2 exporter with no file set: its export only logs that
		FXTestSupport.onFX(() -> {
			((MenuButton) shown(stage, "Add")).getItems().get(0).fire();
			return null;
		});
		awaitFX(() -> {
			for (Node n : nodes(stage)) {
				if (n instanceof ListView && !((ListView<?>) n).getItems().isEmpty()) {
					((ListView<?>) n).getSelectionModel().select(0);
					return true;
				}
			}
			return false;
		});
		Node[] runExporters = new Node[1];
		assertTrue(FXTestSupport.onFX(() -> {
			((ButtonBase) shown(stage, "Export")).fire();
			runExporters[0] = shown(stage, "Run Exporters");
			return runExporters[0].isDisabled();
		}));
		awaitFX(() -> !shown(stage, "Export").isDisabled() && !runExporters[0].isDisabled());
	}
}
