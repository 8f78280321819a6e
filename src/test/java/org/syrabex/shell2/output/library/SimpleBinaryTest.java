/*
 * Round-trips a tree through SimpleBinaryWriter and SimpleBinaryReader, and checks that bytes
 * lacking the expected root code are refused. It also compares the text SimpleBinaryWriterNode's
 * main prints with the nested tree that main builds. Recorder turns each node the reader creates
 * into one log line, so the whole read tree becomes a list of strings.
 */
package org.syrabex.shell2.output.library;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.output.base.ShellDirectWriterRoot;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

class SimpleBinaryTest {

	/**
	 * Each child logs its parent's name, '>', its type and its parameters, then becomes the parent
	 * of its own children, so the log names every edge of the tree in read order.
	 */
	private static final class Recorder implements ShellReaderNode {
		private final String name_;
		private final List<String> log_;

		Recorder(String name, List<String> log) {
			name_ = name;
			log_ = log;
		}

		@Override
		public ShellReaderNode newChild(String type, ShellParameterSource parameters) {
			String[] names = parameters.getAllParameterNames();
			// Parameters are sorted by name so the line does not depend on the order they were
			// stored in; a value that can't be read as text shows as ?.
			Arrays.sort(names);
			StringBuilder sb = new StringBuilder(name_ + ">" + type);
			for (String p : names) {
				sb.append(' ').append(p).append('=').append(parameters.requestStringValue(p, "?"));
			}
			log_.add(sb.toString());
			return new Recorder(type, log_);
		}
	}

	/** The steps of SimpleBinaryReader's main, read into a recording node. */
	@Test
	void writtenBinaryReadsBackIntoTheSameTree() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Each node is ended before its parent, and the document only after both root nodes, so
		// movie nests under cat and dog is a second root.
		ShellDirectWriterRoot root = SimpleBinaryWriter.INSTANCE.createOutput(bos);
		ShellDirectWriterNode cat = root.createRootNode("cat");
		cat.setStringParameter("name", "missy");
		cat.setIntParameter("legs", 3);
		ShellDirectWriterNode movie = cat.addChild("movie");
		movie.setIntParameter("Star Wars", 4);
		movie.endNode();
		cat.endNode();
		ShellDirectWriterNode dog = root.createRootNode("dog");
		dog.setIntParameter("legs", 4);
		dog.endNode();
		root.endDocument();

		List<String> log = new ArrayList<String>();
		SimpleBinaryReader.INSTANCE.build(new Recorder("_root_", log), bos.toByteArray());

		// cat and dog hang from the root recorder and movie from cat; a parameter name containing
		// a space survives the round trip.
		assertEquals(Arrays.asList("_root_>cat legs=3 name=missy", "cat>movie Star Wars=4", "_root_>dog legs=4"), log);
	}

	@Test
	void dataWithoutTheRootCodeIsRefused() {
		assertThrows(IOException.class, () -> SimpleBinaryReader.INSTANCE.build(new Recorder("_root_", new ArrayList<String>()), new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 }));
	}

	@Test
	void writerNodeMainWritesTheNestedExampleTree() {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// main prints to System.out, so its output is captured here and the old stream is restored
		// in finally, even if main throws.
		System.setOut(new PrintStream(out, true));
		try {
			SimpleBinaryWriterNode.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// Line breaks are normalised so the comparison holds whichever separator the platform
		// writes.
		String text = out.toString().replace("\r\n", "\n");
		assertEquals("root (Number1=0.2, Int2=3) {\n"
				+ "\tsub1 (bool1=false) { }\n"
				+ "\tsub2 () { }\n"
				+ "\tsub3 (happy=\"happy\") {\n"
				+ "\t\tsub4 () { }\n"
				+ "\t}\n"
				+ "}\n", text);
	}
}
