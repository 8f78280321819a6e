/*
 * Builds a one-sprite project, compiles it, builds the internal runner from its blueprint and
 * steps it, then checks what the scripts did. The checks read the sprite's position, heading and
 * costume index, the lines gathered by the logger and the speech handler, and node opacities on
 * the FX scene. start compiles on the test thread and builds the stage and runner on the FX
 * thread; frames then calls primaryTimestep once per frame from the test thread. Two tests drive
 * GlobalIRThreadManager directly with CountingThread stubs, and the last test checks GCanvas
 * drawing on its own.
 */
package org.syrabex.glitter.internalrunner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.stage.Stage;

import onion.fx.FXElement;
import onion.fx.FXTestSupport;

import org.junit.jupiter.api.Test;
import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.gamecom.gui.tool.StandardCoordinateSpaceMapper;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.canvas.GCanvas;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.general.DebugInfoTracker;
import org.syrabex.glitter.general.RuntimeErrorTracker;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.glitter.internalrunner.blueprint.IRBPBuilder;
import org.syrabex.glitter.internalrunner.process.GlobalIRThreadManager;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.thread.IRThread;
import org.syrabex.glitter.internalrunner.process.thread.IRThreadTimeStepResult;
import org.syrabex.glitter.project.GlitterBitmap;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.walnut.prefs.base.PreferencesAccessDatabase;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.general.SimpleActionForString;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.UpdateTracker;

/**
 * Compile and run: a project's scripts are compiled, turned into a blueprint and run frame by frame
 * in the internal runner, as the runner thread steps it.
 */
class StageRunnerImplTest {

	/**
	 * Each log line is kept here, and error lines get an "[ERROR]" prefix. Tests compare the whole
	 * list, so an unexpected error line also fails them. The list is synchronized because the test
	 * thread reads it while lines can come from other threads, such as an ask answered through the
	 * FX thread.
	 */
	private final List<String> printed_ = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Set by start on the FX thread and read afterwards by sprite and showOnFX, so neither may be
	 * called before start.
	 */
	private RunnerStage stage_;
	private Stage window_;
	/**
	 * Filled by speech_ with "say:" or "think:" followed by the text.
	 */
	private final List<String> spoken_ = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Read by start when it builds the prefs, so a test must set it before calling start.
	 */
	private boolean latestEngine_ = false;
	/**
	 * Used by speech_ for one ask only: it is cleared once given, so a later ask gets no answer.
	 */
	private String answer_ = null;

	/**
	 * One logger serves as both loggers of the blueprint build, as the stage logger and as the
	 * source of the runtime error tracker. logException keeps the message but drops the exception.
	 */
	private final SimpleLogger log_ = new SimpleLogger() {
		@Override
		public void log(String toLog) {
			printed_.add(toLog);
		}

		@Override
		public void logError(String toLog) {
			printed_.add("[ERROR]" + toLog);
		}

		@Override
		public void logException(String toLog, Exception e) {
			printed_.add("[ERROR]" + toLog);
		}
	};

