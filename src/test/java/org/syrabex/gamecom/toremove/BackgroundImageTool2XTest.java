/*
 * Builds a stage holding a free pane with one image element, then resizes a BackgroundImageTool2X
 * bound to that element's view on the FX thread. It then searches the whole scene graph for an
 * ImageView whose image has the new width.
 */
package org.syrabex.gamecom.toremove;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;

import onion.fx.FXTestSupport;
import onion.fx.freepane.FXFreePaneX;
import onion.fx.freepane.ImageRectView;

import org.junit.jupiter.api.Test;

class BackgroundImageTool2XTest {

	/**
	 * Depth-first search that returns true once n or any descendant is an ImageView with a
	 * non-null image of exactly this width; the widths are compared with ==, so they must match
	 * exactly.
	 */
	private static boolean showsImageOfWidth(Node n, double width) {
		if ((n instanceof ImageView) && (((ImageView) n).getImage() != null)
				&& (((ImageView) n).getImage().getWidth() == width)) {
			return true;
		}
		if (n instanceof Parent) {
			for (Node c : ((Parent) n).getChildrenUnmodifiable()) {
				if (showsImageOfWidth(c, width)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The checkered image built for a new size is the one the view shows. */
	@Test
	void alterSizeShowsTheNewImage() throws Exception {
		assertTrue(FXTestSupport.onFX(() -> {
			Stage stage = new Stage();
			FXFreePaneX pane = FXTestSupport.createStage(stage).setAsBorderPane().createCenterElement().setAsFreePaneX();
			ImageRectView view = pane.addLayerFX().addElement().setAsGeneral().setAsImage();
			// The width 40 passed here is the value the search below looks for.
			new BackgroundImageTool2X(view, view.getContainer().setAsTwoPointAccess(), null).alterSizeFX(40, 30);
			return showsImageOfWidth(stage.getScene().getRoot(), 40);
		}));
	}
}
