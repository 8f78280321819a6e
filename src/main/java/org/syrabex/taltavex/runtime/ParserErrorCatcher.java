/*
 * One catcher for both stages, as ErrorCatcherTool implements it, plus the error flag.
 */
package org.syrabex.taltavex.runtime;

/** Catches both lexing and parsing errors, and remembers that one happened. */
public interface ParserErrorCatcher extends LexErrorCatcher, PackratErrorCatcher {
	public boolean isInError();
}
