/*
 * Shows confirmation prompts from FXConfirmationBox in a StackPane and answers them by firing
 * buttons found in the scene graph. Each user callback appends a word to a list, so the tests can
 * check which callbacks ran and in what order. All work runs on the JavaFX thread through
 * FXTestSupport.onFX.
 */
package onion.fx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

import onion.fx.system.FXSpecs;

import org.junit.jupiter.api.Test;

/**
 * A prompt's button runs the user's choice alone; a prompt the user did not answer is cancelled
 * when another takes its place.
 */
class FXConfirmationBoxTest {

	/**
	 * Walks the node tree depth first and fires every ButtonBar button whose text matches exactly;
	 * if no button matches, nothing happens.
	 */
	private static void press(Node node, String text) {
		if (node instanceof ButtonBar) {
			for (Node b : ((ButtonBar) node).getButtons()) {
				if (text.equals(((Button) b).getText())) {
					((Button) b).fire();
				}
			}
		} else if (node instanceof Parent) {
			for (Node child : ((Parent) node).getChildrenUnmodifiable()) {
				press(child, text);
			}
		}
	}

	@Test
	void aChoiceRunsAloneAndAReplacedPromptIsCancelled() throws Exception {
		FXTestSupport.onFX(() -> {
			StackPane root = new StackPane();
			FXConfirmationBox box = new FXConfirmationBox(new FXElementTarget() {
				// Each prompt replaces the root's children, so press only ever finds the buttons
				// of the latest prompt.
				@Override public void setComponentFX(Node component) { root.getChildren().setAll(component); }
				@Override public void removeComponentFX(Node component) { }
			}, FXTestSupport.createStage(new Stage()), new FXSpecs());
			List<String> calls = new ArrayList<>();
			FXConfirmationBox.MultiConfirmationUser user = new FXConfirmationBox.MultiConfirmationUser() {
				@Override public void primaryOptionActionFX() { calls.add("save"); }
				@Override public void altOptionActionFX() { calls.add("discard"); }
				@Override public void cancelActionFX() { calls.add("cancel"); }
			};
			box.showMultiConfirmationFX("Close?", "Save current first", "Discard current", user);
			press(root, "Discard current");
			// Only the alternative action ran; the primary and cancel callbacks stayed silent.
			assertEquals(List.of("discard"), calls);
			box.showMultiConfirmationFX("Close?", "Save current first", "Discard current", user);
			press(root, "Cancel");
			assertEquals(List.of("discard", "cancel"), calls);
			box.showMultiConfirmationFX("Close?", "Save current first", "Discard current", user);
			box.showMultiConfirmationFX("Close?", "Save current first", "Discard current", user);
			// Showing a prompt while the last one is unanswered cancels the old one once, and the
			// newest prompt is left open at the end.
			assertEquals(List.of("discard", "cancel", "cancel"), calls);
			return null;
		});
	}

	@Test
	void newContentCancelsAPendingPrompt() throws Exception {
		FXTestSupport.onFX(() -> {
			StackPane root = new StackPane();
			FXConfirmationBox box = new FXConfirmationBox(new FXElementTarget() {
				@Override public void setComponentFX(Node component) { root.getChildren().setAll(component); }
				@Override public void removeComponentFX(Node component) { }
			}, FXTestSupport.createStage(new Stage()), new FXSpecs());
			FXElement content = box.createElement();
			List<String> calls = new ArrayList<>();
			box.showConfirmationFX(new FXConfirmationBox.ConfirmationUser() {
				@Override public void confirmedAction() { calls.add("okay"); }
				@Override public void cancelActionFX() { calls.add("cancel"); }
			});
			content.setAsLabel("Project");
			// Setting new content on the box's element cancels the waiting confirmation without
			// confirming it.
			assertEquals(List.of("cancel"), calls);
			return null;
		});
	}
}
