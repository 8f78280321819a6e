/*
 * Builds a small Glitter project in memory, compiles it, exports it as an .sb2 zip into a JUnit
 * temporary folder and reads back its project.json entry as text. The two JSON tests both go
 * through exportedJson, which takes a lambda that shapes the single new sprite before compilation.
 * The third test drives the stage variable exporter directly, against a dynamic proxy of its
 * parent that records where the variable monitor is added.
 */
package org.syrabex.glitter.s2export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.s2builder.SBExportParent;
import org.syrabex.glitter.walnut.json.base.S2ScratchRootJSONBlock;
import org.syrabex.glitter.walnut.prefs.base.PreferencesAccessDatabase;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.walnutx.runtime.base.UpdateTracker;

/**
 * Export Scratch 2: a compiled project becomes an .sb2 whose project.json holds the sprite's
 * names and its scripts as Scratch 2 blocks.
 */
class Scratch2ExportTest {

	/**
	 * JUnit fills this with a temporary directory before the test runs, and exportedJson writes
	 * out.sb2 into it.
	 */
	@TempDir
	File folder;

	/** Compiles a project with one new sprite, set up by the caller, and reads back its project.json. */
	private String exportedJson(Consumer<GlitterSprite> spriteSetup) throws Exception {
		// The update tracker's two callbacks do nothing, so preference changes made during
		// compiling or exporting are not reported anywhere.
		PrefsData prefs = new PreferencesAccessDatabase(SimpleASNLikeWriter.INSTANCE, new UpdateTracker() {
			@Override
			public void notifyOfChange() {
			}

			@Override
			public void disengage() {
			}
		}).getPrefs();
		GlitterProjectBundle project = new GlitterProjectBundle(new SVGPathLexParser(), 480, 360, 30, prefs);
		// The UTF-8 test reads costume index 0 of the new sprite, so that sprite must have at
		// least one costume by the time the lambda runs.
		project.ensureCostumesNotEmpty();
		spriteSetup.accept(project.createNewSprite());
		BasicErrorTracker errors = new BasicErrorTracker();
		GAppBuild build = project.doCompilationQuiet(errors, AlgorithmCallback.NULL_CALLBACK);
		// A null build means compilation failed, and the assertion message then carries every
		// error collected in the tracker.
		assertNotNull(build, errors.outputAllToString());
		File file = new File(folder, "out.sb2");
		build.doExportScratch2(file, SimpleLogger.l_, prefs, AlgorithmCallback.NULL_CALLBACK);
		try (ZipFile zip = new ZipFile(file)) {
			// The entry is decoded as UTF-8 explicitly, so the umlaut and euro sign check does not
			// depend on the platform's default charset.
			return new String(zip.getInputStream(zip.getEntry("project.json")).readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	void listContainsAndAtan2BecomeTheirScratchBlocks() throws Exception {
		// Whitespace is stripped from the whole JSON, so the expected block arrays match no matter
		// how the exporter formats them.
		String json = exportedJson(sprite -> sprite.setScript("scratch double a = 0;\nString[1..] items = {\"a\"};\n"
				+ "flag {\n  if(items.contains(\"a\")) {\n    this.a = atan2(1, 2);\n  }\n}\n")).replaceAll("\\s+", "");
		// The list comes first; atan2(y, x) is 2 * atan(y / (sqrt(x*x + y*y) + x)).
		assertTrue(json.contains("[\"list:contains:\",\"items\",\"a\"]"), json);
		// With y = 1 and x = 2 the expansion is 2 * atan(1 / (sqrt(1*1 + 2*2) + 2)), and the
		// constants must appear as written, not folded into one number.
		assertTrue(json.contains("[\"*\",[\"computeFunction:of:\",\"atan\",[\"/\",1,[\"+\",[\"computeFunction:of:\",\"sqrt\","
				+ "[\"+\",[\"*\",1,1],[\"*\",2,2]]],2]]],2]"), json);
	}

	@Test
	void projectJsonIsWrittenInUtf8() throws Exception {
		// Whitespace is not stripped here, so the expected text keeps the space after the colon.
		String json = exportedJson(sprite -> sprite.getCostumes().getAllCostumeData(false)[0].setCostumeNameValue("Käfer €"));
		assertTrue(json.contains("\"costumeName\": \"Käfer €\""), json);
	}

	@Test
	void stageVariableMonitorBelongsToTheStage() {
		S2ScratchRootJSONBlock root = S2ScratchRootJSONBlock.createDefault(null);
		String[] monitorTarget = new String[1];
		// The proxy answers getMainJSON with the root block and records the first argument of
		// addNewVarCommand. It returns null from every other method, and a method with a primitive
		// return type would throw on that null.
		SBExportParent parent = (SBExportParent) Proxy.newProxyInstance(SBExportParent.class.getClassLoader(), new Class<?>[] {SBExportParent.class},
				(proxy, method, args) -> {
					if (method.getName().equals("addNewVarCommand")) {
						monitorTarget[0] = (String) args[0];
					}
					return method.getName().equals("getMainJSON") ? root : null;
				});
		// Exports a stage variable named score with int value 0; the assertion then checks which
		// target name the monitor was added under.
		new SB2StageVariableSetTarget(parent).exportVariable("score", null, GRuntimeValue.createInt(0), false, null, 5, 5, true);
		assertEquals("Stage", monitorTarget[0]);
	}
}
