/*
 * Forwards lexer errors to one catcher and parser errors to another, setting a flag on every
 * report so a caller can ask isInError after both stages. Nothing clears the flag, so one instance
 * covers one run.
 */
package org.syrabex.taltavex.runtime;

/** Joins a lex and a packrat error catcher, noting whether either was told of an error. */
public final class ErrorCatcherTool implements ParserErrorCatcher {
	private final LexErrorCatcher lexErrorCatcher_;
	private final PackratErrorCatcher packratErrorCatcher_;
	private boolean inError_ = false;

	public ErrorCatcherTool(LexErrorCatcher lexErrorCatcher, PackratErrorCatcher packratErrorCatcher) {
		lexErrorCatcher_ = lexErrorCatcher;
		packratErrorCatcher_ = packratErrorCatcher;
	}

	@Override
	public boolean isInError() {
		return inError_;
	}

	@Override
	public boolean invalidToken(String keyword, int line, int column) {
		// The flag is set even when the lex catcher chooses to go on, so a lexing run that
		// recovered still counts as in error.
		inError_ = true;
		return lexErrorCatcher_.invalidToken(keyword, line, column);
	}

	@Override
	public void failedParse(BaseToken lastAccessedToken) {
		inError_ = true;
		packratErrorCatcher_.failedParse(lastAccessedToken);
	}

	@Override
	public void failedParseWithErrorHint(BaseToken lastAccessedToken, String hint) {
		inError_ = true;
		packratErrorCatcher_.failedParseWithErrorHint(lastAccessedToken, hint);
	}

	@Override
	public void incompleteParse(BaseToken lastParsedToken, BaseToken lastAccessedToken) {
		inError_ = true;
		packratErrorCatcher_.incompleteParse(lastParsedToken, lastAccessedToken);
	}

	@Override
	public void incompleteParseWithErrorHint(BaseToken lastParsedToken, BaseToken lastAccessedToken, String hint) {
		inError_ = true;
		packratErrorCatcher_.incompleteParseWithErrorHint(lastParsedToken, lastAccessedToken, hint);
	}
}
