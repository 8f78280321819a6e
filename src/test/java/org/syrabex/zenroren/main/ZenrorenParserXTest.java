package org.syrabex.zenroren.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.zenroren.appbuild.JProjectBuild;

class ZenrorenParserXTest {

	/** What one run of the parser gave: the phase it ended in, the errors, and the bytes built. */
	private static final class Result {
		String phase_ = "none";
		String errors_ = "";
		final StringBuilder bytes_ = new StringBuilder();
	}

	private static Result build(String source) {
		return build(source, FileLocatorUtils.getDefault());
	}

	private static Result build(String source, FileLocator inlineFolder) {
		final Result result = new Result();
		final BasicErrorTracker errors = new BasicErrorTracker();
		final ZenrorenParserX parser = new ZenrorenParserX();
		parser.addFileDirect("test", source, inlineFolder);
		parser.doParse(new ZenrorenParserX.ParserUser() {
			@Override
			public void parseFailed() {
				result.phase_ = "parse";
			}

			@Override
			public void compilationFailed() {
				result.phase_ = "compilation";
			}

			@Override
			public void buildFailed() {
				result.phase_ = "build";
			}

			@Override
			public void buildComplete(JProjectBuild build) {
				result.phase_ = "complete";
				try {
					build.execute(false, AlgorithmCallback.NULL_CALLBACK).getDataStore().getData((start, bytes, size) -> {
						result.bytes_.append(String.format("%04X:", start));
						for (int i = 0; i < size; i++) {
							result.bytes_.append(String.format(" %02X", bytes[i]));
						}
					});
				}
				catch (Exception e) {
					result.phase_ = "execution";
				}
			}
		}, errors, AlgorithmCallback.NULL_CALLBACK);
		final StringWriter text = new StringWriter();
		errors.outputUserErrors(new PrintWriter(text, true));
		result.errors_ = text.toString();
		return result;
	}

	@Test
	void avrProgramBuildsToItsMachineCode() {
		final Result r = build(".cpuAVR5\n.org 0\nldi r16, 5\nloop:\ninc r16\nrjmp loop\n");
		assertEquals("complete", r.phase_, r.errors_);
		// LDI r16,5 = E005, INC r16 = 9503, RJMP -2 = CFFE, each word low byte first.
		assertEquals("0000: 05 E0 03 95 FE CF", r.bytes_.toString());
	}

	@Test
	void c6502ProgramBuildsWithForwardLabelsAndAddressModes() {
		final Result r = build(".cpu6502\n.org $c000\nstart:\nldx #0\nloop:\nlda text,x\nsta $0400,x\ninx\ncpx #2\nbne loop\n"
				+ "lda ($fb),y\njmp start\ntext:\n.byte \"HI\"\n");
		assertEquals("complete", r.phase_, r.errors_);
		assertEquals("C000: A2 00 BD 12 C0 9D 00 04 E8 E0 02 D0 F5 B1 FB 4C 00 C0 48 49", r.bytes_.toString());
	}

	@Test
	void buildTimeStatementsRepeatAndChooseCode() {
		final Result r = build(".cpuAVR5\n.org 0\nvar int count = 2 + 3 * 4;\nvar int i = 0;\n"
				+ "while (i < 2) { ldi r16, count + i\n i = i + 1; }\n"
				+ "if (count == 14 && !(i > 2)) { ldi r17, (7 & 3) << 2\n } else { ldi r17, 0\n }\n"
				+ "repeat (2) { nop\n }\n"
				+ "data:\n.word data, 10 - 2 - 3\n");
		assertEquals("complete", r.phase_, r.errors_);
		// 14 and 15 into r16 (precedence: 2 + (3 * 4)), 12 into r17, two NOPs, then the data:
		// its own address 10 and 5 (left to right: (10 - 2) - 3).
		assertEquals("0000: 0E E0 0F E0 1C E0 00 00 00 00 0A 00 05 00", r.bytes_.toString());
	}

	@Test
	void functionsRunTheirBodyForEachCallWithTheirArguments() {
		final Result r = build(".cpuAVR5\n.org 0\nemit(3);\nfunction emit(int v) {\n ldi r16, v * 2\n}\nrepeat (2) { emit(1); }\n");
		assertEquals("complete", r.phase_, r.errors_);
		assertEquals("0000: 06 E0 02 E0 02 E0", r.bytes_.toString());
		final Result wrongCount = build(".cpuAVR5\nfunction emit(int v) {\n ldi r16, v\n}\nemit(1, 2);\n");
		assertEquals("build", wrongCount.phase_);
		assertTrue(wrongCount.errors_.contains("expecting 1 arguments, but given 2"), wrongCount.errors_);
	}

	@Test
	void inlineFileStatementsStandWhereTheyAreRequested() {
		final Result r = build(".cpuAVR5\n.org 0\nldi r16, 1\ninline \"part.jmpl\";\nldi r16, 2\n",
				FileLocatorUtils.getSingleStringBased("part.jmpl", "ldi r17, 9\n"));
		assertEquals("complete", r.phase_, r.errors_);
		assertEquals("0000: 01 E0 19 E0 02 E0", r.bytes_.toString());
	}

	@Test
	void namesResolveOnlyInTheirScope() {
		final Result r = build(".cpuAVR5\nvar int a = 1;\nif (a == 1) { var int inner = 2;\n ldi r16, a + inner\n }\nldi r17, inner\n");
		assertEquals("compilation", r.phase_);
		assertTrue(r.errors_.contains("'inner'"), r.errors_);
		assertTrue(r.errors_.contains("line 6"), r.errors_);
	}

	@Test
	void typeErrorsAreReportedWithTheirPlace() {
		final Result r = build("var int a = \"text\";\nvar string s = \"ok\";\na = s;\n");
		assertEquals("compilation", r.phase_);
		assertTrue(r.errors_.contains("line 1"), r.errors_);
		assertTrue(r.errors_.contains("line 3"), r.errors_);
	}

	@Test
	void unknownOpcodeAndSyntaxErrorsStopTheBuild() {
		final Result unknown = build(".cpuAVR5\nfrob r16, 1\n");
		assertEquals("build", unknown.phase_);
		assertTrue(unknown.errors_.contains("frob"), unknown.errors_);
		assertEquals("parse", build(".cpuAVR5\nvar int = ;\n").phase_);
	}

	@Test
	void zenrorenAppMainBuildsAndRunsTestJmpl() throws Exception {
		final File file = new File("test.jmpl");
		final boolean existed = file.exists();
		if (!existed) {
			Files.writeString(file.toPath(), ".cpuAVR5\n.org 0\nldi r16, 5\nloop:\nrjmp loop\n");
		}
		try {
			ZenrorenApp.main(new String[0]);
			assertNotNull(ZenrorenApp.dataStore);
			assertNotNull(ZenrorenApp.runtimeOperations);
			assertTrue(ZenrorenApp.dataStore.buildHexFile().contains(":00000001FF"));
		}
		finally {
			if (!existed) {
				file.delete();
			}
		}
	}
}
