/*
 * Lexes a whole text with one shared EngineDesign. processText reads the source into a single
 * string. From each position it walks transitions from the current base state, remembering the
 * last accepting transition and the position-variable marks seen so far, and hands that token to
 * the StateOperation registered for it. Operations read the token through the OperationEnvironment
 * methods and may change the base state or the line count, which affects only the tokens after it.
 */
package org.syrabex.taltavex.runtime;

import org.syrabex.solar.language.CharacterSource;

/**
 * Runs an EngineDesign over text. From the base state it takes the longest run of characters that
 * ends in an accepting transition, runs that transition's operation, and starts again after it.
 * Lines and characters count from 1.
 */
public final class DFAEngine implements OperationEnvironment {
	private final EngineDesign design_;
	/**
	 * Indexed by operation number. Every index that an accepting transition can name must be
	 * filled through setOperation before processText reaches such a token.
	 */
	private final StateOperation[] operations_;

	private String text_;
	private int baseState_;
	private int line_;
	private int lineStartIndex_;
	private int tokenStart_;
	private int tokenEnd_;
	private int tokenLine_;
	private int tokenCharacter_;
	/**
	 * Snapshots of the mark arrays taken at the accepted transition, as offsets from tokenStart_;
	 * -1 means the variable was never marked in this token.
	 */
	private int[] tokenLows_;
	private int[] tokenHighs_;

	DFAEngine(EngineDesign design, int numberOfOperations) {
		design_ = design;
		operations_ = new StateOperation[numberOfOperations];
	}

	public void setOperation(int index, StateOperation operation) {
		operations_[index] = operation;
	}

	public void processText(CharacterSource source, int baseState, LexErrorCatcher errorCatcher) {
		final StringBuilder sb = new StringBuilder();
		while (source.isHasMoreCharacters()) {
			sb.append(source.getNextCharacter());
		}
		text_ = sb.toString();
		baseState_ = baseState;
		line_ = 1;
		lineStartIndex_ = 0;
		final int length = text_.length();
		final int numberOfVariables = design_.getNumberOfPositionVariables();
		final int[] lows = new int[numberOfVariables];
		final int[] highs = new int[numberOfVariables];
		int position = 0;
		while (position < length) {
			int state = baseState_;
			int index = position;
			int acceptedOperation = -1;
			int acceptedEnd = -1;
			int[] acceptedLows = null;
			int[] acceptedHighs = null;
			// Reset for each token, since every mark is an offset from this token's start.
			java.util.Arrays.fill(lows, -1);
			java.util.Arrays.fill(highs, -1);
			while (index < length) {
				final EngineDesign.Transition t = design_.findTransition(state, text_.charAt(index));
				if (t == null) {
					break;
				}
				index++;
				for (int v : t.lows_) {
					// Only the first mark of a low end counts, while a high end keeps the last
					// one. For the token "a=12" with low marked on '=' and high on each digit,
					// lows is 2 and highs is 4, so getTokenStringValueRange(2, 4) gives "12".
					if (lows[v] < 0) {
						lows[v] = index - position;
					}
				}
				for (int v : t.highs_) {
					highs[v] = index - position;
				}
				if (t.operation_ >= 0) {
					acceptedOperation = t.operation_;
					acceptedEnd = index;
					// Cloned because scanning may go on past this point and mark more. If no later
					// transition accepts, the token must use the marks as they stood here.
					acceptedLows = lows.clone();
					acceptedHighs = highs.clone();
				}
				if (t.next_ < 0) {
					break;
				}
				state = t.next_;
			}
			tokenLine_ = line_;
			// With lineStartIndex_ 10 and position 13, the token starts at character 4.
			tokenCharacter_ = position - lineStartIndex_ + 1;
			if (acceptedOperation < 0) {
				// At least one character is reported, even when the first character has no
				// transition. Only one character is skipped before retrying, so the next attempt
				// starts inside the rejected text.
				final String bad = text_.substring(position, Math.max(index, position + 1));
				if (!errorCatcher.invalidToken(bad, tokenLine_, tokenCharacter_)) {
					return;
				}
				position++;
			} else {
				tokenStart_ = position;
				tokenEnd_ = acceptedEnd;
				tokenLows_ = acceptedLows;
				tokenHighs_ = acceptedHighs;
				// Position moves before the operation runs. A newLine call from the operation
				// therefore takes tokenEnd_ as the new line's start, and a setBaseState applies
				// from the next token on.
				position = acceptedEnd;
				operations_[acceptedOperation].doOperation(this);
			}
		}
	}

	@Override
	public void setBaseState(int baseState) {
		baseState_ = baseState;
	}

	@Override
	public void newLine() {
		line_++;
		lineStartIndex_ = tokenEnd_;
	}

	@Override
	public String getTokenStringValue() {
		return text_.substring(tokenStart_, tokenEnd_);
	}

	@Override
	public String getTokenStringValueRange(int low, int high) {
		return text_.substring(tokenStart_ + low, tokenStart_ + Math.max(low, high));
	}

	@Override
	public int getTokenLength() {
		return tokenEnd_ - tokenStart_;
	}

	@Override
	public int getTokenLine() {
		return tokenLine_;
	}

	@Override
	public int getTokenCharacter() {
		return tokenCharacter_;
	}

	@Override
	public int getPositionVariableDefaultLow(int variable) {
		return tokenLows_[variable] < 0 ? 0 : tokenLows_[variable];
	}

	@Override
	public int getPositionVariableDefaultHigh(int variable) {
		return tokenHighs_[variable] < 0 ? getTokenLength() : tokenHighs_[variable];
	}
}
