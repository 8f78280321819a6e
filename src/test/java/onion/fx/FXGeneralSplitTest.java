package onion.fx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.control.Label;
import javafx.scene.control.SplitPane;

import onion.fx.system.FXSpecs;

import org.junit.jupiter.api.Test;

/**
 * Filling the elements of a split pane with several parts.
 */
class FXGeneralSplitTest {

	/** The element for index 1 filled before the one for index 0 keeps its content and place. */
	@Test
	void elementsFilledOutOfOrderKeepTheirPlaces() throws Exception {
		String texts = FXTestSupport.onFX(() -> {
			SplitPane pane = new SplitPane();
			FXGeneralSplit split = new FXGeneralSplit(pane, new double[] { 0.5 }, null, new FXSpecs());
			split.getElement(1).setAsLabel("second");
			split.getElement(0).setAsLabel("first");
			StringBuilder b = new StringBuilder();
			pane.getItems().forEach(n -> b.append(((Label) n).getText()).append(' '));
			return b.toString();
		});
		assertEquals("first second ", texts);
	}
}
