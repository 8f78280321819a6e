/*
 * Shared base for the if, while and synchronized statements. Subclasses only fix the keyword, and
 * callers fill the condition and body through the getters. completeConstruction must run before
 * outputTo, which writes the keyword, the condition in parentheses and the indented body.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * A statement of the form "keyword(expression) { code }": the if, while and synchronized blocks.
 */
public abstract class KeywordConditionBlock {
	private final String keyword_;
	private final BExpression expression_ = new BExpression();
	private final BCodeBlock codeBlock_ = new BCodeBlock();

	protected KeywordConditionBlock(String keyword) {
		keyword_ = keyword;
	}

	public BExpression getExpression() {
		return expression_;
	}

	public BCodeBlock getMainCode() {
		return codeBlock_;
	}

	public void completeConstruction(NameScope localVariableNameScope, ImportTracker imports) {
		// The condition only has its references completed; the body also receives the local
		// variable scope for the declarations inside it.
		expression_.completeReferenceConstruction(imports);
		codeBlock_.completeConstruction(localVariableNameScope, imports);
	}

	public final void outputTo(PrettyPrinter pp) {
		pp.print(keyword_).print("(");
		expression_.outputTo(pp);
		// Indent is raised before the newline so the first body line is already indented; lowering
		// it before the closing brace lines the brace up with the keyword.
		pp.print(") {").increaseIndent().newLine();
		codeBlock_.outputTo(pp, false);
		pp.decreaseIndent().pchar('}').newLine();
	}
}
