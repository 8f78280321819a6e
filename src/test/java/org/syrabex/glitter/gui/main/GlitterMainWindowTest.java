package org.syrabex.glitter.gui.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.Labeled;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.text.Text;
import javafx.stage.Stage;
import javafx.stage.Window;

import onion.fx.FXTestSupport;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.MessagePopupHandlerI;
import org.syrabex.glitter.hub.ProjectInstanceI;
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

	private static void collect(Node node, List<Node> out) {
		out.add(node);
		if (node instanceof Parent) {
			for (Node child : ((Parent) node).getChildrenUnmodifiable()) {
				collect(child, out);
			}
		}
	}

	/** Every node of every open window, read on the FX thread. */
	private static List<Node> allNodes() {
		List<Node> out = new ArrayList<>();
		for (Window w : Window.getWindows()) {
			if (w.getScene() != null) {
				collect(w.getScene().getRoot(), out);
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
}
