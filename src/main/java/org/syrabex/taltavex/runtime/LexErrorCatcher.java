package org.syrabex.taltavex.runtime;

/** Told of text the lexer cannot turn into a token. */
public interface LexErrorCatcher {
	/** Returns true to go on lexing after the bad text, false to stop. */
	public boolean invalidToken(String keyword, int line, int column);
}
