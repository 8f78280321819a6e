/*
 * Builds a hub in a fresh temporary directory with a popup handler that drops every message,
 * creates a new C64 project, imports a short script into its primary stage, and compiles it into a
 * blueprint. A runner pane is then built and started with that blueprint on the FX thread. The
 * test polls the emulated machine's memory until the border colour register reads 5, then checks
 * that register and the first two screen cells. The emulator is shut down in a finally block, so
 * it stops even when an assertion fails.
 */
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
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Compile and run of a C64 project in the runner pane: the stage script goes through the hub's C64
 * compiler (the zenroren source c64normal.jmpl), its blocks go into the emulated machine's RAM and
 * start with SYS 49152.
 */
class C64PaneRunnerBPTest {

	@Test
	void compiledProjectRunsOnTheEmulatedC64() throws Exception {
		File home = Files.createTempDirectory("c64runner").toFile();
		ApplicationHub hub = new ApplicationHub(home, "glitter.prefs", "", new MessagePopupHandlerI() {
			@Override public void newGeneralMessage(String message) { }
			@Override public void newGraphicsMessage(String message) { }
			@Override public void errorMessage(String message) { }
		});
		C64GlitterProjectBundle project = new C64GlitterProjectBundle(hub.getPrefs(), hub);
		project.setupForNew();
		// n starts at 3, and repeat(3) adds 1 three times to reach 6, so n > 5 holds and
		// poke(53280, 5) runs; 53280 is 0xd020, the address the test polls.
		project.getPrimaryStage().importData("var n = 3;\nflag {\n  print(\"HI\");\n  repeat(3) {\n    n = n + 1;\n  }\n"
			+ "  if (n > 5) {\n    poke(53280, 5);\n  }\n}\n");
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
			// Waits up to 100 rounds of 100 ms, about 10 s, for the script to reach the poke; % 16
			// compares only the low four bits, the colour value.
			for (int i = 0; i < 100 && bus.getByte(0xd020) % 16 != 5; i++) {
				Thread.sleep(100);
			}
			assertEquals(5, bus.getByte(0xd020) % 16);
			assertEquals(8, bus.getByte(0x0400)); // "HI" in screen codes
			assertEquals(9, bus.getByte(0x0401));
		} finally {
			runner.c64_.shutDown();
		}
	}
}
