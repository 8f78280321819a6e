/*
 * Declares one parse entry point that takes a CharacterSource, a SimpleVector of SVGPathToken for
 * the results, and a LexErrorCatcher.
 */
package org.syrabex.gamecom.svgpath.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.LexErrorCatcher;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CharacterSource;

public interface SVGPathParser {

    void doParse(final SimpleVector<SVGPathToken> result,final CharacterSource load, final LexErrorCatcher catcher);
}
