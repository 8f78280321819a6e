/*
 * Fixes the keyword to synchronized; KeywordConditionBlock holds the lock expression and the body
 * and prints them.
 */
package org.syrabex.bones.base;

/**
 * A synchronized statement: "synchronized(expression) { code }".
 */
public class SynchronizedBlock extends KeywordConditionBlock {
	public SynchronizedBlock() {
		super("synchronized");
	}
}
