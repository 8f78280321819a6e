/*
 * Builds C64 Glitter projects from stage script text and checks what compiling yields. compile
 * makes a new bundle set up as for a new project, imports the script into its primary stage and
 * compiles it quietly; the error tests show it returns null when the script has errors. design
 * goes on to build the blueprint and feed it through buildZenrorenDesign into an MLGDesignBuilder
 * and the shared c64Specifics_ builder, then returns the project details record. The small helpers
 * walk GRuntimeObject fields by index. One test also runs the real C64 compiler, loaded from the
 * c64normal.jmpl resource, and checks the first bytes it produces.
 */
package org.syrabex.glitter.c64project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.syrabex.glitter.blueprint.BPC64Project;
import org.syrabex.glitter.c64.blueprint.C64ProjectBPReader;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.C64StageData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.BlockMpuXItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionAdapter;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.prefs.base.PreferencesAccessDatabase;
import org.syrabex.glitter.zenroren.normal.C64GDesignBuilder;
import org.syrabex.glitter.zenroren.normal.MLGDesignBuilder;
import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.language.Message;
import org.syrabex.solar.language.SimpleErrorTracker;
import org.syrabex.solar.language.ToSimpleErrorTracker;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.zenroren.appbuild.JProjectBuild;
import org.syrabex.zenroren.main.ZenrorenParserX;
import org.syrabex.walnutx.runtime.base.UpdateTracker;

/**
 * A C64 project as New C64 Project makes it, compiled from its stage script down to the zenroren
 * design data the C64 compiler is given ("data" and "c64").
 */
class C64ProjectCompilingTest {

	/**
	 * Default preferences from a new database; the update tracker does nothing because no change
	 * needs to be reported here.
	 */
	static PrefsData prefs() {
		return new PreferencesAccessDatabase(SimpleASNLikeWriter.INSTANCE, new UpdateTracker() {
			@Override public void notifyOfChange() { }
			@Override public void disengage() { }
		}).getPrefs();
	}

	/**
	 * Messages pile up across compile calls within one test, so errorText shows every earlier
	 * message as well.
	 */
	private final BasicErrorTracker errors_ = new BasicErrorTracker();
	/**
	 * The bundle from the latest compile call; the selection check compares the listener's
	 * arguments against it.
	 */
	private C64GlitterProjectBundle project_;
	/**
	 * Filled by buildZenrorenDesign: field 0 of its first record holds the start address given
	 * there, and field 1 holds the boolean.
	 */
	private final C64GDesignBuilder c64Specifics_ = new C64GDesignBuilder();

	private GC64Build compile(String script) throws Exception {
		return compile(script, errors_);
	}

	/**
	 * Each call replaces project_. setupForNew runs first so the primary stage exists before the
	 * script is imported.
	 */
	private GC64Build compile(String script, ErrorTracker errors) throws Exception {
		project_ = new C64GlitterProjectBundle(null, null);
		project_.setupForNew();
		project_.getPrimaryStage().importData(script);
		return project_.doCompilationQuiet(errors, AlgorithmCallback.NULL_CALLBACK);
	}

	/** The project details record of the design built from the script. */
	private GRuntimeObject design(String script) throws Exception {
		GC64Build build = compile(script);
		assertFalse(errors_.isHadError(), this::errorText);
		BPC64Project blueprint = build.buildBluePrintProject(SimpleLogger.l_, SimpleLogger.l_, prefs(), AlgorithmCallback.NULL_CALLBACK);
		MLGDesignBuilder builder = new MLGDesignBuilder();
		// 0xc000 and false come back in the specifics record that the first test checks.
		C64ProjectBPReader.buildZenrorenDesign(blueprint, builder, c64Specifics_, 0xc000, false);
		// Field 0 of the built object is the project details record that the tests walk.
		return builder.getObjectValue().getField(0).getAsRuntimeObject();
	}

