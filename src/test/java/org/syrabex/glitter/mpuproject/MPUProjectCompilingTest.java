package org.syrabex.glitter.mpuproject;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.zenroren.normal.GeneralThreadRecord;
import org.syrabex.glitter.zenroren.normal.MLGDesignBuilder;
import org.syrabex.glitter.zenroren.normal.ProjectDetailsRecord;
import org.syrabex.glitter.zenroren.normal.StatementGroup;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.zenroren.appbuild.JProjectBuild;
import org.syrabex.zenroren.main.ZenrorenParserX;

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

	/**
	 * The MPU compiler as the hub builds it from its resource, run on design data made as
	 * MPUCompileTest makes it: a start thread that pokes and prints.
	 */
	@Test
	void mpuCompilerTurnsDesignDataIntoAVRCode() throws Exception {
		FileLocator folder = FileLocatorUtils.getResourceBased(ApplicationHub.class::getResourceAsStream).getChangeDirectory("/zenroren");
		ZenrorenParserX parser = new ZenrorenParserX();
		parser.addFileDirect("mpunormal.jmpl", folder.readFile("mpunormal.jmpl"), folder);
		JProjectBuild[] built = new JProjectBuild[1];
		parser.doParse(new ZenrorenParserX.ParserUser() {
			@Override public void parseFailed() { }
			@Override public void compilationFailed() { }
			@Override public void buildFailed() { }
			@Override public void buildComplete(JProjectBuild build) { built[0] = build; }
		}, errors_, AlgorithmCallback.NULL_CALLBACK);
		assertFalse(errors_.isHadError(), this::errorText);

		MLGDesignBuilder builder = new MLGDesignBuilder();
		ProjectDetailsRecord details = builder.createDetailsRecord();
		details.setAllAttributes("Test project");
		GeneralThreadRecord thread = details.addStartThreadsRecord();
		thread.setAllAttributes("Test1", 100, 100);
		StatementGroup[] statements = thread.createStatementsGroups(2);
		StatementGroup.PokeClass poke = statements[0].setAsPokeClass();
		poke.createAddressGroup().setAsValueClass().setAllAttributes(0x25);
		poke.createValueGroup().setAsValueClass().setAllAttributes(0x20);
		statements[1].setAsPrintTextClass().setCRecord(details.addTextConstantsRecord().setAllAttributes("HI"));
		StringBuilder bytes = new StringBuilder();
		built[0].execute(false, AlgorithmCallback.NULL_CALLBACK, target -> target.addDesignData("data", builder.getObjectValue()))
			.getDataStore().getData((start, block, size) -> {
				for (int i = 0; i < size; i++) {
					bytes.append(String.format(" %02X", block[i]));
				}
			});
		// The poke: ldi r24,$20; push r24; ldi r24,$25; ldi r25,0; mov r30,r24; mov r31,r25; pop r24;
		// st Z,r24. Then the text in the code, after the jump over it, padded to a whole word.
		assertTrue(bytes.toString().contains(" 80 E2 8F 93 85 E2 90 E0 E8 2F F9 2F 8F 91 80 83"), bytes.toString());
		assertTrue(bytes.toString().contains(" 02 C0 48 49 00 00 FF CF"), bytes.toString());
	}

	@Test
	void compileErrorsAreReportedWithTheirPlace() throws Exception {
		assertNull(compile("flag {\n  x = 5;\n}\n"));
		assertTrue(errorText().contains("'stage' at line 2, characterPosition 3"), errorText());
	}
}
