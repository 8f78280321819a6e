/*
 * Tests the GJava lexer and the packrat parser. parse runs source text through
 * GJavaPackrat.quickAndSimpleBuildJFile with a dynamic-proxy peer that logs each create or add
 * call into calls_, and with an error catcher that logs into errors_. The tests then compare these
 * logs with expected lists. The lexer test drives GJavaLexParser directly and checks each token's
 * text and its line:column position.
 */
package org.syrabex.gjava.taltavex.packrat.library;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.syrabex.gjava.taltavex.lexi.main.GJavaLexParser;
import org.syrabex.gjava.taltavex.lexi.tokens.GJavaToken;
import org.syrabex.gjava.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.StringBasedCharacterSource;
import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ParserErrorCatcher;

class GJavaPackratTest {

	/** Each peer call the parser makes, in order, with its arguments. */
	private final List<String> calls_ = new ArrayList<String>();
	/**
	 * Holds error reports as "token text line:char" or "failed line:char"; isInError turns true as
	 * soon as it holds one.
	 */
	private final List<String> errors_ = new ArrayList<String>();

	/**
	 * Works for any peer interface: calls named create... or add... are logged as the method name
	 * followed by each argument after a space. A method that returns an interface gets a new
	 * recorder, so nested peers log into the same calls_ list; every other method gets null.
	 */
	private Object recorder(Class<?> peerType) {
		return Proxy.newProxyInstance(peerType.getClassLoader(), new Class<?>[] { peerType }, (proxy, method, args) -> {
			if (method.getDeclaringClass() == Object.class) {
				// Object methods get fixed answers (equals false, hashCode 0, toString "peer"), so
				// a peer passed as an argument prints as "peer".
				return method.getName().equals("equals") ? Boolean.FALSE : method.getName().equals("hashCode") ? 0 : "peer";
			}
			if (method.getName().startsWith("create") || method.getName().startsWith("add")) {
				final StringBuilder call = new StringBuilder(method.getName());
				if (args != null) {
					for (Object a : args) {
						call.append(' ').append(a);
					}
				}
				calls_.add(call.toString());
			}
			return method.getReturnType().isInterface() ? recorder(method.getReturnType()) : null;
		});
	}

	/**
	 * The supplier makes a new recording root peer each time it is called, and all of them write
	 * into calls_.
	 */
	private void parse(String text) {
		GJavaPackrat.quickAndSimpleBuildJFile(new StringBasedCharacterSource(text), new GJavaLexParser().createSpecificParserForNormal(),
				() -> (JFilePatternPeer) recorder(JFilePatternPeer.class), new ParserErrorCatcher() {
					public boolean isInError() {
						return !errors_.isEmpty();
					}

					public boolean invalidToken(String text, int line, int character) {
						errors_.add("token " + text + " " + line + ":" + character);
						// Returning true lets lexing go on past the bad text.
						return true;
					}

					public void failedParse(BaseToken at) {
						errors_.add("failed " + at.getLineNumber() + ":" + at.getCharacterNumber());
					}

					public void failedParseWithErrorHint(BaseToken at, String hint) {
						// All hint and incomplete-parse variants log the same "failed line:char"
						// entry, so the tests check only the position.
						failedParse(at);
					}

					public void incompleteParse(BaseToken parsed, BaseToken at) {
						failedParse(at);
					}

					public void incompleteParseWithErrorHint(BaseToken parsed, BaseToken at, String hint) {
						failedParse(at);
					}
				});
	}

	@Test
	void sourceParsesIntoItsTree() {
		parse("flag {\n  var x = 1 + 2 * 3;\n  if (x < 2 && y) { x += 1; }\n}");
		assertTrue(errors_.isEmpty(), errors_.toString());
		// Calls come in pre-order, each operator before its operands, and precedence puts the
		// multiplication under the addition's right side. Columns count from 1: in "  var x = 1 +
		// 2 * 3;" x is at 7 and + at 13.
		assertEquals(List.of("createEventBlock", "addJEventBlockForBlock", "createFlag false 1 1",
				"createLocalDeclarationWithVar false false x 2 7", "createAddition 2 13", "createInteger 1 2 11",
				"createMultiplication 2 17", "createInteger 2 2 15", "createInteger 3 2 19",
				"createIf false 3 3", "createBinaryTop && 3 13", "createLessThan 3 9", "createVariableRef", "createDirect false x 3 7",
				"createInteger 2 3 11", "createVariableRef", "createDirect false y 3 16", "createBlock", "createExpression",
				"createOpAssignOperation += 3 23", "createDirect false x 3 21", "createInteger 1 3 26"), calls_);
	}

	@Test
	void haltIfKeepsItsConditionAndTrackOfAStringHasNoLabel() {
		parse("flag {\n  halt if (x);\n  track \"s\";\n}");
		assertTrue(errors_.isEmpty(), errors_.toString());
		assertTrue(calls_.contains("createBreakIf 2 3"), calls_.toString());
		// The label argument comes in as an empty string, which leaves two spaces between the name
		// and the position.
		assertTrue(calls_.contains("createTrackDeclaration  3 3"), calls_.toString());
	}

	@Test
	void syntaxErrorIsReportedAtItsPlace() {
		parse("flag {\n  var x = ;\n}");
		// In "  var x = ;" the failure is at column 11, the ';' where an expression was expected.
		assertEquals(List.of("failed 2:11"), errors_);
	}

	@Test
	void lexerReportsKeywordsSymbolsLiteralsAndBadCharacters() {
		final SimpleVector<GJavaToken> tokens = new SimpleVector<GJavaToken>();
		final List<String> bad = new ArrayList<String>();
		new GJavaLexParser().createSpecificParserForNormal().doParse(tokens,
				new StringBasedCharacterSource("cede errorVar x1 := 2.5e1 >= 'a' \"s\" ... /* c\n */ $ 7 // end"),
				(text, line, character) -> bad.add(text + " " + line + ":" + character) || true);
		final List<String> seen = new ArrayList<String>();
		for (GJavaToken t : tokens) {
			seen.add(t.getStringValue() + "@" + t.getLineNumber() + ":" + t.getCharacterNumber());
		}
		assertEquals(List.of("cede@1:1", "errorVar@1:6", "x1@1:15", "void@1:18", "25.0@1:21", ">=@1:27", "a@1:30", "s@1:34",
				"...@1:38", "7@2:7"), seen);
		assertTrue(tokens.get(0) instanceof org.syrabex.gjava.taltavex.lexi.tokens.GJavaTable.YIELD_KEYWORDTokenImpl_1);
		assertEquals(List.of("$ 2:5"), bad);
	}
}