	/**
	 * The UpdateTracker does nothing on change or disengage, so a pref set on the result just
	 * changes the value.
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

	/**
	 * Every call makes a new project, stage, window and runner, so a test that calls it in a loop
	 * starts each pass from scratch. The costume tests expect 3 to be the last costume index,
	 * which is these two bitmaps plus one costume already there.
	 */
	private StageRunnerImpl start(String spriteScript) throws Exception {
		PrefsData prefs = prefs();
		prefs.setUseLatestIREngineValue(latestEngine_);
		GlitterProjectBundle project = new GlitterProjectBundle(new SVGPathLexParser(), 480, 360, 30, prefs);
		project.ensureCostumesNotEmpty();
		GlitterSprite sprite = project.createNewSprite();
		sprite.importCostumesSimple(new GlitterImage[] { new GlitterBitmap("b", 8, 8, 1), new GlitterBitmap("c", 8, 8, 1) });
		sprite.setScript(spriteScript);
		BasicErrorTracker errors = new BasicErrorTracker();
		// Compilation gives null on failure, and assertNotNull then shows the gathered errors as
		// its message.
		GAppBuild build = project.doCompilationQuiet(errors, AlgorithmCallback.NULL_CALLBACK);
		assertNotNull(build, errors.outputAllToString());
		BPProject blueprint = build.buildBluePrintProject(log_, log_, prefs, AlgorithmCallback.NULL_CALLBACK);
		// The stage and runner are built inside onFX, which returns the runner to the test thread.
		return FXTestSupport.onFX(() -> {
			window_ = new Stage();
			FXElement target = FXTestSupport.createStage(window_).setAsLineBoxX().newFillBothElement(1.0);
			// The stage is sized from the blueprint and gets speech_ as its external handler, so
			// say, think and ask end up in this test.
			stage_ = new RunnerStage(target, blueprint.getNumberOfBaseSprites(), blueprint.getWindowWidth(),
					blueprint.getWindowHeight(), log_, RuntimeErrorTracker.createLoggerBased(log_), speech_, NO_DEBUG);
			IRBPBuilder builder = new IRBPBuilder(stage_, blueprint, blueprint.getMaxThreadEstimate(),
					prefs.getUseLatestIREngineValue(),
					new IRNetworkControl(new ThreadPool(), blueprint.getNumberOfNetVariables(), blueprint.getNumberOfMessages(), log_),
					new IRAudioManager(blueprint.getAllSounds()));
			// NO_PAUSES ignores the pauses and breakpoints the code registers.
			return builder.buildFromFX(blueprint, log_, NO_PAUSES);
		});
	}

	/**
	 * One primaryTimestep is one frame. Exceptions from it propagate to the caller, which the
	 * breakpoint test relies on.
	 */
	private static void frames(StageRunnerImpl runner, int count) throws Exception {
		for (int i = 0; i < count; i++) {
			runner.primaryTimestep(AlgorithmCallback.NULL_CALLBACK);
		}
	}

	/**
	 * "Sprite 0" is the name the first created sprite gets; the project test checks that name
	 * after a save.
	 */
	private RunnerSprite sprite() {
		return stage_.getBaseSpriteByNameQuiet("Sprite 0");
	}

	/** Lets the runner show its sprites, and gives the opacities below 1 on the stage's nodes. */
	private List<Double> showOnFX() throws Exception {
		return FXTestSupport.onFX(() -> {
			// Housekeeping moves the runner's state onto the FX nodes, so opacities and say or
			// think reach the FX side only after this call.
			stage_.doUpdateHousekeepingFX();
			// lookupAll("*") gives the root and every node below it. Keeping only opacities below
			// 1 means an untouched scene gives an empty list.
			return window_.getScene().getRoot().lookupAll("*").stream().map(n -> n.getOpacity()).filter(o -> o < 1).toList();
		});
	}

	@Test
	void flagScriptsMoveTurnAndPrint() throws Exception {
		StageRunnerImpl runner = start("flag {\n  goXY(0, 0);\n  forward(30);\n  turnRight(90);\n  print(\"done\");\n}\n");
		runner.receiveGreenFlag();
		frames(runner, 10);
		// From the origin, forward(30) gives x 30 and y 0, so the starting heading points along x.
		assertEquals(30.0, sprite().getThisSpriteX(), 1e-9);
		assertEquals(0.0, sprite().getThisSpriteY(), 1e-9);
		// The absolute value lets a heading of either 180 or -180 pass after the right turn of 90.
		assertEquals(180.0, Math.abs(sprite().getThisSpriteHeading()), 1e-9);
		// A printed line is the sprite name, a colon, then the text.
		assertEquals(List.of("Sprite 0:done"), printed_);
	}

	@Test
	void broadcastsReachTheirHandlersAndClonesRunTheirScripts() throws Exception {
		StageRunnerImpl runner = start("message go;\nflag {\n  broadcast go;\n}\non go {\n  Glitter.clone();\n}\n"
				+ "cloned {\n  print(\"clone\");\n}\n");
		runner.receiveGreenFlag();
		frames(runner, 10);
		// Only one "clone" line appears, so the cloned block runs for the clone and not for the
		// base sprite.
		assertEquals(List.of("Sprite 0:clone"), printed_);
	}

