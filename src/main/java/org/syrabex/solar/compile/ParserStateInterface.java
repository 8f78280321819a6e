/*
 * Declares the two calls a parse needs: begin reading a character source, and switch output on.
 */
package org.syrabex.solar.compile;

import org.syrabex.solar.language.CharacterSource;

/** The parse of one file, as ParserBase drives it. */
public interface ParserStateInterface {
	public void startParse(CharacterSource source);
	public void updateDoOutputToTrue();
}
