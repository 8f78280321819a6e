/*
 * Holds one build's figures as given. Its only behaviour is toString, which lists the totals and
 * then one memo-hit entry per memorised rule.
 */
package org.syrabex.taltavex.runtime;

/** Figures from one packrat build: tokens, columns made, table accesses and memo hits a rule. */
public final class BuildStats {
	private final int numberOfTokens_;
	private final int numberOfColumnObjects_;
	private final int numberOfTableAccesses_;
	private final int[] memorisationUseCounts_;
	private final String[] ruleNames_;
	private final int numberOfMemorisedRules_;

	public BuildStats(int numberOfTokens, int numberOfColumnObjects, int numberOfTableAccesses, int[] memorisationUseCounts, String[] ruleNames, int numberOfMemorisedRules) {
		numberOfTokens_ = numberOfTokens;
		numberOfColumnObjects_ = numberOfColumnObjects;
		numberOfTableAccesses_ = numberOfTableAccesses;
		// The arrays are kept as given, not copied, so later changes made by the caller show up in
		// toString.
		memorisationUseCounts_ = memorisationUseCounts;
		ruleNames_ = ruleNames;
		numberOfMemorisedRules_ = numberOfMemorisedRules;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("Tokens:").append(numberOfTokens_).append(", columns:").append(numberOfColumnObjects_).append(", table accesses:").append(numberOfTableAccesses_);
		// Only the first numberOfMemorisedRules counts print, and never more than the count array
		// holds; ruleNames must be at least as long as that. Example: 2 memorised rules with
		// counts {5, 1, 9} print two entries.
		for (int i = 0; i < numberOfMemorisedRules_ && i < memorisationUseCounts_.length; i++) {
			sb.append(", ").append(ruleNames_[i]).append(" memo hits:").append(memorisationUseCounts_[i]);
		}
		return sb.toString();
	}
}