	@Test
	void stopHaltsScriptsAndTheFlagStartsThemAgain() throws Exception {
		StageRunnerImpl runner = start("flag {\n  goXY(0, 0);\n  forever { forward(1); }\n}\n");
		runner.receiveGreenFlag();
		frames(runner, 5);
		double moved = sprite().getThisSpriteX();
		assertTrue(moved > 0, "x " + moved);
		// The position is read after one more frame, and the five frames after that must leave it
		// unchanged.
		runner.receiveStopAll();
		frames(runner, 1);
		double stopped = sprite().getThisSpriteX();
		frames(runner, 5);
		assertEquals(stopped, sprite().getThisSpriteX(), 1e-9);
		runner.receiveGreenFlag();
		frames(runner, 2);
		// The restarted script first goes back to 0, so after two frames of forward(1) x must be
		// above 0 and at most 2.
		assertTrue(sprite().getThisSpriteX() > 0 && sprite().getThisSpriteX() <= 2, "x " + sprite().getThisSpriteX());
	}

	@Test
	void loopPassesTakeTurnsWithinAFrame() throws Exception {
		StageRunnerImpl runner = start("flag {\n  repeat (3) { print(\"a\"); }\n}\nflag {\n  repeat (3) { print(\"b\"); }\n}\n");
		runner.receiveGreenFlag();
		frames(runner, 1);
		// All six lines come in one frame, alternating a and b, so each pass of a print loop ends
		// a script's turn and the two flag scripts take turns in the order they are written.
		assertEquals(List.of("Sprite 0:a", "Sprite 0:b", "Sprite 0:a", "Sprite 0:b", "Sprite 0:a", "Sprite 0:b"), printed_);
	}

	@Test
	void aLoopThatMovesASpriteMakesOnePassAFrame() throws Exception {
		StageRunnerImpl runner = start("flag {\n  goXY(0, 0);\n  repeat (3) { forward(10); }\n}\n");
		runner.receiveGreenFlag();
		// Each frame runs one pass of forward(10): x goes 10, 20, 30, and after the third pass the
		// loop is done, so the fourth frame leaves x at 30.
		for (double x : new double[] { 10, 20, 30, 30 }) {
			frames(runner, 1);
			assertEquals(x, sprite().getThisSpriteX(), 1e-9);
		}
	}

	@Test
	void steppingBackFromTheFirstCostumeWrapsToTheLast() throws Exception {
		StageRunnerImpl runner = start("flag {\n  costumeIndex -= 1;\n  print(costumeIndex);\n}\n");
		runner.receiveGreenFlag();
		frames(runner, 1);
		// The index counts from 1, as adding 1 gives 2 in the next test. Taking 1 from 1 wraps to
		// the last costume, 3.
		assertEquals(List.of("Sprite 0:3"), printed_);
	}

	@Test
	void addingToTheCostumeIndexStepsForward() throws Exception {
		StageRunnerImpl runner = start("flag {\n  costumeIndex += 1;\n  print(costumeIndex);\n}\n");
		runner.receiveGreenFlag();
		frames(runner, 1);
		assertEquals(List.of("Sprite 0:2"), printed_);
	}

	@Test
	void subtractingFromAnEffectLowersIt() throws Exception {
		StageRunnerImpl runner = start("flag {\n  effect.ghost = 50;\n  effect.ghost -= 20;\n}\n");
		runner.receiveGreenFlag();
		frames(runner, 1);
		List<Double> opacities = showOnFX();
		assertEquals(1, opacities.size(), opacities.toString());
		// Ghost 50 minus 20 is 30, and one node, the sprite, shows opacity 1 - 30/100 = 0.7.
		assertEquals(0.7, opacities.get(0), 1e-9);
	}

	@Test
	void thinkWithoutADurationThinks() throws Exception {
		StageRunnerImpl runner = start("flag {\n  think(\"hmm\");\n}\n");
		runner.receiveGreenFlag();
		frames(runner, 1);
		// The think request reaches speech_ during housekeeping on the FX side, which this call
		// runs before the list is read.
		showOnFX();
		assertEquals(List.of("think:hmm"), spoken_);
	}

	@Test
	void anArrayFromOneIsWrittenWhereItIsRead() throws Exception {
		StageRunnerImpl runner = start("flag {\n  int[1..] a = {1, 2, 3};\n  a[1] = 7;\n  print(a[1]);\n  print(a[2]);\n}\n");
		runner.receiveGreenFlag();
		frames(runner, 1);
		// With indexes from 1, a[1] = 7 replaces the first element (1) and a[2] is still 2.
		assertEquals(List.of("Sprite 0:7", "Sprite 0:2"), printed_);
	}

