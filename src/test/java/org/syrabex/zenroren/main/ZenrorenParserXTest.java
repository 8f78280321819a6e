/*
 * Drives ZenrorenParserX from source strings to built bytes and checks the hex dump, the phase a
 * run failed in, or the error text. build registers the source as file test and runs the parser
 * with a ParserUser that records which callback fired. A completed build is then executed, with
 * design data registered as test when given, and its data store is dumped as "ADDR: BB BB ...".
 * run executes one build statement at address 0 in a bare runtime environment, to check encodings
 * on their own.
 */
package org.syrabex.zenroren.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.zenroren.appbuild.JProjectBuild;
import org.syrabex.zenroren.build.JBFunctionI;
import org.syrabex.zenroren.build.JBStatementI;
import org.syrabex.zenroren.build.JBTargetRuntimeStringExpressionBuilderI;
import org.syrabex.zenroren.build.SingleHiLoJStatement;
import org.syrabex.zenroren.build.StandardMLStatements;
import org.syrabex.zenroren.cpu.CPUAVRSetup;
import org.syrabex.zenroren.expression.StandardJExpressions;
import org.syrabex.zenroren.memory.ByteDataStore;
import org.syrabex.zenroren.runtime.JProjectRuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.types.StandardJTypes;

class ZenrorenParserXTest {

	/** What one run of the parser gave: the phase it ended in, the errors, and the bytes built. */
	private static final class Result {
		/**
		 * Stays none if no callback fires. Otherwise it becomes parse, compilation, build or
		 * complete, or execution when running a complete build throws.
		 */
		String phase_ = "none";
		String errors_ = "";
		/**
		 * Holds one "ADDR:" group for each block the data store hands out, with each byte written
		 * as " XX".
		 */
		final StringBuilder bytes_ = new StringBuilder();
	}

	private static Result build(String source) {
		// Uses the default file locator for inline requests and passes no design data.
		return build(source, FileLocatorUtils.getDefault());
	}

	private static Result build(String source, FileLocator inlineFolder) {
		return build(source, inlineFolder, null);
	}

	/** Builds and executes the source with a design's data registered as "test". */
	private static Result build(String source, GRuntimeObject data) {
		return build(source, FileLocatorUtils.getDefault(), data);
	}

