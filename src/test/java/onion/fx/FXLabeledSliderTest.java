/*
 * Builds the labeled slider with its text field and buttons, then checks how its value and change
 * callback react to typing and to setting the value in code.
 */
package onion.fx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Button;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;

import onion.fx.system.FXSpecs;

import org.junit.jupiter.api.Test;

/**
 * The slider with its value field, as the frames editor's zoom (25 to 1500, quadratic) uses it.
 */
class FXLabeledSliderTest {

	@Test
	void aTypedValueIsKeptAndASetValueIsNotEchoedBack() throws Exception {
		FXTestSupport.onFX(() -> {
			TextField field = new TextField("100");
			List<Integer> reported = new ArrayList<>();
			FXLabeledSlider.IntegerAccess zoom = new FXLabeledSlider(new Slider(25, 1500, 100), 25, 1500, field,
					new HBox(), new Button(), new Button(), new FXSpecs()).setAsIntegerQuadtratic().setOnValueChanged(reported::add);
			// Typing into the field reports 200 to the callback.
			field.setText("200");
			zoom.setValue(1500);
			assertEquals(1500, zoom.getValue());
			// setValue(1500) moves the value but is not reported, so the callback saw only the
			// typed 200.
			assertEquals(List.of(200), reported);
			return null;
		});
	}
}
