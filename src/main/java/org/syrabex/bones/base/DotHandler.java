/*
 * Starts owing no dot, so the first link of a chain prints bare. Each printed link sets the flag,
 * and the next link prints the owed dot and clears it, giving "a.b.c" for three links.
 */
package org.syrabex.bones.base;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Tracks whether the next link of a chain needs a '.' before it.
 */
public final class DotHandler {
	private boolean needDot_ = false;

	public boolean isDotNeeded() {
		return needDot_;
	}

	public void setNeedDot() {
		needDot_ = true;
	}

	/**
	 * Prints the '.' only when one is owed, and then owes none.
	 */
	public void outputDotIfReallyNeeded(PrettyPrinter pp) {
		if (needDot_) {
			pp.pchar('.');
			// Clearing here stops a second dot before the same link.
			needDot_ = false;
		}
	}
}
