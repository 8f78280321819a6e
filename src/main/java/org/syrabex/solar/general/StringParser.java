/*
 * Holds a string and one cursor that only moves forward, and every method reads from or advances
 * that shared position. The methods that return the parser itself can be chained. isAtDouble and
 * skipToDoubleChar share a test for characters that can start a number, and consumeDouble then
 * reads the number. decodeBase64ToEnd takes whatever remains and leaves the cursor at the end.
 */
package org.syrabex.solar.general;

import java.util.Base64;

/**
 * Walks forward through a string, one position at a time. The skip methods move without reading,
 * the consume methods move and return what they passed.
 */
public final class StringParser {
	private final String text_;
	private final int length_;
	/**
	 * The cursor always stays within 0..length_, and no method moves it backward.
	 */
	private int position_ = 0;

	public StringParser(final String text) {
		text_ = text;
		length_ = text.length();
	}

	public boolean isNotAtEnd() {
		return position_ < length_;
	}

	/**
	 * Moves past the current character.
	 */
	public StringParser next() {
		// At the end the cursor stays put instead of passing length_.
		if (position_ < length_) {
			position_++;
		}
		return this;
	}

	/**
	 * Moves to the next character that is one of chars (or to the end).
	 */
	public StringParser skipToIncluded(final String chars) {
		// Stops on the matching character without passing it. An empty chars string runs to the
		// end.
		while (position_ < length_ && chars.indexOf(text_.charAt(position_)) < 0) {
			position_++;
		}
		return this;
	}

	/**
	 * As skipToIncluded, returning the text passed.
	 */
	public String consumeToIncluded(final String chars) {
		final int start = position_;
		skipToIncluded(chars);
		// Example: for text "ab,c" with the cursor at 0 and chars ",", this returns "ab" and
		// leaves the cursor on the comma.
		return text_.substring(start, position_);
	}

	public StringParser skipToNotWhitespace() {
		while (position_ < length_ && Character.isWhitespace(text_.charAt(position_))) {
			position_++;
		}
		return this;
	}

	/**
	 * Moves past whitespace and any of chars.
	 */
	public StringParser skipToNotWhitespaceAndNotIncluded(final String chars) {
		while (position_ < length_) {
			final char c = text_.charAt(position_);
			if (!Character.isWhitespace(c) && chars.indexOf(c) < 0) {
				break;
			}
			position_++;
		}
		return this;
	}

	/**
	 * If the text at the current position starts with expected, moves past it.
	 */
	public boolean attemptConsume(final String expected) {
		// startsWith with an offset checks the text in place. An empty expected string always
		// matches and moves nothing.
		if (text_.startsWith(expected, position_)) {
			position_ += expected.length();
			return true;
		}
		return false;
	}

	private static boolean isDoubleStart(final char c) {
		// This tests only the first character, so a lone sign or point passes here even though
		// consumeDouble may then read nothing.
		return (c >= '0' && c <= '9') || c == '-' || c == '+' || c == '.';
	}

	public boolean isAtDouble() {
		return position_ < length_ && isDoubleStart(text_.charAt(position_));
	}

	/**
	 * Moves to the next character that can start a number.
	 */
	public StringParser skipToDoubleChar() {
		while (position_ < length_ && !isDoubleStart(text_.charAt(position_))) {
			position_++;
		}
		return this;
	}

	/**
	 * Reads a number such as "-1.5", ".5" or "2e-3" from the current position. A sign or a second
	 * point ends the number, so "1-2" and "1.5.5" read as two numbers each. Nothing readable gives
	 * 0 and moves nowhere.
	 */
	public double consumeDouble() {
		final int start = position_;
		int p = position_;
		// The optional sign is passed using the local index p, so the cursor stays where it was if
		// no digit follows.
		if (p < length_ && (text_.charAt(p) == '-' || text_.charAt(p) == '+')) {
			p++;
		}
		boolean seenPoint = false;
		boolean seenDigit = false;
		while (p < length_) {
			final char c = text_.charAt(p);
			if (c >= '0' && c <= '9') {
				seenDigit = true;
			} else if (c == '.' && !seenPoint) {
				seenPoint = true;
			} else {
				break;
			}
			p++;
		}
		// Example: for "-.x" the sign and point are passed but seenDigit stays false, so 0 is
		// returned and the cursor does not move.
		if (!seenDigit) {
			return 0;
		}
		// The exponent is taken only when at least one digit follows the e and its optional sign,
		// so "2e" or "2e-" stops before the e and reads 2.
		if (p < length_ && (text_.charAt(p) == 'e' || text_.charAt(p) == 'E')) {
			int e = p + 1;
			if (e < length_ && (text_.charAt(e) == '-' || text_.charAt(e) == '+')) {
				e++;
			}
			if (e < length_ && Character.isDigit(text_.charAt(e))) {
				while (e < length_ && Character.isDigit(text_.charAt(e))) {
					e++;
				}
				p = e;
			}
		}
		position_ = p;
		// Example: "2e-3x" leaves p on the x and parses "2e-3" to 0.002. A sign or point with no
		// digits never reaches here, so parseDouble always gets at least one digit.
		return Double.parseDouble(text_.substring(start, p));
	}

	/**
	 * Decodes the rest of the text as base64 (whitespace allowed) and moves to the end.
	 */
	public byte[] decodeBase64ToEnd() {
		// The cursor is moved to the end before decoding, so it ends there even if decode throws
		// IllegalArgumentException. The MIME decoder ignores characters outside the base64
		// alphabet, such as line breaks, so wrapped text decodes.
		final String rest = text_.substring(position_);
		position_ = length_;
		return Base64.getMimeDecoder().decode(rest);
	}
}
