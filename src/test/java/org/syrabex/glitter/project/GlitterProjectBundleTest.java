/*
 * Checks project jobs on GlitterProjectBundle without running scripts. These cover saving to bytes
 * and reading them back from a file, cloning and deleting sprites, reporting costume edits,
 * tracking saved state, compiling to a build and a blueprint, placing compile errors, compiling
 * the action list, and removing a listener during a notice. Each test makes its own project
 * through newProject or projectWithSprite. compileErrors requires compilation to fail and returns
 * the error text, which tests search for message fragments and "line N, characterPosition M"
 * places. saveAndReadBack is the single path through the save format: it waits for the build
 * thread, writes the bytes to a temp folder and imports them into a fresh bundle.
 */
package org.syrabex.glitter.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.scene.image.WritableImage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.gjava.taltavex.lexi.main.GJavaLexParser;
import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.trigger.ActionListCompile;
import org.syrabex.glitter.walnut.event.listeners.GlitterProjectEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterProjectListener;
import org.syrabex.glitter.walnut.prefs.base.PreferencesAccessDatabase;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.UpdateTracker;


/**
 * The project jobs: a project is saved and read back, its scripts compile to a build and a
 * blueprint, errors carry their place, and the action list compiles.
 */
class GlitterProjectBundleTest {

	/**
	 * The script declares one message (jump), which the blueprint test counts. Its if condition
	 * puts each comparison in brackets; typesAndScopesAreChecked shows the same condition without
	 * them fails to compile.
	 */
	private static final String SPRITE_SCRIPT = "message jump;\nvar speed = 2;\nflag {\n  goXY(0, 0);\n  forever {\n"
			+ "    if ((spriteX > 100) && (spriteY <= 5)) { say(\"edge\", 2); }\n    spriteX += speed * 2 - 1;\n    yield;\n  }\n}\n"
			+ "clicked {\n  broadcast jump;\n}\non jump {\n  repeat (10) { spriteY += 5; }\n}\n";

	/**
	 * The UpdateTracker ignores changes, so pref values just sit in the returned record.
	 */
	private static PrefsData prefs() {
		return new PreferencesAccessDatabase(SimpleASNLikeWriter.INSTANCE, new UpdateTracker() {
			@Override
			public void notifyOfChange() {
			}

			@Override
			public void disengage() {
			}
		}).getPrefs();
	}

	private static GlitterProjectBundle newProject() {
		// After the save, the stage reads back with one costume, which this call provides.
		GlitterProjectBundle project = new GlitterProjectBundle(new SVGPathLexParser(), 480, 360, 30, prefs());
		project.ensureCostumesNotEmpty();
		return project;
	}

	private static GlitterProjectBundle projectWithSprite(String script) {
		GlitterProjectBundle project = newProject();
		// The first sprite made in a project is named "Sprite 0", as the read-back test asserts.
		project.createNewSprite().setScript(script);
		return project;
	}

	private static String compileErrors(String script) throws Exception {
		BasicErrorTracker errors = new BasicErrorTracker();
		// assertNull fails the test if the script compiles, so callers only get error text from a
		// failed compile.
		assertNull(projectWithSprite(script).doCompilationQuiet(errors, AlgorithmCallback.NULL_CALLBACK));
		return errors.outputAllToString();
	}

	private static GlitterProjectBundle saveAndReadBack(GlitterProjectBundle project, File folder) throws Exception {
		// The future carries the bytes from the save callback's thread to the test thread.
		// buildFailed completes it with an AssertionError, which get then throws, wrapped in an
		// ExecutionException.
		CompletableFuture<byte[]> saved = new CompletableFuture<byte[]>();
		project.buildSaveDataNewThread(new SaveDataTargetI() {
			@Override
			public boolean fileBuilt(byte[] fileData) {
				// Returning true reports the bytes as written, which is what leaves the project
				// marked saved in scriptWrittenBackUnchangedKeepsTheProjectSaved.
				saved.complete(fileData);
				return true;
			}

			@Override
			public void buildFailed(String reason) {
				saved.completeExceptionally(new AssertionError(reason));
			}
		}, new ThreadPool()).waitForTaskCompletion(30000);
		File file = new File(folder, "test.gtr");
		// Both waits are bounded at 30 seconds, so a stuck save fails the test rather than hanging
		// it.
		Files.write(file.toPath(), saved.get(30, TimeUnit.SECONDS));
		// As when the app opens a file: missing costumes are filled in only after the import.
		GlitterProjectBundle read = new GlitterProjectBundle(new SVGPathLexParser(), 480, 360, 30, prefs());
		read.importFromSaveData(file, SimpleLogger.l_, null);
		return read;
	}

