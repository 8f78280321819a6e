/*
 * Provides a stateless placeholder token that carries no data. Numeric getters return zero, the
 * boolean getter returns false, the string getter returns the text "error", and both position
 * getters return zero. Every keyword predicate and isVALUE returns false, so any reader that tests
 * isVALUE rejects this token at its offset; the pair and set readers all do this. Because there
 * are no fields, every instance answers the same way.
 */
package org.syrabex.gamecom.svgpath.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

final public class ErrorToken implements SVGPathToken {

    @Override
    final public BaseToken[] getArrayElements() {
        // Returns null rather than an empty array, so callers must check for null before iterating
        // the elements of this token.
        return null;
    }

    @Override
    final public int getIntValue() {
        return 0;
    }

    @Override
    final public long getLongValue() {
        return 0L;
    }

    @Override
    final public String getStringValue() {
        // This is the one getter whose value is not neutral; the fixed text is what marks this
        // token when it is read as a string.
        return "error";
    }

    @Override
    final public boolean getBooleanValue() {
        return false;
    }

    @Override
    final public double getDoubleValue() {
        return 0d;
    }

    @Override
    final public int getLineNumber() {
        // Line and character both report zero, so the token carries no usable location in the
        // source.
        return 0;
    }

    @Override
    final public int getCharacterNumber() {
        return 0;
    }

    /**
     * Each keyword predicate below returns false, so no keyword test in a grammar rule can match
     * this token.
     */
    @Override
    final public boolean isMOVE_ABSOLUTE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isMOVE_RELATIVE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isLINE_TO_ABSOLUTE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isLINE_TO_RELATIVE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isCURVETO_ABSOLUTE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isCURVETO_RELATIVE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD() {
        return false;
    }

    @Override
    final public boolean isEND_PATH_KEYWORD() {
        return false;
    }

    /**
     * Because this returns false, every value slot in the packrat readers returns -1 when it
     * reaches this token.
     */
    @Override
    final public boolean isVALUE() {
        return false;
    }

}
