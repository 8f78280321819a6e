/*
 * Builds a stage holding a decoration picker and fires every menu item labelled Inner Shadow in
 * each menu button found in the scene. It then expects the first circle, in depth-first order, to
 * carry an InnerShadow effect. All of it runs inside one onFX call, so the stage and controls are
 * built and read on the FX thread.
 */
package onion.fx;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.effect.InnerShadow;
import javafx.scene.shape.Circle;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/**
 * The paint and effect picker used by Glitter's frames colour strip.
 */
class FXDecorationPickerTest {

	@Test
	void theInnerShadowMenuItemGivesTheResultAnInnerShadow() throws Exception {
		FXTestSupport.onFX(() -> {
			Stage stage = new Stage();
			FXTestSupport.createStage(stage).setAsLineBoxX().newFillBothElement(1.0)
				.setAsDecorationPickerPane(new IconMarker(), new IconMarker(), new IconMarker());
			List<MenuButton> menus = new ArrayList<>();
			FXTestSupport.collect(stage.getScene().getRoot(), MenuButton.class, menus);
			for (MenuButton menu : menus) {
				for (MenuItem item : menu.getItems()) {
					if ("Inner Shadow".equals(item.getText())) {
						item.fire();
					}
				}
			}
			List<Circle> circles = new ArrayList<>();
			FXTestSupport.collect(stage.getScene().getRoot(), Circle.class, circles);
			assertTrue(circles.get(0).getEffect() instanceof InnerShadow);
			return null;
		});
	}
}
