/*
 * Fixes the keyword to if; KeywordConditionBlock holds the condition and the body and prints them.
 */
package org.syrabex.bones.base;

/**
 * A if statement: "if(expression) { code }".
 */
public class IfBlock extends KeywordConditionBlock {
	public IfBlock() {
		super("if");
	}
}
