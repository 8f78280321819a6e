package org.syrabex.glitter.gui.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.file.Path;

import javafx.stage.Stage;

import onion.fx.FXTestSupport;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.MessagePopupHandlerI;
import org.syrabex.glitter.hub.ProjectInstanceI;
import org.syrabex.solar.io.IOTools;

/**
 * The main window starts from the hub, and its save checks decide whether the follow-up (quit,
 * open, new project) runs.
 */
class GlitterMainWindowTest {

	@TempDir
	static Path home;
	static ApplicationHub hub;
	static GlitterMainWindow window;

	@BeforeAll
	static void startWindow() throws Exception {
		String commandInfoText = IOTools.readText(new InputStreamReader(GlitterMainWindowTest.class.getResourceAsStream("/commandsinfo.txt")), true);
		hub = new ApplicationHub(home.toFile(), "glitter.prefs", commandInfoText, MessagePopupHandlerI.NULL_HANDLER);
		window = FXTestSupport.onFX(() -> {
			GlitterMainWindow result = new GlitterMainWindow(hub, new Stage());
			result.show();
			return result;
		});
	}

	@Test
	void newProjectIsOpenAndSaved() throws Exception {
		int before = hub.getCurrentProjects().length;
		FXTestSupport.onFX(() -> {
			hub.createNewProject(480, 360, 30);
			return null;
		});
		ProjectInstanceI[] projects = hub.getCurrentProjects();
		assertEquals(before + 1, projects.length);
		assertTrue(projects[projects.length - 1].isSaved());
	}

	@Test
	void saveAllChoiceRunsTheFollowUpUnlessCancelled() throws Exception {
		int[] followUps = new int[1];
		FXTestSupport.onFX(() -> {
			hub.createNewProject(480, 360, 30);
			CheckSaveAllChoice choice = new CheckSaveAllChoice(window, hub.getCurrentProjects(), () -> followUps[0]++);
			choice.cancelActionFX();
			assertEquals(0, followUps[0]);
			choice.altOptionActionFX();
			assertEquals(1, followUps[0]);
			// every project is saved, so nothing is written before the follow-up
			choice.primaryOptionActionFX();
			assertEquals(2, followUps[0]);
			return null;
		});
	}

	@Test
	void saveProjectChoiceCancelRunsOnlyItsOwnAction() throws Exception {
		int[] followUps = new int[1];
		int[] cancels = new int[1];
		FXTestSupport.onFX(() -> {
			hub.createNewProject(480, 360, 30);
			ProjectInstanceI[] projects = hub.getCurrentProjects();
			CheckSaveProjectChoice choice = new CheckSaveProjectChoice(window, () -> cancels[0]++, projects[projects.length - 1], () -> followUps[0]++);
			choice.cancelActionFX();
			assertEquals(1, cancels[0]);
			assertEquals(0, followUps[0]);
			choice.altOptionActionFX();
			assertEquals(1, cancels[0]);
			assertEquals(1, followUps[0]);
			return null;
		});
	}
}