	private String errorText() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		errors_.outputAll(new PrintStream(bytes, true));
		return bytes.toString();
	}

	private static GRuntimeObject object(GRuntimeObject parent, int field) {
		return parent.getField(field).getAsRuntimeObject();
	}

	private static GRuntimeObject element(GRuntimeObject parent, int field, int index) {
		return parent.getField(field).getComponent(index).getAsRuntimeObject();
	}

	/** A statement or expression group: its class name, then the class's own object. */
	private static GRuntimeObject ofClass(GRuntimeObject group, String className) {
		// A group keeps the class name in field 0 and that class's object in field 2; field 1 is
		// not read here.
		assertEquals(className, group.getField(0).getStringValue());
		return object(group, 2);
	}

	private static long value(GRuntimeObject expression) {
		// A Value expression keeps its integer in field 0.
		return ofClass(expression, "Value").getField(0).getIntValue();
	}

	@Test
	void flagScriptBecomesAStartThreadOfTheC64Design() throws Exception {
		GRuntimeObject details = design("flag {\n  poke(53280, 2);\n}\n");

		// Field 7 of the details is the thread array. One flag block gives one thread named
		// "Flag:0", whose statement list is in field 3.
		GRuntimeValue threads = details.getField(7);
		assertEquals(1, threads.getArrayLength());
		GRuntimeObject thread = threads.getComponent(0).getAsRuntimeObject();
		assertEquals("Flag:0", thread.getField(0).getStringValue());
		GRuntimeObject poke = ofClass(element(thread, 3, 0), "Poke");
		assertEquals(53280, value(object(poke, 0)));
		assertEquals(2, value(object(poke, 1)));

		// These are the 0xc000 and false passed to buildZenrorenDesign by design.
		GRuntimeObject specifics = object(c64Specifics_.getObjectValue(), 0);
		assertEquals(0xc000, specifics.getField(0).getIntValue());
		assertFalse(specifics.getField(1).getBooleanValue());
	}

	/** The C64 compiler as the hub builds it from its resource c64normal.jmpl. */
	private static JProjectBuild c64Compiler() throws Exception {
		// The /zenroren folder is resolved against the resources of ApplicationHub's class.
		FileLocator folder = FileLocatorUtils.getResourceBased(ApplicationHub.class::getResourceAsStream).getChangeDirectory("/zenroren");
		ZenrorenParserX parser = new ZenrorenParserX();
		parser.addFileDirect("c64normal.jmpl", folder.readFile("c64normal.jmpl"), folder);
		// The one-element array lets the anonymous callback hand the build out.
		JProjectBuild[] built = new JProjectBuild[1];
		BasicErrorTracker errors = new BasicErrorTracker();
		parser.doParse(new ZenrorenParserX.ParserUser() {
			@Override public void parseFailed() { }
			@Override public void compilationFailed() { }
			@Override public void buildFailed() { }
			@Override public void buildComplete(JProjectBuild build) { built[0] = build; }
		}, errors, AlgorithmCallback.NULL_CALLBACK);
		assertFalse(errors.isHadError());
		// Stays null if buildComplete was never called.
		return built[0];
	}

	@Test
	void basicRunnableBinaryStartsWithItsSysLine() throws Exception {
		GC64Build build = compile("flag {\n  poke(53280, 2);\n}\n");
		BPC64Project blueprint = build.buildBluePrintProject(SimpleLogger.l_, SimpleLogger.l_, prefs(), AlgorithmCallback.NULL_CALLBACK);
		MLGDesignBuilder builder = new MLGDesignBuilder();
		// A start of 2049 (0x0801) with true asks for a program that BASIC can run, which is why
		// the dump starts at 0801.
		C64ProjectBPReader.buildZenrorenDesign(blueprint, builder, c64Specifics_, 2049, true);
		// The SYS target follows from the layout. The BASIC line takes 10 bytes (link 0B 08, line
		// number 0A 00, token 9E, digits 2061, terminator 00) and the end link 00 00 takes 2 more,
		// so the code starts at 0x0801 + 12 = 0x080D = 2061.
		StringBuilder bytes = new StringBuilder();
		c64Compiler().execute(false, AlgorithmCallback.NULL_CALLBACK, target -> C64ProjectBPReader.addDesignData(target, builder, c64Specifics_))
			.getDataStore().getData((start, block, size) -> {
				// Each block is written as its start in four hex digits plus its first 16 bytes.
				// The assertion reads 44 characters: 5 for "0801:" and 3 for each of 13 bytes.
				bytes.append(String.format("%04X:", start));
				for (int i = 0; i < 16; i++) {
					bytes.append(String.format(" %02X", block[i]));
				}
			});
		// 10 SYS2061, the end of the BASIC program, then the code's first jump.
		assertEquals("0801: 0B 08 0A 00 9E 32 30 36 31 00 00 00 4C", bytes.substring(0, 44));
	}

	@Test
	void compileErrorsAreReportedWithTheirPlace() throws Exception {
		assertNull(compile("flag {\n  zzz;\n}\n"));
		assertTrue(errorText().contains("'stage' at line 2, characterPosition 3"), errorText());
		assertTrue(errorText().contains("'zzz'"), errorText());

		// Go to source on the error, as the compile pane's error list keeps it, selects that place in
		// the project's stage script.
		CompileObjectMark[] mark = new CompileObjectMark[1];
		// Compiles the same script again with a tracker that keeps only the mark of the latest
		// issue, and reports one error once any issue has come in.
		compile("flag {\n  zzz;\n}\n", new ToSimpleErrorTracker(new SimpleErrorTracker() {
			@Override public int getErrorCount() { return mark[0] == null ? 0 : 1; }
			@Override public void trackIssue(boolean isError, Message message, String typeText, CompileObjectMark parseMark) {
				mark[0] = parseMark;
			}
		}));
		// Holds the line and character the listener receives.
		int[] selected = new int[2];
		ItemSelectionKiosk kiosk = new ItemSelectionKiosk();
		kiosk.addListener(new ItemSelectionAdapter() {
			@Override public void eventDefaultHandled() { }
			@Override public BlockMpuXItemSelectionListener getMpuListenerOrNull() { return null; }
			@Override
			public ListenerOption c64StageCodeSelectedFX(C64ProjectData project, C64StageData stage, int line, int character,
				ItemSelectionEventSource source) {
				// project_ now refers to the bundle from the second compile, which is where the
				// mark came from.
				assertTrue(project == project_.getBaseData() && stage == project_.getBaseData().getStage());
				selected[0] = line;
				selected[1] = character;
				return ListenerOption.IS_KEEP;
			}
		}, false);
		// The mark's parse object supplies an ItemSelectorI, whose selection reaches the listener
		// before the assertions below read selected.
		mark[0].getRelatedParseObject().getObjectDataOrNull(ItemSelectorI.class).doSelection(kiosk, mark[0]);
		assertEquals(2, selected[0]);
		assertEquals(3, selected[1]);

		assertNull(compile("flag {\n  repeat(3 {\n}\n"));
		assertTrue(errorText().contains("General syntax error in file 'stage' at line 2"), errorText());
	}

	@Test
	void scriptStatementsAndVariablesMapToDesignRecords() throws Exception {
		GRuntimeObject details = design("var x = 70000;\nflag {\n  repeat(5) {\n    x = x + 1;\n  }\n"
			+ "  if (x > 4) {\n    poke(53280, 1);\n  }\n  forever {\n    poke(53281, 0);\n  }\n}\n");

		// An int variable is a 16 bit global; its initial value keeps the low 16 bits.
		GRuntimeObject x = element(details, 3, 0);
		// An initial value of 70000 is kept as 70000 & 0xffff = 4464.
		assertEquals("UShortVariable", x.getTypeName());
		assertEquals("x", x.getField(0).getStringValue());
		assertEquals(70000 & 0xffff, x.getField(1).getIntValue());

		GRuntimeObject thread = element(details, 7, 0);
		// The thread holds three top-level statements in script order: repeat, if and forever at
		// indices 0 to 2.
		assertEquals(3, thread.getField(3).getArrayLength());
		GRuntimeObject repeat = ofClass(element(thread, 3, 0), "RepeatByte");
		assertEquals(5, value(object(repeat, 0)));
		GRuntimeObject set = ofClass(element(repeat, 1, 0), "SetShortVariable");
		// The check is identity, so the assignment has to reference the same record that is stored
		// in the globals list.
		assertTrue(object(set, 0) == x, "the assignment names the global itself");
		GRuntimeObject add = ofClass(object(set, 1), "Add");
		assertTrue(object(ofClass(object(add, 0), "GetUShortVar"), 0) == x);
		assertEquals(1, value(object(add, 1)));

		GRuntimeObject ifSimple = ofClass(element(thread, 3, 1), "IfSimple");
		// x > 4 is built as 4 < x.
		GRuntimeObject lessThan = ofClass(object(ifSimple, 0), "LessThanUShort");
		// Field 0 is the left operand, the constant 4, and field 1 reads the variable.
		assertEquals(4, value(object(lessThan, 0)));
		assertTrue(object(ofClass(object(lessThan, 1), "GetUShortVar"), 0) == x);
		// Field 1 of IfSimple is its body, which holds only the single poke.
		assertEquals(1, ifSimple.getField(1).getArrayLength());
		ofClass(element(ifSimple, 1, 0), "Poke");
		GRuntimeObject forever = ofClass(element(thread, 3, 2), "ForeverLoop");
		// Field 0 of ForeverLoop is its body; its first statement is the poke.
		ofClass(element(forever, 0, 0), "Poke");
	}
}