	@Test
	void savedProjectReadsBackWithItsSpritesCostumesAndScripts(@TempDir File folder) throws Exception {
		GlitterProjectBundle project = projectWithSprite(SPRITE_SCRIPT);
		project.getPrimaryStage().setScript("var score = 0;\nflag {\n  score = 1;\n}\n");

		GlitterProjectBundle read = saveAndReadBack(project, folder);

		assertEquals(project.getPrimaryStage().getScript(), read.getPrimaryStage().getScript());
		assertEquals(1, read.getPrimaryStage().getCostumes().getAllCostumeData(false).length);
		PGSpriteData[] sprites = read.getCurrentSprites(false);
		assertEquals(1, sprites.length);
		assertEquals("Sprite 0", sprites[0].getSpriteBaseNameValue());
		// The script comes back character for character, and so does the stage script checked
		// above.
		assertEquals(SPRITE_SCRIPT, sprites[0].getGlitterHandlerPeer().getScript());
		assertEquals(1, sprites[0].getGlitterHandlerPeer().getCostumes().getAllCostumeData(false).length);
	}

	@Test
	void savedScenesReadBack(@TempDir File folder) throws Exception {
		GlitterProjectBundle project = newProject();
		String name = project.createNewScene().getBaseData().getSceneNameValue();
		project.createNewScene();

		PGSceneDetailsData[] scenes = saveAndReadBack(project, folder).getCurrentScenesData(false);

		// Two created scenes give exactly two back, so newProject adds none of its own. The first
		// name matching shows scene order is kept.
		assertEquals(2, scenes.length);
		assertEquals(name, scenes[0].getSceneNameValue());
	}

	/** A cloned sprite is shown as "... (clone)" and keeps its source's script type name. */
	@Test
	void aClonedSpriteIsShownWithTheCloneSuffix() {
		GlitterSprite clone = projectWithSprite(SPRITE_SCRIPT).getCurrentSprites(false)[0].getGlitterHandlerPeer().createCloneFX();

		// Only the shown name gains " (clone)"; the variable name stays "Sprite0", without the
		// space.
		assertEquals("Sprite 0 (clone)", clone.getBaseData().getSpriteBaseNameValue());
		assertEquals("Sprite0", clone.getBaseData().getSpriteVariableNameValue());
	}

	/** Once a frame editor has put a new bitmap in a costume, edits to that bitmap are reported as costume changes. */
	@Test
	void editsToABitmapPutInACostumeAreReported() {
		PGCostumeInfoData costume = projectWithSprite(SPRITE_SCRIPT).getCurrentSprites(false)[0].getCostumes().getCostumesFirst();
		// A one-element array, so the anonymous target can store the frame; both bitmap and SVG
		// frames land in it.
		FrameData[] frame = new FrameData[1];
		costume.getRelatedCostumeNodePeer().doGetThisFrameToTarget(new FrameTarget<PGCostumeInfoData>() {
			@Override
			public void addFrameAsBitmap(GlitterBitmap bitmap, FrameData data, PGCostumeInfoData indexData) {
				frame[0] = data;
			}

			@Override
			public void addFrameAsSVG(GlitterSVG svg, FrameData data, PGCostumeInfoData indexData) {
				frame[0] = data;
			}
		}, false);
		GlitterBitmap bitmap = new GlitterBitmap("edited", 20, 20, 1);
		frame[0].setToBitmap(bitmap, null);
		int[] changes = new int[1];
		// The listener is added after setToBitmap, so only the later edit to the bitmap's image is
		// counted.
		costume.addListener(new org.syrabex.glitter.util.AbstractCostumeUpdateListener() {
			@Override
			public void pGCostumeInfoDeleted(PGCostumeInfoData objRef, Object data) {
			}

			@Override
			public void uidChanged(PGCostumeInfoData objRef, shell.base.ShellGUID newVal, Object data) {
			}

			@Override
			public ListenerOption costumeDataChangedEvent(PGCostumeInfoData objRef, org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource event) {
				changes[0]++;
				return ListenerOption.IS_KEEP;
			}
		}, false);

		bitmap.toGCBitmapConnection(false).updateImage(new WritableImage(20, 20), 10, 10, 1);

		// Exactly one change event for one image update through the bitmap's GC connection.
		assertEquals(1, changes[0]);
	}

	@Test
	void aDeletedSpriteLeavesTheProject() {
		GlitterProjectBundle project = projectWithSprite(SPRITE_SCRIPT);
		// What the project tree's move to trash runs on its thread.
		project.getCurrentSprites(false)[0].deleteThisNode(true);
		assertEquals(0, project.getCurrentSprites(false).length);
	}

