/*
 * Checks JSONReader.buildObject against SimpleJSONStore. Text written by one store must read back
 * into another unchanged, comments and number forms must be accepted, and malformed input must
 * come back as an error in the returned GeneralErrorCatcher rather than as an exception. The last
 * case routes errors through a WriterBasedErrorTracker so that the reported place can be checked.
 */
package shell.simple.reader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.WriterBasedErrorTracker;
import org.syrabex.taltavex.runtime.GeneralErrorCatcher;

import shell.base.JSONStyleArray;
import shell.library.SimpleJSONStore;

class JSONReaderTest {

	@Test
	void writtenJSONReadsBackToTheSameValues() {
		SimpleJSONStore written = new SimpleJSONStore();
		written.addStringMember("name", "Bob \"B\"\n");
		written.addIntMember("age", 42);
		written.addRealMember("scale", -1.5);
		written.addBooleanMember("on", true);
		JSONStyleArray list = written.addArrayMemberQuiet("list", 2);
		list.addIntValue(0, 7);
		list.addStringValue(1, "x");
		String text = written.toString();

		SimpleJSONStore read = new SimpleJSONStore();
		GeneralErrorCatcher errors = new JSONReader("test.json").buildObject(read, text);

		assertFalse(errors.isInError());
		// Equal toString output shows that every member, including the escaped quote and newline
		// in name and the two-entry list, survives the round trip.
		assertEquals(text, read.toString());
		assertEquals("Bob \"B\"\n", read.getStringAttribute("name", null));
		assertEquals(42, read.getIntAttribute("age", 0));
		assertEquals(-1.5, read.getDoubleAttribute("scale", 0), 0);
		assertTrue(read.getBooleanAttribute("on", false));
	}

	@Test
	void readsNestedObjectsNumbersAndComments() {
		SimpleJSONStore read = new SimpleJSONStore();
		GeneralErrorCatcher errors = new JSONReader("test.json").buildObject(read,
				"// settings\n{\r\n \"big\": 1e3, /* note */ \"none\": null,\n \"sub\": {\"x\": [true, false]}}");

		assertFalse(errors.isInError());
		assertEquals("{ \"big\": 1000.0, \"none\": null, \"sub\": { \"x\": [ true, false ] } }", read.toString());
	}

	@Test
	void malformedJSONIsReportedNotThrown() {
		// A doubled comma and an unclosed object both set the error state.
		assertTrue(new JSONReader("bad.json").buildObject(new SimpleJSONStore(), "{\"a\": 1,, }").isInError());
		assertTrue(new JSONReader("bad.json").buildObject(new SimpleJSONStore(), "{\"a\": 1").isInError());
	}

	@Test
	void errorIsPlacedAtTheLineAndCharacterOfTheBadToken() {
		StringWriter log = new StringWriter();
		JSONReader reader = new JSONReader(new GeneralCommonErrorOutput("bad.json", new WriterBasedErrorTracker(new PrintWriter(log))));
		assertTrue(reader.buildObject(new SimpleJSONStore(), "{\"a\": 1,\n \"b\": #}").isInError());
		assertTrue(log.toString().contains("(Start Line:2)(Start Char:7)"), log.toString());
	}
}