	@Test
	void theLatestEngineGoesOnAfterAnAnsweredAskAndWaitsAtTheNext() throws Exception {
		latestEngine_ = true;
		answer_ = "yes";
		StageRunnerImpl runner = start("flag {\n  ask(\"a\");\n  print(\"after\");\n  ask(\"b\");\n  print(\"after2\");\n}\n");
		runner.receiveGreenFlag();
		// The answer comes back through the FX thread, so frames go on until it is in and then 20 more.
		for (int i = 0, more = 20; i < 400 && more > 0; i++, more -= printed_.isEmpty() ? 0 : 1) {
			frames(runner, 1);
			Thread.sleep(25);
		}
		// Only "after" is printed: the first ask is answered with "yes", and the second gets no
		// answer, so the script stays waiting there.
		assertEquals(List.of("Sprite 0:after"), printed_);
	}

	@Test
	void aDeleteOnTheBaseSpriteLeavesItsTimerScriptRunningOnBothEngines() throws Exception {
		for (boolean latest : new boolean[] { false, true }) {
			latestEngine_ = latest;
			// printed_ outlives start, so each engine's pass clears it first.
			printed_.clear();
			StageRunnerImpl runner = start("timer > 1 {\n  print(\"t1\");\n  repeat (5) { forward(1); }\n  print(\"t2\");\n}\n"
					+ "flag {\n  goXY(0, 0);\n  waitUntil(spriteX > 1);\n  delete;\n  print(\"after\");\n}\n");
			runner.receiveGreenFlag();
			// The timer runs on the clock, so frames go on until the timer script is done or 3 s are up.
			for (int i = 0; i < 300 && !printed_.contains("Sprite 0:t2"); i++) {
				frames(runner, 1);
				Thread.sleep(10);
			}
			// The flag script waits until the timer script's forward(1) steps move x past 1,
			// deletes the sprite, then still prints "after". The timer script goes on to finish
			// its five steps and print t2, so both scripts outlive the delete.
			assertEquals(List.of("Sprite 0:t1", "Sprite 0:after", "Sprite 0:t2"), printed_, "latest engine " + latest);
		}
	}

	@Test
	void aWeakThreadOnARecycledStrongHandlerWaitsOutAFrameEndingQuantum() throws Exception {
		// The runner is only needed as the control passed to quantumUpdate; its own script is
		// empty.
		StageRunnerImpl control = start("flag {\n}\n");
		GlobalIRThreadManager threads = new GlobalIRThreadManager(1, false);
		threads.addThread(new CountingThread(IRThreadTimeStepResult.ENDED), null, true);
		// This update runs the ENDED thread once, which frees its handler for the next addThread.
		threads.quantumUpdate(control, true);
		CountingThread weak = new CountingThread(IRThreadTimeStepResult.NORMAL_RUNNING);
		threads.addThread(weak, null, false);
		threads.startFrame();
		threads.quantumUpdate(control, true);
		threads.quantumUpdate(control, false);
		// Over the two updates after startFrame, the weak thread gets exactly one pass.
		assertEquals(1, weak.passes_);
	}

	@Test
	void aStopFromAUserWhoseThreadEndedLeavesTheNextUserOfItsHandlerRunning() throws Exception {
		StageRunnerImpl control = start("flag {\n}\n");
		GlobalIRThreadManager threads = new GlobalIRThreadManager(1, false);
		GlobalIRThreadManager.UserIDObject first = new GlobalIRThreadManager.UserIDObject() { };
		GlobalIRThreadManager.UserIDObject second = new GlobalIRThreadManager.UserIDObject() { };
		GlobalIRThreadManager.GThreadConnection old = threads.addThread(new CountingThread(IRThreadTimeStepResult.ENDED), first, false);
		threads.quantumUpdate(control, true);
		GlobalIRThreadManager.GThreadConnection recycled = threads.addThread(new CountingThread(IRThreadTimeStepResult.NORMAL_RUNNING), second, false);
		// The stop uses the first user, whose thread has already ended. The connection added for
		// the second user must still report running.
		old.stopProcess(first);
		assertTrue(recycled.isStillRunning(second));
	}

