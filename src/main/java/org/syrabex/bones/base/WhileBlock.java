package org.syrabex.bones.base;

/**
 * A while statement: "while(expression) { code }".
 */
public class WhileBlock extends KeywordConditionBlock {
	public WhileBlock() {
		super("while");
	}
}
