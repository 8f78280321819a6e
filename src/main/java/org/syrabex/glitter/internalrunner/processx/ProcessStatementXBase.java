/*
 * Pretty-printing base for process statements. toPrettyString renders a statement into a string
 * through a buffer-based printer, doPrettyPrint skips null statements, and doPrettyPrintGroup
 * prints an array inside braces one indent level deeper, where null entries print nothing.
 */
package org.syrabex.glitter.internalrunner.processx;

import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

public interface ProcessStatementXBase {
	public void prettyPrint(PrettyPrinter pp);

	public default String toPrettyString() {
		SimpleStringBufferBasedPrettyPrinter ss = new SimpleStringBufferBasedPrettyPrinter();
		prettyPrint(ss);
		return ss.toString();
	}

	public static void doPrettyPrint(PrettyPrinter pp, ProcessStatementXBase statementMaybeNull) {
		if (statementMaybeNull != null) {
			statementMaybeNull.prettyPrint(pp);
		}
	}

	public static void doPrettyPrintGroup(PrettyPrinter pp, ProcessStatementXBase[] statements) {
		pp.print("{").increaseIndent().newLine();
		for (int i = 0; i < statements.length; i++) {
			doPrettyPrint(pp, statements[i]);
		}
		pp.decreaseIndent().print("}").newLine();
	}
}