	@Test
	void stopAtABreakpointAfterAnotherScriptEndedHaltsAndLaterFramesRun() throws Exception {
		latestEngine_ = true;
		StageRunnerImpl runner = start("flag {\n  print(\"a\");\n}\nflag {\n  halt;\n  print(\"b\");\n}\n");
		runner.receiveGreenFlag();
		// The halt in the second flag script ends the first frame with this exception, after the
		// first script has printed "a".
		assertThrows(ObjectBreakpointReachedException.class, () -> frames(runner, 1));
		runner.receiveStopAll();
		frames(runner, 3);
		// After the stop, three more frames run without throwing and "b" is never printed.
		assertEquals(List.of("Sprite 0:a"), printed_);
	}

	/** Reports the same result on every pass and counts the passes. */
	private static final class CountingThread implements IRThread {
		/**
		 * Returned on every pass, so ENDED ends the thread on its first pass and NORMAL_RUNNING
		 * keeps it alive.
		 */
		private final IRThreadTimeStepResult result_;
		private int passes_ = 0;

		CountingThread(IRThreadTimeStepResult result) {
			result_ = result;
		}

		@Override
		public void bumpThreadValidty() {
		}

		@Override
		public IRThreadTimeStepResult quantumPass(int quantumTicks, ProcessControl processControl) {
			// The count is what the weak-thread test asserts on.
			passes_++;
			return result_;
		}

		@Override
		public void prettyPrint(PrettyPrinter printer) {
		}
	}

	@Test
	void aFadedStampLeavesLaterDrawingOpaque() throws Exception {
		GCanvas canvas = new GCanvas();
		// The last argument, 0.5, is the stamp's alpha; the image is empty, so only the alpha
		// handling is under test.
		canvas.drawImage("stamp", FXImageAccess.EMPTY_IMAGE, 0, 0, 0, 0, 0, 1, null, 0.5);
		GraphicsContext g = FXTestSupport.onFX(() -> {
			GraphicsContext context = new Canvas(20, 20).getGraphicsContext2D();
			canvas.updateToFX(context, new StandardCoordinateSpaceMapper(20, 20, true));
			return context;
		});
		// After the faded stamp is painted, the context's global alpha must be back at 1.0, so
		// later drawing is opaque.
		assertEquals(1.0, g.getGlobalAlpha());
	}

	/** Notes what is said or thought, and answers the next ask with answer_ when it is set. */
	private final RunnerExternalHandler speech_ = new RunnerExternalHandler() {
		@Override
		public void requestSayFX(RunnerSprite sprite, String text) {
			// Each say or think is noted with its kind so a test can tell the two apart.
			spoken_.add("say:" + text);
		}

		@Override
		public void requestThinkFX(RunnerSprite sprite, String text) {
			spoken_.add("think:" + text);
		}

		@Override
		public void requestClearSayThinkFX(RunnerSprite sprite) {
		}

		@Override
		public void requestAskFX(RunnerSprite sprite, String text, SimpleActionForString responseUser) {
			// With no answer set, the ask is never answered and the script stays waiting at it.
			if (answer_ != null) {
				responseUser.doAction(answer_);
				answer_ = null;
			}
		}
	};

	/**
	 * Ignores every debug call, so marks and value updates have no effect here.
	 */
	private static final DebugInfoTracker NO_DEBUG = new DebugInfoTracker() {
		@Override
		public void setupFX(BPTrack[] marks) {
		}

		@Override
		public void markValueUpdate(MarkIndex usedMarkID, GRuntimeValue value) {
		}

		@Override
		public void requestFXHousekeepingFX() {
		}
	};

	/**
	 * Ignores registered pauses and breakpoints; a halt still surfaces as
	 * ObjectBreakpointReachedException from a timestep.
	 */
	private static final StageRunnerThreadCallback NO_PAUSES = new StageRunnerThreadCallback() {
		@Override
		public void codeRegistersPause(CompileObjectMark pauseParseMark) {
		}

		@Override
		public void codeRegistersBreakpoint(CompileObjectMark breakpointParseMark) {
		}
	};
}
