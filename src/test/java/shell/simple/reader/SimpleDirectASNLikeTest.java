/*
 * Checks SimpleDirectASNLike as a writer: its main must print a fixed example tree, and a string
 * parameter holding quotes and a backslash, written through a WriterBasedPrettyPrinter, must come
 * back unchanged from SimpleReader.
 */
package shell.simple.reader;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.pretty.WriterBasedPrettyPrinter;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

class SimpleDirectASNLikeTest {

	@Test
	void mainWritesTheNestedExampleTree() {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			SimpleDirectASNLike.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		assertEquals("root (Number1=0.2, Int2=3) {\n"
				+ "\tsub1 (bool1=false) { }\n"
				+ "\tsub2 () { }\n"
				+ "\tsub3 (happy=\"happy\") {\n"
				+ "\t\tsub4 () { }\n"
				+ "\t}\n"
				+ "}\n", out.toString().replace("\r\n", "\n"));
	}

	@Test
	void stringWithQuoteAndBackslashReadsBackUnchanged() throws Exception {
		StringWriter text = new StringWriter();
		WriterBasedPrettyPrinter pw = new WriterBasedPrettyPrinter(text);
		SimpleDirectASNLike root = new SimpleDirectASNLike(pw, "root");
		root.setStringParameter("path", "say \"hi\" in C:\\games");
		// endNode closes the root before flush pushes the printer's text into the StringWriter,
		// and the reader is only given the text after both.
		root.endNode();
		pw.flush();

		String[] read = new String[1];
		// read is a one-slot array because the anonymous node can only assign through an
		// effectively final local; newChild sees the root's parameters.
		new SimpleReader("test.simple", new BasicErrorTracker()).build(new ShellReaderNode() {
			@Override
			public ShellReaderNode newChild(String type, ShellParameterSource parameters) {
				read[0] = parameters.requestStringValue("path", null);
				return this;
			}
		}, text.toString());
		assertEquals("say \"hi\" in C:\\games", read[0]);
	}
}
