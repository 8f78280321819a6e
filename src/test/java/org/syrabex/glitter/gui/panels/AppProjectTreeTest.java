/*
 * Checks that the tree filled by AppProjectTree tracks changes to a fresh project bundle. Each
 * test builds the TreeView, its FXTreeView root and the project on the FX thread, and returns them
 * in an Object array. It then changes the project and polls row counts or shown cell texts with
 * awaitFX, because tree updates may arrive later on the FX thread. One ApplicationHub, built once
 * from the temporary home folder and the commandsinfo resource, supplies the path parser and
 * preferences to every project. Rows are found by label through child, which fails with an
 * AssertionError naming the parent when nothing matches.
 */
package org.syrabex.glitter.gui.panels;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.TreeCell;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.input.DragEvent;
import javafx.stage.Stage;

import onion.fx.FXTestSupport;
import onion.fx.FXTreeItem;
import onion.fx.FXTreeView;
import onion.fx.system.FXSpecs;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syrabex.glitter.gui.panels.AllObjectsTreePanel.AbstractNonDraggableObjectRef;
import org.syrabex.glitter.gui.panels.AllObjectsTreePanel.ObjectRef;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.MessagePopupHandlerI;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterScene;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.GlitterSynthNode;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKioskAccess;
import org.syrabex.solar.io.IOTools;

/**
 * The project tree follows the project: scenes and sprites appear as they are created, and sprites
 * placed in a scene appear under it and go when taken out; renamed ones are relabelled.
 */
class AppProjectTreeTest {

	@TempDir
	static Path home;
	/**
	 * Shared by every test, so any preference state it holds carries over between them.
	 */
	static ApplicationHub hub;

	@BeforeAll
	static void createHub() throws Exception {
		// The resource is read from the test classpath; without it the stream is null and hub
		// creation fails before any test runs.
		String commandInfoText = IOTools.readText(new InputStreamReader(AppProjectTreeTest.class.getResourceAsStream("/commandsinfo.txt")), true);
		hub = new ApplicationHub(home.toFile(), "glitter.prefs", commandInfoText, MessagePopupHandlerI.NULL_HANDLER);
	}

	/**
	 * Scans only the direct children and compares against the ObjectRef's toString, the text the
	 * tree shows; with repeated labels the first row wins.
	 */
	private static TreeItem<ObjectRef> child(TreeItem<ObjectRef> parent, String label) {
		for (TreeItem<ObjectRef> item : parent.getChildren()) {
			if (item.getValue().toString().equals(label)) {
				return item;
			}
		}
		throw new AssertionError("no '" + label + "' under '" + parent.getValue() + "'");
	}

	/** Listener events may be handed to the FX thread; this waits up to two seconds for the count. */
	private static void awaitFX(int expected, java.util.concurrent.Callable<Integer> count) throws Exception {
		// Starting at -1 lets the loop run even when zero is expected. At most 40 tries of 50 ms
		// gives the two seconds; the loop stops as soon as the count matches, and the assertion
		// reports the last value seen.
		int seen = -1;
		for (int i = 0; i < 40 && seen != expected; i++) {
			TimeUnit.MILLISECONDS.sleep(50);
			// The count is taken on the FX thread so it never reads tree children while an update
			// is changing them.
			seen = FXTestSupport.onFX(count);
		}
		assertEquals(expected, seen);
	}

	@Test
	void scenesSpritesAndSpritesInScenesFollowTheProject() throws Exception {
		// Tree and project are built on the FX thread; the array carries both results out of the
		// one lambda.
		Object[] built = FXTestSupport.onFX(() -> {
			TreeView<ObjectRef> treeView = new TreeView<>();
			FXTreeView<ObjectRef> view = new FXTreeView<>(treeView, FXTestSupport.createStage(new Stage()), new FXSpecs());
			// The root's reference ignores selection and drag events, because only the tree's
			// structure is inspected.
			FXTreeItem<ObjectRef> root = view.createRoot(new AbstractNonDraggableObjectRef() {
				@Override public void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk) { }
				@Override public void handleDragDropFX(DragEvent me) { }
			});
			GlitterProjectBundle project = new GlitterProjectBundle(hub.getPathLexParser(), 480, 360, 30, hub.getPrefs());
			ItemSelectionKioskAccess kiosk = new ItemSelectionKiosk().createAccess(null, null);
			// The constructed object is not kept; the test reads only the rows it adds under the
			// root.
			new AppProjectTree(root, project.getBaseData(), kiosk, "test", hub);
			return new Object[] { treeView, project };
		});
		@SuppressWarnings("unchecked")
		TreeView<ObjectRef> tree = (TreeView<ObjectRef>) built[0];
		GlitterProjectBundle project = (GlitterProjectBundle) built[1];
		// The project row is the root's first child; the category labels differ in case ("Scenes
		// list", "Sprites List") and must match exactly.
		TreeItem<ObjectRef> projectNode = tree.getRoot().getChildren().get(0);
		TreeItem<ObjectRef> scenes = child(projectNode, "Scenes list");

		GlitterScene scene = project.createNewScene();
		// A scene row shows its name followed by its variable name in parentheses, so a name A
		// with variable b reads A(b).
		String sceneLabel = scene.getBaseData().getSceneNameValue() + "(" + scene.getBaseData().getSceneVariableNameValue() + ")";
		awaitFX(1, () -> scenes.getChildren().size());
		TreeItem<ObjectRef> sceneNode = child(scenes, sceneLabel);

		GlitterSprite sprite = project.createNewSprite();
		awaitFX(1, () -> child(projectNode, "Sprites List").getChildren().size());

