/*
 * Tests the application hub against its bundled command list and its files. Each test builds a hub
 * in a fresh temp home from /commandsinfo.txt. It then checks that every published command is well
 * formed and that every command text compiles in the place the palette would put it. Other tests
 * check that preferences written on a first start are read on the next, that recent-file listeners
 * get the added path, and that a C64 export runs its external command on the written file.
 */
package org.syrabex.glitter.hub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.scene.paint.Color;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.blueprint.BPC64Project;
import org.syrabex.glitter.c64project.C64GlitterProjectBundle;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.global.VariableBasicType;
import org.syrabex.glitter.gui.commandblock.BlockType;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.util.GUICommandUtils;
import org.syrabex.glitter.walnut.codeinfo.base.CIBlockData;
import org.syrabex.glitter.walnut.codeinfo.base.CICommandData;
import org.syrabex.glitter.walnut.codeinfo.base.CISpecificData;
import org.syrabex.glitter.walnut.codeinfo.base.CodeTransferBlockDBDatabase;
import org.syrabex.glitter.walnut.codeinfo.base.CommandInfoReaderDatabase;
import org.syrabex.glitter.walnut.project.base.PGExportData;
import org.syrabex.glitter.walnut.prefs.base.RecentData;
import org.syrabex.glitter.walnut.prefs.base.RecentInPrefsListener;
import org.syrabex.shell2.output.library.SimpleBinaryWriter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.walnutx.runtime.util.NullTracker;

class ApplicationHubTest {

	/**
	 * A fresh folder per test, so the first createHub in a test always starts without a prefs
	 * file.
	 */
	@TempDir
	Path home;

	/**
	 * Every call builds a new hub over the same home folder, so a later call sees the files an
	 * earlier one wrote.
	 */
	private ApplicationHub createHub() throws Exception {
		String commandInfoText = IOTools.readText(new InputStreamReader(ApplicationHubTest.class.getResourceAsStream("/commandsinfo.txt")), true);
		return new ApplicationHub(home.toFile(), "glitter.prefs", commandInfoText, MessagePopupHandlerI.NULL_HANDLER);
	}

	private static CommandInfoReaderDatabase publishedCommandList(ApplicationHub hub) throws Exception {
		CompletableFuture<CommandInfoReaderDatabase> published = new CompletableFuture<>();
		// The callback completes the future with the published database; get waits at most 20
		// seconds and throws on timeout.
		hub.getCommandInfo().queryValue(published::complete);
		return published.get(20, TimeUnit.SECONDS);
	}

	/**
	 * The hub parses /commandsinfo.txt into the database the script editor's command list is built
	 * from: every block colour, command type and command form must be usable there.
	 */
	@Test
	void hubPublishesTheCommandListTheScriptEditorShows() throws Exception {
		CommandInfoReaderDatabase database = publishedCommandList(createHub());
		CIBlockData[] blocks = database.getList().getBlocks(true);
		assertTrue(blocks.length > 0);
		int commands = 0;
		for (CIBlockData block : blocks) {
			// Color.web throws for a string it cannot parse, so this call alone checks each block
			// colour.
			Color.web(block.getColourValue());
			for (CICommandData command : block.getCommands(true)) {
				commands++;
				String type = command.getTypeValue().toLowerCase();
				// The type is lower-cased before both the lookup and the isReferences check, so
				// case in the command file does not matter.
				assertTrue(BlockType.getType(type).isReferences(type), command.getTitleValue());
				assertFalse(command.getQuickValue().isEmpty(), command.getTitleValue());
				for (CISpecificData form : command.getOptions(true)) {
					StringBuilder errors = new StringBuilder();
					GUICommandUtils.interpretCommand(form.getValueValue(), new GUICommandUtils.BlockCommandTarget() {
						@Override public void setAsSimpleCommand(String text) { }
						@Override public void addDirectText(String segment) { }
						@Override public void addDirectTextFromError(String segment) { errors.append(segment); }
						@Override public void addParameter(int parameterIndex, String varName, String typeName, VariableBasicType type) {
							// an unknown type name would silently become a string
							assertEquals(typeName.toLowerCase(), type.getCommandInfoID(), form.getValueValue());
						}
						@Override public void endComplex() { }
						@Override public void startComplex() { }
					});
					// Only error segments are collected; any text reported through
					// addDirectTextFromError fails this form.
					assertEquals("", errors.toString(), form.getValueValue());
				}
			}
		}
		// More than 100 commands must have been checked, so a truncated command list fails here.
		assertTrue(commands > 100);
	}

	/** A first start leaves a prefs file the reader takes: no error dump, now or on the next start. */
	@Test
	void firstStartWritesPrefsTheNextStartReads() throws Exception {
		createHub();
		assertTrue(home.resolve("glitter.prefs").toFile().exists());
		createHub();
		// The second hub reads the file the first one wrote; no error dump file means the read
		// succeeded.
		assertFalse(home.resolve("prefserrordump.txt").toFile().exists());
	}

