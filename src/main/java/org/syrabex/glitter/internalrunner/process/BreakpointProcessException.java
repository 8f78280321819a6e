/*
 * Carries, to whatever catches it, the parse mark of the breakpoint that stopped the program and
 * the statement to resume from, which is null when there is none.
 */
package org.syrabex.glitter.internalrunner.process;

import org.syrabex.solar.language.CompileObjectMark;

/** An exception thrown out of the program when a breakpoint is reached. */
public class BreakpointProcessException extends ProcessException {
	private final CompileObjectMark breakpoint_;
	private final ProcessStatement nextStatementOrNull_;
	
	public BreakpointProcessException(CompileObjectMark breakpoint, ProcessStatement nextStatementOrNull) {
		breakpoint_ = breakpoint;
		nextStatementOrNull_ = nextStatementOrNull;
	}

	public CompileObjectMark getBreakpointParseMark() {
		return breakpoint_;
	}

	public ProcessStatement getNextStatementOrNull() {
		return nextStatementOrNull_;
	}
}