		// Placing the sprite should add exactly one row under the scene; removing the first placed
		// entry below should bring the count back to zero.
		FXTestSupport.onFX(() -> scene.addNewSpriteInScene(sprite.getBaseData()));
		awaitFX(1, () -> sceneNode.getChildren().size());
		PGSceneSpriteDetailsData placed = scene.getBaseData().getSpritesInScene(false)[0];
		scene.getBaseData().removeSpritesInScene(placed, true);
		awaitFX(0, () -> sceneNode.getChildren().size());

	}

	/** The labels the shown tree's cells display. */
	private static List<String> shownLabels(TreeView<ObjectRef> tree) {
		List<String> labels = new ArrayList<>();
		for (Node n : tree.lookupAll(".tree-cell")) {
			labels.add(((TreeCell<?>) n).getText());
		}
		return labels;
	}

	@Test
	void renamedSpritesAndScenesAreRelabelledInTheShownTree() throws Exception {
		Object[] built = FXTestSupport.onFX(() -> {
			TreeView<ObjectRef> treeView = new TreeView<>();
			FXTreeView<ObjectRef> view = new FXTreeView<>(treeView, FXTestSupport.createStage(new Stage()), new FXSpecs());
			FXTreeItem<ObjectRef> root = view.createRoot(new AbstractNonDraggableObjectRef() {
				@Override public void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk) { }
				@Override public void handleDragDropFX(DragEvent me) { }
			});
			GlitterProjectBundle project = new GlitterProjectBundle(hub.getPathLexParser(), 480, 360, 30, hub.getPrefs());
			new AppProjectTree(root, project.getBaseData(), new ItemSelectionKiosk().createAccess(null, null), "test", hub);
			// The tree is put in a shown window so its cells are created; without this,
			// shownLabels finds nothing.
			Stage shown = new Stage();
			shown.setScene(new Scene(treeView, 300, 600));
			shown.show();
			return new Object[] { treeView, project };
		});
		@SuppressWarnings("unchecked")
		TreeView<ObjectRef> tree = (TreeView<ObjectRef>) built[0];
		GlitterProjectBundle project = (GlitterProjectBundle) built[1];
		TreeItem<ObjectRef> projectNode = tree.getRoot().getChildren().get(0);
		GlitterSprite sprite = project.createNewSprite();
		GlitterScene scene = project.createNewScene();
		awaitFX(1, () -> child(projectNode, "Sprites List").getChildren().size());
		awaitFX(1, () -> child(projectNode, "Scenes list").getChildren().size());
		// Every level is expanded so the sprite and scene rows get cells.
		FXTestSupport.onFX(() -> {
			tree.getRoot().setExpanded(true);
			projectNode.setExpanded(true);
			child(projectNode, "Sprites List").setExpanded(true);
			child(projectNode, "Scenes list").setExpanded(true);
			return null;
		});

		String spriteLabel = sprite.getBaseData().getSpriteBaseNameValue();
		// Waits until the sprite row is drawn, so the later check sees a relabel rather than a
		// first drawing.
		awaitFX(1, () -> shownLabels(tree).contains(spriteLabel) ? 1 : 0);
		FXTestSupport.onFX(() -> {
			sprite.getBaseData().setSpriteBaseNameValueWithSource("Hero", this).commitWithSource(this);
			scene.getBaseData().setSceneNameValueWithSource("Level", this).commitWithSource(this);
			return null;
		});
		// Only the scene name changes, so the variable name is read again to build the expected
		// row text.
		String sceneLabel = "Level(" + scene.getBaseData().getSceneVariableNameValue() + ")";
		// A count of 2 means both new labels are shown at once.
		awaitFX(2, () -> {
			List<String> labels = shownLabels(tree);
			return (labels.contains("Hero") ? 1 : 0) + (labels.contains(sceneLabel) ? 1 : 0);
		});
	}

	/** A synth's Clone (the sound list's) adds a row under Synths labelled as the synth. */
	@Test
	void clonedSynthsGetTheirOwnRow() throws Exception {
		Object[] built = FXTestSupport.onFX(() -> {
			TreeView<ObjectRef> treeView = new TreeView<>();
			FXTreeView<ObjectRef> view = new FXTreeView<>(treeView, FXTestSupport.createStage(new Stage()), new FXSpecs());
			FXTreeItem<ObjectRef> root = view.createRoot(new AbstractNonDraggableObjectRef() {
				@Override public void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk) { }
				@Override public void handleDragDropFX(DragEvent me) { }
			});
			GlitterProjectBundle project = new GlitterProjectBundle(hub.getPathLexParser(), 480, 360, 30, hub.getPrefs());
			new AppProjectTree(root, project.getBaseData(), new ItemSelectionKiosk().createAccess(null, null), "test", hub);
			return new Object[] { treeView, project };
		});
		@SuppressWarnings("unchecked")
		TreeView<ObjectRef> tree = (TreeView<ObjectRef>) built[0];
		GlitterProjectBundle project = (GlitterProjectBundle) built[1];
		// Synths sits under Sounds, which sits under the project row.
		TreeItem<ObjectRef> synths = child(child(tree.getRoot().getChildren().get(0), "Sounds"), "Synths");
		GlitterSynthNode synth = FXTestSupport.onFX(project::createNewSynth);
		awaitFX(1, () -> synths.getChildren().size());
		FXTestSupport.onFX(synth::createCloneFX);
		awaitFX(2, () -> synths.getChildren().size());
		// The clone's row comes second and carries the original synth's sound name.
		assertEquals(synth.getBaseData().getSoundNameValue(), synths.getChildren().get(1).getValue().toString());
	}
}
