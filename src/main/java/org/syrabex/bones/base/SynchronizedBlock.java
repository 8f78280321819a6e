package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * A synchronized statement: "synchronized(expression) { code }".
 */
public class SynchronizedBlock {
	private final BExpression expression_ = new BExpression();
	private final BCodeBlock codeBlock_ = new BCodeBlock();

	public BExpression getExpression() {
		return expression_;
	}

	public BCodeBlock getMainCode() {
		return codeBlock_;
	}

	public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
		expression_.completeReferenceConstruction(imports);
		codeBlock_.completeConstruction(localVariableNameScope, imports);
	}

	public final void outputTo(PrettyPrinter pp) {
		pp.print("synchronized(");
		expression_.outputTo(pp);
		pp.print(") {").increaseIndent().newLine();
		codeBlock_.outputTo(pp, false);
		pp.decreaseIndent().pchar('}').newLine();
	}
}
