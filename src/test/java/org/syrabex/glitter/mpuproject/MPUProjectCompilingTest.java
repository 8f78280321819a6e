/*
 * Compiles MPU projects and runs the MPU design compiler. compile sets up a new MPU project,
 * imports a stage script and compiles it. mpuCompiler parses the mpunormal.jmpl resource into a
 * JProjectBuild. The design tests build records with MLGDesignBuilder and run the compiled
 * JProjectBuild on them. They then either search the emitted bytes for known sequences or load
 * them into the AVR emulator and capture what the program writes to UDR0. errors_ is shared by
 * every step of a test, so an error from any step shows up in errorText.
 */
package org.syrabex.glitter.mpuproject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;
import org.syrabex.bunona.main.AVREmu;
import org.syrabex.bunona.main.AVREmuUserI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.zenroren.normal.ByteExpressionGroup;
import org.syrabex.glitter.zenroren.normal.ByteVariableRecord;
import org.syrabex.glitter.zenroren.normal.GeneralThreadRecord;
import org.syrabex.glitter.zenroren.normal.MLGDesignBuilder;
import org.syrabex.glitter.zenroren.normal.ProjectDetailsRecord;
import org.syrabex.glitter.zenroren.normal.ProcDefRecord;
import org.syrabex.glitter.zenroren.normal.StatementGroup;
import org.syrabex.glitter.zenroren.normal.UShortExpressionGroup;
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
		// Returns null when compilation fails, leaving the messages in errors_.
		return project.doCompilationQuiet(errors_, AlgorithmCallback.NULL_CALLBACK);
	}

	/**
	 * Prints every recorded error into a string. It is passed as a method reference, so the text
	 * is only built when an assertion fails.
	 */
	private String errorText() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		errors_.outputAll(new PrintStream(bytes, true));
		return bytes.toString();
	}

	/** The blueprint export of an MPU stage is unfinished in the code (GMPUStageBuild), so the job ends at the build. */
	@Test
	void stageScriptCompiles() throws Exception {
		// x is declared in the stage script and set inside its flag block, so the compile must
		// succeed with no errors.
		GMPUBuild build = compile("var x = 3;\nflag {\n  x = 5;\n}\n");
		assertFalse(errors_.isHadError(), this::errorText);
		assertNotNull(build);
		assertNotNull(build.getInterestsBuild());
	}

	/** The MPU compiler as the hub builds it from its resource. */
	private JProjectBuild mpuCompiler() throws Exception {
		// Reads the zenroren folder from the classpath through ApplicationHub's class, the same
		// source the hub uses.
		FileLocator folder = FileLocatorUtils.getResourceBased(ApplicationHub.class::getResourceAsStream).getChangeDirectory("/zenroren");
		ZenrorenParserX parser = new ZenrorenParserX();
		parser.addFileDirect("mpunormal.jmpl", folder.readFile("mpunormal.jmpl"), folder);
		// The one-element array lets the anonymous callback store the build. It stays null unless
		// buildComplete is called.
		JProjectBuild[] built = new JProjectBuild[1];
		parser.doParse(new ZenrorenParserX.ParserUser() {
			@Override public void parseFailed() { }
			@Override public void compilationFailed() { }
			@Override public void buildFailed() { }
			@Override public void buildComplete(JProjectBuild build) { built[0] = build; }
		}, errors_, AlgorithmCallback.NULL_CALLBACK);
		assertFalse(errors_.isHadError(), this::errorText);
		return built[0];
	}

	/** The MPU compiler run on design data made as MPUCompileTest makes it: a start thread that pokes and prints. */
	@Test
	void mpuCompilerTurnsDesignDataIntoAVRCode() throws Exception {
		// One start thread with two statements: a poke of value 0x20 to address 0x25, then a print
		// of the text constant HI.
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
		// Every emitted block is appended as space-separated two-digit hex. contains can then find
		// a sequence wherever its block starts.
		StringBuilder bytes = new StringBuilder();
		// The design is added under the name data. getData visits each stored block with its start
		// address, its bytes and its size.
		mpuCompiler().execute(false, AlgorithmCallback.NULL_CALLBACK, target -> target.addDesignData("data", builder.getObjectValue()))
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

	/**
	 * The compiled design runs in the AVR emulator and prints to UDR0: text, byte variables in a
	 * repeat, a 16-bit difference, two calls through the call table and a product.
	 */
	@Test
	void mpuCodeRunsInTheAVREmulator() throws Exception {
		MLGDesignBuilder builder = new MLGDesignBuilder();
		ProjectDetailsRecord details = builder.createDetailsRecord();
		details.setAllAttributes("Test project");
		// Worked example of the expected output. The text HI comes first. Byte v starts at 5 and
		// the repeat adds 10 three times, printing 15, 25 and 35, each followed by a comma. 12345
		// minus 345 prints 12000. The two calls to sayP print PP, and 7 times 6 prints 42.
		ByteVariableRecord v = details.addGlobalByteVariablesRecord().setAllAttributes("v", 5);
		ProcDefRecord proc = details.addProcsRecord().setAllAttributes("sayP", 0);
		proc.createStatementsGroups(1)[0].setAsPrintTextClass().setCRecord(details.addTextConstantsRecord().setAllAttributes("P"));
		GeneralThreadRecord thread = details.addStartThreadsRecord();
		thread.setAllAttributes("Test1", 100, 100);
		StatementGroup[] statements = thread.createStatementsGroups(6);
		statements[0].setAsPrintTextClass().setCRecord(details.addTextConstantsRecord().setAllAttributes("HI "));
		StatementGroup.RepeatByteClass repeat = statements[1].setAsRepeatByteClass();
		repeat.createCountGroup().setAsValueClass().setAllAttributes(3);
		StatementGroup[] body = repeat.createCodeGroups(3);
		StatementGroup.SetByteVariableClass set = body[0].setAsSetByteVariableClass();
		set.setVariableRecord(v);
		ByteExpressionGroup.AddClass add = set.createValueGroup().setAsAddClass();
		add.createLeftGroup().setAsGetByteVarClass().setVariableRecord(v);
		add.createRightGroup().setAsValueClass().setAllAttributes(10);
		body[1].setAsPrintByteClass().createValueGroup().setAsGetByteVarClass().setVariableRecord(v);
		body[2].setAsPrintTextClass().setCRecord(details.addTextConstantsRecord().setAllAttributes(","));
		UShortExpressionGroup.SubtractClass subtract = statements[2].setAsPrintUShortClass().createValueGroup().setAsSubtractClass();
		subtract.createLeftGroup().setAsValueClass().setAllAttributes(12345);
		subtract.createRightGroup().setAsValueClass().setAllAttributes(345);
		statements[3].setAsFunctionCallClass().setFunctionDefRecord(proc);
		statements[4].setAsFunctionCallClass().setFunctionDefRecord(proc);
		ByteExpressionGroup.MultiplyBytesClass multiply = statements[5].setAsPrintByteClass().createValueGroup().setAsMultiplyBytesClass();
		multiply.createLeftGroup().setAsValueClass().setAllAttributes(7);
		multiply.createRightGroup().setAsValueClass().setAllAttributes(6);

		AVREmu emu = new AVREmu(0x900, 0x1000, new AVREmuUserI() { });
		mpuCompiler().execute(false, AlgorithmCallback.NULL_CALLBACK, target -> target.addDesignData("data", builder.getObjectValue()))
			.getDataStore().getData((start, block, size) -> emu.loadProgramBytes(block, start, size));
		// The private sram_ array is read by reflection, so the test can write and read the
		// emulator's data memory directly.
		Field field = AVREmu.class.getDeclaredField("sram_");
		field.setAccessible(true);
		short[] sram = (short[]) field.get(emu);
		// Each step starts with a mark in UDR0 that a store replaces.
		StringBuilder output = new StringBuilder();
		// Execution starts at address 0.
		emu.setPC(0);
		// Runs 1000 single steps. A cell that still holds the mark afterwards means nothing was
		// written on that step. Any other value is taken as output, using its low 8 bits as the
		// character.
		for (int i = 0; i < 1000; i++) {
			sram[0xc6] = 0x7fff;
			emu.execute(1);
			if (sram[0xc6] != 0x7fff) {
				output.append((char) (sram[0xc6] & 0xff));
			}
		}
		assertEquals("HI 15,25,35,12000PP42", output.toString());
	}

	@Test
	void compileErrorsAreReportedWithTheirPlace() throws Exception {
		assertNull(compile("flag {\n  x = 5;\n}\n"));
		assertTrue(errorText().contains("'stage' at line 2, characterPosition 3"), errorText());
	}
}
