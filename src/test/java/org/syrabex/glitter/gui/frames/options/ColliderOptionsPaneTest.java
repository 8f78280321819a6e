/*
 * Builds a single hits node holding one rectangle, links it into a ColliderOptionsPane on a shown
 * stage, and collects the text of every Labeled in the scene. The test checks that the rectangle
 * got its own row by finding a "Width:" label among those texts.
 */
package org.syrabex.glitter.gui.frames.options;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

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

	@Test
	void linkedBoxesGetTheirOwnRows() throws Exception {
		List<String> labels = FXTestSupport.onFX(() -> {
			Stage stage = new Stage();
			FXStage fxStage = FXTestSupport.createStage(stage);
			ColliderOptionsPane pane = new ColliderOptionsPane(fxStage.setAsSingleElement());
			// The parent callbacks do nothing, because the test checks only what the pane shows.
			GCHitsData hits = new GCHitsData(WalnutEnvironment.createTestEnvironment(), true, new GCHitsData.GCHitsParent() {
				@Override public void nodeDeleted(GCHitsData node, GCHitsData previous, GCHitsData next) { }
				@Override public void nodeAddedAfter(GCHitsData node, GCHitsData newNode) { }
				@Override public void nodeAddedBefore(GCHitsData node, GCHitsData newNode) { }
			});
			// The rectangle is added in two steps, and both come before the pane is linked: its
			// values are set on the pending child, and then doAddChild attaches it.
			GCHitsData.RectsNodeAdder rect = hits.delayedAddRects();
			rect.getNewChild().setAllValues(0, 0, 10, 10, false);
			rect.doAddChild();
			pane.setLinkFX(hits, null);
			stage.show();
			stage.getScene().getRoot().applyCss();
			List<Labeled> found = new ArrayList<>();
			FXTestSupport.collect(stage.getScene().getRoot(), Labeled.class, found);
			List<String> out = new ArrayList<>();
			for (Labeled labeled : found) {
				out.add(labeled.getText());
			}
			return out;
		});
		assertTrue(labels.contains("Width:"), labels.toString());
	}
}
