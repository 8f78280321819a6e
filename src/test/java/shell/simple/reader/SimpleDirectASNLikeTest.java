package shell.simple.reader;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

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
}
