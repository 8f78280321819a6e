/*
 * Extends the runtime base token with SVG path specifics. It redeclares the value and position
 * getters as abstract and adds twenty boolean predicates, one per token kind: nineteen keyword
 * kinds plus isVALUE. Grammar readers classify a token by calling these predicates instead of
 * inspecting its text, and the pair and set readers call only isVALUE. ErrorToken implements this
 * interface with every predicate false.
 */
package org.syrabex.gamecom.svgpath.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

public interface SVGPathToken extends BaseToken {

    @Override
    abstract int getIntValue();

    @Override
    abstract long getLongValue();

    @Override
    abstract String getStringValue();

    @Override
    abstract boolean getBooleanValue();

    @Override
    abstract double getDoubleValue();

    @Override
    abstract int getLineNumber();

    @Override
    abstract int getCharacterNumber();

    /**
     * Keyword predicates come in absolute and relative pairs for each drawing command;
     * isEND_PATH_KEYWORD is the only one without a pair.
     */
    abstract boolean isMOVE_ABSOLUTE_KEYWORD();

    abstract boolean isMOVE_RELATIVE_KEYWORD();

    abstract boolean isLINE_TO_ABSOLUTE_KEYWORD();

    abstract boolean isLINE_TO_RELATIVE_KEYWORD();

    abstract boolean isHORIZONTAL_LINE_TO_ABSOLUTE_KEYWORD();

    abstract boolean isHORIZONTAL_LINE_TO_RELATIVE_KEYWORD();

    abstract boolean isVERTICAL_LINE_TO_ABSOLUTE_KEYWORD();

    abstract boolean isVERTICAL_LINE_TO_RELATIVE_KEYWORD();

    abstract boolean isCURVETO_ABSOLUTE_KEYWORD();

    abstract boolean isCURVETO_RELATIVE_KEYWORD();

    abstract boolean isSMOOTH_CURVETO_ABSOLUTE_KEYWORD();

    abstract boolean isSMOOTH_CURVETO_RELATIVE_KEYWORD();

    abstract boolean isQUADRATIC_BEZIER_ABSOLUTE_KEYWORD();

    abstract boolean isQUADRATIC_BEZIER_RELATIVE_KEYWORD();

    abstract boolean isSMOOTH_QUADRATIC_BEZIER_ABSOLUTE_KEYWORD();

    abstract boolean isSMOOTH_QUADRATIC_BEZIER_RELATIVE_KEYWORD();

    abstract boolean isELLIPTICAL_ARC_ABSOLUTE_KEYWORD();

    abstract boolean isELLIPTICAL_ARC_RELATIVE_KEYWORD();

    abstract boolean isEND_PATH_KEYWORD();

    /**
     * This is the predicate that every value slot in the packrat readers tests before it accepts a
     * token.
     */
    abstract boolean isVALUE();
}