	@Test
	void scriptWrittenBackUnchangedKeepsTheProjectSaved(@TempDir File folder) throws Exception {
		GlitterProjectBundle project = projectWithSprite(SPRITE_SCRIPT);
		GlitterStage stage = project.getPrimaryStage();
		stage.setScript("flag {\n  yield;\n}\n");
		saveAndReadBack(project, folder);
		// A save whose bytes were reported written marks the project saved.
		assertTrue(project.isSaved());

		// The editors write their text back on each selection, compile and save.
		stage.setScript("flag {\n  yield;\n}\n");
		project.getCurrentSprites(false)[0].getGlitterHandlerPeer().setScript(SPRITE_SCRIPT);
		// The same text goes back to the stage, the sprite and the action set, and the project
		// must stay saved; only the changed stage text below clears it.
		project.setActionSetScript(project.getActionSetScript());
		assertTrue(project.isSaved());

		stage.setScript("flag {\n}\n");
		assertFalse(project.isSaved());
	}

	@Test
	void aSaveWhoseFileIsNotWrittenLeavesTheProjectUnsaved() throws Exception {
		GlitterProjectBundle project = projectWithSprite(SPRITE_SCRIPT);
		assertFalse(project.isSaved());
		boolean[] built = new boolean[1];
		assertTrue(project.buildSaveDataNewThread(new SaveDataTargetI() {
			@Override
			public boolean fileBuilt(byte[] fileData) {
				// As when the disk is full: the bytes are not written.
				built[0] = true;
				// Returning false reports the bytes as not written.
				return false;
			}

			@Override
			public void buildFailed(String reason) {
			}
		}, new ThreadPool()).waitForTaskCompletion(30000));
		assertTrue(built[0]);
		assertFalse(project.isSaved());
	}

	@Test
	void scriptsCompileToABuildThatTurnsIntoABlueprint() throws Exception {
		BasicErrorTracker errors = new BasicErrorTracker();
		GAppBuild build = projectWithSprite(SPRITE_SCRIPT).doCompilationQuiet(errors, AlgorithmCallback.NULL_CALLBACK);
		assertNotNull(build, errors.outputAllToString());
		BPProject blueprint = build.buildBluePrintProject(SimpleLogger.l_, SimpleLogger.l_, prefs(), AlgorithmCallback.NULL_CALLBACK);
		assertEquals(1, blueprint.getNumberOfBaseSprites());
		// The one message is jump from SPRITE_SCRIPT.
		assertEquals(1, blueprint.getNumberOfMessages());
	}

	@Test
	void errorsAreReportedWithTheirPlace() throws Exception {
		String syntax = compileErrors("flag {\n  goXY(0, 0);\n  x = ;\n}\n");
		// Positions count from 1: in "  x = ;" the ';' is character 7, where the missing value is
		// reported.
		assertTrue(syntax.contains("line 3, characterPosition 7"), syntax);

		String unknownFunction = compileErrors("flag {\n  unknownFunc(3);\n}\n");
		// After the two leading spaces, the unknown name starts at character 3.
		assertTrue(unknownFunction.contains("'unknownFunc'") && unknownFunction.contains("line 2, characterPosition 3"), unknownFunction);

		String unknownCharacter = compileErrors("flag {\n  # \n}\n");
		assertTrue(unknownCharacter.contains("Unknown token '#'") && unknownCharacter.contains("line 2, characterPosition 3"), unknownCharacter);
	}

	@Test
	void typesAndScopesAreChecked() throws Exception {
		// && and <= share one level, so without brackets the left side of <= is boolean.
		String types = compileErrors("flag {\n  if (spriteX > 100 && spriteY <= 5) { say(\"edge\", 2); }\n}\n");
		assertTrue(types.contains("expecting boolean") && types.contains("'<='"), types);

		String scope = compileErrors("flag {\n  var a = 1;\n}\nclicked {\n  a = 2;\n}\n");
		assertTrue(scope.contains("'a' can not be found within scope") && scope.contains("line 5"), scope);
	}

	@Test
	void pointSpriteAtASpriteFoundWhileRunningIsReported() throws Exception {
		String errors = compileErrors("flag {\n  pointSprite(findSprite(costume));\n}\n");
		// As for goSprite: only a sprite known when compiling can be pointed at.
		assertTrue(errors.contains("General semantic error") && errors.contains("line 2, characterPosition 15"), errors);
	}

