/*
 * Static helpers with no state of their own beyond the hex table shared from SimpleStringBuffer.
 * The array toString family joins elements with a divider and prints a null array as the text
 * null, and concat reuses the Object form. The hex and binary builders mask out four bits or one
 * bit per output character. Escaping goes through SimpleStringBuffer and interpretString reverses
 * it, while decodeFunctionCall splits one call and decodeMultiLineFunctionCall applies it line by
 * line. AllLineDetails indexes line starts and ends once, and getIndex and the block editing
 * methods read from that index.
 */
package org.syrabex.solar.general;

import java.util.ArrayList;

/**
 * String helpers: array printing, hex/binary forms, escaping, function-call decoding and
 * line bookkeeping for text editors.
 */
public final class StringUtils {
	/**
	 * Digit characters indexed by a four-bit value. The hex builders pick from the table with a
	 * 0x0F mask, so the table must hold at least 16 entries.
	 */
	public static final char HEX_LOOKUP[] = SimpleStringBuffer.HEX_LOOKUP;

	private StringUtils() {
	}

	public static final String toString(final int[] values) {
		return toString(values, ", ");
	}

	public static final String toString(final int[] values, final String divider) {
		// An empty array gives an empty string, unlike the text "null" for a null array. Example:
		// {1, 2, 3} with ", " gives "1, 2, 3".
		if (values == null) {
			return "null";
		}
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(divider);
			}
			sb.append(values[i]);
		}
		return sb.toString();
	}

	public static final String toString(final long[] values) {
		if (values == null) {
			return "null";
		}
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(values[i]);
		}
		return sb.toString();
	}

	public static final String toString(final double[] values) {
		if (values == null) {
			return "null";
		}
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(values[i]);
		}
		return sb.toString();
	}

	/**
	 * Each row is wrapped in brackets: {{1, 2}, {3}} prints as "[1.0, 2.0], [3.0]", and a null row
	 * prints as [null].
	 */
	public static final String toString(final double[][] values) {
		if (values == null) {
			return "null";
		}
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append('[').append(toString(values[i])).append(']');
		}
		return sb.toString();
	}

	public static final String toString(final boolean[] values) {
		if (values == null) {
			return "null";
		}
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(values[i]);
		}
		return sb.toString();
	}

	public static final String toString(final byte[] values) {
		if (values == null) {
			return "null";
		}
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(values[i]);
		}
		return sb.toString();
	}

	public static final String toString(final Object[] values) {
		return toString(values, ", ");
	}

	public static final String toString(final Object[] values, final String divider) {
		if (values == null) {
			return "null";
		}
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(divider);
			}
			// StringBuilder.append(Object) prints a null element as null and otherwise uses the
			// element's toString.
			sb.append(values[i]);
		}
		return sb.toString();
	}

	/** The values to the given number of significant figures. */
	public static final String toSFString(final int sf, final double[] values) {
		if (values == null) {
			return "null";
		}
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			// BigDecimal(double) takes the exact binary value, and MathContext rounds it HALF_UP
			// to at least one significant digit. Example: 0.12345 at sf 3 gives 0.123, while 12345
			// at sf 2 comes out as 1.2E+4.
			sb.append(new java.math.BigDecimal(values[i]).round(new java.math.MathContext(Math.max(1, sf))).toString());
		}
		return sb.toString();
	}

	private static final String toHEXString(final int value, final int digits) {
		final char[] cs = new char[digits];
		for (int i = 0; i < digits; i++) {
			// Fills from the right: digit i takes bits 4i to 4i+3, and anything above the
			// requested digits is dropped. Example: 0x1A3 with 2 digits gives HEX_LOOKUP[10] then
			// HEX_LOOKUP[3].
			cs[digits - 1 - i] = HEX_LOOKUP[(value >> (i * 4)) & 0x0F];
		}
		return new String(cs);
	}

	public static final String toHEXString8(final int value) {
		return toHEXString(value, 2);
	}

	public static final String toHEXString8FromByte(final byte value) {
		// Gives the same two digits as toHEXString8 of the byte's unsigned value 0..255.
		return toHEXString(value & 0xFF, 2);
	}

	public static final String toHEXString16(final int value) {
		return toHEXString(value, 4);
	}

	public static final String toHEXString24(final int value) {
		return toHEXString(value, 6);
	}

	public static final void appendHEXString8(final int value, final SimpleStringBuffer target) {
		// Appends the high nibble first, then the low one, and ignores bits above the low eight.
		target.append(HEX_LOOKUP[(value >> 4) & 0x0F]);
		target.append(HEX_LOOKUP[value & 0x0F]);
	}

	public static final String toBinaryString16(final int value) {
		final char[] cs = new char[16];
		for (int i = 0; i < 16; i++) {
			// Bit i goes to position 15 - i, so the highest of the low 16 bits prints first.
			// Example: 5 gives 0000000000000101.
			cs[15 - i] = ((value >> i) & 1) != 0 ? '1' : '0';
		}
		return new String(cs);
	}

	/** Backslash escapes for newline, return, tab, quotes and backslash (no surrounding quotes). */
	public static final String encodeString(final String text) {
		if (text == null) {
			return null;
		}
		// Null in gives null out. Otherwise the buffer starts with 8 characters of room beyond the
		// text for escapes.
		return new SimpleStringBuffer(text.length() + 8).appendEscaped(text).toString();
	}

	/** Same escaping as encodeString. */
	public static final String getEscaped(final String text) {
		return encodeString(text);
	}

	/** Undoes encodeString: turns backslash escapes back into the characters they stand for. */
	public static final String interpretString(final String text) {
		// Text without a backslash is returned as is, with no copy.
		if (text == null || text.indexOf('\\') < 0) {
			return text;
		}
		final StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			final char c = text.charAt(i);
			// A lone backslash at the very end is copied as is, because an escape needs a
			// following character.
			if (c == '\\' && i + 1 < text.length()) {
				final char n = text.charAt(++i);
				switch (n) {
					case 'n':
						sb.append('\n');
						break;
					case 'r':
						sb.append('\r');
						break;
					case 't':
						sb.append('\t');
						break;
					case 'b':
						sb.append('\b');
						break;
					case 'f':
						sb.append('\f');
						break;
					case 'u':
						// A u escape needs four more characters, which are parsed as hex; the
						// cursor skips them, and non-hex digits make parseInt throw
						// NumberFormatException. If fewer than four remain, just the u is kept.
						if (i + 4 < text.length()) {
							sb.append((char)Integer.parseInt(text.substring(i + 1, i + 5), 16));
							i += 4;
						} else {
							sb.append(n);
						}
						break;
					// Any other escaped character stands for itself, so an escaped quote gives the
					// quote and a doubled backslash gives one backslash.
					default:
						sb.append(n);
						break;
				}
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public static final boolean isAlphaNumericOnly(final String text) {
		// Empty text gives true, since no character fails the test.
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isLetterOrDigit(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static final boolean isIntSimple(final String text, final boolean allowSpaces) {
		final String t = allowSpaces ? text.trim() : text;
		try {
			// Integer.parseInt decides, so a leading + or - is accepted and values outside the int
			// range give false.
			Integer.parseInt(t);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static final boolean isDoubleSimple(final String text, final boolean allowSpaces) {
		final String t = allowSpaces ? text.trim() : text;
		try {
			// Double.parseDouble decides, and it also accepts forms such as NaN, Infinity and a
			// trailing d or f.
			Double.parseDouble(t);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static final String capitalise(final String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		// Only the first character changes. Example: "aBC" gives "ABC".
		return Character.toUpperCase(text.charAt(0)) + text.substring(1);
	}

	public static final String decapitalise(final String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		return Character.toLowerCase(text.charAt(0)) + text.substring(1);
	}

	/** Java identifier style for a label: words run together, each after the first capitalised. */
	public static final String getJavaStyle(final String label, final boolean capitalise) {
		final StringBuilder sb = new StringBuilder();
		boolean upNext = capitalise;
		for (int i = 0; i < label.length(); i++) {
			final char c = label.charAt(i);
			// Letters, digits and underscores are kept. Any other character is dropped and makes
			// the next kept one upper case. The first kept character is lower-cased unless
			// capitalise is set, and a leading digit gets an underscore before it. Example: "max
			// speed" gives maxSpeed, or MaxSpeed with capitalise, and "2d" gives _2d.
			if (Character.isLetterOrDigit(c) || c == '_') {
				if (sb.length() == 0 && Character.isDigit(c)) {
					sb.append('_');
				}
				sb.append(upNext ? Character.toUpperCase(c) : (sb.length() == 0 ? Character.toLowerCase(c) : c));
				upNext = false;
			} else {
				upNext = true;
			}
		}
		return sb.toString();
	}

	public static final String concat(final String[] values) {
		return concat(values, "");
	}

	public static final String concat(final String[] values, final String divider) {
		// Uses the same join as the Object array form, so a null array gives the text null and
		// null elements print as null.
		return toString(values, divider);
	}

	/** Splits text at any of the delimiter characters; empty pieces are dropped when skipEmpty is set. */
	public static final String[] toDivided(final String text, final String delimiters, final boolean skipEmpty) {
		final ArrayList<String> parts = new ArrayList<>();
		int start = 0;
		// Running i up to the length treats the end as a final delimiter, so the last piece is
		// always examined. Example: "a,,b" with "," gives a, an empty piece and b, or just a and b
		// when skipEmpty is set; empty text gives one empty piece or none.
		for (int i = 0; i <= text.length(); i++) {
			if (i == text.length() || delimiters.indexOf(text.charAt(i)) >= 0) {
				final String part = text.substring(start, i);
				if (!skipEmpty || part.length() > 0) {
					parts.add(part);
				}
				start = i + 1;
			}
		}
		return parts.toArray(new String[parts.size()]);
	}

	public static final String[] toLines(final String text) {
		return SUtils.toLines(text);
	}

	/**
	 * "name(a, b, c)" becomes {"name", "a", "b", "c"}; text with no brackets is just {name}.
	 */
	public static final String[] decodeFunctionCall(final String text) {
		final String t = text.trim();
		final int open = t.indexOf('(');
		if (open < 0) {
			return new String[] { t };
		}
		// A missing or misplaced closing bracket makes the arguments run to the end of the text.
		// Example: "f(a, b" gives f, a, b.
		int close = t.lastIndexOf(')');
		if (close < open) {
			close = t.length();
		}
		final ArrayList<String> parts = new ArrayList<>();
		parts.add(t.substring(0, open).trim());
		final String args = t.substring(open + 1, close);
		if (args.trim().length() > 0) {
			// Arguments are split at every comma with no bracket or quote tracking, so "f(g(a,
			// b))" gives f, g(a and b). String.split drops trailing empty pieces, so "f(a,)" gives
			// f and a, and "f()" gives just f.
			for (String a : args.split(",")) {
				parts.add(a.trim());
			}
		}
		return parts.toArray(new String[parts.size()]);
	}

	/** One decoded function call a non-empty line. */
	public static final String[][] decodeMultiLineFunctionCall(final String text) {
		// Null gives an empty array. Blank lines are skipped, so row numbers in the result need
		// not match line numbers in the text.
		if (text == null) {
			return new String[0][];
		}
		final ArrayList<String[]> lines = new ArrayList<>();
		for (String line : toLines(text)) {
			if (line.trim().length() > 0) {
				lines.add(decodeFunctionCall(line));
			}
		}
		return lines.toArray(new String[lines.size()][]);
	}

	/** Where a (line, character) position lies in the text, and the bounds of that line. */
	public static final LineDetails getIndex(final String text, final int line, final int character) {
		final AllLineDetails all = getAllLineDetails(text);
		final int l = Math.max(0, Math.min(line, all.getLineCount() - 1));
		final int start = all.getLineStart(l);
		final int end = all.getLineEnd(l);
		return new LineDetails(start, end, Math.min(start + Math.max(0, character), end));
	}

	public static final AllLineDetails getAllLineDetails(final String text) {
		return new AllLineDetails(text);
	}

	/**
	 * Holds getIndex's answer as absolute indexes: the line start, the line end before any
	 * newline, and the chosen character.
	 */
	public static final class LineDetails {
		private final int lineStartIndex_;
		private final int lineEndIndex_;
		private final int characterIndex_;

		public LineDetails(int lineStartIndex, int lineEndIndex, int characterIndex) {
			this.lineStartIndex_ = lineStartIndex;
			this.lineEndIndex_ = lineEndIndex;
			this.characterIndex_ = characterIndex;
		}

		public int getLineStartIndex() {
			return lineStartIndex_;
		}

		public int getLineEndIndex() {
			return lineEndIndex_;
		}

		public int getCharacterIndex() {
			return characterIndex_;
		}
	}

	/** The start and end index of every line of a text; line ends exclude the newline. */
	public static final class AllLineDetails {
		private final String text_;
		/**
		 * Parallel arrays in which entry i holds the start and end of line i.
		 */
		private final int[] starts_;
		private final int[] ends_;

		public AllLineDetails(String text) {
			this.text_ = text;
			final IntVector starts = new IntVector();
			final IntVector ends = new IntVector();
			int start = 0;
			// Every newline closes a line, and the text after the last newline is always added.
			// There is therefore one more line than newlines, and empty text has a single empty
			// line. Example: "a\n" gives starts {0, 2} and ends {1, 2}. A carriage return before a
			// newline stays inside the line.
			for (int i = 0; i < text.length(); i++) {
				if (text.charAt(i) == '\n') {
					starts.addValue(start);
					ends.addValue(i);
					start = i + 1;
				}
			}
			starts.addValue(start);
			ends.addValue(text.length());
			this.starts_ = starts.getAsArray();
			this.ends_ = ends.getAsArray();
		}

		public int getLineCount() {
			return starts_.length;
		}

		/** The line holding the character index. */
		public int getLine(final int index) {
			for (int i = starts_.length - 1; i > 0; i--) {
				if (index >= starts_[i]) {
					return i;
				}
			}
			return 0;
		}

		public int getLineStart(final int line) {
			// No range check is made, so a line outside 0..getLineCount()-1 throws
			// ArrayIndexOutOfBoundsException; getLineEnd behaves the same.
			return starts_[line];
		}

		public int getLineEnd(final int line) {
			return ends_[line];
		}

		private String getLine(final int line, final boolean unused) {
			// Returns the text of the line without its newline.
			return text_.substring(starts_[line], ends_[line]);
		}

		/** Lines [startLine, endLinePlusOne) with toAppend put in front of each, newline joined. */
		public String blockCreateAppendLineStart(final String toAppend, final int startLine, final int endLinePlusOne) {
			final StringBuilder sb = new StringBuilder();
			// Newlines go between lines but not after the last, so an empty range gives an empty
			// string.
			for (int i = startLine; i < endLinePlusOne; i++) {
				if (i > startLine) {
					sb.append('\n');
				}
				sb.append(toAppend).append(getLine(i, true));
			}
			return sb.toString();
		}

		/** Lines [startLine, endLinePlusOne) with a leading toRemove taken off where present. */
		public String blockCreateRemoveIfPresentLineStart(final String toRemove, final int startLine, final int endLinePlusOne) {
			final StringBuilder sb = new StringBuilder();
			for (int i = startLine; i < endLinePlusOne; i++) {
				if (i > startLine) {
					sb.append('\n');
				}
				final String line = getLine(i, true);
				// Only one leading copy of toRemove is taken off each line.
				sb.append(line.startsWith(toRemove) ? line.substring(toRemove.length()) : line);
			}
			return sb.toString();
		}

		/** Comments out the lines when any of them lacks the comment token, else takes it off them all. */
		public String blockGetToggleComment(final String commentToken, final int startLine, final int endLinePlusOne) {
			// Example with token "//": for lines "//a" and "b", both get the token added, giving
			// "////a" and "//b". Only when every line already starts with it is one copy removed
			// from each, and an empty range gives an empty string.
			for (int i = startLine; i < endLinePlusOne; i++) {
				if (!getLine(i, true).startsWith(commentToken)) {
					return blockCreateAppendLineStart(commentToken, startLine, endLinePlusOne);
				}
			}
			return blockCreateRemoveIfPresentLineStart(commentToken, startLine, endLinePlusOne);
		}
	}
}
