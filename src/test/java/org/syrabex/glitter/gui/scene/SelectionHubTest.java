/*
 * Checks that making one sprite the only selection, when two are selected, reaches a selection
 * listener as a single-sprite event. The test builds a project with two sprites and adds both to a
 * SelectionHub. It then registers a listener that records only the sprites passed to
 * singleSpriteSelectedFX and calls setSingleSpriteSelectionFX for the first sprite. The hub is the
 * only state the steps share, and the listener is registered only after both sprites are selected.
 */
package org.syrabex.glitter.gui.scene;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.walnut.prefs.base.PreferencesAccessDatabase;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionListener;
import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.UpdateTracker;

/**
 * The selection hub tells its listeners when the sprite selection changes.
 */
class SelectionHubTest {

	@Test
	void oneSpriteOfSeveralSelectedMadeTheOnlySelectionIsAnnounced() {
		// The 480, 360 and 30 are the stage width, height and frame rate, as the HTML export test
		// shows in its canvas and glitterStart call. The tracker's two methods do nothing, so
		// preference changes are reported nowhere.
		GlitterProjectBundle project = new GlitterProjectBundle(new SVGPathLexParser(), 480, 360, 30,
				new PreferencesAccessDatabase(SimpleASNLikeWriter.INSTANCE, new UpdateTracker() {
					@Override public void notifyOfChange() { }
					@Override public void disengage() { }
				}).getPrefs());
		// Each createNewSprite call adds a new sprite to the project, and the test keeps only its
		// base data, which is what the hub selects.
		PGSpriteData first = project.createNewSprite().getBaseData();
		PGSpriteData second = project.createNewSprite().getBaseData();
		SelectionHub hub = new SelectionHub();
		hub.addSpriteToSelectionFX(first, null, null);
		hub.addSpriteToSelectionFX(second, null, null);
		List<PGSpriteData> singles = new ArrayList<>();
		// The listener is added after both sprites are already in the selection, so singles can
		// only gain entries from the call below. All its other callbacks keep it registered and
		// record nothing.
		hub.getListenerKiosk().addListener(new SceneSelectionListener() {
			@Override public ListenerOption spriteAddedFX(AppProjectData p, PGSpriteData s, SceneSelectionEventSource src) { return ListenerOption.IS_KEEP; }
			@Override public ListenerOption spriteRemovedFX(AppProjectData p, PGSpriteData s, SceneSelectionEventSource src) { return ListenerOption.IS_KEEP; }
			@Override public ListenerOption singleSpriteSelectedFX(AppProjectData p, PGSpriteData s, SceneSelectionEventSource src) {
				singles.add(s);
				return ListenerOption.IS_KEEP;
			}
			@Override public ListenerOption singleSceneSpriteSelectedFX(AppProjectData p, PGSceneSpriteDetailsData s, SceneSelectionEventSource src) { return ListenerOption.IS_KEEP; }
			@Override public ListenerOption allSceneSelectionClearedFX(AppProjectData p, SceneSelectionEventSource src) { return ListenerOption.IS_KEEP; }
			@Override public ListenerOption spritesClearedFX(AppProjectData p, SceneSelectionEventSource src) { return ListenerOption.IS_KEEP; }
			@Override public ListenerOption stageSelectedFX(AppProjectData p, GlitterStage s, SceneSelectionEventSource src) { return ListenerOption.IS_KEEP; }
		}, false);

		hub.setSingleSpriteSelectionFX(first, null);

		// Comparing against a one-element list fails if the event is missing, repeated or carries
		// the second sprite.
		assertEquals(List.of(first), singles);
	}
}
