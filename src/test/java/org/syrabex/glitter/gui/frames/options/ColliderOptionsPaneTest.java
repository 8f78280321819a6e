package org.syrabex.glitter.gui.frames.options;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Labeled;
import javafx.stage.Stage;

import onion.fx.FXStage;
import onion.fx.FXTestSupport;

import org.junit.jupiter.api.Test;
import org.syrabex.gamecom.walnut.base.GCHitsData;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;

/**
 * The collider pane lists every hit area of the linked hits, boxes as well as circles.
 */
class ColliderOptionsPaneTest {

	private static void collect(Node node, List<String> labels) {
		if (node instanceof Labeled) {
			labels.add(((Labeled) node).getText());
		}
		if (node instanceof Parent) {
			for (Node child : ((Parent) node).getChildrenUnmodifiable()) {
				collect(child, labels);
			}
		}
	}

	@Test
	void linkedBoxesGetTheirOwnRows() throws Exception {
		List<String> labels = FXTestSupport.onFX(() -> {
			Stage stage = new Stage();
			FXStage fxStage = FXTestSupport.createStage(stage);
			ColliderOptionsPane pane = new ColliderOptionsPane(fxStage.setAsSingleElement());
			GCHitsData hits = new GCHitsData(WalnutEnvironment.createTestEnvironment(), true, new GCHitsData.GCHitsParent() {
				@Override public void nodeDeleted(GCHitsData node, GCHitsData previous, GCHitsData next) { }
				@Override public void nodeAddedAfter(GCHitsData node, GCHitsData newNode) { }
				@Override public void nodeAddedBefore(GCHitsData node, GCHitsData newNode) { }
			});
			GCHitsData.RectsNodeAdder rect = hits.delayedAddRects();
			rect.getNewChild().setAllValues(0, 0, 10, 10, false);
			rect.doAddChild();
			pane.setLinkFX(hits, null);
			stage.show();
			stage.getScene().getRoot().applyCss();
			List<String> out = new ArrayList<>();
			collect(stage.getScene().getRoot(), out);
			return out;
		});
		assertTrue(labels.contains("Width:"), labels.toString());
	}
}
