/*
 * Round-trip tests for SimpleReader. Trees built with SimpleWriterRoot or BlockRenoir are printed
 * to text, then parsed back through a Recorder. Recorder logs each created child in creation order
 * and checks the typed parameter values. The last test feeds malformed text and expects the error
 * to reach the BasicErrorTracker.
 */
package shell.simple.reader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.pretty.WriterBasedPrettyPrinter;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.base.ShellWriterNode;
import shell.simple.renoir.BlockRenoir;

class SimpleReaderTest {

	/** Records each child as "parent>type" and keeps its parameters' values as they are read. */
	private static final class Recorder implements ShellReaderNode {
		/**
		 * Label of the parent node, used as the left side of each log entry written by this
		 * recorder.
		 */
		private final String name_;
		/**
		 * A single list shared by every recorder in the tree, so entries from all levels appear in
		 * the order the reader creates nodes.
		 */
		private final List<String> log_;

		Recorder(String name, List<String> log) {
			name_ = name;
			log_ = log;
		}

		@Override
		public ShellReaderNode newChild(String type, ShellParameterSource parameters) {
			StringBuilder sb = new StringBuilder(name_ + ">" + type);
			for (String p : parameters.getAllParameterNames()) {
				// Each parameter is appended as " name=value"; "?" is the fallback if the value
				// cannot be read as a string.
				sb.append(' ').append(p).append('=').append(parameters.requestStringValue(p, "?"));
			}
			log_.add(sb.toString());
			// Only the project node's values are checked by type, which covers int, negative
			// double, boolean, int array and a string with embedded quotes.
			if (type.equals("project")) {
				assertEquals(320, parameters.requestIntValue("width", 0));
				assertEquals(-1.5, parameters.requestDoubleValue("scale", 0), 0);
				assertTrue(parameters.requestBooleanValue("on", false));
				assertArrayEquals(new int[] { 1, 2, 3 }, parameters.requestIntArrayValue("ids", null));
				assertEquals("My \"game\"", parameters.requestStringValue("name", null));
			}
			// The child is named by its type, so its own children log as, for example,
			// "project>sprite".
			return new Recorder(type, log_);
		}
	}

	@Test
	void writtenFileReadsBackIntoTheSameTree() throws Exception {
		SimpleWriterRoot root = new SimpleWriterRoot();
		ShellWriterNode project = root.createChild("project");
		project.createStringParameter("name", "").setValue("My \"game\"");
		project.createIntParameter("width", 320);
		project.createDoubleParameter("scale", -1.5);
		project.createBooleanParameter("on", true);
		project.createIntArrayParameter("ids", new int[] { 1, 2, 3 });
		project.createChild("sprite").createIntParameter("x", -4);
		root.createChild("empty");
		StringWriter text = new StringWriter();
		root.outputToFile(text);

		List<String> log = new ArrayList<String>();
		BasicErrorTracker errors = new BasicErrorTracker();
		new SimpleReader("test.simple", errors).build(new Recorder("root", log), text.toString());

		assertFalse(errors.isHadError());
		// Three entries: project, then its sprite, then empty. The first check passes whatever
		// order the parameters are printed in.
		assertEquals(3, log.size());
		assertTrue(log.get(0).startsWith("root>project ") && log.get(0).contains(" name=My \"game\"") && log.get(0).contains(" width=320"), log.get(0));
		assertEquals("project>sprite x=-4", log.get(1));
		assertEquals("root>empty", log.get(2));
	}

	@Test
	void blockWhoseLastArgumentIsDeletedReadsBack() throws Exception {
		BlockRenoir block = new BlockRenoir("sprite");
		block.addArgumentsSubBlock("x").addIntArgumentValueForValue(4);
		block.addArgumentsSubBlock("y").addIntArgumentValueForValue(5);
		// Marks y, the second argument, for deletion, so only x=4 should be read back.
		block.getArgumentsValues().get(1).markForDeletion();
		StringWriter text = new StringWriter();
		WriterBasedPrettyPrinter pp = new WriterBasedPrettyPrinter(text);
		block.outputTo(pp);
		// Flushes buffered output into the StringWriter before its text is read.
		pp.flush();

		List<String> log = new ArrayList<String>();
		BasicErrorTracker errors = new BasicErrorTracker();
		new SimpleReader("test.simple", errors).build(new Recorder("root", log), text.toString());
		assertFalse(errors.isHadError(), text.toString());
		assertEquals("root>sprite x=4", log.get(0));
	}

	@Test
	void syntaxErrorGoesToTheTracker() throws Exception {
		BasicErrorTracker errors = new BasicErrorTracker();
		// The width parameter has no value after '='. The error must be recorded in the tracker,
		// because an exception thrown from build would fail the test.
		new SimpleReader("bad.simple", errors).build(new Recorder("root", new ArrayList<String>()), "project(width = ) {\n}\n");
		assertTrue(errors.isHadError());
	}
}