	private static Result build(String source, FileLocator inlineFolder, GRuntimeObject data) {
		final Result result = new Result();
		final BasicErrorTracker errors = new BasicErrorTracker();
		final ZenrorenParserX parser = new ZenrorenParserX();
		// Inline files named in the source are looked up through inlineFolder.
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
				// The three-argument execute adds the design data under test, the name the sources
				// use in extern design ... data ["test"].
				try {
					(data == null ? build.execute(false, AlgorithmCallback.NULL_CALLBACK)
						: build.execute(false, AlgorithmCallback.NULL_CALLBACK, target -> target.addDesignData("test", data)))
							.getDataStore().getData((start, bytes, size) -> {
						// Each block begins with its start address as four hex digits, such as
						// C000:.
						result.bytes_.append(String.format("%04X:", start));
						for (int i = 0; i < size; i++) {
							result.bytes_.append(String.format(" %02X", bytes[i]));
						}
					});
				}
				catch (Exception e) {
					// An exception while executing or dumping is recorded as a phase, not thrown,
					// so tests see it through phase_.
					result.phase_ = "execution";
				}
			}
		}, errors, AlgorithmCallback.NULL_CALLBACK);
		final StringWriter text = new StringWriter();
		// Errors are collected after doParse returns, whichever phase it stopped in.
		errors.outputUserErrors(new PrintWriter(text, true));
		result.errors_ = text.toString();
		return result;
	}

	/** Runs one build statement alone at address 0: its bytes, then " error" if it reported one. */
	private static String run(JBStatementI statement) {
		final JProjectRuntimeEnvironment project = new JProjectRuntimeEnvironment(false, new JBFunctionI[0], null);
		final ByteDataStore store = new ByteDataStore();
		final RuntimeEnvironment environment = new RuntimeEnvironment(store, project);
		// Output starts at address 0 of the new store.
		environment.setCurrentMemoryBlock(0, null);
		statement.execute(environment, null);
		final StringBuilder bytes = new StringBuilder();
		store.getData((start, data, size) -> {
			for (int i = 0; i < size; i++) {
				bytes.append(String.format(" %02X", data[i]));
			}
		});
		// Unlike build, there is no address prefix here; " error" is appended when the project
		// environment recorded errors.
		return bytes.toString().trim() + (project.isHadErrors() ? " error" : "");
	}

	@Test
	void hiLoWordIsWrittenHighByteFirst() {
		// 0x1234 comes out as 12 then 34, high byte first, unlike the low-byte-first words in the
		// AVR and PIC tests.
		assertEquals("12 34", run(new SingleHiLoJStatement(0x1234)));
	}

	@Test
	void avrZRegisterIsShownAsZ() {
		// The Z register details must return the shared constant object itself; assertSame
		// compares by identity.
		assertSame(JBTargetRuntimeStringExpressionBuilderI.Z_REGISTER_VALUE, CPUAVRSetup.Z_REG_DETAILS.buildTargetRuntimeStringVariableRefX(null));
	}

	@Test
	void pic16BitSetTakesAnyOrdinaryRegister() {
		// BSF 4,0 = 0x1404, low byte first.
		assertEquals("04 14", run(StandardMLStatements.createPic16DelayedBitSet(0x1400,
				StandardJExpressions.createFixedInt(4), StandardJExpressions.createFixedInt(0), null)));
	}

	@Test
	void pic16BitSetPutsTheBitNumberAboveTheRegister() {
		// BSF 0x21,3 = 0x15A1: the bit number in bits 7-9, the register in bits 0-6.
		assertEquals("A1 15", run(StandardMLStatements.createPic16DelayedBitSet(0x1400,
				StandardJExpressions.createFixedInt(0x21), StandardJExpressions.createFixedInt(3), null)));
	}

	@Test
	void avrProgramBuildsToItsMachineCode() {
		// Ends with rjmp back to loop, a backwards branch over seven words.
		final Result r = build(".cpuAVR5\n.org 0\nldi r16, 5\nloop:\ninc r16\nmov r18, r24\ncp r3, r22\ncpi r16, 9\ndec r16\nmuls r17, r20\nrjmp loop\n");
		// On failure, the message shows the collected error text.
		assertEquals("complete", r.phase_, r.errors_);
		// LDI r16,5 = E005, INC r16 = 9503, MOV r18,r24 = 2F28, CP r3,r22 = 1636, CPI r16,9 = 3009,
		// DEC r16 = 950A, MULS r17,r20 = 0214, RJMP -7 = CFF9, each word low byte first.
		assertEquals("0000: 05 E0 03 95 28 2F 36 16 09 30 0A 95 14 02 F9 CF", r.bytes_.toString());
	}

	@Test
	void c6502ProgramBuildsWithForwardLabelsAndAddressModes() {
		// ldx #0 takes two bytes, so loop is at C002. The code before text is 18 bytes long,
		// putting text at C012 (BD 12 C0). bne at C00B ends at C00D, so the branch back to C002 is
		// -11, which is F5. "HI" is emitted as 48 49.
		final Result r = build(".cpu6502\n.org $c000\nstart:\nldx #0\nloop:\nlda text,x\nsta $0400,x\ninx\ncpx #2\nbne loop\n"
				+ "lda ($fb),y\njmp start\ntext:\n.byte \"HI\"\n");
		assertEquals("complete", r.phase_, r.errors_);
		assertEquals("C000: A2 00 BD 12 C0 9D 00 04 E8 E0 02 D0 F5 B1 FB 4C 00 C0 48 49", r.bytes_.toString());
		// Arithmetic on a label placed further on waits for the label.
		final Result offset = build(".cpu6502\n.org $c000\nlda text + 1,x\nlda 1 + text\n.word text - 2\nlda #text >> 8\ntext:\n.byte 7\n");
		assertEquals("C000: BD 0B C0 AD 0B C0 08 C0 A9 C0 07", offset.bytes_.toString());
	}

	@Test
	void buildTimeStatementsRepeatAndChooseCode() {
		// i ends at 2, so !(i > 2) holds and the if branch is taken. Three ldi words and two nops
		// fill ten bytes, so data is at address 10.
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
	void forLoopWithAnInitializerRunsItsBody() {
		// The initializer's own ";" is the first separator of the loop header.
		final Result r = build(".cpuAVR5\n.org 0\nfor (var int i = 0; i < 3; i = i + 1) { ldi r16, i\n }\n");
		assertEquals("complete", r.phase_, r.errors_);
		// i takes the values 0, 1 and 2, which gives LDI r16 with each of them: E000, E001, E002.
		assertEquals("0000: 00 E0 01 E0 02 E0", r.bytes_.toString());
	}

	@Test
	void sourceOpeningWithAnEmptyBlockBuilds() {
		// The source has no .cpu or .org line and opens straight with a block whose body is empty.
		final Result r = build("repeat (2) { }\n");
		assertEquals("complete", r.phase_, r.errors_);
	}

	@Test
	void functionsRunTheirBodyForEachCallWithTheirArguments() {
		// emit is called before its definition. emit(3) loads 3 * 2 = 6, and each of the two loop
		// calls loads 1 * 2 = 2.
		final Result r = build(".cpuAVR5\n.org 0\nemit(3);\nfunction emit(int v) {\n ldi r16, v * 2\n}\nrepeat (2) { emit(1); }\n");
		assertEquals("complete", r.phase_, r.errors_);
		assertEquals("0000: 06 E0 02 E0 02 E0", r.bytes_.toString());
		// A call with the wrong number of arguments fails in the build phase, not the compilation
		// phase.
		final Result wrongCount = build(".cpuAVR5\nfunction emit(int v) {\n ldi r16, v\n}\nemit(1, 2);\n");
		assertEquals("build", wrongCount.phase_);
		assertTrue(wrongCount.errors_.contains("expecting 1 arguments, but given 2"), wrongCount.errors_);
	}

	@Test
	void inlineFileStatementsStandWhereTheyAreRequested() {
		// The inline file's ldi r17, 9 (E019) lands between the two loads around the request.
		final Result r = build(".cpuAVR5\n.org 0\nldi r16, 1\ninline \"part.jmpl\";\nldi r16, 2\n",
				FileLocatorUtils.getSingleStringBased("part.jmpl", "ldi r17, 9\n"));
		assertEquals("complete", r.phase_, r.errors_);
		assertEquals("0000: 01 E0 19 E0 02 E0", r.bytes_.toString());
	}

	@Test
	void namesResolveOnlyInTheirScope() {
		// inner is declared inside the if block and read after it, on the sixth line of the
		// source; the error must name it and give that line.
		final Result r = build(".cpuAVR5\nvar int a = 1;\nif (a == 1) { var int inner = 2;\n ldi r16, a + inner\n }\nldi r17, inner\n");
		assertEquals("compilation", r.phase_);
		assertTrue(r.errors_.contains("'inner'"), r.errors_);
		assertTrue(r.errors_.contains("line 6"), r.errors_);
	}

	@Test
	void typeErrorsAreReportedWithTheirPlace() {
		// Both mistakes are reported: a string assigned to int a when it is declared, and the
		// string variable s assigned to a later.
		final Result r = build("var int a = \"text\";\nvar string s = \"ok\";\na = s;\n");
		assertEquals("compilation", r.phase_);
		assertTrue(r.errors_.contains("line 1"), r.errors_);
		assertTrue(r.errors_.contains("line 3"), r.errors_);
	}

	@Test
	void unknownOpcodeAndSyntaxErrorsStopTheBuild() {
		// An unknown opcode gets through parsing and fails in the build phase; a declaration
		// missing its name fails in parsing.
		final Result unknown = build(".cpuAVR5\nfrob r16, 1\n");
		assertEquals("build", unknown.phase_);
		assertTrue(unknown.errors_.contains("frob"), unknown.errors_);
		assertEquals("parse", build(".cpuAVR5\nvar int = ;\n").phase_);
	}

	@Test
	void structsArraysAndDefinesBuildToTheBytesTheyMean() {
		// Point is one ubyte plus one ushort, three bytes, so p.y sits at C007 + 1 = C008, and lda
		// p.y.address loads that address as AD 08 C0.
		final Result r = build(".cpu6502\n.org $c000\nstruct Point { ubyte x; ushort y; }\nvar int[] steps = {3, 4, 7};\n"
				+ "define Point screen at $0400\nldx #steps[[2]]\nlda #steps[1]\nsta screen.y\n"
				+ ".data p = new Point()\np.x = steps[0] + 1;\np.y = screen.y;\nlda p.y.address\n.word p.y.value\n.byte steps.length\n");
		assertEquals("complete", r.phase_, r.errors_);
		// Entries 2 and 1 of the literal; a define's field is its address ($0400 + 1); the struct
		// data's three bytes at C007 hold the fields set after it (4, then $0401 low byte first);
		// then p.y's address, p.y read back, and the literal's length.
		assertEquals("C000: A2 07 A9 04 8D 01 04 04 01 04 AD 08 C0 01 04 03", r.bytes_.toString());
	}

	@Test
	void uintAndStringArraysGiveTheirEntries() {
		// u[1] of {1, 2} is 2 (A9 02), and s[1] is "CD", emitted as its two bytes 43 44.
		final Result r = build(".cpu6502\n.org $c000\nfunction f(uint[] u) {\n lda #u[1]\n}\nf({1, 2});\n"
				+ "var string[] s = {\"AB\", \"CD\"};\n.byte s[1]\n");
		assertEquals("complete", r.phase_, r.errors_);
		assertEquals("C000: A9 02 43 44", r.bytes_.toString());
	}

	@Test
	void aStringArrayEntryIsNoDouble() {
		// Asking a string array's component access for a double reference throws ParsingException.
		assertThrows(ParsingException.class, () -> StandardJTypes.STRING_ARRAY_TYPE.getComponentAccess(environment -> null).buildDoubleVariableRefX(null, null));
	}

	@Test
	void aDefineAtALaterLabelGivesItsFieldsThatLabelsAddress() {
		// The define names a label that only appears after its use, so the field's address has to
		// wait for that label.
		final Result r = build(".cpuAVR5\n.org 0\nstruct P { ubyte x; ushort y; }\ndefine P d at later\nldi r16, d.y\nlater:\nnop\n");
		assertEquals("complete", r.phase_, r.errors_);
		// later is at 2, y one byte on: LDI r16,3 = E003, then NOP.
		assertEquals("0000: 03 E0 00 00", r.bytes_.toString());
	}

	@Test
	void misusedStructsAndFormsWithNoBuildPartAreReported() {
		// Three misuses in one source: a define of the non-struct int, new of an unknown struct,
		// and indexing the plain int k. All three are reported in the compilation phase.
		final Result misuse = build(".cpu6502\nstruct Point { ubyte x; }\ndefine int n at 5\n.data p = new Missing()\nvar int k = 3;\nlda #k[0]\n");
		assertEquals("compilation", misuse.phase_);
		assertTrue(misuse.errors_.contains("Expecting struct type"), misuse.errors_);
		assertTrue(misuse.errors_.contains("Struct 'Missing' not found"), misuse.errors_);
		assertTrue(misuse.errors_.contains("not an array"), misuse.errors_);
		// A struct data's field is read through its value or address.
		final Result plainRead = build(".cpu6502\nstruct Point { ubyte x; }\n.data q = new Point()\nlda q.x\n");
		assertTrue(plainRead.errors_.contains("'x' not directly readable"), plainRead.errors_);
		// Each form must be reported as not supported: the PIC16 CPU, a sub, break, and ++ inside
		// an expression.
		final Result unsupported = build(".cpuPIC16\nsub go { nop\n }\nwhile (true) { break; }\nvar int i = 0;\nvar int j = i++;\n");
		for (String form : new String[] { "The PIC16 CPU is", "Subroutine go is", "break is", "++ inside an expression is" }) {
			assertTrue(unsupported.errors_.contains(form + " not supported"), unsupported.errors_);
		}
	}

	// ------------------------------------------------------------------ designs

	private static final String DESIGN = ".cpu6502\n.org $c000\n"
			+ "design D {\n root details = Details();\n Details(string name, Item[] items)\n"
			+ " group Item { Poke(int address, int value) Stop() Block(Item[] items) }\n}\n"
			+ "extern design D data [\"test\"];\n";

	/** A group value as the design data holds it: type name, type index, the type's object. */
	private static GRuntimeObject item(String type, int index, GRuntimeObject value) {
		final GRuntimeObject group = new GRuntimeObject(3, "Item");
		group.getField(0).setAsStringNoNotify(type);
		group.getField(1).setAsIntNoNotify(index);
		group.getField(2).setAsRuntimeObjectNoNotify(value);
		return group;
	}

	private static GRuntimeObject poke(int address, int value) {
		final GRuntimeObject poke = new GRuntimeObject(2, "Poke");
		poke.getField(0).setAsIntNoNotify(address);
		poke.getField(1).setAsIntNoNotify(value);
		// Poke is listed first in group Item, so its index is 0; the callers use 1 for Stop and 2
		// for Block, the order they have in DESIGN.
		return item("Poke", 0, poke);
	}

	private static void setItems(GRuntimeValue field, GRuntimeObject... items) {
		final GRuntimeValue[] values = new GRuntimeValue[items.length];
		for (int i = 0; i < items.length; i++) {
			values[i] = new GRuntimeValue();
			values[i].setAsRuntimeObjectNoNotify(items[i]);
		}
		// Replaces the field's value with an array holding one object value per item.
		field.setAsArray(values);
	}

	private static GRuntimeObject data(String name, GRuntimeObject... items) {
		// The root D holds one field, details, to match root details = Details(); Details holds
		// name first and then items.
		final GRuntimeObject root = new GRuntimeObject(1, "D");
		final GRuntimeObject details = new GRuntimeObject(2, "Details");
		details.getField(0).setAsStringNoNotify(name);
		setItems(details.getField(1), items);
		root.getField(0).setAsRuntimeObjectNoNotify(details);
		return root;
	}

	@Test
	void designDataDrivesForOverAndOnType() {
		final GRuntimeObject block = new GRuntimeObject(1, "Block");
		setItems(block.getField(0), poke(0xd021, 1));
		// Records in order: a poke of 2 to D020 (A9 02 8D 20 D0), the block's poke of 1 to D021,
		// then a stop whose label at C00A jumps to itself (4C 0A C0). Then the on block emits the
		// first record's value, 02, and the name AB as 41 42.
		final Result r = build(DESIGN + "function emit(D.Item i) {\n on i {\n"
				+ "  Poke { lda #value\n sta address\n }\n"
				+ "  Stop { stop:\n jmp stop\n }\n"
				+ "  Block { for (inner in items) emit(inner); }\n }\n}\n"
				+ "for (i in data.details.items) emit(i);\non data.details.items[0] { Poke { .byte value } }\n.byte data.details.name\n",
				data("AB", poke(0xd020, 2), item("Block", 2, block), item("Stop", 1, new GRuntimeObject(0, "Stop"))));
		assertEquals("complete", r.phase_, r.errors_);
		// Each record's code in turn, the nested block's own records in place, a label of its own
		// per Stop, then the first record's value and the name.
		assertEquals("C000: A9 02 8D 20 D0 A9 01 8D 21 D0 4C 0A C0 02 41 42", r.bytes_.toString());
	}

	@Test
	void designMembersCanBeSetAndTypesAreChecked() {
		// The two Pokes hold 2 and 7. Each value is raised by one in place and loaded, giving A9
		// 03 and A9 08. count ends at 2, and the name x is the byte 78.
		final Result set = build(DESIGN + "adjust D { Details(int count) }\n"
				+ "data.details.count = 0;\nfor (i in data.details.items) {\n on i { Poke { value = value + 1;\n lda #value\n } }\n"
				+ " data.details.count = data.details.count + 1;\n}\n"
				+ "data.details.name = \"x\";\n.byte data.details.name, data.details.count\n", data("AB", poke(1, 2), poke(1, 7)));
		assertEquals("complete", set.phase_, set.errors_);
		// The data's own members change, and a member the adjust block adds is the program's.
		assertEquals("C000: A9 03 A9 08 78 02", set.bytes_.toString());

		// Each line has one mistake: an unknown member, on over a value that is not a group, an
		// unknown type inside on, and for over a string.
		final Result unknown = build(DESIGN + "var int n = data.details.size;\non data.details { Poke { } }\n"
				+ "for (i in data.details.items) { on i { Jump { } } }\nfor (c in data.details.name) { }\n", data("AB"));
		assertEquals("compilation", unknown.phase_);
		assertTrue(unknown.errors_.contains("no member 'size'"), unknown.errors_);
		assertTrue(unknown.errors_.contains("on needs a group value"), unknown.errors_);
		assertTrue(unknown.errors_.contains("no type 'Jump'"), unknown.errors_);
		assertTrue(unknown.errors_.contains("for-over needs an array"), unknown.errors_);
		// An extern that names an undeclared design fails compilation.
		assertEquals("compilation", build(DESIGN + "extern design Missing other [\"x\"];\n", data("AB")).phase_);
		final Result noDesign = build(DESIGN + "adjust Missing { Details(int count) }\n", data("AB"));
		assertTrue(noDesign.errors_.contains("No design 'Missing'"), noDesign.errors_);
	}

	@Test
	void aCompoundAssignmentToAMemberReadsTheMember() {
		// 5 + 2 = 7 and 7 * 3 = 21, which is 15 in hex.
		final Result r = build(DESIGN + "adjust D { Details(int count) }\ndata.details.count = 5;\ndata.details.count += 2;\n"
				+ "data.details.count *= 3;\n.byte data.details.count\n", data("AB"));
		assertEquals("complete", r.phase_, r.errors_);
		assertEquals("C000: 15", r.bytes_.toString());
	}

	@Test
	void aGroupDefinitionInAnAdjustBlockIsReported() {
		// DESIGN takes eight lines, so the group line inside the adjust block is the tenth line of
		// the source.
		final Result r = build(DESIGN + "adjust D {\n group Extra { Jump() }\n}\n", data("AB"));
		assertEquals("parse", r.phase_, r.errors_);
		assertTrue(r.errors_.contains("Group definition not valid in adjust block"), r.errors_);
		assertTrue(r.errors_.contains("line 10"), r.errors_);
	}

	@Test
	void zenrorenAppMainBuildsAndRunsTestJmpl() throws Exception {
		// A test.jmpl already in the working directory is left alone; otherwise a small AVR
		// program is written here and deleted afterwards.
		final File file = new File("test.jmpl");
		final boolean existed = file.exists();
		if (!existed) {
			// The design of MainDesignBuilder's data; the program loads the project's cheese (42).
			Files.writeString(file.toPath(), ".cpuAVR5\ndesign Main {\n root project = Project();\n"
					+ " Project(string projectName, string text, int cheese, int rock, Emotions emotion, Command[] commands, AddressTest addressTest)\n"
					+ " Command(string name)\n AddressTest(string name)\n group Emotions { Happy(int happyVal) Sad(int a, int b) }\n}\n"
					+ "extern design Main data [\"test\"];\n.org 0\nldi r16, data.project.cheese\nloop:\nrjmp loop\n");
		}
		try {
			ZenrorenApp.main(new String[0]);
			assertNotNull(ZenrorenApp.dataStore);
			assertNotNull(ZenrorenApp.runtimeOperations);
			// :00000001FF is the Intel HEX end-of-file record.
			assertTrue(ZenrorenApp.dataStore.buildHexFile().contains(":00000001FF"));
			if (!existed) {
				// Checked only for the program written here: LDI r16,42 is E20A and rjmp loop to
				// itself is CFFF, each low byte first, which gives 0A E2 FF CF.
				assertTrue(ZenrorenApp.dataStore.buildHexFile().contains("0AE2FFCF"), ZenrorenApp.dataStore.buildHexFile());
			}
		}
		finally {
			if (!existed) {
				file.delete();
			}
		}
	}
}
