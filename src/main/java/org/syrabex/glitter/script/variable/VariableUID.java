/*
 * Holds an immutable long; the private constructor lets only this class create one.
 */
package org.syrabex.glitter.script.variable;

@Deprecated
public class VariableUID {
	
	private final long uid_;
	
	private VariableUID(long uid) {
		uid_= uid;
	}

	public long getUID() {
		return uid_;
	}
}
