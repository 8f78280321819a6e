package org.syrabex.glitter.mpuproject;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.language.BasicErrorTracker;

/** An MPU project as New MPU Project makes it, compiled from its stage script. */
class MPUProjectCompilingTest {

	private final BasicErrorTracker errors_ = new BasicErrorTracker();

	private GMPUBuild compile(String script) throws Exception {
		MPUGlitterProjectBundle project = new MPUGlitterProjectBundle(null, null);
		project.setupForNew();
		project.getPrimaryStage().importData(script);
		return project.doCompilationQuiet(errors_, AlgorithmCallback.NULL_CALLBACK);
	}

	private String errorText() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		errors_.outputAll(new PrintStream(bytes, true));
		return bytes.toString();
	}

	/** The blueprint export of an MPU stage is unfinished in the code (GMPUStageBuild), so the job ends at the build. */
	@Test
	void stageScriptCompiles() throws Exception {
		GMPUBuild build = compile("var x = 3;\nflag {\n  x = 5;\n}\n");
		assertFalse(errors_.isHadError(), this::errorText);
		assertNotNull(build);
		assertNotNull(build.getInterestsBuild());
	}

	@Test
	void compileErrorsAreReportedWithTheirPlace() throws Exception {
		assertNull(compile("flag {\n  x = 5;\n}\n"));
		assertTrue(errorText().contains("'stage' at line 2, characterPosition 3"), errorText());
	}
}
