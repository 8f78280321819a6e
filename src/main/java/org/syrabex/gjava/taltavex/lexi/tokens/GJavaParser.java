/*
 * Declares one operation that reads a CharacterSource, fills a GJavaToken vector and reports
 * errors to a LexErrorCatcher.
 */
package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.LexErrorCatcher;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CharacterSource;

public interface GJavaParser {
    public void doParse(SimpleVector<GJavaToken> tokenStorage, CharacterSource theReader, LexErrorCatcher tokenErrors);
}