	@Test
	void operatorsCheckTheirOperandTypes() throws Exception {
		BasicErrorTracker errors = new BasicErrorTracker();
		String numbers = "var n = 1.0;\nvar t = \"a\";\nflag {\n  n = n + 2.5 * 2 / 3 % 2 - 1;\n  t = t + n;\n  if (!(n >= 2)) { n += 1; }\n}\n";
		// Mixed int and double arithmetic assigned to a double, a string plus a number, and a
		// negated comparison all compile.
		assertNotNull(projectWithSprite(numbers).doCompilationQuiet(errors, AlgorithmCallback.NULL_CALLBACK), errors.outputAllToString());

		String narrowing = compileErrors("var i = 1;\nflag {\n  i = i + 2.5;\n}\n");
		// i is an int, and i + 2.5 is not narrowed back to int.
		assertTrue(narrowing.contains("expecting int") && narrowing.contains("line 3"), narrowing);

		String minus = compileErrors("var t = \"a\";\nflag {\n  t = t - 1;\n}\n");
		assertTrue(minus.contains("'-'") && minus.contains("line 3"), minus);

		String condition = compileErrors("flag {\n  if (3) { goXY(0, 0); }\n}\n");
		assertTrue(condition.contains("expecting boolean") && condition.contains("line 2"), condition);
	}

	@Test
	void aPromisesThenAndFailBlocksCompile() throws Exception {
		BasicErrorTracker errors = new BasicErrorTracker();
		GAppBuild build = projectWithSprite("flag {\n  on spriteX then { print(\"a\"); } fail { goXY(1, 2); }\n}\n")
				.doCompilationQuiet(errors, AlgorithmCallback.NULL_CALLBACK);
		assertNotNull(build, errors.outputAllToString());
		// The then and fail blocks both compile and also make it into a blueprint.
		assertNotNull(build.buildBluePrintProject(SimpleLogger.l_, SimpleLogger.l_, prefs(), AlgorithmCallback.NULL_CALLBACK));
	}

	@Test
	void aNewObjectGivesNoTypeForAVariable() throws Exception {
		GlitterProjectBundle project = projectWithSprite("flag {\n  var x = new Foo();\n}\n");
		// A second sprite named Foo with no costumes and a constructor is what new Foo() refers
		// to.
		project.createNewSprite("Foo", new GlitterImage[0]).setScript("constructor() {\n}\n");
		BasicErrorTracker errors = new BasicErrorTracker();
		assertNull(project.doCompilationQuiet(errors, AlgorithmCallback.NULL_CALLBACK));
		assertTrue(errors.outputAllToString().contains("Expression cannot provide early type"), errors.outputAllToString());
	}

	@Test
	void actionListCompilesAndReportsItsErrors() {
		GlitterProjectBundle project = newProject();
		project.setActionSetScript("action hop(\"hop by\" double amount = 10, \"steps\") {\n  move(amount);\n}\naction spin() {\n  turnRight(15);\n}\n");
		project.compileActions(SimpleLogger.l_, null, false);
		// The two actions, hop and spin, give two action blocks.
		assertEquals(2, project.getCurrentActionSetBuild().getActionBlocks().length);

		BasicErrorTracker errors = new BasicErrorTracker();
		new ActionListCompile("action hop( {\n}\n", "Project action list", project).requestBuildCompilingQuiet(new GJavaLexParser(), errors);
		// In "action hop( {" the '{' is character 13, where a parameter or ')' is missing.
		assertTrue(errors.outputAllToString().contains("line 1, characterPosition 13"), errors.outputAllToString());
	}

	/** A project listener that takes itself off while told of a change hears no later change. */
	@Test
	void aListenerThatLeavesWhileToldOfAChangeHearsNoMore() {
		GlitterProjectBundle project = newProject();
		int[] heard = new int[1];
		project.addProjectListener(new GlitterProjectListener() {
			@Override
			public ListenerOption projectDataChanged(GlitterProjectEventSource event) {
				heard[0]++;
				// The listener removes itself during its own notice.
				project.removeProjectListener(this);
				return null;
			}

			@Override
			public ListenerOption spritesChanged(GlitterProjectEventSource event) {
				return null;
			}

			@Override
			public ListenerOption stageChanged(GlitterProjectEventSource event) {
				return null;
			}

			@Override
			public ListenerOption primaryActionSetChanged(GlitterProjectEventSource event) {
				return null;
			}

			@Override
			public ListenerOption projectSaveStateChanged(boolean isSaved, GlitterProjectEventSource event) {
				return null;
			}
		}, false);
		project.setActionSetScript("action spin() {\n}\n");
		project.setActionSetScript("action hop() {\n}\n");
		// Each new action set script notifies the listener, and the count of 1 shows it did not
		// hear the second change after removing itself.
		assertEquals(1, heard[0]);
	}
}
