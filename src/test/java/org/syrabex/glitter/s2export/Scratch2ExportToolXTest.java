package org.syrabex.glitter.s2export;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.walnut.prefs.base.PreferencesAccessDatabase;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.walnutx.runtime.base.UpdateTracker;

/**
 * Scratch 2 export: a compiled project becomes an .sb2 whose project.json holds its names.
 */
class Scratch2ExportToolXTest {

	@TempDir
	File folder;

	@Test
	void projectJsonIsWrittenInUtf8() throws Exception {
		PrefsData prefs = new PreferencesAccessDatabase(SimpleASNLikeWriter.INSTANCE, new UpdateTracker() {
			@Override
			public void notifyOfChange() {
			}

			@Override
			public void disengage() {
			}
		}).getPrefs();
		GlitterProjectBundle project = new GlitterProjectBundle(new SVGPathLexParser(), 480, 360, 30, prefs);
		project.ensureCostumesNotEmpty();
		project.createNewSprite().getCostumes().getAllCostumeData(false)[0].setCostumeNameValue("Käfer €");
		BasicErrorTracker errors = new BasicErrorTracker();
		GAppBuild build = project.doCompilationQuiet(errors, AlgorithmCallback.NULL_CALLBACK);
		assertNotNull(build, errors.outputAllToString());
		File sb2 = new File(folder, "out.sb2");
		build.doExportScratch2(sb2, SimpleLogger.l_, prefs, AlgorithmCallback.NULL_CALLBACK);
		try (ZipFile zip = new ZipFile(sb2)) {
			String json = new String(zip.getInputStream(zip.getEntry("project.json")).readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(json.contains("\"costumeName\": \"Käfer €\""), json);
		}
	}
}