	/** The window's Recent menu is rebuilt from the listener, so the new entry must carry its name. */
	@Test
	void recentListenersSeeTheAddedFileName() throws Exception {
		ApplicationHub hub = createHub();
		List<String> seen = new ArrayList<>();
		hub.getPrefs().addRecentListener(new RecentInPrefsListener() {
			@Override public void recentAdded(RecentData added) { seen.add(added.getFileNameValue()); }
			@Override public void recentRemoved(RecentData removed) { }
			@Override public void recentAddedAfter(RecentData previous, RecentData added) { }
			@Override public void recentAddedBefore(RecentData next, RecentData added) { }
			@Override public void allRecentRemoved() { }
		});
		File game = home.resolve("game.gtr").toFile();
		hub.addFileToRecentInPrefs(game);
		// The listener must see the absolute path of the file, once, from a single add.
		assertEquals(List.of(game.getAbsolutePath()), seen);
	}

	/**
	 * What the palette hands the script editor must compile: each command's quick text, its
	 * examples and its forms with the defaults a dragged block gets, in their place (an event block
	 * at top level, a statement or an expression inside a sprite's flag block, message go declared).
	 */
	@Test
	void everyCommandTextCompilesInItsPlace() throws Exception {
		ApplicationHub hub = createHub();
		List<String> failing = new ArrayList<>();
		for (CIBlockData block : publishedCommandList(hub).getList().getBlocks(true)) {
			for (CICommandData command : block.getCommands(true)) {
				// Texts checked for each command: its quick text, then each example, then each
				// form turned into a dragged block.
				List<String> texts = new ArrayList<>(List.of(command.getQuickValue()));
				for (CISpecificData example : command.getExamples(true)) {
					texts.add(example.getValueValue());
				}
				for (CISpecificData form : command.getOptions(true)) {
					CodeTransferBlockDBDatabase dragged = new CodeTransferBlockDBDatabase(SimpleBinaryWriter.INSTANCE, NullTracker.INSTANCE);
					// The form text and block colour are committed before the default parameters
					// are filled in, and only then is the block turned back into command text.
					dragged.getBlock().setAllValues(form.getValueValue(), block.getColourValue()).commit();
					GUICommandUtils.createDefaultParameters(form.getValueValue(), dragged.getBlock());
					texts.add(GUICommandUtils.blockToCommandText(dragged.getBlock()));
				}
				String type = command.getTypeValue().toLowerCase();
				for (String text : texts) {
					// Texts starting with "message " are used as they are. Otherwise message go is
					// declared first. An Events block command of type b goes at top level;
					// anything else goes inside flag, with type e wrapped in print(...). For
					// example an expression x becomes "message go;\nflag {\nprint(x);\n}".
					String script = text.startsWith("message ") ? text
							: "message go;\n" + (block.getBlockNameValue().equals("Events") && type.equals("b") ? text
							: "flag {\n" + (type.equals("e") ? "print(" + text + ");" : text) + "\n}");
					// A fresh project per text keeps one text's sprite and errors apart from the
					// next.
					GlitterProjectBundle project = new GlitterProjectBundle(new SVGPathLexParser(), 480, 360, 30, hub.getPrefs());
					project.ensureCostumesNotEmpty();
					project.createNewSprite().setScript(script + "\n");
					BasicErrorTracker errors = new BasicErrorTracker();
					// Failures are collected with their error output and compared with an empty
					// list once at the end, so one run reports every failing text.
					if (project.doCompilationQuiet(errors, AlgorithmCallback.NULL_CALLBACK) == null) {
						failing.add(command.getTitleValue() + ": " + text + "\n" + errors.outputAllToString());
					}
				}
			}
		}
		assertEquals(List.of(), failing);
	}

	/** A C64 export's external run is handed the written file whole, also from a folder whose name has a space. */
	@Test
	void c64ExportRunsTheExternalCommandOnTheWrittenFile() throws Exception {
		ApplicationHub hub = createHub();
		C64GlitterProjectBundle project = new C64GlitterProjectBundle(hub.getPrefs(), hub);
		project.setupForNew();
		project.getPrimaryStage().importData("flag {\n  poke(53280, 2);\n}\n");
		BPC64Project blueprint = project.doCompilationQuiet(new BasicErrorTracker(), AlgorithmCallback.NULL_CALLBACK)
				.buildBluePrintProject(SimpleLogger.l_, SimpleLogger.l_, hub.getPrefs(), AlgorithmCallback.NULL_CALLBACK);
		// The folder name holds a space, so the external command only finds the file if it
		// receives the path as one argument.
		File game = home.resolve("My Games").resolve("game.prg").toFile();
		game.getParentFile().mkdirs();
		PGExportData export = project.getBaseData().addExports().setAllValues("game", "c64binary");
		export.addStringData().setAllValues("filename", game.getPath()).commit();
		// gzip -k keeps game.prg and writes game.prg.gz beside it, so the .gz file shows the
		// command ran on the written file.
		export.addStringData().setAllValues("excom", "gzip -k").commit();
		export.addBooleanData().setAllValues("runex", true).commit();
		export.commit();
		GlitterUtils.startC64Export(blueprint, export, SimpleLogger.l_, hub, AlgorithmCallback.NULL_CALLBACK);
		File zipped = new File(game.getPath() + ".gz");
		// Polls every 100 ms for at most 100 rounds, about 10 seconds, because the run finishes on
		// its own.
		for (int i = 0; i < 100 && !zipped.exists(); i++) {
			Thread.sleep(100);
		}
		assertTrue(zipped.exists());
	}
}
