package org.syrabex.glitter.c64runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import emu.memory.MemoryBus;

import java.io.File;
import java.nio.file.Files;

import javafx.stage.Stage;

import onion.fx.FXTestSupport;

import org.junit.jupiter.api.Test;
import org.syrabex.glitter.blueprint.BPC64Project;
import org.syrabex.glitter.c64project.C64GlitterProjectBundle;
import org.syrabex.glitter.general.DebugInfoTracker;
import org.syrabex.glitter.general.RuntimeErrorTracker;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.MessagePopupHandlerI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.zenroren.appbuild.JProjectBuild;
import org.syrabex.zenroren.main.ZenrorenParserX;

/**
 * Compile and run of a C64 project in the runner pane: the C64 compiler's blocks go into the
 * emulated machine's RAM and start with SYS 49152. The hub's compiler is here a small zenroren
 * program of the test's own that writes to the screen, since the runner only loads and starts
 * what the compiler builds.
 */
class C64PaneRunnerBPTest {

	private static final String PROGRAM = ".cpu6502\n.org $c000\nldx #0\nloop:\nlda text,x\nsta $0400,x\n"
		+ "inx\ncpx #3\nbne loop\nlda #5\nsta $d020\ndone:\njmp done\ntext:\n.byte 3, 54, 52\n";

	private static JProjectBuild compiler() {
		final JProjectBuild[] result = new JProjectBuild[1];
		ZenrorenParserX parser = new ZenrorenParserX();
		parser.addFileDirect("c64normal.jmpl", PROGRAM, FileLocatorUtils.getDefault());
		parser.doParse(new ZenrorenParserX.ParserUser() {
			@Override public void parseFailed() { }
			@Override public void compilationFailed() { }
			@Override public void buildFailed() { }
			@Override public void buildComplete(JProjectBuild build) { result[0] = build; }
		}, new BasicErrorTracker(), AlgorithmCallback.NULL_CALLBACK);
		return result[0];
	}

	@Test
	void compiledProjectRunsOnTheEmulatedC64() throws Exception {
		final JProjectBuild compiler = compiler();
		File home = Files.createTempDirectory("c64runner").toFile();
		ApplicationHub hub = new ApplicationHub(home, "glitter.prefs", "", new MessagePopupHandlerI() {
			@Override public void newGeneralMessage(String message) { }
			@Override public void newGraphicsMessage(String message) { }
			@Override public void errorMessage(String message) { }
		}) {
			@Override
			public synchronized JProjectBuild getC64Compiler() {
				return compiler;
			}
		};
		C64GlitterProjectBundle project = new C64GlitterProjectBundle(hub.getPrefs(), hub);
		project.setupForNew();
		BPC64Project blueprint = project.doCompilationQuiet(new BasicErrorTracker(), AlgorithmCallback.NULL_CALLBACK)
			.buildBluePrintProject(SimpleLogger.l_, SimpleLogger.l_, hub.getPrefs(), AlgorithmCallback.NULL_CALLBACK);

		C64PaneRunnerBP runner = FXTestSupport.onFX(() -> {
			C64PaneRunnerBP pane = new C64PaneRunnerBP(FXTestSupport.createStage(new Stage()).setAsSingleElement(), () -> { }, hub, SimpleLogger.l_);
			pane.startFX(blueprint, SimpleLogger.l_, RuntimeErrorTracker.createLoggerBased(SimpleLogger.l_), new DebugInfoTracker() {
				@Override public void setupFX(BPTrack[] marks) { }
				@Override public void markValueUpdate(MarkIndex usedMarkID, GRuntimeValue value) { }
				@Override public void requestFXHousekeepingFX() { }
			}, true);
			return pane;
		});
		try {
			MemoryBus bus = runner.c64_.getCPU().getMemoryBus();
			for (int i = 0; i < 100 && bus.getByte(0xd020) % 16 != 5; i++) {
				Thread.sleep(100);
			}
			assertEquals(5, bus.getByte(0xd020) % 16);
			assertEquals(3, bus.getByte(0x0400)); // "C64" in screen codes
			assertEquals(54, bus.getByte(0x0401));
			assertEquals(52, bus.getByte(0x0402));
		} finally {
			runner.c64_.shutDown();
		}
	}
}
