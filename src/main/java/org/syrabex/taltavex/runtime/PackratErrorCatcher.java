/*
 * Receives packrat failures. The tokens passed mark how far parsing read, and the hint variants
 * add a message.
 */
package org.syrabex.taltavex.runtime;

/** Told when the packrat parse fails or does not cover every token. */
public interface PackratErrorCatcher {
	public void failedParse(BaseToken lastAccessedToken);
	public void failedParseWithErrorHint(BaseToken lastAccessedToken, String hint);
	public void incompleteParse(BaseToken lastParsedToken, BaseToken lastAccessedToken);
	public void incompleteParseWithErrorHint(BaseToken lastParsedToken, BaseToken lastAccessedToken, String hint);
}
