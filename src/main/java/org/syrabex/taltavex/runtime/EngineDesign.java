/*
 * Builds the transition tables that DFAEngine walks. setState decodes each state's code list into
 * Transition objects, and findTransition picks the first transition whose tests take a character.
 * formEngine makes an engine bound to this design and to its operation count. Engines only read
 * the design, so one design can serve many engines.
 */
package org.syrabex.taltavex.runtime;

import org.syrabex.solar.general.SimpleVector;

/**
 * The states of a lexer DFA, shared by every engine formed from it. Each state is set from a
 * code list of transitions; a transition is any of 'o' op (the operation run if the token ends
 * after it), 'n' state (the next state; none ends the token), 'l' var and 'h' var (mark the
 * low or high end of a position variable), then 'X', its character tests ('c' char, 'r' low
 * high, 'a' any) and 'x'. A lone 'X' at the end closes the state.
 */
public final class EngineDesign {
	private static final int OPERATION = 'o';
	private static final int NEXT = 'n';
	private static final int LOW = 'l';
	private static final int HIGH = 'h';
	private static final int START_TESTS = 'X';
	private static final int END_TESTS = 'x';
	private static final int CHARACTER = 'c';
	private static final int RANGE = 'r';
	private static final int ANY = 'a';

	private final Transition[][] states_;
	private final int numberOfOperations_;
	private final int numberOfPositionVariables_;

	public EngineDesign(int numberOfStates, int numberOfOperations, int numberOfPositionVariables) {
		states_ = new Transition[numberOfStates][];
		numberOfOperations_ = numberOfOperations;
		numberOfPositionVariables_ = numberOfPositionVariables;
	}

	public void setState(int state, int... code) {
		final SimpleVector<Transition> transitions = new SimpleVector<Transition>();
		int i = 0;
		// Settings read before an 'X' belong to the transition that the 'X' starts. The transition
		// is stored only when its tests close, so settings after the last test list are not kept.
		Transition current = new Transition();
		while (i < code.length) {
			final int c = code[i++];
			if (c == OPERATION) {
				current.operation_ = code[i++];
			} else if (c == NEXT) {
				current.next_ = code[i++];
			} else if (c == LOW) {
				current.lows_ = append(current.lows_, code[i++]);
			} else if (c == HIGH) {
				current.highs_ = append(current.highs_, code[i++]);
			} else if (c == START_TESTS) {
				if (i >= code.length) {
					break;
				}
				// For example 'o',3,'X','c','a','r','0','9','x' gives one transition that accepts
				// with operation 3 on 'a' or any digit. Having no 'n', it ends the token.
				while (code[i] != END_TESTS) {
					final int test = code[i++];
					if (test == CHARACTER) {
						current.addTest(code[i], code[i]);
						i++;
					} else if (test == RANGE) {
						current.addTest(code[i], code[i + 1]);
						i += 2;
					} else if (test == ANY) {
						// Covers every char value from 0 upward; Integer.MAX_VALUE only serves as
						// an open top, since a char never exceeds 65535.
						current.addTest(0, Integer.MAX_VALUE);
					} else {
						throw new IllegalArgumentException("Unknown test " + test + " in state " + state);
					}
				}
				i++;
				transitions.addElement(current);
				current = new Transition();
			} else {
				throw new IllegalArgumentException("Unknown code " + c + " in state " + state);
			}
		}
		// Order is kept, and findTransition returns the first match, so an earlier transition wins
		// over a later one whose tests overlap.
		states_[state] = transitions.getAsArray(Transition.class);
	}

	/**
	 * Each call makes a fresh array, so no two transitions share a lows_, highs_ or test array.
	 */
	private static final int[] append(int[] base, int value) {
		final int[] result = new int[base.length + 1];
		System.arraycopy(base, 0, result, 0, base.length);
		result[base.length] = value;
		return result;
	}

	public DFAEngine formEngine() {
		return new DFAEngine(this, numberOfOperations_);
	}

	int getNumberOfPositionVariables() {
		return numberOfPositionVariables_;
	}

	/** The first transition of the state whose tests take the character, or null. */
	Transition findTransition(int state, char c) {
		// Every state that a transition names must have been set with setState, because the row of
		// a state never set is null.
		for (Transition t : states_[state]) {
			if (t.isMatch(c)) {
				return t;
			}
		}
		return null;
	}

	static final class Transition {
		/**
		 * Both default to -1. DFAEngine treats an operation_ below 0 as not accepting and a next_
		 * below 0 as the end of the token.
		 */
		int operation_ = -1;
		int next_ = -1;
		int[] lows_ = new int[0];
		int[] highs_ = new int[0];
		private int[] testLows_ = new int[0];
		private int[] testHighs_ = new int[0];

		private void addTest(int low, int high) {
			testLows_ = append(testLows_, low);
			testHighs_ = append(testHighs_, high);
		}

		private boolean isMatch(char c) {
			for (int i = 0; i < testLows_.length; i++) {
				// The range test is inclusive at both ends; a 'c' test is a range whose two ends
				// are equal.
				if (c >= testLows_[i] && c <= testHighs_[i]) {
					return true;
				}
			}
			return false;
		}
	}
}
