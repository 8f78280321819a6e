/*
 * Builds line boxes on a test stage and inspects the JavaFX nodes they produce. The box is a VBox
 * or HBox inside the layout's node, each element sits in its own wrapper pane, and an element's
 * weight becomes that wrapper's grow priority. Changing direction rebuilds the box, so every check
 * fetches it again through box().
 */
package onion.fx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/**
 * The line box used by the test window FXTest4 and by Glitter's panels.
 */
class FXLineBoxXTest {

	private static Pane box(FXLineBoxX layout) {
		// The layout's node holds the current VBox or HBox as its first child.
		return (Pane) ((Pane) layout.internal_getNode()).getChildren().get(0);
	}

	@Test
	void elementsLineUpAndKeepTheirWeightsWhenTheDirectionChanges() throws Exception {
		FXTestSupport.onFX(() -> {
			FXLineBoxX layout = FXTestSupport.createStage(new Stage()).setAsLineBoxX().setAlwaysVerticalFX(5.0);
			Button grows = new Button("grows");
			Button fixed = new Button("fixed");
			layout.newFillBothElement(1.0).setAsGeneralNode(grows);
			layout.newCenteredElement(0.0).setAsGeneralNode(fixed);
			Pane vertical = box(layout);
			assertTrue(vertical instanceof VBox);
			assertEquals(5.0, ((VBox) vertical).getSpacing());
			assertEquals(2, vertical.getChildren().size());
			// The button is wrapped, so it is the first child of the first wrapper.
			assertSame(grows, ((Pane) vertical.getChildren().get(0)).getChildren().get(0));
			assertEquals(Double.MAX_VALUE, grows.getMaxWidth());
			// Weight 1.0 becomes Priority.ALWAYS and weight 0.0 becomes Priority.NEVER.
			assertEquals(Priority.ALWAYS, VBox.getVgrow(vertical.getChildren().get(0)));
			assertEquals(Priority.NEVER, VBox.getVgrow(vertical.getChildren().get(1)));

			layout.setAlwaysHorizontalFX(10.0);
			Pane horizontal = box(layout);
			assertTrue(horizontal instanceof HBox);
			assertEquals(10.0, ((HBox) horizontal).getSpacing());
			// The new HBox carries both elements over with the new spacing and the same
			// priorities.
			assertEquals(2, horizontal.getChildren().size());
			assertEquals(Priority.ALWAYS, HBox.getHgrow(horizontal.getChildren().get(0)));
			assertEquals(Priority.NEVER, HBox.getHgrow(horizontal.getChildren().get(1)));
			return null;
		});
	}

	@Test
	void aLinkedElementHasItsLabelInFront() throws Exception {
		FXTestSupport.onFX(() -> {
			FXLineBoxX layout = FXTestSupport.createStage(new Stage()).setAsLineBoxX();
			Button b = new Button("Test 1");
			layout.newCenteredLinkedElement("Name", 0).setAsGeneralNode(b);
			Pane row = (Pane) box(layout).getChildren().get(0);
			Node label = row.getChildren().get(0);
			// A linked element's row puts the label first and the node second.
			assertEquals("Name", ((Label) label).getText());
			assertSame(b, row.getChildren().get(1));
			layout.removeAllChildrenFX();
			assertEquals(0, box(layout).getChildren().size());
			return null;
		});
	}

	@Test
	void aTendingLineBoxFollowsTheDirectionItIsGiven() throws Exception {
		FXTestSupport.onFX(() -> {
			FXLineBoxX layout = FXTestSupport.createStage(new Stage()).setAsLineBoxX().setTendVerticalFX(5);
			onion.fx.support.FXUtil.notifyInOrientationSpaceFX(true, layout.internal_getNode(), true);
			// After the same orientation notice, a tending box gives an HBox, while one set always
			// vertical stays a VBox.
			assertTrue(box(layout) instanceof HBox);
			layout.setAlwaysVerticalFX();
			onion.fx.support.FXUtil.notifyInOrientationSpaceFX(true, layout.internal_getNode(), true);
			assertTrue(box(layout) instanceof VBox);
			return null;
		});
	}
}
