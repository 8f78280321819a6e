/*
 * Declares a callback set with one method per lexical token kind. There is a relative and an
 * absolute variant for each of nine drawing commands, two end-path callbacks, and one callback for
 * numeric values, giving twenty-one methods in all. Each keyword callback receives the matched
 * text together with a character counter and a line counter. The value callback receives a double
 * instead of text. The interface holds no state, so an implementer keeps whatever the callbacks
 * build up.
 */
package org.syrabex.gamecom.svgpath.taltavex.lexi.tokens;

public interface SVGPathUser {

    /**
     * Parameter order is the character counter first and the line counter second; both are int, so
     * swapping them at a call site still compiles without warning.
     */
    abstract void tokenMOVE_RELATIVE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenMOVE_ABSOLUTE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenLINE_TO_RELATIVE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenLINE_TO_ABSOLUTE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenVERTICAL_LINE_TO_RELATIVE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenVERTICAL_LINE_TO_ABSOLUTE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenHORIZONTAL_LINE_TO_RELATIVE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenCURVETO_RELATIVE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenCURVETO_ABSOLUTE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenSMOOTH_CURVETO_RELATIVE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenSMOOTH_CURVETO_ABSOLUTE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenQUADRATIC_BEZIER_RELATIVE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenQUADRATIC_BEZIER_ABSOLUTE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenELLIPTICAL_ARC_RELATIVE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenELLIPTICAL_ARC_ABSOLUTE_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    abstract void tokenEND_PATH_KEYWORD(final String loadStr,
            int characterCounter, int lineCounter);

    /**
     * This second end-path callback has the same parameters as tokenEND_PATH_KEYWORD, and every
     * implementer must define both.
     */
    abstract void tokenEND_PATH_KEYWORD_1(final String loadStr,
            int characterCounter, int lineCounter);

    /**
     * This is the only callback without a text argument; the number arrives as a double, so the
     * literal's original spelling is not passed on.
     */
    abstract void tokenVALUE(final double numberLiteral,
            int characterCounter, int lineCounter);
}
