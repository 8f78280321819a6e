/*
 * checkNext takes each character together with an offsetIndex, so one matcher can judge every
 * position of a run.
 */
package org.syrabex.solar.language;

/** Matches a run of characters one at a time; each step says whether it failed, matched or needs more. */
public interface CharacterMatch {
	public static enum Status {
		FAIL, SUCCESS, MORE
	}

	public Status checkNext(char c, int offsetIndex);
}
