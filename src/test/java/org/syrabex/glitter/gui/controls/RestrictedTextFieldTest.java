/*
 * Opens a RestrictedTextField on its own stage with a target that rejects values starting with a
 * digit, and fires the first button to bring up the change dialog. It then fires an ActionEvent,
 * as Enter does, in the dialog's text field twice, and checks that only the valid text reaches
 * updateCurrentValue.
 */
package org.syrabex.glitter.gui.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import onion.fx.FXTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The change dialog hands the target only a value the target accepts.
 */
class RestrictedTextFieldTest {

	/**
	 * Returns the first node of the given type that FXTestSupport.collect gathers under the scene
	 * root, and fails the test with the type's simple name when there is none.
	 */
	private static <T> T find(Stage stage, Class<T> type) {
		List<T> found = new ArrayList<>();
		FXTestSupport.collect(stage.getScene().getRoot(), type, found);
		if (found.isEmpty()) {
			throw new AssertionError("no " + type.getSimpleName());
		}
		return found.get(0);
	}

	/** Enter in the dialog's field keeps a name starting with a digit from the target, as the disabled Use does. */
	@Test
	void enterPassesOnlyAValidValue() throws Exception {
		List<String> updates = FXTestSupport.onFX(() -> {
			List<String> out = new ArrayList<>();
			Stage stage = new Stage();
			new RestrictedTextField("Variable name", "Frame variable name", "The first character must not be a number",
					FXTestSupport.createStage(stage).setAsSingleElement(), new RestrictedTextField.RestrictedTarget() {
				public String getCurrentValue() {
					return "x";
				}

				public boolean isValueValid(String query) {
					// Rejects any value whose first character is a digit, so "1abc" fails and
					// "abc1" passes.
					return !Character.isDigit(query.charAt(0));
				}

				public void updateCurrentValue(String value) {
					out.add(value);
				}
			});
			stage.show();
			find(stage, ButtonBase.class).fire();
			TextField field = find(stage, TextField.class);
			field.setText("1abc");
			field.fireEvent(new ActionEvent());
			// The rejected "1abc" must not have reached the target at all.
			assertEquals(List.of(), out);
			field.setText("abc1");
			field.fireEvent(new ActionEvent());
			return out;
		});
		assertEquals(List.of("abc1"), updates);
	}
}
